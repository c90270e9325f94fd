/*
 * Carries a status code and a list of FollowingModel entries, exposed only through getters.
 */
package com.eldetor.reelsshows.model;

import java.util.ArrayList;

public class FollowingResponseModel
{
    private ArrayList<FollowingModel> result;

    private int status;

    public ArrayList<FollowingModel> getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }
}
