package com.dailymotion.player.android.sdk.webview.events;

import rb.f_2;

public final class FullscreenToggleRequestedEvent extends PlayerEvent {

    public FullscreenToggleRequestedEvent(final String payload) {
        // Carries no fields; only the payload is kept.
        super(payload, "fullscreen_toggle_requested");

        f_2.m(payload, "payload");
    }
}
