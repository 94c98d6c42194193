package com.drarovel.all_in_one.taxi.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.paymentGateways.AirtelMoneyPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.MepsaPayementGateway;
import com.drarovel.all_in_one.common.paymentGateways.ModelAirelPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.ModelUni5Pay;
import com.drarovel.all_in_one.common.paymentGateways.ModelWaafiPay;
import com.drarovel.all_in_one.common.paymentGateways.ModelWaafiPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.ModelWipay;
import com.drarovel.all_in_one.common.paymentGateways.MpesaModel;
import com.drarovel.all_in_one.common.paymentGateways.PaymentGatewayWebView;
import com.drarovel.all_in_one.common.paymentGateways.PaywebWebViewActivity;
import com.drarovel.all_in_one.common.paymentGateways.Uni5PayActivity;
import com.drarovel.all_in_one.common.paymentGateways.WaafiPaymentGatewayActivity;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.customization.CCAvenue.CcVenueModel;
import com.drarovel.all_in_one.multiService.customization.paygate.PayGateActivity;
import com.drarovel.all_in_one.multiService.events.EventNotification;
import com.drarovel.all_in_one.multiService.ui.ModelPayWeb;
import com.drarovel.all_in_one.multiService.ui.ModelRedirectResponse;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.boltui.BoltTrackingActivity;
import com.drarovel.all_in_one.taxi.holders.HolderAddDriverAsFavourite;
import com.drarovel.all_in_one.taxi.holders.HolderBottomList;
import com.drarovel.all_in_one.taxi.holders.HolderPaymentMethods;
import com.drarovel.all_in_one.taxi.holders.HolderRateDriver;
import com.drarovel.all_in_one.taxi.holders.HolderRideFareInfo;
import com.drarovel.all_in_one.taxi.holders.ModelMakePayment;
import com.drarovel.all_in_one.taxi.models.ModelFare;
import com.drarovel.all_in_one.taxi.utils.Constants;
import com.drarovel.all_in_one.taxi.utils.NotificationClassForTaxi;
import com.google.android.material.snackbar.Snackbar;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the ride receipt fetched as "RECEIPT" for the BOOKING_ID intent extra, and routes the
 * bottom button's server-given action to payment, finish, or a wait message. Every API result
 * returns through onFetchComplete or onFetchResultZero, keyed by the call tag passed to _post.
 */
public class FareActivity extends BaseActivity implements  ApiManagerNew.APIFETCHER, HolderPaymentMethods.PaymentSelectionListener {

    private String TAG  = "FareActivity";


