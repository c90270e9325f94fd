/*
 * Drives the My List and History pages of SavedHistoryFragment in Robolectric over the app's own
 * database. Helpers seed rows straight through the DAOs, host the tab in a bare FragmentActivity,
 * and lay out a page's RecyclerView so rows can be found by adapter position and clicked. Each
 * test then goes through edit mode, row taps, the delete button and its confirm dialog, and checks
 * both the database and the adapter. The database singleton and two static page flags are reset
 * before every test, because statics otherwise keep whatever the previous test left in them. Every
 * test seeds its rows before calling openTab.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.ContentAdapter;
import app.home.adapter.MovieViewHolder;
import app.home.adapter.MyListViewHolder;

import com.eldetor.reelsshows.AppClass;
import com.eldetor.reelsshows.R;
import com.eldetor.reelsshows.database.AppDatabase;
import com.eldetor.reelsshows.model.MyListModel;

import history.HistoryItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The History tab (SavedHistoryFragment) over the real database: My List page 0, History page 1. */
@RunWith(RobolectricTestRunner.class)
public class MyListHistoryJobsTest {
    /**
     * Set by openTab and used to read which activity a row tap started; db and tab are likewise
     * rebuilt for every test.
     */
    private FragmentActivity activity;
    private AppDatabase db;
    private SavedHistoryFragment tab;

    @Before
    public void freshDatabase() throws Exception {
        // The private static singleton field is cleared by reflection, so the getInstance call
        // below cannot hand back the object an earlier test filled.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // Both flags are static on the page classes, so a test that stopped mid-delete or mid-edit
        // would otherwise start the next test in that state; cancelKeepsRows checks refreshPending
        // afterwards.
        MyListFragment.refreshPending = false;
        HistoryFragment.selectionMode = false;
    }

    /**
     * Title and caption are both "Show <id>", which caption() later reads back. last_modified is
     * what orders the list: times 100, 300, 200 put "Show 2" first.
     */
    private void saveShow(String id, long time) {
        MyListModel m = new MyListModel();
        m.setPostId(id);
        m.setTitle("Show " + id);
        m.setCaption("Show " + id);
        m.setCategory("Drama");
        m.setLast_modified(time);
        db.myListVideoDao().insert(m);
    }

    /**
     * An empty link marks a row the History page drops: historySelectDeleteOpen seeds three rows,
     * one with "", and expects two.
     */
    private void watchShow(String id, long time, String link) {
        HistoryItem h = new HistoryItem();
        h.post_id = id;
        h.caption = "Watched " + id;
        h.link = link;
        h.last_modified = time;
        db.recentlyPlayedVideoDao().insert(h);
    }

    private void openTab() {
        // The theme is set on the activity before setup() creates it, so the tab's layouts inflate
        // against AppTheme; the activity is also stored in AppClass.homeActivity, so app code that
        // reads that static sees this test's host.
        org.robolectric.android.controller.ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        host.get().setTheme(R.style.AppTheme);
        activity = host.setup().get();
        AppClass.homeActivity = activity;
        tab = new SavedHistoryFragment();
        // commitNow attaches the tab synchronously, and idle() then runs whatever the tab posted
        // while loading.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle();
    }

