/*
 * Shows one category row that expands into a list of its products. Tapping add shows the product
 * area and posts a request for the category's products, and tapping minus hides it again. The
 * holder is its own ApiManagerNew callback, so the response arrives in onFetchComplete. That
 * method parses the response and fills product_holder with one HolderProductListMenu per product,
 * passing segment, slug, address and category id through unchanged.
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
public class HolderSubCatList implements ApiManagerNew.APIFETCHER {
  Context context;
    ModelSubCat.DataBean  dataBean;
    @View(R.id.txt_tile)
    TextView txt_tile;
    @View(R.id.subcat)
    PlaceHolderView subcat;
    @View(R.id.product_holder)
    PlaceHolderView product_holder;
    String segment_id , slug , cat_id;
    SessionManager sessionManager;
    @View(R.id.add)
    ImageView add;
    @View(R.id.minus)
    ImageView minus ;
    ApiManagerNew apiManagerNew  ;
    SelectedAddress value;
    public HolderSubCatList(Context context, ModelSubCat.DataBean dataBean, String segment_id,String slug , SelectedAddress value , String category_id) {
        this.context = context;
        this.dataBean =dataBean;
        this.segment_id=segment_id;
        this.slug =slug;this.value=value;this.cat_id=category_id;
        sessionManager= new SessionManager(context);
         // Passing this makes the holder the callback for every request this manager sends.
         apiManagerNew = new ApiManagerNew(this ,context);


    }

    @Resolve
    public  void SetView(){
            txt_tile.setText(""+dataBean.getCategory_name());
    }


    @Click(R.id.add)
    public void onAddClick(){
        /* show the products */
        add.setVisibility(android.view.View.GONE);
        minus.setVisibility(android.view.View.VISIBLE);
        product_holder.setVisibility(android.view.View.VISIBLE);
        // A request goes out on every expand, so collapsing and expanding again fetches the list
        // anew.
        fetchProduct(""+dataBean.getId() ,""+segment_id);
    }


    @Click(R.id.minus)
    public void onMinsClick(){
        add.setVisibility(android.view.View.VISIBLE);
        minus.setVisibility(android.view.View.GONE);
        // This only hides the products. Rows already added stay in product_holder until the next
        // response clears them.
        product_holder.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        // Clearing first keeps repeated expansions from stacking duplicate rows.
        product_holder.removeAllViews();
        // The response is converted to text and parsed with the shared Gson instance. An empty
        // data list leaves the product area blank.
        ModelProductData modelSubCat = SingletonGson.getInstance().fromJson(""+response , ModelProductData.class);
        for ( int i =0 ; i<modelSubCat.getData().size() ; i++ ){
             product_holder.addView(new HolderProductListMenu(context , modelSubCat.getData().get(i) , ""+segment_id  , ""+slug , value , cat_id ));
        }
    }

    @Override
    public void onFetchResultZero(String tag, String data) {

    }

    @Override
    public void onAPIRunningState(int current_state, String tag) {

    }

    /**
     * The cat_id parameter shadows the field of the same name, so the request uses the category id
     * passed from onAddClick. Any exception while building or sending the request is shown as a
     * toast with its message.
     */
    public  void fetchProduct(String cat_id , String segment_id){
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("business_segment_id", ""+ sessionManager.getBussinessSegmentId());
            map.put("category_id", ""+ cat_id );
            map.put("segment_id", ""+segment_id );
            // The tag names this request for the callbacks, though onFetchComplete does not check
            // it.
            apiManagerNew._post("GROCERY_CATEGORY_PRODUCTS" ,"https://api.example/multi-service-v3/public/api/user/grocery/category-products",map,sessionManager);
        }catch (Exception e){
         Toast.makeText(context ,""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
