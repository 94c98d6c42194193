/*
 * Shows the details of one grocery product and lets the user add it to a local cart, open that
 * cart, or mark the product as a favourite. onCreate reads the launch extras and sets up the views
 * and click handlers. onResume calls fetchData, and the PRODUCT_DETAILS reply arrives in
 * onFetchComplete, which parses it into modelProductData and draws the matching variant. setView
 * stores that variant's local cart quantity in count, and the add-to-cart handler reads both count
 * and modelProductData, so it relies on that reply having arrived first.
 */
package com.drarovel.all_in_one.common;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.food_grocery.data.local.ProductsTable;
import com.drarovel.all_in_one.grocery.ui.cart.GroceryCartActivity;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own ApiManagerNew callback. Both requests, PRODUCT_DETAILS and ADD_REMOVE_FAV,
 * report back through onFetchComplete, and the apptype string tells them apart.
 */
public class GroceryProductScreen extends BaseActivity implements ApiManagerNew.APIFETCHER {
    /**
     * These start as empty strings, but onCreate overwrites most of them with "" + extra. A
     * missing extra therefore becomes the text "null", not "". title is never assigned; the header
     * reads the title extra directly.
     */
    String segment_id = "", product_id = "", id = "", bussiness_segment_id = "", category_id = "", title = "";
    /**
     * Wraps the local cart storage. Cart rows are kept per table name, built as "TABLE_FOR_" +
     * slug, so slug "GROCERY" uses "TABLE_FOR_GROCERY".
     */
    FoodDataBaseManager foodDataBaseManager;
    @Bind(R.id.product_name_header)
    TextView product_name_header;
    @Bind(R.id.linear)
    LinearLayout linear;
    @Bind(R.id.heart_icon)
    ImageView heart_icon;
    @Bind(R.id.product_image)
    ImageView product_image;
    @Bind(R.id.tv_productName_)
    TextView tv_productName_;
    @Bind(R.id.txt_ingredients)
    TextView txt_ingredients;
    @Bind(R.id.txt_description)
    TextView txt_description;
    @Bind(R.id.add_cart)
    CardView add_cart;
    @Bind(R.id.cart_text)
    TextView cart_text;


