/*
 * Shows a paged, pull-to-refresh list of one user's followers. onCreateView inflates the layout
 * and reads the target user id from the host activity's intent. It then wires a staggered-grid
 * RecyclerView backed by a FollowAdapter over the fragment's own list and requests the first page.
 * loadFollowers sends the request with a login token when one is stored, or a default token
 * otherwise, and hands the reply to a FollowersCallback built with this fragment. The paging and
 * refresh fields are public, so the scroll listener, refresh listener and response callback given
 * this fragment can read and change them.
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
import androidx.recyclerview.widget.NextPageScrollListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.episode.ActionCallback;
import app.home.adapter.FollowAdapter;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.utils.WrapContentStaggeredGridLayoutManager;

import androidx.appcompat.app.AppCompatActivity;
import db.ApiClient;
import decoration.GridSpacingDecoration;
import utils.AppUtils;

import java.util.ArrayList;

public class FollowersFragment extends Fragment {
    public ArrayList items;
    public boolean isLoading = false;
    public boolean isLastPage;
    public boolean isRefreshing = false;
    public LinearLayout emptyView;
    public FragmentActivity activity;
    public String userId;
    public FollowAdapter adapter;
    public WrapContentStaggeredGridLayoutManager layoutManager;
    public SwipeRefreshLayout refreshLayout;
    public int previousTotal;
    public int totalItemCount;
    public int lastVisibleItem;
    public RecyclerView recyclerView;
    public int pageIndex = 1;


    public FollowersFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_user_follower, viewGroup, false);
        this.activity = getActivity();
        // The host activity must be started with a "user_id" extra, because this value is sent
        // with every followers request.
        this.userId = this.activity.getIntent().getExtras().getString("user_id");
        this.recyclerView = inflate.findViewById(R.id.rv_followers);
        this.refreshLayout = inflate.findViewById(R.id.baseLayout1);
        this.emptyView = inflate.findViewById(R.id.llNodata);
        // One list instance is stored in items and passed to the adapter, so items and the adapter
        // start from the same list object.
        ArrayList list = new ArrayList();
        this.items = list;
        this.adapter = new FollowAdapter(0, activity, list);
        layoutManager = new WrapContentStaggeredGridLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setMotionEventSplittingEnabled(false);
        recyclerView.setAdapter(this.adapter);
        recyclerView.setHasFixedSize(true);
        this.recyclerView.setItemViewCacheSize(20);
        this.recyclerView.setDrawingCacheEnabled(true);
        this.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        this.recyclerView.addItemDecoration(new GridSpacingDecoration(1));
        // The scroll listener is built with this fragment and selector 4 and is installed before
        // the first request goes out.
        this.recyclerView.setOnScrollListener(new NextPageScrollListener(this, 4));
        // The first page is requested before the refresh listener is attached, using pageIndex,
        // which starts at 1.
        loadFollowers();
        this.refreshLayout.setOnRefreshListener(new ActionCallback(this, 21));
        return inflate;
    }

    @Override
    public final void onAttach(Context context) {
        // This sets activity early for any AppCompatActivity host; onCreateView later overwrites
        // it with getActivity().
        super.onAttach(context);
        if (context instanceof AppCompatActivity) {
            this.activity = (AppCompatActivity) context;
        }
    }

    public final void loadFollowers() {
        // Every load clears the refreshing flag before the request is sent, so a pull-to-refresh
        // that triggers this call ends up reset.
        if (this.isRefreshing) {
            this.isRefreshing = false;
        }
        // A stored login token takes priority; without one, the default token is used so the
        // request can still be made.
        String token = AppUtils.hasLoginToken(this.activity) ? AppUtils.getLoginToken(this.activity) : AppUtils.getDefaultToken(this.activity);

        // The call is asynchronous; the list, empty view and paging flags change only later,
        // inside FollowersCallback.
        ApiClient.getInstance().getService().getFollowers(token, this.pageIndex, this.userId).enqueue(new FollowersCallback(this, 0));
    }
}
