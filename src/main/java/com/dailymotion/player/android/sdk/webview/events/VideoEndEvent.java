package com.dailymotion.player.android.sdk.webview.events;

import rb.f_2;

public final class VideoEndEvent extends PlayerEvent {

    public VideoEndEvent(final String payload) {
        // Carries no fields beyond the payload.
        super(payload, "video_end");

        f_2.m(payload, "payload");
    }
}
