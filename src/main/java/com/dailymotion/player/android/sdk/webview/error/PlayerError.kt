package com.dailymotion.player.android.sdk.webview.error

/**
 * An error of the player, reported at setup or while playing.
 */
public data class PlayerError(val code: String, val title: String, val message: String)
