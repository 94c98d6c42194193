/*
 * Renders one searched product as a row in a placeholder view list and turns taps on it into calls
 * on the hosting search activity. The annotated fields are filled from the row layout. The method
 * marked with Resolve then reads the product's cart count from the local database to choose which
 * controls show. The click handlers hold no cart logic: they pass the product and its business
 * segment id back to the activity, which writes the database and rebuilds the list, so each
 * rebuilt row reads a fresh count.
 */
package com.drarovel.all_in_one.grocery.ui.search;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.search_product_list)
public class HolderProductList {
    @View(R.id.img_resto)
    ImageView img_resto;

    @View(R.id.productName)
    TextView productName;

    @View(R.id.productPrice)
    TextView productPrice;

    @View(R.id.add_product)
    Button add_product;

    @View(R.id.cart_cardview)
    CardView cart_cardview;

    @View(R.id.llout_add_remove)
    LinearLayout llout_add_remove;

    @View(R.id.img_remove)
    Button img_remove;

    @View(R.id.img_add)
    TextView img_add;

    @View(R.id.moredetails_linear)
    LinearLayout moredetails_linear;


    @View(R.id.txt_count)
    TextView txt_count;


    /**
     * Built per row from the given context and used to read the cart table named "TABLE_FOR_" plus
     * slug.
     */
    FoodDataBaseManager foodDataBaseManager;
    SessionManager sessionManager;


    ModelSearchResult.DataBean.ArrProductsBean arrProductsBean;
    int business_segment_id;
   String title,slug;
   Context context;
    /**
     * Clicks reach the host only when context is a SearchGroceryApibasedActivity; with any other
     * context the row still renders, but its taps do nothing.
     */
    public HolderProductList(Context context, ModelSearchResult.DataBean.ArrProductsBean arrProductsBean, int business_segment_id, String title, String slug) {

        this.context = context;
        this.arrProductsBean = arrProductsBean;
        this.business_segment_id = business_segment_id;
        this.title = title;
        this.slug = slug;
        foodDataBaseManager = new FoodDataBaseManager(context);
        sessionManager = new SessionManager(context);

    }

    @Resolve
    void setDataOnViewAccordingly() {
        // Quantity of this product already in the cart table for the current segment slug, looked
        // up by the product's id.
        int count = foodDataBaseManager.getProductCountById(arrProductsBean.getId(),"TABLE_FOR_" +slug);


        // The session's primary color must be a string that Color.parseColor accepts, such as
        // "#FF5722", or this throws IllegalArgumentException.
        add_product.setTextColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
        txt_count.setText(""+count );

        // A count of zero shows the add button and the details link; a positive count swaps them
        // for the cart card and the plus/minus controls, so only one of the two sets is visible.
        if (count==0) {
            add_product.setVisibility(android.view.View.VISIBLE);
            llout_add_remove.setVisibility(android.view.View.GONE);
            cart_cardview.setVisibility(android.view.View.GONE);
            moredetails_linear.setVisibility(android.view.View.VISIBLE);
        }else {
            cart_cardview.setVisibility(android.view.View.VISIBLE);
            moredetails_linear.setVisibility(android.view.View.GONE);
            llout_add_remove.setVisibility(android.view.View.VISIBLE);
            add_product.setVisibility(android.view.View.GONE);
        }
        productName.setText(""+arrProductsBean.product_name);
        // Currency and price are joined with no separator, so a currency of "$" and price text
        // "4.50" show as "$4.50".
        productPrice.setText(arrProductsBean.currency+arrProductsBean.product_price);
       Glide.with(context)
                .load(""+arrProductsBean.product_cover_image)
                .into(img_resto);


    }


    @Click(R.id.moredetails_linear)
    public void onClick() {


        if (context instanceof SearchGroceryApibasedActivity){
            ((SearchGroceryApibasedActivity) context).onMoreDetail(business_segment_id,title,true,arrProductsBean.product_name,arrProductsBean.getProduct_image(),arrProductsBean.getIngredients(),arrProductsBean.getProduct_description());

        }
    }

    @Click(R.id.cart_cardview)
    public void onCartClick() {

        if (context instanceof SearchGroceryApibasedActivity){
         ((SearchGroceryApibasedActivity) context).onCartClick(arrProductsBean,business_segment_id);

        }

    }

    /**
     * The add button and the plus control both go to onAddProducts, so the first add and later
     * increments share one path, including its stock check.
     */
    @Click(R.id.add_product)
    public void onClickAdd(){
        if (context instanceof SearchGroceryApibasedActivity){
            ((SearchGroceryApibasedActivity) context).onAddProducts(arrProductsBean,business_segment_id);

        }

    }

    @Click(R.id.img_add)
    public void onClickplus(){

        if (context instanceof SearchGroceryApibasedActivity){
            ((SearchGroceryApibasedActivity) context).onAddProducts(arrProductsBean,business_segment_id);

        }

    }


    /**
     * Removal goes through onRemoveProduct, which reads the current count from the database itself
     * instead of using the one shown here.
     */
    @Click(R.id.img_remove)
    public void onClickmins(){
        if (context instanceof SearchGroceryApibasedActivity){
            ((SearchGroceryApibasedActivity) context).onRemoveProduct(arrProductsBean,business_segment_id);

        }

    }

}
