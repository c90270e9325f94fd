/*
 * Ad time event; the factory parses adTime from the message's time text with Double.parseDouble.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class AdTimeChangeEvent extends PlayerEvent {
    public final double adTime;

    public AdTimeChangeEvent(String payload, double adTime) {
        super(payload, "ad_timeupdate", null);
        this.adTime = adTime;
    }
}
