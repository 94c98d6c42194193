package com.drarovel.all_in_one.taxi.activities.walletTransfer;

import lombok.Getter;

/**
 * Answer of user/check-user: the user that wallet money is sent to.
 */
@Getter
public class ModelNewUserDetails {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    public static class DataBean {
        private int id;
        private String first_name;
        private String last_name;
        private String email;
        /**
         * Field names are matched to the answer's keys, including this capitalised one, so
         * renaming a field leaves it unset.
         */
        private String UserPhone;
    }
}
