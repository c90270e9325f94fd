// Stand-in for the ads add-on module's Google IMA wrapper, not shipped by this app: no ad ever plays.
package com.dailymotion.player.android.sdk.ads.ima

import android.webkit.WebView

object ImaManager {
    val isInPlayingState: Boolean = false

    fun initialize(view: AdContainerView, state: PlayerStateCallback, actions: PlayerActionCallback, callback: ImaCallback) {}
    fun pauseAd() {}
    fun muteAd() {}
    fun unMuteAd() {}
    fun onPlayerEvent(webView: WebView, payload: String) {}

    interface PlayerActionCallback {
        fun mute()
        fun unMute()
    }

    interface PlayerStateCallback {
        fun isInFullscreen(): Boolean
        fun isMuted(): Boolean
    }
}
