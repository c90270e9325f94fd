/*
 * Subtitle change event carrying the selected subtitle, which the factory reads as a required
 * string.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class VideoSubtitlesChangeEvent extends PlayerEvent {

    public final String subtitle;

    public VideoSubtitlesChangeEvent(String payload, String subtitle) {
        super(payload, "subtitlechange", null);
        this.subtitle = subtitle;
    }
}
