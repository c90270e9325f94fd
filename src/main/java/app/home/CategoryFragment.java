package app.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.database.AppDatabase;
import com.eldetor.reelsshows.model.DataModel;
import com.eldetor.reelsshows.model.MyListModel;
import com.eldetor.reelsshows.receiver.InternetConnectionBroadcast;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.seifhadjhassen.recyclerviewpager.RecyclerViewPager;

import utils.AppUtils;
import app.config.AppConfig;
import app.databinding.FragmentCategoryBinding;
import app.episode.ActionCallback;
import history.HistoryItem;
import app.home.adapter.HomeCategoryAdapter;
import app.home.adapter.MovieListAdapter;
import androidx.appcompat.app.AppCompatActivity;
import app.mylist.db.ContactUsBinding;
import app.mylist.db.HistoryDbInvoker;
import app.mylist.db.MyListDbInvoker;
import app.mylist.db.MyListRepository;
import androidx.room.util.DBUtil;
import utils.ClickUtils;
import views.ViewFinder;
import db.ApiClient;
import db.ApiService;

/**
 * Home tab listing categories and an optional horizontal exclusive row. The activity and binding
 * are static, so every instance shares the most recently created view.
 */
public class CategoryFragment extends Fragment {
    public static FragmentActivity activity;
    public static FragmentCategoryBinding binding;

    public ArrayList exclusiveList = new ArrayList();
    public HomeCategoryAdapter adapter;
    public InternetConnectionBroadcast connectionBroadcast;
    public AppDatabase db;
    public FirebaseAnalytics firebaseAnalytics;
    public boolean isScrolling;
    public MovieListAdapter itemAdapter;
    public ArrayList itemList = new ArrayList();
    public ProgressDialog mProgress;
    public int page = 1;
    public boolean isRefresh = false;
    public ArrayList<DataModel> sliderItems = new ArrayList();
    public boolean isLastPage = false;

    /**
     * Drops the layout in from one full height above its resting place while fading in, over 300
     * ms; a view not yet laid out has height 0 and only fades.
     */
    public static void animateLayoutIn(CategoryFragment categoryFragment, LinearLayout linearLayout) {
        categoryFragment.getClass();
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.setAlpha(0.0f);
        linearLayout.setTranslationY(-linearLayout.getHeight());
        linearLayout.animate().translationY(0.0f).alpha(1.0f).setDuration(300L).start();
    }

    /**
     * The progress bar is shown only on request so a pull-to-refresh does not display two
     * spinners; the callback is tagged 2 to tell this reply apart from the category list reply.
     */
    public final void fetchData(boolean showProgress) {
        if (showProgress) {
            binding.progressLoad.setVisibility(View.VISIBLE);
        }
        // Logged-in users are identified by their account id and everyone else by the guest id.
        String userId = AppUtils.isLoggedIn(activity) ? AppUtils.getUserId(activity) : AppUtils.getGuestId(activity);
        ApiService apiService = ApiClient.getInstance().getService();
        apiService.getHomeData(1, userId, 2).enqueue(new HomeDataCallback(this, 2));
    }

    /**
     * Starts a fresh list before the request so the reply, handled by the callback tagged 1, does
     * not add to stale entries.
     */
    public static void loadCategory(CategoryFragment categoryFragment) {
        categoryFragment.sliderItems = new ArrayList();
        String userId = AppUtils.isLoggedIn(activity) ? AppUtils.getUserId(activity) : AppUtils.getGuestId(activity);
        ApiClient.getInstance().getService().getCategoryList(userId, "", "", "", 2).enqueue(new HomeDataCallback(categoryFragment, 1));
    }

    // Saves the current profile image and thumbnail into stored "my list" entries that changed.
    public final void updateChangedMyList() {
        // Keys stored entries by numeric post id; a post id that is not an integer throws
        // NumberFormatException and stops the whole pass.
        SparseArray<MyListModel> sparseArray = new SparseArray<>();
        for (MyListModel myListModel : (List<MyListModel>) this.db.myListVideoDao().loadAll()) {
            sparseArray.put(Integer.parseInt(myListModel.getPostId()), myListModel);
        }
        // Only posts already saved are touched, and only when the profile image or the thumbnail
        // differs, so unchanged rows are not written again.
        for (DataModel dataModel : (ArrayList<DataModel>) this.itemList) {
            MyListModel myListModel2 = sparseArray.get(Integer.parseInt(dataModel.getPost_id()));
            if (myListModel2 != null && (!Objects.equals(myListModel2.getUserProfile(), dataModel.getUser_profile()) || !Objects.equals(myListModel2.getThumbnail(), dataModel.getThumbnail()))) {
                MyListRepository repository = this.db.myListVideoDao();
                MyListModel updated = ClickUtils.toMyListModel(dataModel);
                ((Integer) DBUtil.performBlocking(this.db, false, true, new MyListDbInvoker(2, repository, updated))).intValue();
            }
        }
    }

