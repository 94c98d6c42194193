/*
 * Shows the payment methods the server offers for a checkout, booking or outstanding amount, and
 * sends the user's choice back to the server. initialization reads the intent extras and styles
 * the personal/business toggle. onResume and swipe-to-refresh call callingApi, whose
 * VIEW_PAYMENT_OPTIONS response fills place_holder with one HolderPaymentOption row per method. A
 * choice arrives as a ModelEvent on the EventBus or as a request-101 activity result. It is then
 * posted as payment_change when a booking_id exists, and as SET_PAYMENT_OPTION otherwise. The
 * success response closes the screen; the fields PAYMENT_OPTION_ID, PAYMENT_OPTION_NAME, card_id
 * and isCorporate carry the choice between these steps.
 */
package com.drarovel.all_in_one.taxi.activities.paymentOptions;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.ui.AddMoneyToWalletActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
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
 * All network replies come back through the APIFETCHER callbacks, told apart by the identifier
 * string passed to _post; this object also handles clicks on the add-card, add-money and back
 * views.
 */
public class PaymentOptions extends BaseActivity implements ApiManagerNew.APIFETCHER, View.OnClickListener {
    private final String TAG = "PaymentOptions";
    ApiManagerNew apiManagerNew;
    LinearLayout llBack;
    CardView cardAddpayment, walletAddmoney;
    PlaceHolderView place_holder;
    /**
     * from holds the "chnage_payment" extra and decides which id callingApi sends; booking_id,
     * when non-empty, routes a choice to the booking-change request instead of checkout.
     */
    String NAVIGATION, booking_id, payment_option, card_id = "", from, PAYMENT_OPTION_NAME = "", outstanding_id;
    SwipeRefreshLayout swiperefreshLayout;
    SessionManager sessionmanager;
    /**
     * isCorporate keeps the mode of the last callingApi call, so the business-trip flag sent with
     * the chosen method matches the list shown. isOutstanding is true only when an outstanding_id
     * extra was present.
     */
    Boolean isCorporate = false, isOutstanding = false;
    /**
     * These defaults are replaced by getStringExtra, which returns null for an absent extra, so
     * any of them may be null after initialization.
     */
    String CHECK_OUT_ID = "", PAYMENT_OPTION_ID = "", CREDIT_CARD_ID = "", TOP_UP_AMOUNT = "", SEGMENT_TYPE = "", OUTSTANDING_ID = "";
    LinearLayout btnlayout;
    Button personalTripBtn, businessTripBtn;
    TextView payment_option_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymen_toptions);
        // Registered so ModelEvent posts from the option rows reach onMessageEvent. It is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initialization();
    }


    /**
     * Applies a bold style with the configured medium font size and font family; the size string
     * goes through Float.parseFloat, so a non-numeric value throws to the caller.
     */
    public void TextviewStyle() {
        AppUtils. setTextViewStyle(payment_option_text, Float.parseFloat(sessionmanager.getAppConfig().getData().getTheme_cofig().font_size.medium),
                "BOLD", sessionmanager.getAppConfig().getData().getTheme_cofig().font_family, PaymentOptions.this);
    }

    /**
     * Must run once from onCreate, before onResume, because the fields it binds and fills are used
     * by every later callback.
     */
    private void initialization() {
        // Binding has to come first: every view field used below is null until ButterKnife assigns
        // it.
        ButterKnife.bind(this);
        sessionmanager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        // NAVIGATION is passed to each option row and echoed back in the result Intent and event
        // after a checkout succeeds.
        NAVIGATION = getIntent().getStringExtra("NAVIGATION");
        try {
            CHECK_OUT_ID = getIntent().getStringExtra("CHECKOUT_ID");
            PAYMENT_OPTION_ID = getIntent().getStringExtra("PAYMENT_OPTION_ID");
            CREDIT_CARD_ID = getIntent().getStringExtra("CREDIT_CARD_ID");
            SEGMENT_TYPE = getIntent().getStringExtra("SEGMENT_TYPE");
            TOP_UP_AMOUNT = getIntent().getStringExtra("TOP_UP_AMOUNT");
        } catch (Exception e) {

        }

        // Starting state of the toggle: personal is drawn as selected (filled background, white
        // text) and business as outlined in the primary colour, which matches the
        // callingApi(false) made in onResume.
        businessTripBtn.setBackground(AppUtils.getRoundCornerOutline("" + sessionmanager.getPrimaryColor()));
        businessTripBtn.setTextColor(Color.parseColor("" + sessionmanager.getPrimaryColor()));
        personalTripBtn.setBackground(AppUtils.getRoundCornerBackground("" + sessionmanager.getPrimaryColor()));
        personalTripBtn.setTextColor(Color.parseColor("#ffffff"));
        // Compound drawable tint lists need API 23; on older devices the button icons keep their
        // own colours.
        if (Build.VERSION.SDK_INT >= 23) {
            businessTripBtn.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("" + sessionmanager.getPrimaryColor())));
            personalTripBtn.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));
        }

        try {
            // Custom font styling only happens when the theme config enables it; a missing config
            // or a bad size is swallowed so the screen still opens.
            if (sessionmanager.getAppConfig().getData().getTheme_cofig().getFont_config()){
                TextviewStyle();
            }
        } catch (Exception e) {

        }

        changeStatusbarColour("" + sessionmanager.getPrimaryColor());




        try {
            OUTSTANDING_ID = getIntent().getStringExtra("OUTSTANDING_ID");
        } catch (Exception e) {

        }

        cardAddpayment.setOnClickListener(this);
        walletAddmoney.setOnClickListener(this);
        llBack.setOnClickListener(this);
        try {
            // The extra key is read with this exact spelling; from must be set before callingApi
            // runs, since callingApi compares it to "2", "3" and "7".
            from = getIntent().getStringExtra("chnage_payment");
            booking_id = getIntent().getStringExtra("booking_id");
            payment_option = getIntent().getStringExtra("payment_method");
        } catch (Exception e) {

        }

        try {
            // A present outstanding_id switches the screen into outstanding mode, which is passed
            // on to each row; from is read again here with the same key.
            if (getIntent().getStringExtra("outstanding_id") != null) {
                from = getIntent().getStringExtra("chnage_payment");
                outstanding_id = getIntent().getStringExtra("outstanding_id");
                isOutstanding = true;
            } else {
                isOutstanding = false;
            }

        } catch (Exception e) {

        }

        // A pull refreshes the personal list and resets the toggle to personal, so the button
        // states stay in step with the false flag sent.
        swiperefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    callingApi(false);
                    setButtonDefaultBackground();
                } catch (Exception e) {
                    DrarovelLog.logE("PaymentOptions", "Exception caught while calling API " + e.getMessage());
                }
            }
        });

        // The personal/business toggle becomes visible only for corporate users; for others it
        // keeps its layout visibility and every fetch stays personal.
        if (sessionmanager.isCorporateUser()) {
            btnlayout.setVisibility(View.VISIBLE);
        }

        // Swaps the two button styles and reloads the list with is_business_trip set, which also
        // makes isCorporate true for the next checkout request.
        businessTripBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                personalTripBtn.setBackground(AppUtils.getRoundCornerOutline("" + sessionmanager.getPrimaryColor()));
                personalTripBtn.setTextColor(Color.parseColor("" + sessionmanager.getPrimaryColor()));
                if (Build.VERSION.SDK_INT >= 23) {
                    personalTripBtn.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("" + sessionmanager.getPrimaryColor())));
                    businessTripBtn.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));
                }

                businessTripBtn.setBackground(AppUtils.getRoundCornerBackground("" + sessionmanager.getPrimaryColor()));
                businessTripBtn.setTextColor(Color.parseColor("#ffffff"));
                callingApi(true);
            }
        });


        // Mirror of the business handler: restores the personal style and reloads without the
        // business flag.
        personalTripBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                businessTripBtn.setBackground(AppUtils.getRoundCornerOutline("" + sessionmanager.getPrimaryColor()));
                businessTripBtn.setTextColor(Color.parseColor("" + sessionmanager.getPrimaryColor()));

                personalTripBtn.setBackground(AppUtils.getRoundCornerBackground("" + sessionmanager.getPrimaryColor()));
                personalTripBtn.setTextColor(Color.parseColor("#ffffff"));
                if (Build.VERSION.SDK_INT >= 23) {
                    businessTripBtn.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("" + sessionmanager.getPrimaryColor())));
                    personalTripBtn.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));
                }
                callingApi(false);


            }
        });

    }

    /**
     * Builds the VIEW_PAYMENT_OPTIONS request and records the mode. The id it sends follows from:
     * "2" or "3" send booking_id, "7" sends outstanding_id, and any other value sends checkout_id.
     * For example, from = "7" gives {outstanding_id}, plus is_business_trip=true only when
     * isCorporate is true. The reply reaches onAPIRunningState and onFetchComplete.
     */
    private void callingApi(Boolean isCorporate) {
        this.isCorporate = isCorporate;
        HashMap<String, String> hashMap = new HashMap<>();

        if (from.equals("2")) {
            hashMap.put("booking_id", booking_id);
        } else if (from.equals("3")) {
            hashMap.put("booking_id", booking_id);
        } else if (from.equals("7")) {
            hashMap.put("outstanding_id", outstanding_id);
        } else {
            hashMap.put("checkout_id", CHECK_OUT_ID);
        }
        if (this.isCorporate) {
            hashMap.put("is_business_trip", "true");
        }
        try {
            apiManagerNew._post("VIEW_PAYMENT_OPTIONS", "https://backend.example/multi-service-v3/public/api/user/payment-option", hashMap, sessionmanager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drives the refresh spinner for the list request only: state 0 shows it and any other state
     * hides it. Other identifiers do not touch the spinner.
     */
    @Override
    public void onAPIRunningState(int state, String identifier) {
        switch (identifier) {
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
     * Dispatches each successful response by identifier; any exception, including a JSON parse
     * failure, is logged by the outer catch and the screen stays open.
     */
    @Override
    public void onFetchComplete(Object object, String identifier) {
        try {
            switch (identifier) {
                case "VIEW_PAYMENT_OPTIONS":
                    // Old rows are removed before the new list is added, so repeated refreshes do
                    // not stack duplicate rows.
                    place_holder.getViewAdapter().notifyDataSetChanged();
                    place_holder.removeAllViews();
                    ModelPaymentOptions modelPaymentOptions = SingletonGson.getInstance().fromJson("" + object, ModelPaymentOptions.class);
                    // The server response decides whether the add-card and add-money entries are
                    // offered.
                    cardAddpayment.setVisibility(modelPaymentOptions.isCredit_button() ? View.VISIBLE : View.GONE);
                    walletAddmoney.setVisibility(modelPaymentOptions.isWallet_button() ? View.VISIBLE : View.GONE);
                    for (int i = 0; i < modelPaymentOptions.getData().size(); i++) {
                        // Each row receives the screen's context values, so it can start its own
                        // selection flow and report back through a ModelEvent or result 101.
                        place_holder.addView(new HolderPaymentOption(TOP_UP_AMOUNT, SEGMENT_TYPE, OUTSTANDING_ID, booking_id, from, PaymentOptions.this, NAVIGATION, getApplicationContext(), CREDIT_CARD_ID, PAYMENT_OPTION_ID, CHECK_OUT_ID, modelPaymentOptions.getData().get(i), isCorporate, isOutstanding, outstanding_id));
                    }
                    break;

                // Two response shapes are handled: with a non-empty SEGMENT_TYPE the reply is a
                // ModelResponseCheckOut, otherwise a ModelCheckOut.
                case "SET_PAYMENT_OPTION":
                    try {
                        if (SEGMENT_TYPE != null && !SEGMENT_TYPE.equals("")) {
                            ModelResponseCheckOut modelResponseCheckOut = SingletonGson.getInstance().fromJson("" + object, ModelResponseCheckOut.class);
                            Log.d("****", "" + object);
                            // Only result "1" counts as success. Any other result shows the server
                            // message and leaves the screen open so the user can pick again.
                            if (modelResponseCheckOut.getResult().equals("1")) {
                                Toast.makeText(this, "" + modelResponseCheckOut.getMessage(), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                // The caller receives the whole checkout response plus the id,
                                // card and name stored when the choice was made; the "" + prefix
                                // turns a null value into the text "null".
                                intent.putExtra("CHECK_OUT_RESPONSE", modelResponseCheckOut).putExtra("payment_method_id", "" + PAYMENT_OPTION_ID).putExtra("card_id", "" + card_id).putExtra("payment_method_name", "" + PAYMENT_OPTION_NAME);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                Toast.makeText(this, "" + modelResponseCheckOut.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            ModelCheckOut modelCheckOut = SingletonGson.getInstance().fromJson("" + object, ModelCheckOut.class);
                            if (modelCheckOut.getResult().equals("1")) {
                                Toast.makeText(this, "" + modelCheckOut.getMessage(), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                intent.putExtra("SCRIPT", "" + object).putExtra("NAVIGATION", NAVIGATION);
                                // Result code 500 carries the raw response as SCRIPT together with
                                // NAVIGATION.
                                setResult(500, intent);
                                finish();
                                // finish() only schedules the close, so these lines still run and
                                // post the same script and navigation as a ModelPaymentoptionevent
                                // for EventBus subscribers.
                                ModelPaymentoptionevent modelPaymentoptionevent = new ModelPaymentoptionevent();
                                modelPaymentoptionevent.setNavigation(NAVIGATION);
                                modelPaymentoptionevent.setScript("" + object);
                                EventBus.getDefault().post(modelPaymentoptionevent);
                                finish();
                            } else {
                                Toast.makeText(this, "" + modelCheckOut.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        Log.e("Exception", "" + e);
                    }
                    break;

                // After a booking payment change, result "1" closes the screen without setting a
                // result; any other result leaves it open with no message from this method.
                case "payment_change":
                    Change_PaymentMethod change_paymentMethod = SingletonGson.getInstance().fromJson("" + object, Change_PaymentMethod.class);
                    if (change_paymentMethod.getResult().equals("1")) {
                        finish();
                    }

                    break;
            }
        } catch (Exception e) {
            DrarovelLog.logE("PaymentOptions", "Exception caught while calling API " + e.getMessage());
        }
    }

    /**
     * Shows the server message for a response the API manager reports as result zero. Identifiers
     * not listed here are ignored.
     */
    @Override
    public void onFetchResultZero(String msg, String identifier) {
        try {
            switch (identifier) {
                case "VIEW_PAYMENT_OPTIONS":
                    Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
                    break;

                case "SET_PAYMENT_OPTION":
                    // The message is first parsed as a ModelCheckOut; if that parse throws, the
                    // outer catch logs it and the raw-text toast below is skipped.
                    Toast.makeText(PaymentOptions.this, "" + SingletonGson.getInstance().fromJson("" + msg, ModelCheckOut.class).getMessage(), Toast.LENGTH_SHORT).show();
                    Toast.makeText(PaymentOptions.this, "" + msg, Toast.LENGTH_SHORT).show();
                    break;

                case "payment_change":
                    Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
                    break;
            }
        } catch (Exception e) {
            DrarovelLog.logE("PaymentOptions", "Exception caught while calling API " + e.getMessage());
        }
    }

    /**
     * Handles the three views registered with this listener. Adding a card starts
     * EnterCardDetailsActivity without expecting a result, and onResume reloads the list on
     * return. Adding money expects request 991 back.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cardAddpayment:
                startActivity(new Intent(PaymentOptions.this, EnterCardDetailsActivity.class));
                break;

            case R.id.walletAddmoney:
                startActivityForResult(new Intent(this, AddMoneyToWalletActivity.class).putExtra("activity", "Payment"), 991);
                break;

            case R.id.llBack:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Mirrors the registration in onCreate so EventBus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Reloads on every return to the screen, for example after adding a card, and resets the
     * toggle to personal to match the false flag.
     */
    @Override
    protected void onResume() {
        super.onResume();
        callingApi(false);
        setButtonDefaultBackground();
    }

    /**
     * Same default styling as initialization: personal selected, business outlined.
     */
    private void setButtonDefaultBackground() {
        businessTripBtn.setBackground(AppUtils.getRoundCornerOutline("" + sessionmanager.getPrimaryColor()));
        businessTripBtn.setTextColor(Color.parseColor("" + sessionmanager.getPrimaryColor()));

        personalTripBtn.setBackground(AppUtils.getRoundCornerBackground("" + sessionmanager.getPrimaryColor()));
        personalTripBtn.setTextColor(Color.parseColor("#ffffff"));
        if (Build.VERSION.SDK_INT >= 23) {
            businessTripBtn.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("" + sessionmanager.getPrimaryColor())));
            personalTripBtn.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor("#ffffff")));
        }
    }

    /**
     * Request 991 reloads the list when the wallet screen returns "ok" equal to "Done". Request
     * 101 carries a chosen method, which is stored and sent the same way as in onMessageEvent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 991 && resultCode == RESULT_OK) {
            if (data.getStringExtra("ok").equals("Done")) {
                callingApi(false);
            }
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            PAYMENT_OPTION_ID = "" + data.getExtras().getString("PAYMENT_ID");
            PAYMENT_OPTION_NAME = "" + data.getExtras().getString("payment_option_name");
            card_id = "" + data.getExtras().getString("card_id");
            try {
                // A non-empty booking_id means a change on an existing booking; otherwise the
                // choice is attached to the checkout identified by CHECK_OUT_ID.
                if (booking_id != null && !booking_id.equals("")) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("booking_id", "" + booking_id);
                    hashMap.put("payment_method_id", "" + data.getExtras().getString("PAYMENT_ID"));
                    try {
                        apiManagerNew._post("payment_change", "https://backend.example/multi-service-v3/public/api/user/changePaymentOption", hashMap, sessionmanager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("checkout", "" + CHECK_OUT_ID);
                    hashMap.put("payment_option", "");
                    hashMap.put("payment_method_id", "" + data.getExtras().getString("PAYMENT_ID"));
                    hashMap.put("card_id", "" + data.getExtras().getString("card_id"));
                    // "" + isCorporate sends the text "true" or "false", so the checkout learns
                    // the mode of the list the choice came from.
                    hashMap.put("is_business_trip", "" + isCorporate);
                    try {
                        apiManagerNew._post("SET_PAYMENT_OPTION", "https://backend.example/multi-service-v3/public/api/user/checkout-payment", hashMap, sessionmanager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                // When the branch above throws, this fallback still sends the checkout request
                // with the same values.
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("checkout", "" + CHECK_OUT_ID);
                hashMap.put("payment_option", "");
                hashMap.put("payment_method_id", "" + data.getExtras().getString("PAYMENT_ID"));
                hashMap.put("card_id", "" + data.getExtras().getString("card_id"));
                hashMap.put("is_business_trip", "" + isCorporate);
                try {
                    apiManagerNew._post("SET_PAYMENT_OPTION", "https://backend.example/multi-service-v3/public/api/user/checkout-payment", hashMap, sessionmanager);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs on the main thread when an option row posts its selection. The stored id, name and card
     * are what a successful SET_PAYMENT_OPTION later returns to the caller.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ModelEvent event) {
        try {
            PAYMENT_OPTION_ID = "" + event.getPayment_option();
            PAYMENT_OPTION_NAME = "" + event.getPayment_option_name();
            // String concatenation turns a null card id into "null"; for example, a method with no
            // card sends card_id = "null".
            card_id = "" + event.getCard_id();
            try {
                if (booking_id != null && !booking_id.equals("")) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("booking_id", "" + booking_id);
                    hashMap.put("payment_method_id", "" + event.getPayment_option());
                    try {
                        apiManagerNew._post("payment_change", "https://backend.example/multi-service-v3/public/api/user/changePaymentOption", hashMap, sessionmanager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("checkout", "" + CHECK_OUT_ID);
                    hashMap.put("payment_option", "");
                    hashMap.put("payment_method_id", "" + event.getPayment_option());
                    hashMap.put("card_id", "" + event.getCard_id());
                    hashMap.put("is_business_trip", "" + isCorporate);
                    try {
                        apiManagerNew._post("SET_PAYMENT_OPTION", "https://backend.example/multi-service-v3/public/api/user/checkout-payment", hashMap, sessionmanager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                // Fallback: when the routing above throws, the choice is still sent as a checkout
                // request.
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("checkout", "" + CHECK_OUT_ID);
                hashMap.put("payment_option", "");
                hashMap.put("payment_method_id", "" + event.getPayment_option());
                hashMap.put("card_id", "" + event.getCard_id());
                hashMap.put("is_business_trip", "" + isCorporate);
                try {
                    apiManagerNew._post("SET_PAYMENT_OPTION", "https://backend.example/multi-service-v3/public/api/user/checkout-payment", hashMap, sessionmanager);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        } catch (Exception e) {
            Log.d("mainactivity", "" + e);
        }

    }
}
