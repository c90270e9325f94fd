/*
 * PlayerWebController implements this contract, since SdkWebViewClient stores one as its listener.
 */
package com.dailymotion.player.android.sdk.webview;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

/**
 * Receives the WebView's load errors and the page's events.
 */
public interface WebViewListener {
    void onReceivedError(WebResourceRequest request, WebResourceError error);

    void onReceivedHttpError(WebResourceRequest request, WebResourceResponse response);

    /**
     * The payload arrives as a plain String; any parsing is left to the implementer.
     */
    void handleEventPayload(String eventPayload);
}
