/*
 * Robolectric tests of the reels feed against a local RestServer whose JSON lists one user and
 * three posts: two Dailymotion links and one .mp4 link. setUp resets the static database and
 * player singletons and points the app at the server through the api.base_url property, and
 * tearDown clears both. Each test builds the screen, runs the main looper with settle or idle,
 * then drives controls through tap and checks the shared players, the database rows and the
 * started intents. report and the wait loop in the reopen test poll with real sleeps while work
 * outside the main looper finishes.
 */
package app.episode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.home.CategoryFragment;
import app.home.HomeFragment;

import com.eldetor.reelsshows.activity.HomeActivity;
import com.eldetor.reelsshows.stub.RestServer;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;
import com.eldetor.reelsshows.AppClass;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.database.AppDatabase;
import com.eldetor.reelsshows.model.DataModel;
import com.eldetor.reelsshows.model.EpisodeModel;
import com.eldetor.reelsshows.model.UserDataModel;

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
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import utils.AppUtils;

/** The reels feed (HomeFragment's pager): a player page for a Dailymotion link, a media3 page for an .mp4 link. */
@RunWith(RobolectricTestRunner.class)
public class ReelsFeedJobTest {
    private AppDatabase db;
    private RestServer server;

    @Before
    public void setUp() throws Exception {
        // Clears the AppDatabase singleton by reflection, so the getInstance call below does not
        // hand back one left by an earlier test.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // The player singletons are cleared too, so getInstance cannot return a player tied to an
        // earlier test's activity.
        PlayerManager.instance = null;
        PlayerHolder.instance = null;
        // The posts mirror the reels the tests build: ids 100 and 101 with Dailymotion video ids
        // x8ab000 and x8ab001, and 102 with an .mp4 link. reelsTabFilledAfterReopen expects these
        // three, with x8ab000 first.
        server = new RestServer("{\"guest_token\":\"g\",\"categories\":[],\"genres\":[],\"languages\":[],\"users\":[{\"id\":\"1\"}],\"follows\":[],\"posts\":["
                + "{\"post_id\":\"100\",\"title\":\"A\",\"link\":\"https://www.dailymotion.com/video/x8ab000\"},"
                + "{\"post_id\":\"101\",\"title\":\"B\",\"link\":\"https://www.dailymotion.com/video/x8ab001\"},"
                + "{\"post_id\":\"102\",\"title\":\"C\",\"link\":\"http://127.0.0.1:9/clip.mp4\"}]}");
        // The port that start returns goes into the base URL; tearDown removes the property and
        // stops the server so neither reaches the next test.
        System.setProperty("api.base_url", "http://127.0.0.1:" + server.start(0) + "/");
    }

    @After
    public void tearDown() {
        System.clearProperty("api.base_url");
        server.stop();
    }

    /** The reels feed on its own screen, showing these reels. */
    private static HomeFragment openFeed(ArrayList<DataModel> reels) throws Exception {
        // Set before the fragment is created and added; the field is static, so the value outlives
        // the test.
        HomeFragment.reelData = reels;
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup, so views inflated during creation get the app theme.
        controller.get().setTheme(R.style.AppTheme);
        AppClass.homeActivity = controller.get();
        AppCompatActivity activity = controller.setup().get();
        HomeFragment feed = new HomeFragment();
        // commitNow attaches the feed at once under the activity's content view, and settle then
        // runs two seconds of posted main-looper work so the pages exist on return.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        settle();
        return feed;
    }

    /** A user's tap: only on a control that is shown and laid out. */
    public static void tap(View control) {
        // Unlike a bare performClick, these asserts fail the test when a control is hidden or has
        // zero height.
        assertTrue(control.isShown());
        assertTrue(control.getHeight() > 0);
        control.performClick();
    }

