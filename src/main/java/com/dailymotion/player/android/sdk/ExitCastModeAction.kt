/*
 * Leaves cast mode by raising the player web view above its siblings, including any cast controls,
 * then clearing the shared cast-mode flag.
 */
package com.dailymotion.player.android.sdk

class ExitCastModeAction internal constructor(private val playerView: PlayerView) : () -> Unit {
    override fun invoke() {
        val containerView = playerView.containerView
        val playerWebView = containerView.playerWebView
        if (playerWebView != null) {
            containerView.bringChildToFront(playerWebView)
        }
        playerView.isInCastMode.set(false)
    }
}
