package com.dailymotion.player.android.sdk.webview.bridge;

/**
 * Type of the JavascriptBridge listener field; it declares no methods.
 */
public interface BridgeCallback {
}
