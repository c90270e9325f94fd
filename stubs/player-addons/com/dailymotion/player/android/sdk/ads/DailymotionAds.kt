// Stand-in for the player SDK's ads add-on module (advertising id, IMA and Open Measurement wrappers),
// which this app does not ship. The SDK only calls it when Dailymotion.isAdsSdkAvailable() is true.
package com.dailymotion.player.android.sdk.ads

import android.content.Context

object DailymotionAds {
    fun fetchAdvertisingInfo(context: Context) {}
    fun isOmidAvailable(): Boolean = false
    fun isImaAvailable(): Boolean = false
    fun advertisingId(): String? = null
    fun isLimitAdTrackingEnabled(): Boolean? = null
    fun imaVersion(): String? = null
}
