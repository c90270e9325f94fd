package com.dailymotion.player.android.sdk.webview.events;

import rb.f_2;

public final class PauseEvent extends PlayerEvent {

    public PauseEvent(final String payload) {
        // Carries no fields beyond the payload.
        super(payload, "pause");

        f_2.m(payload, "payload");
    }
}
