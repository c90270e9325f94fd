package com.eldetor.reelsshows;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.f0_2;

import java.util.ArrayList;

import sdk.SdkInitializer;
import setup.ContextSetup;

public class AppClass extends Application {

    public static ArrayList itemList;
    public static ArrayList favoriteList;
    public static f0_2 fragmentManager;
    public static Context appContext;
    public static ArrayList selectedList;

    public final void initBaseContext(Context base) {
        // The framework base context must be attached before ContextSetup.install can use this
        // application.
        super.attachBaseContext(base);
        ContextSetup.install(this);
    }

    @Override
    public final void attachBaseContext(Context base) {
        initBaseContext(base);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Installed again after the base context setup, before the SDK and preferences are used.
        ContextSetup.install(this);
        SdkInitializer.initialize(this);
        SharedPreferences sharedPreferences = getSharedPreferences("p_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("d_TOKEN", "REPLACE_WITH_TOKEN");
        editor.apply();
        appContext = getApplicationContext();
        // The shared lists start empty on each process start; their contents do not survive a
        // restart.
        itemList = new ArrayList<>();
        favoriteList = new ArrayList<>();
        selectedList = new ArrayList<>();
        getCodeCacheDir().setReadOnly();
    }
}
