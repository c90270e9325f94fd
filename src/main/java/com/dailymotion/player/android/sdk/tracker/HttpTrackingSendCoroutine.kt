/*
 * Posts one tracking event payload as JSON to the tracking URL and reports the outcome as a
 * TrackerError, or null on success. The send method reads a player view id from the payload only
 * to prefix log lines, writes the body, then checks the HTTP code and, for a 200 reply, the JSON
 * status field. Each failure path logs a warning, disconnects and returns a TrackerError.
 */
package com.dailymotion.player.android.sdk.tracker

import com.dailymotion.player.android.sdk.Logger
import java.io.BufferedWriter
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import com.dailymotion.player.android.sdk.Dailymotion
import org.json.JSONObject

internal class HttpTrackingSendCoroutine(
    private val client: TrackingClient,
    private val payload: JSONObject,
    private val eventName: String
) {
    suspend fun send(): TrackerError? {
        // A missing key or wrong type anywhere along events[0].data.native_sdk falls back to the
        // text null, giving the log prefix PlayerView@null.
        val playerViewId = try {
            (payload.getJSONArray("events")[0]
            as JSONObject)
            .getJSONObject("data")
            .getJSONObject("native_sdk")
            .getString("player_view_instance_id")
        } catch (e: Exception) {
            "null"
        }
        val formattedPlayerViewId = "PlayerView@$playerViewId"

        val result = ((URL(Dailymotion.trackingUrl).openConnection() as HttpURLConnection)
            .apply {
                requestMethod = "POST"
                doOutput = true
                // Eight seconds becomes a connect timeout of 8000 milliseconds.
                connectTimeout = TimeUnit.SECONDS.toMillis(8).toInt()
                setRequestProperty("Accept", "*/*")
                setRequestProperty("Content-Type", "application/json")
            })
            .let {
                try {
                    it.outputStream.use {
                        // The writer buffers 8*1024 = 8192 chars, and closing it flushes the JSON
                        // text into the connection's output stream.
                        BufferedWriter(OutputStreamWriter(it, Charsets.UTF_8), 8*1024).use {
                            it.write(payload.toString())
                        }
                    }
                } catch (e: Exception) {
                    Logger.logWarning(
                        "Exception caught while writing tracking payload: ${e.localizedMessage}",
                        "dm_android_sdk_tracker"
                    )
                    it.disconnect()
                    // Because let is inline, this return leaves send itself, so no response is
                    // read after a failed write.
                    return TrackerError(e.localizedMessage, null)
                }

                // Reading responseCode completes the request and waits for the server's reply.
                val responseCode = it.responseCode
                // Only 200 counts as success here; any other code, such as 500, yields
                // TrackerError("Http error", 500) without reading a body.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    Logger.logWarning(
                        "$formattedPlayerViewId $eventName: http error ($responseCode)",
                        "dm_android_sdk_tracker"
                    )
                    it.disconnect()
                    TrackerError("Http error", responseCode)
                } else {
                    try {
                        val responseBody = it.inputStream.bufferedReader(Charsets.UTF_8)
                            .readText()
                        val response = JSONObject(responseBody)
                        val status = response.optString("status")
                        // A 200 reply still fails unless its body is a JSON object whose status is
                        // exactly ok, and optInt gives 0 when error_code is absent.
                        if (status == "ok") {
                            null
                        } else {
                            val errorCode = response.optInt("error_code")
                            Logger.logWarning(
                                "$formattedPlayerViewId $eventName: error($errorCode)",
                                "dm_android_sdk_tracker"
                            )
                            TrackerError(status, errorCode)
                        }
                    } catch (e: Exception) {
                        Logger.logWarning(
                            "Exception caught while sending tracking request: ${e.localizedMessage}",
                            "dm_android_sdk_tracker"
                        )
                        // Unreadable or non-JSON bodies end up here, with no error code.
                        TrackerError(e.localizedMessage, null)
                    } finally {
                        it.disconnect()
                    }
                }
            }
        return result
    }
}
