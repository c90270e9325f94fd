/*
 * Ad event whose payload is always {"event":"content_resume_requested"}.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

public final class ContentResumeRequestedEvent extends AdEventBase {
    @Override
    public final String payload() {
        return AdEventBase.eventJson("content_resume_requested");
    }
}
