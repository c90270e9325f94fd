package app.home.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.eldetor.reelsshows.activity.LoginActivity;

/**
 * Dialog buttons for MovieListAdapter: actions 0 and 1 only close, any other opens login first.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final MovieListAdapter owner;
    public final Dialog dialog;

    public DialogClickListener(MovieListAdapter owner, Dialog dialog, int action) {
        this.action = action;
        this.owner = owner;
        this.dialog = dialog;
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
            default:

                MovieListAdapter owner = this.owner;

                Intent intent = new Intent(owner.context, LoginActivity.class);
                owner.context.startActivity(intent);
                // Dismissed after starting login so the dialog does not remain on return.
                dialog.dismiss();
        }
    }
}
