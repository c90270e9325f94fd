package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of layout/fragment_history (layoutKind 0) and layout/fragment_my_list (1), which share their ids.
 * layoutKind names the layout it was built over; nothing reads it.
 */
public final class FragmentHistoryBinding {
    public final LinearLayout root;
    public final RecyclerView historyList;
    public final TextView imgDiscoverMore;
    public final LinearLayout layoutNoDataView;

    /**
     * Both layouts yield the same four views, so callers read the fields alike whichever one was
     * inflated.
     */
    public FragmentHistoryBinding(LinearLayout root, RecyclerView historyList, TextView imgDiscoverMore, LinearLayout layoutNoDataView, int layoutKind) {
        this.root = root;
        this.historyList = historyList;
        this.imgDiscoverMore = imgDiscoverMore;
        this.layoutNoDataView = layoutNoDataView;
    }

    /**
     * Outermost view of whichever of the two layouts was inflated.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
