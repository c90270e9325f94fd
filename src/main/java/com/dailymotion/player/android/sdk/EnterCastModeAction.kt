/*
 * Switches the player view into cast mode: the cast controls, when present, are raised above their
 * siblings, the web view is moved to the bottom of the draw order, and the shared cast-mode flag
 * is set.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.cast.controls.CastControlsView

class EnterCastModeAction internal constructor(private val playerView: PlayerView) : () -> Unit {
    override fun invoke() {
        val containerView = playerView.containerView
        val castControlsView: CastControlsView? = containerView.castControlsView
        if (castControlsView != null) {
            containerView.bringChildToFront(castControlsView)
        }

        // Remove and Re-add playerWebView at index 0 to be drawn below
        val playerWebView = playerView.containerView.playerWebView
        if (playerWebView != null) {
            playerView.containerView.removeView(playerWebView)
            playerView.containerView.addView(playerWebView, 0)
        }
        playerView.isInCastMode.set(true)
    }
}
