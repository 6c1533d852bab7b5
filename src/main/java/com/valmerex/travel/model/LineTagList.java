package com.valmerex.travel.model;

import java.util.List;

/**
 * The search tag tree with the server timestamp it was sent with.
 */
public class LineTagList {

    private int timestamp;
    private List<TagGroup> tagList;

    public LineTagList(int timestamp, List<TagGroup> tagList) {
        this.timestamp = timestamp;
        this.tagList = tagList;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public List<TagGroup> getTagList() {
        return tagList;
    }

}
