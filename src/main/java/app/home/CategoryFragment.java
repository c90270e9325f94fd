/*
 * Builds the home category screen. It inflates the layout, checks that each required child view
 * exists, and wires a grid of category items, a horizontal exclusive list, search, filter,
 * see-more and pull-to-refresh controls, plus a connectivity receiver. fetchData and loadSlider
 * queue server requests, and HomeDataCallback handles their replies. The host activity and the
 * view binding are static, so every instance shares the values set last, and onCreateView must run
 * before anything touches binding. The receiver is unregistered in onPause and re-created in
 * onResume.
 */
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
import app.mylist.db.HistoryDao;
import app.mylist.db.HistoryDbInvoker;
import app.mylist.db.MyListDbInvoker;
import app.mylist.db.MyListRepository;
import androidx.room.util.DBUtil;
import utils.ClickUtils;
import views.ViewFinder;
import db.ApiClient;
import db.ApiService;

/**
 * activity and binding are static, so opening a second instance of this fragment replaces the
 * references the first one uses. The other fields are per instance and are reached by the listener
 * and callback objects that receive this fragment in their constructors.
 */
public class CategoryFragment extends Fragment {
    /**
     * Set in onAttach when the host is an AppCompatActivity, then always replaced in onCreateView
     * by getActivity(). fetchData and loadSlider read it to choose the user id.
     */
    public static FragmentActivity activity;
    /**
     * Assigned only in onCreateView after all required views are found. fetchData with
     * showProgress true dereferences it, so calling that earlier throws a NullPointerException.
     */
    public static FragmentCategoryBinding binding;

    /**
     * Backs itemAdapter. onCreateView replaces it with a new list just before that adapter is
     * built, so the adapter holds the new instance. Assigning another list after that point would
     * leave the adapter showing the old one.
     */
    public ArrayList exclusiveList = new ArrayList();
    public HomeCategoryAdapter adapter;
    public InternetConnectionBroadcast connectionBroadcast;
    public AppDatabase db;
    public FirebaseAnalytics firebaseAnalytics;
    public boolean isScrolling;
    public MovieListAdapter itemAdapter;
    /**
     * Backs adapter in the same way exclusiveList backs itemAdapter. The two update methods read
     * it, cast each element to DataModel, so anything else stored here fails with a
     * ClassCastException there.
     */
    public ArrayList itemList = new ArrayList();
    public ProgressDialog mProgress;
    /**
     * Starts at 1. fetchData passes a literal 1 to getHomeData rather than reading this field.
     */
    public int page = 1;
    public boolean isRefresh = false;
    /**
     * Emptied by loadSlider before each slider request and again in onCreateView.
     */
    public ArrayList<DataModel> sliderItems = new ArrayList();
    public boolean isLastPage = false;

    /**
     * getClass() throws a NullPointerException at once if the fragment is null. The layout is
     * moved up by its own height and made transparent, then slides to its place while fading in
     * over 300 ms. For a layout 120 px tall, it starts at y = -120 with alpha 0 and ends at y = 0
     * with alpha 1. getHeight() is 0 before the first layout pass, so then only the fade shows.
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
     * spinners; the callback is tagged 2 to tell this reply apart from the slider reply.
     */
    public final void fetchData(boolean showProgress) {
        if (showProgress) {
            binding.progressLoad.setVisibility(View.VISIBLE);
        }
        // A logged-in user is identified by the user id. Anyone else gets the guest id, so a guest
        // still receives a home feed tied to that id.
        String userId = AppUtils.isLoggedIn(activity) ? AppUtils.getUserId(activity) : AppUtils.getGuestId(activity);
        ApiService apiService = ApiClient.getInstance().getService();
        // enqueue only queues the request and returns at once. The fragment and tag passed to
        // HomeDataCallback are all that reply handling receives, so the reply can only reach the
        // feed lists through this fragment's fields.
        apiService.getHomeData(1, userId, 2).enqueue(new HomeDataCallback(this, 2));
    }

    /**
     * Static, taking the fragment as an argument, yet it reads the static activity rather than
     * categoryFragment's own host. The list is replaced before the request, so whatever the reply
     * adds lands in a fresh, empty list.
     */
    public static void loadSlider(CategoryFragment categoryFragment) {
        categoryFragment.sliderItems = new ArrayList();
        String userId = AppUtils.isLoggedIn(activity) ? AppUtils.getUserId(activity) : AppUtils.getGuestId(activity);
        ApiClient.getInstance().getService().getSliderList(userId, "", "", "", 2).enqueue(new HomeDataCallback(categoryFragment, 1));
    }

