/*
 * Flips the controller's fullscreen flag, then sends the web player a fullscreen-changed command;
 * when the player view has no web view, nothing happens.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.webview.bridge.FullscreenChangedCommand

class FullscreenChangedAction internal constructor(private val playerView: PlayerView) : () -> Unit {
    override fun invoke() {
        val playerWebView = playerView.playerWebView
        if (playerWebView != null) {
            playerWebView.controller.isFullscreen = !playerWebView.controller.isFullscreen
            playerWebView.controller.playerCommandBridge.sendCommand(FullscreenChangedCommand())
        }
    }
}
