/*
 * Wraps the episode_view_show layout. inflate builds the view tree with no parent and passes it to
 * bind, which looks up each child by id, casts it to its field's type and hands all eighteen views
 * to the private constructor. Because the constructor is private, bind is the only way to get an
 * instance, and every field comes from one view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.eldetor.reelsshows.R;
import control.PlayerTouchView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of layout/episode_view_show (EpisodeFragment, a show's episode page; the reel page
 * PostDetailFragment has databinding.EpisodeViewBinding of layout/episode_view).
 */
public final class EpisodeViewBinding {
    public final FrameLayout root;
    public final FrameLayout playerContainer;
    public final ProgressBar loadingView;
    public final PlayerTouchView playerTouchView;
    public final LinearLayout controlsView;
    public final LinearLayout topLayout;
    /**
     * backButton through saveButton are typed as plain View. The layout may therefore use any view
     * class for them, and callers get only View methods, such as click listeners and visibility,
     * without a cast.
     */
    public final View backButton;
    public final View episodesButton;
    public final View shareButton;
    public final View reportButton;
    public final View saveButton;
    public final ImageView saveIcon;
    public final CircleImageView userImage;
    public final TextView userNameText;
    public final TextView titleText;
    public final TextView captionText;
    public final TextView episodeText;
    public final TextView episodeCountText;

    private EpisodeViewBinding(FrameLayout root, FrameLayout playerContainer, ProgressBar loadingView, PlayerTouchView playerTouchView, LinearLayout controlsView, LinearLayout topLayout, View backButton, View episodesButton, View shareButton, View reportButton, View saveButton, ImageView saveIcon, CircleImageView userImage, TextView userNameText, TextView titleText, TextView captionText, TextView episodeText, TextView episodeCountText) {
        this.root = root;
        this.playerContainer = playerContainer;
        this.loadingView = loadingView;
        this.playerTouchView = playerTouchView;
        this.controlsView = controlsView;
        this.topLayout = topLayout;
        this.backButton = backButton;
        this.episodesButton = episodesButton;
        this.shareButton = shareButton;
        this.reportButton = reportButton;
        this.saveButton = saveButton;
        this.saveIcon = saveIcon;
        this.userImage = userImage;
        this.userNameText = userNameText;
        this.titleText = titleText;
        this.captionText = captionText;
        this.episodeText = episodeText;
        this.episodeCountText = episodeCountText;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static EpisodeViewBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false means the root is not attached and its layout_
        // attributes are not applied at inflation. Whatever later adds this view, or returns it as
        // a fragment's view, supplies its layout params.
        return bind(inflater.inflate(R.layout.episode_view_show, null, false));
    }

    public static EpisodeViewBinding bind(View view) {
        // The root itself is cast to FrameLayout, so the layout's top view must be one, or the
        // cast throws ClassCastException here. Each id must likewise name a view of its cast type
        // or a subclass. findViewById returns null for an id missing from this tree, and that null
        // is stored without a check.
        return new EpisodeViewBinding((FrameLayout) view,
                (FrameLayout) view.findViewById(R.id.playerContainer),
                (ProgressBar) view.findViewById(R.id.loadingView),
                (PlayerTouchView) view.findViewById(R.id.playerTouchView),
                (LinearLayout) view.findViewById(R.id.controlsView),
                (LinearLayout) view.findViewById(R.id.topLayout),
                view.findViewById(R.id.backButton),
                view.findViewById(R.id.episodesButton),
                view.findViewById(R.id.shareButton),
                view.findViewById(R.id.reportButton),
                view.findViewById(R.id.saveButton),
                (ImageView) view.findViewById(R.id.saveIcon),
                (CircleImageView) view.findViewById(R.id.userImage),
                (TextView) view.findViewById(R.id.userNameText),
                (TextView) view.findViewById(R.id.titleText),
                (TextView) view.findViewById(R.id.captionText),
                (TextView) view.findViewById(R.id.episodeText),
                (TextView) view.findViewById(R.id.episodeCountText));
    }
}
