package com.dailymotion.player.android.sdk.chromecast;

import ac.p_2;

import com.dailymotion.player.android.sdk.LogBuilder;
import com.dailymotion.player.android.sdk.webview.PlayerWebController;
import com.dailymotion.player.android.sdk.webview.bridge.ChromecastStartedCommand;
import com.dailymotion.player.android.sdk.webview.bridge.CommandDispatcher;
import com.dailymotion.player.android.sdk.webview.bridge.PlayerStateCommand;

import ic.c0_2;

import rb.Continuation;

/**
 * First step of cast setup: resync with an active session if there is one, then request the player
 * state that drives media preparation.
 */
public final class SetupCastCoroutine extends tb.h_2 implements p_2 {
    public final SetupCallback $callbackTarget;
    public final CastWrapper $castController;
    public final String $logTag;
    public final PlayerWebController $session;

    public SetupCastCoroutine(SetupCallback setupCallback, CastWrapper castWrapper, PlayerWebController playerWebController, String str, Continuation continuation) {
        super(2, continuation);
        this.$castController = castWrapper;
        this.$session = playerWebController;
        this.$logTag = str;
        this.$callbackTarget = setupCallback;
    }

    @Override // tb.a_2
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetupCastCoroutine(this.$callbackTarget, this.$castController, this.$session, this.$logTag, continuation);
    }

    @Override // tb.a_2
    public final Object invokeSuspend(Object obj) {
        sb.a_2 suspended = sb.a_2.COROUTINE_SUSPENDED;
        rb.f_2.i0(obj);
        // A session that is already running when setup starts is announced to the web player, and
        // the play-then-pause sequence is started.
        if (this.$castController.isCastSessionActive()) {
            PlayerWebController playerWebController = this.$session;
            playerWebController.getClass();
            CommandDispatcher commandDispatcher = playerWebController.playerCommandBridge;
            commandDispatcher.getClass();
            commandDispatcher.sendCommand(new ChromecastStartedCommand());
            CastWrapper.playOnStart(this.$castController, this.$session);
        }
        LogBuilder.appendAndLog(new StringBuilder("==> "), this.$logTag, " Retrieving player state ... ");
        PlayerWebController playerWebController2 = this.$session;
        PlayerStateObserver playerStateObserver = new PlayerStateObserver(this.$logTag, this.$castController, this.$callbackTarget, playerWebController2);
        playerWebController2.getClass();
        // The listener is installed before the state command is sent, so the reply cannot arrive
        // unobserved. Any earlier listener is replaced.
        playerWebController2.playerStateListener = playerStateObserver;
        CommandDispatcher commandDispatcher2 = playerWebController2.playerCommandBridge;
        commandDispatcher2.getClass();
        commandDispatcher2.sendCommand(new PlayerStateCommand());
        return nb.l_2.a;
    }

    @Override // ac.p_2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetupCastCoroutine) create((c0_2) obj, (Continuation) obj2)).invokeSuspend(nb.l_2.a);
    }
}
