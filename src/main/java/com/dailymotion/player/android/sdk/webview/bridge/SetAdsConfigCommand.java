package com.dailymotion.player.android.sdk.webview.bridge;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends the given map as one JSON object; keys must be strings or the cast fails.
 */
public final class SetAdsConfigCommand extends Command {
    public final Map config;

    public SetAdsConfigCommand(Map map) {
        super("set-ads-config", JsonArgType.INSTANCE, null, null, null, null, 60);
        Intrinsics.checkNotNullParameter(map, "customConfig");
        this.config = map;
    }

    @Override
    public final String payload() {
        try {
            JSONObject jSONObject = new JSONObject();
            // A later duplicate key overwrites an earlier one; put throws on a null key or a
            // non-finite number.
            for (Map.Entry entry : (Set<Map.Entry>) this.config.entrySet()) {
                jSONObject.put((String) entry.getKey(), entry.getValue());
            }
            String jSONObject2 = jSONObject.toString();
            Intrinsics.checkNotNullExpressionValue(jSONObject2, "toString(...)");
            return jSONObject2;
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
