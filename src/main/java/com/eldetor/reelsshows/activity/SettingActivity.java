/*
 * Builds the settings screen. onCreate inflates the binding, logs a PageView analytics event,
 * prepares a Google sign-in client and a private preferences editor, and routes seven menu cards
 * and the back button to SettingMenuClickListener instances that differ only by an index from 0 to
 * 7. The public fields hold state that any code holding the activity can reach. onResume shows the
 * delete-account and logout cards only while AppUtils reports a login.
 */
package com.eldetor.reelsshows.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.callbacks.SettingMenuClickListener;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.eldetor.reelsshows.database.AppDatabase;

import androidx.appcompat.app.AppCompatActivity;

import binding.SettingBinding;

import utils.AppUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

public class SettingActivity extends AppCompatActivity {
    public SettingBinding binding;
    public GoogleSignInClient  signInClient;
    public SharedPreferences.Editor prefsEditor;

    public FirebaseAnalytics analytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        analytics = FirebaseAnalytics.getInstance(SettingActivity.this);
        Log.e("__EVENT","Setting");
        Bundle bundle = new Bundle();
        bundle.putString("Page", "Setting");
        analytics.logEvent("PageView",bundle);

        // requestEmail asks for the account email on top of the default sign-in data; the client
        // is kept in a field rather than a local so that code holding the activity can use it
        // after onCreate returns.
        GoogleSignInOptions gsos = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();

        signInClient = GoogleSignIn.getClient(this, gsos);

         // edit() is called once here and the editor is kept open in the field; changes made
         // through it are stored only when commit or apply is called on it.
         prefsEditor = getSharedPreferences("MySharedPref22",MODE_PRIVATE).edit();

        // Only the index differs between these listeners, so changing a number here changes which
        // action a card triggers.
        binding.cardTerms.setOnClickListener(new SettingMenuClickListener(SettingActivity.this,0));
        binding.cardThree.setOnClickListener(new SettingMenuClickListener(SettingActivity.this,1));
        binding.cardFour.setOnClickListener(new SettingMenuClickListener(SettingActivity.this,2));
        binding.cardFive.setOnClickListener(new SettingMenuClickListener(SettingActivity.this,3));
        binding.cardShare.setOnClickListener(new SettingMenuClickListener(SettingActivity.this,4));
        binding.btnBack.setOnClickListener(new SettingMenuClickListener(SettingActivity.this,5));
        binding.cardDeleteAc.setOnClickListener(new SettingMenuClickListener(SettingActivity.this,6));
        binding.cardLogout.setOnClickListener(new SettingMenuClickListener(SettingActivity.this,7));

        AppDatabase.getInstance(SettingActivity.this);

    }
    @Override
    public final void onResume() {
        super.onResume();

        // This check runs in onResume rather than onCreate, so a login or logout made on another
        // screen shows when the user comes back.
        if (AppUtils.isLoggedIn(SettingActivity.this)){
            binding.cardDeleteAc.setVisibility(View.VISIBLE);
            binding.cardLogout.setVisibility(View.VISIBLE);
        }else{
            binding.cardDeleteAc.setVisibility(View.GONE);
            binding.cardLogout.setVisibility(View.GONE);
        }

    }
}
