/*
 * Carries a status code and a list of ResultModel groups, exposed only through getters.
 */
package com.eldetor.reelsshows.model;

import java.util.ArrayList;

public class CategoryResponseModel
{
    private ArrayList<ResultModel> result;

    private int status;

    public ArrayList<ResultModel> getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }
}
