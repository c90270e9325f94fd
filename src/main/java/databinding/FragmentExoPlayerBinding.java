/*
 * Gathers the views of the full-screen player screen into final fields so code can use them
 * without lookups. The public constructor stores each argument as passed, with no lookup or null
 * check, and getRoot returns the outermost RelativeLayout.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.media3.ui.PlayerView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of layout/fragment_exo_player.
 */
public final class FragmentExoPlayerBinding {
    public final RelativeLayout root;
    public final TextView btnWatchNow;
    /**
     * A media3 PlayerView: it renders video only after a Player is attached to it with setPlayer.
     */
    public final PlayerView fullScreenVideo;
    public final ImageView imgList;
    /**
     * A CircleImageView, which crops the image it shows to a circle.
     */
    public final CircleImageView imgUserPicture;
    public final LinearLayout layoutForward;
    public final LinearLayout layoutMovieDetails;
    public final LinearLayout layoutMyList;
    public final LinearLayout layoutProfile;
    public final LinearLayout layoutReport;
    public final LinearLayout layoutRewind;
    public final LinearLayout layoutShadowBottom;
    public final LinearLayout layoutShare;
    public final LinearLayout layoutVideoFunctions;
    /**
     * mProcess1 and progressBar are two distinct ProgressBar fields; showing or hiding one leaves
     * the other as it is.
     */
    public final ProgressBar mProcess1;
    public final ProgressBar progressBar;
    public final TextView txtCurrentEpisode;
    public final TextView txtMovieDescription;
    public final TextView txtMovieName;
    public final TextView txtTotalEpisode;
    public final TextView txtUserName;

    /**
     * Argument order matches field order; swapping two views of the same type, such as two
     * TextViews or two LinearLayouts, compiles but wires each to the wrong field.
     */
    public FragmentExoPlayerBinding(RelativeLayout root, TextView btnWatchNow, PlayerView fullScreenVideo, ImageView imgList, CircleImageView imgUserPicture, LinearLayout layoutForward, LinearLayout layoutMovieDetails, LinearLayout layoutMyList, LinearLayout layoutProfile, LinearLayout layoutReport, LinearLayout layoutRewind, LinearLayout layoutShadowBottom, LinearLayout layoutShare, LinearLayout layoutVideoFunctions, ProgressBar mProcess1, ProgressBar progressBar, TextView txtCurrentEpisode, TextView txtMovieDescription, TextView txtMovieName, TextView txtTotalEpisode, TextView txtUserName) {
        this.root = root;
        this.btnWatchNow = btnWatchNow;
        this.fullScreenVideo = fullScreenVideo;
        this.imgList = imgList;
        this.imgUserPicture = imgUserPicture;
        this.layoutForward = layoutForward;
        this.layoutMovieDetails = layoutMovieDetails;
        this.layoutMyList = layoutMyList;
        this.layoutProfile = layoutProfile;
        this.layoutReport = layoutReport;
        this.layoutRewind = layoutRewind;
        this.layoutShadowBottom = layoutShadowBottom;
        this.layoutShare = layoutShare;
        this.layoutVideoFunctions = layoutVideoFunctions;
        this.mProcess1 = mProcess1;
        this.progressBar = progressBar;
        this.txtCurrentEpisode = txtCurrentEpisode;
        this.txtMovieDescription = txtMovieDescription;
        this.txtMovieName = txtMovieName;
        this.txtTotalEpisode = txtTotalEpisode;
        this.txtUserName = txtUserName;
    }

    /**
     * Returns the root stored by the constructor.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
