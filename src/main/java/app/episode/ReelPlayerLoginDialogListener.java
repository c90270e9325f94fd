/*
 * Handles the buttons of the reel player screen's login prompt and report dialog: code 1 starts
 * LoginActivity from the fragment's context and then dismisses, while 0 and any other code only
 * dismiss. ReelPlayerClickListener passes 0 and 1 for the login prompt and 2 for the report cancel
 * button.
 */
package app.episode;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.eldetor.reelsshows.activity.LoginActivity;

public final class ReelPlayerLoginDialogListener implements View.OnClickListener {
    public final int action;
    public final ReelPlayerFragment fragment;
    public final Dialog dialog;

    public ReelPlayerLoginDialogListener(ReelPlayerFragment fragment, Dialog dialog, int action) {
        this.action = action;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
                fragment.getContext().startActivity(intent);
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
