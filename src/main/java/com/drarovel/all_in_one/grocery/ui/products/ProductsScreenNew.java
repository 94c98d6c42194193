/*
 * Shows a category's products under tabs, one per sub-category, and keeps a cart bar in step with
 * the local cart. onCreate reads the intent extras, builds one tab per entry of subCategories and
 * fetches the first tab's products; each later tab selection calls fetchProducts, whose answer
 * arrives through the APIFETCHER callbacks and replaces the list. The cart bar follows LiveData of
 * FoodDataBaseManager, refreshed on every resume, and onCartClick turns the local cart table into
 * JSON for the cart screen. The cart table name is built from slug.
 */
package com.drarovel.all_in_one.grocery.ui.products;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.GroceryProductScreen;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.SelectedAddress;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.food_grocery.data.local.ProductsTable;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.drarovel.all_in_one.grocery.data.remote.model.ModelTab;
import com.drarovel.all_in_one.grocery.data.remote.model.ProductsModel;
import com.drarovel.all_in_one.grocery.ui.cart.GroceryCartActivity;
import com.drarovel.all_in_one.grocery.ui.products.viewholder.ProductItemVerticalView;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The products of a category of a store: one tab per sub-category (or the category itself when it
 * has none), each listing its products to add to the cart, and the cart bar.
 */
public class ProductsScreenNew extends BaseActivity implements ApiManagerNew.APIFETCHER, RecyclerViewAdapter.OnItemClickListener {

    TabLayout tabs;
    RecyclerView rv_products;
    ProgressBar progress_bar;
    RelativeLayout llout_viewCart;
    TextView txt_title, txt_quantity, txt_price, txt_no_product;
    /**
     * Owns the product rows; each answer replaces them as a whole.
     */
    RecyclerViewAdapter recyclerViewAdapter;
    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;
    FoodDataBaseManager foodDataBaseManager;

