/*
 * Wraps an ad error JSON string and returns it with "event" set to "ad_error" as the "ima"
 * command's argument. For the same input, its payload is identical to the one AdErrorEvent builds.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class AdErrorWrappedEvent extends AdEventBase {
    public AdErrorWrappedEvent(String eventString) {
        super(eventString, 0);
        Intrinsics.checkNotNullParameter(eventString, "eventString");
    }

    @Override
    public final String payload() {
        try {
            String json = this.json;
            Intrinsics.checkNotNull(json);
            JSONObject jsonObject = new JSONObject(json);
            // Any other fields of the input object are kept, and only the event tag is replaced.
            jsonObject.put("event", "ad_error");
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
