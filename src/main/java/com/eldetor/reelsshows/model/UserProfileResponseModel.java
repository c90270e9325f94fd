/*
 * Carries a status code and a list of DataModel posts; setStatus lets a caller overwrite the
 * status.
 */
package com.eldetor.reelsshows.model;

import java.util.ArrayList;

public class UserProfileResponseModel {

    private ArrayList<DataModel> post_data;

    private int status;

    public ArrayList<DataModel> getPostData() {
        return post_data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
