/*
 * Builds the reply to the page's internal-data request. invoke loads the config through the
 * bridge's internalDataBuilder with the bridge's context. It then returns the config's fields
 * together with the fixed values delegateFullScreen and pubtool. The completion argument is
 * accepted but not kept.
 */
package com.dailymotion.player.android.sdk.webview.bridge

import com.dailymotion.player.android.sdk.Dailymotion
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * Answers the page's getDmInternalData: loads the internal data and returns it as a JSON string.
 */
class DmInternalDataTask(
    private val bridge: JavascriptBridge,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> String {
    override suspend fun invoke(scope: CoroutineScope): String {
        val data = bridge.internalDataBuilder.loadConfig(bridge.context)
        // Each nullable field maps to JSONObject.NULL because put with a null value removes the
        // key, so the page would otherwise find the key missing rather than null.
        return JSONObject()
            .put("delegateFullScreen", true)
            .put("sdkVersion", Dailymotion.version())
            .put("appType", data.appType.name)
            .put("appName", data.appName)
            .put("pubtool", "androidSdk")
            .put("trackingAllowed", data.trackingAllowed)
            .put("deviceId", data.deviceId ?: JSONObject.NULL)
            .put("limitAdTracking", data.limitAdTracking ?: JSONObject.NULL)
            .put("omVersion", data.omVersion ?: JSONObject.NULL)
            .put("omSdk", data.omSdk ?: JSONObject.NULL)
            .put("omPartner", data.omPartner ?: JSONObject.NULL)
            .put("ima", data.ima ?: JSONObject.NULL)
            .put("nativeChromecastStarted", data.nativeChromecastStarted)
            .toString()
    }
}
