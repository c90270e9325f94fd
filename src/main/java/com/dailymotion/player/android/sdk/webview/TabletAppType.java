package com.dailymotion.player.android.sdk.webview;

/** The app runs on a tablet. */
public final class TabletAppType extends AppType {
    /**
     * This is the single shared instance; the private constructor allows no other.
     */
    public static final TabletAppType INSTANCE = new TabletAppType();

    private TabletAppType() {
        super("tablet");
    }
}
