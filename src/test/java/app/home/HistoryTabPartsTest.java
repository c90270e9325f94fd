package app.home;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;

import com.eldetor.reelsshows.R;
import com.google.android.material.tabs.TabLayout;

import comparators.SortComparator;
import config.TabConfigurator;
import history.HistoryItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The parts of the History tab that build before MainActivity1 does (the jobs are in MyListHistoryJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class HistoryTabPartsTest {

    /**
     * Sets only the two fields the comparator and the assertions read; every other field keeps its
     * default.
     */
    private static HistoryItem watched(String id, long time) {
        HistoryItem h = new HistoryItem();
        h.post_id = id;
        h.last_modified = time;
        return h;
    }

    /** Both history orders (first load 27, reload 26) put the latest watched first. */
    @Test
    public void historyNewestFirst() {
        for (int type : new int[] {26, 27}) {
            // A fresh list for each order type, given out of time order so a sort that did nothing
            // fails. Times 10, 30, 20 put newest first as b, c, a, so b is at index 0 and a at
            // index 2.
            List<HistoryItem> rows = new ArrayList<>(Arrays.asList(watched("a", 10), watched("b", 30), watched("c", 20)));
            rows.sort(new SortComparator(type));
            assertEquals("b", rows.get(0).post_id);
            assertEquals("a", rows.get(2).post_id);
        }
    }

    /** The pager's tabs read My List (page 0) and History (page 1). */
    @Test
    public void tabTitles() {
        // The TabLayout is built from a context that carries the app theme, since the layout's
        // styling is looked up from that theme.
        TabLayout tabs = new TabLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        TabConfigurator names = new TabConfigurator(29);
        TabLayout.Tab first = tabs.newTab();
        TabLayout.Tab second = tabs.newTab();
        names.onConfigureTab(first, 0);
        names.onConfigureTab(second, 1);
        assertEquals("My List", first.getText().toString());
        assertEquals("History", second.getText().toString());
    }
}
