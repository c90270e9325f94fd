package com.dailymotion.player.android.sdk.tracker;

/**
 * Tracking listener added for each registered watcher.
 */
public final class WatcherListener implements TrackerListener {
}
