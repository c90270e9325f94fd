/*
 * Wraps an ad_click message's raw payload; no parsed fields are added.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class AdClickEvent extends PlayerEvent {
    public AdClickEvent(String payload) {
        super(payload, "ad_click", null);
    }
}
