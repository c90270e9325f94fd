/*
 * Declares an empty final class with no fields or methods.
 */
package com.dailymotion.player.android.sdk.tracker;

public final class TrackerPlaybackEvents {
}
