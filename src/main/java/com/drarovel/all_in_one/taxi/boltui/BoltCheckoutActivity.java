/*
 * Makes a ride-now checkout from the vehicle, service, area, pickup and drops passed in the
 * "hashMap" extra. It shows the estimate and payment method of the answer. Until that answer is
 * stored in modelCheckOut, the payment and confirm taps do nothing. Changing the payment opens
 * PaymentActivity with request code 500, and a returned SCRIPT replaces the shown checkout.
 * Confirming posts the checkout id; a successful answer opens ride tracking with the new booking
 * id and closes this screen.
 */
package com.drarovel.all_in_one.taxi.boltui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.models.ModelCheckOut;
import com.drarovel.all_in_one.taxi.models.ModelConfirm;

import java.util.HashMap;

/**
 * Checkout of the Bolt-style home (extra "hashMap": the chosen vehicle, service, area, pickup and
 * the drops as JSON_ARRAY): makes the checkout (user/checkout), shows its estimate and payment
 * method (changed in PaymentActivity), and confirming books the ride (user/confirm) and opens its
 * tracking.
 */
public class BoltCheckoutActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    /**
     * Log tag for exceptions caught in onFetchComplete.
     */
    private final String TAG = "BoltCheckoutActivity";

    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    /**
     * Must be present in the intent, because its values are read at once in onCreate. The keys
     * used are VEHICLE_NAME, PICKUP_ADDRESS, SELECTED_SERVICE_ID, SERVICE_VEHICLE_ID,
     * SELECTED_AREA_ID, PICK_LAT, PICK_LNG and JSON_ARRAY.
     */
    HashMap<String, String> hashMap;
    /**
     * Null until the first checkout answer. The payment and confirm listeners return early while
     * it is null.
     */
    ModelCheckOut modelCheckOut;
    TextView estimateText;
    TextView paymentText;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bolt_checkout);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        // Unchecked cast of the serializable extra to a string map.
        hashMap = (HashMap<String, String>) getIntent().getSerializableExtra("hashMap");

        ((TextView) findViewById(R.id.vehicle_name)).setText("" + hashMap.get("VEHICLE_NAME"));
        ((TextView) findViewById(R.id.pick_address_txt)).setText("" + hashMap.get("PICKUP_ADDRESS"));
        estimateText = findViewById(R.id.est_amount_txt);
        paymentText = findViewById(R.id.payment_txt);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        paymentText.setOnClickListener(v -> {
            if (modelCheckOut == null) return;
            // The current payment method, card and checkout id go with the request, so the payment
            // screen can update this same checkout.
            startActivityForResult(new Intent(this, PaymentActivity.class).putExtra("chnage_payment", "1")
                    .putExtra("PAYMENT_OPTION_ID", "" + modelCheckOut.getData().getSelectedPaymentMethod().getId())
                    .putExtra("CREDIT_CARD_ID", "" + modelCheckOut.getData().getCard_id())
                    .putExtra("NAVIGATION", "1").putExtra("CHECKOUT_ID", "" + modelCheckOut.getData().getId()), 500);
        });
        findViewById(R.id.confirm).setOnClickListener(v -> {
            if (modelCheckOut == null) return;
            HashMap<String, String> params = new HashMap<>();
            // Booking confirms the checkout by its server id, not by resending the ride details.
            params.put("checkout", "" + modelCheckOut.getData().getId());
            params.put("segment_id", "1");
            apiManagerNew._post("CONFIRM_BOOKING", "https://api.example/multi-service-v3/public/api/user/confirm", params, sessionManager);
        });

        // Ride now: empty later date and time, booking_type "1", one rider and an empty
        // checkout_id for a new checkout.
        HashMap<String, String> data = new HashMap<>();
        data.put("service_type", "" + hashMap.get("SELECTED_SERVICE_ID"));
        data.put("vehicle_type", "" + hashMap.get("SERVICE_VEHICLE_ID"));
        data.put("area", "" + hashMap.get("SELECTED_AREA_ID"));
        data.put("pick_up_location", "" + hashMap.get("PICKUP_ADDRESS"));
        data.put("pickup_latitude", "" + hashMap.get("PICK_LAT"));
        data.put("pickup_longitude", "" + hashMap.get("PICK_LNG"));
        // The drops are sent as the JSON text prepared by the caller, unchanged.
        data.put("drop_location", "" + hashMap.get("JSON_ARRAY"));
        data.put("later_date", "");
        data.put("later_time", "");
        data.put("number_of_rider", "1");
        data.put("booking_type", "1");
        data.put("segment_id", "1");
        data.put("checkout_id", "");
        apiManagerNew._post("CHECK_OUT_RIDE_NOW", "https://api.example/multi-service-v3/public/api/user/checkout", data, sessionManager);
    }

    /**
     * Shared by the first answer and the payment return; each call replaces modelCheckOut, so
     * confirm uses the latest checkout.
     */
    private void showCheckout(String script) {
        modelCheckOut = SingletonGson.getInstance().fromJson(script, ModelCheckOut.class);
        estimateText.setText("" + modelCheckOut.getData().getEstimate_bill());
        paymentText.setText("" + modelCheckOut.getData().getSelectedPaymentMethod().getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts result code 500 or RESULT_OK, and only with a SCRIPT extra; anything else keeps
        // the checkout already shown.
        if (requestCode == 500 && (resultCode == 500 || resultCode == RESULT_OK) && data != null && data.getStringExtra("SCRIPT") != null) {
            showCheckout("" + data.getStringExtra("SCRIPT"));
        }
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object result, String tag) {
        // A parse failure or a missing nested field is only logged; the screen stays as it was.
        try {
            switch (tag) {
                case "CHECK_OUT_RIDE_NOW":
                    showCheckout("" + result);
                    break;
                case "CONFIRM_BOOKING":
                    ModelConfirm modelConfirm = SingletonGson.getInstance().fromJson("" + result, ModelConfirm.class);
                    Toast.makeText(this, "" + modelConfirm.getMessage(), Toast.LENGTH_SHORT).show();
                    // Opens tracking for the new booking, then finishes so going back does not
                    // return to a confirmed checkout.
                    startActivity(new Intent(this, BoltTrackingActivity.class).putExtra("BOOKING_ID", "" + modelConfirm.getData().getId()));
                    finish();
                    break;
            }
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "" + e.getMessage());
        }
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        // Shows the server message for an empty or failed answer.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
