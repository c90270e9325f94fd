/*
 * Turns each OMID error reported to the manager's error listener into one multi-line message in
 * the SDK log. The error is logged and not rethrown.
 */
package com.dailymotion.player.android.sdk.omid;

import com.dailymotion.player.android.sdk.ads.omid.OmidManager;
import com.dailymotion.player.android.sdk.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Omid error listener that logs the errors using the SDK logger.
 */
public final class OmidErrorLogger implements OmidManager.OmidErrorListener {

    @Override
    public final void onOmidError(@NotNull String error, @NotNull Exception exception, @Nullable String debug) {
        // Only the exception's localized message is logged, not its stack trace, and a null debug
        // value prints as null.
        Logger.logMessage("==> Omid error: { error=" + error + "\n  exception=" + exception.getLocalizedMessage() + "\n  debug=" + debug + "\n}");
    }
}
