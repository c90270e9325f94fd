/*
 * Wraps a playback_ready message's raw payload without parsing any fields.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class CriticalPathReadyEvent extends PlayerEvent {
    public CriticalPathReadyEvent(String payload) {
        super(payload, "playback_ready", null);
    }
}
