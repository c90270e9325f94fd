/*
 * Resume state for a suspended PlayerWebController.createPlayer call. The fields keep the
 * controller, setup config, views, listeners and context across suspension.
 */
package com.dailymotion.player.android.sdk.webview;

import android.content.Context;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.listeners.AdListener;
import com.dailymotion.player.android.sdk.listeners.PlayerListener;
import com.dailymotion.player.android.sdk.listeners.VideoListener;
import com.dailymotion.player.android.sdk.utils.PlayerSetupConfig;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlayerSetupContinuation extends ContinuationImpl {
    public PlayerWebController controller;
    public PlayerSetupConfig setupConfig;
    public PlayerView playerView;
    public PlayerWebView webView;
    public Dailymotion.PlayerSetupListener setupListener;
    public PlayerListener playerListener;
    public VideoListener videoListener;
    public AdListener adListener;
    public Context context;
    /**
     * Value delivered by the finished suspension, stored before createPlayer is reentered.
     */
    public Object result;
    /**
     * Records where createPlayer left off; invokeSuspend sets its top bit on each resumption.
     */
    public int label;
    public final PlayerWebController owner;

    public PlayerSetupContinuation(PlayerWebController owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // Reenters createPlayer with null arguments and this object as the continuation, which
        // holds the saved inputs.
        return owner.createPlayer(null, null, null, null, null, null, null, this);
    }
}
