/*
 * Lets a user choose how to pay, either handing the choice back to the calling screen or, for
 * online top-up and checkout, starting one of many gateway screens. onCreate builds a
 * PaymentModeRequestBody from intent extras and loads the modes over RxJava, and each tapped item
 * comes back through onPaymentOptionClick, which either sets a result and finishes or calls
 * onSelectMethodPaymentMethods. That method reads the payment options stored in the session's app
 * config and starts a gateway activity, posts to the backend through ApiManagerNew, or opens a
 * picker dialog when the config does not hold exactly one option. Backend replies arrive in
 * onFetchComplete keyed by tag, and gateway screens report back in onActivityResult, mostly on
 * request code 203. SLUG_NEW, FLAG_WEBVIEW, PAYMENT_ID and payment_option carry state from the
 * launching step to those callbacks, so each callback reads whatever the last launching step
 * stored.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.paymentGateways.BillBoxActivity;
import com.drarovel.all_in_one.common.paymentGateways.DipsyPaymentActivity;
import com.drarovel.all_in_one.common.paymentGateways.FastHubPaymentActivity;
import com.drarovel.all_in_one.common.paymentGateways.IHelaActivity;
import com.drarovel.all_in_one.common.paymentGateways.InterswitchActivity;
import com.drarovel.all_in_one.common.paymentGateways.MGurushPaymentGatewayActivity;
import com.drarovel.all_in_one.common.paymentGateways.ModelWaafiPay;
import com.drarovel.all_in_one.common.paymentGateways.ModelWipay;
import com.drarovel.all_in_one.common.paymentGateways.MomopayActivity;
import com.drarovel.all_in_one.common.paymentGateways.NgeniusActivity;
import com.drarovel.all_in_one.common.paymentGateways.OrangeMoneyCorePaymentGatewayActivity;
import com.drarovel.all_in_one.common.paymentGateways.PagoMovilActivity;
import com.drarovel.all_in_one.common.paymentGateways.PayFastPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.PaygoActivity;
import com.drarovel.all_in_one.common.paymentGateways.PaymentGatewayWebView;
import com.drarovel.all_in_one.common.paymentGateways.PaywebWebViewActivity;
import com.drarovel.all_in_one.common.paymentGateways.PeachEnterCardActivity;
import com.drarovel.all_in_one.common.paymentGateways.SampayActivity;
import com.drarovel.all_in_one.common.paymentGateways.TinggActivity;
import com.drarovel.all_in_one.common.paymentGateways.Webxpay;
import com.drarovel.all_in_one.handyman.Models.ModelPaymentModes;
import com.drarovel.all_in_one.handyman.apis.ApiClientHandyMan;
import com.drarovel.all_in_one.handyman.apis.HandyManApiService;
import com.drarovel.all_in_one.handyman.apis.requestbodies.PaymentModeRequestBody;
import com.drarovel.all_in_one.handyman.viewholders.CommonTextHolder;
import com.drarovel.all_in_one.handyman.viewholders.PaymentModeItemHolder;
import com.drarovel.all_in_one.handyman.viewholders.ProgressBarHolder;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.customization.DPOPaymentWebview;
import com.drarovel.all_in_one.multiService.customization.FlutterWavePaymentGatewaySDK;
import com.drarovel.all_in_one.multiService.customization.KhaltiActivity;
import com.drarovel.all_in_one.multiService.customization.MaxicashPay;
import com.drarovel.all_in_one.multiService.customization.Ozow;
import com.drarovel.all_in_one.multiService.customization.cinetpay.MyCinetPayActivity;
import com.drarovel.all_in_one.multiService.customization.mpesa.MainMpesa;
import com.drarovel.all_in_one.multiService.customization.payU.PayUPayment;
import com.drarovel.all_in_one.multiService.customization.paypalwebview.Paypal_WebView;
import com.drarovel.all_in_one.multiService.customization.paytm.PaytmPayment;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.multiService.ui.ModelDPOLink;
import com.drarovel.all_in_one.multiService.ui.ModelPayWeb;
import com.drarovel.all_in_one.multiService.ui.Model_Paypal_Webview;
import com.drarovel.all_in_one.multiService.ui.NewCardListActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.multiService.walletTransfer.WalletTransferActivityNew;
import com.drarovel.all_in_one.taxi.activities.CardListActivity;
import com.drarovel.all_in_one.taxi.activities.enterCardDetails.EnterCardDetailsActivity;
import com.hbb20.CountryCodePicker;
import com.sam.placer.PlaceHolderView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Serves both as the click listener handed to every PaymentModeItemHolder and as the ApiManagerNew
 * callback, so list taps and backend replies both land on this one instance and share its fields.
 */
public class PaymentModeActivity extends BaseActivity implements PaymentModeItemHolder.OnPaymentOptionClickListner, ApiManagerNew.APIFETCHER {