    /** The drawable resource an image shows. */
    public static int art(ImageView image) {
        // Robolectric records the resource id a drawable was created from, which identifies the
        // icon shown.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** The open report dialog: a reason, sent, answered by the server. */
    public static void report() throws Exception {
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.cb_spam).performClick();
        report.findViewById(R.id.iv_report).performClick();
        // Polls up to 100 times with 50 ms sleeps, about five seconds, running the main looper
        // each time, until the dialog closes; the toast then shows whether the report succeeded.
        for (int i = 0; i < 100 && report.isShowing(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.reported_sucessfully), ShadowToast.getTextOfLatestToast());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DataModel reel(String id, String link) {
        DataModel model = new DataModel();
        model.setPost_id(id);
        model.setTitle("Reel " + id);
        model.setLink(link);
        ArrayList<EpisodeModel> episodes = new ArrayList<>();
        EpisodeModel episode = new EpisodeModel();
        episode.setLink(link);
        episodes.add(episode);
        model.setEpisodeModelArrayList(episodes);
        return model;
    }

    private static String playing(PlayerView view) {
        List<PlayerEvent.PlayerState> states = new ArrayList<>();
        // getState answers through a callback and idle delivers it; if no state arrives, get(0)
        // throws and the test fails.
        view.getState((player, state) -> states.add(state));
        idle();
        return states.get(0).getVideoId();
    }

    private static void settle() {
        // idleFor advances the main looper's clock by two seconds and runs every task due in that
        // span, delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Both kinds of page, the player on the page shown; on each the visible My List toggle (its state on it), share and report; next and previous. */
    @Test
    public void feedPagesPlayAndAct() throws Exception {
        ArrayList<DataModel> reels = new ArrayList<>();
        reels.add(reel("100", "https://www.dailymotion.com/video/x8ab000"));
        reels.add(reel("101", "https://www.dailymotion.com/video/x8ab001"));
        reels.add(reel("102", "http://127.0.0.1:9/clip.mp4"));
        HomeFragment feed = openFeed(reels);
        AppCompatActivity activity = (AppCompatActivity) feed.requireActivity();

        ViewPager2 pager = feed.binding.viewPager;
        assertEquals(3, pager.getAdapter().getItemCount());
        // ViewPager2 tags each page fragment "f" plus its item id, so f0 is the first reel's page.
        PostDetailFragment first = (PostDetailFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        PlayerView player = PlayerManager.getInstance(activity).playerView;
        // One PlayerView serves all the pages; it sits as the first child of the shown page's
        // container.
        assertEquals(player, first.binding.playerContainer.getChildAt(0));
        assertEquals("x8ab000", playing(player));

        // A current user id is set before the My List toggle is used.
        AppClass.currentUser = "2";
        // The tap target closeButton is the parent of the saveButton icon, so one tap on the
        // container changes the icon.
        assertSame(first.binding.closeButton, first.binding.saveButton.getParent());
        tap(first.binding.closeButton);
        // Each tap toggles: first one My List row for post 100 and the saved icon, then no row and
        // the unsaved icon.
        assertEquals(1, db.myListVideoDao().countByPostId("100"));
        assertEquals(R.drawable.ic_list_save, art(first.binding.saveButton));
        tap(first.binding.closeButton);
        assertEquals(0, db.myListVideoDao().countByPostId("100"));
        assertEquals(R.drawable.ic_un_sav, art(first.binding.saveButton));

        tap(first.binding.shareButton);
        // The share goes out as a chooser whose EXTRA_INTENT holds the send intent; the second
        // line of its text is a link whose host and link parameter carry post 100.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri link = Uri.parse(share.getStringExtra(Intent.EXTRA_TEXT).split("\n")[1]);
        assertEquals("share.example", link.getHost());
        assertEquals("example://show/100", link.getQueryParameter("link"));

        UserDataModel user = new UserDataModel();
        user.setId("1");
        // The report is sent as a signed-in user: a model with id 1, the user in the server's
        // JSON, is saved first.
        AppUtils.saveUserData(activity, user);
        tap(first.binding.reportButton);
        report();

        first.binding.moreButton.performClick();
        settle();
        // The episode sheet is found by the empty tag it is shown with, and its root view is the
        // RecyclerView.
        RecyclerView episodes = (RecyclerView) ((EpisodeSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("")).getView();
        // The list is measured and laid out by hand at 1080 by 400 pixels so that it creates its
        // rows and the first one can be clicked.
        episodes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        episodes.layout(0, 0, 1080, 400);
        episodes.getChildAt(0).performClick();
        Intent episode = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.eldetor.reelsshows.daily_motion.MainActivity1", episode.getComponent().getClassName());
        assertEquals("100", ((DataModel) episode.getSerializableExtra("moviemodel")).getPost_id());
        // The episode screen receives the whole post as the serializable moviemodel extra and the
        // episode index 0 as position.
        assertEquals(0, episode.getIntExtra("position", -1));

        first.binding.nextButton.performClick();
        settle();
        assertEquals(1, pager.getCurrentItem());
        PostDetailFragment second = (PostDetailFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        // Paging moves the same PlayerView into the second page and switches its video; previous
        // moves it back to x8ab000.
        assertEquals(player, second.binding.playerContainer.getChildAt(0));
        assertEquals("x8ab001", playing(player));
        second.binding.previousButton.performClick();
        settle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals("x8ab000", playing(player));

        // Passing false skips the smooth scroll, so the settle that follows has only the page
        // change to run.
        pager.setCurrentItem(2, false);
        settle();
        ReelPlayerFragment mp4Page = (ReelPlayerFragment) activity.getSupportFragmentManager().findFragmentByTag("f2");
        // The .mp4 page plays through a separate shared ExoPlayer held by PlayerHolder, attached
        // to its fullScreenVideo view.
        ExoPlayer exo = PlayerHolder.getInstance(activity).player;
        assertEquals(exo, mp4Page.binding.fullScreenVideo.getPlayer());
        assertEquals("http://127.0.0.1:9/clip.mp4", exo.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(exo.getPlayWhenReady());

        // The page shown again keeps its item: no reload when the link is the current one.
        MediaItem item = exo.getCurrentMediaItem();
        // A pause and resume of the page keeps the same MediaItem object and playWhenReady.
        mp4Page.onPause();
        mp4Page.onResume();
        assertSame(item, exo.getCurrentMediaItem());
        assertTrue(exo.getPlayWhenReady());

        // On the .mp4 page, layoutReport holds the My List icon imgList, layoutProfile's first
        // child reads Share and layoutMyList's reads Report, so the taps below go by these names.
        assertSame(mp4Page.binding.layoutReport, mp4Page.binding.imgList.getParent());
        tap(mp4Page.binding.layoutReport);
        assertEquals(1, db.myListVideoDao().countByPostId("102"));
        assertEquals(R.drawable.ic_list_save, art(mp4Page.binding.imgList));
        assertEquals("Share", ((TextView) mp4Page.binding.layoutProfile.getChildAt(0)).getText().toString());
        tap(mp4Page.binding.layoutProfile);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals("Report", ((TextView) mp4Page.binding.layoutMyList.getChildAt(0)).getText().toString());
        tap(mp4Page.binding.layoutMyList);
        report();
    }

    /** Paging on through .mp4 reels: the page shown keeps playing while a page left behind is dropped. */
    @Test
    public void mp4PageKeepsPlayingWhileAnOldPageIsDropped() throws Exception {
        ArrayList<DataModel> reels = new ArrayList<>();
        // Four .mp4 reels, ids 200 to 203, with links clip0 to clip3.
        for (int i = 0; i < 4; i++) reels.add(reel("20" + i, "http://127.0.0.1:9/clip" + i + ".mp4"));
        HomeFragment feed = openFeed(reels);
        AppCompatActivity activity = (AppCompatActivity) feed.requireActivity();
        for (int page = 1; page < 4; page++) {
            feed.binding.viewPager.setCurrentItem(page, false);
            settle();
        }
        // After paging to the last reel, the first page's fragment is gone from the manager, while
        // the shown page keeps the ExoPlayer, stays visible and plays clip3.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("f0"));
        ReelPlayerFragment shown = (ReelPlayerFragment) activity.getSupportFragmentManager().findFragmentByTag("f3");
        ExoPlayer exo = PlayerHolder.getInstance(activity).player;
        assertEquals(exo, shown.binding.fullScreenVideo.getPlayer());
        assertTrue(shown.binding.fullScreenVideo.isShown());
        assertEquals("http://127.0.0.1:9/clip3.mp4", exo.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(exo.getPlayWhenReady());
    }

    /** Back out of the app and launch it again in the same process: the Reels tab shows its reels and plays the first. */
    @Test
    public void reelsTabFilledAfterReopen() throws Exception {
        // Two runs in one process: statics kept from the first run must not leave the second run's
        // Reels tab empty, and the run index in the message tells which run failed.
        for (int run = 0; run < 2; run++) {
            ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
            HomeActivity home = controller.get();
            // Waits up to about five seconds, idling the main looper, until the CategoryFragment
            // page has slider items from the server.
            for (int i = 0; i < 100 && page(home, CategoryFragment.class).sliderItems.isEmpty(); i++) {
                Thread.sleep(50);
                idle();
            }
            tap(home.binding.tabReels);
            settle();
            HomeFragment reels = page(home, HomeFragment.class);
            assertTrue(reels.binding.viewPager.isShown());
            assertNotNull("run " + run, reels.adapter);
            // The three posts from the server's JSON.
            assertEquals(3, reels.adapter.getItemCount());
            PostDetailFragment first = (PostDetailFragment) reels.adapter.getFragment(0);
            PlayerView player = PlayerManager.getInstance(home).playerView;
            assertEquals(player, first.binding.playerContainer.getChildAt(0));
            assertTrue(player.isShown());
            assertEquals("x8ab000", playing(player));
            home.getOnBackPressedDispatcher().onBackPressed();
            home.getOnBackPressedDispatcher().onBackPressed();
            // After the two back presses, the activity must be finishing.
            assertTrue(home.isFinishing());
            // The rest of the lifecycle runs through destroy before the next run builds a new
            // activity.
            controller.pause().stop().destroy();
        }
    }

    /**
     * Returns the first fragment of the given class among the activity's fragments, or null if
     * there is none.
     */
    private static <T> T page(HomeActivity home, Class<T> type) {
        for (Object page : home.getSupportFragmentManager().getFragments()) if (type.isInstance(page)) return type.cast(page);
        return null;
    }
}
