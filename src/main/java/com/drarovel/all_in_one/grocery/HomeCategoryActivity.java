/*
 * Shows one store page and routes taps from it. setupView reads the store ids, slug, title and
 * address from the launching Intent, prepares the cart table and asks the view model for the page;
 * bindObserver pushes each answer into the list adapter. A tapped category is stored in the
 * category field before its sub-categories are requested, and the tabData observer later reads
 * that field to open ProductsScreenNew. The cart bar follows the local database's count and
 * currency values, which are refreshed in onResume, and tapping the bar turns the stored cart into
 * a JSON array for the cart screen.
 */
package com.drarovel.all_in_one.grocery;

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
import com.drarovel.all_in_one.common.SelectedAddress;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.food_grocery.data.local.ProductsTable;
import com.drarovel.all_in_one.grocery.base.GroceryBaseActivity;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.drarovel.all_in_one.grocery.data.remote.request.GroceryHomeCategoryRequest;
import com.drarovel.all_in_one.grocery.di.components.GroceryActivityComponent;
import com.drarovel.all_in_one.grocery.ui.cart.GroceryCartActivity;
import com.drarovel.all_in_one.grocery.ui.home.viewholder.HomeCategoryViewModel;
import com.drarovel.all_in_one.grocery.ui.products.ProductsScreenNew;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One store of a grocery-type segment: its banners, categories and products (cells of the store
 * page), a category opening its sub-categories' products, and the cart bar of the store.
 */
public class HomeCategoryActivity extends GroceryBaseActivity<HomeCategoryViewModel> implements RecyclerViewAdapter.OnItemClickListener {

    /**
     * Filled by getDependancies, which GroceryBaseActivity runs before the parent onCreate, so it
     * is set by the time setupView attaches it to rv_list.
     */
    @Inject
    LinearLayoutManager layoutManager;
    /**
     * Local cart store: it holds the per-slug product tables and the total_count, total_price and
     * currency_new values that the cart bar observes.
     */
    @Inject
    FoodDataBaseManager foodDataBaseManager;

    RecyclerView rv_list;
    RecyclerViewAdapter recyclerViewAdapter;
    ProgressBar progress_bar;
    RelativeLayout llout_viewCart;
    TextView txt_title, txt_quantity, txt_price;

    /**
     * Read from the Intent in setupView; each is 0 when its extra is absent.
     */
    int segment_id, business_segment_id;
    /**
     * The slug names the cart table that onResume and onCartClick address as TABLE_FOR_ plus slug.
     */
    String slug, title;
    SelectedAddress selectedAddress;
    /**
     * The category cell tapped last; it is kept until the sub-category answer arrives, because the
     * tabData observer passes it and its title on.
     */
    GroceryHomeModel.ResponseBean.DataBean.CellContentsBean category;

    @Override
    protected void getDependancies(GroceryActivityComponent groceryActivityComponent) {
        groceryActivityComponent.injection(this);
    }

    @Override
    protected int provideId() {
        return R.layout.activity_home_category;
    }

