package com.drarovel.all_in_one.handyman.apis.requestbodies;

/**
 * Marks (status 1) or unmarks (status 2) a provider as the user's favourite.
 */
public class RequestFavoriteDriverBody {
    String segment_id;
    String driver_id;
    /**
     * The only int; the ids go as text.
     */
    int status;

    public RequestFavoriteDriverBody(String segment_id, String driver_id, int status) {
        this.segment_id = segment_id;
        this.driver_id = driver_id;
        this.status = status;
    }
}
