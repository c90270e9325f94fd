package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Ad event whose payload is always {"event":"clicked"}.
 */
public final class ClickedAdEvent extends AdEventBase {
    @Override
    public final String payload() {
        return AdEventBase.eventJson("clicked");
    }
}
