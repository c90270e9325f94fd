/*
 * Holds the result of a player configuration lookup: the requested player id and an optional
 * ads-controls flag. When parsed from a response, null means the flag was absent. Equality,
 * hashing and the text form use both fields.
 */
package com.dailymotion.player.android.sdk.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

/**
 * Represents a response for a {@link PlayerConfigRequest}.
 */
public final class PlayerConfiguration {

    public PlayerConfiguration(@Nullable String playerId, @Nullable Boolean enableAdsControls) {
        this.playerId = playerId;
        this.enableAdsControls = enableAdsControls;
    }

    /**
     * Requested player id.
     */

    @Nullable
    public final String playerId;

    /**
     * Whether ads controls are enabled in the player.
     */

    @Nullable
    public final Boolean enableAdsControls;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerConfiguration)) {
            return false;
        }
        PlayerConfiguration configuration = (PlayerConfiguration) other;
        if (!Objects.equals(playerId, configuration.playerId)) {
            return false;
        }
        // Boolean.equals compares values, so two true flags match, and null equals only null.
        if (!Objects.equals(enableAdsControls, configuration.enableAdsControls)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, a null id with flag true gives 0*31 + 1231 = 1231; equal objects hash
        // equally because both fields feed the hash.
        int result = (playerId == null ? 0 : playerId.hashCode()) * 31;
        return result + (enableAdsControls != null ? enableAdsControls.hashCode() : 0);
    }

    @NotNull
    @Override
    public final String toString() {
        return "PlayerConfiguration(playerId=" + playerId + ", enableAdsControls=" + enableAdsControls + ")";
    }
}
