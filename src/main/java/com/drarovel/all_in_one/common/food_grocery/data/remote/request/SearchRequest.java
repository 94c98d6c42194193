package com.drarovel.all_in_one.common.food_grocery.data.remote.request;

/**
 * The body of a store search: the segment, the position, the page and the text searched for.
 */
public class SearchRequest {
    /**
     * search_text is the only field with a setter, so one request can carry new text while the
     * page and position stay.
     */
    public int segment_id;
    double latitude;
    double longitude;
    int page;
    String search_text;

    public SearchRequest(int segment_id, double latitude, double longitude, int page, String search_text) {
        this.segment_id = segment_id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.page = page;
        this.search_text = search_text;
    }

    public String getSearch_text() {
        return search_text;
    }

    public void setSearch_text(String search_text) {
        this.search_text = search_text;
    }
}
