package com.dailymotion.player.android.sdk.webview.events;

import rb.f_2;

public final class ImaAdStoppedEvent extends PlayerEvent {

    public ImaAdStoppedEvent(final String payload) {
        // Carries no fields beyond the payload.
        super(payload, "ima_ad_stopped");

        f_2.m(payload, "payload");
    }
}
