/*
 * Holds a main-thread handler and a runnable that fires the supplied timeout callback when it
 * runs. Nothing here posts the runnable, so callers schedule it on the handler themselves.
 */
package com.dailymotion.player.android.sdk.timeout;

import android.os.Handler;
import android.os.Looper;

import com.dailymotion.player.android.sdk.TimeoutRetryAction;

import org.jetbrains.annotations.NotNull;

/** A simple timeout timer class. */

public final class TimeoutTimer {

    @NotNull
    public final Handler handler;

    @NotNull
    public final Runnable timeoutRunnable;

    @NotNull
    public final kotlin.jvm.functions.Function0 timeOutReachedBlock;

    public TimeoutTimer(int timeoutSeconds, @NotNull TimeoutRetryAction timeOutReachedBlock) {
        // The handler is bound to the main looper, so a posted timeout runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.timeOutReachedBlock = timeOutReachedBlock;
        this.timeoutRunnable = () -> notifyTimeout(this);
    }

    public static final void notifyTimeout(TimeoutTimer timer) {
        timer.timeOutReachedBlock.invoke();
    }
}
