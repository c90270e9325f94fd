/*
 * Holds the orientation state that OrientationListener reads and updates while fullscreen is
 * shown: a weak reference to the activity, the orientation the player asked for, and the one last
 * applied. While awaitingTarget is set, the listener waits for the device to reach the target
 * before it follows the sensor.
 */
package com.dailymotion.player.android.sdk.webview.fullscreen;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class FullscreenOrientationHelper {

    public final WeakReference activityRef;
    public boolean awaitingTarget;
    public FullscreenOrientation currentOrientation;
    public final OrientationListener orientationListener;
    public FullscreenOrientation targetOrientation;


    public FullscreenOrientationHelper(final FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        final Context applicationContext = activity.getApplicationContext();
        orientationListener = new OrientationListener(this, applicationContext);
        activityRef = new WeakReference(activity);
        awaitingTarget = true;
        targetOrientation = FullscreenOrientation.LANDSCAPE;
        currentOrientation = FullscreenOrientation.LANDSCAPE;
    }

    public final void startListening() {
        orientationListener.enable();
    }

    /**
     * Also clears awaitingTarget, so after listening restarts the listener follows the sensor at
     * once.
     */
    public final void stopListening() {
        orientationListener.disable();
        awaitingTarget = false;
    }
}
