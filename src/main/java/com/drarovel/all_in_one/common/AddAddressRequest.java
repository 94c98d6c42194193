package com.drarovel.all_in_one.common;

/**
 * The body of user/add-address: the address the user confirmed on the map and its labels.
 */
public class AddAddressRequest {
    /**
     * When Gson serializes this body, the field names become its keys, so renaming a field changes
     * what is sent.
     */
    String category;
    String house_name;
    String floor;
    String building;
    String address;
    String land_mark;
    String latitude;
    String longitude;

    public AddAddressRequest(String category, String house_name, String floor, String building, String address,
                             String land_mark, String latitude, String longitude) {
        this.category = category;
        this.house_name = house_name;
        this.floor = floor;
        this.building = building;
        this.address = address;
        this.land_mark = land_mark;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
