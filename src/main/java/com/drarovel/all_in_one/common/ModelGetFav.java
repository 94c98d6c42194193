/*
 * Holds the favourite-stores answer; Lombok generates getters and setters for the outer fields and
 * for each store's display values.
 */
package com.drarovel.all_in_one.common;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The answer of user/get-favourite-business-segment: the user's favourite stores of a segment.
 */
@Getter
@Setter
public class ModelGetFav {
    private String result;
    private String message;
    private List<DataDTO> data;

    @Getter
    @Setter
    public static class DataDTO {
        private int businessSegmentId;
        private String title;
        private String image;
        private String time;
        private String distance;
        private String rating;
        private String amount;
        private String amountFor;
        private String currency;
        private boolean isBusinessSegmentOpen;
        private Object openTime;
        private List<String> style;

        /**
         * Lombok names the getter of a boolean field starting with "is" isBusinessSegmentOpen, so
         * this hand-written getIsBusinessSegmentOpen adds a second name for the same value.
         */
        public boolean getIsBusinessSegmentOpen() {
            return isBusinessSegmentOpen;
        }
    }
}
