/*
 * Checks the home feed in HomeActivity against a local REST server seeded by data(). The tests
 * read the fragment's lists, page counter and flags, and drive its views through the static
 * binding. Each test opens the home screen, either directly or through the launcher with the
 * exclusive flag on. It then waits in openHome for the first page and the slider. await polls
 * while replies arrive and the main looper runs their callbacks. scrollEnds and pull act out the
 * scroll and pull gestures, and FollowListsJobsTest reuses pull. layout makes the list create row
 * holders to click.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupMenu;

import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.config.AppConfig;
import app.home.adapter.GridViewHolder;
import app.home.adapter.SuggestionViewHolder;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.activity.CategoryWiseMovieActivity;
import com.eldetor.reelsshows.activity.HomeActivity;
import com.eldetor.reelsshows.activity.HomeJobsTest;
import com.eldetor.reelsshows.activity.LoginActivity;
import com.eldetor.reelsshows.activity.MyLauncherActivity;
import com.eldetor.reelsshows.activity.SearchScreenActivity;
import com.eldetor.reelsshows.daily_motion.MainActivity1;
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
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import utils.AppUtils;

/** The home feed (CategoryFragment in HomeActivity, HomeCategoryAdapter) against the REST stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedJobsTest {
    /**
     * Built fresh from data() before each test.
     */
    private RestServer server;

    /** Twelve shows by user 1 (two pages of ten); posts 104 and 109 are in the Exclusive category. */
    public static String data() {
        // Posts 100 to 111: twelve shows, every one by user 1; only 104 and 109 also carry
        // Exclusive.
        StringBuilder posts = new StringBuilder();
        for (int id = 100; id < 112; id++) {
            // A comma goes before every post after the first, so the JSON array has no stray
            // comma.
            posts.append(id > 100 ? "," : "").append("{\"post_id\":\"").append(id).append("\",\"user_id\":\"1\",\"title\":\"Show ")
                    .append(id).append("\",\"caption\":\"c").append(id).append("\",\"category\":\"")
                    .append(id == 104 || id == 109 ? "Exclusive,Drama" : "Drama").append("\",\"link\":\"x").append(id).append("\"}");
        }
        return "{\"guest_token\":\"REPLACE_WITH_TOKEN\",\"categories\":[],\"genres\":[],\"languages\":[],"
                + "\"users\":[{\"id\":\"1\",\"fname\":\"Asha\"}],\"posts\":[" + posts + "],\"follows\":[]}";
    }

    @Before
    public void startServer() throws Exception {
        server = new RestServer(data());
        // The server's port goes into api.base_url; stopServer clears it.
        System.setProperty("api.base_url", "http://127.0.0.1:" + server.start(0) + "/");
    }

    @After
    public void stopServer() {
        System.clearProperty("api.base_url");
        server.stop();
        // The flag is static, so it is reset here; a later test in the same process then starts
        // with it off, as refreshReloadsTheFirstPage expects.
        AppConfig.isExclusiveEnabled = false;
    }

    /** Runs the main looper until done holds (about 10 s at most), then asserts it. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 25 ms of real time for server replies, then advances the main looper
        // 25 ms so their callbacks run; 200 rounds bound the wait.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertTrue(done.getAsBoolean());
    }

    static void layout(RecyclerView list) {
        // A tall, exact size makes the list create holders for every position the tests look up,
        // up to 4; unlaid rows return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** The feed's scroll view scrolled up, then down to its bottom. */
    static void scrollEnds(RecyclerView list) {
        // Paging is driven through the feed's scroll view.
        NestedScrollView feed = CategoryFragment.binding.mSv;
        // Going to the top first makes the jump to the bottom a real change of position, even when
        // the view already sits at its end. Idling after each scroll lets posted scroll work run.
        feed.scrollTo(0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        feed.scrollTo(0, 1000000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A pull on the refresh layout: its listener, as the layout calls it when the pull is let go. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // The listener field is private, so it is read by reflection and called the way a released
        // pull would call it.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is turned on first, as a real pull leaves it, so tests can wait for the
        // refresh to turn it off.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private CategoryFragment openHome() throws InterruptedException {
        // A direct start leaves the exclusive flag off, so the slider holds 8 shows.
        return openHome(Robolectric.buildActivity(HomeActivity.class).setup().visible().get(), 8);
    }

    /** The home screen's feed once its first page (8 rows) and slider (slides shows) are in. */
    static CategoryFragment openHome(HomeActivity home, int slides) throws InterruptedException {
        // An array of one, so the lambda, which can capture only effectively final locals, can
        // hand the fragment back.
        CategoryFragment[] feed = new CategoryFragment[1];
        await(() -> {
            // Idling inside the condition finishes pending fragment transactions before the
            // fragments are listed.
            shadowOf(Looper.getMainLooper()).idle();
            for (Object page : home.getSupportFragmentManager().getFragments()) if (page instanceof CategoryFragment) feed[0] = (CategoryFragment) page;
            // Page one holds posts 100 to 109; without 104 and 109 that leaves 8 rows.
            return feed[0] != null && feed[0].itemList.size() == 8 && feed[0].sliderItems.size() == slides;
        });
        return feed[0];
    }

    /** As a user starts: the launcher, with the remote flag is_exclusive_enable on, then the home screen it opens. */
    static HomeActivity launchWithExclusive() throws Exception {
        MyLauncherActivity launcher = HomeJobsTest.launchWithExclusive();
        assertTrue(launcher.isFinishing());
        // The home screen is built from the exact intent the launcher started, extras included.
        return Robolectric.buildActivity(HomeActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().visible().get();
    }

    /** Launched with the remote flag on: rows (Exclusive shows left out), the exclusive row (only those) and the slider (all) from the server, the reels broadcast, the next page on scroll, then no more after the last page. */
    @Test
    public void feedLoadsSliderAndPagesToTheEnd() throws Exception {
        // An array, so the anonymous receiver can write to it.
        boolean[] reels = new boolean[1];
        // Registered before the screen opens, so a broadcast sent during the first load is caught.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reels[0] = true;
            }
        }, new IntentFilter("reel_data_loaded"));
        // With the flag on, the slider takes all ten shows of page one, Exclusive ones included.
        CategoryFragment feed = openHome(launchWithExclusive(), 10);

        RecyclerView exclusive = CategoryFragment.binding.recExclusive;
        assertTrue(exclusive.isShown() && CategoryFragment.binding.imgSeeMoreArrowExclusive.isShown());
        // Two children: 104 and 109, the only Exclusive posts.
        assertEquals(2, exclusive.getChildCount());
        assertTrue(exclusive.getChildAt(1).isShown() && exclusive.getChildAt(1).getHeight() > 0);
        assertEquals("Show 104", ((DataModel) feed.exclusiveList.get(0)).getTitle());
        assertEquals("Show 109", ((DataModel) feed.exclusiveList.get(1)).getTitle());
        // The second, whose uploader has no picture, bound into the first row: a tap opens it.
        ((DataModel) feed.exclusiveList.get(1)).setUser_profile(null);
        SuggestionViewHolder first = (SuggestionViewHolder) exclusive.findViewHolderForAdapterPosition(0);
        // Binding item 1 into position 0's holder checks that the tap uses the item bound last.
        feed.itemAdapter.onBindViewHolder(first, 1);
        first.binding.cvMain.performClick();
        assertEquals("109", ((DataModel) shadowOf(feed.getActivity()).getNextStartedActivity().getSerializableExtra("moviemodel")).getPost_id());
        assertTrue(CategoryFragment.binding.recCategory.isShown());
        assertEquals("Show 100", ((DataModel) feed.adapter.items.get(0)).getTitle());
        // Every regular row is plain Drama, so neither Exclusive post reached the rows.
        for (Object row : feed.itemList) assertEquals("Drama", ((DataModel) row).getCategory());
        assertEquals(10, CategoryFragment.binding.mVideoSlider.getPagerModels().size());
        assertTrue(reels[0]);

        // Page two adds posts 110 and 111: 8 + 2 = 10.
        scrollEnds(CategoryFragment.binding.recCategory);
        await(() -> feed.itemList.size() == 10 && !feed.isScrolling);
        assertEquals(2, feed.page);

        scrollEnds(CategoryFragment.binding.recCategory);
        // Asking past the last page marks the end and leaves page at 3.
        await(() -> feed.isLastPage && !feed.isScrolling);
        assertEquals(3, feed.page);
        // After the end, a further scroll asks for nothing: the page counter and the rows stay
        // put.
        scrollEnds(CategoryFragment.binding.recCategory);
        assertEquals(3, feed.page);
        assertEquals(10, feed.itemList.size());
    }

    /** Pull to refresh starts again from page 1; the remote flag off hides the exclusive row and leaves Exclusive shows out of the slider; back in the app, the feed reloads when the network comes back; offline, a pull's spinner stops. */
    @Test
    public void refreshReloadsTheFirstPage() throws Exception {
        // Kept as a controller so the test can later drive the activity's lifecycle.
        ActivityController<HomeActivity> app = Robolectric.buildActivity(HomeActivity.class).setup().visible();
        CategoryFragment feed = openHome(app.get(), 8);
        // Without the launcher, the flag is off: the exclusive row is hidden, and the slider
        // leaves 104 and 109 out, 10 − 2 = 8.
        assertEquals(View.GONE, CategoryFragment.binding.layoutExclusive.getVisibility());
        assertEquals(8, CategoryFragment.binding.mVideoSlider.getPagerModels().size());
        scrollEnds(CategoryFragment.binding.recCategory);
        await(() -> feed.itemList.size() == 10 && !feed.isScrolling);

        pull(CategoryFragment.binding.swipeRefresh);
        // Checked straight after the call, so the counter is reset before any reply arrives.
        assertEquals(1, feed.page);
        await(() -> feed.itemList.size() == 8 && !CategoryFragment.binding.swipeRefresh.isRefreshing());

        scrollEnds(CategoryFragment.binding.recCategory);
        await(() -> feed.itemList.size() == 10 && !feed.isScrolling);
        // Leaves and re-enters the app through the lifecycle with ten rows loaded.
        app.pause().stop().restart().start().resume();
        // A connectivity broadcast to the resumed activity brings the feed back to page one's
        // eight rows.
        app.get().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> feed.itemList.size() == 8 && CategoryFragment.binding.recCategory.isShown());

        // Port 1 on loopback makes the pull's request fail; the spinner and the progress view must
        // still stop.
        System.setProperty("api.base_url", "http://127.0.0.1:1/");
        pull(CategoryFragment.binding.swipeRefresh);
        await(() -> !CategoryFragment.binding.swipeRefresh.isRefreshing() && !CategoryFragment.binding.progressLoad.isShown());
    }

    /** A row's tap opens the show, its avatar the uploader's profile, its menu reports the post (the reasons stay shown once one is ticked). */
    @Test
    public void rowOpensShowAndProfileAndReports() throws Exception {
        UserDataModel me = new UserDataModel();
        me.setId("1");
        // Signed in as user 1; guestReportAsksToSignIn opens the same menu with no saved user.
        AppUtils.saveUserData(RuntimeEnvironment.getApplication(), me);
        CategoryFragment feed = openHome();
        layout(CategoryFragment.binding.recCategory);
        SuggestionViewHolder row = (SuggestionViewHolder) CategoryFragment.binding.recCategory.findViewHolderForAdapterPosition(0);

        row.binding.cvMain.performClick();
        Intent show = shadowOf(feed.getActivity()).getNextStartedActivity();
        assertEquals(MainActivity1.class.getName(), show.getComponent().getClassName());
        assertEquals("100", ((DataModel) show.getSerializableExtra("moviemodel")).getPost_id());

        row.binding.areaProfile.performClick();
        Intent profile = shadowOf(feed.getActivity()).getNextStartedActivity();
        assertEquals("1", profile.getStringExtra("user_id"));

        row.binding.btnItemMore.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu's first item starts a report, which opens the reasons dialog.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.item1));
        // Reporting with no reason ticked is refused with a toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_report).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.select_one_reason_report), ShadowToast.getTextOfLatestToast());
        Dialog report = ShadowDialog.getLatestDialog();
        // Other opens its text field, and reporting with that field empty shows the error view.
        report.findViewById(R.id.cb_other).performClick();
        assertTrue(report.findViewById(R.id.edtOther).isShown());
        report.findViewById(R.id.iv_report).performClick();
        assertTrue(report.findViewById(R.id.ll_language_error).isShown());
        ((CheckBox) report.findViewById(R.id.cb_spam)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[]{R.id.cb_dont_like, R.id.cb_spam, R.id.cb_false, R.id.cb_scam, R.id.cb_violation, R.id.cb_sale, R.id.cb_other}) {
            assertTrue(report.findViewById(id).isShown() && report.findViewById(id).getHeight() > 0);
        }
        assertTrue(((CheckBox) report.findViewById(R.id.cb_spam)).isChecked());
        assertFalse(report.findViewById(R.id.edtOther).isShown());
        report.findViewById(R.id.iv_report).performClick();
        // A valid report closes the dialog once answered, then the success toast shows.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.reported_sucessfully), ShadowToast.getTextOfLatestToast());

        // Shows whose uploader has no picture, bound into a compact and a big-image row that showed
        // others: a tap on each opens its own show.
        GridViewHolder big = (GridViewHolder) CategoryFragment.binding.recCategory.findViewHolderForAdapterPosition(3);
        for (int position : new int[]{1, 4}) ((DataModel) feed.adapter.items.get(position)).setUser_profile(null);
        // Position 0's holder now binds item 1, and the holder from position 3 binds item 4, so
        // each tap must use its newly bound show.
        feed.adapter.onBindViewHolder(row, 1);
        feed.adapter.onBindViewHolder(big, 4);
        row.binding.cvMain.performClick();
        assertEquals("101", ((DataModel) shadowOf(feed.getActivity()).getNextStartedActivity().getSerializableExtra("moviemodel")).getPost_id());
        big.binding.cvMain.performClick();
        assertEquals(((DataModel) feed.adapter.items.get(4)).getPost_id(), ((DataModel) shadowOf(feed.getActivity()).getNextStartedActivity().getSerializableExtra("moviemodel")).getPost_id());
    }

    /** The search button opens search; see-more opens the new-releases grid, and its exclusive twin the exclusive grid. */
    @Test
    public void buttonsOpenSearchAndGrids() throws Exception {
        CategoryFragment feed = openHome();
        CategoryFragment.binding.mImgSearch.performClick();
        assertEquals(SearchScreenActivity.class.getName(), shadowOf(feed.getActivity()).getNextStartedActivity().getComponent().getClassName());

        CategoryFragment.binding.imgSeeMoreArrow.performClick();
        Intent all = shadowOf(feed.getActivity()).getNextStartedActivity();
        assertEquals(CategoryWiseMovieActivity.class.getName(), all.getComponent().getClassName());
        // New releases open the grid with an empty category.
        assertEquals("", all.getStringExtra("cat"));

        CategoryFragment.binding.imgSeeMoreArrowExclusive.performClick();
        // The exclusive arrow opens the same grid with the cat_exclusive category.
        assertEquals("cat_exclusive", shadowOf(feed.getActivity()).getNextStartedActivity().getStringExtra("cat"));
    }

    /** A guest's report asks to sign in first; its OK opens the sign-in screen. */
    @Test
    public void guestReportAsksToSignIn() throws Exception {
        // No user is saved here, so reporting asks to sign in first.
        CategoryFragment feed = openHome();
        layout(CategoryFragment.binding.recCategory);
        SuggestionViewHolder row = (SuggestionViewHolder) CategoryFragment.binding.recCategory.findViewHolderForAdapterPosition(0);

        row.binding.btnItemMore.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.item1));
        // OK closes the prompt and starts the sign-in screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(LoginActivity.class.getName(), shadowOf(feed.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
