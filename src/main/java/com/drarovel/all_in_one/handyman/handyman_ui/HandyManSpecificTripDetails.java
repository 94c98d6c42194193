/*
 * Shows one handyman order's details and lets the customer cancel, pay, call, chat with and rate
 * the provider. Details arrive by two routes. callapi posts through ApiManagerNew, and the reply
 * lands in onFetchComplete under the TRIP_DETAILS tag. callApiAndSetData uses the Retrofit service
 * with RxJava and is triggered by EventBus NotificationClass events. Both routes store the reply
 * in modelSpecificOrderDetails, toggle the status, OTP and action views, and rebuild the payment
 * summary through refreshView. Payment either settles directly through doPayment or branches by
 * payment option slug into a gateway activity or a make-payment request, and gateway results come
 * back through onActivityResult request codes to doPayment.
 */
package com.drarovel.all_in_one.handyman.handyman_ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.NotificationClass;
import com.drarovel.all_in_one.common.Response;
import com.drarovel.all_in_one.common.paymentGateways.BillBoxActivity;
import com.drarovel.all_in_one.common.paymentGateways.DipsyPaymentActivity;
import com.drarovel.all_in_one.common.paymentGateways.EdahabPaymentActivity;
import com.drarovel.all_in_one.common.paymentGateways.FastHubPaymentActivity;
import com.drarovel.all_in_one.common.paymentGateways.IHelaActivity;
import com.drarovel.all_in_one.common.paymentGateways.InterswitchActivity;
import com.drarovel.all_in_one.common.paymentGateways.ModelWaafiPay;
import com.drarovel.all_in_one.common.paymentGateways.ModelWaafiPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.ModelWipay;
import com.drarovel.all_in_one.common.paymentGateways.MomopayActivity;
import com.drarovel.all_in_one.common.paymentGateways.NgeniusActivity;
import com.drarovel.all_in_one.common.paymentGateways.OrangeMoneyCorePaymentGatewayActivity;
import com.drarovel.all_in_one.common.paymentGateways.PagoMovilActivity;
import com.drarovel.all_in_one.common.paymentGateways.PawaPayActivity;
import com.drarovel.all_in_one.common.paymentGateways.PayFastPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.PayawActivity;
import com.drarovel.all_in_one.common.paymentGateways.PaygoActivity;
import com.drarovel.all_in_one.common.paymentGateways.PaymentGatewayWebView;
import com.drarovel.all_in_one.common.paymentGateways.PaywebWebViewActivity;
import com.drarovel.all_in_one.common.paymentGateways.PeachEnterCardActivity;
import com.drarovel.all_in_one.common.paymentGateways.SampayActivity;
import com.drarovel.all_in_one.common.paymentGateways.TinggActivity;
import com.drarovel.all_in_one.common.paymentGateways.WaafiPaymentGatewayActivity;
import com.drarovel.all_in_one.common.paymentGateways.Webxpay;
import com.drarovel.all_in_one.handyman.Models.ModelCancelApi;
import com.drarovel.all_in_one.handyman.Models.ModelCanelReasons;
import com.drarovel.all_in_one.handyman.Models.ModelSpecificOrderDetail;
import com.drarovel.all_in_one.handyman.apis.ApiClientHandyMan;
import com.drarovel.all_in_one.handyman.apis.HandyManApiService;
import com.drarovel.all_in_one.handyman.apis.requestbodies.CancelApiRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.GetCancelReasonsRequestBody;
import com.drarovel.all_in_one.handyman.apis.requestbodies.SpecificOrderDetailRequestBody;
import com.drarovel.all_in_one.handyman.viewholders.CommonTextHolder;
import com.drarovel.all_in_one.handyman.viewholders.DividerHolder;
import com.drarovel.all_in_one.handyman.viewholders.PaymentSummaryHolder;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.customization.FlutterWavePaymentGatewaySDK;
import com.drarovel.all_in_one.multiService.customization.KhaltiActivity;
import com.drarovel.all_in_one.multiService.customization.MaxicashPay;
import com.drarovel.all_in_one.multiService.customization.Ozow;
import com.drarovel.all_in_one.multiService.customization.cinetpay.MyCinetPayActivity;
import com.drarovel.all_in_one.multiService.customization.mpesa.MainMpesa;
import com.drarovel.all_in_one.multiService.customization.payU.PayUPayment;
import com.drarovel.all_in_one.multiService.customization.paytm.PaytmPayment;
import com.drarovel.all_in_one.multiService.ui.ModelPayWeb;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.NewCardListActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.multiService.walletTransfer.WalletTransferActivityNew;
import com.drarovel.all_in_one.taxi.activities.CardListActivity;
import com.drarovel.all_in_one.taxi.activities.ChatActivity;
import com.drarovel.all_in_one.taxi.activities.enterCardDetails.EnterCardDetailsActivity;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.hbb20.CountryCodePicker;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The activity is also the ApiManagerNew.APIFETCHER listener. apiManagerNew is built with this
 * activity as its listener, so every _post issued here reports back through onFetchComplete,
 * onFetchResultZero or onAPIRunningState, keyed by the tag string passed to _post. Work done
 * through the Retrofit service instead reports to anonymous DisposableSingleObserver callbacks
 * defined inside each Rx method.
 */
