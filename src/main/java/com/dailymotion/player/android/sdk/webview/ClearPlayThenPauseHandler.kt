package com.dailymotion.player.android.sdk.webview

internal class ClearPlayThenPauseHandler(private val controller: PlayerWebController) :
    (Boolean) -> Unit {
    /**
     * Clears the pending play-then-pause flag once the ad has been paused; false leaves it unchanged.
     */
    override fun invoke(paused: Boolean) {
        if (paused) {
            controller.pendingPlayThenPause = false
        }
    }
}
