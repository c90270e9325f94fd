package itembinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of layout/item_catergory_movie_more.
 * The constructor takes the views in the order its builder finds them; only those read are kept.
 */
public final class CategoryItemBinding {
    public final RelativeLayout root;
    public final LinearLayout areaProfile;
    public final ShapeableImageView image;
    public final CircleImageView logoImage;
    public final ProgressBar progressBar;

    /**
     * rootLayout and mLl share RelativeLayout with root. Passing them in root's place compiles and
     * binds the wrong view.
     */
    public CategoryItemBinding(RelativeLayout root, LinearLayout areaProfile, RelativeLayout rootLayout, ShapeableImageView image, CircleImageView logoImage, RelativeLayout mLl, ProgressBar progressBar) {
        this.root = root;
        this.areaProfile = areaProfile;
        this.image = image;
        this.logoImage = logoImage;
        this.progressBar = progressBar;
    }

    /**
     * Outermost view of the item layout.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
