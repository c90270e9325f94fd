package com.dailymotion.player.android.sdk.chromecast;

import ac.p_2;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.Logger;
import com.dailymotion.player.android.sdk.webview.ChromecastSetupCallback;

import ic.c0_2;

import rb.Continuation;

/**
 * Reports a failed media preparation. The listener still receives onPlayerSetupSuccess, so the
 * player itself counts as set up.
 */
public final class CastMediaFailureCoroutine extends tb.h_2 implements p_2 {
    public final String $reason;
    public final SetupCallback $target;

    public CastMediaFailureCoroutine(SetupCallback setupCallback, String str, Continuation continuation) {
        super(2, continuation);
        this.$target = setupCallback;
        this.$reason = str;
    }

    @Override // tb.a_2
    public final Continuation create(Object obj, Continuation continuation) {
        return new CastMediaFailureCoroutine(this.$target, this.$reason, continuation);
    }

    @Override // ac.p_2
    public final Object invoke(Object obj, Object obj2) {
        return ((CastMediaFailureCoroutine) create((c0_2) obj, (Continuation) obj2)).invokeSuspend(nb.l_2.a);
    }

    @Override // tb.a_2
    public final Object invokeSuspend(Object obj) {
        sb.a_2 suspended = sb.a_2.COROUTINE_SUSPENDED;
        rb.f_2.i0(obj);
        SetupCallback setupCallback = this.$target;
        String str = this.$reason;
        // The target must be a ChromecastSetupCallback. Any other SetupCallback throws
        // ClassCastException.
        ChromecastSetupCallback chromecastSetupCallback = (ChromecastSetupCallback) setupCallback;
        chromecastSetupCallback.getClass();
        rb.f_2.m(str, "reason");
        Logger.d(chromecastSetupCallback.tag + " prepareCastMedia KO: " + str);
        Dailymotion.PlayerSetupListener playerSetupListener = chromecastSetupCallback.setupListener;
        // With no listener set, only the log line remains.
        if (playerSetupListener != null) {
            playerSetupListener.onPlayerSetupSuccess(chromecastSetupCallback.playerView);
        }
        return nb.l_2.a;
    }
}
