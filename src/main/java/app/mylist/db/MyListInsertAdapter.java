/*
 * Supplies Room with the SQL and parameter binding for writing one entity into one of two tables:
 * MyListVideo when kind is 0, and RecentlyPlayedVideo for any other kind. Room prepares the
 * statement from createQuery and then calls bind for each entity, so the two methods must agree on
 * the 29 placeholders and their column order. Null strings are bound as SQL NULL, booleans as 1 or
 * 0, and the episode list is turned into JSON through a converter taken from owner. The entity
 * type is Serializable so one class can accept both MyListModel and HistoryItem.
 */
package app.mylist.db;

import androidx.room.EntityInsertAdapter;

import com.eldetor.reelsshows.database.EpisodeModelTypeConverter;
import com.eldetor.reelsshows.model.MyListModel;

import history.HistoryItem;

import java.io.Serializable;

import androidx.sqlite.SQLiteStatement;

/**
 * Builds and binds the INSERT OR REPLACE statements for MyListVideo (kind 0) and
 * RecentlyPlayedVideo (any other kind). owner must be a MyListRepository for kind 0 and a
 * HistoryDao otherwise, or the cast in bind fails.
 */
public final class MyListInsertAdapter extends EntityInsertAdapter<Serializable> {
    /**
     * Only 0 is told apart; every other value selects the RecentlyPlayedVideo query and the
     * HistoryItem binding.
     */
    public final int kind;
    /**
     * Not cast in the constructor; it is cast only inside bind, when the episode converter is
     * needed.
     */
    public final Object owner;

