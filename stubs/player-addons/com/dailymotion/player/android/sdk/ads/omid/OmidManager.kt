// Stand-in for the ads add-on module's IAB Open Measurement wrapper, not shipped by this app.
package com.dailymotion.player.android.sdk.ads.omid

import android.content.Context
import android.webkit.WebView

object OmidManager {
    fun setErrorListener(listener: OmidErrorListener) {}
    fun activateIfNeeded(context: Context) {}
    fun onPlayerEvent(webView: WebView, payload: String) {}
    fun omidPartnerVersion(): String? = null
    fun omidPartnerName(): String? = null
    fun omidSdkVersion(): String? = null

    interface OmidErrorListener {
        fun onOmidError(error: String, exception: Exception, debug: String?)
    }
}
