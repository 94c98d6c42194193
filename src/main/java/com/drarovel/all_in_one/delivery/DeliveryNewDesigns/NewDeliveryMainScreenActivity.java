/*
 * Builds a delivery request step by step. onCreate binds the views, fills the drawer from the app
 * config and asks for the current location. Each location fix sets the pickup, reverse-geocodes it
 * into the pickup text and fetches the carriers for that point. The drop comes back from
 * DropLoacationActivity and extra stops from AddStopsDelivery, while carrier holders report the
 * chosen carrier through selectedCarrier. onContinue posts the checkout. Every answer arrives in
 * onFetchComplete keyed by method name, and the CHECK_OUT answer opens DeliveryProductsSteps.
 */
package com.drarovel.all_in_one.delivery.DeliveryNewDesigns;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.delivery.AddStopsDelivery;
import com.drarovel.all_in_one.delivery.DeliveryProductsSteps;
import com.drarovel.all_in_one.delivery.DropLoacationActivity;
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
import com.drarovel.all_in_one.taxi.models.delivery.response.ModelResponseCarrier;
import com.drarovel.all_in_one.taxi.models.delivery.response.ModelResponseCheckOut;
import com.drarovel.all_in_one.taxi.pulse.PulsatorLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Delivery home of theme 2: the pickup (the user's location, which can be saved as a favourite),
 * the drop and extra stops and the carrier; continue checks the delivery out and opens the per-drop
 * package details (DeliveryProductsSteps).
 */
public class NewDeliveryMainScreenActivity extends BaseActivity implements ApiManagerNew.APIFETCHER, HolderCarrier.HolderCarrierListeners {

    /**
     * These request codes tell apart the two results onActivityResult handles.
     */
    private static final int DROP_LOCATION = 112;
    private static final int ADD_STOPS = 113;

    AVLoadingIndicatorView progressIndicator;
    LinearLayout topLayout;
    LinearLayout bottomLayout;
    LinearLayout llBottomBttonsDelivery;
    TextView addressName;
    LinearLayout bottom_layout_new;
    ImageView current_location;
    TextView drop_address_txt_new;
    LinearLayout bottomSheetSearch;
    Button btnContinue;
    ImageView img;
    ProgressBar linearProgress_bar;
    DrawerLayout drawerLayout;
    ImageView menuBtn;
    ImageView ivProfilePic;
    TextView tvName;
    TextView tvPhoneNumber;
    PlaceHolderView nav_placeholder;
    PlaceHolderView ph_carrier;
    LinearLayout ll_instant;
    LinearLayout ll_latter_delivery;
    LinearLayout llStops;
    PlaceHolderView placeHolderCar;
    TextView tv_checkout_delivery;
    LinearLayout profile_menu_btn;
    TextView loadingRideTypeText;
    ImageView green_icon;
    FrameLayout loadingLayout;
    PulsatorLayout pulsator;
    CardView cancel;
    LinearLayout llServiceAvailable;
    LinearLayout favouriteLayout;
    ImageView pickFavImage;
    ImageView dropFavImage;
    RadioButton home;
    RadioButton work;
    RadioButton others;
    RadioGroup radio;
    EditText favAddress;
    Button cancelFav;
    Button save;

    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;

    /**
     * The coordinates are boxed Doubles so that null means "not chosen yet". The drop guards test
     * DROP_LATITUDE, and the pickup fields stay null until the first location fix.
     */
    Double PICK_LATITUDE, PICK_LONGITUDE, DROP_LATITUDE, DROP_LONGITUDE;
    String DROP_LOCATION_NAME = "";
    /**
     * Holds the stop list JSON from AddStopsDelivery. Empty means the delivery has only the single
     * drop, and choosing a new drop resets it.
     */
    String jsonArray = "";
    /**
     * Stays null until a carrier holder calls selectedCarrier, which blocks onContinue.
     */
    ModelResponseCarrier.DataBean selectedCarrier;
    /** The point the favourite form saves: the pickup or the drop. */
    boolean favouriteForDrop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_delivery_main_screen);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        sessionManager.setCarriers(-1);
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        // Color.parseColor throws IllegalArgumentException if the stored primary colour is not a
        // valid colour string.
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        // String concatenation prints "null" for a missing name part.
        tvName.setText(sessionManager.getUserDetails().get(SessionManager.USER_FIRST_NAME) + " " + sessionManager.getUserDetails().get(SessionManager.USER_LAST_NAME));
        tvPhoneNumber.setText("" + sessionManager.getUserDetails().get(SessionManager.USER_PHONE));

        menuBtn.setOnClickListener(v -> drawerLayout.openDrawer(Gravity.START));
        // A tap reruns the startup path, so the pickup, its address text and the carrier list are
        // all refreshed.
        current_location.setOnClickListener(v -> new SamLocationRequestService(this, false).executeService(this::onPickupLocation));
        drop_address_txt_new.setOnClickListener(v -> startActivityForResult(new Intent(this, DropLoacationActivity.class).putExtra("from", "drop"), DROP_LOCATION));
        llStops.setOnClickListener(v -> openAddStops());
        btnContinue.setOnClickListener(v -> onContinue());
        // The instant row and the continue button run the same checkout.
        ll_instant.setOnClickListener(v -> onContinue());
        pickFavImage.setOnClickListener(v -> showFavouriteLayout(false));
        dropFavImage.setOnClickListener(v -> showFavouriteLayout(true));
        cancelFav.setOnClickListener(v -> favouriteLayout.setVisibility(View.GONE));
        save.setOnClickListener(v -> saveFavourite());

        // Any exception, such as a missing config, stops the loop; items already added stay, and
        // the screen still opens.
        try {
            for (int i = 0; i < sessionManager.getAppConfig().getData().getNavigation_drawer().size(); i++) {
                // Each holder gets its index i into the navigation_drawer list.
                nav_placeholder.addView(new Holder_Navigation(this, sessionManager, i, this));
            }
        } catch (Exception e) {
        }
        new SamLocationRequestService(this, false).executeService(this::onPickupLocation);
    }

    private void onPickupLocation(Location location) {
        PICK_LATITUDE = location.getLatitude();
        PICK_LONGITUDE = location.getLongitude();
        try {
            // The Google reverse-geocode answer comes back as PICKUP_ADDRESS, and its first
            // result's formatted address becomes the pickup text.
            apiManagerNew._getgoogleAPI("PICKUP_ADDRESS", "https://maps.googleapis.com/maps/api/geocode/json?latlng=" + PICK_LATITUDE + "," + PICK_LONGITUDE + "&key=" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key());
            HashMap<String, String> params = new HashMap<>();
            params.put("latitude", "" + PICK_LATITUDE);
            params.put("longitude", "" + PICK_LONGITUDE);
            params.put("segment_id", "2");
            // Carriers depend on the pickup point, so they are fetched again on every fix.
            apiManagerNew._post("CARRIER_LIST", "https://api.example/multi-service-v3/public/api/user/delivery/vehicleType", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showFavouriteLayout(boolean forDrop) {
        // A pickup favourite is always allowed, but a drop favourite needs a chosen drop.
        if (forDrop && DROP_LATITUDE == null) {
            Toast.makeText(this, R.string.please_enter_drop_location, Toast.LENGTH_SHORT).show();
            return;
        }
        favouriteForDrop = forDrop;
        // The address is only prefilled; saveFavourite sends the edited, trimmed text.
        favAddress.setText(forDrop ? DROP_LOCATION_NAME : "" + addressName.getText());
        favouriteLayout.setVisibility(View.VISIBLE);
    }

    private void saveFavourite() {
        HashMap<String, String> params = new HashMap<>();
        params.put("address", favAddress.getText().toString().trim());
        // favouriteForDrop picks the point: true sends the drop coordinates, false the pickup.
        params.put("latitude", "" + (favouriteForDrop ? DROP_LATITUDE : PICK_LATITUDE));
        params.put("longitude", "" + (favouriteForDrop ? DROP_LONGITUDE : PICK_LONGITUDE));
        // Home maps to "1" and work to "2". Anything else maps to "3", including no selection,
        // where getCheckedRadioButtonId returns -1.
        params.put("category", radio.getCheckedRadioButtonId() == R.id.home ? "1" : radio.getCheckedRadioButtonId() == R.id.work ? "2" : "3");
        try {
            apiManagerNew._post("SAVE_ADDRESS", "https://api.example/multi-service-v3/public/api/user/add-address", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openAddStops() {
        // Stops are built from the drop, so they need a drop first.
        if (DROP_LATITUDE == null) {
            Toast.makeText(this, R.string.please_enter_drop_location, Toast.LENGTH_SHORT).show();
            return;
        }
        startActivityForResult(new Intent(this, AddStopsDelivery.class)
                .putExtra("MAIN", "DELIVERY")
                .putExtra("PICK_LATITUDE", "" + PICK_LATITUDE)
                .putExtra("PICK_LONGITUDE", "" + PICK_LONGITUDE)
                .putExtra("PICK_LOCATION", "" + addressName.getText())
                .putExtra("DROP_LATITUDE", "" + DROP_LATITUDE)
                .putExtra("DROP_LONGITUDE", "" + DROP_LONGITUDE)
                .putExtra("DROP_LOCATION", DROP_LOCATION_NAME)
                .putExtra("jsonArray", jsonArray.equals("") ? "[]" : jsonArray)
                .putExtra("total_destionation", "3"), ADD_STOPS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result keeps the current drop and stops.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == DROP_LOCATION) {
            DROP_LOCATION_NAME = data.getStringExtra("pick_point");
            // Double.valueOf throws on null or non-numeric text. DropLoacationActivity sends the
            // coordinates as "" + a double, so they parse.
            DROP_LATITUDE = Double.valueOf(data.getStringExtra("lat"));
            DROP_LONGITUDE = Double.valueOf(data.getStringExtra("lng"));
            drop_address_txt_new.setText(DROP_LOCATION_NAME);
            // The old stop list was built around the previous drop, so it is dropped here.
            jsonArray = "";
        } else if (requestCode == ADD_STOPS) {
            jsonArray = data.getStringExtra("jsonArray");
        }
    }

    private void onContinue() {
        if (DROP_LATITUDE == null) {
            Toast.makeText(this, R.string.please_enter_drop_location, Toast.LENGTH_SHORT).show();
        } else if (selectedCarrier == null) {
            Toast.makeText(this, R.string.p07_select_carrier, Toast.LENGTH_SHORT).show();
        } else {
            try {
                String drops = jsonArray;
                // With no stops, a one-element array is built. For example, drop 1.5, 2.5 gives
                // [{"stop":0,"drop_latitude":"1.5",...,"status":"1"}]. With stops, the
                // AddStopsDelivery array is sent as it is.
                if (drops.equals("")) {
                    JSONObject drop = new JSONObject();
                    drop.put("stop", 0);
                    drop.put("drop_latitude", "" + DROP_LATITUDE);
                    drop.put("drop_longitude", "" + DROP_LONGITUDE);
                    drop.put("drop_location", DROP_LOCATION_NAME);
                    drop.put("status", "1");
                    drops = new JSONArray().put(drop).toString();
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("pickup_latitude", "" + PICK_LATITUDE);
                params.put("pickup_longitude", "" + PICK_LONGITUDE);
                // The pickup text is whatever the reverse geocode last set.
                params.put("pick_up_location", "" + addressName.getText());
                // The count is read from the array actually sent, so three stops send "3".
                params.put("total_drop_location", "" + new JSONArray(drops).length());
                params.put("drop_location", drops);
                params.put("segment_id", "2");
                params.put("vehicle_type", "" + selectedCarrier.getId());
                params.put("booking_type", "1");
                apiManagerNew._post("CHECK_OUT", "https://api.example/multi-service-v3/public/api/user/delivery/checkout", params, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void selectedCarrier(ModelResponseCarrier.DataBean carrierBean) {
        // The last carrier tapped wins.
        selectedCarrier = carrierBean;
    }

    /**
     * Closes the drawer first. An unknown type only closes it; known types start their screen,
     * some with a "from" or "segment" extra.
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
        // State 0 shows the indicator; any other state hides it.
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
                JsonArray results = JsonParser.parseString("" + data).getAsJsonObject().getAsJsonArray("results");
                // If there are no results, the previous pickup text stays.
                if (results != null && results.size() > 0) {
                    addressName.setText(results.get(0).getAsJsonObject().get("formatted_address").getAsString());
                }
                break;
            case "CARRIER_LIST":
                ModelResponseCarrier carriers = SingletonGson.getInstance().fromJson("" + data, ModelResponseCarrier.class);
                // Old holders are removed first, so a new pickup does not duplicate carriers.
                placeHolderCar.removeAllViews();
                for (ModelResponseCarrier.DataBean carrier : carriers.getData()) {
                    placeHolderCar.addView(new HolderCarrier(this, carrier, this, placeHolderCar, getSupportFragmentManager()));
                }
                break;
            case "SAVE_ADDRESS":
                // The form is hidden only on success. A failure goes to onFetchResultZero, which
                // leaves the form open for another try.
                favouriteLayout.setVisibility(View.GONE);
                Toast.makeText(this, "" + JsonParser.parseString("" + data).getAsJsonObject().get("message").getAsString(), Toast.LENGTH_SHORT).show();
                break;
            case "CHECK_OUT":
                ModelResponseCheckOut checkOut = SingletonGson.getInstance().fromJson("" + data, ModelResponseCheckOut.class);
                // The extras are the checkout answer, the chosen carrier's id and the additional
                // mover charge, with "" in place of null.
                startActivity(new Intent(this, DeliveryProductsSteps.class)
                        .putExtra("CHECK_OUT_RESPONSE", checkOut)
                        .putExtra("VEHICLE_TYPE_ID", "" + selectedCarrier.getId())
                        .putExtra("charges", checkOut.getData().getAdditional_mover_charge() == null ? "" : checkOut.getData().getAdditional_mover_charge()));
                break;
        }
    }

    @Override
    public void onFetchResultZero(String message, String methodName) {
        // A failure of any call only shows its message and leaves the state as it was.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
