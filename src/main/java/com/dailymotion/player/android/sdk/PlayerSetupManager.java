/*
 * Starts one player setup per setUpPlayer call, guarded by a countdown. The call packs the
 * arguments into a PlayerSetupRequest inside a fresh SetupState and picks the countdown length
 * from the shared DefaultTimeOutPolicy. It then creates a PlayerView, starts a TimeoutTimer whose
 * action gets the state and view, and initializes the view with a PlayerSetupResultListener over
 * the same state. Every setup run by this manager shares the policy, and the result listener also
 * changes it.
 */
package com.dailymotion.player.android.sdk;

import android.content.Context;

import com.dailymotion.player.android.sdk.listeners.AdListener;
import com.dailymotion.player.android.sdk.listeners.PlayerListener;
import com.dailymotion.player.android.sdk.listeners.VideoListener;
import com.dailymotion.player.android.sdk.timeout.DefaultTimeOutPolicy;
import com.dailymotion.player.android.sdk.timeout.TimeOutPolicy;
import com.dailymotion.player.android.sdk.timeout.TimeoutTimer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class PlayerSetupManager {
    public final TimeOutPolicy timeOutPolicy;

    public PlayerSetupManager(DefaultTimeOutPolicy defaultTimeOutPolicy) {
        Intrinsics.checkNotNullParameter(defaultTimeOutPolicy, "timeOutPolicy");
        this.timeOutPolicy = defaultTimeOutPolicy;
    }

    public final void setUpPlayer(Context context, String playerId, String videoId, String playlistId, PlayerParameters playerParameters,
                                  PlayerListener playerListener, VideoListener videoListener, AdListener adListener,
                                  Dailymotion.PlayerSetupListener playerSetupListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(playerId, "playerId");
        Intrinsics.checkNotNullParameter(playerParameters, "playerParameters");
        Intrinsics.checkNotNullParameter(playerSetupListener, "playerSetupListener");
        SetupState setupState =
                new SetupState(new PlayerSetupRequest(this, context, playerId, videoId, playlistId, playerParameters, playerListener, videoListener,
                        adListener, playerSetupListener, System.currentTimeMillis()));
        // The constructor only accepts a DefaultTimeOutPolicy, so this cast holds.
        DefaultTimeOutPolicy defaultTimeOutPolicy = (DefaultTimeOutPolicy) this.timeOutPolicy;
        // This default is used as is when a retry is in progress, when timeoutSeconds is -1, or
        // when no duration has been recorded yet.
        int timeoutSeconds = 12;
        // Derive the countdown from the last recorded setup duration, capped at 12 seconds.
        if (defaultTimeOutPolicy.retryCount == 0 && defaultTimeOutPolicy.timeoutSeconds != -1 &&
                !defaultTimeOutPolicy.setupDurations.isEmpty()) {
            // The last duration is truncated to whole seconds before 3 is added: 4500 ms gives 4 +
            // 3 = 7 seconds, while 20000 ms stores 23 in the policy but uses 12.
            defaultTimeOutPolicy.timeoutSeconds = ((int) TimeUnit.MILLISECONDS.toSeconds(
                    CollectionsKt.last(defaultTimeOutPolicy.setupDurations).longValue())) + 3;
            timeoutSeconds = Math.min(defaultTimeOutPolicy.timeoutSeconds, 12);
        }
        PlayerView playerView = new PlayerView(context);
        // The view's hash code tags every log line of this setup, so interleaved setups can be
        // told apart.
        String logTag = String.valueOf(playerView.hashCode());
        Logger.logMessage(new StringBuilder("==> [").append(logTag).append("] Init: saved reference to newly created Player@")
                .append(playerView.hashCode()).toString());
        TimeoutTimer timeoutTimer = new TimeoutTimer(timeoutSeconds, new TimeoutRetryAction(setupState, playerView));
        // The timer is stored before it is posted and before initialization, so either result
        // callback can cancel it through the state.
        setupState.countdown = timeoutTimer;
        timeoutTimer.handler.postDelayed(timeoutTimer.timeoutRunnable, TimeUnit.SECONDS.toMillis(timeoutSeconds));
        Logger.logMessage(new StringBuilder("==> [").append(logTag).append("] Started Player@").append(playerView.hashCode())
                .append(" setup time out countdown of: ").append(timeoutSeconds).append(" seconds.").toString());
        playerView.initialize$sdk_release(playerId, videoId, playlistId, playerParameters, playerListener, videoListener, adListener,
                new PlayerSetupResultListener(logTag, playerView, setupState));
    }
}
