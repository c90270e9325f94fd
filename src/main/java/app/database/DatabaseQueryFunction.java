/*
 * Builds one Function1 whose behaviour is fixed at construction by an integer kind, with the
 * captured target cast to a different type in each branch. Kinds 2 and 3 take an open
 * SQLiteConnection, select every row of one table, map each row column by column into a new model
 * object and return an ArrayList of them. The prepared statement is closed on every exit path. The
 * default branch turns one element into text for a collection's string form. Callers must pair
 * each kind with the matching target and argument types, because every branch casts without
 * checking.
 */
package app.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.NotImplementedError;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.eldetor.reelsshows.database.EpisodeModelTypeConverter;
import com.eldetor.reelsshows.model.MyListModel;
import app.mylist.db.HistoryDao;
import app.mylist.db.MyListRepository;
import history.HistoryItem;
import java.util.ArrayList;

/* One function object shared by several callbacks; kind selects which one runs on the captured object. */
public final class DatabaseQueryFunction implements Function1 {
    /**
     * Selects the branch in invoke. It is final and set only in the constructor, so one instance
     * always runs the same branch.
     */
    public final int kind;
    /**
     * Each branch casts this to its own type: a MyListRepository for kind 2, a HistoryDao for kind
     * 3, and an AbstractCollection for the default. A wrong type surfaces as ClassCastException
     * only when invoke runs.
     */
    public final Object target;

