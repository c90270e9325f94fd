package androidx.recyclerview.widget;

import com.eldetor.reelsshows.activity.CategoryWiseMovieActivity;

/**
 * Paging scroll listener by type; b is the screen it pages. Type 1: the category grid asks for
 * its next page near the end, unless a page is in flight (isRequesting) or the last one came
 * (isLoading).
 */
public final class l_2 extends RecyclerView.OnScrollListener {
    public final int a;
    public final Object b;

    public l_2(Object b, int a) {
        this.b = b;
        this.a = a;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (a != 1) return;
        CategoryWiseMovieActivity host = (CategoryWiseMovieActivity) b;
        int childCount = host.layoutManager.getChildCount();
        int itemCount = host.layoutManager.getItemCount();
        int[] first = host.layoutManager.findFirstVisibleItemPositions(null);
        if (dy <= 0 || host.isRequesting || host.isLoading || childCount + (first.length > 0 ? first[0] : 0) < itemCount) return;
        host.isRequesting = true;
        host.currentPage++;
        CategoryWiseMovieActivity.loadMovies(host);
    }
}
