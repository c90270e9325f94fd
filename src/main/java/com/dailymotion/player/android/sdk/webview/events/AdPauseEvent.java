/*
 * Wraps an ad_pause message's raw payload without parsing any fields.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class AdPauseEvent extends PlayerEvent {
    public AdPauseEvent(String payload) {
        super(payload, "ad_pause", null);
    }
}
