package com.eldetor.reelsshows.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of layout/item_category_filter (layoutKind 0), layout/item_genre_filter (1) and layout/item_tags_view (2): a row holding one text.
 * layoutKind names the layout it was built over; nothing reads it.
 */
public final class CardItemBinding {
    public final LinearLayout root;
    public final TextView txtTile;

    /**
     * The views are taken as given, not looked up; nothing checks that txtTile lies inside root.
     */
    public CardItemBinding(LinearLayout root, TextView txtTile, int layoutKind) {
        this.root = root;
        this.txtTile = txtTile;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
