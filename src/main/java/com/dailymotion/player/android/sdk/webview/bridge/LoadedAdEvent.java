package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Ad event whose payload is always {"event":"loaded"}.
 */
public final class LoadedAdEvent extends AdEventBase {
    @Override
    public final String payload() {
        return AdEventBase.eventJson("loaded");
    }
}
