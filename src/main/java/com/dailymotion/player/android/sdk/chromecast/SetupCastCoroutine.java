package com.dailymotion.player.android.sdk.chromecast;

import kotlin.jvm.functions.Function2;

import com.dailymotion.player.android.sdk.LogBuilder;
import com.dailymotion.player.android.sdk.webview.PlayerWebController;
import com.dailymotion.player.android.sdk.webview.bridge.ChromecastStartedCommand;
import com.dailymotion.player.android.sdk.webview.bridge.CommandDispatcher;
import com.dailymotion.player.android.sdk.webview.bridge.PlayerStateCommand;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

/**
 * First step of cast setup: resync with an active session if there is one, then request the player
 * state that drives media preparation.
 */
public final class SetupCastCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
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
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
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
        playerWebController2.playerStateReceiver = playerStateObserver;
        CommandDispatcher commandDispatcher2 = playerWebController2.playerCommandBridge;
        commandDispatcher2.getClass();
        commandDispatcher2.sendCommand(new PlayerStateCommand());
        return kotlin.Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetupCastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
