/*
 * Pauses the ad container when the ad wrapper exists and is enabled, then pauses the web player
 * through its controller.
 */
package com.dailymotion.player.android.sdk

class PauseAction internal constructor(private val playerView: PlayerView) : () -> Unit {
    override fun invoke() {
        if (playerView.imaWrapper != null && playerView.imaWrapper!!.enabled) playerView.imaWrapper!!.pauseAdContainer()
        val playerWebView = playerView.playerWebView
        if (playerWebView != null) {
            playerWebView.controller.pause()
        }
    }
}
