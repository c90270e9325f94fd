package androidx.appcompat.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of layout/item_user_followers (layoutKind 2) and layout/item_user_followings (3): b root, c row, d ciProfile, e cvFollow, f ll_remove, g tvUsername.
 * layoutKind names the layout it was built over; nothing reads it.
 */
public final class x_2 {
    public final LinearLayout b;
    public final LinearLayout c;
    public final View d;
    public final View e;
    public final LinearLayout f;
    public final TextView g;

    public x_2(LinearLayout b, LinearLayout c, View d, View e, LinearLayout f, TextView g, int layoutKind) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    public LinearLayout getRoot() {
        return b;
    }
}
