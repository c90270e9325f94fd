/*
 * Sets up process-wide state when the app process starts: it installs MultiDex, initializes
 * Firebase, writes a token string to private preferences, and publishes the application context,
 * instance, signed-in user id and three empty lists through static fields that other classes read.
 * A nested lifecycle listener keeps the two static activity fields on the latest created or
 * resumed activity. These statics are filled only in onCreate, so any code that reads them before
 * then sees null.
 */
package com.eldetor.reelsshows;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.multidex.MultiDex;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;

import utils.AppUtils;

public class AppClass extends Application {

    /**
     * The three lists are raw ArrayLists that are replaced by new empty ones on each process
     * start, so their contents never outlive the process.
     */
    public static ArrayList itemList;
    public static ArrayList favoriteList;
    public static FragmentActivity homeActivity;
    public static Context appContext;
    public static ArrayList selectedList;
    public static AppClass instance;
    public static Activity activity;
    public static Activity currentActivity;
    public static boolean isreelreload;
    /** The signed-in user's id; null for a guest (set on start and by AppUtils on sign-in and sign-out). */
    public static String currentUser;

    public final void initBaseContext(Context base) {
        // The framework base context must be attached before MultiDex.install can use this
        // application.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Delegates so that MultiDex is installed during attachment, before onCreate runs.
        initBaseContext(base);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        FirebaseApp.initializeApp(this);
        SharedPreferences sharedPreferences = getSharedPreferences("p_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Overwrites the "d_TOKEN" entry under "p_NAME" on every start, so any earlier value is
        // lost.
        editor.putString("d_TOKEN", "REPLACE_WITH_TOKEN");
        editor.apply();
        appContext = getApplicationContext();
        instance = this;
        currentUser = AppUtils.isLoggedIn(this) ? AppUtils.getUserId(this) : null;
        // Without this registration, activity and currentActivity would stay null.
        registerActivityLifecycleCallbacks(new ActivityTracker());
        itemList = new ArrayList<>();
        favoriteList = new ArrayList<>();
        selectedList = new ArrayList<>();
        getCodeCacheDir().setReadOnly();
    }

    /** Keeps {@link #activity} and {@link #currentActivity} on the activity in front. */
    private static final class ActivityTracker implements ActivityLifecycleCallbacks {
        /**
         * Both fields are set on creation as well as on resume, and nothing clears them when an
         * activity is destroyed, so they can hold an activity that has already finished.
         */
        @Override public void onActivityCreated(Activity a, Bundle b) { activity = a; currentActivity = a; }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityResumed(Activity a) { activity = a; currentActivity = a; }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        @Override public void onActivityDestroyed(Activity a) { }
    }
}
