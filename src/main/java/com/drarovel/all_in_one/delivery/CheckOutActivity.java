/*
 * Drives the checkout screen for a delivery booking. It fills its views from a
 * ModelResponseCheckOut passed in the launching Intent, lets the user choose a payment method,
 * apply or remove a promo code and optionally pick a favourite driver, then posts a confirm
 * request. Every server call goes through ApiManagerNew._post with a string code, and the reply
 * comes back to onFetchComplete or onFetchResultZero keyed by that same code, so a request and its
 * handler must use the same string. A confirmed booking of type "1", or an active ride found on
 * resume, shows a pulsing waiting overlay that checks the booking status and times out. String
 * messages pushed through EventBus can end that wait early; they are only received between
 * onResume and onPause.
 */
package com.drarovel.all_in_one.delivery;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.customviews.typefaces.TypeFaceGoogle;
import com.drarovel.all_in_one.handyman.handyman_ui.PromoActivity;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.CheckOutFavDriver;
import com.drarovel.all_in_one.taxi.activities.FareActivity;
import com.drarovel.all_in_one.taxi.activities.SplashActivity;
import com.drarovel.all_in_one.taxi.activities.TrackingActivity;
import com.drarovel.all_in_one.taxi.activities.paymentOptions.PaymentOptions;
import com.drarovel.all_in_one.taxi.holders.delivery.HolderCheckOutPackageItem;
import com.drarovel.all_in_one.taxi.models.ModelActiveRide;
import com.drarovel.all_in_one.taxi.models.ModelAutoCancel;
import com.drarovel.all_in_one.taxi.models.ModelConfirm;
import com.drarovel.all_in_one.taxi.models.ModelRideNotifications;
import com.drarovel.all_in_one.taxi.models.delivery.response.ModelResponseCheckOut;
import com.drarovel.all_in_one.taxi.pulse.PulsatorLayout;
import com.drarovel.all_in_one.taxi.utils.Constants;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.wang.avi.AVLoadingIndicatorView;

