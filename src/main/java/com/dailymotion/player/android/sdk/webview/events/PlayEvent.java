/*
 * Builds the "play" player event from a payload, throwing if the payload is null.
 */
package com.dailymotion.player.android.sdk.webview.events;

import kotlin.jvm.internal.Intrinsics;

public final class PlayEvent extends PlayerEvent {

    public PlayEvent(final String payload) {
        super(payload, "play");

        Intrinsics.checkNotNullParameter(payload, "payload");
    }
}
