/*
 * Receives the Retrofit results for the search screen, with the action number picking the request.
 * Action 0 is a fresh text search and 1 a further page of it; 2 and any other value load pages of
 * the listing and differ in how they reset and fail. Search results live in resultItems behind
 * resultsAdapter, and the listing in searchItems behind the static searchAdapter. Every path
 * except action 0 clears isBusy when done. searchPagingEnded and browsePagingEnded record whether
 * more pages may follow. Adult-category items are dropped whenever AppConfig.isExclusiveEnabled is
 * off.
 */
package app.home;

import android.util.Log;
import android.view.View;


import utils.ClickUtils;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import app.config.AppConfig;

import com.eldetor.reelsshows.model.DataModel;
import com.eldetor.reelsshows.model.MovieApiResponseModel;
import com.eldetor.reelsshows.model.SearchResponseModel;

import java.util.ArrayList;
import java.util.Iterator;

public final class SearchResponseCallback implements Callback {
    public final SearchFragment fragment;
    public final int action;

    public SearchResponseCallback(SearchFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * On failure, the text search only stops the pull indicator, search paging hides its footer
     * and releases isBusy, and the listing paths also dismiss the dialog.
     */
    public void onFailure(Call call, Throwable t) {
        switch (this.action) {
            case 0:
                SearchFragment.binding.swipeContainerSearch.setRefreshing(false);
                Log.e("ib.q0", "Search failed: ", t);

                return;
            case 1:
                if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                    fragment.progressDialog.dismiss();
                }
                SearchFragment.binding.progressLoadMore.setVisibility(View.GONE);
                // Releasing isBusy lets a later scroll or connectivity change retry the page.
                fragment.isBusy = false;


                return;
            case 2:
                if(fragment.activity != null && !fragment.activity.isFinishing() && !fragment.activity.isDestroyed()) {
                    if(fragment.progressDialog != null && fragment.progressDialog.isShowing())
                        fragment.progressDialog.dismiss();
                }


                SearchFragment.binding.progressLoadMore.setVisibility(View.GONE);
                fragment.isBusy = false;
                Log.e("ib.q0", "Retrofit Error: ", t);
                return;
            default:
                SearchFragment.binding.progressLoadMore.setVisibility(View.GONE);
                if(fragment.activity != null && !fragment.activity.isFinishing() && !fragment.activity.isDestroyed()) {
                    if(fragment.progressDialog != null && fragment.progressDialog.isShowing())
                        fragment.progressDialog.dismiss();
                }
                // Leaving browsePagingEnded true after a failure marks the listing as not extendable
                // until a later success clears it.
                fragment.browsePagingEnded = true;
                fragment.isBusy = false;


                return;
        }
    }

