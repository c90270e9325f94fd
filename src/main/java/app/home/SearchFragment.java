/*
 * Search screen with two lists: recHomeOne, a browse grid of movies paged through getMovies, and
 * recHomeSearch, text search results from searchMoviesByText, each inside its own swipe container.
 * onCreateView checks every required view, builds the binding, and stores selection lists as
 * comma-joined strings. It then attaches listeners and adapters that each receive this fragment
 * and a mode number. The static helpers and reloadMovies send Retrofit requests answered by
 * SearchResponseCallback, with mode 0 for searchMovies, 1 for searchWithText, 2 for reloadMovies
 * and 3 for loadMoviesPage. binding and searchAdapter are static, so the static helpers use
 * whichever instance created them last. A connectivity receiver lives from onResume to onPause.
 */
package app.home;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.ActionRunnable;
import app.callbacks.EmptyStateTextWatcher;
import app.home.adapter.DataListAdapter;
import app.home.adapter.MovieCategoryAdapter;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.eldetor.reelsshows.AppClass;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.model.MovieApiResponseModel;
import com.eldetor.reelsshows.receiver.InternetConnectionBroadcast;
import com.eldetor.reelsshows.utils.WrapContentStaggeredGridLayoutManager;

import db.ApiClient;
import db.ApiService;
import utils.AppUtils;
import databinding.FragmentSearchBinding;
import androidx.appcompat.app.AppCompatActivity;
import navigation.NavigationClickListener;
import retrofit2.Call;
import app.episode.ActionCallback;
import views.ViewFinder;

import java.util.ArrayList;

public class SearchFragment extends Fragment {

    public FragmentActivity activity;
    /**
     * Static and replaced on every onCreateView, so it always refers to the newest instance's
     * browse adapter.
     */
    public static MovieCategoryAdapter searchAdapter;
    public WrapContentStaggeredGridLayoutManager staggeredLayoutManager;
    public WrapContentStaggeredGridLayoutManager searchLayoutManager;
    public DataListAdapter resultsAdapter;
    /**
     * Raw list behind the browse adapter; onCreateView replaces it before the adapter is built, so
     * the adapter holds that new list.
     */
    public ArrayList searchItems = new ArrayList<>();
    /**
     * Raw list behind the search results adapter, replaced in onCreateView the same way.
     */
    public ArrayList resultItems = new ArrayList<>();
    /**
     * Page number sent by getMovies and searchMoviesByText, starting at 1; searchMovies sends no
     * page.
     */
    public int page = 1;
    public boolean searchPagingEnded = false;
    public int visibleItemCount = 0;
    public boolean browsePagingEnded = false;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Built in onCreateView by joining lists with commas; fields not reached because of an early
     * exception stay null.
     */
    public String selectedIdsCsv,favoriteListCsv,selectedListCsv;
    public ArrayList<String> selectedKeys;
    public ProgressDialog progressDialog;
    public int firstVisibleItem;
    public boolean isBusy = false;
    @SuppressLint("StaticFieldLeak")
    public static FragmentSearchBinding binding;
    public InternetConnectionBroadcast connectivityReceiver;
    public boolean clearOnNextLoad = false;
    public int totalItemCount;

