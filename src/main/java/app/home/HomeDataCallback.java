/*
 * Receives the Retrofit results for the category screen, with the action number picking which
 * request it answers. Action 0 appends a further page of movies, action 1 fills the video slider,
 * and any other value replaces the list with a fresh first page. Both movie paths drop
 * adult-category items from itemList and, when AppConfig.isExclusiveEnabled is on, copy those
 * items from the raw result into exclusiveList. It writes state on the fragment (itemList,
 * exclusiveList, sliderItems, isScrolling, isLastPage, isRefresh) and on static fields such as
 * CategoryFragment.binding and HomeFragment.reelData. LoadMoreScrollListener reads isScrolling and
 * isLastPage from the same fragment.
 */
package app.home;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import utils.ClickUtils;
import app.layout.LayoutReadyListener;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;
import app.pager.PagerClickListener;
import app.slider.SliderAdapter;
import app.slider.SliderItem;
import app.config.AppConfig;

import com.eldetor.reelsshows.AppClass;
import com.eldetor.reelsshows.model.DataModel;
import com.eldetor.reelsshows.model.MovieApiResponseModel;
import com.eldetor.reelsshows.model.SliderResponseModel;

import java.util.ArrayList;
import java.util.Iterator;

public final class HomeDataCallback implements Callback {
    public final CategoryFragment fragment;
    public final int action;

