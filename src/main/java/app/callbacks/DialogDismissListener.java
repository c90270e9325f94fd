/*
 * Click handler for a dialog shown on MovieDetailsActivity: modes 0 and 1 only dismiss the dialog,
 * while any other mode opens the login screen and then dismisses it.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.eldetor.reelsshows.activity.LoginActivity;
import com.eldetor.reelsshows.activity.MovieDetailsActivity;

public final class DialogDismissListener implements View.OnClickListener {

    public final int mode;
    public final MovieDetailsActivity activity;
    public final Dialog dialog;

    public DialogDismissListener(MovieDetailsActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                dialog.dismiss();
                break;
            }
            case 1: {
                dialog.dismiss();
                break;
            }
            default: {
                // The movie screen is not finished, so it stays beneath the login screen it starts
                // here.
                activity.startActivity(new Intent(activity, LoginActivity.class));
                dialog.dismiss();
                break;
            }
        }
    }
}
