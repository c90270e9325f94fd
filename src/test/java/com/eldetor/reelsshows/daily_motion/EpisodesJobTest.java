/*
 * Drives the episode screen MainActivity1 against a local REST server seeded with two posts, one
 * with three episodes and one with a single episode, and against the shared Dailymotion
 * PlayerView. setUp starts the server and points the app at it through a system property. It also
 * clears the database singleton and SharedPlayerManager so each test starts fresh, and counts
 * update_list_item broadcasts. open launches the screen and polls until its adapter exists,
 * because the episodes arrive from the server in the background; playing reads back which video
 * the shared player holds. The tests cover history rows, the My List toggle, sharing and the
 * report dialog.
 */
package com.eldetor.reelsshows.daily_motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.episode.EpisodeFragment;
import app.episode.ReelsFeedJobTest;
import app.episode.SharedPlayerManager;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;
import com.eldetor.reelsshows.AppClass;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.database.AppDatabase;
import com.eldetor.reelsshows.model.DataModel;
import com.eldetor.reelsshows.model.UserDataModel;
import com.eldetor.reelsshows.stub.RestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import history.HistoryItem;

import utils.AppUtils;

/** A show's episodes screen (MainActivity1) against the REST stand-in and the player page stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EpisodesJobTest {
    private RestServer server;
    private AppDatabase db;
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Raised by the receiver registered in setUp, once for each update_list_item local broadcast.
     * Tests compare it with how many screens they opened.
     */
    private int listUpdates;

    @Before
    public void setUp() throws Exception {
        server = new RestServer("{\"guest_token\":\"g\",\"categories\":[],\"genres\":[],\"languages\":[],"
                + "\"users\":[{\"id\":\"1\",\"fname\":\"Asha\"}],\"follows\":[],"
                + "\"posts\":[{\"post_id\":\"100\",\"user_id\":\"1\",\"title\":\"Second Chances\",\"episodes\":["
                + "{\"id\":\"x8ab000\",\"title\":\"Episode 1\",\"link\":\"https://www.dailymotion.com/video/x8ab000\"},"
                + "{\"id\":\"x8ab001\",\"title\":\"Episode 2\",\"link\":\"https://www.dailymotion.com/video/x8ab001\"},"
                + "{\"id\":\"x8ab002\",\"title\":\"Episode 3\",\"link\":\"https://www.dailymotion.com/video/x8ab002\"}]},"
                + "{\"post_id\":\"101\",\"user_id\":\"1\",\"title\":\"The Last Train\",\"episodes\":["
                + "{\"id\":\"x8ab003\",\"title\":\"Episode 1\",\"link\":\"https://www.dailymotion.com/video/x8ab003\"}]}]}");
        // The value start(0) returns is used as the port in the base URL the app reads from the
        // api.base_url property.
        System.setProperty("api.base_url", "http://127.0.0.1:" + server.start(0) + "/");
        // Sets AppDatabase's private static instance to null by reflection, so the next
        // getInstance builds a new database instead of reusing the one an earlier test filled.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        db = AppDatabase.getInstance(app);
        // Cleared so that no player from an earlier test is reused.
        SharedPlayerManager.instance = null;
        // Counts each update_list_item broadcast. Each test asserts that opening a show sends one.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                listUpdates++;
            }
        }, new IntentFilter("update_list_item"));
    }

    @After
    public void tearDown() {
        // Clears the property as well, so this server's URL does not leak into later tests.
        server.stop();
        System.clearProperty("api.base_url");
    }

    /**
     * Runs the tasks queued on the paused main looper, including results posted back from
     * background work.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DataModel show() {
        DataModel show = new DataModel();
        show.setPost_id("100");
        show.setTitle("Second Chances");
        show.setUser_name("Asha");
        show.setLink("https://www.dailymotion.com/video/x8ab000");
        show.setEpisodeModelArrayList(new ArrayList<>());
        return show;
    }

    /**
     * Sets AppClass.homeActivity to the activity object before setup, so it is already set while
     * the activity is created. It then polls up to 100 rounds of 50 ms, about 5 seconds, while the
     * adapter is still null, idling the main looper each round so the server's answer can be
     * handled.
     */
    private MainActivity1 open(DataModel show, int position) throws Exception {
        Intent intent = new Intent(app, MainActivity1.class).putExtra("moviemodel", show).putExtra("position", position);
        ActivityController<MainActivity1> controller = Robolectric.buildActivity(MainActivity1.class, intent);
        AppClass.homeActivity = controller.get();
        MainActivity1 activity = controller.setup().get();
        for (int i = 0; i < 100 && activity.adapter == null; i++) {
            Thread.sleep(50);
            idle();
        }
        // One more idle runs whatever the last polling round queued after the adapter appeared.
        idle();
        return activity;
    }

    /**
     * getState answers through a callback, and idling the main looper delivers it. The first
     * state's video id tells which episode the player holds. If no state arrived, get(0) throws
     * IndexOutOfBoundsException.
     */
    private static String playing(PlayerView view) {
        List<PlayerEvent.PlayerState> states = new ArrayList<>();
        view.getState((player, state) -> states.add(state));
        idle();
        return states.get(0).getVideoId();
    }

    /** Open a show: history row and broadcast, its episodes from the server as pages, the player on the page's episode; the visible My List toggle both ways (its state on it) and share; a second show's page shows its own state. */
    @Test
    public void openShowPlaysItsEpisodes() throws Exception {
        MainActivity1 activity = open(show(), 0);

        assertEquals(1, db.recentlyPlayedVideoDao().countByPostId("100"));
        assertEquals(1, listUpdates);
        // These ids come from the server's data for post 100, not from show(), which sets an empty
        // episode list.
        assertEquals(List.of("x8ab000", "x8ab001", "x8ab002"), activity.episodeList);
        assertEquals(3, activity.adapter.getItemCount());
        PlayerView player = SharedPlayerManager.getInstance(activity).playerView;
        assertEquals("x8ab000", playing(player));

        // Moving to index 1 without animation should load the second episode. The page label is
        // 1-based, so index 1 reads EP 2.
        activity.viewPager.setCurrentItem(1, false);
        idle();
        assertEquals("x8ab001", playing(player));
        // FragmentStateAdapter tags each page fragment with "f" plus its item id, so "f1" is the
        // page at index 1 when ids equal positions.
        EpisodeFragment page = (EpisodeFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        assertNotNull(page);
        assertEquals("EP 2", page.binding.episodeText.getText().toString());
        // The first child of this page's container is the same PlayerView object held by
        // SharedPlayerManager.
        assertEquals(player, page.binding.playerContainer.getChildAt(0));

        // The save icon sits inside the episodes button, so taps on that button drive the My List
        // toggle.
        assertSame(page.binding.episodesButton, page.binding.saveIcon.getParent());
        ReelsFeedJobTest.tap(page.binding.episodesButton);
        assertEquals(1, db.myListVideoDao().countByPostId("100"));
        assertEquals(R.drawable.ic_list_save, ReelsFeedJobTest.art(page.binding.saveIcon));
        // Each tap flips the post's My List row. The first tap inserts it and shows the saved
        // icon; the second deletes it and brings back the unsaved icon.
        ReelsFeedJobTest.tap(page.binding.episodesButton);
        assertEquals(0, db.myListVideoDao().countByPostId("100"));
        assertEquals(R.drawable.ic_un_sav, ReelsFeedJobTest.art(page.binding.saveIcon));
        // A third tap leaves post 100 saved. The next screen can then show that post 101's icon
        // reflects its own row, not post 100's.
        ReelsFeedJobTest.tap(page.binding.episodesButton);
        ReelsFeedJobTest.tap(page.binding.shareButton);
        // The shadow records the chooser intent instead of starting it, so the share action can be
        // read back.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        DataModel second = show();
        second.setPost_id("101");
        // Post 101 opens at position 0, so its page is tagged f0.
        MainActivity1 other = open(second, 0);
        EpisodeFragment otherPage = (EpisodeFragment) other.getSupportFragmentManager().findFragmentByTag("f0");
        assertEquals(R.drawable.ic_un_sav, ReelsFeedJobTest.art(otherPage.binding.saveIcon));
        ReelsFeedJobTest.tap(otherPage.binding.episodesButton);
        assertEquals(1, db.myListVideoDao().countByPostId("101"));
        assertEquals(R.drawable.ic_list_save, ReelsFeedJobTest.art(otherPage.binding.saveIcon));
    }

    /** Report from an episode page: refused with no reason chosen, sent to the server with one. */
    @Test
    public void reportNeedsAReason() throws Exception {
        // A user with id 1 is saved before the screen opens, so the screen runs as a signed-in
        // user.
        UserDataModel user = new UserDataModel();
        user.setId("1");
        AppUtils.saveUserData(app, user);
        MainActivity1 activity = open(show(), 0);
        EpisodeFragment page = (EpisodeFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        ReelsFeedJobTest.tap(page.binding.reportButton);
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.iv_report).performClick();
        assertEquals(activity.getString(R.string.select_one_reason_report), ShadowToast.getTextOfLatestToast());
        assertTrue(report.isShowing());

        report.findViewById(R.id.cb_spam).performClick();
        report.findViewById(R.id.iv_report).performClick();
        // The dialog is expected to close only after the server's answer is handled on the main
        // thread. The loop polls for up to about 5 seconds while idling the looper.
        for (int i = 0; i < 100 && report.isShowing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertFalse(report.isShowing());
        assertEquals(activity.getString(R.string.reported_sucessfully), ShadowToast.getTextOfLatestToast());
    }

    /** Opening a show again keeps one history row for it, stamped with the later time. */
    @Test
    public void historyKeepsOneRowPerShow() throws Exception {
        open(show(), 0);
        // loadAll is used here as a raw List, hence the cast to HistoryItem.
        long first = ((HistoryItem) db.recentlyPlayedVideoDao().loadAll().get(0)).last_modified;
        // The 5 ms pause gives the second open a strictly later last_modified to compare with.
        Thread.sleep(5);
        open(show(), 0);
        List rows = db.recentlyPlayedVideoDao().loadAll();
        assertEquals(1, rows.size());
        assertEquals(true, ((HistoryItem) rows.get(0)).last_modified > first);
        // Each open sends its own broadcast, even when it only updates the existing row.
        assertEquals(2, listUpdates);
    }
}
