package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Ad event whose payload is always {"event":"resume"}.
 */
public final class ResumeAdEvent extends AdEventBase {
    @Override
    public final String payload() {
        return AdEventBase.eventJson("resume");
    }
}
