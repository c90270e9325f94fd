/*
 * Carries a status code and a list of DataModel posts, exposed only through getters.
 */
package com.eldetor.reelsshows.model;

import java.util.ArrayList;

public class SliderResponseModel
{
    private ArrayList<DataModel> result;

    private int status;

    public ArrayList<DataModel> getResult() {
        return result;
    }


    public int getStatus() {
        return status;
    }
}
