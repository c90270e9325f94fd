package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Ad event whose payload is always {"event":"third_quartile"}.
 */
public final class ThirdQuartileAdEvent extends AdEventBase {
    @Override
    public final String payload() {
        return AdEventBase.eventJson("third_quartile");
    }
}
