package com.eldetor.reelsshows.model;

/** One follower of a user: who follows (source). */
public class FollowersModel {

    /**
     * source is the follower. FollowingModel has dest for the followed user.
     */
    private String source_id;

    private String source_name;

    private String profile;

    public String getSource_id() {
        return source_id;
    }

    public String getSource_name() {
        return source_name;
    }

    public String getProfile() {
        return profile;
    }
}
