/*
 * Sends a seek command carrying the given time to the web player; without a web view the call does
 * nothing.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.webview.bridge.SeekCommand

class SeekAction constructor(private val playerView: PlayerView, private val time: Long) : () -> Unit {
    override fun invoke() {
        val playerWebView = playerView.playerWebView
        if (playerWebView != null) {
            playerWebView.controller.playerCommandBridge.sendCommand(SeekCommand(time))
        }
    }
}
