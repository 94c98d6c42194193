/*
 * Binds the views, requests a checkout of the chosen ride at once, and fills the screen from its
 * answer. The checkout_id kept from that answer is what confirm later posts. Both requests answer
 * through onFetchComplete and onFetchResultZero, told apart by tag, while onAPIRunningState shows
 * and hides the loader.
 */
package com.drarovel.all_in_one.carpooling.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.carpooling.utils.API_S;
import com.drarovel.all_in_one.carpooling.utils.ApiManager;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mindorks.placeholderview.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A found ride before booking: its route, times, driver, vehicle and the price of the seats asked
 * for (user/carpooling/ride/checkout); confirm books them (user/carpooling/ride/confirm).
 */
public class SearchRideDetailsActivity extends BaseActivity implements ApiManager.APIFETCHER {

    // Bound by SearchRideDetailsActivity$$ViewBinder
    LinearLayout linearAc;
    LinearLayout linearFemale;
    TextView tvAmt;
    TextView tvStartTime;
    TextView tvEndTime;
    TextView tvFrom;
    TextView tvTo;
    CircleImageView imgProfile;
    TextView tvDriverName;
    TextView tvDriverRating;
    TextView tvPaymentMethod;
    TextView TvPaymentMethodSelection;
    LinearLayout linearDriver;
    ImageView imgVehicle;
    TextView tvVehicleName;
    TextView tvVehicleNumber;
    TextView tvVehicleColor;
    PlaceHolderView placeHolderRiders;
    TextView tvInstruction;
    ImageView imgBack;
    Button btnConfirm;
    LinearLayout linearRiders;
    TextView tvAvailableSeats;
    TextView tvLabelTotalPrice;
    TextView tvTotalSeats;
    TextView tv_time_start;
    TextView tv_address_start;
    TextView tv_time_pick;
    TextView tv_address_pick;
    ImageView seatImagePick;
    TextView seatDistancePick;
    TextView tv_time_drop;
    TextView tv_address_drop;
    ImageView seatImageDrop;
    TextView seatDistanceDrop;
    TextView tv_time_end;
    TextView tv_address_end;
    AVLoadingIndicatorView progressIndicator;
    LinearLayout mainView;
    RelativeLayout loaderView;

    ApiManager apiManager;
    SessionManager sessionManager;
    /**
     * Null until the checkout answer arrives; confirm sends it as it stands.
     */
    String checkoutId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_ride_details);
        // Binding must come before any field below is used, or every view field is still null.
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        apiManager = new ApiManager(this, this);
        // Loader style and colour come from the session; getPrimaryColor must return text that
        // Color.parseColor accepts, such as "#3F51B5", or it throws.
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        imgBack.setOnClickListener(v -> finish());
        // Tapping confirm before the checkout answer posts checkout_id as "null"; payment is
        // always sent as CASH.
        btnConfirm.setOnClickListener(v -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("checkout_id", "" + checkoutId);
            params.put("payment_type", "CASH");
            apiManager._post(API_S.Tags.CONFIRM, API_S.Endpoints.CONFIRM, params, sessionManager);
        });
        HashMap<String, String> params = new HashMap<>();
        // These eight extras, supplied by MainFragment, are copied under the same keys, and a
        // missing one is sent as "null".
        for (String key : new String[]{"ride_id", "no_of_seats", "pickup_location", "pickup_latitude", "pickup_longitude",
                "drop_location", "drop_latitude", "drop_longitude"}) {
            params.put(key, "" + getIntent().getStringExtra(key));
        }
        apiManager._post(API_S.Tags.CHECKOUT, API_S.Endpoints.CHECKOUT, params, sessionManager);
    }

    @Override
    public void onAPIRunningState(int state, String methodName) {
        // State 0 shows the loader and any other state hides it.
        loaderView.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFetchComplete(Object data, String methodName) {
        JsonObject answer = JsonParser.parseString("" + data).getAsJsonObject();
        // Only a confirm answer takes this branch; every other answer is read as a checkout.
        if (methodName.equals(API_S.Tags.CONFIRM)) {
            Toast.makeText(this, answer.get("message").getAsString(), Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Each key read below must exist in data, because a missing key makes get return null and
        // the following getAsString throws.
        JsonObject d = answer.getAsJsonObject("data");
        checkoutId = d.get("checkout_id").getAsString();
        tvFrom.setText(d.get("start_location").getAsString());
        tvTo.setText(d.get("end_location").getAsString());
        tvStartTime.setText(d.get("start_time").getAsString());
        tvEndTime.setText(d.get("end_time").getAsString());
        // The timeline reuses two times: the start and pickup rows both show start_time, and the
        // drop and end rows both show end_time.
        tv_time_start.setText(d.get("start_time").getAsString());
        tv_address_start.setText(d.get("start_location").getAsString());
        tv_time_pick.setText(d.get("start_time").getAsString());
        tv_address_pick.setText(d.get("pickup_location").getAsString());
        seatDistancePick.setText(d.get("pickup_distance").getAsString());
        tv_time_drop.setText(d.get("end_time").getAsString());
        tv_address_drop.setText(d.get("drop_location").getAsString());
        seatDistanceDrop.setText(d.get("drop_distance").getAsString());
        tv_time_end.setText(d.get("end_time").getAsString());
        tv_address_end.setText(d.get("end_location").getAsString());
        tvDriverName.setText(d.get("driver_name").getAsString());
        tvDriverRating.setText(d.get("driver_rating").getAsString());
        tvVehicleName.setText(d.get("vehicle_name").getAsString());
        tvVehicleNumber.setText(d.get("vehicle_number").getAsString());
        tvVehicleColor.setText(d.get("vehicle_color").getAsString());
        tvAvailableSeats.setText(d.get("available_seats").getAsString());
        tvTotalSeats.setText(d.get("no_of_seats").getAsString());
        tvAmt.setText(d.get("total_amount").getAsString());
        tvPaymentMethod.setText(d.get("payment_type").getAsString());
        // ac_ride and female_ride must be JSON booleans; each one shows or hides its badge.
        linearAc.setVisibility(d.get("ac_ride").getAsBoolean() ? View.VISIBLE : View.GONE);
        linearFemale.setVisibility(d.get("female_ride").getAsBoolean() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFetchResultZero(String message, String methodName) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        // A failed checkout leaves no checkout_id, so confirm is disabled; a failed confirm leaves
        // the button enabled for a retry.
        if (methodName.equals(API_S.Tags.CHECKOUT)) {
            btnConfirm.setEnabled(false);
        }
    }
}
