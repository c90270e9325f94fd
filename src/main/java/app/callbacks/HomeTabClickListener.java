/*
 * Switches HomeActivity tabs from click handlers, reading the activity from the ActionHolder's
 * target. Types map to tab indexes out of order: 0 to 0, 3 to 1, any other value to 2, and 2 to 3,
 * while type 1 only shows the no-internet toast.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.HomeActivity;

import actions.ActionHolder;

public final class HomeTabClickListener implements View.OnClickListener {

    public final int type;
    public final ActionHolder owner;

    public HomeTabClickListener(ActionHolder owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                HomeActivity.updateTabState((HomeActivity) this.owner.target, 0);
                break;
            case 1:
                Toast.makeText((HomeActivity) this.owner.target, R.string.no_internet_found, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                HomeActivity.updateTabState((HomeActivity) this.owner.target, 3);
                break;
            case 3:
                HomeActivity.updateTabState((HomeActivity) this.owner.target, 1);
                break;
            default:
                HomeActivity.updateTabState((HomeActivity) this.owner.target, 2);
        }
    }
}
