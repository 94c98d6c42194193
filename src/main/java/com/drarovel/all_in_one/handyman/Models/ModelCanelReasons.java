package com.drarovel.all_in_one.handyman.Models;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of cancel-reasons: the reasons to choose from and the charge for cancelling.
 */
@Getter
@Setter
public class ModelCanelReasons {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        /**
         * The charge is text; parse it before any comparison or sum.
         */
        private String cancel_charges;
        private List<ResponseDataBean> response_data;

        @Getter
        @Setter
        public static class ResponseDataBean {
            private int id;
            private String reason;
        }
    }
}
