/*
 * Ad event whose payload is always {"event":"first_quartile"}.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

public final class FirstQuartileAdEvent extends AdEventBase {
    @Override
    public final String payload() {
        return AdEventBase.eventJson("first_quartile");
    }
}
