package com.dailymotion.player.android.sdk.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public abstract class JsonHelper {

    /**
     * Returns the string of the given name when it exists. Works for both String and non-String value such as Int.
     */

    @Nullable
    public static final String getStringOrNull(@NotNull String name, @NotNull JSONObject json) {
        // A missing key and a JSON null both give null, so callers cannot tell them apart.
        if (!json.has(name)) {
            return null;
        }

        if (json.isNull(name)) {
            return null;
        }

        String result;
        try {
            // getString converts non-string values, so an int 42 becomes "42"; any failure gives
            // null rather than an exception.
            result = json.getString(name);
        } catch (Exception e) {
            result = null;
        }

        return result;
    }
}
