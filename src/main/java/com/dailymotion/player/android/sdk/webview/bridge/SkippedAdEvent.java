package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Ad event whose payload is always {"event":"skipped"}.
 */
public final class SkippedAdEvent extends AdEventBase {
    @Override
    public final String payload() {
        return AdEventBase.eventJson("skipped");
    }
}
