/*
 * Renders one expandable category row of the grocery menu and loads its contents when the row is
 * opened. Tapping add shows minus and, depending on the category's sub_category flag, fetches
 * either subcategories into subcat or products into product_holder. Tapping minus hides both lists
 * again. The row is its own APIFETCHER, so onFetchComplete uses the message tag to choose which
 * list to refill: GROCERY_CATEGORY_PRODUCTS rebuilds products as HolderProductListMenu rows, and
 * any other tag rebuilds subcategories as HolderSubCatList rows. cat_id is set by the add handler
 * and passed to every child row.
 */
package com.drarovel.all_in_one.common;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import java.util.HashMap;

@Layout(R.layout.catogorylayout)
public class HolderCatogoryMenuPlaceholder implements ApiManagerNew.APIFETCHER {


    @View(R.id.txt_tile)
    TextView txt_tile;
    @View(R.id.add)
    ImageView add;
    @View(R.id.minus)
    ImageView minus;
    @View(R.id.subcat)
    PlaceHolderView subcat;
    @View(R.id.product_holder)
    PlaceHolderView product_holder;
    /**
     * Source data for this row: its title, id and sub_category flag drive both the view and the
     * requests.
     */
    HomeGroceryModelClass.DataBean.ResponseDataBean.CellContentsBean cellContentsBean;

    /**
     * Null until the first add tap; child rows built after that tap receive this value.
     */
    String cat_id;
    String bussiness_segment_id;
    String segment_id;
    String slug;
    Context context;
    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;
    /**
     * Passed on unchanged to every product or subcategory row built from a reply.
     */
    SelectedAddress value;

    public HolderCatogoryMenuPlaceholder(Context context, HomeGroceryModelClass.DataBean.ResponseDataBean.CellContentsBean cellContentsBean, String bussiness_segment_id, String segment_id, String slug, SelectedAddress value) {
        this.context = context;
        this.cellContentsBean = cellContentsBean;
        this.bussiness_segment_id = bussiness_segment_id;
        this.segment_id = segment_id;
        this.slug = slug;
        this.value = value;
        // The row itself receives the fetch callbacks, so every request it posts returns to
        // onFetchComplete here.
        apiManagerNew = new ApiManagerNew(this, context);
        sessionManager = new SessionManager(context);
    }

    @Resolve
    public void setView() {
        // Appending to an empty string shows a null title as the text "null".
        txt_tile.setText(cellContentsBean.title+"");
    }

    @Click(R.id.add)
    public void onAddclick() {
        // Both branches set cat_id to this row's category id, so the child rows receive it.
        if (cellContentsBean.sub_category)
        {
            cat_id=cellContentsBean.id+"";
            product_holder.setVisibility(android.view.View.GONE);
            subcat.setVisibility(android.view.View.VISIBLE);
            minus.setVisibility(android.view.View.VISIBLE);
            add.setVisibility(android.view.View.GONE);

            // For example, a category with id 12 and sub_category true posts category_id "12" to
            // the subcategory endpoint, and the reply refills subcat.
            fetchSubCat(cellContentsBean.id+"",segment_id+"");

        } else {
            cat_id=cellContentsBean.id+"";
            product_holder.setVisibility(android.view.View.VISIBLE);
            subcat.setVisibility(android.view.View.GONE);
            minus.setVisibility(android.view.View.VISIBLE);
            add.setVisibility(android.view.View.GONE);
            // fetchProduct does not send the business segment id passed here; it sends the value
            // from the session.
            fetchProduct(bussiness_segment_id+"",cellContentsBean.id+"",segment_id+"");

        }
    }

    @Click(R.id.minus)
    public void onMinus() {
        // Both branches hide both lists and bring back the add icon. Loaded rows stay in their
        // lists, so reopening the row shows them until the new reply replaces them.
        if (cellContentsBean.sub_category) {
            product_holder.setVisibility(android.view.View.GONE);
            subcat.setVisibility(android.view.View.GONE);
            minus.setVisibility(android.view.View.GONE);
            add.setVisibility(android.view.View.VISIBLE);
        } else {
            product_holder.setVisibility(android.view.View.GONE);
            subcat.setVisibility(android.view.View.GONE);
            minus.setVisibility(android.view.View.GONE);
            add.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void onAPIRunningState(int state, String message) {

    }

    @Override
    public void onFetchComplete(Object result, String message) {

        // The tag given to _post comes back as the message and selects the branch. A
        // GROCERY_SUB_CATEGORY reply, or any other tag, takes the subcategory branch.
        if(message.equalsIgnoreCase("GROCERY_CATEGORY_PRODUCTS"))
        {
            // The list is cleared first, so reopening the row replaces the previous product rows
            // instead of appending to them.
            product_holder.removeAllViews();
            ModelProductData modelProductData = SingletonGson.getInstance().fromJson(result + "", ModelProductData.class);
            for (int i = 0; i < modelProductData.getData().size(); i++) {
                // Each product row gets this row's segment id, slug, selected address and cat_id.
                product_holder.addView(new HolderProductListMenu(context, modelProductData.getData().get(i),segment_id+"",slug+"",value,cat_id));
            }
        }else{
            subcat.removeAllViews();
            ModelSubCat modelHomeGroceryRoot = SingletonGson.getInstance().fromJson(result + "", ModelSubCat.class);
            for (int i = 0; i < modelHomeGroceryRoot.getData().size(); i++) {
                subcat.addView(new HolderSubCatList(context, modelHomeGroceryRoot.getData().get(i),segment_id+"",slug+"",value,cat_id));
            }
        }
    }

    /**
     * An empty reply changes nothing, so the opened list keeps any rows from an earlier reply.
     */
    @Override
    public void onFetchResultZero(String result, String message) {

    }

    /**
     * Posts the product request tagged GROCERY_CATEGORY_PRODUCTS. The bussiness_segment_id
     * parameter is not read: business_segment_id comes from the session, and the category and
     * segment ids come from the arguments.
     */
    public void fetchProduct(String bussiness_segment_id, String category_id, String segment_id) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("business_segment_id", sessionManager.getBussinessSegmentId() + "");
            map.put("category_id", category_id + "");
            map.put("segment_id", segment_id + "");
            apiManagerNew._post("GROCERY_CATEGORY_PRODUCTS", "https://backend.example/multi-service-v3/public/api/user/grocery/category-products", map, sessionManager);
        } catch (Exception e) {
            // A failure while posting is shown as a short toast, and the row stays expanded.
            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the subcategory request tagged GROCERY_SUB_CATEGORY with the same three parameters as
     * fetchProduct, again taking the business segment from the session.
     */
    public void fetchSubCat(String category_id, String segment_id) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("business_segment_id", sessionManager.getBussinessSegmentId() + "");
            map.put("category_id", category_id + "");
            map.put("segment_id", segment_id + "");
            apiManagerNew._post("GROCERY_SUB_CATEGORY", "https://backend.example/multi-service-v3/public/api/user/grocery/get-sub-category", map, sessionManager);
        } catch (Exception e) {
            Toast.makeText(context, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
