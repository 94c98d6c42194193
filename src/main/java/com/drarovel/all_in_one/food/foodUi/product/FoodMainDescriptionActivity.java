/*
 * Shows one store's product menu and lets the user build a cart from it. setupView reads the
 * launch extras, picks the store data by FLAG and asks the view model for products. bindObserver
 * wires the view model's live lists and the database manager's cart totals to the product list,
 * the section menu and the bottom cart bar. A product's customize control opens one of two bottom
 * sheets: one to pick variants, options and a quantity and save the line to the local cart table,
 * the other listing lines already saved for that product. The favourite heart posts a toggle
 * request, and the cart bar turns every saved line into a JSON array passed to the cart screen.
 */
package com.drarovel.all_in_one.food.foodUi.product;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.Favstore;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.food_grocery.data.local.ProductsTable;
import com.drarovel.all_in_one.food.data.remote.model.HomePageModel;
import com.drarovel.all_in_one.food.data.remote.model.ProductResponse;
import com.drarovel.all_in_one.food.data.remote.request.ProductRequest;
import com.drarovel.all_in_one.food.di.components.ActivityComponent;
import com.drarovel.all_in_one.food.foodUi.base.FoodBaseActivity;
import com.drarovel.all_in_one.food.foodUi.cart.CartActivity;
import com.drarovel.all_in_one.food.foodUi.main.viewholder.FoodFilterView;
import com.drarovel.all_in_one.food.foodUi.product.viewholder.FoodProductsItemView;
import com.drarovel.all_in_one.food.foodUi.product.viewholder.FoodVariantItemView;
import com.drarovel.all_in_one.multiService.ui.fragments.ModelMultService;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The implemented interfaces are the callbacks this screen receives. The API manager reports the
 * favourite request, the adapter reports product taps, product rows report customize taps, variant
 * rows report removals, and the filter row reports the veg switch.
 */
public class FoodMainDescriptionActivity extends FoodBaseActivity<FoodMainDescriptionViewModel> implements ApiManagerNew.APIFETCHER, RecyclerViewAdapter.OnItemClickListener, FoodProductsItemView.OnCustomized, FoodVariantItemView.OnRemoveItems, FoodFilterView.OnSwitchChange {
    /**
     * Created in setupView with this activity as its callback, so favourite responses arrive in
     * onFetchComplete.
     */
    private ApiManagerNew apiManagerNew;

    /**
     * Filled by getDependancies. Its total_count, total_price and currency_new live values drive
     * the cart bar, and its cart queries feed the sheets and the checkout.
     */
    @Inject FoodDataBaseManager foodDataBaseManager;

    /**
     * The view fields below are assigned by ButterKnife.bind at the start of setupView and are
     * null before that call.
     */
    SwipeRefreshLayout swipeToRefresh;
    RecyclerView rv_list;
    RecyclerView rv_customization;
    RecyclerView rv_customization2;
    TextView txt_itemCount;
    TextView txt_total;
    LinearLayout llout_viewCart;
    ImageView bg_img;
    LinearLayout ll_main;
    Button btn_menu;
    LinearLayout bottom_sheet;
    LinearLayout bottom_sheet2;
    Button add_variant;
    Button add_new_variant;
    ImageButton img_remove;
    ImageButton img_add;
    ImageButton close_bottomsheet;
    ImageButton close_bottomsheet2;
    TextView txt_product;
    TextView tvNoProductFound;
    TextView txt_product_option;
    TextView txt_count;
    View bg;
    ImageView fav_location;
    AVLoadingIndicatorView progressIndicator;
    LinearLayout bck;
    ProgressDialog progressDialog;
    /**
     * The first adapter shows products and reports taps to this activity. The second holds variant
     * and option choices in bottom_sheet. The third lists the product's saved cart lines in
     * bottom_sheet2.
     */
    RecyclerViewAdapter recyclerViewAdapter,recyclerViewAdapter2,recyclerViewAdapter3;
    private BottomSheetBehavior sheetBehavior,sheetBehavior2;
    PowerMenu powerMenu;
    LinearLayoutManager linearLayoutManager,linearLayoutManager2;
    /**
     * The next three fields are filled by onClick just before opening the cart, and Segment_id is
     * also set by setSheetData.
     */
    Boolean business_segment_open=true;
    int Segment_id=0;
    String TIME_NEW="";
    /**
     * Sent to the cart as segment_id. It is only reassigned when the store is open, otherwise it
     * keeps its previous value, starting at 0.
     */
    int seg=0;
    /**
     * Formatted total price, written by the total_price observer and read by the currency_new
     * observer when it builds the total text.
     */
    String Value="";
    /**
     * Selects the source of store data: "1" uses cellContentsBean, "3" uses the plain id, image
     * and time extras, and any other value, including the string "null" for a missing extra, uses
     * cellContents.
     */
    String FLAG="";
    ModelMultService.DataBean.CellContentsBean cellContentsBean;
    HomePageModel.Data.CellContents cellContents;
    HashMap<String, HashSet<Integer>> map = new HashMap<>();
    /**
     * Mirrors the quantity shown in txt_count. setCount and the plus and minus buttons keep the
     * two in step.
     */
    public static String strCount="";
    /**
     * Each is built as "" plus the extra, so a missing extra becomes the text "null" rather than
     * null.
     */
    String id="",image="",time="",segment_id="";


