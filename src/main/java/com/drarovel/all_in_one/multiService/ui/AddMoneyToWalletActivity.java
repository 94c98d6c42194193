/*
 * Lets the user top up a wallet. The amount is typed, or built up by tapping preset package
 * buttons that add to the field. When exactly one payment option is configured, the add button
 * dispatches on it straight away; otherwise a chooser runs the same slug-based dispatch for the
 * picked row. Each option either opens a gateway screen, mostly for a result with request code
 * 112, 201 or 1010, or posts through ApiManagerNew, whose reply reaches onFetchComplete under the
 * same tag. SLUG_NEW, FLAG_WEBVIEW and PAYMENT_ID must be set before an ONLINE_PAYMENT_WALLET
 * post, because that reply's handler branches on them.
 */
package com.drarovel.all_in_one.multiService.ui;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.NumberTextWatcher;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.paymentGateways.AzamPayActivity;
import com.drarovel.all_in_one.common.paymentGateways.BillBoxActivity;
import com.drarovel.all_in_one.common.paymentGateways.DipsyPaymentActivity;
import com.drarovel.all_in_one.common.paymentGateways.DjoActivity;
import com.drarovel.all_in_one.common.paymentGateways.EdahabPaymentActivity;
import com.drarovel.all_in_one.common.paymentGateways.FastHubPaymentActivity;
import com.drarovel.all_in_one.common.paymentGateways.IHelaActivity;
import com.drarovel.all_in_one.common.paymentGateways.InterswitchActivity;
import com.drarovel.all_in_one.common.paymentGateways.MGurushPaymentGatewayActivity;
import com.drarovel.all_in_one.common.paymentGateways.MidtranceActivity;
import com.drarovel.all_in_one.common.paymentGateways.MomopayActivity;
import com.drarovel.all_in_one.common.paymentGateways.MoovMoneyActivity;
import com.drarovel.all_in_one.common.paymentGateways.NgeniusActivity;
import com.drarovel.all_in_one.common.paymentGateways.OTPOrangeMoneyActivity;
import com.drarovel.all_in_one.common.paymentGateways.OrangeMoney;
import com.drarovel.all_in_one.common.paymentGateways.OrangeMoneyCorePaymentGatewayActivity;
import com.drarovel.all_in_one.common.paymentGateways.PagaditoActivity;
import com.drarovel.all_in_one.common.paymentGateways.PagoMovilActivity;
import com.drarovel.all_in_one.common.paymentGateways.PawaPayActivity;
import com.drarovel.all_in_one.common.paymentGateways.PayFastPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.PayawActivity;
import com.drarovel.all_in_one.common.paymentGateways.PaygoActivity;
import com.drarovel.all_in_one.common.paymentGateways.PeachEnterCardActivity;
import com.drarovel.all_in_one.common.paymentGateways.PsaPalActivity;
import com.drarovel.all_in_one.common.paymentGateways.SampayActivity;
import com.drarovel.all_in_one.common.paymentGateways.SmartPayActivity;
import com.drarovel.all_in_one.common.paymentGateways.TinggActivity;
import com.drarovel.all_in_one.common.paymentGateways.TranzakPaymentGatewayActivity;
import com.drarovel.all_in_one.common.paymentGateways.UniwalletActivity;
import com.drarovel.all_in_one.common.paymentGateways.Webxpay;
import com.drarovel.all_in_one.common.paymentGateways.YocoPayActivity;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.customization.CCAvenue.CcVenueModel;
import com.drarovel.all_in_one.multiService.customization.KhaltiActivity;
import com.drarovel.all_in_one.multiService.customization.MaxicashPay;
import com.drarovel.all_in_one.multiService.customization.Ozow;
import com.drarovel.all_in_one.multiService.customization.mpesa.MainMpesa;
import com.drarovel.all_in_one.multiService.customization.payU.PayUPayment;
import com.drarovel.all_in_one.multiService.customization.paytm.PaytmPayment;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.walletTransfer.WalletTransferActivityNew;
import com.drarovel.all_in_one.taxi.activities.CardListActivity;
import com.drarovel.all_in_one.taxi.activities.enterCardDetails.EnterCardDetailsActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.wang.avi.AVLoadingIndicatorView;
import java.text.DecimalFormat;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import com.drarovel.all_in_one.multiService.customization.cinetpay.MyCinetPayActivity;
import com.drarovel.all_in_one.taxi.activities.WalletActivity;
import java.util.Date;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import android.net.Uri;
import com.drarovel.all_in_one.carpooling.activities.Ciao;
import com.drarovel.all_in_one.common.paymentGateways.AirtelMoneyPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.CashPayWebViewActivity;
import com.drarovel.all_in_one.common.paymentGateways.MepsaPayementGateway;
import com.drarovel.all_in_one.common.paymentGateways.MercadoCardPayment;
import com.drarovel.all_in_one.common.paymentGateways.ModelAirelPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.ModelCashPay;
import com.drarovel.all_in_one.common.paymentGateways.ModelMoovMoney;
import com.drarovel.all_in_one.common.paymentGateways.ModelPayphoneOnline;
import com.drarovel.all_in_one.common.paymentGateways.ModelPayriffWebView;
import com.drarovel.all_in_one.common.paymentGateways.ModelPaystackWebview;
import com.drarovel.all_in_one.common.paymentGateways.ModelProxyPay;
import com.drarovel.all_in_one.common.paymentGateways.ModelUni5Pay;
import com.drarovel.all_in_one.common.paymentGateways.ModelWaafiPay;
import com.drarovel.all_in_one.common.paymentGateways.ModelWaafiPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.ModelWipay;
import com.drarovel.all_in_one.common.paymentGateways.MpesaModel;
import com.drarovel.all_in_one.common.paymentGateways.PaymentGatewayWebView;
import com.drarovel.all_in_one.common.paymentGateways.PayriffWebView;
import com.drarovel.all_in_one.common.paymentGateways.PaystackWebview;
import com.drarovel.all_in_one.common.paymentGateways.PaywebWebViewActivity;
import com.drarovel.all_in_one.common.paymentGateways.ProxyPayActivity;
import com.drarovel.all_in_one.common.paymentGateways.WaafiPaymentGatewayActivity;
import com.drarovel.all_in_one.common.paymentGateways.WaveActivity;
import com.drarovel.all_in_one.multiService.customization.DPOPaymentWebview;
import com.drarovel.all_in_one.multiService.customization.paygate.PayGateActivity;
import com.drarovel.all_in_one.multiService.customization.paypalwebview.Paypal_WebView;
import com.drarovel.all_in_one.multiService.model.ModelAddMoney;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.Window;
import com.drarovel.all_in_one.common.paymentGateways.CustomMessageEB;
import com.hbb20.CountryCodePicker;
import com.telr.mobile.sdk.activity.WebviewActivity;
import com.telr.mobile.sdk.entity.request.payment.Address;
import com.telr.mobile.sdk.entity.request.payment.App;
import com.telr.mobile.sdk.entity.request.payment.Billing;
import com.telr.mobile.sdk.entity.request.payment.MobileRequest;
import com.telr.mobile.sdk.entity.request.payment.Name;
import com.telr.mobile.sdk.entity.request.payment.Tran;
import java.math.BigInteger;
import java.util.Random;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the APIFETCHER callbacks so that every ApiManagerNew post made here reports back to
 * this activity. onAPIRunningState drives the spinner, onFetchComplete gets parsed replies, and
 * onFetchResultZero gets server errors, each keyed by the tag string passed to _post.
 */
