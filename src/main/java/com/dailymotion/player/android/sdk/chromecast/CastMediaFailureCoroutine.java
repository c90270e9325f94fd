/*
 * Coroutine body that CastWrapper.finishWithError launches on the main dispatcher when cast media
 * could not be prepared. It logs the reason under the callback's tag. It then still reports setup
 * success to the callback's listener with the callback's player view, so a cast preparation
 * failure does not fail player setup.
 */
package com.dailymotion.player.android.sdk.chromecast;

import kotlin.jvm.functions.Function2;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.Logger;
import com.dailymotion.player.android.sdk.webview.ChromecastSetupCallback;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

public final class CastMediaFailureCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final String reason;
    public final SetupCallback setupCallback;

    public CastMediaFailureCoroutine(SetupCallback setupCallback, String reason, Continuation continuation) {
        super(2, continuation);
        this.setupCallback = setupCallback;
        this.reason = reason;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets a fresh instance holding the same callback and reason; the scope value
        // is ignored.
        return new CastMediaFailureCoroutine(this.setupCallback, this.reason, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((CastMediaFailureCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure result.
        kotlin.ResultKt.throwOnFailure(result);
        // The setup callback must be a ChromecastSetupCallback. Any other SetupCallback throws
        // ClassCastException.
        ChromecastSetupCallback chromecastSetupCallback = (ChromecastSetupCallback) setupCallback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reason, "reason");
        Logger.logMessage(chromecastSetupCallback.tag + " prepareCastMedia KO: " + reason);
        Dailymotion.PlayerSetupListener playerSetupListener = chromecastSetupCallback.setupListener;
        // With a null listener the coroutine only logs.
        if (playerSetupListener != null) {
            playerSetupListener.onPlayerSetupSuccess(chromecastSetupCallback.playerView);
        }
        return kotlin.Unit.INSTANCE;
    }
}
