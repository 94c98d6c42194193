package com.drarovel.all_in_one.taxi.models.delivery.response;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Answer of user/delivery/product-list: the goods that can be sent, by category, and the units a
 * loose quantity can be given in.
 */
@Getter
@Setter
public class ModelResponsePackageList {
    private String result;
    private String message;
    private DataBean data;

    @Getter
    @Setter
    public static class DataBean {
        private List<CategoriesBean> categories;
        /**
         * Declared as ArrayList, so the getter returns an ArrayList, and changing it to List
         * changes that return type for callers.
         */
        private ArrayList<UnitBean> unit;

        @Getter
        @Setter
        public static class CategoriesBean {
            private int id;
            private String name;
            /**
             * Each category holds its own goods, so a goods id is looked up within its category.
             */
            private List<GoodsBean> goods;

            @Getter
            @Setter
            public static class GoodsBean {
                private int id;
                private String name;
            }
        }

        @Getter
        @Setter
        public static class UnitBean {
            private int id;
            private String name;
        }
    }
}
