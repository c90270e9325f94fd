/*
 * Starts cast setup for a player. If a cast session is already running, it tells the web player
 * that casting started and applies the play-on-start routine. In either case it then installs a
 * PlayerStateObserver as the web controller's state receiver and asks the web player for its
 * state. The reply carries the flow on to the metadata fetch.
 */
package com.dailymotion.player.android.sdk.chromecast;

import kotlin.jvm.functions.Function2;

import com.dailymotion.player.android.sdk.LogBuilder;
import com.dailymotion.player.android.sdk.webview.PlayerWebController;
import com.dailymotion.player.android.sdk.webview.bridge.ChromecastStartedCommand;
import com.dailymotion.player.android.sdk.webview.bridge.PlayerStateCommand;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

public final class SetupCastCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final SetupCallback setupCallback;
    public final CastWrapper castWrapper;
    public final String logTag;
    public final PlayerWebController webController;

    public SetupCastCoroutine(SetupCallback setupCallback, CastWrapper castWrapper, PlayerWebController playerWebController, String logTag, Continuation continuation) {
        super(2, continuation);
        this.castWrapper = castWrapper;
        this.webController = playerWebController;
        this.logTag = logTag;
        this.setupCallback = setupCallback;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets a fresh instance with the same callback, wrapper, controller and tag.
        return new SetupCastCoroutine(this.setupCallback, this.castWrapper, this.webController, this.logTag, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The started command goes out before playOnStart, so the web player knows it is casting
        // before it is asked to play.
        if (this.castWrapper.isCastSessionActive()) {
            this.webController.playerCommandBridge.sendCommand(new ChromecastStartedCommand());
            CastWrapper.playOnStart(this.castWrapper, this.webController);
        }
        LogBuilder.appendAndLog(new StringBuilder("==> "), this.logTag, " Retrieving player state ... ");
        PlayerStateObserver playerStateObserver = new PlayerStateObserver(this.logTag, this.castWrapper, this.setupCallback, webController);
        // Registered before the state command is sent, so the reply finds the observer in place;
        // this replaces any earlier receiver.
        webController.playerStateReceiver = playerStateObserver;
        this.webController.playerCommandBridge.sendCommand(new PlayerStateCommand());
        return kotlin.Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((SetupCastCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
