package com.dailymotion.player.android.sdk.tracker

import ic.m0_2
import kotlinx.coroutines.withContext

internal class TrackingSendCoroutine(
    private val playerConfig: TrackerContext,
    private val event: TrackerEvent
) {
    suspend fun send() {
        val invokeHandlers = PlayerConfigEventHandler(playerConfig, event)
        playerConfig.events.forEach { invokeHandlers(it) }
        // Any exception from building or sending the request becomes a TrackerError with no code,
        // so listeners are still reached afterwards.
        val error = try {
            val request = HttpTrackingSendCoroutine(
                TrackingClient(),
                event.toJson(),
                event.name
            )
            withContext(m0_2.b) { request.send() }
        } catch (e: Exception) {
            TrackerError(e.localizedMessage, null)
        }
        val errorHandler = TrackingErrorHandler(error, playerConfig, event)
        playerConfig.events.forEach { errorHandler(it) }
    }
}
