// Stand-in for the ads add-on module's ad container view (IMA ad player surface), not shipped by this app.
package com.dailymotion.player.android.sdk.ads.ima

import android.content.Context
import android.widget.FrameLayout

class AdContainerView(context: Context) : FrameLayout(context) {
    fun enableAdsControls() {}
    fun disableAdsControls() {}
    fun resume() {}
    fun pause() {}
    fun resizeVideoView() {}
    fun showExitFullscreenButton() {}
    fun showEnterFullscreenButton() {}
}