    /**
     * Arguments come owner first, then kind, unlike MyListDbInvoker, which takes kind first.
     */
    public MyListInsertAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final String createQuery() {
        // Kind 0 targets MyListVideo, the same table that MyListUpdateAdapter and VideoDbCallback
        // kinds 0 and 1 delete from, update and count.
        switch (this.kind) {
            case 0:
                // INSERT OR REPLACE makes a new row that clashes with an existing one on a unique
                // or primary key replace it instead of failing. Here episodeModelArrayList is the
                // 28th column, just before isRestricted.
                return "INSERT OR REPLACE INTO `MyListVideo` (`name`,`itemName`,`imdbRank`,`googleRank`,`viewCount`,`textDescriptions`,`isLiked`,`userLogo`,`itemImage`,`userName`,`post_id`,`set_is_movie`,`link`,`likes`,`userProfile`,`isMovie`,`trailer`,`imdb_rating`,`google_rating`,`thumbnail`,`caption`,`category`,`language`,`genre`,`title`,`userId`,`last_modified`,`episodeModelArrayList`,`isRestricted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // Same 29 columns, but episodeModelArrayList sits 17th, right after isMovie, so
                // every column from trailer to last_modified is one index later than in the
                // MyListVideo query.
                return "INSERT OR REPLACE INTO `RecentlyPlayedVideo` (`name`,`itemName`,`imdbRank`,`googleRank`,`viewCount`,`textDescriptions`,`isLiked`,`userLogo`,`itemImage`,`userName`,`post_id`,`set_is_movie`,`link`,`likes`,`userProfile`,`isMovie`,`episodeModelArrayList`,`trailer`,`imdb_rating`,`google_rating`,`thumbnail`,`caption`,`category`,`language`,`genre`,`title`,`userId`,`last_modified`,`isRestricted`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Placeholders are 1-based and are filled in the column order of createQuery for the same
     * kind; an entity of the other type fails its cast with ClassCastException.
     */
    @Override
    public final void bind(SQLiteStatement statement, Serializable serializable) {
        // owner is cast only in the branch that needs its converter, so a wrong owner fails at the
        // first bind, not at construction.
        int kind = this.kind;
        Object owner = this.owner;
        // Switches on kind alone, so the entity type passed in must match the kind given at
        // construction.
        switch (kind) {
            case 0:
                MyListModel myListModel = (MyListModel) serializable;
                // Every nullable text column follows this pattern: null is bound as SQL NULL, so
                // it never reaches bindText, whose value parameter is a non-null String.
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
                // SQLite has no boolean type, so isLiked is stored as the integer 1 for true and 0
                // for false.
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
                // post_id and set_is_movie are read as public fields on the model, not through
                // getters.
                if (myListModel.post_id == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, myListModel.post_id);
                }
                // set_is_movie and isMovie are separate columns, bound at 12 and 16.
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
                // last_modified is bound as an integer with no null branch.
                statement.bindLong(27, myListModel.getLast_modified());
                // The owner's thumbnail field holds the EpisodeModelTypeConverter created by the
                // AppDatabase constructor of MyListRepository. A repository built as a view holder
                // has a view there instead, and this cast fails.
                String json = ((EpisodeModelTypeConverter) ((MyListRepository) owner).thumbnail).toJson(myListModel.episodeModelArrayList);
                // When toJson returns null, the column gets SQL NULL rather than text.
                if (json == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindText(28, json);
                }
                // Index 29 is the last placeholder, so every one of the 29 slots is set before the
                // statement runs.
                statement.bindLong(29, myListModel.isRestricted() ? 1L : 0L);
                return;
            default:
                // For any kind other than 0 the entity must be a HistoryItem, whose public fields
                // are read directly.
                HistoryItem historyItem = (HistoryItem) serializable;
                String name = historyItem.name;
                if (name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, name);
                }
                String itemName = historyItem.itemName;
                if (itemName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, itemName);
                }
                String imdbRank = historyItem.imdbRank;
                if (imdbRank == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, imdbRank);
                }
                String googleRank = historyItem.googleRank;
                if (googleRank == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, googleRank);
                }
                String viewCount = historyItem.viewCount;
                if (viewCount == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindText(5, viewCount);
                }
                String textDescriptions = historyItem.textDescriptions;
                if (textDescriptions == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, textDescriptions);
                }
                // Stored as 1 or 0, the same as in the MyListVideo row.
                statement.bindLong(7, historyItem.isLiked ? 1L : 0L);
                String userLogo = historyItem.userLogo;
                if (userLogo == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindText(8, userLogo);
                }
                String itemImage = historyItem.itemImage;
                if (itemImage == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindText(9, itemImage);
                }
                String userName = historyItem.userName;
                if (userName == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, userName);
                }
                // post_id is bound at 11 in both tables; VideoDbCallback kinds 2 and 3 count and
                // delete RecentlyPlayedVideo rows by this value.
                String postId = historyItem.post_id;
                if (postId == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindText(11, postId);
                }
                String setIsMovie = historyItem.set_is_movie;
                if (setIsMovie == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindText(12, setIsMovie);
                }
                String link = historyItem.link;
                if (link == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindText(13, link);
                }
                String likes = historyItem.likes;
                if (likes == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindText(14, likes);
                }
                String userProfile = historyItem.userProfile;
                if (userProfile == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindText(15, userProfile);
                }
                String isMovie = historyItem.isMovie;
                if (isMovie == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindText(16, isMovie);
                }
                // Here the episode JSON comes right after isMovie, at index 17, matching the
                // column list of the default createQuery. The converter is read from the
                // HistoryDao passed as owner.
                String episodesJson = ((HistoryDao) owner).converter.toJson(historyItem.episodeModelArrayList);
                if (episodesJson == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindText(17, episodesJson);
                }
                // From trailer onward each index is one higher than in the MyListVideo binding;
                // for example, trailer is 18 here and 17 there.
                String trailer = historyItem.trailer;
                if (trailer == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindText(18, trailer);
                }
                String imdbRating = historyItem.imdb_rating;
                if (imdbRating == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindText(19, imdbRating);
                }
                String googleRating = historyItem.google_rating;
                if (googleRating == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindText(20, googleRating);
                }
                String thumbnail = historyItem.thumbnail;
                if (thumbnail == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindText(21, thumbnail);
                }
                String caption = historyItem.caption;
                if (caption == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindText(22, caption);
                }
                String category = historyItem.category;
                if (category == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindText(23, category);
                }
                String language = historyItem.language;
                if (language == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindText(24, language);
                }
                String genre = historyItem.genre;
                if (genre == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindText(25, genre);
                }
                String title = historyItem.title;
                if (title == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindText(26, title);
                }
                String userId = historyItem.userId;
                if (userId == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindText(27, userId);
                }
                // Because of the same shift, last_modified lands at 28 here and at 27 for
                // MyListVideo.
                statement.bindLong(28, historyItem.last_modified);
                // isRestricted is 29 in both tables, the one column after the shifted block that
                // keeps the same index.
                statement.bindLong(29, historyItem.isRestricted ? 1L : 0L);
                return;
        }
    }
}
