/*
 * A FrameLayout with a black background that keeps references to the player's web view, ad
 * container and cast controls views, each readable and replaceable through a getter and setter
 * pair.
 */
package com.dailymotion.player.android.sdk;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.dailymotion.player.android.sdk.ads.ima.AdContainerView;
import com.dailymotion.player.android.sdk.cast.controls.CastControlsView;
import com.dailymotion.player.android.sdk.webview.PlayerWebView;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerContainerLayout extends FrameLayout {
    public AdContainerView adContainerView;
    public CastControlsView castControlsView;
    public PlayerWebView playerWebView;

    public PlayerContainerLayout(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        // Gaps around the web view render black.
        setBackgroundColor(Color.BLACK);
    }

    public final AdContainerView getAdContainerView() {
        return this.adContainerView;
    }

    public final CastControlsView getCastControlsView() {
        return this.castControlsView;
    }

    public final PlayerWebView getPlayerWebView() {
        return this.playerWebView;
    }

    /**
     * Each setter only stores the reference; nothing in this class adds the view as a child. Each
     * getter returns null until its setter has run.
     */
    public final void setAdContainerView(AdContainerView adContainerView) {
        this.adContainerView = adContainerView;
    }

    public final void setCastControlsView(CastControlsView castControlsView) {
        this.castControlsView = castControlsView;
    }

    public final void setPlayerWebView(PlayerWebView playerWebView) {
        this.playerWebView = playerWebView;
    }
}
