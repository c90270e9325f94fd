/*
 * Pairs an OMID manager with an enabled flag. When the flag is set, it installs an error logger on
 * the manager at construction.
 */
package com.dailymotion.player.android.sdk.omid;

import com.dailymotion.player.android.sdk.ads.omid.OmidManager;

import org.jetbrains.annotations.NotNull;

/**
 * Helper to store the OMID activation state.
 */
public final class OmidSetup {

    public OmidSetup(boolean enabled, @NotNull OmidManager omidManager) {
        this.enabled = enabled;
        this.omidManager = omidManager;

        if (enabled) {
            // A disabled setup leaves the manager's error listener untouched.
            omidManager.setErrorListener(new OmidErrorLogger());
        }
    }

    @NotNull
    public final OmidManager omidManager;

    public final boolean enabled;
}
