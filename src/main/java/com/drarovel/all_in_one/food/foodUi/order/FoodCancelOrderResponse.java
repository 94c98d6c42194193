/*
 * Carries a result string and a message string, with getters and setters made by Lombok.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import lombok.Getter;
import lombok.Setter;

/**
 * The answer of user/order-cancel.
 */
@Getter
@Setter
public class FoodCancelOrderResponse {
    private String result;
    private String message;
}
