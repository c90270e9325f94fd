/*
 * Produces an init-error tracking payload. It starts the shared builder with this event's name and
 * timestamp, adds an error object to the event's extra section, and then wraps the result with
 * build. Each error field is optional and is written only when present.
 */
package com.dailymotion.player.android.sdk.tracker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a tracking event describing the player init error.
 */
public final class InitErrorEvent extends TrackerEvent {

    public InitErrorEvent(@Nullable String errorCode, @Nullable String errorReason, @Nullable String errorDescription, @NotNull EventBuilder eventBuilder) {
        super("native_web_player_init_error", eventBuilder);

        this.errorCode = errorCode;
        this.errorReason = errorReason;
        this.errorDescription = errorDescription;
    }

    @Nullable
    public final String errorCode;

    @Nullable
    public final String errorReason;

    @Nullable
    public final String errorDescription;

    @NotNull
    @Override
    public final JSONObject toJson() {
        try {
            EventBuilder startedEventBuilder = eventBuilder.start(name, createdTimestamp);

            // extra always exists after start, so this lookup cannot fail, and editing it changes
            // the builder's current event in place.
            JSONObject extra = startedEventBuilder.event.getJSONObject("extra");
            JSONObject error = new JSONObject();

            // Null fields are skipped, so with all three null the payload carries an empty error
            // object.
            if (errorCode != null) {
                error.put("code", errorCode);
            }
            if (errorReason != null) {
                error.put("reason", errorReason);
            }
            if (errorDescription != null) {
                error.put("description", errorDescription);
            }

            extra.put("error", error);

            // build must come after the edits, since it wraps whatever the builder's event holds
            // at that moment.
            return startedEventBuilder.build();
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
