/*
 * Builds the "waiting" player event from a payload, throwing if the payload is null.
 */
package com.dailymotion.player.android.sdk.webview.events;

import kotlin.jvm.internal.Intrinsics;

public final class WaitingEvent extends PlayerEvent {

    public WaitingEvent(final String payload) {
        super(payload, "waiting");

        Intrinsics.checkNotNullParameter(payload, "payload");
    }
}
