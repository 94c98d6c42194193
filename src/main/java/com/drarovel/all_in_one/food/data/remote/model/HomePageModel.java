/*
 * Holds the reply of the home-screen calls: a status and message, paging counters, and a list of
 * Data sections, each with a title, a name and a list of CellContents items carrying images,
 * amounts, rating, distance, opening hours and open and favourite flags. Data and CellContents
 * compare and hash by every field, read through getters, with canEqual keeping equality symmetric
 * when subclasses are involved. The outer model compares by identity only. toString walks the
 * whole tree, since printing the model prints the list, whose elements print their own fields.
 */
package com.drarovel.all_in_one.food.data.remote.model;

import com.drarovel.all_in_one.common.Response;

import java.io.Serializable;
import java.util.List;

/**
 * Has no constructor, so every field starts at its Java default (null or 0) until a setter or a
 * converter fills it.
 */
public class HomePageModel {

    private String result;
    private String message;
    /**
     * Holds whatever link the server sends for the next page; nothing here builds or checks it.
     */
    private String next_page_url;
    /**
     * Paging counters default to 0 when absent, which a caller cannot tell apart from a real zero.
     */
    private int total_pages;
    private int current_page;


    @Override
    public String toString() {
        // Concatenation turns a null field into the text null, so an empty reply prints as
        // result=null and data=null rather than throwing.
        return "HomePageModel(result=" + this.getResult() + ", message=" + this.getMessage() + ", next_page_url=" + this.getNext_page_url() + ", total_pages=" + this.getTotal_pages() + ", current_page=" + this.getCurrent_page() + ", data=" + this.getData() + ")";
    }

    public String getResult() {
        return this.result;
    }

    public String getMessage() {
        return this.message;
    }

    public String getNext_page_url() {
        return this.next_page_url;
    }

    public int getTotal_pages() {
        return this.total_pages;
    }

    public int getCurrent_page() {
        return this.current_page;
    }

    /**
     * Hands back the stored list itself; changes made to it by a caller show up in this model.
     */
    public List<Data> getData() {
        return this.data;
    }



