package com.eldetor.reelsshows.daily_motion;

/** One episode: its id, title and video link. */
public class DailymotionItem {

    /**
     * There are no setters; each field is null until a deserializer fills it.
     */
    private String id;

    private String title;

    private String link;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