    ProgressDialog progressDialog;
    private ApiManagerNew apiManagerNew;
    private SessionManager sessionManager;
    /**
     * Holds the parsed product reply. It stays null until the first PRODUCT_DETAILS response, and
     * every click path and AddFav index into getData() without checking it.
     */
    ModelProductDataProductScreen modelProductData;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.img_back)
    ImageView img_back;
    /**
     * Comes from the delivery_address extra and is forwarded unchanged to the cart screen. In the
     * variant branch of the add-to-cart handler, a null value means the cart is never opened.
     */
    SelectedAddress selectedAddress;
    /**
     * Numeric copy of segment_id, needed because the cart screen receives segment_id as an int
     * extra while this screen keeps it as text.
     */
    int segment_id_int;

    String slug;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grocery_product_screen);
        // Binding must follow setContentView, since the generated binder looks up required views
        // in the layout that is already inflated.
        ButterKnife.bind(GroceryProductScreen.this);

        // Non-cancelable, so the user can't dismiss it. Each request path calls dismiss only
        // inside onFetchComplete.
        progressDialog = new ProgressDialog(GroceryProductScreen.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        sessionManager = new SessionManager(GroceryProductScreen.this);
        // The activity passes itself as both the context and the APIFETCHER, so replies come back
        // to onFetchComplete on this instance.
        apiManagerNew = new ApiManagerNew(this,this);
        foodDataBaseManager = new FoodDataBaseManager(GroceryProductScreen.this);

        // Prefixing with "" turns a null extra into the string "null", so later equalsIgnoreCase
        // calls never see null. The parseInt calls then need numeric text: segment_id here, and
        // category_id and bussiness_segment_id in the cart paths, or they throw
        // NumberFormatException.
        segment_id = "" + getIntent().getStringExtra("segment_id");
        product_id = "" + getIntent().getStringExtra("product_id");
        // id picks a product variant. An empty id means the first entry of the reply is used; any
        // other value is matched against each entry's id.
        id = "" + getIntent().getStringExtra("id");
        slug = "" + getIntent().getStringExtra("slug");
        category_id = "" + getIntent().getStringExtra("category_id");
        bussiness_segment_id = "" + getIntent().getStringExtra("bussiness_segment_id");
        // getExtras() is dereferenced directly, so the launching intent has to carry at least one
        // extra. A missing delivery_address key simply leaves selectedAddress null.
        selectedAddress = (SelectedAddress) getIntent().getExtras().getSerializable("delivery_address");
        // Parsed once here and reused in every cart intent. Non-numeric text, including the "null"
        // produced by a missing extra, throws and ends onCreate.
        segment_id_int = Integer.parseInt(segment_id);

        changeStatusbarColour(""+sessionManager.getPrimaryColor());
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // anything else, so the session's primary color must be stored in that form.
        linear.setBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        add_cart.setCardBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //Add in cart
        add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Two mirrored trees: this one uses entry 0 of the reply when id is empty, and the
                // else branch scans for the entry whose id matches. In both trees, count 0 means
                // the product is not yet in the local cart, so it is added first; a nonzero count
                // skips straight to opening the cart.
                if (id.equalsIgnoreCase("")) {
                    if (count == 0) {
                        // Stock is checked only when manage_inventory is 1. Because this code runs
                        // only when count is 0, the test below amounts to stock_quantity == 0; for
                        // example, stock 0 shows the toast and adds nothing.
                        if (modelProductData.getData().get(0).manage_inventory == 1) {
                            if (modelProductData.getData().get(0).getStock_quantity() == count) {
                                Toast.makeText(GroceryProductScreen.this, "" + getString(R.string.out_of_stock),
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                // Adds the product with quantity count + 1, which is 1 on this
                                // path, to the cart table for this slug. The two trailing empty
                                // strings fill the remaining arguments.
                                foodDataBaseManager.addProducts(
                                        modelProductData.getData().get(0).getId(),
                                        modelProductData.getData().get(0).getProduct_id(),
                                        modelProductData.getData().get(0).getTitle(),
                                        modelProductData.getData().get(0).getImage(),
                                        modelProductData.getData().get(0).getPrice(),
                                        modelProductData.getData().get(0).getCurrency(),
                                        count + 1,
                                        Integer.parseInt(bussiness_segment_id),
                                        "TABLE_FOR_" + slug, "", "");

                                // Reads every row of the slug's cart table for the given category
                                // and maps it on an io thread to
                                // [{"product_variant_id":..,"quantity":..},...]. Subscribing on
                                // the main thread lets startActivity run there. The read comes
                                // after addProducts, so the new row is expected to appear in the
                                // array.
                                foodDataBaseManager.getFullCart("TABLE_FOR_" + slug, Integer.parseInt(category_id)).
                                        map(new Function<List<ProductsTable>, JSONArray>() {
                                            @Override
                                            public JSONArray apply(List<ProductsTable> productsTables) throws Exception {
                                                JSONArray jsonArray = new JSONArray();
                                                for (ProductsTable productsEntity : productsTables) {
                                                    JSONObject jsonObject = new JSONObject();
                                                    jsonObject.put("product_variant_id", productsEntity.getVarient_id());
                                                    jsonObject.put("quantity", productsEntity.getProduct_count());
                                                    jsonArray.put(jsonObject);
                                                }
                                                return jsonArray;
                                            }
                                        }).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread()).subscribe(array -> {
                                    // Logs the JSON passed to the cart screen; it is the same
                                    // string sent as the products extra.
                                    Log.e("####", array.toString());
                                    // The cart screen gets the whole cart as a JSON string plus
                                    // the routing values it needs: segment_id as an int, slug and
                                    // bussiness_segment_id as strings, and the delivery address as
                                    // a Serializable.
                                    startActivity(new Intent(GroceryProductScreen.this, GroceryCartActivity.class)
                                            .putExtra("segment_id", segment_id_int)
                                            .putExtra("products", array.toString())
                                            .putExtra("slug", slug).putExtra("bussiness_segment_id", "" + bussiness_segment_id)
                                            .putExtra("delivery_address", selectedAddress)
                                    );
                                });


                            }
                        } else {
                            // With inventory not managed, the product is added with quantity 1
                            // without looking at stock_quantity.
                            foodDataBaseManager.addProducts(
                                    modelProductData.getData().get(0).getId(),
                                    modelProductData.getData().get(0).getProduct_id(),
                                    modelProductData.getData().get(0).getTitle(),
                                    modelProductData.getData().get(0).getImage(),
                                    modelProductData.getData().get(0).getPrice(),
                                    modelProductData.getData().get(0).getCurrency(),
                                    count + 1,
                                    Integer.parseInt(bussiness_segment_id),
                                    "TABLE_FOR_" + slug,
                                    "",
                                    ""
                            );

                            foodDataBaseManager.getFullCart("TABLE_FOR_" + slug, Integer.parseInt(category_id)).
                                    map(new Function<List<ProductsTable>, JSONArray>() {
                                        @Override
                                        public JSONArray apply(List<ProductsTable> productsTables) throws Exception {
                                            JSONArray jsonArray = new JSONArray();
                                            for (ProductsTable productsEntity : productsTables) {
                                                JSONObject jsonObject = new JSONObject();
                                                jsonObject.put("product_variant_id", productsEntity.getVarient_id());
                                                jsonObject.put("quantity", productsEntity.getProduct_count());
                                                jsonArray.put(jsonObject);
                                            }
                                            return jsonArray;
                                        }
                                    }).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(array -> {
                                Log.e("####", array.toString());
                                startActivity(new Intent(GroceryProductScreen.this, GroceryCartActivity.class)
                                        .putExtra("segment_id", segment_id_int)
                                        .putExtra("products", array.toString())
                                        .putExtra("slug", slug).putExtra("bussiness_segment_id", "" + bussiness_segment_id)
                                        .putExtra("delivery_address", selectedAddress)
                                );
                            });



                        }
                    } else {
                        // Already in the cart (count > 0): nothing is added, so pressing "Go to
                        // cart" only opens the current cart and never raises the quantity.
                        foodDataBaseManager.getFullCart("TABLE_FOR_" + slug, Integer.parseInt(category_id)).
                                map(new Function<List<ProductsTable>, JSONArray>() {
                                    @Override
                                    public JSONArray apply(List<ProductsTable> productsTables) throws Exception {
                                        JSONArray jsonArray = new JSONArray();
                                        for (ProductsTable productsEntity : productsTables) {
                                            JSONObject jsonObject = new JSONObject();
                                            jsonObject.put("product_variant_id", productsEntity.getVarient_id());
                                            jsonObject.put("quantity", productsEntity.getProduct_count());
                                            jsonArray.put(jsonObject);
                                        }
                                        return jsonArray;
                                    }
                                }).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(array -> {
                            Log.e("####", array.toString());
                            startActivity(new Intent(GroceryProductScreen.this, GroceryCartActivity.class)
                                    .putExtra("segment_id", segment_id_int)
                                    .putExtra("products", array.toString())
                                    .putExtra("slug", slug).putExtra("bussiness_segment_id", "" + bussiness_segment_id)
                                    .putExtra("delivery_address", selectedAddress)
                            );
                        });

                    }
                } else {
                    // Scans every entry for the one whose id, read as text, equals id ignoring
                    // case. If none matches, the click does nothing; if several match, each match
                    // runs its branch.
                    for (int i = 0; i < modelProductData.getData().size(); i++) {
                        if (id.equalsIgnoreCase("" + modelProductData.getData().get(i).id)) {
                            if (count == 0) {
                                if (modelProductData.getData().get(i).manage_inventory == 1) {
                                    if (modelProductData.getData().get(i).getStock_quantity() == count) {
                                        Toast.makeText(GroceryProductScreen.this, "" + getString(R.string.out_of_stock),
                                                Toast.LENGTH_SHORT).show();
                                    } else {
                                        foodDataBaseManager.addProducts(
                                                modelProductData.getData().get(i).getId(),
                                                modelProductData.getData().get(i).getProduct_id(),
                                                modelProductData.getData().get(i).getTitle(),
                                                modelProductData.getData().get(i).getImage(),
                                                modelProductData.getData().get(i).getPrice(),
                                                modelProductData.getData().get(i).getCurrency(),
                                                count + 1,
                                                Integer.parseInt(bussiness_segment_id),
                                                "TABLE_FOR_" + slug, "", "");

                                        // In this branch the row is stored in every case, but the
                                        // cart screen opens only when a delivery address was
                                        // passed in.
                                        if (selectedAddress != null) {
                                            foodDataBaseManager.getFullCart("TABLE_FOR_" + slug, Integer.parseInt(category_id)).
                                                    map(new Function<List<ProductsTable>, JSONArray>() {
                                                        @Override
                                                        public JSONArray apply(List<ProductsTable> productsTables) throws Exception {
                                                            JSONArray jsonArray = new JSONArray();
                                                            for (ProductsTable productsEntity : productsTables) {
                                                                JSONObject jsonObject = new JSONObject();
                                                                jsonObject.put("product_variant_id", productsEntity.getVarient_id());
                                                                jsonObject.put("quantity", productsEntity.getProduct_count());
                                                                jsonArray.put(jsonObject);
                                                            }
                                                            return jsonArray;
                                                        }
                                                    }).subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(array -> {
                                                Log.e("####", array.toString());
                                                startActivity(new Intent(GroceryProductScreen.this, GroceryCartActivity.class)
                                                        .putExtra("segment_id", segment_id_int)
                                                        .putExtra("products", array.toString())
                                                        .putExtra("slug", slug).putExtra("bussiness_segment_id", "" + bussiness_segment_id)
                                                        .putExtra("delivery_address", selectedAddress)
                                                );
                                            });
                                        }
                                    }


                                } else {
                                    foodDataBaseManager.addProducts(
                                            modelProductData.getData().get(i).getId(),
                                            modelProductData.getData().get(i).getProduct_id(),
                                            modelProductData.getData().get(i).getTitle(),
                                            modelProductData.getData().get(i).getImage(),
                                            modelProductData.getData().get(i).getPrice(),
                                            modelProductData.getData().get(i).getCurrency(),
                                            count + 1,
                                            Integer.parseInt(bussiness_segment_id),
                                            "TABLE_FOR_" + slug, "", ""

                                    );

                                    if (selectedAddress != null) {
                                        foodDataBaseManager.getFullCart("TABLE_FOR_" + slug, Integer.parseInt(category_id)).
                                                map(new Function<List<ProductsTable>, JSONArray>() {
                                                    @Override
                                                    public JSONArray apply(List<ProductsTable> productsTables) throws Exception {
                                                        JSONArray jsonArray = new JSONArray();
                                                        for (ProductsTable productsEntity : productsTables) {
                                                            JSONObject jsonObject = new JSONObject();
                                                            jsonObject.put("product_variant_id", productsEntity.getVarient_id());
                                                            jsonObject.put("quantity", productsEntity.getProduct_count());
                                                            jsonArray.put(jsonObject);
                                                        }
                                                        return jsonArray;
                                                    }
                                                }).subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread()).subscribe(array -> {
                                            Log.e("####", array.toString());
                                            startActivity(new Intent(GroceryProductScreen.this, GroceryCartActivity.class)
                                                    .putExtra("segment_id", segment_id_int)
                                                    .putExtra("products", array.toString())
                                                    .putExtra("slug", slug).putExtra("bussiness_segment_id", "" + bussiness_segment_id)
                                                    .putExtra("delivery_address", selectedAddress)
                                            );
                                        });
                                    }
                                }

                            } else {
                                // Same address rule as above. Without an address, a click on a
                                // variant that is already in the cart has no visible effect.
                                if (selectedAddress != null) {
                                    foodDataBaseManager.getFullCart("TABLE_FOR_" + slug, Integer.parseInt(category_id)).
                                            map(new Function<List<ProductsTable>, JSONArray>() {
                                                @Override
                                                public JSONArray apply(List<ProductsTable> productsTables) throws Exception {
                                                    JSONArray jsonArray = new JSONArray();
                                                    for (ProductsTable productsEntity : productsTables) {
                                                        JSONObject jsonObject = new JSONObject();
                                                        jsonObject.put("product_variant_id", productsEntity.getVarient_id());
                                                        jsonObject.put("quantity", productsEntity.getProduct_count());
                                                        jsonArray.put(jsonObject);
                                                    }
                                                    return jsonArray;
                                                }
                                            }).subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread()).subscribe(array -> {
                                        Log.e("####", array.toString());
                                        startActivity(new Intent(GroceryProductScreen.this, GroceryCartActivity.class)
                                                .putExtra("segment_id", segment_id_int)
                                                .putExtra("products", array.toString())
                                                .putExtra("slug", slug).putExtra("bussiness_segment_id", "" + bussiness_segment_id)
                                                .putExtra("delivery_address", selectedAddress)
                                        );
                                    });
                                }
                            }
                        }

                    }
                }

            }
        });


        // The heart always sends an ADD request. This screen never removes a favourite, and the
        // icon is not changed after the reply.
        heart_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddFav();
            }
        });
    }


    /**
     * Runs on first display and again on every return from the cart screen. The refetch reloads
     * the stored quantity, so the button label changes between "Add to cart" and "Go to cart"
     * after the cart is edited.
     */
    @Override
    protected void onResume() {
        super.onResume();
        fetchData();
    }

    /*
     * Api of add in fav
     * */
    public void AddFav() {
        // The dialog stays up until onFetchComplete dismisses it. If the request throws here, only
        // the toast runs and the dialog remains showing.
        progressDialog.show();
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("segment_id", "" + segment_id);

            // Picks the same variant the screen shows: entry 0's id when id is empty, otherwise id
            // itself. This needs modelProductData to be loaded already.
            if (id.equalsIgnoreCase("")) {
                map.put("product_variant_id", "" + modelProductData.getData().get(0).id);
            } else {
                map.put("product_variant_id", "" + id);
            }

            map.put("action", "ADD");
            // The reply is routed to onFetchComplete. Any apptype other than PRODUCT_DETAILS falls
            // into the success-toast branch there.
            apiManagerNew._post("ADD_REMOVE_FAV",
                    "https://backend.example/multi-service-v3/public/api/user/grocery/add-remove-favourite-product",
                    map, sessionManager);
        } catch (Exception e) {
            Toast.makeText(GroceryProductScreen.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /*
     * Api of product details
     * */
    public void fetchData() {
        // Sends the segment and product ids. Both are text and may be "null" if their extras were
        // missing.
        progressDialog.show();
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("segment_id", "" + segment_id);
            map.put("product_id", "" + product_id);
            apiManagerNew._post("PRODUCT_DETAILS",
                    "https://backend.example/multi-service-v3/public/api/user/grocery/product", map, sessionManager);
        } catch (Exception e) {
            Toast.makeText(GroceryProductScreen.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFetchComplete(Object data, String apptype) {
        if (apptype.equalsIgnoreCase("PRODUCT_DETAILS")) {
            // The dialog is closed before parsing, so it is gone even if parsing or indexing below
            // throws.
            progressDialog.dismiss();

            // Gson fills the whole model from the raw reply text, which is stringified with ""
            // first. Every later lookup indexes getData(), so an empty data list throws at get(0)
            // in the branch below.
            modelProductData = SingletonGson.getInstance().fromJson("" + data, ModelProductDataProductScreen.class);
            if (id.equalsIgnoreCase("")) {
                // Asks the local cart table for the quantity of entry 0's variant. setView stores
                // it in count, which decides the label and the add-to-cart path.
                int count = foodDataBaseManager.getProductCountById(modelProductData.getData().get(0).id, "TABLE_FOR_" + slug);
                setView(count);

                // For this one preview pin the price is parsed as a double and printed with two
                // decimals and locale grouping: with a comma-grouping locale, "1234.5" becomes
                // "1,234.50". Any other pin prints the price text as received.
                if (sessionManager.getPreviewPin().equalsIgnoreCase("51091410")) {
                    String formattedPrice = String.format("%,.2f", Double.parseDouble(modelProductData.getData().get(0).price));
                    tv_price.setText("" + modelProductData.getData().get(0).getCurrency() + " " + formattedPrice);
                }else {
                    tv_price.setText("" + modelProductData.getData().get(0).getCurrency() + " " + modelProductData.getData().get(0).price);
                }
                // An empty ingredients string is shown as "-" so the field never looks blank. A
                // null value would throw at equals, so the reply has to supply the field.
                if (modelProductData.getData().get(0).getIngredients().equals("")) {
                    txt_ingredients.setText("-");
                } else {
                    txt_ingredients.setText("" + modelProductData.getData().get(0).getIngredients());
                }

                if (modelProductData.getData().get(0).getProduct_description().equals("")) {
                    txt_description.setText("-");
                } else {
                    txt_description.setText("" + modelProductData.getData().get(0).getProduct_description());
                }

                // Glide loads the image URL in the background and places the result into
                // product_image when it is ready.
                Glide.with(GroceryProductScreen.this).
                        load(modelProductData.getData().get(0).getImage()).into(product_image);
                // The header comes from the title extra, not from the reply, so "" + a missing
                // extra shows "null".
                product_name_header.setText("" + getIntent().getStringExtra("title"));
                // A weight unit is appended in parentheses, e.g. title "Rice" with unit "1 kg"
                // shows "Rice( 1 kg )".
                if (modelProductData.getData().get(0).getWeight_unit().equalsIgnoreCase("")){
                    tv_productName_.setText(""+modelProductData.getData().get(0).getTitle());
                }else {
                    tv_productName_.setText("" + modelProductData.getData().get(0).getTitle()+"( "+modelProductData.getData().get(0).getWeight_unit()+" )");
                }

            } else {
                // Same rendering as the first-entry branch, applied to each entry whose id matches
                // id. If nothing matches, the views keep their earlier contents and count keeps
                // its previous value.
                for (int i = 0; i < modelProductData.getData().size(); i++) {
                    if (id.equalsIgnoreCase("" + modelProductData.getData().get(i).id)) {
                        int count = foodDataBaseManager.getProductCountById(modelProductData.getData().get(i).id, "TABLE_FOR_" + slug);
                        setView(count);
                        if (sessionManager.getPreviewPin().equalsIgnoreCase("51091410")) {
                            String formattedPrice = String.format("%,.2f", Double.parseDouble(modelProductData.getData().get(i).price));
                            tv_price.setText("" + modelProductData.getData().get(i).getCurrency() + " " + formattedPrice);
                        }else {
                            tv_price.setText("" + modelProductData.getData().get(i).getCurrency() + " " + modelProductData.getData().get(i).price);
                        }

                        if (modelProductData.getData().get(i).getIngredients().equals("")) {
                            txt_ingredients.setText("-");
                        } else {
                            txt_ingredients.setText("" + modelProductData.getData().get(i).getIngredients());
                        }

                        if (modelProductData.getData().get(i).getProduct_description().equals("")) {
                            txt_description.setText("-");
                        } else {
                            txt_description.setText("" + modelProductData.getData().get(i).getProduct_description());
                        }

                        Glide.with(GroceryProductScreen.this).
                                load(modelProductData.getData().get(i).getImage()).into(product_image);
                        product_name_header.setText("" + getIntent().getStringExtra("title"));

                        if (modelProductData.getData().get(i).getWeight_unit().equalsIgnoreCase("")){
                            tv_productName_.setText(""+modelProductData.getData().get(i).getTitle());
                        }else {
                            tv_productName_.setText("" + modelProductData.getData().get(i).getTitle()+"( "+modelProductData.getData().get(i).getWeight_unit()+" )");
                        }
                    }
                }

            }

        } else {
            // Every non-PRODUCT_DETAILS reply is treated as a successful favourite add, whatever
            // the reply contains.
            progressDialog.dismiss();
            Toast.makeText(GroceryProductScreen.this, "Product Added to favourite list", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFetchResultZero(String message, String apptype) {

    }

    @Override
    public void onAPIRunningState(int stateOfApi, String apptype) {

    }

    /**
     * Shared between setView, which writes it, and the add-to-cart handler, which reads it. It is
     * 0 until the first product reply sets it.
     */
    int count;

    /**
     * Must be called before the add-to-cart handler runs, because the handler branches on the
     * count stored here.
     */
    void setView(int count) {
        this.count = count;
        // For the three event slugs the label is always "Reserve", whatever the count; the click
        // behavior is unchanged and still follows count.
        if (sessionManager.getSlug().equalsIgnoreCase("EVENT") || sessionManager.getSlug().equalsIgnoreCase
                ("EVENT_TWO") || sessionManager.getSlug().equalsIgnoreCase("EVENT_CELL")) {
            cart_text.setText("Reserve");
        } else {
            // Count 0 means the variant has no row in the local cart yet. Any positive count, e.g.
            // 2, shows "Go to cart".
            if (count == 0) {
                cart_text.setText("Add to cart");
            } else {
                cart_text.setText("Go to cart");
            }
        }
    }
}
