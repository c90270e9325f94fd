package com.dailymotion.player.android.sdk.webview.bridge;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends {"event":"impression"} with the wrapped string under "ad" when present.
 */
public final class ImpressionAdEvent extends AdEventBase {
    public ImpressionAdEvent(String str) {
        super(str, 0);
        Intrinsics.checkNotNullParameter(str, "eventString");
    }

    @Override
    public final String payload() {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("event", "impression");
            String str = this.json;
            // A null string leaves "ad" out; a string that is not a JSON object throws unchecked.
            if (str != null) {
                jSONObject.put("ad", new JSONObject(str));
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
