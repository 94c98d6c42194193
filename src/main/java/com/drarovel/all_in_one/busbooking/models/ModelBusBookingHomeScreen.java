/*
 * Holds a home-screen response: a result code, a message and a data block with a service type id
 * and a list of sections. Each section (RESPONSEBEAN) has a title, a title text and a list of
 * cells. Each cell (CellContentsBean) carries display fields such as colors, button text, image,
 * rating, distance and timings, along with ids, selection and availability flags, and nested lists
 * of categories and services. Reading goes from getData to getResponse_data, then
 * getCell_contents, then getArr_categories or getArr_services. All nested classes are static and
 * Serializable.
 */
package com.drarovel.all_in_one.busbooking.models;

import java.io.Serializable;
import java.util.List;

public class ModelBusBookingHomeScreen implements Serializable {
    /**
     * result starts as "0", so getResult returns "0" rather than null until a value is set;
     * calling setResult(null) still makes it null.
     */
    private String result="0";


    private String message;
    /**
     * data stays null until setData is called, so callers must check getData before walking into
     * response_data.
     */
    private DataBean data;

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
     * This class is static, unlike the inner classes in the other models, so a DataBean can be
     * created and serialized without an enclosing ModelBusBookingHomeScreen instance.
     */
    public static class DataBean implements Serializable {
        private int service_type_id;
        /**
         * The list is public as well as exposed through its getter and setter, so it can be
         * replaced directly. It is null until assigned, and the getter returns the stored list
         * itself, not a copy.
         */
        public List<RESPONSEBEAN> response_data;

        public List<RESPONSEBEAN> getResponse_data() {
            return response_data;
        }

        public void setResponse_data(List<RESPONSEBEAN> response_data) {
            this.response_data = response_data;
        }

        public int getService_type_id() {
            return service_type_id;
        }

        public void setService_type_id(int service_type_id) {
            this.service_type_id = service_type_id;
        }

        /**
         * Represents one section of the home screen. Its cells keep the order of the list passed
         * to setCell_contents.
         */
        public static class RESPONSEBEAN implements Serializable {
            private String cell_title;
            /**
             * cell_title_text starts as an empty string, while cell_title starts as null. So
             * getCell_title_text returns a non-null value until it is set otherwise, but
             * getCell_title may return null.
             */
            private String cell_title_text="";
            private List<CellContentsBean> cell_contents;

            public String getCell_title() {
                return cell_title;
            }

            public void setCell_title(String cell_title) {
                this.cell_title = cell_title;
            }

            public String getCell_title_text() {
                return cell_title_text;
            }

            public void setCell_title_text(String cell_title_text) {
                this.cell_title_text = cell_title_text;
            }

            public List<CellContentsBean> getCell_contents() {
                return cell_contents;
            }

            public void setCell_contents(List<CellContentsBean> cell_contents) {
                this.cell_contents = cell_contents;
            }

            /**
             * Represents one cell of a section. It mixes public fields (background_color, btntext,
             * btncolor, is_selected) with private ones behind getters and setters. Fields of both
             * kinds can be read and written from outside, so a change made through a public field
             * shows up through its getter too.
             */
            public static class CellContentsBean implements Serializable {
                public String background_color;
                public String btntext;
                public String btncolor;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                /**
                 * type is a String here, while ArrServicesBean.type is an int, so the two cannot
                 * be compared without converting one of them.
                 */
                private String type;

                /**
                 * segment_id and business_segment_id are separate int fields, each reading 0 until
                 * set.
                 */
                private int segment_id;

                public int getSegment_id() {
                    return segment_id;
                }

                public void setSegment_id(int segment_id) {
                    this.segment_id = segment_id;
                }

                /**
                 * This is a Boolean wrapper, so getIs_selected returns null when never set. Using
                 * that value in an if or assigning it to a boolean then throws
                 * NullPointerException, whereas Boolean.TRUE.equals(getIs_selected()) treats null
                 * as false.
                 */
                public Boolean is_selected;

                public Boolean getIs_selected() {
                    return is_selected;
                }

                public void setIs_selected(Boolean is_selected) {
                    this.is_selected = is_selected;
                }

                public int getBusiness_segment_id() {
                    return business_segment_id;
                }

                public void setBusiness_segment_id(int business_segment_id) {
                    this.business_segment_id = business_segment_id;
                }

                private int business_segment_id;


                public String getBackground_color() {
                    return background_color;
                }

