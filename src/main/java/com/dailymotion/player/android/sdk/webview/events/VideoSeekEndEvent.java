/*
 * Seek-finished event; the factory reads time as a required long, which truncates fractions.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class VideoSeekEndEvent extends PlayerEvent {

    public final long time;

    public VideoSeekEndEvent(String payload, long time) {
        super(payload, "seeked", null);
        this.time = time;
    }
}
