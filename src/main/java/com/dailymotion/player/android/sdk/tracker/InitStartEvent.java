package com.dailymotion.player.android.sdk.tracker;

import org.jetbrains.annotations.NotNull;

/**
 * Represents a tracking event describing the beginning of player init.
 */
public final class InitStartEvent extends TrackerEvent {

    /**
     * Adds no fields beyond the common payload built by EventBuilder.
     */
    public InitStartEvent(@NotNull EventBuilder eventBuilder) {
        super("native_web_player_init_start", eventBuilder);
    }
}
