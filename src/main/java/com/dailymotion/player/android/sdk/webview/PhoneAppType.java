package com.dailymotion.player.android.sdk.webview;

/** The app runs on a phone. */
public final class PhoneAppType extends AppType {
    /**
     * This is the single shared instance; the private constructor allows no other.
     */
    public static final PhoneAppType INSTANCE = new PhoneAppType();

    private PhoneAppType() {
        super("phone");
    }
}
