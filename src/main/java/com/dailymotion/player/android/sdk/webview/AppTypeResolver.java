/*
 * Picks the phone or tablet app type from a boolean resource flag read through the given context's
 * resources.
 */
package com.dailymotion.player.android.sdk.webview;

import android.content.Context;

import com.dailymotion.player.android.sdk.R;

public abstract class AppTypeResolver {
    public static final AppType getAppType(Context context) {
        return !context.getResources().getBoolean(R.bool.dm_sdk_player_android_sdk_is_tablet_device)
                ? PhoneAppType.INSTANCE
                : TabletAppType.INSTANCE;
    }
}