    public void onResponse(Call call, Response response) {
        switch (this.action) {
            case 0:
                SearchFragment.binding.swipeContainerSearch.setRefreshing(false);
                // Old results are cleared before the body is checked, so a failed or empty
                // response leaves an empty result list instead of the previous search.
                fragment.resultItems.clear();
                if (response.isSuccessful() && response.body() != null) {
                    SearchResponseModel searchResponseModel = (SearchResponseModel) response.body();
                    // Status 1 switches from the listing grid to the search results; any other
                    // status shows the no-data view and hides both grids.
                    if (searchResponseModel.getStatus() == 1) {
                        if(fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                            fragment.progressDialog.dismiss();
                        }
                        SearchFragment.binding.llNodata.setVisibility(View.GONE);
                        SearchFragment.binding.recHomeOne.setVisibility(View.GONE);
                        SearchFragment.binding.recHomeSearch.setVisibility(View.VISIBLE);
                        SearchFragment.binding.progressLoadMore.setVisibility(View.GONE);

                        ArrayList<DataModel> result = searchResponseModel.getResult();
                        Log.e("7777", String.valueOf(result.size()));
                        // Each result is copied into a new DataModel through its setters, so the
                        // adapter holds these copies, not the response's objects.
                        for (DataModel dataModel : result) {
                            DataModel copy = new DataModel();
                            copy.setUser_name(dataModel.getUser_name());
                            copy.setTitle(dataModel.getTitle());
                            copy.setUser_profile(dataModel.getUser_profile());
                            copy.setCategory(dataModel.getCategory());
                            copy.setCaption(dataModel.getCaption());
                            copy.setThumbnail(dataModel.getThumbnail());
                            copy.setImdb_rating(dataModel.getImdb_rating());
                            copy.setGoogle_rating(dataModel.getGoogle_rating());
                            copy.setViews(dataModel.getViews());
                            copy.setTrailer_link(dataModel.getTrailer_link());
                            copy.setPost_id(dataModel.getPost_id());
                            copy.setLikes(dataModel.getLikes());
                            copy.setLink(dataModel.getLink());
                            copy.setUser_id(dataModel.getUser_id());
                            copy.setIsmovie(dataModel.getIsmovie());
                            copy.setLanguage(dataModel.getLanguage());
                            copy.setGenre(dataModel.getGenre());
                            copy.setRestricted(dataModel.isRestricted());
                            fragment.resultItems.add(copy);
                        }
                        if (!AppConfig.isExclusiveEnabled) {
                            if (fragment.resultItems == null) {
                                fragment.resultItems = new ArrayList<>();
                            }
                            Iterator<DataModel> iterator = fragment.resultItems.iterator();
                            while (iterator.hasNext()) {
                                DataModel dataModel = iterator.next();

                                 if (ClickUtils.isAdultCategory(dataModel.getCategory())) {
                                     iterator.remove();
                                }
                            }
                        }

                        // The adapter is pointed at resultItems itself, which the page path below
                        // appends to and then only notifies.
                        fragment.resultsAdapter.items = fragment.resultItems;
                        fragment.resultsAdapter.notifyDataSetChanged();
                        fragment.resultsAdapter.notifyDataSetChanged();
                    } else {
                        SearchFragment.binding.llNodata.setVisibility(View.VISIBLE);
                        SearchFragment.binding.recHomeSearch.setVisibility(View.GONE);
                        SearchFragment.binding.recHomeOne.setVisibility(View.GONE);
                    }
                }

                return;
            case 1:
                if (response.isSuccessful() && response.body() != null) {
                    // The dialog is dismissed for any successful body, before the status is
                    // checked.
                    if(fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                        fragment.progressDialog.dismiss();
                    }
                    SearchResponseModel body = (SearchResponseModel) response.body();
                    if (body.getStatus() == 1) {
                        SearchFragment.binding.llNodata.setVisibility(View.GONE);
                        SearchFragment.binding.recHomeSearch.setVisibility(View.VISIBLE);
                        SearchFragment.binding.progressLoadMore.setVisibility(View.GONE);
                        ArrayList<DataModel> result = body.getResult();
                        // Appends the page to the shared resultItems, and the filter then rescans
                        // the whole list.
                        fragment.resultItems.addAll(result);
                        if (!AppConfig.isExclusiveEnabled) {
                            if (fragment.resultItems == null) {
                                fragment.resultItems = new ArrayList<>();
                            }
                            Iterator<DataModel> iterator = fragment.resultItems.iterator();
                            while (iterator.hasNext()) {
                                DataModel dataModel = iterator.next();
                                if (ClickUtils.isAdultCategory(dataModel.getCategory())) {
                                    iterator.remove();
                                }
                            }
                        }
                        fragment.resultsAdapter.notifyDataSetChanged();
                        // searchPagingEnded false means more pages may follow; any non-success status
                        // or bad response sets it true so paging stops.
                        fragment.searchPagingEnded = false;
                    } else {
                        fragment.searchPagingEnded = true;
                        SearchFragment.binding.progressLoadMore.setVisibility(View.GONE);
                    }
                } else {
                    fragment.searchPagingEnded = true;
                    SearchFragment.binding.progressLoadMore.setVisibility(View.GONE);
                }
                // Cleared on every outcome of a search page so the next request can start.
                fragment.isBusy = false;
                return;
            case 2:
                // clearOnNextLoad asks for the next listing response to start over: recycled views and old
                // items are dropped before new ones are appended.
                if (fragment.clearOnNextLoad) {
                    SearchFragment.binding.recHomeOne.getRecycledViewPool().clear();
                    fragment.searchItems.clear();
                    fragment.clearOnNextLoad = false;
                }

                // In this branch the reset runs before the response is checked, so a failed reload
                // empties the listing. The default branch resets only on a successful body.
                if (response.isSuccessful() && response.body() != null) {

                    MovieApiResponseModel movieApiResponseModel = (MovieApiResponseModel) response.body();
                    if (movieApiResponseModel.getStatus() == 1) {
                        SearchFragment.binding.llNodata.setVisibility(View.GONE);
                        SearchFragment.binding.recHomeOne.setVisibility(View.VISIBLE);

                        ArrayList<DataModel> result = movieApiResponseModel.getResult();
                        fragment.searchItems.addAll(result);
                        if (!AppConfig.isExclusiveEnabled) {
                            if (fragment.searchItems == null) {
                                fragment.searchItems = new ArrayList<>();
                            }
                            Iterator<DataModel> iterator = fragment.searchItems.iterator();
                            while (iterator.hasNext()) {
                                DataModel dataModel = iterator.next();
                                 if (ClickUtils.isAdultCategory(dataModel.getCategory())) {
                                     iterator.remove();
                                }
                            }
                        }

                        if (movieApiResponseModel.getStatus() == 0) {
                            SearchFragment.binding.llNodata.setVisibility(View.VISIBLE);
                            SearchFragment.binding.recHomeSearch.setVisibility(View.GONE);
                            SearchFragment.binding.recHomeOne.setVisibility(View.GONE);
                        }

                        // The static searchAdapter is pointed at searchItems, the list that later
                        // pages append to.
                        SearchFragment.searchAdapter.items = fragment.searchItems;
                        SearchFragment.searchAdapter.notifyDataSetChanged();
                        SearchFragment.searchAdapter.notifyDataSetChanged();

                    } else if (movieApiResponseModel.getStatus() == 0) {
                        SearchFragment.binding.llNodata.setVisibility(View.VISIBLE);
                        SearchFragment.binding.recHomeSearch.setVisibility(View.GONE);
                        SearchFragment.binding.recHomeOne.setVisibility(View.GONE);
                    }
                }
                // Released on every outcome, so paging goes on and the dialog does not stay.
                fragment.isBusy = false;
                if(fragment.activity != null && !fragment.activity.isFinishing() && !fragment.activity.isDestroyed()) {
                    if(fragment.progressDialog != null && fragment.progressDialog.isShowing())
                        fragment.progressDialog.dismiss();
                }

                return;
            default:
                // Further listing page: any pending reset is applied only once a successful body
                // has arrived.
                if(response.isSuccessful() && response.body() != null) {
                    if (fragment.clearOnNextLoad) {
                        SearchFragment.binding.recHomeOne.getRecycledViewPool().clear();
                        fragment.searchItems.clear();
                        fragment.clearOnNextLoad = false;
                    }

                    MovieApiResponseModel movieApiResponseModel = (MovieApiResponseModel) response.body();
                    // Status 1 appends the page and reopens paging. Any other status, or an
                    // unsuccessful or empty response, hides the footer, dismisses the dialog and
                    // ends paging.
                    if (movieApiResponseModel.getStatus() == 1) {
                        if(fragment.activity != null && !fragment.activity.isFinishing() && !fragment.activity.isDestroyed()) {
                            if(fragment.progressDialog != null && fragment.progressDialog.isShowing())
                                fragment.progressDialog.dismiss();
                        }
                        SearchFragment.binding.llNodata.setVisibility(View.GONE);
                        SearchFragment.binding.recHomeOne.setVisibility(View.VISIBLE);
                        SearchFragment.binding.progressLoadMore.setVisibility(View.GONE);

                        fragment.searchItems.addAll(movieApiResponseModel.getResult());
                        if (!AppConfig.isExclusiveEnabled) {
                            if (fragment.searchItems == null) {
                                fragment.searchItems = new ArrayList<>();
                            }
                            Iterator<DataModel> iterator = fragment.searchItems.iterator();
                            while (iterator.hasNext()) {
                                DataModel dataModel = iterator.next();
                                 if (ClickUtils.isAdultCategory(dataModel.getCategory())) {
                                     iterator.remove();
                                }
                            }
                        }
                        SearchFragment.searchAdapter.notifyDataSetChanged();
                        // browsePagingEnded false allows further pages; a bad status or response sets
                        // it true to stop paging.
                        fragment.browsePagingEnded = false;
                    } else {
                        SearchFragment.binding.progressLoadMore.setVisibility(View.GONE);
                        if(fragment.activity != null && !fragment.activity.isFinishing() && !fragment.activity.isDestroyed()) {
                            if(fragment.progressDialog != null && fragment.progressDialog.isShowing())
                                fragment.progressDialog.dismiss();
                        }
                        fragment.browsePagingEnded = true;
                    }

                } else {
                    SearchFragment.binding.progressLoadMore.setVisibility(View.GONE);
                    if(fragment.activity != null && !fragment.activity.isFinishing() && !fragment.activity.isDestroyed()) {
                        if(fragment.progressDialog != null && fragment.progressDialog.isShowing())
                            fragment.progressDialog.dismiss();
                    }
                    fragment.browsePagingEnded = true;
                }

                // isBusy is released on every outcome here as well.
                fragment.isBusy = false;

                return;
        }
    }
}