    @Override protected int provideId() {
        return R.layout.activity_food_main_description;
    }

    @Override protected void getDependancies(ActivityComponent activityComponent) {
        activityComponent.injection(this);
    }

    @Override protected void setupView(Bundle savedInstanceState) {
        // Must come first: every view field used below is assigned by this bind.
        ButterKnife.bind(this);
        apiManagerNew = new ApiManagerNew(this,this);
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        llout_viewCart.setBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        img_remove.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        add_new_variant.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        img_add.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        add_variant.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        btn_menu.setBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        recyclerViewAdapter = new RecyclerViewAdapter(this);

        // Taps on variant and option rows are handled inside those rows, so this listener and the
        // one below do nothing.
        RecyclerViewAdapter.OnItemClickListener onItemClickListener = new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListItemViewModel listItemViewModel) {

            }
        };
        recyclerViewAdapter2 = new RecyclerViewAdapter(onItemClickListener);

        RecyclerViewAdapter.OnItemClickListener onrClearClickListener = new RecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ListItemViewModel listItemViewModel) {

            }
        };
        recyclerViewAdapter3 = new RecyclerViewAdapter(onrClearClickListener);
        sheetBehavior = BottomSheetBehavior.from(bottom_sheet);
        sheetBehavior2 = BottomSheetBehavior.from(bottom_sheet2);
        linearLayoutManager = new LinearLayoutManager(this);
        rv_list.setLayoutManager(linearLayoutManager);
        rv_list.setAdapter(recyclerViewAdapter);
        rv_customization.setLayoutManager(new LinearLayoutManager(this));
        linearLayoutManager2 = new LinearLayoutManager(rv_list.getContext(), LinearLayoutManager.VERTICAL, false);
        rv_customization.setAdapter(recyclerViewAdapter2);
        rv_customization2.setLayoutManager(new LinearLayoutManager(this));
        rv_customization2.setAdapter(recyclerViewAdapter3);
        // With no item animator, swapping the saved-lines list redraws rows without change
        // animations.
        rv_customization2.setItemAnimator(null);
        // The pull gesture is disabled, but the status observer can still show the refresh spinner
        // while products load.
        swipeToRefresh.setEnabled(false);

        FLAG =""+ getIntent().getStringExtra("FLAG");
        id =""+ getIntent().getStringExtra("id");
        image =""+ getIntent().getStringExtra("image");
        time =""+ getIntent().getStringExtra("time");
        segment_id =""+ getIntent().getStringExtra("segment_id");




        if(FLAG.equals("1")){
            cellContentsBean = (ModelMultService.DataBean.CellContentsBean) this.getIntent().getSerializableExtra("resto_data");
        }
        else if(FLAG.equals("3")){
        }
        else {
            cellContents = (HomePageModel.Data.CellContents) this.getIntent().getSerializableExtra("resto_data");
        }

        // Resets the shared cart totals, so the count observer hides the cart bar until
        // getTotalCount_Price posts this store's figures.
        foodDataBaseManager.total_count.setValue(0);
        foodDataBaseManager.total_price.setValue("0.0");




        // yes ends up true only when both the store's own open flag and the admin open flag are
        // true. For example, open true with admin false gives false.
        if(FLAG.equals("1")){
            Boolean yes=false;
            if(cellContentsBean.isIs_business_segment_open()==false){
                yes=cellContentsBean.isIs_business_segment_open();
            }else{
                if(cellContentsBean.is_admin_business_segment_open==false){
                    yes=cellContentsBean.is_admin_business_segment_open;
                }else{
                    yes=true;
                }
            }
            viewModel.fetchData(new ProductRequest(cellContentsBean.getBusiness_segment_id()),yes);
        }
        else if(FLAG.equals("3")){
            // With FLAG "3" the id extra must be a numeric string, or parseInt throws while the
            // screen is being set up.
            viewModel.fetchData(new ProductRequest(Integer.parseInt(id)),true);
        }
        else {
            Boolean yes=false;
            if (cellContents.is_business_segment_open() == false) {
                yes = cellContents.is_business_segment_open();
            } else {
                if (cellContents.is_admin_business_segment_open() == false) {
                    yes = cellContents.is_admin_business_segment_open();
                } else {
                    yes = true;
                }
            }


            viewModel.fetchData(new ProductRequest(cellContents.getBusiness_segment_id()),yes);
        }

        // powerMenu is built at the end of this method. The lambda reads it only when the button
        // is tapped, by which time it is set.
        btn_menu.setOnClickListener(v -> powerMenu.showAtLocation(v, Gravity.RIGHT, 0, 900));
        // Both close buttons collapse their sheet only when it is fully expanded, so taps in any
        // other state are ignored.
        close_bottomsheet.setOnClickListener(view -> {
            if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        close_bottomsheet2.setOnClickListener(view -> {
            if (sheetBehavior2.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                sheetBehavior2.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
        bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        fav_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String,String> params=new HashMap<>();
                // The segment id is read here as an int extra, and an absent key reads as 0.
                params.put("segment_id",""+getIntent().getExtras().getInt("segment_id"));

                if(FLAG.equals("1")){
                    params.put("business_segment_id",""+cellContentsBean.getBusiness_segment_id());
                }
                else if(FLAG.equals("3")){
                    params.put("business_segment_id",""+id);
                }
                else {
                    params.put("business_segment_id",""+cellContents.getBusiness_segment_id());
                }

                // action 2 removes the store from favourites, action 1 adds it
                if(sessionManager.getFav().equals("TRUE")){
                    params.put("action","2");
                    sessionManager.setFav("FALSE");

                }
                else{
                    params.put("action","1");
                    sessionManager.setFav("TRUE");
                }
                // Hidden again in onFetchComplete. The request goes out through the API manager,
                // which reports back under the "FAV_STORE" type.
                progressIndicator.smoothToShow();
                try {
                    apiManagerNew._post("FAV_STORE","https://backend.example/multi-service-v3/public/api/user/favourite-business-segment",params,sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }



            }
        });

        // bg is a dim layer shared by both sheets. Its alpha follows the slide offset while
        // dragging, and it is removed once the sheet collapses.
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) bg.setVisibility(View.GONE);
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
                bg.setVisibility(View.VISIBLE);
                bg.setAlpha(v);
            }
        });

        sheetBehavior2.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) bg.setVisibility(View.GONE);
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
                bg.setVisibility(View.VISIBLE);
                bg.setAlpha(v);
            }
        });



        // The menu starts empty. The items and filterData observers refill it with one entry per
        // section name, and onMenuItemClickListener scrolls to the chosen section.
        powerMenu = new PowerMenu.Builder(this)
                .setAnimation(MenuAnimation.SHOWUP_BOTTOM_RIGHT)
                .setHeight(1000)
                .setWidth(700)
                .setMenuColor(getResources().getColor(R.color.colorPrimary))
                .setMenuRadius(10f)
                .setMenuShadow(10f)
                .setTextColor(ContextCompat.getColor(this, R.color.white))
                .setTextGravity(Gravity.LEFT)
                .setTextSize(16)
                .setSelectedEffect(true)
                .setTextTypeface(Typeface.DEFAULT_BOLD)
                .setSelectedTextColor(Color.BLACK)
                .setOnMenuItemClickListener(onMenuItemClickListener)
                .build();
    }

    @Override
    protected void bindObserver() {
        super.bindObserver();
        // A true value hides the header image. A false value shows the store image from the same
        // source FLAG selects and pushes ll_main down by 700 pixels so the list starts below it.
        viewModel.booleanByValue.observe(this, booleanByValueListUpdate -> {
            if(sessionManager.getFav().equals("TRUE")) {
                fav_location.setImageResource(R.drawable.red_heart);
            }
            else{
                fav_location.setImageResource(R.drawable.ic_favorite_border_dark_grey_24dp);
            }
            if (booleanByValueListUpdate) bg_img.setVisibility(View.GONE);
            else {
                bg_img.setVisibility(View.VISIBLE);
                if(FLAG.equals("1")){
                    Glide.with(this).load(cellContentsBean.getImage()).into(bg_img);
                }
                else if(FLAG.equals("3")){
                    Glide.with(this).load(image).into(bg_img);
                }
                else {
                    Glide.with(this).load(cellContents.getImage()).into(bg_img);
                }
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.setMargins(0, 700, 0, 0);
                ll_main.setLayoutParams(params);
            }
        });

        viewModel.items.observe(this, listItemViewModels -> {
            // A list of exactly two items is treated as having no products and shows the
            // empty-state text.
            if (listItemViewModels.size() == 2) tvNoProductFound.setVisibility(View.VISIBLE);
            else tvNoProductFound.setVisibility(View.GONE);

            if(FLAG.equals("1")){
                // Re-queries the cart table for this store, so the count and price observers below
                // show the totals already saved for it.
                foodDataBaseManager.getTotalCount_Price("FOOD_TABLE_PRODUCTS",cellContentsBean.getBusiness_segment_id());
            }
            else if(FLAG.equals("3")){
                foodDataBaseManager.getTotalCount_Price("FOOD_TABLE_PRODUCTS",Integer.parseInt(id));
            }
            else {
                foodDataBaseManager.getTotalCount_Price("FOOD_TABLE_PRODUCTS",cellContents.getBusiness_segment_id());
            }


            // This adds to the adapter without clearing it first. The filterData path clears
            // before adding.
            recyclerViewAdapter.addItems(listItemViewModels);
            powerMenu.clearItems();
            List<PowerMenuItem> powerList = new ArrayList<>();
            // Each key of the view model's hashMap becomes one menu entry. The same map gives the
            // scroll position for that entry.
            for (Map.Entry me : viewModel.hashMap.entrySet()) {
                powerList.add(new PowerMenuItem(me.getKey().toString(), false));
            }
            if (powerList.size() == 0) btn_menu.setVisibility(View.GONE);
            else {
                btn_menu.setVisibility(View.VISIBLE);
                powerMenu.addItemList(powerList);
            }
        });

        viewModel.filterData.observe(this, listItemViewModels -> {
            if (listItemViewModels.size() == 2) tvNoProductFound.setVisibility(View.VISIBLE);
            else tvNoProductFound.setVisibility(View.GONE);
            // Clears both the views and the adapter so the filtered list replaces the full one
            // instead of being appended to it.
            rv_list.removeAllViews();
            recyclerViewAdapter.clearItems();

            if(FLAG.equals("1")){
                foodDataBaseManager.getTotalCount_Price("FOOD_TABLE_PRODUCTS",cellContentsBean.getBusiness_segment_id());
            }
            else if(FLAG.equals("3")){
                foodDataBaseManager.getTotalCount_Price("FOOD_TABLE_PRODUCTS",Integer.parseInt(id));
            }
            else {
                foodDataBaseManager.getTotalCount_Price("FOOD_TABLE_PRODUCTS",cellContents.getBusiness_segment_id());
            }
            recyclerViewAdapter.addItems(listItemViewModels);
            powerMenu.clearItems();
            List<PowerMenuItem> powerList = new ArrayList<>();
            for (Map.Entry me : viewModel.hashMap.entrySet()) {
                powerList.add(new PowerMenuItem(me.getKey().toString(), false));
            }
            if (powerList.size() == 0) {
                btn_menu.setVisibility(View.GONE);
            }
            else {
                btn_menu.setVisibility(View.GONE);
                powerMenu.addItemList(powerList);
            }

        });

        // Any status other than COMPLETED or FETCHING leaves the spinner as it is.
        viewModel.status.observe(this, status -> {
            if (status.equals(Status.COMPLETED)) swipeToRefresh.setRefreshing(false);
            else if (status.equals(Status.FETCHING)) swipeToRefresh.setRefreshing(true);
        });

        // The cart bar appears only when at least one item is saved. For the FLAG branch that uses
        // cellContents, it turns grey when that store is closed.
        foodDataBaseManager.total_count.observe(this, count -> {
            if (count == 0) {
                llout_viewCart.setVisibility(View.GONE);
            } else {
                llout_viewCart.setVisibility(View.VISIBLE);
                if(FLAG.equals("1")){
                }
                else if(FLAG.equals("3")){

                }
                else {
                    if (cellContents.is_business_segment_open() == false) {
                        llout_viewCart.setBackgroundColor(getResources().getColor(R.color.light_gray));
                    }
                }
            }

            // Exactly one item reads "ITEM 1". Any other count uses the localised plural label,
            // for example "Items 3" if that is the string.
            if (count == 1) txt_itemCount.setText("ITEM " + count);
            else txt_itemCount.setText(getString(R.string.items) + " " + count);
        });

        foodDataBaseManager.total_price.observe(this, price -> {
            DecimalFormat df = new DecimalFormat("0.00");
            DecimalFormat format = new DecimalFormat("#,##0.###", new DecimalFormatSymbols(Locale.US));
            try {
                // price format "2" uses dots as grouping separators
                if (sessionManager.getAppConfig().getData().getPrice_format().equalsIgnoreCase("2")) {
                    String formattedNumber = format.format(Double.parseDouble("" + price));
                    if(formattedNumber.contains(",")){
                        formattedNumber=formattedNumber.replace(",",".");
                    }
                    Value = formattedNumber;
                }else{
                    Value = df.format(Double.parseDouble("" + price));
                }
            } catch (Exception e) {
                Value = price;
            }
        });

        // The total text is only rebuilt when the currency emits, and it uses the latest Value set
        // by the price observer above.
        foodDataBaseManager.currency_new.observe(this, curr-> txt_total.setText(curr + " " + Value));

    }

    @Override
    public void onItemClick(ListItemViewModel itemViewModel) {
        // Product rows carry a Product payload, and the cast assumes every tapped row does.
        showDialog((ProductResponse.Data.ProductList.Product)itemViewModel.payload());
    }

    void onBackClick() {
        finish();
    }

    /**
     * Gathers the store id, delivery time and open state for the current FLAG, then reads all
     * saved cart lines for that store and opens the cart with them. When the store is open, seg
     * takes the segment_id extra, or 3 when that extra reads as 0.
     */
    void onClick() {
        if(FLAG.equals("1")){
            business_segment_open=true;
            Segment_id=cellContentsBean.getBusiness_segment_id();
            TIME_NEW=cellContentsBean.getTime();
        }
        else if(FLAG.equals("3")){
            business_segment_open=true;
            Segment_id=Integer.parseInt(id);
            TIME_NEW=time;
        }
        else {
            business_segment_open=cellContents.is_business_segment_open();
            Segment_id=cellContents.getBusiness_segment_id();
            TIME_NEW=cellContents.getTime();
        }
        if (business_segment_open){
            if(getIntent().getExtras().getInt("segment_id")==0){
                seg=3;
            }
            else{
                seg=getIntent().getExtras().getInt("segment_id");
            }
        }


        // The mapping runs on an IO thread and the activity starts on the main thread. A line
        // stored with option "4,7" becomes {"product_variant_id": v, "quantity": q, "options":
        // [4,7]}, and a line with an empty option string gets no "options" key.
        foodDataBaseManager.getFullCartFood("FOOD_TABLE_PRODUCTS",Segment_id)
                .map(new Function<List<ProductsTable>, JSONArray>() {
                    @Override
                    public JSONArray apply(List<ProductsTable> productsTables) throws Exception {
                        JSONArray array = new JSONArray();
                        for (ProductsTable p :
                                productsTables) {
                            JSONArray array_option = new JSONArray();
                            if(!p.getOption().equals("")){
                                String[] out = p.getOption().split(",");
                                for(int i=0;i<out.length;i++){
                                    // Every comma-separated part must be an integer, or parseInt
                                    // throws inside the stream.
                                    array_option.put(Integer.parseInt(out[i]));
                                }
                            }

                            JSONObject object = new JSONObject();
                            object.put("product_variant_id", p.getVarient_id());
                            object.put("quantity", p.getProduct_count());

                            if (array_option.length() != 0) {
                                object.put("options", array_option);
                            }
                            array.put(object);
                        }
                        return array;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(array -> {
                    Log.e("####",array.toString());
                    startActivity(new Intent(FoodMainDescriptionActivity.this, CartActivity.class)
                            .putExtra("segment_id", seg)
                            .putExtra("service_id",getIntent().getExtras().getString("service_id"))
                            .putExtra("products", array.toString())
                            .putExtra("delivery_time", TIME_NEW)
                            .putExtra("type",getIntent().getExtras().getInt("type"))
                            .putExtra("bussiness_segment",""+Segment_id)
                            .putExtra("delivery_address",getIntent().getSerializableExtra("delivery_address"))
                    );
                });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the adapter lets the list drop its rows when the screen is destroyed.
        rv_list.setAdapter(null);
    }

    /**
     * Opens a full-screen dialog with the product's name, ingredients, description, cover image
     * and a coloured food-type mark. food_type 1 uses the veg colour, 2 uses the non-veg colour,
     * and any other value uses the egg colour. Each block has its own try, so a failure in one
     * still leaves the dialog showing.
     */
    void showDialog(ProductResponse.Data.ProductList.Product productList) {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(R.layout.dialog_for_description);
        TextView txt_description = dialog.findViewById(R.id.txt_description);
        TextView txt_ingredients = dialog.findViewById(R.id.txt_ingredients);
        TextView txtName = dialog.findViewById(R.id.txtName);

        try{

            ImageView dish_type = (ImageView) dialog.findViewById(R.id.dish_type);
            dish_type.setVisibility(View.VISIBLE);

            if (productList.getFood_type()== 1) {
                dish_type.setColorFilter(ContextCompat.getColor(dish_type.getContext(), R.color.foodVeg), PorterDuff.Mode.SRC_IN);
            }
            else if (productList.getFood_type() == 2) {
                dish_type.setColorFilter(ContextCompat.getColor(dish_type.getContext(), R.color.foodNonVeg), PorterDuff.Mode.SRC_IN);
            }
            else {
                dish_type.setColorFilter(ContextCompat.getColor(dish_type.getContext(), R.color.foodEgg), PorterDuff.Mode.SRC_IN);
            }

        }catch (Exception e){}

        try {
            txtName.setText("" + productList.getProduct_name());
            // An empty ingredients or description text is shown as "-".
            if (productList.getIngredients().equals("")) {
                txt_ingredients.setText("-");
            } else {
                txt_ingredients.setText(productList.getIngredients());
            }
            if (productList.getProduct_description().equals("")) {
                txt_description.setText("-");
            } else {
                txt_description.setText(productList.getProduct_description());
            }
        } catch (Exception e) {
        }
        try {
            Picasso.get().load(productList.getProduct_cover_image()).into((ImageView) dialog.findViewById(R.id.img));
        } catch (Exception e) {
        }

        // Both the ok button and the back image only dismiss the dialog.
        dialog.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.back_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onCustomizedClick(ListItemViewModel<ProductResponse.Data.ProductList.Product> itemViewModel, boolean isVariant) {
        Log.e("###","click");
        setSheetData(itemViewModel, isVariant);
    }

    /**
     * With isVariant true, opens the second sheet listing this product's saved cart lines, and
     * add_new_variant reopens the first sheet for a new configuration. With isVariant false, opens
     * the first sheet with the product's variant and option choices, resets the quantity to 1, and
     * wires add_variant to price and save the line. Segment_id is set first because the cart query
     * and the save both depend on it.
     */
    void setSheetData(ListItemViewModel<ProductResponse.Data.ProductList.Product> itemViewModel, boolean isVariant) {
        if(FLAG.equals("1")){
            Segment_id=cellContentsBean.getBusiness_segment_id();
        }
        else if(FLAG.equals("3")){
            Segment_id=Integer.parseInt(id);
        }
        else {
            Segment_id=cellContents.getBusiness_segment_id();

        }

        if (isVariant) {
            txt_product.setText(itemViewModel.payload().getProduct_name());
            recyclerViewAdapter2.clearItems();
            recyclerViewAdapter3.notifyDataSetChanged();
            add_new_variant.setOnClickListener(view -> {
                setSheetData(itemViewModel, false);
                sheetBehavior2.setState(BottomSheetBehavior.STATE_COLLAPSED);
            });

            // Loads the product's saved lines from the cart table off the main thread and wraps
            // each one in a removable row. The sheet expands only once that list is in.
            foodDataBaseManager.getFullCartAccordingProductId("FOOD_TABLE_PRODUCTS",Segment_id,itemViewModel.payload().getProduct_id())
                    .map(new Function<List<ProductsTable>, List>()
                    {
                        @Override
                        public List apply(List<ProductsTable> productsTables) throws Exception {
                            List<ListItemViewModel> all = new ArrayList<>();
                            for (ProductsTable p : productsTables) {all.add(new FoodVariantItemView(p));}
                            return all;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listItemViewModels -> {
                        recyclerViewAdapter3.swapItemsAndNotify(listItemViewModels);
                        recyclerViewAdapter3.notifyDataSetChanged();
                        sheetBehavior2.setState(BottomSheetBehavior.STATE_EXPANDED);
                    });
        }
        else {
            Log.e("#######", "yes....");
            txt_product_option.setText(itemViewModel.payload().getProduct_name());
            recyclerViewAdapter2.clearItems();
            recyclerViewAdapter2.notifyDataSetChanged();
            setCount();
            // The sheet expands only after the choice list has loaded.
            viewModel.getVarientList(itemViewModel).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listItemViewModels -> {
                        recyclerViewAdapter2.swapItemsAndNotify(listItemViewModels);
                        recyclerViewAdapter2.notifyDataSetChanged();
                        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    });

            // Adds the prices of the selected mandatory variants, falls back to the product price
            // when that sum is 0, then adds the selected option prices. For example, a selected
            // variant at "120" with options at "10" and "15" gives 145. With no variant selected
            // and a product price of "100", the same options give 125.
            add_variant.setOnClickListener(view -> {
                int ProductVariantid = itemViewModel.payload().getId();
                ArrayList<Integer> arr_Option_id = new ArrayList<>();

                Double totalPrice = 0.0;

                // a selected mandatory variant replaces the product's own variant id and price
                for (int i=0;i<itemViewModel.payload().getArr_variant().size();i++){
                    if(itemViewModel.payload().getArr_variant().get(i).isMandatory()){
                        for (int j=0;j<itemViewModel.payload().getArr_variant().get(i).getCell_contents().size();j++){
                            if(itemViewModel.payload().getArr_variant().get(i).getCell_contents().get(j).isSelected()){
                                // When several mandatory variants are selected, the last one in
                                // the loop supplies the saved variant id.
                                ProductVariantid = itemViewModel.payload().getArr_variant().get(i).getCell_contents().get(j).getId();
                                // A null or empty variant price counts as 0.
                                Double price = (itemViewModel.payload().getArr_variant().get(i).getCell_contents().get(j).getPrice() == null || itemViewModel.payload().getArr_variant().get(i).getCell_contents().get(j).getPrice().equals("")) ? 0.0 : Double.parseDouble(itemViewModel.payload().getArr_variant().get(i).getCell_contents().get(j).getPrice());
                                totalPrice = totalPrice + price;
                            }
                        }
                    }
                }
                // A selected variant priced at 0 also leads to the product-price fallback, because
                // only the sum is checked.
                if(totalPrice==0.0){
                    if(itemViewModel.payload().getProduct_price()!=null && !itemViewModel.payload().getProduct_price().equals("")){
                        totalPrice=Double.parseDouble(itemViewModel.payload().getProduct_price());
                    }
                }
                String option_value="";
                for (int i=0;i<itemViewModel.payload().getArr_option().size();i++){
                    int yes=0;
                    for (int j=0;j<itemViewModel.payload().getArr_option().get(i).getCell_contents().size();j++){
                        if(itemViewModel.payload().getArr_option().get(i).getCell_contents().get(j).isSelected()){
                            Double price = (itemViewModel.payload().getArr_option().get(i).getCell_contents().get(j).getPrice()==null || itemViewModel.payload().getArr_option().get(i).getCell_contents().get(j).getPrice().equals("")) ? 0.0 : Double.parseDouble(itemViewModel.payload().getArr_option().get(i).getCell_contents().get(j).getPrice());
                            totalPrice = totalPrice + price;
                            arr_Option_id.add(itemViewModel.payload().getArr_option().get(i).getCell_contents().get(j).getId());
                            yes=yes+1;
                            // Titles are joined so that a selected cell at index 0 starts a new
                            // line and selected cells at later indexes are added after a comma.
                            // For example, group A cell 0 "Cheese" plus group B cell 1 "Spicy"
                            // gives "Cheese,Spicy".
                            if(j==0){
                                if(option_value.equals("")){
                                    option_value = option_value+itemViewModel.payload().getArr_option().get(i).getCell_contents().get(j).getTitle();
                                }
                                else{
                                    option_value = option_value+"\n"+itemViewModel.payload().getArr_option().get(i).getCell_contents().get(j).getTitle();
                                }

                            }
                            else{
                                option_value = option_value+","+itemViewModel.payload().getArr_option().get(i).getCell_contents().get(j).getTitle();
                            }

                            // Each selected option is cleared as it is read, so the next time the
                            // sheet opens it shows no options chosen. Groups already read before a
                            // return below are cleared too.
                            itemViewModel.payload().getArr_option().get(i).getCell_contents().get(j).setSelected(false);
                        }
                    }

                    // A mandatory option group with nothing selected stops the save with a
                    // message, and the sheet stays open.
                    if(itemViewModel.payload().getArr_option().get(i).isMandatory() && yes==0){
                        Toast.makeText(FoodMainDescriptionActivity.this, "Please select mandatory option", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }


                // The quantity comes from txt_count, the option ids are passed through the view
                // model's GetStringArray, and option_value holds the titles to display.
                foodDataBaseManager.addProductsFood(
                        ProductVariantid,
                        itemViewModel.payload().getProduct_id(),
                        itemViewModel.payload().getProduct_name(),
                        itemViewModel.payload().getProduct_cover_image(),
                        totalPrice+"", itemViewModel.payload().getCurrency(),
                        Integer.parseInt(txt_count.getText().toString()),
                        itemViewModel.payload().getRestaurant_id(),
                        "FOOD_TABLE_PRODUCTS",
                        viewModel.GetStringArray(arr_Option_id),option_value);

                sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

            });
        }

    }

    /**
     * Called by a saved-line row after it is removed, and closes the second sheet.
     */
    @Override public void onRemoveItems() {
        sheetBehavior2.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }


    /**
     * Resets the quantity to 1 and replaces the plus and minus handlers on each call. Minus never
     * goes below 1: from 2 it goes to 1, and at 1 it does nothing.
     */
    public void setCount(){

        txt_count.setText("1");
        strCount="1";
        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int value=Integer.parseInt(txt_count.getText().toString());
                txt_count.setText("" +  (value+1));
                strCount=""+(value+1);
            }
        });
        img_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int value=Integer.parseInt(txt_count.getText().toString());
                if(value!=1) {
                    txt_count.setText("" +(value-1));
                    strCount=""+(value-1);
                }
            }
        });
    }

    /**
     * Scrolls the product list so the chosen section starts 20 pixels from the top. The index
     * comes from the view model's hashMap under the item's title.
     */
    private OnMenuItemClickListener<PowerMenuItem> onMenuItemClickListener = new OnMenuItemClickListener<PowerMenuItem>() {
        @Override
        public void onItemClick(int position, PowerMenuItem item) {
            linearLayoutManager.scrollToPositionWithOffset(viewModel.hashMap.get(item.getTitle()), 20);
            powerMenu.dismiss();
        }
    };

    @Override
    public void onSwitchChange(boolean isNonVeg) {
        Log.e("####kk",""+isNonVeg);
        // Turning the switch on filters with type 1, and turning it off filters with type 2.
        viewModel.setFilter(isNonVeg ? 1 : 2, isNonVeg);
    }

    @Override
    public void onAPIRunningState(int status, String API_TYPE) {

    }


    /**
     * The only request this screen sends is the favourite toggle, so every response is parsed as a
     * Favstore and its message is shown. The heart reflects the flag that was flipped when the
     * request was sent.
     */
    @Override
    public void onFetchComplete(Object response, String API_TYPE) {
        progressIndicator.smoothToHide();
        if(sessionManager.getFav().equals("TRUE")) {
            fav_location.setImageResource(R.drawable.red_heart);
        }else{
            fav_location.setImageResource(R.drawable.ic_favorite_border_dark_grey_24dp);
        }
        Favstore signUpRes = SingletonGson.getInstance().fromJson(response+"", Favstore.class);
        Toast.makeText(this, ""+signUpRes.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFetchResultZero(String response, String API_TYPE) {

    }

}
