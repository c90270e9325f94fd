package com.dailymotion.player.android.sdk.timeout;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.d_2;

import com.dailymotion.player.android.sdk.PostListHost;

import org.jetbrains.annotations.NotNull;

/** A simple timeout timer class. */

public final class TimeoutTimer {

    @NotNull
    public final Handler handler;

    @NotNull
    public final Runnable timeoutRunnable;

    @NotNull
    public final ac.a_2 timeOutReachedBlock;

    /**
     * The handler is bound to the main looper, so anything it runs executes on the main thread
     * whatever thread built the timer.
     */
    public TimeoutTimer(int timeoutInMilliseconds, @NotNull PostListHost timeOutReachedBlock) {
        this.handler = new Handler(Looper.getMainLooper());
        this.timeOutReachedBlock = timeOutReachedBlock;
        this.timeoutRunnable = new d_2(this, 18);
    }

    /**
     * Runs the timeout block on the calling thread; the timer itself is not checked.
     */
    public static final void notifyTimeout(TimeoutTimer timer) {
        timer.timeOutReachedBlock.invoke();
    }
}
