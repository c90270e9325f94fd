/*
 * Ad start event carrying the ad's type and position, both of which the factory reads as optional
 * strings.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class AdStartEvent extends PlayerEvent {

    public final String type;

    public final String position;

    public AdStartEvent(String payload, String type, String position) {
        super(payload, "ad_start", null);
        this.type = type;
        this.position = position;
    }
}
