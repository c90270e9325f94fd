/*
 * Forwards a failed resource request and its WebResourceError to the client's listener. If no
 * listener is set, nothing happens.
 */
package com.dailymotion.player.android.sdk.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

internal class ReceivedResourceErrorHandler(
    private val client: SdkWebViewClient,
    view: WebView, private val request: WebResourceRequest,
    private val error: WebResourceError
) : () -> Unit {
    override fun invoke() {
        client.listener?.onReceivedError(request, error)
    }
}
