package com.dailymotion.player.android.sdk.tracker;

import org.json.JSONObject;

/**
 * Told of each tracking event and of its sending error.
 */
public interface TrackerListener {

    /** The event was sent and the server answered "ok". */
    default void onEventSent(String playerViewId, JSONObject event) {
    }

    /** The event was not sent; the error reads "code=<code>, message=<message>". */
    default void onEventError(String playerViewId, String error, JSONObject event) {
    }
}
