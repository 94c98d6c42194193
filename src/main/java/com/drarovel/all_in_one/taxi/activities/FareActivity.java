/*
 * Shows the receipt of a finished taxi booking and lets the rider settle it. CallApi posts the
 * BOOKING_ID extra under the RECEIPT tag, and the parsed ModelFare fills the card list and drives
 * the bottom button, whose server-sent action decides whether a click closes the screen, shows a
 * hint or starts payment. Payment either goes through the receipt's own payment_data list, which
 * posts MAKE_PAYMENT directly, or through the app config's payment options, which open a gateway
 * screen or first post ONLINE_PAYMENT_WALLET and open a screen from the answer. Gateway results
 * return in onActivityResult, which posts MAKE_PAYMENT with success "1" or "2", and a MAKE_PAYMENT
 * answer with result "1" reloads the receipt. modelFare must be loaded before any payment path
 * reads the amount or booking id, and PAYMENT_ID, SLUG_NEW, FLAG_WEBVIEW and dialogOTP are set
 * when a request starts and read when its answer arrives.
 */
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
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import com.drarovel.all_in_one.multiService.customization.Paypal.PaypalPaymentActivity;
import com.drarovel.all_in_one.multiService.customization.SSL_Commerz.SslCommerzPaymentGateway;
import com.drarovel.all_in_one.multiService.customization.mpesa.MainMpesa;
import com.drarovel.all_in_one.multiService.customization.payU.PayUPayment;
import com.drarovel.all_in_one.multiService.customization.paytm.PaytmPayment;
import com.drarovel.all_in_one.multiService.customization.senangpay.SenangPayPayment;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import android.util.Log;
import android.widget.Button;
import com.drarovel.all_in_one.common.paymentGateways.AzamPayActivity;
import com.drarovel.all_in_one.common.paymentGateways.BillBoxActivity;
import com.drarovel.all_in_one.common.paymentGateways.DipsyPaymentActivity;
import com.drarovel.all_in_one.common.paymentGateways.EdahabPaymentActivity;
import com.drarovel.all_in_one.common.paymentGateways.FastHubPaymentActivity;
import com.drarovel.all_in_one.common.paymentGateways.IHelaActivity;
import com.drarovel.all_in_one.common.paymentGateways.InterswitchActivity;
import com.drarovel.all_in_one.common.paymentGateways.MGurushPaymentGatewayActivity;
import com.drarovel.all_in_one.common.paymentGateways.MomopayActivity;
import com.drarovel.all_in_one.common.paymentGateways.NgeniusActivity;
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
import com.drarovel.all_in_one.common.paymentGateways.Webxpay;
import com.drarovel.all_in_one.multiService.customization.FlutterWavePaymentGatewaySDK;
import com.drarovel.all_in_one.multiService.customization.KhaltiActivity;
import com.drarovel.all_in_one.multiService.customization.MaxicashPay;
import com.drarovel.all_in_one.multiService.customization.Ozow;
import com.drarovel.all_in_one.multiService.ui.NewCardListActivity;
import com.drarovel.all_in_one.multiService.walletTransfer.WalletTransferActivityNew;
import com.drarovel.all_in_one.taxi.activities.enterCardDetails.EnterCardDetailsActivity;
import java.text.DecimalFormat;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import com.drarovel.all_in_one.multiService.customization.CCAvenue.WebViewActivity;
import com.drarovel.all_in_one.multiService.customization.CCAvenue.utility.ServiceUtility;
import com.drarovel.all_in_one.multiService.customization.cinetpay.MyCinetPayActivity;
import com.drarovel.all_in_one.taxi.activities.categoryWiseView.HolderCar_Catogery;
import com.hbb20.CountryCodePicker;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Passes itself to ApiManagerNew in onCreate, so onAPIRunningState, onFetchComplete and
 * onFetchResultZero receive this screen's request callbacks, each keyed by the tag string given as
 * the first _post argument. It also implements onPaymentSelectedPosition from
 * HolderPaymentMethods.PaymentSelectionListener. Its fields carry state between the moment a
 * payment starts and the moment its answer or activity result arrives.
 */
public class FareActivity extends BaseActivity implements  ApiManagerNew.APIFETCHER, HolderPaymentMethods.PaymentSelectionListener {

    private String TAG  = "FareActivity";


    /**
     * Note text shown next to the finalise button. The RECEIPT handler reveals it only when no
     * rating card is shown, and onCompleteDriverRating reveals it otherwise.
     */
    @BindView(R.id.belonging_notes_layout)
    TextView belongingsNoteLayout;
    /**
     * Its label, text colour, background colour and click action all come from the receipt's
     * holder_bottom_button. Until the first RECEIPT answer sets modelFare, a click does nothing.
     */
    @BindView(R.id.finaliseButton)
    TextView finaliseButton;
    @BindView(R.id.root)
    LinearLayout root;
    /**
     * Container for the receipt cards. CallApi empties it before each reload, so a reload replaces
     * the cards instead of adding a second set below the first.
     */
    @BindView(R.id.placeholder)
    PlaceHolderView placeholder;
    /**
     * Pull-to-refresh reloads the receipt. onAPIRunningState also turns its spinner on and off for
     * every request made through apiManagerNew, not only for refreshes.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private SessionManager sessionManager;
    /**
     * Payment-pending banner. The RECEIPT handler shows it while the bottom action is
     * SELECT_PAYMENT or MAKE_PAYMENT and hides it for any other action.
     */
    @BindView(R.id.llPaymentPending)
    LinearLayout llPaymentPending;
    @BindView(R.id.tvPaymentStatus)
    TextView tvPaymentStatus;

    /**
     * Loader whose style and colour come from the session theme in onCreate, shown and hidden by
     * onAPIRunningState.
     */
    @BindView(R.id.progressIndicator)
    AVLoadingIndicatorView progressIndicator;

    /**
     * The single request client for this screen. The tag passed to _post (RECEIPT, MAKE_PAYMENT,
     * ONLINE_PAYMENT_WALLET, Airtel_Money and others) is what the callbacks switch on, so a new
     * request needs a matching case there for its answer to have any effect.
     */
    private ApiManagerNew apiManagerNew;

    /**
     * Last parsed receipt, null until the first RECEIPT answer. The payment paths read the fare
     * text, booking id and payment_method_id from it without a null check, so they rely on the
     * finalise click being blocked until it is set.
     */
    private ModelFare modelFare = null;

    /**
     * Reused body for the receipt request. CallApi clears it first, so each request carries only
     * booking_id.
     */
    private HashMap<String , String> data = new HashMap<>();

     /**
      * Phone-number dialog built by numberDialogAirtelMoney. It is a field because the
      * MPESA_ADD_MONEY and Airtel_Money answers dismiss it again when they arrive.
      */
     Dialog dialogOTP; ;
    ProgressDialog progressDialog;
    /**
     * Set only when a CCVENUE answer is parsed in onFetchComplete. selectCCAvenueMethod reads its
     * result flag and URLs, so that answer has to arrive before the CC-AVENUE option is picked.
     */
    CcVenueModel ccVenueModel;
    /**
     * Slug of the gateway whose ONLINE_PAYMENT_WALLET request is in flight. The shared answer
     * handler compares it against slugs to pick the response model and screen, so each slug-routed
     * branch assigns it before posting.
     */
    String SLUG_NEW;
    /**
     * Id of the chosen payment option, starting empty. Web-view screens receive it as
     * pyamnetoptionid, and the 112 and 203 result handlers send it as payment_option_id when
     * STATUS is SUCCESS.
     */
    String PAYMENT_ID = "";
    /**
     * Currency and amount tokens of the fare text, written only by selectCCAvenueMethod.
     */
    String split_one  ;
    String split_second;

    /**
     * Set to 1 when a WEB_VIEW-type option posts ONLINE_PAYMENT_WALLET. The answer handler checks
     * it before any slug, resets it to 0 and opens PaymentGatewayWebView, so slug routing is
     * skipped for that one answer.
     */
    int FLAG_WEBVIEW = 0 ;

