/*
 * Plays a show's episodes in a ViewPager2 through a Dailymotion PlayerView shared via
 * SharedPlayerManager. onCreate binds the layout, destroys any player left by an earlier screen,
 * keeps the screen on and registers a connectivity receiver. It then passes the launching intent
 * to handleIntent, which onNewIntent also calls. handleIntent turns the "moviemodel" extra (a
 * history entry, a my-list entry or a DataModel) into dataModel, refreshes that post's history
 * entry, then either sets up a new player or calls loadEpisodes directly. loadEpisodes fills the
 * pager from stored episode links or asks the API for them, and the lifecycle methods pause and
 * resume the shared player.
 */
package com.eldetor.reelsshows.daily_motion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import app.home.adapter.ViewPagerAdapter;

import androidx.appcompat.app.AppCompatActivity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import callbacks.EpisodesScreenListener;

import com.dailymotion.player.android.sdk.PlayerView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.eldetor.reelsshows.AppClass;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.database.AppDatabase;
import com.eldetor.reelsshows.model.DataModel;
import com.eldetor.reelsshows.model.EpisodeModel;
import com.eldetor.reelsshows.model.MyListModel;
import com.eldetor.reelsshows.receiver.InternetConnectionBroadcast;

import app.mylist.db.HistoryDao;
import app.mylist.db.HistoryDbInvoker;
import app.mylist.db.VideoDbCallback;

import db.ApiClient;

import androidx.room.util.DBUtil;

import history.HistoryItem;

import layouts.ActivityMainDailyMotionBinding;

import app.episode.ActionCallback;
import app.episode.DailymotionPlayerListener;
import app.episode.EpisodeListSetupListener;
import app.episode.PageChangeHandler;
import app.episode.SharedPlayerManager;

import utils.AppUtils;

