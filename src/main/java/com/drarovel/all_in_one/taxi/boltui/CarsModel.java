/*
 * Holds one vehicle option as a flat set of values: ids and flags as ints, and the image, name,
 * surcharge, ETA, fare, map icon and drop-off as Strings. Values are stored and returned exactly
 * as given, with no parsing, checks or defaults, so a null String passes straight through to
 * whoever reads it.
 */
package com.drarovel.all_in_one.taxi.boltui;

public class CarsModel {

    /**
     * The fields are public and also have getters and setters, so callers can read or write either
     * way with the same effect.
     */
    public int category_id,id,ride_now,ride_later,service_type_id,merchant_id;
    public String vehicleTypeImage,vehicleTypeName,surcharge,eta,estimate_fare,map_icon,drop_off;

    /**
     * The argument order differs from the field order: vehicleTypeImage comes third, between id
     * and ride_now. For new CarsModel(3, 12, "img", 1, 0, ...) that gives category_id 3, id 12,
     * vehicleTypeImage "img", ride_now 1 and ride_later 0. Callers must follow this signature, not
     * the field declarations.
     */
    public CarsModel(int category_id, int id, String vehicleTypeImage, int ride_now, int ride_later, int service_type_id, int merchant_id, String vehicleTypeName, String surcharge, String eta, String estimate_fare, String map_icon, String drop_off) {
        this.category_id = category_id;
        this.id = id;
        this.vehicleTypeImage = vehicleTypeImage;
        this.ride_now = ride_now;
        this.ride_later = ride_later;
        this.service_type_id = service_type_id;
        this.merchant_id = merchant_id;
        this.vehicleTypeName = vehicleTypeName;
        this.surcharge = surcharge;
        this.eta = eta;
        this.estimate_fare = estimate_fare;
        this.map_icon = map_icon;
        this.drop_off = drop_off;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVehicleTypeImage() {
        return vehicleTypeImage;
    }

    public void setVehicleTypeImage(String vehicleTypeImage) {
        this.vehicleTypeImage = vehicleTypeImage;
    }

    public int getRide_now() {
        return ride_now;
    }

    public void setRide_now(int ride_now) {
        this.ride_now = ride_now;
    }

    public int getRide_later() {
        return ride_later;
    }

    public void setRide_later(int ride_later) {
        this.ride_later = ride_later;
    }

    public int getService_type_id() {
        return service_type_id;
    }

    public void setService_type_id(int service_type_id) {
        this.service_type_id = service_type_id;
    }

    public int getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(int merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public String getSurcharge() {
        return surcharge;
    }

    public void setSurcharge(String surcharge) {
        this.surcharge = surcharge;
    }

    public String getEta() {
        return eta;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }

    /**
     * Returns the fare as the stored String. Any numeric use needs parsing by the caller, which
     * fails on null or non-numeric text.
     */
    public String getEstimate_fare() {
        return estimate_fare;
    }

    public void setEstimate_fare(String estimate_fare) {
        this.estimate_fare = estimate_fare;
    }

    public String getMap_icon() {
        return map_icon;
    }

    public void setMap_icon(String map_icon) {
        this.map_icon = map_icon;
    }

    public String getDrop_off() {
        return drop_off;
    }

    public void setDrop_off(String drop_off) {
        this.drop_off = drop_off;
    }
}
