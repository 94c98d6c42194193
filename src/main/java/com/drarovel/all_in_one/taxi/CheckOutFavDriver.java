/*
 * Shows the favourite drivers a checkout can be sent to and returns the one booked. onCreate reads
 * the checkout id and posts it once under the CHECKOUT_FAV_DRIVER tag. The answer arrives in
 * onFetchComplete, which builds one Holder_Checkout_FavDriver row per driver and hands each row
 * this screen. A row's book button calls getDriverId, which ends the screen with the chosen id,
 * and an empty answer arrives in onFetchResultZero instead.
 */
package com.drarovel.all_in_one.taxi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.utils.API_S;
import com.google.android.material.snackbar.Snackbar;
import com.sam.placer.PlaceHolderView;

import java.util.HashMap;

/**
 * Lists the user's favourite drivers for a checkout (extra "checkout": the checkout id). Booking one
 * returns its id to the checkout screen as extra "driver_id".
 */
public class CheckOutFavDriver extends BaseActivity implements ApiManagerNew.APIFETCHER {

    private final String TAG = "CheckOutFavDriver";

    PlaceHolderView placeHolderView;
    TextView noDriverText;
    View root;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    /**
     * Read once in onCreate; it is both sent in the request and given to every row.
     */
    String checkoutId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_fav_driver);
        root = findViewById(R.id.root);
        placeHolderView = findViewById(R.id.placeholder);
        noDriverText = findViewById(R.id.no_data_text);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        checkoutId = getIntent().getStringExtra("checkout");

        HashMap<String, String> data = new HashMap<>();
        // The empty-string prefix turns the extra into text for the request map.
        data.put("checkout", "" + checkoutId);
        apiManagerNew._post(API_S.Tags.CHECKOUT_FAV_DRIVER, API_S.Endpoints.FAV_DRIVER_CHECKOUT, data, sessionManager);
    }

    /**
     * Called by a driver row's book button.
     */
    public void getDriverId(String driverId) {
        // Only this path ends the screen with RESULT_OK; leaving through the back button finishes
        // without setting a result.
        setResult(RESULT_OK, new Intent().putExtra("driver_id", driverId));
        finish();
    }

    @Override
    public void onAPIRunningState(int state, String priority) {
    }

    @Override
    public void onFetchComplete(Object script, String priority) {
        // Only one request is posted from this screen, so the answer is not checked against the
        // priority tag.
        try {
            ModelFavouriteCheckOut model = SingletonGson.getInstance().fromJson("" + script, ModelFavouriteCheckOut.class);
            // Old rows are cleared before the new ones are added, so a second answer replaces the
            // list and does not duplicate it.
            placeHolderView.removeAllViews();
            for (ModelFavouriteCheckOut.DataBean driver : model.getData()) {
                placeHolderView.addView(new Holder_Checkout_FavDriver(this, driver, sessionManager, root, placeHolderView, checkoutId, this));
            }
            noDriverText.setVisibility(model.getData().size() == 0 ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "" + e.getMessage());
        }
    }

    @Override
    public void onFetchResultZero(String message, String priority) {
        // The server's message is shown as well, so the user learns why the list is empty.
        noDriverText.setVisibility(View.VISIBLE);
        Snackbar.make(root, "" + message, Snackbar.LENGTH_SHORT).show();
    }
}
