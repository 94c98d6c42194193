/*
 * Shows one handyman bidding request and the offers providers made on it. `onCreate` binds the
 * views and stores the order id in the session. `onResume` asks for the request's details each
 * time the screen comes back. `onFetchComplete` fills the service names, description and status,
 * and turns each provider offer into a button. A button opens `CheckOutBiddingHandyManActivity`
 * with the raw reply and that provider's name, image, rating, offer and id. A zero result only
 * shows the server's message.
 */
package com.drarovel.all_in_one.handyman.bidding_ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelSpecificBidding;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.HashMap;

/**
 * One bidding request: its services, description and status, and the offers providers made on
 * it. Choosing an offer opens CheckOutBiddingHandyManActivity for that provider.
 */
public class SpeicifcOrderBiddingDetailsActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {
    /**
     * `offers_layout` receives one button per offer; `no_offer_text` shows only while there are
     * none.
     */
    TextView services_text, description_text, order_status_text, no_offer_text;
    LinearLayout offers_layout;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speicifc_order_bidding_details);
        services_text = findViewById(R.id.services_text);
        description_text = findViewById(R.id.description_text);
        order_status_text = findViewById(R.id.order_status_text);
        no_offer_text = findViewById(R.id.no_offer_text);
        offers_layout = findViewById(R.id.offers_layout);
        findViewById(R.id.back_arrow).setOnClickListener(v -> finish());
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        // The push hands the id over as a number, the order list as text.
        order_id = getIntent().getExtras().get("order_id") + "";
        // Kept in the session as well, so other screens can read which bidding order is open.
        sessionManager.setOrder_id(order_id);
    }

    @Override
    protected void onResume() {
        // Loading here, not in `onCreate`, refreshes the offers whenever the user returns, for
        // example after backing out of checkout.
        super.onResume();
        HashMap<String, String> map = new HashMap<>();
        // The order id goes under the key "handyman_bidding_order_id" as text.
        map.put("handyman_bidding_order_id", order_id);
        apiManagerNew._post("GET_BIDDING_DETAILS", "https://api.example/multi-service-v3/public/api/user/handyman/bidding/get-order-detail", map, sessionManager);
    }

    /**
     * Loading state is not shown on this screen.
     */
    @Override
    public void onAPIRunningState(int state, String methodName) {
    }

    @Override
    public void onFetchComplete(Object script, String methodName) {
        // The reply arrives as an `Object`; prefixing "" turns it into the JSON text before
        // parsing.
        ModelSpecificBidding model = SingletonGson.getInstance().fromJson("" + script, ModelSpecificBidding.class);
        StringBuilder services = new StringBuilder();
        for (ModelSpecificBidding.DataBean.ServiceTypeBean serviceTypeBean : model.getData().getService_type()) {
            // Names are joined with ", " and no separator before the first. For example,
            // "Plumbing" then "Wiring" gives "Plumbing, Wiring".
            services.append(services.length() == 0 ? "" : ", ").append(serviceTypeBean.getName());
        }
        services_text.setText(services.toString());
        description_text.setText("" + model.getData().getDescription());
        order_status_text.setText("" + model.getData().order_status);
        // Cleared first, because each resume fetches again and would otherwise add a second set of
        // buttons.
        offers_layout.removeAllViews();
        for (ModelSpecificBidding.DataBean.ActionDriverbean driver : model.getData().getActioned_drivers()) {
            Button offer = new Button(this);
            offer.setId(R.id.offer);
            // The button label is the provider's name, two spaces, the order's currency and the
            // provider's counter offer.
            offer.setText(driver.getFull_name() + "  " + model.getData().currency + " " + driver.getCounter_offer());
            // The whole raw reply travels as "script", so checkout parses the same request the
            // user was looking at. The lambda captures this loop's `driver`, so each button opens
            // its own offer.
            offer.setOnClickListener(v -> startActivity(new Intent(this, CheckOutBiddingHandyManActivity.class)
                    .putExtra("script", "" + script)
                    .putExtra("driverName", driver.getFull_name())
                    .putExtra("driverImage", driver.getImage())
                    .putExtra("driverRating", driver.getRating())
                    .putExtra("driverOffer", driver.getCounter_offer())
                    .putExtra("driverId", "" + driver.getDriver_id())));
            offers_layout.addView(offer);
        }
        // The no-offer text shows only when the provider list is empty; otherwise it is hidden.
        no_offer_text.setVisibility(model.getData().getActioned_drivers().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFetchResultZero(String message, String methodName) {
        // Shows the server's message, even when it is null, since it is turned into text first.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
