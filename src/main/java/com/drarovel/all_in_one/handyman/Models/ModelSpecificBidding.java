/*
 * Holds the server reply for one bidding order in detail: result, message, version and a single
 * DataBean. DataBean carries the order's schedule, location, services, bill lines, payment display
 * flags, uploaded images and the drivers who acted on it, each as its own nested type. Every type
 * only stores and returns values. Nothing here validates, parses or derives them, so formatting
 * and totals are left to callers.
 */
package com.drarovel.all_in_one.handyman.Models;

import java.util.ArrayList;

public class ModelSpecificBidding {

    private String result;
    private String message;
    /**
     * A single order, unlike the list in the active-trips reply.
     */
    private DataBean data;
    private String version;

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
     * Static nested, so it can be created without an outer ModelSpecificBidding. The four classes
     * inside it are inner classes, and each needs an enclosing DataBean.
     */
    public static class DataBean {

        public int order_id;
        public int segment_id;
        public String segment_name;
        public String description;
        public String booking_date;
        public String slot_time_text;
        /**
         * Services in the order they were set; null when not set.
         */
        public ArrayList<ServiceTypeBean> service_type;
        /**
         * Plain text; nothing here splits or parses it.
         */
        public String drop_location;
        public int total_services;
        /**
         * Stored independently of order_status below; nothing links the two.
         */
        public String status_slug;
        /**
         * May be null, so callers must check it before reading its flags.
         */
        public PaymentBeans payment_detail;
        /**
         * Money values and ids such as promo_code_id stay as strings, so any arithmetic needs the
         * caller to parse them.
         */
        public String user_offer_price;
        public String currency;
        public String order_status;
        public String promo_code_id;
        /**
         * A text id kept beside the integer order_id; the two are independent fields.
         */
        public String handyman_order_id;

        public ArrayList<BillDetailsBean> getBill_details() {
            return bill_details;
        }

        public void setBill_details(ArrayList<BillDetailsBean> bill_details) {
            this.bill_details = bill_details;
        }

        /**
         * Bill lines in order; each line supplies its own label, value and bold flag.
         */
        public ArrayList<BillDetailsBean> bill_details;

        public String getPromo_code_id() {
            return promo_code_id;
        }

        public void setPromo_code_id(String promo_code_id) {
            this.promo_code_id = promo_code_id;
        }

        public ArrayList<String> getUpload_images() {
            return upload_images;
        }

        public void setUpload_images(ArrayList<String> upload_images) {
            this.upload_images = upload_images;
        }

        /**
         * Each entry is a string; the list may be null or empty.
         */
        public ArrayList<String> upload_images;

        public String getStatus_slug() {
            return status_slug;
        }

        public void setStatus_slug(String status_slug) {
            this.status_slug = status_slug;
        }

        public String getHandyman_order_id() {
            return handyman_order_id;
        }

        public void setHandyman_order_id(String handyman_order_id) {
            this.handyman_order_id = handyman_order_id;
        }



        public int getSegment_id() {
            return segment_id;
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

        public String getDrop_location() {
            return drop_location;
        }

        public void setDrop_location(String drop_location) {
            this.drop_location = drop_location;
        }

        public PaymentBeans getPayment_detail() {
            return payment_detail;
        }

        public void setPayment_detail(PaymentBeans payment_detail) {
            this.payment_detail = payment_detail;
        }

        public ArrayList<ActionDriverbean> getActioned_drivers() {
            return actioned_drivers;
        }

        public void setActioned_drivers(ArrayList<ActionDriverbean> actioned_drivers) {
            this.actioned_drivers = actioned_drivers;
        }

        /**
         * Drivers who acted on this order, each with a rating, jobs done, a status and a counter
         * offer.
         */
        public ArrayList<ActionDriverbean> actioned_drivers;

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
         * One bill row. name and value are display text and type is a free string. bold is a
         * Boolean wrapper, so it can be null, and unboxing a null throws NullPointerException.
         */
        public class BillDetailsBean {
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public Boolean getBold() {
                return bold;
            }

            public void setBold(Boolean bold) {
                this.bold = bold;
            }

            public String name;
            public String value;
            public String type;
            public Boolean bold;
        }

        /**
         * Unlike the other beans, its fields are private, so access goes through the accessors
         * only.
         */
        public class PaymentBeans{
            public int getPayment_method_id() {
                return payment_method_id;
            }

            public void setPayment_method_id(int payment_method_id) {
                this.payment_method_id = payment_method_id;
            }

            public String getPayment_mode() {
                return payment_mode;
            }

            public void setPayment_mode(String payment_mode) {
                this.payment_mode = payment_mode;
            }

            public Boolean getShow_final_amount_paid() {
                return show_final_amount_paid;
            }

            public void setShow_final_amount_paid(Boolean show_final_amount_paid) {
                this.show_final_amount_paid = show_final_amount_paid;
            }

            public Boolean getShow_user_offer_price() {
                return show_user_offer_price;
            }

            public void setShow_user_offer_price(Boolean show_user_offer_price) {
                this.show_user_offer_price = show_user_offer_price;
            }

            /**
             * Here final_amount_paid is a Boolean flag, whereas ModelBiddingActiveTrips.DataBean
             * keeps a String under the same name.
             */
            public Boolean getFinal_amount_paid() {
                return final_amount_paid;
            }

            public void setFinal_amount_paid(Boolean final_amount_paid) {
                this.final_amount_paid = final_amount_paid;
            }

            public String getUser_offer_price() {
                return user_offer_price;
            }

            public void setUser_offer_price(String user_offer_price) {
                this.user_offer_price = user_offer_price;
            }

            private int payment_method_id;
            private String payment_mode;
            /**
             * The show flags are Boolean wrappers. A missing value stays null rather than false,
             * and unboxing it in a condition throws NullPointerException.
             */
            private Boolean show_final_amount_paid;
            private Boolean show_user_offer_price;
            private Boolean final_amount_paid;
            private String user_offer_price;
        }

        /**
         * rating is text while job_done and driver_id are ints, so numeric use of the rating needs
         * parsing.
         */
        public class ActionDriverbean{


            public String getRating() {
                return rating;
            }

            public void setRating(String rating) {
                this.rating = rating;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getJob_done() {
                return job_done;
            }

            public void setJob_done(int job_done) {
                this.job_done = job_done;
            }

            public int getDriver_id() {
                return driver_id;
            }

            public void setDriver_id(int driver_id) {
                this.driver_id = driver_id;
            }

            public String getFull_name() {
                return full_name;
            }

            public void setFull_name(String full_name) {
                this.full_name = full_name;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * counter_offer is text. show_counter_offer is a separate nullable flag that is not
             * derived from it.
             */
            public String getCounter_offer() {
                return counter_offer;
            }

            public void setCounter_offer(String counter_offer) {
                this.counter_offer = counter_offer;
            }

            public Boolean getShow_counter_offer() {
                return show_counter_offer;
            }

            public void setShow_counter_offer(Boolean show_counter_offer) {
                this.show_counter_offer = show_counter_offer;
            }

            public String rating;

            public String image;

            public int job_done;

            public int driver_id;

            public String full_name;

            public String description;

            public String status;

            public String counter_offer;

            public Boolean show_counter_offer;

        }


        /**
         * Same fields as ModelBiddingActiveTrips.DataBean.ServiceTypeBean but without
         * bidding_count, and the two are separate types, so neither can stand in for the other.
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

            /**
             * amount is text while quantity and the price card id are ints; no method computes a
             * line total.
             */
            public int id;
            public String name;
            public String amount;
            public int quantity;
            public int segment_price_card_detail_id;
        }
    }
}
