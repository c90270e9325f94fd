/*
 * Builds the "progress" player event carrying a time value as a long; the payload must be
 * non-null.
 */
package com.dailymotion.player.android.sdk.webview.events;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressEvent extends PlayerEvent {

    public final long time;


    public ProgressEvent(final String payload, final long time) {
        super(payload, "progress");
        this.time = time;

        Intrinsics.checkNotNullParameter(payload, "payload");
    }
}