    /**
     * Tab source: the tab at position i shows subCategories.get(i).
     */
    List<ModelTab.DataBean> subCategories;
    /**
     * Read only when no sub-categories arrive, to build the single fallback tab.
     */
    GroceryHomeModel.ResponseBean.DataBean.CellContentsBean category;
    int segment_id, business_segment_id;
    /**
     * Suffix of the local cart table name, as in TABLE_FOR_GROCERY, and passed on to the product
     * and cart screens.
     */
    String slug;
    SelectedAddress selectedAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products_screen_new);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        foodDataBaseManager = ((MyApplication) getApplication()).applicationComponent.getFoodDatabaseManager();
        // Unchecked cast; a missing extra gives null, which the fallback below handles.
        subCategories = (List<ModelTab.DataBean>) getIntent().getSerializableExtra("sub_categories");
        category = (GroceryHomeModel.ResponseBean.DataBean.CellContentsBean) getIntent().getSerializableExtra("category");
        segment_id = getIntent().getIntExtra("segment_id", 0);
        // The session value is only a default: the 0 prefix lets an empty value parse as 0, and 12
        // parse from 012 as 12. It is evaluated even when the extra is present.
        business_segment_id = getIntent().getIntExtra("business_segment_id", Integer.parseInt("0" + sessionManager.getBussinessSegmentId()));
        slug = getIntent().getStringExtra("slug");
        // Without a slug the GROCERY table is used.
        if (slug == null || slug.equals("")) {
            slug = "GROCERY";
        }
        selectedAddress = (SelectedAddress) getIntent().getSerializableExtra("delivery_address");
        tabs = findViewById(R.id.tabs);
        rv_products = findViewById(R.id.rv_products);
        progress_bar = findViewById(R.id.progress_bar);
        llout_viewCart = findViewById(R.id.llout_viewCart);
        txt_title = findViewById(R.id.txt_title);
        txt_quantity = findViewById(R.id.txt_quantity);
        txt_price = findViewById(R.id.txt_price);
        txt_no_product = findViewById(R.id.txt_no_product);
        txt_title.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.top_layout).setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor()));
        findViewById(R.id.back).setOnClickListener(view -> finish());
        llout_viewCart.setOnClickListener(view -> onCartClick());
        rv_products.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        rv_products.setAdapter(recyclerViewAdapter);

        // With no sub-categories, one tab stands for the category itself (id 0 and an empty name
        // if category is null too), so get(0) below always has an entry and tab positions still
        // match the list.
        if (subCategories == null || subCategories.size() == 0) {
            subCategories = new ArrayList<>();
            ModelTab.DataBean self = new ModelTab.DataBean();
            self.setId(category == null ? 0 : category.getId());
            self.setCategory_name(category == null ? "" : category.getTitle());
            subCategories.add(self);
        }
        for (ModelTab.DataBean subCategory : subCategories) {
            tabs.addTab(tabs.newTab().setText(subCategory.getCategory_name()));
        }
        // The listener is added after the tabs, and TabLayout selects the first tab as it is
        // added, so that selection fires no callback; the explicit fetch below loads the first tab
        // instead.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                fetchProducts(subCategories.get(tab.getPosition()).getId());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Tapping the current tab again does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        fetchProducts(subCategories.get(0).getId());

        // Both observers follow this activity's lifecycle. A count of 0 hides the cart bar; 3
        // shows 3 followed by the items_cart text.
        foodDataBaseManager.total_count.observe(this, count -> {
            llout_viewCart.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            txt_quantity.setText(count + " " + getString(R.string.items_cart));
        });
        // The price line changes only when currency_new emits, and then reads total_price's value
        // at that moment.
        foodDataBaseManager.currency_new.observe(this, currency -> txt_price.setText(currency + " " + foodDataBaseManager.total_price.getValue()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, the first one included, with the same table name and segment as the
        // cart uses.
        foodDataBaseManager.getTotalCount_Price("TABLE_FOR_" + slug, business_segment_id);
    }

    /**
     * Posts the request for one category's products; the reply comes back through onFetchComplete
     * or onFetchResultZero, while onAPIRunningState drives the spinner. The ints are sent as
     * strings, so 5 goes as the text 5.
     */
    void fetchProducts(int category_id) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("business_segment_id", "" + business_segment_id);
            map.put("category_id", "" + category_id);
            map.put("segment_id", "" + segment_id);
            apiManagerNew._post("GROCERY_CATEGORY_PRODUCTS", "https://backend.example/multi-service-v3/public/api/user/grocery/category-products", map, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAPIRunningState(int state, String methodName) {
        // State 0 shows the spinner; any other value hides it.
        progress_bar.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFetchComplete(Object data, String methodName) {
        // data is turned into a string before parsing; methodName is not checked, as this screen
        // posts only one request type.
        ProductsModel productsModel = SingletonGson.getInstance().fromJson("" + data, ProductsModel.class);
        List<ListItemViewModel> rows = new ArrayList<>();
        for (ProductsModel.DataBean product : productsModel.getData()) {
            // Each row is also given slug, the same value that names the cart table here.
            rows.add(new ProductItemVerticalView(product, slug));
        }
        txt_no_product.setVisibility(View.GONE);
        recyclerViewAdapter.swapItemsAndNotify(rows);
    }

    @Override
    public void onFetchResultZero(String message, String methodName) {
        // Clears the previous tab's products and shows the server's message in their place.
        recyclerViewAdapter.swapItemsAndNotify(new ArrayList<>());
        txt_no_product.setVisibility(View.VISIBLE);
        txt_no_product.setText(message);
    }

    @Override
    public void onItemClick(ListItemViewModel item) {
        // The cast expects each row's payload to be a ProductsModel.DataBean.
        ProductsModel.DataBean product = (ProductsModel.DataBean) item.payload();
        // Ids go as strings built with the empty-string prefix, so product id 42 becomes the text
        // 42.
        startActivity(new Intent(this, GroceryProductScreen.class)
                .putExtra("segment_id", "" + segment_id)
                .putExtra("product_id", "" + product.getProduct_id())
                .putExtra("bussiness_segment_id", "" + business_segment_id)
                .putExtra("slug", "" + slug)
                .putExtra("delivery_address", selectedAddress)
                .putExtra("category_id", "" + business_segment_id)
                .putExtra("title", product.getTitle())
                .putExtra("id", "" + product.getId()));
    }

    void onCartClick() {
        // Reads every cart row of this slug and segment and maps each to a product_variant_id and
        // quantity pair: rows with variants 7 and 9 and counts 2 and 1 give
        // [{product_variant_id:7,quantity:2},{product_variant_id:9,quantity:1}].
        foodDataBaseManager.getFullCart("TABLE_FOR_" + slug, business_segment_id).map((List<ProductsTable> products) -> {
            JSONArray jsonArray = new JSONArray();
            for (ProductsTable table : products) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("product_variant_id", table.getVarient_id());
                jsonObject.put("quantity", table.getProduct_count());
                jsonArray.put(jsonObject);
            }
            // The read and the JSON building run on the io scheduler, and startActivity runs back
            // on the main thread. The cart screen gets the array as a string, segment_id as an int
            // and the business segment id as a string.
            return jsonArray;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(jsonArray ->
                startActivity(new Intent(this, GroceryCartActivity.class)
                        .putExtra("segment_id", segment_id)
                        .putExtra("products", jsonArray.toString())
                        .putExtra("slug", slug)
                        .putExtra("bussiness_segment_id", "" + business_segment_id)
                        .putExtra("delivery_address", selectedAddress)), throwable -> { });
    }
}
