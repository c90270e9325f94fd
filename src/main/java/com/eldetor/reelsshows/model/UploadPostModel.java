package com.eldetor.reelsshows.model;

/** Answer to an upload: status 1 when the post was made. */
public class UploadPostModel {

    /**
     * 0 when the reply lacks status, so a missing field reads as not made.
     */
    private int status;

    public int getStatus() {
        return status;
    }
}
