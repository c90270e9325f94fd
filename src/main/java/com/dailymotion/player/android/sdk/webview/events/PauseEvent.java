/*
 * Builds the "pause" player event from a payload, throwing if the payload is null.
 */
package com.dailymotion.player.android.sdk.webview.events;

import kotlin.jvm.internal.Intrinsics;

public final class PauseEvent extends PlayerEvent {

    public PauseEvent(final String payload) {
        super(payload, "pause");

        Intrinsics.checkNotNullParameter(payload, "payload");
    }
}
