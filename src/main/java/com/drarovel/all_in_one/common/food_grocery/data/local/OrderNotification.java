package com.drarovel.all_in_one.common.food_grocery.data.local;

/**
 * The event a food or grocery order push sends to an open tracking screen: which order changed
 * and the id of the notification shown for it.
 */
public class OrderNotification {
    private final int order_id;
    /**
     * Boxed, but the only constructor takes an int, so it is never null.
     */
    private final Integer notication_id;

    public OrderNotification(int order_id, int notication_id) {
        this.order_id = order_id;
        this.notication_id = notication_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public Integer getNotication_id() {
        return notication_id;
    }
}
