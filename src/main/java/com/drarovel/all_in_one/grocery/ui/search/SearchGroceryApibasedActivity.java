/*
 * Runs a product search against the server as the user types, lists the results grouped by store,
 * and keeps each product's cart quantity in a local table named from the segment slug. Text
 * changes are debounced through a Handler: each change cancels the pending check and each
 * non-empty edit reposts it, so SearchList runs only after a pause in typing. Server replies come
 * back through the fetcher callbacks, where the JSON is parsed into modelSearchResult and one
 * store holder is added per entry. Row holders call back into the add, remove, cart and detail
 * methods here. Add and remove rebuild the whole list from the stored result after changing the
 * database.
 */
package com.drarovel.all_in_one.grocery.ui.search;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.SelectedAddress;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.food_grocery.data.local.ProductsTable;
import com.drarovel.all_in_one.grocery.HomeCategoryActivity;
import com.drarovel.all_in_one.grocery.ui.cart.GroceryCartActivity;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.bumptech.glide.Glide;
import com.sam.placer.PlaceHolderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchGroceryApibasedActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {
    ApiManagerNew apiManagerNew;
    PlaceHolderView product_holder;
    ProgressBar progress;
    EditText edit_text;
    RelativeLayout llout_viewCart;
    TextView txt_price, txt_quantity, btn_cart;
    SessionManager sessionManager;
    ModelSearchResult modelSearchResult;
    /**
     * Debounce wait in milliseconds before the pending search check runs.
     */
    long delay = 1000L;
    /**
     * Time of the last non-empty edit, set in afterTextChanged and read by input_finish_checker.
     */
    long last_text_edit = 0l;
    FoodDataBaseManager foodDataBaseManager;
    /**
     * count holds the last cart quantity read by onAddProducts or onRemoveProduct; Segment_id_new
     * is the numeric form of segment_id.
     */
    int count, Segment_id_new;
    SelectedAddress selectedAddress;

    Handler handler = new Handler();
    /**
     * Searches only when more than delay minus 500 ms has passed since the last edit. An edit at
     * 10,000 ms posts this for about 11,000 ms, which is past 10,500, so the search runs. Any
     * exception thrown while starting the search is swallowed.
     */
    private Runnable input_finish_checker = new Runnable() {
        @Override
        public void run() {

            if (System.currentTimeMillis() > (last_text_edit + delay - 500)) {
                // Call the search API once the user has stopped typing

                try {
                    SearchList("" + edit_text.getText().toString());
                } catch (Exception e) {

                }
            }


        }
    };
    /**
     * Intent extras are copied as strings; the "" prefix turns a missing extra into the text
     * "null".
     */
    String lat = "", longg = "", slug = "", segment_id="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_grocery_apibased);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        foodDataBaseManager= new FoodDataBaseManager(this);
        changeStatusbarColour(sessionManager.getPrimaryColor()+"");
        lat = "" + getIntent().getStringExtra("lat");
        longg = "" + getIntent().getStringExtra("longg");
        slug = "" + getIntent().getStringExtra("slug");
        segment_id=""+getIntent().getStringExtra("segment_id");
        // segment_id must arrive as a numeric string extra, or parseInt throws
        // NumberFormatException and the screen fails to open.
        Segment_id_new=Integer.parseInt(segment_id);
        selectedAddress=(SelectedAddress) getIntent().getExtras().getSerializable("delivery_address");
        edit_text.requestFocus();
        edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.e("###b", "" + charSequence);
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {

                // Every change, including a deletion, cancels the pending search check.
                Log.e("###", "" + charSequence);


                //You need to remove this to run only once during typing.
                handler.removeCallbacks(input_finish_checker);

            }

            @Override
            public void afterTextChanged(final Editable editable) {

                //avoid triggering event when text is empty
                if (editable.length() > 0) {
                    // Empty text is never reposted, so clearing the field cancels the pending
                    // search without sending a query, and the shown results stay as they were.
                    last_text_edit = System.currentTimeMillis();
                    handler.postDelayed(input_finish_checker, delay);
                }

            }
        });

    }
    /**
     * Opens the home category screen for a store; the segment id, address and slug come from this
     * screen's intent, and the business id and title come from the caller.
     */
    public void onStoreClick(int business_segment_id, String title, boolean b){

         startActivity(new Intent(this, HomeCategoryActivity.class)
                .putExtra("segment_id", Segment_id_new)
                .putExtra("selected_addrees",selectedAddress)
                .putExtra("slug", "" + getIntent().getStringExtra("slug"))
                .putExtra("business_segment_id", business_segment_id)
                .putExtra("title", "" +title));
     }

    /**
     * Shows the details dialog using only the product fields passed in.
     */
    public void onMoreDetail(int business_segment_id, String title, boolean b, String product_name, String product_image, String ingredients, String product_description){
        showDialog(product_name,product_image,ingredients,product_description);

    }

    public void onCartClick(ModelSearchResult.DataBean.ArrProductsBean arrProductsBean, int business_segment_id){
        // Reads the whole cart for this slug's table and business segment on an IO thread and
        // turns each row into an object with product_variant_id and quantity. It then starts the
        // cart screen on the main thread; two cart rows give a JSON array of two such objects,
        // passed as a string.
        foodDataBaseManager.getFullCart("TABLE_FOR_" +  slug, business_segment_id)
                .map(new Function<List<ProductsTable>,JSONArray>(){
                    @Override
                    public JSONArray apply(List<ProductsTable> productsTables) throws Exception {
                        JSONArray jsonArray= new JSONArray();

                        for (ProductsTable table:productsTables){
                            JSONObject object = new JSONObject();
                            object.put("product_variant_id",table.getVarient_id());
                            object.put("quantity",table.getProduct_count());

                            jsonArray.put(object);
                        }
                        return jsonArray;
                    }
                })

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsonArray -> {
                    Log.e("####", jsonArray.toString());
                    // The business id is sent as a string under the key bussiness_segment_id, so
                    // the cart screen must read that exact key.
                    startActivity(new Intent(this, GroceryCartActivity.class)
                            .putExtra("segment_id", Segment_id_new)
                            .putExtra("products", jsonArray.toString())
                            .putExtra("slug","" +  slug)
                            .putExtra("bussiness_segment_id", ""+business_segment_id)
                            .putExtra("delivery_address",(SelectedAddress) getIntent().getExtras().getSerializable("delivery_address")));
                });



    }

    public void onAddProducts(ModelSearchResult.DataBean.ArrProductsBean arrProductsBean, int business_segment_id){

        // The count is read fresh from the database on every tap.
        count = foodDataBaseManager.getProductCountById(arrProductsBean.getId(), "TABLE_FOR_" + slug);
        // With inventory managed, adding stops once the cart count equals the stock: for a stock
        // of 3, a count of 3 shows the out-of-stock toast, while a count of 2 writes 3. Without
        // inventory management, there is no stock check.
        if (arrProductsBean.getManage_inventory()==1){
            if (arrProductsBean.getStock_quantity()==count){
                Toast.makeText(this, getString(R.string.out_of_stock), Toast.LENGTH_SHORT).show();
            }else {
                foodDataBaseManager.addProducts(arrProductsBean.getId(), arrProductsBean.getProduct_id(), arrProductsBean.getProduct_name(),
                        arrProductsBean.getProduct_cover_image(), arrProductsBean.getProduct_price(),
                        arrProductsBean.getCurrency(), count + 1, business_segment_id, "TABLE_FOR_" + slug, "", "");
            }
        }else {

            foodDataBaseManager.addProducts(arrProductsBean.getId(), arrProductsBean.getProduct_id(), arrProductsBean.getProduct_name(),
                    arrProductsBean.getProduct_cover_image(), arrProductsBean.getProduct_price(),
                    arrProductsBean.getCurrency(), count + 1, business_segment_id, "TABLE_FOR_" + slug, "", "");
        }


        // Rebuilds every store row from modelSearchResult, which onFetchComplete must already have
        // set, and passes the tapped product's id to each store holder.
        product_holder.removeAllViews();
        for (int i = 0; i < modelSearchResult.getData().size(); i++) {
            product_holder.addView(new StoreListwithProductHolder(this, modelSearchResult.getData().get(i),slug,arrProductsBean.product_id));
        }

    }

    public void onRemoveProduct(ModelSearchResult.DataBean.ArrProductsBean arrProductsBean, int business_segment_id){
        count = foodDataBaseManager.getProductCountById(arrProductsBean.getId(),"TABLE_FOR_" +  slug);
        // The current count is passed on as read; how the row is lowered or removed is decided
        // inside removeInServiceTable.
        foodDataBaseManager.removeInServiceTable(arrProductsBean.getId(), count, business_segment_id, "TABLE_FOR_" +  slug);


        product_holder.removeAllViews();
        for (int i = 0; i < modelSearchResult.getData().size(); i++) {

            product_holder.addView(new StoreListwithProductHolder(this, modelSearchResult.getData().get(i), slug,arrProductsBean.product_id));
        }
    }
    /**
     * Shows the progress bar and posts the search as form fields under the SEARCH_API tag; the
     * reply arrives later in onFetchComplete or onFetchResultZero, which hide the bar again.
     */
    public void SearchList(String search)
    {
        progress.setVisibility(View.VISIBLE);
        HashMap<String,String> map = new HashMap<>();
        map.put("latitude",""+lat);
        map.put("longitude",""+longg);
        map.put("segment_slug",""+slug);
        map.put("search_by","PRODUCT");
        map.put("search_text",""+search);
        map.put("login_type","2");
        map.put("segment_id",segment_id);

        try {
            apiManagerNew._post("SEARCH_API",
                    "https://api.example/multi-service-v3/public/api/user/search-store-products",map,sessionManager);

        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public void onFetchComplete(Object result, String apitype) {

        // Old rows are removed before parsing, and each data entry becomes one store holder with 0
        // as its last argument, unlike the product id passed after a cart change.
        product_holder.removeAllViews();

        progress.setVisibility(View.GONE);
        // Replaces the stored result that add and remove later rebuild from.
        modelSearchResult = SingletonGson.getInstance().fromJson("" + result, ModelSearchResult.class);
        for (int i = 0; i < modelSearchResult.getData().size(); i++) {

            product_holder.addView(new StoreListwithProductHolder(this, modelSearchResult.getData().get(i), slug,0));
        }

    }

    @Override
    public void onFetchResultZero(String result, String apitype) {
        // An empty result clears the list and hides the progress bar, leaving modelSearchResult at
        // its previous value.
        product_holder.removeAllViews();
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onAPIRunningState(int status, String apitype) {

    }


    /**
     * Builds a full-screen translucent dialog from dialog_for_description. An empty ingredients or
     * description string shows "-" instead, and the OK button dismisses the dialog.
     */
    void showDialog(String pname,String product_image,String ing,String des)
    {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.CENTER);

        dialog.setContentView(R.layout.dialog_for_description);
        TextView txt_des = (TextView) dialog.findViewById(R.id.txt_description );
        TextView txt_ing = (TextView) dialog.findViewById(R.id.txt_ingredients );

        TextView txt_pname = (TextView) dialog.findViewById(R.id.txtName );
        txt_pname.setText(""+pname);


        if (ing.equals("")){
            txt_ing.setText("-");
        }
        else {
            txt_ing.setText(ing);
        }
        if (des.equals("")){
            txt_des.setText("-");
        }else {
            txt_des.setText(des);
        }
        ImageView img_product = dialog.findViewById(R.id.img);
        Glide.with(this).load(product_image)
                .into(img_product);


        dialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        dialog.show();

    }
}
