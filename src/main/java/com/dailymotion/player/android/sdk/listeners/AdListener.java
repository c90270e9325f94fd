/*
 * Declares the ad-event callbacks a host receives from a PlayerView, each passing the view plus
 * any event data. DefaultImpls gives every method a static body that only checks its object
 * arguments for null and then returns, so an implementation can delegate to it for a do-nothing
 * handler.
 */
package com.dailymotion.player.android.sdk.listeners;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.utils.RetainAtRuntime;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

import kotlin.jvm.internal.Intrinsics;

@RetainAtRuntime
public interface AdListener {
    void onAdClick(PlayerView playerView);

    void onAdCompanionsReady(PlayerView playerView);

    /**
     * Duration arrives as a long, while ad time in onAdTimeChange arrives as a double.
     */
    void onAdDurationChange(PlayerView playerView, long duration);

    void onAdEnd(PlayerView playerView, PlayerEvent.AdEnd adEnd);

    void onAdImpression(PlayerView playerView);

    void onAdLoaded(PlayerView playerView, PlayerEvent.AdLoaded adLoaded);

    void onAdPause(PlayerView playerView);

    void onAdPlay(PlayerView playerView);

    void onAdReadyToFetch(PlayerView playerView, PlayerEvent.AdReadyToFetch adReadyToFetch);

    /**
     * Type and position are plain strings; the default requires both to be non-null.
     */
    void onAdStart(PlayerView playerView, String type, String position);

    void onAdTimeChange(PlayerView playerView, double time);

    /**
     * Each static method takes the listener first and ignores it; a null object argument makes the
     * Intrinsics check throw before the method returns.
     */
    public final class DefaultImpls {
        public static void onAdClick(AdListener adListener, PlayerView playerView) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
        }

        public static void onAdCompanionsReady(AdListener adListener, PlayerView playerView) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
        }

        /**
         * The long duration is primitive, so only the view is checked.
         */
        public static void onAdDurationChange(AdListener adListener, PlayerView playerView, long duration) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
        }

        /**
         * Both the view and the AdEnd event must be non-null.
         */
        public static void onAdEnd(AdListener adListener, PlayerView playerView, PlayerEvent.AdEnd adEnd) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
            Intrinsics.checkNotNullParameter(adEnd, "adEnd");
        }

        public static void onAdImpression(AdListener adListener, PlayerView playerView) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
        }

        /**
         * The AdLoaded event is checked as well as the view.
         */
        public static void onAdLoaded(AdListener adListener, PlayerView playerView, PlayerEvent.AdLoaded adLoaded) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
            Intrinsics.checkNotNullParameter(adLoaded, "adLoaded");
        }

        public static void onAdPause(AdListener adListener, PlayerView playerView) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
        }

        public static void onAdPlay(AdListener adListener, PlayerView playerView) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
        }

        /**
         * Checks the view and the AdReadyToFetch event.
         */
        public static void onAdReadyToFetch(AdListener adListener, PlayerView playerView, PlayerEvent.AdReadyToFetch adReadyToFetch) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
            Intrinsics.checkNotNullParameter(adReadyToFetch, "adReadyToFetch");
        }

        public static void onAdStart(AdListener adListener, PlayerView playerView, String type, String position) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(position, "position");
        }

        /**
         * Time is a primitive double and is not checked.
         */
        public static void onAdTimeChange(AdListener adListener, PlayerView playerView, double time) {
            Intrinsics.checkNotNullParameter(playerView, "playerView");
        }
    }
}
