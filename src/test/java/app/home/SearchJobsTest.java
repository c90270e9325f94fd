/*
 * Opens SearchScreenActivity against a local RestServer and checks SearchFragment's two lists:
 * recHomeOne for browsing and recHomeSearch for text results. Most tests load
 * HomeFeedJobsTest.data(); others restart the server with stubs/data.json or an empty catalogue
 * and point api.base_url at the new port. Paging is read from the fragment fields page, isBusy,
 * browsePagingEnded and searchPagingEnded, which tests wait on with HomeFeedJobsTest.await after
 * forcing a layout and scrolling to the end. AppConfig.isExclusiveEnabled is a static some tests
 * turn on, and stopServer turns it off again.
 */
package app.home;

import static app.home.HomeFeedJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;
import app.home.adapter.DataViewHolder;

import com.eldetor.reelsshows.activity.CategoryWiseMovieActivity;
import com.eldetor.reelsshows.activity.SearchScreenActivity;
import com.eldetor.reelsshows.model.DataModel;
import com.eldetor.reelsshows.stub.RestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/** The search screen (SearchScreenActivity hosting SearchFragment) against the REST stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    private RestServer server;
    /**
     * Set by open, or directly by newQueryPagesAfresh, and read by every wait.
     */
    private SearchFragment search;

    @Before
    public void startServer() throws Exception {
        server = new RestServer(HomeFeedJobsTest.data());
        System.setProperty("api.base_url", "http://127.0.0.1:" + server.start(0) + "/");
    }

    @After
    public void stopServer() {
        System.clearProperty("api.base_url");
        server.stop();
        // The flag is static, so leaving it on would change what later tests find.
        AppConfig.isExclusiveEnabled = false;
    }

    /**
     * A 300-pixel-tall layout holds only a few rows, so there is room to scroll. The list is
     * scrolled up first so that the scroll down is a real movement even when it already sits at
     * the end; a scrollBy that moves nothing sends no scroll event.
     */
    private static void scrollToEnd(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
    }

    /** Opens the screen and waits for the browse list's first page. */
    private void open() throws InterruptedException {
        // Eight is the first browse page with the flag off.
        open(8);
    }

    private void open(int shows) throws InterruptedException {
        SearchScreenActivity screen = Robolectric.buildActivity(SearchScreenActivity.class).setup().visible().get();
        search = (SearchFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // isBusy must also be false, so the first page has fully finished before any test acts on
        // it.
        await(() -> search.searchItems.size() == shows && !search.isBusy);
    }

    /** Browse: the shows without the Exclusive ones, the next page on scroll, no request after the last page. */
    @Test
    public void browsePagesToTheEnd() throws Exception {
        open();
        assertEquals(View.VISIBLE, SearchFragment.binding.recHomeOne.getVisibility());
        assertEquals(8, SearchFragment.searchAdapter.getItemCount());

        // The second page adds two shows, 8 to 10, and the next scroll ends the paging with page
        // at 3. A further scroll must leave page at 3, so no new request is counted.
        scrollToEnd(SearchFragment.binding.recHomeOne);
        await(() -> search.searchItems.size() == 10 && !search.isBusy);
        assertEquals(10, SearchFragment.searchAdapter.getItemCount());
        scrollToEnd(SearchFragment.binding.recHomeOne);
        await(() -> search.browsePagingEnded && !search.isBusy);
        assertEquals(3, search.page);
        scrollToEnd(SearchFragment.binding.recHomeOne);
        assertEquals(3, search.page);
    }

    /** Text search 500 ms after the last keystroke (a keystroke restarts the wait), its next page on scroll, then clear. */
    @Test
    public void searchByTextPagesAndClears() throws Exception {
        open();
        SearchFragment.binding.edtSearch.setText("show");
        // 400 ms is less than the 500 ms wait, and the append restarts it, so after the second 400
        // ms no search has run yet; the assertion of zero results proves it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        SearchFragment.binding.edtSearch.append(" 1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, search.resultItems.size());
        // await then advances looper time past the 500 ms mark, and the first page for "show 1"
        // holds eight rows.
        await(() -> search.resultItems.size() == 8);
        assertEquals(View.VISIBLE, SearchFragment.binding.recHomeSearch.getVisibility());
        assertEquals(View.GONE, SearchFragment.binding.recHomeOne.getVisibility());

        scrollToEnd(SearchFragment.binding.recHomeSearch);
        await(() -> search.resultItems.size() == 10 && !search.isBusy);
        scrollToEnd(SearchFragment.binding.recHomeSearch);
        await(() -> search.searchPagingEnded && !search.isBusy);
        assertEquals(3, search.page);

        // After clearing, the wait is for page 2 with ten rows in resultItems and the search swipe
        // container shown, and every row left must be in the Drama category.
        SearchFragment.binding.ivClose.performClick();
        assertEquals("", SearchFragment.binding.edtSearch.getText().toString());
        await(() -> search.page == 2 && search.resultItems.size() == 10 && !search.isBusy);
        assertEquals(View.VISIBLE, SearchFragment.binding.swipeContainerSearch.getVisibility());
        for (Object show : search.resultItems) assertEquals("Drama", ((DataModel) show).getCategory());
    }

    /** Launched with the remote flag on, search from the feed's button on stubs/data.json: "heir" (one row, so no page 2), then "drama" pages on scroll. */
    @Test
    public void newQueryPagesAfresh() throws Exception {
        // This test needs stubs/data.json and the remote flag, so the default server is replaced
        // and the base URL updated before the home feed opens.
        server.stop();
        server = new RestServer(new String(Files.readAllBytes(Paths.get("stubs/data.json")), StandardCharsets.UTF_8));
        System.setProperty("api.base_url", "http://127.0.0.1:" + server.start(0) + "/");
        CategoryFragment feed = HomeFeedJobsTest.openHome(HomeFeedJobsTest.launchWithExclusive(), 10);
        CategoryFragment.binding.mImgSearch.performClick();
        // The search screen is built from the intent the feed's search button started, so it gets
        // whatever that intent carries.
        SearchScreenActivity screen = Robolectric.buildActivity(SearchScreenActivity.class, shadowOf(feed.getActivity()).getNextStartedActivity()).setup().visible().get();
        search = (SearchFragment) screen.getSupportFragmentManager().getFragments().get(0);
        RecyclerView results = SearchFragment.binding.recHomeSearch;
        await(() -> search.searchItems.size() == 10 && !search.isBusy);

        SearchFragment.binding.edtSearch.setText("heir");
        // A single match means searchPagingEnded is already set with the first page, so no page 2
        // is asked for.
        await(() -> search.resultItems.size() == 1 && search.searchPagingEnded && !search.isBusy);
        assertTrue(results.isShown() && results.getChildAt(0).isShown() && results.getChildAt(0).getHeight() > 0);
        assertEquals("Hidden Heir", ((DataModel) search.resultItems.get(0)).getTitle());

        SearchFragment.binding.edtSearch.setText("drama");
        await(() -> search.resultItems.size() == 10 && !search.isBusy);
        // Position 2 must be laid out with a height, which shows the results list is not collapsed
        // after the query changed.
        View secondRow = search.searchLayoutManager.findViewByPosition(2);
        assertTrue(secondRow != null && secondRow.isShown() && secondRow.getHeight() > 0);
        // One large scroll reaches the end and loads the second page, ten rows to fourteen, with
        // page reading 2.
        results.scrollBy(0, 100000);
        await(() -> search.resultItems.size() == 14 && !search.isBusy);
        assertEquals(2, search.page);
        assertTrue(results.isShown() && results.getChildCount() > 0 && results.getChildAt(0).getHeight() > 0);
    }

    /** With no shows at all, a pull on the browse list ends its wait. */
    @Test
    public void emptyRefreshEndsItsWait() throws Exception {
        server.stop();
        // A catalogue with every list empty, so browsing finds nothing at all.
        server = new RestServer("{\"guest_token\":\"REPLACE_WITH_TOKEN\",\"categories\":[],\"genres\":[],\"languages\":[],\"users\":[],\"posts\":[],\"follows\":[]}");
        System.setProperty("api.base_url", "http://127.0.0.1:" + server.start(0) + "/");
        // Zero expected shows; browsePagingEnded is then awaited, since the size check alone also
        // holds before anything loads.
        open(0);
        await(() -> search.browsePagingEnded);
        HomeFeedJobsTest.pull(SearchFragment.binding.swipeContainer);
        // The pull must show the progress dialog and must also close it, even though the reload
        // brings nothing.
        assertTrue(search.progressDialog.isShowing());
        await(() -> !search.progressDialog.isShowing());
    }

    /** A search with no match shows the empty state. */
    @Test
    public void noMatchShowsEmptyState() throws Exception {
        open();
        SearchFragment.binding.edtSearch.setText("nothing like this");
        await(() -> SearchFragment.binding.llNodata.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, SearchFragment.binding.recHomeSearch.getVisibility());
    }

    /** Exclusive shows are found with the remote flag on only. */
    @Test
    public void flagOnKeepsExclusiveShows() throws Exception {
        AppConfig.isExclusiveEnabled = true;
        // With the flag on, the first browse page holds ten shows instead of eight.
        open(10);
        SearchFragment.binding.edtSearch.setText("show 10");
        await(() -> search.resultItems.size() == 10);
        // "show 10" matches ten shows, and index 4 is "Show 104".
        assertEquals("Show 104", ((DataModel) search.resultItems.get(4)).getTitle());
    }

    /** A result's tag opens that tag's grid (the tapped row's own tag, not the last bound row's). */
    @Test
    public void tagOpensItsGrid() throws Exception {
        AppConfig.isExclusiveEnabled = true;
        open(10);
        SearchFragment.binding.edtSearch.setText("show 10");
        await(() -> search.resultItems.size() == 10);
        RecyclerView results = SearchFragment.binding.recHomeSearch;
        // Row 0's first tag is Drama and row 4's is Exclusive, so a wrong row would give the wrong
        // category.
        Intent grid = tapFirstTag(results, 0);
        assertEquals(CategoryWiseMovieActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals("Drama", grid.getStringExtra("cat"));
        assertEquals("Exclusive", tapFirstTag(results, 4).getStringExtra("cat"));
    }

    /**
     * The row is scrolled into range and the list laid out 2000 pixels tall so its holder exists.
     * The inner tags RecyclerView needs its own measure and layout before its first tag has a
     * holder to click. The started intent is read from the search fragment's activity.
     */
    private Intent tapFirstTag(RecyclerView results, int row) {
        results.scrollToPosition(row);
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 2000);
        RecyclerView tags = (RecyclerView) ((DataViewHolder) results.findViewHolderForAdapterPosition(row)).binding.tags;
        tags.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        tags.layout(0, 0, 1080, 100);
        tags.findViewHolderForAdapterPosition(0).itemView.performClick();
        return shadowOf(search.getActivity()).getNextStartedActivity();
    }
}
