/*
 * Gson fills the fields through their SerializedName keys, so Java names such as totalTrips can
 * differ from the snake_case JSON keys. Lombok generates the getters and setters.
 */
package com.drarovel.all_in_one;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/reward-gift-list: the gifts the user can claim with reward points, with the
 * user's trips and points so far.
 */
@Getter
@Setter
public class ModelRewardGiftNew {

    @SerializedName("result")
    private String result;

    @SerializedName("message")
    private String message;

    /**
     * Trips and points arrive as strings and need converting before any comparison.
     */
    @SerializedName("total_trips")
    private String totalTrips;

    @SerializedName("reward_points")
    private String rewardPoints;

    @SerializedName("data")
    private List<DataItem> data;

    /**
     * DataItem is also the item type of the redeemed-rewards list parsed by ClaimedRewardActivity.
     */
    @Getter
    @Setter
    public static class DataItem {

        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name;

        @SerializedName("image")
        private String image;

        @SerializedName("amount")
        private String amount;

        @SerializedName("comment")
        private String comment;

        /**
         * A gift's reward_points uses the same JSON key as the top-level field; only the nesting
         * tells the two values apart.
         */
        @SerializedName("reward_points")
        private String rewardPoints;

        @SerializedName("rides")
        private String rides;
    }
}
