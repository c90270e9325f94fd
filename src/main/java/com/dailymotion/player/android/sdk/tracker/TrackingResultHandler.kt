/*
 * Delivers one send outcome to a single listener: a null error calls onEventSent, otherwise
 * onEventError gets the event JSON and the text code=<code>, message=<message>.
 */
package com.dailymotion.player.android.sdk.tracker

internal class TrackingResultHandler(
    private val error: TrackerError?,
    private val trackerContext: TrackerContext,
    private val event: TrackerEvent
) : (TrackerListener) -> Unit {
    override fun invoke(it: TrackerListener) {
        if (error == null) {
            it.onEventSent(trackerContext.playerViewId, event.toJson())
            return
        }
        it.onEventError(trackerContext.playerViewId, "code=${error.errorCode}, message=${error.message}", event.toJson())
    }
}
