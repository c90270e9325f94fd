/*
 * Wraps an apiready message's raw payload without parsing any fields.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class ApiReadyEvent extends PlayerEvent {
    public ApiReadyEvent(String payload) {
        super(payload, "apiready", null);
    }
}
