/*
 * Mutable state of one setup, shared by the manager, the timeout action and the result listener;
 * countdown starts null and timedOut starts false.
 */
package com.dailymotion.player.android.sdk;

import com.dailymotion.player.android.sdk.timeout.TimeoutTimer;
import kotlin.jvm.internal.Intrinsics;

public final class SetupState {
    public final SetupCallback callback;
    public TimeoutTimer countdown;
    public boolean timedOut;

    public SetupState(PlayerSetupRequest playerSetupRequest) {
        Intrinsics.checkNotNullParameter(playerSetupRequest, "callback");
        this.callback = playerSetupRequest;
    }
}
