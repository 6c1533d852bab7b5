package com.valmerex.travel.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A search tag and the tags under it; the parser fills getItems(), the views read getSubTags().
 */
public class TagGroup {

    private String tag;
    private List<TagGroup> items = new ArrayList<TagGroup>();

    public String getName() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<TagGroup> getItems() {
        return items;
    }

    public List<TagGroup> getSubTags() {
        return items;
    }

}
