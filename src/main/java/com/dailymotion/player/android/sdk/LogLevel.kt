package com.dailymotion.player.android.sdk

/**
 * Levels that the [Logger] can let through.
 */
public sealed class LogLevel {
    /**
     * Each level is a single object, so compare with is or ==; the levels carry no order.
     */
    public object Error : LogLevel()
    public object Warning : LogLevel()
    public object None : LogLevel()
    public object All : LogLevel()
}
