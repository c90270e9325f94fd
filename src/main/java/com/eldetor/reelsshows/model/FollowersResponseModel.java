/*
 * Carries a status code and a list of FollowersModel entries, both exposed only through getters.
 */
package com.eldetor.reelsshows.model;

import java.util.ArrayList;

public class FollowersResponseModel {

    private ArrayList<FollowersModel> result;

    private int status;

    public ArrayList<FollowersModel> getResult() {
        return result;
    }


    public int getStatus() {
        return status;
    }

}
