/*
 * A click handler for a dialog's buttons. Type 1 opens LoginActivity from the adapter's context
 * and then closes the dialog. Type 0 and any other value only close it.
 */
package app.home.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.eldetor.reelsshows.activity.LoginActivity;

public final class LoginDialogClickListener implements View.OnClickListener {
    public final int type;
    public final HomeCategoryAdapter adapter;
    public final Dialog dialog;

    public LoginDialogClickListener(HomeCategoryAdapter homeCategoryAdapter, Dialog dialog, int type) {
        this.type = type;
        this.adapter = homeCategoryAdapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int type = this.type;
        Dialog dialog = this.dialog;
        switch (type) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                HomeCategoryAdapter homeCategoryAdapter = this.adapter;
                // Starts the activity first and dismisses the dialog afterwards; it uses the
                // adapter's context field, so the adapter must have been given a context that can
                // start activities.
                homeCategoryAdapter.context.startActivity(new Intent(homeCategoryAdapter.context, LoginActivity.class));
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
