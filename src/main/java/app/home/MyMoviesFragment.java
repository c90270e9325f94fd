/*
 * Shows a user's posts in a two-column grid and fetches them page by page. onCreateView wires the
 * grid, a scroll listener and a swipe-refresh listener around this fragment, and registers
 * updateReceiver for local "UPDATE_VIEW" broadcasts; onDestroy removes it. loadMovies shows the
 * load-more spinner and queues a getUserPosts request for the requested page and userId, so userId
 * has to be set before any load, and ProfileFragment sets it before adding this fragment. A
 * network-state receiver is created on each onResume and removed on each onPause.
 */
package app.home;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;
import e.UpdateReceiverListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import utils.AppUtils;
import app.episode.ActionCallback;
import app.home.adapter.UserProfilePostAdapter;
import db.ApiClient;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.receiver.InternetConnectionBroadcast;

import java.util.ArrayList;

public class MyMoviesFragment extends Fragment {

    public ArrayList movies;
    /**
     * movieList, movieAdapter and noDataLayout are static, so all instances share one of each.
     * They hold the views of whichever instance ran onCreateView last.
     */
    public static RecyclerView movieList;
    public FragmentActivity hostActivity;
    public InternetConnectionBroadcast networkReceiver;
    public static UserProfilePostAdapter movieAdapter;

    public GridLayoutManager layoutManager;
    public int visibleItemCount, firstVisibleItem;
    public boolean isLastPage;
    public boolean isLoading = false, isRefreshing = false;
    public int page = 1;
    public String userId;
    public ProgressBar loadMoreProgress;

    public SwipeRefreshLayout swipeRefresh;
    public static LinearLayout noDataLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AppCompatActivity) {
            this.hostActivity = (AppCompatActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_movie, container, false);
        hostActivity = getActivity();

        movieList = (RecyclerView) root.findViewById(R.id.profileRecOne);
        swipeRefresh = (SwipeRefreshLayout) root.findViewById(R.id.baseLayout1);
        noDataLayout = (LinearLayout) root.findViewById(R.id.llNodata);
        loadMoreProgress = (ProgressBar) root.findViewById(R.id.progressLoadMore);

        movies = new ArrayList();
        // Two columns per row; for example, 5 posts fill rows of 2, 2 and 1.
        layoutManager = new GridLayoutManager(hostActivity, 2);
        movieAdapter = new UserProfilePostAdapter(hostActivity, movies);

        movieList.setLayoutManager(layoutManager);
        movieList.setMotionEventSplittingEnabled(false);
        movieList.setAdapter(movieAdapter);

        movieList.setOnScrollListener(new androidx.recyclerview.widget.NextPageScrollListener(this, 2));

        swipeRefresh.setOnRefreshListener(new androidx.recyclerview.widget.MultiCallback(this, 9));

        // updateReceiver already exists at this point because field initializers run when the
        // fragment is constructed. onDestroy must pass this same instance for the removal to
        // match.
        LocalBroadcastManager.getInstance(hostActivity).registerReceiver(this.updateReceiver, new IntentFilter("UPDATE_VIEW"));

        return root;
    }

    public final UpdateReceiverListener updateReceiver = new UpdateReceiverListener(this, 7);

    @Override
    public void onDestroy() {
        // Uses the same activity whose LocalBroadcastManager received the registration in
        // onCreateView.
        LocalBroadcastManager.getInstance(this.hostActivity).unregisterReceiver(this.updateReceiver);
        super.onDestroy();
    }

    public void loadMovies(int pageNumber) {
        String token;
        // The spinner is shown before the request is queued. Because the request is asynchronous,
        // this method returns while the spinner is still visible.
        loadMoreProgress.setVisibility(View.VISIBLE);
        if (AppUtils.isLoggedIn(hostActivity)) {
            token = AppUtils.getLoginToken(hostActivity);
        } else {
            token = AppUtils.getGuestToken(hostActivity);
        }
        // The page sent is the argument, not the page field. The last argument is a fixed string
        // sent as is.
        ApiClient.getClient().getService().getUserPosts(pageNumber, token, userId, "2").enqueue(new androidx.recyclerview.widget.MultiCallback(this, 9));
    }

    @Override
    public void onPause() {
        super.onPause();
        movieAdapter.getClass();
        try {
            InternetConnectionBroadcast internetConnectionBroadcast = networkReceiver;
            FragmentActivity activity = hostActivity;
            // A null networkReceiver makes getClass() throw NullPointerException, which happens
            // when no onResume has created one. The catch prints the trace and unregister is
            // skipped.
            internetConnectionBroadcast.getClass();
            InternetConnectionBroadcast.unregister(activity, internetConnectionBroadcast);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is made on each resume and removed by the matching onPause, so each
        // resume and pause pair registers and removes one receiver.
        networkReceiver = new InternetConnectionBroadcast(hostActivity, new ActionCallback(this, 17));
        InternetConnectionBroadcast internetConnectionBroadcast = networkReceiver;
        FragmentActivity activity = hostActivity;
        InternetConnectionBroadcast.register(activity, internetConnectionBroadcast);
    }
}
