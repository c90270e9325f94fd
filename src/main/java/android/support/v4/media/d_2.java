package android.support.v4.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of layout/fragment_history_saved: a root, b btnCloseSelection, c btnDeleteHistory, d btnEditHistory, e tabLayout, f txtHeader, g txtSelected, h viewPager.
 */
public final class d_2 {
    public final LinearLayout a;
    public final ImageView b;
    public final ImageView c;
    public final ImageView d;
    public final TabLayout e;
    public final TextView f;
    public final TextView g;
    public final ViewPager2 h;

    public d_2(LinearLayout a, ImageView b, ImageView c, ImageView d, TabLayout e, TextView f, TextView g, ViewPager2 h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    public LinearLayout getRoot() {
        return a;
    }
}
