/*
 * Deferred step for the search screen. Action 0 shows the progress dialog when the activity is
 * alive and the dialog exists and is not already showing. Any other action searches for the
 * current text in the search box.
 */
package app.home;

public final class SearchRunnable implements Runnable {
    public final SearchFragment fragment;
    public final int action;

    public SearchRunnable(SearchFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    public void run() {
        switch (this.action) {
            case 0:
                if (!this.fragment.activity.isFinishing() && !this.fragment.activity.isDestroyed() && this.fragment.progressDialog != null && !this.fragment.progressDialog.isShowing()) {
                    this.fragment.progressDialog.show();
                    return;
                } else {
                    return;
                }
            default:
                SearchFragment.searchMovies(this.fragment, SearchFragment.binding.edtSearch.getText().toString());
                return;
        }
    }
}
