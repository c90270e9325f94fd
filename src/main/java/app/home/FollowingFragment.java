/*
 * Shows, in a staggered grid, the accounts a given user follows, fetched one page at a time.
 * onCreateView reads the user id from the host activity's intent and builds the list over an empty
 * followingItems. It then attaches a scroll listener and a swipe-refresh listener, both created
 * with this fragment, and fetches the first page. loadFollowing sends the request with page_no and
 * userId and hands the reply to a FollowingResponseCallback that also receives this fragment.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.utils.WrapContentStaggeredGridLayoutManager;

import androidx.appcompat.app.AppCompatActivity;
import utils.AppUtils;
import decoration.GridSpacingDecoration;
import app.home.adapter.FollowAdapter;
import db.ApiClient;

import java.util.ArrayList;

public class FollowingFragment extends Fragment {

    public String userId;
    public ArrayList followingItems;
    public RecyclerView followingList;
    public WrapContentStaggeredGridLayoutManager layoutManager;
    public FollowAdapter followingAdapter;
    public int visibleItemCount, firstVisibleItem, totalItemCount;
    public boolean isLoading;
    public int page_no = 1;
    public LinearLayout noDataLayout;
    public boolean isLastPage = false;
    public SwipeRefreshLayout swipeRefresh;
    public FragmentActivity hostActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not an AppCompatActivity leaves the field unset here, but onCreateView
        // assigns getActivity() to it regardless.
        if (context instanceof AppCompatActivity) {
            this.hostActivity = (AppCompatActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_user_following, container, false);
        hostActivity = getActivity();
        // The host activity must be started with extras that hold "user_id". getExtras() returns
        // null for an intent without extras, and this line then throws.
        String userId = hostActivity.getIntent().getExtras().getString("user_id");

        this.userId = userId;

        followingList = (RecyclerView) root.findViewById(R.id.rv_following);
        swipeRefresh = (SwipeRefreshLayout) root.findViewById(R.id.baseLayout1);
        noDataLayout = (LinearLayout) root.findViewById(R.id.llNodata);

        followingItems = new ArrayList();
        followingAdapter = new FollowAdapter(1, hostActivity, followingItems);
        layoutManager = new WrapContentStaggeredGridLayoutManager();
        followingList.setLayoutManager(layoutManager);
        // Turning off splitting stops a multi-finger touch from being delivered to two items at
        // the same time.
        followingList.setMotionEventSplittingEnabled(false);
        followingList.setAdapter(followingAdapter);
        // Fixed size tells RecyclerView that adapter changes never alter its own dimensions, which
        // saves a full relayout on each insert.
        followingList.setHasFixedSize(true);
        // Up to 20 off-screen item views are kept ready to reattach without rebinding.
        followingList.setItemViewCacheSize(20);
        followingList.setDrawingCacheEnabled(true);
        followingList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        followingList.addItemDecoration(new GridSpacingDecoration(1));

        // The layout manager and adapter are set before the listener and before the first load, so
        // the first reply already has a list to land in.
        followingList.setOnScrollListener(new androidx.recyclerview.widget.NextPageScrollListener(this, 5));
        loadFollowing();

        swipeRefresh.setOnRefreshListener(new androidx.recyclerview.widget.MultiCallback(this, 12));

        return root;
    }

    public void loadFollowing() {
        String token;
        // A signed-in user's token is sent when there is one; otherwise the guest token is sent,
        // so the request always carries a token.
        if (AppUtils.isLoggedIn(hostActivity)) {
            token = AppUtils.getLoginToken(hostActivity);
        } else {
            token = AppUtils.getGuestToken(hostActivity);
        }

        // page_no starts at 1, so the first call fetches page 1. enqueue runs the request
        // asynchronously and this method returns at once.
        ApiClient.getClient().getService().getFollowing(token, page_no, userId).enqueue(new FollowingResponseCallback(this, 0));
    }
}
