package com.drarovel.all_in_one.common;

import java.util.List;

/**
 * Answer of user/grocery/home-screen as the category menu reads it: cells of categories, each
 * telling whether it has sub-categories.
 */
public class HomeGroceryModelClass {

    public String result;
    public String message;
    public DataBean data;

    public static class DataBean {

        public List<ResponseDataBean> response_data;

        public static class ResponseDataBean {

            public String cell_title;
            public List<CellContentsBean> cell_contents;

            public static class CellContentsBean {

                /**
                 * The category id and title that the menu lists.
                 */
                public int id;
                public String title;
                /**
                 * Tells the menu whether this category has sub-categories.
                 */
                public boolean sub_category;
            }
        }
    }
}
