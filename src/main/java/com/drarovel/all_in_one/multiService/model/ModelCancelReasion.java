package com.drarovel.all_in_one.multiService.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/cancel-reasons: the reasons to choose from and the charge for cancelling.
 */
@Getter
@Setter
public class ModelCancelReasion {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        /**
         * Kept as text, so it has to be parsed before it is added to or compared with other
         * amounts.
         */
        private String cancel_charges;
        private String code;
        private List<ResponseDataBean> response_data;

        @Getter
        @Setter
        public static class ResponseDataBean {
            /**
             * Stays 0 if never set.
             */
            private int id;
            private String reason;
        }
    }
}
