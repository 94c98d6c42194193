package com.drarovel.all_in_one.handyman.Models;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of payment-methods: the payment modes the user may pay with.
 */
@Getter
@Setter
public class ModelPaymentModes {
    private String result;
    private String message;
    private List<DataBean> data;

    @Getter
    @Setter
    public static class DataBean {
        /**
         * id is the value sent back to name the mode; name and icon are only for display.
         */
        private int id;
        private String name;
        private String icon;
    }
}
