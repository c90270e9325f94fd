package com.dailymotion.player.android.sdk.webview.bridge;

import com.dailymotion.player.android.sdk.webview.WebViewBridgeAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Hands an event that the page sent through the bridge to the controller, on the main thread.
 */
public final class TriggerEventTask implements Function0<Unit> {
    public final String payload;
    public final JavascriptBridge bridge;

    public TriggerEventTask(String payload, JavascriptBridge bridge) {
        this.payload = payload;
        this.bridge = bridge;
    }

    @Override
    public Unit invoke() {
        // The listener is read when the task runs, not when it was made.
        BridgeCallback listener = bridge.listener;
        // Any other listener type, or none, drops the payload silently.
        if (listener instanceof WebViewBridgeAdapter) {
            ((WebViewBridgeAdapter) listener).owner.handleEventPayload(payload);
        }
        return Unit.INSTANCE;
    }
}
