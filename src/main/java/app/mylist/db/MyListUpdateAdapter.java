/*
 * Gives Room the SQL and binding for changing MyListVideo rows matched on post_id: kind 0 deletes
 * the row, and any other kind rewrites all 29 columns. MyListRepository creates one adapter of
 * each kind, and MyListDbInvoker runs them through handle, whose Integer result is the number of
 * rows affected. bind forwards every entity to bindModel, which switches on kind again to choose
 * how many placeholders to fill. The episode list is stored as JSON through the converter in the
 * repository's thumbnail field.
 */
package app.mylist.db;

import com.eldetor.reelsshows.database.EpisodeModelTypeConverter;
import com.eldetor.reelsshows.model.MyListModel;

import java.io.Serializable;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * The entity type is Serializable to fit Room's generic adapter, but every bind casts to
 * MyListModel.
 */
public final class MyListUpdateAdapter extends EntityDeleteOrUpdateAdapter<Serializable> {
    /**
     * 0 selects the delete; any other value selects the update.
     */
    public final int kind;
    /**
     * Used only to reach the episode converter during the update binding; the delete never reads
     * it.
     */
    public final MyListRepository repository;

    public MyListUpdateAdapter(MyListRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    /**
     * The binding has to match the placeholders of createQuery() for the same kind: one for the delete,
     * thirty for the update.
     */
    public final void bindModel(SQLiteStatement statement, MyListModel myListModel) {
        switch (this.kind) {
            case 0:
                // In SQL, post_id = NULL is never true, so a model with a null post_id deletes
                // nothing and handle reports 0.
                if (myListModel.post_id == null) {
                    statement.bindNull(1);
                    return;
                } else {
                    statement.bindText(1, myListModel.post_id);
                    return;
                }
            default:
                // Indices 1 to 29 mirror the SET list of the update query and the MyListVideo
                // insert order, so a column added to one of them must be added to all three.
                if (myListModel.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, myListModel.getName());
                }
                if (myListModel.getItemName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, myListModel.getItemName());
                }
                if (myListModel.getImdbRank() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, myListModel.getImdbRank());
                }
                if (myListModel.getGoogleRank() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, myListModel.getGoogleRank());
                }
                if (myListModel.getViewCount() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, myListModel.getViewCount());
                }
                if (myListModel.getTextDescriptions() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, myListModel.getTextDescriptions());
                }
                // Booleans are bound as 1 or 0.
                statement.bindLong(7, myListModel.isLiked() ? 1L : 0L);
                if (myListModel.getUserLogo() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, myListModel.getUserLogo());
                }
                if (myListModel.getItemImage() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, myListModel.getItemImage());
                }
                if (myListModel.getUserName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, myListModel.getUserName());
                }
                // post_id is also written as a SET value. Since index 30 binds the same field, the
                // matched row keeps its post_id.
                if (myListModel.post_id == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, myListModel.post_id);
                }
                if (myListModel.set_is_movie == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, myListModel.set_is_movie);
                }
                if (myListModel.getLink() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, myListModel.getLink());
                }
                if (myListModel.getLikes() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, myListModel.getLikes());
                }
                if (myListModel.getUserProfile() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, myListModel.getUserProfile());
                }
                if (myListModel.getIsMovie() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, myListModel.getIsMovie());
                }
                if (myListModel.getTrailer() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, myListModel.getTrailer());
                }
                if (myListModel.getImdb_rating() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, myListModel.getImdb_rating());
                }
                if (myListModel.getGoogle_rating() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, myListModel.getGoogle_rating());
                }
                if (myListModel.getThumbnail() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindText(20, myListModel.getThumbnail());
                }
                if (myListModel.getCaption() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindText(21, myListModel.getCaption());
                }
                if (myListModel.getCategory() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindText(22, myListModel.getCategory());
                }
                if (myListModel.getLanguage() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindText(23, myListModel.getLanguage());
                }
                if (myListModel.getGenre() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindText(24, myListModel.getGenre());
                }
                if (myListModel.getTitle() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindText(25, myListModel.getTitle());
                }
                if (myListModel.getUserId() == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindText(26, myListModel.getUserId());
                }
                statement.bindLong(27, myListModel.getLast_modified());
                // A repository built as a view holder has a view in thumbnail, and this cast fails
                // for it.
                String json = ((EpisodeModelTypeConverter) this.repository.thumbnail).toJson(myListModel.episodeModelArrayList);
                if (json == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindText(28, json);
                }
                statement.bindLong(29, myListModel.isRestricted() ? 1L : 0L);
                // Index 30 is the WHERE key. If no stored row has this post_id, the update affects
                // 0 rows instead of inserting one, and a null post_id never matches.
                if (myListModel.post_id == null) {
                    statement.bindNull(30);
                    return;
                } else {
                    statement.bindText(30, myListModel.post_id);
                    return;
                }
        }
    }

    @Override
    public final void bind(SQLiteStatement statement, Serializable serializable) {
        // Both branches make the same call; the split by kind happens inside bindModel.
        switch (this.kind) {
            case 0:
                bindModel(statement, (MyListModel) serializable);
                return;
            default:
                bindModel(statement, (MyListModel) serializable);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // One placeholder, matching the single bind in bindModel kind 0.
                return "DELETE FROM `MyListVideo` WHERE `post_id` = ?";
            default:
                // UPDATE OR ABORT stops this statement on a constraint violation and undoes its
                // changes; the failure surfaces as an exception.
                return "UPDATE OR ABORT `MyListVideo` SET `name` = ?,`itemName` = ?,`imdbRank` = ?,`googleRank` = ?,`viewCount` = ?,`textDescriptions` = ?,`isLiked` = ?,`userLogo` = ?,`itemImage` = ?,`userName` = ?,`post_id` = ?,`set_is_movie` = ?,`link` = ?,`likes` = ?,`userProfile` = ?,`isMovie` = ?,`trailer` = ?,`imdb_rating` = ?,`google_rating` = ?,`thumbnail` = ?,`caption` = ?,`category` = ?,`language` = ?,`genre` = ?,`title` = ?,`userId` = ?,`last_modified` = ?,`episodeModelArrayList` = ?,`isRestricted` = ? WHERE `post_id` = ?";
        }
    }
}
