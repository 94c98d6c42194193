package com.drarovel.all_in_one.handyman.apis.requestbodies;

/**
 * Asks for the cancel reasons of one segment.
 */
public class GetCancelReasonsRequestBody {
    /**
     * Reasons are asked per segment; the id goes as text.
     */
    String segment_id;

    public GetCancelReasonsRequestBody(String segment_id) {
        this.segment_id = segment_id;
    }
}
