package com.drarovel.all_in_one.taxi.models;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/confirm: the booking made from a checkout.
 */
@Getter
@Setter
public class ModelConfirm {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        /**
         * Id of the booking just made; booking_type comes as text.
         */
        private int id;
        private String booking_type;
    }
}
