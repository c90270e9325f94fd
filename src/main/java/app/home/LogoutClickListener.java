/*
 * Handles clicks for a ProfileFragment dialog, with mode choosing the action. Modes 1 and any
 * unlisted value only dismiss the dialog. Mode 2 shows the progress view, then signs out of Google
 * through a client that is built once and cached on the fragment. Mode 0 shows the progress view
 * and calls the logout API with the stored user id and a token. Its reply goes to a
 * DeleteAccountCallback given the fragment and dialog, so closing the dialog after a logout is
 * left to that callback.
 */
package app.home;

import android.accounts.Account;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.MultiCallback;
import androidx.recyclerview.widget.DeleteAccountCallback;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import db.ApiClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import utils.AppUtils;

public final class LogoutClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public final ProfileFragment owner;

    public LogoutClickListener(ProfileFragment owner, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            default: {
                dialog.dismiss();
                return;
            }
            case 1: {
                dialog.dismiss();
                return;
            }
            case 2: {
                // The progress view is reached through the static binding on ProfileFragment, so
                // that binding must already be set when this click happens.
                ProfileFragment.binding.mProcess1.setVisibility(View.VISIBLE);
                // The sign-in client is built only on the first sign-out click and stored on the
                // fragment; later clicks reuse it.
                if (owner.signInClient == null) {
                    // Build new sign-in options from the default ones
                    GoogleSignInOptions originalOptions = GoogleSignInOptions.DEFAULT_SIGN_IN;
                    java.util.Objects.requireNonNull(originalOptions);
                    // The default scopes are copied into a new HashSet, so the additions below
                    // change only the copy and a repeated scope is kept once.
                    Set<Scope> scopes = new HashSet<Scope>(originalOptions.getScopes());
                    boolean serverCodeFlag = originalOptions.isServerAuthCodeRequested();
                    boolean forceCodeFlag = originalOptions.isForceCodeForRefreshToken();
                    boolean idTokenFlag = originalOptions.isIdTokenRequested();
                    String serverClientId = originalOptions.getServerClientId();
                    Account account = originalOptions.getAccount();
                    String logSessionId = originalOptions.getLogSessionId();
                    // The email scope is always added to the collected scopes before the games and
                    // OpenID rules below are applied.
                    scopes.add(new Scope(Scopes.EMAIL));
                    // When games is present, games-lite is dropped, so the two scopes are never
                    // requested together.
                    if (scopes.contains(new Scope(Scopes.GAMES))) {
                        Scope scope = new Scope(Scopes.GAMES_LITE);
                        if (scopes.contains(scope)) {
                            scopes.remove(scope);
                        }
                    }
                    // The OpenID scope is added only when the ID-token flag is set and either no
                    // account is fixed or some scope is already requested.
                    if (idTokenFlag && (account == null || !scopes.isEmpty())) {
                        scopes.add(new Scope(Scopes.OPEN_ID));
                    }
                    // The builder starts from the default options and then requests email plus
                    // every scope collected above.
                    GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(originalOptions).requestScopes(new Scope(Scopes.EMAIL), scopes.toArray(new Scope[0])).build();
                    // The client is created against the host activity, which must be attached when
                    // this runs.
                    owner.signInClient = GoogleSignIn.getClient(owner.hostActivity, googleSignInOptions);
                }
                // The completion listener is tied to the host activity's lifecycle, and the result
                // is handled by MultiCallback with selector 3.
                owner.signInClient.signOut().addOnCompleteListener(owner.hostActivity, new MultiCallback(this, 3));
                return;
            }
            // Mode 0 falls through to the logout request below the switch.
            case 0:
        }
        ProfileFragment.binding.mProcess1.setVisibility(View.VISIBLE);
        // A stored login token is used when present; otherwise the default token is sent.
        String token = AppUtils.hasLoginToken(owner.hostActivity) ? AppUtils.getLoginToken(owner.hostActivity) : AppUtils.getDefaultToken(owner.hostActivity);
        ApiClient.getInstance().getService().logout(AppUtils.getUserId(owner.hostActivity), token).enqueue(new DeleteAccountCallback(1, owner, dialog));
    }
}
