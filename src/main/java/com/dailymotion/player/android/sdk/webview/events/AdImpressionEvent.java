/*
 * Wraps an ad_impression message's raw payload without parsing any fields.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class AdImpressionEvent extends PlayerEvent {
    public AdImpressionEvent(String payload) {
        super(payload, "ad_impression", null);
    }
}
