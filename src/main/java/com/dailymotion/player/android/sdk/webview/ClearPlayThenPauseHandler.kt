package com.dailymotion.player.android.sdk.webview

internal class ResetReadyFlagHandler(private val controller: PlayerWebController) :
    (Boolean) -> Unit {
    /**
     * Clears the pending play-then-pause flag once the player is ready; false leaves it unchanged.
     */
    override fun invoke(isReady: Boolean) {
        if (isReady) {
            controller.pendingPlayThenPause = false
        }
    }
}
