/*
 * Resume state for a suspended PlayerWebView.loadPlayer call, keeping the web view, player URL,
 * result and label between suspensions.
 */
package com.dailymotion.player.android.sdk.webview;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadPlayerContinuation extends ContinuationImpl {
    public PlayerWebView webView;
    public String playerUrl;
    public Object result;
    public int label;
    public final PlayerWebView owner;

    public LoadPlayerContinuation(PlayerWebView owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        // Reenters loadPlayer with null arguments, passing itself, which carries the saved state.
        return owner.loadPlayer(null, null, null, null, null, null, null, this);
    }
}
