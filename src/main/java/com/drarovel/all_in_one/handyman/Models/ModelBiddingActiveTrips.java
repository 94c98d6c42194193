/*
 * Holds a server reply listing active bidding orders: a result code, a message, a version and a
 * list of DataBean orders, each carrying its services as ServiceTypeBean entries. The types only
 * store values through public fields and matching accessors. No method checks or converts them, so
 * amounts and counts stay as whatever text or numbers were set.
 */
package com.drarovel.all_in_one.handyman.Models;

import java.util.ArrayList;

public class ModelBiddingActiveTrips {

    /**
     * Kept as text; nothing here compares or parses it.
     */
    private String result;
    private String message;
    /**
     * Null until set; callers that iterate it must tell null apart from an empty list.
     */
    private ArrayList<DataBean> data;
    private String version;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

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


    /**
     * Non-static inner class, so every instance is tied to an enclosing ModelBiddingActiveTrips
     * and cannot be created without one.
     */
    public class DataBean {

        /**
         * Fields are public and also exposed through accessors, so a write through either path
         * changes the same value.
         */
        public int order_id;
        public int segment_id;
        public String segment_name;
        public String description;
        public String booking_date;
        public String slot_time_text;
        public int total_services;
        /**
         * Money values are kept as strings, so any sum or comparison needs the caller to parse
         * them first.
         */
        public String final_amount_paid;
        public String user_offer_price;
        public String currency;
        /**
         * order_status is text while status below is an int; each has its own field, and nothing
         * keeps them in step.
         */
        public String order_status;
        public int status;
        /**
         * The count is held as a string here, whereas ServiceTypeBean.bidding_count is an int.
         */
        public String bidding_count;

        public String getLowest_bidding_amount() {
            return lowest_bidding_amount;
        }

        public void setLowest_bidding_amount(String lowest_bidding_amount) {
            this.lowest_bidding_amount = lowest_bidding_amount;
        }

        public String lowest_bidding_amount;

        /**
         * The order's services; null until set.
         */
        public ArrayList<ServiceTypeBean> service_type;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSegment_id() {
            return segment_id;
        }

        public String getBidding_count() {
            return bidding_count;
        }

        public void setBidding_count(String bidding_count) {
            this.bidding_count = bidding_count;
        }

        public String getSegment_name() {
            return segment_name;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getDescription() {
            return description;
        }

        public void setFinal_amount_paid(String final_amount_paid) {
            this.final_amount_paid = final_amount_paid;
        }

        public void setUser_offer_price(String user_offer_price) {
            this.user_offer_price = user_offer_price;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public void setSegment_name(String segment_name) {
            this.segment_name = segment_name;
        }

        public void setSegment_id(int segment_id) {
            this.segment_id = segment_id;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setBooking_date(String booking_date) {
            this.booking_date = booking_date;
        }

        public void setSlot_time_text(String slot_time_text) {
            this.slot_time_text = slot_time_text;
        }

        public void setService_type(ArrayList<ServiceTypeBean> service_type) {
            this.service_type = service_type;
        }

        public void setTotal_services(int total_services) {
            this.total_services = total_services;
        }

        public ArrayList<ServiceTypeBean> getService_type() {
            return service_type;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getFinal_amount_paid() {
            return final_amount_paid;
        }

        public String getUser_offer_price() {
            return user_offer_price;
        }

        public String getCurrency() {
            return currency;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getBooking_date() {
            return booking_date;
        }

        public String getSlot_time_text() {
            return slot_time_text;
        }

        public int getTotal_services() {
            return total_services;
        }

        /**
         * Inner class of DataBean, so instances need an enclosing DataBean. amount is text while
         * quantity and the ids are ints, and no method combines them into a total.
         */
        public class ServiceTypeBean {
            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAmount() {
                return amount;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setSegment_price_card_detail_id(int segment_price_card_detail_id) {
                this.segment_price_card_detail_id = segment_price_card_detail_id;
            }

            public int getQuantity() {
                return quantity;
            }

            public int getSegment_price_card_detail_id() {
                return segment_price_card_detail_id;
            }

            public int id;
            public String name;
            public String amount;
            public int quantity;
            public int segment_price_card_detail_id;

            /**
             * Integer count per service, unlike the order-level count, which is a String.
             */
            public int bidding_count;

            public int getBidding_count() {
                return bidding_count;
            }

            public void setBidding_count(int bidding_count) {
                this.bidding_count = bidding_count;
            }
        }

    }
}
