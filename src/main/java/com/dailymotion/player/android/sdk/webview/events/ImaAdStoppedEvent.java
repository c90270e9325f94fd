/*
 * Builds the "ima_ad_stopped" player event from a payload, throwing if the payload is null.
 */
package com.dailymotion.player.android.sdk.webview.events;

import kotlin.jvm.internal.Intrinsics;

public final class ImaAdStoppedEvent extends PlayerEvent {

    public ImaAdStoppedEvent(final String payload) {
        super(payload, "ima_ad_stopped");

        Intrinsics.checkNotNullParameter(payload, "payload");
    }
}
