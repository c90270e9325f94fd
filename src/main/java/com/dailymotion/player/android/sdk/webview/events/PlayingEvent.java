package com.dailymotion.player.android.sdk.webview.events;

import rb.f_2;

public final class PlayingEvent extends PlayerEvent {

    public PlayingEvent(final String payload) {
        // Carries no fields beyond the payload.
        super(payload, "playing");

        f_2.m(payload, "payload");
    }
}
