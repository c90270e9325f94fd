/*
 * Wraps an end message's raw payload without parsing any fields.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class PlayerEndEvent extends PlayerEvent {
    public PlayerEndEvent(String payload) {
        super(payload, "end", null);
    }
}
