/*
 * Sends a map supplied by the caller as the JSON argument of "set-ads-config", converting it only
 * when payload runs.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class SetAdsConfigCommand extends Command {
    /**
     * The map is kept as given, not copied, so changes made to it before sending show up in the
     * payload.
     */
    public final Map config;

    public SetAdsConfigCommand(Map customConfig) {
        super("set-ads-config", JsonArgType.INSTANCE, null, null, null, null, 60);
        Intrinsics.checkNotNullParameter(customConfig, "customConfig");
        this.config = customConfig;
    }

    @Override
    public final String payload() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Keys must be Strings or the cast throws ClassCastException; an empty map gives {}.
            for (Map.Entry entry : (Set<Map.Entry>) this.config.entrySet()) {
                // A null key, or a NaN or infinite number, makes put throw JSONException, which is
                // passed on unchecked.
                jsonObject.put((String) entry.getKey(), entry.getValue());
            }
            String result = jsonObject.toString();
            Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
            return result;
        } catch (JSONException e) {
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
