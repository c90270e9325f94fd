/*
 * Ad event whose payload is always {"event":"all_ads_completed"}.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

public final class AllAdsCompletedEvent extends AdEventBase {
    @Override
    public final String payload() {
        return AdEventBase.eventJson("all_ads_completed");
    }
}
