package com.dailymotion.player.android.sdk.tracker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.withContext

internal class TrackingSendCoroutine(
    private val trackerContext: TrackerContext,
    private val event: TrackerEvent
) : suspend (CoroutineScope) -> Unit {
    /** Java launches the send as a coroutine block; the continuation is supplied by launch. */
    constructor(trackerContext: TrackerContext, event: TrackerEvent, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(trackerContext, event)

    override suspend fun invoke(scope: CoroutineScope) = send()

    suspend fun send() {
        val preSendHandler = TrackingPreSendHandler(trackerContext, event)
        trackerContext.listeners.forEach { preSendHandler(it) }
        // Any exception from building or sending the request becomes a TrackerError with no code,
        // so listeners are still reached afterwards; a cancellation is rethrown instead.
        val error = try {
            val request = HttpTrackingSendCoroutine(
                TrackingClient(),
                event.toJson(),
                event.name
            )
            withContext(Dispatchers.IO) { request.send() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            TrackerError(e.localizedMessage, null)
        }
        val resultHandler = TrackingResultHandler(error, trackerContext, event)
        trackerContext.listeners.forEach { resultHandler(it) }
    }
}
