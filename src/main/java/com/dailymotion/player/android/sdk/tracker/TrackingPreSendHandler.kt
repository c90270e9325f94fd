package com.dailymotion.player.android.sdk.tracker

/**
 * Runs once per listener before the request goes out; the event itself is never read here.
 */
internal class TrackingPreSendHandler(
    private val trackerContext: TrackerContext,
    private val event: TrackerEvent
) : (TrackerListener) -> Unit {
    /**
     * The listener gets no call here, so every listener sees the same no-op.
     */
    override fun invoke(it: TrackerListener) {
        // Listeners get no callback before the event is sent; only the player view id is read
        trackerContext.playerViewId
    }
}
