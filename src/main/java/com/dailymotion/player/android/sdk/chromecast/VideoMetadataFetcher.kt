/*
 * Fetches a video's mode and media type from the Dailymotion API as one step of cast setup. It
 * then either fails the setup or passes the metadata to PrepareCastMediaCoroutine on the main
 * thread. The step runs while castWrapper.mutex is held. If the video is already on the cast
 * session, it unlocks early and reports success without making a request. The HTTP call blocks on
 * whatever dispatcher the caller used, because this code does not switch dispatchers before it.
 */
package com.dailymotion.player.android.sdk.chromecast

import android.net.Uri
import com.dailymotion.player.android.sdk.Dailymotion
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
import kotlin.coroutines.Continuation

internal class VideoMetadataFetcher(val castWrapper: CastWrapper,
                                    val state: PlayerEvent.PlayerState,
                                    val logTag: String?,
                                    val callback: SetupCallback,
                                    val view: PlayerView,
                                    val webController: PlayerWebController
) : suspend (CoroutineScope) -> Unit {
    /** Java launches the fetch as a coroutine block; the continuation is supplied by launch. */
    constructor(castWrapper: CastWrapper, state: PlayerEvent.PlayerState, logTag: String?, callback: SetupCallback,
                view: PlayerView, webController: PlayerWebController, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(castWrapper, state, logTag, callback, view, webController)

    /**
     * Expects the caller to hold castWrapper.mutex; every exit path here either unlocks it,
     * reports a warning, or hands off to the next setup step.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The same media is already set on the cast session: release the lock and stop.
        if (castWrapper.media?.videoId == state.videoId) {
            Logger.logMessage("==> $logTag Trying to setup the same cast media. Stopping process.")
            castWrapper.mutex.unlock()
            Logger.logMessage("==> $logTag Unlock mutex")
            // Success is reported from a new main-thread scope, after the lock is already
            // released.
            CoroutineScope(Dispatchers.Main).launch {
                CastMediaSuccessCoroutine(callback, null).invoke(this, null)
            }
            return
        }

        Logger.logMessage("==> $logTag Retrieving video metadata ...")
        // Captured once so the null check below lets the id be used as a non-null path segment.
        val mediaVideoId = state.videoId
        val responseFields = listOf("mode", "media_type")
        val metadata: VideoMetadata? = if (mediaVideoId == null) {
            Logger.logError("VideoMetadata is invalid: missing video id field")
            null
        } else {
            // Example: for video id abc the request targets apiUrl/video/abc, with a fields query
            // parameter whose value is mode,media_type.
            val builder = Uri.parse(Dailymotion.apiUrl).buildUpon()
            builder.appendPath("video")
            builder.appendPath(mediaVideoId)
            builder.appendQueryParameter("fields", responseFields.joinToString(","))
            val uri = builder.build()
            val connection = URL(uri.toString()).openConnection() as HttpURLConnection
            try {
                // Reads the whole body as one JSON object. An error status, an I/O failure or
                // malformed JSON throws and lands in the catch, which yields null.
                val json = JSONObject(connection.inputStream.bufferedReader().readText())
                // Both fields must be present. If either is missing the result is null, the same
                // outcome as a failed request.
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
                // Runs on every path, including the early nulls and caught exceptions, so the
                // connection is closed each time.
                connection.disconnect()
            }
        }

        // All failure causes (missing id, missing field, exception) come together here as one
        // error, which ends this setup run through finishWithError.
        if (metadata == null) {
            Logger.logMessage("==> $logTag Retrieving video metadata KO")
            CastWrapper.finishWithError(castWrapper, callback, "Could not retrieve video metadata", logTag)
        } else {
            Logger.logMessage("==> $logTag Retrieving video metadata SUCCESS")
            // We have mode and mediaType: continue the cast setup on the main thread
            withContext(Dispatchers.Main) {
                PrepareCastMediaCoroutine(castWrapper, view, state, metadata, callback, logTag, webController, null).invoke(this, null)
            }
        }
    }
}
