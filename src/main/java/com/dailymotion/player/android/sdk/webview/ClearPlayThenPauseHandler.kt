package com.dailymotion.player.android.sdk.webview

internal class ClearPlayThenPauseHandler(private val controller: PlayerWebController) :
    (Boolean) -> Unit {
    /**
     * Clears the pending play-then-pause flag when an ad has started and is to be paused; false,
     * sent after an ad error, leaves it unchanged.
     */
    override fun invoke(adStarted: Boolean) {
        if (adStarted) {
            // Only the pending flag changes; no pause is issued from here.
            controller.pendingPlayThenPause = false
        }
    }
}
