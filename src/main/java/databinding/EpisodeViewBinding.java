/*
 * Holds direct references to the views of the episode_view layout. inflate creates a fresh view
 * tree and passes it to bind, which finds each child by id once and hands them all to the private
 * constructor, so those two static methods are the only ways to get an instance. The root must be
 * a FrameLayout and every found view must be of its field's type, or bind throws
 * ClassCastException; an id absent from the tree leaves its field null.
 */
package databinding;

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
 * View binding of layout/episode_view (PostDetailFragment, a reel page; EpisodeFragment has
 * app.databinding.EpisodeViewBinding).
 */
public final class EpisodeViewBinding {
    /**
     * The view bind was given, cast to FrameLayout, and the parent of all the others.
     */
    public final FrameLayout root;
    public final FrameLayout playerContainer;
    public final ImageView placeholder;
    public final ProgressBar progressBar;
    /**
     * Typed as PlayerTouchView, so a single tap on it reaches the TapListener set through
     * setPlayerClick.
     */
    public final PlayerTouchView playerView;
    public final LinearLayout controlsView;
    public final LinearLayout topLayout;
    /**
     * From closeButton to nextButton the fields are plain View, so bind passes them without a cast
     * and the layout may use any widget type for them.
     */
    public final View closeButton;
    public final View shareButton;
    public final View reportButton;
    public final View moreButton;
    public final View followButton;
    public final View previousButton;
    public final View nextButton;
    public final CircleImageView profileImage;
    public final TextView userNameText;
    public final TextView titleText;
    public final TextView captionText;
    public final TextView episodeText;
    public final TextView episodeCount;
    public final ImageView saveButton;
    public final ImageView saveIcon;

    /**
     * Argument order must match bind's lookup order exactly; two adjacent TextViews or Views
     * swapped would compile yet wire each to the wrong id.
     */
    private EpisodeViewBinding(FrameLayout root, FrameLayout playerContainer, ImageView placeholder, ProgressBar progressBar, PlayerTouchView playerView, LinearLayout controlsView, LinearLayout topLayout, View closeButton, View shareButton, View reportButton, View moreButton, View followButton, View previousButton, View nextButton, CircleImageView profileImage, TextView userNameText, TextView titleText, TextView captionText, TextView episodeText, TextView episodeCount, ImageView saveButton, ImageView saveIcon) {
        this.root = root;
        this.playerContainer = playerContainer;
        this.placeholder = placeholder;
        this.progressBar = progressBar;
        this.playerView = playerView;
        this.controlsView = controlsView;
        this.topLayout = topLayout;
        this.closeButton = closeButton;
        this.shareButton = shareButton;
        this.reportButton = reportButton;
        this.moreButton = moreButton;
        this.followButton = followButton;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.profileImage = profileImage;
        this.userNameText = userNameText;
        this.titleText = titleText;
        this.captionText = captionText;
        this.episodeText = episodeText;
        this.episodeCount = episodeCount;
        this.saveButton = saveButton;
        this.saveIcon = saveIcon;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /**
     * With a null parent and attachToRoot false, the root's layout_ attributes have no parent to
     * resolve against and the tree is attached nowhere; the caller must add getRoot() to a
     * container itself.
     */
    public static EpisodeViewBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.episode_view, null, false));
    }

    /**
     * Each findViewById runs once here, so the fields keep pointing at these same views for as
     * long as this binding lives.
     */
    public static EpisodeViewBinding bind(View view) {
        return new EpisodeViewBinding((FrameLayout) view,
                (FrameLayout) view.findViewById(R.id.playerContainer),
                (ImageView) view.findViewById(R.id.placeholder),
                (ProgressBar) view.findViewById(R.id.progressBar),
                (PlayerTouchView) view.findViewById(R.id.playerView),
                (LinearLayout) view.findViewById(R.id.controlsView),
                (LinearLayout) view.findViewById(R.id.topLayout),
                view.findViewById(R.id.closeButton),
                view.findViewById(R.id.shareButton),
                view.findViewById(R.id.reportButton),
                view.findViewById(R.id.moreButton),
                view.findViewById(R.id.followButton),
                view.findViewById(R.id.previousButton),
                view.findViewById(R.id.nextButton),
                (CircleImageView) view.findViewById(R.id.profileImage),
                (TextView) view.findViewById(R.id.userNameText),
                (TextView) view.findViewById(R.id.titleText),
                (TextView) view.findViewById(R.id.captionText),
                (TextView) view.findViewById(R.id.episodeText),
                (TextView) view.findViewById(R.id.episodeCount),
                (ImageView) view.findViewById(R.id.saveButton),
                (ImageView) view.findViewById(R.id.saveIcon));
    }
}
