/*
 * Handles the Retrofit reply for a category's movie list and writes it into
 * CategoryWiseMovieActivity's shared state: its movies list, adapter, progress views and the
 * isLoading and isRequesting flags. Type 0 serves a load-more page: it hides the bottom spinner
 * and clears isRequesting whether the call was answered or failed. Any other type serves the first
 * load and switches between the list and the no-data layout. Both keep only exclusive shows in the
 * cat_exclusive category and strip them from every other category.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import com.eldetor.reelsshows.activity.CategoryWiseMovieActivity;
import com.eldetor.reelsshows.model.DataModel;
import com.eldetor.reelsshows.model.MovieApiResponseModel;

import java.util.ArrayList;
import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import utils.ClickUtils;

public final class CategoryMovieCallback implements Callback {

    public final int type;
    public final CategoryWiseMovieActivity activity;

    public CategoryMovieCallback(CategoryWiseMovieActivity host, int type) {
        this.type = type;
        this.activity = host;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        CategoryWiseMovieActivity host = this.activity;
        ArrayList<DataModel> items;
        switch (this.type) {
            case 0:
                // The progress views are hidden before any check, so they go away even on an HTTP
                // error or an empty body.
                host.loadMoreProgress.setVisibility(View.GONE);
                host.progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    MovieApiResponseModel responseModel = (MovieApiResponseModel) response.body();
                    // For type 0, isLoading ends false after a status 1 page and true after any
                    // other status, and the adapter is refreshed in both cases.
                    if (responseModel.getStatus() == 1) {
                        items = responseModel.getResult();

                        // In cat_exclusive only items that pass isExclusiveCategory are appended;
                        // a page of [A exclusive, B plain] adds just A.
                        if (host.category.equals("cat_exclusive")) {
                            for (DataModel e : items == null ? new ArrayList<DataModel>() : items) {
                                if (ClickUtils.isExclusiveCategory(e.getCategory())) {
                                    host.movies.add(e);
                                }
                            }
                        } else {
                            // addAll runs before the null check below, so host.movies must already
                            // be non-null; a null result adds nothing.
                            if (items != null) host.movies.addAll(items);
                            if (host.movies == null) host.movies = new ArrayList<>();
                            // Elsewhere the page is appended whole, then exclusive items are
                            // removed from the entire list, earlier pages included, so [A
                            // exclusive, B plain] leaves only B. Iterator.remove avoids the
                            // ConcurrentModificationException that list.remove inside the loop
                            // would throw.
                            Iterator<DataModel> iterator = host.movies.iterator();
                            while (iterator.hasNext()) {
                                DataModel movie = iterator.next();
                                if (ClickUtils.isExclusiveCategory(movie.getCategory())) {
                                    iterator.remove();
                                }
                            }
                        }

                        host.isLoading = false;
                    } else {
                        host.isLoading = true;
                    }
                    host.adapter.notifyDataSetChanged();
                }
                // Reset on every response, including unsuccessful HTTP codes and null bodies.
                host.isRequesting = false;
                break;
            default:
                // The first-load path leaves loadMoreProgress and isRequesting alone, and on an
                // unsuccessful code or null body it leaves the screen as it was.
                host.progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    MovieApiResponseModel responseModel = (MovieApiResponseModel) response.body();
                    if (responseModel.getStatus() == 1) {
                        items = responseModel.getResult();
                        if (host.category.equals("cat_exclusive")) {
                            if (items == null)
                                items = new ArrayList<>();

                            for (DataModel e : items) {
                                if (ClickUtils.isExclusiveCategory(e.getCategory())) {
                                    host.movies.add(e);
                                }
                            }
                        } else {
                            if (items != null) host.movies.addAll(items);
                            if (host.movies == null) host.movies = new ArrayList<>();
                            Iterator<DataModel> iterator = host.movies.iterator();
                            while (iterator.hasNext()) {
                                DataModel movieModel = iterator.next();
                                if (ClickUtils.isExclusiveCategory(movieModel.getCategory())) {
                                    iterator.remove();
                                }
                            }
                        }

                        // The empty check looks at host.movies, the shows left after the exclusive
                        // filter, so a null result shows the empty state too.
                        if (!host.movies.isEmpty()) {
                            host.recyclerView.setVisibility(View.VISIBLE);
                            host.noDataLayout.setVisibility(View.GONE);
                            // The adapter is only notified when there is something to show.
                            host.adapter.notifyDataSetChanged();
                        } else {
                            host.recyclerView.setVisibility(View.GONE);
                            host.noDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    // No shows at all (the server's status 0): the empty state too.
                    else {
                        host.recyclerView.setVisibility(View.GONE);
                        host.noDataLayout.setVisibility(View.VISIBLE);
                    }
                }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        CategoryWiseMovieActivity host = this.activity;
        switch (this.type) {
            case 0:
                host.loadMoreProgress.setVisibility(View.GONE);
                host.progressDialog.dismiss();
                // Type 0 also clears isRequesting after a network failure; the other types only
                // dismiss the dialog and log.
                Log.e("ContentValues", "Retrofit Error: ", throwable);
                host.isRequesting = false;
                break;
            default:
                host.progressDialog.dismiss();
                Log.e("ContentValues", "Retrofit Error: ", throwable);
        }
    }
}
