package com.dailymotion.player.android.sdk.webview.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Turns sensor angles into orientation requests while the player is fullscreen.
 */
public final class OrientationListener extends OrientationEventListener {

    public final FullscreenOrientationHelper orientationHelper;


    public OrientationListener(final FullscreenOrientationHelper orientationHelper, final Context applicationContext) {
        super(applicationContext);
        this.orientationHelper = orientationHelper;
    }

    @Override
    public final void onOrientationChanged(final int orientation) {
        final FullscreenOrientationHelper o = orientationHelper;
        // Map the sensor angle in degrees to the nearest screen orientation
        final FullscreenOrientation fullscreenOrientation = orientation == -1 ? FullscreenOrientation.UNSPECIFIED : orientation < 20 || orientation > 339 ? FullscreenOrientation.PORTRAIT : 160 < orientation && orientation < 200 ? FullscreenOrientation.REVERSE_PORTRAIT : 250 < orientation && orientation < 290 ? FullscreenOrientation.LANDSCAPE : 70 < orientation && orientation < 110 ? FullscreenOrientation.REVERSE_LANDSCAPE : FullscreenOrientation.UNSPECIFIED;

        // While waiting, readings are ignored until the device matches the requested target, so
        // the user's current hold does not undo the request.
        if (o.awaitingTarget) {
            if (fullscreenOrientation == o.targetOrientation) {
                o.awaitingTarget = false;
                o.currentOrientation = o.targetOrientation;
            }
        } else if (fullscreenOrientation != o.currentOrientation) {
            // The activity is held weakly and may be gone; then the reading is dropped.
            final Activity activity = (Activity) o.activityRef.get();
            if (activity != null) {
                switch (fullscreenOrientation) {
                    case PORTRAIT: {
                        o.currentOrientation = FullscreenOrientation.PORTRAIT;
                        // Constants are 1 portrait, 9 reverse portrait, 0 landscape, 8 reverse
                        // landscape.
                        activity.setRequestedOrientation(1);
                        return;
                    }
                    case REVERSE_PORTRAIT: {
                        o.currentOrientation = FullscreenOrientation.REVERSE_PORTRAIT;
                        activity.setRequestedOrientation(9);
                        return;
                    }
                    case LANDSCAPE: {
                        o.currentOrientation = FullscreenOrientation.LANDSCAPE;
                        activity.setRequestedOrientation(0);
                        return;
                    }
                    case REVERSE_LANDSCAPE: {
                        o.currentOrientation = FullscreenOrientation.REVERSE_LANDSCAPE;
                        activity.setRequestedOrientation(8);
                        return;
                    }
                    // UNSPECIFIED leaves both the state and the request unchanged.
                    default:
                        return;
                }
            }
        }
    }
}
