package com.dailymotion.player.android.sdk.webview.events;

import rb.f_2;

public final class PresentationModeChangeEvent extends PlayerEvent {

    public PresentationModeChangeEvent(final String payload, final String mode) {
        // The mode string is checked but not stored on the event.
        super(payload, "presentationmodechange");

        f_2.m(payload, "payload");
        f_2.m(mode, "mode");
    }
}
