/*
 * Wraps an ad_play message's raw payload without parsing any fields.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class AdPlayEvent extends PlayerEvent {
    public AdPlayEvent(String payload) {
        super(payload, "ad_play", null);
    }
}
