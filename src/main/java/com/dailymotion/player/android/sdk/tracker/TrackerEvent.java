/*
 * Base for named tracking events. It records a name and a creation time and hands serialization to
 * an event builder; subclasses may override toJson.
 */
package com.dailymotion.player.android.sdk.tracker;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public abstract class TrackerEvent {

    public TrackerEvent(@NotNull String name, @NotNull EventBuilder eventBuilder) {
        // The creation time defaults to now, in epoch milliseconds.
        this(name, System.currentTimeMillis(), eventBuilder);
    }

    public TrackerEvent(@NotNull String name, long createdTimestamp, @NotNull EventBuilder eventBuilder) {
        this.name = name;
        this.eventBuilder = eventBuilder;
        this.createdTimestamp = createdTimestamp;
    }

    @NotNull
    public final String name;

    public final long createdTimestamp;

    @NotNull
    public final EventBuilder eventBuilder;

    @NotNull
    public JSONObject toJson() {
        // start resets the builder's current event, so each call yields a fresh payload with a new
        // sent time.
        return eventBuilder.start(name, createdTimestamp).build();
    }
}
