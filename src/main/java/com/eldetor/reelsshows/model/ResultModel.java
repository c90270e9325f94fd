/*
 * Names a group and holds its DataModel posts, with a getter and setter for each.
 */
package com.eldetor.reelsshows.model;

import java.util.ArrayList;

public class ResultModel
{
    private ArrayList<DataModel> data;

    private String name;

    /**
     * Builds text such as "ClassPojo [data = null, name = Action]"; each DataModel in the list
     * prints through Object's default toString.
     */
    @Override
    public String toString() {
        return "ClassPojo [data = " + data + ", name = " + name + "]";
    }

    public ArrayList<DataModel> getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public void setData(ArrayList<DataModel> data) {
        this.data = data;
    }

    public void setName(String name) {
        this.name = name;
    }
}
