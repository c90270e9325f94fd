/*
 * Builds the "fullscreen_toggle_requested" player event from a payload, which must be non-null; it
 * holds no other data.
 */
package com.dailymotion.player.android.sdk.webview.events;

import kotlin.jvm.internal.Intrinsics;

public final class FullscreenToggleRequestedEvent extends PlayerEvent {

    public FullscreenToggleRequestedEvent(final String payload) {
        super(payload, "fullscreen_toggle_requested");

        Intrinsics.checkNotNullParameter(payload, "payload");
    }
}
