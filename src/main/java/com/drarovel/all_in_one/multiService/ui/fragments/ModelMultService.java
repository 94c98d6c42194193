/*
 * Holds a tree of Serializable value objects. The root carries a result string, a message, an
 * optional AdditionalDataBean and a list of DataBean rows. Each DataBean carries display strings
 * and a list of CellContentsBean entries, and each of those holds lists of ArrServicesBean and
 * ArrCategoriesBean. No method computes anything: every accessor reads or writes one field, so the
 * state is exactly what callers put in, and lists are stored and handed back by reference. Writing
 * the tree with Java serialization needs every object reached from it, including any list passed
 * to a setter, to be serializable as well.
 */
package com.drarovel.all_in_one.multiService.ui.fragments;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The root starts with result "0", a null message, a null additional_data and an empty mutable
 * data list, so getData returns a non-null list unless setData was given null.
 */
public class ModelMultService implements Serializable {
    /**
     * This field is public and its setter does nothing extra, so a direct write and
     * setAdditional_data have the same effect; it stays null until one of them runs, and callers
     * must check for that.
     */
    public AdditionalDataBean additional_data;
    /**
     * The default is the string "0" rather than null, so getResult before any set returns "0";
     * compare it with equals, not ==, because it is a String.
     */
    private String result = "0";
    private String message;
    /**
     * setData replaces this list rather than filling it, so a list a caller took from getData
     * earlier still holds the old contents after a later set.
     */
    private List<DataBean> data = new ArrayList<>();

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
     * Returns the live list, so adding or removing through it changes this model directly.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the given reference as is; passing null makes later getData calls return null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public AdditionalDataBean getAdditional_data() {
        return additional_data;
    }

    public void setAdditional_data(AdditionalDataBean additional_data) {
        this.additional_data = additional_data;
    }

    /**
     * Because this class is not static, each instance holds a hidden reference to the
     * ModelMultService that made it. Outside this class it must be created as outer.new
     * AdditionalDataBean(), and serializing it also serializes that enclosing object.
     */
    public class AdditionalDataBean implements Serializable {

        /**
         * All four values are strings that are null until set. Any arithmetic on the amounts
         * requires the caller to parse them and to handle null or non-numeric text.
         */
        public String outstanding_id;
        public String outstanding_amount;
        public String outstanding_msg;
        public String outstanding_amount_required;

        public String getOutstanding_id() {
            return outstanding_id;
        }

        public void setOutstanding_id(String outstanding_id) {
            this.outstanding_id = outstanding_id;
        }

        public String getOutstanding_amount() {
            return outstanding_amount;
        }

        public void setOutstanding_amount(String outstanding_amount) {
            this.outstanding_amount = outstanding_amount;
        }

        public String getOutstanding_msg() {
            return outstanding_msg;
        }

        public void setOutstanding_msg(String outstanding_msg) {
            this.outstanding_msg = outstanding_msg;
        }

        public String getOutstanding_amount_required() {
            return outstanding_amount_required;
        }

        public void setOutstanding_amount_required(String outstanding_amount_required) {
            this.outstanding_amount_required = outstanding_amount_required;
        }
    }

    /**
     * This class is static, so rows are created without an outer instance. Unlike the root's data
     * list, cell_contents starts null, so code must check it before iterating.
     */
    public static class DataBean implements Serializable {
        private String cell_name;
        private String cell_icon;
        private String cell_title;
        /**
         * This is the only DataBean string that starts as "" instead of null, so
         * getCell_title_text returns a non-null value unless it was set to null.
         */
        private String cell_title_text="";
        private List<CellContentsBean> cell_contents;

        public String getCell_name() {
            return cell_name;
        }

        public void setCell_name(String cell_name) {
            this.cell_name = cell_name;
        }

        public String getCell_icon() {
            return cell_icon;
        }

        public void setCell_icon(String cell_icon) {
            this.cell_icon = cell_icon;
        }

