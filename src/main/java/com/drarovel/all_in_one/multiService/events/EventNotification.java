package com.drarovel.all_in_one.multiService.events;

/**
 * A received push, posted on the EventBus for the open screens: title, message, data and the
 * notification_type.
 */
public class EventNotification {
    public String NotificationTitle;
    public String NotificationMessage;
    public String NotificationDATA;
    public String type;

    /**
     * The arguments fill the fields in order. type carries the notification_type, and it is the
     * only field with a getter.
     */
    public EventNotification(String title, String message, String data, String type) {
        this.NotificationTitle = title;
        this.NotificationMessage = message;
        this.NotificationDATA = data;
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
