package com.drarovel.all_in_one.handyman.handyman_ui;

import java.io.Serializable;

/**
 * The day and time slot the user picked, passed between the handyman screens as an extra.
 */
public class Selection implements Serializable {
    public int date_id;
    public int time_id;
    public int date;
    public String timeslot;
    public String slot_id;

    /**
     * Sets all five fields together. Every field type must stay serializable, because the whole
     * object is passed between screens as an extra.
     */
    public void setdata(int date_id, int time_id, int date, String timeslot, String slot_id) {
        this.date_id = date_id;
        this.time_id = time_id;
        this.date = date;
        this.timeslot = timeslot;
        this.slot_id = slot_id;
    }
}
