package com.drarovel.all_in_one.common;

/**
 * A store chat push (CHAT_STORE_USER / PHARMACY): the store's business segment the message came
 * from.
 */
public class StoreChatNotification {
    /**
     * The only field taken from the chat push's data.
     */
    public String business_segment_id;
}
