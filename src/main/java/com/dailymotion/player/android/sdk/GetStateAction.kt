/*
 * Asks the web player for its state, first installing a new adapter around the caller's callback
 * as the controller's state receiver, replacing any earlier receiver, and then sending the state
 * command.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.webview.bridge.PlayerStateCommand

class GetStateAction internal constructor(private val playerView: PlayerView, private val playerStateCallback: PlayerView.PlayerStateCallback) : () -> Unit {
    override fun invoke() {
        val playerWebView = playerView.playerWebView
        if (playerWebView != null) {
            val stateAdapter = PlayerStateAdapter(playerStateCallback)
            playerWebView.controller.playerStateReceiver = stateAdapter
            playerWebView.controller.playerCommandBridge.sendCommand(PlayerStateCommand())
        }
    }
}
