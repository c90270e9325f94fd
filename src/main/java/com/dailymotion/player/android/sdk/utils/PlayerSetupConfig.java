package com.dailymotion.player.android.sdk.utils;

/**
 * Configuration kept by the setup continuation.
 */
public final class PlayerSetupConfig {
}
