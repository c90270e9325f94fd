/*
 * Carries the views of one user profile post item: its name text, more button, round avatar and
 * shaped main image, all passed in by the caller.
 */
package com.eldetor.reelsshows.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.imageview.ShapeableImageView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of layout/user_profile_post_item.
 * layoutKind names the layout it was built over; nothing reads it.
 */
public final class UserProfilePostItemBinding {
    public final LinearLayout root;
    public final TextView nameText;
    public final ImageView moreButton;
    public final CircleImageView logoImage;
    public final ShapeableImageView mainImage;

    /**
     * Views are stored as given, with no lookup or null check, in the order name, more button,
     * avatar, main image, then the layout kind.
     */
    public UserProfilePostItemBinding(LinearLayout root, TextView nameText, ImageView moreButton, CircleImageView logoImage, ShapeableImageView mainImage, int layoutKind) {
        this.root = root;
        this.nameText = nameText;
        this.moreButton = moreButton;
        this.logoImage = logoImage;
        this.mainImage = mainImage;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
