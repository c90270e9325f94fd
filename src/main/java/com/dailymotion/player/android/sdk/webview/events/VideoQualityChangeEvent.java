/*
 * Quality change event carrying the new quality, which the factory reads as a required string.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class VideoQualityChangeEvent extends PlayerEvent {

    public final String quality;

    public VideoQualityChangeEvent(String payload, String quality) {
        super(payload, "qualitychange", null);
        this.quality = quality;
    }
}