import views.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class MainActivity1 extends AppCompatActivity{
    /**
     * Assigned again in each handleIntent; loadEpisodes sets its adapter and current page, so it
     * must be assigned before that call.
     */
    public ViewPager2 viewPager;
    public ViewPagerAdapter adapter;
    /** The page-change callback registered by the last handleIntent. */
    public PageChangeHandler pageChangeHandler;
    /**
     * Entries are built by extractFileName in loadEpisodes, so one may be null when an episode
     * link is null or empty.
     */
    public List episodeList = new ArrayList<>();
    public InternetConnectionBroadcast connectionReceiver;
    /**
     * Static, so it is shared by all instances and holds the bar of whichever instance last ran
     * handleIntent.
     */
    public static ProgressBar progressBar;

    public static String extractFileName(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }

        if (url.endsWith(".mp4")) {
            return url; // Return the URL as-is if it ends with ".mp4"
        } else {
            String[] segments = url.split("/");
            return segments.length > 0 ? segments[segments.length - 1] : null; // Return the file name or null if no segments
        }
    }

    public DataModel dataModel;

    /**
     * Page to open first, taken from the "position" extra and 0 when that extra is absent.
     */
    public int position;

    public AppDatabase database;

    public ActivityMainDailyMotionBinding binding;
    public FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_main_daily_motion, null, false);

        // Bind the layout's child views; a missing one is reported by its resource name
        int missingId = R.id.noInternetLayout;
        LinearLayout noInternetLayout = ViewFinder.findChildViewById(root, R.id.noInternetLayout);
        if (noInternetLayout != null) {
            missingId = R.id.progressBar;
            ProgressBar bar = ViewFinder.findChildViewById(root, R.id.progressBar);
            if (bar != null) {
                missingId = R.id.viewPager;
                ViewPager2 pager = ViewFinder.findChildViewById(root, R.id.viewPager);
                if (pager != null) {
                    binding = new ActivityMainDailyMotionBinding((RelativeLayout) root, noInternetLayout, bar, pager, 18);
                    setContentView(binding.root);

                    // Get the FirebaseAnalytics instance
                    mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

                    // Release a player left over from an earlier screen
                    SharedPlayerManager playerManager = SharedPlayerManager.getInstance(this);
                    // The shared player can outlive an activity. Destroying it here and clearing
                    // playerCreated means the first handleIntent finds no player and goes through
                    // setupPlayer.
                    PlayerView playerView = playerManager.playerView;
                    if (playerView != null) {
                        playerView.destroy();
                        playerManager.playerView = null;
                    }
                    playerManager.playerCreated = false;

                    // The flag is cleared again in onDestroy.
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                    connectionReceiver = new InternetConnectionBroadcast(this, new EpisodesScreenListener(this));
                    InternetConnectionBroadcast.register(this, connectionReceiver);
                    handleIntent(getIntent());
                    return;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public boolean fromHistory = false;
    public boolean fromMyList = false;

    public final void handleIntent(Intent intent) {

        // Extract data passed through the intent
        intent.getStringExtra("movieId");
        viewPager = findViewById(R.id.viewPager);
        progressBar = findViewById(R.id.progressBar);

        // Checking hasExtra first makes a missing key read as false. When both flags are true, the
        // history branch below wins.
        fromHistory = intent.hasExtra("isfromhistory") && intent.getBooleanExtra("isfromhistory", false);
        fromMyList = intent.hasExtra("isfrommylist") && intent.getBooleanExtra("isfrommylist", false);

        if (fromHistory) {
            // A HistoryItem and a MyListModel hold the post's fields under other names, so each
            // branch copies them one by one; created_date becomes the string form of
            // last_modified.
            HistoryItem model = (HistoryItem) intent.getSerializableExtra("moviemodel");

            dataModel = new DataModel();
            dataModel.setTitle(model.title);
            dataModel.setThumbnail(model.thumbnail);
            dataModel.setTrailer_link(model.trailer);
            dataModel.setLink(model.link);
            dataModel.setPost_id(model.post_id);
            dataModel.setLikes(model.likes);
            dataModel.setViews(model.viewCount);
            dataModel.setImdb_rating(model.imdb_rating);
            dataModel.setGoogle_rating(model.google_rating);
            dataModel.setLanguage(model.language);
            dataModel.setCategory(model.category);
            dataModel.setGenre(model.genre);
            dataModel.setCaption(model.caption);
            dataModel.setUser_profile(model.userProfile);
            dataModel.setUser_name(model.userName);
            dataModel.setCreated_date(String.valueOf(model.last_modified));
            dataModel.setIsmovie(model.isMovie);
            dataModel.setRestricted(model.isRestricted);
            dataModel.setEpisodeModelArrayList(model.episodeModelArrayList);
        } else if (!fromMyList) {
            // With neither flag set, the extra must already be a DataModel.
            dataModel = (DataModel) intent.getSerializableExtra("moviemodel");
        } else {
            MyListModel model = (MyListModel) intent.getSerializableExtra("moviemodel");

            dataModel = new DataModel();
            dataModel.setTitle(model.getTitle());
            dataModel.setThumbnail(model.getThumbnail());
            dataModel.setTrailer_link(model.getTrailer());
            dataModel.setLink(model.getLink());
            dataModel.setPost_id(model.getPostId());
            dataModel.setLikes(model.getLikes());
            dataModel.setViews(model.getViewCount());
            dataModel.setImdb_rating(model.getImdb_rating());
            dataModel.setGoogle_rating(model.getGoogle_rating());
            dataModel.setLanguage(model.getLanguage());
            dataModel.setCategory(model.getCategory());
            dataModel.setGenre(model.getGenre());
            dataModel.setCaption(model.getCaption());
            dataModel.setUser_profile(model.getUserProfile());
            dataModel.setUser_name(model.getUserName());
            dataModel.setCreated_date(String.valueOf(model.getLast_modified()));
            dataModel.setIsmovie(model.getIsMovie());
            dataModel.setRestricted(model.isRestricted());
            dataModel.setEpisodeModelArrayList(model.getEpisodeModelArrayList());
        }

        if (intent.hasExtra("position")) {
            position = intent.getIntExtra("position", 0);
        } else position = 0;

        database = AppDatabase.getInstance(this);

        // Checked after all three branches, so a missing extra or a post without an id ends the
        // screen before any database write.
        if (dataModel == null || dataModel.getPost_id() == null) {
            Toast.makeText(this, getResources().getString(R.string.couldn_t_find_post_to_play), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }


        // Room's performBlocking runs each call on this thread, and this first call is read-only.
        // When it returns a positive count for this post id, a second call with the same id runs
        // in a transaction before the new entry is inserted.
        HistoryDao historyDao = database.recentlyPlayedVideoDao();
        if (((Integer) DBUtil.performBlocking(historyDao.database, true, false,
                new VideoDbCallback(dataModel.getPost_id(), 2))).intValue() > 0) {
            HistoryDao deleteDao = database.recentlyPlayedVideoDao();
            DBUtil.performBlocking(deleteDao.database, false, true,
                    new VideoDbCallback(dataModel.getPost_id(), 3));
        }

        // The new entry copies the post's fields and sets last_modified to the current time, so
        // reopening a post stores it with the latest time.
        HistoryItem historyItem = new HistoryItem();
        historyItem.title = dataModel.getTitle();
        historyItem.thumbnail = dataModel.getThumbnail();
        historyItem.trailer = dataModel.getTrailer_link();
        historyItem.link = dataModel.getLink();
        historyItem.post_id = dataModel.getPost_id();
        historyItem.likes = dataModel.getLikes();
        historyItem.viewCount = dataModel.getViews();
        historyItem.imdb_rating = dataModel.getImdb_rating();
        historyItem.google_rating = dataModel.getGoogle_rating();
        historyItem.language = dataModel.getLanguage();
        historyItem.category = dataModel.getCategory();
        historyItem.genre = dataModel.getGenre();
        historyItem.caption = dataModel.getCaption();
        historyItem.userProfile = dataModel.getUser_profile();
        historyItem.userName =  dataModel.getUser_name();
        historyItem.last_modified = System.currentTimeMillis();
        historyItem.userId = dataModel.getUser_id();
        historyItem.isMovie = dataModel.getIsmovie();
        historyItem.isRestricted = dataModel.isRestricted();
        historyItem.episodeModelArrayList = dataModel.getEpisodeModelArrayList();

        // The insert's Long result is unboxed and then not used.
        HistoryDao insertDao = database.recentlyPlayedVideoDao();
        ((Long) DBUtil.performBlocking(insertDao.database, false, true,
                new HistoryDbInvoker(insertDao, historyItem, 0))).longValue();

        // Sent after the insert, so any receiver of "update_list_item" runs once the new entry is
        // stored.
        LocalBroadcastManager.getInstance(MainActivity1.this).sendBroadcast(new Intent("update_list_item"));

        // onCreate has just cleared the shared player, so the first call always takes the
        // setupPlayer path. A later onNewIntent with a live player goes straight to loadEpisodes.
        if (SharedPlayerManager.getInstance(this).playerView == null) {
            SharedPlayerManager.getInstance(this).setupPlayer(this, new EpisodeListSetupListener(this), new DailymotionPlayerListener(this), new EpisodesScreenListener(this));
        } else {
            loadEpisodes();
        }

        // A new PageChangeHandler is registered on every call, including each onNewIntent, in
        // place of the one before, so a page change is handled once.
        if (pageChangeHandler != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeHandler);
        }
        pageChangeHandler = new PageChangeHandler(this, 0);
        viewPager.registerOnPageChangeCallback(pageChangeHandler);

    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that later getIntent calls return this intent rather than the
        // launching one.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The shared player is only paused here; the next onCreate of this screen destroys it.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        PlayerView playerView = SharedPlayerManager.getInstance(this).playerView;
        if (playerView != null)
            playerView.pause();


        try {
            // Unregistered through the application context in AppClass.instance. Any exception is
            // printed, so onDestroy still finishes.
            InternetConnectionBroadcast.unregister(AppClass.instance, connectionReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * True between onResume and onPause; only those two methods change it.
     */
    public boolean resumed = true;

    @Override
    public final void onPause() {
        super.onPause();
        resumed = false;
        PlayerView playerView = SharedPlayerManager.getInstance(this).playerView;
        if (playerView != null)
            playerView.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
        PlayerView playerView = SharedPlayerManager.getInstance(this).playerView;
        if (playerView != null)
            playerView.play();
    }

    @Override
    public final void onStop() {
        super.onStop();
        PlayerView playerView = SharedPlayerManager.getInstance(this).playerView;
        if (playerView != null)
            playerView.pause();
    }

    public final void loadEpisodes() {
        // For history and my-list entries the stored episode list is replaced by an empty one, so
        // those always fetch their episodes from the API.
        if (fromHistory || fromMyList)
            dataModel.setEpisodeModelArrayList(new ArrayList<>());

        ArrayList<EpisodeModel> episodeModels = dataModel.getEpisodeModelArrayList();
        // Each stored episode adds one entry, so the list is non-empty here and the adapter is set
        // before setCurrentItem.
        if (episodeModels != null && !episodeModels.isEmpty()) {
            episodeList = new ArrayList<>();
            for (EpisodeModel episode : episodeModels)
                episodeList.add(extractFileName(episode.getLink()));

            if (episodeList != null && episodeList.size() > 0) {
                adapter = new ViewPagerAdapter(this, episodeList, dataModel);
                viewPager.setAdapter(adapter);
            }

            // position is applied only on this path, where the episodes are known locally.
            viewPager.setCurrentItem(position);
        } else {
            // The first argument is the user id when logged in and the device id otherwise;
            // ActionCallback handles the reply.
            ApiClient.getInstance().getApiService().getEpisodes(
                    AppUtils.isLoggedIn(MainActivity1.this) ? AppUtils.getUserId(MainActivity1.this) : AppUtils.getDeviceId(MainActivity1.this), dataModel.getPost_id())
                    .enqueue(new ActionCallback(this, 1));
        }
    }

}
