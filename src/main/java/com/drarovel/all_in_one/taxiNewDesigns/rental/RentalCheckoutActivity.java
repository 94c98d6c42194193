/*
 * Shows a rental checkout and books it. onCreate parses the SCRIPT extra into modelCheckOut and
 * fills the vehicle, pickup, estimate and payment texts. Confirm posts the checkout id, tagged
 * CONFIRM_BOOKING; the answer's message is shown as a toast and the screen closes.
 */
package com.drarovel.all_in_one.taxiNewDesigns.rental;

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
 * Review of a rental checkout (extra SCRIPT: the user/checkout answer): vehicle, pickup, package
 * estimate and payment method; confirming books it (user/confirm).
 */
public class RentalCheckoutActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    private final String TAG = "RentalCheckoutActivity";

    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    /**
     * Parsed once in onCreate and read again by the confirm listener for the checkout id.
     */
    ModelCheckOut modelCheckOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rental_checkout);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        // The extra is required: when it is absent, "" + null gives the text null, which parses to
        // no object, and the following lines throw.
        modelCheckOut = SingletonGson.getInstance().fromJson("" + getIntent().getStringExtra("SCRIPT"), ModelCheckOut.class);

        ((TextView) findViewById(R.id.vehicle_name)).setText("" + modelCheckOut.getData().getVehicleTypeName());
        ((TextView) findViewById(R.id.pick_address_txt)).setText("" + modelCheckOut.getData().getPickup_location());
        ((TextView) findViewById(R.id.est_amount_txt)).setText("" + modelCheckOut.getData().getEstimate_bill());
        ((TextView) findViewById(R.id.payment_txt)).setText("" + modelCheckOut.getData().getSelectedPaymentMethod().getName());
        // Back closes without setting a result.
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.confirm).setOnClickListener(v -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("checkout", "" + modelCheckOut.getData().getId());
            // The segment is sent as the fixed value 1.
            params.put("segment_id", "1");
            apiManagerNew._post("CONFIRM_BOOKING", "https://api.example/multi-service-v3/public/api/user/confirm", params, sessionManager);
        });
    }

    @Override
    public void onAPIRunningState(int state, String tag) {
    }

    @Override
    public void onFetchComplete(Object result, String tag) {
        try {
            // The tag isn't checked: every successful answer is read as ModelConfirm, and
            // CONFIRM_BOOKING is the only call posted here.
            ModelConfirm modelConfirm = SingletonGson.getInstance().fromJson("" + result, ModelConfirm.class);
            Toast.makeText(this, "" + modelConfirm.getMessage(), Toast.LENGTH_SHORT).show();
            // The screen closes whatever the message says.
            finish();
        } catch (Exception e) {
            // A parsing failure is only logged, and the screen stays open.
            DrarovelLog.logE(TAG, "" + e.getMessage());
        }
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        // On a zero result the message is shown and the screen stays, so confirm can be tapped
        // again.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
