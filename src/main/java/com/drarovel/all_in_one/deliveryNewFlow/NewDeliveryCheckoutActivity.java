/*
 * Shows a delivery checkout built from a JSON response passed in the launching intent, lets the
 * user pick a payment method, a coupon or a favourite driver, and confirms the booking through
 * ApiManagerNew. onCreate binds the views, and init parses the CHECK_OUT_RESPONSE extra into
 * modelResponseCheckOut. setDataOnView then fills the address, package, stop and bill rows from
 * that model; the coupon and remove-promo paths replace the model and run setDataOnView again.
 * Every request reports back through onAPIRunningState, onFetchComplete or onFetchResultZero,
 * which branch on the name string passed to _post. Once a booking is confirmed with type "1",
 * showLoadingView polls its status every 10 seconds until a status moves the user on to
 * TrackingActivity or back to NewDeliveryDesignMainActivity.
 */
package com.drarovel.all_in_one.deliveryNewFlow;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.deliveryNewFlow.model.ModelDeliveryCheckout;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.CheckOutFavDriver;
import com.drarovel.all_in_one.taxi.activities.FareActivity;
import com.drarovel.all_in_one.taxi.activities.TrackingActivity;
import com.drarovel.all_in_one.taxi.activities.paymentOptions.PaymentOptions;
import com.drarovel.all_in_one.taxi.models.ModelActiveRide;
import com.drarovel.all_in_one.taxi.models.ModelAutoCancel;
import com.drarovel.all_in_one.taxi.models.ModelConfirm;
import com.drarovel.all_in_one.taxi.pulse.PulsatorLayout;
import com.drarovel.all_in_one.taxi.utils.Constants;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Position;
import com.mindorks.placeholderview.annotations.Resolve;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ApiManagerNew.APIFETCHER so that apiManagerNew, which is built with this activity as
 * both of its arguments, delivers the result of each named request to the callback methods below.
 */
public class NewDeliveryCheckoutActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    // Views are bound by NewDeliveryCheckoutActivity$$ViewBinder
    ConstraintLayout main;
    ImageView backIcon;
    TextView pickLocationTV;
    TextView dropLocatiomTV;
    PlaceHolderView locationDetailsHolder;
    ImageView vehcileImage;
    TextView vehicleName;
    TextView vehicleDesc;
    TextView rideTypeTV;
    TextView date;
    PlaceHolderView packageDetailsHolder;
    PlaceHolderView billDetailsHolder;
    LinearLayout applyCouponLayout;
    LinearLayout selectPaymentMethodLayout;
    PlaceHolderView navigationIcon;
    PlaceHolderView stopsHolderView;
    TextView estimatefareTV;

    Button favDriverBtn;
    Button confirmBookingBtn;

    TextView paymentOptionText;

    TextView promoCodeTextVuew;
    ImageView img_cross;
    ImageView promoCodeArrow;

    /**
     * Request code for PaymentOptions; onActivityResult reads the payment extras only when this
     * code comes back with RESULT_OK and non-null data.
     */
    private final int mPaymentScreenRequestCode = 1000;
    SessionManager sessionManager;

    /**
     * Request code for DeliveryCouponActivity; the favourite-driver screen uses the literal 112
     * instead.
     */
    private int COUPON_ACTIVITY = 123;

    /**
     * Stays empty until PaymentOptions returns. Both confirm paths refuse to send a request while
     * it is still empty.
     */
    String payment_methodId = "";
    private String paymentMethodName = "";
    /**
     * Sent as card_id only when it is non-empty. It is reset to empty whenever PaymentOptions
     * returns without a card_id, so an earlier card is not sent along with a newly chosen method.
     */
    private String card_id = "";
    private String SCRIPT = "";
    private String CONFIRM_INTENT_RESULT = "";
    /**
     * Set from every CONFIRM_BOOKING response and sent by the cancel button's AUTO_CANCEL request;
     * it is empty until a booking has been confirmed.
     */
    String booking_id = "" ;


     TextView loadingRideTypeText ;
     FrameLayout loadingLayout ;
     PulsatorLayout pulsator;
     CardView cancel ;
    AVLoadingIndicatorView progressIndicator ;

    RelativeLayout loadingView ;


    ApiManagerNew apiManagerNew;
    /**
     * Reused only by onResume for the ACTIVE_RIDE request; onResume clears it before refilling.
     * Every other request builds its own local map.
     */
    private HashMap<String, String> data = new HashMap<>();

    /**
     * Created in init on the UI thread, so mRunnable and mRunnableNew run on the main thread and
     * can touch views.
     */
    Handler mHandler ;

    /**
     * Current checkout state. It is set from the intent in init and replaced by the coupon result
     * and by the REMOVE_APPLY_CODE response; setDataOnView and every request read their data and
     * the checkout id from here.
     */
    ModelDeliveryCheckout modelResponseCheckOut ;
    /**
     * Filled from the favourite-driver screen's result and sent as fav_driver_id.
     */
    String driver_id = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_delivery_checkout);
        // Must come before init, which styles the bound views and attaches listeners to them.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mHandler = new Handler() ;
        sessionManager = new SessionManager(NewDeliveryCheckoutActivity.this);
        apiManagerNew = new ApiManagerNew(this, NewDeliveryCheckoutActivity.this);
        // Runs before the model is parsed, so the styling depends only on session colours; it also
        // leaves progressIndicator showing.
        setTheme();
        // Gson parses the CHECK_OUT_RESPONSE extra. setDataOnView and the click handlers
        // dereference getData() without checks, so the activity needs this extra to hold a
        // checkout.
        modelResponseCheckOut =  SingletonGson.getInstance().fromJson(getIntent().getStringExtra("CHECK_OUT_RESPONSE"), ModelDeliveryCheckout.class) ;






        // Without a chosen payment method the click only shows a toast; otherwise the request is
        // sent and its answer is handled in the CONFIRM_BOOKING branch.
        confirmBookingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(payment_methodId.equals("")){
                    Toast.makeText(NewDeliveryCheckoutActivity.this, getResources().getString(R.string.please_select_method), Toast.LENGTH_SHORT).show();
                } else {

                    callConfirmBookingAPI();
                }

            }
        });

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Asks the server to cancel the booking held in booking_id. The AUTO_CANCEL response then
        // chooses between opening tracking and returning to the main delivery screen.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                try {
                    HashMap<String, String> data = new HashMap<>();
                    data.put("booking_id", "" + booking_id);
                    apiManagerNew._post("AUTO_CANCEL", "https://api.example/multi-service-v3/public/api/user/booking/autocancel", data, sessionManager);
                } catch (Exception e) {
                    Snackbar.make(main, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    DrarovelLog.logE("", "Exception caught while calling API " + e.getMessage());
                }


            }
        });


        // The favourite-driver button is shown only when the app config enables that module.
        if (sessionManager.getAppConfig().getData().getGeneral_config().isFavourite_driver_module())
            favDriverBtn.setVisibility(View.VISIBLE);
        else
            favDriverBtn.setVisibility(View.GONE);

        // The chosen driver comes back under request code 112, and onActivityResult then confirms
        // the booking directly with that driver.
        favDriverBtn.setOnClickListener( view -> {
                    Intent in = new Intent(NewDeliveryCheckoutActivity.this, CheckOutFavDriver.class);
                    in.putExtra("checkout", "" + modelResponseCheckOut.getData().getId());
                    startActivityForResult(in, 112);
                }
        );


        setDataOnView();


    }



    /**
     * Builds the confirm request from the checkout id, the MOVERS extra and the chosen payment
     * method. Because the extra is concatenated with an empty string, a missing MOVERS extra is
     * sent as the text null. Any exception while building or posting is swallowed, so no message
     * appears in that case.
     */
    private void callConfirmBookingAPI() {
        try {
            HashMap<String, String> data = new HashMap<>();
            data.put("checkout", "" + modelResponseCheckOut.getData().getId());
            data.put("additional_movers", "" + getIntent().getStringExtra("MOVERS"));
            data.put("payment_method_id", payment_methodId);

            // The card_id key is left out entirely, rather than sent empty, when no card was
            // chosen.
            if (!card_id.equals("")) {
                data.put("card_id", card_id);
            }

            apiManagerNew._post("CONFIRM_BOOKING", "https://api.example/multi-service-v3/public/api/user/confirm/delivery", data, sessionManager);

        } catch (Exception e) {

        }

    }

    /**
     * Redraws the screen from modelResponseCheckOut and installs the coupon and payment listeners
     * again. Each PlaceHolderView is cleared first, so calling this again after the model changes
     * does not duplicate rows.
     */
    private void setDataOnView() {
        // Fallback text used when the request has neither a date nor a time. The pattern mixes HH
        // with a, so an afternoon time appears as 14:05 PM.
        String currentDateandTime = new SimpleDateFormat("EEE, d MMM HH:mm a", Locale.getDefault()).format(new Date());
        navigationIcon.removeAllViews();
        stopsHolderView.removeAllViews();
        // The pickup icon is always the first row of navigationIcon, which lets HolderNacIcons
        // hide the connector line at position 0.
        navigationIcon.addView(new HolderNacIcons(NewDeliveryCheckoutActivity.this, "PICKUP"));
        pickLocationTV.setText(modelResponseCheckOut.getData().getLocation().getPickup().getAddress().getName());
        // This only switches the coupon views to the applied state. The reverse switch happens in
        // the REMOVE_APPLY_CODE branch, because this method never resets them.
        if (!modelResponseCheckOut.getData().getPromo_code().equalsIgnoreCase("")) {
            promoCodeTextVuew.setText(R.string.coupon_applied);
            img_cross.setVisibility(View.VISIBLE);
            promoCodeArrow.setVisibility(View.GONE);
        }

        packageDetailsHolder.removeAllViews();
        for (int i = 0; i < modelResponseCheckOut.getData().getVehicle_delivery_packages().size(); i++) {
            packageDetailsHolder.addView(new HolderPackageDetails(NewDeliveryCheckoutActivity.this, modelResponseCheckOut.getData().getVehicle_delivery_packages().get(i)));
        }


        // With exactly one drop, dropLocatiomTV shows that drop's address under a single DROP
        // icon. Otherwise each drop detail gets a STOPS icon and a row in stopsHolderView: three
        // drops give the icons PICKUP, STOPS, STOPS, STOPS, and zero drops leave only PICKUP.
        if (modelResponseCheckOut.getData().getDelivery_drop_details().size() == 1) {
            dropLocatiomTV.setVisibility(View.VISIBLE);
            navigationIcon.addView(new HolderNacIcons(NewDeliveryCheckoutActivity.this, "DROP"));
            dropLocatiomTV.setText(modelResponseCheckOut.getData().getLocation().getDrop().getAddress().getName());
        } else {
            dropLocatiomTV.setVisibility(View.GONE);
            for (int i = 0; i < modelResponseCheckOut.getData().getDelivery_drop_details().size(); i++) {
                navigationIcon.addView(new HolderNacIcons(NewDeliveryCheckoutActivity.this, "STOPS"));
                stopsHolderView.addView(new HolderStopsView(NewDeliveryCheckoutActivity.this, modelResponseCheckOut.getData().getDelivery_drop_details().get(i)));
            }

        }

        Glide.with(NewDeliveryCheckoutActivity.this).load(modelResponseCheckOut.getData().getVehicle_details().getIcon()).into(vehcileImage);
        vehicleName.setText(modelResponseCheckOut.getData().getVehicle_details().getName());
        rideTypeTV.setText(modelResponseCheckOut.getData().getRequest_type().getType());

        // When both the request's date and time are empty, the current time is shown. Otherwise a
        // yyyy-MM-dd date is reformatted to the EEE, d MMM pattern and the request time is
        // appended after a space.
        if (modelResponseCheckOut.getData().getRequest_type().getTime().equals("") && modelResponseCheckOut.getData().getRequest_type().getDate().equals("")) {
            date.setText(currentDateandTime);
        } else {
            try {
                String requestDate = "" + modelResponseCheckOut.getData().getRequest_type().getDate();
                Date parsedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(requestDate);
                SimpleDateFormat dt1 = new SimpleDateFormat("EEE, d MMM", Locale.getDefault());
                String formattedDate = dt1.format(parsedDate);
                date.setText(formattedDate + " " + modelResponseCheckOut.getData().getRequest_type().getTime());
            } catch (Exception e) {
                date.setText(modelResponseCheckOut.getData().getRequest_type().getDate() + " " + modelResponseCheckOut.getData().getRequest_type().getTime());
            }
        }




        // Each receipt row receives its own index and the whole list, so the holder can read that
        // row's colours and description.
        billDetailsHolder.removeAllViews();
        for (int i = 0; i < modelResponseCheckOut.getData().getEstimate_receipt().size(); i++) {
            billDetailsHolder.addView(
                    new HolderPriceDetails(
                            modelResponseCheckOut.getData().getEstimate_receipt().get(i).getHighlighted_text(),
                            modelResponseCheckOut.getData().getEstimate_receipt().get(i).getValue_text(),
                            i,
                            modelResponseCheckOut.getData().getEstimate_receipt()
                    )
            );
        }

        applyCouponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // No coupon applied yet: open the coupon screen, otherwise remove the applied one
                if (promoCodeTextVuew.getText().toString().equals(getResources().getString(R.string.TRIAL_RIDE_CONFIRM_DIALOG_ACTIVITY__apply_coupon))) {
                    // The coupon screen gets this checkout's id and sends the updated checkout
                    // back under COUPON_ACTIVITY. The branch above is chosen by comparing the
                    // label text, so the label itself holds the applied or not-applied state.
                    Intent in = new Intent(NewDeliveryCheckoutActivity.this, DeliveryCouponActivity.class);
                    in.putExtra("segment_id", "2");
                    in.putExtra("service_details", "");
                    in.putExtra("segment_price_id", "");
                    in.putExtra("lat", "");
                    in.putExtra("long", "");
                    in.putExtra("CHECKOUT_ID", "" + modelResponseCheckOut.getData().getId());
                    in.putExtra("slug", "");
                    startActivityForResult(in, COUPON_ACTIVITY);
                } else {

                    // Removes the applied coupon on the server. The REMOVE_APPLY_CODE response
                    // carries the new checkout, which replaces the model and sets the label back
                    // to the apply text.
                    HashMap<String, String> data = new HashMap<>();
                    data.put("checkout_id", "" + modelResponseCheckOut.getData().getId());
                    try {
                        apiManagerNew._post("REMOVE_APPLY_CODE", "https://api.example/multi-service-v3/public/api/user/checkout/remove-promo", data, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

            }
        });

        // Opens PaymentOptions with the current selection, the bill and the checkout id; the
        // choice comes back under mPaymentScreenRequestCode.
        selectPaymentMethodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent2 = new Intent(NewDeliveryCheckoutActivity.this, PaymentOptions.class);
                intent2.putExtra("SEGMENT_TYPE", "2");
                intent2.putExtra("chnage_payment", "1");
                intent2.putExtra("PAYMENT_OPTION_ID", modelResponseCheckOut.getData().getSelectedPaymentMethod().getId());
                intent2.putExtra("CREDIT_CARD_ID", "" + modelResponseCheckOut.getData().getSelectedPaymentMethod());
                intent2.putExtra("NAVIGATION", "1");
                // Takes the second space-separated token of the bill text as the amount, so the
                // bill text has to contain a space; for "$ 25.00" the amount sent is "25.00",
                // while TOP_UP_AMOUNT gets the full text.
                intent2.putExtra("AMOUNT", modelResponseCheckOut.getData().getEstimate_bill().split(" ")[1]);
                intent2.putExtra("TOP_UP_AMOUNT", modelResponseCheckOut.getData().getEstimate_bill());
                intent2.putExtra("CHECKOUT_ID", "" + modelResponseCheckOut.getData().getId());
                startActivityForResult(intent2, mPaymentScreenRequestCode);
            }
        });

        estimatefareTV.setText(modelResponseCheckOut.getData().getEstimate_bill());


    }

    /**
     * Handles three returning screens by request code. The checks are separate ifs rather than an
     * else chain, so each request code is tested in turn.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only a successful payment choice updates the method, and the label then shows the
        // returned method name.
        if (requestCode == mPaymentScreenRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            payment_methodId = data.getStringExtra("payment_method_id");
            paymentMethodName = data.getStringExtra("payment_method_name");

            if (data.getStringExtra("card_id") != null) {
                card_id = data.getStringExtra("card_id");
            } else {
                card_id = "";
            }
            paymentOptionText.setText(paymentMethodName);
        }

        // The coupon result is a complete checkout JSON that replaces the model, and setDataOnView
        // then redraws every list from it. This branch checks no result code, and any failure
        // while parsing or redrawing is swallowed.
        if (requestCode == COUPON_ACTIVITY) {
            try {
                modelResponseCheckOut = SingletonGson.getInstance().fromJson("" + data.getExtras().getString("COUPON_RESPONSE"), ModelDeliveryCheckout.class);
                CONFIRM_INTENT_RESULT = "" + data.getExtras().getString("COUPON_RESPONSE");

                try {
                    promoCodeTextVuew.setText(R.string.coupon_applied);
                    img_cross.setVisibility(View.VISIBLE);
                    promoCodeArrow.setVisibility(View.GONE);
                } catch (Exception e) {

                }
                setDataOnView();

            } catch (Exception e) {

            }
        }

        // Favourite driver picked: confirm the booking with that driver
        if (requestCode == 112 && data != null && data.getExtras() != null){
            // The chosen driver's id arrives as a string extra and is sent as fav_driver_id.
            driver_id = data.getExtras().getString("driver_id");
            try {
                // The indicator is hidden again at once when no payment method is set. Otherwise
                // this request repeats callConfirmBookingAPI's fields plus fav_driver_id, and its
                // response goes through the same CONFIRM_BOOKING branch.
                progressIndicator.smoothToShow() ;
                if (payment_methodId.equals("")) {
                    Toast.makeText(NewDeliveryCheckoutActivity.this, getResources().getString(R.string.please_select_method), Toast.LENGTH_SHORT).show();
                    progressIndicator.smoothToHide();
                } else {
                    HashMap<String, String> tempData = new HashMap<>();
                    tempData.put("checkout", "" + modelResponseCheckOut.getData().getId());
                    tempData.put("additional_movers", "" + getIntent().getStringExtra("MOVERS"));
                    tempData.put("payment_method_id", payment_methodId);

                    if (!card_id.equals("")) {
                        tempData.put("card_id", card_id);
                    }

                    tempData.put("fav_driver_id", "" + driver_id);
                    apiManagerNew._post("CONFIRM_BOOKING", "https://api.example/multi-service-v3/public/api/user/confirm/delivery", tempData, sessionManager);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Takes its colours from the session: the status bar and the background gradient use the
     * secondary colour, and the buttons and the loader use the primary one. Color.parseColor needs
     * the primary colour in a form it accepts, such as "#RRGGBB".
     */
    private void setTheme(){
        changeStatusbarColour(sessionManager.getSecondaryColor());
        backIcon.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        main.setBackgroundDrawable(AppUtils.getGradientColorWithWhite(sessionManager.getSecondaryColor(), sessionManager.getColorLighter()));
        favDriverBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        confirmBookingBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        progressIndicator.smoothToShow();
    }




    /**
     * Shows the full-screen loadingView for every request except ACTIVE_RIDE, which onResume sends
     * on each resume. onFetchComplete and onFetchResultZero hide it again.
     */
    @Override
    public void onAPIRunningState(int code, String apiName) {
        if(!apiName.equals("ACTIVE_RIDE"))
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFetchComplete(Object response, String apiName) {
        loadingView.setVisibility(View.GONE);

        // Branches on the name that was passed to _post. A name not listed here is ignored after
        // the loading view has been hidden.
        switch (apiName){
            // Status 1002 opens tracking for the returned booking and skips the return to the main
            // screen. Any other status returns to the main delivery screen with flag "1", and 1016
            // first shows the server's message.
            case "AUTO_CANCEL" :
                ModelAutoCancel modelAutoCancel = SingletonGson.getInstance().fromJson("" + response, ModelAutoCancel.class);
                if (Integer.parseInt(modelAutoCancel.getData().getBooking_status()) == 1002) {
                    openTracking("" + modelAutoCancel.getData().getBooking_id());
                    break;
                }
                if (Integer.parseInt(modelAutoCancel.getData().getBooking_status()) == 1016) {
                    Toast.makeText(NewDeliveryCheckoutActivity.this, "" + modelAutoCancel.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // hideLoadigView calls reset, which finishes this activity.
                hideLoadigView("1");
                break;

            // The response is the checkout without its coupon. The coupon views return to the
            // apply state before setDataOnView runs, so the next click on applyCouponLayout opens
            // the coupon screen again.
            case "REMOVE_APPLY_CODE":
                try {
                    modelResponseCheckOut = SingletonGson.getInstance().fromJson("" + response, ModelDeliveryCheckout.class);
                    CONFIRM_INTENT_RESULT = "" + response;

                    try {
                        promoCodeTextVuew.setText(R.string.TRIAL_RIDE_CONFIRM_DIALOG_ACTIVITY__apply_coupon);
                        img_cross.setVisibility(View.GONE);
                        promoCodeArrow.setVisibility(View.VISIBLE);
                    } catch (Exception e) {

                    }
                    setDataOnView();

                } catch (Exception e) {

                }
                break;


            // booking_id is saved before the result is checked, so the cancel button can send it.
            // A result of "1" with booking type "1" starts the waiting loader; any other booking
            // type shows a dialog that leads back to the main screen; a result other than "1"
            // shows the server's message.
            case "CONFIRM_BOOKING":

                ModelConfirm modelConfirm = SingletonGson.getInstance().fromJson("" + response, ModelConfirm.class);
                booking_id =  String.valueOf(modelConfirm.getData().getId()) ;
                try {
                    if (modelConfirm.getResult().equals("1"))
                    {

                        if (modelConfirm.getData().getBooking_type().equals("1")) {
                            showLoadingView("" + modelConfirm.getData().getId());
                        } else {
                            infodialog_new(modelConfirm.getMessage());
                        }


                    } else {



                        Snackbar.make(main, "" + modelConfirm.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }
                break;

            // Reads only the first active booking. Status 1001 restarts the waiting loader with
            // rideLoaderActivity set to 1 so the one-minute timeout can act; 1002 to 1004 open
            // tracking unless multiple rides are allowed, in which case the main screen opens with
            // flag "0"; 1005 opens FareActivity only when multiple rides are not allowed.
            case "ACTIVE_RIDE":
                ModelActiveRide model = SingletonGson.getInstance().fromJson("" + response, ModelActiveRide.class);

                if(model.getData().get(0).getBooking_status().equals("1001"))
                {
                    Constants.rideLoaderActivity = 1 ;
                    showLoadingView("" + model.getData().get(0).getId());
                }
                if(model.getData().get(0).getBooking_status().equals("1002") || model.getData().get(0).getBooking_status().equals("1003") || model.getData().get(0).getBooking_status().equals("1004"))
                {
                    if(!sessionManager.getAppConfig().getData().getRide_config().isMultiple_rides())
                    {
                        openTracking("" + model.getData().get(0).getId());
                    }
                    else
                    {
                        hideLoadigView("0");
                    }

                }
                if(model.getData().get(0).getBooking_status().equals("1005"))
                {
                    if (!sessionManager.getAppConfig().getData().getRide_config().isMultiple_rides()) {
                        startActivity(new Intent(NewDeliveryCheckoutActivity.this, FareActivity.class).putExtra("BOOKING_ID", "" + model.getData().get(0).getId()));
                    }

                }
                break;


            // Reached from mRunnableNew's poll. Statuses 1006, 1007 and 1008 stop the timeout,
            // show the message and return to the main screen; 1001, 1005 and 1016 keep waiting;
            // any other status stops the timeout and opens tracking. Parse failures are swallowed,
            // and polling goes on because the poll reposts itself.
            case "CHECK_STATUS":

                try {

                    ModelAutoCancel modelAutoCancel1 = SingletonGson.getInstance().fromJson("" + response, ModelAutoCancel.class);
                    if (Integer.parseInt(modelAutoCancel1.getData().getBooking_status()) == 1006 || Integer.parseInt(modelAutoCancel1.getData().getBooking_status()) == 1007 || Integer.parseInt(modelAutoCancel1.getData().getBooking_status()) == 1008 ) {
                        try {
                            mHandler.removeCallbacks(mRunnable);
                        } catch (Exception e) {
                        }
                        Toast.makeText(NewDeliveryCheckoutActivity.this, "" + modelAutoCancel1.getMessage(), Toast.LENGTH_SHORT).show();
                        hideLoadigView("1");

                    } else if (modelAutoCancel1.getData().getBooking_status().equals("1001") ||modelAutoCancel1.getData().getBooking_status().equals("1005") || modelAutoCancel1.getData().getBooking_status().equals("1016")){
                    } else {
                        try {
                            mHandler.removeCallbacks(mRunnable);
                        } catch (Exception e) {
                        }
                        openTracking("" + modelAutoCancel1.getData().getBooking_id());
                    }

                } catch (Exception e) {

                }
                break;
        }

    }

    private void hideLoadigViewNew(String code) {
        Constants.rideLoaderActivity = 0 ;
        mHandler.removeCallbacks(mRunnable);
        mHandler.removeCallbacks(mRunnableNew);
        pulsator.stop();
        loadingLayout.setVisibility(View.GONE);
        reset(code);
    }

    /**
     * A dialog that cannot be cancelled, whose OK button returns to the main delivery screen with
     * flag "0". It is used for confirmed bookings whose type is not "1".
     */
    public void infodialog_new(String _message) {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(NewDeliveryCheckoutActivity.this);
        builder.setCancelable(false);
        builder.setMessage("" + _message).setPositiveButton("" + getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                reset("0");
                builder.create().dismiss();



            }
        });
        builder.create().show();
    }

    /**
     * Each resume asks for the active booking, so a booking in progress picks up the loader again
     * or moves on to tracking or the fare screen. That request's loader and zero-result message
     * are suppressed in the callbacks.
     */
    @Override
    protected void onResume() {
        super.onResume();

        try {
            try {
                data.clear();
                data.put("segment_type", "2");
                apiManagerNew._post("ACTIVE_RIDE", "https://api.example/multi-service-v3/public/api/user/booking/active", data, sessionManager);
            } catch (Exception e) {
                DrarovelLog.logE("", "Exception caught while calling API " + e.getMessage());
            }

            // The check keeps repeated resumes from registering this activity twice; onPause
            // undoes the registration, so it lasts only while the activity is resumed.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

        } catch (Exception e1) {
            Log.d("**EventBus", e1.getMessage());
        }



    }

    @Override
    protected void onPause() {
        super.onPause();


        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {

            Log.d("**EventBus", e.getMessage());
        }
    }

    /**
     * Starts NewDeliveryDesignMainActivity with the CLEAR_TOP and CLEAR_TASK flags, passes code as
     * the flag extra and finishes this screen. Callers pass "1" after a cancel, a timeout or a
     * terminal status, and "0" from the info dialog or when multiple rides are allowed.
     */
    private void reset(String code) {
        Intent intent = new Intent(NewDeliveryCheckoutActivity.this, NewDeliveryDesignMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("flag", code);
        startActivity(intent);
        finish();
    }

    /**
     * Clears the loader flag and both callbacks before leaving, so a pending poll or timeout does
     * not act on the finished screen; SEGMENT is always sent as "1".
     */
    private void openTracking(String bookingId) {
        Constants.rideLoaderActivity = 0 ;
        mHandler.removeCallbacks(mRunnable);
        mHandler.removeCallbacks(mRunnableNew);
        startActivity(new Intent(NewDeliveryCheckoutActivity.this, TrackingActivity.class).putExtra("BOOKING_ID", bookingId).putExtra("SEGMENT", "1"));
        finish();
    }

    /**
     * Removes both pending callbacks so that neither the poll nor the timeout fires after this
     * screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mRunnableNew);
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    /**
     * Both are set by showLoadingView: mRunnableNew polls the booking status, and mRunnable is the
     * one-minute timeout.
     */
    Runnable mRunnable ;
    Runnable mRunnableNew;

    /**
     * Shows the pulsing wait layout with the ride id and starts two callbacks on mHandler. They
     * stop through hideLoadigView, openTracking or onDestroy.
     */
    private void showLoadingView(String RideID) {
        pulsator.start();
        loadingLayout.setVisibility(View.VISIBLE);
        loadingRideTypeText.setText(getString(R.string.ride_id_main_screen) + RideID);


        // Checks the booking status now and then every 10 seconds
        mHandler.removeCallbacks(mRunnableNew);
        mRunnableNew = new Runnable() {
            @Override
            public void run() {
                // The first direct run at 0 s removes the copy posted for 10 s and posts a fresh
                // one, so exactly one pending copy exists even though this runnable is both posted
                // with a delay and run directly.
                mHandler.removeCallbacks(this);
                mHandler.postDelayed(this, 10000L);
                try {
                    HashMap<String, String> data = new HashMap<>();
                    loadingRideTypeText.getText().toString().split("#");
                    // RideID is captured from the method's argument, so every poll sends the id
                    // that the loader shows.
                    data.put("booking_id", RideID);
                    apiManagerNew._post("CHECK_STATUS", "https://api.example/multi-service-v3/public/api/check-booking-status",data, sessionManager);

                } catch (Exception e) {
                    DrarovelLog.logE("", "Exception caught while calling API " + e.getMessage());
                }
            }
        };

        // Runs once immediately on the UI thread, then reposts itself every 10 s until the hide
        // methods, tracking or onDestroy remove it.
        mHandler.postDelayed(mRunnableNew, 10000L);
        runOnUiThread(mRunnableNew);

        // Gives up waiting for a driver after one minute
        mRunnable = new Runnable() {
            @Override
            public void run() {
                    // Acts only while Constants.rideLoaderActivity is 1. In this class only the
                    // ACTIVE_RIDE 1001 branch sets it to 1, and every hide or tracking path sets
                    // it back to 0.
                    if(Constants.rideLoaderActivity == 1) {
                        hideLoadigView("1");
                        Log.d("***", "HELLO");
                        Snackbar.make(main, "Retry Booking", Snackbar.LENGTH_LONG).show();
                    }
            }
        };

        mHandler.postDelayed(mRunnable , 60000L );

    }




    /**
     * For a result that the API manager reports as zero, the message is shown for every request
     * except ACTIVE_RIDE, so a resume with no active booking stays silent.
     */
    @Override
    public void onFetchResultZero(String responseResult, String apiName) {
        loadingView.setVisibility(View.GONE);
        if (!apiName.equals("ACTIVE_RIDE")) {
            Snackbar.make(main, responseResult, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Clears the flag, stops both callbacks and the pulse, hides the wait layout, then hands over
     * to reset with the given code.
     */
    private void hideLoadigView(String code) {
        Constants.rideLoaderActivity = 0 ;
        mHandler.removeCallbacks(mRunnable);
        mHandler.removeCallbacks(mRunnableNew);
        pulsator.stop();
        loadingLayout.setVisibility(View.GONE);
                reset(code);
    }

    @Layout(R.layout.holder_package_details_item)
    class HolderPackageDetails{



        @Position
        int posiyion ;

        @com.mindorks.placeholderview.annotations.View(R.id.packageName)
        TextView packageName;
        @com.mindorks.placeholderview.annotations.View(R.id.dimensionsText)
        TextView dimensionsText;
        @com.mindorks.placeholderview.annotations.View(R.id.noOfBoxesText)
        TextView noOfBoxesText;
        @com.mindorks.placeholderview.annotations.View(R.id.perBoxWeightText)
        TextView perBoxWeightText;

        @com.mindorks.placeholderview.annotations.View(R.id.view)
        View view ;

        @com.mindorks.placeholderview.annotations.View(R.id.view2)
        View view2;

        Context context ;
        ModelDeliveryCheckout.DataBean.VehicleDeliveryPackageBean vehicleDeliveryPackageBean ;

        public HolderPackageDetails(Context context, ModelDeliveryCheckout.DataBean.VehicleDeliveryPackageBean vehicleDeliveryPackageBean) {
            this.context = context;
            this.vehicleDeliveryPackageBean = vehicleDeliveryPackageBean;
        }

        @Resolve
        void setData(){
            if(posiyion == 0){
                view.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
            }

            packageName.setText(""+vehicleDeliveryPackageBean.getProduct_name());
            // For length 10, width 20 and height 30 the text reads "10(L) * 20(W) * 30(H)".
            dimensionsText.setText(""+vehicleDeliveryPackageBean.getLength()+"(L) * "+vehicleDeliveryPackageBean.getWidth()+"(W) * "+vehicleDeliveryPackageBean.getHeight()+"(H)");
            noOfBoxesText.setText(vehicleDeliveryPackageBean.getNo_of_box()+" (No. of Boxes)");
            perBoxWeightText.setText(vehicleDeliveryPackageBean.getWeight()+" (Weight per box)");

        }

    }


    /**
     * Row showing one drop location's text; setDataOnView creates these only when the number of
     * drops is not one.
     */
    @Layout(R.layout.holder_stops_text)
    public class HolderStopsView {

        Context context;

        @com.mindorks.placeholderview.annotations.View(R.id.stopsTv)
        TextView stopsTv;
        String from ;

        ModelDeliveryCheckout.DataBean.DeliveryDropDetailsBean deliveryDropDetailsBean ;

        HolderStopsView(Context context, ModelDeliveryCheckout.DataBean.DeliveryDropDetailsBean deliveryDropDetailsBean) {
            this.context = context;
            this.deliveryDropDetailsBean = deliveryDropDetailsBean;

        }

        @Resolve
        private void setData() {

            stopsTv.setText(deliveryDropDetailsBean.getDrop_location());

        }

    }


    /**
     * Bill row. Its text and value come from the constructor, while its colours and description
     * are read from the list at index.
     */
    @Layout(R.layout.holder_delivery_fare)
    class HolderPriceDetails{

        @com.mindorks.placeholderview.annotations.View(R.id.tv_text)
        TextView tvText;
        @com.mindorks.placeholderview.annotations.View(R.id.tv_value)
        TextView tvValue ;
        @com.mindorks.placeholderview.annotations.View(R.id.tv_description)
        TextView tv_description ;
        String text ;
        String value ;
        int index = 0 ;
        List<ModelDeliveryCheckout.DataBean.EstimateReceiptBean> estimateReceipt ;




        public HolderPriceDetails(String text, String value, int index, List<ModelDeliveryCheckout.DataBean.EstimateReceiptBean> estimateReceipt) {
            this.text = text;
            this.value = value;
            this.index = index;
            this.estimateReceipt = estimateReceipt;
        }

        @Resolve
        void setData(){
            tvText.setText(text);
            tvValue.setText(value);

            // Colours are stored without a leading #, so "FF0000" becomes "#FF0000" before
            // parsing; Color.parseColor throws for text it cannot parse.
            tvText.setTextColor(Color.parseColor("#"+estimateReceipt.get(index).getHighlighted_text_color()));
            tvValue.setTextColor(Color.parseColor("#"+estimateReceipt.get(index).getValue_text_color()));
            // Both branches set visibility explicitly: a non-empty description is shown below the
            // row, and an empty one hides the view.
            if(!estimateReceipt.get(index).getDescription_text().equals("")){
                tv_description.setVisibility(View.VISIBLE);
                tv_description.setText(estimateReceipt.get(index).getDescription_text());
            } else {
                tv_description.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Route dot for the left column. It is green for PICKUP and red for DROP or STOPS, and its
     * connector view is hidden only at position 0, which setDataOnView always fills with the
     * pickup icon.
     */
    @Layout(R.layout.holder_stops_icon)
    public class HolderNacIcons {

        Context context;

        HolderNacIcons(Context context, String where) {
            this.context = context;
            this.from = where ;
        }

        @Position
        int pos;
        @com.mindorks.placeholderview.annotations.View(R.id.view)
        View view ;

        @com.mindorks.placeholderview.annotations.View(R.id.image)
        ImageView image;
        String from ;

        @Resolve
        private void setData() {

            if (from.equalsIgnoreCase("PICKUP")) {
                Glide.with(context).load(R.drawable.green_loc_dot).into(image);
            } else {
                Glide.with(context).load(R.drawable.red_loc_dot).into(image);
            }

            if(pos == 0){
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }



        }

    }

}