    @Override
    protected void setupView(Bundle savedInstanceState) {
        segment_id = getIntent().getIntExtra("segment_id", 0);
        business_segment_id = getIntent().getIntExtra("business_segment_id", 0);
        slug = getIntent().getStringExtra("slug");
        // A missing slug, an empty one or the literal text "null" becomes GROCERY, so the table
        // name is never TABLE_FOR_null.
        if (slug == null || slug.equals("") || slug.equals("null")) {
            slug = "GROCERY";
        }
        title = getIntent().getStringExtra("title");
        // The key is spelled selected_addrees as the caller puts it. It must be present, because
        // its latitude and longitude are read when the request is built below.
        selectedAddress = (SelectedAddress) getIntent().getSerializableExtra("selected_addrees");
        rv_list = findViewById(R.id.rv_list);
        progress_bar = findViewById(R.id.progress_bar);
        llout_viewCart = findViewById(R.id.llout_viewCart);
        txt_title = findViewById(R.id.txt_title);
        txt_quantity = findViewById(R.id.txt_quantity);
        txt_price = findViewById(R.id.txt_price);
        txt_title.setText(title);
        // parseColor throws when the saved colour string is not one it can read.
        findViewById(R.id.top_layout).setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor()));
        findViewById(R.id.back).setOnClickListener(view -> finish());
        llout_viewCart.setOnClickListener(view -> onCartClick());
        sessionManager.setBussinessSegmentId("" + business_segment_id);
        // Creates the table for this slug; the count and cart queries below address it as
        // TABLE_FOR_ plus slug.
        foodDataBaseManager.createTable(slug);
        rv_list.setLayoutManager(layoutManager);
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        rv_list.setAdapter(recyclerViewAdapter);
        // The address is placed in the view model before the fetch starts.
        viewModel.selected_addrees.setValue(selectedAddress);
        viewModel.fetchDataIfNecessary(new GroceryHomeCategoryRequest(segment_id, business_segment_id,
                selectedAddress.latitude, selectedAddress.longitude), slug);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes the cart totals each time the screen returns to the front. The results come
        // back through total_count and currency_new, not as a return value.
        foodDataBaseManager.getTotalCount_Price("TABLE_FOR_" + slug, business_segment_id);
    }

    @Override
    protected void bindObserver() {
        super.bindObserver();
        // Each new list of rows replaces all of the adapter's items.
        viewModel.dataResponse.observe(this, rows -> recyclerViewAdapter.swapItemsAndNotify(rows));
        // The spinner is visible only while the status is FETCHING.
        viewModel.status.observe(this, status -> progress_bar.setVisibility(status == Status.FETCHING ? View.VISIBLE : View.GONE));
        // Runs after fetchCategories answers. It reads the category field set in onItemClick, so
        // the tapped cell travels together with its sub-categories.
        viewModel.tabData.observe(this, tabs -> startActivity(new Intent(this, ProductsScreenNew.class)
                .putExtra("sub_categories", (Serializable) tabs)
                .putExtra("category", category)
                .putExtra("segment_id", segment_id)
                .putExtra("slug", slug)
                .putExtra("title", category.getTitle())
                .putExtra("business_segment_id", business_segment_id)
                .putExtra("delivery_address", selectedAddress)));
        // A count of 0 hides the bar. A count of 3 shows "3" followed by the items_cart text.
        foodDataBaseManager.total_count.observe(this, count -> {
            llout_viewCart.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            txt_quantity.setText(count + " " + getString(R.string.items_cart));
        });
        // The price text is rebuilt only when currency_new emits, and it uses total_price's value
        // at that moment.
        foodDataBaseManager.currency_new.observe(this, currency -> txt_price.setText(currency + " " + foodDataBaseManager.total_price.getValue()));
    }

    /**
     * A product opens its product screen; a category loads its sub-categories, which open the
     * products screen.
     */
    @Override
    public void onItemClick(ListItemViewModel item) {
        // The cast assumes every row's payload is a CellContentsBean.
        GroceryHomeModel.ResponseBean.DataBean.CellContentsBean cell = (GroceryHomeModel.ResponseBean.DataBean.CellContentsBean) item.payload();
        // A cell with a type opens as a product; a cell with a null type is handled as a category.
        if (cell.getType() != null) {
            // Ids go as strings here, unlike the int extras sent to the other screens; category_id
            // carries the store id and id is empty.
            startActivity(new Intent(this, GroceryProductScreen.class)
                    .putExtra("segment_id", "" + segment_id)
                    .putExtra("product_id", "" + cell.getProduct_id())
                    .putExtra("bussiness_segment_id", "" + business_segment_id)
                    .putExtra("slug", "" + slug)
                    .putExtra("delivery_address", selectedAddress)
                    .putExtra("category_id", "" + business_segment_id)
                    .putExtra("title", cell.getTitle())
                    .putExtra("isbussiness", cell.is_business_segment_open)
                    .putExtra("id", ""));
        } else {
            // Stored before the request so the tabData observer can read it when the answer comes.
            category = cell;
            viewModel.fetchCategories(segment_id, cell.getId());
        }
    }

    /**
     * Reads the stored cart for this slug and store and maps each row to one object, e.g. two rows
     * give [{"product_variant_id":5,"quantity":2},{"product_variant_id":9,"quantity":1}]; the
     * array reaches the cart screen as a string.
     */
    void onCartClick() {
        // The read and the mapping run on the io scheduler, and the screen is started back on the
        // main thread.
        foodDataBaseManager.getFullCart("TABLE_FOR_" + slug, business_segment_id).map((List<ProductsTable> products) -> {
            JSONArray jsonArray = new JSONArray();
            for (ProductsTable table : products) {
                JSONObject jsonObject = new JSONObject();
                // JSONObject.put declares JSONException; this compiles because RxJava's
                // Function.apply may throw Exception.
                jsonObject.put("product_variant_id", table.getVarient_id());
                jsonObject.put("quantity", table.getProduct_count());
                jsonArray.put(jsonObject);
            }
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
