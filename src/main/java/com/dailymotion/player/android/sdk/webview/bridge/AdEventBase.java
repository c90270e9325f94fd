/*
 * Base for ad events sent as the "ima" command with a JSON argument. Subclasses either retag the
 * stored json string or build their payload from eventJson.
 */
package com.dailymotion.player.android.sdk.webview.bridge;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public abstract class AdEventBase extends Command {
    public final String json;

    /**
     * Events with no data use this constructor, so json stays null and their payload comes from
     * eventJson alone.
     */
    public AdEventBase() {
        this(null, 0);
    }

    public AdEventBase(String json) {
        // Mask 60 nulls all four scalar arguments, because the argument comes from payload()
        // instead.
        super("ima", JsonArgType.INSTANCE, null, null, null, null, 60);
        this.json = json;
    }

    public AdEventBase(String json, int unused) {
        this(json);
    }

    /**
     * For example, eventJson("midpoint") returns {"event":"midpoint"}.
     */
    public static String eventJson(String eventName) {
        try {
            Intrinsics.checkNotNullParameter(eventName, "eventName");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("event", eventName);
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
        // At each call site T is inferred as RuntimeException, so the checked exception leaves
        // without a throws clause.
        throw (T) thrown;
    }
}
