/*
 * Gathers a delivery request and checks it out. The pickup comes from the device location, the
 * drop from DropLoacationActivity, extra stops from AddStopsDelivery, the carrier from the
 * HolderCarrier listener and the goods from EventBus events. When the location arrives, one
 * geocode call and two backend posts run. Their answers come back through onFetchComplete, keyed
 * by method name, and fill the pickup text and the carrier and goods lists. Continue validates the
 * drop, the carrier and the goods in that order, then posts the checkout. Its answer opens
 * DeliveryProductsSteps.
 */
package com.drarovel.all_in_one.delivery;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.ui.setting.AboutActivity;
import com.drarovel.all_in_one.multiService.ui.setting.NotificationActivity;
import com.drarovel.all_in_one.multiService.ui.setting.ReferAndEarnActivity;
import com.drarovel.all_in_one.multiService.ui.setting.TermsAndConditionActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SamLocationRequestService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.CardListActivity;
import com.drarovel.all_in_one.taxi.activities.CustomerSupportActivity;
import com.drarovel.all_in_one.taxi.activities.FavouriteDriverActivity;
import com.drarovel.all_in_one.taxi.activities.PriceCardActivity;
import com.drarovel.all_in_one.taxi.activities.WalletActivity;
import com.drarovel.all_in_one.taxi.Holder_Navigation;
import com.drarovel.all_in_one.taxi.holders.delivery.HolderCarrier;
import com.drarovel.all_in_one.taxi.holders.delivery.HolderMaterial;
import com.drarovel.all_in_one.taxi.models.delivery.ModelSelectedPackage;
import com.drarovel.all_in_one.taxi.models.delivery.response.ModelResponseCarrier;
import com.drarovel.all_in_one.taxi.models.delivery.response.ModelResponseCheckOut;
import com.drarovel.all_in_one.taxi.models.delivery.response.ModelResponsePackageList;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Delivery home of theme 1: the pickup (the user's location), the drop and extra stops, the
 * carrier (vehicle type) and the goods to send; continue checks the delivery out and opens the
 * per-drop package details (DeliveryProductsSteps).
 */
public class MainScreenActivity extends BaseActivity implements ApiManagerNew.APIFETCHER, HolderCarrier.HolderCarrierListeners {

    /**
     * Request codes that let onActivityResult tell the drop picker's result from the add-stops
     * result.
     */
    private static final int DROP_LOCATION = 112;
    private static final int ADD_STOPS = 113;

    TextView pick_address_txt, drop_address_txt, add_stops;
    PlaceHolderView ph_carrier, ph_goods, nav_placeholder;
    Button btnContinue;
    AVLoadingIndicatorView progressIndicator;
    DrawerLayout drawerLayout;

    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;

    /**
     * The drop coordinates stay null until a drop is returned. Both openAddStops and onContinue
     * treat DROP_LATITUDE == null as "no drop chosen yet".
     */
    Double PICK_LATITUDE, PICK_LONGITUDE, DROP_LATITUDE, DROP_LONGITUDE;
    String DROP_LOCATION_NAME = "";
    /**
     * Holds the JSON text of all drops returned by AddStopsDelivery, or "" when no stops were
     * added. onContinue sends it as the whole drop list.
     */
    String jsonArray = "";
    ModelResponseCarrier.DataBean selectedCarrier;
    /**
     * Keyed by goods id, so selecting the same goods again replaces the earlier entry. The linked
     * order keeps the package array in selection order.
     */
    LinkedHashMap<Integer, ModelSelectedPackage> selectedGoods = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_main_screen);
        pick_address_txt = findViewById(R.id.pick_address_txt);
        drop_address_txt = findViewById(R.id.drop_address_txt);
        add_stops = findViewById(R.id.add_stops);
        ph_carrier = findViewById(R.id.ph_carrier);
        ph_goods = findViewById(R.id.ph_goods);
        btnContinue = findViewById(R.id.btnContinue);
        progressIndicator = findViewById(R.id.progressIndicator);
        drawerLayout = findViewById(R.id.drawer_layout);
        nav_placeholder = findViewById(R.id.nav_placeholder);

        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        sessionManager.setCarriers(-1);
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        changeStatusbarColour("" + sessionManager.getPrimaryColor());

        findViewById(R.id.menu_btn).setOnClickListener(v -> drawerLayout.openDrawer(Gravity.START));
        drop_address_txt.setOnClickListener(v -> startActivityForResult(new Intent(this, DropLoacationActivity.class).putExtra("from", "drop"), DROP_LOCATION));
        add_stops.setOnClickListener(v -> openAddStops());
        btnContinue.setOnClickListener(v -> onContinue());

        // Any exception while building the drawer is swallowed. The screen still opens, with only
        // the rows added before the failure.
        try {
            for (int i = 0; i < sessionManager.getAppConfig().getData().getNavigation_drawer().size(); i++) {
                nav_placeholder.addView(new Holder_Navigation(this, sessionManager, i, this));
            }
        } catch (Exception e) {
        }
        // This location request is the only trigger for onPickupLocation. Without a location the
        // pickup text, carriers and goods are never loaded, so continue cannot get past the
        // carrier check.
        new SamLocationRequestService(this, false).executeService(this::onPickupLocation);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Goods events are only received between onStart and onStop. Selections posted while the
        // activity is stopped are not recorded.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    private void onPickupLocation(Location location) {
        PICK_LATITUDE = location.getLatitude();
        PICK_LONGITUDE = location.getLongitude();
        try {
            // Reverse-geocodes the pickup coordinates; the answer is handled under
            // "PICKUP_ADDRESS".
            apiManagerNew._getgoogleAPI("PICKUP_ADDRESS", "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + PICK_LATITUDE + "," + PICK_LONGITUDE + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key());
            HashMap<String, String> params = new HashMap<>();
            params.put("latitude", "" + PICK_LATITUDE);
            params.put("longitude", "" + PICK_LONGITUDE);
            // The same params map is used for both posts. segment_id "2" matches the value sent at
            // checkout and to the price card.
            params.put("segment_id", "2");
            apiManagerNew._post("CARRIER_LIST", "https://api.example/multi-service-v3/public/api/user/delivery/vehicleType", params, sessionManager);
            apiManagerNew._post("PRODUCT_LIST", "https://api.example/multi-service-v3/public/api/user/delivery/product-list", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openAddStops() {
        if (DROP_LATITUDE == null) {
            Toast.makeText(this, R.string.please_enter_drop_location, Toast.LENGTH_SHORT).show();
            return;
        }
        // Passes the current pickup, drop and any stops already chosen. When there are no stops,
        // "[]" is sent instead of "" so the extra is always a JSON array. total_destionation is
        // fixed at "3".
        startActivityForResult(new Intent(this, AddStopsDelivery.class)
                .putExtra("MAIN", "DELIVERY")
                .putExtra("PICK_LATITUDE", "" + PICK_LATITUDE)
                .putExtra("PICK_LONGITUDE", "" + PICK_LONGITUDE)
                .putExtra("PICK_LOCATION", "" + pick_address_txt.getText())
                .putExtra("DROP_LATITUDE", "" + DROP_LATITUDE)
                .putExtra("DROP_LONGITUDE", "" + DROP_LONGITUDE)
                .putExtra("DROP_LOCATION", DROP_LOCATION_NAME)
                .putExtra("jsonArray", jsonArray.equals("") ? "[]" : jsonArray)
                .putExtra("total_destionation", "3"), ADD_STOPS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or data-less results are ignored, so the previous drop and stops stay as they
        // were.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == DROP_LOCATION) {
            DROP_LOCATION_NAME = data.getStringExtra("pick_point");
            DROP_LATITUDE = Double.valueOf(data.getStringExtra("lat"));
            DROP_LONGITUDE = Double.valueOf(data.getStringExtra("lng"));
            drop_address_txt.setText(DROP_LOCATION_NAME);
            // A new drop discards the stops, because they were chosen around the old drop.
            // Continue then falls back to a single-drop array.
            jsonArray = "";
        } else if (requestCode == ADD_STOPS) {
            jsonArray = data.getStringExtra("jsonArray");
            try {
                // The label shows the array length minus one, because the same array is sent as
                // the full drop list. For example, an array of 3 drops shows "(2)".
                add_stops.setText(getString(R.string.p07_add_stops) + " (" + (new JSONArray(jsonArray).length() - 1) + ")");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the first missing item is reported: drop, then carrier, then goods.
     */
    private void onContinue() {
        if (DROP_LATITUDE == null) {
            Toast.makeText(this, R.string.please_enter_drop_location, Toast.LENGTH_SHORT).show();
        } else if (selectedCarrier == null) {
            Toast.makeText(this, R.string.p07_select_carrier, Toast.LENGTH_SHORT).show();
        } else if (selectedGoods.isEmpty()) {
            Toast.makeText(this, R.string.p07_select_goods, Toast.LENGTH_SHORT).show();
        } else {
            try {
                String drops = jsonArray;
                // With no stops, builds a one-element array for the single drop (stop 0, status
                // "1"), so the server always gets drops in array form. total_drop_location then
                // becomes 1.
                if (drops.equals("")) {
                    JSONObject drop = new JSONObject();
                    drop.put("stop", 0);
                    drop.put("drop_latitude", "" + DROP_LATITUDE);
                    drop.put("drop_longitude", "" + DROP_LONGITUDE);
                    drop.put("drop_location", DROP_LOCATION_NAME);
                    drop.put("status", "1");
                    drops = new JSONArray().put(drop).toString();
                }
                JSONArray goods = new JSONArray();
                for (ModelSelectedPackage p : selectedGoods.values()) {
                    // Each package is serialised with Gson and re-parsed as an org.json object so
                    // it can go into the JSONArray.
                    goods.put(new JSONObject(SingletonGson.getInstance().toJson(p)));
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("pickup_latitude", "" + PICK_LATITUDE);
                params.put("pickup_longitude", "" + PICK_LONGITUDE);
                params.put("pick_up_location", "" + pick_address_txt.getText());
                // The drop count is taken from the array itself, so it always matches what
                // drop_location carries.
                params.put("total_drop_location", "" + new JSONArray(drops).length());
                params.put("drop_location", drops);
                params.put("segment_id", "2");
                params.put("vehicle_type", "" + selectedCarrier.getId());
                params.put("package", goods.toString());
                params.put("booking_type", "1");
                apiManagerNew._post("CHECK_OUT", "https://api.example/multi-service-v3/public/api/user/delivery/checkout", params, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void selectedCarrier(ModelResponseCarrier.DataBean carrierBean) {
        // The last carrier reported wins. Nothing here clears it, so a selection persists until
        // another carrier is picked.
        selectedCarrier = carrierBean;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsSelected(ModelSelectedPackage selectedPackage) {
        selectedGoods.put(selectedPackage.getId(), selectedPackage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsRemoved(Integer goodsId) {
        // Any Integer posted on the bus is taken as a goods id to remove. A missing id leaves the
        // map unchanged.
        selectedGoods.remove(goodsId);
    }

    /**
     * type comes from the navigation drawer rows. A type not listed here only closes the drawer.
     */
    public void onNavigationMenuClick(String type) {
        drawerLayout.closeDrawer(Gravity.START);
        switch (type) {
            case "price-card":
                startActivity(new Intent(this, PriceCardActivity.class).putExtra("segment", "2"));
                break;
            case "wallet-activity":
                startActivity(new Intent(this, WalletActivity.class));
                break;
            case "favourite-driver":
                startActivity(new Intent(this, FavouriteDriverActivity.class));
                break;
            case "promotion-views":
                startActivity(new Intent(this, NotificationActivity.class));
                break;
            case "customer-support":
                startActivity(new Intent(this, CustomerSupportActivity.class));
                break;
            case "refer-and-earn":
                startActivity(new Intent(this, ReferAndEarnActivity.class));
                break;
            case "card-list":
                startActivity(new Intent(this, CardListActivity.class));
                break;
            case "terms-and-condition":
                startActivity(new Intent(this, TermsAndConditionActivity.class).putExtra("from", "1"));
                break;
            case "about-us":
                startActivity(new Intent(this, AboutActivity.class).putExtra("from", "1"));
                break;
            case "privacy-policy":
                startActivity(new Intent(this, AboutActivity.class).putExtra("from", "2"));
                break;
            case "help_center":
                startActivity(new Intent(this, AboutActivity.class).putExtra("from", "9"));
                break;
        }
    }

    @Override
    public void onAPIRunningState(int state, String methodName) {
        // State 0 shows the loading indicator and any other state hides it. Every call shares the
        // one indicator.
        if (state == 0) {
            progressIndicator.smoothToShow();
        } else {
            progressIndicator.smoothToHide();
        }
    }

    @Override
    public void onFetchComplete(Object data, String methodName) {
        switch (methodName) {
            case "PICKUP_ADDRESS":
                // Uses the first geocode result's formatted_address. When results are missing or
                // empty, the pickup text is left unchanged.
                JsonArray results = JsonParser.parseString("" + data).getAsJsonObject().getAsJsonArray("results");
                if (results != null && results.size() > 0) {
                    pick_address_txt.setText(results.get(0).getAsJsonObject().get("formatted_address").getAsString());
                }
                break;
            case "CARRIER_LIST":
                ModelResponseCarrier carriers = SingletonGson.getInstance().fromJson("" + data, ModelResponseCarrier.class);
                // Clearing before adding keeps a repeated answer from duplicating rows. The same
                // is done for goods below.
                ph_carrier.removeAllViews();
                for (ModelResponseCarrier.DataBean carrier : carriers.getData()) {
                    ph_carrier.addView(new HolderCarrier(this, carrier, this, ph_carrier, getSupportFragmentManager()));
                }
                break;
            case "PRODUCT_LIST":
                ModelResponsePackageList packageList = SingletonGson.getInstance().fromJson("" + data, ModelResponsePackageList.class);
                ph_goods.removeAllViews();
                for (ModelResponsePackageList.DataBean.CategoriesBean category : packageList.getData().getCategories()) {
                    for (ModelResponsePackageList.DataBean.CategoriesBean.GoodsBean goods : category.getGoods()) {
                        // One row per goods across all categories. Each row gets its category id
                        // and the unit shared by the whole list.
                        ph_goods.addView(new HolderMaterial(this, category.getId(), goods, packageList.getData().getUnit(), null));
                    }
                }
                break;
            case "CHECK_OUT":
                ModelResponseCheckOut checkOut = SingletonGson.getInstance().fromJson("" + data, ModelResponseCheckOut.class);
                // Relies on selectedCarrier, which was non-null when the checkout was posted.
                // "charges" falls back to "" when the server sends no additional mover charge.
                startActivity(new Intent(this, DeliveryProductsSteps.class)
                        .putExtra("CHECK_OUT_RESPONSE", checkOut)
                        .putExtra("VEHICLE_TYPE_ID", "" + selectedCarrier.getId())
                        .putExtra("charges", checkOut.getData().getAdditional_mover_charge() == null ? "" : checkOut.getData().getAdditional_mover_charge()));
                break;
        }
    }

    @Override
    public void onFetchResultZero(String message, String methodName) {
        // Any call that returns no result only shows the server's message; no screen state
        // changes.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
