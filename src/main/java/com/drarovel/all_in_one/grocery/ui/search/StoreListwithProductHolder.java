/*
 * Builds one store card in the search results, with a horizontal row of that store's products. The
 * placeholder library binds the annotated views, calls the @Resolve method to fill them and routes
 * taps on the title to onClick. A nonzero product_id puts the matching product first in the row.
 */
package com.drarovel.all_in_one.grocery.ui.search;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.R;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.store_list_with_product)
public class StoreListwithProductHolder {
        @View(R.id.productHolder)
        PlaceHolderView productHolder;
        @View(R.id.rating_time)
        TextView rating_time;
        @View(R.id.StoreTitle)
        TextView StoreTitle;
        /**
         * Store data for this card; a product_id of 0 means no product is singled out.
         */
        ModelSearchResult.DataBean dataBean;
        Context context;
        String slug;
        int product_id;
    public StoreListwithProductHolder(
            Context context,
            ModelSearchResult.DataBean dataBean,
            String slug,
            int product_id)
    {
      this.dataBean = dataBean;
      this.context = context;
      this.slug = slug;
      this.product_id = product_id;
    }
    @Resolve
    void setDataOnViewAccordingly(){
        StoreTitle.setText(dataBean.getTitle()+"");

        // Rating and time are joined with " . ", so "4.5" and "30 min" give "4.5 . 30 min".
        rating_time.setText(dataBean.rating +" . "+dataBean.getTime());
        productHolder.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Clears rows from any earlier resolve, so a rebind does not append the products a second
        // time.
        productHolder.removeAllViews();
        // The selected product is shown first, followed by the store's other products
        if (product_id != 0){
            for (int i = 0 ; i < dataBean.arr_products.size() ; i++){
                if (product_id == dataBean.arr_products.get(i).product_id){
                    productHolder.addView(new HolderProductList(context,
                            dataBean.arr_products.get(i),
                            dataBean.business_segment_id,
                            dataBean.getTitle(),
                            slug));
                }
            }
        }
        // The second pass adds everything not already added. For ids 5, 9, 12 and product_id 9 the
        // row reads 9, 5, 12; with product_id 0 it reads 5, 9, 12. If no product matches a nonzero
        // id, the row keeps the original order.
        for(int i = 0 ; i < dataBean.arr_products.size() ; i++) {
            if(product_id == 0){
                productHolder.addView(new HolderProductList(context,
                        dataBean.arr_products.get(i),
                        dataBean.business_segment_id,
                        dataBean.getTitle(),
                        slug));
            }else {
                if (product_id != dataBean.arr_products.get(i).product_id){
                    productHolder.addView(new HolderProductList(context,
                            dataBean.arr_products.get(i),
                            dataBean.business_segment_id,
                            dataBean.getTitle(),
                            slug));
                }
            }
        }
    }
    @Click(R.id.StoreTitle)
    public void onClick(){
            // Only a SearchGroceryApibasedActivity host reacts; any other context ignores the tap.
            if (context instanceof SearchGroceryApibasedActivity) {
                ((SearchGroceryApibasedActivity) context).onStoreClick(
                        dataBean.business_segment_id,
                        dataBean.getTitle(), true);
        }
    }
}
