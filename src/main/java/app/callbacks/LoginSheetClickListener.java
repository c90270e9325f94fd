/*
 * Handles the terms sheet's two rows: type 0 accepts and starts sign-in, and any other type only
 * closes the sheet. Both branches close the sheet first.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.LoginActivity;

import network.NetworkUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class LoginSheetClickListener implements View.OnClickListener {

    public final int type;
    public final LoginActivity activity;
    public final BottomSheetDialog dialog;

    public LoginSheetClickListener(LoginActivity host, BottomSheetDialog dialog, int type) {
        this.type = type;
        this.activity = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                this.dialog.dismiss();
                LoginActivity activity = this.activity;
                // Without a connection no progress is shown and a toast appears; the sheet is
                // already closed, so the user has to open it again from the login button.
                if (NetworkUtils.isConnected(activity)) {
                    // Shows the progress from here until the sign-in screen answers.
                    activity.showProgress(true);
                    Intent intent = activity.authClient.getSignInIntent();
                    // The result comes back in the activity under rcSignIn.
                    activity.startActivityForResult(intent, activity.rcSignIn);
                } else {
                    Toast.makeText(activity, R.string.no_internet_found, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                this.dialog.dismiss();
        }
    }
}
