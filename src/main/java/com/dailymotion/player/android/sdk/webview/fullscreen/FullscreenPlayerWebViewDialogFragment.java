/*
 * Shows the player full screen in a frameless dialog. When its view is created, it moves the
 * player's container view out of its current parent into its own root layout, flips the web
 * controller's fullscreen flag and notifies the page, then forces the activity orientation and
 * primes the orientation helper. The player view and this fragment are exchanged through static
 * fields of FullscreenState, so FullscreenState.playerView must be set before the view is created.
 * Exiting, by back key-up or a direct call, restores the earlier orientation, dismisses the
 * dialog, hands the container back to the player view and clears that shared state.
 */
package com.dailymotion.player.android.sdk.webview.fullscreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.NoWhenBranchMatchedException;

import com.dailymotion.player.android.sdk.Orientation;
import com.dailymotion.player.android.sdk.PlayerContainerLayout;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.R;
import com.dailymotion.player.android.sdk.ads.ima.AdContainerView;
import com.dailymotion.player.android.sdk.utils.RetainAtRuntime;
import com.dailymotion.player.android.sdk.webview.bridge.FullscreenChangedCommand;
import com.dailymotion.player.android.sdk.webview.PlayerWebController;
import com.dailymotion.player.android.sdk.webview.PlayerWebView;

import kotlin.jvm.internal.Intrinsics;

@RetainAtRuntime
public final class FullscreenPlayerWebViewDialogFragment extends DialogFragment {

    /**
     * The activity's requested orientation before fullscreen, read in onCreate and put back by
     * removeActivityFullscreenSetup on exit.
     */
    private int orientationBeforeFullscreen;
    /**
     * The player's container while it is shown here; set by addContainerView and still read after
     * exit to flip the controller's fullscreen flag.
     */
    private PlayerContainerLayout containerView;
    private FrameLayout rootContainer;
    /**
     * Null when the fragment had no activity in onCreate; every use checks for that.
     */
    private FullscreenOrientationHelper orientationHelper;


    /**
     * The frameless style is set here, before the dialog is built, so that it applies. The current
     * requested orientation is saved before anything changes it.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, 0);

        final FragmentActivity activity = getActivity();
        if (activity != null) {
            orientationBeforeFullscreen = activity.getRequestedOrientation();
            orientationHelper = new FullscreenOrientationHelper(activity);
        }
    }

    /**
     * Registers this fragment in FullscreenState, then takes the container from
     * FullscreenState.playerView, detaches it from its old parent (a view can have only one
     * parent) and adds it to rootContainer. If no player view is registered, the dialog shows only
     * the inflated layout.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        setupDialogForFullscreen();

        final View view = inflater.inflate(R.layout.dm_sdk_fragment_dialog_fullscreen_player_webview, container, false);
        rootContainer = view.findViewById(R.id.rootContainer);

        FullscreenState.fragment = this;

        final PlayerView playerView = FullscreenState.playerView;
        final PlayerContainerLayout containerView = playerView != null ? playerView.getContainerView$sdk_release() : null;
        final FullscreenPlayerWebViewDialogFragment fullscreenFragment = FullscreenState.fragment;

        if (containerView != null && fullscreenFragment != null) {
            final ViewParent parent = containerView.getParent();
            final ViewGroup oldParent = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (oldParent != null) {
                oldParent.removeView(containerView);
            }
            fullscreenFragment.addContainerView(containerView);
        }
        // Reads the field, not the local variable, so this is null unless addContainerView ran
        // just above.
        final AdContainerView adContainerView = this.containerView != null ? this.containerView.getAdContainerView() : null;
        if (adContainerView != null) {
            adContainerView.resizeVideoView();
            adContainerView.showExitFullscreenButton();
        }

        return view;
    }

    /**
     * Reapplies the full-screen window size and back-key handling each time the fragment starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        setupDialogForFullscreen();
    }

    /**
     * The entry steps run only on a fresh creation, not on a restore from saved state, so the
     * controller's fullscreen flag is flipped once per entry.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        if (savedInstanceState == null) {
            final PlayerContainerLayout containerView = this.containerView;
            final PlayerWebView playerWebView = containerView != null ? containerView.getPlayerWebView() : null;
            if (playerWebView != null) {
                final PlayerWebController controller = playerWebView.controller;
                // Flips the flag rather than setting it to true, then tells the page through the
                // command bridge; exitFullscreenDialogFragment flips it back the same way.
                controller.setFullscreen(!controller.isFullscreen());
                controller.playerCommandBridge.sendCommand(new FullscreenChangedCommand());
            }

            fadeInContainerView();

            final Orientation willEnterOrientation = FullscreenState.orientation;

            // Without a requested orientation the player goes to landscape
            int activityOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            // Maps the player orientation to an activity constant: for example, ReversePortrait
            // gives SCREEN_ORIENTATION_REVERSE_PORTRAIT, Landscape keeps the default, and an
            // unmatched subtype throws NoWhenBranchMatchedException.
            if (willEnterOrientation != null) {
                if (willEnterOrientation instanceof Orientation.Portrait) {
                    activityOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                } else if (willEnterOrientation instanceof Orientation.ReversePortrait) {
                    activityOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                } else if (!(willEnterOrientation instanceof Orientation.Landscape)) {
                    if (!(willEnterOrientation instanceof Orientation.ReverseLandscape)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    activityOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                }
            }
            // Translates the activity constant back to the helper's enum; any constant not matched
            // here, landscape included, becomes LANDSCAPE.
            final FullscreenOrientation fullscreenOrientation = activityOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? FullscreenOrientation.PORTRAIT
                    : activityOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE ? FullscreenOrientation.REVERSE_LANDSCAPE
                    : activityOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT ? FullscreenOrientation.REVERSE_PORTRAIT
                    : FullscreenOrientation.LANDSCAPE;

            final Activity activity = getActivity();
            if (activity != null) {
                activity.setRequestedOrientation(activityOrientation);
            }

            // With awaitingTarget set, the listener ignores readings until the device is
            // physically held in the forced orientation, so holding the phone upright does not at
            // once undo a forced landscape.
            if (orientationHelper != null) {
                orientationHelper.targetOrientation = fullscreenOrientation;
                orientationHelper.currentOrientation = fullscreenOrientation;
                orientationHelper.awaitingTarget = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (orientationHelper != null) {
            orientationHelper.startListening();
        }
    }

    /**
     * stopListening also clears awaitingTarget, so after a pause and resume the listener follows
     * the sensor without waiting for the target.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (orientationHelper != null) {
            orientationHelper.stopListening();
        }
    }

    /**
     * Takes the container for this dialog; the caller must already have removed it from any
     * previous parent. If the layout is not inflated yet, the reference is kept but nothing is
     * added.
     */
    public final void addContainerView(final PlayerContainerLayout containerView) {
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.containerView = containerView;

        final ViewGroup rootContainer = this.rootContainer;
        if (rootContainer != null) {
            // Fills the dialog in both dimensions.
            final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rootContainer.addView(containerView, layoutParams);
            rootContainer.bringChildToFront(containerView);
        }
    }

