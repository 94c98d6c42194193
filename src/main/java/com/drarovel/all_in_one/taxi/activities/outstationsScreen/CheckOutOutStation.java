/*
 * Shows the outstation packages from the SCRIPT extra and turns a picked one into a checkout.
 * SELECTED_TYPE "1" lists the round-trip packages; any other value lists the one-way packages. The
 * two public callbacks take the picked package and pass its ids to checkout. checkout combines
 * those ids with the pickup, drop and leave date and time from the intent and posts them. When the
 * answer comes back, the checkout screen opens with the raw answer and the remembered package
 * kind.
 */
package com.drarovel.all_in_one.taxi.activities.outstationsScreen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.CheckOutActivity;
import com.drarovel.all_in_one.taxi.holders.HolderOutStationPackage;
import com.drarovel.all_in_one.taxi.holders.HolderOutStationRoundPackage;
import com.drarovel.all_in_one.taxi.models.ModelOutStationDetails;
import com.sam.placer.PlaceHolderView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Outstation packages of the old taxi design (extra SCRIPT: the user/outstation-details answer, with
 * PICK_LOCATION, PICK_LAT, PICK_LNG, DROP_LOCATION, DROP_LAT, DROP_LNG, LEAVE_DATE, LEAVE_TIME and
 * SELECTED_TYPE "1" round trip / "2" one way). Picking a package makes its checkout
 * (user/checkout) and opens the checkout screen.
 */
public class CheckOutOutStation extends BaseActivity implements ApiManagerNew.APIFETCHER {

    /**
     * Set to each new instance in onCreate.
     */
    public static Activity activity;

    PlaceHolderView placeholder;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    ModelOutStationDetails modelOutStationDetails;
    /**
     * "1" for a round-trip pick or "2" for a one-way pick, set by checkout before posting.
     * onFetchComplete forwards it as OUTSTATION_BOOKING_TYPE.
     */
    String bookingType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_check_out_out_station);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        placeholder = findViewById(R.id.placeholder);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // The whole package list comes from the extra; no request is made to build it.
        modelOutStationDetails = SingletonGson.getInstance().fromJson("" + getIntent().getStringExtra("SCRIPT"), ModelOutStationDetails.class);
        // Only the exact text "1" selects round trips; a missing extra lists one-way packages.
        if ("1".equals(getIntent().getStringExtra("SELECTED_TYPE"))) {
            for (ModelOutStationDetails.DataBean.RoundBean round : modelOutStationDetails.getData().getRound()) {
                // The trailing 2 is passed to each holder; its meaning lies in the holder classes.
                placeholder.addView(new HolderOutStationRoundPackage(placeholder, this, this, round, 2));
            }
        } else {
            for (ModelOutStationDetails.DataBean.SingleBean single : modelOutStationDetails.getData().getSingle()) {
                placeholder.addView(new HolderOutStationPackage(placeholder, this, this, single, 2));
            }
        }
    }

    /**
     * One-way pick: kind "2" and the package's own id.
     */
    public void onHolderSendData(int position, int selectPackage, ModelOutStationDetails.DataBean.SingleBean singleBean) {
        checkout("2", singleBean.getService_type_id(), singleBean.getVehicle_type_id(), singleBean.getCountry_area_id(), "" + singleBean.getPackage_id());
    }

    public void onHolderSendRoundData(int position, int selectPackage, ModelOutStationDetails.DataBean.RoundBean roundBean) {
        // Round-trip pick: kind "1" and an empty package id.
        checkout("1", roundBean.getService_type_id(), roundBean.getVehicle_type_id(), roundBean.getCountry_area_id(), "");
    }

    private void checkout(String type, int serviceType, int vehicleType, int area, String packageId) {
        // Remembered before the request, because the answer itself does not say which kind was
        // picked.
        bookingType = type;
        HashMap<String, String> data = new HashMap<>();
        data.put("service_type", "" + serviceType);
        data.put("vehicle_type", "" + vehicleType);
        data.put("area", "" + area);
        data.put("pick_up_location", "" + getIntent().getStringExtra("PICK_LOCATION"));
        data.put("pickup_latitude", "" + getIntent().getStringExtra("PICK_LAT"));
        data.put("pickup_longitude", "" + getIntent().getStringExtra("PICK_LNG"));
        data.put("later_date", "" + getIntent().getStringExtra("LEAVE_DATE"));
        data.put("later_time", "" + getIntent().getStringExtra("LEAVE_TIME"));
        // The drop is sent as a JSON array with one stop, numbered "1". If building it throws, the
        // catch leaves drop_location and total_drop_location out of the request.
        try {
            JSONArray drops = new JSONArray();
            JSONObject drop = new JSONObject();
            drop.put("stop", "1");
            drop.put("drop_latitude", "" + getIntent().getStringExtra("DROP_LAT"));
            drop.put("drop_longitude", "" + getIntent().getStringExtra("DROP_LNG"));
            drop.put("drop_location", "" + getIntent().getStringExtra("DROP_LOCATION"));
            drop.put("status", "1");
            drops.put(drop);
            data.put("drop_location", "" + drops);
            // Always "1" here, since the array holds a single drop.
            data.put("total_drop_location", "" + drops.length());
        } catch (Exception e) {
        }
        // Empty for round trips, as passed by onHolderSendRoundData.
        data.put("service_package_id", packageId);
        data.put("segment_id", "1");
        // "2" for both package kinds; the kind reaches the checkout screen separately, through
        // bookingType.
        data.put("booking_type", "2");
        apiManagerNew._post("CHECK_OUT_RIDE_NOW", "https://api.example/multi-service-v3/public/api/user/checkout", data, sessionManager);
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object result, String tag) {
        // Any successful answer opens the checkout, whatever the tag. This screen is not finished,
        // so going back returns to the package list.
        startActivity(new Intent(this, CheckOutActivity.class).putExtra("SCRIPT", "" + result)
                .putExtra("OUTSTATION_BOOKING_TYPE", bookingType).putExtra("RIDE_TYPE", "2"));
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        // Shows the server's message when the request yields nothing.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
