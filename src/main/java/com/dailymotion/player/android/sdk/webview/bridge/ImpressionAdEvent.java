/*
 * Builds the impression ad event: a fresh object with event "impression" that holds the stored ad
 * JSON nested under "ad".
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class ImpressionAdEvent extends AdEventBase {
    public ImpressionAdEvent(String eventString) {
        super(eventString, 0);
        // The check runs after super has stored the value, but a null still aborts construction.
        Intrinsics.checkNotNullParameter(eventString, "eventString");
    }

    @Override
    public final String payload() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("event", "impression");
            String json = this.json;
            // Unlike the retagging events, the ad data is nested, not merged, so {"id":"a"} gives
            // {"event":"impression","ad":{"id":"a"}}.
            if (json != null) {
                jsonObject.put("ad", new JSONObject(json));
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
