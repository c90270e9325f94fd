/*
 * Fetches a player configuration over HTTP from the API base URL and parses it, returning null on
 * any failure.
 */
package com.dailymotion.player.android.sdk.utils

import android.net.Uri
import com.dailymotion.player.android.sdk.Dailymotion
import com.dailymotion.player.android.sdk.Logger
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

internal class PlayerConfigFetchCoroutine(
    private val configRequest: PlayerConfigRequest
) {
    suspend fun fetch(): PlayerConfiguration? {
        val requestUri = Uri.parse(Dailymotion.apiUrl)
            .buildUpon()
            .apply {
                appendPath("player")
                // A null playerId requests the path player/default.
                appendPath(configRequest.playerId ?: "default")
                // For fields a and b the query becomes fields=a,b, and an empty list gives fields=
                // with no value.
                appendQueryParameter("fields", configRequest.requestedFields.joinToString(","))
            }
            .build()

        val connection = URL(requestUri.toString()).openConnection() as HttpURLConnection
        return try {
            connection.inputStream.bufferedReader(Charsets.UTF_8)
                .readText()
                .let {
                    JSONObject(it).let {
                        PlayerConfigRequest.parseConfiguration(configRequest, it)
                    }
                }
        } catch (e: Exception) {
            Logger.logMessage("Exception caught while retrieving player configuration: ${e.localizedMessage}")
            null
        } finally {
            connection.disconnect()
        }
    }
}