    /**
     * Runs every task queued on the paused main looper, so clicks, dialogs and posted list updates
     * have finished before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Page 0 is a MyListFragment and page 1 a HistoryFragment, and both bindings name their list
     * historyList. The explicit 1080x4000 measure and layout make the RecyclerView create view
     * holders, without which findViewHolderForAdapterPosition returns null.
     */
    private RecyclerView list(int page) {
        Object f = tab.pagerAdapter.fragments.get(page);
        RecyclerView rv = page == 0 ? ((MyListFragment) f).binding.historyList : ((HistoryFragment) f).binding.historyList;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /**
     * My List rows use MyListViewHolder and History rows MovieViewHolder. Clicking contentLayout
     * toggles a row in edit mode and opens the show outside it. A position outside the laid-out
     * rows gives a null holder and a NullPointerException.
     */
    private void tapRow(int page, int position) {
        RecyclerView.ViewHolder vh = list(page).findViewHolderForAdapterPosition(position);
        View row = vh instanceof MyListViewHolder ? ((MyListViewHolder) vh).binding.contentLayout : ((MovieViewHolder) vh).binding.contentLayout;
        row.performClick();
        idle();
    }

    private String caption(int page, int position) {
        RecyclerView.ViewHolder vh = list(page).findViewHolderForAdapterPosition(position);
        return ((TextView) (vh instanceof MyListViewHolder ? ((MyListViewHolder) vh).binding.captionText : ((MovieViewHolder) vh).binding.captionText)).getText().toString();
    }

    private void edit() { tab.binding.btnEditHistory.performClick(); idle(); }

    /**
     * Returns the latest dialog Robolectric recorded; this can be an older dialog unless
     * ShadowDialog was reset first, as selectCountAndNothingSelected does.
     */
    private Dialog deleteAsked() {
        tab.binding.btnDeleteHistory.performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Raw List so both DAO result types fit; any element that is neither MyListModel nor
     * HistoryItem throws ClassCastException.
     */
    private static List<String> ids(List rows) {
        List<String> out = new ArrayList<>();
        for (Object r : rows) out.add(r instanceof MyListModel ? ((MyListModel) r).getPostId() : ((HistoryItem) r).post_id);
        return out;
    }

    /** My List: saved shows newest first, edit, select two, confirm delete; a tap then opens the episodes screen. */
    @Test
    public void myListSelectDeleteOpen() {
        // Newest first, the order is 2 (300), 3 (200), 1 (100), so tapping positions 0 and 2
        // selects shows 2 and 1 and leaves only 3 after the delete.
        saveShow("1", 100); saveShow("2", 300); saveShow("3", 200);
        openTab();
        MyListFragment page = (MyListFragment) tab.pagerAdapter.fragments.get(0);
        assertEquals(View.VISIBLE, page.binding.historyList.getVisibility());
        assertEquals(3, page.myListAdapter.getItemCount());
        assertEquals("Show 2", caption(0, 0));

        edit();
        assertEquals(View.VISIBLE, tab.binding.txtSelected.getVisibility());
        assertEquals("0 selected", tab.binding.txtSelected.getText().toString());
        tapRow(0, 0);
        tapRow(0, 2);
        assertEquals("2 selected", tab.binding.txtSelected.getText().toString());

        // tv_ok is the confirm button.
        Dialog confirm = deleteAsked();
        assertNotNull(confirm);
        confirm.findViewById(R.id.tv_ok).performClick();
        idle();
        assertEquals(List.of("3"), ids(db.myListVideoDao().loadAll()));
        assertEquals(1, page.myListAdapter.getItemCount());
        // Seeing the edit button again shows that the tab left selection mode after the delete.
        assertEquals(View.VISIBLE, tab.binding.btnEditHistory.getVisibility());

        // Outside selection mode the tap opens the episodes screen, passing the whole MyListModel
        // under "moviemodel".
        tapRow(0, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.eldetor.reelsshows.daily_motion.MainActivity1", open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("isfrommylist", false));
        assertEquals("3", ((MyListModel) open.getSerializableExtra("moviemodel")).getPostId());
    }

    /** History: rows without a link are dropped, select one, confirm delete, open the rest. */
    @Test
    public void historySelectDeleteOpen() {
        // Times 10, 20 and 30, but "9" has no link, so newest first the page shows 8 then 7.
        watchShow("7", 10, "https://v.test/7"); watchShow("8", 20, "https://v.test/8"); watchShow("9", 30, "");
        openTab();
        // History is page 1; the switch is made without animation, and idle() lets that page load.
        tab.binding.viewPager.setCurrentItem(1, false);
        idle();
        HistoryFragment page = (HistoryFragment) tab.pagerAdapter.fragments.get(1);
        assertEquals(View.VISIBLE, page.binding.historyList.getVisibility());
        assertEquals(2, page.adapter.getItemCount());
        // The linkless row is also gone from the database, not only hidden. The TreeSet sorts the
        // ids, so the check does not depend on loadAll's order.
        assertEquals(List.of("7", "8"), List.copyOf(new java.util.TreeSet<>(ids(db.recentlyPlayedVideoDao().loadAll()))));
        assertEquals("Watched 8", caption(1, 0));

        edit();
        // Row 0 is show 8, the newest, so only 7 remains after the confirm.
        tapRow(1, 0);
        assertEquals("1 selected", tab.binding.txtSelected.getText().toString());
        deleteAsked().findViewById(R.id.tv_ok).performClick();
        idle();
        assertEquals(List.of("7"), ids(db.recentlyPlayedVideoDao().loadAll()));
        assertEquals(1, page.adapter.getItemCount());

        // The History tap uses its own extras: isfromhistory and the HistoryItem itself.
        tapRow(1, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertTrue(open.getBooleanExtra("isfromhistory", false));
        assertEquals("7", ((HistoryItem) open.getSerializableExtra("moviemodel")).post_id);
    }

    /** History with nothing watched shows its empty view; editing it only says there is nothing to edit. */
    @Test
    public void historyEmptyState() {
        // Nothing is seeded, so the History page has no rows.
        openTab();
        tab.binding.viewPager.setCurrentItem(1, false);
        idle();
        HistoryFragment page = (HistoryFragment) tab.pagerAdapter.fragments.get(1);
        assertEquals(View.VISIBLE, page.binding.layoutNoDataView.getVisibility());
        assertEquals(View.GONE, page.binding.historyList.getVisibility());
        edit();
        // txtSelected staying GONE shows that edit did not enter selection mode.
        assertEquals(View.GONE, tab.binding.txtSelected.getVisibility());
    }

    /** Cancelling the confirm keeps every row and leaves selection mode. */
    @Test
    public void cancelKeepsRows() {
        saveShow("1", 100); saveShow("2", 200);
        openTab();
        edit();
        tapRow(0, 1);
        // tv_cancle is the dialog's cancel button.
        deleteAsked().findViewById(R.id.tv_cancle).performClick();
        idle();
        assertEquals(2, db.myListVideoDao().loadAll().size());
        assertEquals(false, MyListFragment.refreshPending);
    }

    /** The count follows taps: a second tap on a row unselects it; delete with nothing selected asks nothing. */
    @Test
    public void selectCountAndNothingSelected() {
        saveShow("1", 100); saveShow("2", 200);
        openTab();
        edit();
        // Each tap toggles one row, and the label follows: 1, 2, then 1, then 0.
        tapRow(0, 0);
        tapRow(0, 1);
        assertEquals("2 selected", tab.binding.txtSelected.getText().toString());
        tapRow(0, 0);
        assertEquals("1 selected", tab.binding.txtSelected.getText().toString());
        // ContentAdapter.collectedItems is static and holds the current selection, here the one
        // row still picked.
        assertEquals(1, ContentAdapter.collectedItems.size());
        tapRow(0, 1);
        assertEquals("0 selected", tab.binding.txtSelected.getText().toString());
        // Clearing Robolectric's dialog record makes a null from deleteAsked prove that this press
        // opened no dialog.
        ShadowDialog.reset();
        assertNull(deleteAsked());
        assertEquals(2, db.myListVideoDao().loadAll().size());
    }
}