        public String getCell_title() {
            return cell_title;
        }

        public String getCell_title_text() {
            return cell_title_text;
        }

        public void setCell_title_text(String cell_title_text) {
            this.cell_title_text = cell_title_text;
        }

        public void setCell_title(String cell_title) {
            this.cell_title = cell_title;
        }

        /**
         * Returns the stored reference, or null if it was never set; changes made through it show
         * up in this row.
         */
        public List<CellContentsBean> getCell_contents() {
            return cell_contents;
        }

        public void setCell_contents(List<CellContentsBean> cell_contents) {
            this.cell_contents = cell_contents;
        }

        /**
         * The source declares only the 27-argument constructor and no no-arg one. Java
         * serialization still works, because it needs a no-arg constructor only on the first
         * non-serializable superclass, here Object. Neighbouring parameters of the same type can
         * be swapped silently, for example open_time and close_time, or the three Integer
         * arguments.
         */
        public static class CellContentsBean implements Serializable {
            /**
             * As a primitive, id reads 0 when no real value was passed, so 0 cannot be told apart
             * from "absent".
             */
            private int id;

            public int getSegment_id() {
                return segment_id;
            }

            public void setSegment_id(int segment_id) {
                this.segment_id = segment_id;
            }

            private int segment_id;
            private int business_segment_id;
            private String title;
            private String name;
            private String image;
            private String redirect_url;
            /**
             * price_card_owner is a primitive int, so absence reads as 0, unlike the three Integer
             * fields below, which can be null.
             */
            private int price_card_owner;
            /**
             * These three Integer fields may be null. Assigning a getter's result to an int, or
             * writing getIs_coming_soon() == 1, unboxes it and throws NullPointerException when
             * the value is null.
             */
            private Integer segment_group_id;
            private Integer segment_sub_group;
            private Integer is_coming_soon;
            private String amount_for;
            private String open_time;
            private String close_time;
            private String rating;
            /**
             * This primitive boolean defaults to false and is read through
             * isIs_business_segment_open. It is independent of is_admin_business_segment_open: the
             * constructor sets both, and nothing keeps them in step.
             */
            private boolean is_business_segment_open;
            private String distance;
            private String time;
            private String amount;
            private String currency;
            /**
             * Both list fields take whatever reference the constructor or setter received,
             * including null, and getters return that same reference without copying.
             */
            private List<ArrServicesBean> arr_services;
            private String description;
            private List<ArrCategoriesBean> arr_categories;

            public String getDynamic_url() {
                return dynamic_url;
            }

            public void setDynamic_url(String dynamic_url) {
                this.dynamic_url = dynamic_url;
            }

            /**
             * dynamic_url is not a constructor parameter, so it is null until setDynamic_url runs.
             */
            private String dynamic_url;

            public String getService_name() {
                return service_name;
            }

            public void setService_name(String service_name) {
                this.service_name = service_name;
            }

            /**
             * service_name is also left out of the constructor and stays null until its setter is
             * called.
             */
            private String service_name;


            public int getBusiness_segment_id() {
                return business_segment_id;
            }

            public boolean isIs_admin_business_segment_open() {
                return is_admin_business_segment_open;
            }

            public void setIs_admin_business_segment_open(boolean is_admin_business_segment_open) {
                this.is_admin_business_segment_open = is_admin_business_segment_open;
            }

            /**
             * This field is public, so direct writes bypass setIs_admin_business_segment_open;
             * since the setter only assigns, both paths leave the same state.
             */
            public boolean is_admin_business_segment_open;

            public String getAdmin_store_text_from_admin() {
                return admin_store_text_from_admin;
            }

            public void setAdmin_store_text_from_admin(String admin_store_text_from_admin) {
                this.admin_store_text_from_admin = admin_store_text_from_admin;
            }

