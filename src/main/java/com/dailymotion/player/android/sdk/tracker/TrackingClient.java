package com.dailymotion.player.android.sdk.tracker;

/**
 * Client that sends tracking events.
 */
public final class TrackingClient {
}
