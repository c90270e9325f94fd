/*
 * Maps a user record from JSON, with short keys such as fname and lname renamed to readable
 * fields. Every field has a non-null default, either zero or an empty string, so a missing key
 * leaves a usable value instead of null when Gson builds the object through its default
 * constructor. The setters let code change any value after parsing.
 */
package com.eldetor.reelsshows.model;

import com.google.gson.annotations.SerializedName;

public class UpdateProfileResultModel {

    /**
     * An int here, while UserDataModel reads the same "id" key as a String; a non-numeric id in
     * the JSON makes Gson fail to parse this class.
     */
    @SerializedName("id")
    private int id = 0;

    @SerializedName("fname")
    private String firstName = "";

    @SerializedName("lname")
    private String lastName = "";

    @SerializedName("email")
    private String email = "";

    @SerializedName("gender")
    private String gender = "";

    /**
     * Counts are ints defaulting to 0, so a 0 cannot distinguish an absent key from a real zero.
     */
    @SerializedName("post_count")
    private int postCount = 0;

    @SerializedName("follower_count")
    private int followerCount = 0;

    @SerializedName("following_count")
    private int followingCount = 0;

    @SerializedName("profile")
    private String profile = "";

    /**
     * The "created_date" key lands in createdProfile, so getCreatedProfile returns the creation
     * date string.
     */
    @SerializedName("created_date")
    private String createdProfile = "";

    @SerializedName("updated_date")
    private String updatedDate = "";

    public String getCreatedProfile() {
        return this.createdProfile;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public int getFollowerCount() {
        return this.followerCount;
    }

    public int getFollowingCount() {
        return this.followingCount;
    }

    public String getGender() {
        return this.gender;
    }

    public int getId() {
        return this.id;
    }

    public String getLastName() {
        return this.lastName;
    }

    public int getPostCount() {
        return this.postCount;
    }

    public String getProfile() {
        return this.profile;
    }

    public String getUpdatedDate() {
        return this.updatedDate;
    }

    public void setCreatedProfile(String createdProfile) {
        this.createdProfile = createdProfile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public void setFollowingCount(int followingCount) {
        this.followingCount = followingCount;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

}
