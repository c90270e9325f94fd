/*
 * Resumes playback: if the ad wrapper exists and is enabled, its ad container is brought forward
 * when needed and resumed, then a play command goes to the web player.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.webview.bridge.PlayCommand

class PlayAction internal constructor(private val playerView: PlayerView) : () -> Unit {
    override fun invoke() {
        if (playerView.imaWrapper != null && playerView.imaWrapper!!.enabled) {
            if (playerView.imaWrapper != null && playerView.imaWrapper!!.enabled) {
                // Both objects come from references whose get may return null, so each is checked
                // before use.
                val adPlayerView = playerView.imaWrapper!!.playerViewRef.get()
                adPlayerView?.bringAdContainerToFrontIfNeeded()
                val adContainerView = playerView.imaWrapper!!.adContainerRef.get()
                if (adContainerView != null) {
                    adContainerView.resume()
                }
            }
        }
        val playerWebView = playerView.playerWebView
        if (playerWebView != null) {
            playerWebView.controller.playerCommandBridge.sendCommand(PlayCommand())
        }
    }
}
