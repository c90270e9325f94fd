package com.dailymotion.player.android.sdk.timeout;

import java.util.ArrayList;
import java.util.List;

/**
 * Timeout of 12 s with one retry; the next timeout derives from the last recorded setup durations (ms).
 */
public final class DefaultTimeOutPolicy implements TimeOutPolicy {
    public int retryCount = 0;
    /**
     * This is in seconds, while setupDurations are in milliseconds; convert before comparing.
     */
    public int timeoutSeconds = 12;
    public List<Long> setupDurations = new ArrayList<>();
}
