package com.eldetor.reelsshows.model;

/**
 * One chip of the upload screen's filter lists: a category (or a genre) and whether it is picked.
 */
public class FilterModel {

    private String category;

    private String genre;

    /**
     * Starts false; the constructor does not set it.
     */
    private boolean selected;

    /**
     * Both values are stored as given; either may be null.
     */
    public FilterModel(String category, String genre) {
        this.category = category;
        this.genre = genre;
    }

    public String getCategory() {
        return category;
    }

    public String getGenre() {
        return genre;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
