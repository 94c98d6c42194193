/*
 * Holds a delivery-vehicle response: an envelope of version, result and message strings, plus a
 * data section whose response_data list has one ResponseBean per vehicle entry. The class carries
 * no logic beyond getters and setters. Callers read the envelope first and then walk
 * getData().getResponse_data() to reach each vehicle's id, capacity, weight range, pricing text
 * and image references.
 */
package com.drarovel.all_in_one.deliveryNewFlow.model;

import java.util.ArrayList;

public class ModelDeliveryVehicles {


    /**
     * All three envelope values are kept as strings, so any check on result or version compares
     * text, not numbers.
     */
    private String version;
    private String result;
    private String message;
    /**
     * Stays null until set, so callers must check it before reading the list.
     */
    private DataBean data;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so in Java a DataBean can only be created through an enclosing
     * ModelDeliveryVehicles instance.
     */
    public class DataBean {
        /**
         * Null until set. The getter returns this same list rather than a copy, so changes made
         * through it change this object.
         */
        private ArrayList<ResponseBean> response_data;

        public ArrayList<ResponseBean> getResponse_data() {
            return response_data;
        }

        public void setResponse_data(ArrayList<ResponseBean> response_data) {
            this.response_data = response_data;
        }

        /**
         * Also a non-static inner class, so each ResponseBean needs an enclosing DataBean
         * instance.
         */
        public class ResponseBean {

            /**
             * The int fields default to 0 when never set, so 0 cannot be told apart from a missing
             * value.
             */
            private int id;
            private int service_type_id;
            private int merchant_id;
            private int ride_now;
            private int ride_later;
            private String vehicleTypeImage;
            private String volumetric_capacity;
            private String package_weight_range;
            private String vehicleTypeName;
            /**
             * Surcharge, eta and estimate_fase are stored as text; a caller that does arithmetic
             * on them must parse them first.
             */
            private String surcharge;
            private String eta;
            private String estimate_fase;
            private String map_icon;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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

            public String getVehicleTypeImage() {
                return vehicleTypeImage;
            }

            public void setVehicleTypeImage(String vehicleTypeImage) {
                this.vehicleTypeImage = vehicleTypeImage;
            }

            public String getVolumetric_capacity() {
                return volumetric_capacity;
            }

            public void setVolumetric_capacity(String volumetric_capacity) {
                this.volumetric_capacity = volumetric_capacity;
            }

            public String getPackage_weight_range() {
                return package_weight_range;
            }

            public void setPackage_weight_range(String package_weight_range) {
                this.package_weight_range = package_weight_range;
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

            public String getEstimate_fase() {
                return estimate_fase;
            }

            public void setEstimate_fase(String estimate_fase) {
                this.estimate_fase = estimate_fase;
            }

            public String getMap_icon() {
                return map_icon;
            }

            public void setMap_icon(String map_icon) {
                this.map_icon = map_icon;
            }
        }
    }
}
