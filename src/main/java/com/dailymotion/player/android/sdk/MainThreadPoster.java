/*
 * Runs blocks on the Android main thread. post queues the block on a Handler bound to the main
 * looper, so it runs later on that thread whatever thread calls post.
 */
package com.dailymotion.player.android.sdk;

import kotlin.jvm.functions.Function0;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

public final class MainThreadPoster {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final void runBlock(Function0 block) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        block.invoke();
    }

    public final void post(Function0 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.mainHandler.post(() -> runBlock(block));
    }
}