import java.math.BigDecimal;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckOutActivity extends BaseActivity implements View.OnClickListener, ApiManagerNew.APIFETCHER{

    /**
     * Base address for every request in this class; each call appends its own endpoint path to it.
     */
    private static final String SINGLE_CHECKOUT_URL = "https://services.example/multi-service-v3/public/";

    /**
     * Set by a CONFIRM_BOOKING reply or by an ACTIVE_RIDE reply with status 1001, and read when
     * the cancel card is tapped.
     */
    String booking_id="";
    /**
     * Filled from the favourite-driver screen's result and sent as fav_driver_id in that confirm
     * request.
     */
    String driver_id="";
    private SessionManager sessionManager;
    private ModelConfirm modelConfirm;
    private String SCRIPT = "";
    private String CONFIRM_INTENT_RESULT = "" ;
    private final String TAG = "CheckoutActivity";
    /**
     * Used only for the ACTIVE_RIDE request. It is cleared before each fill so no key from an
     * earlier resume is sent again.
     */
    private HashMap<String , String > data = new HashMap<>();
    /**
     * The fields from here down to progressIndicator stay null until ButterKnife.bind runs in
     * onCreate. They are package-private so the binder in this package can assign them.
     */
    @Bind(R.id.coupon_tx) TextView coupon_tx;
    @Bind(R.id.promo_code)  TextView promoCode;
    @Bind(R.id.ivCarType) ImageView ivCarType;
    @Bind(R.id.tvCarModel)  TextView tvCarModel;
    @Bind(R.id.tvWeight)  TextView tvWeight;
    @Bind(R.id.tvVehicleDetails) TypeFaceGoogle tvVehicleDetails;
    @Bind(R.id.img_cross)ImageView img_cross;
    @Bind(R.id.right_arrow)ImageView right_arrow;
    @Bind(R.id.tvRequestType) TextView tvRequestType;
    @Bind(R.id.tvDate) TextView tvDate;
    @Bind(R.id.pickupfrom) TextView pickupfrom;
    @Bind(R.id.placeholderPackages) PlaceHolderView placeholderPackages;
    @Bind(R.id.placeholderPhotos) PlaceHolderView placeholderPhotos;
    @Bind(R.id.cvCouponRoot) CardView cvCouponRoot;
    @Bind(R.id.ll_coupon)LinearLayout ll_coupon;
    @Bind(R.id.cvPaymentMethod) CardView cvPaymentMethod;
    @Bind(R.id.tvPaymentName)  TextView tvPaymentName;
    @Bind(R.id.btnConfirm) LinearLayout btnConfirm;
     @Bind(R.id.root) RelativeLayout root;
    @Bind(R.id.tv_mover) TextView tvMover;
    @Bind(R.id.tv_additional_mover) TextView tv_additional_mover;
    @Bind(R.id.tv_mover_charges) TextView tv_mover_charges;
    @Bind(R.id.totalPrice) TextView totalPrice;
    @Bind(R.id.dateLayout)LinearLayout dateLayout;
    @Bind(R.id.placeHolderPriceDetails) PlaceHolderView placeHolderPriceDetails;
    @Bind(R.id.topCardView) CardView topCardView;
    @Bind(R.id.loading_ride_type_text) TextView loadingRideTypeText;
    @Bind(R.id.loading_layout) FrameLayout loadingLayout;
    @Bind(R.id.pulsator)
    PulsatorLayout pulsator;
    @Bind(R.id.cancel)
    CardView cancel;
    @Bind(R.id.tv_est)
    TextView tv_est;
    @Bind(R.id.ll_additional_movers)
    LinearLayout ll_additional_movers;
    @Bind(R.id.above_view)
    View above_view;
    @Bind(R.id.confirmBooking_text)
    TextView confirmBooking_text;
    @Bind(R.id.back_arrow)
    ImageView back_arrow;
    @Bind(R.id.paymentMethodImage)
    ImageView paymentMethodImage;
    @Bind(R.id.applycouponImage)
    ImageView applycouponImage;
    @Bind(R.id.GrandTotal)
    TextView GrandTotal;
    @Bind(R.id.fav_driver_text)
    TextView fav_driver_text;
    @Bind(R.id.progressIndicator)
    AVLoadingIndicatorView progressIndicator;
    /**
     * Request code for the payment screen, matched in onActivityResult. The favourite-driver
     * screen uses the literal 112 instead of a field.
     */
    private int mPaymentScreenRequestCode = 1000;
    /**
     * Request code for the promo screen; its branch in onActivityResult expects a COUPON_RESPONSE
     * extra.
     */
    private int COUPON_ACTIVITY = 123;
    private ApiManagerNew mApiManagerNew;
    /**
     * The checkout currently shown. Promo apply and promo remove replies replace it as a whole,
     * and the views are then redrawn from the new object.
     */
    private ModelResponseCheckOut modelResponseCheckOut;
    private ProgressDialog progressDialog;
    /**
     * Created in initData and used to run the status-check and timeout runnables on the main
     * thread.
     */
    Handler mHandler;
    /**
     * mRunnable is the 60-second timeout for the waiting overlay, and mRunnableNew is the
     * booking-status check. Both are rebuilt on every showLoadingView call.
     */
    Runnable mRunnable;
    Runnable mRunnableNew;
    /**
     * Number of additional movers from the Intent, kept as text. It is sent as additional_movers
     * in every confirm request.
     */
    String mover;
    /**
     * Per-mover charge text from the Intent. It is separate from the int local of the same name
     * inside setDataToViews.
     */
    String mover_charges="";
    /**
     * Stays empty until the payment screen returns RESULT_OK. Every confirm path refuses to post
     * while it is empty.
     */
    String payment_methodId = "";
    private String paymentMethodName = "";
    /**
     * Set only when the payment result carries a card_id and cleared otherwise. A non-empty value
     * is added to confirm requests.
     */
    private String card_id = "";

    /**
     * Order matters here. The view fields must be bound before setUpListeners and getIntentData
     * touch them, and sessionManager must exist before getIntentData because setDataToViews reads
     * the currency from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_out2);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        // The tint built from the session's primary colour is applied once to topCardView. The
        // same colour string is parsed again for each text colour below.
        ColorStateList colorStateList =
                ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor() + ""));
        setUpListeners();
        getIntentData();
        confirmBooking_text.setText(getResources().getString(R.string.confirm_booking));
        changeStatusbarColour( sessionManager.getPrimaryColor() +"");
        GrandTotal.setTextColor(Color.parseColor(sessionManager.getPrimaryColor() +""));
        totalPrice.setTextColor(Color.parseColor(sessionManager.getPrimaryColor() +""));
        // The loading-indicator style and colour come from the session, so the spinner matches the
        // configured theme.
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        topCardView.setBackgroundTintList(colorStateList);
        // The same rounded background in the primary colour is given to the coupon, confirm,
        // payment and favourite-driver controls.
        applycouponImage.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()+""));
        confirmBooking_text.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()+""));
        paymentMethodImage.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()+""));
        confirmBooking_text.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()+""));
        fav_driver_text.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()+""));
        // The favourite-driver button is visible only when the app configuration enables that
        // module. When it is hidden, its click handler cannot be reached.
        fav_driver_text.setVisibility(sessionManager.getAppConfig().getData().getGeneral_config().isFavourite_driver_module()?View.VISIBLE:View.GONE);
    }

    /**
     * Reads the mover extras, then loads the checkout model and draws it. setPriceDetails must run
     * after initData because it reads modelResponseCheckOut, which initData assigns.
     */
    private void getIntentData()
    {

        Intent intent=getIntent();
        try
        {
            // getStringExtra gives null for a missing extra, so mover and mover_charges are null
            // when the launcher did not supply them.
            mover = intent.getStringExtra("mover");
            mover_charges = intent.getStringExtra("mover_charges");
        }
        catch (Exception e){e.printStackTrace();}

        initData();
        setPriceDetails();
    }

    /**
     * Rebuilds the fare list. It empties the holder, then adds one HolderPriceDetails row per
     * estimate_receipt entry, using the highlighted text as the label and the value text as the
     * amount. Any exception, including a missing model, leaves the list as far as it got.
     */
    void setPriceDetails(){
        try{
            placeHolderPriceDetails.refresh();
            placeHolderPriceDetails.removeAllViews();
            placeHolderPriceDetails.getAdapter().notifyDataSetChanged();
            // An empty receipt list leaves the holder with no rows.
            if (modelResponseCheckOut.getData().getEstimate_receipt().size()!=0){
                for (int i = 0; i <modelResponseCheckOut.getData().getEstimate_receipt().size() ; i++) {
                    placeHolderPriceDetails.addView(new HolderPriceDetails(modelResponseCheckOut.getData().getEstimate_receipt().get(i).getHighlighted_text(), modelResponseCheckOut.getData().getEstimate_receipt().get(i).getValue_text()));
                }
            }
        }catch (Exception e){
            e.printStackTrace(); }
    }
    @Override
    protected void onResume() {
        // On each return to the foreground, this asks the server whether a ride with segment_type
        // "2" is active. The ACTIVE_RIDE case in onFetchComplete may then show the waiting overlay
        // or move to another screen.
        super.onResume();
        // CHECK IF THERE IS ANY ACTIVE RIDE
        try {
            data.clear();
            data.put("segment_type", "2");
            mApiManagerNew._post("ACTIVE_RIDE",SINGLE_CHECKOUT_URL + "api/user/booking/active", data,sessionManager);
        } catch (Exception e) {
            try { DrarovelLog.logE(TAG,"Exception caught while calling API " + e.getMessage());
            }catch (Exception e1) { Log.d("**EventBus",e1.getMessage()); return;}}
        // The isRegistered check matters because EventBus throws when the same subscriber
        // registers twice. Paired with the unregister in onPause, pushes arrive only while the
        // screen is in front.
        try { if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        } catch (Exception e) { Log.d("**EventBus",e.getMessage());}}
    @Override
    protected void onPause() {
        super.onPause();
        try { if(EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this); } catch (Exception e) { Log.d("**EventBus",e.getMessage());}}
    /**
     * Creates the handler and the API manager before any request or runnable needs them, then
     * reads the Serializable extra CHECK_OUT_RESPONSE and fills the views from it.
     */
    private void initData() {
        mHandler = new Handler();
        mApiManagerNew = new ApiManagerNew(this, this);
        if (getIntent() != null) {
            modelResponseCheckOut =
                    (ModelResponseCheckOut)
                            getIntent().getSerializableExtra("CHECK_OUT_RESPONSE");
            setDataToViews();}
        // The additional-movers row and its divider are shown or hidden together, following the
        // checkout's additional-mover flag.
        if(modelResponseCheckOut.getData().getAdditional_mover_enable())
        {
            ll_additional_movers.setVisibility(View.VISIBLE);
            above_view.setVisibility(View.VISIBLE);
            }
        else
        {
            ll_additional_movers.setVisibility(View.GONE);
            above_view.setVisibility(View.GONE);
        }
    }
    /**
     * Also runs again after a promo is applied or removed, rewriting every text from the current
     * model. Switching to the applied-coupon state happens here, while switching back is done by
     * the REMOVE_APPLY_CODE handler.
     */
    private void setDataToViews() {
        Glide.with(this).load(modelResponseCheckOut.getData().getVehicle_details().getIcon()).into(ivCarType);

        // A non-empty promo code switches to the applied state: the cross is shown and the arrow
        // hidden. The coupon label set here is what the ll_coupon listener later reads to decide
        // its action.
        if(!modelResponseCheckOut.getData().getPromo_code().equalsIgnoreCase(""))
        {
            coupon_tx.setText(R.string.coupon_applied);
            img_cross.setVisibility(View.VISIBLE);
            right_arrow.setVisibility(View.GONE);
        }

        tvCarModel.setText("" + modelResponseCheckOut.getData().getVehicle_details().getName());
        // An empty weight hides the row instead of showing a blank label.
        if(modelResponseCheckOut.getData().getVehicle_details().getWeight().equals("")){
            tvWeight.setVisibility(View.GONE);
        }else{
            tvWeight.setVisibility(View.VISIBLE);
            tvWeight.setText(""+modelResponseCheckOut.getData().getVehicle_details().getWeight());
        }
         // CALCULATION FOR MOVERS
        if(!mover.equals("0"))
        {
            // The charge is parsed as a float and then truncated to an int. For example, a charge
            // of "12.75" with mover "3" gives 12 × 3 = 36, shown as currency + " 36(12.75X3)".
            int chargePerMover = Float.valueOf(Float.parseFloat(modelResponseCheckOut.getData().getAdditional_mover_charge())).intValue();
            int moverCount = Integer.parseInt(mover);
            int mover_charges =chargePerMover*moverCount;
            tv_mover_charges.setText(sessionManager.getUserDetails().get("currency") + " " + mover_charges +
                              "(" + modelResponseCheckOut.getData().getAdditional_mover_charge() + "X" +mover + ")");
        }
        else
        {
            // No space is placed between the currency and the zero, so the text reads like "USD0".
            tv_mover_charges.setText(sessionManager.getUserDetails().get("currency") + "0");
        }
        // DATE TIME SET
        tvRequestType.setText(""+modelResponseCheckOut.getData().getRequest_type().getType());
        // An empty date hides both the date text and its layout. Otherwise the date and time are
        // joined as "date | time".
        if(modelResponseCheckOut.getData().getRequest_type().getDate().equals("")){
            tvDate.setVisibility(View.GONE);
            dateLayout.setVisibility(View.GONE);
        }else{
            tvDate.setVisibility(View.VISIBLE);
            dateLayout.setVisibility(View.VISIBLE);
            tvDate.setText(modelResponseCheckOut.getData().getRequest_type().getDate()+" | "+modelResponseCheckOut.getData().getRequest_type().getTime());
        }
        // PRICE SETTING
        String price = modelResponseCheckOut.getData().getEstimate_bill();
        // The bill is split on whitespace. Index 0 is the currency token and index 1 the amount,
        // so "$ 100.50" gives ["$", "100.50"].
        String[] priceArray = price.split("\\s+");

        if(!mover.equals("0"))
        {
            // When the per-mover charge from the checkout is "0", the server's bill is shown
            // unchanged.
            if(!modelResponseCheckOut.getData().getAdditional_mover_charge().equals("0"))
            {
                // This reads the String field mover_charges, because the int local declared above
                // exists only inside that earlier block. For example, mover_charges "15", mover
                // "2" and bill "$ 100.50" give 30 + 100.50, shown as "$ 130.50".
                BigDecimal totalMoverCharges = new BigDecimal(mover_charges).multiply(new BigDecimal(mover));
                totalPrice.setText(priceArray[0] +" "+ totalMoverCharges.add(new BigDecimal(priceArray[1])));
                tv_est.setText(priceArray[0] +" "+ totalMoverCharges.add(new BigDecimal(priceArray[1])));
            }
            else
            {
                tv_est.setText(""+price);
                totalPrice.setText(""+price);
            }
        }
        else
        {
            tv_est.setText(""+price);
            totalPrice.setText(""+price);
        }

        // The pickup line shows the name of the pickup address from the checkout's location.
        pickupfrom.setText(""+modelResponseCheckOut.getData().
                getLocation().getPickup().getAddress().getName());

        // The package list is redrawn last, from the same model.
        setDataToPackages();
    }

    /**
     * Clears the old package rows, then adds one HolderCheckOutPackageItem per package. The two
     * try blocks are separate, so a failure while clearing does not stop the rows from being
     * added.
     */
    private void setDataToPackages() {
        try {placeholderPackages.getViewAdapter().notifyDataSetChanged();
            placeholderPackages.removeAllViews();
            placeholderPackages.refresh();
        } catch (Exception e) {}
        try {for (int i = 0; i < modelResponseCheckOut.getData().getPackages().size(); i++) {
            placeholderPackages.addView(
                    new HolderCheckOutPackageItem(this, modelResponseCheckOut.getData().getPackages().get(i)));
        }
        } catch (Exception e) {}
    }
    /**
     * Four views share this activity's onClick switch, while the back arrow, the coupon row and
     * the favourite-driver button use their own inline handlers.
     */
    private void setUpListeners() {
        btnConfirm.setOnClickListener(this);
        cvCouponRoot.setOnClickListener(this);
        cvPaymentMethod.setOnClickListener(this);
        cancel.setOnClickListener(this);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back simply closes the screen without setting a result.
                finish();
            }
        });
        ll_coupon.setOnClickListener(v -> {
            // The coupon label works as the state. If it shows the apply-coupon text, the promo
            // screen opens; any other text means a coupon is applied, and tapping removes it.
            if(coupon_tx.getText().toString().equals(getResources().getString(R.string.TRIAL_RIDE_CONFIRM_DIALOG_ACTIVITY__apply_coupon))){
                startActivityForResult(
                        new Intent(this, PromoActivity.class)
                                .putExtra("segment_id", "2")
                                .putExtra("service_details", "")
                                .putExtra("segment_price_id", "")
                                .putExtra(
                                        "VEHICLE_TYPE_ID",
                                        "" + getIntent().getStringExtra("VEHICLE_TYPE_ID"))
                                .putExtra("CHECKOUT_ID", "" + modelResponseCheckOut.getData().getId())
                                .putExtra("slug", ""), COUPON_ACTIVITY);
            }else{
                // Removing a promo posts only the checkout id. The reply is handled in the
                // REMOVE_APPLY_CODE case, which restores the apply label.
                HashMap<String , String> params = new HashMap<>();
                params.put("checkout_id", ""+modelResponseCheckOut.getData().getId());
                try { progressIndicator.smoothToShow();mApiManagerNew._post("REMOVE_APPLY_CODE", SINGLE_CHECKOUT_URL+"api/user/checkout/remove-promo", params, sessionManager);
                } catch (Exception e) { e.printStackTrace(); }}});
        fav_driver_text.setOnClickListener(v -> {
            // Request code 112 matches the branch in onActivityResult that confirms the booking
            // right away with the chosen driver.
            startActivityForResult(new Intent(this, CheckOutFavDriver.class).putExtra("checkout", ""+modelResponseCheckOut.getData().getId()),112);});
    }
    /**
     * Runs on the main thread, so it can change views directly. Every message first hides the
     * overlay without leaving the screen, and is then parsed as a ModelRideNotifications.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        try {
            Log.d("****",message);
            hideLoadigView("0");
            ModelRideNotifications modelRideNotifications =
            SingletonGson.getInstance().fromJson("" + message, ModelRideNotifications.class);
            // For status 1002, the timeout is cancelled and tracking opens. hideLoadigViewNew("0")
            // then also starts the main screen and finishes this activity.
            if (modelRideNotifications.getData().getBooking_status()
                    == 1002) {
                mHandler.removeCallbacks(mRunnable);
                startActivity(
                        new Intent(this, TrackingActivity.class)
                                .putExtra(
                                        "BOOKING_ID",
                                        "" + modelRideNotifications.getData().getBooking_id())
                                .putExtra("SEGMENT", "1"));
                hideLoadigViewNew("0");
            } else if (modelRideNotifications.getData().getBooking_status() == 999) {
                sessionManager.logoutUser();
                sessionManager.cleartAccessToken("");
                finish();
                startActivity(new Intent(this, SplashActivity.class));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cvPaymentMethod:
                // Both PAYMENT_OPTION_ID and CREDIT_CARD_ID carry the selected payment method's
                // id. AMOUNT is the second token of the bill split on one space ("$ 100" gives
                // "100"), while TOP_UP_AMOUNT is the whole bill text.
                startActivityForResult(
                        new Intent(this, PaymentOptions.class)
                                .putExtra("SEGMENT_TYPE", "2")
                                .putExtra("chnage_payment", "" + "1")
                                .putExtra(
                                        "PAYMENT_OPTION_ID",
                                        ""
                                                + modelResponseCheckOut
                                                .getData()
                                                .getSelectedPaymentMethod()
                                                .getId())
                                .putExtra(
                                        "CREDIT_CARD_ID",
                                        ""
                                                + modelResponseCheckOut
                                                .getData()
                                                .getSelectedPaymentMethod()
                                                .getId())
                                .putExtra("NAVIGATION", "1")
                                .putExtra(
                                        "AMOUNT",
                                        ""
                                                + modelResponseCheckOut
                                                .getData()
                                                .getEstimate_bill()
                                                .split(" ")[1])
                                .putExtra(
                                        "TOP_UP_AMOUNT",
                                        "" + modelResponseCheckOut.getData().getEstimate_bill())
                                .putExtra("CHECKOUT_ID", "" + modelResponseCheckOut.getData().getId()),
                        mPaymentScreenRequestCode);
                break;
            case R.id.btnConfirm:
                try {
                    // The spinner is shown first and hidden again at once if no method is chosen.
                    // Otherwise it stays until onFetchComplete or onFetchResultZero hides it.
                    progressIndicator.smoothToShow();
                    if(payment_methodId.equals("")){
                        Toast.makeText(this, getResources().getString(R.string.please_select_method), Toast.LENGTH_SHORT).show();
                        progressIndicator.smoothToHide();
                        }
                    else
                    {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("checkout", "" + modelResponseCheckOut.getData().getId());
                        params.put("additional_movers", mover);
                        params.put("payment_method_id", "" + payment_methodId);
                        // card_id is added only when a card was returned by the payment screen.
                        if(!card_id.equals("")){params.put("card_id", "" + card_id);}
                        mApiManagerNew._post("CONFIRM_BOOKING", SINGLE_CHECKOUT_URL + "api/user/confirm/delivery", params, sessionManager);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
            case R.id.cancel:
                // The AUTO_CANCEL reply is handled in onFetchComplete and, in every case, ends on
                // the main screen.
                try {
                    HashMap<String , String > hashMap  = new HashMap<>();
                    // booking_id is filled in after a CONFIRM_BOOKING response or when an active
                    // searching ride is found. Until then it is "", and that empty value is sent.
                    hashMap.put("booking_id",""+booking_id);
                    mApiManagerNew._post("AUTO_CANCEL", SINGLE_CHECKOUT_URL+"api/user/booking/autocancel", hashMap, sessionManager);} catch (Exception e) { DrarovelLog.logE(TAG,"Exception caught while calling API " + e.getMessage());
                }
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The three request-code checks are independent ifs, and each handles its own screen's
        // result.
        super.onActivityResult(requestCode, resultCode, data);
        // The payment result is applied only with RESULT_OK and data present, so backing out of
        // the payment screen keeps the previous choice.
        if (requestCode == mPaymentScreenRequestCode && resultCode == RESULT_OK && data != null) {
            payment_methodId = data.getStringExtra("payment_method_id");
            paymentMethodName = data.getStringExtra("payment_method_name");
            if ((data.getStringExtra("card_id") != null)) {
                card_id = data.getStringExtra("card_id");
                }
            else card_id="";
            tvPaymentName.setText(paymentMethodName);
          }
          // This branch does not check resultCode. When the promo screen returns no data, the
          // exception is caught and the current checkout stays as it was.
          if(requestCode == COUPON_ACTIVITY){
              try {
                // The raw JSON reply is parsed into a new checkout that replaces the old one, and
                // the views are then redrawn from it.
                modelResponseCheckOut = SingletonGson.getInstance().fromJson("" + data.getExtras().getString("COUPON_RESPONSE"),ModelResponseCheckOut.class);
                CONFIRM_INTENT_RESULT = "" + data.getExtras().getString("COUPON_RESPONSE");
                try {
                    coupon_tx.setText(R.string.coupon_applied);
                    img_cross.setVisibility(View.VISIBLE);
                    right_arrow.setVisibility(View.GONE);
                } catch (Exception e) {}
                setDataToViews();
                setPriceDetails();
                } catch (Exception e) {}}
            // The favourite-driver branch needs data but not RESULT_OK. It applies the same
            // payment-method check as the confirm button and adds fav_driver_id.
            if(requestCode==112 && data != null)
            {
                driver_id= data.getExtras().getString("driver_id");
                try {
                    progressIndicator.smoothToShow();
                if(payment_methodId.equals("")){
                    Toast.makeText(this, getResources().getString(R.string.please_select_method), Toast.LENGTH_SHORT).show();
                    progressIndicator.smoothToHide();
                }else{
                    HashMap<String, String> params = new HashMap<>();
                    params.put("checkout", "" + modelResponseCheckOut.getData().getId());
                    params.put("additional_movers", mover);
                    params.put("payment_method_id", "" + payment_methodId);
                    if(!card_id.equals("")){
                        params.put("card_id", "" + card_id);
                    }
                    params.put("fav_driver_id", ""+driver_id);
                    mApiManagerNew._post("CONFIRM_BOOKING", SINGLE_CHECKOUT_URL + "api/user/confirm/delivery", params, sessionManager);
                }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
    }

    @Override
    public void onFetchComplete(Object response, String apiCode) {
        // Handles each reply by the code string its request was posted with.
        switch (apiCode) {
            case "CONFIRM_BOOKING":
                if (progressIndicator.isShown()) {progressIndicator.smoothToHide();}
                ModelConfirm modelConfirm =
                        SingletonGson.getInstance().fromJson("" + response, ModelConfirm.class);
                // The booking id is stored before the result is checked, so even a rejected reply
                // overwrites it. The cancel card sends this value.
                booking_id = String.valueOf(modelConfirm.getData().getId());

                try {
                    if (modelConfirm.getResult().equals("1")) {
                        // Booking type "1" enters the waiting overlay. Any other type shows an
                        // info dialog whose OK button returns to the main screen.
                        if (modelConfirm.getData().getBooking_type().equals("1")) {
                            showLoadingView("" + modelConfirm.getData().getId());
                        } else {
                            infodialog_new(modelConfirm.getMessage());
                        }
                    } else {
                        if (progressIndicator.isShown()) {
                            progressIndicator.smoothToHide();
                        }
                        // Rejected confirms are reported in a Snackbar on root, and the user stays
                        // on checkout.
                        Snackbar.make(root, "" + modelConfirm.getMessage(), Snackbar.LENGTH_SHORT)
                                .show();
                    }
                } catch (Exception e) {
                }
                break;
            case "AUTO_CANCEL":
                ModelAutoCancel autocancel=SingletonGson.getInstance().fromJson("" + response, ModelAutoCancel.class);
                // The status arrives as text and is parsed to an int. 1002 opens tracking and 1016
                // shows the server's message. Both hide calls run for every status, and
                // hideLoadigViewNew("1") then opens the main screen with flag "1".
                if (Integer.parseInt(autocancel.getData().getBooking_status()) == 1002) {
                    startActivity(new Intent(CheckOutActivity.this, TrackingActivity.class).putExtra("BOOKING_ID", "" + autocancel.getData().getBooking_id()).putExtra("SEGMENT", "1"));
                }
                if(Integer.parseInt(autocancel.getData().getBooking_status())==1016)
                {
                    Toast.makeText(this, ""+autocancel.getMessage(), Toast.LENGTH_SHORT).show();
                }
                hideLoadigView("1");
                hideLoadigViewNew("1");
                break;
            case "REMOVE_APPLY_CODE":
                try {
                    // The reply becomes the new checkout. The label goes back to the apply text,
                    // so the next tap on the coupon row opens the promo screen.
                    modelResponseCheckOut = SingletonGson.getInstance().fromJson("" + response , ModelResponseCheckOut.class);
                    CONFIRM_INTENT_RESULT = ""+ response;
                    try { progressIndicator.smoothToHide();
                    } catch (Exception e) {}
                    try {
                        coupon_tx.setText(R.string.TRIAL_RIDE_CONFIRM_DIALOG_ACTIVITY__apply_coupon);
                        img_cross.setVisibility(View.GONE);
                        right_arrow.setVisibility(View.VISIBLE);
                    } catch (Exception e) {}
                    setDataToViews();
                    setPriceDetails();
                    } catch (Exception e) {
                    }
                break;
            case "CHECK_STATUS":
                 try {
                    ModelAutoCancel checkStatus = SingletonGson.getInstance().fromJson("" + response, ModelAutoCancel.class );
                    // For 1006, 1007 or 1008, the timeout is cancelled, the message shown and the
                    // overlay hidden, and the user stays on checkout.
                    if (Integer.parseInt(checkStatus.getData().getBooking_status()) == 1006 || Integer.parseInt(checkStatus.getData().getBooking_status()) == 1007 || Integer.parseInt(checkStatus.getData().getBooking_status()) == 1008) {
                        try { mHandler.removeCallbacks(mRunnable); } catch (Exception e) {}
                        Toast.makeText(this, ""+checkStatus.getMessage(), Toast.LENGTH_SHORT).show();
                        hideLoadigView("1");
                    }else if(Integer.parseInt(checkStatus.getData().getBooking_status()) == 1001  ||Integer.parseInt(checkStatus.getData().getBooking_status()) == 1005 ||Integer.parseInt(checkStatus.getData().getBooking_status()) == 1016 )
                    {}
                    else
                    {
                        // Any other status opens tracking, then leaves for the main screen with
                        // flag "0".
                        try { mHandler.removeCallbacks(mRunnable);} catch (Exception e) {}
                        startActivity(new Intent(CheckOutActivity.this, TrackingActivity.class).putExtra("BOOKING_ID", "" + checkStatus.getData().getBooking_id()).putExtra("SEGMENT", "1"));
                        hideLoadigViewNew("0");
                        hideLoadigView("0");
                       }
                 }catch (Exception e)
                 {
                 }

                break;
            case "ACTIVE_RIDE":
                ModelActiveRide modelActiveRide = SingletonGson.getInstance().fromJson("" +response, ModelActiveRide.class);
                // Only the first entry of the data list is examined. Status 1001 sets the shared
                // loader flag, which is what lets the timeout runnable act, and reopens the
                // waiting overlay for that booking.
                if (modelActiveRide.getData().get(0).getBooking_status().equals("1001")) {
                    Constants.rideLoaderActivity = 1;
                    booking_id = "" + modelActiveRide.getData().get(0).getId();
                    showLoadingView("" + modelActiveRide.getData().get(0).getId());
                }
                // For 1002, 1003 or 1004, tracking opens first only when multiple rides are
                // disabled. Both branches reach hideLoadigViewNew("0"), which goes to the main
                // screen and finishes.
                if (modelActiveRide.getData().get(0).getBooking_status().equals("1002")
                        || modelActiveRide.getData().get(0).getBooking_status().equals("1003")
                        || modelActiveRide.getData().get(0).getBooking_status().equals("1004"))
                {
                    hideLoadigView("0");
                    if (!sessionManager.getAppConfig().getData().getRide_config().isMultiple_rides()) {
                        startActivity(
                                new Intent(CheckOutActivity.this, TrackingActivity.class)
                                        .putExtra(
                                                "BOOKING_ID",
                                                "" + modelActiveRide.getData().get(0).getId())
                                        .putExtra("SEGMENT", "1"));
                        hideLoadigViewNew("0");
                    } else {
                        hideLoadigView("0");
                        hideLoadigViewNew("0");
                    }
                } else if (modelActiveRide.getData().get(0).getBooking_status().equals("1005")) {
                    if (!sessionManager.getAppConfig().getData().getRide_config().isMultiple_rides()) {
                        startActivity(
                                new Intent(CheckOutActivity.this, FareActivity.class)
                                        .putExtra(
                                                "BOOKING_ID",
                                                "" + modelActiveRide.getData().get(0).getId()));
                    }
                }
                break;

        }
    }

    /**
     * Shows the server message in a dialog the user cannot cancel. OK calls reset("0"), which
     * opens the main screen and finishes this activity.
     */
    public void infodialog_new(String error){
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage(error + "")
                .setPositiveButton(
                        getResources().getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                reset("0");
                                builder.create().dismiss();
                            }
                        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onFetchResultZero(String text, String apiCode) {
        // For AUTO_CANCEL, the overlay is hidden without leaving the screen. For every code, a
        // visible spinner is hidden, so a failed confirm does not leave it running.
        try {
            if (apiCode.equals("AUTO_CANCEL")) {
                try { hideLoadigView("1");
                } catch (Exception e) {}
                }
                 if (progressIndicator.isShown()) {
                progressIndicator.smoothToHide();
                }
        } catch (Exception e) {
        }
    }

    @Override
    public void onAPIRunningState(int maxRequestCode, String APICode) {

    }

    /**
     * Starts the pulse, shows the overlay with the ride id, then schedules the status check and
     * the timeout.
     */
    private void showLoadingView(String RideID) {
        pulsator.start();
        loadingLayout.setVisibility(View.VISIBLE);
        loadingRideTypeText.setText(getString(R.string.ride_id_main_screen) + RideID);
        mRunnableNew = new Runnable() {
            @Override
            public void run() {
                 try {
                     HashMap<String , String > hashMap  = new HashMap<>();
                     String hash = loadingRideTypeText.getText().toString();
                     String[] main = hash.split("#");
                     // The booking id comes from the RideID argument captured by the runnable, not
                     // from the label text.
                     hashMap.put("booking_id",""+RideID);
                     mApiManagerNew._post("CHECK_STATUS", SINGLE_CHECKOUT_URL + "api/check-booking-status", hashMap, sessionManager);} catch (Exception e) { DrarovelLog.logE(TAG,"Exception caught while calling API " + e.getMessage());}}};
                 // Posting with a delay and also running through runOnUiThread, which on the main
                 // thread runs at once, means the status is checked immediately and once more
                 // after 10 seconds.
                 mHandler.postDelayed(mRunnableNew,10000);
                 runOnUiThread(mRunnableNew);
                 // The timeout acts only while Constants.rideLoaderActivity is still 1. It hides
                 // the overlay and changes the confirm label to the retry text, leaving the user
                 // on checkout.
                 mRunnable = new Runnable() {
                 @Override
                public void run() {
                if(Constants.rideLoaderActivity==1)
                {
                hideLoadigView("1");
                Log.d("***","HELLO");
                confirmBooking_text.setText(""+getResources().getString(R.string.retry_booking));
                }
            }
        };
          mHandler.postDelayed(mRunnable, 60000);
       }
    /**
     * Resets the shared flag, cancels both pending runnables and hides the overlay. reset(s) then
     * opens the main screen and finishes, so any code after a call to this method runs on a
     * finishing activity.
     */
    private void hideLoadigViewNew(String s) {
        Constants.rideLoaderActivity = 0;
        // Both the timeout and the delayed status check in mRunnableNew are cancelled here.
        mHandler.removeCallbacks(mRunnable);
        mHandler.removeCallbacks(mRunnableNew);
        pulsator.stop();
        loadingLayout.setVisibility(View.GONE);
        reset(s);
    }
    private void hideLoadigView(String status) {
        Constants.rideLoaderActivity = 0;
        // Only the timeout is cancelled here. A queued status check in mRunnableNew can still post
        // CHECK_STATUS, and the screen stays open.
        mHandler.removeCallbacks(mRunnable);
        pulsator.stop();
        loadingLayout.setVisibility(View.GONE);

    }
    /**
     * Opens MainScreenActivity with the task and top cleared and passes s as the "flag" extra ("0"
     * or "1" in the calls here), then finishes this screen.
     */
    private void reset(String s) {
        Intent intent = new Intent(this, MainScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("flag", s);
        startActivity(intent);
        finish();
    }

    @Layout(R.layout.holder_fare)
    class HolderPriceDetails {
        public HolderPriceDetails(String text, String value) {
            this.text = text;
            this.value = value;
        }

        @com.sam.placer.annotations.View(R.id.tv_text)
        TextView tvText;

        @com.sam.placer.annotations.View(R.id.tv_value)
        TextView tvValue;

        String text;
        String value;

        @Resolve
        void setData() {
            tvText.setText(text);
            tvValue.setText(value);
        }
    }
    /**
     * Shows a fixed warning with a single OK button. OK runs the same payment check and
     * CONFIRM_BOOKING request as the confirm button, without a favourite driver.
     */
    public void infodialog(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("Alert");
        builder.setMessage("No Dangerous Goods or items valued more than 100K .") .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int which) {
          try {
           progressIndicator.smoothToShow();
           if(payment_methodId.equals(""))
           {
            Toast.makeText(CheckOutActivity.this, getResources().getString(R.string.please_select_method), Toast.LENGTH_SHORT).show();
            progressIndicator.smoothToHide();
           }
           else
           {
            HashMap<String, String> params = new HashMap<>();
            params.put("checkout", "" + modelResponseCheckOut.getData().getId());
            params.put("additional_movers", mover);
            params.put("payment_method_id", "" + payment_methodId);
            if(!card_id.equals("")){
             params.put("card_id", "" + card_id);
            }
            mApiManagerNew._post("CONFIRM_BOOKING", SINGLE_CHECKOUT_URL + "api/user/confirm/delivery", params, sessionManager);
           }
          }
          catch (Exception e)
          {
           e.printStackTrace();
          }
          builder.create().dismiss();
         }
        });
       AlertDialog dialog = builder.create();
       dialog.show();
      }

}