public class AddMoneyToWalletActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    /**
     * Amount field. Every dispatch branch, and most reply handlers, read its current text again
     * when they run. The amount sent to a gateway and the amount later credited to the wallet
     * therefore both come from whatever the field holds at that moment, not from a stored copy.
     */
    EditText edEnterMoney;

    /**
     * Container for the three preset buttons. onCreate shows it only when the configured
     * user_wallet_package list has at least one entry.
     */
    LinearLayout staticAmountLayout;

    /**
     * Add-money button. Its click handler in onCreate holds the whole single-option dispatch and
     * falls back to the chooser dialog when the option count is not one.
     */
    Button txtAddMoney;

    /**
     * Preset buttons tied to package entries 0, 1 and 2 by position. A tap adds that entry's
     * amount to the field instead of replacing it, through setAmount.
     */
    TextView amFirstTxt;
    TextView amSecondTxt;

    /**
     * Third preset button. It is hidden when entry 2's amount is "" or "0".
     */
    TextView amThirdTxt;
    /**
     * Amount for the card SDK flow. sendMessage sets it and getMobileRequest sends it as the
     * transaction amount. It is credited to the wallet after a successful request 101 result or a
     * CustomMessageEB event. It stays "" unless sendMessage ran first.
     */
    String amount = "";
    // Set to 2 once a wallet top-up has been posted, so it is not posted twice
    int ID = 1;
    /**
     * Not shown by any code in this class; progress feedback goes through progressIndicator.
     */
    ProgressDialog progressDialog;
    /**
     * Spinner shown and hidden by onAPIRunningState around each ApiManagerNew call, and directly
     * around the DPO verification. onCreate styles it from the session's loading-bar type and
     * primary color.
     */
    AVLoadingIndicatorView progressIndicator;
    /**
     * Created in onCreate with this activity as the fetcher. The first argument of _post is a tag
     * that comes back unchanged in the callbacks, so each reply can be routed to the branch that
     * made the request.
     */
    ApiManagerNew apiManagerNew;
    LinearLayout root;
    ImageView back;
    /**
     * Declared for the CCAvenue configuration flow; calLApiForGetCCAvenueDetails posts under tag
     * CCVENUE.
     */
    CcVenueModel ccVenueModel;

    /**
     * Source of nearly all data read here: the app configuration (payment options, wallet
     * packages, countries, price format, colors) and the user details map (currency, phone, email,
     * names, id). It also stores transaction ids that gateway screens read later.
     */
    private SessionManager sessionManager;
    /**
     * Title text, tinted with the primary color in onCreate.
     */
    TextView add_money_wallet_text;
    /**
     * Gives the cached last location once, in onCreate. No location updates are requested, so the
     * coordinates never change while the screen is open.
     */
    private FusedLocationProviderClient mFusedLocationClient;

    /**
     * Filled asynchronously by the last-location callback. They stay null without permission, when
     * no fix is cached, or when the user taps before the callback runs. In those cases the
     * IllicoCash request sends the text "null", because "" + null concatenates that word.
     */
    String latiude, longitude;
    /**
     * Kept from a DPO reply so that a later request 1111 result can send its TransactionToken for
     * verification. The DPO_CREATE_URL reply and the DPO branch of the make-payment reply both
     * assign it.
     */
    ModelDPOLink modelDPOLink;
    public static final String KEY = "YOUR_KEY";
    public static final String STORE_ID = "YOUR_STORE_ID";
    public static final boolean isSecurityEnabled = true;

    /**
     * Phone number dialog built by numberDialogAirtelMoney. The Airtel_Money and MPESA_ADD_MONEY
     * reply and error handlers dismiss it, so those tags must only be posted after the dialog was
     * created.
     */
    Dialog dialogOTP;
    /**
     * Slug of the option whose ONLINE_PAYMENT_WALLET post is in flight. When FLAG_WEBVIEW is 0,
     * the reply handler picks the response model and the next screen by comparing this value.
     * Every non-web-view branch that posts make-payment assigns it first.
     */
    String SLUG_NEW;
    String formattedNumberStringFormat;
    private final String TAG = "AddMoneyToWalletActivity";
    /**
     * Id of the option last dispatched through a non-web-view branch, stored as a string. It is
     * passed on as the pyamnetoptionid extra by the web view screens opened from make-payment and
     * TELEBIRR_PAY replies.
     */
    String PAYMENT_ID = "";
    /**
     * Gateway transaction id taken from an OTP_MOOV_MONEY reply and written to the log.
     */
    String transaction_id = "";
    /**
     * Integer amount posted as the wallet credit when a MOOV_MONEY_VERIFY_OTP reply arrives.
     */
    int amount_moov = 0;
    /**
     * 1 while the make-payment post of an option with payment_type WEB_VIEW is pending. The reply
     * handler checks it before SLUG_NEW, resets it to 0, and opens the generic gateway web view.
     */
    int FLAG_WEBVIEW = 0;
    /**
     * Index into the configured country list chosen in the phone dialog. It is set by the plain
     * country list or by matching the picker's selected name code, and is 0 by default.
     */
    int SELECTED_COUNTRY_POSITION = 0;

    /**
     * Binds the views and colors them from the session, loads the preset amounts, and starts the
     * one-off location lookup. It then wires the click handlers; the add button handler holds the
     * complete single-option dispatch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_money_to_wallet);
        // Fills the bound view fields from the layout. It must follow setContentView, and every
        // view access below depends on it.
        ButterKnife.bind(this);
        // Subscribes onEvent to CustomMessageEB posts. This is paired with the unregister in
        // onDestroy, so a destroyed activity is no longer delivered events.
        EventBus.getDefault().register(this);
        sessionManager = new SessionManager(AddMoneyToWalletActivity.this);
        apiManagerNew = new ApiManagerNew(AddMoneyToWalletActivity.this, this);
        // The indicator type and color come from the session, so the spinner matches the app
        // theme.
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));

        Log.e("##", "" + sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().toString());
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // The primary color must be a string Color.parseColor accepts, such as "#RRGGBB". An
        // unparsable value throws IllegalArgumentException here and in every parseColor call
        // below, none of which sit in a try.
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        add_money_wallet_text.setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        amFirstTxt.setBackground(AppUtils.getRoundCornerOutline("" + sessionManager.getPrimaryColor()));
        amSecondTxt.setBackground(AppUtils.getRoundCornerOutline("" + sessionManager.getPrimaryColor()));
        amThirdTxt.setBackground(AppUtils.getRoundCornerOutline("" + sessionManager.getPrimaryColor()));
        txtAddMoney.setBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        amFirstTxt.setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        amSecondTxt.setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        amThirdTxt.setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        // Price format "2" adds a NumberTextWatcher to the amount field. Any exception while
        // reading that part of the configuration is swallowed, and the field then stays a plain
        // input.
        try {
            if (sessionManager.getAppConfig().getData().getPrice_format().equalsIgnoreCase("2")) {
                edEnterMoney.addTextChangedListener(new NumberTextWatcher(edEnterMoney));
            }
        } catch (Exception e) {
        }
        edEnterMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The location is only used by the IllicoCash request, so the screen works without it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Asks for the cached fix only when fine or coarse permission is already granted. No
            // permission is requested here, so without it the coordinates stay null.
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(this, location -> {
                        // The success callback can deliver null when the device has no cached fix,
                        // and then both strings keep their previous value.
                        if (location != null) {
                            latiude = String.valueOf(location.getLatitude());
                            longitude = String.valueOf(location.getLongitude());
                        }
                    });
        }

        // Shows the preset row when the package list is non-empty, and hides each of the first
        // three buttons whose amount is "" or "0". With fewer than three entries, get(1) or get(2)
        // throws IndexOutOfBoundsException. The catch only prints it, so the remaining buttons
        // keep their layout visibility.
        try {

            if (sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().size() != 0) {
                staticAmountLayout.setVisibility(View.VISIBLE);
                if (sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(0).getAmount().equals("") || sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(0).getAmount().equals("0")) {
                    amFirstTxt.setVisibility(View.GONE);
                } else {
                    amFirstTxt.setVisibility(View.VISIBLE);
                }
                if (sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(1).getAmount().equals("") || sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(1).getAmount().equals("0")) {
                    amSecondTxt.setVisibility(View.GONE);
                } else {
                    amSecondTxt.setVisibility(View.VISIBLE);
                }
                if (sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(2).getAmount().equals("") || sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(2).getAmount().equals("0")) {
                    amThirdTxt.setVisibility(View.GONE);
                } else {
                    amThirdTxt.setVisibility(View.VISIBLE);
                }
            } else {
                staticAmountLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both branches build the same label: the user's currency text followed by the raw amount
        // string, so "$" and "50" give "$50". A list with fewer than three entries stops labelling
        // at the first missing index.
        try {
            if (sessionManager.getAppConfig().getData().getRide_config().isCategory_vehicle_type_module()) {
                amFirstTxt.setText(sessionManager.getUserDetails().get("currency") +
                        sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(0).getAmount());
                amSecondTxt.setText(sessionManager.getUserDetails().get("currency") +
                        sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(1).getAmount());
                amThirdTxt.setText(sessionManager.getUserDetails().get("currency") +
                        sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(2).getAmount());
            } else {
                amFirstTxt.setText(sessionManager.getUserDetails().get("currency") +
                        sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(0).getAmount());
                amSecondTxt.setText(sessionManager.getUserDetails().get("currency") +
                        sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(1).getAmount());
                amThirdTxt.setText(sessionManager.getUserDetails().get("currency") +
                        sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(2).getAmount());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closes the screen without setting a result.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Parses entry 0's amount string and adds it to the typed amount. A non-numeric package
        // amount or field text throws, and is only logged under TAG.
        amFirstTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    setAmount(Double.valueOf("" + sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(0).getAmount()));
                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "" + e.getMessage());
                }
            }
        });

        // Same as the first button, using package entry 1.
        amSecondTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    setAmount(Double.valueOf("" + sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(1).getAmount()));
                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "" + e.getMessage());
                }

            }
        });

        // Same as the first button, using package entry 2.
        amThirdTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    setAmount(Double.valueOf("" + sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(2).getAmount()));
                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "" + e.getMessage());
                }

            }
        });

        // The amount is not validated up front. Only some branches check for empty text, so the
        // others pass "" or unparsed text on to their gateway screen or request.
        txtAddMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fixed debug log on every tap.
                Log.e("###", "testt");

                // Exactly one option means index 0 is the only choice, so it is dispatched without
                // asking. Zero options, or two and more, go to the chooser, which is empty when
                // none are configured.
                if(sessionManager.getAppConfig().getData().getPaymentOption().size()==1) {
                    try {
                        // An option with payment_type WEB_VIEW skips all slug checks. It makes one
                        // make-payment post, and FLAG_WEBVIEW tells the reply handler to open the
                        // generic web view for request 112.
                        if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getPayment_type().equalsIgnoreCase("WEB_VIEW"))
                        {
                            // Must be set before the post, because the reply handler reads it
                            // first when the reply arrives.
                            FLAG_WEBVIEW=1;
                            HashMap<String, String> object = new HashMap<>();
                            object.put("amount", "" + edEnterMoney.getText().toString());
                            object.put("payment_method_id", "4");
                            object.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                            object.put("calling_from", "USER");
                            object.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                            try {
                                // The reply arrives in onFetchComplete under the
                                // ONLINE_PAYMENT_WALLET tag.
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", object,
                                        sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else {

                            Log.e("DPO",""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug());
                            // Stored before any branch runs, so web view screens opened later from
                            // replies can pass this option id along.
                            PAYMENT_ID = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId() + "";
                            // These two slugs go to the saved-card list with the option's auth
                            // token. FLAG_ACTIVITY_FORWARD_RESULT makes that list return any
                            // result this screen owed its caller, which is why this screen
                            // finishes right after.
                            if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("CONEKTA")
                                    || sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("STRIPE")) {
                                // Takes the token when it is non-empty and "" otherwise. A null
                                // token throws on equalsIgnoreCase, and the outer catch logs it.
                                String authToken = !sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getAuth_token().equalsIgnoreCase("")
                                        ? sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getAuth_token() : "";
                                startActivity(new Intent(AddMoneyToWalletActivity.this
                                        , CardListActivity.class).addCategory("FROM_WALLET")
                                        .putExtra("PAYMENT_TYPE",
                                                sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                        .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                        .putExtra("PAYMENT_ID",
                                                ""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                        .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency"))
                                        .putExtra("KEY", "")
                                        .putExtra("AUTH_TOKEN", "" + authToken)
                                        .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                finish();

                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PROXYPAY")) {
                                // Sends a whole amount. "12.75" goes through Float.parseFloat and
                                // the cast truncates it to 12, while "12" is parsed directly as an
                                // int. Empty text gets a toast instead of a request.
                                if (!edEnterMoney.getText().toString().equals("")) {
                                    int amounts = 0;
                                    if (edEnterMoney.getText().toString().contains(".")) {
                                        float amount = Float.parseFloat("" + edEnterMoney.getText().toString());
                                        amounts = (int) amount;
                                    } else {
                                         amounts =
                                                Integer.parseInt("" + edEnterMoney.getText().toString());
                                    }
                                      HashMap<String, String> params = new HashMap<>();
                                      params.put("request_from","USER");
                                      params.put("amount",""+amounts);
                                     try {
                                        // The reply, tagged PROXYPAY, opens ProxyPayActivity with
                                        // the returned reference, entity code and amount, and
                                        // closes this screen.
                                        apiManagerNew._post("PROXYPAY", "https://backend.example/multi-service-v3/public/api/user/proxy_pay/initiate_transaction", params, sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }

                                }
                                else {
                                    Toast.makeText(AddMoneyToWalletActivity.this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                                }
                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MIDTRANS_MOBILE_SDK")) {
                                // Request code 201. In onActivityResult, a STATUS of SUCCESS posts
                                // the field's amount as the wallet credit, and FAILED shows a
                                // retry toast.
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this,MidtranceActivity.class).putExtra("payment_option",
                                                String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()))
                                        .putExtra("a","1")
                                        .putExtra("TOP_UP_AMOUNT",edEnterMoney.getText().toString()), 201);
                            }

                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MERCADO")) {
                                // SLUG_NEW selects the reply branch that opens MercadoCardPayment
                                // with the returned URL, for request 201.
                                SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                                HashMap<String, String> object = new HashMap<>();
                                object.put("payment_method_id", "4");
                                object.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                                object.put("calling_from", "USER");
                                object.put("amount", edEnterMoney.getText().toString());
                                try {
                                    apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", object,
                                            sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAGOPLUX")) {

                                // Card list with only the amount. This screen finishes, so no
                                // result comes back here.
                                startActivity(new Intent(AddMoneyToWalletActivity.this, CardListActivity.class)
                                        .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()));
                                finish();
                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("BINANCE")) {

                                // Request 201, so the wallet credit follows when the screen
                                // returns STATUS SUCCESS.
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this,PagoMovilActivity.class).
                                        putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                        .putExtra("PAYMENT_OPTION_ID",sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()+""),201);

                            }

                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("SERFINSA")) {

                                // The option's public key travels with the amount. Request 201
                                // handles the credit on success.
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this,EnterCardDetailsActivity.class)
                                        .putExtra("AMOUNT",edEnterMoney.getText().toString())
                                        .putExtra("PUBLIC_KEY",sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key())
                                        .putExtra("slug",sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()),201);

                            }

                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("AZAMPAY")) {

                                // The gateway screen gets an empty booking id and FROM set to
                                // WALLET. This screen finishes, so any credit must happen there.
                                startActivity(new Intent(AddMoneyToWalletActivity.this, AzamPayActivity.class)
                                        .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                        .putExtra("Booking_id", "")
                                        .putExtra("FROM", "WALLET"));
                                finish();
                            }


                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("WIPAY")) {
                                // The amount is normalised to two decimals before posting: "5"
                                // becomes "5.00" and "5.678" becomes "5.68". DecimalFormat uses
                                // the device locale, so some locales write a comma as the
                                // separator.
                                SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                                DecimalFormat decim = new DecimalFormat("0.00");
                                // Empty or non-numeric text makes Float.parseFloat throw before
                                // the request is built, and the outer catch logs it.
                                String net = decim.format(Float.parseFloat(edEnterMoney.getText().toString()));
                                HashMap<String, String> object = new HashMap<>();
                                object.put("amount", "" + net);
                                object.put("payment_method_id", "4");
                                object.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                                object.put("calling_from", "USER");
                                object.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                                try {
                                    apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", object,
                                            sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("KHALTI")) {
                                // Started without a request code, so any wallet credit happens in
                                // that screen.
                                startActivity(new Intent(AddMoneyToWalletActivity.this, KhaltiActivity.class).putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()));
                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("SAMPAY")) {
                                // Request 112. onActivityResult reads STATUS: SUCCESS posts the
                                // field's amount as the wallet credit, and FAILED shows a toast.
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this, SampayActivity.class).putExtra("payment_option",
                                        String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())).putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()), 112);
                            }

                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAGADITO")) {
                                // Same 112 contract as the branch above, with the option id as a
                                // string extra.
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PagaditoActivity.class).putExtra("payment_option",
                                        String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())).putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()), 112);
                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("Tranzak")) {
                                // The option's translated name is passed as TITLE. There is no
                                // request code, so no result is handled here.
                                startActivity(new Intent(AddMoneyToWalletActivity.this, TranzakPaymentGatewayActivity.class)
                                        .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                        .putExtra("TITLE", ""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getPayment_option_translation()));
                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("MGURUSH")) {
                                // Request 112 handles the credit on a SUCCESS status.
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this, MGurushPaymentGatewayActivity.class)
                                        .putExtra("payment_option", String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()))
                                        .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()), 112);
                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("ORANGEMONEYCORE")
                                    ||sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("ORANGE_MONEY_B2B")) {
                                // Both slugs share one screen, and the slug itself is passed as
                                // TITLE. Request 112 handles the credit.
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this,OrangeMoneyCorePaymentGatewayActivity.class).
                                        putExtra("payment_option",
                                                String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()))
                                        .putExtra("TITLE",
                                                ""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()).putExtra("TOP_UP_AMOUNT",
                                                edEnterMoney.getText().toString()), 112);
                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("WAVE")) {

                                // The currency and payment_option_id here are fixed literals, not
                                // values from the option. The reply, matched by SLUG_NEW "WAVE",
                                // stores the transaction id and amount in the session and then
                                // opens WaveActivity.
                                SLUG_NEW = "WAVE";
                                HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("amount", edEnterMoney.getText().toString());
                                hashMap.put("payment_method_id", "4");
                                hashMap.put("currency", "XOF");
                                hashMap.put("payment_option_id", "60");
                                hashMap.put("calling_from", "USER");

                                try {
                                    apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap,
                                            sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYPAY")) {
                                // Reuses the same screen as the SAMPAY slug, with an extra
                                // callingFrom of USER. Request 112 handles the credit.
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this, SampayActivity.class).putExtra("payment_option",
                                        String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())).putExtra("callingFrom", "USER").putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()), 112);
                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("BILLBOX")) {

                                // No request code, so any credit happens inside that screen.
                                startActivity(new Intent(AddMoneyToWalletActivity.this, BillBoxActivity.class).putExtra("TOP_UP_AMOUNT",edEnterMoney.getText().toString()));

                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("Webxpay")) {

                                // Same pattern as the branch above: the amount extra only, and no
                                // result here.
                                startActivity(new Intent(AddMoneyToWalletActivity.this, Webxpay.class).putExtra("TOP_UP_AMOUNT",edEnterMoney.getText().toString()));

                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PESAPAL")) {

                                // The option id goes in a payment_option_id extra. Request 112
                                // handles the credit.
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PsaPalActivity.class)
                                        .putExtra("TOP_UP_AMOUNT",edEnterMoney.getText().toString()).putExtra("payment_option_id",""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()),112);

                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("CASH_PAY")) {
                                // The reply, matched by SLUG_NEW, opens the cash pay web view with
                                // the redirect URL and transaction id when result is "1".
                                SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                                HashMap<String, String> object = new HashMap<>();
                                object.put("amount", edEnterMoney.getText().toString());
                                object.put("payment_method_id", "4");
                                object.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                                object.put("calling_from", "USER");
                                try {
                                    apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", object,
                                            sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("N_GENIUS")) {
                                // Request 112 handles the credit on SUCCESS.
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this, NgeniusActivity.class).putExtra("payment_option",
                                        String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())).putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()), 112);
                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("iHela")) {

                                // No request code, so no result is handled here.
                                startActivity(new Intent(AddMoneyToWalletActivity.this, IHelaActivity.class).putExtra("TOP_UP_AMOUNT",edEnterMoney.getText().toString()));
                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYGO")) {
                                // Request 112 handles the credit on SUCCESS.
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PaygoActivity.class).putExtra("payment_option",
                                        String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())).putExtra("TOP_UP_AMOUNT",
                                        edEnterMoney.getText().toString()), 112);
                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("CINETPAY") ||
                                    sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("Cinetpay") ||
                                    sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("CinetPay")) {

                                edEnterMoney.getText().toString().replace(".0", "");
                                // The option's secret key is handed on as the API key, and its
                                // public key is parsed as the numeric site id. A non-numeric
                                // public key throws NumberFormatException, and the outer catch
                                // only logs it.
                                String apiSecretKey = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_secret_key();
                                int appId = Integer.parseInt(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key());
                                // doCitePay checks for an empty amount and closes this screen once
                                // the gateway starts.
                                doCitePay(apiSecretKey, appId);

                            }
                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("TELEBIRRPAY")){
                                // The reply, tagged TELEBIRR_PAY, opens the generic gateway web
                                // view for request 112.
                                HashMap<String, String> object = new HashMap<>();
                                object.put("amount", "" + edEnterMoney.getText().toString());
                                object.put("type", "1");

                                try {
                                    apiManagerNew._post("TELEBIRR_PAY", "https://backend.example/multi-service-v3/public/api/user/generateTelebirrPayUrl", object, sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }


                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MPESA")) {
                                // Opens the phone dialog. Its Proceed button posts MPESA_ADD_MONEY
                                // with the confirmed number.
                                numberDialogAirtelMoney(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug(), "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());

                            }

                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MOMOPAY")) {
                                // Passes the amount, option id and currency under the key names
                                // that screen reads, then finishes. No result comes back here.
                                startActivity(new Intent(AddMoneyToWalletActivity.this,
                                        MomopayActivity.class).putExtra("amount", ""+edEnterMoney.getText().toString())
                                        .putExtra("pyamnetoptionid", ""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                        .putExtra("currency", ""+sessionManager.getUserDetails().get("currency")));
                                finish();
                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("UNI5PAY")) {
                                // The reply, matched by SLUG_NEW, opens the returned deep link
                                // with ACTION_VIEW and finishes.
                                SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                                HashMap<String, String> object = new HashMap<>();
                                object.put("amount", "" + edEnterMoney.getText().toString());
                                object.put("payment_method_id", "4");
                                object.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                                object.put("calling_from", "USER");
                                object.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                                try {
                                    apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", object,
                                            sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().
                                    equalsIgnoreCase("FASTHUB")) {
                                // The option id is passed as PAYMENT_OPTION_ID. Request 112
                                // handles the credit.
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this,
                                                FastHubPaymentActivity.class).
                                        putExtra("PAYMENT_OPTION_ID",String.valueOf(sessionManager.getAppConfig()
                                                .getData().getPaymentOption().get(0).getId()))
                                        .putExtra("TOP_UP_AMOUNT",
                                                edEnterMoney.getText().toString()), 112);
                            }

                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getName().equals("M-PESA")) {
                                // Matched on the option's name, not its slug. It is reached only
                                // when no earlier slug check matched, so an option whose slug is
                                // "MPESA" goes to the phone dialog above instead.
                                Intent intent = new Intent(AddMoneyToWalletActivity.this,
                                        MainMpesa.class).putExtra("amount", ""+edEnterMoney.getText().toString())
                                        .putExtra("phone", ""+ sessionManager.getUserDetails().get("user_phone_number"));
                                startActivityForResult(intent, 112);

                            }
                          else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()
                                    .equalsIgnoreCase("PayGate")) {
                                // The card list gets the option id and amount, and this screen
                                // finishes.
                                startActivity(new
                                        Intent(AddMoneyToWalletActivity.this, CardListActivity.class)
                                        .putExtra("payment_option",String.valueOf(sessionManager.getAppConfig().
                                                getData().getPaymentOption().get(0).getId()))
                                        .putExtra("TOP_UP_AMOUNT",
                                                ""+edEnterMoney.getText().toString()));
                                finish();
                            }

                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("DPO")) {
                                // The reply, matched by SLUG_NEW "DPO", stores modelDPOLink and
                                // opens the DPO web view when result is "1".
                                SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                                HashMap<String, String> object = new HashMap<>();
                                object.put("amount", edEnterMoney.getText().toString());
                                object.put("payment_method_id", "4");
                                object.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                                object.put("calling_from", "USER");

                                try {
                                    apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", object,
                                            sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                           else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("SMARTPAY")) {
                                // Request 112 handles the credit on SUCCESS.
                                startActivityForResult(new
                                        Intent(AddMoneyToWalletActivity.this, SmartPayActivity.class)
                                        .putExtra("TOP_UP_AMOUNT", ""+edEnterMoney.getText().toString()),
                                        112);
                            }

                           else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PINPAYMENT")) {
                                // Same extras as the card branches above, sent to
                                // NewCardListActivity. Because of FORWARD_RESULT, this screen
                                // finishes and the list answers the caller.
                                startActivity(new Intent(AddMoneyToWalletActivity.this
                                        , NewCardListActivity.class).addCategory("FROM_WALLET")
                                        .putExtra("PAYMENT_TYPE",
                                                sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                        .putExtra("PAYMENT_ID",
                                                ""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                        .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                        .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency"))
                                        .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                finish();
                            }
                          else  if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAYWEB3")) {
                                // The currency is fixed to "ZAR" rather than taken from the user.
                                // The reply shares the PAYWEB3/PESEPAY/ORANGEMONEY_WEB branch,
                                // which opens PaywebWebViewActivity for request 112.
                                SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                                HashMap<String, String> object = new HashMap<>();
                                object.put("amount", edEnterMoney.getText().toString());
                                object.put("payment_method_id", "4");
                                object.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                                object.put("calling_from", "USER");
                                object.put("currency", "ZAR");
                                try {
                                    apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", object,
                                            sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                       else     if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PEACHPAYMENT")) {
                                // Same launch as the PINPAYMENT branch; only PAYMENT_TYPE differs.
                                startActivity(new Intent(AddMoneyToWalletActivity.this
                                        , NewCardListActivity.class).addCategory("FROM_WALLET")
                                        .putExtra("PAYMENT_TYPE",
                                                sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                        .putExtra("PAYMENT_ID",
                                                ""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                        .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                        .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency"))
                                        .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                finish();
                            }
                            else     if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()
                                    .equals("PEACH_SERVER_TO_SERVER")) {
                                // Enters the card on a screen that returns to request 112, so this
                                // screen stays open for the credit.
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this
                                        , PeachEnterCardActivity.class).addCategory("FROM_WALLET")
                                        .putExtra("PAYMENT_TYPE",
                                                sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                        .putExtra("PAYMENT_ID",
                                                ""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                        .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                        .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")), 112);
                            }


                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("DIBSY_PAYMENT")) {
                                // Same extras as the branch above. Request 112 handles the credit.
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this
                                        , DipsyPaymentActivity.class).addCategory("FROM_WALLET")
                                        .putExtra("PAYMENT_TYPE",
                                                sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                        .putExtra("PAYMENT_ID",
                                                ""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                        .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                        .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")), 112);
                            }

                            else     if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("OZOH")) {
                                // Whole amounts are sent without decimals, so "25.0" gives "25",
                                // while "25.5" is sent as typed. Empty text throws
                                // NumberFormatException, and the outer catch logs it.
                                startActivity(new Intent(AddMoneyToWalletActivity.this
                                        , Ozow.class).addCategory("FROM_WALLET")

                                        .putExtra("TOP_UP_AMOUNT", Double.parseDouble(edEnterMoney.getText()
                                                .toString())%1 == 0 ? (int) Double.parseDouble(edEnterMoney.getText()
                                                .toString()) +"": edEnterMoney.getText().toString())
                                        .putExtra("PAYMENT_ID",
                                                ""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                        .putExtra("params",
                                                sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams())
                                        .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency"))
                                        .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                finish();
                            }

                            else     if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAYAW")) {
                                // FROM is WALLET. Request 112 handles the credit.
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this
                                        , PayawActivity.class)
                                        .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                        .putExtra("FROM", "WALLET")
                                        ,112);
                            }
                            else     if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MaxiCash")) {
                                // Passes the option's raw params along, then finishes with
                                // FORWARD_RESULT.
                                startActivity(new Intent(AddMoneyToWalletActivity.this
                                        , MaxicashPay.class).addCategory("FROM_WALLET")
                                        .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                        .putExtra("PAYMENT_ID",
                                                ""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                        .putExtra("params",
                                                sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams())
                                        .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency"))
                                        .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                finish();
                            }
                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAYFAST")) {
                                // The amount goes in the lower-case "amount" extra. Request 112
                                // handles the credit.
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this
                                        , PayFastPaymentGateway.class)
                                        .putExtra("amount", edEnterMoney.getText().toString()), 112);
                            }
                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("YOCO")) {
                                // Request 201, so a STATUS of SUCCESS posts the wallet credit.
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this,
                                        YocoPayActivity.class).putExtra("TOP_UP_AMOUNT", "" + edEnterMoney.getText().toString()), 201);

                            }
                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0)
                                    .getSlug().equals("IllicoCash"))

                            {

                                // Empty text gets a toast. Otherwise the amount and the cached
                                // coordinates are posted, and the illiocash reply opens
                                // showDialogForOtp for the confirmation code.
                                if (edEnterMoney.getText().toString().equals("")) {
                                    Toast.makeText(AddMoneyToWalletActivity.this, R.string.please_enter_valid_amount, Toast.LENGTH_SHORT).show();
                                } else {
                                    HashMap<String, String> object = new HashMap<>();
                                    object.put("amount", "" + edEnterMoney.getText().toString());
                                    object.put("type", "1");
                                    object.put("latitude", "" + latiude);
                                    object.put("longitude", "" + longitude);
                                    try {
                                        apiManagerNew._post("illiocash", "https://backend.example/multi-service-v3/public/api/user/illicocash/payment", object, sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }

                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getName().equals("PAYTM")) {

                                // Matched on the option's name. Request 112 handles the credit on
                                // SUCCESS.
                                Intent intent = new Intent(AddMoneyToWalletActivity.this,
                                        PaytmPayment.class).putExtra("amount", ""+edEnterMoney.getText().toString());
                                startActivityForResult(intent, 112);



                            }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("FLUTTERWAVE")){

                                // The slug goes along so the card list can tell this gateway
                                // apart. This screen finishes.
                                startActivity(new
                                        Intent(AddMoneyToWalletActivity.this,
                                        CardListActivity.class)
                                        .putExtra("payment_option",String.valueOf(sessionManager.getAppConfig().
                                                getData().getPaymentOption().get(0).getId()))
                                        .putExtra("TOP_UP_AMOUNT",
                                                ""+edEnterMoney.getText().toString())
                                        .putExtra("slug",
                                                ""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()));

                                finish();
                            }

                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().
                                    equalsIgnoreCase("interswitch")) {
                                // The public key, encrypted key and is_live flag from the option
                                // params go along as strings. Request 112 handles the credit.
                                Intent intent=new Intent(AddMoneyToWalletActivity.this,
                                        InterswitchActivity.class)
                                        .putExtra("PUBLIC_KEY",""+sessionManager.getAppConfig().getData().getPaymentOption().
                                                get(0).getParams_arr().getApi_public_key()).
                                        putExtra("SECERT_KEY",""+sessionManager.getAppConfig().getData().getPaymentOption().
                                                get(0).getParams_arr().getApi_encrypted_key()).putExtra("ISLIVE",""+sessionManager.getAppConfig().getData().
                                                getPaymentOption().get(0).getParams_arr().getIs_live()).putExtra("amount", ""+edEnterMoney.getText().toString());
                                startActivityForResult(intent, 112);

                            }


                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0)
                                    .getSlug().equals("YOPayments")){

                                // Request 1010. onActivityResult credits the TOP_UP_AMOUNT that
                                // screen returns, not the field text, and only while ID is still
                                // 1.
                                if(!edEnterMoney.getText().toString().equals("")){
                                    startActivityForResult(new Intent(AddMoneyToWalletActivity.this,WalletTransferActivityNew.class)
                                            .putExtra("TOP_UP_AMOUNT",""+edEnterMoney.getText().toString()),1010);

                                }
                                else {Toast.makeText(AddMoneyToWalletActivity.this, ""+getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();

                                }

                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()
                                    .equalsIgnoreCase("PAYSTACK"))
                            {
                                // The second TOP_UP_AMOUNT put replaces the first with the same
                                // text. This screen finishes after starting the card list.
                                startActivity(new Intent(AddMoneyToWalletActivity.this,
                                        CardListActivity.class)
                                        .putExtra("PAYMENT_TYPE", sessionManager.getAppConfig()
                                                .getData().getPaymentOption().get(0).getSlug())
                                        .putExtra("TOP_UP_AMOUNT",
                                                edEnterMoney.getText().toString())
                                        .putExtra("PAYMENT_ID", String.valueOf(sessionManager
                                                .getAppConfig().getData().getPaymentOption().get(0).getId()))
                                        .putExtra("CURRENCY", sessionManager
                                                .getUserDetails().get("currency"))
                                        .putExtra("TOP_UP_AMOUNT", ""+edEnterMoney.getText().toString()));
                                finish();
                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0)
                                    .getSlug().equals("TAP"))
                            {

                                // FLAG "2" and the option id go to the card list, and this screen
                                // finishes.
                                startActivity(new Intent(AddMoneyToWalletActivity.this,
                                        CardListActivity.class).putExtra("FLAG", "2")
                                        .putExtra("payment_option",String.valueOf(sessionManager.getAppConfig().
                                                getData().getPaymentOption().get(0).getId()))
                                        .putExtra("TOP_UP_AMOUNT",
                                                ""+edEnterMoney.getText().toString()));

                                finish();

                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0)
                                    .getSlug().equals("PAYRIFF"))
                            {
                                // The reply, tagged PAYRIFF, opens PayriffWebView for request 1001
                                // and then finishes this screen.
                                HashMap<String, String> object = new HashMap<>();
                                object.put("amount", "" + edEnterMoney.getText().toString());
                                object.put("for", "USER");
                                try {
                                    apiManagerNew._post("PAYRIFF", "https://backend.example/multi-service-v3/public/api/user/payriff/create-order", object, sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0)
                                    .getSlug().equalsIgnoreCase("PAYRIFF_CARD_SAVE"))
                            {
                                // Card list with only the amount. This screen stays open.
                                startActivity(new Intent(AddMoneyToWalletActivity.this,
                                        CardListActivity.class)
                                        .putExtra("TOP_UP_AMOUNT",
                                                ""+edEnterMoney.getText().toString()));


                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0)
                                    .getSlug().equalsIgnoreCase("POWERTRANZ"))
                            {
                                // The card list is told the slug explicitly. This screen stays
                                // open.
                                startActivity(new Intent(AddMoneyToWalletActivity.this,
                                        CardListActivity.class)
                                        .putExtra("TOP_UP_AMOUNT",
                                                ""+edEnterMoney.getText().toString()).putExtra("slug","POWERTRANZ"));


                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("WAAFI")) {
                                // The reply, matched by SLUG_NEW, opens
                                // WaafiPaymentGatewayActivity for request 112 with the returned
                                // URL, hppRequestId and referenceId.
                                SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                                HashMap<String, String> object = new HashMap<>();
                                object.put("amount", edEnterMoney.getText().toString());
                                object.put("payment_method_id", "4");
                                object.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                                object.put("calling_from", "USER");
                                try {
                                    apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", object,
                                            sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("WAAFIPAY")) {
                                // SLUG_NEW is set before the phone dialog opens, because its
                                // Proceed button posts make-payment. The reply branch then acts on
                                // payment_status: 3 shows the status text and closes, 2 posts the
                                // wallet credit.
                                SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                                numberDialogAirtelMoney(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug(), "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                            }
                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("UNIWALLET")) {
                                startActivity(new Intent(AddMoneyToWalletActivity.this,
                                        UniwalletActivity.class).putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()));
                                finish();
                            }
                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0)
                                    .getSlug().equalsIgnoreCase("EDAHAB")) {

                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this,
                                                EdahabPaymentActivity.class).
                                        putExtra("payment_option",
                                                String.valueOf(sessionManager.getAppConfig().
                                                        getData().getPaymentOption().get(0).getId())).
                                        putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()), 112);

                            }
                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0)
                                    .getSlug().equalsIgnoreCase("TINGG")) {

                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this,
                                                TinggActivity.class).
                                        putExtra("payment_option",
                                                String.valueOf(sessionManager.getAppConfig().
                                                        getData().getPaymentOption().get(0).getId())).
                                        putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()), 112);

                            }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("HUB_2")) {
                                startActivity(new Intent(AddMoneyToWalletActivity.this
                                        , DjoActivity.class)
                                        .putExtra("TOP_UP_AMOUNT",edEnterMoney.getText().toString()));
                            }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("ORANGEMONEY")) {

                                // Only the exact string "false" picks callTestAPI. Any other
                                // value, including "False" or null, opens the OrangeMoney screen;
                                // a null is_live throws on equals and is logged.
                                if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getIs_live().equals("false")) {
                                    callTestAPI(edEnterMoney.getText().toString());
                                }
                                else {
                                    startActivity(new Intent(AddMoneyToWalletActivity.this
                                            , OrangeMoney.class)
                                            .putExtra("TOP_UP_AMOUNT",edEnterMoney.getText().toString()));
                                }
                            }
                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0)
                                    .getSlug().equalsIgnoreCase("MOOVMONEY")) {

                                // Request 112 handles the credit on SUCCESS.
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this,
                                                MoovMoneyActivity.class).
                                        putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()), 112);

                            }
                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0)
                                    .getSlug().equalsIgnoreCase("ORANGEMONEY_PUSH")) {

                                // Same 112 contract as the branch above.
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this,
                                                OTPOrangeMoneyActivity.class).
                                        putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()), 112);

                            }


                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("AIRTEL")) {

                                // Opens the phone dialog. Its Proceed button posts Airtel_Money
                                // with the entered msisdn.
                                numberDialogAirtelMoney(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug(),""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());

                            }

                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAWAPAY")) {

                                // The amount is passed under both "amount" and TOP_UP_AMOUNT,
                                // along with the option id and currency. Request 112 handles the
                                // credit.
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this,
                                        PawaPayActivity.class)
                                        .putExtra("amount", ""+edEnterMoney.getText().toString())
                                        .putExtra("pyamnetoptionid", ""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                        .putExtra("currency", ""+sessionManager.getUserDetails().get("currency"))
                                        .putExtra("TOP_UP_AMOUNT", ""+edEnterMoney.getText().toString()), 112);
                            }

                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0)
                                    .getSlug().equalsIgnoreCase("PAYSTACK_WEBVIEW")) {
                                DecimalFormat decimal = new DecimalFormat("#");
                                // The gateway gets the amount in its smallest currency unit:
                                // "12.6" becomes "1260". Empty or non-numeric input throws here,
                                // and the outer catch only logs it.
                                int net = Integer.parseInt(decimal.format(Double.parseDouble("" + edEnterMoney.getText().toString())));
                                // Math.round absorbs floating-point error. 0.29 * 100 evaluates to
                                // 28.999999999999996, which rounds to 29 where a cast would give
                                // 28.
                                String amount = String.valueOf(Math.round(Double.parseDouble(edEnterMoney.getText().toString()) * 100));
                                // net is the amount rounded to a whole number by DecimalFormat
                                // "#", using half-even rounding, so 12.5 gives 12. It appears only
                                // in this log line.
                                Log.e("ADD", "" + net);
                                HashMap<String, String> object = new HashMap<>();
                                // The gateway needs the customer's email, taken from the stored
                                // user details.
                                object.put("email", "" + sessionManager.getUserDetails().get("user_email"));
                                object.put("amount", "" + amount);
                                object.put("amount", "" + amount);
                                try {
                                    // This call goes straight to the gateway's own initialize
                                    // endpoint, with the option's secret key passed separately.
                                    // The reply, tagged PAYSTACK, opens PaystackWebview with the
                                    // authorization URL.
                                    apiManagerNew._postpaystack("PAYSTACK", "https://api.paystack.co/transaction/initialize", object, sessionManager, sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_secret_key());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYPAL")) {
                                // Empty text gets a toast. Otherwise the backend gets the
                                // currency, the amount, for "1" and segment type WALLET.
                                if (!edEnterMoney.getText().toString().equals("")) {

                                    HashMap<String, String> object = new HashMap<>();
                                    object.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                                    object.put("amount", "" + edEnterMoney.getText().toString());
                                    object.put("for", "1");
                                    object.put("segment_type", "WALLET");

                                    try {
                                        // The reply, tagged PAYPAL, opens Paypal_WebView with the
                                        // returned web view data and finishes this screen.
                                        apiManagerNew._post("PAYPAL", "https://backend.example/multi-service-v3/public/api/user/paypal", object, sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Toast.makeText(AddMoneyToWalletActivity.this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();

                                }

                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getName().equals("PAYU")) {

                                // Matched on the option's name. Request 112 handles the credit.
                                Intent intent = new Intent(AddMoneyToWalletActivity.this,
                                        PayUPayment.class).putExtra("amount", edEnterMoney.getText().toString());
                                startActivityForResult(intent, 112);



                            }

                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PESEPAY")) {
                                // SLUG_NEW must be set even when the amount is empty, because the
                                // toast path makes no post and the value is harmless until the
                                // next reply.
                                SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                                String currencyType = sessionManager.getUserDetails().get("currency");

                                if (!edEnterMoney.getText().toString().equals("")) {
                                    HashMap<String, String> object = new HashMap<>();
                                    object.put("amount", edEnterMoney.getText().toString());
                                    object.put("payment_method_id", "4");
                                    object.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                                    object.put("calling_from", "USER");
                                    // The user's own currency is sent, unlike the PAYWEB3 branch,
                                    // which fixes it.
                                    object.put("currency", currencyType);

                                    try {
                                        apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", object, sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                } else {
                                    Toast.makeText(AddMoneyToWalletActivity.this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();

                                }

                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("ORANGEMONEY_WEB")) {
                                // Same request as the branch above. The reply takes the shared
                                // PaywebWebViewActivity path.
                                SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                                String currencyType = sessionManager.getUserDetails().get("currency");
                                if (!edEnterMoney.getText().toString().equals("")) {
                                    HashMap<String, String> object = new HashMap<>();
                                    object.put("amount", edEnterMoney.getText().toString());
                                    object.put("payment_method_id", "4");
                                    object.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                                    object.put("calling_from", "USER");
                                    object.put("currency", currencyType);

                                    try {
                                        apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", object, sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                } else {
                                    Toast.makeText(AddMoneyToWalletActivity.this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();

                                }
                            }

                        }
                    }
                    catch (Exception e)
                    {
                        // Any runtime failure in the branches above, such as a parse error, a null
                        // config value or an index error, ends here. It is only logged, so the
                        // screen stays as it was.
                        DrarovelLog.logE("AddMoneyToWalletActivity","Exception caught while calling API " + e.getMessage());
                    }

                }
                else
                {
                    // Two or more options, or none, open the chooser dialog.
                    onSelectMethodPaymentMethod();

                }

            }
        });


    }

    /**
     * Opens the gateway screen with the typed amount rounded to an int, the given key and site id,
     * XOF currency, and an empty notify URL, then closes this screen. Empty text shows a toast and
     * returns before anything starts.
     */
    private void doCitePay(String key, int siteId) {
        String amount = edEnterMoney.getText().toString();
        System.out.println("Amount is"+amount);
        // The current time in milliseconds serves as the transaction id, so taps in separate
        // milliseconds get distinct ids.
        String uuid = String.valueOf(new Date().getTime());
        String notifyUrl = "";
        String currency = "XOF";

        if(amount.isEmpty()){
            Toast.makeText(this,"Veuillez entrer un montant SVP",Toast.LENGTH_SHORT).show();
            return;
        }
        Intent newIntent = new Intent(this, MyCinetPayActivity.class);

        newIntent.putExtra("api_key", key);
        newIntent.putExtra("site_id", siteId);
        newIntent.putExtra("notify_url", notifyUrl);
        newIntent.putExtra("trans_id", uuid);
        // Math.round rounds half up, so "99.5" gives 100 and "99.4" gives 99. Non-numeric text
        // throws NumberFormatException, which is not caught here.
        newIntent.putExtra("amount", (int) Math.round(Double.parseDouble(amount)));
        newIntent.putExtra("currency", currency);
        newIntent.putExtra("designation", "");
        newIntent.putExtra("custom", "");

        startActivity(newIntent);
        // Closing here means no result from the gateway screen returns to this activity.
        finish();
    }

    /**
     * Routes gateway results by request code. Several codes end in an ADD_MONEY_IN_WALLET post,
     * whose reply closes this screen with RESULT_OK. Every branch also requires RESULT_OK, so
     * cancelled screens are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 is the card SDK started by sendMessage. A "success" extra equal to "success"
        // credits the amount stored by sendMessage. A missing extra makes equals throw, and the
        // catch returns.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            try {
                if (data.getStringExtra("success").equals("success")) {
                    if (ID == 1) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("amount", "" + amount);
                        // ID is set to 2 before the post, so a repeated result or a later event
                        // cannot post the credit again, even if this post fails.
                        ID = 2;
                        try {
                            apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://api.example/multi-service-v3/public/api/user/wallet/addMoney", params, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                } else if (data.getStringExtra("failed").equals("failed")) {

                }
            } catch (Exception e) {
                return;
            }
        }
        // Request 113 opens the wallet screen without closing this one. Exceptions while reading
        // the extras are ignored.
        if (requestCode == 113 && resultCode == RESULT_OK) {

            if (resultCode == Activity.RESULT_OK) {
                try {
                    data.getExtras().getString("STATUS");
                    startActivity(new Intent(this, WalletActivity.class));
                } catch (Exception e) {
                }
            }
        }  else if (requestCode == 1111 && resultCode == RESULT_OK) {
            // Request 1111 returns from the DPO web view. The verification sends the token saved
            // in modelDPOLink, and the DPO_VERIFICATION reply closes this screen with RESULT_OK.
            try {
                progressIndicator.smoothToShow();
                HashMap<String, String> params = new HashMap<>();
                params.put("for", "user");
                params.put("TransactionToken", "" + modelDPOLink.getData().getTransactionToken());
                apiManagerNew._post("DPO_VERIFICATION", "https://api.example/multi-service-v3/public/api/user/verifymobileMoneyDPO", params, sessionManager);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } try {
            // Request 1001 comes from the PAYRIFF reply flow. Either outcome shows a toast and
            // closes, and no wallet post is made here.
            if (requestCode == 1001 && resultCode == RESULT_OK) {

                if (data.getStringExtra("success").equals("success")) {
                    Toast.makeText(this,"Wallet recharge Succesfull",Toast.LENGTH_LONG).show();
                    finish();

                } else if (data.getStringExtra("failed").equals("failed")) {

                    Toast.makeText(this, "Wallet recharge failed", Toast.LENGTH_LONG).show();
                    finish();
                }
            }


            // Request 201 credits the current field text on SUCCESS. A missing STATUS extra
            // throws, and the surrounding catch drops it silently.
            if (requestCode == 201 && resultCode == RESULT_OK) {

                if (data.getStringExtra("STATUS").equalsIgnoreCase("FAILED")) {
                    Toast.makeText(AddMoneyToWalletActivity.this, "Something went wrong please try again later", Toast.LENGTH_SHORT).show();

                } else if (data.getStringExtra("STATUS").equalsIgnoreCase("SUCCESS")) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("amount", "" + edEnterMoney.getText().toString());

                    try {
                        apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://api.example/multi-service-v3/public/api/user/wallet/addMoney", params, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            // Request 1010 credits the amount the child screen returned. The ID check and update
            // stop a second credit from this path.
            if (requestCode == 1010 && resultCode == Activity.RESULT_OK && ID == 1) {
                HashMap<String, String> params = new HashMap<>();
                params.put("amount", "" + data.getStringExtra("TOP_UP_AMOUNT"));
                ID = 2;
                try {
                    apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://api.example/multi-service-v3/public/api/user/wallet/addMoney", params, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Request 112 is the shared contract of most gateway screens: STATUS "SUCCESS" posts
            // the field's amount, and "FAILED" shows a toast. Missing extras throw and are
            // silently ignored.
            if (requestCode == 112 && resultCode == RESULT_OK) {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        String result = data.getExtras().getString("STATUS");
                        if (result.equals("SUCCESS")) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("amount", "" + edEnterMoney.getText().toString());
                            try {
                                apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://api.example/multi-service-v3/public/api/user/wallet/addMoney", params, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (result.equals("FAILED")) {
                            Toast.makeText(this, "Payment failed", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                }

            }






            // Request 300 comes from the Airtel gateway screen. It only shows a toast either way,
            // and no wallet post is made here.
            if (requestCode == 300 && resultCode == RESULT_OK) {

                if (data.getStringExtra("STATUS").equalsIgnoreCase("FAILED")) {
                    Toast.makeText(AddMoneyToWalletActivity.this, "Something went wrong please try again later", Toast.LENGTH_SHORT).show();

                } else if (data.getStringExtra("STATUS").equalsIgnoreCase("SUCCESS")) {
                    Toast.makeText(AddMoneyToWalletActivity.this,"Success", Toast.LENGTH_SHORT).show();

                }
            }

        } catch (Exception e) {
        }
    }


    /**
     * Adds a preset to the typed amount instead of replacing it. "10" plus a 50 preset gives
     * "60.0", written in Double's default format. Empty text counts as 0, and non-numeric text
     * throws to the click handler, which logs it.
     */
    private void setAmount(Double add) throws Exception {
        double currentAmount = !edEnterMoney.getText().toString().equals("") ? Double.parseDouble("" + edEnterMoney.getText().toString()) : 0;
        double total = currentAmount + add;

        edEnterMoney.setText("" + total);
    }

    /**
     * Integer version of setAmount. "10" plus 5 gives "15", but text with a decimal point, such as
     * "10.0", throws NumberFormatException.
     */
    private void setAmountKuiq(int add) throws Exception {
        int currentAmount = !edEnterMoney.getText().toString().equals("") ? Integer.parseInt("" + edEnterMoney.getText().toString()) : 0;
        int total = currentAmount + add;

        edEnterMoney.setText("" + total);
    }



    /**
     * Posts a fixed order id under tag CCVENUE. The reply goes through onFetchComplete like every
     * other tag.
     */
    private void calLApiForGetCCAvenueDetails() {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", "65790");

        try {
            apiManagerNew._post("CCVENUE", "https://api.example/multi-service-v3/public/api/ccavenue-config", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-choice dialog with one "Credit Card" row. Choosing it opens NewCardListActivity with
     * FORWARD_RESULT and finishes. Empty text shows a toast instead.
     */
    private void onSelectMethod() {
        if (edEnterMoney.getText().toString().equals("")) {
            Toast.makeText(this, R.string.please_enter_valid_amount, Toast.LENGTH_SHORT).show();

        } else {

            String[] types = {
                    "Credit Card"};

            android.app.AlertDialog.Builder b = new android.app.AlertDialog.Builder(this);
            b.setTitle("" + getResources().getString(R.string.select_payment_method));
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
            // The bound of 1 matches the one-element types array.
            for (int i = 0; i < 1; i++)
                arrayAdapter.add("" + types[i]);
            b.setNegativeButton("" + getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            // which 0 is the only row. The dialog is dismissed after the choice whether or not the
            // screen finished.
            b.setAdapter(arrayAdapter, (dialog, which) -> {
                if (which == 0) {
                    startActivity(new Intent(this, NewCardListActivity.class)
                            .addCategory("FROM_WALLET")
                            .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                            .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency"))
                            .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                    finish();
                }

                dialog.dismiss();
            });

            AlertDialog dialog = b.create();
            // The dialog is built and shown only on the non-empty path.
            dialog.show();


        }

    }

    /**
     * Lists every configured option in config order, so the tapped position which is also the
     * index into the payment option list. The click handler then repeats the single-option
     * dispatch for that index.
     */
    public void onSelectMethodPaymentMethod() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.payment_methods);
        final ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<String>(AddMoneyToWalletActivity.this, android.R.layout.select_dialog_singlechoice);
        // Each option adds exactly one row, which keeps row positions and list indexes aligned.
        // Skipping an option here would make a tap dispatch the wrong option.
        for (int i=0; i< sessionManager.getAppConfig().getData().getPaymentOption().size(); i++){
            // Three options get fixed labels, matched by exact name or by slug. The rest show the
            // translation when it is non-empty and the raw name otherwise.
            if(sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName().equals("Pagoplux (Mobile Gateway)")){
                arrayAdapter2.add("Cambiar método de pago");

            }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName().equals("Payriff (Card Save)")){
                arrayAdapter2.add("Card");
            }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("PROXYPAY")) {
                arrayAdapter2.add("Multicaixa");
            }else{
                // A null translation throws here. Because the listing loop has no try, the chooser
                // then fails to open.
                if(sessionManager.getAppConfig().getData().getPaymentOption().get(i).getPayment_option_translation().equalsIgnoreCase("")){
                    arrayAdapter2.add(""+sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName());
                }else{
                    arrayAdapter2.add(""+sessionManager.getAppConfig().getData().getPaymentOption().get(i).getPayment_option_translation());
                }
            }
        }

        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setAdapter(arrayAdapter2, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                try {
                    // WEB_VIEW options post make-payment with FLAG_WEBVIEW set, exactly as in the
                    // single-option path but with the picked index.
                    if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getPayment_type().equalsIgnoreCase("WEB_VIEW")){
                        FLAG_WEBVIEW=1;
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("amount", "" + edEnterMoney.getText().toString());
                        hashMap.put("payment_method_id", "4");
                        hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                        hashMap.put("calling_from", "USER");
                        hashMap.put("currency", ""+sessionManager.getUserDetails().get("currency"));
                        try {
                            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        Log.e("DPO",""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug());
                        // Stored as a string before the slug checks, so replies that open web
                        // views can pass it on.
                        PAYMENT_ID=""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId();

                        // The token falls back to "" only when the configured token is the empty
                        // string. A null token throws and is logged by this handler's catch.
                        if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("CONEKTA")||sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("STRIPE")) {
                            String AUTH_TOKEN = "";
                            if(!sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getAuth_token().equalsIgnoreCase("")){
                                AUTH_TOKEN = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getAuth_token();
                            }

                            startActivity(new Intent(AddMoneyToWalletActivity.this, CardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).putExtra("KEY", "").putExtra("AUTH_TOKEN", ""+AUTH_TOKEN).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                            finish();
                        } else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PESAPAL")){
                            // Request 112 handles the credit when STATUS is SUCCESS.
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PsaPalActivity.class)
                                    .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                    .putExtra("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    ,112);
                        }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("WAVE")){
                            // Fixed currency and option id, as in the single-option branch. The
                            // reply stores the transaction id and amount in the session before
                            // opening WaveActivity.
                            SLUG_NEW = "WAVE";
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("amount", edEnterMoney.getText().toString());
                            hashMap.put("payment_method_id", "4");
                            hashMap.put("currency", "XOF");
                            hashMap.put("payment_option_id", "60");
                            hashMap.put("calling_from", "USER");
                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAGADITO")){
                            // The id is converted with "" + rather than String.valueOf; the extra
                            // is the same text.
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PagaditoActivity.class)
                                    .putExtra("payment_option",""+ sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    .putExtra("TOP_UP_AMOUNT",""+edEnterMoney.getText().toString())
                                    ,112);
                        }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("Tranzak")){
                            // The translated option name is passed as TITLE, and no result is
                            // expected.
                            startActivity(new Intent(AddMoneyToWalletActivity.this, TranzakPaymentGatewayActivity.class)
                                    .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                    .putExtra("TITLE", ""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getPayment_option_translation())
                            );
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("UNI5PAY")) {
                            // The reply opens the returned deep link and closes this screen.
                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("amount", "" + edEnterMoney.getText().toString());
                            hashMap.put("payment_method_id", "4");
                            hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            hashMap.put("calling_from", "USER");
                            hashMap.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("ORANGEMONEY")){
                            // The exact string "false" selects callTestAPI, whose reply credits
                            // the wallet at once.
                            if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getIs_live().equals("false")){
                                callTestAPI(edEnterMoney.getText().toString());
                            }else {
                                startActivity(new Intent(AddMoneyToWalletActivity.this, OrangeMoney.class)
                                        .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                );
                            }
                        }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("MOOVMONEY")){
                            // Debug log for this branch only.
                            Log.d("MOOVMONEY","TRUE");
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, MoovMoneyActivity.class)
                                    .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                    ,112);
                        }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("ORANGEMONEY_PUSH")){
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, OTPOrangeMoneyActivity.class)
                                    .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                    ,112);
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("SERFINSA"))
                        {
                            // Request 201 credits the field text on SUCCESS.
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, EnterCardDetailsActivity.class)
                                            .putExtra("AMOUNT", edEnterMoney.getText().toString())
                                            .putExtra("PUBLIC_KEY", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key())
                                            .putExtra("slug", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())
                                    ,201);
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("BINANCE"))
                        {
                            // Request 201, with the option id as PAYMENT_OPTION_ID.
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PagoMovilActivity.class)
                                            .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                            .putExtra("PAYMENT_OPTION_ID", ""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    ,201);
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("HUB_2"))
                        {
                            // No request code, so no result is handled here.
                            startActivity(new Intent(AddMoneyToWalletActivity.this, DjoActivity.class)
                                            .putExtra("TOP_UP_AMOUNT", ""+edEnterMoney.getText().toString())

                            );
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PROXYPAY"))
                        {
                           // The (int) cast truncates toward zero, so "7.9" gives 7. Empty text
                           // shows a toast instead of posting.
                           if(!edEnterMoney.getText().toString().equals("")){
                               int amount;
                               if(edEnterMoney.getText().toString().contains(".")){
                                   amount = (int) Float.parseFloat(edEnterMoney.getText().toString());
                               }else{
                                   amount = Integer.parseInt(edEnterMoney.getText().toString());
                               }
                               HashMap<String, String > hashMap=new HashMap<>();
                               hashMap.put("request_from","USER");
                               hashMap.put("amount",amount+"");
                               try {
                                   apiManagerNew._post("PROXYPAY","https://backend.example/multi-service-v3/public/api/user/proxy_pay/initiate_transaction",hashMap,sessionManager);
                               }
                               catch (Exception e)
                               {
                                   e.printStackTrace();
                               }
                           }
                           else
                           {
                               Toast.makeText(AddMoneyToWalletActivity.this, ""+getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                           }
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAGOPLUX"))
                        {
                            // The card list gets only the amount, and this screen closes.
                            startActivity(new Intent(AddMoneyToWalletActivity.this, CardListActivity.class).putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()));
                            finish();
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MERCADO"))
                        {
                            // The reply opens MercadoCardPayment for request 201 because SLUG_NEW
                            // is set here first.
                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("payment_method_id", "4");
                            hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            hashMap.put("calling_from", "USER");
                            hashMap.put("amount", edEnterMoney.getText().toString());
                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("POWERTRANZ"))
                        {
                            // The slug is passed explicitly. This screen stays open.
                            startActivity(new Intent(AddMoneyToWalletActivity.this, CardListActivity.class)
                                    .putExtra("TOP_UP_AMOUNT", ""+edEnterMoney.getText().toString())
                                    .putExtra("slug","POWERTRANZ")
                            );
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("YOCO"))
                        {
                            // Request 201 credits the field text on SUCCESS.
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, YocoPayActivity.class)
                                            .putExtra("TOP_UP_AMOUNT", ""+edEnterMoney.getText().toString())

                                    ,201);
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MIDTRANS_MOBILE_SDK")){
                            // The extra "a" is fixed to "1", as in the single-option branch.
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, MidtranceActivity.class)
                                    .putExtra("payment_option",""+ sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    .putExtra("a","1")
                                    .putExtra("TOP_UP_AMOUNT","" + edEnterMoney.getText().toString())
                                    ,201);
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYRIFF"))
                        {
                            // The reply, tagged PAYRIFF, opens PayriffWebView for request 1001.
                            HashMap<String, String> hashMap = new HashMap<>();

                            hashMap.put("amount", "" + edEnterMoney.getText().toString());
                            hashMap.put("for", "USER");
                            try {
                                apiManagerNew._post("PAYRIFF", "https://backend.example/multi-service-v3/public/api/user/payriff/create-order", hashMap, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("WIPAY"))
                        {
                            SLUG_NEW=sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                            DecimalFormat format = new DecimalFormat("0.00");
                            // Two-decimal formatting uses the device locale, as in the
                            // single-option WIPAY branch. Empty text throws here and is logged.
                            String amount = format.format(Float.parseFloat(edEnterMoney.getText().toString()));
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("amount","" + amount);
                            hashMap.put("payment_method_id", "4");
                            hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            hashMap.put("calling_from", "USER");
                            hashMap.put("currency", "" + sessionManager.getUserDetails().get("currency"));

                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MOMOPAY"))
                        {
                            // MOMOPAY screen gets the amount, option id and currency, then this
                            // screen closes, so the gateway screen owns the outcome.
                            startActivity(new Intent(AddMoneyToWalletActivity.this, MomopayActivity.class)
                                    .putExtra("amount", "" + edEnterMoney.getText().toString())
                                    .putExtra("pyamnetoptionid","" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    .putExtra("currency", "" + sessionManager.getUserDetails().get("currency"))
                                    );
                        finish();
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYRIFF_CARD_SAVE"))
                        {
                            // Card list with only the amount. This screen stays open.
                            startActivity(new Intent(AddMoneyToWalletActivity.this, CardListActivity.class)
                                    .putExtra("TOP_UP_AMOUNT", ""+edEnterMoney.getText().toString())

                            );
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYWEB3"))
                        {
                            // SLUG_NEW routes the reply to the shared PaywebWebViewActivity
                            // branch. Currency is fixed to "ZAR".
                            SLUG_NEW=sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();

                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("amount", edEnterMoney.getText().toString());
                            hashMap.put("payment_method_id", "4");
                            hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            hashMap.put("calling_from", "USER");
                            hashMap.put("currency", "ZAR");

                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PESEPAY"))
                        {
                            // SLUG_NEW is compared case-insensitively in the reply handler, so
                            // this value matches there.
                            SLUG_NEW=sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();

                            String getCurrency = sessionManager.getUserDetails().get("currency");
                            // Empty text shows a toast and makes no post.
                            if(!edEnterMoney.getText().toString().equals(""))
                            {
                                HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("amount", edEnterMoney.getText().toString());
                                hashMap.put("payment_method_id", "4");
                                hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                hashMap.put("calling_from", "USER");
                                hashMap.put("currency", getCurrency);
                                try {
                                    apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            else
                            {
                                Toast.makeText(AddMoneyToWalletActivity.this, ""+getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("ORANGEMONEY_WEB"))
                        {
                            // Same request as the branch above. The reply takes the shared
                            // PaywebWebViewActivity path.
                            SLUG_NEW=sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();

                            String getCurrency = sessionManager.getUserDetails().get("currency");
                            if(!edEnterMoney.getText().toString().equals(""))
                            {
                                HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("amount", edEnterMoney.getText().toString());
                                hashMap.put("payment_method_id", "4");
                                hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                hashMap.put("calling_from", "USER");
                                hashMap.put("currency", getCurrency);
                                try {
                                    apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            else
                            {
                                Toast.makeText(AddMoneyToWalletActivity.this, ""+getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("KHALTI"))
                        {
                            // No request code, so any credit happens in that screen.
                            startActivity(new Intent(AddMoneyToWalletActivity.this, KhaltiActivity.class)
                                    .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                            );
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("AZAMPAY"))
                        {
                            // An empty booking id and FROM WALLET are passed, and this screen
                            // closes.
                            startActivity(new Intent(AddMoneyToWalletActivity.this, AzamPayActivity.class)
                                    .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                    .putExtra("Booking_id", "")
                                    .putExtra("FROM", "WALLET")
                            );
                            finish();
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("TAP"))
                        {
                            // FLAG "2" marks this launch for the card list, and this screen
                            // closes.
                            startActivity(new Intent(AddMoneyToWalletActivity.this, CardListActivity.class)
                                    .putExtra("FLAG", "2")
                                    .putExtra("payment_option","" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    .putExtra("TOP_UP_AMOUNT", ""+edEnterMoney.getText().toString())
                            );
                            finish();
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("UNIWALLET"))
                        {
                            // The amount alone goes along, and this screen closes.
                            startActivity(new Intent(AddMoneyToWalletActivity.this, UniwalletActivity.class)
                                    .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                            );
                            finish();
                        }

                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYAW"))
                        {
                            // Request 112 handles the credit on SUCCESS.
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PayawActivity.class)
                                    .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                    .putExtra("FROM", "WALLET")
                                    ,112);
                        }

                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("FASTHUB"))
                        {
                            // The option id goes as PAYMENT_OPTION_ID. Request 112 handles the
                            // credit.
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, FastHubPaymentActivity.class)
                                    .putExtra("PAYMENT_OPTION_ID", ""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    .putExtra("TOP_UP_AMOUNT",""+edEnterMoney.getText().toString())
                                    ,112);
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("SAMPAY")) {
                            // Request 112 handles the credit on SUCCESS.
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, SampayActivity.class)
                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    .putExtra("TOP_UP_AMOUNT",""+edEnterMoney.getText().toString())
                                    , 112);
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYPAY")) {
                            // Same screen as SAMPAY, plus callingFrom USER.
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, SampayActivity.class)
                                    .putExtra("callingFrom", "USER")
                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    .putExtra("TOP_UP_AMOUNT",""+edEnterMoney.getText().toString())
                                    , 112);
                        }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("BILLBOX")) {
                            // No request code, so no result is handled here.
                            startActivity(new Intent(AddMoneyToWalletActivity.this, BillBoxActivity.class)
                                    .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())

                            );
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("Webxpay")) {
                            // Same as the branch above.
                            startActivity(new Intent(AddMoneyToWalletActivity.this, Webxpay.class)
                                    .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())

                            );
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("N_GENIUS")) {
                            // Request 112 handles the credit on SUCCESS.
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, NgeniusActivity.class)
                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    .putExtra("TOP_UP_AMOUNT",""+edEnterMoney.getText().toString())
                                    , 112);
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("iHela")) {
                            // No request code, so no result is handled here.
                            startActivity(new Intent(AddMoneyToWalletActivity.this, IHelaActivity.class)
                                    .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()));
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("TINGG")) {
                            // Request 112 handles the credit on SUCCESS.
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, TinggActivity.class)
                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    .putExtra("TOP_UP_AMOUNT",""+edEnterMoney.getText().toString())
                                    , 112);
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("EDAHAB")) {
                            // Request 112 handles the credit on SUCCESS.
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, EdahabPaymentActivity.class)
                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    .putExtra("TOP_UP_AMOUNT",""+edEnterMoney.getText().toString())
                                    , 112);
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("WAAFI"))
                        {
                            // The reply opens WaafiPaymentGatewayActivity for request 112 with the
                            // returned URL and reference ids.
                            SLUG_NEW=sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("amount", edEnterMoney.getText().toString());
                            hashMap.put("payment_method_id", "4");
                            hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            hashMap.put("calling_from", "USER");
                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("WAAFIPAY"))
                        {
                            // SLUG_NEW must be set before the phone dialog posts make-payment, so
                            // the payment_status branch handles the reply.
                            SLUG_NEW=sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                            numberDialogAirtelMoney(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug(), ""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("CASH_PAY"))
                        {
                            // The reply opens CashPayWebViewActivity when result is "1".
                            SLUG_NEW=sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("amount", edEnterMoney.getText().toString());
                            hashMap.put("payment_method_id", "4");
                            hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            hashMap.put("calling_from", "USER");
                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYFAST"))
                        {
                            // Request 112 handles the credit on SUCCESS.
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PayFastPaymentGateway.class)
                                    .putExtra("amount", "" + edEnterMoney.getText().toString())
                                    , 112);
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYGO"))
                        {
                            // Request 112 handles the credit on SUCCESS.
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PaygoActivity.class)
                                            .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                            .putExtra("TOP_UP_AMOUNT",""+edEnterMoney.getText().toString())
                                    , 112);
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("MGURUSH"))
                        {
                            // Request 112 handles the credit on SUCCESS.
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, MGurushPaymentGatewayActivity.class)
                                            .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                            .putExtra("TOP_UP_AMOUNT",""+edEnterMoney.getText().toString())
                                    , 112);
                        }

                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("ORANGEMONEYCORE") || sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("ORANGE_MONEY_B2B"))
                        {
                            // The slug is sent as TITLE, so the shared screen gets which of the
                            // two slugs was picked.
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, OrangeMoneyCorePaymentGatewayActivity.class)
                                            .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                            .putExtra("TITLE", ""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())
                                            .putExtra("TOP_UP_AMOUNT",""+edEnterMoney.getText().toString())
                                    , 112);
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("CINETPAY")||
                                sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("Cinetpay")||
                                sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("CinetPay"))
                        {
                            String RemoveZero = edEnterMoney.getText().toString().replace(".0","");
                            // SITE_ID holds the option's secret key, and isModeTest its public key
                            // parsed to int. doCitePay takes them as key and site id, in the same
                            // order as the single-option branch.
                            String SITE_ID = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_secret_key();
                            int isModeTest = Integer.parseInt(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key());
                            doCitePay(SITE_ID, isModeTest);
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("TELEBIRRPAY"))
                        {
                            // The reply, tagged TELEBIRR_PAY, opens the generic gateway web view
                            // for request 112.
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("amount", "" + edEnterMoney.getText().toString());
                            hashMap.put("type", "1");
                            try {
                                apiManagerNew._post("TELEBIRR_PAY", "https://backend.example/multi-service-v3/public/api/user/generateTelebirrPayUrl", hashMap, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("AIRTEL"))
                        {
                            // The phone dialog's else path posts Airtel_Money with the entered
                            // msisdn.
                            numberDialogAirtelMoney(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug(), ""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAWAPAY"))
                        {
                            // The amount goes under both keys. Request 112 handles the credit.
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PawaPayActivity.class)
                                    .putExtra("amount", "" + edEnterMoney.getText().toString())
                                    .putExtra("pyamnetoptionid","" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    .putExtra("currency", "" + sessionManager.getUserDetails().get("currency"))
                                    .putExtra("TOP_UP_AMOUNT",""+edEnterMoney.getText().toString())
                                    ,112);

                        }

                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("SMARTPAY"))
                        {
                            // Request 112 handles the credit on SUCCESS.
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, SmartPayActivity.class)
                                    .putExtra("TOP_UP_AMOUNT",""+edEnterMoney.getText().toString())
                                    ,112);
                        }

                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MPESA"))
                        {
                            // The phone dialog is prefilled with phone code plus number for this
                            // slug.
                            numberDialogAirtelMoney(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug(), ""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("M-PESA"))
                        {
                            // Reached only for options named "M-PESA" whose slug matched nothing
                            // earlier.
                            Intent intent = new Intent(AddMoneyToWalletActivity.this, MainMpesa.class);
                            intent.putExtra("amount", "" + edEnterMoney.getText().toString());
                            intent.putExtra("phone", "" + sessionManager.getUserDetails().get("user_phone_number"));
                            startActivityForResult(intent,112);
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PayGate"))
                        {
                            // The card list gets the option id and amount, and this screen closes.
                            startActivity(new Intent(AddMoneyToWalletActivity.this, CardListActivity.class)
                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    .putExtra("TOP_UP_AMOUNT", ""+edEnterMoney.getText().toString())

                            );
                            finish();
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("DPO"))
                        {
                            // The reply stores modelDPOLink and opens the DPO web view when result
                            // is "1".
                            SLUG_NEW=sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("amount", edEnterMoney.getText().toString());
                            hashMap.put("payment_method_id", "4");
                            hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            hashMap.put("calling_from", "USER");
                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PINPAYMENT"))
                        {
                            // FORWARD_RESULT lets the card list answer this screen's caller, so
                            // this screen finishes.
                            startActivity(new Intent(AddMoneyToWalletActivity.this, NewCardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                            finish();

                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PEACHPAYMENT"))
                        {
                            // Same launch as PINPAYMENT; only PAYMENT_TYPE differs.
                            startActivity(new Intent(AddMoneyToWalletActivity.this, NewCardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                            finish();

                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PEACH_SERVER_TO_SERVER"))
                        {
                            // Request 112 keeps this screen open for the credit.
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PeachEnterCardActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")),112);

                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("DIBSY_PAYMENT"))
                        {
                            // Request 112 keeps this screen open for the credit.
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, DipsyPaymentActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")),112);

                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("OZOH"))
                        {
                            // Whole amounts lose their decimals: 40.0 is sent as "40". Empty text
                            // throws, and this handler's catch logs it.
                            double edEnterMoneyNew = Double.parseDouble(edEnterMoney.getText().toString());

                            startActivity(new Intent(AddMoneyToWalletActivity.this, Ozow.class).addCategory("FROM_WALLET").putExtra("TOP_UP_AMOUNT", edEnterMoneyNew % 1 == 0 ? ""+(int)Double.parseDouble(edEnterMoney.getText().toString()): edEnterMoney.getText().toString()).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("params", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams()).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                            finish();

                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MaxiCash"))
                        {
                            // The option's raw params travel with the amount and currency, and
                            // this screen closes.
                            startActivity(new Intent(AddMoneyToWalletActivity.this, MaxicashPay.class).addCategory("FROM_WALLET").putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("params", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams()).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                            finish();

                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("IllicoCash"))
                        {
                            // An empty amount is rejected. Otherwise the cached coordinates are
                            // sent as text, which may be "null".
                            if(edEnterMoney.getText().toString().equals("")){
                                Toast.makeText(AddMoneyToWalletActivity.this, R.string.please_enter_valid_amount, Toast.LENGTH_SHORT).show();
                            }else{
                                HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("amount", "" + edEnterMoney.getText().toString());
                                hashMap.put("type", "1");
                                hashMap.put("latitude", "" + latiude);
                                hashMap.put("longitude", "" + longitude);
                                try {
                                    apiManagerNew._post("illiocash", "https://backend.example/multi-service-v3/public/api/user/illicocash/payment", hashMap, sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }



                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("PAYTM"))
                        {
                            // Matched on the option's name. Request 112 handles the credit.
                            Intent intent = new Intent(AddMoneyToWalletActivity.this, PaytmPayment.class);
                            intent.putExtra("amount", "" + edEnterMoney.getText().toString());
                            startActivityForResult(intent,112);
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("FLUTTERWAVE"))
                        {
                            // The slug goes along, and this screen closes.
                            startActivity(new Intent(AddMoneyToWalletActivity.this, CardListActivity.class)
                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    .putExtra("TOP_UP_AMOUNT", ""+edEnterMoney.getText().toString())
                                    .putExtra("slug", ""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())

                            );
                            finish();
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("interswitch")){
                            // The keys and live flag come from the option params as strings.
                            // Request 112 handles the credit.
                            Intent intent = new Intent(AddMoneyToWalletActivity.this, InterswitchActivity.class);
                            intent.putExtra("PUBLIC_KEY", ""+ sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key());
                            intent.putExtra("SECERT_KEY", ""+ sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_encrypted_key());
                            intent.putExtra("ISLIVE", ""+ sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getIs_live());
                            intent.putExtra("amount", ""+edEnterMoney.getText().toString());
                            startActivityForResult(intent,112);
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("YOPayments"))
                        {
                            // Request 1010 credits the amount returned by the transfer screen,
                            // once, while ID is 1.
                            if(!edEnterMoney.getText().toString().equals(""))
                            {
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this, WalletTransferActivityNew.class)
                                        .putExtra("TOP_UP_AMOUNT", ""+edEnterMoney.getText().toString())
                                        ,1010);
                            }
                            else
                            {
                                Toast.makeText(AddMoneyToWalletActivity.this, ""+getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();

                            }

                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYSTACK"))
                        {
                            // The duplicate TOP_UP_AMOUNT put holds the same text, and this screen
                            // closes.
                            startActivity(new Intent(AddMoneyToWalletActivity.this, CardListActivity.class)
                                    .putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())
                                    .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                    .putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency"))
                                    .putExtra("TOP_UP_AMOUNT",""+edEnterMoney.getText().toString()));
                            finish();
                        } else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYSTACK_WEBVIEW")){
                            DecimalFormat df = new DecimalFormat("#");
                            // dollarInt is the half-even whole amount, used only in the log below.
                            int dollarInt = Integer.parseInt(df.format(Double.parseDouble(""+edEnterMoney.getText().toString())));
                            // Paystack expects the amount in the currency's subunit
                            String dollar = ""+Math.round(Double.parseDouble(""+edEnterMoney.getText().toString())*100);
                            Log.e("ADD",""+dollarInt);
                            HashMap<String, String> hashMap = new HashMap<>();
                            // The customer email from the session is part of the initialize
                            // request.
                            hashMap.put("email", ""+ sessionManager.getUserDetails().get("user_email"));
                            hashMap.put("amount", ""+dollar);
                            hashMap.put("amount", ""+dollar);
                            try {
                                // Sent directly to the gateway endpoint with the option's secret
                                // key. The PAYSTACK reply opens PaystackWebview.
                                apiManagerNew._postpaystack("PAYSTACK", "https://api.paystack.co/transaction/initialize", hashMap, sessionManager, sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_secret_key());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("PAYU"))
                        {
                            // Matched on the option's name. Request 112 handles the credit.
                            Intent intent = new Intent(AddMoneyToWalletActivity.this, PayUPayment.class);
                            intent.putExtra("amount", "" + edEnterMoney.getText().toString());
                            startActivityForResult(intent,112);
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYPAL")) {

                            // Empty text shows a toast instead of posting.
                            if(!edEnterMoney.getText().toString().equals(""))
                            {
                                HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("currency", ""+sessionManager.getUserDetails().get("currency"));
                                hashMap.put("amount", "" + edEnterMoney.getText().toString());
                                hashMap.put("for", "1");
                                hashMap.put("segment_type", "WALLET");
                                try {
                                    apiManagerNew._post("PAYPAL", "https://backend.example/multi-service-v3/public/api/user/paypal", hashMap, sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            else
                            {
                                Toast.makeText(AddMoneyToWalletActivity.this, ""+getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();

                            }

                        }
                    }

                    // Dismisses on the success path. The call after the catch also runs on both
                    // paths, so the dialog closes even when a branch threw.
                    dialog.dismiss();
                }catch (Exception e){
                    // Any exception in the branch above is only logged, so the tap appears to do
                    // nothing.
                    DrarovelLog.logE("AddMoneyToWalletActivity","Exception caught while calling API "+e.getMessage());
                }

                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        // An AlertDialog creates its buttons only once shown, so the button tinting must follow
        // show().
        dialog.show();

        // Set color for buttons
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));

        // The cancel button takes the primary color, matching the rest of the screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));

    }

    // Handles the API responses for the wallet top-up flows: opens the payment gateway screens,
    // shows the OTP dialog and finishes the screen once a top-up succeeds.
    @Override
    public void onAPIRunningState(int state, String mapi) {

        // A state of 0 is treated as the start of a request and shows the spinner. Any other value
        // hides it. Exceptions from the view are ignored.
        try {
            if (state == 0) {
                progressIndicator.smoothToShow();
            } else {
                progressIndicator.smoothToHide();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Routes replies by tag. An else-if chain handles the gateway-start replies; separate ifs
     * follow for OTP verification, the wallet credit, and the PAYPAL, PAYSTACK and PROXYPAY
     * screens, each of which closes this one. Each reply is parsed from its string form with the
     * shared Gson instance.
     */
    @Override
    public void onFetchComplete(Object object, String mapi) {

        if (mapi.equals("illiocash")) {

            // The reply carries the invoice id and reference number that the OTP confirmation must
            // send back.
            ModelIllOtpResponse modelIllOtpResponse = SingletonGson.getInstance().fromJson("" + object, ModelIllOtpResponse.class);
            showDialogForOtp(modelIllOtpResponse.getData().getInvoice_id(), modelIllOtpResponse.getData().getReference_number());
        } else if (mapi.equals("Airtel_Money")) {

            // The gateway's transaction id is kept in the session so AirtelMoneyPaymentGateway can
            // read it. The phone dialog closes, and request 300 shows only a toast on return.
            ModelAirelPaymentGateway modelRedirectResponse = SingletonGson.getInstance().fromJson("" + object, ModelAirelPaymentGateway.class);
            sessionManager.setAirtelTransactionId("" + modelRedirectResponse.getData().getId());
            dialogOTP.dismiss();

            Intent intent = new Intent(AddMoneyToWalletActivity.this, AirtelMoneyPaymentGateway.class);
            startActivityForResult(intent, 300);

        } else if (mapi.equals("orangemoneypayment")) {

            // Reply to callTestAPI. It posts the field's amount as the wallet credit with no
            // further gateway step.
            HashMap<String, String> stringStringHashMap = new HashMap<>();

            stringStringHashMap.put("amount", "" + edEnterMoney.getText().toString());

            try {
                apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://backend.example/multi-service-v3/public/api/user/wallet/addMoney", stringStringHashMap, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mapi.equals("REDIRECT_URL")) {

            // Quote characters are stripped from the returned URL before it is handed to
            // PayGateActivity. This screen then closes.
            ModelRedirectResponse modelRedirectResponse = SingletonGson.getInstance().fromJson("" + object, ModelRedirectResponse.class);


            startActivity(new Intent(AddMoneyToWalletActivity.this, PayGateActivity.class).putExtra("data", "" + modelRedirectResponse.getData().getWebview_url().replace("\"", "")).putExtra("TOP_UP_AMOUNT", "" + edEnterMoney.getText().toString()));
            finish();
        } else if (mapi.equals("OTP_MOOV_MONEY")) {

            ModelMoovMoney modelMoovMoney = SingletonGson.getInstance().fromJson("" + object, ModelMoovMoney.class);

            // Only recorded and logged; no further request is sent here.
            transaction_id = modelMoovMoney.getData().getTrans_id();
            Log.d("TransactionID", "" + transaction_id);

        } else if (mapi.equals("MOOV_MONEY_VERIFY_OTP")) {

            HashMap<String, String> moovMoneyOtpVerification = new HashMap<>();
            // Posts amount_moov as the credit, in contrast with the other paths, which send the
            // field text.
            moovMoneyOtpVerification.put("amount", "" + amount_moov);
            try {
                apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://backend.example/multi-service-v3/public/api/user/wallet/addMoney", moovMoneyOtpVerification, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (mapi.equals("PAYRIFF")) {

            ModelPayriffWebView model_payriff_webview = SingletonGson.getInstance().fromJson("" + object, ModelPayriffWebView.class);
            // PayriffWebView gets the URL, transaction id and amount for request 1001. Finishing
            // straight after starting it closes this screen.
            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PayriffWebView.class).putExtra("data", model_payriff_webview.getData().getWebview_url())
                    .putExtra("transaction_id", model_payriff_webview.getData().getTransaction_id()).putExtra("TOP_UP_AMOUNT", "" + edEnterMoney.getText().toString()), 1001);
            finish();

            Log.d("PYARIFF", "" + object);

        } else if (mapi.equals("ONLINE_PAYMENT_WALLET")) {


            // Checked before SLUG_NEW, because WEB_VIEW options never set SLUG_NEW. It is reset so
            // the next reply falls through to the slug checks.
            if (FLAG_WEBVIEW == 1) {
                FLAG_WEBVIEW = 0;
                ModelWipay model_wipay = SingletonGson.getInstance().fromJson("" + object, ModelWipay.class);
                // Only result "1" opens the web view. Any other result leaves the screen as it is
                // with no message.
                if (model_wipay.getResult().equals("1")) {
                    startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PaymentGatewayWebView.class)
                            .putExtra("url", model_wipay.getData().getUrl())
                            .putExtra("successUrl", model_wipay.getData().getSuccess_url())
                            .putExtra("failUrl", model_wipay.getData().getFail_url())
                            .putExtra("amount", edEnterMoney.getText().toString())
                            .putExtra("pyamnetoptionid", PAYMENT_ID), 112);
                }
            } else {


                // These slug checks are separate ifs, but SLUG_NEW holds one value, so at most one
                // of them runs.
                if (SLUG_NEW.equals("WAVE")) {


                    Ciao modelOnlinePaymentGateway = SingletonGson.getInstance().fromJson("" + object, Ciao.class);

                    // The transaction id and amount go to the session before WaveActivity starts,
                    // so that screen can read them.
                    sessionManager.setid(modelOnlinePaymentGateway.data.transaction_id);
                    sessionManager.setA("" + edEnterMoney.getText().toString());
                    startActivity(new Intent(AddMoneyToWalletActivity.this, WaveActivity.class)

                            .putExtra("url", "" + modelOnlinePaymentGateway.data.url)
                            .putExtra("surl", "" + modelOnlinePaymentGateway.data.success_url)
                            .putExtra("furl", "" + modelOnlinePaymentGateway.data.fail_url)
                            .putExtra("TOP_UP_AMOUNT", "" + edEnterMoney.getText().toString()));
                    finish();

                }
                if (SLUG_NEW.equals("DPO")) {

                    // Kept in the field so that request 1111's verification, if it arrives, can
                    // send the transaction token.
                    modelDPOLink = SingletonGson.getInstance().fromJson("" + object, ModelDPOLink.class);

                    // String.replace leaves the URL unchanged when the prefix is absent, so a URL
                    // in another form is passed whole as transid.
                    String transactionIdd = modelDPOLink.getData().getUrl().replace("https://secure.3gdirectpay.com/dpopayment.php?ID=", "");
                    if (modelDPOLink.getResult().equals("1")) {
                        startActivity(new Intent(AddMoneyToWalletActivity.this, DPOPaymentWebview.class).putExtra("url", modelDPOLink.getData().getUrl())
                                .putExtra("redirecturl", modelDPOLink.getData().getRedirect_url())
                                .putExtra("transid", transactionIdd)
                                .putExtra("amount", edEnterMoney.getText().toString())
                                .putExtra("pyamnetoptionid", PAYMENT_ID));
                    }
                }
                if (SLUG_NEW.equals("WAAFI")) {


                    // The nested other block supplies hppRequestId and referenceId for the gateway
                    // screen, which returns to request 112.
                    ModelWaafiPaymentGateway modelOnlinePaymentGateway = SingletonGson.getInstance().fromJson("" + object, ModelWaafiPaymentGateway.class);
                    startActivityForResult(new Intent(AddMoneyToWalletActivity.this, WaafiPaymentGatewayActivity.class)

                            .putExtra("url", "" + modelOnlinePaymentGateway.getData().url)
                            .putExtra("hppRequestId", "" + modelOnlinePaymentGateway.getData().other.getHppRequestId())
                            .putExtra("SUCCESS_URL", "" + modelOnlinePaymentGateway.getData().success_url)
                            .putExtra("FAIL_URL", "" + modelOnlinePaymentGateway.getData().fail_url)
                            .putExtra("referenceId", "" + modelOnlinePaymentGateway.getData().other.referenceId), 112);

                }
                if (SLUG_NEW.equals("WAAFIPAY")) {

                    ModelWaafiPay modelWaafiPay = SingletonGson.getInstance().fromJson("" + object, ModelWaafiPay.class);
                    // Status 3 shows the gateway's status text and closes. Status 2 posts the
                    // wallet credit, and its reply closes the screen. Any other status does
                    // nothing.
                    if (modelWaafiPay.getData().getPayment_status() == 3) {
                        Toast.makeText(AddMoneyToWalletActivity.this, "" + modelWaafiPay.getData().getTransaction_status(), Toast.LENGTH_LONG).show();
                        finish();
                    } else if (modelWaafiPay.getData().getPayment_status() == 2) {


                        final HashMap<String, String> stringStringHashMap = new HashMap<>();
                        stringStringHashMap.put("amount", "" + edEnterMoney.getText().toString());

                        try {
                            apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://backend.example/multi-service-v3/public/api/user/wallet/addMoney", stringStringHashMap, sessionManager);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
                if (SLUG_NEW.equals("UNI5PAY")) {

                    ModelUni5Pay modelUni5Pay = SingletonGson.getInstance().fromJson("" + object, ModelUni5Pay.class);

                    try {

                        // If no installed app handles the deep link, startActivity throws. The
                        // empty catch then keeps this screen open without a message.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("" + modelUni5Pay.getData().getDeepLink()));
                        startActivity(i);

                        finish();

                    } catch (Exception e) {


                    }

                }
                // These three slugs share one response model and web view. PESEPAY and
                // ORANGEMONEY_WEB are matched case-insensitively.
                if (SLUG_NEW.equals("PAYWEB3") || SLUG_NEW.equalsIgnoreCase("PESEPAY") || SLUG_NEW.equalsIgnoreCase("ORANGEMONEY_WEB")) {

                    ModelPayWeb modelPayWeb = SingletonGson.getInstance().fromJson("" + object, ModelPayWeb.class);
                    if (modelPayWeb.getResult().equals("1")) {

                        startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PaywebWebViewActivity.class)

                                .putExtra("url", modelPayWeb.getData().getUrl())
                                .putExtra("successUrl", modelPayWeb.getData().getSuccess_url())
                                .putExtra("failUrl", modelPayWeb.getData().getFail_url())
                                .putExtra("transid", modelPayWeb.getData().getTransaction_id())
                                .putExtra("amount", edEnterMoney.getText().toString())
                                .putExtra("pyamnetoptionid", PAYMENT_ID), 112);
                    }
                }
                // This if/else-if chain runs independently of the ifs above, which is harmless
                // because SLUG_NEW matches only one slug.
                if (SLUG_NEW.equals("WIPAY")) {

                    ModelWipay model_wipay = SingletonGson.getInstance().fromJson("" + object, ModelWipay.class);
                    if (model_wipay.getResult().equals("1")) {
                        startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PaymentGatewayWebView.class)
                                .putExtra("url", model_wipay.getData().getUrl())
                                .putExtra("successUrl", model_wipay.getData().getSuccess_url())
                                .putExtra("failUrl", model_wipay.getData().getFail_url())
                                .putExtra("amount", edEnterMoney.getText().toString())
                                .putExtra("pyamnetoptionid", PAYMENT_ID), 112);
                    }
                } else if (SLUG_NEW.equals("CASH_PAY")) {

                    // Only result "1" opens the cash pay web view. It is started without a request
                    // code, so the outcome is handled there.
                    ModelCashPay modelCashPay = SingletonGson.getInstance().fromJson("" + object, ModelCashPay.class);
                    if (modelCashPay.getResult().equals("1")) {

                        startActivity(new Intent(AddMoneyToWalletActivity.this, CashPayWebViewActivity.class).putExtra("url", modelCashPay.getData().getUrl())
                                .putExtra("redirecturl", modelCashPay.getData().getRedirect_url())

                                .putExtra("amount", edEnterMoney.getText().toString())
                                .putExtra("transactionId", modelCashPay.getData().getTransaction_id())
                                .putExtra("pyamnetoptionid", PAYMENT_ID));

                    }
                } else if (SLUG_NEW.equals("MERCADO")) {

                    ModelPayphoneOnline modelPayphoneOnline = SingletonGson.getInstance().fromJson("" + object, ModelPayphoneOnline.class);
                    // Request 201 credits the field text when MercadoCardPayment returns STATUS
                    // SUCCESS.
                    startActivityForResult(new Intent(AddMoneyToWalletActivity.this, MercadoCardPayment.class)
                                    .putExtra("url", "" + modelPayphoneOnline.getData().getUrl())
                            , 201);


                }
            }
        } else if (mapi.equals("TELEBIRR_PAY")) {
            // This reply uses the same model and web view as the WEB_VIEW flow, for request 112.
            ModelWipay model_wipay = SingletonGson.getInstance().fromJson("" + object, ModelWipay.class);
            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PaymentGatewayWebView.class)
                    .putExtra("url", model_wipay.getData().getUrl())
                    .putExtra("successUrl", model_wipay.getData().getSuccess_url())
                    .putExtra("failUrl", model_wipay.getData().getFail_url())
                    .putExtra("amount", edEnterMoney.getText().toString())
                    .putExtra("pyamnetoptionid", PAYMENT_ID), 112);

        } else if (mapi.equals("MPESA_ADD_MONEY")) {


            // Closes the phone dialog, stores the transaction id under the same session key the
            // Airtel flow uses, and opens the confirmation screen for request 112.
            dialogOTP.dismiss();

            MpesaModel mpesaModel = SingletonGson.getInstance().fromJson("" + object, MpesaModel.class);
            sessionManager.setAirtelTransactionId("" + mpesaModel.getData().getTransaction_id());
            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, MepsaPayementGateway.class), 112);

        } else if (mapi.equals("DPO_CREATE_URL")) {

            // Only result "1" opens the DPO web view, for request 1111.
            modelDPOLink = SingletonGson.getInstance().fromJson("" + object, ModelDPOLink.class);
            if (modelDPOLink.getResult().equals("1")) {
                startActivityForResult(new Intent(AddMoneyToWalletActivity.this, DPOPaymentWebview.class).putExtra("url", modelDPOLink.getData().getUrl()), 1111);
            }

        } else if (mapi.equals("DPO_VERIFICATION")) {

            // The spinner is hidden explicitly before returning RESULT_OK with "ok" set to "Done".
            progressIndicator.smoothToHide();
            Intent returnIntent = new Intent();
            returnIntent.putExtra("ok", "Done");
            setResult(RESULT_OK, returnIntent);
            finish();


        }

        // The server message is always shown. Only result "1" closes the screen, so a wrong OTP
        // leaves it open for another try.
        if (mapi.equals("illiocash_verify")) {

            ModelOtpResponsee modelOtpResponsee1 = SingletonGson.getInstance().fromJson("" + object, ModelOtpResponsee.class);
            Toast.makeText(AddMoneyToWalletActivity.this, "" + modelOtpResponsee1.getMessage(), Toast.LENGTH_SHORT).show();
            if (modelOtpResponsee1.getResult().equals("1")) {
                finish();
            }
        }

        // Every credit path ends here. The reply's message is shown, RESULT_OK with "ok" = "Done"
        // goes back to the caller, and the screen closes.
        if (mapi.equals("ADD_MONEY_IN_WALLET")) {

            ModelAddMoney modelAddMoney = SingletonGson.getInstance().fromJson("" + object, ModelAddMoney.class);
            Toast.makeText(AddMoneyToWalletActivity.this, "" + modelAddMoney.getMessage(), Toast.LENGTH_SHORT).show();

            Intent returnIntent = new Intent();
            returnIntent.putExtra("ok", "Done");
            setResult(RESULT_OK, returnIntent);
            finish();
        }


        if (mapi.equals("PAYPAL")) {

            // The returned web view data, the amount and a callingClass marker go to
            // Paypal_WebView, and this screen closes.
            Model_Paypal_Webview model_paypal_webview = SingletonGson.getInstance().fromJson("" + object, Model_Paypal_Webview.class);
            startActivity(new Intent(AddMoneyToWalletActivity.this, Paypal_WebView.class).putExtra("data", model_paypal_webview.getData().getWeb_view_data())
                    .putExtra("TOP_UP_AMOUNT", "" + edEnterMoney.getText().toString())
                    .putExtra("callingClass", "AddMoneyToWallet"));
            finish();


        }


        if (mapi.equals("PAYSTACK")) {

            // authorization_url is read as a public field of the reply's data.
            ModelPaystackWebview modelPaystackWebview = SingletonGson.getInstance().fromJson("" + object, ModelPaystackWebview.class);


            startActivity(new Intent(AddMoneyToWalletActivity.this, PaystackWebview.class).putExtra("data", modelPaystackWebview.getData().authorization_url)
                    .putExtra("TOP_UP_AMOUNT", "" + edEnterMoney.getText().toString()));
            finish();


        }

        if (mapi.equals("PROXYPAY")) {

            // The returned reference id, entity code and amount go to ProxyPayActivity, and this
            // screen closes.
            ModelProxyPay modelProxyPay = SingletonGson.getInstance().fromJson("" + object, ModelProxyPay.class);

            startActivity(new Intent(AddMoneyToWalletActivity.this, ProxyPayActivity.class)
                    .putExtra("Refernces", "" + modelProxyPay.getData().getReference_id())
                    .putExtra("Entity", "" + modelProxyPay.getData().getEntity_code())
                    .putExtra("Amount", "" + modelProxyPay.getData().getAmount()));

            finish();

        }
    }

    /**
     * Called when the server reports a zero result. The two dialog-driven tags close the phone
     * dialog, and every error message is toasted. Other state, such as SLUG_NEW, keeps its value.
     */
    @Override
    public void onFetchResultZero(String error,String app_slug) {
        if (app_slug.equals("Airtel_Money"))
        {
            dialogOTP.dismiss();
        }
        else if (app_slug.equals("MPESA_ADD_MONEY"))
        {
            dialogOTP.dismiss();
        }

        Toast.makeText(this, ""+error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Stores the amount for getMobileRequest and the later credit, then opens the card SDK's web
     * view with the request for request code 101.
     */
    public void sendMessage(String amount) {
        this.amount = amount;
        Intent intent = new Intent(this, WebviewActivity.class);
        // Brings an existing instance of the SDK screen to the front instead of stacking a new
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("com.telr.mobile.sdk.MESSAGE", getMobileRequest());
        // class name of an activity to be triggered upon successful transaction processing
        intent.putExtra("successClass",
                "com.drarovel.all_in_one.common.paymentGateways.SuccessTransationActivity");
        // class name of an activity to be triggered upon unsuccessful transaction processing
        intent.putExtra("failedClass",
                "com.drarovel.all_in_one.common.paymentGateways.FailedTransationActivity");
        // boolean indicating if additional security checks should be performed
        intent.putExtra("securityEnabled", true);
        // The amount also travels as wallet_amount for the success and failure activities named
        // above.
        intent.putExtra("wallet_amount", "" + amount);

        startActivityForResult(intent, 101);
    }

    /**
     * Used when the option's is_live is "false". The type and currency are fixed, and the
     * orangemoneypayment reply credits the wallet directly.
     */
    public void callTestAPI(String amount) {
        HashMap<String, String> params = new HashMap<>();
        params.put("amount", "" + amount);
        params.put("type", "USER");
        params.put("currency", "XOF");
        try {
            apiManagerNew._post("orangemoneypayment", "https://api.wallet-service.example/multi-service-v3/public/api/user/orange-money-payment", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * A non-cancelable notice whose OK button closes this screen.
     */
    public void infodialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("Alert");
        builder.setMessage("Please approve payment from MPESA notfication").setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        // Create the AlertDialog object and show it
        builder.create().show();
    }
    /**
     * Builds the card SDK request. The store credentials and app details are fixed values, the
     * user id, language, names and email come from the session, and the amount comes from the
     * amount field set by sendMessage.
     */
    private MobileRequest getMobileRequest() {

        // create request object
        MobileRequest mobile = new MobileRequest();
        // set store ID and store secret key
        mobile.setStore("YOUR_STORE_ID");
        mobile.setKey("YOUR_STORE_KEY");
        // populate App parameters
        App app = new App();
        app.setId("123456789");
        app.setName("SampleApp");
        app.setUser("" + sessionManager.getUserDetails().get("user_id"));
        app.setVersion("0.0.1");
        app.setSdk("123");
        mobile.setApp(app);
        Tran tran = new Tran();
        tran.setTest("0");
        tran.setType("auth");
        tran.setClazz("paypage");
        // A uniformly random 128-bit integer written in decimal, up to 39 digits, serves as the
        // cart id, so repeated requests get different ids.
        tran.setCartid(String.valueOf(new BigInteger(128, new Random())));
        tran.setDescription("Test Mobile API");
        tran.setLanguage("" + sessionManager.getLanguage());
        tran.setCurrency("SAR");
        // Empty unless sendMessage ran first, because the field starts as "".
        tran.setAmount(amount);
        mobile.setTran(tran);
        Billing bill = new Billing();
// populate Address parameters
        Address addr = new Address();
        addr.setCity("Riyadh");
        addr.setCountry("SA");
        addr.setRegion("Saudi Arabia");
        addr.setLine1("Riyadh");
        bill.setAddress(addr);
        Name name = new Name();
        name.setFirst("" + sessionManager.getUserDetails().get("user_first_name"));
        name.setLast("" + sessionManager.getUserDetails().get("user_last_name"));
        name.setTitle("Miss");
        bill.setName(name);
        // The email is passed without the "" + guard, so a missing entry stays null.
        bill.setEmail(sessionManager.getUserDetails().get("user_email"));
        bill.setPhone("966500000000");
        mobile.setBilling(bill);

        return mobile;
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Unregisters before the superclass teardown, balancing the register in onCreate.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    // ---------------- add money to wallet once the payment gateway event arrives ----------------------------//
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomMessageEB message) {
        // Runs on the main thread. Only the first event while ID is 1 posts the credit. ID then
        // becomes 2 whatever the event carried, so later events, request 101 results and request
        // 1010 results no longer post.
        if (ID == 1) {
            ID = message.getId();
            HashMap<String, String> params = new HashMap<>();
            params.put("amount", "" + amount);

            ID = 2;
            try {
                apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://api.wallet-service.example/multi-service-v3/public/api/user/wallet/addMoney", params, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a numeric input dialog. Submit posts the invoice id, reference number and entered code
     * under illiocash_verify. The dialog closes on either button, and an empty code is still sent.
     */
    private void showDialogForOtp(String invoice_id , String refer_no) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        final EditText edittext = new EditText(this);
        edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
        alert.setMessage("Enter Otp");

        alert.setView(edittext);

        alert.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                edittext.getText();
                String otp = edittext.getText().toString();
                HashMap<String, String> params1 = new HashMap<>();
                params1.put("invoice_id","" + invoice_id);
                params1.put("reference_number",""+refer_no);
                params1.put("otp",""+otp);
                try {
                    apiManagerNew._post("illiocash_verify", "https://api.wallet-service.example/multi-service-v3/public/api/user/illicocash/payment/confirm",params1, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        alert.show();
    }
    // ---------------- Phone number dialog for adding money with MPESA, Waafi or Airtel Money ---------------------------//
    private  void numberDialogAirtelMoney(String slug,String payment_option_id) {
        // Replaces any earlier dialog held in dialogOTP. The reply handlers dismiss whichever
        // dialog is current.
        dialogOTP = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialogOTP.getWindow();
        dialogOTP.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogOTP.setContentView(R.layout.otp_dialog);
        EditText phoneNumberEdt = dialogOTP.findViewById(R.id.phoneNumberEdt);
        CountryCodePicker ccp = dialogOTP.findViewById(R.id.ccp);
        TextView countryCode = dialogOTP.findViewById(R.id.countryCode);
        TextView header = dialogOTP.findViewById(R.id.title);
        Button proceedButton = dialogOTP.findViewById(R.id.proceedBtn);
        ImageView closeButton = dialogOTP.findViewById(R.id.closeBtn);
        proceedButton.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        // Tapping the code text lists the configured countries as "code name". A choice sets the
        // text to that phone code and records its index.
        countryCode.setOnClickListener(v -> {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(AddMoneyToWalletActivity.this);
            builder.setTitle(R.string.select_country);
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(AddMoneyToWalletActivity.this, android.R.layout.select_dialog_singlechoice);
            for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
                arrayAdapter.add(sessionManager.getAppConfig().getData().getCountries().get(i).getPhonecode() +" "+ sessionManager.getAppConfig().getData().getCountries().get(i).getName());
            }
            builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
            builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    countryCode.setText(""+ sessionManager.getAppConfig().getData().getCountries().get(which).getPhonecode());
                    SELECTED_COUNTRY_POSITION = which;

                    dialog.dismiss();
                }
            });
            builder.show();
        });
        // Only WAAFIPAY configures the country picker. The other slugs keep the layout defaults
        // for ccp and the code text.
        if (slug.equalsIgnoreCase("WAAFIPAY"))
        {
            // With the ISO code list enabled, the picker is limited to the configured countries
            // and starts at the session's country code. Without it, the plain code text shows the
            // first country's phone code.
            if (sessionManager.getAppConfig().getData().isApp_isocode_list())
            {
                ccp.setVisibility(View.VISIBLE);
                countryCode.setVisibility(View.GONE);
                String[] country_codes = new String[sessionManager.getAppConfig().getData().getCountries().size()];
                String codesList = "";
                String  country_name_code = "" ;
                for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
                    country_name_code =  sessionManager.getCountryCode() ;
                    String country_code = sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code();
                    // Builds a comma-separated list with a trailing comma: countries "KE" and "TZ"
                    // give "KE,TZ,".
                    codesList = codesList + country_code  + ",";
                    country_codes[i] = country_code;
                }
                ccp.setCustomMasterCountries(codesList);
                ccp.setCountryForNameCode(country_name_code);
                ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
                    @Override
                    public void onCountrySelected() {
                        for (int j = 0; j < country_codes.length; j++) {
                            // Maps the picker's selection back to an index in the configured list.
                            // If several entries share a code, the last match wins.
                            if (ccp.getSelectedCountryNameCode().equalsIgnoreCase(""+ sessionManager.getAppConfig().getData().getCountries().get(j).getCountry_code()))
                            {
                                SELECTED_COUNTRY_POSITION = j;
                            }
                        }
                    }
                });
            }
            else
            {
                ccp.setVisibility(View.GONE);
                countryCode.setVisibility(View.VISIBLE);
                SELECTED_COUNTRY_POSITION = 0;
                // Index 0 must exist. An empty country list throws here, before the dialog is
                // shown.
                countryCode.setText("" + sessionManager.getAppConfig().getData().getCountries().get(0).getPhonecode());
            }
        }

        if (slug.equalsIgnoreCase("MPESA"))
        {
            header.setText("Mpesa");
            // This slug prefills phone code and number joined without a separator, e.g. "44" and
            // "7000" give "447000". The others prefill the bare number.
            phoneNumberEdt.setText(sessionManager.getUserDetails().get("user_phone_code") + sessionManager.getUserDetails().get("user_phone_number"));
        }
        else if (slug.equalsIgnoreCase("WAAFIPAY"))
        {
            header.setText("Waafi");
            phoneNumberEdt.setText("" + sessionManager.getUserDetails().get("user_phone_number"));
        }
        else
        {
            phoneNumberEdt.setText("" + sessionManager.getUserDetails().get("user_phone_number"));
        }
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    // The dialog closes before the post. The reply and error handlers call dismiss
                    // again, which has no effect on a closed dialog.
                    dialogOTP.dismiss();

                    if (slug.equalsIgnoreCase("MPESA"))
                    {
                        HashMap<String, String> params1 = new HashMap<>();
                        // The number is sent exactly as edited, together with the field's amount
                        // and the WALLET purpose.
                        params1.put("phone", "" + phoneNumberEdt.getText().toString());
                        params1.put("amount", "" + edEnterMoney.getText().toString());
                        params1.put("type", "USER");
                        params1.put("calling_for", "WALLET");

                        try {
                            apiManagerNew._post("MPESA_ADD_MONEY", "https://api.wallet-service.example/multi-service-v3/public/api/user/mpesa/submit-request", params1, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    else if (slug.equalsIgnoreCase("WAAFIPAY"))
                    {
                        HashMap<String, String> params = new HashMap<>();
                        // The picker's current country code is prefixed to the typed number, so
                        // "44" and "7000" become "447000".
                        params.put("phone", ccp.getSelectedCountryCode() + phoneNumberEdt.getText().toString());
                        params.put("amount", "" + edEnterMoney.getText().toString());
                        params.put("payment_method_id", "4");  // wafi pay id is 4
                        params.put("payment_option_id", "" + payment_option_id);
                        params.put("calling_from", "USER");
                        try {
                            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://api.wallet-service.example/multi-service-v3/public/api/user/online/make-payment", params, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    else
                    {
                        // Every slug other than the two above, which here means AIRTEL, posts the
                        // msisdn, amount, Wallet purpose and the user's currency under
                        // Airtel_Money.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("amount", "" + edEnterMoney.getText().toString());
                        params.put("type", "USER");
                        params.put("msisdn", "" + phoneNumberEdt.getText().toString());
                        params.put("calling_for", "Wallet");
                        params.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                        try {
                            apiManagerNew._post("Airtel_Money", "https://api.wallet-service.example/multi-service-v3/public/api/user/airtel/payment", params, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        // Closes the dialog without posting anything.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    dialogOTP.dismiss();
                }
            }
        });

        // Shown last, after all listeners and prefill are in place.
        dialogOTP.show();
    }
}
