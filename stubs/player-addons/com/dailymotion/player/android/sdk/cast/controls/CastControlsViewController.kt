// Stand-in for the cast add-on module's controls controller, not shipped by this app.
package com.dailymotion.player.android.sdk.cast.controls

import com.dailymotion.player.android.sdk.cast.CastMedia

class CastControlsViewController {
    private var callback: Callback? = null

    fun attachToControlsView(view: CastControlsView, media: CastMedia) {}
    fun detachFromControlsView(view: CastControlsView) {}
    fun setCallback(callback: Callback) { this.callback = callback }
    fun startCastIfNeeded() {}
    fun destroy() { callback = null }
    fun updateCastMediaPlayingPosition(media: CastMedia) {}

    interface Callback {
        fun onCastLoadFailure(message: String, code: Int?)
        fun onCastLoadSuccess()
        fun onCastSessionEnded()
        fun onCastSessionStarted()
        fun onMediaAlreadyCasted()
        fun onMediaCastEnding(positionMs: Long)
        fun onMediaCastFinished()
        fun onMediaError(media: CastMedia, message: String, code: Int?)
    }
}
