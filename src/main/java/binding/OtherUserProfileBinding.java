/*
 * Inflates the other-user profile layout and keeps typed references to its header, follow controls
 * and posts container, so the screen looks each view up only once. The constructor is private, so
 * inflate is the only way to get an instance, and every field is filled there in a single pass.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.eldetor.reelsshows.R;

/**
 * View binding of layout/activity_other_user_profile.
 */
public final class OtherUserProfileBinding {
    private final LinearLayout rootView;
    /**
     * Kept as a plain View, so no cast is done and any view class in the layout fits this id.
     */
    public final View backButton;
    public final View moreButton;
    public final ImageView profileImage;
    public final TextView nameText;
    public final TextView postCount;
    public final View followersLayout;
    public final TextView followersCount;
    public final View followingLayout;
    public final TextView followingCount;
    /**
     * Follow and unfollow are separate views found by their own ids; this binding does not decide
     * which one is visible.
     */
    public final View followButton;
    public final View unfollowButton;
    /**
     * The FrameLayout with id child_fragment_container, into which a child fragment can be placed.
     */
    public final FrameLayout postsContainer;

    private OtherUserProfileBinding(LinearLayout rootView, View backButton, View moreButton, ImageView profileImage, TextView nameText, TextView postCount, View followersLayout, TextView followersCount, View followingLayout, TextView followingCount, View followButton, View unfollowButton, FrameLayout postsContainer) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.moreButton = moreButton;
        this.profileImage = profileImage;
        this.nameText = nameText;
        this.postCount = postCount;
        this.followersLayout = followersLayout;
        this.followersCount = followersCount;
        this.followingLayout = followingLayout;
        this.followingCount = followingCount;
        this.followButton = followButton;
        this.unfollowButton = unfollowButton;
        this.postsContainer = postsContainer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OtherUserProfileBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the tree comes back detached and the
        // caller attaches getRoot() itself, for example through setContentView.
        View view = inflater.inflate(R.layout.activity_other_user_profile, null, false);
        // Assumes the layout's top element is a LinearLayout. An id that is not found is stored as
        // null, while a view of the wrong class for its cast throws ClassCastException here rather
        // than later, when the field is used.
        return new OtherUserProfileBinding((LinearLayout) view,
                view.findViewById(R.id.btnBack),
                view.findViewById(R.id.iv_more),
                (ImageView) view.findViewById(R.id.imgUserPicture),
                (TextView) view.findViewById(R.id.txtUserName),
                (TextView) view.findViewById(R.id.txtPosts),
                view.findViewById(R.id.llUserFollower),
                (TextView) view.findViewById(R.id.txtFollowers),
                view.findViewById(R.id.llUserFollowing),
                (TextView) view.findViewById(R.id.txtFollowings),
                view.findViewById(R.id.btnFollow),
                view.findViewById(R.id.btnUnfollow),
                (FrameLayout) view.findViewById(R.id.child_fragment_container));
    }
}
