package com.drarovel.all_in_one.food.data.remote.model;

import java.util.List;

import lombok.Data;

/**
 * The food orders of a history list, as the trip history screens read them.
 */
@Data
public class OrderHistoryResponse {
    private String result;
    private String message;
    /**
     * Reuses FoodOrderHistoryModel.DataBean, so a change to that bean changes both answers.
     */
    private List<FoodOrderHistoryModel.DataBean> data;
}
