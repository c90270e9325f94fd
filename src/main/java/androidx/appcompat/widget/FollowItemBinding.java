package androidx.appcompat.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of layout/item_user_followers (layoutKind 2) and layout/item_user_followings (3); row is the
 * root view a second time, as the row whose tap opens the user.
 * layoutKind names the layout it was built over; nothing reads it.
 */
public final class FollowItemBinding {
    public final LinearLayout root;
    public final LinearLayout row;
    public final View ciProfile;
    public final View cvFollow;
    public final LinearLayout llRemove;
    public final TextView tvUsername;

    /**
     * layoutKind is taken but not stored, so any value gives the same binding.
     */
    public FollowItemBinding(LinearLayout root, LinearLayout row, View ciProfile, View cvFollow, LinearLayout llRemove, TextView tvUsername, int layoutKind) {
        this.root = root;
        // When row is root, a listener set on row replaces the root's own, so set it once.
        this.row = row;
        this.ciProfile = ciProfile;
        this.cvFollow = cvFollow;
        this.llRemove = llRemove;
        this.tvUsername = tvUsername;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
