package app.mylist.db;

import androidx.room.util.DBUtil;

import com.eldetor.reelsshows.database.AppDatabase;
import com.eldetor.reelsshows.database.EpisodeModelTypeConverter;

import history.HistoryItem;

import java.util.List;

import app.database.DatabaseQueryFunction;

/**
 * DAO of the watch history, table RecentlyPlayedVideo: the twin of MyListRepository. Writes run in
 * a transaction, reads without one.
 */
public final class HistoryDao {
    public final AppDatabase database;
    public final EpisodeModelTypeConverter converter;
    public final MyListInsertAdapter insertAdapter;
    public final HistoryUpdateAdapter updateAdapter;

    public HistoryDao(AppDatabase appDatabase) {
        // The converter is set up before the adapters, since they read it through this DAO.
        this.database = appDatabase;
        this.converter = new EpisodeModelTypeConverter();
        this.insertAdapter = new MyListInsertAdapter(this, 1);
        this.updateAdapter = new HistoryUpdateAdapter(this);
    }

    public final long insert(HistoryItem historyItem) {
        // Write, in a transaction. The invoker's Long row id is unboxed here, so it must not be
        // null.
        return (Long) DBUtil.performBlocking(this.database, false, true, new HistoryDbInvoker(this, historyItem, 0));
    }

    public final int countByPostId(String postId) {
        // Read-only, outside a transaction. The callback's Integer is unboxed here, so a null
        // result would throw NullPointerException.
        return (Integer) DBUtil.performBlocking(this.database, true, false, new VideoDbCallback(postId, 2));
    }

    public final void deleteByPostId(String postId) {
        // Runs in a write transaction, so a failed delete leaves no partial change.
        DBUtil.performBlocking(this.database, false, true, new VideoDbCallback(postId, 3));
    }

    public final List loadAll() {
        // The list is raw, so callers cast its elements themselves.
        return (List) DBUtil.performBlocking(this.database, true, false, new DatabaseQueryFunction(this, 3));
    }
}
