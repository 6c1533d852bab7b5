package com.valmerex.travel.model;

import java.util.List;

/**
 * One page of a list reply: its items and the page id (sinceid) to ask for the next page with.
 */
public class OrderListPayload {

    private String pageId;
    private List<?> items;

    public OrderListPayload(String pageId, List<?> items) {
        this.pageId = pageId;
        this.items = items;
    }

    public String getPageId() {
        return pageId;
    }

    public List<?> getItems() {
        return items;
    }

}
