package com.drarovel.all_in_one.handyman.Models;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of bidding/create-order: the new request's id and status.
 */
@Getter
@Setter
public class ModelBiddingRequest {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        /**
         * order_id stays 0 when data or the key is absent.
         */
        private int order_id;
        private String order_status;
    }
}