    /**
     * Stops the sensor and restores the saved orientation, dismisses the dialog, and gives the
     * container back to the registered player view with its enter button shown. FullscreenState is
     * cleared only after that handover, which needs FullscreenState.playerView. The controller
     * flag is flipped through the containerView field, which still points to the moved container.
     */
    public final void exitFullscreenDialogFragment() {
        removeActivityFullscreenSetup();
        dismiss();

        final PlayerView playerView = FullscreenState.playerView;
        final PlayerContainerLayout containerView = playerView != null ? playerView.getContainerView$sdk_release() : null;
        final PlayerView activePlayerView = FullscreenState.playerView;

        if (containerView != null && activePlayerView != null) {
            final AdContainerView adContainerView = containerView.getAdContainerView();
            if (adContainerView != null) {
                adContainerView.showEnterFullscreenButton();
            }
            // Detaches the container from this dialog's root so it has no parent when handed to
            // the player view.
            final ViewParent parent = containerView.getParent();
            final ViewGroup oldParent = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (oldParent != null) {
                oldParent.removeView(containerView);
            }
            activePlayerView.registerContainerView$sdk_release(containerView);
        }

        FullscreenState.fragment = null;
        FullscreenState.playerView = null;

        final PlayerWebView playerWebView = this.containerView != null ? this.containerView.getPlayerWebView() : null;
        if (playerWebView != null) {
            final PlayerWebController controller = playerWebView.controller;
            controller.setFullscreen(!controller.isFullscreen());
            controller.playerCommandBridge.sendCommand(new FullscreenChangedCommand());
        }
    }

    /**
     * Stops listening before the saved orientation is put back, so the listener requests nothing
     * after the restore.
     */
    private final void removeActivityFullscreenSetup() {
        if (orientationHelper != null) {
            orientationHelper.stopListening();
        }
        final Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(orientationBeforeFullscreen);
        }
    }

    /**
     * Called from both onCreateView and onStart; it does nothing if the dialog does not exist yet.
     */
    private final void setupDialogForFullscreen() {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // Stretches the dialog window to the full screen in both dimensions.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            // The back key leaves fullscreen instead of closing the dialog
            dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
                // Other keys return false, so the dialog handles them as usual.
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                // Only the key-up leaves, so one press exits once; the key-down is consumed.
                if (event.getAction() != KeyEvent.ACTION_UP) {
                    return true;
                }

                exitFullscreenDialogFragment();
                return true;
            });
        }
    }

    /**
     * Starts fully transparent and animates to opaque over 300 ms; it does nothing if no container
     * was added.
     */
    private final void fadeInContainerView() {
        final View containerView = this.containerView;
        if (containerView != null) {
            containerView.setAlpha(0.0f);
            containerView.animate().alpha(1.0f).setDuration(300L).start();
        }
    }
}
