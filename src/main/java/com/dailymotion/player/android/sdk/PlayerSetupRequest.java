/*
 * Immutable record of one setup call. It holds the caller's arguments, the manager whose time-out
 * policy the result listener updates, and the start time from which the setup duration is
 * measured.
 */
package com.dailymotion.player.android.sdk;

import android.content.Context;

import com.dailymotion.player.android.sdk.listeners.AdListener;
import com.dailymotion.player.android.sdk.listeners.PlayerListener;
import com.dailymotion.player.android.sdk.listeners.VideoListener;

/**
 * Implements the empty SetupCallback so it can sit in SetupState.callback;
 * PlayerSetupResultListener casts it back to read its fields.
 */
public final class PlayerSetupRequest implements SetupCallback {
    public final AdListener adListener;
    public final Context context;
    public final PlayerSetupManager manager;
    public final PlayerParameters playerParameters;
    public final String playerId;
    public final PlayerListener playerListener;
    /**
     * Receives the final result only when the setup finishes before it is marked as timed out.
     */
    public final Dailymotion.PlayerSetupListener setupListener;
    /**
     * Wall-clock milliseconds taken when the manager builds the request; the result listener
     * subtracts it from the time of success.
     */
    public final long startTimeMillis;
    public final VideoListener videoListener;
    public final String videoId;
    public final String playlistId;

    /**
     * videoId, playlistId and the listeners may be null; only the manager checks playerId,
     * parameters and the setup listener.
     */
    public PlayerSetupRequest(PlayerSetupManager playerSetupManager, Context context, String playerId, String videoId, String playlistId,
                              PlayerParameters playerParameters, PlayerListener playerListener,
                              VideoListener videoListener, AdListener adListener,
                              Dailymotion.PlayerSetupListener setupListener, long startTimeMillis) {
        this.manager = playerSetupManager;
        this.context = context;
        this.playerId = playerId;
        this.videoId = videoId;
        this.playlistId = playlistId;
        this.playerParameters = playerParameters;
        this.playerListener = playerListener;
        this.videoListener = videoListener;
        this.adListener = adListener;
        this.setupListener = setupListener;
        this.startTimeMillis = startTimeMillis;
    }
}
