/*
 * Keeps typed references to one big-image home movie row's views, so they are found once and not
 * looked up again on every fill.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of layout/item_home_category_movie_big_image.
 * The constructor takes the views in the order its builder finds them; only those read are kept.
 */
public final class HomeMovieBigImageBinding {
    public final LinearLayout root;
    public final TextView description;
    public final LinearLayout areaProfile;
    public final ImageView btnItemMore;
    public final RelativeLayout cvMain;
    public final CircleImageView imgLogo;
    public final ImageView ivFullscreen;
    public final ImageView ivMain;
    public final ProgressBar progress;

    /**
     * Eleven of the twenty parameters (name, rootLayout, btnLike, itemBanner, itemName, recTags,
     * tvHashtag and the four rating texts) are dropped, but callers must still pass them in
     * position. A swap of two same-typed arguments, such as ivFullscreen and ivMain, would still
     * compile and bind the wrong view.
     */
    public HomeMovieBigImageBinding(LinearLayout root, TextView description, TextView name, LinearLayout areaProfile, LinearLayout rootLayout, ImageView btnItemMore, ImageView btnLike, RelativeLayout cvMain, CircleImageView imgLogo, ImageView itemBanner, TextView itemName, ImageView ivFullscreen, ImageView ivMain, ProgressBar progress, RecyclerView recTags, TextView tvHashtag, TextView txtGOOGLE, TextView txtGoogleName, TextView txtIMDB, TextView txtImdbName) {
        this.root = root;
        this.description = description;
        this.areaProfile = areaProfile;
        this.btnItemMore = btnItemMore;
        this.cvMain = cvMain;
        this.imgLogo = imgLogo;
        this.ivFullscreen = ivFullscreen;
        this.ivMain = ivMain;
        this.progress = progress;
    }

    /**
     * Returns the outermost layout, which is the view a caller attaches to the row.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
