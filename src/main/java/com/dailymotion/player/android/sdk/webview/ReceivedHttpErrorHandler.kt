/*
 * Forwards an HTTP error response, together with the request that caused it, to the client's
 * listener. If no listener is set, the error is dropped.
 */
package com.dailymotion.player.android.sdk.webview

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

internal class ReceivedHttpErrorHandler(
    private val client: SdkWebViewClient,
    view: WebView,
    private val request: WebResourceRequest,
    private val response: WebResourceResponse
) : () -> Unit {
    override fun invoke() {
        client.listener?.onReceivedHttpError(request, response)
    }
}
