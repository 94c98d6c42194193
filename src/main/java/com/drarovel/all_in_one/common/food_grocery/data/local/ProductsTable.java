package com.drarovel.all_in_one.common.food_grocery.data.local;

import lombok.Getter;

/**
 * One row of a local cart table: a product variant, how many of it, and its chosen options.
 */
@Getter
public class ProductsTable {
    public int product_id;
    public int varient_id;
    public int category_id;
    public int restaurant_id;
    public String product_title;
    public String product_image;
    /**
     * The price is held as text, with its currency in a separate field.
     */
    public String product_price;
    public String currency;
    public int product_count;
    public String option;
    public String option_text;
}
