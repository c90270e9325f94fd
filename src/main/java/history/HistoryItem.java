package history;

import com.eldetor.reelsshows.model.EpisodeModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One watched post, a row of the RecentlyPlayedVideo table (primary key post_id). Each field
 * carries the name of its column.
 */
public class HistoryItem implements Serializable
{
    /**
     * No serialVersionUID is declared, so adding or removing a field changes the computed one and
     * older serialized copies fail with InvalidClassException.
     */
    public String name, itemName, imdbRank, googleRank, viewCount, textDescriptions;
    public boolean isLiked;
    public String userLogo, itemImage, userName, post_id, set_is_movie, link, likes, userProfile, isMovie;
    /**
     * Serializing a non-empty list needs every EpisodeModel to be Serializable.
     */
    public ArrayList<EpisodeModel> episodeModelArrayList;
    public String trailer, imdb_rating, google_rating, thumbnail, caption, category, language, genre, title, userId;
    public long last_modified;
    public boolean isRestricted;
}