    @BindView(R.id.belonging_notes_layout)
    TextView belongingsNoteLayout;
    @BindView(R.id.finaliseButton)
    TextView finaliseButton;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.placeholder)
    PlaceHolderView placeholder;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private SessionManager sessionManager;
    @BindView(R.id.llPaymentPending)
    LinearLayout llPaymentPending;
    @BindView(R.id.tvPaymentStatus)
    TextView tvPaymentStatus;

    @BindView(R.id.progressIndicator)
    AVLoadingIndicatorView progressIndicator;

    private ApiManagerNew apiManagerNew;

    private ModelFare modelFare = null;

    private HashMap<String , String> data = new HashMap<>();

     Dialog dialogOTP; ;
    ProgressDialog progressDialog;
    CcVenueModel ccVenueModel;
    String SLUG_NEW;
    String PAYMENT_ID = "";
    String split_one  ;
    String split_second;

    /**
     * Set to 1 to make the next ONLINE_PAYMENT_WALLET response open the generic web view, whatever
     * SLUG_NEW holds. It is cleared as soon as that response is consumed.
     */
    int FLAG_WEBVIEW = 0 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fare);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(FareActivity.this);
        apiManagerNew = new ApiManagerNew(this, this);

        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));

        cancelAllNotification(FareActivity.this);
        try {
            // Closes the tracking screen if its static reference is set. If it is null, the
            // exception is swallowed and this screen opens anyway.
            TrackingActivity.activity.finish();
        } catch (Exception e) {

        }
        changeStatusbarColour(""+ sessionManager.getPrimaryColor());
        // A pull-to-refresh clears the current holders first, so the reloaded receipt does not
        // stack under the old one.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    placeholder.removeAllViews();
                    CallApi();
                }catch (Exception e){
                    DrarovelLog.logE(""+TAG,"Exception caught while calling API "+e.getMessage());
                }
            }
        });

        try {
            if (sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()) {
                TextviewStyle();
            }
        }catch (Exception e){

        }
        // Does nothing until a receipt has loaded, because modelFare stays null until then.
        finaliseButton.setOnClickListener(view -> {
            if (modelFare != null) {
                if (modelFare.getData().getHolder_bottom_button().getAction()
                        .equals("OPEN_PAYMENT_DIALOG")) {
                    showBottomDialog(modelFare.getData().getHolder_bottom_button()
                            .getPayment_data());
                }
                // FINISH also closes both tracking screens through their static references.
                // Failures are ignored so finish() still runs.
                if (modelFare.getData().getHolder_bottom_button().getAction()
                        .equals("FINISH")) {
                    try {
                        BoltTrackingActivity.activity.finish();
                        TrackingActivity.activity.finish();
                    }catch (Exception e){

                    }
                    finish();
                }
                // This is a separate if chain, not part of the checks above. For
                // OPEN_PAYMENT_DIALOG and FINISH the final else still shows "Unable To define
                // Function" after the action has run.
                if (modelFare.getData().getHolder_bottom_button().getAction()
                        .equals("NO")) {
                    Snackbar.make(root, R.string.please_wait_let_driver_input_his_fare,
                            Snackbar.LENGTH_SHORT).show();
                }
                else if (modelFare.getData().getHolder_bottom_button().getAction()
                        .equals("SELECT_PAYMENT")) {
                    onSelectMethod();
                }else if (modelFare.getData().getHolder_bottom_button().getAction()
                        .equals("MAKE_PAYMENT")) {
                     onSelectMethod();
                } else {
                    Snackbar.make(root, "Unable To define Function", Snackbar.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * Registering here and unregistering in onPause keeps the EventBus subscription one-to-one
     * with the visible state. Registering twice throws, so these two must stay paired. The receipt
     * is reloaded on every resume, which also picks up payments finished in other activities.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A global flag that other code can read to tell whether this screen is in front.
        Constants.IS_FARE_ACTIVITY_OPEN =true;
        EventBus.getDefault().register(this);
        CallApi();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Constants.IS_FARE_ACTIVITY_OPEN =false;
        EventBus.getDefault().unregister(this);
    }

    public void TextviewStyle(){

        // The font sizes are config strings parsed as floats. A non-numeric value throws, which
        // the caller in onCreate swallows.
        AppUtils.setTextViewStyle(belongingsNoteLayout,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small),"BOLD",sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);
        AppUtils.setTextViewStyle(finaliseButton,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.large),"BOLD",sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);
        AppUtils.setTextViewStyle(tvPaymentStatus,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.normal),"BOLD",sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);

    }

    /**
     * Notification types "4" and "END_RIDE" reload the receipt. Type "24" is matched but does
     * nothing. A null notification type throws here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventNotification event) {

        NotificationClassForTaxi notificationData = SingletonGson.getInstance().fromJson(""+event.NotificationDATA,NotificationClassForTaxi.class);
        if(notificationData.getNotification_type().equals("4")){
            CallApi();
        }
        if(notificationData.getNotification_type().equals("24")){

        }
        if(notificationData.getNotification_type().equals("END_RIDE")){
            CallApi();
        }
    }


    /**
     * Always clears the holders and the shared request map before posting, so repeated calls never
     * append duplicate views or carry over old parameters. A missing BOOKING_ID extra sends the
     * text "null" as booking_id, because of the string concatenation.
     */
    private void CallApi(){
        try {
            placeholder.removeAllViews();
            data.clear();
            data.put("booking_id",""+getIntent().getExtras().getString("BOOKING_ID"));
            apiManagerNew._post("RECEIPT", "https://services.example/multi-service-v3/public/api/user/receipt",data,sessionManager);
        }catch (Exception e){

            Snackbar.make(root,""+e.getMessage(),Snackbar.LENGTH_SHORT).show();
            DrarovelLog.logE(""+TAG,"Exception caught while calling API "+e.getMessage());
        }
    }


    @Override
    public void onAPIRunningState(int STATE, String apiCall) {
        try {

            // STATE 0 means a request has started. Any other value hides the loaders.
            if (STATE == 0) {
                progressIndicator.smoothToShow();
                swipeRefreshLayout.setRefreshing(true);
            } else {
                progressIndicator.smoothToHide();
                swipeRefreshLayout.setRefreshing(false);
            }
        }catch (Exception e){

        }
    }




    /**
     * Any exception while handling a response triggers CallApi(). A response that always fails to
     * parse therefore repeats the receipt request each time.
     */
    @Override
    public void onFetchComplete(Object response, String apiCall) {
        try {
            switch (apiCall) {
                case "REDIRECT_URL": {
                    ModelRedirectResponse modelMh = SingletonGson.getInstance().fromJson(""+response,ModelRedirectResponse.class);
                    // The amount is the second space-separated token of the ride value text. For
                    // example, "USD 12.50" gives "12.50". Text without a space throws
                    // ArrayIndexOutOfBounds, and the catch then reloads the receipt.
                    startActivityForResult(new Intent(FareActivity.this , PayGateActivity.class).putExtra( "data", ""+modelMh.getData().getWebview_url().replace("\"","")).putExtra("TOP_UP_AMOUNT",""+ modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[ 1]),100);
                    break;
                }
                case "MPESA_ADD_MONEY": {
                    // dialogOTP must already exist when this response arrives. Otherwise dismiss()
                    // throws and the catch reloads the receipt.
                    dialogOTP.dismiss();
                    MpesaModel airtelModel = SingletonGson.getInstance().fromJson(""+response,MpesaModel.class);
                    sessionManager.setAirtelTransactionId(""+airtelModel.getData().getTransaction_id());
                    startActivityForResult(new Intent(FareActivity.this, MepsaPayementGateway.class ),112);
                }
                    break;
                case "RECEIPT": {
                    modelFare = SingletonGson.getInstance().fromJson(""+response, ModelFare.class);
                    // The fare info holder is always added first, so it sits at the top of the
                    // list.
                    placeholder.addView(new HolderRideFareInfo(FareActivity.this,FareActivity.this, modelFare.getData().getHolder_driver_favourite().getDriver_data(), modelFare.getData().getRide_tip(), modelFare.getData().getHolder_ride_info()));
                    if (modelFare.getData().getHolder_driver_favourite().isVisibility()) {
                        placeholder.addView(new HolderAddDriverAsFavourite(FareActivity.this, modelFare.getData().getHolder_driver_favourite().getDriver_data(), sessionManager, root));
                    }
                    // When the rating holder is shown, the notes and finalise button stay in their
                    // layout state. They are only made visible here when no rating is requested.
                    if (modelFare.getData().getHolder_driver_rating().isVisibility()) {
                        placeholder.addView(new HolderRateDriver(FareActivity.this,FareActivity.this, modelFare.getData().getHolder_driver_rating().getDriver_data(), modelFare.getData().getHolder_driver_vehicle_rating(), root, sessionManager));
                    } else {
                        belongingsNoteLayout.setVisibility(View.VISIBLE);
                        finaliseButton.setVisibility(View.VISIBLE);
                    }
                    finaliseButton.setText(""+ modelFare.getData().getHolder_bottom_button().getText());
                    // The colours arrive without a '#', so one is prepended. For example, "FF0000"
                    // becomes "#FF0000". A malformed value makes parseColor throw.
                    finaliseButton.setTextColor(Color.parseColor("#" +modelFare.getData().getHolder_bottom_button().getText_color()));
                    finaliseButton.setBackgroundColor(Color.parseColor("#" +modelFare.getData().getHolder_bottom_button().getBottom_button_color()));

                    // Both pending-payment actions show the same "payment pending" banner. Every
                    // other action hides it.
                    if (modelFare.getData().getHolder_bottom_button().getAction().equals("SELECT_PAYMENT")) {
                        llPaymentPending.setVisibility(View.VISIBLE);
                        tvPaymentStatus.setText(R.string.payment_pending);
                    } else if(modelFare.getData().getHolder_bottom_button().getAction().equals("MAKE_PAYMENT")) {
                        llPaymentPending.setVisibility(View.VISIBLE);
                        tvPaymentStatus.setText(R.string.payment_pending);
                    } else {
                        llPaymentPending.setVisibility(View.GONE);
                    }
                }
                break;
                case "ONLINE_PAYMENT_WALLET": {
                    // The web-view flag takes priority over the slug checks. Breaking here skips
                    // every slug-specific branch below.
                    if (FLAG_WEBVIEW ==1 ){
                        FLAG_WEBVIEW = 0;
                        ModelWipay model = SingletonGson.getInstance().fromJson(""+response, ModelWipay.class);
                        if (model.getResult().equals("1")) {
                            startActivityForResult(new Intent(FareActivity.this, PaymentGatewayWebView.class).putExtra("url", model.getData().getUrl()).putExtra("successUrl", model.getData().getSuccess_url()).putExtra("failUrl", model.getData().getFail_url()).putExtra("pyamnetoptionid", PAYMENT_ID),203);
                        }
                        break;
                    }

                    // SLUG_NEW must be set before this response arrives. If it is null, equals
                    // throws and the catch reloads the receipt.
                    if (SLUG_NEW.equals("PAYWEB3") || SLUG_NEW.equalsIgnoreCase("PESEPAY") || SLUG_NEW.equalsIgnoreCase("ORANGEMONEY_WEB")) {
                        ModelPayWeb modelPayWeb = SingletonGson.getInstance().fromJson(""+response,ModelPayWeb.class);
                        if (modelPayWeb.getResult().equals("1")) {
                            startActivityForResult(new Intent(FareActivity.this, PaywebWebViewActivity.class).putExtra("url", modelPayWeb.getData().getUrl()).putExtra("successUrl", modelPayWeb.getData().getSuccess_url()).putExtra("failUrl", modelPayWeb.getData().getFail_url()).putExtra("transid", modelPayWeb.getData().getTransaction_id()).putExtra("amount", ""+modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("pyamnetoptionid", PAYMENT_ID), 203);
                        }
                    }
                    if (SLUG_NEW.equals("WIPAY")) {
                        ModelWipay model = SingletonGson.getInstance().fromJson(""+response, ModelWipay.class);
                        if (model.getResult().equals("1")) {
                            startActivityForResult(new Intent(FareActivity.this, PaymentGatewayWebView.class).putExtra("url", model.getData().getUrl()).putExtra("successUrl", model.getData().getSuccess_url()).putExtra("failUrl", model.getData().getFail_url()).putExtra("pyamnetoptionid", PAYMENT_ID),203);
                        }
                    }

                    if (SLUG_NEW.equals("WAAFI")) {

                        ModelWaafiPaymentGateway waafiPaymentModel = SingletonGson.getInstance().fromJson(""+response,ModelWaafiPaymentGateway.class);
                        startActivityForResult(new Intent(FareActivity.this, WaafiPaymentGatewayActivity.class)
                                        .putExtra("url", ""+waafiPaymentModel.getData().url)
                                        .putExtra("hppRequestId", ""+waafiPaymentModel.getData().other.getHppRequestId())
                                        .putExtra("SUCCESS_URL", ""+waafiPaymentModel.getData().success_url)
                                        .putExtra("FAIL_URL", ""+waafiPaymentModel.getData().fail_url)
                                        .putExtra("referenceId", ""+waafiPaymentModel.getData().other.referenceId),
                                203);

                    }

                    // payment_status 3 shows the transaction status and closes the screen. Status
                    // 2 reports success to make-payment with an empty card_id. Any other status
                    // does nothing.
                    if (SLUG_NEW.equals("WAAFIPAY")) {

                        ModelWaafiPay modelWaafiPay = SingletonGson.getInstance().fromJson(""+response,ModelWaafiPay.class);
                        if (modelWaafiPay.getData().getPayment_status() == 3){
                            Toast.makeText(FareActivity.this, ""+modelWaafiPay.getData().getTransaction_status(), Toast.LENGTH_LONG).show();
                            finish();
                        }else if (modelWaafiPay.getData().getPayment_status() == 2){
                            try {
                                HashMap<String ,String > mappedData = new HashMap<>();
                                // booking_id comes from the driver-favourite data, not from the
                                // intent extra used by CallApi.
                                mappedData.put("booking_id",""+modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id());
                                mappedData.put("card_id","");
                                mappedData.put("success","1");
                                mappedData.put("payment_method_id",""+modelFare.getData().getHolder_bottom_button().getPayment_method_id());
                                mappedData.put("payment_option_id",""+PAYMENT_ID);
                                apiManagerNew._post("MAKE_PAYMENT", "https://services.example/multi-service-v3/public/api/user/booking/make-payment",mappedData,sessionManager);
                            }catch (Exception e){
                                DrarovelLog.logE(""+TAG,"Exception caught while calling API "+e.getMessage());
                            }
                        }
                    }

                    if (SLUG_NEW.equals("UNI5PAY")) {
                        ModelUni5Pay responseUni5Pay = SingletonGson.getInstance().fromJson("" + response, ModelUni5Pay.class);
                        try {
                            startActivityForResult(new Intent(FareActivity.this, Uni5PayActivity.class)
                                    .putExtra("TransactionId", ""+responseUni5Pay.getData().getTransaction_id())
                                    .putExtra("deeplinkURL", ""+responseUni5Pay.getData().getDeepLink())
                                    .putExtra("successURL", ""+responseUni5Pay.getData().getSuccess_url())
                                    .putExtra("failURL", ""+responseUni5Pay.getData().getFail_url())
                                    .putExtra("pyamnetoptionid", PAYMENT_ID), 203);
                        } catch (Exception e) {

                        }
                    }

                }

                break;

                // On success the receipt is reloaded, so the button and banner show the new
                // payment state.
                case "MAKE_PAYMENT" : {
                    ModelMakePayment model = SingletonGson.getInstance().fromJson(""+response, ModelMakePayment.class);
                    if (model.getResult().equals("1")) {
                        Toast.makeText(FareActivity.this, ""+model.getMessage(), Toast.LENGTH_SHORT).show();
                        CallApi();
                    }
                }
                break;

                case "Airtel_Money" : {
                    ModelAirelPaymentGateway airtelModel = SingletonGson.getInstance().fromJson(""+response,ModelAirelPaymentGateway.class);
                    sessionManager.setAirtelTransactionId(""+airtelModel.getData().getId());
                    dialogOTP.dismiss();
                    startActivityForResult(new Intent(FareActivity.this, AirtelMoneyPaymentGateway.class ),300);
                }
                break;

                // Stores the response only. Nothing else happens on this tag here.
                case "CCVENUE" : {
                    ccVenueModel = SingletonGson.getInstance().fromJson(""+response, CcVenueModel.class);
                }
                break;


            }
        }catch (Exception e){
            // The reload runs before the log call. If CallApi itself fails, it shows a snackbar
            // rather than throwing.
            CallApi();
            DrarovelLog.logE(""+TAG,"Exception caught while parsing "+e.getMessage());
        }
    }

    /**
     * Handles responses whose result is zero. Failures here are swallowed silently.
     */
    @Override
    public void onFetchResultZero(String response, String apiCall) {
        try {

            switch (apiCall) {
                case "RECEIPT" : {
                        Snackbar.make(root, ""+response, Snackbar.LENGTH_SHORT).show();
                }
                break;

                case "MAKE_PAYMENT" : {
                    ModelMakePayment model = SingletonGson.getInstance().fromJson(""+response, ModelMakePayment.class);

                    if (model.getResult().equals("0")) {
                        Snackbar.make(root, ""+model.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }
                }
                break;

            }
        }catch (Exception e){

        }
    }

    private void showBottomDialog(List<ModelFare.DataBean.HolderBottomButtonBean.PaymentDataBean> payment_data) {
        HolderBottomList bottomSheetDialog = new HolderBottomList(payment_data,FareActivity.this);
        bottomSheetDialog.show(getSupportFragmentManager(),bottomSheetDialog.getTag());
    }

    /**
     * position indexes the payment_data list given to the bottom sheet, so it is only valid while
     * modelFare still holds that list. A receipt reload in between may change it.
     */
    @Override
    public void onPaymentSelectedPosition(int position) {
        Toast.makeText(this, "Open This Payment Method "+ modelFare.getData().getHolder_bottom_button().getPayment_data().get(position).getName(), Toast.LENGTH_SHORT).show();
    }

}
