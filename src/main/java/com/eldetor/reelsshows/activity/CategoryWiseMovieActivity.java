/*
 * Shows a paged grid or list of movies for one category or genre. onCreate inflates the layout,
 * checks each required child view, wraps them in a binding, reads the "genre", "isFromCategory",
 * "cat" and "FROM" extras, logs two analytics events, and wires the RecyclerView to an adapter
 * over the movies list and a scroll listener. The static loadMovies takes the activity, shows the
 * footer spinner, and requests the page in currentPage with a user or guest token, handing the
 * reply to CategoryMovieCallback. An internet-connectivity receiver is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.eldetor.reelsshows.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.NextPageScrollListener;

import app.home.adapter.MovieCategoryAdapter;
import base.BackClickListener;
import androidx.appcompat.app.AppCompatActivity;
import app.callbacks.CategoryMovieCallback;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.receiver.InternetConnectionBroadcast;

import databinding.CategoryWiseMovieBinding;

import db.ApiClient;

import java.util.ArrayList;

import app.episode.ActionCallback;
import views.ViewFinder;
import utils.AppUtils;

public class CategoryWiseMovieActivity extends AppCompatActivity {
    public CategoryWiseMovieBinding binding;
    public MovieCategoryAdapter adapter;
    /**
     * Created empty in onCreate and given to the adapter there.
     */
    public ArrayList movies;
    public int currentCount;
    public int totalPages;
    public String genre;
    public String category;
    public boolean isFromCategory = false;
    /**
     * This is the page number that loadMovies sends, and it starts at 1.
     */
    public int currentPage = 1;
    public boolean isRequesting = false;
    public boolean isLoading;
    public int visibleThreshold;
    public RecyclerView recyclerView;
    public StaggeredGridLayoutManager layoutManager;
    public ProgressBar loadMoreProgress;
    public FrameLayout backButton;
    public FirebaseAnalytics firebaseAnalytics;
    public LinearLayout noDataLayout;
    public TextView titleView;
    public ProgressDialog progressDialog;
    public InternetConnectionBroadcast internetReceiver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent, and its root is cast to RelativeLayout when the
        // binding is built, so a different root type throws ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.activity_category_wise_movie, null, false);
        // Every view of the layout is required; a missing one fails with its resource name.
        LinearLayout adViewContainer = ViewFinder.findChildViewById(view, R.id.ad_view_container);
        if (adViewContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.ad_view_container)));
        }
        FrameLayout btnBack = ViewFinder.findChildViewById(view, R.id.btnBack);
        if (btnBack == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.btnBack)));
        }
        LinearLayout layoutData = ViewFinder.findChildViewById(view, R.id.layoutData);
        if (layoutData == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.layoutData)));
        }
        LinearLayout llBase = ViewFinder.findChildViewById(view, R.id.llBase);
        if (llBase == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.llBase)));
        }
        LinearLayout llNodata = ViewFinder.findChildViewById(view, R.id.llNodata);
        if (llNodata == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.llNodata)));
        }
        LinearLayout noInternetLayout = ViewFinder.findChildViewById(view, R.id.noInternetLayout);
        if (noInternetLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.noInternetLayout)));
        }
        ProgressBar progressLoadMore = ViewFinder.findChildViewById(view, R.id.progressLoadMore);
        if (progressLoadMore == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.progressLoadMore)));
        }
        RecyclerView rvGenreMovie = ViewFinder.findChildViewById(view, R.id.rvGenreMovie);
        if (rvGenreMovie == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.rvGenreMovie)));
        }
        TextView txtProfile = ViewFinder.findChildViewById(view, R.id.txtProfile);
        if (txtProfile == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.txtProfile)));
        }
        // The binding holds the root and the nine views checked above, in constructor order.
        binding = new CategoryWiseMovieBinding((RelativeLayout) view, adViewContainer, btnBack, layoutData, llBase,
                llNodata, noInternetLayout, progressLoadMore, rvGenreMovie, txtProfile);
        setContentView(binding.root);
        Intent intent = getIntent();
        progressDialog = new ProgressDialog(this, R.style.TransparentProgressDialog1);
        progressDialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.gradient_progress));
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        // Because the dialog is not cancelable, the back key and taps outside it do not close it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The intent must carry extras, because getExtras() returning null throws here. "cat" must
        // also be non-null, since equals is called on category below.
        genre = intent.getExtras().getString("genre");
        isFromCategory = intent.getExtras().getBoolean("isFromCategory");
        category = intent.getExtras().getString("cat");
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // An empty category logs "Popular" and any other value logs "Exclusive"; for example, ""
        // gives Popular and "cat_exclusive" gives Exclusive.
        Log.e("__EVENT", category.equals("") || category.isEmpty() ? "Popular" : "Exclusive");
        bundle.putString("Drama", category.equals("") || category.isEmpty() ? "Popular" : "Exclusive");
        firebaseAnalytics.logEvent("CategoriesSeemore", bundle);
        Log.e("__EVENT", "Category Wise");
        Bundle pageViewBundle = new Bundle();
        pageViewBundle.putString("Page", "Category Wise");
        firebaseAnalytics.logEvent("PageView", pageViewBundle);
        // These lookups return the same views the binding already holds, found again from the
        // content view.
        recyclerView = findViewById(R.id.rvGenreMovie);
        backButton = findViewById(R.id.btnBack);
        titleView = findViewById(R.id.txtProfile);
        loadMoreProgress = findViewById(R.id.progressLoadMore);
        noDataLayout = findViewById(R.id.llNodata);
        backButton.setOnClickListener(new BackClickListener(this, 6));
        movies = new ArrayList();
        recyclerView.setHasFixedSize(true);
        // The "FROM" extra must be present, since equalsIgnoreCase on a null value throws.
        titleView.setText((intent.getExtras().getString("FROM").equalsIgnoreCase("FROM_HOME") ? category : genre) + "");
        // A non-empty category gives the title: "cat_exclusive" shows the exclusive_short_drama
        // string, and any other value shows the category itself. An empty category shows the
        // new_releases string.
        titleView.setText(!category.equals("") && !category.isEmpty() ? (category.equals("cat_exclusive") ? getResources().getString(R.string.exclusive_short_drama) : "" + category) : getResources().getString(R.string.new_releases));
        // When isFromCategory is false the grid has 3 columns; when it is true it has a single
        // column.
        if (!isFromCategory) {
            layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        } else {
            layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        }
        // The adapter mode is "cat" when isFromCategory is false and "genre" when it is true.
        adapter = new MovieCategoryAdapter(this, movies, !isFromCategory ? "cat" : "genre");
        recyclerView.setLayoutManager(layoutManager);
        // This stops touches from splitting across children, so two items cannot be pressed at the
        // same time.
        recyclerView.setMotionEventSplittingEnabled(false);
        recyclerView.setAdapter(adapter);
        // setOnScrollListener holds a single listener, so this replaces any listener set before.
        recyclerView.setOnScrollListener(new NextPageScrollListener(this, 1));
        internetReceiver = new InternetConnectionBroadcast(this, new ActionCallback(this, 2));
        // This registration is paired with the unregister call in onDestroy.
        InternetConnectionBroadcast.register(this, internetReceiver);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            InternetConnectionBroadcast receiver = this.internetReceiver;
            // If internetReceiver is null, getClass() throws NullPointerException, which is caught
            // below. Destroy then still completes even if onCreate failed before the receiver was
            // created.
            receiver.getClass();
            InternetConnectionBroadcast.unregister(this, receiver);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        // Only the framework's pause handling runs.
        super.onPause();
    }

    /**
     * The method is static and works on the activity it is passed, so callers must pass one whose
     * onCreate has finished and set loadMoreProgress.
     */
    public static void loadMovies(CategoryWiseMovieActivity categoryWiseMovieActivity) {
        categoryWiseMovieActivity.loadMoreProgress.setVisibility(View.VISIBLE);
        // A signed-in user sends the user token, and a guest sends the guest token.
        String token = AppUtils.isLoggedIn(categoryWiseMovieActivity) ? AppUtils.getUserToken(categoryWiseMovieActivity.getApplicationContext()) : AppUtils.getGuestToken(categoryWiseMovieActivity.getApplicationContext());
        // The page requested is whatever currentPage holds at the time of the call. The reply goes
        // to CategoryMovieCallback bound to this activity.
        ApiClient.getInstance().create().getCategoryMovies(categoryWiseMovieActivity.currentPage, token, 2).enqueue(new CategoryMovieCallback(categoryWiseMovieActivity, 0));
    }
}