    public HomeDataCallback(CategoryFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * On failure, the page-append path hides its footer spinner and reopens paging, the slider
     * path ignores the error, and the full-load path stops both spinners and dismisses the dialog.
     */
    public void onFailure(Call call, Throwable t) {
        switch (this.action) {
            case 0:
                CategoryFragment.binding.progressLoadMore.setVisibility(View.GONE);
                Log.e("ContentValues", "Retrofit Error: ", t);
                // Clearing isScrolling lets the scroll listener request the page again after a
                // failure.
                fragment.isScrolling = false;

                return;
            case 1:
                return;
            default:
                // The swipe indicator is stopped here as well, since SwipeRefreshLayout keeps
                // spinning until told otherwise.
                CategoryFragment.binding.progressLoad.setVisibility(View.GONE);
                CategoryFragment.binding.swipeRefresh.setRefreshing(false);
                // The dialog is only touched while its activity is alive, because dismissing a
                // dialog whose window belongs to a finishing or destroyed activity can throw.
                if(CategoryFragment.activity != null && !CategoryFragment.activity.isFinishing() && !CategoryFragment.activity.isDestroyed()) {
                    if(fragment.mProgress != null && fragment.mProgress.isShowing())
                        fragment.mProgress.dismiss();
                }
                Log.e("TAG", "Retrofit Error: ", t);

                return;
        }
    }

    /**
     * Each success path checks both isSuccessful and a non-null body before casting. The body type
     * follows from the action: MovieApiResponseModel for 0 and the default, SliderResponseModel
     * for 1.
     */
    public void onResponse(Call call, Response response) {
        switch (this.action) {
            case 0:
                CategoryFragment.binding.progressLoadMore.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    MovieApiResponseModel movieApiResponseModel = (MovieApiResponseModel) response.body();
                    // Status 1 means a page of results arrived; any other status is taken as the
                    // end of the list.
                    if (movieApiResponseModel.getStatus() == 1) {
                        ArrayList<DataModel> result = movieApiResponseModel.getResult();
                        // New items are appended so earlier pages stay in place, and the filter
                        // below then scans the whole list, not only this page.
                        fragment.itemList.addAll(result);

                        if (fragment.itemList == null) {
                            fragment.itemList = new ArrayList<>();
                        }

                        // Remove adult content from the main list
                        Iterator<DataModel> iterator = fragment.itemList.iterator();
                        while (iterator.hasNext()) {
                            DataModel model = iterator.next();
                            if (ClickUtils.isAdultCategory(model.getCategory())) {
                                iterator.remove();
                            }
                        }

                        // Exclusive items are taken from the raw result, since the filter above
                        // has already removed them from itemList.
                        if (AppConfig.isExclusiveEnabled) {
                            for (DataModel model : result) {
                                if (ClickUtils.isAdultCategory(model.getCategory())) {
                                    fragment.exclusiveList.add(model);
                                }
                            }

                            fragment.itemAdapter.notifyDataSetChanged();
                        }

                        // isLastPage true stops further page requests until a full reload resets
                        // the list.
                        fragment.isLastPage = false;
                    } else {
                        fragment.isLastPage = true;
                    }

                    // These calls run for any successful body, whether or not the status ended
                    // paging.
                    fragment.adapter.notifyDataSetChanged();
                    fragment.updateChangedMyList();
                    fragment.updateChangedPosts();

                }

                // Cleared for every response, unsuccessful ones included, so a later idle scroll
                // can retry.
                fragment.isScrolling = false;

                return;
            case 1:
                if (response.isSuccessful() && response.body() != null) {
                    SliderResponseModel sliderResponseModel = (SliderResponseModel) response.body();
                    if (sliderResponseModel.getStatus() == 1) {
                        // The slider list is replaced, not appended to, on each successful status
                        // 1 response.
                        fragment.sliderItems.clear();

                        fragment.sliderItems.addAll(sliderResponseModel.getResult());
                        // With the exclusive feature off, adult-category items are removed before
                        // they reach the slider; with it on they are kept.
                        if (!AppConfig.isExclusiveEnabled) {
                            if (fragment.sliderItems == null) {
                                fragment.sliderItems = new ArrayList<>();
                            }
                            Iterator<DataModel> iterator = fragment.sliderItems.iterator();
                            while (iterator.hasNext()) {
                                DataModel dataModel = iterator.next();
                                if (ClickUtils.isAdultCategory(dataModel.getCategory())) {
                                    iterator.remove();
                                }
                            }
                        }

                        // An empty list after filtering hides the slider instead of showing an
                        // empty pager.
                        if (fragment.sliderItems == null || fragment.sliderItems.isEmpty()) {
                            CategoryFragment.binding.mVideoSlider.setVisibility(View.GONE);
                        } else {

                            CategoryFragment.binding.mVideoSlider.setAppContext(AppClass.homeActivity);

                            // An existing slider is emptied and isRefresh set, so the adapter
                            // is replaced directly instead of waiting for a first layout.
                            if (CategoryFragment.binding.mVideoSlider.getPagerModels() != null && CategoryFragment.binding.mVideoSlider.getPagerModels().size() > 0) {
                                CategoryFragment.binding.mVideoSlider.getRecycledViewPool().clear();
                                CategoryFragment.binding.mVideoSlider.pagerModels.clear();
                                fragment.isRefresh = true;

                            }

                            for (DataModel dataModel : fragment.sliderItems) {
                                // At most 10 entries go into pagerModels; for example 14 slider
                                // items give 10 slides. HomeFragment.reelData below still receives
                                // the full list.
                                if (CategoryFragment.binding.mVideoSlider.getPagerModels().size() < 10) {
                                    CategoryFragment.binding.mVideoSlider.pagerModels.add(new SliderItem(dataModel.getThumbnail(), dataModel.getTitle()));
                                }
                            }
                            // HomeFragment.reelData shares the same list object, so filtering it below also
                            // changes sliderItems.
                            HomeFragment.reelData = fragment.sliderItems;

                            if (HomeFragment.reelData == null) {
                                HomeFragment.reelData = new ArrayList<>();
                            }
                            if (!AppConfig.isExclusiveEnabled) {
                                Iterator<DataModel> iterator = HomeFragment.reelData.iterator();
                                while (iterator.hasNext()) {
                                    DataModel dataModel = iterator.next();
                                    if (ClickUtils.isAdultCategory(dataModel.getCategory())) {
                                        iterator.remove();
                                    }
                                }
                            }

                            // Broadcast the reel data loaded event
                            LocalBroadcastManager.getInstance(AppClass.appContext).sendBroadcast(new Intent("reel_data_loaded"));

                            CategoryFragment.binding.mVideoSlider.setVisibility(View.VISIBLE);

                            if (!fragment.isRefresh) {
                                CategoryFragment.binding.mVideoSlider.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this, 4));
                            } else {
                                // A new SliderAdapter is built over pagerModels and stored on the
                                // slider before it is set, and item clicks are rebound through
                                // PagerClickListener action 7.
                                CategoryFragment.binding.mVideoSlider.setAdapter(CategoryFragment.binding.mVideoSlider.sliderAdapter = new SliderAdapter(CategoryFragment.binding.mVideoSlider.appContext, CategoryFragment.binding.mVideoSlider.pagerModels));
                                CategoryFragment.binding.mVideoSlider.setOnItemClickListener(new PagerClickListener(this, 7));
                            }
                        }

                    } else {
                        // A non-success status hides the slider, as does an unsuccessful or empty
                        // response below.
                        CategoryFragment.binding.mVideoSlider.setVisibility(View.GONE);
                    }

                } else {
                    CategoryFragment.binding.mVideoSlider.setVisibility(View.GONE);
                }

