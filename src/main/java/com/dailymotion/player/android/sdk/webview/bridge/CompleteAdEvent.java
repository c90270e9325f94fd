/*
 * Ad event whose payload is always {"event":"complete"}.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

public final class CompleteAdEvent extends AdEventBase {
    @Override
    public final String payload() {
        return AdEventBase.eventJson("complete");
    }
}
