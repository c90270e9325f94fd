/*
 * Holds the contact layout's root and its four CardViews, all handed in by the caller rather than
 * looked up.
 */
package com.eldetor.reelsshows.databinding;

import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;

/**
 * View binding of layout/fragment_contact_us.
 * layoutKind names the layout it was built over; nothing reads it.
 */
public final class FragmentContactUsBinding {
    public final LinearLayout root;
    public final CardView cardFour;
    public final CardView cardOne;
    public final CardView cardThree;
    public final CardView cardTwo;

    /**
     * The cards come in the order cardFour, cardOne, cardThree, cardTwo rather than in numeric
     * order, so callers must match that order.
     */
    public FragmentContactUsBinding(LinearLayout root, CardView cardFour, CardView cardOne, CardView cardThree, CardView cardTwo, int layoutKind) {
        this.root = root;
        this.cardFour = cardFour;
        this.cardOne = cardOne;
        this.cardThree = cardThree;
        this.cardTwo = cardTwo;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
