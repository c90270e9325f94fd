package com.dailymotion.player.android.sdk.webview.events;

import rb.f_2;

public final class VideoDurationChangeEvent extends PlayerEvent {

    public final long duration;


    public VideoDurationChangeEvent(final String payload, final long duration) {
        // Duration is a primitive long, so only the payload needs a check.
        super(payload, "video_durationchange");
        this.duration = duration;

        f_2.m(payload, "payload");
    }
}
