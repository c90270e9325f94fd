package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Ad event whose payload is always {"event":"midpoint"}.
 */
public final class MidpointAdEvent extends AdEventBase {
    @Override
    public final String payload() {
        return AdEventBase.eventJson("midpoint");
    }
}