    /**
     * Binds the views, creates the session and request helpers, themes the loader and wires
     * pull-to-refresh and the finalise button. It does not fetch the receipt, because onResume
     * runs right after it and fetches on every return to the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fare);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(FareActivity.this);
        apiManagerNew = new ApiManagerNew(this, this);

        // The stored primary colour must be a string Color.parseColor accepts, such as "#1E88E5";
        // these two calls are outside any try.
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));

        // Cancels every notification this app has posted, through the static helper below, when
        // the receipt screen is created.
        cancelAllNotification(FareActivity.this);
        // Closes the tracking screen through its static reference. If the reference is null or the
        // call throws, the empty catch lets creation go on.
        try {
            TrackingActivity.activity.finish();
        } catch (Exception e) {

        }
        // The status bar takes the same primary colour as the loader.
        changeStatusbarColour(""+ sessionManager.getPrimaryColor());
        // A pull clears the cards and requests the receipt again; failures while starting the
        // request are only logged.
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

        // Custom fonts apply only when the theme config's font flag is true. A missing piece of
        // the config or a size that is not a number lands in the empty catch, which leaves the
        // layout's own styles.
        try {
            if (sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()) {
                TextviewStyle();
            }
        }catch (Exception e){

        }
        // The action string in holder_bottom_button decides what a click does. FINISH and
        // OPEN_PAYMENT_DIALOG are matched by two separate if statements, while NO, SELECT_PAYMENT
        // and MAKE_PAYMENT share one if/else chain whose final else shows a snackbar.
        finaliseButton.setOnClickListener(view -> {
            // A click before the first receipt has loaded does nothing.
            if (modelFare != null) {
                if (modelFare.getData().getHolder_bottom_button().getAction()
                        .equals("OPEN_PAYMENT_DIALOG")) {
                    // Opens the bottom sheet over the receipt's own payment_data list.
                    showBottomDialog(modelFare.getData().getHolder_bottom_button()
                            .getPayment_data());
                }
                // FINISH closes both tracking screens and then this one.
                if (modelFare.getData().getHolder_bottom_button().getAction()
                        .equals("FINISH")) {
                    // Both static references are finished inside one try, so an exception from the
                    // first skips the second; the finish() after the catch runs either way.
                    try {
                        BoltTrackingActivity.activity.finish();
                        TrackingActivity.activity.finish();
                    }catch (Exception e){

                    }
                    finish();
                }
                // NO shows the please_wait_let_driver_input_his_fare message and starts nothing.
                if (modelFare.getData().getHolder_bottom_button().getAction()
                        .equals("NO")) {
                    Snackbar.make(root, R.string.please_wait_let_driver_input_his_fare,
                            Snackbar.LENGTH_SHORT).show();
                }
                else if (modelFare.getData().getHolder_bottom_button().getAction()
                        .equals("SELECT_PAYMENT")) {
                    // SELECT_PAYMENT and MAKE_PAYMENT both lead to onSelectMethod, which picks the
                    // flow from the receipt's payment_method_id.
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
     * Runs after onCreate and again after every return, including the return from a gateway
     * screen, so the receipt always reflects the server's latest state when the rider sees it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Set true here and false in onPause, so the flag tracks whether this screen is in the
        // foreground.
        Constants.IS_FARE_ACTIVITY_OPEN =true;
        // EventBus throws if the same subscriber is registered twice, so this register must stay
        // paired with the unregister in onPause.
        EventBus.getDefault().register(this);
        // Each resume fetches the receipt afresh, which is how payments finished in a screen
        // launched without a result code show up here.
        CallApi();
    }

    /**
     * Stops receiving EventNotification posts while the screen is in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Constants.IS_FARE_ACTIVITY_OPEN =false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Applies the configured font family in bold at three size classes: m_small for the note,
     * large for the button and normal for the payment status. Each size string goes through
     * Float.parseFloat, so a value like "14" works and a non-number throws to the caller's catch
     * in onCreate.
     */
    public void TextviewStyle(){

        AppUtils.setTextViewStyle(belongingsNoteLayout,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small),"BOLD",sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);
        AppUtils.setTextViewStyle(finaliseButton,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.large),"BOLD",sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);
        AppUtils.setTextViewStyle(tvPaymentStatus,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.normal),"BOLD",sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);

    }

    /**
     * Called on the main thread for each EventNotification posted while this screen is registered.
     * The payload is JSON parsed into NotificationClassForTaxi. Types "4" and "END_RIDE" reload
     * the receipt; other types leave the screen as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventNotification event) {

        NotificationClassForTaxi notificationData = SingletonGson.getInstance().fromJson(""+event.NotificationDATA,NotificationClassForTaxi.class);
        // Type "4" triggers the same reload as a pull-to-refresh.
        if(notificationData.getNotification_type().equals("4")){
            CallApi();
        }
        if(notificationData.getNotification_type().equals("24")){

        }
        // END_RIDE also reloads, so the fare shown matches the server once the ride is closed.
        if(notificationData.getNotification_type().equals("END_RIDE")){
            CallApi();
        }
    }


    /**
     * Reloads the receipt: clears the cards and the reused body, puts the BOOKING_ID extra in as
     * booking_id and posts under the RECEIPT tag. If the intent carries no extras, getExtras() is
     * null, the exception message is shown in a snackbar and logged, and no request goes out.
     */
    private void CallApi(){
        try {
            // Cards are cleared before the request is sent, so the list stays empty while the
            // answer is on its way.
            placeholder.removeAllViews();
            data.clear();
            // The "" prefix turns a missing BOOKING_ID into the text "null"; an id of 581 is sent
            // as "581".
            data.put("booking_id",""+getIntent().getExtras().getString("BOOKING_ID"));
            apiManagerNew._post("RECEIPT", "https://services.example/multi-service-v3/public/api/user/receipt",data,sessionManager);
        }catch (Exception e){

            // The snackbar shows the raw exception message to the rider, and the error is also
            // logged under TAG.
            Snackbar.make(root,""+e.getMessage(),Snackbar.LENGTH_SHORT).show();
            DrarovelLog.logE(""+TAG,"Exception caught while calling API "+e.getMessage());
        }
    }


    /**
     * STATE 0 marks a request as started and any other value marks it as done. One loader and one
     * refresh spinner serve every tag, so the last callback to arrive decides what is shown.
     */
    @Override
    public void onAPIRunningState(int STATE, String apiCall) {
        try {

            // While a request runs, both the loader and the pull-to-refresh spinner are visible.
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
     * Any exception while handling a response other than the receipt triggers CallApi(). A receipt
     * response that fails to be handled is not requested again from here.
     */
    @Override
    public void onFetchComplete(Object response, String apiCall) {
        try {
            // Dispatches on the tag given to _post. Each case parses the raw answer with the
            // shared Gson instance into the model for that call; tags without a case, such as
            // TELEBIRR_PAY, PAYPAL, PAYSTACK or illiocash, fall through the switch with no effect
            // here.
            switch (apiCall) {
                // Opens PayGateActivity for request code 100 with the returned web-view URL,
                // stripped of double quotes, and the fare's amount token. A fare text of "ZAR
                // 85.00" passes "85.00" as TOP_UP_AMOUNT.
                case "REDIRECT_URL": {
                    ModelRedirectResponse modelMh = SingletonGson.getInstance().fromJson(""+response,ModelRedirectResponse.class);
                    startActivityForResult(new Intent(FareActivity.this , PayGateActivity.class).putExtra( "data", ""+modelMh.getData().getWebview_url().replace("\"","")).putExtra("TOP_UP_AMOUNT",""+ modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[ 1]),100);
                    break;
                }
                // Answer to the phone dialog's MPESA submit. It closes the dialog, stores the
                // returned transaction id and opens MepsaPayementGateway for request code 112,
                // whose STATUS result onActivityResult turns into MAKE_PAYMENT.
                case "MPESA_ADD_MONEY": {
                    dialogOTP.dismiss();
                    MpesaModel airtelModel = SingletonGson.getInstance().fromJson(""+response,MpesaModel.class);
                    // The M-PESA transaction id is stored through setAirtelTransactionId, the same
                    // session setter the Airtel_Money answer uses.
                    sessionManager.setAirtelTransactionId(""+airtelModel.getData().getTransaction_id());
                    startActivityForResult(new Intent(FareActivity.this, MepsaPayementGateway.class ),112);
                }
                    break;
                // Rebuilds the screen from a fresh receipt. The fare-info card is always added
                // first; the favourite and rating cards follow only when their visibility flags
                // are true, in that order.
                case "RECEIPT": {
                    modelFare = SingletonGson.getInstance().fromJson(""+response, ModelFare.class);
                    // The fare-info card gets this activity twice, once as context and once as a
                    // second argument, together with the driver data, the ride tip and the ride
                    // info.
                    placeholder.addView(new HolderRideFareInfo(FareActivity.this,FareActivity.this, modelFare.getData().getHolder_driver_favourite().getDriver_data(), modelFare.getData().getRide_tip(), modelFare.getData().getHolder_ride_info()));
                    // The favourite card gets root so it can place its own snackbars on this
                    // screen.
                    if (modelFare.getData().getHolder_driver_favourite().isVisibility()) {
                        placeholder.addView(new HolderAddDriverAsFavourite(FareActivity.this, modelFare.getData().getHolder_driver_favourite().getDriver_data(), sessionManager, root));
                    }
                    // While a rating card is shown, the note and the finalise button keep their
                    // current visibility, and onCompleteDriverRating reveals them later; with no
                    // rating card they are revealed at once.
                    if (modelFare.getData().getHolder_driver_rating().isVisibility()) {
                        placeholder.addView(new HolderRateDriver(FareActivity.this,FareActivity.this, modelFare.getData().getHolder_driver_rating().getDriver_data(), modelFare.getData().getHolder_driver_vehicle_rating(), root, sessionManager));
                    } else {
                        belongingsNoteLayout.setVisibility(View.VISIBLE);
                        finaliseButton.setVisibility(View.VISIBLE);
                    }
                    // The label is whatever text the server sends, with a null shown as "null".
                    finaliseButton.setText(""+ modelFare.getData().getHolder_bottom_button().getText());
                    // Colours arrive without the leading '#', so one is prepended: text_color
                    // "FFFFFF" becomes "#FFFFFF". A value parseColor rejects throws into the outer
                    // catch.
                    finaliseButton.setTextColor(Color.parseColor("#" +modelFare.getData().getHolder_bottom_button().getText_color()));
                    finaliseButton.setBackgroundColor(Color.parseColor("#" +modelFare.getData().getHolder_bottom_button().getBottom_button_color()));

                    // The pending banner follows the bottom action, so a reload that brings a
                    // different action hides it again.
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
                // One tag serves every gateway that first asks the backend's online make-payment
                // endpoint for a payment session. The handler decides first by FLAG_WEBVIEW and
                // then by SLUG_NEW which response model and screen apply; more than one slug check
                // can run, but SLUG_NEW matches at most one.
                case "ONLINE_PAYMENT_WALLET": {
                    // A WEB_VIEW option set the flag. It is reset before parsing so the next
                    // slug-routed request is not taken for a web-view one, and the break skips the
                    // slug checks below.
                    if (FLAG_WEBVIEW ==1 ){
                        FLAG_WEBVIEW = 0;
                        ModelWipay model = SingletonGson.getInstance().fromJson(""+response, ModelWipay.class);
                        // The web view opens only when result is "1"; any other result leaves the
                        // rider on the receipt with no message. Its result comes back under
                        // request code 203.
                        if (model.getResult().equals("1")) {
                            startActivityForResult(new Intent(FareActivity.this, PaymentGatewayWebView.class).putExtra("url", model.getData().getUrl()).putExtra("successUrl", model.getData().getSuccess_url()).putExtra("failUrl", model.getData().getFail_url()).putExtra("pyamnetoptionid", PAYMENT_ID),203);
                        }
                        break;
                    }

                    // PAYWEB3, PESEPAY and ORANGEMONEY_WEB share ModelPayWeb and
                    // PaywebWebViewActivity under request code 203, whose SUCCESS result posts
                    // MAKE_PAYMENT with PAYMENT_ID.
                    if (SLUG_NEW.equals("PAYWEB3") || SLUG_NEW.equalsIgnoreCase("PESEPAY") || SLUG_NEW.equalsIgnoreCase("ORANGEMONEY_WEB")) {
                        ModelPayWeb modelPayWeb = SingletonGson.getInstance().fromJson(""+response,ModelPayWeb.class);
                        if (modelPayWeb.getResult().equals("1")) {
                            // Besides the URL and callback URLs, the screen gets the backend's
                            // transaction id and the fare's amount token, for example "12.50" from
                            // "USD 12.50".
                            startActivityForResult(new Intent(FareActivity.this, PaywebWebViewActivity.class).putExtra("url", modelPayWeb.getData().getUrl()).putExtra("successUrl", modelPayWeb.getData().getSuccess_url()).putExtra("failUrl", modelPayWeb.getData().getFail_url()).putExtra("transid", modelPayWeb.getData().getTransaction_id()).putExtra("amount", ""+modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("pyamnetoptionid", PAYMENT_ID), 203);
                        }
                    }
                    // WIPAY answers use the same model and web-view screen as the WEB_VIEW path
                    // above.
                    if (SLUG_NEW.equals("WIPAY")) {
                        ModelWipay model = SingletonGson.getInstance().fromJson(""+response, ModelWipay.class);
                        if (model.getResult().equals("1")) {
                            startActivityForResult(new Intent(FareActivity.this, PaymentGatewayWebView.class).putExtra("url", model.getData().getUrl()).putExtra("successUrl", model.getData().getSuccess_url()).putExtra("failUrl", model.getData().getFail_url()).putExtra("pyamnetoptionid", PAYMENT_ID),203);
                        }
                    }

                    // WAAFI opens its hosted page with hppRequestId and referenceId taken from the
                    // answer's other block; unlike the web-view cases there is no result check
                    // before launching.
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

                    // WAAFIPAY is answered by the backend with a payment status. Status 3 shows
                    // the transaction status text and closes this screen; status 2 confirms the
                    // booking payment at once under MAKE_PAYMENT; any other status does nothing.
                    if (SLUG_NEW.equals("WAAFIPAY")) {

                        ModelWaafiPay modelWaafiPay = SingletonGson.getInstance().fromJson(""+response,ModelWaafiPay.class);
                        // The status is compared as a number here, while result fields elsewhere
                        // are compared as strings.
                        if (modelWaafiPay.getData().getPayment_status() == 3){
                            Toast.makeText(FareActivity.this, ""+modelWaafiPay.getData().getTransaction_status(), Toast.LENGTH_LONG).show();
                            finish();
                        }else if (modelWaafiPay.getData().getPayment_status() == 2){
                            try {
                                HashMap<String ,String > mappedData = new HashMap<>();
                                // card_id is sent empty; payment_method_id comes from the
                                // receipt's bottom button and payment_option_id from PAYMENT_ID,
                                // which was stored when the option was picked.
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

                    // Opens Uni5PayActivity for request code 203 with the transaction id, deep
                    // link and callback URLs from the answer; an exception while building or
                    // launching the intent is ignored.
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

                // Result "1" shows the server message and reloads the receipt, so the bottom
                // button and pending banner follow the new payment state. onFetchResultZero has
                // its own MAKE_PAYMENT case that shows the message when result is "0".
                case "MAKE_PAYMENT" : {
                    ModelMakePayment model = SingletonGson.getInstance().fromJson(""+response, ModelMakePayment.class);
                    // Any other result here changes nothing on screen.
                    if (model.getResult().equals("1")) {
                        Toast.makeText(FareActivity.this, ""+model.getMessage(), Toast.LENGTH_SHORT).show();
                        CallApi();
                    }
                }
                break;

                // Stores the id returned for the Airtel request, closes the phone dialog and opens
                // AirtelMoneyPaymentGateway for request code 300, the code onActivityResult also
                // uses for the TAP and PAGOPLUX card lists.
                case "Airtel_Money" : {
                    ModelAirelPaymentGateway airtelModel = SingletonGson.getInstance().fromJson(""+response,ModelAirelPaymentGateway.class);
                    sessionManager.setAirtelTransactionId(""+airtelModel.getData().getId());
                    dialogOTP.dismiss();
                    startActivityForResult(new Intent(FareActivity.this, AirtelMoneyPaymentGateway.class ),300);
                }
                break;

                // Only stores the CC Avenue configuration; nothing opens until the CC-AVENUE
                // option is picked and selectCCAvenueMethod reads it.
                case "CCVENUE" : {
                    ccVenueModel = SingletonGson.getInstance().fromJson(""+response, CcVenueModel.class);
                }
                break;


            }
        }catch (Exception e){
            if (!"RECEIPT".equals(apiCall)) {
                CallApi();
            }
            DrarovelLog.logE(""+TAG,"Exception caught while parsing "+e.getMessage());
        }
    }

    /**
     * Handles answers that ApiManagerNew reports through this second callback. Only RECEIPT and
     * MAKE_PAYMENT react, each with a snackbar; other tags give the rider no feedback, and any
     * parse error is swallowed by the empty catch.
     */
    @Override
    public void onFetchResultZero(String response, String apiCall) {
        try {

            switch (apiCall) {
                // The receipt case shows the raw response text as it arrived.
                case "RECEIPT" : {
                        Snackbar.make(root, ""+response, Snackbar.LENGTH_SHORT).show();
                }
                break;

                // The answer is parsed again so that only the server's message, not the whole
                // JSON, is shown, and only when result is "0".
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

    /**
     * Backs the OPEN_PAYMENT_DIALOG action by showing the receipt's payment_data in a
     * HolderBottomList sheet through the support fragment manager.
     */
    private void showBottomDialog(List<ModelFare.DataBean.HolderBottomButtonBean.PaymentDataBean> payment_data) {
        HolderBottomList bottomSheetDialog = new HolderBottomList(payment_data,FareActivity.this);
        bottomSheetDialog.show(getSupportFragmentManager(),bottomSheetDialog.getTag());
    }

    /**
     * Only shows a toast with the chosen entry's name. position indexes the receipt's payment_data
     * list, the same list handed to the sheet, so it has to stay within that list's size.
     */
    @Override
    public void onPaymentSelectedPosition(int position) {
        Toast.makeText(this, "Open This Payment Method "+ modelFare.getData().getHolder_bottom_button().getPayment_data().get(position).getName(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Branches on the receipt's payment_method_id. A value of 4 goes to
     * onSelectMethodPaymentMethods, driven by the app config's payment options; 2 and any other
     * value show the receipt's own payment_data names in a single-choice dialog and post
     * MAKE_PAYMENT for the tapped entry.
     */
    public void onSelectMethod() {

        // The number is compared as an int, as the receipt model carries it.
        if (modelFare.getData().getHolder_bottom_button().getPayment_method_id()==4){
            onSelectMethodPaymentMethods();
        }else if (modelFare.getData().getHolder_bottom_button().getPayment_method_id()==2){

            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setTitle(R.string.payment);

            // Adapter rows are added in payment_data order, so the tap index i picks the same
            // element whose card_id and id are sent.
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
            for (int i=0;i<modelFare.getData().getHolder_bottom_button().getPayment_data().size();i++){
                arrayAdapter.add(""+modelFare.getData().getHolder_bottom_button().getPayment_data().get(i).getName());
            }

            builder.setNegativeButton(getResources().getString(R.string.cancel), (di, i) -> {
                di.dismiss();
            });

            // A tap posts MAKE_PAYMENT with the entry's card_id, its id as payment_method_id and
            // success "1". With payment_data [Cash id 1, Card id 2 card_id 77], tapping the second
            // row sends card_id "77" and payment_method_id "2". No payment_option_id is sent on
            // this path.
            builder.setAdapter(arrayAdapter, (di, i) -> {
                try {

                    HashMap<String, String> map = new HashMap<>();
                    map.put("booking_id", "" + modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id());
                    // An entry without a card id is sent as the text "null" because of the ""
                    // prefix.
                    map.put("card_id", "" + modelFare.getData().getHolder_bottom_button().getPayment_data().get(i).getCard_id());
                    map.put("success", "1");
                    map.put("payment_method_id", "" + modelFare.getData().getHolder_bottom_button().getPayment_data().get(i).getId());

                    apiManagerNew._post("MAKE_PAYMENT", "https://api.example/multi-service-v3/public/api/user/booking/make-payment", map, sessionManager);

                } catch (Exception ex) {
                    DrarovelLog.logE("" + TAG, "Exception caught while calling API " + ex.getMessage());
                }
                di.dismiss();
            });
            builder.show();

        }else {

            // Same single-choice dialog and MAKE_PAYMENT request as the payment_method_id 2 branch
            // above.
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setTitle(R.string.payment);

            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
            for (int i=0;i<modelFare.getData().getHolder_bottom_button().getPayment_data().size();i++){
                arrayAdapter.add(""+modelFare.getData().getHolder_bottom_button().getPayment_data().get(i).getName());
            }

            builder.setNegativeButton(getResources().getString(R.string.cancel), (di, i) -> {
                di.dismiss();
            });

            builder.setAdapter(arrayAdapter, (di, i) -> {
                try {

                    HashMap<String, String> map = new HashMap<>();
                    map.put("booking_id", "" + modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id());
                    map.put("card_id", "" + modelFare.getData().getHolder_bottom_button().getPayment_data().get(i).getCard_id());
                    map.put("success", "1");
                    map.put("payment_method_id", "" + modelFare.getData().getHolder_bottom_button().getPayment_data().get(i).getId());

                    apiManagerNew._post("MAKE_PAYMENT", "https://api.example/multi-service-v3/public/api/user/booking/make-payment", map, sessionManager);

                } catch (Exception ex) {
                    DrarovelLog.logE("" + TAG, "Exception caught while calling API " + ex.getMessage());
                }
                di.dismiss();
            });
            builder.show();

        }


    }

    /**
     * A second picker over the app config's payment options that matches on option name rather
     * than slug. Names without a branch fall back to onSelectMethod. Each match launches a gateway
     * screen for request code 100, whose success and success22 extras onActivityResult reads.
     */
    public void onSelectMethodPaymentMethod() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.payment);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
        // Rows follow the config order, so which indexes the same option in the tap handler.
        for (int i=0;i<sessionManager.getAppConfig().getData().getPaymentOption().size();i++){
            arrayAdapter.add(""+sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName());
        }

        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {

                    if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("RAZORPAY")) {
                        Intent intent = new Intent(FareActivity.this, MainMpesa.class);
                        intent.putExtra("price", ""+modelFare.getData().getHolder_ride_info().getValue_text())
                                .putExtra("activity","Fare");
                        startActivityForResult(intent, 100);
                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("M-PESA")) {
                        // M-PESA here receives the whole fare text, currency included, for example
                        // "KES 250", plus the phone number stored in the session.
                        Intent intent = new Intent(FareActivity.this, MainMpesa.class);
                        intent.putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text()).
                                putExtra("phone",""+sessionManager.getUserDetails().get("user_phone_number"));
                        startActivityForResult(intent, 100);

                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("CC-AVENUE")) {

                        // Needs ccVenueModel from an earlier CCVENUE answer; if it was never set,
                        // the exception lands in the catch below and is only logged.
                        selectCCAvenueMethod();
                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("PAYTM")) {

                        // PAYTM receives only the amount token: "INR 350" passes "350".
                        Intent intent = new Intent(FareActivity.this, PaytmPayment.class);
                        intent.putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                        startActivityForResult(intent, 100);

                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("PayU")) {

                        // PayU receives the whole fare text, currency included.
                        Intent intent = new Intent(FareActivity.this, PayUPayment.class);
                        intent.putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text());
                        startActivityForResult(intent, 100);

                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("PayU")) {

                        Intent intent = new Intent(FareActivity.this, PayUPayment.class);
                        intent.putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text());
                        startActivityForResult(intent, 100);

                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("SENANGPAY")) {

                        // SENANGPAY receives only the amount token, as do PAYPAL and SSLCOMMERZE
                        // below.
                        Intent intent = new Intent(FareActivity.this, SenangPayPayment.class);
                        intent.putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                        startActivityForResult(intent, 100);

                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("PAYPAL")) {

                        Intent intent = new Intent(FareActivity.this, PaypalPaymentActivity.class);
                        intent.putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                        startActivityForResult(intent, 100);

                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("SSLCOMMERZE")) {

                        Intent intent = new Intent(FareActivity.this, SslCommerzPaymentGateway.class);
                        intent.putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                        startActivityForResult(intent, 100);

                    }
                    else {
                        // Any other name hands over to onSelectMethod, which shows the
                        // receipt-based list or, when payment_method_id is 4, the config-based
                        // flow.
                        onSelectMethod();
                    }
                    dialog.dismiss();
                } catch (Exception ex) {
                    DrarovelLog.logE("" + TAG, "Exception caught while calling API " + ex.getMessage());
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Reveals the note and finalise button that the RECEIPT handler leaves as they are while a
     * rating card is on screen.
     */
    public void onCompleteDriverRating() {
        belongingsNoteLayout.setVisibility(View.VISIBLE);
        finaliseButton.setVisibility(View.VISIBLE);

    }

    /**
     * Starts a payment with the app config's payment options. With exactly one option it runs that
     * option at once; with none or several it lists them and runs the tapped one. The option then
     * takes one of three routes: a WEB_VIEW type posts ONLINE_PAYMENT_WALLET, CONEKTA and STRIPE
     * open the FROM_WALLET card list, and other slugs are matched one by one, first match winning,
     * to a gateway screen or request.
     */
    public void onSelectMethodPaymentMethods() {
        // The fare text is "<currency> <amount>"; the amount is its second token.
        if (sessionManager.getAppConfig().getData().getPaymentOption().size() == 1) {


            // WEB_VIEW options skip slug matching. FLAG_WEBVIEW sends the answer to
            // PaymentGatewayWebView, and PAYMENT_ID is kept because the 203 result sends it back
            // as payment_option_id.
            if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getPayment_type().equalsIgnoreCase("WEB_VIEW")) {
                // Must be set before the post, because the answer handler reads it as soon as the
                // answer arrives.
                FLAG_WEBVIEW = 1;
                PAYMENT_ID = "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId();
                HashMap<String, String> map = new HashMap<>();
                // A fare text of "USD 12.50" sends amount "12.50"; a text without a space makes
                // [1] throw, which this branch does not catch.
                map.put("amount", "" +modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                // payment_method_id is the fixed string "4" on the online routes, whatever the
                // receipt's bottom button says.
                map.put("payment_method_id", "4");
                map.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                map.put("calling_from", "USER");
                // Currency comes from the user's session details, not from the fare text.
                map.put("currency", "" + sessionManager.getUserDetails().get("currency"));

                try {
                    apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else {


                try {


                    Log.e("DPO", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug());
                    // Stored before the slug dispatch so that the 112 and 203 SUCCESS results can
                    // send it as payment_option_id.
                    PAYMENT_ID = "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId();


                    // CONEKTA and STRIPE skip the slug chain and go to the FROM_WALLET card list
                    // at the end; every other slug is tested below in order, and one that matches
                    // nothing opens the plain card list.
                    if (!sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("CONEKTA") && !sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("STRIPE")) {

                        // PAGOPLUX opens the card list in FROM_CHECKOUT mode with FLAG "1", the
                        // option id and the amount, for request code 300, and then closes this
                        // screen.
                        if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAGOPLUX")) {
                            startActivityForResult(new Intent(this, CardListActivity.class).addCategory("FROM_CHECKOUT").putExtra("FLAG", "1").putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", "" +modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 300);
                            finish();
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("SMARTPAY")) {
                            // SMARTPAY gets only the amount token, for request code 112.
                            startActivityForResult(new Intent(this , SmartPayActivity.class).putExtra("TOP_UP_AMOUNT" , modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]) , 112 );
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("KHALTI")) {
                            // Launched without a request code, so no MAKE_PAYMENT is posted from
                            // here; the receipt reload in onResume shows the outcome when the
                            // rider comes back.
                            startActivity(new Intent(FareActivity.this, KhaltiActivity.class).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]));
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAGADITO")) {
                            startActivityForResult(new Intent(this,PagaditoActivity.class).putExtra("payment_option" , "" +sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]) , 112);
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("WAAFI")) {
                            // SLUG_NEW is set before posting so the ONLINE_PAYMENT_WALLET answer
                            // is routed to the WAAFI case. This body carries no currency field,
                            // unlike the UNI5PAY and WIPAY ones.
                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                            HashMap<String, String> map = new HashMap<>();
                            map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                            map.put("payment_method_id", "4");
                            map.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                            map.put("calling_from", "USER");
                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("UNI5PAY")){
                            // The slug is stored so the answer opens Uni5PayActivity; this request
                            // also carries the session currency.
                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                            HashMap<String, String> map = new HashMap<>();
                            map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                            map.put("payment_method_id", "4");
                            map.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                            map.put("calling_from", "USER");
                            map.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAYAW")) {
                            // PAYAW also receives FROM "BOOKING" and returns under request code
                            // 112.
                            startActivityForResult(new Intent(this,PayawActivity.class).putExtra("payment_option" , "" +sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("FROM", "BOOKING") , 112);
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MOMOPAY")) {
                            // MOMOPAY starts without a request code and reads the option id from
                            // the pyamnetoptionid extra together with the session currency.
                            startActivity(new Intent(this,MomopayActivity.class).putExtra("amount" , "" +modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1])
                                    .putExtra("pyamnetoptionid" , "" +sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("currency" , "" +sessionManager.getUserDetails().get("currency")));
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAWAPAY")) {
                            // PAWAPAY takes the same extras as MOMOPAY but returns under request
                            // code 112, so its STATUS result posts MAKE_PAYMENT.
                            startActivityForResult(new Intent(this,PawaPayActivity.class).putExtra("amount" , "" +modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1])
                                    .putExtra("pyamnetoptionid" , "" +sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("currency" , "" +sessionManager.getUserDetails().get("currency")) , 112);
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("EDAHAB")) {
                            startActivityForResult(new Intent(this, EdahabPaymentActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 112);
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("FASTHUB")) {
                            // Gateway screens read their own extra names, so the option id travels
                            // as PAYMENT_OPTION_ID here, payment_option here or pyamnetoptionid
                            // elsewhere; a new branch has to use the name its target screen reads.
                            startActivityForResult(new Intent(this , FastHubPaymentActivity.class).putExtra("PAYMENT_OPTION_ID" , ""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT" , modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]) , 112);
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("TINGG")) {
                            startActivityForResult(new Intent(this,TinggActivity.class).putExtra("payment_option" , "" +sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]) , 112);
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("SERFINSA")) {
                            // SERFINSA opens the card-entry screen with the option's public key
                            // from params_arr, the slug and the amount under AMOUNT rather than
                            // TOP_UP_AMOUNT.
                            startActivityForResult(new Intent(this, EnterCardDetailsActivity.class).putExtra("payment_option" , "" +sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("PUBLIC_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key())
                                    .putExtra("slug", "SERFINSA")
                                    .putExtra("AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 112);
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("SAMPAY")) {
                            startActivityForResult(new Intent(this,SampayActivity.class).putExtra("payment_option" , "" +sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]) , 112);
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("AIRTEL")) {
                            // AIRTEL first asks for a phone number; numberDialogAirtelMoney then
                            // posts Airtel_Money.
                            numberDialogAirtelMoney( sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug(), "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());


                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("WAAFIPAY")) {
                            // WAAFIPAY also goes through the phone dialog. SLUG_NEW is set first
                            // because the dialog posts ONLINE_PAYMENT_WALLET, whose answer is
                            // routed by slug to the WAAFIPAY status check.
                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                            numberDialogAirtelMoney( sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug(), "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYPAY")) {
                            // PAYPAY reuses SampayActivity, adding the booking id and callingFrom
                            // "BOOKING".
                            startActivityForResult(new Intent(this, SampayActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("Booking_id", ""+ modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id()).putExtra("callingFrom", "BOOKING")
                                    .putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 112);
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("BILLBOX")) {
                            startActivity(new Intent(FareActivity.this, BillBoxActivity.class).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]));
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("AZAMPAY")) {
                            startActivity(new Intent(FareActivity.this, AzamPayActivity.class).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("Booking_id", ""+ modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id()).putExtra("FROM", "BOOKING"));
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("WIPAY")) {
                            // WIPAY sends the amount with exactly two decimals: "12.5" becomes
                            // "12.50" and "7" becomes "7.00".
                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();

                            // DecimalFormat "0.00" keeps at least one integer digit and pads or
                            // rounds to two decimals.
                            DecimalFormat format = new DecimalFormat("0.00");
                            String TOP_UP_AMOUNT = "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1];
                            // The token goes through Float.parseFloat, so a non-number throws into
                            // the catch at the end of this branch.
                            TOP_UP_AMOUNT = format.format(Float.parseFloat(TOP_UP_AMOUNT));
                            HashMap<String, String> map = new HashMap<>();
                            map.put("amount", "" + TOP_UP_AMOUNT);
                            map.put("payment_method_id", "4");
                            map.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                            map.put("calling_from", "USER");
                            map.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("Webxpay")) {
                            startActivity(new Intent(FareActivity.this, Webxpay.class).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]));

                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("N_GENIUS")) {
                            startActivityForResult(new Intent(this, NgeniusActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT" , modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 112);
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("iHela")) {
                            startActivity(new Intent(FareActivity.this, IHelaActivity.class).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]));
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYGO")) {
                            startActivityForResult(new Intent(this , PaygoActivity.class).putExtra("payment_option" , ""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT" ,
                                    modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 112);
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("ORANGEMONEYCORE")
                                || sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("ORANGE_MONEY_B2B")) {
                                // ORANGEMONEYCORE and ORANGE_MONEY_B2B share one screen; TITLE
                                // carries the slug so the screen can tell the two apart.
                                startActivityForResult(new Intent(FareActivity.this, OrangeMoneyCorePaymentGatewayActivity.class).putExtra("TITLE"
                                        , "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()).putExtra("payment_option" , ""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT" ,
                                        modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 112);
                            }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("MGURUSH")){
                            startActivityForResult(new Intent(FareActivity.this, MGurushPaymentGatewayActivity.class)
                                    .putExtra("payment_option" , ""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT" , modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]) , 112);
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("CINETPAY") || sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("Cinetpay") || sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("CinetPay")) {
                            // Trailing zero decimals are stripped because doCitePay converts the
                            // amount with Integer.valueOf: "1500.00" becomes "1500", while
                            // "1500.50" keeps its decimals, Integer.valueOf then throws and the
                            // catch only logs.
                            String TOP_UP_AMOUNT = "" +modelFare. getData().getHolder_ride_info().getValue_text().split(" ")[1];
                            TOP_UP_AMOUNT = TOP_UP_AMOUNT.replaceAll("\\.0+$" , "");
                            String cinet_api_key = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_secret_key();
                            // The option's api_public_key is used as the numeric site id, so
                            // Integer.parseInt throws unless it holds digits only.
                            int cinet_site_id = Integer.parseInt(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key());
                            doCitePay(cinet_api_key, cinet_site_id, TOP_UP_AMOUNT);

                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYSTACK_WEBVIEW")){

                            // Paystack takes the amount in minor units
                            int value =Integer.parseInt((new DecimalFormat("#")).format(
                                    Double.parseDouble(""+modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1])));
                            // Math.round absorbs double rounding: 1.15 * 100 is 114.99999999999999
                            // in double arithmetic, and rounding gives 115.
                            String newAmmount=""+Math.round(Double.parseDouble(""+modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1])*100);
                            // value is the fare rounded to a whole number with DecimalFormat "#"
                            // and is only logged; the request sends newAmmount.
                            Log.e("ADD",""+value);
                            HashMap<String, String> map = new HashMap<>();
                            map.put("email", "" + sessionManager.getUserDetails().get("user_email"));
                            map.put("amount", "" + newAmmount);
                            try {
                                // Goes straight to Paystack's transaction initialize call through
                                // _postpaystack, with the option's api_secret_key, and is tagged
                                // PAYSTACK.
                                apiManagerNew._postpaystack("PAYSTACK", "https://api.paystack.co/transaction/initialize", map, sessionManager, sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_secret_key());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }




                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("TELEBIRRPAY")) {
                            // TELEBIRRPAY posts the amount token with type "1" under the
                            // TELEBIRR_PAY tag.
                            HashMap<String, String> map = new HashMap<>();
                            map.put("amount", "" +modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                            map.put("type", "1");
                            try {
                                apiManagerNew._post("TELEBIRR_PAY", "https://backend.example/multi-service-v3/public/api/user/generateTelebirrPayUrl", map, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("TAP")) {
                            // TAP opens the card list with FLAG "1", the option id and the amount
                            // for request code 300, and then closes this screen.
                            startActivityForResult(new Intent(this, CardListActivity.class).putExtra("FLAG", "1").putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT" ,
                                    "" +modelFare. getData().getHolder_ride_info().getValue_text().split(" ")[1]), 300);
                            finish();
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MPESA")) {
                            numberDialogAirtelMoney( sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug(), "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());

                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getName().equals("M-PESA")) {
                         // Matched on the option name, so this branch is reached only by an option
                         // whose slug matched none of the checks above.
                         Intent intent = new Intent(this , MainMpesa.class);
                         intent.putExtra("amount" , "" +modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                         intent.putExtra("phone" , "" +sessionManager.getUserDetails().get("user_phone_number"));
                          startActivityForResult(intent , 112);
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PayGate")) {
                            // PayGate is matched ignoring case and opens the card list with the
                            // option id and amount, then closes this screen.
                            startActivity(new Intent(FareActivity.this, CardListActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]));
                            finish();
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("DPO")) {
                            // DPO posts ONLINE_PAYMENT_WALLET with the slug stored in SLUG_NEW and
                            // no currency field.
                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                            HashMap<String, String> map = new HashMap<>();
                            map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                            map.put("payment_method_id", "4");
                            map.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                            map.put("calling_from", "USER");
                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PINPAYMENT")) {
                            // FLAG_ACTIVITY_FORWARD_RESULT passes any result this screen owes its
                            // own caller on to NewCardListActivity, and this screen then closes.
                            startActivity(new Intent(FareActivity.this, NewCardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()).putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                            finish();
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAYWEB3")) {

                            // PAYWEB3 always sends currency "ZAR", whatever the session currency
                            // is.
                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                            HashMap<String, String> map = new HashMap<>();
                            map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                            map.put("payment_method_id", "4");
                            map.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                            map.put("calling_from", "USER");
                            // The fixed currency is the only difference from the PESEPAY and
                            // ORANGEMONEY_WEB requests below, which send the session currency.
                            map.put("currency", "ZAR");
                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PESEPAY")) {
                            // PESEPAY shares the ModelPayWeb answer path with PAYWEB3 and
                            // ORANGEMONEY_WEB.
                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                            String currenci= sessionManager.getUserDetails().get("currency");
                            HashMap<String, String> map = new HashMap<>();
                            map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                            map.put("payment_method_id", "4");
                            map.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                            map.put("calling_from", "USER");
                            map.put("currency", currenci);
                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("ORANGEMONEY_WEB")) {
                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                            String currenci= sessionManager.getUserDetails().get("currency");
                            HashMap<String, String> map = new HashMap<>();
                            map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                            map.put("payment_method_id", "4");
                            map.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                            map.put("calling_from", "USER");
                            map.put("currency", currenci);
                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PEACHPAYMENT")) {
                            // PEACHPAYMENT uses the same NewCardListActivity launch as PINPAYMENT,
                            // with its own slug as PAYMENT_TYPE.
                            startActivity(new Intent(FareActivity.this, NewCardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()).putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                            finish();
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("DIBSY_PAYMENT")) {
                            // DIBSY_PAYMENT returns under request code 112, so its STATUS result
                            // posts MAKE_PAYMENT.
                            startActivityForResult(new Intent(FareActivity.this, DipsyPaymentActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()).putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")), 112);
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("BINANCE")) {
                            // The BINANCE slug opens PagoMovilActivity with the amount and the
                            // option id.
                            startActivityForResult(new Intent(FareActivity.this, PagoMovilActivity.class).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("PAYMENT_OPTION_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()), 112);
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PEACH_SERVER_TO_SERVER")) {
                            // PEACH_SERVER_TO_SERVER opens the card-entry screen with the same
                            // extras as DIBSY_PAYMENT and also returns under 112.
                            startActivityForResult(new Intent(FareActivity.this, PeachEnterCardActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()).putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")), 112);
                        }

                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("OZOH")) {

                            // Whole amounts are sent without decimals
                            startActivity(new Intent(this, Ozow.class).addCategory("FROM_WALLET").putExtra("TOP_UP_AMOUNT" ,
                                    Double.parseDouble("" +modelFare. getData().getHolder_ride_info().getValue_text().split(" ")[1]) % 1 == 0 ?
                                            (""+(int)Double.parseDouble("" +modelFare. getData().getHolder_ride_info().getValue_text().split(" ")[1])) :
                                            modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1])
                                    .putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("params", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams()).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                            finish();

                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MaxiCash")) {

                            // MaxiCash receives the option's params and the session currency,
                            // forwards the result and closes this screen.
                            startActivity(new Intent(this, MaxicashPay.class).addCategory("FROM_WALLET").putExtra("TOP_UP_AMOUNT" , modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1])
                                    .putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("params", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams()).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                            finish();

                        }

                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAYFAST")) {

                            // PAYFAST returns under 112; if STATUS is FAILED, the handler looks up
                            // the PAYFAST option's id for payment_option_id.
                            startActivityForResult(new Intent(this, PayFastPaymentGateway.class).putExtra("amount" , ""+ modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 112);
                            }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PESAPAL")){
                                startActivityForResult(new Intent(this, PsaPalActivity.class).putExtra("TOP_UP_AMOUNT" , modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("payment_option_id" , "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()), 112);

                            }

                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("IllicoCash")) {

                            // The amount token is empty only when two spaces separate currency and
                            // amount: "USD  5" splits into "USD", "" and "5".
                            if (modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1].equals("")) {
                                Toast.makeText(this, R.string.please_enter_valid_amount, Toast.LENGTH_SHORT).show();
                            } else {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                                map.put("type", "1");
                                try {
                                    apiManagerNew._post("illiocash", "https://backend.example/multi-service-v3/public/api/user/illicocash/payment", map, sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getName().equals("PAYTM")) {
                            Intent intent = new Intent(this, PaytmPayment.class);
                            intent.putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                            startActivityForResult(intent, 112);

                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("FLUTTERWAVE")) {

                            // The option's api_encrypted_key travels under the SECERT_KEY extra
                            // name, which FlutterWavePaymentGatewaySDK reads with that spelling.
                            Intent intent = new Intent(this, FlutterWavePaymentGatewaySDK.class);
                            intent.putExtra("PUBLIC_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key());
                            intent.putExtra("SECERT_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_encrypted_key());
                            intent.putExtra("ISLIVE", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getIs_live());
                            intent.putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                            startActivityForResult(intent, 112);
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("interswitch")) {

                            Intent intent = new Intent(this, InterswitchActivity.class);
                            intent.putExtra("PUBLIC_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key());
                            intent.putExtra("SECERT_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_encrypted_key());
                            intent.putExtra("ISLIVE", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getIs_live());
                            intent.putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                            startActivityForResult(intent, 112);

                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("YOPayments")) {
                            // YOPayments opens the wallet transfer screen for request code 1010
                            // when the amount token is not empty.
                            if (!modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1].equals("")) {
                                startActivityForResult(new Intent(this, WalletTransferActivityNew.class).putExtra("TOP_UP_AMOUNT", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 1010);
                            } else {
                                Toast.makeText(this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYSTACK")){
                            startActivity(new Intent(FareActivity.this, CardListActivity.class).putExtra("TOP_UP_AMOUNT", "" +modelFare. getData().getHolder_ride_info().getValue_text().split(" ")[1]));
                            finish();
                        }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYPAL")){
                            // PAYPAL posts the currency and amount with for "1" and segment_type
                            // "WALLET" under the PAYPAL tag.
                            if (modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1].equals("")) {
                                Toast.makeText(this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                            } else {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                                map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                                map.put("for", "1");
                                map.put("segment_type", "WALLET");
                                try {
                                    apiManagerNew._post("PAYPAL", "https://backend.example/multi-service-v3/public/api/user/paypal", map, sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }else {


                            // Any slug not matched above opens the plain card list with only the
                            // amount and closes this screen.
                            startActivity(new Intent(FareActivity.this, CardListActivity.class).putExtra("TOP_UP_AMOUNT", "" +modelFare. getData().getHolder_ride_info().getValue_text().split(" ")[1]));
                            finish();
                        }
                    } else {
                        // CONEKTA and STRIPE open the card list in FROM_WALLET mode with slug,
                        // amount, option id, session currency and an empty KEY, forward the result
                        // and close this screen.
                        startActivity(new Intent(FareActivity.this, CardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).putExtra("KEY", "").addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                        finish();
                    }

                } catch (Exception e) {
                    DrarovelLog.logE("TAG", "Exception caught while calling API " + e.getMessage());
                }

            }

        } else {
            // Used when the config holds no option or several. Each row shows
            // payment_option_translation when it is not empty and the option name otherwise; rows
            // follow the config order, so the tap index which picks the same option.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.payment_methods);
            // final so the adapter can be given to setAdapter; the rows are not changed after the
            // dialog is built.
            final ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
            for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName().equals("Pagoplux (Mobile Gateway)")) {
                    listAdapter.add("Cambiar método de pago");  // If Payment name == Pagoplus that time wi will set Hard Code string
                } else {

                    // Only an empty translation falls back to the name; a null translation throws
                    // while the dialog is being built.
                    if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getPayment_option_translation().equalsIgnoreCase("")) {
                        listAdapter.add("" + sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName()
                        );
                    } else {
                        listAdapter.add("" + sessionManager.getAppConfig().getData().getPaymentOption().get(i).getPayment_option_translation());
                    }

                }

            }

            builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            // Runs the tapped option through the same three routes as the single-option path:
            // WEB_VIEW request, CONEKTA/STRIPE card list, or the slug chain.
            builder.setAdapter(listAdapter, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Log.e("DPO", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug());
                        // The same WEB_VIEW request as the single-option path, for the tapped
                        // option.
                        if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getPayment_type().equalsIgnoreCase("WEB_VIEW")) {
                            FLAG_WEBVIEW = 1;
                            PAYMENT_ID = "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId();
                            HashMap<String, String> map = new HashMap<>();
                            map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                            map.put("payment_method_id", "4");
                            map.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            map.put("calling_from", "USER");
                            map.put("currency", "" + sessionManager.getUserDetails().get("currency"));

                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            // Stored before the slug dispatch, as in the single-option path, for
                            // the 112 and 203 SUCCESS handlers.
                            PAYMENT_ID = "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId();
                            // The slug chain below is tested in its own order, first match
                            // winning, so a slug that two checks could match goes to whichever
                            // comes first here.
                            if (!sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("CONEKTA") && !sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("STRIPE")) {

                                if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAGOPLUX")) {

                                    // PAGOPLUX starts the card list in FROM_CHECKOUT mode for
                                    // request code 300 and then closes this screen.
                                    startActivityForResult(new Intent(FareActivity.this, CardListActivity.class).addCategory("FROM_CHECKOUT").putExtra("FLAG", "1").putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", "" +modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 300);
                                    finish();
                                } else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PESAPAL")){

                                    // PESAPAL passes the option id as payment_option_id and
                                    // returns under 112.
                                    startActivityForResult(new Intent(FareActivity.this, PsaPalActivity.class).putExtra("TOP_UP_AMOUNT" , modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("payment_option_id" , "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()), 112);

                                }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("BINANCE")) {
                                    startActivityForResult(new Intent(FareActivity.this, PagoMovilActivity.class).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("PAYMENT_OPTION_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()), 112);
                                }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("SERFINSA")) {
                                    startActivityForResult(new Intent(FareActivity.this, EnterCardDetailsActivity.class).putExtra("payment_option" , "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                            .putExtra("PUBLIC_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key())
                                            .putExtra("slug", "SERFINSA")
                                            .putExtra("AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 112);
                                }  else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("TINGG")) {
                                    startActivityForResult(new Intent(FareActivity.this,TinggActivity.class).putExtra("payment_option" , "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                            .putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]) , 112);
                                }  else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYWEB3")) {
                                    // PAYWEB3 here also sends the fixed currency "ZAR".
                                    SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                                    map.put("payment_method_id", "4");
                                    map.put("payment_option_id", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                    map.put("calling_from", "USER");
                                    map.put("currency", "ZAR");
                                    try {
                                        apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PESEPAY")) {
                                    SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                    String currenci= sessionManager.getUserDetails().get("currency");
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                                    map.put("payment_method_id", "4");
                                    map.put("payment_option_id", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                    map.put("calling_from", "USER");
                                    map.put("currency", currenci);
                                    try {
                                        apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("ORANGEMONEY_WEB")) {
                                    SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                    String currenci= sessionManager.getUserDetails().get("currency");
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                                    map.put("payment_method_id", "4");
                                    map.put("payment_option_id", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                    map.put("calling_from", "USER");
                                    map.put("currency", currenci);
                                    try {
                                        apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("KHALTI")) {
                                    startActivity(new Intent(FareActivity.this, KhaltiActivity.class).putExtra("TOP_UP_AMOUNT", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]));

                                }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("WIPAY")) {
                                    // WIPAY here formats the amount to two decimals as in the
                                    // single-option path, e.g. "9.9" becomes "9.90".
                                    SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();

                                    DecimalFormat format = new DecimalFormat("0.00");
                                    String TOP_UP_AMOUNT = "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1];
                                    TOP_UP_AMOUNT = format.format(Float.parseFloat(TOP_UP_AMOUNT));
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("amount", "" + TOP_UP_AMOUNT);
                                    map.put("payment_method_id", "4");
                                    map.put("payment_option_id", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                    map.put("calling_from", "USER");
                                    map.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                                    try {
                                        apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("SAMPAY")) {
                                    startActivityForResult(new Intent(FareActivity.this,SampayActivity.class).putExtra("payment_option" , "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                            .putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]) , 112);
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("SMARTPAY")) {
                                    startActivityForResult(new Intent(FareActivity.this , SmartPayActivity.class).putExtra("TOP_UP_AMOUNT" , modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]) , 112 );
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYPAY")) {
                                    // PAYPAY reuses SampayActivity with the booking id and
                                    // callingFrom "BOOKING".
                                    startActivityForResult(new Intent(FareActivity.this, SampayActivity.class).putExtra("Booking_id", ""+ modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id()).putExtra("callingFrom", "BOOKING").putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 112);
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("BILLBOX")) {
                                    startActivity(new Intent(FareActivity.this, BillBoxActivity.class).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]));
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("AZAMPAY")) {
                                    startActivity(new Intent(FareActivity.this, AzamPayActivity.class).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("Booking_id", ""+ modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id()).putExtra("FROM", "BOOKING"));
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("Webxpay")) {
                                    startActivity(new Intent(FareActivity.this, Webxpay.class).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]));

                                }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("N_GENIUS")) {
                                    // N_GENIUS receives the option id and amount and returns under
                                    // 112.
                                    startActivityForResult(new Intent(FareActivity.this, NgeniusActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT" , modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]) , 112);

                                }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("TAP")) {
                                    // TAP opens the card list for request code 300 and then closes
                                    // this screen.
                                    startActivityForResult(new Intent(FareActivity.this, CardListActivity.class).putExtra("FLAG", "1").putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 300);
                                    finish();
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("WAAFIPAY")) {
                                    // SLUG_NEW is set before the phone dialog so the
                                    // ONLINE_PAYMENT_WALLET answer reaches the WAAFIPAY status
                                    // check.
                                    SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                    numberDialogAirtelMoney(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug(), "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                }

                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAGADITO")) {
                                    startActivityForResult(new Intent(FareActivity.this,PagaditoActivity.class).putExtra("payment_option" , "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                            .putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]) , 112);
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("iHela")) {
                                    startActivity(new Intent(FareActivity.this, IHelaActivity.class).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]));
                                }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYFAST")) {
                                    startActivityForResult(new Intent(FareActivity.this, PayFastPaymentGateway.class).putExtra("amount" , ""+ modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 112);
                                }

                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYGO")) {
                                    startActivityForResult(new Intent(FareActivity.this , PaygoActivity.class).putExtra("payment_option" , ""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT" ,
                                            modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 112);
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("ORANGEMONEYCORE")
                                        || sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("ORANGE_MONEY_B2B")
                                ) {
                                    startActivityForResult(new Intent(FareActivity.this, OrangeMoneyCorePaymentGatewayActivity.class).putExtra("TITLE"
                                            , "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("payment_option" , ""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT" ,
                                            modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 112);
                                } else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("MGURUSH")){
                                    // MGURUSH on this path also passes the option's translation as
                                    // TITLE.
                                    startActivityForResult(new Intent(FareActivity.this, MGurushPaymentGatewayActivity.class)
                                            .putExtra("payment_option" , ""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                            .putExtra("TITLE" , "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getPayment_option_translation())
                                            .putExtra("TOP_UP_AMOUNT" , modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]) , 112);
                                }  else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MOMOPAY")) {
                                    startActivity(new Intent(FareActivity.this,MomopayActivity.class).putExtra("amount" , "" +modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1])
                                            .putExtra("pyamnetoptionid" , "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                            .putExtra("currency" , "" +sessionManager.getUserDetails().get("currency")));
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAWAPAY")) {
                                    startActivityForResult(new Intent(FareActivity.this,PawaPayActivity.class).putExtra("amount" , "" +modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1])
                                            .putExtra("pyamnetoptionid" , "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                            .putExtra("currency" , "" +sessionManager.getUserDetails().get("currency")) , 112);
                                } else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("CINETPAY") || sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("Cinetpay") || sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("CinetPay")){

                                    // Trailing zero decimals are stripped so Integer.valueOf in
                                    // doCitePay accepts the amount: "750.0" becomes "750".
                                    String TOP_UP_AMOUNT = ("" +modelFare. getData().getHolder_ride_info().getValue_text().split(" ")[1]).replaceAll("\\.0+$" , "");
                                    String cinet_api_key = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_secret_key();
                                    int cinet_site_id = Integer.parseInt(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key());
                                    doCitePay(cinet_api_key, cinet_site_id, TOP_UP_AMOUNT);

                                }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("FASTHUB")) {
                                    startActivityForResult(new Intent(FareActivity.this , FastHubPaymentActivity.class).putExtra("PAYMENT_OPTION_ID" , ""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                            .putExtra("TOP_UP_AMOUNT" , modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]) , 112);
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("TELEBIRRPAY")) {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                                    map.put("type", "1");
                                    try {
                                        apiManagerNew._post("TELEBIRR_PAY", "https://backend.example/multi-service-v3/public/api/user/generateTelebirrPayUrl", map, sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MPESA")) {
                                    // The MPESA slug goes through the phone dialog, which posts
                                    // MPESA_ADD_MONEY with the phone code prefilled.
                                    numberDialogAirtelMoney( sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug(), "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());

                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("M-PESA")) {
                                    Intent intent = new Intent(FareActivity.this , MainMpesa.class);
                                    intent.putExtra("amount" , "" +modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                                    intent.putExtra("phone" , "" +sessionManager.getUserDetails().get("user_phone_number"));
                                    startActivityForResult(intent , 112);
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PayGate")) {
                                    startActivity(new Intent(FareActivity.this, CardListActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]));
                                    finish();
                                }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("DPO")) {
                                    SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                                    map.put("payment_method_id", "4");
                                    map.put("payment_option_id", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                    map.put("calling_from", "USER");
                                    try {
                                        apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PINPAYMENT")) {
                                    // PINPAYMENT forwards this screen's pending result to
                                    // NewCardListActivity and closes.
                                    startActivity(new Intent(FareActivity.this, NewCardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                    finish();
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("UNI5PAY")) {
                                    SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                                    map.put("payment_method_id", "4");
                                    map.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                    map.put("calling_from", "USER");
                                    map.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                                    try {
                                        apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PEACHPAYMENT")) {
                                    startActivity(new Intent(FareActivity.this, NewCardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                    finish();
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("DIBSY_PAYMENT")) {
                                    startActivityForResult(new Intent(FareActivity.this, DipsyPaymentActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")), 112);

                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PEACH_SERVER_TO_SERVER")) {
                                    startActivityForResult(new Intent(FareActivity.this, PeachEnterCardActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")), 112);
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("EDAHAB")) {
                                    startActivityForResult(new Intent(FareActivity.this, EdahabPaymentActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 112);
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYAW")) {
                                    startActivityForResult(new Intent(FareActivity.this,PayawActivity.class).putExtra("payment_option" , "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                            .putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("FROM", "BOOKING") , 112);
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("OZOH")) {
                                    // Whole amounts are sent without decimals
                                    startActivity(new Intent(FareActivity.this, Ozow.class).addCategory("FROM_WALLET").putExtra("TOP_UP_AMOUNT" ,
                                            Double.parseDouble("" +modelFare. getData().getHolder_ride_info().getValue_text().split(" ")[1]) % 1 == 0 ?
                                                    (""+(int)Double.parseDouble("" +modelFare. getData().getHolder_ride_info().getValue_text().split(" ")[1])) :
                                                    modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1])
                                            .putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("params", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams()).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                    finish();

                                }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MaxiCash")) {

                                    startActivity(new Intent(FareActivity.this, MaxicashPay.class).addCategory("FROM_WALLET").putExtra("TOP_UP_AMOUNT" , modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1])
                                            .putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("params", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams()).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                    finish();

                                }

                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("IllicoCash")) {

                                    // An empty amount token shows a toast and sends nothing.
                                    if (modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1].equals("")) {
                                        Toast.makeText(FareActivity.this, R.string.please_enter_valid_amount, Toast.LENGTH_SHORT).show();
                                    } else {
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                                        map.put("type", "1");
                                        try {
                                            apiManagerNew._post("illiocash", "https://backend.example/multi-service-v3/public/api/user/illicocash/payment", map, sessionManager);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("PAYTM")) {
                                    Intent intent = new Intent(FareActivity.this, PaytmPayment.class);
                                    intent.putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                                    startActivityForResult(intent, 112);
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("FLUTTERWAVE")) {

                                    Intent intent = new Intent(FareActivity.this, FlutterWavePaymentGatewaySDK.class);
                                    intent.putExtra("PUBLIC_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key());
                                    intent.putExtra("SECERT_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_encrypted_key());
                                    intent.putExtra("ISLIVE", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getIs_live());
                                    intent.putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                                    startActivityForResult(intent, 112);
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("interswitch")) {

                                    Intent intent = new Intent(FareActivity.this, InterswitchActivity.class);
                                    intent.putExtra("PUBLIC_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key());
                                    intent.putExtra("SECERT_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_encrypted_key());
                                    intent.putExtra("ISLIVE", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getIs_live());
                                    intent.putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                                    startActivityForResult(intent, 112);

                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("YOPayments")) {
                                    if (!modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1].equals("")) {
                                        // The wallet transfer screen gets the amount token for
                                        // request code 1010.
                                        startActivityForResult(new Intent(FareActivity.this, WalletTransferActivityNew.class).putExtra("TOP_UP_AMOUNT", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 1010);
                                    } else {
                                        Toast.makeText(FareActivity.this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                                    }
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("WAAFI")) {
                                    // WAAFI posts ONLINE_PAYMENT_WALLET after storing its slug so
                                    // the answer opens the hosted page.
                                    SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                                    map.put("payment_method_id", "4");
                                    map.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                    map.put("calling_from", "USER");
                                    try {
                                        apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("AIRTEL")) {
                                    // AIRTEL opens the phone dialog, whose submit posts
                                    // Airtel_Money.
                                    numberDialogAirtelMoney( sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug(), "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());

                                }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYSTACK")) {
                                    startActivity(new Intent(FareActivity.this, CardListActivity.class).putExtra("TOP_UP_AMOUNT", "" +modelFare. getData().getHolder_ride_info().getValue_text().split(" ")[1]));
                                    finish();
                                }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYSTACK_WEBVIEW")) {
                                    // Paystack takes the amount in minor units
                                    int value =Integer.parseInt((new DecimalFormat("#")).format(
                                            Double.parseDouble(""+modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1])));
                                    // 1.15 * 100 in double arithmetic is 114.99999999999999;
                                    // Math.round sends 115.
                                    String newAmmount=""+Math.round(Double.parseDouble(""+modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1])*100);
                                    Log.e("ADD",""+value);
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("email", "" + sessionManager.getUserDetails().get("user_email"));
                                    map.put("amount", "" + newAmmount);
                                    try {
                                        apiManagerNew._postpaystack("PAYSTACK", "https://api.paystack.co/transaction/initialize", map, sessionManager, sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_secret_key());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYPAL")){

                                    if (modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1].equals("")) {
                                        Toast.makeText(FareActivity.this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                                    } else {
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                                        map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                                        map.put("for", "1");
                                        map.put("segment_type", "WALLET");
                                        try {
                                            // The PAYPAL request is posted under the PAYPAL tag
                                            // with segment_type "WALLET".
                                            apiManagerNew._post("PAYPAL", "https://backend.example/multi-service-v3/public/api/user/paypal", map, sessionManager);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                else {
                                    // A slug without a branch opens the plain card list and closes
                                    // this screen.
                                    startActivity(new Intent(FareActivity.this, CardListActivity.class).putExtra("TOP_UP_AMOUNT", "" +modelFare. getData().getHolder_ride_info().getValue_text().split(" ")[1]));
                                    finish();
                                }
                            } else {
                                // CONEKTA and STRIPE from the list open the FROM_WALLET card list
                                // with the tapped option's slug and id.
                                startActivity(new Intent(FareActivity.this, CardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).putExtra("KEY", "").addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                finish();
                            }

                        }
                        dialog.dismiss();
                    } catch (Exception e) {
                        DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());
                    }
                    dialog.dismiss();
                }
            });
            // The dialog is created and shown before its buttons are read, because AlertDialog
            // builds its button views only once it is shown.
            AlertDialog dialog = builder.create();
            dialog.show();
            // Both the positive and the negative button are tinted with the session's primary
            // colour.
            Button nbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            nbutton.setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
            Button nbutton1 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            nbutton1.setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));

        }


    }

    /**
     * Static, so any Context can call it; NotificationManager.cancelAll removes only notifications
     * posted by this app.
     */
    public static void cancelAllNotification(Context context) {
        NotificationManager nManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nManager.cancelAll();
    }




    /**
     * Collects a phone number and submits one request chosen by slug: MPESA posts MPESA_ADD_MONEY,
     * WAAFIPAY posts ONLINE_PAYMENT_WALLET with the picker's country code in front, and any other
     * slug posts Airtel_Money. The dialog is kept in dialogOTP, and the MPESA_ADD_MONEY and
     * Airtel_Money answers dismiss it again.
     */
    private void numberDialogAirtelMoney(String Slug, String payment_option_id) {
        // A translucent no-title theme lets the dialog layout draw its own card over a transparent
        // window.
        dialogOTP = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialogOTP.getWindow();
        // Cancelling with back or the close button sends no request and leaves the receipt as it
        // was.
        dialogOTP.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogOTP.setContentView(R.layout.otp_dialog);
        EditText phoneNumberEdt = dialogOTP.findViewById(R.id.phoneNumberEdt);
        Button proceedBtn = dialogOTP.findViewById(R.id.proceedBtn);
        TextView textTitle = dialogOTP.findViewById(R.id.title);
        ImageView closeBtn = dialogOTP.findViewById(R.id.closeBtn);
        CountryCodePicker ccp = dialogOTP.findViewById(R.id.ccp);

        proceedBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));

        // For WAAFIPAY the title is set to "Waafi", and the country picker is used when the config
        // enables the ISO list.
        if(Slug.equalsIgnoreCase("WAAFIPAY")) {
            textTitle.setText("Waafi");
            // When the flag is off, the picker keeps the layout's visibility, but its selected
            // country code is still read on submit.
            if (sessionManager.getAppConfig().getData().isApp_isocode_list()) {
                ccp.setVisibility(View.VISIBLE);
                String [] countryCodeArray = new String[sessionManager.getAppConfig().getData().getCountries().size()];
                String allCode = "";
                String SelectedCode = "";
                // Builds the picker's allowed list from the configured countries: codes "so" and
                // "ke" give "so,ke,", with a trailing comma.
                for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
                    SelectedCode = sessionManager.getCountryCode();
                    String code = sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code();
                    allCode += code + ","; // Include comma for separation
                    countryCodeArray[i] = code;
                }

                // Restricts the picker to the configured countries, then preselects the country
                // stored in the session.
                ccp.setCustomMasterCountries(allCode);
                ccp.setCountryForNameCode(SelectedCode);

            }
        }

        // MPESA prefills the phone code and the number joined with no separator; other slugs
        // prefill the number alone.
        if(Slug.equalsIgnoreCase("MPESA")) {
            textTitle.setText("Mpesa");
            phoneNumberEdt.setText(sessionManager.getUserDetails().get("user_phone_code") + sessionManager.getUserDetails().get("user_phone_number"));

        } else {
            phoneNumberEdt.setText("" + sessionManager.getUserDetails().get("user_phone_number"));

        }


        // Reads the typed number at submit time, so edits made in the dialog are what gets sent.
        proceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request; the answer handlers call dismiss on it
                // again, which has no further effect on an already dismissed dialog.
                dialogOTP.dismiss();
                // MPESA sends the phone as typed, with type "USER" and calling_for "BOOKING", but
                // no booking id.
                if(Slug.equalsIgnoreCase("MPESA")) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("phone", phoneNumberEdt.getText().toString()+"" );
                    hashMap.put("amount", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]+"" );
                    hashMap.put("type", "USER");
                    hashMap.put("calling_for",  "BOOKING");
                    try {
                        apiManagerNew._post("MPESA_ADD_MONEY","https://backend.example/multi-service-v3/public/api/user/mpesa/submit-request", hashMap, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if(Slug.equalsIgnoreCase("WAAFIPAY")) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    // The picker's code comes without a plus sign and is put directly before the
                    // typed digits.
                    hashMap.put("phone", ccp.getSelectedCountryCode() + phoneNumberEdt.getText().toString()+"" );
                    hashMap.put("amount", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]+"" );
                    // WAAFIPAY goes through the online make-payment endpoint with the booking id
                    // and the option id passed in by the caller.
                    hashMap.put("payment_method_id", "4");
                    hashMap.put("booking_id", modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id()+"");
                    hashMap.put("payment_option_id",payment_option_id+"");
                    hashMap.put("calling_from", "USER");
                    try {
                        apiManagerNew._post("ONLINE_PAYMENT_WALLET","https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else {
                    // The Airtel request sends the typed number as msisdn together with the
                    // booking id and the session currency.
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("amount", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]+"" );
                    hashMap.put("type", "USER");
                    hashMap.put("msisdn",  phoneNumberEdt.getText().toString()+"");
                    hashMap.put("calling_for", "BOOKING");
                    hashMap.put("booking_id", modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id()+"");
                    hashMap.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                    try {
                        apiManagerNew._post("Airtel_Money","https://backend.example/multi-service-v3/public/api/user/airtel/payment", hashMap, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        // Closing the dialog sends nothing.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOTP.dismiss();
            }
        });

        // Shown last, after every view and listener is set up.
        dialogOTP.show();
    }




    /**
     * Asks the backend for the CC Avenue configuration under the CCVENUE tag; the answer is stored
     * in ccVenueModel for selectCCAvenueMethod.
     */
    private void callApiForGetCCAvenueDetails() {
        HashMap<String, String> hashMap = new HashMap<>();
        // order_id is a fixed value, and selectCCAvenueMethod sends the same value to the web
        // view.
        hashMap.put("order_id", "65790" + "");
        try {
            apiManagerNew._post("CCVENUE","https://backend.example/multi-service-v3/public/api/ccavenue-config", hashMap, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Opens the CC Avenue web view for request code 101 when the stored configuration has result
     * "1" and access code, merchant id, currency and amount are all non-empty after trimming;
     * otherwise it shows a toast or a snackbar.
     */
    private void selectCCAvenueMethod() {
        // ccVenueModel has to be set by a CCVENUE answer first; when it is null the call throws to
        // the caller's catch.
        if(ccVenueModel.getResult().equals("1")) {
            try {
                // "INR 350" gives split_one "INR" and split_second "350". If the text has no
                // space, the empty catch leaves split_second with its earlier value.
                split_one = modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[0];
                split_second = modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1];
            } catch (Exception e) {
            }
            String accessCode = ServiceUtility.chkNull("YOUR_CCAVENUE_ACCESS_CODE").toString().trim();
            String merchantId = ServiceUtility.chkNull("YOUR_CCAVENUE_MERCHANT_ID").toString().trim();
            // The currency comes from HolderCar_Catogery's static newHolderModel, not from the
            // fare text.
            String currency = ServiceUtility.chkNull(HolderCar_Catogery.newHolderModel.getCurrency()).toString().trim();
            String amount = ServiceUtility.chkNull(split_second).toString().trim();

            // Any empty value blocks the launch and shows the "no value" toast.
            if (!accessCode.equals("") && !merchantId.equals("") && !currency.equals("") && !amount.equals("")) {
                Intent intent = new Intent(FareActivity.this, WebViewActivity.class);
                intent.putExtra("access_code", ServiceUtility.chkNull(accessCode).toString().trim());
                intent.putExtra("merchant_id", ServiceUtility.chkNull(merchantId).toString().trim());
                intent.putExtra("order_id", ServiceUtility.chkNull(65790).toString().trim());
                intent.putExtra("currency", ServiceUtility.chkNull(currency).toString().trim());
                intent.putExtra("amount", ServiceUtility.chkNull(amount).toString().trim());
                // The redirect, cancel and RSA key URLs come from the backend configuration; a
                // null value becomes the text "null".
                intent.putExtra("redirect_url", ServiceUtility.chkNull(ccVenueModel.getReturn_url()+"").toString().trim());
                intent.putExtra("cancel_url", ServiceUtility.chkNull(ccVenueModel.getCancel_url()+"").toString().trim());
                intent.putExtra("rsa_key_url", ServiceUtility.chkNull(ccVenueModel.getRsakey()+"").toString().trim());
                // The result comes back under request code 101.
                startActivityForResult(intent, 101);
            } else {
                Toast.makeText(this, "no value", Toast.LENGTH_SHORT).show();
            }
        } else {
            Snackbar.make(root,"Unable To define Function", Snackbar.LENGTH_SHORT).show();

        }

    }






    /**
     * Resets MainActivity's openTrackScreen to 0 before the activity is torn down; the catch lets
     * teardown go on if that access throws.
     */
    @Override
    protected void onDestroy() {
        try {
            MainActivity.openTrackScreen = 0;
        } catch (Exception ignored){}
        super.onDestroy();
    }

    /**
     * Turns gateway results into a MAKE_PAYMENT confirmation for the booking. Code 100 reads
     * success and success22 extras, while 112, 203 and 300 read a STATUS extra: SUCCESS posts
     * success "1", FAILED shows a toast and posts success "2". A MAKE_PAYMENT answer with result
     * "1" then reloads the receipt.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is used by the name-based picker and by the PayGate redirect, and only
        // RESULT_OK results are read.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                try {
                    // "success1" and "fail" only show a toast; no request is sent for them.
                    String result1 = data.getStringExtra("success");
                    if (result1 != null) {
                        if (result1.equals("success1")) {
                            Toast.makeText(this, "Payment success", Toast.LENGTH_SHORT).show();
                        } else if (result1.equals("fail")) {
                            Toast.makeText(this, "Payment failed", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ignored) {
                }

                try {
                    // "success22" confirms the payment with an empty card_id and the receipt's
                    // payment_method_id, but no payment_option_id.
                    String result2 = data.getStringExtra("success22");
                    if (result2 != null) {
                        if (result2.equals("success22")) {
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("booking_id",  modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id()+"");
                            hashMap.put("card_id",  "");
                            hashMap.put("payment_method_id", modelFare.getData().getHolder_bottom_button().getPayment_method_id()+"");
                            hashMap.put("success", "1");

                            try {
                                apiManagerNew._post("MAKE_PAYMENT",
                                        "https://backend.example/multi-service-v3/public/api/user/booking/make-payment",
                                        hashMap, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (data.getStringExtra("failed").equals("failed")) {
                            Toast.makeText(this, "Payment Fails", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        } else if (requestCode == 112) {
            // A 112 result without data is ignored, which happens when the launched screen
            // finishes without setting a result.
            if (data != null) {
                if (data.getStringExtra("STATUS").equals("FAILED")) {
                    Toast.makeText(FareActivity.this, "Payment failed please try again later", Toast.LENGTH_SHORT).show();
                    // On failure the option id sent is not PAYMENT_ID but the id of the config
                    // option whose slug is PAYFAST, or empty when none exists.
                    String PAYFAST_ID = "";
                    // The loop does not stop at the first match, so with two PAYFAST options the
                    // later one's id is used.
                    for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                        if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("PAYFAST")) {
                            PAYFAST_ID = sessionManager.getAppConfig().getData().getPaymentOption().get(i).getId() + "";
                        }
                    }

                    try {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("booking_id", modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id() + "");
                        hashMap.put("card_id", "");
                        // success "2" is what a failed payment is reported with, against "1" for
                        // SUCCESS.
                        hashMap.put("success", "2");
                        hashMap.put("payment_method_id", modelFare.getData().getHolder_bottom_button().getPayment_method_id() + "");
                        hashMap.put("payment_option_id", PAYFAST_ID + "");
                        apiManagerNew._post("MAKE_PAYMENT",
                                "https://backend.example/multi-service-v3/public/api/user/booking/make-payment",
                                hashMap, sessionManager);
                    } catch (Exception exception) {
                        DrarovelLog.logE("" + TAG, "Exception caught while calling API " + exception.getMessage());
                    }

                } else if (data.getStringExtra("STATUS").equals("SUCCESS")) {
                    // On success the option stored when the payment started is sent.
                    String PAYFAST_ID = PAYMENT_ID;
                    try {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("booking_id", modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id() + "");
                        hashMap.put("card_id", "");
                        hashMap.put("success", "1");
                        hashMap.put("payment_method_id", modelFare.getData().getHolder_bottom_button().getPayment_method_id() + "");
                        hashMap.put("payment_option_id", PAYFAST_ID + "");
                        apiManagerNew._post("MAKE_PAYMENT",
                                "https://backend.example/multi-service-v3/public/api/user/booking/make-payment",
                                hashMap, sessionManager);
                    } catch (Exception exception) {
                        DrarovelLog.logE("" + TAG, "Exception caught while calling API " + exception.getMessage());
                    }
                }
            }
        } else if (requestCode == 203 && data != null) {
                if (data.getStringExtra("STATUS").equals("FAILED")) {
                    Toast.makeText(FareActivity.this, "Payment failed please try again later", Toast.LENGTH_SHORT).show();
                    String PAYFAST_ID = "";
                    // On failure here the option id is looked up by the slug PAYPHONE, the last
                    // match winning.
                    for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                        if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("PAYPHONE")) {
                            PAYFAST_ID = sessionManager.getAppConfig().getData().getPaymentOption().get(i).getId() + "";
                        }
                    }

                    try {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("booking_id", modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id() + "");
                        hashMap.put("card_id", "");
                        hashMap.put("success", "2");
                        hashMap.put("payment_method_id", modelFare.getData().getHolder_bottom_button().getPayment_method_id() + "");
                        hashMap.put("payment_option_id", PAYFAST_ID + "");
                        apiManagerNew._post("MAKE_PAYMENT",
                                "https://backend.example/multi-service-v3/public/api/user/booking/make-payment",
                                hashMap, sessionManager);
                    } catch (Exception exception) {
                        DrarovelLog.logE("" + TAG, "Exception caught while calling API " + exception.getMessage());
                    }

                } else if (data.getStringExtra("STATUS").equals("SUCCESS")) {
                    // On success the stored PAYMENT_ID is sent, as for code 112.
                    String PAYFAST_ID = PAYMENT_ID;
                    try {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("booking_id", modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id() + "");
                        hashMap.put("card_id", "");
                        hashMap.put("success", "1");
                        hashMap.put("payment_method_id", modelFare.getData().getHolder_bottom_button().getPayment_method_id() + "");
                        hashMap.put("payment_option_id", PAYFAST_ID + "");
                        apiManagerNew._post("MAKE_PAYMENT",
                                "https://backend.example/multi-service-v3/public/api/user/booking/make-payment",
                                hashMap, sessionManager);
                    } catch (Exception exception) {
                        DrarovelLog.logE("" + TAG, "Exception caught while calling API " + exception.getMessage());
                    }
                }
        } else if (requestCode == 300) {
            if (data.getStringExtra("STATUS").equals("FAILED")) {
                Toast.makeText(FareActivity.this, "Payment failed please try again later", Toast.LENGTH_SHORT).show();
                // Starts empty, so with no TAP option the request carries an empty
                // payment_option_id.
                String TAP_ID = "";
                for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                    if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("TAP")) {
                        TAP_ID = sessionManager.getAppConfig().getData().getPaymentOption().get(i).getId() + "";
                    }
                }

                try {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("booking_id", modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id() + "");
                    hashMap.put("card_id", "");
                    hashMap.put("success", "2");
                    hashMap.put("payment_method_id", modelFare.getData().getHolder_bottom_button().getPayment_method_id() + "");
                    hashMap.put("payment_option_id", TAP_ID + "");
                    apiManagerNew._post("MAKE_PAYMENT",
                            "https://backend.example/multi-service-v3/public/api/user/booking/make-payment",
                            hashMap, sessionManager);
                } catch (Exception exception) {
                    DrarovelLog.logE("" + TAG, "Exception caught while calling API " + exception.getMessage());
                }

            } else if (data.getStringExtra("STATUS").equals("SUCCESS")) {
                // The success branch repeats the TAP lookup before posting success "1".
                String TAP_ID = "";
                for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                    if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("TAP")) {
                        TAP_ID = sessionManager.getAppConfig().getData().getPaymentOption().get(i).getId() + "";
                    }
                }
                try {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("booking_id", modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id() + "");
                    hashMap.put("card_id", "");
                    hashMap.put("success", "1");
                    hashMap.put("payment_method_id", modelFare.getData().getHolder_bottom_button().getPayment_method_id() + "");
                    hashMap.put("payment_option_id", TAP_ID + "");
                    apiManagerNew._post("MAKE_PAYMENT",
                            "https://backend.example/multi-service-v3/public/api/user/booking/make-payment",
                            hashMap, sessionManager);
                } catch (Exception exception) {
                    DrarovelLog.logE("" + TAG, "Exception caught while calling API " + exception.getMessage());
                }
            }
        }

    }

    /**
     * Launches the CinetPay screen with the option's key and site id, a new transaction id and the
     * amount, then closes this screen. With an empty amount it only shows a French prompt asking
     * for an amount.
     */
    private void doCitePay(String api_key, int site_id, String amount) {
        // The callers strip trailing zero decimals before passing the amount, so "2500.00" arrives
        // here as "2500".
        if (amount.isEmpty()) {
            Toast.makeText(FareActivity.this, "Veuillez entrer un montant SVP", Toast.LENGTH_SHORT).show();
        } else {
            // The transaction id is the current time in milliseconds since the epoch, so two
            // launches within the same millisecond would share it.
            String transaction_id = String.valueOf(new Date().getTime());
            Intent intent = new Intent(FareActivity.this, MyCinetPayActivity.class);
            intent.putExtra("api_key", api_key);
            intent.putExtra("site_id", site_id);
            intent.putExtra("notify_url", "");
            intent.putExtra("trans_id", transaction_id);
            // The amount is passed as an Integer, so it must be a whole number string; "2500.5"
            // throws NumberFormatException to the caller's catch.
            intent.putExtra("amount", Integer.valueOf(amount));
            // The currency sent to CinetPay is fixed to "XOF", whatever the session currency is.
            intent.putExtra("currency", "XOF");
            intent.putExtra("designation", "");
            intent.putExtra("custom", "");
            startActivity(intent);
            // This screen closes at once, so the CinetPay result does not come back here; the
            // rider returns to the screen below.
            finish();
        }
    }
}
