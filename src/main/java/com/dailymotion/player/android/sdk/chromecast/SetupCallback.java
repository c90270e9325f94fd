package com.dailymotion.player.android.sdk.chromecast;

/**
 * Marker of the callback told when the cast media setup ends.
 */
public interface SetupCallback {
}
