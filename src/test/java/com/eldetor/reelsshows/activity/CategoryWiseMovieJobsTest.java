/*
 * Each test starts a new RestServer on a free port with HomeFeedJobsTest's data and points the
 * api.base_url property at it; @After clears the property and stops the server. Tests open the
 * activity, wait with HomeFeedJobsTest.await until its fields (movies, isRequesting, isLoading,
 * currentPage) reach the expected state, and then check views. Two tests change the server or the
 * network state partway through.
 */
package com.eldetor.reelsshows.activity;

import static app.home.HomeFeedJobsTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import app.callbacks.CategoryMovieCallback;

import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.model.DataModel;
import com.eldetor.reelsshows.model.MovieApiResponseModel;
import com.eldetor.reelsshows.stub.RestServer;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import retrofit2.Response;

/** The category grid (CategoryWiseMovieActivity, MovieCategoryAdapter) against the REST stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CategoryWiseMovieJobsTest {
    private RestServer server;

    @Before
    public void startServer() throws Exception {
        server = new RestServer(app.home.HomeFeedJobsTest.data());
        // start(0) returns the port it bound, which goes into the base URL.
        System.setProperty("api.base_url", "http://127.0.0.1:" + server.start(0) + "/");
    }

    @After
    public void stopServer() {
        System.clearProperty("api.base_url");
        server.stop();
    }

    /** As the home screen's see-more buttons open it. */
    private static CategoryWiseMovieActivity open(String cat) {
        // An empty cat gives the new-releases grid and "cat_exclusive" gives the exclusive grid,
        // as the titles asserted below show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryWiseMovieActivity.class)
                .putExtra("cat", cat).putExtra("genre", "").putExtra("isFromCategory", false).putExtra("FROM", "FROM_HOME");
        return Robolectric.buildActivity(CategoryWiseMovieActivity.class, intent).setup().visible().get();
    }

    /**
     * Sets the list to 1080x300 px so only part of it fits, then scrolls far up and then far down;
     * the downward scroll reaches the last item, which is what triggers the next page.
     */
    private static void scrollToEnd(CategoryWiseMovieActivity grid) {
        grid.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        grid.recyclerView.layout(0, 0, 1080, 300);
        grid.recyclerView.scrollBy(0, -100000);
        grid.recyclerView.scrollBy(0, 100000);
    }

    /** New releases: the shows without the Exclusive ones, the second page as the first fits the screen, rows one under
     *  another, the end on scroll, no request after the last page. */
    @Test
    public void gridLeavesOutExclusiveAndPagesToTheEnd() throws Exception {
        CategoryWiseMovieActivity grid = open("");
        await(() -> grid.movies.size() == 10 && !grid.isRequesting);
        assertEquals(grid.getString(R.string.new_releases), grid.titleView.getText().toString());
        assertEquals(View.VISIBLE, grid.recyclerView.getVisibility());
        for (Object show : grid.movies) assertEquals("Drama", ((DataModel) show).getCategory());
        // Position 3 must be laid out, shown and have a real height, so rows below the first are
        // drawn.
        View secondRow = grid.layoutManager.findViewByPosition(3);
        assertTrue(secondRow != null && secondRow.isShown() && secondRow.getHeight() > 0);

        scrollToEnd(grid);
        // After scrolling to the end, isLoading with no request in flight marks the last page,
        // here page 3.
        await(() -> grid.isLoading && !grid.isRequesting);
        assertEquals(3, grid.currentPage);
        // A further scroll leaves currentPage at 3, so no request goes past the last page.
        scrollToEnd(grid);
        assertEquals(3, grid.currentPage);
    }

    /** A first page answered with status 1 and no result list: the empty state. */
    @Test
    public void gridWithoutResultListIsEmpty() throws Exception {
        CategoryWiseMovieActivity grid = open("");
        await(() -> grid.movies.size() == 10 && !grid.isRequesting);
        // Clearing the list first lets a page-1 response with status 1 and no result list reach
        // the empty-state branch; the Call argument is null because the callback only reads the
        // Response.
        grid.movies.clear();
        new CategoryMovieCallback(grid, 1).onResponse(null, Response.success(new Gson().fromJson("{\"status\":1}", MovieApiResponseModel.class)));
        assertEquals(View.VISIBLE, grid.noDataLayout.getVisibility());
        assertEquals(View.GONE, grid.recyclerView.getVisibility());
    }

    /** Opened offline: the offline layout; back online: the first page loads. */
    @Test
    public void offlineGridLoadsWhenBackOnline() throws Exception {
        // The current network info is kept for later; a null active network makes the app see
        // itself as offline.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        CategoryWiseMovieActivity grid = open("");
        // One simulated second lets the offline layout appear, and no page loads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, grid.binding.noInternetLayout.getVisibility());
        assertEquals(0, grid.movies.size());

        shadowOf(cm).setActiveNetworkInfo(online);
        // The CONNECTIVITY_ACTION broadcast makes the activity check again and load; at least 8
        // shows must arrive.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> grid.movies.size() >= 8);
        assertEquals(View.GONE, grid.binding.noInternetLayout.getVisibility());
    }

    /** The exclusive grid with no Exclusive show on the first page: the empty state. */
    @Test
    public void exclusiveGridWithoutExclusiveShowsIsEmpty() throws Exception {
        // The shared server is replaced by one whose data has every "Exclusive," removed, and the
        // property is pointed at the new port.
        server.stop();
        server = new RestServer(app.home.HomeFeedJobsTest.data().replace("Exclusive,", ""));
        System.setProperty("api.base_url", "http://127.0.0.1:" + server.start(0) + "/");
        CategoryWiseMovieActivity grid = open("cat_exclusive");
        await(() -> grid.noDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, grid.recyclerView.getVisibility());
    }

    /** The exclusive grid: only the Exclusive shows. */
    @Test
    public void exclusiveGridShowsOnlyExclusive() throws Exception {
        CategoryWiseMovieActivity grid = open("cat_exclusive");
        // Exactly two shows on the first page are Exclusive in the data, in the order 104, then
        // 109.
        await(() -> grid.movies.size() == 2);
        assertEquals(grid.getString(R.string.exclusive_short_drama), grid.titleView.getText().toString());
        assertEquals("Show 104", ((DataModel) grid.movies.get(0)).getTitle());
        assertEquals("Show 109", ((DataModel) grid.movies.get(1)).getTitle());
    }
}
