/*
 * Read-only record of one followed user; getDest_id supplies the id RowClickListener sends to open
 * that user's profile.
 */
package com.eldetor.reelsshows.model;

/** One user whom a user follows (dest). */
public class FollowingModel {

    private String dest_id;

    private String dest_name;

    private String profile;

    public String getDest_id() {
        return dest_id;
    }

    public String getDest_name() {
        return dest_name;
    }

    public String getProfile() {
        return profile;
    }
}
