package com.dailymotion.player.android.sdk.webview.fullscreen;

import android.app.Activity;
import android.app.Dialog;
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
import com.dailymotion.player.android.sdk.webview.bridge.CommandDispatcher;
import com.dailymotion.player.android.sdk.webview.bridge.FullscreenChangedCommand;
import com.dailymotion.player.android.sdk.webview.PlayerWebController;
import com.dailymotion.player.android.sdk.webview.PlayerWebView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the shared player container in a frameless full-window dialog and moves it back to its
 * PlayerView on exit, restoring the activity orientation.
 */
@RetainAtRuntime
public final class FullscreenPlayerWebViewDialogFragment extends DialogFragment {

    /**
     * Saved in onCreate so exit can put the activity back as it was.
     */
    private int orientationBeforeFullscreen;
    private PlayerContainerLayout containerView;
    private FrameLayout rootContainer;
    private FullscreenOrientationHelper orientationHelper;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, 0);

        final FragmentActivity activity = getActivity();
        if (activity != null) {
            // Read before any fullscreen orientation is requested, or exit would restore the
            // fullscreen value.
            orientationBeforeFullscreen = activity.getRequestedOrientation();
            orientationHelper = new FullscreenOrientationHelper(activity);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Also run in onStart, since the dialog may not exist yet at this point.
        setupActivityForFullscreen();

        final View view = inflater.inflate(R.layout.dm_sdk_fragment_dialog_fullscreen_player_webview, container, false);
        // Must be set before addContainerView, which only attaches the container when this is
        // non-null.
        rootContainer = view.findViewById(R.id.rootContainer);

        // Registered first so the lookup just below finds this fragment.
        FullscreenState.fragment = this;

        final PlayerView playerView = FullscreenState.playerView;
        final PlayerContainerLayout containerView = playerView != null ? playerView.getContainerView$sdk_release() : null;
        final FullscreenPlayerWebViewDialogFragment fullscreenFragment = FullscreenState.fragment;

        // A view can have only one parent, so the container is detached from the inline layout
        // before it is added here.
        if (containerView != null && fullscreenFragment != null) {
            final ViewParent parent = containerView.getParent();
            final ViewGroup newParent = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (newParent != null) {
                newParent.removeView(containerView);
            }
            fullscreenFragment.addContainerView$sdk_release(containerView);
        }
        // Reads the field just set by addContainerView, so the ad view is resized for the full
        // window.
        final AdContainerView adContainerView = this.containerView != null ? this.containerView.getAdContainerView() : null;
        if (adContainerView != null) {
            adContainerView.resizeVideoView();
            adContainerView.showExitFullscreenButton();
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        setupActivityForFullscreen();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Skipped on restore so the fullscreen flag is not toggled twice and the orientation is
        // not requested again.
        if (savedInstanceState == null) {
            final PlayerContainerLayout containerView = this.containerView;
            final PlayerWebView playerWebView = containerView != null ? containerView.getPlayerWebView() : null;
            if (playerWebView != null) {
                final PlayerWebController controller = playerWebView.controller;
                // The flag is toggled, not set, so each enter must be paired with exactly one
                // exit.
                controller.setFullscreen(!controller.isFullscreen());
                final CommandDispatcher commandDispatcher = controller.playerCommandBridge;
                commandDispatcher.sendCommand(new FullscreenChangedCommand());
            }

            fadeInContainerView();

            final Orientation willEnterOrientation = FullscreenState.orientation;

            // Without a requested orientation the player goes to landscape (0)
            int activityOrientation = 0;
            // Maps to activity orientation constants: 1 portrait, 9 reverse portrait, 8 reverse
            // landscape, 0 landscape.
            if (willEnterOrientation != null) {
                if (willEnterOrientation instanceof Orientation.Portrait) {
                    activityOrientation = 1;
                } else if (willEnterOrientation instanceof Orientation.ReversePortrait) {
                    activityOrientation = 9;
                } else if (!(willEnterOrientation instanceof Orientation.Landscape)) {
                    if (!(willEnterOrientation instanceof Orientation.ReverseLandscape)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    activityOrientation = 8;
                }
            }
            // The helper state is derived from the same constant, so the requested and expected
            // orientations always match.
            final FullscreenOrientation fullscreenOrientation = activityOrientation == 1 ? FullscreenOrientation.PORTRAIT
                    : activityOrientation == 8 ? FullscreenOrientation.REVERSE_LANDSCAPE
                    : activityOrientation == 9 ? FullscreenOrientation.REVERSE_PORTRAIT
                    : FullscreenOrientation.LANDSCAPE;

            final Activity activity = getActivity();
            if (activity != null) {
                activity.setRequestedOrientation(activityOrientation);
            }

            final FullscreenOrientationHelper orientationHelper2 = orientationHelper;
            if (orientationHelper2 != null) {
                Intrinsics.checkNotNullParameter(fullscreenOrientation, "currentOrientation");
                // The helper waits until the sensor reaches this orientation before following
                // device rotation.
                orientationHelper2.targetOrientation = fullscreenOrientation;
                orientationHelper2.currentOrientation = fullscreenOrientation;
                orientationHelper2.awaitingTarget = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final FullscreenOrientationHelper orientationHelper2 = orientationHelper;
        if (orientationHelper2 != null) {
            // Sensor listening runs only while resumed.
            orientationHelper2.startListening$sdk_release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        final FullscreenOrientationHelper orientationHelper2 = orientationHelper;
        if (orientationHelper2 != null) {
            orientationHelper2.stopListening$sdk_release();
        }
    }

    public final void addContainerView$sdk_release(final PlayerContainerLayout containerView) {
        Intrinsics.checkNotNullParameter(containerView, "containerView");
        this.containerView = containerView;

        final ViewGroup rootContainer = this.rootContainer;
        if (rootContainer != null) {
            // -1 is MATCH_PARENT in both dimensions, filling the dialog.
            final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
            rootContainer.addView(containerView, layoutParams);
            // Kept above any other child of the root container.
            rootContainer.bringChildToFront(containerView);
        }
    }

    public final void exitFullscreenDialogFragment$sdk_release() {
        // Runs before dismiss so the activity still exists for restoring the orientation.
        removeActivityFullscreenSetup();
        dismiss();

        final PlayerView playerView = FullscreenState.playerView;
        final PlayerContainerLayout containerView = playerView != null ? playerView.getContainerView$sdk_release() : null;
        final PlayerView activePlayerView = FullscreenState.playerView;

        // The container is moved back only when a player view is registered.
        if (containerView != null && activePlayerView != null) {
            final AdContainerView adContainerView = containerView.getAdContainerView();
            if (adContainerView != null) {
                adContainerView.showEnterFullscreenButton();
            }
            final ViewParent parent = containerView.getParent();
            final ViewGroup newParent = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (newParent != null) {
                newParent.removeView(containerView);
            }
            activePlayerView.registerContainerView$sdk_release(containerView);
        }

        // Cleared so later lookups do not reach a dismissed fragment.
        FullscreenState.fragment = null;
        FullscreenState.playerView = null;

        // Uses this fragment's own reference, which stays set after the shared state is cleared.
        final PlayerContainerLayout containerView2 = this.containerView;
        final PlayerWebView playerWebView = containerView2 != null ? containerView2.getPlayerWebView() : null;
        if (playerWebView != null) {
            final PlayerWebController controller = playerWebView.controller;
            controller.setFullscreen(!controller.isFullscreen());
            final CommandDispatcher commandDispatcher = controller.playerCommandBridge;
            commandDispatcher.sendCommand(new FullscreenChangedCommand());
        }
    }

    private final void removeActivityFullscreenSetup() {
        final FullscreenOrientationHelper orientationHelper2 = orientationHelper;
        if (orientationHelper2 != null) {
            orientationHelper2.stopListening$sdk_release();
        }
        final Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(orientationBeforeFullscreen);
        }
    }

    private final void setupActivityForFullscreen() {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // -1 stretches the dialog window to the full screen in both dimensions.
                window.setLayout(-1, -1);
            }
            // The back key (4) leaves fullscreen instead of closing the dialog
            dialog.setOnKeyListener((di, i, event) -> {
                Intrinsics.checkNotNullParameter(this, "this$0");
                // Returning false lets every other key pass through as usual.
                if (i != 4) {
                    return false;
                }
                // Only the key-up leaves, so one press exits once; the key-down is consumed.
                if (event.getAction() != KeyEvent.ACTION_UP) {
                    return true;
                }

                exitFullscreenDialogFragment$sdk_release();
                return true;
            });
        }
    }

    private final void fadeInContainerView() {
        final View containerView = this.containerView;
        if (containerView != null) {
            // Starts transparent and fades to opaque over 300 ms.
            containerView.setAlpha(0.0f);
            containerView.animate().alpha(1.0f).setDuration(300L).start();
        }
    }
}
