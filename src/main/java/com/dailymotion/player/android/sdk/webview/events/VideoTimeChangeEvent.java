/*
 * Playback time event; the factory reads time with getLong, so 12.7 arrives as 12.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class VideoTimeChangeEvent extends PlayerEvent {

    public final long time;

    public VideoTimeChangeEvent(String payload, long time) {
        super(payload, "timeupdate", null);
        this.time = time;
    }
}