public class HandyManSpecificTripDetails extends BaseActivity implements
        ApiManagerNew.APIFETCHER {

    private static final int TELEPHONE_PERM = 657;
    /**
     * Bound in onCreate. The back arrow and onBackPressed share the same close-and-restart-home
     * sequence.
     */
    AppCompatImageButton back_arrow;
    /**
     * order_status shows the server's status text, segment_name the service name, and the three
     * OTP views follow the status table applied by both detail handlers.
     */
    TextView order_status, otp_text, otp_text_value, addtional_text, otp_info_text, segment_name;
    /**
     * Last known device location, filled asynchronously in onCreate. It stays null when the fused
     * provider has no cached fix. The pay flow then sends empty latitude and longitude strings.
     * The cancel-reason handler dereferences it, and its catch turns the resulting exception into
     * a toast.
     */
    LatLng CURRENT_LOCATION;
    /**
     * Action rows whose visibility the detail handlers set. Pay and cancel follow the server's
     * action flags and the order status. Call and chat follow the customer-details flag and the
     * status.
     */
    LinearLayout llout_pay, llcall, llchat, cancel_lout, view_details_lout;
    private FusedLocationProviderClient mFusedLocationClient;
    SessionManager sessionManager;
    ArrayList<ModelSpecificOrderDetail.DataBean.ServiceTypeBean> services;
    /**
     * The request bodies are kept in fields because a dialog callback builds each one and a
     * separate Rx method later reads it when it sends the request.
     */
    SpecificOrderDetailRequestBody requestBody;
    CancelApiRequestBody cancelApiRequestBody;
    GetCancelReasonsRequestBody getCancelReasonsRequestBody;
    /**
     * Latest order-details reply, shared by the whole screen. The TRIP_DETAILS branch of
     * onFetchComplete and callApiAndSetData write it. Every click handler, refreshView, doPayment
     * and the rating holder read it, and doPayment clears its pay flag in place after a successful
     * payment.
     */
    ModelSpecificOrderDetail modelSpecificOrderDetails;
    /**
     * placeholder_payment_summary holds the rows that refreshView rebuilds on every call.
     */
    PlaceHolderView place_holder_addtional_view, placeholder_payment_summary;
    /**
     * Sends the tagged POST requests whose replies come back to this activity's onFetchComplete.
     */
    ApiManagerNew apiManagerNew;
    /**
     * The visible busy state is driven by progressIndicator rather than this dialog.
     */
    ProgressDialog progressDialog;
    /**
     * String form of the id of the payment option chosen in onSelectMethodPaymentMethods. The
     * web-view branches of onFetchComplete forward it under the pyamnetoptionid extra.
     */
    String PAYMENT_ID;
    /**
     * Payment method id copied from payment_detail on each TRIP_DETAILS reply. onPaymentClick
     * branches on it: 2 and 4 take special routes, and every other value, including the initial 0,
     * pays directly.
     */
    int payment_id;
    String payment_option;

    /**
     * Set to 1 just before a make-payment request for an option whose payment_type is WEB_VIEW.
     * onFetchComplete clears it when it handles the ONLINE_PAYMENT_WALLET reply. While it is 1,
     * that reply is parsed as ModelWipay rather than routed by SLUG_NEW.
     */
    int FLAG_WEBVIEW = 0;
    /**
     * Set to 1 by doPayment when the server answers with any result other than "1". The pay click
     * reads it and resets it to 0. Outside BIDDING_ONLY mode, a value of 1 makes that click send
     * payment_type PAYLATER.
     */
    int FLAG = 0;
    /**
     * The phone-number dialog is kept in a field so the close button's listener can dismiss it.
     */
    Dialog dialogOTP;
    /**
     * Slug of the last chosen option whose make-payment reply needs slug-specific handling.
     * onFetchComplete compares it when FLAG_WEBVIEW is not set. The shown code never resets it, so
     * it keeps the last slug until another branch overwrites it.
     */
    String SLUG_NEW = "";
    /**
     * Raw text of the last TRIP_DETAILS reply, forwarded unchanged to ViewDetailsActivity as the
     * SCRIPT extra.
     */
    String Script = "";
    /**
     * Final amount paid from the last TRIP_DETAILS reply, held as a string. It stays empty until
     * that reply arrives. Several gateway branches therefore check for an empty value before
     * charging, and others parse it as a number.
     */
    String amount = "";

    /**
     * Shown before each request and hidden in the matching reply handler. Some paths show it twice
     * in a row, which leaves it showing once.
     */
    AVLoadingIndicatorView progressIndicator;

    /**
     * Collects the Rx subscriptions that are added to it: push-triggered detail loads, cancel
     * reasons and the cancellation itself. onDestroy disposes them together.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Both the client and the Retrofit service are field initialisers, so they exist before
     * onCreate runs. callApiAndSetData, getCancelReasons, callCancelApi and doPayment all share
     * this one service instance.
     */
    ApiClientHandyMan apiClientHandyMan = ApiClientHandyMan.getInstance();
    HandyManApiService handyManApiService = apiClientHandyMan.getRetrofit().create(HandyManApiService.class);

    @Override
    protected void onStart() {
        super.onStart();
        // Registering on every start lets onMessageReceived receive NotificationClass events
        // posted on the default bus. It pairs with the unregister in onPause.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here means push events reach this subscriber only while the activity is
        // between onStart and onPause. Events posted at other times are not received by it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread. An order id of 0 is ignored. Any
     * other id reloads that specific order through Retrofit, and this id can differ from the one
     * held in the session. The Disposable is added to compositeDisposable so onDestroy can cancel
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReceived(NotificationClass nc) {
        if (nc.getSegment_data().getOrder_id() != 0) {
            compositeDisposable.add(callApiAndSetData(nc.getSegment_data().getOrder_id()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks views up in the
        // inflated layout. The indicator and click targets used below depend on that order.
        setContentView(R.layout.activity_handy_man_specific_trip_details);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(HandyManSpecificTripDetails.this);
        // Passing this twice makes the activity both the Context and the APIFETCHER listener, so
        // each _post in this class reports back to onFetchComplete.
        apiManagerNew = new ApiManagerNew(this, this);
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        // Color.parseColor needs a string such as "#3F51B5". A session value that does not parse
        // throws IllegalArgumentException here and stops onCreate before any listener is set.
        progressIndicator.setIndicatorColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        services = new ArrayList<>();
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Only the cached last location is read; no updates are requested. The listener runs later
        // on the main thread, so CURRENT_LOCATION can still be null when the user taps pay or
        // cancel early, and it stays null if the location is null.
        mFusedLocationClient.getLastLocation().addOnSuccessListener(this, location -> {
            if (location != null) {
                CURRENT_LOCATION = new LatLng(location.getLatitude(), location.getLongitude());
            }
        });

        // Back navigation finishes the existing home screen through its static activity reference,
        // starts a new MultiHomeScreenActivity, then finishes this screen. The user therefore
        // lands on a freshly created home screen rather than the previous stack entry. This needs
        // MultiHomeScreenActivity.activity to hold an instance.
        back_arrow.setOnClickListener(view -> {
            MultiHomeScreenActivity.activity.finish();
            startActivity(new Intent(HandyManSpecificTripDetails.this, MultiHomeScreenActivity.class));
            finish();
        });

        // Cancellation is a three-step chain. First this confirmation dialog, then
        // getCancelReasons, whose success shows a list of reasons, then callCancelApi for the
        // reason the user taps.
        cancel_lout.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(HandyManSpecificTripDetails.this);
            builder.setMessage("" + getResources().getString(R.string.are_you_sure_that_you_want_to_cancel_the_order));
            builder.setPositiveButton("" + getResources().getString(R.string.yes), (dialog, which) -> {
                // The segment id is read as an int extra and turned into its decimal string, so 3
                // becomes "3". getInt returns 0 when the extra is absent, and getExtras() must be
                // non-null for this line to run.
                getCancelReasonsRequestBody = new GetCancelReasonsRequestBody(String.valueOf(getIntent().getExtras().getInt("segment_id")));
                progressIndicator.smoothToShow();
                compositeDisposable.add(getCancelReasons());
            });

            // Choosing no only closes the dialog; nothing is requested.
            builder.setNegativeButton("" + getResources().getString(R.string.no), (dialog, which) -> dialog.dismiss());

            builder.show();
        });
        llchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the chat keyed by the order id as BOOKING_ID, with the provider's first
                // name and from set to "3". It reads modelSpecificOrderDetails, so it needs a
                // details reply to have arrived before the tap.
                startActivity(new Intent(HandyManSpecificTripDetails.this, ChatActivity.class).putExtra("STATUS", " ridingText.getText().toString()").putExtra("from", "3").putExtra("DRIVER_NAME", "" + modelSpecificOrderDetails.getData().getFirst_name()).putExtra("BOOKING_ID", "" + modelSpecificOrderDetails.getData().getOrder_id()));
            }
        });

        llcall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from callingTask, including one from a missing details model, is
                // printed and the tap does nothing else.
                try {
                    callingTask();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Two pay modes. In the BIDDING_ONLY module type, the activity picks the route itself
        // through onPaymentClick. In any other mode, PaymentModeActivity starts for result 121,
        // and onActivityResult passes the card_id it returns to doPayment.
        llout_pay.setOnClickListener(view -> {
            String paymentType="";
            // In this mode both arms end in onPaymentClick. FLAG is still reset, so a failure
            // recorded earlier does not carry over to a later tap.
            if(sessionManager.getAppConfig().getData().getHandyman_bidding().getModule_type().equalsIgnoreCase("BIDDING_ONLY")){
                if (FLAG == 1) {
                    FLAG = 0;
                    paymentType="";
                    onPaymentClick();
                } else {
                    paymentType="";
                    onPaymentClick();
                }
            }else {

                // FLAG is 1 only after doPayment got a non-success result. The next tap sends
                // payment_type PAYLATER and resets FLAG, so a tap after that sends an empty
                // payment_type again. Sequence: failure, tap sends "PAYLATER", next tap sends "".
                if (FLAG == 1) {
                    FLAG = 0;
                    paymentType="PAYLATER";
                } else {
                    paymentType="";
                }

                // Latitude and longitude go as empty strings when no location was cached. The slug
                // extra is read with getInt, so it is 0 when the launching intent has no int under
                // that key. TOP_UP_AMOUNT is the final amount paid as text.
                startActivityForResult(new Intent(HandyManSpecificTripDetails.this, PaymentModeActivity.class).putExtra("segment_id",getIntent().getExtras().getInt("segment_id")).
                        putExtra("slug",getIntent().getExtras().getInt("slug")).putExtra("payment",true).putExtra("payment_type",""+paymentType).
                        putExtra("latitude",CURRENT_LOCATION == null ? "" : CURRENT_LOCATION.latitude+"").putExtra("longitude",CURRENT_LOCATION == null ? "" : CURRENT_LOCATION.longitude+"").
                        putExtra("TOP_UP_AMOUNT",""+modelSpecificOrderDetails.getData().getPayment_detail().getFinal_amount_paid()),121);
            }
        });

        // Sends the current order's amount, drop location as address, service name, booking date,
        // slot text, pending message and currency, plus the raw reply in SCRIPT. The amount extra
        // keeps the getter's own type, while most other extras are turned into strings.
        view_details_lout.setOnClickListener(view -> {
            startActivity(new Intent(HandyManSpecificTripDetails.this, ViewDetailsActivity.class).putExtra("amount", modelSpecificOrderDetails.getData().getPayment_detail().getFinal_amount_paid()).putExtra("address", "" + modelSpecificOrderDetails.getData().getDrop_location()).putExtra("service_name", "" + modelSpecificOrderDetails.getData().getSegment_name()).putExtra("date", "" + modelSpecificOrderDetails.getData().getBooking_date()).putExtra("time", "" + modelSpecificOrderDetails.getData().getSlot_time_text())
                    .putExtra("message",  modelSpecificOrderDetails.getData().getPayment_detail().getPending_message()).putExtra("SCRIPT",""+Script).putExtra("currency",""+modelSpecificOrderDetails.getData().getCurrency()));
        });

        // The first load goes through callapi with the order id saved in the session. Its reply is
        // handled by the TRIP_DETAILS branch, which also sets amount and payment_id for the pay
        // flow.
        progressIndicator.smoothToShow();
        callapi(sessionManager.getHandymanOrderId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results without a data Intent are ignored, whatever the request or result code. Codes
        // 101, 203 and 109 share one rule: a STATUS extra equal to SUCCESS settles the pending
        // amount through doPayment, and anything else shows a generic toast.
        if (data != null) {

            if (requestCode == 101){
                if(data.getStringExtra("STATUS").equals("SUCCESS")){
                    // The payment is recorded with an empty card id and intent id and with iPayNow
                    // false. The status argument is the current details' pending_amount_status
                    // turned into a string.
                    doPayment(sessionManager.getHandymanOrderId(), modelSpecificOrderDetails.getData().getPayment_detail().getPayment_method_id(), "", "", "" + modelSpecificOrderDetails.getData().getPayment_detail().getPending_amount_status(), "", false);
                }else {
                    Toast.makeText(this, "Something went wrong please try again later ", Toast.LENGTH_SHORT).show();
                }
            }

            // Code 203 comes from most gateway activities and from the web-view payment screens
            // started in onFetchComplete.
            if (requestCode == 203) {
                if (data.getStringExtra("STATUS").equals("SUCCESS")) {
                    doPayment(sessionManager.getHandymanOrderId(), modelSpecificOrderDetails.getData().getPayment_detail().getPayment_method_id(), "", "", "" + modelSpecificOrderDetails.getData().getPayment_detail().getPending_amount_status(), "", false);
                }else {
                    Toast.makeText(this, "Something went wrong please try again later ", Toast.LENGTH_SHORT).show();
                }
            }


            // Code 109 comes from the gateway branches in the chooser dialog and from one branch
            // of the single-option path.
            if (requestCode == 109){
                if (data.getStringExtra("STATUS").equals("SUCCESS")){
                    doPayment(sessionManager.getHandymanOrderId(), modelSpecificOrderDetails.getData().getPayment_detail().getPayment_method_id(), "", "", "" + modelSpecificOrderDetails.getData().getPayment_detail().getPending_amount_status(), "", false);
                }else {
                    Toast.makeText(this, "Something went wrong please try again later ", Toast.LENGTH_SHORT).show();
                }
            }

            // Code 121 comes from PaymentModeActivity or the checkout card list. Unlike the other
            // codes, it does not check STATUS. It passes the returned card_id extra, which becomes
            // the text "null" through string concatenation when that extra is absent.
            if (requestCode == 121){
                doPayment(sessionManager.getHandymanOrderId(), modelSpecificOrderDetails.getData().getPayment_detail().getPayment_method_id(), "" + data.getExtras().get("card_id"), "", "" + modelSpecificOrderDetails.getData().getPayment_detail().getPending_amount_status(), "", false);
                // finish() runs right after doPayment subscribes, so the screen closes without
                // waiting for the payment reply.
                finish();
            }
        }
    }

    /**
     * Loads one order's details through the Retrofit service on the io scheduler and applies them
     * on the main thread. Push events use this path. It returns the Disposable so the caller can
     * track it. Unlike the TRIP_DETAILS branch, it never updates amount, payment_id,
     * payment_option or Script, so the pay and view-details flows keep the values from the last
     * callapi reply.
     */
    Disposable callApiAndSetData(int orderId) {
        requestBody = new SpecificOrderDetailRequestBody(orderId);
        return handyManApiService.getSpecificOrderDetail(sessionManager.getAccessToken(), requestBody, sessionManager.getLanguage()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ModelSpecificOrderDetail>() {
            @Override
            public void onSuccess(ModelSpecificOrderDetail modelSpecificOrderDetails) {
                progressIndicator.smoothToHide();
                // The reply replaces the shared model before any check, so even a result of "0"
                // becomes the model that later taps and doPayment read.
                HandyManSpecificTripDetails.this.modelSpecificOrderDetails = modelSpecificOrderDetails;
                // A result of "0" leaves every view as it was; only the indicator has been hidden.
                if (modelSpecificOrderDetails.getResult().equals("0")) {
                } else {
                    if (modelSpecificOrderDetails.getData() != null) {
                        // Cancel takes priority: the pay layout is made visible only when cancel
                        // is not offered. These lines only show layouts. Hiding comes from the
                        // status check below and from a successful doPayment.
                        if (modelSpecificOrderDetails.getData().getArrActionBean().isCancel()) {
                            cancel_lout.setVisibility(View.VISIBLE);
                        } else if (modelSpecificOrderDetails.getData().getArrActionBean().isPay()) {
                            llout_pay.setVisibility(View.VISIBLE);
                        }
                        // Statuses 2, 5, 6 and 7 hide the cancel layout whatever the action flag
                        // says. A cancel flag from the server therefore shows the button only at
                        // statuses 1, 3, 4 or values outside this list.
                        if (modelSpecificOrderDetails.getData().getStatus() == 6 || modelSpecificOrderDetails.getData().getStatus() == 7 || modelSpecificOrderDetails.getData().getStatus() == 5 || modelSpecificOrderDetails.getData().getStatus() == 2) {
                            cancel_lout.setVisibility(View.GONE);
                        }

                        // OTP status table. Statuses 5 and 1 to 3 hide all three OTP views.
                        // Statuses 6 and 7 show only the info text, with job_started or
                        // job_completed. Status 4 shows the OTP label with either the value or the
                        // info text. Any other status leaves the views as they were.
                        if (modelSpecificOrderDetails.getData().getStatus() == 5) {
                            otp_text.setVisibility(View.GONE);
                            otp_text_value.setVisibility(View.GONE);
                            otp_info_text.setVisibility(View.GONE);
                        }
                        if (modelSpecificOrderDetails.getData().getStatus() == 6) {
                            otp_text.setVisibility(View.GONE);
                            otp_text_value.setVisibility(View.GONE);
                            otp_info_text.setVisibility(View.VISIBLE);
                            otp_info_text.setText(R.string.job_started);
                        }
                        if (modelSpecificOrderDetails.getData().getStatus() == 7) {
                            otp_text.setVisibility(View.GONE);
                            otp_text_value.setVisibility(View.GONE);
                            otp_info_text.setVisibility(View.VISIBLE);
                            otp_info_text.setText(R.string.job_completed);
                        }
                        if (modelSpecificOrderDetails.getData().getStatus() == 1 || modelSpecificOrderDetails.getData().getStatus() == 2 || modelSpecificOrderDetails.getData().getStatus() == 3) {
                            otp_text.setVisibility(View.GONE);
                            otp_text_value.setVisibility(View.GONE);
                            otp_info_text.setVisibility(View.GONE);
                        }
                        if (modelSpecificOrderDetails.getData().getStatus() == 4) {
                            // At status 4, a non-empty OTP shows the label and value. An empty OTP
                            // shows the label with the info text instead, keeping whatever text
                            // the info view already holds.
                            if (!modelSpecificOrderDetails.getData().getOrder_otp().equals("")) {
                                otp_info_text.setVisibility(View.GONE);
                                otp_text.setVisibility(View.VISIBLE);
                                otp_text_value.setVisibility(View.VISIBLE);
                            } else {
                                otp_text_value.setVisibility(View.GONE);
                                otp_info_text.setVisibility(View.VISIBLE);
                                otp_text.setVisibility(View.VISIBLE);
                            }

                        }
                        // The "" prefix turns a null segment name into the text "null" rather than
                        // throwing.
                        segment_name.setText("" + modelSpecificOrderDetails.getData().getSegment_name());

                        // An empty OTP is shown as the placeholder "- - - -". The value view may
                        // still be hidden by the status rules above.
                        if (modelSpecificOrderDetails.getData().getOrder_otp().equals("")) {
                            otp_text_value.setText("- - - -");
                        } else {
                            otp_text_value.setText("" + modelSpecificOrderDetails.getData().getOrder_otp());
                        }
                        // refreshView rebuilds the summary from the model stored above, before the
                        // status text is set.
                        refreshView();
                        order_status.setText(modelSpecificOrderDetails.getData().getOrder_status());

                        // Call and chat appear only when the server allows customer details and
                        // the status is 4, 5 or 6. For example, the flag true with status 7 hides
                        // both, and the flag false hides both at any status.
                        if (HandyManSpecificTripDetails.this.modelSpecificOrderDetails.getData().getHandyman_customer_details_visible()) {
                            if (modelSpecificOrderDetails.getData().getStatus() == 4 || modelSpecificOrderDetails.getData().getStatus() == 5 || modelSpecificOrderDetails.getData().getStatus() == 6) {
                                llchat.setVisibility(View.VISIBLE);
                                llcall.setVisibility(View.VISIBLE);
                            } else {
                                llchat.setVisibility(View.GONE);
                                llcall.setVisibility(View.GONE);
                            }
                        } else {
                            llchat.setVisibility(View.GONE);
                            llcall.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure only hides the indicator; the previous model and views stay unchanged.
                progressIndicator.smoothToHide();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the same home-screen restart as the back arrow runs, so
        // the stacked home instance is replaced by a new one.
        super.onBackPressed();
        MultiHomeScreenActivity.activity.finish();
        startActivity(new Intent(HandyManSpecificTripDetails.this, MultiHomeScreenActivity.class));
        finish();
    }

    /**
     * Posts the order id as a string field under the TRIP_DETAILS tag, so the JSON reply comes
     * back to onFetchComplete and a result-zero reply goes to onFetchResultZero as a toast. Every
     * call site shown passes the session's handyman order id.
     */
    public void callapi(int getHandymanOrderId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("order_id", "" + getHandymanOrderId);
        // The indicator is shown again even when the caller already showed it. The TRIP_DETAILS
        // case hides it.
        progressIndicator.smoothToShow();
        try {
            apiManagerNew._post("TRIP_DETAILS", "https://backend.example/multi-service-v3/public/api/user/handyman/get-order-detail", hashMap, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds the payment summary from scratch in a fixed order: booking amount, dispute settled
     * amount when present, discount, tax, minimum booking amount when already paid, a divider,
     * then the total pending amount. It reads only modelSpecificOrderDetails, so doPayment can
     * call it after clearing the pay flag without another request.
     */
    public void refreshView() {

        // Clearing first keeps repeated calls from stacking duplicate rows; both load paths and
        // doPayment call this method.
        placeholder_payment_summary.removeAllViews();
        placeholder_payment_summary.getAdapter().notifyDataSetChanged();
        // Each amount row is the currency, a space and the value. For example, currency "$" with
        // cart amount 120 gives "$ 120".
        placeholder_payment_summary.addView(new PaymentSummaryHolder(HandyManSpecificTripDetails.this, getString(R.string.booking_amount),
                modelSpecificOrderDetails.getData().getCurrency()+" " + modelSpecificOrderDetails.getData().getPayment_detail().getCart_amount()));



        // The dispute row is added only when the value is neither null nor the empty string. A
        // value of "0" still produces the row.
        if(!(modelSpecificOrderDetails.getData().getPayment_detail().getDispute_settled_amount()==null) && !modelSpecificOrderDetails.getData().getPayment_detail().getDispute_settled_amount().equals(""))
        {
            placeholder_payment_summary.addView(new PaymentSummaryHolder(HandyManSpecificTripDetails.this, getString(R.string.dispute_settled_amount),
                    modelSpecificOrderDetails.getData().getCurrency()+" " + modelSpecificOrderDetails.getData().getPayment_detail().getDispute_settled_amount()));
        }


        placeholder_payment_summary.addView(new PaymentSummaryHolder(HandyManSpecificTripDetails.this, getString(R.string.discount_amount),
                modelSpecificOrderDetails.getData().getCurrency()+" " + modelSpecificOrderDetails.getData().getPayment_detail().getDiscount_amount()));

        placeholder_payment_summary.addView(new PaymentSummaryHolder(HandyManSpecificTripDetails.this, getString(R.string.tax),
                modelSpecificOrderDetails.getData().getCurrency()+" " + modelSpecificOrderDetails.getData().getPayment_detail().getTax()));
        // When the minimum booking amount has been paid, that amount is listed under the paid
        // label above the divider.
        if(modelSpecificOrderDetails.getData().getPayment_detail().isMinimum_booking_amount_payment_status()){
            placeholder_payment_summary.addView(new PaymentSummaryHolder(HandyManSpecificTripDetails.this, getString(R.string.paid_amount),
                    modelSpecificOrderDetails.getData().getCurrency()+" " + modelSpecificOrderDetails.getData().getPayment_detail().getMinimum_booking_amount()));
        }
        // The divider separates the breakdown from the closing total row.
        placeholder_payment_summary.addView(new DividerHolder());
        // The closing row uses the paid label when paid_status is true and the amount-to-be-paid
        // label otherwise. It also carries the pending message as a third value.
        placeholder_payment_summary.addView(new PaymentSummaryHolder(HandyManSpecificTripDetails.this, getString(modelSpecificOrderDetails.getData().getPayment_detail().isPaid_status() ? R.string.paid_amount:R.string.amount_to_be_paid),
                modelSpecificOrderDetails.getData().getCurrency()+" " + modelSpecificOrderDetails.getData().getPayment_detail().getTotal_pending_amount(),modelSpecificOrderDetails.getData().getPayment_detail().getPending_message()));

        // The rating prompt and holder are added only when the order is not yet rated, has status
        // 7 and has no pay action left. After doPayment clears the pay flag, a status-7 order
        // gains these rows on that same rebuild.
        if(!(modelSpecificOrderDetails.getData().isIs_rated()) && (modelSpecificOrderDetails.getData().getStatus() == 7) && !(modelSpecificOrderDetails.getData().getArrActionBean().isPay())) {
            placeholder_payment_summary.addView(new CommonTextHolder(HandyManSpecificTripDetails.this, getString(R.string.rate_provider)));
            // The holder receives the provider's first and last name joined by a space, and the
            // profile image. Both are copied into the holder when it is constructed.
            placeholder_payment_summary.addView(new HolderRateProvider(HandyManSpecificTripDetails.this, modelSpecificOrderDetails.getData().getFirst_name() + " "+modelSpecificOrderDetails.getData().getLast_name(), modelSpecificOrderDetails.getData().getProfile_image()));
        }



    }

    /**
     * EasyPermissions calls this method again after a grant for TELEPHONE_PERM, so a user who
     * grants CALL_PHONE from the prompt gets the call started without tapping again.
     */
    @AfterPermissionGranted(TELEPHONE_PERM)
    public void callingTask() throws Exception {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {

            try {
                // ACTION_CALL places the call directly instead of opening the dialer, which is why
                // CALL_PHONE is needed. The package restriction sends the intent only to the
                // telecom package named below.
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + modelSpecificOrderDetails.getData().getPhone_number()));
                intent.setPackage("com.android.server.telecom");
                // Checks the permission again with ActivityCompat just before starting the call,
                // and returns without calling if it is not granted.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                // startActivity throws when no activity accepts the restricted intent. The empty
                // catch below absorbs that, so the tap then has no visible effect.
                startActivity(intent);
            } catch (Exception e) {
            }

        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, getString(R.string.this_app_need_telephony_permission), TELEPHONE_PERM, Manifest.permission.CALL_PHONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to EasyPermissions is what triggers the @AfterPermissionGranted callback on a
        // grant. Any exception it raises is swallowed.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        } catch (Exception e) {
        }

    }

    /**
     * PlaceHolderView row for rating the provider, inflated from holder_rate_driver_layout. It is
     * an inner class, not a static one, so submitRating can reach the activity's model, indicator,
     * session and apiManagerNew.
     */
    @Layout(R.layout.holder_rate_driver_layout)
    public class HolderRateProvider {
        /**
         * PlaceHolderView fills these fields from the annotated view ids when the row is bound.
         * The shown methods use only the name, image, rating bar, comment box and submit view.
         */
        @com.sam.placer.annotations.View(R.id.veh_ll)
        LinearLayout vehicleLayout;
        @com.sam.placer.annotations.View(R.id.driver_name)
        TextView driverName;
        @com.sam.placer.annotations.View(R.id.vehicle_name)
        TextView vehicle_name;
        @com.sam.placer.annotations.View(R.id.image)
        CircleImageView image;
        @com.sam.placer.annotations.View(R.id.veh_image)
        CircleImageView veh_image;
        @com.sam.placer.annotations.View(R.id.ratingBar)
        RatingBar ratingBar;
        @com.sam.placer.annotations.View(R.id.edittext)
        EditText edittext;
        @com.sam.placer.annotations.View(R.id.veh_edittext)
        EditText veh_edittext;
        @com.sam.placer.annotations.View(R.id.veh_ratingBar)
        RatingBar veh_ratingBar;
        @com.sam.placer.annotations.View(R.id.submit)
        TextView submit;

        Context context;
        String provider_name;
        String provider_image;

        /**
         * Only stores the values. The views are not bound yet at this point, so onResolve applies
         * them later.
         */
        public HolderRateProvider(Context context, String provider_name, String provider_image) {
            this.context = context;
            this.provider_name = provider_name;
            this.provider_image = provider_image;
        }

        /**
         * Bound by PlaceHolderView to taps on the submit view. The rating is the RatingBar float
         * as text: three and a half stars gives "3.5", four stars gives "4.0". The comment is sent
         * even when empty. The reply reaches onFetchComplete as RATING_PROVIDER, which reloads the
         * details.
         */
        @Click(R.id.submit)
        private void submitRating() {
            try {

                String rating = String.valueOf(ratingBar.getRating());

                HashMap<String, String> map = new HashMap<>();
                // The order id comes from the shared model at tap time, not from the constructor.
                map.put("order_id", "" + modelSpecificOrderDetails.getData().getOrder_id());
                map.put("rating", "" + rating);
                map.put("comment", "" + edittext.getText().toString());
                progressIndicator.smoothToShow();
                apiManagerNew._post("RATING_PROVIDER", "https://backend.example/multi-service-v3/public/api/user/handyman/rate/provider", map, sessionManager);
            } catch (Exception e) {
            }


        }

        @Resolve
        public void onResolve() {
            // Runs when PlaceHolderView binds the row, after the view fields are injected. The ""
            // prefix shows a null name as "null" instead of throwing.
            submit.setBackgroundResource(R.color.button_proceed_color);
            driverName.setText("" + provider_name);


            // Glide loads the image URL asynchronously into the circular view, with the load tied
            // to the context passed in.
            Glide.with(context).load(provider_image).into(image);

        }


    }



    /*******************    Cancel api calling       **************/

    Disposable callCancelApi() {
        // Sends cancelApiRequestBody, which the reason dialog in getCancelReasons must have built
        // before this runs. On result "1" the server message is toasted and the activity finishes.
        // Any other result only shows the message and keeps the screen open.
        return handyManApiService.getCancelOrder(
                sessionManager.getAccessToken(),
                cancelApiRequestBody,
                sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ModelCancelApi>() {
                    @Override
                    public void onSuccess(ModelCancelApi modelCancelApi) {
                        progressIndicator.smoothToHide();
                        if (modelCancelApi.getResult().equals("1")) {
                            Toast.makeText(HandyManSpecificTripDetails.this, "" + modelCancelApi.getMessage(), Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(HandyManSpecificTripDetails.this, "" + modelCancelApi.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Fetches cancel reasons for getCancelReasonsRequestBody, which the confirmation dialog sets
     * just before calling this. On success it builds a single-choice list whose positions match
     * the response_data list, so the tapped index picks the reason id sent to callCancelApi.
     */
    Disposable getCancelReasons() {
        return handyManApiService.getCancelReasons(
                sessionManager.getAccessToken(),
                getCancelReasonsRequestBody,
                sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ModelCanelReasons>() {
                    @Override
                    public void onSuccess(ModelCanelReasons modelCancelReasion) {
                        progressIndicator.smoothToHide();
                        // Any result other than "1" shows the server message and offers no
                        // reasons.
                        if (modelCancelReasion.getResult().equals("1")) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(HandyManSpecificTripDetails.this);
                            // The title joins the cancel-charge label and the charge with two
                            // spaces. When the charge string is exactly "0", the plain reasons
                            // title replaces it. For example, "0" gives the reasons title, while
                            // "0.00" keeps the charge title.
                            builder.setTitle("" + getResources().getString(R.string.cancel_charger) + "  " + modelCancelReasion.getData().getCancel_charges());

                            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
                                    HandyManSpecificTripDetails.this,
                                    android.R.layout.select_dialog_singlechoice);

                            // Reasons are added in order, so list position i matches response_data
                            // element i.
                            for (int i = 0; i < modelCancelReasion.getData().getResponse_data().size(); i++) {
                                arrayAdapter.add("" + modelCancelReasion.getData().getResponse_data().get(i).getReason());
                            }

                            if (modelCancelReasion.getData().getCancel_charges().equals("0")) {
                                builder.setTitle("" + getResources().getString(R.string.cancel_reasons));
                            }

                            // The negative button only closes the list without cancelling.
                            builder.setNegativeButton(
                                    getResources().getString(R.string.cancel),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });

                            builder.setAdapter(
                                    arrayAdapter,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                            // The request body needs CURRENT_LOCATION. When no
                                            // location was cached, the dereference throws and the
                                            // catch toasts the exception message instead of
                                            // cancelling. The dialog is dismissed in either case.
                                            try {
                                                cancelApiRequestBody = new CancelApiRequestBody("" + CURRENT_LOCATION.latitude,
                                                        "" + CURRENT_LOCATION.longitude,
                                                        "" + modelSpecificOrderDetails.getData().getOrder_id(),
                                                        "" + modelCancelReasion.getData().getResponse_data().get(which).getId());
                                                progressIndicator.smoothToShow();
                                                // Tracked so onDestroy can cancel a cancellation
                                                // request that is still running.
                                                compositeDisposable.add(callCancelApi());
                                            } catch (Exception e) {
                                                Toast.makeText(HandyManSpecificTripDetails.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                            }
                                            dialog.dismiss();
                                        }
                                    });

                            // The reasons dialog appears only after the reasons reply, so nothing
                            // is shown while that request is pending except the indicator.
                            builder.show();

                        } else {
                            Toast.makeText(HandyManSpecificTripDetails.this, "" + modelCancelReasion.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /*******************    Cancel api calling  End     **************/


    public void onPaymentClick() {
        // Chooses the payment route from payment_id, the method id stored by the last TRIP_DETAILS
        // reply. Method 2 opens the checkout card list for result 121, but only when the launching
        // intent has advance_payment or payment set to true; otherwise the tap does nothing.
        // Method 4 goes to option selection. Any other id settles the pending amount at once
        // through doPayment with iPayNow true.
        if (payment_id == 2) {
            if (getIntent().getBooleanExtra("advance_payment", false) || getIntent().getBooleanExtra("payment", false)) {
                startActivityForResult(new Intent(HandyManSpecificTripDetails.this, CardListActivity.class).addCategory("FROM_CHECKOUT").putExtra("payment_option", "" + payment_id).putExtra("TOP_UP_AMOUNT", "" + amount), 121);
            }
        } else if (payment_id == 4) {
            onSelectMethodPaymentMethods();
        } else {
            // This direct path passes an empty card id and intent id. The status is the
            // pending_amount_status from the current details.
            doPayment(sessionManager.getHandymanOrderId(), modelSpecificOrderDetails.getData().getPayment_detail().getPayment_method_id(), "", "", "" + modelSpecificOrderDetails.getData().getPayment_detail().getPending_amount_status(), "", true);

        }
    }


    /**
     * Dispatches a payment of the current amount through the configured payment options. With
     * exactly one option it acts on that option at once. With any other count it shows a chooser
     * and repeats similar checks for the tapped index. WEB_VIEW options always use the
     * make-payment request. Other options are matched by slug, or for a few by name, and the first
     * matching branch wins.
     */
    public void onSelectMethodPaymentMethods() {
        // Only a size of exactly 1 takes the direct path; an empty option list falls through to
        // the chooser, which then has no entries.
        if (sessionManager.getAppConfig().getData().getPaymentOption().size() == 1) {
            if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getPayment_type().equalsIgnoreCase("WEB_VIEW")) {
                // FLAG_WEBVIEW is raised before the post, so the ONLINE_PAYMENT_WALLET reply is
                // treated as a web-view payment page.
                FLAG_WEBVIEW = 1;
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("amount", amount);
                hashMap.put("payment_method_id", "4");
                // The option's own id is sent as payment_option_id, together with the user's
                // currency from the session and calling_from USER.
                hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                hashMap.put("calling_from", "USER");
                hashMap.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                try {
                    apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Log.e("DPO",""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug());
                    // PAYMENT_ID is recorded for every non-web-view option before the slug checks,
                    // so any web-view screen started later can report which option was used.
                    PAYMENT_ID = "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId();
                    // These slugs open the card list in wallet mode with an empty KEY and
                    // FLAG_ACTIVITY_FORWARD_RESULT, then finish this screen. Any result from that
                    // list is therefore forwarded to whichever activity started this one.
                    if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("CONEKTA") || sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("STRIPE")) {
                        startActivity(new Intent(HandyManSpecificTripDetails.this, CardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", "" + amount).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).putExtra("KEY", "").addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                        finish();
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAGOPLUX")) {
                        // Uses request code 121, so the returned card id goes to doPayment and
                        // this screen then finishes.
                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, CardListActivity.class).addCategory("FROM_CHECKOUT").putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", "" + amount), 121);
                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("SERFINSA")) {
                        // The public key extra comes from the option's params_arr. The result
                        // returns under code 203 and is checked for STATUS SUCCESS.
                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, EnterCardDetailsActivity.class).putExtra("AMOUNT", amount).putExtra("PUBLIC_KEY", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key()).putExtra("slug", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()),203);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("WAAFI")) {
                        // SLUG_NEW is set so onFetchComplete parses the make-payment reply as a
                        // hosted payment page and opens it with code 203.
                        SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("amount", "" + amount);
                        hashMap.put("payment_method_id", "4");
                        hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                        hashMap.put("calling_from", "USER");
                        try {
                            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("WAAFIPAY")) {
                        SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                        // This slug first asks for a phone number in numberDialogAirtelMoney. The
                        // make-payment request is posted from that dialog, and SLUG_NEW routes its
                        // reply to the payment-status branch of onFetchComplete.
                        numberDialogAirtelMoney(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug(), "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("KHALTI")) {
                        // Started without a request code, so nothing from this gateway comes back
                        // through onActivityResult.
                        startActivity(new Intent(HandyManSpecificTripDetails.this, KhaltiActivity.class).putExtra("TOP_UP_AMOUNT", "" + amount));
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("SAMPAY")) {
                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, SampayActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", "" + amount), 112);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MOMOPAY")) {
                        startActivity(new Intent(HandyManSpecificTripDetails.this, MomopayActivity.class).putExtra("amount", "" + amount).putExtra("pyamnetoptionid", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("currency", "" + sessionManager.getUserDetails().get("currency")));
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAWAPAY")) {
                        // Uses code 203, so a SUCCESS STATUS from this gateway settles the order
                        // through doPayment.
                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, PawaPayActivity.class).putExtra("amount", "" + amount).putExtra("pyamnetoptionid", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                .putExtra("currency", "" + sessionManager.getUserDetails().get("currency")),203);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("FASTHUB")) {
                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, FastHubPaymentActivity.class).putExtra("PAYMENT_OPTION_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", "" + amount),203);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYPAY")) {
                        // This slug reuses SampayActivity, with an empty Booking_id and
                        // callingFrom BOOKING.
                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, SampayActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("Booking_id", "").
                                putExtra("callingFrom", "BOOKING").putExtra("TOP_UP_AMOUNT", "" + amount), 112);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("BILLBOX")) {
                        startActivity(new Intent(HandyManSpecificTripDetails.this, BillBoxActivity.class).putExtra("TOP_UP_AMOUNT", "" + amount));
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("Webxpay")){
                        startActivity(new Intent(HandyManSpecificTripDetails.this, Webxpay.class).putExtra("TOP_UP_AMOUNT", "" + amount));
                    }
                    else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("N_GENIUS")) {
                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, NgeniusActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", "" + amount), 112);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("iHela")) {
                        startActivity(new Intent(HandyManSpecificTripDetails.this, IHelaActivity.class).putExtra("TOP_UP_AMOUNT", "" + amount));
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYGO")) {
                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, PaygoActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", "" + amount), 112);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("ORANGEMONEYCORE")) {
                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, OrangeMoneyCorePaymentGatewayActivity.class).putExtra("TITLE", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", "" + amount), 112);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("CINETPAY") || sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("Cinetpay") || sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("CinetPay")) {
                        // Sends the secret key, the public key parsed as an int, and the amount
                        // with any trailing run of zero decimals removed. "150.0" or "150.00"
                        // becomes "150", while "150.50" is left as it is. A non-numeric public key
                        // throws NumberFormatException, which the outer catch logs.
                        doCitePay(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_secret_key(), Integer.parseInt(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key()), amount.replaceAll("\\.0+$", ""));
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("TELEBIRRPAY")) {
                        // For this slug, the amount and a type field of "1" are posted under the
                        // TELEBIRR_PAY tag.
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("amount", "" + amount);
                        hashMap.put("type", "1");
                        try {
                            apiManagerNew._post("TELEBIRR_PAY", "https://backend.example/multi-service-v3/public/api/user/generateTelebirrPayUrl", hashMap, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("EDAHAB")) {
                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, EdahabPaymentActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", "" + amount), 203);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MPESA")) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        // The phone is the session phone code followed directly by the number. For
                        // example, code "+44" with number "7000000" gives "+447000000".
                        hashMap.put("phone", "" + sessionManager.getUserDetails().get("user_phone_code") + sessionManager.getUserDetails().get("user_phone_number"));
                        hashMap.put("amount", "" + amount);
                        hashMap.put("type", "1");
                        try {
                            apiManagerNew._post("MPESA_ADD_MONEY", "https://backend.example/multi-service-v3/public/api/user/mpessaAddmoney", hashMap, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getName().equals("M-PESA")) {
                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, MainMpesa.class).putExtra("amount", "" + amount).putExtra("phone", "" + sessionManager.getUserDetails().get("user_phone_number")), 112);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("TINGG")) {
                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, TinggActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", amount),203);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYAW")) {
                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, PayawActivity.class).putExtra("FROM", "BOOKING").putExtra("TOP_UP_AMOUNT", amount), 203);
                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PayGate")) {
                        // Starts the card list with the option id, then finishes this screen.
                        startActivity(new Intent(HandyManSpecificTripDetails.this, CardListActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", "" + amount));
                        finish();
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("DPO")) {
                        // SLUG_NEW is updated here like the other make-payment slugs, which
                        // changes how a later ONLINE_PAYMENT_WALLET reply is routed.
                        SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("amount", amount);
                        hashMap.put("payment_method_id", "4");
                        hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                        hashMap.put("calling_from", "USER");
                        try {
                            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }  else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PINPAYMENT")) {
                      // Opens the newer card list in wallet mode with forwarded results, then
                      // finishes this screen.
                      startActivity(new Intent(HandyManSpecificTripDetails.this, NewCardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", "" + amount).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                      finish();

                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAYWEB3")) {
                        SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("amount", amount);
                        hashMap.put("payment_method_id", "4");
                        hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                        hashMap.put("calling_from", "USER");
                        // This slug always sends the fixed currency ZAR instead of the session
                        // currency.
                        hashMap.put("currency", "ZAR");
                        try {
                            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                    else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PESEPAY")) {
                        // SLUG_NEW makes onFetchComplete read this reply as a payment page with a
                        // transaction id.
                        SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("amount", amount);
                        hashMap.put("payment_method_id", "4");
                        hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                        hashMap.put("calling_from", "USER");
                        hashMap.put("currency", sessionManager.getUserDetails().get("currency"));
                        try {
                            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("ORANGEMONEY_WEB")) {
                        SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("amount", amount);
                        hashMap.put("payment_method_id", "4");
                        hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                        hashMap.put("calling_from", "USER");
                        hashMap.put("currency", sessionManager.getUserDetails().get("currency"));
                        try {
                            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                    else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PEACHPAYMENT")) {
                        startActivity(new Intent(HandyManSpecificTripDetails.this, NewCardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", "" + amount).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                        finish();
                    }
                    else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PEACH_SERVER_TO_SERVER")) {

                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, PeachEnterCardActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", amount).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")),203);

                    }
                    else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("DIBSY_PAYMENT")) {
                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, DipsyPaymentActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", "" + amount).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")),203);

                    }
                    else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("BINANCE")) {
                        // Uses code 109, which onActivityResult handles like 101 and 203.
                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, PagoMovilActivity.class).putExtra("TOP_UP_AMOUNT", amount).putExtra("PAYMENT_OPTION_ID","" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()), 109);
                    }

                    else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("OZOH")) {
                        // A whole amount is sent without decimals: "250.0" becomes "250", while
                        // "250.75" is kept. An empty amount makes Double.parseDouble throw, and
                        // the outer catch logs it.
                        startActivity(new Intent(HandyManSpecificTripDetails.this, Ozow.class).addCategory("FROM_WALLET").putExtra("TOP_UP_AMOUNT", (Double.parseDouble(amount) % 1 == 0) ? "" + (int) Double.parseDouble(amount) : amount).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("params", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams()).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                        finish();
                    }
                    else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MaxiCash")) {
                        // Passes the option's params along with the amount and currency, then
                        // finishes this screen.
                        startActivity(new Intent(HandyManSpecificTripDetails.this, MaxicashPay.class).addCategory("FROM_WALLET").putExtra("TOP_UP_AMOUNT", "" + amount).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("params", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams()).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                        finish();
                    }
                    else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAYFAST")) {
                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, PayFastPaymentGateway.class).putExtra("amount", amount), 112);
                    }
                    else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("IllicoCash")) {
                        // An empty amount, meaning no details reply has set it yet, shows a
                        // validation toast instead of posting.
                        if(amount.equals("")){
                            Toast.makeText(this, R.string.please_enter_valid_amount, Toast.LENGTH_SHORT).show();
                        }else {
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("amount", "" + amount);
                            hashMap.put("type", "1");
                            try {
                                apiManagerNew._post("illiocash", "https://backend.example/multi-service-v3/public/api/user/illicocash/payment", hashMap, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getName().equals("PAYTM")) {
                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, PaytmPayment.class).putExtra("amount", "" + amount), 112);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("FLUTTERWAVE")) {
                        // The public key, encrypted key and live flag all come from params_arr and
                        // are passed as strings. The encrypted key goes under the extra name
                        // SECERT_KEY exactly as spelled, which the receiving activity must match.
                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, FlutterWavePaymentGatewaySDK.class)
                                .putExtra("PUBLIC_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key())
                                .putExtra("SECERT_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_encrypted_key())
                                .putExtra("ISLIVE", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getIs_live())
                                .putExtra("amount", "" + amount), 112);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("interswitch")) {
                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, InterswitchActivity.class)
                                .putExtra("PUBLIC_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key())
                                .putExtra("SECERT_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_encrypted_key())
                                .putExtra("ISLIVE", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getIs_live())
                                .putExtra("amount", "" + amount), 112);
                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("YOPayments")){
                        // An empty amount shows the validation toast; otherwise the wallet
                        // transfer screen starts with the amount.
                        if(!amount.equals("")){
                            startActivityForResult(new Intent(HandyManSpecificTripDetails.this, WalletTransferActivityNew.class)
                                    .putExtra("TOP_UP_AMOUNT", "" + amount), 1010);
                        }else {
                            Toast.makeText(this, ""+getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                        }
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYSTACK")) {
                        // Opens the plain card list with only the amount, then finishes this
                        // screen.
                        startActivity(new Intent(HandyManSpecificTripDetails.this, CardListActivity.class).putExtra("TOP_UP_AMOUNT", "" + amount));
                        finish();
                    }
                    else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYPAL")) {
                        if(!amount.equals("")){
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                            hashMap.put("amount", "" + amount);
                            // Posts currency, amount, a for field of "1" and segment_type WALLET
                            // under the PAYPAL tag.
                            hashMap.put("for","1");
                            hashMap.put("segment_type", "WALLET");
                            try {
                                apiManagerNew._post("PAYPAL", "https://backend.example/multi-service-v3/public/api/user/paypal", hashMap, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            }else {
                            Toast.makeText(this, ""+getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();                        }
                    } else {
                        // Any slug not matched above falls back to the plain card list with the
                        // amount, and this screen finishes.
                        startActivity(new Intent(HandyManSpecificTripDetails.this, CardListActivity.class).putExtra("TOP_UP_AMOUNT", "" + amount));
                        finish();
                    }
                } catch (Exception e) {
                    // Any exception in the dispatch, such as a null params_arr or a number that
                    // fails to parse, is only logged, and the user sees no message.
                    DrarovelLog.logE("TAG", "Exception caught while calling API " + e.getMessage());
                }
            }
        } else {
            // With any count other than one, the user picks from a list built in payment option
            // order, so the tapped index is used directly as the option index.
            AlertDialog.Builder builder = new AlertDialog.Builder(HandyManSpecificTripDetails.this);
            builder.setTitle(R.string.payment_methods);
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
                    HandyManSpecificTripDetails.this,
                    android.R.layout.select_dialog_singlechoice);
            for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                // The option with this exact name is listed under a fixed Spanish label. Other
                // options use their translation when it is non-empty, and their name otherwise.
                if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName().equals("Pagoplux (Mobile Gateway)")) {
                    arrayAdapter.add("Cambiar método de pago");
                } else {
                    if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getPayment_option_translation().equalsIgnoreCase("")) {
                        arrayAdapter.add("" + sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName());
                    } else {
                        arrayAdapter.add("" + sessionManager.getAppConfig().getData().getPaymentOption().get(i).getPayment_option_translation());
                    }
                }
            }
            // Cancel closes the chooser without starting any payment.
            builder.setNegativeButton(
                    getResources().getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

            builder.setAdapter(
                    arrayAdapter,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The tapped option goes through checks similar to the single-option
                            // path but in a different order and with some different request codes.
                            // For example, several gateways use 109 here where that path uses 112.
                            if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getPayment_type().equalsIgnoreCase("WEB_VIEW")) {
                                FLAG_WEBVIEW = 1;
                                HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("amount", amount);
                                hashMap.put("payment_method_id", "4");
                                hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                hashMap.put("calling_from", "USER");
                                hashMap.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                                try {
                                    apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    Log.e("DPO",""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug());
                                    PAYMENT_ID = "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId();
                                    if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("CONEKTA") || sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("STRIPE")) {
                                        startActivity(new Intent(HandyManSpecificTripDetails.this, CardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("TOP_UP_AMOUNT", "" + amount).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).putExtra("KEY", "").addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                        finish();
                                    }
                                    else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAGOPLUX")) {
                                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, CardListActivity.class).addCategory("FROM_CHECKOUT").putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", "" + amount), 121);
                                    }
                                    else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYWEB3")) {
                                        // As in the single-option path, this slug sends the fixed
                                        // currency ZAR.
                                        SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                        HashMap<String, String> hashMap = new HashMap<>();
                                        hashMap.put("amount", "" + amount);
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
                                    else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PESEPAY")) {
                                        SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                        HashMap<String, String> hashMap = new HashMap<>();
                                        hashMap.put("amount", "" + amount);
                                        hashMap.put("payment_method_id", "4");
                                        hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                        hashMap.put("calling_from", "USER");
                                        hashMap.put("currency", sessionManager.getUserDetails().get("currency"));
                                        try {
                                            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("ORANGEMONEY_WEB")) {
                                        SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                        HashMap<String, String> hashMap = new HashMap<>();
                                        hashMap.put("amount", "" + amount);
                                        hashMap.put("payment_method_id", "4");
                                        hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                        hashMap.put("calling_from", "USER");
                                        hashMap.put("currency", sessionManager.getUserDetails().get("currency"));
                                        try {
                                            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("WAAFI")) {
                                        SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                        HashMap<String, String> hashMap = new HashMap<>();
                                        hashMap.put("amount", "" + amount);
                                        hashMap.put("payment_method_id", "4");
                                        hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                        hashMap.put("calling_from", "USER");
                                        try {
                                            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("WAAFIPAY")) {
                                        SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                        // The phone-number dialog posts the request itself; the
                                        // chooser only prepares SLUG_NEW and the option id.
                                        numberDialogAirtelMoney(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug(), "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("KHALTI")) {
                                        startActivity(new Intent(HandyManSpecificTripDetails.this, KhaltiActivity.class).putExtra("TOP_UP_AMOUNT", "" + amount));
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("SAMPAY")) {
                                        // In the chooser this gateway uses request code 109, so a
                                        // SUCCESS STATUS settles the order through doPayment.
                                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, SampayActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", "" + amount), 109);
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("SERFINSA")) {
                                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, EnterCardDetailsActivity.class).putExtra("AMOUNT", amount).putExtra("PUBLIC_KEY", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key()).putExtra("slug", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()),203);
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYPAY")) {
                                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, SampayActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("Booking_id", "").
                                                putExtra("callingFrom", "BOOKING").putExtra("TOP_UP_AMOUNT", "" + amount), 109);
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("BILLBOX")) {
                                        startActivity(new Intent(HandyManSpecificTripDetails.this, BillBoxActivity.class).putExtra("TOP_UP_AMOUNT", "" + amount));
                                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("Webxpay")){
                                        startActivity(new Intent(HandyManSpecificTripDetails.this, Webxpay.class).putExtra("TOP_UP_AMOUNT", "" + amount));
                                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("N_GENIUS")) {
                                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, NgeniusActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", "" + amount), 109);
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("iHela")) {
                                        startActivity(new Intent(HandyManSpecificTripDetails.this, IHelaActivity.class).putExtra("TOP_UP_AMOUNT", "" + amount));
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("TINGG")) {
                                        // Uses code 203, handled the same way as 109.
                                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, TinggActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", amount), 203);
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MOMOPAY")) {
                                        startActivity(new Intent(HandyManSpecificTripDetails.this, MomopayActivity.class).putExtra("amount", "" + amount).putExtra("pyamnetoptionid", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("currency", "" + sessionManager.getUserDetails().get("currency")));
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAWAPAY")) {
                                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, PawaPayActivity.class).putExtra("amount", "" + amount).putExtra("pyamnetoptionid", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                .putExtra("currency", "" + sessionManager.getUserDetails().get("currency")),203);
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYFAST")) {
                                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, PayFastPaymentGateway.class).putExtra("amount", "" + amount), 109);
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYGO")) {
                                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, PaygoActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", "" + amount), 109);
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("ORANGEMONEYCORE")) {
                                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, OrangeMoneyCorePaymentGatewayActivity.class).putExtra("TITLE", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", "" + amount), 109);
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("CINETPAY") || sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("Cinetpay") || sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("CinetPay")) {
                                        // Same trimming as the single-option path, for example
                                        // "99.000" becomes "99". The "" prefix leaves the amount
                                        // string unchanged.
                                        doCitePay(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_secret_key(), Integer.parseInt(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key()), (""+amount).replaceAll("\\.0+$", ""));
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("TELEBIRRPAY")) {
                                        HashMap<String, String> hashMap = new HashMap<>();
                                        hashMap.put("amount", "" + amount);
                                        hashMap.put("type", "1");
                                        try {
                                            apiManagerNew._post("TELEBIRR_PAY", "https://backend.example/multi-service-v3/public/api/user/generateTelebirrPayUrl", hashMap, sessionManager);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MPESA")) {
                                        HashMap<String, String> hashMap = new HashMap<>();
                                        hashMap.put("phone", "" + sessionManager.getUserDetails().get("user_phone_code") + sessionManager.getUserDetails().get("user_phone_number"));
                                        hashMap.put("amount", "" + amount);
                                        hashMap.put("type", "1");
                                        try {
                                            apiManagerNew._post("MPESA_ADD_MONEY", "https://backend.example/multi-service-v3/public/api/user/mpessaAddmoney", hashMap, sessionManager);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYAW")) {
                                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, PayawActivity.class).putExtra("FROM", "BOOKING").putExtra("TOP_UP_AMOUNT", amount), 203);
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("EDAHAB")) {
                                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, EdahabPaymentActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", amount), 203);
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("FASTHUB")) {
                                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, FastHubPaymentActivity.class).putExtra("PAYMENT_OPTION_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", amount),203);
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("PAYU")) {
                                        Intent intent = new Intent(HandyManSpecificTripDetails.this, PayUPayment.class).putExtra("amount", amount);
                                        startActivityForResult(intent,203);
                                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("PAYU")) {
                                        Intent intent = new Intent(HandyManSpecificTripDetails.this, PayUPayment.class).putExtra("amount", amount);
                                        startActivityForResult(intent,203);
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("M-PESA")) {
                                        // Matched on the option name and started for code 109,
                                        // with the session phone number without its code.
                                        Intent intent = new Intent(HandyManSpecificTripDetails.this, MainMpesa.class).putExtra("amount", "" + amount).putExtra("phone", "" + sessionManager.getUserDetails().get("user_phone_number"));
                                        startActivityForResult(intent,109);
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PayGate")) {
                                        startActivity(new Intent(HandyManSpecificTripDetails.this, CardListActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", "" + amount));
                                        finish();
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("DPO")) {
                                        // Sets SLUG_NEW before posting, as the other make-payment
                                        // slugs do.
                                        SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                        HashMap<String, String> hashMap = new HashMap<>();
                                        hashMap.put("amount", "" + amount);
                                        hashMap.put("payment_method_id", "4");
                                        hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                        hashMap.put("calling_from", "USER");
                                        try {
                                            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PINPAYMENT")) {
                                        startActivity(new Intent(HandyManSpecificTripDetails.this, NewCardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", "" + amount).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                        finish();
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PEACHPAYMENT")) {
                                        startActivity(new Intent(HandyManSpecificTripDetails.this, NewCardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", "" + amount).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                        finish();
                                    }
                                    else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PEACH_SERVER_TO_SERVER")) {
                                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, PeachEnterCardActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", amount).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")),203);

                                    }
                                    else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("DIBSY_PAYMENT")) {
                                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, DipsyPaymentActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", "" + amount).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")),203);

                                    }

                                    else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("OZOH")) {
                                        // A whole amount loses its decimals, for example "40.0"
                                        // becomes "40". The option params and currency are
                                        // forwarded, and this screen finishes.
                                        startActivity(new Intent(HandyManSpecificTripDetails.this, Ozow.class).addCategory("FROM_WALLET").putExtra("TOP_UP_AMOUNT", (Double.parseDouble("" + amount) % 1 == 0) ? "" + (int) Double.parseDouble("" + amount) : "" + amount).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("params", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams()).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                        finish();
                                    }
                                    else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MaxiCash")) {
                                        startActivity(new Intent(HandyManSpecificTripDetails.this, MaxicashPay.class).addCategory("FROM_WALLET").putExtra("TOP_UP_AMOUNT", "" + amount).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("params", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams()).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                        finish();
                                    }
                                    else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("IllicoCash")) {
                                        // An empty amount shows the validation toast instead of
                                        // posting.
                                        if(amount.equals("")){
                                            Toast.makeText(HandyManSpecificTripDetails.this, R.string.please_enter_valid_amount, Toast.LENGTH_SHORT).show();
                                        }else {
                                            HashMap<String, String> hashMap = new HashMap<>();
                                            hashMap.put("amount", "" + amount);
                                            hashMap.put("type", "1");
                                            try {
                                                apiManagerNew._post("illiocash", "https://backend.example/multi-service-v3/public/api/user/illicocash/payment", hashMap, sessionManager);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("PAYTM")) {
                                        Intent intent = new Intent(HandyManSpecificTripDetails.this, PaytmPayment.class).putExtra("amount", "" + amount);
                                        startActivityForResult(intent,109);
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("FLUTTERWAVE")) {
                                        Intent intent = new Intent(HandyManSpecificTripDetails.this, FlutterWavePaymentGatewaySDK.class)
                                                .putExtra("PUBLIC_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key())
                                                .putExtra("SECERT_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_encrypted_key())
                                                .putExtra("ISLIVE", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getIs_live())
                                                .putExtra("amount", "" + amount);
                                        startActivityForResult(intent,109);
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("interswitch")) {
                                        Intent intent = new Intent(HandyManSpecificTripDetails.this, InterswitchActivity.class)
                                                .putExtra("PUBLIC_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key())
                                                .putExtra("SECERT_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_encrypted_key())
                                                .putExtra("ISLIVE", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getIs_live())
                                                .putExtra("amount", "" + amount);
                                        startActivityForResult(intent,109);
                                    }
                                    else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("YOPayments")){
                                        // The wallet transfer screen starts only when an amount is
                                        // present.
                                        if(!amount.equals("")){
                                            startActivityForResult(new Intent(HandyManSpecificTripDetails.this, WalletTransferActivityNew.class)
                                                    .putExtra("TOP_UP_AMOUNT", "" + amount), 1010);
                                        }else {
                                            Toast.makeText(HandyManSpecificTripDetails.this, ""+getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                    else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYSTACK")) {
                                        startActivity(new Intent(HandyManSpecificTripDetails.this, CardListActivity.class).putExtra("TOP_UP_AMOUNT", "" + amount));
                                        finish();
                                    }
                                    else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("BINANCE")) {
                                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, PagoMovilActivity.class).putExtra("TOP_UP_AMOUNT", amount).putExtra("PAYMENT_OPTION_ID","" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()), 109);
                                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYSTACK_WEBVIEW")) {
                                        // Paystack expects the amount in the smallest currency unit
                                        int amountPayStack = (int) Math.round(Double.parseDouble("" + amount) * 100);
                                        // For example, an amount of "12.5" gives 1250, and "99"
                                        // gives 9900. An empty amount throws
                                        // NumberFormatException, which the outer catch logs.
                                        String replace_amount = "" + amountPayStack;
                                        Log.e("ADD", "" + amountPayStack);
                                        HashMap<String, String> hashMap = new HashMap<>();
                                        hashMap.put("email", "" + sessionManager.getUserDetails().get("user_email"));
                                        hashMap.put("amount", "" + replace_amount);
                                        try {
                                            // This request goes through _postpaystack with the
                                            // option's secret key from params_arr, and its reply
                                            // is tagged PAYSTACK.
                                            apiManagerNew._postpaystack("PAYSTACK", "https://api.paystack.co/transaction/initialize", hashMap, sessionManager, sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_secret_key());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYPAL")) {
                                        // An empty amount shows the validation toast; otherwise
                                        // currency, amount, for "1" and segment_type WALLET are
                                        // posted.
                                        if(!amount.equals("")) {
                                            HashMap<String, String> hashMap = new HashMap<>();
                                            hashMap.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                                            hashMap.put("amount", "" + amount);
                                            hashMap.put("for", "1");
                                            hashMap.put("segment_type", "WALLET");
                                            try {
                                                apiManagerNew._post("PAYPAL", "https://backend.example/multi-service-v3/public/api/user/paypal", hashMap, sessionManager);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }else {
                                            Toast.makeText(HandyManSpecificTripDetails.this, ""+getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        // Unmatched options fall back to the plain card list and
                                        // finish this screen, as in the single-option path.
                                        startActivity(new Intent(HandyManSpecificTripDetails.this, CardListActivity.class).putExtra("TOP_UP_AMOUNT", "" + amount));
                                        finish();
                                    }
                                } catch (Exception e) {
                                    // Exceptions from the tapped branch are only logged; the
                                    // chooser is still dismissed below.
                                    DrarovelLog.logE("TAG", "Exception caught while calling API " + e.getMessage());
                                }
                            }
                            // The chooser closes after every branch, including those that have
                            // already finished the activity.
                            dialog.dismiss();
                        }
                    });
            // Colors are set after show() because AlertDialog creates its buttons only then, and
            // getButton before that returns null.
            AlertDialog alert = builder.create();
            alert.show();
            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
            alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        }
    }


    /**
     * Starts the MyCinetPayActivity flow with the amount as an int and the currency fixed to XOF,
     * then finishes this screen. Its outcome therefore never comes back through onActivityResult.
     * An empty amount shows a fixed French prompt instead.
     */
    private void doCitePay(String api_secret_key, int api_public_key, String amount) {

        if (amount.isEmpty()) {
            Toast.makeText(HandyManSpecificTripDetails.this, "Veuillez entrer un montant SVP", Toast.LENGTH_SHORT).show();
        } else {
            Date date_ID = new Date();
            // The transaction id is the current time in milliseconds, written as a decimal string.
            String transaction_id = String.valueOf(date_ID.getTime());
            Intent intent = new Intent(HandyManSpecificTripDetails.this, MyCinetPayActivity.class);
            intent.putExtra("api_key", api_secret_key);
            intent.putExtra("site_id", api_public_key);
            // notify_url, designation and custom are sent as empty strings.
            intent.putExtra("notify_url", "");
            intent.putExtra("trans_id", transaction_id);
            // Integer.parseInt needs whole digits, which is why the callers strip a trailing ".0".
            // A value such as "150.5" would throw NumberFormatException here.
            intent.putExtra("amount", Integer.parseInt(amount));
            intent.putExtra("currency", "XOF");
            intent.putExtra("designation", "");
            intent.putExtra("custom", "");
            startActivity(intent);
            finish();
        }
    }


    /**
     * Records payment of the pending amount for the given order. The amount always comes from the
     * current model's total pending amount, not from a parameter. card_id, payment_intent_id,
     * status, reason and iPayNow are passed as given. Result "1" hides the pay layout, clears the
     * model's pay flag and rebuilds the summary. Any other result sets FLAG so the next
     * non-bidding pay tap sends PAYLATER.
     */
    Disposable doPayment(int order_id, int payment_method_id, String card_id, String payment_intent_id, String status, String reason, Boolean iPayNow) {

        progressIndicator.smoothToShow();
        // Logs the order id, card id and method id together, separated by two spaces.
        Log.e("$$$$$",order_id+"  "+card_id+"  "+payment_method_id);
        return handyManApiService.donependingPayment(
                sessionManager.getAccessToken(),
                order_id,
                modelSpecificOrderDetails.getData().getPayment_detail().getTotal_pending_amount(),
                payment_method_id,
                card_id,
                payment_intent_id,
                status,
                reason,
                sessionManager.getLanguage(), iPayNow)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Response>() {
                    @Override
                    public void onSuccess(Response response) {
                        progressIndicator.smoothToHide();
                        // Only the exact result "1" counts as success; any other value, including
                        // "2", falls to the failure branch.
                        if (response.getResult().equals("1")) {
                            llout_pay.setVisibility(View.GONE);
                            // Clearing the pay flag locally lets refreshView offer the rating rows
                            // for a completed, unrated order without reloading details.
                            modelSpecificOrderDetails.getData().getArrActionBean().setPay(false);
                            refreshView();
                        }else {
                            // Only a server reply with a non-success result sets FLAG. Network
                            // failures in onError leave it unchanged.
                            FLAG = 1;
                            Toast.makeText(HandyManSpecificTripDetails.this, ""+response.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        progressIndicator.smoothToHide();
                        // Failures show a generic toast. The model and pay layout stay unchanged,
                        // so the user can tap pay again.
                        Toast.makeText(HandyManSpecificTripDetails.this, "Something went wrong please try again later ", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onFetchComplete(Object data, String tag) {
        // Receives every ApiManagerNew reply for this activity, keyed by the tag passed to _post.
        switch (tag) {
            case "TRIP_DETAILS":
                progressIndicator.smoothToHide();
                // The raw JSON text is kept before parsing, so ViewDetailsActivity receives it
                // unchanged.
                Script = "" + data;
                modelSpecificOrderDetails = SingletonGson.getInstance().fromJson("" + data, ModelSpecificOrderDetail.class);
                if (modelSpecificOrderDetails.getResult().equals("0")) {
                } else {
                    // amount, payment_id and payment_option are refreshed only on this path. For
                    // example, a final amount of 75.5 is stored as "75.5". callApiAndSetData never
                    // updates these three fields.
                    amount = ""+modelSpecificOrderDetails.getData().getPayment_detail().getFinal_amount_paid();
                    payment_id = modelSpecificOrderDetails.getData().getPayment_detail().getPayment_method_id();
                    payment_option = modelSpecificOrderDetails.getData().getPayment_detail().getPayment_mode();
                    if (modelSpecificOrderDetails.getData() != null) {
                        // The view updates from here on match callApiAndSetData's success handler
                        // step for step, so a change to one should be mirrored in the other.
                        if (modelSpecificOrderDetails.getData().getArrActionBean().isCancel()) {
                            cancel_lout.setVisibility(View.VISIBLE);
                        } else if (modelSpecificOrderDetails.getData().getArrActionBean().isPay()) {
                            llout_pay.setVisibility(View.VISIBLE);
                        }
                        // Statuses 2, 5, 6 and 7 hide cancel, as in callApiAndSetData.
                        if (modelSpecificOrderDetails.getData().getStatus() == 6 || modelSpecificOrderDetails.getData().getStatus() == 7 || modelSpecificOrderDetails.getData().getStatus() == 5 || modelSpecificOrderDetails.getData().getStatus() == 2) {
                            cancel_lout.setVisibility(View.GONE);
                        }

                        if (modelSpecificOrderDetails.getData().getStatus() == 5) {
                            otp_text.setVisibility(View.GONE);
                            otp_text_value.setVisibility(View.GONE);
                            otp_info_text.setVisibility(View.GONE);
                        }
                        if (modelSpecificOrderDetails.getData().getStatus() == 6) {
                            otp_text.setVisibility(View.GONE);
                            otp_text_value.setVisibility(View.GONE);
                            otp_info_text.setVisibility(View.VISIBLE);
                            otp_info_text.setText(R.string.job_started);
                        }
                        if (modelSpecificOrderDetails.getData().getStatus() == 7) {
                            otp_text.setVisibility(View.GONE);
                            otp_text_value.setVisibility(View.GONE);
                            otp_info_text.setVisibility(View.VISIBLE);
                            otp_info_text.setText(R.string.job_completed);
                        }
                        if (modelSpecificOrderDetails.getData().getStatus() == 1 || modelSpecificOrderDetails.getData().getStatus() == 2 || modelSpecificOrderDetails.getData().getStatus() == 3) {
                            otp_text.setVisibility(View.GONE);
                            otp_text_value.setVisibility(View.GONE);
                            otp_info_text.setVisibility(View.GONE);
                        }
                        if (modelSpecificOrderDetails.getData().getStatus() == 4) {
                            if (!modelSpecificOrderDetails.getData().getOrder_otp().equals("")) {
                                otp_info_text.setVisibility(View.GONE);
                                otp_text.setVisibility(View.VISIBLE);
                                otp_text_value.setVisibility(View.VISIBLE);
                            } else {
                                otp_text_value.setVisibility(View.GONE);
                                otp_info_text.setVisibility(View.VISIBLE);
                                otp_text.setVisibility(View.VISIBLE);
                            }

                        }
                        segment_name.setText("" + modelSpecificOrderDetails.getData().getSegment_name());

                        if (modelSpecificOrderDetails.getData().getOrder_otp().equals("")) {
                            otp_text_value.setText("- - - -");
                        } else {
                            otp_text_value.setText("" + modelSpecificOrderDetails.getData().getOrder_otp());
                        }
                        // The summary is rebuilt from the freshly parsed model before the status
                        // text is set.
                        refreshView();
                        order_status.setText(modelSpecificOrderDetails.getData().getOrder_status());

                        // Call and chat need both the customer-details flag and a status of 4, 5
                        // or 6.
                        if (modelSpecificOrderDetails.getData().getHandyman_customer_details_visible()) {
                            if (modelSpecificOrderDetails.getData().getStatus() == 4 || modelSpecificOrderDetails.getData().getStatus() == 5 || modelSpecificOrderDetails.getData().getStatus() == 6) {
                                llchat.setVisibility(View.VISIBLE);
                                llcall.setVisibility(View.VISIBLE);
                            } else {
                                llchat.setVisibility(View.GONE);
                                llcall.setVisibility(View.GONE);
                            }
                        } else {
                            llchat.setVisibility(View.GONE);
                            llcall.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            // After a rating is posted, the details are fetched again so refreshView can rebuild
            // the rows from the server's is_rated value.
            case "RATING_PROVIDER":
                progressIndicator.smoothToHide();
                progressIndicator.smoothToShow();
                callapi(sessionManager.getHandymanOrderId());
                break;
            case "ONLINE_PAYMENT_WALLET":
                // FLAG_WEBVIEW is checked and cleared first, so a web-view option's reply is never
                // routed by SLUG_NEW. The reply is parsed as ModelWipay, and on result "1" its
                // page, success and fail urls open PaymentGatewayWebView with code 203.
                if (FLAG_WEBVIEW == 1) {
                    FLAG_WEBVIEW = 0;
                    ModelWipay modelWipay = SingletonGson.getInstance().fromJson("" + data, ModelWipay.class);
                    {
                        if (modelWipay.getResult().equals("1")) {
                            startActivityForResult(new Intent(HandyManSpecificTripDetails.this, PaymentGatewayWebView.class).
                                    putExtra("url", modelWipay.getData().getUrl()).
                                    putExtra("successUrl", modelWipay.getData().getSuccess_url()).
                                    putExtra("failUrl", modelWipay.getData().getFail_url()).
                                    putExtra("pyamnetoptionid", PAYMENT_ID),203);
                        }
                    }
                } else {
                    // For these two slugs, the reply also carries a transaction id. The amount and
                    // option id are passed to PaywebWebViewActivity with code 203. A result other
                    // than "1" does nothing.
                    if (SLUG_NEW.equals("PESEPAY") || SLUG_NEW.equalsIgnoreCase("ORANGEMONEY_WEB")) {
                        ModelPayWeb modelPayWeb = SingletonGson.getInstance().fromJson("" + data, ModelPayWeb.class);
                        if (modelPayWeb.getResult().equals("1")) {
                            startActivityForResult(new Intent(HandyManSpecificTripDetails.this, PaywebWebViewActivity.class).
                                    putExtra("url", modelPayWeb.getData().getUrl()).
                                    putExtra("successUrl", modelPayWeb.getData().getSuccess_url()).
                                    putExtra("failUrl", modelPayWeb.getData().getFail_url()).
                                    putExtra("transid", modelPayWeb.getData().getTransaction_id()).
                                    putExtra("amount", ""+amount).
                                    putExtra("pyamnetoptionid", PAYMENT_ID),203);
                        }
                    }
                    // This reply is parsed without a result check. hppRequestId and referenceId
                    // come from its nested other object.
                    if (SLUG_NEW.equals("WAAFI")) {
                        ModelWaafiPaymentGateway modelWaafiPaymentGateway = SingletonGson.getInstance().fromJson("" + data, ModelWaafiPaymentGateway.class);
                        startActivityForResult(new Intent(HandyManSpecificTripDetails.this, WaafiPaymentGatewayActivity.class).
                                putExtra("url", "" + modelWaafiPaymentGateway.getData().url).
                                putExtra("hppRequestId", "" + modelWaafiPaymentGateway.getData().other.getHppRequestId()).
                                putExtra("SUCCESS_URL", "" + modelWaafiPaymentGateway.getData().success_url).
                                putExtra("FAIL_URL", "" + modelWaafiPaymentGateway.getData().fail_url).
                                putExtra("referenceId", "" + modelWaafiPaymentGateway.getData().other.referenceId), 203);
                    }




                    // For the phone-number flow, payment_status 3 shows the transaction status and
                    // closes the screen, and 2 settles the order through doPayment. Other values
                    // and any parse exception are ignored.
                    if (SLUG_NEW.equals("WAAFIPAY")) {
                        try {
                            ModelWaafiPay modelWaafiPay = SingletonGson.getInstance().fromJson("" + data, ModelWaafiPay.class);
                            if (modelWaafiPay.getData().getPayment_status() == 3) {
                                Toast.makeText(HandyManSpecificTripDetails.this, "" + modelWaafiPay.getData().getTransaction_status(), Toast.LENGTH_LONG).show();
                                finish();
                            }
                            if (modelWaafiPay.getData().getPayment_status() == 2) {
                                doPayment(sessionManager.getHandymanOrderId(), modelSpecificOrderDetails.getData().getPayment_detail().getPayment_method_id(), "", "", "" + modelSpecificOrderDetails.getData().getPayment_detail().getPending_amount_status(), "", false);
                            }

                        } catch (Exception e) {
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        // Every result-zero reply, whatever its tag, is shown as a short toast with the server
        // message. The indicator is not hidden here.
        Toast.makeText(HandyManSpecificTripDetails.this, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAPIRunningState(int state, String tag) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent with extras triggers a reload of the session's order. setIntent is not
        // called, so getIntent() still returns the first intent, and segment_id and the payment
        // extras keep their original values.
        if (intent.getExtras() != null) {
            progressIndicator.smoothToShow();
            callapi(sessionManager.getHandymanOrderId());
        }

    }

    @Override
    protected void onDestroy() {
        // Disposing before super cancels any tracked Rx request still in flight, so their
        // callbacks do not run after destruction.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Shows a full-screen translucent dialog asking for a phone number, prefilled with the session
     * number. Only the WAAFIPAY slug sets the title, optionally limits the country picker and
     * posts on proceed; with any other slug the proceed button does nothing. The post uses the
     * ONLINE_PAYMENT_WALLET tag, so the SLUG_NEW branch that the caller prepared handles its
     * reply.
     */
    private void numberDialogAirtelMoney(String slug, String payment_option_id) {
        dialogOTP = new Dialog(HandyManSpecificTripDetails.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialogOTP.getWindow();
        dialogOTP.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        // The transparent background lets the layout's own shape show against the translucent
        // theme.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogOTP.setContentView(R.layout.otp_dialog);

        EditText phoneNumberEdt = dialogOTP.findViewById(R.id.phoneNumberEdt);
        Button proceedBtn = dialogOTP.findViewById(R.id.proceedBtn);
        ImageView closeBtn = dialogOTP.findViewById(R.id.closeBtn);
        TextView title = dialogOTP.findViewById(R.id.title);
        CountryCodePicker ccp = dialogOTP.findViewById(R.id.ccp);
        // The proceed button takes a rounded background in the session's primary color.
        proceedBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        if (slug.equalsIgnoreCase("WAAFIPAY")) {
            title.setText("Waafi");
            // When the app config asks for an ISO code list, the picker is limited to the
            // configured countries and preset to the session's country code. Without that flag,
            // the picker keeps its defaults.
            if (sessionManager.getAppConfig().getData().isApp_isocode_list()) {
                ccp.setVisibility(View.VISIBLE);
                String masterCountries = "";
                String[] countryCodes = new String[sessionManager.getAppConfig().getData().getCountries().size()];
                String countryNameCode = "";
                for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
                    countryNameCode = sessionManager.getCountryCode();
                    String country_code = sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code();
                    // Builds a comma-separated list with a trailing comma. For example, codes KE
                    // and SO give "KE,SO,", which is passed to setCustomMasterCountries.
                    masterCountries = masterCountries + country_code + ",";
                    countryCodes[i] = country_code;
                }
                ccp.setCustomMasterCountries(masterCountries);
                // countryNameCode is the session country code, assigned inside the loop. With an
                // empty country list it stays empty.
                ccp.setCountryForNameCode(countryNameCode);
            }
        }
        // The "" prefix shows a missing session number as the text "null".
        phoneNumberEdt.setText("" + sessionManager.getUserDetails().get("user_phone_number"));

        proceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (slug.equals("WAAFIPAY")) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    // The phone is the selected country's dialing code digits followed by the
                    // typed number. For example, code 44 and typed 7000 give "447000".
                    hashMap.put("phone", ccp.getSelectedCountryCode() + phoneNumberEdt.getText().toString());
                    hashMap.put("amount", "" + amount);
                    hashMap.put("payment_method_id", "4");
                    // booking_id is sent empty, together with the option id passed in and
                    // calling_from USER.
                    hashMap.put("booking_id", "");
                    hashMap.put("payment_option_id", "" + payment_option_id);
                    hashMap.put("calling_from", "USER");
                    try {
                        apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing only dismisses the dialog; no request is sent.
                dialogOTP.dismiss();
            }
        });

        dialogOTP.show();
    }
}
