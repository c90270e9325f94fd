package com.dailymotion.player.android.sdk.chromecast;

import ac.p_2;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.LogBuilder;
import com.dailymotion.player.android.sdk.webview.ChromecastSetupCallback;

import ic.c0_2;

import rb.Continuation;

/**
 * Reports that cast media preparation finished by forwarding onPlayerSetupSuccess to the setup
 * listener.
 */
public final class CastMediaSuccessCoroutine extends tb.h_2 implements p_2 {
    public final SetupCallback $target;

    public CastMediaSuccessCoroutine(SetupCallback setupCallback, Continuation continuation) {
        super(2, continuation);
        this.$target = setupCallback;
    }

    @Override // tb.a_2
    public final Continuation create(Object obj, Continuation continuation) {
        return new CastMediaSuccessCoroutine(this.$target, continuation);
    }

    @Override // ac.p_2
    public final Object invoke(Object obj, Object obj2) {
        return ((CastMediaSuccessCoroutine) create((c0_2) obj, (Continuation) obj2)).invokeSuspend(nb.l_2.a);
    }

    @Override // tb.a_2
    public final Object invokeSuspend(Object obj) {
        sb.a_2 suspended = sb.a_2.COROUTINE_SUSPENDED;
        rb.f_2.i0(obj);
        SetupCallback setupCallback = this.$target;
        // Only ChromecastSetupCallback targets are supported here. Other implementations fail the
        // cast.
        ChromecastSetupCallback chromecastSetupCallback = (ChromecastSetupCallback) setupCallback;
        chromecastSetupCallback.getClass();
        LogBuilder.appendAndLog(new StringBuilder(), chromecastSetupCallback.tag, " prepareCastMedia SUCCESS");
        Dailymotion.PlayerSetupListener playerSetupListener = chromecastSetupCallback.setupListener;
        // A null listener means the outcome is only logged.
        if (playerSetupListener != null) {
            playerSetupListener.onPlayerSetupSuccess(chromecastSetupCallback.playerView);
        }
        return nb.l_2.a;
    }
}
