/*
 * Turns page error events and WebView SSL failures into PlayerError values.
 */
package com.dailymotion.player.android.sdk.webview.error

import android.net.http.SslError
import com.dailymotion.player.android.sdk.webview.events.ErrorEvent

/**
 * Builds [PlayerError]s from page error events and WebView errors.
 */
public class PlayerErrorFactory {
    public fun create(code: String, title: String, message: String): PlayerError = PlayerError(code, title, message)

    public fun create(event: ErrorEvent): PlayerError = PlayerError(event.code, event.title, event.message)

    /**
     * The arguments arrive as code, message and title, and are passed by name so the message and
     * title land in the right fields.
     */
    public fun createPlayerError(playerErrorCode: String, playerErrorMessage: String, playerErrorTitle: String): PlayerError =
        create(code = playerErrorCode, title = playerErrorTitle, message = playerErrorMessage)

    /**
     * A null SslError still yields an error in which every part reads "null", such as the title
     * "SSL error while loading url: null".
     */
    public fun createSslPlayerError(sslError: SslError?): PlayerError = PlayerError(
        sslError?.primaryError.toString(),
        "SSL error while loading url: ${sslError?.url}",
        sslError.toString()
    )
}
