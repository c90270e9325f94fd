/*
 * A Chromecast SetupCallback that carries a player setup listener, the player view and a tag. All
 * three are set once by the constructor and exposed as public final fields, and the class declares
 * no methods.
 */
package com.dailymotion.player.android.sdk.webview;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.chromecast.SetupCallback;

public final class ChromecastSetupCallback implements SetupCallback {
    public final String tag;
    public final Dailymotion.PlayerSetupListener setupListener;
    public final PlayerView playerView;

    public ChromecastSetupCallback(Dailymotion.PlayerSetupListener listener, PlayerView playerView, String tag) {
        this.tag = tag;
        this.setupListener = listener;
        this.playerView = playerView;
    }

}
