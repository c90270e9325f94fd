/*
 * Builds the "playing" player event from a payload, throwing if the payload is null.
 */
package com.dailymotion.player.android.sdk.webview.events;

import kotlin.jvm.internal.Intrinsics;

public final class PlayingEvent extends PlayerEvent {

    public PlayingEvent(final String payload) {
        super(payload, "playing");

        Intrinsics.checkNotNullParameter(payload, "payload");
    }
}
