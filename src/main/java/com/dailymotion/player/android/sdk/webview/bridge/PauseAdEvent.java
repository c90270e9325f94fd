package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Ad event whose payload is always {"event":"pause"}.
 */
public final class PauseAdEvent extends AdEventBase {
    @Override
    public final String payload() {
        return AdEventBase.eventJson("pause");
    }
}
