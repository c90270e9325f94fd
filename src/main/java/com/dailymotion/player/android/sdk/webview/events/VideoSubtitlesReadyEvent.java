/*
 * Available-subtitles event; the factory fills the list from the required subtitles array, keeping
 * only string items.
 */
package com.dailymotion.player.android.sdk.webview.events;

import java.util.List;

public final class VideoSubtitlesReadyEvent extends PlayerEvent {

    public final List<String> subtitles;

    public VideoSubtitlesReadyEvent(String payload, List subtitles) {
        super(payload, "subtitlesavailable", null);
        this.subtitles = subtitles;
    }
}
