package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing around grid cells. Type 0: the two-column media grid (My List, History); type 1: the follow lists.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int type;

    public GridSpacingDecoration(int type) {
        this.type = type;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Pixels from dp, truncated. At density 2.75, type 0 gives 11px (4dp) and type 1 gives 5px
        // (2dp). Any type other than 0 gets the smaller gap.
        int space = (int) (view.getResources().getDisplayMetrics().density * (type == 0 ? 4 : 2));
        // All four sides are padded, so neighbouring cells sit twice the space apart.
        outRect.set(space, space, space, space);
    }
}
