package com.dailymotion.player.android.sdk.ima;

/**
 * Debug helper of the IMA ad playback, kept by the controller.
 */
public final class ImaDebugHelper {
}
