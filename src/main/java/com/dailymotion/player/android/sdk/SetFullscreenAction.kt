/*
 * Acts only when the requested state differs from the controller's flag, so asking for fullscreen
 * while already fullscreen does nothing. Otherwise it stores the orientation in the shared
 * fullscreen state and feeds the controller a fullscreen toggle-requested event payload.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.webview.fullscreen.FullscreenState
import org.json.JSONObject

class SetFullscreenAction internal constructor(private val playerView: PlayerView, private val fullscreen: Boolean, private val orientation: Orientation) : () -> Unit {
    override fun invoke() {
        val playerWebView = playerView.playerWebView
        if (playerWebView != null && playerWebView.controller.isFullscreen != fullscreen) {
            FullscreenState.orientation = orientation
            val currentPlayerWebView = playerView.playerWebView
            if (currentPlayerWebView != null) {
                currentPlayerWebView.controller.handleEventPayload(
                    JSONObject()
                        .put("event", "fullscreen_toggle_requested")
                        .toString()
                )
            }
        }
    }
}
