/*
 * Follows the device's physical orientation while fullscreen is shown and requests the matching
 * activity orientation, using the state kept in FullscreenOrientationHelper. It first waits for
 * the device to reach the target orientation set on entry. After that, it requests a new
 * orientation only when a reading falls inside one of the four orientation bands and differs from
 * the current one.
 */
package com.dailymotion.player.android.sdk.webview.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

public final class OrientationListener extends OrientationEventListener {

    /**
     * Shared with the fragment, which sets the target; this listener updates currentOrientation
     * and clears awaitingTarget.
     */
    public final FullscreenOrientationHelper orientationHelper;


    public OrientationListener(final FullscreenOrientationHelper orientationHelper, final Context applicationContext) {
        super(applicationContext);
        this.orientationHelper = orientationHelper;
    }

    /**
     * ORIENTATION_UNKNOWN is tested first because, being negative, it would otherwise fall into
     * the below-20 portrait band. The bands are 340–359 and 0–19 portrait, 161–199 reverse
     * portrait, 251–289 landscape and 71–109 reverse landscape. Angles between bands, such as 45
     * degrees, give UNSPECIFIED and leave the orientation unchanged.
     */
    @Override
    public final void onOrientationChanged(final int orientation) {
        // Map the sensor angle in degrees to the nearest screen orientation
        final FullscreenOrientation fullscreenOrientation = orientation == ORIENTATION_UNKNOWN ? FullscreenOrientation.UNSPECIFIED : orientation < 20 || orientation > 339 ? FullscreenOrientation.PORTRAIT : 160 < orientation && orientation < 200 ? FullscreenOrientation.REVERSE_PORTRAIT : 250 < orientation && orientation < 290 ? FullscreenOrientation.LANDSCAPE : 70 < orientation && orientation < 110 ? FullscreenOrientation.REVERSE_LANDSCAPE : FullscreenOrientation.UNSPECIFIED;

        // Until the device reaches the target, for example tilted into 251–289 for LANDSCAPE,
        // readings are ignored; the matching reading then becomes the current orientation.
        if (orientationHelper.awaitingTarget) {
            if (fullscreenOrientation == orientationHelper.targetOrientation) {
                orientationHelper.awaitingTarget = false;
                orientationHelper.currentOrientation = orientationHelper.targetOrientation;
            }
        } else if (fullscreenOrientation != orientationHelper.currentOrientation) {
            // The activity is held weakly; if it is gone, the reading is dropped.
            final Activity activity = (Activity) orientationHelper.activityRef.get();
            if (activity != null) {
                switch (fullscreenOrientation) {
                    case PORTRAIT: {
                        orientationHelper.currentOrientation = FullscreenOrientation.PORTRAIT;
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        return;
                    }
                    case REVERSE_PORTRAIT: {
                        orientationHelper.currentOrientation = FullscreenOrientation.REVERSE_PORTRAIT;
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                        return;
                    }
                    case LANDSCAPE: {
                        orientationHelper.currentOrientation = FullscreenOrientation.LANDSCAPE;
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        return;
                    }
                    case REVERSE_LANDSCAPE: {
                        orientationHelper.currentOrientation = FullscreenOrientation.REVERSE_LANDSCAPE;
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        return;
                    }
                    default:
                        return;
                }
            }
        }
    }
}
