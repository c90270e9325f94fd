/*
 * Maps a user's profile record from JSON, including isfollowing and isfollower flags kept as
 * strings. Gson fills the fields through their SerializedName keys, and each setter afterwards
 * assigns one field with no checks. Every string field except id starts as an empty string and
 * every count starts at 0, so absent keys read as those defaults rather than null.
 */
package com.eldetor.reelsshows.model;

import com.google.gson.annotations.SerializedName;

public class UserDataModel
{
    /**
     * No initializer, unlike the other strings, so getId returns null when the JSON has no id; it
     * is a String here, whereas UpdateProfileResultModel reads the same key as an int.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("fname")
    private String firstName = "";

    @SerializedName("lname")
    private String lastName = "";

    @SerializedName("email")
    private String email = "";

    @SerializedName("gender")
    private String gender = "";

    /**
     * Both flags are kept as raw strings, so callers must compare the text found in the JSON; an
     * absent key gives "" rather than a false value.
     */
    @SerializedName("isfollowing")
    private String isfollowing = "";

    @SerializedName("isfollower")
    private String isfollower = "";

    @SerializedName("post_count")
    private int postCount = 0;

    /**
     * The JSON key is singular ("follower_count"), while the field and its accessors use the
     * plural followersCount.
     */
    @SerializedName("follower_count")
    private int followersCount = 0;

    @SerializedName("following_count")
    private int followingCount = 0;

    /**
     * The "profile" key is stored as userProfile and read through getUserProfile.
     */
    @SerializedName("profile")
    private String userProfile = "";

    @SerializedName("created_date")
    private String createdDate = "";

    @SerializedName("updated_date")
    private String updatedDate = "";

    public String getCreatedDate()
    {
        return createdDate;
    }

    public String getEmail()
    {
        return email;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public int getFollowersCount()
    {
        return followersCount;
    }

    public int getFollowingCount()
    {
        return followingCount;
    }

    public String getGender()
    {
        return gender;
    }

    public String getId()
    {
        return id;
    }

    public String getIsfollower()
    {
        return isfollower;
    }

    public String getIsfollowing()
    {
        return isfollowing;
    }

    public String getLastName()
    {
        return lastName;
    }

    public int getPostCount()
    {
        return postCount;
    }

    public String getUpdatedDate()
    {
        return updatedDate;
    }

    public String getUserProfile()
    {
        return userProfile;
    }

    public void setCreatedDate(String createdDate)
    {
        this.createdDate = createdDate;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public void setFollowersCount(int followersCount)
    {
        this.followersCount = followersCount;
    }

    public void setFollowingCount(int followingCount)
    {
        this.followingCount = followingCount;
    }

    public void setGender(String gender)
    {
        this.gender = gender;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setIsfollower(String isfollower)
    {
        this.isfollower = isfollower;
    }

    public void setIsfollowing(String isfollowing)
    {
        this.isfollowing = isfollowing;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public void setPostCount(int postCount)
    {
        this.postCount = postCount;
    }

    public void setUpdatedDate(String updatedDate)
    {
        this.updatedDate = updatedDate;
    }

    public void setUserProfile(String userProfile)
    {
        this.userProfile = userProfile;
    }
}
