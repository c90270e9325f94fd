/*
 * Holds the my-profile layout's views in public final fields so they can be reached without
 * repeated lookups. Unlike EpisodeViewBinding and GridItemBinding, it has no inflate or bind
 * method. Whoever builds it must find every view and pass them to the constructor in the declared
 * order. getRoot then returns the outer RelativeLayout.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of layout/fragment_my_profile.
 */
public final class FragmentMyProfileBinding {
    public final RelativeLayout root;
    public final FrameLayout btnBack;
    public final ImageView btnEditName;
    public final ImageView btnSetting;
    public final ImageView btnSetting1;
    public final CircleImageView imgUserPicture;
    public final FrameLayout ivMore;
    public final RelativeLayout layoutHeader;
    public final FrameLayout layoutLoginFirst;
    public final LinearLayout layoutProfileView;
    public final LinearLayout llUserFollower;
    public final LinearLayout llUserFollowing;
    public final ProgressBar mProcess;
    public final ProgressBar mProcess1;
    public final TabLayout tabLayout;
    public final TextView txtFollowers;
    public final TextView txtFollowings;
    public final TextView txtPosts;
    public final TextView txtUserName;

    /**
     * Stores each of the nineteen arguments exactly as given, with no null checks, so a view that
     * was not found stays null until some caller touches it. Many parameters share a type: three
     * ImageView, three FrameLayout, four LinearLayout, two ProgressBar and four TextView. Swapping
     * two of the same type still compiles but silently binds the wrong view.
     */
    public FragmentMyProfileBinding(RelativeLayout root, FrameLayout btnBack, ImageView btnEditName, ImageView btnSetting, ImageView btnSetting1, CircleImageView imgUserPicture, FrameLayout ivMore, RelativeLayout layoutHeader, FrameLayout layoutLoginFirst, LinearLayout layoutProfileView, LinearLayout llUserFollower, LinearLayout llUserFollowing, ProgressBar mProcess, ProgressBar mProcess1, TabLayout tabLayout, TextView txtFollowers, TextView txtFollowings, TextView txtPosts, TextView txtUserName) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnEditName = btnEditName;
        this.btnSetting = btnSetting;
        this.btnSetting1 = btnSetting1;
        this.imgUserPicture = imgUserPicture;
        this.ivMore = ivMore;
        this.layoutHeader = layoutHeader;
        this.layoutLoginFirst = layoutLoginFirst;
        this.layoutProfileView = layoutProfileView;
        this.llUserFollower = llUserFollower;
        this.llUserFollowing = llUserFollowing;
        this.mProcess = mProcess;
        this.mProcess1 = mProcess1;
        this.tabLayout = tabLayout;
        this.txtFollowers = txtFollowers;
        this.txtFollowings = txtFollowings;
        this.txtPosts = txtPosts;
        this.txtUserName = txtUserName;
    }

    /**
     * Returns the same RelativeLayout that was passed first to the constructor; nothing is built
     * or looked up here.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
