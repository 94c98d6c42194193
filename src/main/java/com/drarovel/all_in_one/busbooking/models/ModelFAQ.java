/*
 * Gson target where only the data chain can be read, through
 * getData().getResponse_data().getFaqs(). result and message are filled but have no getters.
 */
package com.drarovel.all_in_one.busbooking.models;

import java.util.List;

/**
 * Response of user/faq: the questions and answers shown on the FAQ screen.
 */
public class ModelFAQ {
    private String result;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The JSON key response_data is matched by the field name, so renaming the field stops it
         * from being filled.
         */
        private ResponseBean response_data;

        public ResponseBean getResponse_data() {
            return response_data;
        }

        public static class ResponseBean {
            /**
             * A missing faqs key leaves null here, not an empty list.
             */
            private List<FaqBean> faqs;

            public List<FaqBean> getFaqs() {
                return faqs;
            }

            public static class FaqBean {
                private String question;
                private String answer;

                public String getQuestion() {
                    return question;
                }

                public String getAnswer() {
                    return answer;
                }
            }
        }
    }
}
