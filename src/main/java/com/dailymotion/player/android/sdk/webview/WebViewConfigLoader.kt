/*
 * Gathers app, ad, measurement and cast details into one InternalData for the player page. Values
 * from optional SDKs are read only when the matching SDK is present. Otherwise they stay null, and
 * the cast flag stays false. The function suspends because the cast check runs on the main
 * dispatcher.
 */
package com.dailymotion.player.android.sdk.webview

import android.content.Context

import com.dailymotion.player.android.sdk.Dailymotion
import com.dailymotion.player.android.sdk.PlayerParameters
import com.dailymotion.player.android.sdk.ads.DailymotionAds
import com.dailymotion.player.android.sdk.ads.omid.OmidManager
import com.dailymotion.player.android.sdk.chromecast.CastWrapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WebViewConfigLoader(
    private val playerParameters: PlayerParameters,
    private val castWrapper: CastWrapper
) {
    /**
     * Ads related values are only read when the ads SDK is available,
     * OMID and IMA values only when those are available too.
     */

    suspend fun loadConfig(context: Context): InternalData {
        // These stay null unless the matching SDK reports itself available, so InternalData
        // carries null for anything absent.
        var advertisingId: String? = null
        var isLatEnabled: Boolean? = null
        var omidPartnerVersion: String? = null
        var omidPartnerName: String? = null
        var omidSdkVersion: String? = null
        var imaVersion: String? = null

        if (Dailymotion.isAdsSdkAvailable()) {
            advertisingId = DailymotionAds.advertisingId()
            isLatEnabled = DailymotionAds.isLimitAdTrackingEnabled()

            if (DailymotionAds.isOmidAvailable()) {
                omidPartnerVersion = OmidManager.omidPartnerVersion()
                omidPartnerName = OmidManager.omidPartnerName()
                omidSdkVersion = OmidManager.omidSdkVersion()
            }

            if (DailymotionAds.isImaAvailable()) {
                imaVersion = DailymotionAds.imaVersion()
            }
        }
        var isCastRunningValue = false
        // Availability is checked before switching dispatchers, so no switch happens when cast is
        // absent. A null castManager gives false, because null == true is false.
        if (Dailymotion.isCastSdkAvailable()) {
            // The cast session state is read on the main dispatcher
            isCastRunningValue = withContext(Dispatchers.Main) {
                Dailymotion.isCastSdkAvailable() && castWrapper.castManager?.isCastSessionRunning() == true
            }
        }
        // A set customAppName wins. If it is null, the app's package name is used instead.
        val applicationName = playerParameters.customAppName ?: context.applicationContext.packageName
        val trackingAllowed = playerParameters.allowAAID
        val appType = AppTypeResolver.getAppType(context)

        // Arguments are positional, and omidSdkVersion comes before omidPartnerName here, unlike
        // the order of the locals, so any reordering must follow InternalData's parameter order.
        return InternalData(
            appType,
            applicationName,
            trackingAllowed,
            advertisingId,
            isLatEnabled,
            omidPartnerVersion,
            omidSdkVersion,
            omidPartnerName,
            imaVersion,
            isCastRunningValue,
        )
    }
}
