package com.eldetor.reelsshows.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of layout/item_episodes.
 * layoutKind names the layout it was built over; nothing reads it.
 */
public final class ItemEpisodesBinding {
    public final LinearLayout root;
    public final TextView txtEpisodeNumber;

    /**
     * The views are taken as given; root and txtEpisodeNumber must come from the same inflated
     * item_episodes.
     */
    public ItemEpisodesBinding(LinearLayout root, TextView txtEpisodeNumber, int layoutKind) {
        this.root = root;
        this.txtEpisodeNumber = txtEpisodeNumber;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
