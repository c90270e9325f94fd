package utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.eldetor.reelsshows.AppClass;
import com.eldetor.reelsshows.model.UserDataModel;

/**
 * The session kept in the preferences "p_NAME": a signed-in user's id and token, or, for a guest, the
 * device id and the guest token "d_TOKEN" that AppClass stores on start.
 */
public final class AppUtils {

    public static boolean isPremium;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("p_NAME", Context.MODE_PRIVATE);
    }

    public static boolean isLoggedIn(Context context) {
        // Signed in means a stored user id that is not empty. The stored token is not checked.
        return !getUserId(context).isEmpty();
    }

    public static boolean isUserLoggedIn(Context context) { return isLoggedIn(context); }

    public static boolean hasLoginToken(Context context) { return isLoggedIn(context); }

    public static boolean isTempUser(Context context) { return !isLoggedIn(context); }

    public static String getUserId(Context context) {
        return prefs(context).getString("u_ID", "");
    }

    public static String getUserToken(Context context) {
        return prefs(context).getString("u_TOKEN", "");
    }

    public static String getLoginToken(Context context) { return getUserToken(context); }

    public static String getToken(Context context) { return getUserToken(context); }

    public static String getLoginId(Context context) { return getUserToken(context); }

    public static String getGuestToken(Context context) {
        return prefs(context).getString("d_TOKEN", "");
    }

    public static String getDefaultToken(Context context) { return getGuestToken(context); }

    public static String getDeviceId(Context context) {
        // The id comes from the system settings, not from "p_NAME", so clearing the user data
        // never changes it.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getGuestId(Context context) { return getDeviceId(context); }

    public static String getGuestUserId(Context context) { return getDeviceId(context); }

    public static String getTempUserId(Context context) { return getDeviceId(context); }

    public static String getFallbackId(Context context) { return getDeviceId(context); }

    /** The signed-in user's id, else the guest's. */
    public static String getCurrentUserId(Context context) {
        return isLoggedIn(context) ? getUserId(context) : getGuestId(context);
    }

    /** Whether a push id has been stored. */
    public static boolean isPushIdAvailable(Context context) {
        // The empty default stands for "no push id stored".
        return !getPushId(context).isEmpty();
    }

    public static String getPushId(Context context) {
        return prefs(context).getString("f_ID", "");
    }

    public static boolean shouldRefresh(Context context) {
        // The context is not used here. The answer is the app-wide flag as it is right now.
        return AppClass.isreelreload;
    }

    /** Stores the user's profile; a model with an id signs that user in (the id is the server's token). */
    public static void saveUserData(Context context, UserDataModel user) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // A model without an id leaves the stored sign-in as it is. A model with an id stores it
        // as the token too, so getUserToken returns that id.
        if (user.getId() != null) {
            editor.putString("u_ID", user.getId()).putString("u_TOKEN", user.getId());
            AppClass.currentUser = user.getId();
        }
        // A null field removes its key, because putString with null acts as remove. apply()
        // changes the in-memory values at once and writes them to disk later.
        editor.putString("u_FNAME", user.getFirstName()).putString("u_LNAME", user.getLastName())
                .putString("u_EMAIL", user.getEmail()).putString("u_GENDER", user.getGender())
                .putString("u_PROFILE", user.getUserProfile()).apply();
    }

    /** Signs the user out on this device: drops the stored id, token and profile (the guest session stays). */
    public static void clearUserData(Context context) {
        // "d_TOKEN" and "f_ID" are kept, so the guest token and the push id outlive a sign-out.
        prefs(context).edit().remove("u_ID").remove("u_TOKEN").remove("u_FNAME").remove("u_LNAME")
                .remove("u_EMAIL").remove("u_GENDER").remove("u_PROFILE").apply();
        AppClass.currentUser = null;
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Nothing happens when no view is given, for example when the activity has no focused
        // view.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
