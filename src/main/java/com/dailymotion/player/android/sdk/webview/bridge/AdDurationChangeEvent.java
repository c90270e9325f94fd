/*
 * Wraps an ad event JSON string and, when sent, returns it as a JSON object whose "event" field is
 * set to "ad_durationchange". CommandDispatcher passes that object as the argument of the "ima"
 * command.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class AdDurationChangeEvent extends AdEventBase {
    public AdDurationChangeEvent(String eventString) {
        super(eventString, 0);
        Intrinsics.checkNotNullParameter(eventString, "eventString");
    }

    @Override
    public final String payload() {
        try {
            String json = this.json;
            Intrinsics.checkNotNull(json);
            JSONObject jsonObject = new JSONObject(json);
            // This overwrites any existing "event" value, so {"event":"x","d":5} becomes an object
            // with event "ad_durationchange" and d 5.
            jsonObject.put("event", "ad_durationchange");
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
