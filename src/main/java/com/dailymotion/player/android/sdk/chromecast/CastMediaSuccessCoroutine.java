/*
 * Coroutine body launched on the main dispatcher after PrepareCastMediaCoroutine has stored the
 * cast media, wired the cast controls and released the cast mutex. It logs success under the
 * callback's tag and reports setup success to the callback's listener with the callback's player
 * view.
 */
package com.dailymotion.player.android.sdk.chromecast;

import kotlin.jvm.functions.Function2;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.LogBuilder;
import com.dailymotion.player.android.sdk.webview.ChromecastSetupCallback;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

public final class CastMediaSuccessCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final SetupCallback setupCallback;

    public CastMediaSuccessCoroutine(SetupCallback setupCallback, Continuation continuation) {
        super(2, continuation);
        this.setupCallback = setupCallback;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        // Builds the runnable copy used by invoke; only the setup callback is carried over.
        return new CastMediaSuccessCoroutine(this.setupCallback, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Creates a new instance and runs it at once with Unit as the resume value.
        return ((CastMediaSuccessCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Only ChromecastSetupCallback callbacks are supported here. Other implementations fail the
        // cast.
        ChromecastSetupCallback chromecastSetupCallback = (ChromecastSetupCallback) setupCallback;
        LogBuilder.appendAndLog(new StringBuilder(), chromecastSetupCallback.tag, " prepareCastMedia SUCCESS");
        Dailymotion.PlayerSetupListener playerSetupListener = chromecastSetupCallback.setupListener;
        // With no listener, nothing is reported beyond the log line.
        if (playerSetupListener != null) {
            playerSetupListener.onPlayerSetupSuccess(chromecastSetupCallback.playerView);
        }
        return kotlin.Unit.INSTANCE;
    }
}
