package com.dailymotion.player.android.sdk.tracker;

/**
 * Told of each tracking event and of its sending error.
 */
public interface TrackerListener {
}
