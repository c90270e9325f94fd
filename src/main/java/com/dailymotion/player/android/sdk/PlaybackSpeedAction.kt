/*
 * Applies a fixed playback speed to the player web view, if one exists.
 */
package com.dailymotion.player.android.sdk

internal class PlaybackSpeedAction(val view: PlayerView, val speed: Double) : () -> Unit {
    override fun invoke() {
        view.playerWebView?.setPlaybackSpeed(speed)
    }
}
