/*
 * Turns an SSL error reported by the WebView into a player error built by the controller's error
 * factory, logs it and dispatches it through the listener. If the client has no listener, nothing
 * happens.
 */
package com.dailymotion.player.android.sdk.webview

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView

import com.dailymotion.player.android.sdk.Logger

internal class ReceivedSslErrorHandler(
    private val client: SdkWebViewClient,
    view: WebView,
    handler: SslErrorHandler,
    private val sslError: SslError
) : () -> Unit {
    override fun invoke() {
        client.listener?.let {
            val androidPlayerError = with(it as PlayerWebController) {
                playerErrorFactory.createSslPlayerError(sslError = sslError)
            }
            Logger.logError("WebView received an SSL error: $sslError")

            it.dispatchError(androidPlayerError)
        }
    }
}
