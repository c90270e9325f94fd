/*
 * Registers an in-app default of false for "is_exclusive_enable" before fetching, so a read of
 * that key has a value even when no fetch succeeds.
 */
package com.eldetor.reelsshows.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.RemoteConfigCompleteListener;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The launcher: fetches and activates Remote Config (defaults stay when the fetch fails), then opens
 * the home screen.
 */
public class MyLauncherActivity extends AppCompatActivity {
    public FirebaseRemoteConfig remoteConfig;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("is_exclusive_enable", false);
        remoteConfig.setDefaultsAsync(defaults);
        // Both listeners are bound to this activity, so they are removed if it stops before the
        // fetch completes.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new RemoteConfigCompleteListener(this, 1))
                .addOnCompleteListener(this, task -> {
                    // Runs on success and on failure alike, because the task result is never read;
                    // finish keeps the launcher off the back stack.
                    startActivity(new Intent(this, HomeActivity.class));
                    finish();
                });
    }
}
