/*
 * Renders one product title row in a placeholder list. When the row is tapped, it opens the
 * grocery product screen with the product, segment, slug and delivery address passed as extras.
 * The constructor stores everything the click needs, so SetView and onClick read only fields.
 * HolderSubCatList builds one of these for each product returned by its category-products request.
 */
package com.drarovel.all_in_one.common;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

@Layout(R.layout.grocery_product_list_menu)
public class HolderProductListMenu {

    Context context;
    @View(R.id.txt_tile)
    TextView txt_tile;
    ModelProductData.DataBean  dataBean;
    String segment_id  , slug , cat_id;
    SessionManager sessionManager  ;  SelectedAddress value;
    public HolderProductListMenu(Context context, ModelProductData.DataBean dataBean, String segment_id,String slug , SelectedAddress value , String category_id) {
        this.context = context;
        this.dataBean =dataBean;
        this.segment_id=segment_id;
        this.slug =slug;this.value=value;this.cat_id=category_id;
        sessionManager= new SessionManager(context);
    }

    @Resolve
    public  void SetView(){
        // The empty-string prefix turns a null title into the text "null" instead of throwing.
        txt_tile.setText(""+dataBean.title);
    }

    @Click(R.id.row)
    public  void onClick(){
        // Each id extra is prefixed with "" so a null id arrives as the string "null". The
        // business segment id is read from SessionManager at click time rather than kept from
        // construction.
        context.startActivity(new Intent(context, GroceryProductScreen.class)
                .putExtra("segment_id",""+segment_id).putExtra("product_id", ""+ dataBean.getProduct_id())
                .putExtra("bussiness_segment_id", ""+sessionManager.getBussinessSegmentId()).putExtra("slug", ""+slug)
                .putExtra("delivery_address", value).putExtra("category_id", ""+ sessionManager.getBussinessSegmentId())
                .putExtra("id", "" + dataBean.getId())
        );

    }
}
