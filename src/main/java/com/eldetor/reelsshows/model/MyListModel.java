/*
 * Holds one saved list entry, mixing post data copied field by field with local display and
 * selection state. Several similar values live in separate fields that never sync: isMovie and
 * set_is_movie, imdb_rating and imdbRank, google_rating and googleRank, likes and isLiked, name
 * and itemName, isSelected and setViewSelection. Display fields start with placeholder text such
 * as "Blank" and "00/00", so an unset entry returns those strings rather than null. Unlike
 * DataModel, nothing here URL-decodes caption or title.
 */
package com.eldetor.reelsshows.model;

import java.io.Serializable;
import java.util.ArrayList;

public class MyListModel implements Serializable
{
    /**
     * Public, so callers can write post_id directly or through setPostId; both reach the same
     * field.
     */
    public String post_id, set_is_movie;
    /**
     * Public and separate from isSelected: setSetViewSelection changes only this flag, and
     * isSetViewSelection reads it back.
     */
    public boolean setViewSelection = false;
    /**
     * Package-private and null by default, unlike the placeholder-initialised fields below;
     * isMovie here is independent of the public set_is_movie.
     */
    String caption, category, link, thumbnail, title, userId, userName, userProfile, trailer, isMovie;
    String imdb_rating, google_rating, likes;

    /**
     * Placeholder defaults: getters return these strings until a setter overwrites them, e.g.
     * getImdbRank() gives "00/00" on a fresh object.
     */
    private String name = "Blank";
    private String itemName = "Blank";
    private String imdbRank = "00/00";
    private String googleRank = "00/00";
    private String viewCount = "00.00";
    private String textDescriptions = "This is Blank";
    private boolean isLiked = false;
    /**
     * Null by default, so callers that load these as images must handle the unset case.
     */
    private String userLogo = null;
    private String itemImage = null;
    /**
     * Package-private with a false default; setSelected and isSelected are its accessors.
     */
    boolean isSelected;
    /**
     * Stays 0 until setLast_modified is called; the class itself never stamps a time.
     */
    private long last_modified;
    /**
     * Independent of DataModel's restriction flag, so copying an entry from a post needs an
     * explicit setRestricted call.
     */
    private boolean isRestricted = false;

    private String language, genre;

    /**
     * Public and null by default, unlike DataModel, where it starts empty, so read it only after a
     * null check; when this object is serialized, the list's elements are written too and must
     * themselves be Serializable.
     */
    public ArrayList<EpisodeModel> episodeModelArrayList;

    public String getCaption() {
        return caption;
    }

    public String getCategory() {
        return category;
    }

    public ArrayList<EpisodeModel> getEpisodeModelArrayList() {
        return episodeModelArrayList;
    }

    public String getGenre() {
        return genre;
    }

    public String getGoogleRank() {
        return googleRank;
    }

    public String getGoogle_rating() {
        return google_rating;
    }

    public String getImdbRank() {
        return imdbRank;
    }

    public String getImdb_rating() {
        return imdb_rating;
    }

    public String getIsMovie() {
        return isMovie;
    }

    public String getItemImage() {
        return itemImage;
    }

    public String getItemName() {
        return itemName;
    }

    public String getLanguage() {
        return language;
    }

    public long getLast_modified() {
        return last_modified;
    }

    public String getLikes() {
        return likes;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getPostId() {
        return post_id;
    }

    /**
     * Returns set_is_movie, not isMovie; setIsMovie does not affect this value.
     */
    public String getSetIsMovie() {
        return set_is_movie;
    }

    public String getTextDescriptions() {
        return textDescriptions;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getTrailer() {
        return trailer;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserProfile() {
        return userProfile;
    }

    public String getViewCount() {
        return viewCount;
    }

    /**
     * Boolean liked state, separate from the likes count string returned by getLikes.
     */
    public boolean isLiked() {
        return isLiked;
    }

    public boolean isRestricted() {
        return isRestricted;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSetViewSelection() {
        return setViewSelection;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setEpisodeModelArrayList(ArrayList<EpisodeModel> episodeModelArrayList) {
        this.episodeModelArrayList = episodeModelArrayList;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setGoogleRank(String googleRank) {
        this.googleRank = googleRank;
    }

    public void setGoogle_rating(String google_rating) {
        this.google_rating = google_rating;
    }

    public void setImdbRank(String imdbRank) {
        this.imdbRank = imdbRank;
    }

    public void setImdb_rating(String imdb_rating) {
        this.imdb_rating = imdb_rating;
    }

    public void setIsMovie(String isMovie) {
        this.isMovie = isMovie;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLast_modified(long last_modified) {
        this.last_modified = last_modified;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPostId( String  post_id) {
        this.post_id = post_id;
    }

    public void setRestricted(boolean restricted) {
        isRestricted = restricted;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSetIsMovie(String set_is_movie) {
        this.set_is_movie = set_is_movie;
    }

    public void setSetViewSelection(boolean setViewSelection) {
        this.setViewSelection = setViewSelection;
    }

    public void setTextDescriptions(String textDescriptions) {
        this.textDescriptions = textDescriptions;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrailer(String trailer) {
        this.trailer = trailer;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }
}
