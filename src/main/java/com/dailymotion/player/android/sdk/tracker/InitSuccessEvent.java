package com.dailymotion.player.android.sdk.tracker;

import org.jetbrains.annotations.NotNull;

/**
 * Represents a tracking event describing the player init success.
 */
public final class InitSuccessEvent extends TrackerEvent {

    /**
     * Adds no fields beyond the common payload built by EventBuilder.
     */
    public InitSuccessEvent(@NotNull EventBuilder eventBuilder) {
        super("native_web_player_init_success", eventBuilder);
    }
}