    public void setResult(String result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNext_page_url(String next_page_url) {
        this.next_page_url = next_page_url;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Declared after the methods that use it, which Java allows for fields; it stays null until
     * set.
     */
    private List<Data> data;

    /**
     * One home section: cell_title, cell_name and its item list, whose fields are declared further
     * down.
     */
    public static class Data {
        private String cell_title;

        public String getCell_title() {
            return this.cell_title;
        }

        public String getCell_name() {
            return this.cell_name;
        }

        public List<CellContents> getCell_contents() {
            return this.cell_contents;
        }



        public void setCell_title(String cell_title) {
            this.cell_title = cell_title;
        }

        public void setCell_name(String cell_name) {
            this.cell_name = cell_name;
        }

        public void setCell_contents(List<CellContents> cell_contents) {
            this.cell_contents = cell_contents;
        }

        /**
         * A subclass that overrides this to accept only its own type makes a plain Data and that
         * subclass unequal in both directions, keeping equals symmetric.
         */
        protected boolean canEqual(Object other) {
            return other instanceof Data;
        }

        /**
         * Each field pair is equal when both are null or when equals holds on the first; one null
         * against one non-null returns false.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Data)) return false;
            final Data other = (Data) o;
            // Asks the other object, not this one, so an equals call from base to subclass is
            // refused when the subclass narrows canEqual.
            if (!other.canEqual(this)) return false;
            final Object this$cell_title = this.getCell_title();
            final Object other$cell_title = other.getCell_title();
            if (this$cell_title == null ? other$cell_title != null : !this$cell_title.equals(other$cell_title)) return false;
            final Object this$cell_name = this.getCell_name();
            final Object other$cell_name = other.getCell_name();
            if (this$cell_name == null ? other$cell_name != null : !this$cell_name.equals(other$cell_name)) return false;
            final Object this$cell_contents = this.getCell_contents();
            final Object other$cell_contents = other.getCell_contents();
            // The lists are compared with List.equals, so order matters and each CellContents is
            // compared field by field.
            if (this$cell_contents == null ? other$cell_contents != null : !this$cell_contents.equals(other$cell_contents)) return false;
            return true;
        }

        /**
         * Mixes the three fields with multiplier 59 and uses 43 for null, so equal Data objects
         * always give equal hashes as equals requires.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $cell_title = this.getCell_title();
            // With all three fields null: 1*59+43 = 102, then 102*59+43 = 6061, then 6061*59+43 =
            // 357642.
            result = result * PRIME + ($cell_title == null ? 43 : $cell_title.hashCode());
            final Object $cell_name = this.getCell_name();
            result = result * PRIME + ($cell_name == null ? 43 : $cell_name.hashCode());
            final Object $cell_contents = this.getCell_contents();
            result = result * PRIME + ($cell_contents == null ? 43 : $cell_contents.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // The nested list prints through List.toString, which calls each CellContents toString
            // in turn.
            return "HomePageModel.Data(cell_title=" + this.getCell_title() + ", cell_name=" + this.getCell_name() + ", cell_contents=" + this.getCell_contents() + ")";
        }

        private String cell_name;
        /**
         * Declared after the methods that read it; stays null when the server sends no contents.
         */
        private List<CellContents> cell_contents;

        /**
         * Implements Serializable on its own, so an item can go through Java serialization without
         * its parent; the style list must then also be serializable at runtime.
         */
        public static class CellContents implements Serializable {
            private int id;
            private int business_segment_id;
            private String title;
            private String image;
            private String time;
            private String redirect_url;
            private String amount;
            private String currency;
            private String amount_for;
            /**
             * Kept as a boxed Double starting at null, so a missing rating stays null instead of
             * 0.0; callers that unbox it must check for null first.
             */
            private Double rating  = null;
            /**
             * Starts as an empty string rather than null, unlike the other strings, so reading it
             * right after construction never yields null.
             */
            private String distance = "";
            private String open_time;
            private String close_time;
            private List<String> style;
            /**
             * The three boolean flags default to false when never set.
             */
            private boolean is_business_segment_open;
            private boolean is_favourite;
            private String action;
            private boolean is_admin_business_segment_open;

            public int getId() {
                return this.id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getBusiness_segment_id() {
                return this.business_segment_id;
            }

            public void setBusiness_segment_id(int business_segment_id) {
                this.business_segment_id = business_segment_id;
            }

            public String getTitle() {
                return this.title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage() {
                return this.image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getTime() {
                return this.time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getRedirect_url() {
                return this.redirect_url;
            }

            public void setRedirect_url(String redirect_url) {
                this.redirect_url = redirect_url;
            }

            public String getAmount() {
                return this.amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCurrency() {
                return this.currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public String getAmount_for() {
                return this.amount_for;
            }

            public void setAmount_for(String amount_for) {
                this.amount_for = amount_for;
            }

            public Double getRating() {
                return this.rating;
            }

            public void setRating(Double rating) {
                this.rating = rating;
            }

            public String getDistance() {
                return this.distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public String getOpen_time() {
                return this.open_time;
            }

            public void setOpen_time(String open_time) {
                this.open_time = open_time;
            }

            public String getClose_time() {
                return this.close_time;
            }

            public void setClose_time(String close_time) {
                this.close_time = close_time;
            }

            public List<String> getStyle() {
                return this.style;
            }

            public void setStyle(List<String> style) {
                this.style = style;
            }

            /**
             * Getter and setter keep the odd is_ and set_ names as they stand, and the equals,
             * hashCode and toString below call these.
             */
            public boolean is_business_segment_open() {
                return this.is_business_segment_open;
            }

            public void set_business_segment_open(boolean is_business_segment_open) {
                this.is_business_segment_open = is_business_segment_open;
            }

            public boolean is_favourite() {
                return this.is_favourite;
            }

            public void set_favourite(boolean is_favourite) {
                this.is_favourite = is_favourite;
            }

            public String getAction() {
                return this.action;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public boolean is_admin_business_segment_open() {
                return this.is_admin_business_segment_open;
            }

            public void set_admin_business_segment_open(boolean is_admin_business_segment_open) {
                this.is_admin_business_segment_open = is_admin_business_segment_open;
            }

            public String getAdmin_store_text_from_admin() {
                return this.admin_store_text_from_admin;
            }

            public void setAdmin_store_text_from_admin(String admin_store_text_from_admin) {
                this.admin_store_text_from_admin = admin_store_text_from_admin;
            }

            /**
             * Same role as in Data: lets a subclass refuse equality so that a.equals(b) and
             * b.equals(a) agree.
             */
            protected boolean canEqual(Object other) {
                return other instanceof CellContents;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) return true;
                if (!(o instanceof CellContents)) return false;
                final CellContents other = (CellContents) o;
                if (!other.canEqual(this)) return false;
                // Primitive fields compare with != before the object fields, so items with
                // differing ids are rejected without touching any strings.
                if (this.getId() != other.getId()) return false;
                if (this.getBusiness_segment_id() != other.getBusiness_segment_id()) return false;
                final Object this$title = this.getTitle();
                final Object other$title = other.getTitle();
                if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
                final Object this$image = this.getImage();
                final Object other$image = other.getImage();
                if (this$image == null ? other$image != null : !this$image.equals(other$image)) return false;
                final Object this$time = this.getTime();
                final Object other$time = other.getTime();
                if (this$time == null ? other$time != null : !this$time.equals(other$time)) return false;
                final Object this$redirect_url = this.getRedirect_url();
                final Object other$redirect_url = other.getRedirect_url();
                if (this$redirect_url == null ? other$redirect_url != null : !this$redirect_url.equals(other$redirect_url)) return false;
                final Object this$amount = this.getAmount();
                final Object other$amount = other.getAmount();
                if (this$amount == null ? other$amount != null : !this$amount.equals(other$amount)) return false;
                final Object this$currency = this.getCurrency();
                final Object other$currency = other.getCurrency();
                if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency)) return false;
                final Object this$amount_for = this.getAmount_for();
                final Object other$amount_for = other.getAmount_for();
                if (this$amount_for == null ? other$amount_for != null : !this$amount_for.equals(other$amount_for)) return false;
                final Object this$rating = this.getRating();
                final Object other$rating = other.getRating();
                // rating uses Double.equals, under which two NaN values are equal and 0.0 differs
                // from -0.0, unlike the == operator.
                if (this$rating == null ? other$rating != null : !this$rating.equals(other$rating)) return false;
                final Object this$distance = this.getDistance();
                final Object other$distance = other.getDistance();
                if (this$distance == null ? other$distance != null : !this$distance.equals(other$distance)) return false;
                final Object this$open_time = this.getOpen_time();
                final Object other$open_time = other.getOpen_time();
                if (this$open_time == null ? other$open_time != null : !this$open_time.equals(other$open_time)) return false;
                final Object this$close_time = this.getClose_time();
                final Object other$close_time = other.getClose_time();
                if (this$close_time == null ? other$close_time != null : !this$close_time.equals(other$close_time)) return false;
                final Object this$style = this.getStyle();
                final Object other$style = other.getStyle();
                if (this$style == null ? other$style != null : !this$style.equals(other$style)) return false;
                // Booleans compare directly; they are checked in field order between the object
                // fields.
                if (this.is_business_segment_open() != other.is_business_segment_open()) return false;
                if (this.is_favourite() != other.is_favourite()) return false;
                final Object this$action = this.getAction();
                final Object other$action = other.getAction();
                if (this$action == null ? other$action != null : !this$action.equals(other$action)) return false;
                if (this.is_admin_business_segment_open() != other.is_admin_business_segment_open()) return false;
                final Object this$admin_store_text_from_admin = this.getAdmin_store_text_from_admin();
                final Object other$admin_store_text_from_admin = other.getAdmin_store_text_from_admin();
                // The admin text is compared last, even though its field is declared after the
                // methods.
                if (this$admin_store_text_from_admin == null ? other$admin_store_text_from_admin != null : !this$admin_store_text_from_admin.equals(other$admin_store_text_from_admin)) return false;
                return true;
            }

            /**
             * Folds every field into the hash in the same order as equals, with 59 as multiplier
             * and 43 for null objects, so equal items hash alike.
             */
            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                // int fields are added as their own value: id 5 and business_segment_id 2 give
                // 1*59+5 = 64, then 64*59+2 = 3778 before the strings are folded in.
                result = result * PRIME + this.getId();
                result = result * PRIME + this.getBusiness_segment_id();
                final Object $title = this.getTitle();
                result = result * PRIME + ($title == null ? 43 : $title.hashCode());
                final Object $image = this.getImage();
                result = result * PRIME + ($image == null ? 43 : $image.hashCode());
                final Object $time = this.getTime();
                result = result * PRIME + ($time == null ? 43 : $time.hashCode());
                final Object $redirect_url = this.getRedirect_url();
                result = result * PRIME + ($redirect_url == null ? 43 : $redirect_url.hashCode());
                final Object $amount = this.getAmount();
                result = result * PRIME + ($amount == null ? 43 : $amount.hashCode());
                final Object $currency = this.getCurrency();
                result = result * PRIME + ($currency == null ? 43 : $currency.hashCode());
                final Object $amount_for = this.getAmount_for();
                result = result * PRIME + ($amount_for == null ? 43 : $amount_for.hashCode());
                final Object $rating = this.getRating();
                result = result * PRIME + ($rating == null ? 43 : $rating.hashCode());
                final Object $distance = this.getDistance();
                result = result * PRIME + ($distance == null ? 43 : $distance.hashCode());
                final Object $open_time = this.getOpen_time();
                result = result * PRIME + ($open_time == null ? 43 : $open_time.hashCode());
                final Object $close_time = this.getClose_time();
                result = result * PRIME + ($close_time == null ? 43 : $close_time.hashCode());
                final Object $style = this.getStyle();
                result = result * PRIME + ($style == null ? 43 : $style.hashCode());
                // Each boolean adds 79 when true and 97 when false, so a flipped flag changes the
                // hash.
                result = result * PRIME + (this.is_business_segment_open() ? 79 : 97);
                result = result * PRIME + (this.is_favourite() ? 79 : 97);
                final Object $action = this.getAction();
                result = result * PRIME + ($action == null ? 43 : $action.hashCode());
                result = result * PRIME + (this.is_admin_business_segment_open() ? 79 : 97);
                final Object $admin_store_text_from_admin = this.getAdmin_store_text_from_admin();
                result = result * PRIME + ($admin_store_text_from_admin == null ? 43 : $admin_store_text_from_admin.hashCode());
                return result;
            }

            /**
             * Prints every field through its getter, including null values as the text null, so it
             * lists the whole item.
             */
            public String toString() {
                return "HomePageModel.Data.CellContents(id=" + this.getId() + ", business_segment_id=" + this.getBusiness_segment_id() + ", title=" + this.getTitle() + ", image=" + this.getImage() + ", time=" + this.getTime() + ", redirect_url=" + this.getRedirect_url() + ", amount=" + this.getAmount() + ", currency=" + this.getCurrency() + ", amount_for=" + this.getAmount_for() + ", rating=" + this.getRating() + ", distance=" + this.getDistance() + ", open_time=" + this.getOpen_time() + ", close_time=" + this.getClose_time() + ", style=" + this.getStyle() + ", is_business_segment_open=" + this.is_business_segment_open() + ", is_favourite=" + this.is_favourite() + ", action=" + this.getAction() + ", is_admin_business_segment_open=" + this.is_admin_business_segment_open() + ", admin_store_text_from_admin=" + this.getAdmin_store_text_from_admin() + ")";
            }

            /**
             * Declared after the methods that use it; counts in equals, hashCode and toString like
             * any other field.
             */
            private String admin_store_text_from_admin;


            public boolean equalsById(CellContents other) {
                return false;
            }

        }


    }

    /**
     * Compares by reference only, so two models parsed from identical replies are unequal; with no
     * hashCode override, the hash stays the identity-based one inherited from Object, which
     * matches this equals.
     */
    @Override
    public boolean equals(Object obj) {
        return this == obj;
    }

    public boolean equalsById(Response other) {
        return false;
    }
}
