package com.dailymotion.player.android.sdk.webview.events;

import rb.f_2;

public final class StartEvent extends PlayerEvent {

    public StartEvent(final String payload) {
        // Carries no fields beyond the payload.
        super(payload, "start");

        f_2.m(payload, "payload");
    }
}
