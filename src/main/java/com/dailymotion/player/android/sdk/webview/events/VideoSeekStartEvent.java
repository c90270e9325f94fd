/*
 * Seek-started event; the factory reads time as a required long, which truncates fractions.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class VideoSeekStartEvent extends PlayerEvent {

    public final long time;

    public VideoSeekStartEvent(String payload, long time) {
        super(payload, "seeking", null);
        this.time = time;
    }
}