                return;
            default:
                // Full load: the first-load spinner and any swipe refresh are stopped before the
                // response is examined.
                CategoryFragment.binding.progressLoad.setVisibility(View.GONE);
                CategoryFragment.binding.swipeRefresh.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null) {
                    MovieApiResponseModel movieApiResponseModel = (MovieApiResponseModel) response.body();
                    if (movieApiResponseModel.getStatus() == 1) {
                        CategoryFragment.binding.llNodata.setVisibility(View.GONE);
                        CategoryFragment.binding.recCategory.setVisibility(View.VISIBLE);

                        ArrayList<DataModel> result = movieApiResponseModel.getResult();
                        // Both lists are cleared before the new first page goes in, so a reload
                        // replaces the content instead of appending to it.
                        fragment.itemList.clear();
                        fragment.exclusiveList.clear();
                        fragment.itemList.addAll(result);

                        if (fragment.itemList == null) {
                            fragment.itemList = new ArrayList<>();
                        }
                        Iterator<DataModel> iterator = fragment.itemList.iterator();
                        while (iterator.hasNext()) {
                            DataModel model = iterator.next();
                            if (ClickUtils.isAdultCategory(model.getCategory())) {
                                iterator.remove();
                            }
                        }

                        if (AppConfig.isExclusiveEnabled) {
                            for (DataModel model : result) {
                                if (ClickUtils.isAdultCategory(model.getCategory())) {
                                    fragment.exclusiveList.add(model);
                                }
                            }

                            // Hide the exclusive list when empty
                            if (fragment.exclusiveList != null && fragment.exclusiveList.size() != 0) {
                                CategoryFragment.binding.recExclusive.setVisibility(View.VISIBLE);
                                // The exclusive adapter is pointed at exclusiveList itself, so
                                // later page appends into that list show after a notify.
                                fragment.itemAdapter.movies = fragment.exclusiveList;
                                fragment.itemAdapter.notifyDataSetChanged();
                                fragment.itemAdapter.notifyDataSetChanged();
                            } else {

                                CategoryFragment.binding.recExclusive.setVisibility(View.GONE);
                            }


                        }

                        if (movieApiResponseModel.getStatus() == 0) {
                            CategoryFragment.binding.llNodata.setVisibility(View.VISIBLE);
                            CategoryFragment.binding.recCategory.setVisibility(View.GONE);
                        }

                        // The main adapter likewise shares itemList, which the page-append path
                        // relies on when it only adds items and notifies.
                        fragment.adapter.items = fragment.itemList;
                        fragment.adapter.notifyDataSetChanged();
                        fragment.adapter.notifyDataSetChanged();
                        fragment.updateChangedMyList();
                        fragment.updateChangedPosts();

                    } else {
                        // Any status other than 1, or an unsuccessful or empty response, shows the
                        // no-data view in place of the category grid.
                        CategoryFragment.binding.llNodata.setVisibility(View.VISIBLE);
                        CategoryFragment.binding.recCategory.setVisibility(View.GONE);
                    }

                } else {
                    CategoryFragment.binding.llNodata.setVisibility(View.VISIBLE);
                    CategoryFragment.binding.recCategory.setVisibility(View.GONE);
                }
                return;
        }
    }
}
