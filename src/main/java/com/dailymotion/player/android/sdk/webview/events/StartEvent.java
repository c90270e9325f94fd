/*
 * Builds the "start" player event from a payload, throwing if the payload is null.
 */
package com.dailymotion.player.android.sdk.webview.events;

import kotlin.jvm.internal.Intrinsics;

public final class StartEvent extends PlayerEvent {

    public StartEvent(final String payload) {
        super(payload, "start");

        Intrinsics.checkNotNullParameter(payload, "payload");
    }
}
