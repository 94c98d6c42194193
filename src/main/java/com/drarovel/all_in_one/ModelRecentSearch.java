/*
 * Immutable holder: the constructor sets every field once, and the getters only read them back.
 * Changing an entry means building a new instance.
 */
package com.drarovel.all_in_one;

/**
 * One recently searched place, kept in the session's recent-places list.
 */
public class ModelRecentSearch {
    private String address_name;
    private String address_description;
    /**
     * Coordinates are kept as strings, so callers must parse them before doing any arithmetic.
     */
    private String latitude;
    private String longitude;
    private String place_id;
    /**
     * type is free text here, and nothing in this class limits its values.
     */
    private String type;

    public ModelRecentSearch(String address_name, String address_description, String latitude, String longitude, String place_id, String type) {
        this.address_name = address_name;
        this.address_description = address_description;
        this.latitude = latitude;
        this.longitude = longitude;
        this.place_id = place_id;
        this.type = type;
    }

    public String getAddress_name() {
        return address_name;
    }

    public String getAddress_description() {
        return address_description;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPlace_id() {
        return place_id;
    }

    public String getType() {
        return type;
    }
}
