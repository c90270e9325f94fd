/*
 * Holds the ids needed to build tracking events for one player view, plus a listener list that
 * starts empty.
 */
package com.dailymotion.player.android.sdk.tracker;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

/**
 * Container for the data of tracking events.
 */
public final class TrackerContext {

    @NotNull
    public final Context appContext;

    @NotNull
    public final String playerViewId;

    @NotNull
    public final String playerId;

    @Nullable
    public final String videoId;

    /**
     * The reference is final, but the list itself is mutable and unsynchronized.
     */
    public final ArrayList<TrackerListener> listeners;

    /**
     * appContext is stored as given; unlike the event builder, this constructor does not call
     * getApplicationContext.
     */
    public TrackerContext(@NotNull Context appContext, @NotNull String playerViewId, @NotNull String playerId, @Nullable String videoId) {
        this.appContext = appContext;
        this.playerViewId = playerViewId;
        this.playerId = playerId;
        this.videoId = videoId;
        this.listeners = new ArrayList<>();
    }
}
