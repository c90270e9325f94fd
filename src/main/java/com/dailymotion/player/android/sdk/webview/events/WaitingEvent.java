package com.dailymotion.player.android.sdk.webview.events;

import rb.f_2;

public final class WaitingEvent extends PlayerEvent {

    public WaitingEvent(final String payload) {
        // Carries no fields beyond the payload.
        super(payload, "waiting");

        f_2.m(payload, "payload");
    }
}
