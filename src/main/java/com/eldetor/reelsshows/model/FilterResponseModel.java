/*
 * Holds a status code plus category, genre and language string lists; the getters return the
 * stored lists themselves, so edits through them change this object.
 */
package com.eldetor.reelsshows.model;

import java.util.ArrayList;

public class FilterResponseModel
{
    private ArrayList<String> category;

    private ArrayList<String> genre;

    private ArrayList<String> language;

    private int status;

    public ArrayList<String> getCategory() {
        return category;
    }

    public ArrayList<String> getGenre() {
        return genre;
    }

    public ArrayList<String> getLanguage() {
        return language;
    }

    public int getStatus() {
        return status;
    }
}
