/*
 * Holds the thumbnail and title of one post, readable only through getters.
 */
package com.eldetor.reelsshows.model;

public class PostDataModel
{
    private String thumbnail;

    private String title;

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

}
