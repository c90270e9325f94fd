package stubs.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbn;

import java.util.HashSet;

/**
 * Stand-in for Google's sign-in screen (the Play services activity that play-services-auth's
 * GoogleSignInClient.getSignInIntent() opens, which needs Google's servers). Started with that intent, it
 * signs in the account given to it with {@link #use(String, String, String)}: it stores the account where
 * GoogleSignIn.getLastSignedInAccount() reads it and answers RESULT_OK with the account, as the real
 * screen does. With no account given, it answers RESULT_CANCELED.
 */
public class GoogleSignInStandIn extends Activity {

    private static String email;
    private static String givenName;
    private static String familyName;

    /** The account that the next sign-in picks. */
    public static void use(String email, String givenName, String familyName) {
        GoogleSignInStandIn.email = email;
        GoogleSignInStandIn.givenName = givenName;
        GoogleSignInStandIn.familyName = familyName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (email == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Unlike the real screen, whose id comes from Google's servers, the id here is the email's
        // hash code.
        String id = String.valueOf(Math.abs(email.hashCode()));
        GoogleSignInAccount account = GoogleSignInAccount.zaa(id, null, email, givenName + " " + familyName,
                givenName, familyName, null, System.currentTimeMillis() / 1000 + 3600, id, new HashSet<>());
        // Through the library's own sign-in store, which also keeps the account in memory for getLastSignedInAccount().
        zbn.zbc(this).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account);
        setResult(RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        finish();
    }
}
