/*
 * Handles the buttons of the dialogs that PostDetailClickListener builds. Kind 1 opens the login
 * screen from the fragment's context and then closes the dialog; kind 0, kind 2 and any other kind
 * only dismiss it.
 */
package app.episode;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.eldetor.reelsshows.activity.LoginActivity;

public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final PostDetailFragment fragment;
    public final Dialog dialog;

    public DialogButtonListener(PostDetailFragment fragment, Dialog dialog, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        switch (kind) {
            case 0:
                dialog.dismiss();
                return;

            case 1: {
                PostDetailFragment fragment = this.fragment;
                // The fragment must still be attached so that getContext returns a Context; the
                // activity starts before the dialog is dismissed.
                Intent login = new Intent(fragment.getContext(), LoginActivity.class);
                fragment.getContext().startActivity(login);
                dialog.dismiss();
                return;
            }

            default:
                dialog.dismiss();
                return;
        }
    }
}
