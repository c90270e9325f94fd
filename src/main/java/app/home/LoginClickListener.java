/*
 * Click handler for LoginPromptFragment: act 0 finishes the fragment's stored activity, and any
 * other act starts LoginActivity for a result with request code 4433, which returns to the
 * fragment.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.eldetor.reelsshows.activity.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {
    public final int act;
    public final LoginPromptFragment fragment;

    public LoginClickListener(LoginPromptFragment fragment, int act) {
        this.act = act;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.act) {
            case 0:
                fragment.activity.finish();
                return;
            default:
                fragment.startActivityForResult(new Intent(fragment.activity, LoginActivity.class), 4433);
                return;
        }
    }
}
