/*
 * Passes the custom config map to the web view's setCustomConfig, doing nothing when no web view
 * exists.
 */
package com.dailymotion.player.android.sdk

class SetCustomConfigAction internal constructor(private val playerView: PlayerView, private val customConfig: Map<String, String>) : () -> Unit {
    override fun invoke() {
        val playerWebView = playerView.playerWebView
        if (playerWebView != null) {
            playerWebView.setCustomConfig(customConfig)
        }
    }
}
