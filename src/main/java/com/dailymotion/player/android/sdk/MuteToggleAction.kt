/*
 * Mutes or unmutes both the ad layer and the web player as one action. An IMA ad's volume is
 * changed only while that ad is playing, and the matching command then goes through the web view's
 * command bridge when that chain exists.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.webview.bridge.MuteCommand
import com.dailymotion.player.android.sdk.webview.bridge.UnmuteCommand

internal class MuteToggleAction(val view: PlayerView, val muted: Boolean) : () -> Unit {
    override fun invoke() {
        if (muted) {
            view.imaWrapper?.let {
                // A paused or finished ad is left alone and only the player is told.
                if (it.imaManager.isInPlayingState) {
                    it.imaManager.muteAd()
                }
            }
            view.playerWebView?.controller?.playerCommandBridge?.sendCommand(MuteCommand())
        } else {
            view.imaWrapper?.let {
                if (it.imaManager.isInPlayingState) {
                    it.imaManager.unMuteAd()
                }
            }
            view.playerWebView?.controller?.playerCommandBridge?.sendCommand(UnmuteCommand())
        }
    }
}
