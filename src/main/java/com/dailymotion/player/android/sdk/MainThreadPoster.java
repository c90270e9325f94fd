package com.dailymotion.player.android.sdk;

import functions.VoidAction;
import android.os.Handler;
import android.os.Looper;

import checks.ClickUtils;

public final class MainThreadPoster {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final void runBlock(VoidAction voidAction) {
        ClickUtils.checkParameterNotNull(voidAction, "$tmp0");
        voidAction.invoke();
    }

    /**
     * Runs the block on the main looper's queue, later, even when called from the main thread.
     */
    public final void post(VoidAction voidAction) {
        ClickUtils.checkParameterNotNull(voidAction, "block");
        this.mainHandler.post(() -> runBlock(voidAction));
    }
}
