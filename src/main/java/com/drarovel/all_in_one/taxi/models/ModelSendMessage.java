/*
 * Returns the sent message nested as data.chat, holding its text and a long timestamp. Callers
 * read it with getData().getChat().getTimestamp(), generated by Lombok.
 */
package com.drarovel.all_in_one.taxi.models;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/chat/send_message: the message as stored.
 */
@Getter
@Setter
public class ModelSendMessage {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        private ChatBean chat;

        @Getter
        @Setter
        public static class ChatBean {
            private String message;
            private long timestamp;
        }
    }
}
