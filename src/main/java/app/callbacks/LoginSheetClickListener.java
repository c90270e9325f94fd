package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.LoginActivity;

import auth.GoogleAuthClient;
import network.NetworkUtils;
import sheet.SheetDialog;
import signin.SignInIntents;

/**
 * type 0 starts Google sign-in from the terms sheet; any other type only closes the sheet.
 */
public final class LoginSheetClickListener implements View.OnClickListener {

    public final int type;
    public final LoginActivity activity;
    public final SheetDialog dialog;

    public LoginSheetClickListener(LoginActivity host, SheetDialog dialog, int type) {
        this.type = type;
        this.activity = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                // The sheet closes before the network check, so offline users must reopen it.
                this.dialog.dismiss();
                LoginActivity activity = this.activity;
                if (NetworkUtils.isConnected(activity)) {
                    // Flags this as a Google sign-in for the activity before the intent launches.
                    activity.setGoogleSignIn(true);
                    GoogleAuthClient client = activity.signInClient;
                    Context applicationContext = client.getApplicationContext();
                    int mode = client.getSignInMode();
                    // modeIndex is the mode minus one; a mode of 0 has no intent and throws a
                    // NullPointerException.
                    int modeIndex = mode - 1;
                    if (mode == 0) {
                        throw null;
                    }
                    GoogleSignInOptions options = (GoogleSignInOptions) client.getApiOptions();
                    // Build the sign-in intent that matches the client's sign-in mode
                    Intent intent;
                    // modeIndex 2 uses the APPAUTH fallback action, 3 the plain intent, and
                    // anything else the NO_IMPL action.
                    if (modeIndex != 2) {
                        if (modeIndex != 3) {
                            SignInIntents.logger.debug("getNoImplementationSignInIntent()", new Object[0]);
                            intent = SignInIntents.createSignInIntent(applicationContext, options);
                            intent.setAction("com.google.android.gms.auth.NO_IMPL");
                        } else {
                            intent = SignInIntents.createSignInIntent(applicationContext, options);
                        }
                    } else {
                        SignInIntents.logger.debug("getFallbackSignInIntent()", new Object[0]);
                        intent = SignInIntents.createSignInIntent(applicationContext, options);
                        intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    }
                    // The result comes back in the activity under signInRequestCode.
                    activity.startActivityForResult(intent, activity.signInRequestCode);
                } else {
                    Toast.makeText(activity, R.string.no_internet_found, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                this.dialog.dismiss();
        }
    }
}
