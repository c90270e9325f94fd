package com.dailymotion.player.android.sdk.webview.events;

import rb.f_2;

public final class PlayEvent extends PlayerEvent {

    public PlayEvent(final String payload) {
        // Carries no fields beyond the payload.
        super(payload, "play");

        f_2.m(payload, "payload");
    }
}