    // Saves the current profile image and thumbnail into stored "my list" entries that changed.
    public final void updateChangedMyList() {
        // Indexes stored entries by numeric post id. If two rows share an id, the later put
        // overwrites the earlier one. A non-numeric id makes parseInt throw a
        // NumberFormatException, which ends the whole pass before any write.
        SparseArray<MyListModel> sparseArray = new SparseArray<>();
        for (MyListModel myListModel : (List<MyListModel>) this.db.myListVideoDao().loadAll()) {
            sparseArray.put(Integer.parseInt(myListModel.getPostId()), myListModel);
        }
        for (DataModel dataModel : (ArrayList<DataModel>) this.itemList) {
            MyListModel savedModel = sparseArray.get(Integer.parseInt(dataModel.getPost_id()));
            // Objects.equals treats two nulls as equal, so an entry whose stored and current image
            // are both null is left alone. Example: stored thumbnail "a" and loaded thumbnail "b"
            // differ, so that entry is rewritten. Items with no stored entry are skipped, so this
            // never inserts rows.
            if (savedModel != null && (!Objects.equals(savedModel.getUserProfile(), dataModel.getUser_profile()) || !Objects.equals(savedModel.getThumbnail(), dataModel.getThumbnail()))) {
                MyListRepository repository = this.db.myListVideoDao();
                // The replacement row is built from the loaded item, so every field copied by
                // toMyListModel takes the loaded values, not just the two compared.
                MyListModel updated = ClickUtils.toMyListModel(dataModel);
                ((Integer) DBUtil.performBlocking(this.db, false, true, new MyListDbInvoker(2, repository, updated))).intValue();
            }
        }
    }

