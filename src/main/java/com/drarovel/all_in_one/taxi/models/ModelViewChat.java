/*
 * Lists a ride's chat messages as data.chat, each with text, a sender string and a long timestamp.
 * Lombok generates the accessors, and the list is null until it is set.
 */
package com.drarovel.all_in_one.taxi.models;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Response of user/chat: the messages of a ride's chat.
 */
@Getter
@Setter
public class ModelViewChat {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        private List<ChatBean> chat;

        @Getter
        @Setter
        public static class ChatBean {
            private String message;
            private String sender;
            private long timestamp;
        }
    }
}
