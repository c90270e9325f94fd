/*
 * Login screen that signs a user in with a Google account, registers them with the backend and
 * prepares the confirmation screen. onCreate builds the layout, logs a page view, sets up the
 * Google client and a result launcher, wires text, click and gender listeners, and registers a
 * connectivity receiver. A sign-in result can arrive through the launcher callback or through
 * onActivityResult. In both, the last signed-in account fills an Intent for LoginConfirmActivity
 * with name, e-mail, gender and a password derived from the e-mail, and a login request is queued
 * on the API service. Both paths hide the progress dialog first, and onDestroy releases the static
 * binding and the receiver.
 */
package com.eldetor.reelsshows.activity;

import a5.ConnectionCallback;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.MultiCallback;

import app.callbacks.CapitalizeTextWatcher;
import app.callbacks.GenderCheckListener;
import app.callbacks.LoginClickListener;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.receiver.InternetConnectionBroadcast;

import db.ApiClient;
import db.ApiService;

import hb.ActivityLoginBinding;

import utils.AppUtils;

public class LoginActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance and holds the views of the most recently created
     * screen until onDestroy releases it.
     */
    public static ActivityLoginBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    public ProgressDialog progressDialog;
    public GoogleSignInClient authClient;
    public ActivityResultLauncher<Intent> signInLauncher;
    /**
     * Request code that onActivityResult checks; results delivered to signInLauncher do not go
     * through that check.
     */
    public final int rcSignIn = 71;
    public GoogleSignInAccount googleAccount;
    public InternetConnectionBroadcast internetReceiver;
    /**
     * Last Intent built for LoginConfirmActivity, assigned by whichever result path handles a
     * successful sign-in.
     */
    public Intent confirmIntent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // login page
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Log.e("__EVENT", "SignIn" );
        Bundle bundle = new Bundle();
        bundle.putString("Page", "SignIn");
        firebaseAnalytics.logEvent("PageView", bundle);

        // Created once with a transparent style and a gradient drawable as its indeterminate
        // spinner, then reused by showProgress.
        progressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog);
        progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.gradient_progress));


        // requestEmail adds the e-mail address to the default profile scopes, so getEmail on the
        // returned account is populated.
        final GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        authClient = GoogleSignIn.getClient(this, gso);
        // AndroidX requires this registration before the activity reaches STARTED, which is why it
        // happens in onCreate and not on a click.
        signInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            showProgress(false);
            if (result.getResultCode() == RESULT_OK) {
                // The account is read from GoogleSignIn's cached sign-in state, not from the
                // result Intent; null means no account is signed in.
                googleAccount = GoogleSignIn.getLastSignedInAccount(this);
                if (googleAccount != null) {
                    Intent intent = confirmIntent = new Intent(this, LoginConfirmActivity.class);

                    intent.putExtra("firstName", googleAccount.getGivenName());
                    intent.putExtra("lastName", googleAccount.getFamilyName());
                    intent.putExtra("email", googleAccount.getEmail());
                    // This extra comes from the txtGender label, while the login request below
                    // reads the radio buttons.
                    intent.putExtra("gender", binding.txtGender.getText().toString());
                    String username = googleAccount.getEmail();
                    String[] emailParts = username.split("@");
                    int length = username.split("@").length;
                    String password = "";
                    // each part of the e-mail is prefixed with a running counter
                    for (String s : emailParts) {
                        length = length + 1;
                        password= password+length  + s;
                    }
                    length = length + 1;
                    intent.putExtra("passwd", password + length);

                    ApiService apiService = ApiClient.getInstance().getApiService();
                    // An empty string stands for an account with no profile photo.
                    String photoUrl = googleAccount.getPhotoUrl() != null ? googleAccount.getPhotoUrl().toString() : "";
                    boolean hasPushId = AppUtils.isPushIdAvailable(this);
                    // Uses the push id when AppUtils reports one, otherwise AppUtils' fallback id.
                    String fcmId = hasPushId? AppUtils.getPushId(this): AppUtils.getFallbackId(this);
                    // Gender code: "f" wins if Female is checked, then "m" if Male is checked,
                    // else "o". Since onCreate checks Male, an untouched screen sends "m".
                    apiService.login(fcmId, googleAccount.getGivenName(), googleAccount.getFamilyName(), googleAccount.getEmail(), binding.btnFemale.isChecked() ? "f" : binding.btnMale.isChecked() ? "m" : "o", photoUrl)
                            .enqueue(new MultiCallback(this, 0));
                } else {
                    Toast.makeText(this, R.string.user_not_found, Toast.LENGTH_SHORT).show();
                    // Opens the system add-account screen limited to Google accounts, in a new
                    // task.
                    startActivity(new Intent(Settings.ACTION_ADD_ACCOUNT).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(Settings.EXTRA_ACCOUNT_TYPES, new String[]{"com.google"}));

                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                // Logs the raw result code, for example 0 for RESULT_CANCELED.
                Log.e("0000====", String.valueOf(result.getResultCode()));
            }
        });

        binding.edtUserName.addTextChangedListener(new CapitalizeTextWatcher(binding.edtUserName, 0));
        binding.edtUserName2.addTextChangedListener(new CapitalizeTextWatcher(binding.edtUserName2, 0));

        binding.btnBack.setOnClickListener(new LoginClickListener(this, 0));
        binding.cardThree.setOnClickListener(new LoginClickListener(this, 1));
        binding.cardFour.setOnClickListener(new LoginClickListener(this, 2));

        binding.btnGenderGroup.setOnCheckedChangeListener(new GenderCheckListener(this, 0));
        // Set after the listener is attached, so GenderCheckListener also receives this initial
        // check.
        binding.btnMale.setChecked(true);

        //broadcast InternetConnectionBroadcast
        internetReceiver = new InternetConnectionBroadcast(this, new ConnectionCallback(this, 26));
        // Stays registered for the life of the screen; onDestroy unregisters it.
        InternetConnectionBroadcast.register(this, internetReceiver);
    }

    /**
     * Shows only when not already showing; dismissal is unconditional, so hiding an already hidden
     * dialog is harmless.
     */
    public final void showProgress(boolean show) {
        if (show) {
            if (!progressDialog.isShowing())
                progressDialog.show();
        }
        else
            progressDialog.dismiss();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        showProgress(false);
        // Same flow as the launcher callback. Any other request code, or any result other than
        // RESULT_OK, falls through to the error toast.
        if (requestCode == rcSignIn && resultCode == RESULT_OK) {
            googleAccount = GoogleSignIn.getLastSignedInAccount(this);
            if (googleAccount != null) {
                Intent intent = confirmIntent = new Intent(this, LoginConfirmActivity.class);
                intent.putExtra("firstName", googleAccount.getGivenName());
                intent.putExtra("lastName", googleAccount.getFamilyName());
                intent.putExtra("email", googleAccount.getEmail());
                intent.putExtra("gender", binding.txtGender.getText().toString());
                String username = googleAccount.getEmail();
                String[] emailParts = username.split("@");
                int length = username.split("@").length;
                String password = "";
                // each part of the e-mail is prefixed with a running counter
                for (String s : emailParts) {
                    length = length + 1;
                    password= password+length  + s;
                }
                length = length + 1;
                intent.putExtra("passwd", password + length);

                ApiService apiService = ApiClient.getInstance().getApiService();
                String photoUrl = googleAccount.getPhotoUrl() != null ? googleAccount.getPhotoUrl().toString() : "";
                String fcmId = AppUtils.isPushIdAvailable(this)? AppUtils.getPushId(this): AppUtils.getFallbackId(this);
                apiService.login(fcmId, googleAccount.getGivenName(), googleAccount.getFamilyName(), googleAccount.getEmail(), binding.btnFemale.isChecked() ? "f" : binding.btnMale.isChecked() ? "m" : "o", photoUrl)
                        .enqueue(new MultiCallback(this, 0));
            }
            else {
                Toast.makeText(this, R.string.user_not_found, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(Settings.ACTION_ADD_ACCOUNT).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(Settings.EXTRA_ACCOUNT_TYPES, new String[]{"com.google"}));
            }
        }
        else {
            Toast.makeText(this, getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            Log.e("0000====", String.valueOf(resultCode));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The static binding is let go with the screen it belongs to, unless a newer screen set it.
        if (binding != null && binding.getRoot().getContext() == this) {
            binding = null;
        }
        // A NullPointerException from unregistering is caught and printed, so onDestroy still
        // completes.
        try {
            InternetConnectionBroadcast.unregister(this, internetReceiver);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
