/*
 * Exercises the app's Room database through two DAOs: the My List repository and the history DAO.
 * Both tests share the same singleton, which the @Before method empties. They then check insert,
 * count by post id, load, update and delete, including that episode lists come back intact from
 * storage.
 */
package com.eldetor.reelsshows.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.room.util.DBUtil;

import app.mylist.db.HistoryDao;
import app.mylist.db.HistoryDbInvoker;
import app.mylist.db.MyListRepository;

import com.eldetor.reelsshows.model.EpisodeModel;
import com.eldetor.reelsshows.model.MyListModel;

import history.HistoryItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /** The one instance outlives a test: start each from empty tables. */
    @Before
    public void emptyTables() {
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
    }

    /**
     * Builds episodes whose id and link are both the given string, so a stored list can be checked
     * by link.
     */
    private static ArrayList<EpisodeModel> episodes(String... links) {
        ArrayList<EpisodeModel> list = new ArrayList<>();
        for (String link : links) {
            EpisodeModel episode = new EpisodeModel();
            episode.setId(link);
            episode.setLink(link);
            list.add(episode);
        }
        return list;
    }

    @Test
    public void myListAddFindListDelete() {
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // getInstance and getDatabase return the same object.
        assertSame(db, AppDatabase.getDatabase(RuntimeEnvironment.getApplication()));
        MyListRepository dao = db.myListVideoDao();
        MyListModel model = new MyListModel();
        model.setPostId("11");
        model.setTitle("Saved show");
        model.setLast_modified(1234L);
        model.setRestricted(true);
        model.setEpisodeModelArrayList(episodes("https://v.test/video/a1", "https://v.test/video/a2"));
        dao.insert(model);
        // Inserting the same post twice still leaves a single row, as the count and loadAll below
        // show.
        dao.insert(model);

        assertEquals(1, dao.countByPostId("11"));
        assertEquals(0, dao.countByPostId("12"));
        List<MyListModel> all = dao.loadAll();
        assertEquals(1, all.size());
        MyListModel stored = all.get(0);
        assertEquals("Saved show", stored.getTitle());
        assertEquals(1234L, stored.getLast_modified());
        assertTrue(stored.isRestricted());
        // The episode list keeps its order when stored: index 1 holds the second link inserted.
        assertEquals(2, stored.getEpisodeModelArrayList().size());
        assertEquals("https://v.test/video/a2", stored.getEpisodeModelArrayList().get(1).getLink());

        dao.deleteByPostId("11");
        assertEquals(0, dao.countByPostId("11"));
        assertTrue(dao.loadAll().isEmpty());
    }

    @Test
    public void historyRecordFindUpdateListDelete() {
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        HistoryDao dao = db.recentlyPlayedVideoDao();
        HistoryItem item = new HistoryItem();
        item.post_id = "21";
        item.title = "Watched show";
        item.thumbnail = "old.png";
        item.last_modified = 99L;
        item.episodeModelArrayList = episodes("https://v.test/video/b1");
        dao.insert(item);
        HistoryItem other = new HistoryItem();
        other.post_id = "22";
        // This second row has only post_id set. It shows that deleting one post leaves the other
        // row, and that an episode list never set reads back as null.
        dao.insert(other);

        assertEquals(1, dao.countByPostId("21"));
        item.thumbnail = "new.png";
        // Runs HistoryDbInvoker through DBUtil.performBlocking as a write (not read-only) inside a
        // transaction. The invoker returns 1. Afterwards the row carries the new thumbnail, while
        // last_modified stays 99.
        assertEquals(1, (int) (Integer) DBUtil.performBlocking(db, false, true, new HistoryDbInvoker(dao, item, 2)));
        List<HistoryItem> all = dao.loadAll();
        assertEquals(2, all.size());
        // The order of loadAll's rows is not relied on; the row for post 21 is picked by its post
        // id.
        HistoryItem stored = "21".equals(all.get(0).post_id) ? all.get(0) : all.get(1);
        assertEquals("new.png", stored.thumbnail);
        assertEquals(99L, stored.last_modified);
        assertEquals("https://v.test/video/b1", stored.episodeModelArrayList.get(0).getLink());
        assertNull(("21".equals(all.get(0).post_id) ? all.get(1) : all.get(0)).episodeModelArrayList);

        dao.deleteByPostId("21");
        assertEquals(0, dao.countByPostId("21"));
        assertEquals(1, dao.loadAll().size());
    }
}
