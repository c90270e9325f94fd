package com.dailymotion.player.android.sdk.webview.bridge;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gives the same output as AdErrorEvent: the input object with "event" set to "ad_error".
 */
public final class AdErrorWrappedEvent extends AdEventBase {
    public AdErrorWrappedEvent(String str) {
        super(str, 0);
        Intrinsics.checkNotNullParameter(str, "eventString");
    }

    @Override
    public final String payload() {
        try {
            String str = this.json;
            Intrinsics.checkNotNull(str);
            JSONObject jSONObject = new JSONObject(str);
            // Overwrites any "event" key already in the input.
            jSONObject.put("event", "ad_error");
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
