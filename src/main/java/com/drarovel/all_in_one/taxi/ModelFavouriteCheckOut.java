package com.drarovel.all_in_one.taxi;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/favouritedrivers: the user's favourite drivers that a checkout can be sent to.
 */
@Getter
@Setter
public class ModelFavouriteCheckOut {
    private String result;
    private String message;
    private List<DataBean> data;

    /**
     * One favourite driver. driver_id is numeric, while rating is kept as a string as received.
     */
    @Getter
    @Setter
    public static class DataBean {
        private int driver_id;
        private String fullName;
        private String phoneNumber;
        private String profile_image;
        private String rating;
    }
}