            /**
             * The constructor sets this from its last argument; as a public field it can also be
             * rewritten directly at any time.
             */
            public String admin_store_text_from_admin;

            public String getSlug() {
                return slug;
            }

            public void setSlug(String slug) {
                this.slug = slug;
            }

            /**
             * slug is filled by the constructor's twenty-fifth argument and is also public.
             */
            public String slug;

            public String getAction() {
                return action;
            }

            public void setAction(String action) {
                this.action = action;
            }

            /**
             * action is the constructor's twenty-fourth argument; as with the other public fields
             * here, its accessors add no checks.
             */
            public String action;

            public String getBackground_color() {
                return background_color;
            }

            public void setBackground_color(String background_color) {
                this.background_color = background_color;
            }

            /**
             * background_color, btntext and btncolor are not constructor parameters and start
             * null, so they hold values only after their setters run or a direct field write.
             */
            public String background_color;

            public String getBtntext() {
                return btntext;
            }

            public void setBtntext(String btntext) {
                this.btntext = btntext;
            }

            public String btntext;

            public String getBtncolor() {
                return btncolor;
            }

            public void setBtncolor(String btncolor) {
                this.btncolor = btncolor;
            }

            public String btncolor;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getAmount_for() {
                return amount_for;
            }

            public void setAmount_for(String amount_for) {
                this.amount_for = amount_for;
            }

            public String getOpen_time() {
                return open_time;
            }

            public void setOpen_time(String open_time) {
                this.open_time = open_time;
            }

            public String getClose_time() {
                return close_time;
            }

            public void setClose_time(String close_time) {
                this.close_time = close_time;
            }

            public String getRating() {
                return rating;
            }

            public void setRating(String rating) {
                this.rating = rating;
            }

            public boolean isIs_business_segment_open() {
                return is_business_segment_open;
            }