    public SearchFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof AppCompatActivity) {
            // Only AppCompatActivity hosts are kept here.
            activity = (AppCompatActivity) context;
        }
    }

    @SuppressLint({"NotifyDataSetChanged", "WrongConstant"})
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Uses the same lookup chain as the other screens: id always names the next view to check,
        // so the final exception reports the first missing one.
        View view = layoutInflater.inflate(R.layout.fragment_search, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported
        int id = R.id.btnBack;
        ImageView btnBack = (ImageView) ViewFinder.find(view, R.id.btnBack);
        if (btnBack != null) {
            id = R.id.btnSearch;
            FrameLayout btnSearch = (FrameLayout) ViewFinder.find(view, R.id.btnSearch);
            if (btnSearch != null) {
                id = R.id.edtSearch;
                EditText edtSearch = (EditText) ViewFinder.find(view, R.id.edtSearch);
                if (edtSearch != null) {
                    id = R.id.iv_close;
                    ImageView ivClose = (ImageView) ViewFinder.find(view, R.id.iv_close);
                    if (ivClose != null) {
                        id = R.id.llNoInternet;
                        LinearLayout llNoInternet = (LinearLayout) ViewFinder.find(view, R.id.llNoInternet);
                        if (llNoInternet != null) {
                            id = R.id.llNodata;
                            LinearLayout llNodata = (LinearLayout) ViewFinder.find(view, R.id.llNodata);
                            if (llNodata != null) {
                                id = R.id.mImgSearch;
                                ImageView mImgSearch = (ImageView) ViewFinder.find(view, R.id.mImgSearch);
                                if (mImgSearch != null) {
                                    id = R.id.mLlToolBar;
                                    LinearLayout mLlToolBar = (LinearLayout) ViewFinder.find(view, R.id.mLlToolBar);
                                    if (mLlToolBar != null) {
                                        id = R.id.progressLoadMore;
                                        ProgressBar progressLoadMore = (ProgressBar) ViewFinder.find(view, R.id.progressLoadMore);
                                        if (progressLoadMore != null) {
                                            id = R.id.recHomeOne;
                                            RecyclerView recHomeOne = (RecyclerView) ViewFinder.find(view, R.id.recHomeOne);
                                            if (recHomeOne != null) {
                                                id = R.id.recHomeSearch;
                                                RecyclerView recHomeSearch = (RecyclerView) ViewFinder.find(view, R.id.recHomeSearch);
                                                if (recHomeSearch != null) {
                                                    id = R.id.searchBar;
                                                    RelativeLayout searchBar = (RelativeLayout) ViewFinder.find(view, R.id.searchBar);
                                                    if (searchBar != null) {
                                                        id = R.id.swipeContainer;
                                                        SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewFinder.find(view, R.id.swipeContainer);
                                                        if (swipeContainer != null) {
                                                            id = R.id.swipeContainerSearch;
                                                            SwipeRefreshLayout swipeContainerSearch = (SwipeRefreshLayout) ViewFinder.find(view, R.id.swipeContainerSearch);
                                                            if (swipeContainerSearch != null) {
                                                                id = R.id.tvNodata;
                                                                TextView tvNodata = (TextView) ViewFinder.find(view, R.id.tvNodata);
                                                                if (tvNodata != null) {
                                                                    binding = new FragmentSearchBinding((LinearLayout) view, btnBack, btnSearch,
                                                                            edtSearch, ivClose, llNoInternet, llNodata, mImgSearch,
                                                                            mLlToolBar, progressLoadMore, recHomeOne, recHomeSearch, searchBar,
                                                                            swipeContainer, swipeContainerSearch, tvNodata);
                                                                    // Overwrites the value set in onAttach, so activity
                                                                    // is the host even when it is not an AppCompatActivity.
                                                                    activity = getActivity();
                                                                    // Private preferences file; prefsEditor is kept for
                                                                    // the write below.
                                                                    prefs = activity.getSharedPreferences("MySharedPref1", Context.MODE_PRIVATE);
                                                                    prefsEditor = prefs.edit();

                                                                    // Called only for its effect of creating the
                                                                    // analytics instance; the result is not kept.
                                                                    FirebaseAnalytics.getInstance(requireActivity());
                                                                    searchItems = new ArrayList<>();
                                                                    resultItems = new ArrayList<>();
                                                                    binding.recHomeOne.setHasFixedSize(true);
                                                                    binding.recHomeSearch.setHasFixedSize(true);
                                                                    binding.swipeContainerSearch.setVisibility(View.GONE);
                                                                    binding.swipeContainer.setVisibility(View.VISIBLE);
                                                                    binding.recHomeOne.setVisibility(View.VISIBLE);

                                                                    // Without a "key" extra, selectedKeys is null and
                                                                    // the first loop throws. The catch then skips the
                                                                    // commit and both later strings, leaving
                                                                    // favoriteListCsv and selectedListCsv null while
                                                                    // selectedIdsCsv is already "".
                                                                    try {
                                                                        selectedKeys = (ArrayList<String>) activity.getIntent().getSerializableExtra("key");
                                                                        selectedIdsCsv = "";
                                                                        // Keys a, b, c give "a,b,c," and the trailing comma
                                                                        // is then cut to give "a,b,c"; an empty list stays
                                                                        // "".
                                                                        for (String key : selectedKeys) {
                                                                            selectedIdsCsv = selectedIdsCsv + key + ",";
                                                                        }
                                                                        if (selectedIdsCsv.length() > 0)
                                                                            selectedIdsCsv = selectedIdsCsv.substring(0, selectedIdsCsv.length() - 1);
                                                                        prefsEditor.putString("commaseparatedlist", selectedIdsCsv);
                                                                        // commit writes synchronously before the next steps
                                                                        // run.
                                                                        prefsEditor.commit();

                                                                        favoriteListCsv = "";
                                                                        for (String key : (ArrayList<String>) AppClass.favoriteList) {
                                                                            favoriteListCsv = favoriteListCsv + key + ",";
                                                                        }
                                                                        if (favoriteListCsv.length() > 0)
                                                                            favoriteListCsv = favoriteListCsv.substring(0, favoriteListCsv.length() - 1);

                                                                        selectedListCsv = "";
                                                                        for (String key : (ArrayList<String>) AppClass.selectedList) {
                                                                            selectedListCsv = selectedListCsv + key + ",";
                                                                        }
                                                                        if (selectedListCsv.length() > 0)
                                                                            selectedListCsv = selectedListCsv.substring(0, selectedListCsv.length() - 1);
                                                                    } catch (NullPointerException ignored) {}

                                                                    // Both lists start hidden, and stay that way until a
                                                                    // request changes visibility.
                                                                    showIdleLayout();

                                                                    // Setup Swipe Refresh
                                                                    binding.swipeContainer.setOnRefreshListener(new ActionCallback(this, 20));
                                                                    // The same RefreshListener type is also handed to
                                                                    // the connectivity receiver in onResume.
                                                                    binding.swipeContainerSearch.setOnRefreshListener(new RefreshListener(this));
                                                                    binding.ivClose.setOnClickListener(new SearchResetClickListener(this, 0));
                                                                    binding.ivClose.setOnClickListener(new SearchResetClickListener(this, 1));

                                                                    // recHomeSearch
                                                                    binding.recHomeSearch.setOnTouchListener(new SearchTouchListener(this, 0));

                                                                    // recHomeOne
                                                                    binding.recHomeOne.setOnTouchListener(new SearchTouchListener(this, 1));

                                                                    binding.edtSearch.addTextChangedListener(new EmptyStateTextWatcher(this, 4));

                                                                    // recHomeOne scroll Listener
                                                                    binding.recHomeOne.setOnScrollListener(new PagingScrollListener(this, 1));

                                                                    // recHomeSearch scroll Listener
                                                                    binding.recHomeSearch.setOnScrollListener(new PagingScrollListener(this, 0));

                                                                    // EditText search action
                                                                    binding.edtSearch.setOnEditorActionListener(new SearchEditorActionListener());

                                                                    // Back Button
                                                                    binding.btnBack.setOnClickListener(new NavigationClickListener(this, 8));

                                                                    // RecyclerView Initialize
                                                                    staggeredLayoutManager = new WrapContentStaggeredGridLayoutManager();
                                                                    // A separate manager is needed because a
                                                                    // RecyclerView LayoutManager can belong to only one
                                                                    // RecyclerView at a time.
                                                                    searchLayoutManager = new WrapContentStaggeredGridLayoutManager();

                                                                    // The browse grid shows searchItems through this
                                                                    // adapter, tagged "search".
                                                                    searchAdapter = new MovieCategoryAdapter(activity, searchItems, "search");
                                                                    binding.recHomeOne.setLayoutManager(staggeredLayoutManager);
                                                                    binding.recHomeOne.setMotionEventSplittingEnabled(false);
                                                                    binding.recHomeOne.setHasFixedSize(true);
                                                                    binding.recHomeOne.setAdapter(searchAdapter);

                                                                    // The text search list shows resultItems through
                                                                    // this adapter.
                                                                    resultsAdapter = new DataListAdapter(activity, resultItems);
                                                                    binding.recHomeSearch.setLayoutManager(searchLayoutManager);
                                                                    binding.recHomeSearch.setMotionEventSplittingEnabled(false);
                                                                    binding.recHomeSearch.setAdapter(resultsAdapter);

                                                                    // Request Focus
                                                                    binding.edtSearch.requestFocus();
                                                                    // Posted to the view's queue, so it runs after
                                                                    // onCreateView returns instead of immediately.
                                                                    binding.edtSearch.post(new ActionRunnable(this,5));
                                                                    return binding.root;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; id names that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Static, so the fragment is passed in explicitly; it shows the browse grid with the load-more
     * bar and hides the search list before asking getMovies for the current page with mode 3.
     */
    public static void loadMoviesPage(SearchFragment searchFragment) {
        binding.swipeContainerSearch.setVisibility(View.GONE);
        binding.progressLoadMore.setVisibility(View.VISIBLE);
        binding.recHomeOne.setVisibility(View.VISIBLE);
        binding.swipeContainer.setVisibility(View.VISIBLE);
        binding.recHomeSearch.setVisibility(View.GONE);
        binding.llNodata.setVisibility(View.GONE);

        ApiService api = ApiClient.getInstance().create();
        // Logged-in users send their user token and others send a guest token, the same choice
        // every request here makes.
        String authToken = AppUtils.isLoggedIn(searchFragment.activity) ? AppUtils.getUserToken(searchFragment.activity) : AppUtils.getGuestToken(searchFragment.activity);
        api.getMovies(searchFragment.page, authToken, 2).enqueue(
                new SearchResponseCallback(searchFragment, 3));
    }

    /**
     * Reads the search box's text at call time and requests the current page of matches, with the
     * result handled by mode 1.
     */
    public static void searchWithText(SearchFragment searchFragment) {
        binding.progressLoadMore.setVisibility(View.VISIBLE);
        binding.recHomeOne.setVisibility(View.GONE);
        binding.recHomeSearch.setVisibility(View.VISIBLE);
        binding.swipeContainer.setVisibility(View.GONE);
        binding.swipeContainerSearch.setVisibility(View.VISIBLE);
        binding.llNodata.setVisibility(View.GONE);
        ApiService api = ApiClient.getInstance().create();
        String authToken = AppUtils.isLoggedIn(searchFragment.activity) ? AppUtils.getUserToken(searchFragment.activity) : AppUtils.getGuestToken(searchFragment.activity);
        // The text is sent as typed; an empty box sends an empty query.
        String toSearch = binding.edtSearch.getText().toString();
        api.searchMoviesByText(searchFragment.page, authToken, toSearch, "", "", "", 2)
                .enqueue(new SearchResponseCallback(searchFragment, 1));
    }

    /**
     * Changes no visibility and sends no page number; the query comes from the caller and the
     * result is handled by mode 0.
     */
    public static void searchMovies(SearchFragment searchFragment, String toSearch) {
        ApiService api = ApiClient.getInstance().create();
        String authToken = AppUtils.isLoggedIn(searchFragment.activity) ? AppUtils.getUserToken(searchFragment.activity) : AppUtils.getGuestToken(searchFragment.activity);
        api.searchMovies(authToken, toSearch, "", "", "", 2).enqueue(new SearchResponseCallback(searchFragment, 0));
    }

    /**
     * Loads browse page pageNumber (its callers pass the page they set) through getMovies, showing a
     * blocking dialog until the response.
     */
    public void reloadMovies(int pageNumber) {
        // The dialog is set up first, then SearchRunnable mode 0 is run on the UI thread, and the
        // dialog is shown just before the request is queued.
        progressDialog = new ProgressDialog(activity, R.style.TransparentProgressDialog1);
        progressDialog.setIndeterminateDrawable(activity.getResources().getDrawable(R.drawable.gradient_progress));
        progressDialog.setMessage("Please Wait");
        // Cancelable, so the user can dismiss the dialog with back without stopping the request.
        progressDialog.setCancelable(true);
        activity.runOnUiThread(new SearchRunnable(this,0));
        binding.recHomeOne.setVisibility(View.VISIBLE);
        binding.recHomeSearch.setVisibility(View.GONE);
        binding.swipeContainer.setVisibility(View.VISIBLE);
        binding.swipeContainerSearch.setVisibility(View.GONE);
        binding.recHomeSearch.setVisibility(View.GONE);
        binding.llNodata.setVisibility(View.GONE);
        String authToken = AppUtils.isLoggedIn(activity) ? AppUtils.getUserToken(activity) : AppUtils.getGuestToken(activity);
        // Uses the pageNumber argument rather than the page field, so callers control which browse
        // page loads.
        Call<MovieApiResponseModel> call = ApiClient.getInstance().create().getMovies(pageNumber, authToken, 2);
        progressDialog.show();
        // Mode 2 marks this as the dialog-backed browse reload.
        call.enqueue(new SearchResponseCallback(this, 2));
    }

    /**
     * Both RecyclerViews are hidden but the browse container stays visible, leaving the area blank
     * until a load sets its own visibility.
     */
    public void showIdleLayout() {
        binding.swipeContainerSearch.setVisibility(View.GONE);
        binding.swipeContainer.setVisibility(View.VISIBLE);
        binding.recHomeSearch.setVisibility(View.GONE);
        binding.recHomeOne.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A NullPointerException from a receiver that is not set is caught and only printed.
        try {
            connectivityReceiver.unregister(activity, connectivityReceiver);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is made on each resume and registered with a RefreshListener for this
        // fragment; onPause unregisters it.
        connectivityReceiver = new InternetConnectionBroadcast(activity, new RefreshListener(this));
        connectivityReceiver.register(activity, connectivityReceiver);
    }
}
