/*
 * Wraps a video_start message's raw payload without parsing any fields.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class VideoStartEvent extends PlayerEvent {
    public VideoStartEvent(String payload) {
        super(payload, "video_start", null);
    }
}
