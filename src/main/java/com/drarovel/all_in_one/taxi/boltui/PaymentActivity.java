/*
 * Lists the payment options for a checkout or an existing booking and sends the user's choice to
 * the backend. Each resume and each pull-to-refresh posts the checkout or booking id to the
 * payment-option endpoint. The list is then rebuilt from the response, and the add-card and wallet
 * top-up cards are shown or hidden by the response flags. A choice arrives either as an EventBus
 * ModelEvent or as a result for request code 101. With no booking id it is posted as
 * SET_PAYMENT_OPTION against the checkout; otherwise it is posted as payment_change against the
 * booking. Every response comes back through onFetchComplete, keyed by the name passed to _post,
 * so those names must match the switch cases.
 */
package com.drarovel.all_in_one.taxi.boltui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.ui.AddMoneyToWalletActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.enterCardDetails.EnterCardDetailsActivity;
import com.drarovel.all_in_one.taxi.holders.HolderPaymentOption;
import com.drarovel.all_in_one.taxi.models.Change_PaymentMethod;
import com.drarovel.all_in_one.taxi.models.ModelCheckOut;
import com.drarovel.all_in_one.taxi.models.ModelEvent;
import com.drarovel.all_in_one.taxi.models.ModelPaymentOptions;
import com.drarovel.all_in_one.taxi.models.ModelPaymentoptionevent;
import com.drarovel.all_in_one.taxi.models.delivery.response.ModelResponseCheckOut;
import com.sam.placer.PlaceHolderView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own ApiManagerNew callback and click listener. Fields read from the launching Intent
 * stay fixed, while PAYMENT_OPTION_ID, PAYMENT_OPTION_NAME and card_id are overwritten by each new
 * selection.
 */
public class PaymentActivity extends BaseActivity implements ApiManagerNew.APIFETCHER, View.OnClickListener {
    private final String TAG = "PaymentActivity";
    ApiManagerNew apiManagerNew;
    /**
     * Start empty and are filled when a selection arrives; they are echoed back to the caller in
     * the SET_PAYMENT_OPTION result Intent.
     */
    String card_id = "", PAYMENT_OPTION_NAME = "";
    SessionManager sessionmanager;
    SwipeRefreshLayout swiperefreshLayout;
    /**
     * from holds the "chnage_payment" extra: "2" or "3" makes callingApi query by booking_id, any
     * other value queries by checkout id. It is also handed to every HolderPaymentOption.
     */
    String from, booking_id, payment_option;
    LinearLayout llBack;
    PlaceHolderView place_holder;
    CardView cardAddpayment, walletAddmoney;
    String CHECK_OUT_ID = "";
    String PAYMENT_OPTION_ID = "";
    String CREDIT_CARD_ID = "";
    String NAVIGATION;
    String TOP_UP_AMOUNT = "";
    /**
     * A non-empty SEGMENT_TYPE selects the ModelResponseCheckOut branch when a SET_PAYMENT_OPTION
     * response is handled.
     */
    String SEGMENT_TYPE = "";
    String OUTSTANDING_ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // Paired with the unregister in onDestroy, so ModelEvent posts reach onMessageEvent for
        // the whole lifetime of the activity, not only while it is visible.
        EventBus.getDefault().register(this);

