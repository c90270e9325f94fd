package com.dailymotion.player.android.sdk.webview.bridge;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for ad events sent to the player as the "ima" command; the subclass payload becomes the
 * JSON argument.
 */
public abstract class AdEventBase extends Command {
    public final String json;

    public AdEventBase() {
        this(null, 0);
    }

    public AdEventBase(String str) {
        super("ima", JsonArgType.INSTANCE, null, null, null, null, 60);
        this.json = str;
    }

    public AdEventBase(String str, int i) {
        this(str);
    }

    /**
     * Builds a one-key object, for example "loaded" gives {"event":"loaded"}.
     */
    public static String eventJson(String str) {
        try {
            Intrinsics.checkNotNullParameter(str, "eventName");
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("event", str);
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
