/*
 * Available-qualities event; the factory fills the list from the required qualities array, keeping
 * only string items.
 */
package com.dailymotion.player.android.sdk.webview.events;

import java.util.List;

public final class VideoQualitiesReadyEvent extends PlayerEvent {

    public final List<String> qualities;

    public VideoQualitiesReadyEvent(String payload, List qualities) {
        super(payload, "qualitiesavailable", null);
        this.qualities = qualities;
    }
}