    // Saves the current profile image and thumbnail into stored history entries that changed.
    public final void updateChangedPosts() {
        SparseArray<HistoryItem> sparseArray = new SparseArray<>();
        for (HistoryItem historyItem : (List<HistoryItem>) this.db.recentlyPlayedVideoDao().loadAll()) {
            // Same indexing as the my-list pass, with the same duplicate and parseInt behaviour,
            // but over recently played rows.
            sparseArray.put(Integer.parseInt(historyItem.post_id), historyItem);
        }
        for (DataModel dataModel : (ArrayList<DataModel>) this.itemList) {
            HistoryItem savedItem = sparseArray.get(Integer.parseInt(dataModel.getPost_id()));
            // true ^ x is the same as !x, so this repeats the my-list condition for history rows.
            if (savedItem != null && ((true ^ Objects.equals(savedItem.userProfile, dataModel.getUser_profile())) || !Objects.equals(savedItem.thumbnail, dataModel.getThumbnail()))) {
                HistoryDao historyDao = this.db.recentlyPlayedVideoDao();
                HistoryItem updated = ClickUtils.toHistoryItem(dataModel);
                ((Integer) DBUtil.performBlocking(historyDao.database, false, true, new HistoryDbInvoker(historyDao, updated, 2))).intValue();
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not an AppCompatActivity leaves the static field at whatever an earlier
        // instance stored.
        if (context instanceof AppCompatActivity) {
            // Only an AppCompatActivity host is stored here; onCreateView later overwrites it with
            // getActivity() anyway.
            activity = (AppCompatActivity) context;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with no parent, so layout params declared on the XML root are not applied here.
        // The fragment framework attaches the returned view.
        View inflate = layoutInflater.inflate(R.layout.fragment_category_home, (ViewGroup) null, false);
        // id always holds the id being looked up, so a missing view is named in the exception
        // thrown at the end.
        int id = R.id.ImgSeeMoreArrow;
        // Each view is looked up in order, and the chain stops at the first missing one. The view
        // is used only if every lookup succeeds.
        ImageView imgSeeMoreArrow = (ImageView) ViewFinder.findChildViewById(inflate, R.id.ImgSeeMoreArrow);
        if (imgSeeMoreArrow != null) {
            id = R.id.ImgSeeMoreArrowExclusive;
            ImageView imgSeeMoreArrowExclusive = (ImageView) ViewFinder.findChildViewById(inflate, R.id.ImgSeeMoreArrowExclusive);
            if (imgSeeMoreArrowExclusive != null) {
                id = R.id.btnFilter;
                LinearLayout btnFilter = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.btnFilter);
                if (btnFilter != null) {
                    id = R.id.f1;
                    FrameLayout f1 = (FrameLayout) ViewFinder.findChildViewById(inflate, R.id.f1);
                    if (f1 != null) {
                        id = R.id.layoutExclusive;
                        LinearLayout layoutExclusive = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.layoutExclusive);
                        if (layoutExclusive != null) {
                            id = R.id.llNodata;
                            LinearLayout llNodata = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.llNodata);
                            if (llNodata != null) {
                                id = R.id.llSeeMore;
                                RelativeLayout llSeeMore = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.llSeeMore);
                                if (llSeeMore != null) {
                                    id = R.id.llSeeMoreExclusive;
                                    RelativeLayout llSeeMoreExclusive = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.llSeeMoreExclusive);
                                    if (llSeeMoreExclusive != null) {
                                        id = R.id.mImgSearch;
                                        LinearLayout mImgSearch = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.mImgSearch);
                                        if (mImgSearch != null) {
                                            id = R.id.mSv;
                                            NestedScrollView mSv = (NestedScrollView) ViewFinder.findChildViewById(inflate, R.id.mSv);
                                            if (mSv != null) {
                                                id = R.id.mVideoSlider;
                                                RecyclerViewPager mVideoSlider = (RecyclerViewPager) ViewFinder.findChildViewById(inflate, R.id.mVideoSlider);
                                                if (mVideoSlider != null) {
                                                    id = R.id.mainDataLayout;
                                                    LinearLayout mainDataLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.mainDataLayout);
                                                    if (mainDataLayout != null) {
                                                        id = R.id.progressLoad;
                                                        ProgressBar progressLoad = (ProgressBar) ViewFinder.findChildViewById(inflate, R.id.progressLoad);
                                                        if (progressLoad != null) {
                                                            id = R.id.progressLoadMore;
                                                            ProgressBar progressLoadMore = (ProgressBar) ViewFinder.findChildViewById(inflate, R.id.progressLoadMore);
                                                            if (progressLoadMore != null) {
                                                                id = R.id.recCategory;
                                                                RecyclerView recCategory = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.recCategory);
                                                                if (recCategory != null) {
                                                                    id = R.id.recExclusive;
                                                                    RecyclerView recExclusive = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.recExclusive);
                                                                    if (recExclusive != null) {
                                                                        id = R.id.swipeRefresh;
                                                                        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findChildViewById(inflate, R.id.swipeRefresh);
                                                                        if (swipeRefresh != null) {
                                                                            id = R.id.tvNodata;
                                                                            TextView tvNodata = (TextView) ViewFinder.findChildViewById(inflate, R.id.tvNodata);
                                                                            if (tvNodata != null) {
                                                                                id = R.id.txtCategory;
                                                                                TextView txtCategory = (TextView) ViewFinder.findChildViewById(inflate, R.id.txtCategory);
                                                                                if (txtCategory != null) {
                                                                                    id = R.id.txtExclusive;
                                                                                    TextView txtExclusive = (TextView) ViewFinder.findChildViewById(inflate, R.id.txtExclusive);
                                                                                    if (txtExclusive != null) {
                                                                                        id = R.id.txt_title;
                                                                                        TextView txtTitle = (TextView) ViewFinder.findChildViewById(inflate, R.id.txt_title);
                                                                                        if (txtTitle != null) {
                                                                                            // The root is cast to RelativeLayout, so a layout
                                                                                            // whose root is another type throws a
                                                                                            // ClassCastException here.
                                                                                            binding = new FragmentCategoryBinding((RelativeLayout) inflate, imgSeeMoreArrow, imgSeeMoreArrowExclusive, btnFilter, layoutExclusive, llNodata, mImgSearch, mSv, mVideoSlider, progressLoad, progressLoadMore, recCategory, recExclusive, swipeRefresh);
                                                                                            FragmentActivity activity2 = getActivity();
                                                                                            activity = activity2;
                                                                                            activity2.getSharedPreferences("MySharedPref1", Context.MODE_PRIVATE).edit();
                                                                                            this.firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
                                                                                            // Built and styled here but not shown.
                                                                                            // setCancelable(true) lets the back key dismiss it
                                                                                            // once other code shows it.
                                                                                            ProgressDialog progressDialog = new ProgressDialog(activity, R.style.TransparentProgressDialog);
                                                                                            this.mProgress = progressDialog;
                                                                                            progressDialog.setIndeterminateDrawable(activity.getResources().getDrawable(R.drawable.gradient_progress));
                                                                                            this.mProgress.setMessage("Please Wait");
                                                                                            this.mProgress.setCancelable(true);
                                                                                            // Recreating both lists on every view creation means
                                                                                            // a returning user starts with empty lists. The
                                                                                            // adapters made just below capture these instances.
                                                                                            this.itemList = new ArrayList();
                                                                                            this.exclusiveList = new ArrayList();
                                                                                            binding.rootView.setOnFocusChangeListener(new SearchFocusListener());
                                                                                            this.sliderItems = new ArrayList();
                                                                                            this.db = AppDatabase.getInstance(activity);
                                                                                            this.adapter = new HomeCategoryAdapter(activity, this.itemList);
                                                                                            this.itemAdapter = new MovieListAdapter(activity, this.exclusiveList);
                                                                                            // 12 spans per row. GridSpanSizeLookup returns how
                                                                                            // many spans each position takes. If it returns 4
                                                                                            // for an item, three such items fill a row; 6 fits
                                                                                            // two, and 12 takes the full width.
                                                                                            final GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 12);
                                                                                            gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup());
                                                                                            binding.recCategory.setLayoutManager(gridLayoutManager);
                                                                                            // With splitting off, a second finger on another
                                                                                            // item joins the first touch instead of starting a
                                                                                            // new gesture, so two grid items cannot be pressed
                                                                                            // at once.
                                                                                            binding.recCategory.setMotionEventSplittingEnabled(false);
                                                                                            binding.recCategory.setAdapter(this.adapter);
                                                                                            binding.recExclusive.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
                                                                                            binding.recExclusive.setAdapter(this.itemAdapter);
                                                                                            // setOnScrollListener replaces any listener set
                                                                                            // earlier rather than adding one. The listener gets
                                                                                            // the same GridLayoutManager installed above, so the
                                                                                            // positions it reads match this list.
                                                                                            binding.recCategory.setOnScrollListener(new LoadMoreScrollListener(this, gridLayoutManager));
                                                                                            // The integer passed to HomeClickListener selects
                                                                                            // the action: 0 search, 1 filter, 2 category
                                                                                            // see-more, 3 exclusive see-more.
                                                                                            binding.mImgSearch.setOnClickListener(new HomeClickListener(this, 0));
                                                                                            binding.btnFilter.setOnClickListener(new HomeClickListener(this, 1));
                                                                                            binding.mSv.setOnScrollChangeListener(new androidx.appcompat.widget.FeedScrollListener(this));
                                                                                            binding.imgSeeMoreArrow.setOnClickListener(new HomeClickListener(this, 2));
                                                                                            binding.imgSeeMoreArrowExclusive.setOnClickListener(new HomeClickListener(this, 3));
                                                                                            binding.swipeRefresh.setOnRefreshListener(new ActionCallback(this, 14));
                                                                                            // The receiver calls back into this fragment through
                                                                                            // MultiCallback tag 7 when connectivity broadcasts
                                                                                            // arrive. onPause unregisters it and clears the
                                                                                            // field.
                                                                                            InternetConnectionBroadcast internetConnectionBroadcast = new InternetConnectionBroadcast(activity, new androidx.recyclerview.widget.MultiCallback(this, 7));
                                                                                            this.connectionBroadcast = internetConnectionBroadcast;
                                                                                            InternetConnectionBroadcast.register(activity, internetConnectionBroadcast);
                                                                                            // The exclusive row is shown or removed only from
                                                                                            // this config flag; GONE also frees its layout
                                                                                            // space.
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
        // id still holds the id of the first view that was not found, so the message names the
        // exact missing resource.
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
            // If the receiver is null, getClass() throws a NullPointerException that the catch
            // below absorbs, and nothing is unregistered.
            this.connectionBroadcast.getClass();
            InternetConnectionBroadcast.unregister(activity, this.connectionBroadcast);
            // Dropped, so onResume registers a new one.
            this.connectionBroadcast = null;
        } catch (Exception e2) {
            // If unregistering throws, the assignment to null is skipped. The field then keeps its
            // old receiver, so onResume registers nothing new.
            e2.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The receiver dropped in onPause listens again; registered directly, so a resume does
        // not reload the feed.
        if (this.connectionBroadcast == null) {
            // Only runs when onPause cleared the field, so a resume with the receiver still set
            // adds no duplicate.
            this.connectionBroadcast = new InternetConnectionBroadcast(activity, new androidx.recyclerview.widget.MultiCallback(this, 7));
            // Registers through the activity with a CONNECTIVITY_ACTION filter, not through
            // InternetConnectionBroadcast.register as onCreateView does. Both paths use the static
            // activity.
            activity.registerReceiver(this.connectionBroadcast, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }
}
