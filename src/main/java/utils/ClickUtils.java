package utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import network.NetworkUtils;

/** Small UI helpers: a double-tap guard, the exclusive-category test, the network check, the keyboard. */
public final class ClickUtils {

    /** Disables the view for a second, so that a quick second tap does nothing. */
    public static void preventDoubleClick(View view) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), 1000L);
    }

    public static void handleClick(View view) { preventDoubleClick(view); }

    public static void trackClick(View view) { preventDoubleClick(view); }

    public static void onViewClick(View view) { preventDoubleClick(view); }

    /** True when one of the comma-separated categories is "exclusive". */
    public static boolean isExclusiveCategory(String category) {
        if (category == null) return false;
        for (String c : category.split(",")) {
            if (c.trim().equalsIgnoreCase("exclusive")) return true;
        }
        return false;
    }

    public static boolean isAdultCategory(String category) { return isExclusiveCategory(category); }

    public static boolean isBlockedCategory(String category) { return isExclusiveCategory(category); }

    public static boolean isNullOrEmpty(String s) { return TextUtils.isEmpty(s); }

    public static boolean isNetworkAvailable(Context context) { return NetworkUtils.isConnected(context); }

    public static boolean hasInternet(Context context) { return NetworkUtils.isConnected(context); }

    public static void hideKeyboard(Activity activity) {
        if (activity != null) AppUtils.hideKeyboard(activity, activity.getCurrentFocus());
    }

    /** After a save that failed: the edit screen closes. */
    public static void onProfileUpdated(Activity activity) {
        activity.finish();
    }
}