    // Saves the current profile image and thumbnail into stored history entries that changed.
    public final void updateChangedPosts() {
        // Same pattern as the "my list" pass but against the history table.
        SparseArray<HistoryItem> sparseArray = new SparseArray<>();
        for (HistoryItem historyItem : (List<HistoryItem>) this.db.recentlyPlayedVideoDao().loadAll()) {
            sparseArray.put(Integer.parseInt(historyItem.post_id), historyItem);
        }
        for (DataModel dataModel : (ArrayList<DataModel>) this.itemList) {
            HistoryItem historyItem2 = sparseArray.get(Integer.parseInt(dataModel.getPost_id()));
            // true ^ x is simply !x, so a row is rewritten when either the profile image or the
            // thumbnail differs.
            if (historyItem2 != null && ((true ^ Objects.equals(historyItem2.userProfile, dataModel.getUser_profile())) || !Objects.equals(historyItem2.thumbnail, dataModel.getThumbnail()))) {
                ContactUsBinding historyDao = this.db.recentlyPlayedVideoDao();
                HistoryItem updated = ClickUtils.toHistoryItem(dataModel);
                ((Integer) DBUtil.performBlocking(historyDao.database, false, true, new HistoryDbInvoker(historyDao, updated, 2))).intValue();
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AppCompatActivity) {
            // Only an AppCompatActivity host is stored here; onCreateView later overwrites it with
            // getActivity() anyway.
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without a parent, so the layout parameters of the root view are not applied
        // against a container.
        View inflate = layoutInflater.inflate(R.layout.fragment_category_home, (ViewGroup) null, false);
        // id always holds the id being looked up, so a missing view is named in the exception
        // thrown at the end.
        int id = R.id.ImgSeeMoreArrow;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, R.id.ImgSeeMoreArrow);
        if (imageView != null) {
            id = R.id.ImgSeeMoreArrowExclusive;
            ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(inflate, R.id.ImgSeeMoreArrowExclusive);
            if (imageView2 != null) {
                id = R.id.btnFilter;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.btnFilter);
                if (linearLayout != null) {
                    id = R.id.f1;
                    FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(inflate, R.id.f1);
                    if (frameLayout != null) {
                        id = R.id.layoutExclusive;
                        LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.layoutExclusive);
                        if (linearLayout2 != null) {
                            id = R.id.llNodata;
                            LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.llNodata);
                            if (linearLayout3 != null) {
                                id = R.id.llSeeMore;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.llSeeMore);
                                if (relativeLayout != null) {
                                    id = R.id.llSeeMoreExclusive;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.llSeeMoreExclusive);
                                    if (relativeLayout2 != null) {
                                        id = R.id.mImgSearch;
                                        LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.mImgSearch);
                                        if (linearLayout4 != null) {
                                            id = R.id.mSv;
                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findChildViewById(inflate, R.id.mSv);
                                            if (nestedScrollView != null) {
                                                id = R.id.mVideoSlider;
                                                RecyclerViewPager recyclerViewPager = (RecyclerViewPager) ViewFinder.findChildViewById(inflate, R.id.mVideoSlider);
                                                if (recyclerViewPager != null) {
                                                    id = R.id.mainDataLayout;
                                                    LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.mainDataLayout);
                                                    if (linearLayout5 != null) {
                                                        id = R.id.progressLoad;
                                                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(inflate, R.id.progressLoad);
                                                        if (progressBar != null) {
                                                            id = R.id.progressLoadMore;
                                                            ProgressBar progressBar2 = (ProgressBar) ViewFinder.findChildViewById(inflate, R.id.progressLoadMore);
                                                            if (progressBar2 != null) {
                                                                id = R.id.recCategory;
                                                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.recCategory);
                                                                if (recyclerView != null) {
                                                                    id = R.id.recExclusive;
                                                                    RecyclerView recyclerView2 = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.recExclusive);
                                                                    if (recyclerView2 != null) {
                                                                        id = R.id.swipeRefresh;
                                                                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(inflate, R.id.swipeRefresh);
                                                                        if (swipeRefreshLayout != null) {
                                                                            id = R.id.tvNodata;
                                                                            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvNodata);
                                                                            if (textView != null) {
                                                                                id = R.id.txtCategory;
                                                                                TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.txtCategory);
                                                                                if (textView2 != null) {
                                                                                    id = R.id.txtExclusive;
                                                                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, R.id.txtExclusive);
                                                                                    if (textView3 != null) {
                                                                                        id = R.id.txt_title;
                                                                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, R.id.txt_title);
                                                                                        if (textView4 != null) {
                                                                                            // Only reached when every required child view was
                                                                                            // found.
                                                                                            binding = new FragmentCategoryBinding((RelativeLayout) inflate, imageView, imageView2, linearLayout, linearLayout2, linearLayout3, linearLayout4, nestedScrollView, recyclerViewPager, progressBar, progressBar2, recyclerView, recyclerView2, swipeRefreshLayout);
                                                                                            FragmentActivity activity2 = getActivity();
                                                                                            activity = activity2;
                                                                                            // Opens an editor that is never committed, so
                                                                                            // nothing is written to preferences here.
                                                                                            activity2.getSharedPreferences("MySharedPref1", Context.MODE_PRIVATE).edit();
                                                                                            this.firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
                                                                                            ProgressDialog progressDialog = new ProgressDialog(activity, R.style.TransparentProgressDialog);
                                                                                            this.mProgress = progressDialog;
                                                                                            progressDialog.setIndeterminateDrawable(activity.getResources().getDrawable(R.drawable.gradient_progress));
                                                                                            this.mProgress.setMessage("Please Wait");
                                                                                            this.mProgress.setCancelable(true);
                                                                                            // Lists are replaced before the adapters are built,
                                                                                            // so each adapter holds the instances the fragment
                                                                                            // later fills.
                                                                                            this.itemList = new ArrayList();
                                                                                            this.exclusiveList = new ArrayList();
                                                                                            binding.rootView.setOnFocusChangeListener(new SearchFocusListener());
                                                                                            this.sliderItems = new ArrayList();
                                                                                            this.db = AppDatabase.getInstance(activity);
                                                                                            this.adapter = new HomeCategoryAdapter(activity, this.itemList);
                                                                                            this.itemAdapter = new MovieListAdapter(activity, this.exclusiveList);
                                                                                            // Twelve spans let the span size lookup give rows
                                                                                            // differing widths, for example 6 spans for half a
                                                                                            // row.
                                                                                            final GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 12);
                                                                                            gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup());
                                                                                            binding.recCategory.setLayoutManager(gridLayoutManager);
                                                                                            // Disabling splitting stops two fingers from
                                                                                            // touching two category cells at once.
                                                                                            binding.recCategory.setMotionEventSplittingEnabled(false);
                                                                                            binding.recCategory.setAdapter(this.adapter);
                                                                                            binding.recExclusive.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                                                                                            binding.recExclusive.setAdapter(this.itemAdapter);
                                                                                            // Handles loading more pages as the grid nears its
                                                                                            // end, using the same layout manager to read
                                                                                            // positions.
                                                                                            binding.recCategory.setOnScrollListener(new LoadMoreScrollListener(this, gridLayoutManager));
                                                                                            binding.mImgSearch.setOnClickListener(new HomeClickListener(this, 0));
                                                                                            binding.btnFilter.setOnClickListener(new HomeClickListener(this, 1));
                                                                                            binding.mSv.setOnScrollChangeListener(new androidx.appcompat.widget.a_2(this));
                                                                                            binding.imgSeeMoreArrow.setOnClickListener(new HomeClickListener(this, 2));
                                                                                            binding.imgSeeMoreArrowExclusive.setOnClickListener(new HomeClickListener(this, 3));
                                                                                            binding.swipeRefresh.setOnRefreshListener(new ActionCallback(this, 14));
                                                                                            // Registered on every view creation but only
                                                                                            // unregistered in onPause, so each new view adds a
                                                                                            // registration.
                                                                                            InternetConnectionBroadcast internetConnectionBroadcast = new InternetConnectionBroadcast(activity, new androidx.recyclerview.widget.m0_2(this, 7));
                                                                                            this.connectionBroadcast = internetConnectionBroadcast;
                                                                                            InternetConnectionBroadcast.register(activity, internetConnectionBroadcast);
                                                                                            // A global flag decides whether the exclusive row is
                                                                                            // shown at all.
                                                                                            if (AppConfig.isExclusiveEnabled) {
                                                                                                binding.layoutExclusive.setVisibility(View.VISIBLE);
                                                                                            } else {
                                                                                                binding.layoutExclusive.setVisibility(View.GONE);
                                                                                            }
                                                                                            return binding.rootView;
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
                            }
                        }
                    }
                }
            }
        }
        // Reports the resource name of the first view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // Throws NullPointerException when no receiver was created; the catch also absorbs an
            // unregister of a receiver not registered.
            this.connectionBroadcast.getClass();
            InternetConnectionBroadcast.unregister(activity, this.connectionBroadcast);
            // Dropped, so onResume registers a new one.
            this.connectionBroadcast = null;
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The receiver dropped in onPause listens again; registered directly, so a resume does
        // not reload the feed.
        if (this.connectionBroadcast == null) {
            this.connectionBroadcast = new InternetConnectionBroadcast(activity, new androidx.recyclerview.widget.m0_2(this, 7));
            activity.registerReceiver(this.connectionBroadcast, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }
}
