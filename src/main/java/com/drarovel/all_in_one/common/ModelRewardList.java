/*
 * Holds the reward history answer: result and message, the trip and reward totals, and the list of
 * reward entries, each with its points, used points, status and expiry date.
 */
package com.drarovel.all_in_one.common;

import java.util.List;

import lombok.Getter;

/**
 * Answer of user/reward-history: the totals and the reward entries earned.
 */
@Getter
public class ModelRewardList {
    private String result;
    private String message;
    private String total_trips;
    private String total_rewards;
    private List<DataBean> data;

    @Getter
    public static class DataBean {
        private String reward_points;
        public String used_reward_point;
        public String status;
        public String expire_date;
    }
}