    /**
     * Created in onCreate with this activity as both context and callback; every _post made
     * through it reports back to onFetchComplete with the tag given at post time.
     */
    ApiManagerNew apiManagerNew;
    @BindView(R.id.back_arrow)
    ImageView back_arrow;
    @BindView(R.id.placeholder_paymode)
    PlaceHolderView placeholder_paymode;
    @BindView(R.id.appbar_rlout)
    RelativeLayout appbar_rlout;
    /**
     * Phone-entry dialog built by numberDialogAirtelMoney. Each call replaces it with a new
     * Dialog, and only its close button or a back press dismisses it.
     */
    Dialog dialogOTP;
    SessionManager sessionManager;
    /**
     * Config id of the non-web-view option picked in onSelectMethodPaymentMethods, kept as text
     * and passed as pyamnetoptionid to the web views opened from onFetchComplete. The WEB_VIEW
     * branches leave it unchanged.
     */
    String PAYMENT_ID;
    String latitude, longitude;
    /**
     * Set to 1 just before a WEB_VIEW post so onFetchComplete parses the next
     * ONLINE_PAYMENT_WALLET reply as a generic gateway link; onFetchComplete puts it back to 0 on
     * that reply, so later replies are routed by SLUG_NEW instead.
     */
    int FLAG_WEBVIEW=0;
    /**
     * Built during field initialisation from the shared client's Retrofit instance, so the service
     * exists before onCreate calls callApiAndSetData.
     */
    ApiClientHandyMan apiClientHandyMan = ApiClientHandyMan.getInstance();
    HandyManApiService handyManApiService = apiClientHandyMan.retrofit.create(HandyManApiService.class);
    /**
     * Body for the payment-modes request, fixed once in onCreate; a retry from showInternetDialog
     * resends the same body.
     */
    PaymentModeRequestBody paymentModeRequestBody;
    /**
     * Collects the mode-list subscriptions, including retries, so onDestroy can cancel all of them
     * in one call.
     */
    CompositeDisposable disposables = new CompositeDisposable();
    /**
     * outstation_id is forced to an empty string in onCreate when the extra is absent, because
     * onPaymentOptionClick compares it with equals and copies it into result extras.
     */
    String outstation_id = "", payment_type = "";
    /**
     * Top-up amount as text, taken from the TOP_UP_AMOUNT extra. Gateway branches pass it on or
     * reformat it; branches that call equals, replaceAll or Double.parseDouble on it need the
     * extra to be present, and parseDouble also needs a numeric string.
     */
    String amount = "";
    /**
     * Holds the slug of the last option posted under the shared ONLINE_PAYMENT_WALLET tag.
     * onFetchComplete relies on it to tell PAYWEB3, PESEPAY, ORANGEMONEY_WEB, DPO and WAAFIPAY
     * responses apart, so it has to be assigned before the post is made.
     */
    String SLUG_NEW="";
    /**
     * payment_id is only filled on the method-2 checkout path, payment_option on the method-2 and method-4 paths.
     * onActivityResult reads them when the card list answers.
     */
    int payment_id;
    String payment_option;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_mode);
        // Binding has to follow setContentView, because the @BindView fields are looked up in the
        // inflated layout and appbar_rlout is used a few lines later.
        ButterKnife.bind(this);
        apiManagerNew = new ApiManagerNew(this, this);
        sessionManager = new SessionManager(PaymentModeActivity.this);
        // Location, outstanding id and payment type feed the request body below; any of them is
        // null when the caller did not put that extra.
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        outstation_id = getIntent().getStringExtra("outstation_id");
        payment_type = getIntent().getStringExtra("payment_type");
        amount = getIntent().getStringExtra("TOP_UP_AMOUNT");

        // Color.parseColor throws IllegalArgumentException on text it cannot parse, so the stored
        // primary colour must be in a form such as #RRGGBB for this screen to open.
        changeStatusbarColour(sessionManager.getPrimaryColor() + "");
        appbar_rlout.setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor()));
        if (outstation_id == null) {
            outstation_id = "";
        }

        // An advance-payment caller gets modes for the fixed type ADVANCE_PAYMENT instead of its
        // own payment_type; the same flag later decides whether methods 2 and 4 start a checkout
        // here rather than returning at once.
        boolean advance_payment = getIntent().getBooleanExtra("advance_payment", false);
        if (advance_payment) {
            paymentModeRequestBody = new PaymentModeRequestBody("user", latitude, longitude, "ADVANCE_PAYMENT", outstation_id);
        } else {
            paymentModeRequestBody = new PaymentModeRequestBody("user", latitude, longitude, payment_type, outstation_id);
        }
        // The list starts with a header holder followed by a progress holder; onSuccess relies on
        // the progress holder being the last item when it removes it.
        placeholder_paymode.addView(new CommonTextHolder(this, getResources().getString(R.string.available) + ""));
        placeholder_paymode.addView(new ProgressBarHolder(this));
        // The subscription goes into disposables so that onDestroy can cancel a request still in
        // flight.
        disposables.add(callApiAndSetData());
        // Finishing without setResult hands the caller RESULT_CANCELED, the platform default, so
        // the caller can tell a back press from a choice.
        back_arrow.setOnClickListener(view -> {
            finish();
        });

    }

    /**
     * Fetches the modes on the io scheduler and delivers the reply on the main thread, where the
     * list can be touched. It returns the Disposable so each caller adds it to disposables; every
     * call starts a fresh request.
     */
    Disposable callApiAndSetData() {
        return handyManApiService.getPaymentModes(sessionManager.getAccessToken(), paymentModeRequestBody, sessionManager.getLanguage()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new DisposableSingleObserver<ModelPaymentModes>() {

                    @Override
                    public void onSuccess(ModelPaymentModes modelPaymentModes) {
                        // Drops the last adapter item, which is the progress holder added in
                        // onCreate. If the server returns no modes, only the header remains on
                        // screen afterwards.
                        placeholder_paymode.removeView(placeholder_paymode.getAdapter().getItemCount() - 1);
                        // Adds one holder per mode in server order with its name, icon and id;
                        // that id is what later reaches onPaymentOptionClick as payment_method_id.
                        for (int i = 0; i < modelPaymentModes.getData().size(); i++) {
                            placeholder_paymode.addView(new PaymentModeItemHolder(PaymentModeActivity.this, modelPaymentModes.getData().get(i).getName(), modelPaymentModes.getData().get(i).getIcon(), modelPaymentModes.getData().get(i).getId(), PaymentModeActivity.this));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an exact UnknownHostException class match opens the retry dialog;
                        // any other error leaves the progress holder spinning with no message. The
                        // holder also stays on this path, so a successful retry still finds it at
                        // the end of the list and removes it.
                        if (e.getClass().equals(UnknownHostException.class)) {
                            showInternetDialog("callApiAndSetData");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops pending replies from reaching views of an
        // activity that is being torn down.
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Turns a tapped mode into a result or a checkout. Method ids 2 and 4 start a checkout here
     * only when the activity was opened with advance_payment or payment set; otherwise they, like
     * id 6 and every other id, set RESULT_OK with the option name under an empty-string key plus
     * the method id and icon URL, and finish. For example, id 7 with outstation_id "55" returns
     * calling_purpose CLEAR_OUTSTANDING, while id 7 with an empty outstanding id returns PAYMENT.
     */
    @Override
    public void onPaymentOptionClick(String payment_option_, int payment_method_id, String payment_image_url) {
        if (payment_method_id == 2) {
            if (getIntent().getBooleanExtra("advance_payment", false) || getIntent().getBooleanExtra("payment", false)) {
                // Both values are kept for onActivityResult: the card list answers on request 121,
                // and that branch sends payment_option back as the option name.
                this.payment_id = payment_method_id;
                this.payment_option = payment_option_;
                // Opens the card list in checkout mode on request 121, passing the method id as
                // text and the top-up amount; the chosen card id comes back in the 121 branch of
                // onActivityResult.
                startActivityForResult(new Intent(PaymentModeActivity.this, CardListActivity.class).addCategory("FROM_CHECKOUT")
                        .putExtra("payment_option", payment_method_id + "")
                        .putExtra("TOP_UP_AMOUNT", amount + ""), 121);
            } else {
                Intent intent = new Intent();
                // The option name travels under an empty-string key, so every receiver must read
                // that same key.
                intent.putExtra("", payment_option_);
                intent.putExtra("payment_method_id", payment_method_id);
                intent.putExtra("payment_image_url", payment_image_url);
                intent.putExtra("outstanding_id", outstation_id);
                setResult(RESULT_OK, intent);
                finish();
            }

        } else if (payment_method_id == 4) {
            if (getIntent().getBooleanExtra("advance_payment", false) || getIntent().getBooleanExtra("payment", false)) {
                // Only the name is stored on this path; payment_id keeps its earlier value. The
                // top-up flow that follows reports back through onActivityResult or
                // onFetchComplete with method id 4.
                this.payment_option = payment_option_;
                onSelectMethodPaymentMethods();

            } else {
                // Unlike the method-2 and method-6 results, this one carries no outstanding_id.
                Intent intent = new Intent();
                intent.putExtra("", payment_option_);
                intent.putExtra("payment_method_id", payment_method_id);
                intent.putExtra("payment_image_url", payment_image_url);
                setResult(RESULT_OK, intent);
                finish();
            }

        } else if (payment_method_id == 6) {
            // Id 6 always returns calling_purpose CREATE_OUTSTANDING, even when outstation_id is
            // empty, and never opens a checkout here.
            Intent intent = new Intent();
            intent.putExtra("", payment_option_);
            intent.putExtra("payment_method_id", payment_method_id);
            intent.putExtra("payment_image_url", payment_image_url);
            intent.putExtra("outstanding_id", outstation_id);
            intent.putExtra("payment_status", "");
            intent.putExtra("calling_purpose", "CREATE_OUTSTANDING");
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Any other id returns at once; a non-empty outstanding id marks the call as clearing
            // that outstanding amount, otherwise it is a plain payment with an empty
            // outstanding_id.
            if (!outstation_id.equals("")) {
                Intent intent = new Intent();
                intent.putExtra("", payment_option_);
                intent.putExtra("payment_method_id", payment_method_id);
                intent.putExtra("payment_image_url", payment_image_url);
                intent.putExtra("outstanding_id", outstation_id);
                intent.putExtra("payment_status", "");
                intent.putExtra("calling_purpose", "CLEAR_OUTSTANDING");
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Intent intent = new Intent();
                intent.putExtra("", payment_option_);
                intent.putExtra("payment_method_id", payment_method_id);
                intent.putExtra("payment_image_url", payment_image_url);
                intent.putExtra("outstanding_id", "");
                intent.putExtra("payment_status", "");
                intent.putExtra("calling_purpose", "PAYMENT");
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    private static void dismissDialog(DialogInterface di, int which) {
        di.dismiss();
    }

    /**
     * Starts PAYGO or SAMPAY for the app-config option at index which, using request code 203. Any
     * exception is logged, and the dialog is dismissed in every case.
     */
    private void openPaymentOption(DialogInterface di, int which) {
        try {
            // Each test re-reads the option list from the session config; an index outside the
            // list throws, and the catch below logs it before the dialog is dismissed.
            if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYGO")) {
                startActivityForResult(new Intent(PaymentModeActivity.this, PaygoActivity.class)
                        .putExtra("payment_option", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId() + "")
                        .putExtra("TOP_UP_AMOUNT", getIntent().getStringExtra("TOP_UP_AMOUNT")), 203);
            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("SAMPAY")) {
                startActivityForResult(new Intent(PaymentModeActivity.this, SampayActivity.class)
                        .putExtra("payment_option", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId() + "")
                        .putExtra("TOP_UP_AMOUNT", getIntent().getStringExtra("TOP_UP_AMOUNT") + ""), 203);
            }
        } catch (Exception e) {
            DrarovelLog.logE("TAG", "Exception caught while calling API " + e.getMessage());
        }
        di.dismiss();
    }

    /**
     * Shows a choice the user cannot dismiss by back press or outside tap: retry reruns
     * callApiAndSetData and adds the new subscription to disposables, while cancel finishes the
     * activity without a result, which the caller receives as RESULT_CANCELED.
     */
    private void showInternetDialog(String from) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.it_seems_you_are_out_of_internet_connection).
                setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        disposables.add(callApiAndSetData());
                    }
                }).
                setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    // Starts the top-up flow of the single configured online option, or lets the user pick one when several exist.
    public void onSelectMethodPaymentMethods() {
        // Exactly one configured option is launched directly. Zero or several options go to the
        // picker dialog below, so an empty option list shows a dialog with no entries.
        if (sessionManager.getAppConfig().getData().getPaymentOption().size() == 1) {
            // The payment_type test runs before any slug test, so a WEB_VIEW option always takes
            // the generic make-payment post, whatever its slug.
            if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getPayment_type().equalsIgnoreCase("WEB_VIEW")) {
                // Must be set before the post so that onFetchComplete reads the reply as a generic
                // web-view link rather than routing it by SLUG_NEW.
                FLAG_WEBVIEW=1;
                HashMap<String, String> map = new HashMap<>();
                map.put("amount",amount );
                // Method id 4 and calling_from USER mark the request as a user wallet top-up; the
                // reply comes back under tag ONLINE_PAYMENT_WALLET.
                map.put("payment_method_id", "4");
                map.put("payment_option_id", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId() + "");
                map.put("calling_from", "USER");
                map.put("currency", sessionManager.getUserDetails().get("currency") + "");
                try {
                    // _post declares a checked exception; a failure here is only printed, so the
                    // screen stays open with no message to the user.
                    apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Log.e("DPO", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug() + "");
                    // Stored as text for the web views that onFetchComplete may open for this
                    // option.
                    PAYMENT_ID = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId() + "";
                    // Slugs are tested in order and the first match wins. Most tests compare the
                    // slug, some ignoring case, but PAYU, M-PESA and PAYTM compare the display
                    // name, so moving a branch can change which screen an option reaches.
                    if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("CONEKTA") ||
                            sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("STRIPE")
                    ) {
                        // FLAG_ACTIVITY_FORWARD_RESULT together with finish makes the card list
                        // answer whoever started this activity instead of this one.
                        startActivity(new Intent(this, CardListActivity.class).addCategory("FROM_WALLET")
                                .putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                .putExtra("TOP_UP_AMOUNT", amount)
                                .putExtra("PAYMENT_ID", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId() + "")
                                .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency"))
                                .putExtra("KEY", "")
                                .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                        finish();
                    } else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAGOPLUX")) {
                        // This slug reuses the checkout card list on request 121, so
                        // onActivityResult returns it as method 2 with the chosen card id, like a
                        // method-2 checkout.
                        startActivityForResult(new Intent(PaymentModeActivity.this, CardListActivity.class).addCategory("FROM_CHECKOUT")
                                .putExtra("payment_option", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId() + "")
                                .putExtra("TOP_UP_AMOUNT", amount + ""), 121);

                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("SERFINSA")) {
                        // Card entry gets the amount, the option's public key and the slug, and
                        // answers on request 203 with a STATUS extra that onActivityResult reads.
                        startActivityForResult(new Intent(PaymentModeActivity.this, EnterCardDetailsActivity.class)
                                .putExtra("AMOUNT", amount)
                                .putExtra("PUBLIC_KEY", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key())
                                .putExtra("slug", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()), 203);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MOMOPAY")) {
                        // Started without a result request, so nothing from this screen returns
                        // through onActivityResult and this activity stays below it.
                        startActivity(new Intent(PaymentModeActivity.this, MomopayActivity.class)
                                .putExtra("amount", amount + "")
                                .putExtra("pyamnetoptionid", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId() + "")
                                .putExtra("currency", "" + sessionManager.getUserDetails().get("currency"))
                        );
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("BINANCE")) {
                        // Shares request 203 with the other gateways, so its reply must carry
                        // STATUS SUCCESS or FAILED to close this screen.
                        startActivityForResult(new Intent(PaymentModeActivity.this, PagoMovilActivity.class)
                                .putExtra("TOP_UP_AMOUNT", amount)
                                .putExtra("PAYMENT_OPTION_ID", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId() + ""), 203);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("FASTHUB")) {
                        startActivityForResult(new Intent(PaymentModeActivity.this, FastHubPaymentActivity.class)
                                .putExtra("PAYMENT_OPTION_ID", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId() + "")
                                .putExtra("TOP_UP_AMOUNT", amount), 203);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getName().equals("PAYU")) {
                        // Chosen by display name, not slug; the amount is its only extra.
                        startActivityForResult(new Intent(PaymentModeActivity.this, PayUPayment.class)
                                .putExtra("amount", amount + ""), 203);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("KHALTI")) {
                        startActivity(new Intent(PaymentModeActivity.this, KhaltiActivity.class)
                                .putExtra("TOP_UP_AMOUNT", amount));
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("SAMPAY")) {
                        // Request 112 is used for several gateways in this single-option path;
                        // onActivityResult has no branch for 112, so a result on that code leaves
                        // this screen as it is.
                        startActivityForResult(new Intent(PaymentModeActivity.this, SampayActivity.class)
                                .putExtra("payment_option", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId() + "")
                                .putExtra("TOP_UP_AMOUNT", amount), 112);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYPAY")) {
                        // Uses the same screen as SAMPAY, told apart by the BOOKING calling source
                        // and an empty booking id.
                        startActivityForResult(new Intent(PaymentModeActivity.this, SampayActivity.class)
                                .putExtra("payment_option", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId() + "")
                                .putExtra("Booking_id", "")
                                .putExtra("callingFrom", "BOOKING")
                                .putExtra("TOP_UP_AMOUNT", amount), 112);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("BILLBOX")) {
                        startActivity(new Intent(PaymentModeActivity.this, BillBoxActivity.class)
                                .putExtra("TOP_UP_AMOUNT", amount));
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("Webxpay")) {
                        startActivity(new Intent(PaymentModeActivity.this, Webxpay.class)
                                .putExtra("TOP_UP_AMOUNT", amount));
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("N_GENIUS")) {
                        startActivityForResult(new Intent(PaymentModeActivity.this, NgeniusActivity.class)
                                .putExtra("payment_option", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId() + "")
                                .putExtra("TOP_UP_AMOUNT", amount), 112);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("iHela")) {
                        startActivity(new Intent(PaymentModeActivity.this, IHelaActivity.class)
                                .putExtra("TOP_UP_AMOUNT", amount));
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("WAAFIPAY")) {
                        // This option posts later, from the phone dialog, so SLUG_NEW is stored
                        // now while the option is at hand.
                        SLUG_NEW=sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                        // Opens the phone-entry dialog; nothing is posted until the user presses
                        // proceed there.
                        numberDialogAirtelMoney(sessionManager.getAppConfig().getData().getPaymentOption().get(0).
                                getSlug(), sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId() + "");
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYGO")) {
                        startActivityForResult(new Intent(PaymentModeActivity.this, PaygoActivity.class)
                                .putExtra("payment_option", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId() + "")
                                .putExtra("TOP_UP_AMOUNT", amount), 112);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("ORANGEMONEYCORE") ||
                            sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("ORANGE_MONEY_B2B")) {
                        // TITLE carries the slug, which lets both accepted slugs share one screen.
                        startActivityForResult(new Intent(PaymentModeActivity.this, OrangeMoneyCorePaymentGatewayActivity.class)
                                .putExtra("TITLE", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug() + "")
                                .putExtra("payment_option", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId() + "")
                                .putExtra("TOP_UP_AMOUNT", amount), 112);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("MGURUSH")) {
                        startActivityForResult(new Intent(PaymentModeActivity.this, MGurushPaymentGatewayActivity.class)
                                .putExtra("payment_option", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId() + "")
                                .putExtra("TOP_UP_AMOUNT", amount), 112);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("CINETPAY") ||
                            sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("Cinetpay") ||
                            sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("CinetPay")) {
                        // Strips a trailing run of zero decimals so doCitePay can parse a whole
                        // number: "200.00" becomes "200", while "200.50" stays as it is and later
                        // fails Integer.valueOf, which the catch at the end of this block logs.
                        String wholeAmount = amount.replaceAll("\\.0+$", "");
                        // The site id is parsed from the public key field, so that field must hold
                        // an integer; otherwise NumberFormatException is thrown before any screen
                        // opens and is logged by the surrounding catch.
                        doCitePay(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_secret_key(), Integer.parseInt(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key()), wholeAmount + "");
                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("TELEBIRRPAY")) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("amount", amount + "");
                        map.put("type", 1 + "");
                        try {
                            // The reply comes back under tag TELEBIRR_PAY, which onFetchComplete
                            // has no branch for, so no screen is opened from it here.
                            apiManagerNew._post("TELEBIRR_PAY",
                                    "https://backend.example/multi-service-v3/public/api/user/generateTelebirrPayUrl"
                                    , map, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MPESA")) {
                        HashMap<String, String> map = new HashMap<>();
                        // Phone code and number are joined as text; a missing map entry is
                        // appended as the word null by Java string concatenation.
                        map.put("phone", sessionManager.getUserDetails().get("user_phone_code")+ sessionManager.getUserDetails().get("user_phone_number"));
                        map.put("amount", amount + "");
                        map.put("type", 1 + "");
                        try {
                            // Reply tag MPESA_ADD_MONEY likewise has no branch in onFetchComplete.
                            apiManagerNew._post("MPESA_ADD_MONEY",
                                    "https://backend.example/multi-service-v3/public/api/user/mpessaAddmoney"
                                    , map, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getName().equals("M-PESA")) {
                        // Reached only when no earlier slug test matched, so an option whose slug
                        // is MPESA takes the post above even when its name is M-PESA.
                        Intent intent = new Intent(PaymentModeActivity.this, MainMpesa.class);
                        intent.putExtra("amount", amount + "");
                        intent.putExtra("phone", "" + sessionManager.getUserDetails().get("user_phone_number"));
                        startActivityForResult(intent, 112);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("TINGG")) {
                        startActivityForResult(new Intent(PaymentModeActivity.this, TinggActivity.class)
                                .putExtra("payment_option", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId() + "")
                                .putExtra("TOP_UP_AMOUNT", amount), 203);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PayGate")) {
                        // Unlike the PAGOPLUX branch, this card list is started without a result
                        // request and this screen finishes at once.
                        startActivity(new Intent(PaymentModeActivity.this, CardListActivity.class)
                                .putExtra("payment_option", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId() + "")
                                .putExtra("TOP_UP_AMOUNT", amount + ""));
                        finish();
                    }  else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("DPO")) {
                        // The DPO post sends no currency, unlike the PAYWEB3, PESEPAY and
                        // ORANGEMONEY_WEB posts.
                        SLUG_NEW=sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("amount", amount);
                        map.put("payment_method_id", "4");
                        map.put("payment_option_id", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId() + "");
                        map.put("calling_from", "USER");
                        try {
                            apiManagerNew._post("ONLINE_PAYMENT_WALLET",
                                    "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PINPAYMENT")) {
                        // Forwards its result to this activity's caller and finishes, like the
                        // CONEKTA and STRIPE branch.
                        startActivity(new Intent(PaymentModeActivity.this, NewCardListActivity.class).addCategory("FROM_WALLET")
                                .putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                .putExtra("PAYMENT_ID", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId() + "")
                                .putExtra("TOP_UP_AMOUNT", amount)
                                .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency"))
                                .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                        finish();
                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAYWEB3")) {
                        // PAYWEB3 sends a fixed currency code rather than the user's currency.
                        SLUG_NEW=sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("amount", amount);
                        map.put("payment_method_id", "4");
                        map.put("payment_option_id", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId() + "");
                        map.put("calling_from", "USER");
                        map.put("currency", "ZAR");
                        try {
                            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PESEPAY")) {
                        SLUG_NEW=sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("amount", amount);
                        map.put("payment_method_id", "4");
                        map.put("payment_option_id", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId() + "");
                        map.put("calling_from", "USER");
                        map.put("currency", sessionManager.getUserDetails().get("currency"));
                        try {
                            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("ORANGEMONEY_WEB")) {
                        SLUG_NEW=sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("amount", amount);
                        map.put("payment_method_id", "4");
                        map.put("payment_option_id", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId() + "");
                        map.put("calling_from", "USER");
                        map.put("currency", sessionManager.getUserDetails().get("currency"));
                        try {
                            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PEACHPAYMENT")) {
                        startActivity(new Intent(PaymentModeActivity.this, NewCardListActivity.class).addCategory("FROM_WALLET")
                                .putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                .putExtra("PAYMENT_ID", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId() + "")
                                .putExtra("TOP_UP_AMOUNT", amount)
                                .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency"))
                                .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                        finish();
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PEACH_SERVER_TO_SERVER")) {
                        // Card entry for this slug answers on 203, so its STATUS extra decides
                        // whether this screen closes.
                        startActivityForResult(new Intent(PaymentModeActivity.this, PeachEnterCardActivity.class).addCategory("FROM_WALLET")
                                .putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                .putExtra("PAYMENT_ID", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId() + "")
                                .putExtra("TOP_UP_AMOUNT", amount)
                                .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")), 203);
                    }
                    else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("DIBSY_PAYMENT")) {
                        startActivityForResult(new Intent(PaymentModeActivity.this, DipsyPaymentActivity.class).addCategory("FROM_WALLET")
                                .putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                .putExtra("PAYMENT_ID", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId() + "")
                                .putExtra("TOP_UP_AMOUNT", amount+"")
                                .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")), 203);
                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("OZOH")) {
                        // A whole amount loses its decimal part: "150.0" is sent as "150", while
                        // "150.5" is sent unchanged. An empty or non-numeric amount throws
                        // NumberFormatException here, which the surrounding catch logs.
                        startActivity(new Intent(PaymentModeActivity.this, Ozow.class).addCategory("FROM_WALLET")
                                .putExtra("TOP_UP_AMOUNT", Double.parseDouble(amount)%1 == 0 ? (int)Double.parseDouble(amount)+"" : amount)
                                .putExtra("PAYMENT_ID", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId() + "")
                                .putExtra("params", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams())
                                .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency"))
                                .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                        finish();
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MaxiCash")) {
                        // Receives the option's raw params along with the amount and forwards its
                        // result to this activity's caller.
                        startActivity(new Intent(PaymentModeActivity.this, MaxicashPay.class).addCategory("FROM_WALLET")
                                .putExtra("TOP_UP_AMOUNT", amount)
                                .putExtra("PAYMENT_ID", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId() + "")
                                .putExtra("params", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams())
                                .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency"))
                                .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                        finish();
                    }  else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAYFAST")) {
                        startActivityForResult(new Intent(PaymentModeActivity.this, PayFastPaymentGateway.class)
                                .putExtra("amount", amount), 112);

                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("IllicoCash")) {
                        // Only emptiness is tested; a non-numeric amount is still posted, and the
                        // illiocash reply has no branch in onFetchComplete.
                        if (amount.equals("")) {
                            Toast.makeText(PaymentModeActivity.this, R.string.please_enter_valid_amount, Toast.LENGTH_SHORT).show();
                        } else {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("amount", amount + "");
                            map.put("type", 1 + "");
                            try {
                                apiManagerNew._post("illiocash", "https://backend.example/multi-service-v3/public/api/user/illicocash/payment", map, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getName().equals("PAYTM")) {
                        // Chosen by display name; answers on request 112.
                        Intent intent = new Intent(PaymentModeActivity.this, PaytmPayment.class);
                        intent.putExtra("amount", amount + "");
                        startActivityForResult(intent, 112);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("FLUTTERWAVE")) {
                        Intent intent = new Intent(PaymentModeActivity.this, FlutterWavePaymentGatewaySDK.class);
                        // Keys and the live flag come from the option's params_arr and are turned
                        // into text, so a null value arrives as the string null.
                        intent.putExtra("PUBLIC_KEY", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key() + "");
                        intent.putExtra("SECERT_KEY", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_encrypted_key() + "");
                        intent.putExtra("ISLIVE", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getIs_live() + "");
                        intent.putExtra("amount", amount + "");
                        startActivityForResult(intent, 112);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("interswitch")) {
                        // Same extras as FLUTTERWAVE, matched by slug ignoring case.
                        Intent intent = new Intent(PaymentModeActivity.this, InterswitchActivity.class);
                        intent.putExtra("PUBLIC_KEY", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key() + "");
                        intent.putExtra("SECERT_KEY", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_encrypted_key() + "");
                        intent.putExtra("ISLIVE", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getIs_live() + "");
                        intent.putExtra("amount", amount + "");
                        startActivityForResult(intent, 112);
                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("YOPayments")) {
                        if (!amount.equals("")) {
                            // Request 1010 has no branch in onActivityResult, so the transfer
                            // screen's result does not close this one.
                            startActivityForResult(new Intent(PaymentModeActivity.this, WalletTransferActivityNew.class)
                                    .putExtra("TOP_UP_AMOUNT", amount + ""), 1010);
                        } else {
                            Toast.makeText(this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                        }
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYSTACK")) {
                        // The card list gets only the amount here and this screen finishes.
                        startActivity(new Intent(PaymentModeActivity.this, CardListActivity.class)
                                .putExtra("TOP_UP_AMOUNT", amount + ""));
                        finish();
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYPAL")) {
                        if (!amount.equals("")) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("currency", sessionManager.getUserDetails().get("currency") + "");
                            map.put("amount", amount);
                            map.put("for", "1");
                            map.put("segment_type", "WALLET");
                            try {
                                // The reply opens the PayPal web view in onFetchComplete, whose
                                // result returns on request 203.
                                apiManagerNew._post("PAYPAL", "https://backend.example/multi-service-v3/public/api/user/paypal", map, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(PaymentModeActivity.this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Any slug not matched above falls back to the generic card list, and this
                        // screen finishes.
                        startActivity(new Intent(PaymentModeActivity.this, CardListActivity.class)
                                .putExtra("TOP_UP_AMOUNT", amount + ""));
                        finish();
                    }
                } catch (Exception e) {
                    // Anything thrown while reading the config or launching, such as a null slug
                    // or a bad number, is only logged, and the screen stays open.
                    DrarovelLog.logE("TAG", "Exception caught while calling API " + e.getMessage());
                }
            }
        } else {
            // Uses the platform AlertDialog builder, unlike the AppCompat builder in
            // showInternetDialog.
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(PaymentModeActivity.this);
            builder.setTitle(R.string.payment_methods);

            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);

            // One entry is added per option in config order, so the index the user taps is also
            // the index into the config list in the tap handler.
            for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                // One option name is shown under a fixed replacement label; its position, and so
                // its index, stays the same.
                if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName().equals("Pagoplux (Mobile Gateway)")) {
                    arrayAdapter.add("Cambiar método de pago");
                } else {
                    arrayAdapter.add("" + sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName());
                }

            }
            builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // The tap handler mirrors the single-option chain, indexing the config by which.
            // Request codes differ in places: SAMPAY, PAYPAY, N_GENIUS, PAYFAST, PAYGO, M-PESA,
            // PAYTM, FLUTTERWAVE and interswitch use 109 here instead of 112, and onActivityResult
            // has no branch for either code.
            builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // As in the single-option path, a WEB_VIEW option takes the generic post
                    // regardless of its slug.
                    if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getPayment_type().equalsIgnoreCase("WEB_VIEW")) {
                        FLAG_WEBVIEW=1;
                        HashMap<String, String> map = new HashMap<>();
                        map.put("amount", amount);
                        map.put("payment_method_id", "4");
                        map.put("payment_option_id", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId() + "");
                        map.put("calling_from", "USER");
                        map.put("currency", sessionManager.getUserDetails().get("currency") + "");
                        try {
                            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            Log.e("DPO", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug() + "");
                            // Stored as text for any web view that onFetchComplete opens for this
                            // option.
                            PAYMENT_ID = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId() + "";
                            if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("CONEKTA") ||
                                    sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("STRIPE")) {
                                startActivity(new Intent(PaymentModeActivity.this, CardListActivity.class).addCategory("FROM_WALLET")
                                        .putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())
                                        .putExtra("TOP_UP_AMOUNT", amount + "")
                                        .putExtra("PAYMENT_ID", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId() + "")
                                        .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency"))
                                        .putExtra("KEY", "")
                                        .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                finish();
                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAGOPLUX")) {
                                // Returns through the 121 checkout branch of onActivityResult as
                                // method 2.
                                startActivityForResult(new Intent(PaymentModeActivity.this, CardListActivity.class).addCategory("FROM_CHECKOUT")
                                        .putExtra("payment_option", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId() + "")
                                        .putExtra("TOP_UP_AMOUNT", amount + ""), 121);
                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYWEB3")) {
                                // Must be stored before the post so the reply is routed to the
                                // Payweb view.
                                SLUG_NEW=sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                HashMap<String, String> map = new HashMap<>();
                                map.put("amount", amount + "");
                                map.put("payment_method_id", "4");
                                map.put("payment_option_id", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId() + "");
                                map.put("calling_from", "USER");
                                map.put("currency", "ZAR");
                                try {
                                    apiManagerNew._post("ONLINE_PAYMENT_WALLET",
                                            "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MOMOPAY")) {
                                startActivity(new Intent(PaymentModeActivity.this, MomopayActivity.class)
                                        .putExtra("amount", amount + "")
                                        .putExtra("pyamnetoptionid", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId() + "")
                                        .putExtra("currency", "" + sessionManager.getUserDetails().get("currency"))
                                );
                            }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PESEPAY")) {
                                SLUG_NEW=sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                HashMap<String, String> map = new HashMap<>();
                                map.put("amount", amount + "");
                                map.put("payment_method_id", "4");
                                map.put("payment_option_id", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId() + "");
                                map.put("calling_from", "USER");
                                map.put("currency", sessionManager.getUserDetails().get("currency"));
                                try {
                                    apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("ORANGEMONEY_WEB")) {
                                SLUG_NEW=  sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                HashMap<String, String> map = new HashMap<>();
                                map.put("amount", amount + "");
                                map.put("payment_method_id", "4");
                                map.put("payment_option_id", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId() + "");
                                map.put("calling_from", "USER");
                                map.put("currency", sessionManager.getUserDetails().get("currency"));
                                try {
                                    apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("BINANCE")) {
                                startActivityForResult(new Intent(PaymentModeActivity.this, PagoMovilActivity.class)
                                        .putExtra("TOP_UP_AMOUNT", amount)
                                        .putExtra("PAYMENT_OPTION_ID", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId() + ""), 203);
                            }  else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("KHALTI")) {
                                startActivity(new Intent(PaymentModeActivity.this, KhaltiActivity.class)
                                        .putExtra("TOP_UP_AMOUNT", amount+""));
                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("SAMPAY")) {
                                startActivityForResult(new Intent(PaymentModeActivity.this, SampayActivity.class)
                                        .putExtra("payment_option", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId() + "")
                                        .putExtra("TOP_UP_AMOUNT", amount+""), 109);
                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("FASTHUB")) {
                                startActivityForResult(new Intent(PaymentModeActivity.this, FastHubPaymentActivity.class)
                                        .putExtra("PAYMENT_OPTION_ID", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId() + "")
                                        .putExtra("TOP_UP_AMOUNT", amount), 203);
                            }  else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("SERFINSA")) {
                                startActivityForResult(new Intent(PaymentModeActivity.this, EnterCardDetailsActivity.class)
                                        .putExtra("AMOUNT",amount)
                                        .putExtra("PUBLIC_KEY", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key())
                                        .putExtra("slug", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()), 203);
                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYPAY")) {
                                startActivityForResult(new Intent(PaymentModeActivity.this, SampayActivity.class)
                                        .putExtra("payment_option", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId() + "")
                                        .putExtra("Booking_id", "")
                                        .putExtra("callingFrom", "BOOKING")
                                        .putExtra("TOP_UP_AMOUNT", amount+""), 109);
                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("BILLBOX")) {
                                startActivity(new Intent(PaymentModeActivity.this, BillBoxActivity.class)
                                        .putExtra("TOP_UP_AMOUNT", amount+""));
                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("Webxpay")) {
                                startActivity(new Intent(PaymentModeActivity.this, Webxpay.class)
                                        .putExtra("TOP_UP_AMOUNT", amount+""));
                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("N_GENIUS")) {
                                startActivityForResult(new Intent(PaymentModeActivity.this, NgeniusActivity.class)
                                        .putExtra("payment_option", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId() + "")
                                        .putExtra("TOP_UP_AMOUNT", amount+""), 109);
                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("PAYU")) {
                                Intent intent = new Intent(PaymentModeActivity.this, PayUPayment.class);
                                intent.putExtra("amount", amount+"");
                                startActivityForResult(intent, 203);
                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("WAAFIPAY")) {
                                SLUG_NEW=sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                // SLUG_NEW is stored now because the post happens later from the
                                // phone dialog.
                                numberDialogAirtelMoney(sessionManager.getAppConfig().getData().getPaymentOption().get(which).
                                        getSlug(), sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId() + "");
                            } else if  (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("iHela")) {
                                startActivity(new Intent(PaymentModeActivity.this, IHelaActivity.class)
                                        .putExtra("TOP_UP_AMOUNT", amount+""));
                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("TINGG")) {
                                startActivityForResult(new Intent(PaymentModeActivity.this, TinggActivity.class)
                                        .putExtra("payment_option", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId() + "")
                                        .putExtra("TOP_UP_AMOUNT", amount), 203);
                            }  else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYFAST")) {
                                startActivityForResult(new Intent(PaymentModeActivity.this, PayFastPaymentGateway.class)
                                        .putExtra("amount", amount+""), 109);

                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYGO")) {
                                startActivityForResult(new Intent(PaymentModeActivity.this, PaygoActivity.class)
                                        .putExtra("payment_option", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId() + "")
                                        .putExtra("TOP_UP_AMOUNT", amount+""), 109);
                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("ORANGEMONEYCORE") ||
                                    sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("ORANGE_MONEY_B2B")) {
                                startActivityForResult(new Intent(PaymentModeActivity.this, OrangeMoneyCorePaymentGatewayActivity.class)
                                        .putExtra("TITLE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug() + "")
                                        .putExtra("payment_option", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId() + "")
                                        .putExtra("TOP_UP_AMOUNT", amount), 112);
                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("MGURUSH")) {
                                startActivityForResult(new Intent(PaymentModeActivity.this, MGurushPaymentGatewayActivity.class)
                                        .putExtra("payment_option", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId() + "")
                                        .putExtra("TOP_UP_AMOUNT", amount+""), 112);
                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("CINETPAY") ||
                                    sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("Cinetpay") ||
                                    sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("CinetPay")) {
                                // Concatenating with "" turns a null amount into the text null,
                                // which fails Integer.valueOf in doCitePay and is logged by the
                                // catch below.
                                String wholeAmount = (amount + "").replaceAll("\\.0+$", "");
                                doCitePay(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_secret_key(), Integer.parseInt(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key()), wholeAmount + "");
                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("TELEBIRRPAY")) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("amount", amount + "");
                                map.put("type", 1 + "");
                                try {
                                    apiManagerNew._post("TELEBIRR_PAY"
                                            ,
                                            "https://backend.example/multi-service-v3/public/api/user/generateTelebirrPayUrl"
                                            , map, sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MPESA")) {
                                HashMap<String, String> map = new HashMap<>();
                                // The phone sent is the stored dialing code followed by the
                                // number, as in the single-option path.
                                map.put("phone", sessionManager.getUserDetails().get("user_phone_code")+
                                        sessionManager.getUserDetails().get("user_phone_number"));
                                map.put("amount", amount + "");
                                map.put("type", 1 + "");
                                try {
                                    apiManagerNew._post("MPESA_ADD_MONEY"
                                            ,
                                            "https://backend.example/multi-service-v3/public/api/user/mpessaAddmoney"
                                            , map, sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("M-PESA")) {
                                // Only reached when no slug test above matched, since this test
                                // uses the display name.
                                Intent intent = new Intent(PaymentModeActivity.this, MainMpesa.class);
                                intent.putExtra("amount", amount + "");
                                intent.putExtra("phone", "" + sessionManager.getUserDetails().get("user_phone_number"));
                                startActivityForResult(intent, 109);

                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PayGate")) {
                                startActivity(new Intent(PaymentModeActivity.this, CardListActivity.class)
                                        .putExtra("payment_option", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId() + "")
                                        .putExtra("TOP_UP_AMOUNT", amount+""));
                                finish();
                            }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("DPO")) {
                                // Stored before the post so the reply opens the DPO web view.
                                SLUG_NEW=sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                HashMap<String, String> map = new HashMap<>();
                                map.put("amount", amount+"");
                                map.put("payment_method_id", "4");
                                map.put("payment_option_id", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId() + "");
                                map.put("calling_from", "USER");
                                try {
                                    apiManagerNew._post("ONLINE_PAYMENT_WALLET",
                                            "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PINPAYMENT")) {
                                startActivity(new Intent(PaymentModeActivity.this, NewCardListActivity.class).addCategory("FROM_WALLET")
                                        .putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())
                                        .putExtra("PAYMENT_ID", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId() + "")
                                        .putExtra("TOP_UP_AMOUNT", amount + "")
                                        .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency"))
                                        .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                finish();
                            }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PEACHPAYMENT")) {
                                startActivity(new Intent(PaymentModeActivity.this, NewCardListActivity.class).addCategory("FROM_WALLET")
                                        .putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())
                                        .putExtra("PAYMENT_ID", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId() + "")
                                        .putExtra("TOP_UP_AMOUNT", amount + "")
                                        .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency"))
                                        .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                finish();
                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PEACH_SERVER_TO_SERVER")) {
                                startActivityForResult(new Intent(PaymentModeActivity.this, PeachEnterCardActivity.class).addCategory("FROM_WALLET")
                                        .putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())
                                        .putExtra("PAYMENT_ID", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId() + "")
                                        .putExtra("TOP_UP_AMOUNT", amount)
                                        .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")), 203);
                            }

                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("DIBSY_PAYMENT")) {
                                startActivityForResult(new Intent(PaymentModeActivity.this, DipsyPaymentActivity.class).addCategory("FROM_WALLET")
                                        .putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())
                                        .putExtra("PAYMENT_ID", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId() + "")
                                        .putExtra("TOP_UP_AMOUNT", amount+"")
                                        .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")), 203);
                            }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("OZOH")) {
                                // Same whole-number trimming as in the single-option path: "150.0"
                                // is sent as "150".
                                startActivity(new Intent(PaymentModeActivity.this, Ozow.class).addCategory("FROM_WALLET")
                                        .putExtra("TOP_UP_AMOUNT", Double.parseDouble(amount+"")%1 == 0 ? (int)Double.parseDouble(amount+"")+"" : amount+"")
                                        .putExtra("PAYMENT_ID", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId() + "")
                                        .putExtra("params", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams())
                                        .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency"))
                                        .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                finish();
                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MaxiCash")) {
                                startActivity(new Intent(PaymentModeActivity.this, MaxicashPay.class).addCategory("FROM_WALLET")
                                        .putExtra("TOP_UP_AMOUNT", amount+"")
                                        .putExtra("PAYMENT_ID", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId() + "")
                                        .putExtra("params", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams())
                                        .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency"))
                                        .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                finish();
                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("IllicoCash")) {
                                // An empty amount only shows a toast and sends nothing.
                                if (amount.equals("")) {
                                    Toast.makeText(PaymentModeActivity.this, R.string.please_enter_valid_amount, Toast.LENGTH_SHORT).show();
                                } else {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("amount", amount + "");
                                    map.put("type", 1 + "");
                                    try {
                                        apiManagerNew._post("illiocash", "https://backend.example/multi-service-v3/public/api/user/illicocash/payment", map, sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("PAYTM")) {
                                Intent intent = new Intent(PaymentModeActivity.this, PaytmPayment.class);
                                intent.putExtra("amount", amount+"");
                                startActivityForResult(intent, 109);

                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("FLUTTERWAVE")) {
                                Intent intent = new Intent(PaymentModeActivity.this, FlutterWavePaymentGatewaySDK.class);
                                intent.putExtra("PUBLIC_KEY", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key() + "");
                                intent.putExtra("SECERT_KEY", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_encrypted_key() + "");
                                intent.putExtra("ISLIVE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getIs_live() + "");
                                intent.putExtra("amount", amount + "");
                                startActivityForResult(intent, 109);
                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("interswitch")) {
                                Intent intent = new Intent(PaymentModeActivity.this, InterswitchActivity.class);
                                intent.putExtra("PUBLIC_KEY", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key() + "");
                                intent.putExtra("SECERT_KEY", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_encrypted_key() + "");
                                intent.putExtra("ISLIVE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getIs_live() + "");
                                intent.putExtra("amount", amount + "");
                                startActivityForResult(intent, 109);
                            }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("YOPayments")) {
                                if (!amount.equals("")) {
                                    startActivityForResult(new Intent(PaymentModeActivity.this, WalletTransferActivityNew.class)
                                            .putExtra("TOP_UP_AMOUNT", amount + ""), 1010);
                                } else {
                                    Toast.makeText(PaymentModeActivity.this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                                }
                            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYSTACK")) {
                                startActivity(new Intent(PaymentModeActivity.this, CardListActivity.class)
                                        .putExtra("TOP_UP_AMOUNT", amount + ""));
                                finish();
                            }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYSTACK_WEBVIEW")) {
                                // Paystack takes the amount in the smallest currency unit.
                                int i =Integer.parseInt(new DecimalFormat("#").format(Double.parseDouble(amount+""))) ;
                                // Paystack expects the smallest currency unit, so "150.75" is
                                // sent as "15075".
                                String  j = String.valueOf(Math.round(Double.parseDouble(amount+"") * 100));
                                // i is the amount rounded to a whole number by DecimalFormat's
                                // default half-even rounding, so "150.75" gives 151; it is written
                                // to the log, while the request uses j.
                                Log.e("ADD",i+"");
                                HashMap<String, String> map = new HashMap<>();
                                // The user's email from the session goes into the request body
                                // alongside the amount in minor units.
                                map.put("email", sessionManager.getUserDetails().get("user_email") + "");
                                map.put("amount",j+"");
                                try {
                                    // Posts through _postpaystack with the option's secret key;
                                    // the reply comes back under tag PAYSTACK, which
                                    // onFetchComplete does not branch on.
                                    apiManagerNew._postpaystack("PAYSTACK", "https://api.paystack.co/transaction/initialize", map, sessionManager,sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_secret_key());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYPAL")) {
                                if (!amount.equals("")) {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("currency", sessionManager.getUserDetails().get("currency") + "");
                                    map.put("amount", amount + "");
                                    map.put("for", "1");
                                    map.put("segment_type", "WALLET");
                                    try {
                                        apiManagerNew._post("PAYPAL", "https://backend.example/multi-service-v3/public/api/user/paypal", map, sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    Toast.makeText(PaymentModeActivity.this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Any slug not matched falls back to the generic card list, and
                                // this screen finishes.
                                startActivity(new Intent(PaymentModeActivity.this, CardListActivity.class)
                                        .putExtra("TOP_UP_AMOUNT", amount + ""));
                                finish();
                            }
                        } catch (Exception e) {
                            DrarovelLog.logE("TAG", "Exception caught while calling API " + e.getMessage());
                        }
                    }
                    // The picker is dismissed after every tap, whether a screen, a post or the
                    // phone dialog was started.
                    dialog.dismiss();
                }
            });

            android.app.AlertDialog dialog = builder.create();

            dialog.show();
            // The buttons are read only after show, because an AlertDialog creates its buttons
            // when it is shown.
            final Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positive.setTextColor(Color.parseColor(sessionManager.getPrimaryColor() + ""));
            final Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            negative.setTextColor(Color.parseColor(sessionManager.getPrimaryColor() + ""));
        }
    }

    /**
     * Handles replies from screens started for a result. Only RESULT_OK is acted on, so a
     * cancelled gateway leaves this screen open. The 122 branch returns payment_method_id as a
     * String while 121 and 203 return it as an int, so the receiver must read the extra with the
     * matching type.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Copies card_id from the reply; data must be non-null because its extras are read
            // directly.
            if (requestCode == 122) {
                Intent intent = new Intent();
                intent.putExtra("", payment_option);
                intent.putExtra("payment_method_id", payment_id + "");
                intent.putExtra("card_id", data.getExtras().get("card_id") + "");
                setResult(RESULT_OK, intent);
                finish();
            }
            // A checkout card list on 121 always reports method 2 with STATUS SUCCESS and the
            // chosen card id, whether it was started for method 2 or for the PAGOPLUX slug.
            if (requestCode == 121) {
                Log.d("paymentId",payment_id+"");
                Integer.parseInt(data.getExtras().get("payment_option")+"");
                Intent intent = new Intent();
                intent.putExtra("", payment_option);
                intent.putExtra("STATUS", "SUCCESS");
                intent.putExtra("payment_method_id", 2);
                intent.putExtra("card_id", data.getExtras().get("card_id") + "");
                setResult(RESULT_OK, intent);
                finish();
            }else if (requestCode == 203) {
                String status = data.getStringExtra("STATUS");
                // Only SUCCESS and FAILED are acted on; SUCCESS returns method 4 with an empty
                // card id, and any other status leaves the screen open.
                if (status.equals("SUCCESS")) {
                    Intent intent = new Intent();
                    intent.putExtra("", payment_option);
                    intent.putExtra("payment_method_id", 4);
                    intent.putExtra("card_id", "");
                    setResult(RESULT_OK, intent);
                    finish();
                } else if(status.equals("FAILED")) {
                    // A failed gateway closes this screen with a toast and no result, which the
                    // caller receives as RESULT_CANCELED.
                    Toast.makeText(this, "Something went wrong please try again later ", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
    }

    /**
     * Routes ApiManagerNew replies by tag. Only ONLINE_PAYMENT_WALLET and PAYPAL are handled;
     * replies tagged TELEBIRR_PAY, MPESA_ADD_MONEY, illiocash or PAYSTACK reach this method and
     * match neither test.
     */
    @Override
    public void onFetchComplete(Object response_data, String tag) {
        if (tag.equals("ONLINE_PAYMENT_WALLET")) {
            // A pending WEB_VIEW post takes priority over SLUG_NEW; the flag is cleared before
            // parsing so the next reply is routed by slug.
            if( FLAG_WEBVIEW ==1){
                FLAG_WEBVIEW=0;
                ModelWipay response = SingletonGson.getInstance().fromJson(response_data + "", ModelWipay.class);
                // Only result "1" opens the page; any other result drops the reply without a
                // message.
                if (response.getResult().equals("1")) {
                    Intent intent = new Intent(this, PaymentGatewayWebView.class);
                    intent.putExtra("url", response.getData().getUrl());
                    intent.putExtra("successUrl", response.getData().getSuccess_url());
                    intent.putExtra("failUrl", response.getData().getFail_url());
                    intent.putExtra("pyamnetoptionid", PAYMENT_ID);
                    // The generic web view answers on 203 with a STATUS extra, closing this screen
                    // on SUCCESS or FAILED.
                    startActivityForResult(intent, 203);
                }
            }else{
                // PAYWEB3, PESEPAY and ORANGEMONEY_WEB open the Payweb view with the transaction id
                // and amount. Its result comes back as request 203.
                if (SLUG_NEW.equals("PAYWEB3") || SLUG_NEW.equals("PESEPAY") || SLUG_NEW.equalsIgnoreCase("ORANGEMONEY_WEB") ) {
                    ModelPayWeb response = SingletonGson.getInstance().fromJson(response_data + "", ModelPayWeb.class);
                    if (response.getResult().equals("1")) {
                        Intent intent = new Intent(this, PaywebWebViewActivity.class);
                        intent.putExtra("url", response.getData().getUrl());
                        intent.putExtra("successUrl", response.getData().getSuccess_url());
                        intent.putExtra("failUrl", response.getData().getFail_url());
                        intent.putExtra("transid", response.getData().getTransaction_id());
                        intent.putExtra("amount", amount);
                        intent.putExtra("pyamnetoptionid", PAYMENT_ID);
                        startActivityForResult(intent, 203);
                    }
                }if (SLUG_NEW.equals("DPO")) {
                    // DPO's page ends on its redirect URL; its result comes back as request 203.
                    ModelDPOLink response = SingletonGson.getInstance().fromJson(response_data + "", ModelDPOLink.class);
                    // SLUG_NEW holds one value at a time, so only one of the three slug checks can
                    // match a given reply even though they are separate ifs.
                    if (response.getResult().equals("1")) {
                        startActivityForResult(new Intent(this, DPOPaymentWebview.class).putExtra("url", response.getData().getUrl())
                                .putExtra("redirecturl", response.getData().getRedirect_url()), 203);
                    }
                }if (SLUG_NEW.equals("WAAFIPAY")) {
                // Parse failures and missing fields are swallowed by the empty catch, leaving the
                // screen and the phone dialog as they are.
                try {
                    // This reply comes from the post sent by the phone dialog's proceed button.
                    ModelWaafiPay objectData = SingletonGson.getInstance().fromJson(response_data + "", ModelWaafiPay.class);
                    // Payment status 3 shows the transaction status text and closes without a
                    // result; status 2 returns method 4 with an empty card id. Other status values
                    // leave the dialog up.
                    if (objectData.getData().getPayment_status() == 3) {
                        Toast.makeText(this, "" + objectData.getData().getTransaction_status(), Toast.LENGTH_LONG).show();
                        finish();
                    } else if (objectData.getData().getPayment_status() == 2) {
                        Intent intent = new Intent();
                        intent.putExtra("", payment_option);
                        intent.putExtra("payment_method_id", 4);
                        intent.putExtra("card_id", "");
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } catch (Exception e) {

                }

            }

            }
        }else if (tag.equals("PAYPAL")) {
            // The reply is used without a result check; its web_view_data goes to the PayPal web
            // view, which learns the calling screen through callingClass and answers on 203.
            Model_Paypal_Webview response = SingletonGson.getInstance().fromJson(response_data + "", Model_Paypal_Webview.class);
            Intent intent = new Intent(this, Paypal_WebView.class);
            intent.putExtra("data", response.getData().getWeb_view_data());
            intent.putExtra("callingClass", "PaymentModeActivity");
            startActivityForResult(intent, 203);
        }
    }

    /**
     * This activity takes no action when a request returns zero results.
     */
    @Override
    public void onFetchResultZero(String key_value, String tag) {

    }

    /**
     * Running-state changes for requests are not acted on here.
     */
    @Override
    public void onAPIRunningState(int running_state, String tag) {

    }

    /**
     * Starts MyCinetPayActivity with a fixed currency code and empty notify URL, designation and
     * custom fields. amount must be a whole-number string: Integer.valueOf turns "500" into 500
     * but throws on "500.5", and the exception goes to the caller's catch.
     */
    private void doCitePay(String API_KEY, int SITE_ID, String amount) {
        if (amount.isEmpty()) {
            Toast.makeText(this, "Veuillez entrer un montant SVP", Toast.LENGTH_SHORT).show();
        } else {
            // The current time in milliseconds, as text, serves as the transaction id.
            final String dateStr = String.valueOf(new Date().getTime());
            Intent intent = new Intent(this, MyCinetPayActivity.class);
            intent.putExtra("api_key", API_KEY);
            intent.putExtra("site_id", SITE_ID);
            intent.putExtra("notify_url", "");
            intent.putExtra("trans_id", dateStr);
            intent.putExtra("amount", Integer.valueOf(amount));
            intent.putExtra("currency", "XOF");
            intent.putExtra("designation", "");
            intent.putExtra("custom", "");
            // Started without a result request and this screen finishes at once, so the outcome
            // never comes back through this activity.
            PaymentModeActivity.this.startActivity(intent);
            PaymentModeActivity.this.finish();
        }
    }
    /**
     * Shows a translucent dialog that asks for a phone number and posts it with the amount to
     * make-payment. The title and country picker are set up only for a WAAFIPAY slug, and the
     * phone field is pre-filled from the session.
     */
    private void numberDialogAirtelMoney(String Slug, String payment_option_id) {
        dialogOTP = new Dialog(PaymentModeActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialogOTP.getWindow();
        // Back press closes the dialog without posting; SLUG_NEW keeps the slug set by the caller.
        dialogOTP.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogOTP.setContentView(R.layout.otp_dialog);
        EditText phoneNumberEdt = dialogOTP.findViewById(R.id.phoneNumberEdt);
        Button proceedBtn = dialogOTP.findViewById(R.id.proceedBtn);
        ImageView closeBtn = dialogOTP.findViewById(R.id.closeBtn);
        TextView title = dialogOTP.findViewById(R.id.title);
        CountryCodePicker ccp = dialogOTP.findViewById(R.id.ccp);
        // The proceed button gets a rounded background in the session's primary colour.
        proceedBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        if(Slug.equalsIgnoreCase("WAAFIPAY")){
            title.setText("Waafi");
                // Only when the config asks for an ISO code list is the picker shown and limited
                // to the configured countries; otherwise its visibility stays as the layout sets
                // it.
                if(sessionManager.getAppConfig().getData().isApp_isocode_list()) {
                ccp.setVisibility(View.VISIBLE);
                String masterCountries = "";
                String[] countryCodes = new String[sessionManager.getAppConfig().getData().getCountries().size()];
                String countryCode = "";
                for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
                    // countryCode takes the session's code inside the loop, so with an empty
                    // country list it stays empty when passed to setCountryForNameCode.
                    countryCode = sessionManager.getCountryCode();
                    // Builds a comma-separated list with a trailing comma, for example "ke,ug,"
                    // for two configured countries.
                    masterCountries = masterCountries + sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code() + ",";
                    countryCodes[i] = sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code();
                }
                ccp.setCustomMasterCountries(masterCountries);
                ccp.setCountryForNameCode(countryCode);
            }
        }
        // A missing stored number is shown as the text null, since the map value is concatenated
        // into a string.
        phoneNumberEdt.setText("" + sessionManager.getUserDetails().get("user_phone_number"));
        proceedBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Posts only on an exact, case-sensitive WAAFIPAY match, while the title setup
                // above ignores case.
                if (Slug.equals("WAAFIPAY")) {
                    HashMap<String, String> map = new HashMap<>();
                    // The phone is the picker's selected dialing code followed by the typed digits
                    // with no separator: code 44 and 7000 give 447000.
                    map.put("phone", ccp.getSelectedCountryCode()+phoneNumberEdt.getText().toString());
                    map.put("amount", amount +"");
                    map.put("payment_method_id", "4");
                    map.put("booking_id", "");
                    map.put("payment_option_id", "" + payment_option_id);
                    map.put("calling_from", "USER");
                    try {
                        // The dialog stays open during the post; the WAAFIPAY branch of
                        // onFetchComplete finishes the activity on status 2 or 3.
                        apiManagerNew._post("ONLINE_PAYMENT_WALLET",
                                "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only dismisses the dialog; SLUG_NEW stays WAAFIPAY until another slug
                // branch overwrites it.
                dialogOTP.dismiss();
            }
        });
        dialogOTP.show();

    }

}