                public void setBackground_color(String background_color) {
                    this.background_color = background_color;
                }

                public String getBtntext() {
                    return btntext;
                }

                public void setBtntext(String btntext) {
                    this.btntext = btntext;
                }

                public String getBtncolor() {
                    return btncolor;
                }

                public void setBtncolor(String btncolor) {
                    this.btncolor = btncolor;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                /**
                 * description and the timing, rating, distance, amount and currency values are all
                 * kept as Strings. Any arithmetic or ordering on them needs parsing first; for
                 * example, compared as text, "10" sorts before "4.5".
                 */
                private String description;
                private String amount_for;
                private String open_time;
                private String close_time;
                private String rating;
                /**
                 * This is a primitive boolean, so it reads false when never set, unlike the
                 * nullable Boolean is_selected.
                 */
                private boolean is_business_segment_open;
                private String distance;
                private String time;
                private String amount;
                private String currency;

                public String getDistance() {
                    return distance;
                }

                public void setDistance(String distance) {
                    this.distance = distance;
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

                /**
                 * The getter follows the is-prefix convention for boolean fields, which gives the
                 * doubled name isIs_business_segment_open.
                 */
                public boolean isIs_business_segment_open() {
                    return is_business_segment_open;
                }

                public void setIs_business_segment_open(boolean is_business_segment_open) {
                    this.is_business_segment_open = is_business_segment_open;
                }


                private String name;
                /**
                 * arr_categories and arr_services are null until assigned. Their getters return
                 * the stored lists themselves, so changes made through a returned list affect this
                 * cell.
                 */
                private List<ArrCategoriesBean> arr_categories;
                private List<ArrServicesBean> arr_services;
                /**
                 * is_coming_soon, segment_group_id and segment_sub_group are Integer, so each can
                 * be null. Comparing one with == against an int unboxes it and throws
                 * NullPointerException when it is null.
                 */
                private Integer is_coming_soon;
                private String redirect_url;
                private Integer segment_group_id;

                public int getPrice_card_owner() {
                    return price_card_owner;
                }

                public void setPrice_card_owner(int price_card_owner) {
                    this.price_card_owner = price_card_owner;
                }

                /**
                 * price_card_owner is declared after its accessors and, being an int, reads 0
                 * until set.
                 */
                private int price_card_owner;
                private Integer segment_sub_group;
                /**
                 * id reads 0 until set, while title and image stay null until set.
                 */
                private int id;
                private String title;
                private String image;

                public String getName() {
                    return name;
                }
                public void setName(String name) {
                    this.name = name;


                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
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



                public Integer getIs_coming_soon() {
                    return is_coming_soon;
                }

                public void setIs_coming_soon(Integer is_coming_soon) {
                    this.is_coming_soon = is_coming_soon;
                }

                public String getRedirect_url() {
                    return redirect_url;
                }

                public void setRedirect_url(String redirect_url) {
                    this.redirect_url = redirect_url;
                }

                public Integer getSegment_group_id() {
                    return segment_group_id;
                }

                public void setSegment_group_id(Integer segment_group_id) {
                    this.segment_group_id = segment_group_id;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }


                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public Integer getSegment_sub_group() {
                    return segment_sub_group;
                }

                public void setSegment_sub_group(Integer segment_sub_group) {
                    this.segment_sub_group = segment_sub_group;
                }


            }

            /**
             * Represents a category entry within a cell, holding its id, name and image. Its
             * fields are public and also have getters and setters.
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

            /**
             * Represents a service entry within a cell, with its own id and segment_id, name
             * fields (serviceName and locale_service_name), icon, locale description,
             * service_sequence, recommendation flag and type.
             */
            public static class ArrServicesBean  implements Serializable {
                private int id;
                private int segment_id;
                /**
                 * serviceName is the only camelCase field in this class, so any code that looks
                 * fields up by name must use that exact spelling.
                 */
                private String serviceName;
                private String service_icon;
                private String locale_service_name;
                private String locale_service_description;
                /**
                 * service_sequence is a String, so sorting by it compares text, and "10" comes
                 * before "9".
                 */
                private String service_sequence;
                private boolean service_is_recommended;
                private int type;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getService_sequence() {
                    return service_sequence;
                }

                public void setService_sequence(String service_sequence) {
                    this.service_sequence = service_sequence;
                }

                /**
                 * The getter uses the boolean is-prefix, giving isService_is_recommended, and it
                 * returns false when the field was never set.
                 */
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
        }
    }


}
