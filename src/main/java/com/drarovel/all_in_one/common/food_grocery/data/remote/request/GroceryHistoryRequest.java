package com.drarovel.all_in_one.common.food_grocery.data.remote.request;

/**
 * Which orders a history list shows: the segment and the tab (type).
 */
public class GroceryHistoryRequest {
    public int segment_id;
    /**
     * The tab of the history list whose orders are asked for.
     */
    public int type;

    public GroceryHistoryRequest(int segment_id, int type) {
        this.segment_id = segment_id;
        this.type = type;
    }
}
