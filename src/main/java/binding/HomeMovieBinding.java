/*
 * Keeps typed references to the views of a regular or exclusive home movie row, so the same fields
 * serve rows built from either layout.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.material.imageview.ShapeableImageView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of layout/item_home_category_movie (layoutKind 0) and layout/item_home_exclusive_movie (layoutKind 1), which share their ids.
 * layoutKind names the layout it was built over; nothing reads it.
 */
public final class HomeMovieBinding {
    public final LinearLayout root;
    public final TextView description;
    public final LinearLayout areaProfile;
    public final ImageView btnItemMore;
    public final RelativeLayout cvMain;
    public final CircleImageView imgLogo;
    public final ImageView ivFullscreen;
    /**
     * Typed as ShapeableImageView here, unlike the plain ImageView ivMain of the big-image
     * binding, so shape settings are available on it only through this binding.
     */
    public final ShapeableImageView ivMain;
    public final ProgressBar progressBar;

    /**
     * No lookups happen here: the caller must pass views already found in the inflated row.
     * btnItemMore and ivFullscreen share a type, so swapping them would compile and bind the wrong
     * view.
     */
    public HomeMovieBinding(LinearLayout root, TextView description, LinearLayout areaProfile, ImageView btnItemMore, RelativeLayout cvMain, CircleImageView imgLogo, ImageView ivFullscreen, ShapeableImageView ivMain, ProgressBar progressBar, int layoutKind) {
        this.root = root;
        this.description = description;
        this.areaProfile = areaProfile;
        this.btnItemMore = btnItemMore;
        this.cvMain = cvMain;
        this.imgLogo = imgLogo;
        this.ivFullscreen = ivFullscreen;
        this.ivMain = ivMain;
        this.progressBar = progressBar;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
