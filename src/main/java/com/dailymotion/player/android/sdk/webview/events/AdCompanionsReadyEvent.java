/*
 * Wraps an ad_companions message's raw payload without parsing any fields.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class AdCompanionsReadyEvent extends PlayerEvent {
    public AdCompanionsReadyEvent(String payload) {
        super(payload, "ad_companions", null);
    }
}
