/*
 * Reports a WebView load failure to the client's listener as a player error, and does nothing when
 * the listener is null. The listener is used as a PlayerWebController to reach its error factory,
 * and the result is logged and then dispatched.
 */
package com.dailymotion.player.android.sdk.webview

import android.webkit.WebView

import com.dailymotion.player.android.sdk.Logger

internal class ReceivedErrorHandler(
    private val client: SdkWebViewClient,
    view: WebView, private val errorCode: Int,
    private val description: String?,
    private val failingUrl: String?
) : () -> Unit {
    override fun invoke() {
        client.listener?.let {
            val androidPlayerError = with(it as PlayerWebController) {
                // The numeric code becomes a string, a null description becomes an empty title,
                // and a null failing URL appears as "null" in the message.
                playerErrorFactory.createPlayerError(
                    playerErrorCode = errorCode.toString(),
                    playerErrorMessage = "Error while loading url: $failingUrl",
                    playerErrorTitle = description.orEmpty()
                )
            }
            Logger.logError("WebView received an error: $description")

            it.dispatchError(androidPlayerError)
        }
    }
}
