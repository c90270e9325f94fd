package com.dailymotion.player.android.sdk.chromecast

import android.net.Uri
import com.dailymotion.player.android.sdk.Logger
import com.dailymotion.player.android.sdk.PlayerView
import com.dailymotion.player.android.sdk.webview.PlayerWebController
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

internal class VideoMetadataFetcher(val castController: CastWrapper,
                                    val state: PlayerEvent.PlayerState,
                                    val videoId: String?,
                                    val callback: ImageLoadListener,
                                    val view: PlayerView,
                                    val bridge: PlayerWebController
) {
    /**
     * Expects the caller to hold castController.mutex; every exit path here either unlocks it,
     * reports a warning, or hands off to the next setup step.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        m9.g_2.n()
        // The same media is already set on the cast session: release the lock and stop.
        if (castController.videoMetadata?.videoId == state.videoId) {
            Logger.log("==> $videoId Trying to setup the same cast media. Stopping process.")
            castController.mutex.unlock()
            Logger.log("==> $videoId Unlock mutex")
            // The callback runs on the main thread, launched separately so this function returns
            // without waiting for it.
            CoroutineScope(Dispatchers.Main).launch {
                SameMediaCallback(callback)(this)
            }
            return
        }

        Logger.log("==> $videoId Retrieving video metadata ...")
        val mediaVideoId = state.videoId
        // These names must match the keys read below; a response missing either one yields no
        // metadata.
        val responseFields = listOf("mode", "media_type")
        val metadata: VideoMetadata? = if (mediaVideoId == null) {
            Logger.logError("VideoMetadata is invalid: missing video id field")
            null
        } else {
            val builder = Uri.parse("https://api.dailymotion.com/").buildUpon()
            builder.appendPath("video")
            builder.appendPath(mediaVideoId)
            builder.appendQueryParameter("fields", responseFields.joinToString(","))
            val uri = builder.build()
            val connection = URL(uri.toString()).openConnection() as HttpURLConnection
            try {
                // Blocking network read; it is not moved off the caller's thread here.
                val json = JSONObject(connection.inputStream.bufferedReader().readText())
                val receivedMode = if (json.has("mode")) json.getString("mode") else null
                if (receivedMode == null) {
                    Logger.logError("VideoMetadata is invalid: missing mode id field")
                    null
                } else {
                    val mediaType = if (json.has("media_type")) json.getString("media_type") else null
                    if (mediaType != null) {
                        VideoMetadata(mediaVideoId, receivedMode, mediaType)
                    } else {
                        Logger.logError("VideoMetadata is invalid: missing mediaType field")
                        null
                    }
                }
            } catch (e: Exception) {
                Logger.logError("Exception caught while retrieving video metadata: " + e.localizedMessage)
                null
            } finally {
                // Runs on success and failure alike, so the connection is always released.
                connection.disconnect()
            }
        }

        if (metadata == null) {
            Logger.log("==> $videoId Retrieving video metadata KO")
            castController.warn(callback = callback, message = "Could not retrieve video metadata", videoId = videoId)
        } else {
            Logger.log("==> $videoId Retrieving video metadata SUCCESS")
            // We have mode and mediaType: continue the cast setup on the main thread
            withContext(Dispatchers.Main) {
                CastMediaSetup(castController, view, state, metadata, callback, videoId, bridge)(this)
            }
        }
    }
}