        initialization();
    }

    private void initialization() {
        sessionmanager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        llBack = (LinearLayout) findViewById(R.id.llBack);
        place_holder = (PlaceHolderView) findViewById(R.id.place_holder);

        cardAddpayment= (CardView) findViewById(R.id.cardAddpayment);
        walletAddmoney= (CardView) findViewById(R.id.walletAddmoney);

        swiperefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshLayout);
        // getStringExtra returns null for an absent key rather than throwing, so omitted extras
        // replace the "" defaults of these fields with null.
        NAVIGATION=getIntent().getStringExtra("NAVIGATION");
        try
        {
            CHECK_OUT_ID = getIntent().getStringExtra("CHECKOUT_ID");
            PAYMENT_OPTION_ID=getIntent().getStringExtra("PAYMENT_OPTION_ID");
            CREDIT_CARD_ID=getIntent().getStringExtra("CREDIT_CARD_ID");
            SEGMENT_TYPE=getIntent().getStringExtra("SEGMENT_TYPE");
            TOP_UP_AMOUNT=getIntent().getStringExtra("TOP_UP_AMOUNT");
        }catch (Exception e)
        {

        }
        try
        {
            OUTSTANDING_ID=getIntent().getStringExtra("OUTSTANDING_ID");
        }catch (Exception e)
        {
        }


        cardAddpayment.setOnClickListener(this);
        walletAddmoney.setOnClickListener(this);
        llBack.setOnClickListener(this);

        try {
            from = getIntent().getStringExtra("chnage_payment");
            booking_id = getIntent().getStringExtra("booking_id");
            payment_option = getIntent().getStringExtra("payment_method");

        } catch (Exception e) {

        }





        // Reruns the same request that onResume issues; onAPIRunningState then turns the spinner
        // on and off.
        swiperefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    callingApi();
                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                }
            }
        });


    }

    /**
     * Modes "2" and "3" both look up options by booking_id, and everything else uses checkout_id.
     * It reads from without a null check, so the launching Intent must supply "chnage_payment".
     */
    private void callingApi() {
        HashMap<String, String> map = new HashMap<>();

        if (from.equals("2")) {
            map.put("booking_id", booking_id);
        } else if (from.equals("3")) {
            map.put("booking_id", booking_id);
        } else {
            map.put("checkout_id", CHECK_OUT_ID);
        }

        try {
            // The name VIEW_PAYMENT_OPTIONS routes the reply to the matching cases in
            // onAPIRunningState and onFetchComplete.
            apiManagerNew._post("VIEW_PAYMENT_OPTIONS", "https://api.backend.example/multi-service-v3/public/api/user/payment-option", map, sessionmanager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * State 0 is treated as the request starting and shows the spinner; any other state hides it.
     * Only VIEW_PAYMENT_OPTIONS drives the spinner, so the other requests run with no progress
     * shown here.
     */
    @Override
    public void onAPIRunningState(int state, String methodName) {
        switch (methodName) {
            case "VIEW_PAYMENT_OPTIONS":
                if (state == 0) {
                    swiperefreshLayout.setRefreshing(true);
                } else {
                    swiperefreshLayout.setRefreshing(false);
                }
                break;
        }
    }

    /**
     * The result is turned into text with result + "" and parsed with the shared Gson instance.
     * Any parse or null error in a case is caught by the outer try and only logged, leaving the
     * screen unchanged.
     */
    @Override
    public void onFetchComplete(Object result, String ApiName) {


        try {
            switch (ApiName) {

                case "payment_change":
                    Change_PaymentMethod changePaymentMethod = SingletonGson.getInstance().fromJson(result + "", Change_PaymentMethod.class);
                    // A result of "1" counts as success and closes the screen without setting a
                    // result; any other value leaves the user on the list.
                    if (changePaymentMethod.getResult().equals("1")) {

                        finish();
                    }
                    break;
                case "VIEW_PAYMENT_OPTIONS":
                    place_holder.getViewAdapter().notifyDataSetChanged();
                    // Old rows are cleared before new ones are added, so repeated loads from
                    // onResume and refresh do not duplicate entries.
                    place_holder.removeAllViews();
                    ModelPaymentOptions object = SingletonGson.getInstance().fromJson(result + "", ModelPaymentOptions.class);

                    if (object.isCredit_button()) {
                        cardAddpayment.setVisibility(View.VISIBLE);
                    } else {
                        cardAddpayment.setVisibility(View.GONE);
                    }
                    if (object.isWallet_button()) {
                        walletAddmoney.setVisibility(View.VISIBLE);
                    } else {
                        walletAddmoney.setVisibility(View.GONE);
                    }

                    // One HolderPaymentOption is created per entry in data, and each receives all
                    // the launch ids together with this activity. An empty data list leaves the
                    // list blank, while the two action cards still follow their flags.
                    for (int k = 0; k < object.getData().size(); k++) {
                        place_holder.addView(new HolderPaymentOption(TOP_UP_AMOUNT,SEGMENT_TYPE,OUTSTANDING_ID,booking_id, from, PaymentActivity.this, NAVIGATION, getApplicationContext(), CREDIT_CARD_ID, PAYMENT_OPTION_ID, CHECK_OUT_ID, object.getData().get(k), false, false, ""));
                    }
                    break;
                case "SET_PAYMENT_OPTION":

                    try {
                        // A non-empty segment type returns the parsed checkout response to the
                        // caller with RESULT_OK, plus the chosen method id, card id and name as
                        // extras.
                        if (SEGMENT_TYPE != null && !SEGMENT_TYPE.equals("")) {
                            ModelResponseCheckOut addCart1 = SingletonGson.getInstance().fromJson(result + "", ModelResponseCheckOut.class);
                            Log.d("****", result + "");
                            if (addCart1.getResult().equals("1")) {
                                Toast.makeText(this, "" + addCart1.getMessage(), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent().putExtra("CHECK_OUT_RESPONSE", addCart1)
                                        .putExtra("payment_method_id", "" + PAYMENT_OPTION_ID)
                                        .putExtra("card_id", "" + card_id)
                                        .putExtra("payment_method_name", "" + PAYMENT_OPTION_NAME);
                                setResult(RESULT_OK, intent);

                                finish();
                            } else {
                                Toast.makeText(this, "" + addCart1.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            // Otherwise the reply is parsed as ModelCheckOut. On success the raw
                            // JSON is delivered twice: as the SCRIPT extra with the custom result
                            // code 500, and as a ModelPaymentoptionevent on EventBus. Listeners on
                            // either channel therefore receive the same script and navigation
                            // value.
                            ModelCheckOut addCart = SingletonGson.getInstance().fromJson(result + "", ModelCheckOut.class);
                            if (addCart.getResult().equals("1")) {
                                Toast.makeText(this, "" + addCart.getMessage(), Toast.LENGTH_SHORT).show();
                                Intent intent=new Intent();
                                intent.putExtra("SCRIPT", "" + result).putExtra("NAVIGATION",NAVIGATION);
                                // 500 is a custom code, not RESULT_OK, so the receiving screen has
                                // to test for 500 to read SCRIPT and NAVIGATION.
                                setResult(500, intent);
                                finish();

                                ModelPaymentoptionevent paymentoptionevent = new ModelPaymentoptionevent();
                               paymentoptionevent.setNavigation(NAVIGATION);
                               paymentoptionevent.setScript(""+result);
                               EventBus.getDefault().post(paymentoptionevent);

                                finish();
                            } else {
                                Toast.makeText(this, "" + addCart.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        Log.e("Exception", "" + e);
                    }
                    break;
            }
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }
    }

    /**
     * Shows the server's message for any API name and changes no state, so the list and any
     * pending selection stay as they were.
     */
    @Override
    public void onFetchResultZero(String result, String ApiName) {
        Toast.makeText(PaymentActivity.this, "" + result, Toast.LENGTH_SHORT).show();

    }

    /**
     * Adding a card starts EnterCardDetailsActivity without waiting for a result; the new card
     * appears through onResume reloading the list. A wallet top-up uses request code 991 so that
     * onActivityResult can reload.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cardAddpayment) {
            startActivity(new Intent(PaymentActivity.this, EnterCardDetailsActivity.class));
        } else if (id == R.id.walletAddmoney) {
            startActivityForResult(new Intent(this, AddMoneyToWalletActivity.class).putExtra("activity","Payment")  ,991);
        } else if (id == R.id.llBack) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        callingApi();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A wallet top-up reloads the list only when the returned "ok" extra equals "Done".
        if (requestCode == 991&& resultCode == RESULT_OK) {
            if (data.getStringExtra("ok").equals("Done")) {
                callingApi();
            }
        }
        else
        if (requestCode == 101&& resultCode == RESULT_OK) {

            // With "" + a missing extra becomes the four-letter text "null", so a result without
            // card_id stores "null" rather than an empty string.
            PAYMENT_OPTION_ID = ""+data.getExtras().getString("PAYMENT_ID");
            PAYMENT_OPTION_NAME = ""+data.getExtras().getString("payment_option_name");
            card_id = ""+data.getExtras().getString("card_id");
            try
            {


                // No booking yet: set the payment option on the checkout instead
                if (booking_id == null || booking_id.equals("")) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("checkout", "" + CHECK_OUT_ID);
                    // payment_option is sent empty; the server is told the choice through
                    // payment_method_id and card_id.
                    map.put("payment_option", "");
                    map.put("payment_method_id", "" + data.getExtras().getString("PAYMENT_ID"));
                    map.put("card_id", "" + data.getExtras().getString("card_id"));
                    try {
                        apiManagerNew._post("SET_PAYMENT_OPTION", "https://api.backend.example/multi-service-v3/public/api/user/checkout-payment", map, sessionmanager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // An existing booking sends only booking_id and payment_method_id; the card id
                    // is not sent on this path.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("booking_id", "" + booking_id);
                    map.put("payment_method_id", "" + data.getExtras().getString("PAYMENT_ID"));

                    try {
                        apiManagerNew._post("payment_change", "https://api.backend.example/multi-service-v3/public/api/user/changePaymentOption", map, sessionmanager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }catch (Exception e)
            {
                // Repeats the checkout request, so any exception while choosing the branch still
                // ends in a checkout update.
                HashMap<String, String> map = new HashMap<>();
                map.put("checkout", "" + CHECK_OUT_ID);
                map.put("payment_option", "");
                map.put("payment_method_id", "" + data.getExtras().getString("PAYMENT_ID"));
                map.put("card_id", "" + data.getExtras().getString("card_id"));
                try {
                    apiManagerNew._post("SET_PAYMENT_OPTION", "https://api.backend.example/multi-service-v3/public/api/user/checkout-payment", map, sessionmanager);
                } catch (Exception f) {
                    f.printStackTrace();
                }
            }
        }
    }


    /**
     * Runs on the main thread and follows the same routing as the 101 result, but takes the ids
     * from the event. Because registration lasts until onDestroy, an event posted while this
     * screen is in the background still sends a request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ModelEvent event) {


        try {
            PAYMENT_OPTION_ID = ""+event.getPayment_option();
            PAYMENT_OPTION_NAME = ""+event.getPayment_option_name();
            card_id = ""+event.getCard_id();


                    try
                    {


                        if (booking_id == null || booking_id.equals("")) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("checkout", "" + CHECK_OUT_ID);
                            map.put("payment_option", "");
                            map.put("payment_method_id", "" + event.getPayment_option());
                            map.put("card_id", "" + event.getCard_id());
                            try {
                                apiManagerNew._post("SET_PAYMENT_OPTION", "https://api.backend.example/multi-service-v3/public/api/user/checkout-payment", map, sessionmanager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("booking_id", "" + booking_id);
                            map.put("payment_method_id", "" + event.getPayment_option());

                            try {
                                apiManagerNew._post("payment_change", "https://api.backend.example/multi-service-v3/public/api/user/changePaymentOption", map, sessionmanager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }catch (Exception e)
                    {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("checkout", "" + CHECK_OUT_ID);
                        map.put("payment_option", "");
                        map.put("payment_method_id", "" + event.getPayment_option());
                        map.put("card_id", "" + event.getCard_id());
                        try {
                            apiManagerNew._post("SET_PAYMENT_OPTION", "https://api.backend.example/multi-service-v3/public/api/user/checkout-payment", map, sessionmanager);
                        } catch (Exception f) {
                            f.printStackTrace();
                        }
                    }




        } catch (Exception e) {
            // Any failure here is only logged; no request is made and no message is shown.
            Log.d("mainactivity", e + "");
        }
    }

}
