/*
 * Handles a player setup timeout by marking the setup state as timed out and counting the attempt
 * in the manager's timeout policy. It then either reruns setUpPlayer with the original request's
 * arguments or reports failure.
 */
package com.dailymotion.player.android.sdk

import com.dailymotion.player.android.sdk.timeout.DefaultTimeOutPolicy
import com.dailymotion.player.android.sdk.webview.error.PlayerError

class TimeoutRetryAction internal constructor(private val setupState: SetupState, private val playerView: PlayerView) : () -> Unit {
    override fun invoke() {
        this.setupState.timedOut = true
        // The callback must be a PlayerSetupRequest and the policy a DefaultTimeOutPolicy;
        // otherwise these casts throw ClassCastException.
        val request = setupState.callback as PlayerSetupRequest
        val manager = request.manager
        val timeOutPolicy = manager.timeOutPolicy as DefaultTimeOutPolicy

        timeOutPolicy.retryCount++
        Logger.logWarning("==> Time out for Player@" + playerView.hashCode() +
                " setup reached: retryCount=" + timeOutPolicy.retryCount +
                ", canRetry=" + (timeOutPolicy.retryCount < 2), "dm_android_sdk")

        // Starting from 0, the first timeout makes the count 1 and retries; the second makes it 2
        // and fails.
        if (timeOutPolicy.retryCount < 2) {
            manager.setUpPlayer(
                request.context,
                request.playerId,
                request.videoId,
                request.playlistId,
                request.playerParameters,
                request.playerListener,
                request.videoListener,
                request.adListener,
                request.setupListener
            )
        } else {
            // Resetting the count and timeout lets a later setup start afresh with a 12-second
            // timeout.
            timeOutPolicy.retryCount = 0
            timeOutPolicy.timeoutSeconds = 12
            Logger.logWarning("==> Time out: reached maximum attempt to create Player@" + playerView.hashCode(), "dm_android_sdk")
            request.setupListener.onPlayerSetupFailed(PlayerError("-1", "Player setup failed", "Reached maximum attempt to create a player. Try again later"))
        }
    }
}
