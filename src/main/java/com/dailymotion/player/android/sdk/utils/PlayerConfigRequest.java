package com.dailymotion.player.android.sdk.utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a request to get specific settings of a player embed, for example "enable_ads_controls".
 */
public final class PlayerConfigRequest {

    public PlayerConfigRequest(@Nullable String playerId, @NotNull List<String> requestedFields) {
        this.playerId = playerId;
        this.requestedFields = requestedFields;
    }

    /**
     * Id of the player.
     */

    @Nullable
    public final String playerId;

    /**
     * Fields that we want to retrieve, for example:
     * - `enable_ads_controls`
     */

    @NotNull
    public final List<String> requestedFields;

    /**
     * Creates the PlayerConfiguration object from the given JSON object.
     */

    @NotNull
    public static final PlayerConfiguration parseConfiguration(@NotNull PlayerConfigRequest request, @NotNull JSONObject json) throws JSONException {
        // The id is copied from the request, not read from the JSON.
        @Nullable String id = request.playerId;
        @Nullable Boolean enableAdsControls = null;
        // A missing key leaves the flag null; a present value that is not a boolean makes
        // getBoolean throw JSONException.
        if (json.has("enable_ads_controls")) {
            enableAdsControls = json.getBoolean("enable_ads_controls");
        }

        return new PlayerConfiguration(id, enableAdsControls);
    }
}
