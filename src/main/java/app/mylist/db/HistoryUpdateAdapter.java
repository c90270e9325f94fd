package app.mylist.db;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import history.HistoryItem;

import java.io.Serializable;

/**
 * Full-row update of RecentlyPlayedVideo keyed by post_id. The SET list follows the insert's column
 * order, so the history insert adapter binds values 1 to 29 and post_id is bound again at 30.
 */
public final class HistoryUpdateAdapter extends EntityDeleteOrUpdateAdapter<Serializable> {
    public final HistoryDao dao;

    public HistoryUpdateAdapter(HistoryDao dao) {
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // post_id appears both in SET and in WHERE. UPDATE OR ABORT stops the statement on a
        // constraint conflict.
        return "UPDATE OR ABORT `RecentlyPlayedVideo` SET `name` = ?,`itemName` = ?,`imdbRank` = ?,`googleRank` = ?,`viewCount` = ?,`textDescriptions` = ?,`isLiked` = ?,`userLogo` = ?,`itemImage` = ?,`userName` = ?,`post_id` = ?,`set_is_movie` = ?,`link` = ?,`likes` = ?,`userProfile` = ?,`isMovie` = ?,`episodeModelArrayList` = ?,`trailer` = ?,`imdb_rating` = ?,`google_rating` = ?,`thumbnail` = ?,`caption` = ?,`category` = ?,`language` = ?,`genre` = ?,`title` = ?,`userId` = ?,`last_modified` = ?,`isRestricted` = ? WHERE `post_id` = ?";
    }

    @Override
    public final void bind(SQLiteStatement statement, Serializable serializable) {
        HistoryItem historyItem = (HistoryItem) serializable;
        // Fills placeholders 1 to 29 in the SET order, leaving only the WHERE placeholder at 30.
        this.dao.insertAdapter.bind(statement, historyItem);
        // A null post_id binds NULL, and "post_id = NULL" matches no row in SQL, so such an item
        // updates nothing.
        if (historyItem.post_id == null) {
            statement.bindNull(30);
        } else {
            statement.bindText(30, historyItem.post_id);
        }
    }
}
