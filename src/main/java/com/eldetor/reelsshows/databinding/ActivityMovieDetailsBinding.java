/*
 * Inflates activity_movie_details with a LinearLayout root and looks up each child view by id
 * once, so the activity reads fields instead of calling findViewById.
 */
package com.eldetor.reelsshows.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldetor.reelsshows.R;

/**
 * View binding of layout/activity_movie_details.
 */
public final class ActivityMovieDetailsBinding {
    public final LinearLayout root;
    public final TextView btnBack;
    public final TextView btnMore;
    public final ImageView posterImage;
    public final TextView txtTitle;
    public final TextView txtCaption;
    public final LinearLayout layoutUser;
    public final ImageView imgUser;
    public final TextView txtUserName;
    public final LinearLayout layoutSave;
    public final ImageView saveIcon;

    /**
     * findViewById returns null for an id that is missing from the layout, and that null is stored
     * without a check.
     */
    private ActivityMovieDetailsBinding(LinearLayout root) {
        this.root = root;
        btnBack = root.findViewById(R.id.btnBack);
        btnMore = root.findViewById(R.id.btnMore);
        posterImage = root.findViewById(R.id.posterImage);
        txtTitle = root.findViewById(R.id.txtTitle);
        txtCaption = root.findViewById(R.id.txtCaption);
        layoutUser = root.findViewById(R.id.layoutUser);
        imgUser = root.findViewById(R.id.imgUser);
        txtUserName = root.findViewById(R.id.txtUserName);
        layoutSave = root.findViewById(R.id.layoutSave);
        saveIcon = root.findViewById(R.id.saveIcon);
    }

    public static ActivityMovieDetailsBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the root gets no layout params from a
        // parent; the cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new ActivityMovieDetailsBinding((LinearLayout) inflater.inflate(R.layout.activity_movie_details, null, false));
    }

    /**
     * The view to pass to setContentView.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
