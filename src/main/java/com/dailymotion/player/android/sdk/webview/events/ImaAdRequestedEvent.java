package com.dailymotion.player.android.sdk.webview.events;

import rb.f_2;

public final class ImaAdRequestedEvent extends PlayerEvent {

    public ImaAdRequestedEvent(final String payload, final String adTagUrl) {
        // The ad tag URL is checked but not stored on the event.
        super(payload, "ima_ad_requested");

        f_2.m(payload, "payload");
        f_2.m(adTagUrl, "adTagUrl");
    }
}
