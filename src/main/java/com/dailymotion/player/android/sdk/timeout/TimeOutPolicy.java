package com.dailymotion.player.android.sdk.timeout;

/**
 * Policy that decides how long a player setup may take.
 */
public interface TimeOutPolicy {
}
