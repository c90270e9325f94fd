/*
 * Ad event whose payload is always {"event":"content_pause_requested"}.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

public final class ContentPauseRequestedEvent extends AdEventBase {
    @Override
    public final String payload() {
        return AdEventBase.eventJson("content_pause_requested");
    }
}
