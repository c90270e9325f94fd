/*
 * Builds the "scalemodechange" player event carrying the new scale mode string; it stores the
 * field first, then throws if the payload or the scale mode is null.
 */
package com.dailymotion.player.android.sdk.webview.events;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleModeChangeEvent extends PlayerEvent {

    public final String scaleMode;


    public ScaleModeChangeEvent(final String payload, final String scaleMode) {
        super(payload, "scalemodechange");
        this.scaleMode = scaleMode;
        Intrinsics.checkNotNullParameter(payload, "payload");
        Intrinsics.checkNotNullParameter(scaleMode, "scaleMode");
    }
}
