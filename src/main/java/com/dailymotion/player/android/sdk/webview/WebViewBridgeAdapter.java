/*
 * BridgeCallback that only stores its PlayerWebController owner; it declares no methods of its
 * own.
 */
package com.dailymotion.player.android.sdk.webview;

import com.dailymotion.player.android.sdk.webview.bridge.BridgeCallback;

public final class WebViewBridgeAdapter implements BridgeCallback {
    public final PlayerWebController owner;

    public WebViewBridgeAdapter(PlayerWebController owner) {
        this.owner = owner;
    }
}
