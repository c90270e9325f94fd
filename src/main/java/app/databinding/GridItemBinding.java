/*
 * Binds the views of one grid cell. inflate builds grid_item with no parent and passes it to bind,
 * which finds each child by id, casts it and hands the nine views to the private constructor.
 * Callers reach the thumbnail, placeholder, progress bar, selection icon, profile image, caption
 * and more-button through fields, with getRoot as the cell's root view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import com.eldetor.reelsshows.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding of layout/grid_item (a my-list or history cell).
 */
public final class GridItemBinding {
    public final RelativeLayout root;
    public final RelativeLayout contentLayout;
    public final ImageView thumbnailImage;
    /**
     * placeholderView is typed as plain View, so the layout may use any view class for it.
     */
    public final View placeholderView;
    public final ProgressBar progressBar;
    public final AppCompatImageView selectIcon;
    public final CircleImageView profileImage;
    public final TextView captionText;
    public final ImageView moreButton;

    private GridItemBinding(RelativeLayout root, RelativeLayout contentLayout, ImageView thumbnailImage, View placeholderView, ProgressBar progressBar, AppCompatImageView selectIcon, CircleImageView profileImage, TextView captionText, ImageView moreButton) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.thumbnailImage = thumbnailImage;
        this.placeholderView = placeholderView;
        this.progressBar = progressBar;
        this.selectIcon = selectIcon;
        this.profileImage = profileImage;
        this.captionText = captionText;
        this.moreButton = moreButton;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static GridItemBinding inflate(LayoutInflater inflater) {
        // As in EpisodeViewBinding, inflating with no parent leaves the root's layout_ attributes
        // unapplied. Whatever adds the cell to a parent supplies its layout params.
        return bind(inflater.inflate(R.layout.grid_item, null, false));
    }

    public static GridItemBinding bind(View view) {
        // The root must be a RelativeLayout, and each id must name a view of its cast type or a
        // subclass, or ClassCastException is thrown here. Missing ids leave null fields.
        return new GridItemBinding((RelativeLayout) view,
                (RelativeLayout) view.findViewById(R.id.contentLayout),
                (ImageView) view.findViewById(R.id.thumbnailImage),
                view.findViewById(R.id.placeholderView),
                (ProgressBar) view.findViewById(R.id.progressBar),
                (AppCompatImageView) view.findViewById(R.id.selectIcon),
                (CircleImageView) view.findViewById(R.id.profileImage),
                (TextView) view.findViewById(R.id.captionText),
                (ImageView) view.findViewById(R.id.moreButton));
    }
}
