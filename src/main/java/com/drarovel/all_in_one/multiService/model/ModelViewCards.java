/*
 * Lists the saved cards; number, type and expiry come as strings, so an expiry month such as "07"
 * keeps its leading zero.
 */
package com.drarovel.all_in_one.multiService.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/cards: the saved cards.
 */
@Getter
@Setter
public class ModelViewCards {
    private String result;
    private String message;
    private List<DataBean> data;

    @Getter
    @Setter
    public static class DataBean {
        /**
         * A string id, not an int.
         */
        private String card_id;
        private String card_type;
        private String card_number;
        private String exp_month;
        private String exp_year;
    }
}
