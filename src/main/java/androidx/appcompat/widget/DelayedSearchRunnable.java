package androidx.appcompat.widget;

import android.text.Editable;

import app.callbacks.EmptyStateTextWatcher;
import app.home.SearchFragment;

/**
 * Deferred work by type. 29: the search box's text, 500 ms after an edit. It runs only if the text
 * is still what it was at that edit, so each keystroke restarts the wait; a query searches, an
 * emptied box drops the old results (the clear button's own search, 500 ms on, lists every show).
 */
public final class DelayedSearchRunnable implements Runnable {
    public final int type;
    public final Object owner;
    public final Editable editable;
    public final String text;

    public DelayedSearchRunnable(int type, Object owner, Editable editable) {
        this.type = type;
        this.owner = owner;
        this.editable = editable;
        // The text is copied now, because the Editable keeps changing as the user types.
        this.text = editable.toString();
    }

    @Override
    public void run() {
        // A newer edit has posted a newer runnable, so this one does nothing.
        if (!text.equals(SearchFragment.binding.edtSearch.getText().toString())) return;
        SearchFragment fragment = (SearchFragment) ((EmptyStateTextWatcher) owner).target;
        // A box holding only spaces counts as emptied.
        String query = text.trim();
        if (query.isEmpty()) {
            fragment.resultItems.clear();
            fragment.resultsAdapter.notifyDataSetChanged();
        } else {
            SearchFragment.searchMovies(fragment, query);
        }
    }
}
