/*
 * Requests the next page of the category grid when scrolling stops at the end of the list. On each
 * idle state it compares the visible range with the item count. Unless a load is running or the
 * last page was reached, it bumps the fragment's page number and posts an ActionRunnable to the
 * main thread.
 */
package app.home;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ActionRunnable;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final GridLayoutManager layoutManager;
    public final CategoryFragment owner;

    public LoadMoreScrollListener(CategoryFragment owner, GridLayoutManager layoutManager) {
        this.owner = owner;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Log.e("88888", "scrolled");

            // End test, for example: first visible 18 with 6 children and 24 items gives 24 >= 24.
            // findFirstVisibleItemPosition returns -1 when no item is shown, and the last check
            // rules that case out.
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();

            CategoryFragment fragment = owner;
            // isScrolling acts as an in-flight guard: it is set before posting and cleared by the page
            // callback, so repeated idle events cannot request the same page twice.
            if (!fragment.isScrolling && !fragment.isLastPage &&
                    visibleItemCount + firstVisibleItem >= totalItemCount &&
                    firstVisibleItem >= 0) {
                fragment.isScrolling = true;
                fragment.page++;
                Log.e("88888", "load more=====" + fragment.page);

                new Handler(Looper.getMainLooper()).postDelayed(
                        new ActionRunnable(this, 1), 0);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // No action needed
    }
}
