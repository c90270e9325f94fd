/*
 * The helpers are static and keep no state beyond the views they touch. Several names call one
 * method, so the behavior lives in preventDoubleClick, isExclusiveCategory,
 * NetworkUtils.isConnected and the two row builders. toMyListModel and toHistoryItem read the same
 * DataModel getters and stamp the row with the time it was built.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.eldetor.reelsshows.model.DataModel;
import com.eldetor.reelsshows.model.MyListModel;

import history.HistoryItem;
import network.NetworkUtils;

/**
 * Small UI helpers: a double-tap guard, the exclusive-category test, the network check, the keyboard, and
 * the copy of a post into a My List or history row.
 */
public final class ClickUtils {

    /** Disables the view for a second, so that a quick second tap does nothing. */
    public static void preventDoubleClick(View view) {
        // The re-enable is posted on the view and runs a second later; taps in between reach a
        // disabled view and are ignored.
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), 1000L);
    }

    public static void handleClick(View view) { preventDoubleClick(view); }

    public static void trackClick(View view) { preventDoubleClick(view); }

    public static void onViewClick(View view) { preventDoubleClick(view); }

    /** True when one of the comma-separated categories is "exclusive". */
    public static boolean isExclusiveCategory(String category) {
        if (category == null) return false;
        // Example: "Drama, Exclusive" splits into "Drama" and " Exclusive", and the trimmed,
        // case-blind match on the second returns true; an empty string gives one empty part and
        // false.
        for (String c : category.split(",")) {
            if (c.trim().equalsIgnoreCase("exclusive")) return true;
        }
        return false;
    }

    public static boolean isAdultCategory(String category) { return isExclusiveCategory(category); }

    public static boolean isBlockedCategory(String category) { return isExclusiveCategory(category); }

    public static boolean isNullOrEmpty(String s) { return TextUtils.isEmpty(s); }

    public static boolean isNetworkAvailable(Context context) { return NetworkUtils.isConnected(context); }

    public static boolean hasInternet(Context context) { return NetworkUtils.isConnected(context); }

    public static void hideKeyboard(Activity activity) {
        // The focused view supplies the window token; with no focus, AppUtils gets null and does
        // nothing.
        if (activity != null) AppUtils.hideKeyboard(activity, activity.getCurrentFocus());
    }

    /** After a save that failed: the edit screen closes. */
    public static void onProfileSaveFailed(Activity activity) {
        activity.finish();
    }

    /** The post as a My List row, stamped now. */
    public static MyListModel toMyListModel(DataModel model) {
        MyListModel row = new MyListModel();
        row.setTitle(model.getTitle());
        row.setThumbnail(model.getThumbnail());
        row.setTrailer(model.getTrailer_link());
        row.setLink(model.getLink());
        row.setPostId(model.getPost_id());
        row.setLikes(model.getLikes());
        row.setViewCount(model.getViews());
        row.setImdb_rating(model.getImdb_rating());
        row.setGoogle_rating(model.getGoogle_rating());
        row.setLanguage(model.getLanguage());
        row.setCategory(model.getCategory());
        row.setGenre(model.getGenre());
        row.setCaption(model.getCaption());
        row.setUserProfile(model.getUser_profile());
        // Here the poster's name goes to setName, whereas the history row stores it in userName.
        row.setName(model.getUser_name());
        row.setUserId(model.getUser_id());
        // Epoch milliseconds at conversion, not a value taken from the post.
        row.setLast_modified(System.currentTimeMillis());
        row.setIsMovie(model.getIsmovie());
        row.setRestricted(model.isRestricted());
        row.setEpisodeModelArrayList(model.getEpisodeModelArrayList());
        return row;
    }

    public static MyListModel toMyListItem(DataModel model) { return toMyListModel(model); }

    /** The post as a history row, stamped now. */
    public static HistoryItem toHistoryItem(DataModel model) {
        HistoryItem row = new HistoryItem();
        row.title = model.getTitle();
        row.thumbnail = model.getThumbnail();
        row.trailer = model.getTrailer_link();
        row.link = model.getLink();
        row.post_id = model.getPost_id();
        row.likes = model.getLikes();
        row.viewCount = model.getViews();
        row.imdb_rating = model.getImdb_rating();
        row.google_rating = model.getGoogle_rating();
        row.language = model.getLanguage();
        row.category = model.getCategory();
        row.genre = model.getGenre();
        row.caption = model.getCaption();
        row.userProfile = model.getUser_profile();
        row.userName = model.getUser_name();
        row.last_modified = System.currentTimeMillis();
        row.userId = model.getUser_id();
        row.isMovie = model.getIsmovie();
        row.isRestricted = model.isRestricted();
        // The row holds the same list object as the model, so later changes to the model's
        // episodes show in the row.
        row.episodeModelArrayList = model.getEpisodeModelArrayList();
        return row;
    }
}
