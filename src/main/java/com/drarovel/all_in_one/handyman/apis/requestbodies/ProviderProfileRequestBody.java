package com.drarovel.all_in_one.handyman.apis.requestbodies;

/**
 * Asks for one provider's profile in a segment.
 */
public class ProviderProfileRequestBody {
    /**
     * Both ids go as text.
     */
    String segment_id;
    String provider_id;

    public ProviderProfileRequestBody(String segment_id, String provider_id) {
        this.segment_id = segment_id;
        this.provider_id = provider_id;
    }
}
