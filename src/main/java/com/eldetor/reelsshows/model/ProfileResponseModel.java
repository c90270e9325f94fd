/*
 * Bundles a status code, the user's UserDataModel and a list of PostDataModel entries; getPostData
 * returns the post_data list itself.
 */
package com.eldetor.reelsshows.model;

import java.util.ArrayList;

public class ProfileResponseModel
{
    private ArrayList<PostDataModel> post_data;

    private int status;

    private UserDataModel userData;

    public ArrayList<PostDataModel> getPostData() {
        return post_data;
    }

    public int getStatus() {
        return status;
    }

    public UserDataModel getUserData() {
        return userData;
    }
}
