package app.home.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.eldetor.reelsshows.activity.LoginActivity;

/**
 * Dialog buttons for MovieListAdapter: actions 0, 1 and 3 only close, any other opens login first.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final MovieListAdapter owner;
    public final Dialog dialog;
    /** The list's context, where the login screen starts from. */
    public final Context context;

    public DialogClickListener(MovieListAdapter owner, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.dialog = dialog;
        this.context = owner.context;
    }

    /** The same buttons on a user's posts (UserProfilePostAdapter). */
    public DialogClickListener(UserProfilePostAdapter owner, Dialog dialog, int action) {
        this.action = action;
        this.owner = null;
        this.dialog = dialog;
        this.context = owner.context;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            // The report dialog's cancel only closes it.
            case 3:
                dialog.dismiss();
                break;
            default:
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                // Dismissed after starting login so the dialog does not remain on return.
                dialog.dismiss();
        }
    }
}