            public void setIs_business_segment_open(boolean is_business_segment_open) {
                this.is_business_segment_open = is_business_segment_open;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public void setBusiness_segment_id(int business_segment_id) {
                this.business_segment_id = business_segment_id;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public List<ArrCategoriesBean> getArr_categories() {
                return arr_categories;
            }

            public void setArr_categories(List<ArrCategoriesBean> arr_categories) {
                this.arr_categories = arr_categories;
            }

            public List<ArrServicesBean> getArr_services() {
                return arr_services;
            }

            public void setArr_services(List<ArrServicesBean> arr_services) {
                this.arr_services = arr_services;
            }

            /**
             * Returns the boxed value as is, so null passes through to the caller; see the
             * unboxing rule on the field.
             */
            public Integer getIs_coming_soon() {
                return is_coming_soon;
            }

            public String getRedirect_url() {
                return redirect_url;
            }

            public void setRedirect_url(String redirect_url) {
                this.redirect_url = redirect_url;
            }

            public void setIs_coming_soon(Integer is_coming_soon) {
                this.is_coming_soon = is_coming_soon;
            }

            public Integer getSegment_group_id() {
                return segment_group_id;
            }

            public void setSegment_group_id(Integer segment_group_id) {
                this.segment_group_id = segment_group_id;
            }

            public int getPrice_card_owner() {
                return price_card_owner;
            }

            public void setPrice_card_owner(int price_card_owner) {
                this.price_card_owner = price_card_owner;
            }

            public Integer getSegment_sub_group() {
                return segment_sub_group;
            }

            public void setSegment_sub_group(Integer segment_sub_group) {
                this.segment_sub_group = segment_sub_group;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            /**
             * Each argument is copied into the field of the same name, in declaration order, and
             * lists are kept by reference. For example, new CellContentsBean(5, 2, 9, ...) gives
             * getId() 5, getSegment_id() 2 and getBusiness_segment_id() 9. The five fields missing
             * from the list stay null: dynamic_url, service_name, background_color, btntext and
             * btncolor.
             */
            public CellContentsBean(int id, int segment_id, int business_segment_id, String title, String name, String image, String redirect_url, int price_card_owner, Integer segment_group_id, Integer segment_sub_group, Integer is_coming_soon, String amount_for, String open_time, String close_time, String rating, boolean is_business_segment_open, String distance, String time, String amount, String currency, List<ArrServicesBean> arr_services, String description, List<ArrCategoriesBean> arr_categories, String action, String slug,boolean is_admin_business_segment_open,String admin_store_text_from_admin) {
                this.id = id;
                this.segment_id=segment_id;
                this.business_segment_id = business_segment_id;
                this.title = title;
                this.name = name;
                this.image = image;
                this.redirect_url = redirect_url;
                this.price_card_owner = price_card_owner;
                this.segment_group_id = segment_group_id;
                this.segment_sub_group = segment_sub_group;
                this.is_coming_soon = is_coming_soon;
                this.amount_for = amount_for;
                this.open_time = open_time;
                this.close_time = close_time;
                this.rating = rating;
                this.is_business_segment_open = is_business_segment_open;
                this.distance = distance;
                this.time = time;
                this.amount = amount;
                this.currency = currency;
                this.arr_services = arr_services;
                this.description = description;
                this.arr_categories = arr_categories;
                this.action = action;
                this.slug = slug;
                this.is_admin_business_segment_open=is_admin_business_segment_open;
                this.admin_store_text_from_admin=admin_store_text_from_admin;

            }
        }

        /**
         * Having no declared constructor, this class gets the default no-arg one. A fresh instance
         * has type 0, service_is_recommended false, id and segment_id 0, and every string null.
         */
        public static class ArrServicesBean implements Serializable {
            /**
             * action is public, and its accessors are defined further down; both routes read and
             * write the same field.
             */
            public String action;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * As a primitive, type cannot be null, so an unset value is 0, and callers switching
             * on it should treat 0 as a real case.
             */
            private int type;

            public String getService_sequence() {
                return service_sequence;
            }

            public void setService_sequence(String service_sequence) {
                this.service_sequence = service_sequence;
            }

            public boolean isService_is_recommended() {
                return service_is_recommended;
            }

            public void setService_is_recommended(boolean service_is_recommended) {
                this.service_is_recommended = service_is_recommended;
            }

            public String getLocale_service_description() {
                return locale_service_description;
            }

            public void setLocale_service_description(String locale_service_description) {
                this.locale_service_description = locale_service_description;
            }

            private String locale_service_description;

            /**
             * service_sequence is a String, so ordering by it is text order: "10".compareTo("9")
             * is negative, which puts 10 before 9 unless the caller parses the values first.
             */
            private String service_sequence;
            private boolean service_is_recommended;


            private int id;
            private int segment_id;
            /**
             * Unlike the snake_case fields around it, this field and its accessors use camelCase,
             * so it is read through getServiceName.
             */
            private String serviceName;
            private String service_icon;


            private String locale_service_name;

            public String getAction() {
                return action;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getSegment_id() {
                return segment_id;
            }

            public void setSegment_id(int segment_id) {
                this.segment_id = segment_id;
            }

            public String getServiceName() {
                return serviceName;
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }

            public String getService_icon() {
                return service_icon;
            }

            public void setService_icon(String service_icon) {
                this.service_icon = service_icon;
            }

            public String getLocale_service_name() {
                return locale_service_name;
            }

            public void setLocale_service_name(String locale_service_name) {
                this.locale_service_name = locale_service_name;
            }
        }

        /**
         * This class has three public fields with matching plain accessors. category_id defaults
         * to 0, and name and category_image start null.
         */
        public static class ArrCategoriesBean implements Serializable {


            public int category_id;
            public String name;
            public String category_image;

            public int getCategory_id() {
                return category_id;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCategory_image() {
                return category_image;
            }

            public void setCategory_image(String category_image) {
                this.category_image = category_image;
            }
        }
    }
}
