/*
 * Receives the outcome of one player setup and relays it to the caller's listener. Both callbacks
 * first cancel the pending countdown held in the shared SetupState. If the state is already marked
 * as timed out, they only log a warning and return, so the caller is not notified and the policy
 * is left alone. Otherwise they reset the shared policy's retry count to 0 and its timeout to 12
 * seconds before forwarding. Success also records how long the setup took.
 */
package com.dailymotion.player.android.sdk;

import com.dailymotion.player.android.sdk.timeout.DefaultTimeOutPolicy;
import com.dailymotion.player.android.sdk.timeout.TimeOutPolicy;
import com.dailymotion.player.android.sdk.timeout.TimeoutTimer;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PlayerSetupResultListener implements Dailymotion.PlayerSetupListener {
    public final String logTag;
    public final PlayerView player;
    public final SetupState state;

    public PlayerSetupResultListener(String logTag, PlayerView playerView, SetupState setupState) {
        this.logTag = logTag;
        this.player = playerView;
        this.state = setupState;
    }

    @Override // com.dailymotion.player.android.sdk.Dailymotion.PlayerSetupListener
    public final void onPlayerSetupFailed(PlayerError playerError) {
        Intrinsics.checkNotNullParameter(playerError, "error");
        Logger.logMessage("==> [" + this.logTag + "] Setup KO: removing reference to Player@" + this.player.hashCode());
        Logger.logMessage("==> [" + this.logTag + "] Cancelled Player@" + this.player.hashCode() + " time out countdown.");
        TimeoutTimer timeoutTimer = this.state.countdown;
        // The countdown is null only if no timer was stored in the state; removing callbacks that
        // already ran has no effect.
        if (timeoutTimer != null) {
            timeoutTimer.handler.removeCallbacks(timeoutTimer.timeoutRunnable);
        }
        // timedOut is only read here, to skip a result that arrives after the setup was marked as
        // timed out.
        if (this.state.timedOut) {
            Logger.logWarning("==> [" + this.logTag + "] Player@" + this.player.hashCode() + " setup failed after time out.", "dm_android_sdk");
            return;
        }
        PlayerSetupRequest request = (PlayerSetupRequest) this.state.callback;
        DefaultTimeOutPolicy defaultTimeOutPolicy = (DefaultTimeOutPolicy) request.manager.timeOutPolicy;
        // Failures record no duration, so the next countdown is still derived from the last
        // successful setup.
        defaultTimeOutPolicy.retryCount = 0;
        defaultTimeOutPolicy.timeoutSeconds = 12;
        request.setupListener.onPlayerSetupFailed(playerError);
    }

    @Override // com.dailymotion.player.android.sdk.Dailymotion.PlayerSetupListener
    public final void onPlayerSetupSuccess(PlayerView playerView) {
        Intrinsics.checkNotNullParameter(playerView, "player");
        Logger.logMessage("==> [" + this.logTag + "] Setup OK: removing reference to Player@" + this.player.hashCode());
        Logger.logMessage("==> [" + this.logTag + "] Cancelled Player@" + this.player.hashCode() + " time out countdown.");
        TimeoutTimer timeoutTimer = this.state.countdown;
        if (timeoutTimer != null) {
            timeoutTimer.handler.removeCallbacks(timeoutTimer.timeoutRunnable);
        }
        if (this.state.timedOut) {
            Logger.logWarning("==> [" + this.logTag + "] Player@" + this.player.hashCode() + " setup success after time out.", "dm_android_sdk");
            return;
        }
        PlayerSetupRequest request = (PlayerSetupRequest) this.state.callback;
        long currentTimeMillis = System.currentTimeMillis();
        TimeOutPolicy timeOutPolicy = request.manager.timeOutPolicy;
        // Durations are recorded only for a DefaultTimeOutPolicy; any other policy skips this
        // step.
        DefaultTimeOutPolicy defaultTimeOutPolicy = timeOutPolicy instanceof DefaultTimeOutPolicy ? (DefaultTimeOutPolicy) timeOutPolicy : null;
        if (defaultTimeOutPolicy != null) {
            // Record the setup duration, keeping only the last five entries.
            long setupMillis = currentTimeMillis - request.startTimeMillis;
            // Trimming before the add covers a list that already holds more than five; drop keeps
            // the last five, the most recent, in order.
            if (defaultTimeOutPolicy.setupDurations.size() > 5) {
                List durations = defaultTimeOutPolicy.setupDurations;
                defaultTimeOutPolicy.setupDurations =
                        CollectionsKt.toMutableList(CollectionsKt.drop(durations, durations.size() - 5));
            }
            defaultTimeOutPolicy.setupDurations.add(Long.valueOf(setupMillis));
            // Example: with five entries a to e, adding f makes six, so drop removes a and leaves
            // b to f.
            if (defaultTimeOutPolicy.setupDurations.size() > 5) {
                List durations = defaultTimeOutPolicy.setupDurations;
                defaultTimeOutPolicy.setupDurations =
                        CollectionsKt.toMutableList(CollectionsKt.drop(durations, durations.size() - 5));
            }
        }
        DefaultTimeOutPolicy policy = (DefaultTimeOutPolicy) request.manager.timeOutPolicy;
        policy.retryCount = 0;
        policy.timeoutSeconds = 12;
        // Forwards the view passed to this callback, not the stored player field.
        request.setupListener.onPlayerSetupSuccess(playerView);
    }
}
