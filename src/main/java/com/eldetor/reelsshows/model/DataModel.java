/*
 * Represents one content post read from JSON, with every value, including ratings, counts, likes
 * and the movie flag, kept as a String. Getters and setters give direct field access, except
 * getCaption and getTitle, which URL-decode the stored text on every read. Setters store text
 * exactly as given, so decoding happens only on the way out. The isAdsVideo flag carries no
 * SerializedName, and within this class only the one-argument constructor assigns it.
 */
package com.eldetor.reelsshows.model;

import java.io.Serializable;
import java.net.URLDecoder;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * Serializable content item; the SerializedName annotations map JSON keys onto fields, so renaming a field
 * keeps working but changing an annotation value changes which key is read.
 */
public class DataModel implements Serializable
{

    @SerializedName("caption")
    private String caption;

    @SerializedName("category")
    private String category;

    @SerializedName("created_date")
    private String created_date;

    /**
     * Starts as an empty list rather than null, so a post whose JSON has no episodes key reports
     * size 0; setEpisodeModelArrayList can still replace it with null.
     */
    @SerializedName("episodes")
    ArrayList<EpisodeModel> episodeModelArrayList = new ArrayList<>();

    @SerializedName("genre")
    private String genre;

    @SerializedName("google_rating")
    private String google_rating;

    @SerializedName("imdb_rating")
    private String imdb_rating;

    @SerializedName("ismovie")
    private String ismovie;

    @SerializedName("language")
    private String language;

    /**
     * Package-private, unlike most neighbouring fields, so classes in this package can read or
     * write likes directly without the setter.
     */
    @SerializedName("likes")
    String likes;

    @SerializedName("link")
    private String link;

    @SerializedName("post_id")
    private String post_id;

    @SerializedName("season")
    private String season;

    @SerializedName("thumbnail")
    private String thumbnail;

    @SerializedName("title")
    private String title;

    /**
     * Gson fills this from either "trailer" or "trailer_link"; if a payload carries both, the one
     * processed last wins. It is read and written through getTrailer_link and setTrailer_link.
     */
    @SerializedName(value = "trailer" , alternate = "trailer_link")
    private String trailer;

    @SerializedName("user_id")
    private String user_id;

    /**
     * Accepts "source_name" or "user_name" into the same field, so getUser_name cannot tell which
     * key was sent.
     */
    @SerializedName(value = "source_name", alternate = "user_name")
    private String user_name;

    /**
     * Reads "user_profile" or the shorter "profile" key into the same field.
     */
    @SerializedName(value = "user_profile" , alternate = "profile")
    private String user_profile;

    @SerializedName("views")
    private String views;

    /**
     * Has no SerializedName annotation; it is set only through setRestricted and defaults to false.
     */
    private boolean isRestricted = false;
    /**
     * Package-private with no SerializedName; a DataModel built with the no-argument constructor
     * reports false.
     */
    boolean isAdsVideo;

    /**
     * Needed as a no-argument constructor once DataModel(boolean) exists; Gson builds instances
     * through it, so the empty episode list initializer runs.
     */
    public DataModel()
    {
    }

    public DataModel(boolean adsVideo)
    {
        isAdsVideo = adsVideo;
    }
    /**
     * Decodes with the one-argument URLDecoder.decode, which turns %XX escapes and '+' into
     * characters using the platform default charset: "Hi%20there+all" reads as "Hi there all". A
     * malformed escape such as "100%" throws IllegalArgumentException, and a null caption throws
     * NullPointerException; both are caught, so the raw value, or null, comes back instead.
     */
    public String getCaption()
    {
        try{
            return URLDecoder.decode(caption);
        }catch (Exception e){
            return caption;
        }
    }

    public String getCategory() {
        return category;
    }

    public String getCreated_date() {
        return created_date;
    }

    public ArrayList<EpisodeModel> getEpisodeModelArrayList() {
        return episodeModelArrayList;
    }


    public String getGenre() {
        return genre;
    }

    public String getGoogle_rating() {
        return google_rating;
    }

    public String getImdb_rating() {
        return imdb_rating;
    }

    public String getIsmovie() {
        return ismovie;
    }

    public String getLanguage() {
        return language;
    }

    public String getLikes() {
        return likes;
    }

    public String getLink() {
        return link;
    }

    public String getPost_id() {
        return post_id;
    }

    public String getSeason() {
        return season;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * Same decoding as getCaption: "Top+10%21" returns "Top 10!", while a title with a broken
     * escape or a null title is returned unchanged.
     */
    public String getTitle() {
        try{
            return URLDecoder.decode(title);
        }catch (Exception e){
            return title;
        }
    }

    public String getTrailer_link() {
        return trailer;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_profile() {
        return user_profile;
    }

    public String getViews() {
        return views;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setEpisodeModelArrayList(ArrayList<EpisodeModel> episodeModelArrayList) {
        this.episodeModelArrayList = episodeModelArrayList;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setGoogle_rating(String google_rating) {
        this.google_rating = google_rating;
    }

    public void setImdb_rating(String imdb_rating) {
        this.imdb_rating = imdb_rating;
    }

    public void setIsmovie(String ismovie) {
        this.ismovie = ismovie;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * Stores the text as given; getTitle decodes it on read, so a literal '+' or '%' set here
     * comes back altered, e.g. "A+B" reads as "A B".
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrailer_link(String trailer) {
        this.trailer = trailer;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_profile(String user_profile) {
        this.user_profile = user_profile;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public boolean isAdsVideo() {
        return isAdsVideo;
    }

    public boolean isRestricted() {
        return isRestricted;
    }

    public void setRestricted(boolean restricted) {
        isRestricted = restricted;
    }

}
