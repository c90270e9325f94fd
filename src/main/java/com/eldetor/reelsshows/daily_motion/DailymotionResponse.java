package com.eldetor.reelsshows.daily_motion;

import java.util.ArrayList;

/** A post's episodes, as the REST server lists them. */
public class DailymotionResponse {

    private ArrayList<DailymotionItem> data;

    /**
     * Null when the reply had no data field.
     */
    public ArrayList<DailymotionItem> getData() {
        return data;
    }
}
