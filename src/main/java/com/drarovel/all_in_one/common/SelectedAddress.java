package com.drarovel.all_in_one.common;

import java.io.Serializable;

/**
 * The delivery address the user picked, passed between screens as an intent extra.
 */
public class SelectedAddress implements Serializable {
    public String address_id;
    public double latitude;
    public double longitude;
    public String address;

    /**
     * Coordinates are kept as given; nothing is checked here.
     */
    public SelectedAddress(String address_id, double latitude, double longitude, String address) {
        this.address_id = address_id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }
}
