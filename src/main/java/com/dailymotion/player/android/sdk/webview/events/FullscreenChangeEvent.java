/*
 * Builds the "fullscreenchange" player event carrying the new fullscreen flag; the payload must be
 * non-null, checked after the superclass call.
 */
package com.dailymotion.player.android.sdk.webview.events;

import kotlin.jvm.internal.Intrinsics;

public final class FullscreenChangeEvent extends PlayerEvent {

    public final boolean fullscreen;


    public FullscreenChangeEvent(final String payload, final boolean fullscreen) {
        super(payload, "fullscreenchange");

        this.fullscreen = fullscreen;

        Intrinsics.checkNotNullParameter(payload, "payload");
    }
}
