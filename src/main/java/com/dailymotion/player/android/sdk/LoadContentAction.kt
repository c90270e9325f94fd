/*
 * Asks the web player to load new content by sending a load command with the video id, playlist id
 * and start time, each possibly null.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.webview.bridge.LoadCommand

class LoadContentAction internal constructor(
    private val playerView: PlayerView,
    private val videoId: String?,
    private val playlistId: String?,
    private val startTime: Long?
) : () -> Unit {
    override fun invoke() {
        val playerWebView = playerView.playerWebView
        if (playerWebView != null) {
            playerWebView.controller.playerCommandBridge.sendCommand(LoadCommand(videoId, playlistId, startTime))
        }
    }
}
