/*
 * Ad duration event; the factory fills duration from the message's required duration key.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class AdDurationChangeEvent extends PlayerEvent {
    public final long duration;

    public AdDurationChangeEvent(String payload, long duration) {
        super(payload, "ad_durationchange", null);
        this.duration = duration;
    }
}
