package com.eldetor.reelsshows.model;

import java.io.Serializable;

/**
 * One episode of a post, as the server lists it under "episodes" and as the local database keeps
 * it in its episodeModelArrayList column (JSON).
 */
public class EpisodeModel implements Serializable
{
    /**
     * Serializable, so anything holding episodes can pass through Java serialization, as in Intent
     * extras. New fields must be serializable too.
     */
    private String id;
    private String title;
    private String link;
    private String video_url;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideo_url() {
        return video_url;
    }
}
