/*
 * Builds a CastWrapper for a context: when the cast SDK is reported available, it pairs a cast
 * manager from DependencyManager with a CastListenerStub. Otherwise both constructor arguments are
 * null.
 */
package com.dailymotion.player.android.sdk;

import android.content.Context;

import com.dailymotion.player.android.sdk.cast.DependencyManager;
import com.dailymotion.player.android.sdk.chromecast.CastListenerStub;
import com.dailymotion.player.android.sdk.chromecast.CastWrapper;

import kotlin.jvm.internal.Intrinsics;

public abstract class CastWrapperFactory {
    public static CastWrapper create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return Dailymotion.INSTANCE.isCastSdkAvailable()
                ? new CastWrapper(DependencyManager.INSTANCE.createCastManager(context), new CastListenerStub())
                : new CastWrapper(null, null);
    }
}