    /**
     * Neither argument is validated, so an unknown kind or a mismatched target is only detected
     * when invoke casts it. The target comes first and the kind second.
     */
    public DatabaseQueryFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The argument type depends on kind: an SQLiteConnection for kinds 2 and 3, or any element for
     * the default. The query kinds return an ArrayList and the default returns a String.
     */
    @Override
    public final Object invoke(Object obj) {
        // Kinds 1 to 3 are named explicitly; any other value falls to the default branch, which
        // expects the captured object to be an AbstractCollection.
        switch (this.kind) {
            case 1: {
                DatabaseConfiguration config = (DatabaseConfiguration) obj;
                Intrinsics.checkNotNullParameter(config, "config");
                RoomDatabase database = (RoomDatabase) this.target;
                database.getClass();
                throw new NotImplementedError();
            }
            // Reads the whole MyListVideo table, producing one MyListModel per row in the order
            // step yields rows. This branch neither opens nor closes the connection; the caller
            // owns it.
            case 2: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                MyListRepository myListRepository = (MyListRepository) this.target;
                // Dereferencing the target makes a null repository fail with NullPointerException
                // before any statement is prepared.
                myListRepository.getClass();
                SQLiteStatement statement = connection.prepare("select * from MyListVideo");
                // Everything after prepare sits inside try, so the finally block closes the
                // statement even when a column lookup, a row read or the JSON conversion throws.
                try {
                    // Column positions are resolved by name once, before the loop, so the mapping
                    // does not depend on the table's column order. A missing column throws here,
                    // before any row is read.
                    int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                    int itemNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "itemName");
                    int imdbRankIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imdbRank");
                    int googleRankIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "googleRank");
                    int viewCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "viewCount");
                    int descriptionsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "textDescriptions");
                    int likedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isLiked");
                    int userLogoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userLogo");
                    int itemImageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "itemImage");
                    int userNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userName");
                    int postIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "post_id");
                    int setIsMovieIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "set_is_movie");
                    int linkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "link");
                    int likesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "likes");
                    int userProfileIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userProfile");
                    int isMovieIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isMovie");
                    int trailerIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trailer");
                    int imdbRatingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imdb_rating");
                    int googleRatingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "google_rating");
                    int thumbnailIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumbnail");
                    int captionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "caption");
                    int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                    int languageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "language");
                    int genreIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "genre");
                    int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                    int userIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
                    int lastModifiedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_modified");
                    int episodesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "episodeModelArrayList");
                    int restrictedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isRestricted");
                    // An empty table leaves this list empty, so the caller gets an empty list
                    // rather than null.
                    ArrayList list = new ArrayList();
                    // Each call to step advances one row and returns false after the last row,
                    // which ends the loop.
                    while (statement.step()) {
                        MyListModel myListModel = new MyListModel();
                        // Text columns all follow one pattern: isNull is checked first so that SQL
                        // NULL becomes a Java null; otherwise the stored text is copied.
                        myListModel.setName(statement.isNull(nameIndex) ? null : statement.getText(nameIndex));
                        myListModel.setItemName(statement.isNull(itemNameIndex) ? null : statement.getText(itemNameIndex));
                        myListModel.setImdbRank(statement.isNull(imdbRankIndex) ? null : statement.getText(imdbRankIndex));
                        myListModel.setGoogleRank(statement.isNull(googleRankIndex) ? null : statement.getText(googleRankIndex));
                        myListModel.setViewCount(statement.isNull(viewCountIndex) ? null : statement.getText(viewCountIndex));
                        myListModel.setTextDescriptions(statement.isNull(descriptionsIndex) ? null : statement.getText(descriptionsIndex));
                        // Boolean columns are read as integers with zero meaning false; getLong is
                        // called without an isNull check, so the mapping of a null cell rests on
                        // SQLiteStatement.
                        myListModel.setLiked(((int) statement.getLong(likedIndex)) != 0);
                        myListModel.setUserLogo(statement.isNull(userLogoIndex) ? null : statement.getText(userLogoIndex));
                        myListModel.setItemImage(statement.isNull(itemImageIndex) ? null : statement.getText(itemImageIndex));
                        myListModel.setUserName(statement.isNull(userNameIndex) ? null : statement.getText(userNameIndex));
                        myListModel.post_id = statement.isNull(postIdIndex) ? null : statement.getText(postIdIndex);
                        myListModel.set_is_movie = statement.isNull(setIsMovieIndex) ? null : statement.getText(setIsMovieIndex);
                        myListModel.setLink(statement.isNull(linkIndex) ? null : statement.getText(linkIndex));
                        myListModel.setLikes(statement.isNull(likesIndex) ? null : statement.getText(likesIndex));
                        myListModel.setUserProfile(statement.isNull(userProfileIndex) ? null : statement.getText(userProfileIndex));
                        myListModel.setIsMovie(statement.isNull(isMovieIndex) ? null : statement.getText(isMovieIndex));
                        myListModel.setTrailer(statement.isNull(trailerIndex) ? null : statement.getText(trailerIndex));
                        myListModel.setImdb_rating(statement.isNull(imdbRatingIndex) ? null : statement.getText(imdbRatingIndex));
                        myListModel.setGoogle_rating(statement.isNull(googleRatingIndex) ? null : statement.getText(googleRatingIndex));
                        myListModel.setThumbnail(statement.isNull(thumbnailIndex) ? null : statement.getText(thumbnailIndex));
                        myListModel.setCaption(statement.isNull(captionIndex) ? null : statement.getText(captionIndex));
                        myListModel.setCategory(statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex));
                        myListModel.setLanguage(statement.isNull(languageIndex) ? null : statement.getText(languageIndex));
                        myListModel.setGenre(statement.isNull(genreIndex) ? null : statement.getText(genreIndex));
                        myListModel.setTitle(statement.isNull(titleIndex) ? null : statement.getText(titleIndex));
                        myListModel.setUserId(statement.isNull(userIdIndex) ? null : statement.getText(userIdIndex));
                        // The timestamp is read with getLong and has no isNull check, unlike the
                        // text columns.
                        myListModel.setLast_modified(statement.getLong(lastModifiedIndex));
                        // The episode column's text, or null for SQL NULL, is handed to fromJson.
                        // The converter comes from the repository's thumbnail field through a
                        // cast, which throws ClassCastException if that field holds another type.
                        myListModel.episodeModelArrayList = ((EpisodeModelTypeConverter) myListRepository.thumbnail).fromJson(statement.isNull(episodesIndex) ? null : statement.getText(episodesIndex));
                        // This uses the same integer-to-boolean rule as isLiked: 1 gives true and
                        // 0 gives false. The int cast keeps only the low 32 bits, so a stored
                        // 4294967296 reads as false.
                        myListModel.setRestricted(((int) statement.getLong(restrictedIndex)) != 0);
                        list.add(myListModel);
                    }
                    // Returning from inside try still runs finally, so the statement is closed
                    // once the list is complete and before the caller receives it.
                    return list;
                } finally {
                    // This releases the prepared statement on both the normal path and the
                    // exceptional path; the connection itself stays open.
                    statement.close();
                }
            }
            // Follows the same read-all pattern as kind 2, but for the RecentlyPlayedVideo table
            // and HistoryItem objects, whose fields are assigned directly rather than through
            // setters.
            case 3: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                HistoryDao historyDao = (HistoryDao) this.target;
                // Dereferencing the DAO makes a null target fail with NullPointerException before
                // the query is prepared.
                historyDao.getClass();
                SQLiteStatement statement = connection.prepare("select * from RecentlyPlayedVideo");
                try {
                    int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                    int itemNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "itemName");
                    int imdbRankIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imdbRank");
                    int googleRankIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "googleRank");
                    int viewCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "viewCount");
                    int descriptionsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "textDescriptions");
                    int likedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isLiked");
                    int userLogoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userLogo");
                    int itemImageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "itemImage");
                    int userNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userName");
                    int postIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "post_id");
                    int setIsMovieIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "set_is_movie");
                    int linkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "link");
                    int likesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "likes");
                    int userProfileIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userProfile");
                    int isMovieIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isMovie");
                    // The episode column is looked up earlier here than in kind 2. Because lookup
                    // is by name, the order of these calls has no effect on the result.
                    int episodesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "episodeModelArrayList");
                    int trailerIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trailer");
                    int imdbRatingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imdb_rating");
                    int googleRatingIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "google_rating");
                    int thumbnailIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "thumbnail");
                    int captionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "caption");
                    int categoryIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "category");
                    int languageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "language");
                    int genreIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "genre");
                    int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                    int userIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "userId");
                    int lastModifiedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "last_modified");
                    int restrictedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isRestricted");
                    // If the table has no rows, this stays empty and is returned as an empty list.
                    ArrayList list = new ArrayList();
                    while (statement.step()) {
                        HistoryItem historyItem = new HistoryItem();
                        historyItem.name = statement.isNull(nameIndex) ? null : statement.getText(nameIndex);
                        historyItem.itemName = statement.isNull(itemNameIndex) ? null : statement.getText(itemNameIndex);
                        historyItem.imdbRank = statement.isNull(imdbRankIndex) ? null : statement.getText(imdbRankIndex);
                        historyItem.googleRank = statement.isNull(googleRankIndex) ? null : statement.getText(googleRankIndex);
                        historyItem.viewCount = statement.isNull(viewCountIndex) ? null : statement.getText(viewCountIndex);
                        historyItem.textDescriptions = statement.isNull(descriptionsIndex) ? null : statement.getText(descriptionsIndex);
                        // isLiked is read with getLong and no isNull check, and any nonzero value
                        // counts as true, so a stored 1 or 2 both give true.
                        historyItem.isLiked = ((int) statement.getLong(likedIndex)) != 0;
                        historyItem.userLogo = statement.isNull(userLogoIndex) ? null : statement.getText(userLogoIndex);
                        historyItem.itemImage = statement.isNull(itemImageIndex) ? null : statement.getText(itemImageIndex);
                        historyItem.userName = statement.isNull(userNameIndex) ? null : statement.getText(userNameIndex);
                        historyItem.post_id = statement.isNull(postIdIndex) ? null : statement.getText(postIdIndex);
                        historyItem.set_is_movie = statement.isNull(setIsMovieIndex) ? null : statement.getText(setIsMovieIndex);
                        historyItem.link = statement.isNull(linkIndex) ? null : statement.getText(linkIndex);
                        historyItem.likes = statement.isNull(likesIndex) ? null : statement.getText(likesIndex);
                        historyItem.userProfile = statement.isNull(userProfileIndex) ? null : statement.getText(userProfileIndex);
                        historyItem.isMovie = statement.isNull(isMovieIndex) ? null : statement.getText(isMovieIndex);
                        // The episode converter comes from the DAO's converter field here, not
                        // from a repository as in kind 2.
                        historyItem.episodeModelArrayList = historyDao.converter.fromJson(statement.isNull(episodesIndex) ? null : statement.getText(episodesIndex));
                        historyItem.trailer = statement.isNull(trailerIndex) ? null : statement.getText(trailerIndex);
                        historyItem.imdb_rating = statement.isNull(imdbRatingIndex) ? null : statement.getText(imdbRatingIndex);
                        historyItem.google_rating = statement.isNull(googleRatingIndex) ? null : statement.getText(googleRatingIndex);
                        historyItem.thumbnail = statement.isNull(thumbnailIndex) ? null : statement.getText(thumbnailIndex);
                        historyItem.caption = statement.isNull(captionIndex) ? null : statement.getText(captionIndex);
                        historyItem.category = statement.isNull(categoryIndex) ? null : statement.getText(categoryIndex);
                        historyItem.language = statement.isNull(languageIndex) ? null : statement.getText(languageIndex);
                        historyItem.genre = statement.isNull(genreIndex) ? null : statement.getText(genreIndex);
                        historyItem.title = statement.isNull(titleIndex) ? null : statement.getText(titleIndex);
                        historyItem.userId = statement.isNull(userIdIndex) ? null : statement.getText(userIdIndex);
                        // last_modified also comes from getLong without an isNull check.
                        historyItem.last_modified = statement.getLong(lastModifiedIndex);
                        historyItem.isRestricted = ((int) statement.getLong(restrictedIndex)) != 0;
                        list.add(historyItem);
                    }
                    return list;
                } finally {
                    // Runs whether the loop finished or a read threw, so the statement is released
                    // before the list reaches the caller or the exception propagates.
                    statement.close();
                }
            }
            // Turns one collection element into text. The element is compared by reference with
            // the captured collection, so a collection that contains itself prints a marker
            // instead of calling its own toString again, which would recurse without end.
            default:
                // String.valueOf turns a null element into "null" and, for example, the Integer 5
                // into "5".
                return obj == ((AbstractCollection) this.target) ? "(this Collection)" : String.valueOf(obj);
        }
    }
}
