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

public class AddMoneyToWalletActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    EditText edEnterMoney;

    LinearLayout staticAmountLayout;

    Button txtAddMoney;

    TextView amFirstTxt;
    TextView amSecondTxt;

    TextView amThirdTxt;
    String amount = "";
    int ID = 1;
    ProgressDialog progressDialog;
    AVLoadingIndicatorView progressIndicator;
    ApiManagerNew apiManagerNew;
    LinearLayout root;
    ImageView back;
    CcVenueModel ccVenueModel;

    private SessionManager sessionManager;
    TextView add_money_wallet_text;
    private FusedLocationProviderClient mFusedLocationClient;

    String latiude, longitude;
    ModelDPOLink modelDPOLink;
    public static final String KEY = "YOUR_KEY";
    public static final String STORE_ID = "YOUR_STORE_ID";
    public static final boolean isSecurityEnabled = true;

    Dialog dialogOTP;
    String SLUG_NEW;
    String formattedNumberStringFormat;
    private final String TAG = "AddMoneyToWalletActivity";
    String PAYMENT_ID = "";
    String transaction_id = "";
    int amount_moov = 0;
    int FLAG_WEBVIEW = 0;
    int SELECTED_COUNTRY_POSITION = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife must bind after setContentView, because the view fields used from here on
        // are only filled by that binding.
        setContentView(R.layout.activity_add_money_to_wallet);
        ButterKnife.bind(this);
        // Registers this activity as an EventBus subscriber.
        EventBus.getDefault().register(this);
        sessionManager = new SessionManager(AddMoneyToWalletActivity.this);
        apiManagerNew = new ApiManagerNew(AddMoneyToWalletActivity.this, this);
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        // parseColor throws on a malformed colour string, and this call is not wrapped in a try
        // block.
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));

        Log.e("##", "" + sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().toString());
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        add_money_wallet_text.setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        amFirstTxt.setBackground(AppUtils.getRoundCornerOutline("" + sessionManager.getPrimaryColor()));
        amSecondTxt.setBackground(AppUtils.getRoundCornerOutline("" + sessionManager.getPrimaryColor()));
        amThirdTxt.setBackground(AppUtils.getRoundCornerOutline("" + sessionManager.getPrimaryColor()));
        txtAddMoney.setBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        amFirstTxt.setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        amSecondTxt.setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        amThirdTxt.setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        try {
            // The number-formatting watcher is attached only when the price format is "2". If the
            // config cannot be read, the field stays plain input.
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
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(this, location -> {
                        // When no last location is known, both fields stay null and the IllicoCash
                        // request sends them as the text "null".
                        if (location != null) {
                            latiude = String.valueOf(location.getLatitude());
                            longitude = String.valueOf(location.getLongitude());
                        }
                    });
        }

        try {

            // The three package buttons read fixed positions 0, 1 and 2. If the list has fewer
            // than three entries, an IndexOutOfBoundsException is thrown. The catch below absorbs
            // it, and the remaining buttons keep their visibility from the layout.
            if (sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().size() != 0) {
                staticAmountLayout.setVisibility(View.VISIBLE);
                // An empty amount or "0" hides that package button.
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
        // This uses the same fixed indices as above, so a short package list leaves some labels
        // unset. Each label is the currency text followed directly by the raw amount string.
        try {
            if (sessionManager.getAppConfig().getData().getRide_config().isCategory_vehicle_type_module()) {
                amFirstTxt.setText((String) sessionManager.getUserDetails().get("currency") +
                        sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(0).getAmount());
                amSecondTxt.setText((String) sessionManager.getUserDetails().get("currency") +
                        sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(1).getAmount());
                amThirdTxt.setText((String) sessionManager.getUserDetails().get("currency") +
                        sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(2).getAmount());
            } else {
                amFirstTxt.setText((String) sessionManager.getUserDetails().get("currency") +
                        sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(0).getAmount());
                amSecondTxt.setText((String) sessionManager.getUserDetails().get("currency") +
                        sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(1).getAmount());
                amThirdTxt.setText((String) sessionManager.getUserDetails().get("currency") +
                        sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(2).getAmount());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        amFirstTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A package tap puts that package's amount into the entry. An amount that is
                    // not a number is logged and the tap is ignored.
                    setAmount(Double.valueOf("" + sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(0).getAmount()));
                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "" + e.getMessage());
                }
            }
        });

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

        txtAddMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("###", "testt");

                // The user's entry goes straight to a gateway only when exactly one payment option
                // is configured. With zero or several options, the user must pick one first.
                if(sessionManager.getAppConfig().getData().getPaymentOption().size()==1) {
                    try {
                        // A WEB_VIEW payment type is checked before any slug, so it takes priority
                        // over a slug match on the same option. The flag is set before the request
                        // is sent.
                        if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getPayment_type().equalsIgnoreCase("WEB_VIEW"))
                        {
                            FLAG_WEBVIEW=1;
                            HashMap<String, String> object = new HashMap<>();
                            object.put("amount", "" + edEnterMoney.getText().toString());
                            object.put("payment_method_id", "4");
                            object.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                            object.put("calling_from", "USER");
                            object.put("currency", "" + (String) sessionManager.getUserDetails().get("currency"));
                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", object,
                                        sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else {

                            Log.e("DPO",""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug());
                            PAYMENT_ID = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId() + "";
                            // Each slug is tested in turn and the first match wins. Some tests are
                            // case-sensitive and others are not, so a slug's exact casing decides
                            // whether it reaches its branch. M-PESA, PAYTM and PAYU are matched on
                            // the option name instead, and only if no slug branch above them
                            // matched.
                            if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("CONEKTA")
                                    || sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("STRIPE")) {
                                String authToken = !sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getAuth_token().equalsIgnoreCase("")
                                        ? sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getAuth_token() : "";
                                // FLAG_ACTIVITY_FORWARD_RESULT passes the card screen's result on
                                // to whoever started this activity. That is why this screen can
                                // finish right after the card screen is launched.
                                startActivity(new Intent(AddMoneyToWalletActivity.this
                                        , CardListActivity.class).addCategory("FROM_WALLET")
                                        .putExtra("PAYMENT_TYPE",
                                                sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                        .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                        .putExtra("PAYMENT_ID",
                                                ""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                        .putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency"))
                                        .putExtra("KEY", "")
                                        .putExtra("AUTH_TOKEN", "" + authToken)
                                        .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                finish();

                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PROXYPAY")) {
                                // Only an empty entry is rejected here. Text that is not a number
                                // throws during parsing and is caught by the outer catch.
                                if (!edEnterMoney.getText().toString().equals("")) {
                                    int amounts = 0;
                                    // PROXYPAY accepts only whole amounts. A decimal entry is cut
                                    // down rather than rounded, so "12.9" is sent as 12.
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
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this,MidtranceActivity.class).putExtra("payment_option",
                                                String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()))
                                        .putExtra("a","1")
                                        .putExtra("TOP_UP_AMOUNT",edEnterMoney.getText().toString()), 201);
                            }

                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MERCADO")) {
                                // Records the slug next to the shared ONLINE_PAYMENT_WALLET
                                // request tag, which several gateways use.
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

                                startActivity(new Intent(AddMoneyToWalletActivity.this, CardListActivity.class)
                                        .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()));
                                finish();
                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("BINANCE")) {

                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this,PagoMovilActivity.class).
                                        putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                        .putExtra("PAYMENT_OPTION_ID",sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()+""),201);

                            }

                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("SERFINSA")) {

                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this,EnterCardDetailsActivity.class)
                                        .putExtra("AMOUNT",edEnterMoney.getText().toString())
                                        .putExtra("PUBLIC_KEY",sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key())
                                        .putExtra("slug",sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()),201);

                            }

                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("AZAMPAY")) {

                                startActivity(new Intent(AddMoneyToWalletActivity.this, AzamPayActivity.class)
                                        .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                        .putExtra("Booking_id", "")
                                        .putExtra("FROM", "WALLET"));
                                finish();
                            }


                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("WIPAY")) {
                                SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                                DecimalFormat decim = new DecimalFormat("0.00");
                                // Always sends two decimal places: "5" becomes "5.00" and "7.456"
                                // becomes "7.46". The decimal separator follows the device's
                                // default locale. Input that is empty or not a number throws here.
                                String net = decim.format(Float.parseFloat(edEnterMoney.getText().toString()));
                                HashMap<String, String> object = new HashMap<>();
                                object.put("amount", "" + net);
                                object.put("payment_method_id", "4");
                                object.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                                object.put("calling_from", "USER");
                                object.put("currency", "" + (String) sessionManager.getUserDetails().get("currency"));
                                try {
                                    apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", object,
                                            sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("KHALTI")) {
                                startActivity(new Intent(AddMoneyToWalletActivity.this, KhaltiActivity.class).putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()));
                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("SAMPAY")) {
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this, SampayActivity.class).putExtra("payment_option",
                                        String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())).putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()), 112);
                            }

                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAGADITO")) {
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PagaditoActivity.class).putExtra("payment_option",
                                        String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())).putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()), 112);
                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("Tranzak")) {
                                startActivity(new Intent(AddMoneyToWalletActivity.this, TranzakPaymentGatewayActivity.class)
                                        .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                        .putExtra("TITLE", ""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getPayment_option_translation()));
                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("MGURUSH")) {
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this, MGurushPaymentGatewayActivity.class)
                                        .putExtra("payment_option", String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()))
                                        .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()), 112);
                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("ORANGEMONEYCORE")
                                    ||sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("ORANGE_MONEY_B2B")) {
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this,OrangeMoneyCorePaymentGatewayActivity.class).
                                        putExtra("payment_option",
                                                String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()))
                                        .putExtra("TITLE",
                                                ""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()).putExtra("TOP_UP_AMOUNT",
                                                edEnterMoney.getText().toString()), 112);
                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("WAVE")) {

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
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this, SampayActivity.class).putExtra("payment_option",
                                        String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())).putExtra("callingFrom", "USER").putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()), 112);
                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("BILLBOX")) {

                                startActivity(new Intent(AddMoneyToWalletActivity.this, BillBoxActivity.class).putExtra("TOP_UP_AMOUNT",edEnterMoney.getText().toString()));

                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("Webxpay")) {

                                startActivity(new Intent(AddMoneyToWalletActivity.this, Webxpay.class).putExtra("TOP_UP_AMOUNT",edEnterMoney.getText().toString()));

                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PESAPAL")) {

                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PsaPalActivity.class)
                                        .putExtra("TOP_UP_AMOUNT",edEnterMoney.getText().toString()).putExtra("payment_option_id",""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()),112);

                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("CASH_PAY")) {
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
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this, NgeniusActivity.class).putExtra("payment_option",
                                        String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())).putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()), 112);
                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("iHela")) {

                                startActivity(new Intent(AddMoneyToWalletActivity.this, IHelaActivity.class).putExtra("TOP_UP_AMOUNT",edEnterMoney.getText().toString()));
                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYGO")) {
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PaygoActivity.class).putExtra("payment_option",
                                        String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())).putExtra("TOP_UP_AMOUNT",
                                        edEnterMoney.getText().toString()), 112);
                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("CINETPAY") ||
                                    sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("Cinetpay") ||
                                    sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("CinetPay")) {

                                edEnterMoney.getText().toString().replace(".0", "");
                                String apiSecretKey = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_secret_key();
                                // The app id is taken from the public key field and must be an
                                // integer. Otherwise this throws and no payment starts.
                                int appId = Integer.parseInt(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key());
                                doCitePay(apiSecretKey, appId);

                            }
                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("TELEBIRRPAY")){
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
                                numberDialogAirtelMoney(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug(), "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());

                            }

                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MOMOPAY")) {
                                startActivity(new Intent(AddMoneyToWalletActivity.this,
                                        MomopayActivity.class).putExtra("amount", ""+edEnterMoney.getText().toString())
                                        .putExtra("pyamnetoptionid", ""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                        .putExtra("currency", ""+sessionManager.getUserDetails().get("currency")));
                                finish();
                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("UNI5PAY")) {
                                SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                                HashMap<String, String> object = new HashMap<>();
                                object.put("amount", "" + edEnterMoney.getText().toString());
                                object.put("payment_method_id", "4");
                                object.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                                object.put("calling_from", "USER");
                                object.put("currency", "" + (String) sessionManager.getUserDetails().get("currency"));
                                try {
                                    apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", object,
                                            sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().
                                    equalsIgnoreCase("FASTHUB")) {
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this,
                                                FastHubPaymentActivity.class).
                                        putExtra("PAYMENT_OPTION_ID",String.valueOf(sessionManager.getAppConfig()
                                                .getData().getPaymentOption().get(0).getId()))
                                        .putExtra("TOP_UP_AMOUNT",
                                                edEnterMoney.getText().toString()), 112);
                            }

                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getName().equals("M-PESA")) {
                                Intent intent = new Intent(AddMoneyToWalletActivity.this,
                                        MainMpesa.class).putExtra("amount", ""+edEnterMoney.getText().toString())
                                        .putExtra("phone", ""+ sessionManager.getUserDetails().get("user_phone_number"));
                                startActivityForResult(intent, 112);

                            }
                          else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()
                                    .equalsIgnoreCase("PayGate")) {
                                startActivity(new
                                        Intent(AddMoneyToWalletActivity.this, CardListActivity.class)
                                        .putExtra("payment_option",String.valueOf(sessionManager.getAppConfig().
                                                getData().getPaymentOption().get(0).getId()))
                                        .putExtra("TOP_UP_AMOUNT",
                                                ""+edEnterMoney.getText().toString()));
                                finish();
                            }

                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("DPO")) {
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
                                startActivityForResult(new
                                        Intent(AddMoneyToWalletActivity.this, SmartPayActivity.class)
                                        .putExtra("TOP_UP_AMOUNT", ""+edEnterMoney.getText().toString()),
                                        112);
                            }

                           else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PINPAYMENT")) {
                                startActivity(new Intent(AddMoneyToWalletActivity.this
                                        , NewCardListActivity.class).addCategory("FROM_WALLET")
                                        .putExtra("PAYMENT_TYPE",
                                                sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                        .putExtra("PAYMENT_ID",
                                                ""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                        .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                        .putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency"))
                                        .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                finish();
                            }
                          else  if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAYWEB3")) {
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
                                startActivity(new Intent(AddMoneyToWalletActivity.this
                                        , NewCardListActivity.class).addCategory("FROM_WALLET")
                                        .putExtra("PAYMENT_TYPE",
                                                sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                        .putExtra("PAYMENT_ID",
                                                ""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                        .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                        .putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency"))
                                        .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                finish();
                            }
                            else     if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()
                                    .equals("PEACH_SERVER_TO_SERVER")) {
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this
                                        , PeachEnterCardActivity.class).addCategory("FROM_WALLET")
                                        .putExtra("PAYMENT_TYPE",
                                                sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                        .putExtra("PAYMENT_ID",
                                                ""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                        .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                        .putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")), 112);
                            }


                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("DIBSY_PAYMENT")) {
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this
                                        , DipsyPaymentActivity.class).addCategory("FROM_WALLET")
                                        .putExtra("PAYMENT_TYPE",
                                                sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                        .putExtra("PAYMENT_ID",
                                                ""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                        .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                        .putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")), 112);
                            }

                            else     if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("OZOH")) {
                                startActivity(new Intent(AddMoneyToWalletActivity.this
                                        , Ozow.class).addCategory("FROM_WALLET")

                                        .putExtra("TOP_UP_AMOUNT", Double.parseDouble(edEnterMoney.getText()
                                                .toString())%1 == 0 ? (int) Double.parseDouble(edEnterMoney.getText()
                                                .toString()) +"": edEnterMoney.getText().toString())
                                        .putExtra("PAYMENT_ID",
                                                ""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                        .putExtra("params",
                                                sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams())
                                        .putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency"))
                                        .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                finish();
                            }

                            else     if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAYAW")) {
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this
                                        , PayawActivity.class)
                                        .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                        .putExtra("FROM", "WALLET")
                                        ,112);
                            }
                            else     if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MaxiCash")) {
                                startActivity(new Intent(AddMoneyToWalletActivity.this
                                        , MaxicashPay.class).addCategory("FROM_WALLET")
                                        .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                        .putExtra("PAYMENT_ID",
                                                ""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                        .putExtra("params",
                                                sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams())
                                        .putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency"))
                                        .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                finish();
                            }
                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAYFAST")) {
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this
                                        , PayFastPaymentGateway.class)
                                        .putExtra("amount", edEnterMoney.getText().toString()), 112);
                            }
                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("YOCO")) {
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this,
                                        YocoPayActivity.class).putExtra("TOP_UP_AMOUNT", "" + edEnterMoney.getText().toString()), 201);

                            }
                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0)
                                    .getSlug().equals("IllicoCash"))

                            {

                                // An empty amount gets a message instead of a request. The
                                // coordinates captured in onCreate are sent along with the amount.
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

                                Intent intent = new Intent(AddMoneyToWalletActivity.this,
                                        PaytmPayment.class).putExtra("amount", ""+edEnterMoney.getText().toString());
                                startActivityForResult(intent, 112);



                            }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("FLUTTERWAVE")){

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

                                // The amount must be non-empty before the transfer screen opens.
                                // Its result comes back with request code 1010.
                                if(!edEnterMoney.getText().toString().equals("")){
                                    startActivityForResult(new Intent(AddMoneyToWalletActivity.this,WalletTransferActivityNew.class)
                                            .putExtra("TOP_UP_AMOUNT",""+edEnterMoney.getText().toString()),1010);

                                }
                                else {Toast.makeText(AddMoneyToWalletActivity.this, ""+getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();

                                }

                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()
                                    .equalsIgnoreCase("PAYSTACK"))
                            {
                                startActivity(new Intent(AddMoneyToWalletActivity.this,
                                        CardListActivity.class)
                                        .putExtra("PAYMENT_TYPE", sessionManager.getAppConfig()
                                                .getData().getPaymentOption().get(0).getSlug())
                                        .putExtra("TOP_UP_AMOUNT",
                                                edEnterMoney.getText().toString())
                                        .putExtra("PAYMENT_ID", String.valueOf(sessionManager
                                                .getAppConfig().getData().getPaymentOption().get(0).getId()))
                                        .putExtra("CURRENCY", (String) sessionManager
                                                .getUserDetails().get("currency"))
                                        .putExtra("TOP_UP_AMOUNT", ""+edEnterMoney.getText().toString()));
                                finish();
                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0)
                                    .getSlug().equals("TAP"))
                            {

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
                                startActivity(new Intent(AddMoneyToWalletActivity.this,
                                        CardListActivity.class)
                                        .putExtra("TOP_UP_AMOUNT",
                                                ""+edEnterMoney.getText().toString()));


                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0)
                                    .getSlug().equalsIgnoreCase("POWERTRANZ"))
                            {
                                startActivity(new Intent(AddMoneyToWalletActivity.this,
                                        CardListActivity.class)
                                        .putExtra("TOP_UP_AMOUNT",
                                                ""+edEnterMoney.getText().toString()).putExtra("slug","POWERTRANZ"));


                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("WAAFI")) {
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
                                SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                                // WAAFIPAY and MPESA both collect a phone number through the same
                                // dialog, with the slug and option id passed in.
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

                                // is_live is compared as text, so only the exact string "false"
                                // takes the test path. Every other value opens the live Orange
                                // Money screen.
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

                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this,
                                                MoovMoneyActivity.class).
                                        putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()), 112);

                            }
                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0)
                                    .getSlug().equalsIgnoreCase("ORANGEMONEY_PUSH")) {

                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this,
                                                OTPOrangeMoneyActivity.class).
                                        putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()), 112);

                            }


                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("AIRTEL")) {

                                numberDialogAirtelMoney(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug(),""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());

                            }

                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAWAPAY")) {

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
                                // Rounds to a whole number and then appends "00", so the gateway
                                // gets the amount in its smallest currency unit: "12.6" becomes 13
                                // and then "1300". DecimalFormat rounds half to even, so "12.5"
                                // becomes 12 and "13.5" becomes 14. Empty or non-numeric input
                                // throws here, and the outer catch only logs it.
                                int net = Integer.parseInt(decimal.format(Double.parseDouble("" + edEnterMoney.getText().toString())));
                                String amount = String.valueOf(net) + "00";
                                Log.e("ADD", "" + net);
                                HashMap<String, String> object = new HashMap<>();
                                object.put("email", "" + (String) sessionManager.getUserDetails().get("user_email"));
                                object.put("amount", "" + amount);
                                object.put("amount", "" + amount);
                                try {
                                    apiManagerNew._postpaystack("PAYSTACK", "https://api.paystack.co/transaction/initialize", object, sessionManager, sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_secret_key());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYPAL")) {
                                // Only an empty amount is rejected. The amount and currency are
                                // sent as the user entered them.
                                if (!edEnterMoney.getText().toString().equals("")) {

                                    HashMap<String, String> object = new HashMap<>();
                                    object.put("currency", "" + (String) sessionManager.getUserDetails().get("currency"));
                                    object.put("amount", "" + edEnterMoney.getText().toString());
                                    object.put("for", "1");
                                    object.put("segment_type", "WALLET");

                                    try {
                                        apiManagerNew._post("PAYPAL", "https://backend.example/multi-service-v3/public/api/user/paypal", object, sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Toast.makeText(AddMoneyToWalletActivity.this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();

                                }

                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getName().equals("PAYU")) {

                                Intent intent = new Intent(AddMoneyToWalletActivity.this,
                                        PayUPayment.class).putExtra("amount", edEnterMoney.getText().toString());
                                startActivityForResult(intent, 112);



                            }

                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PESEPAY")) {
                                SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                                String currencyType = (String) sessionManager.getUserDetails().get("currency");

                                // The same empty-amount check as PAYPAL applies before the shared
                                // wallet payment request.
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

                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("ORANGEMONEY_WEB")) {
                                SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                                String currencyType = (String) sessionManager.getUserDetails().get("currency");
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
                        DrarovelLog.logE("AddMoneyToWalletActivity","Exception caught while calling API " + e.getMessage());
                    }

                }
                else
                {
                    // Several payment options exist, so the user is asked to pick a method first.
                    onSelectMethodPaymentMethod();

                }

            }
        });


    }
}
