package com.dailymotion.player.android.sdk.webview.events;

import kotlin.jvm.internal.Intrinsics;

public final class PresentationModeChangeEvent extends PlayerEvent {

    public final String mode;

    public PresentationModeChangeEvent(final String payload, final String mode) {
        // The mode string is checked and stored on the event.
        super(payload, "presentationmodechange");

        Intrinsics.checkNotNullParameter(payload, "payload");
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.mode = mode;
    }
}
