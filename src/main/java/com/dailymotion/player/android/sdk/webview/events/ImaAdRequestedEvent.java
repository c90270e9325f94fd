/*
 * Builds the "ima_ad_requested" player event from a payload and an ad tag URL, throwing if either
 * is null.
 */
package com.dailymotion.player.android.sdk.webview.events;

import kotlin.jvm.internal.Intrinsics;

public final class ImaAdRequestedEvent extends PlayerEvent {

    public ImaAdRequestedEvent(final String payload, final String adTagUrl) {
        super(payload, "ima_ad_requested");

        Intrinsics.checkNotNullParameter(payload, "payload");
        Intrinsics.checkNotNullParameter(adTagUrl, "adTagUrl");
    }
}
