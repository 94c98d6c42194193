/*
 * Shows a taxi checkout screen and turns it into a confirmed booking. The checkout JSON arrives in
 * the "SCRIPT" intent extra and is parsed into modelCheckOut, which setDataToScreen renders into
 * the bound views. Child activities, an EventBus payment event and the dialogs change
 * modelCheckOut or the booking fields; each new response replaces the model and is rendered again.
 * Requests go through ApiManagerNew under tag strings such as "CONFIRM_BOOKING", "ADD_PARAM_FUNC",
 * "REMOVE_APPLY_CODE" and "GOOGLE_MATRIX", and come back through onAPIRunningState,
 * onFetchComplete and onFetchResultZero, which switch on that tag. The map is either a static
 * image or a live GoogleMap with markers and a route polyline built by ParserTask. On close, the
 * latest response string goes back to the caller as the result extra "SCRIPT".
 */
package com.drarovel.all_in_one.taxi.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.customviews.typefaces.TypeFaceGoogle;
import com.drarovel.all_in_one.handyman.handyman_ui.PromoActivity;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.ui.MultiServiceSplashScreen;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.CheckOutFavDriver;
import com.drarovel.all_in_one.taxi.ChildListActivity;
import com.drarovel.all_in_one.taxi.activities.NewCategoryView.NewMainActivity;
import com.drarovel.all_in_one.taxi.activities.outstationsScreen.CheckOutOutStation;
import com.drarovel.all_in_one.taxi.activities.paymentOptions.PaymentOptions;
import com.drarovel.all_in_one.taxi.holders.HolderShowFareEstimate;
import com.drarovel.all_in_one.taxi.models.DirectionsJSONParser;
import com.drarovel.all_in_one.taxi.models.ModelCheckOut;
import com.drarovel.all_in_one.taxi.models.ModelConfirm;
import com.drarovel.all_in_one.taxi.models.ModelPaymentoptionevent;
import com.drarovel.all_in_one.taxi.utils.Config;
import com.drarovel.all_in_one.taxi.utils.MapUtils;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.snackbar.Snackbar;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implementing APIFETCHER makes this activity the callback target of every _post it issues. The
 * tag string given to each request is the only thing that routes a response to the right case in
 * the three callbacks, so a new request needs a matching case in each callback that should react
 * to it.
 */
public class CheckOutActivity extends BaseActivity implements ApiManagerNew.APIFETCHER, OnMapReadyCallback {

    static public String paymnentid;
    String VEHICLE_TYPE_ID;
    String ac_non_ac;
    @BindView(R.id.root)
    CardView root;
    @BindView(R.id.iv_location_img)
    ImageView mapImage;
    @BindView(R.id.mLinearLayout)
    LinearLayout imageLayout;
    @BindView(R.id.car_image)
    ImageView carImage;
    @BindView(R.id.car_name)
    TextView carName;
    @BindView(R.id.destination_txt)
    TextView destinationTxt;
    @BindView(R.id.ll_selectSeats)
    LinearLayout llSelectSeats;
    @BindView(R.id.ll_add_localy_layout)
    LinearLayout llAddLayout;
    @BindView(R.id.ll_select_baby_seat)
    LinearLayout llSelectBabySeats;
    @BindView(R.id.seats_no_txt)
    TextView tvOfSeatsNo;
    TextView tvOfBabySeats;
    @BindView(R.id.estimate_arrive_time)
    TextView estTimeTxt;
    @BindView(R.id.estimate_arrive_distance)
    TextView estDistanceTxt;
    @BindView(R.id.estimate_text)
    TypeFaceGoogle estimateHeaderText;
    @BindView(R.id.estimate_fare)
    TextView estAmountTxt;
    @BindView(R.id.estimate_fare_cut)
    TextView estCutAmountTxt;
    @BindView(R.id.fare_breakup_info_btn)
    ImageView fare_breakup_info_btn;
    @BindView(R.id.payment_txt)
    TextView paymentTxt;
    @BindView(R.id.coupan_txt)
    TextView couponTx;
    @BindView(R.id.fav_driver)
    Button rl_fav_driver;
    @BindView(R.id.checkout_confirm_txt)
    Button confirmTxt;
    @BindView(R.id.tx_promo)
    TextView promoCode;
    @BindView(R.id.rl_add_child)
    LinearLayout rl_add_child;
    /**
     * Favourite driver id returned by CheckOutFavDriver under request code 112. An empty string
     * means none was chosen; the confirm maps add "fav_driver_id" only when it is non-empty.
     */
    String driver_id = "";
    /**
     * Raw text typed in the offer price dialog. It is sent as "offer_amount" only while
     * Indriveselected is 1.
     */
    String offer_price = "";
    Handler mHandler;
    Runnable mRunnable;
    /**
     * Route points for the live map. Index 0 is the pickup, index 1 is the drop, and waypoints
     * follow from index 2. getAllMarkers fills the list and drawpathMethod and getDirectionsUrl
     * read it.
     */
    ArrayList<LatLng> markerPoints;
    @BindView(R.id.ll_coupan)
    LinearLayout llCoupon;
    @BindView(R.id.txt_des)
    TextView tvEstFareText;
    @BindView(R.id.progress_loader)
    AVLoadingIndicatorView progressIndicator;
    @BindView(R.id.map_layout)
    LinearLayout ll_customemap;
    @BindView(R.id.ll_destinationLayout)
    LinearLayout llDropLayout;
    @BindView(R.id.ll_paymentLayout)
    LinearLayout llPaymentLayout;
    @BindView(R.id.llPaymentBlock)
    LinearLayout paymentLayout;
    @BindView(R.id.finish)
    ImageView finish;
    ProgressDialog progressDialog;
    TextView pickUpLocationTxt;
    @BindView(R.id.ll_offer_price_layout)
    LinearLayout offerpricelayout;
    @BindView(R.id.offer_price_text)
    TextView offer_price_text;
    /**
     * Starts at 0 and becomes 1 only when Done is pressed in the offer price dialog. While it is
     * 1, startBookingMethod, showSecurityQuestion and confirmBooking add "is_in_drive" = "1" and
     * "offer_amount" to the confirm request.
     */
    int Indriveselected = 0;
    @BindView(R.id.img_cross)
    ImageView img_cross;
    /**
     * Centre of the circular reveal, read from the "x" and "y" intent extras with 0 as default.
     * unRevealActivity reuses the same point, so the close animation shrinks toward where the
     * opening one started.
     */
    int revealX;
    int revealY;
    Dialog dialog;
    private int width;
    private int height;
    private ApiManagerNew apiManagerNew;
    private ModelCheckOut modelCheckOut;
    private String TAG = "CheckOutActivity";
    /**
     * Raw checkout JSON from the intent, or later from the payment options result or event. It is
     * kept as a string so it can be parsed again into modelCheckOut.
     */
    private String SCRIPT = "";

    /**
     * String returned to the caller as the "SCRIPT" extra by finalizeActivity. It is updated to
     * each new checkout or confirm response, and showAlertDialog sets it to "" so the caller
     * receives an empty script after a failure message.
     */
    private String CONFIRM_INTENT_RESULT = "";
    /**
     * Request code for PromoActivity. The other child activities use the literal codes 500
     * (payment), 112 (favourite driver) and 113 (family member), all matched in onActivityResult.
     */
    private int COUPON_ACTIVITY = 123;

    /**
     * Copied from the intent and replaced by payment results. In onFetchComplete, the value "2"
     * selects the outstation handling of a confirmed booking; any other value follows the regular
     * path.
     */
    String NAVIGATION = "";

    /**
     * Static reference to the latest instance, assigned in onCreate so other classes can reach
     * this screen.
     */
    public static CheckOutActivity activity;
    private SessionManager sessionManager;
    String child_id = "";
    /**
     * Counters edited by the plus and minus buttons in the additional parameters dialogs and sent
     * as "no_of_person", "no_of_children" and "no_of_bags". They are fields, so they keep their
     * values between dialog openings. Cancel or a successful ADD_PARAM_FUNC response resets them
     * to 0.
     */
    int countPerson = 0, countChildren = 0, countBags = 0;
    /**
     * wheel_chair and baby_seats are 0 or 1, taken from their switches. ac_enabled is set back to
     * 2 each time showAdditionalFeatureDialog opens and becomes 1 or 0 only after the AC switch
     * fires, so an untouched switch sends "ac_nonac" = "2".
     */
    int wheel_chair = 0, baby_seats = 0, ac_enabled = 2;
    GoogleMap mGooglemap;
    Marker marker11;
    String googleMapKey = "";
    /**
     * Set to 1 or 0 by the insurance switch in showInsuranceDialog.
     */
    int switchInsuranceChecked = 0;
    /**
     * Gender choice from the radio groups: 1 for the first child button, 2 for the second, and 0
     * if nothing was picked. It is sent as "gender" only when gender matching applies to this
     * user.
     */
    int radioSelectedValue = 0;
    /**
     * Answer field of the security question dialog. It is assigned when that dialog is built, and
     * confirmBooking reads it for the "SEQURITY" flow, so showSecurityQuestion must have run
     * before that flow posts.
     */
    EditText ans;
    /**
     * Builds the screen in a fixed order. Views are bound, helpers are created and the event bus
     * is registered first; then configuration flags decide which rows show, the map is requested,
     * the intent script is parsed and rendered, listeners are attached, and the reveal animation
     * is set up last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sample_check);
        // Every @BindView field is null until this call, so no view access may come before it.
        ButterKnife.bind(this);

        // Publish this instance through the static field before anything else can look it up.
        activity = this;
        apiManagerNew = new ApiManagerNew(this, this);
        sessionManager = new SessionManager(this);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);


        // Registration makes onMessageEvent receive ModelPaymentoptionevent posts. It is paired
        // with unregister in onDestroy.
        EventBus.getDefault().register(this);

        height = metrics.heightPixels;
        width = metrics.widthPixels;
        // Sizes are taken from the display metrics, not the layout. The static map image gets the
        // full screen height minus 100 pixels as its minimum height.
        root.setMinimumWidth(width);
        mapImage.setMinimumHeight(height-100);


        // Both extras are read once here. NAVIGATION can later be replaced by a payment result,
        // but VEHICLE_TYPE_ID stays as received and is passed on to PromoActivity.
        NAVIGATION = getIntent().getStringExtra("NAVIGATION");
        VEHICLE_TYPE_ID = getIntent().getStringExtra("VEHICLE_TYPE_ID");

        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        // Only getDirectionsUrl uses this key, as the "key=" query parameter.
        googleMapKey = sessionManager.getAppConfig().getData().getGeneral_config().getGoogleKey();

        rl_fav_driver.setVisibility(sessionManager.getAppConfig().getData().getGeneral_config().isFavourite_driver_module() ? View.VISIBLE : View.GONE);


        // Fonts are restyled only when the theme's font config is on. Any exception, for example a
        // font size that Float.parseFloat cannot read, is swallowed so onCreate continues with the
        // layout's own fonts.
        try {
            if (sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()) {
                TextviewStyle();
                ButtontextStyle();
            }
        } catch (Exception e) {
        }
        // The bag count and maximum weight are kept in the session so showAdditionalFeatureDialog
        // can restore them when it reopens. Clearing them here makes each checkout start with no
        // bags and no weight.
        sessionManager.setBagCount(0);
        sessionManager.setBagMaxWeight("");
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        confirmTxt.setBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));

        // Because this is an else-if chain, only the first enabled option calls
        // countAdditionalParameters, so count ends at 1 if any option applies and 0 otherwise. For
        // example, with persons off and bags on, the bags branch runs and count becomes 1. The
        // last branch counts gender matching only for users whose "user_gender" is not "1".
        if (sessionManager.getAppConfig().getData().getGeneral_config().isNo_of_person()) {
            countAdditionalParameters();

        } else if (sessionManager.getAppConfig().getData().getGeneral_config().isNo_of_children()) {

            countAdditionalParameters();

        } else if (sessionManager.getAppConfig().getData().getGeneral_config().isNo_of_bags()) {
            countAdditionalParameters();

        } else if (sessionManager.getAppConfig().getData().getGeneral_config().isWheel_chair_enable()) {
            countAdditionalParameters();

        } else if (sessionManager.getAppConfig().getData().getGeneral_config().isBaby_seat_enable()) {
            countAdditionalParameters();

        } else if (sessionManager.getAppConfig().getData().getGeneral_config().isVehicle_ac_enable()) {
            countAdditionalParameters();

        } else if (!sessionManager.getUserDetails().get("user_gender").equals("1")) {
            if (sessionManager.getAppConfig().getData().getRide_config().isGender_matching()) {
                countAdditionalParameters();

            }
        }

        // At least one additional option must be enabled, and the additional_info flag must be on
        // as well, for the row that opens showAdditionalFeatureDialog to be shown.
        if (count > 0) {
            llSelectBabySeats.setVisibility(sessionManager.getAppConfig().getData().getGeneral_config().isAdditional_info() ? View.VISIBLE : View.GONE);

        }

        try {
            llPaymentLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {

        }
        // This visibility has to be settled before setDataToScreen runs, because setDataToScreen
        // shows llAddLayout only when at least one of its child rows is visible.
        rl_add_child.setVisibility(sessionManager.getAppConfig().getData().getGeneral_config().isFamily_member_enable() ? View.VISIBLE : View.GONE);

        mHandler = new Handler();

        // The map loads asynchronously and onMapReady is called back when it is ready.
        // markerPoints, created just after this, is the list getAllMarkers appends to from that
        // callback.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_frag_main);
        mapFragment.getMapAsync(this);
        markerPoints = new ArrayList<>();

        // The static_map flag shows exactly one of the two map presentations. The live map's
        // drawing in onMapReady is skipped under the same flag.
        if (sessionManager.getAppConfig().getData().getGeneral_config().isStatic_map()) {
            ll_customemap.setVisibility(View.GONE);
            imageLayout.setVisibility(View.VISIBLE);

        } else {
            ll_customemap.setVisibility(View.VISIBLE);
            imageLayout.setVisibility(View.GONE);

        }

        // If any step here throws, for example when the "SCRIPT" extra is missing, the error is
        // only logged and modelCheckOut stays unset, so the first render does not happen.
        try {
            revealX = getIntent().getIntExtra("x", 0);
            revealY = getIntent().getIntExtra("y", 0);
            SCRIPT = getIntent().getExtras().getString("SCRIPT");

            modelCheckOut = SingletonGson.getInstance().fromJson("" + SCRIPT, ModelCheckOut.class);
            // Until a newer response arrives, the caller receives back the same script it sent.
            CONFIRM_INTENT_RESULT = "" + SCRIPT;
            setDataToScreen(modelCheckOut);
        } catch (Exception e) {
            DrarovelLog.logE("" + TAG, "Exception caught while getting intent " + e.getMessage());
        }

        finish.setOnClickListener(view -> unRevealActivity());

        // The favourite driver picker gets the checkout id. Its result under code 112 stores
        // driver_id and immediately starts the booking flow.
        rl_fav_driver.setOnClickListener(view -> startActivityForResult(new Intent(CheckOutActivity.this, CheckOutFavDriver.class).putExtra("checkout", "" + modelCheckOut.getData().getId()), 112));
        // The family member picker result under code 113 only stores child_id; it is used when the
        // booking is confirmed later.
        rl_add_child.setOnClickListener(view -> startActivityForResult(new Intent(CheckOutActivity.this, ChildListActivity.class), 113));
        llSelectBabySeats.setOnClickListener(view -> showAdditionalFeatureDialog());
        fare_breakup_info_btn.setOnClickListener(view -> showDialofForViewReceipt(""));

        // Guest users get the login prompt instead of a booking request.
        confirmTxt.setOnClickListener(view -> {
            if (sessionManager.isguestUser()) {
                showDailog();
            } else {
                startBookingMethod();
            }
        });
        offerpricelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOfferPriceDailog();

            }
        });

        // The payment picker receives the current payment option id, card id, NAVIGATION and
        // checkout id. The chosen script comes back either as a result under code 500 or as a
        // ModelPaymentoptionevent.
        paymentLayout.setOnClickListener(view -> startActivityForResult(new Intent(CheckOutActivity.this, PaymentOptions.class).putExtra("chnage_payment", "1").putExtra("PAYMENT_OPTION_ID", "" + modelCheckOut.getData().getSelectedPaymentMethod().getId()).putExtra("CREDIT_CARD_ID", "" + modelCheckOut.getData().getCard_id()).putExtra("NAVIGATION", NAVIGATION).putExtra("CHECKOUT_ID", "" + modelCheckOut.getData().getId()), 500));

        // The coupon row works as a toggle. If promoCode shows a code, tapping sends
        // REMOVE_APPLY_CODE to drop it; otherwise PromoActivity opens with the pickup coordinates
        // and checkout id, and its COUPON_RESPONSE comes back under COUPON_ACTIVITY.
        llCoupon.setOnClickListener(view -> {
            if (promoCode.getText().toString() != null && !promoCode.getText().toString().equals("")) {
                HashMap<String, String> stringMap = new HashMap<>();
                stringMap.put("checkout_id", "" + modelCheckOut.getData().getId());
                try {
                    progressIndicator.smoothToShow();
                    apiManagerNew._post("REMOVE_APPLY_CODE", "https://backend.example/multi-service-v3/public/api/user/checkout/remove-promo", stringMap, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                startActivityForResult(new Intent(CheckOutActivity.this, PromoActivity.class)
                        .putExtra("segment_id", "1")
                        .putExtra("service_details", "")
                        .putExtra("lat", "" + modelCheckOut.getData().getPickup_latitude())
                        .putExtra("long", "" + modelCheckOut.getData().getPickup_longitude())
                        .putExtra("segment_price_id", "")
                        .putExtra("VEHICLE_TYPE_ID", "" + VEHICLE_TYPE_ID)
                        .putExtra("CHECKOUT_ID", "" + modelCheckOut.getData().getId())
                        .putExtra("slug", ""), COUPON_ACTIVITY);
            }
        });
        // createView is given savedInstanceState so the reveal animation plays only on first
        // creation and not after a configuration change.
        createView(savedInstanceState);
    }

    /**
     * Applies the theme's font family and sizes to the summary texts: small or m_small sizes,
     * MEDIUM or BOLD weight. The sizes are strings, so Float.parseFloat throws if a configured
     * size is not numeric; onCreate catches that.
     */
    public void TextviewStyle() {
        AppUtils.setTextViewStyle(pickUpLocationTxt, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);
        AppUtils.setTextViewStyle(destinationTxt, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);
        AppUtils.setTextViewStyle(estimateHeaderText, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);
        AppUtils.setTextViewStyle(estTimeTxt, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "BOLD", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);
        AppUtils.setTextViewStyle(carName, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);
        AppUtils.setTextViewStyle(tvEstFareText, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);
        AppUtils.setTextViewStyle(estAmountTxt, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "BOLD", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);
        AppUtils.setTextViewStyle(estCutAmountTxt, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);
        AppUtils.setTextViewStyle(paymentTxt, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);
        AppUtils.setTextViewStyle(couponTx, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);
        AppUtils.setTextViewStyle(promoCode, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);
        AppUtils.setTextViewStyle(offer_price_text, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);


    }

    /**
     * Gives both action buttons the theme's "normal" size in BOLD.
     */
    public void ButtontextStyle() {
        AppUtils.setButtonText(rl_fav_driver, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.normal), "BOLD", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);
        AppUtils.setButtonText(confirmTxt, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.normal), "BOLD", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);
    }

    /**
     * Full-screen, non-cancelable prompt for guest users with three exits. The cross only closes
     * the dialog. "Do it later" closes the dialog and the checkout. Continue marks the user logged
     * out, clears the access token and restarts from the splash screen.
     */
    private void showDailog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        dialog.setTitle(null);
        dialog.setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.layout_dailog);
        CardView btnContinueCard = (CardView) dialog.findViewById(R.id.btnContinue);
        CardView doItLaterCard = (CardView) dialog.findViewById(R.id.doitlater);
        ImageView cross = dialog.findViewById(R.id.cross);
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        doItLaterCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        btnContinueCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sessionManager.makUserLoggedIn(false);
                sessionManager.cleartAccessToken("");
                finish();
                // The NEW_TASK and CLEAR_TASK flags replace the whole back stack, so the splash
                // screen with FLAG "1" becomes the only activity in the task.
                startActivity(new Intent(CheckOutActivity.this, MultiServiceSplashScreen.class).putExtra("FLAG", "1").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
        dialog.show();
    }

    /**
     * Decides how a booking is confirmed. Order: a payment method is required; a security
     * question, if enabled, comes next; then an outstanding-amount notice; then an optional note;
     * otherwise the request is posted directly. The confirm button is disabled at entry to block
     * repeated taps. It is re-enabled on the early exits here, by the dialogs' close handlers, or
     * by onAPIRunningState when the request finishes.
     */
    private void startBookingMethod() {
        confirmTxt.setEnabled(false);
        try {
            // An empty payment method id stops the flow with a toast and re-enables the button.
            if (modelCheckOut.getData().getPayment_method_id().equals("")) {
                confirmTxt.setEnabled(true);

                Toast.makeText(this, R.string.please_select_method, Toast.LENGTH_SHORT).show();
            } else {
                if (!sessionManager.getAppConfig().getData().getGeneral_config().isSecurity_question()) {
                    // A non-null outstanding amount goes through the pending payment dialog only
                    // when isOutstandShow is true. Otherwise the flow is the same as when no
                    // amount is present.
                    if (modelCheckOut.getData().getOutstandAmount() != null) {

                        if (modelCheckOut.getData().isOutstandShow()) {
                            onOpenPendingPaymentDialog(modelCheckOut.getData().getOutstandAmount(), "NORMAL");
                        } else {

                            if (sessionManager.getAppConfig().getData().getRide_config().isAdd_note()) {
                                showNoteDialog("NORMAL");
                            } else {
                                // Direct confirm request. "checkout", "segment_id" = "1" and the
                                // three user-detail keys are always sent. Family member, in-drive
                                // offer and favourite driver keys are added only when set. For
                                // example, with child_id "7" and no offer, the map gets
                                // "family_member_id" = "7" and no "is_in_drive".
                                HashMap<String, String> stringMap = new HashMap<>();
                                stringMap.put("checkout", "" + modelCheckOut.getData().getId());
                                if (child_id != null && !child_id.equals("")) {
                                    stringMap.put("family_member_id", "" + child_id);
                                }
                                if (Indriveselected == 1) {
                                    stringMap.put("is_in_drive", "1");
                                    stringMap.put("offer_amount", "" + offer_price);
                                }
                                if (driver_id != null && !driver_id.equals("")) {
                                    stringMap.put("fav_driver_id", "" + driver_id);
                                }
                                stringMap.put("segment_id", "1");
                                // These values come from the session, and the in-drive branch of
                                // onFetchComplete clears them after a confirmed booking.
                                stringMap.put("for_additional_user_details", "" + sessionManager.isAdditionalUserDetails());
                                stringMap.put("user_number", "" + sessionManager.getUserNumber());
                                stringMap.put("user_name", "" + sessionManager.getUserName());
                                apiManagerNew._post("CONFIRM_BOOKING", "https://backend.example/multi-service-v3/public/api/user/confirm", stringMap, sessionManager);
                            }
                        }
                    } else {
                        if (sessionManager.getAppConfig().getData().getRide_config().isAdd_note()) {
                            showNoteDialog("NORMAL");
                        } else {
                            HashMap<String, String> stringMap = new HashMap<>();
                            stringMap.put("checkout", "" + modelCheckOut.getData().getId());
                            if (child_id != null && !child_id.equals("")) {
                                stringMap.put("family_member_id", "" + child_id);
                            }
                            if (Indriveselected == 1) {
                                stringMap.put("is_in_drive", "1");
                                stringMap.put("offer_amount", "" + offer_price);
                            }
                            if (driver_id != null && !driver_id.equals("")) {
                                stringMap.put("fav_driver_id", "" + driver_id);
                            }
                            stringMap.put("segment_id", "1");
                            stringMap.put("for_additional_user_details", "" + sessionManager.isAdditionalUserDetails());
                            stringMap.put("user_number", "" + sessionManager.getUserNumber());
                            stringMap.put("user_name", "" + sessionManager.getUserName());
                            apiManagerNew._post("CONFIRM_BOOKING", "https://backend.example/multi-service-v3/public/api/user/confirm", stringMap, sessionManager);
                        }
                    }
                } else {
                    // The button is enabled again here because the security dialog's submit, not
                    // this method, sends the request.
                    try {
                        confirmTxt.setEnabled(true);

                        showSecurityQuestion();
                    } catch (Exception e) {
                        confirmTxt.setEnabled(true);
                        DrarovelLog.logE("" + TAG, "Exception caught while showing security question " + e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());
        }
    }

    /**
     * Renders modelCheckOut into the summary views. Everything up to the layout listener sits in
     * one try, so the first failing step leaves the remaining views with their previous content.
     * It is called again after each payment, coupon, promo-removal or event update.
     */
    private void setDataToScreen(ModelCheckOut modelCheckOut) {
        try {
            pickUpLocationTxt.setText("" + modelCheckOut.getData().getPickup_location());
            // An empty drop location hides the whole destination row instead of showing a blank.
            if (!modelCheckOut.getData().getDrop_location().equals("")) {
                destinationTxt.setText("" + modelCheckOut.getData().getDrop_location());
            } else {
                llDropLayout.setVisibility(View.GONE);
            }

            // Service type "5" reveals the seat count row. Nothing here hides it again.
            if (modelCheckOut.getData().getService_type_id().equals("5")) {
                llSelectSeats.setVisibility(View.VISIBLE);
            }


            // llAddLayout is the container for the optional rows, so it is shown when any of its
            // three children is visible. Their visibility is set in onCreate before this runs.
            if ((llSelectBabySeats.getVisibility() == View.VISIBLE) || (llSelectSeats.getVisibility() == View.VISIBLE) || (rl_add_child.getVisibility() == View.VISIBLE)) {
                llAddLayout.setVisibility(View.VISIBLE);
            } else {
                llAddLayout.setVisibility(View.GONE);
            }
            // When in-drive is enabled, the offer price row is shown whatever RIDE_TYPE is. When
            // it is disabled, the row is hidden.
            if (modelCheckOut.getData().isIn_drive_enable()) {
                if (getIntent().getStringExtra("RIDE_TYPE").equalsIgnoreCase("1")) {
                    offerpricelayout.setVisibility(View.VISIBLE);
                } else {
                    offerpricelayout.setVisibility(View.VISIBLE);

                }
            } else {
                offerpricelayout.setVisibility(View.GONE);
            }
            tvOfSeatsNo.setText("" + modelCheckOut.getData().getNumber_of_rider());
            // RIDE_TYPE "1" shows the driver's arrival time and distance. Any other value, or a
            // missing extra, shows the trip estimates. A null distance hides the distance text,
            // and a present one is shown in parentheses, e.g. "( 3 km )".
            if (getIntent().getStringExtra("RIDE_TYPE") != null) {
                if (getIntent().getStringExtra("RIDE_TYPE").equalsIgnoreCase("1")) {
                    estTimeTxt.setText("" + modelCheckOut.getData().getEstimate_driver_time());

                    if (modelCheckOut.getData().getEstimate_driver_distnace() == null) {
                        estDistanceTxt.setVisibility(View.GONE);
                    } else {
                        estDistanceTxt.setText("( " + modelCheckOut.getData().getEstimate_driver_distnace() + " )");

                    }
                } else {
                    estTimeTxt.setText("" + modelCheckOut.getData().getEstimate_time());
                    if (modelCheckOut.getData().getEstimate_distance() == null) {
                        estDistanceTxt.setVisibility(View.GONE);
                    } else {
                        estDistanceTxt.setText("( " + modelCheckOut.getData().getEstimate_distance() + " )");

                    }
                }
            } else {
                estTimeTxt.setText("" + modelCheckOut.getData().getEstimate_time());
                if (modelCheckOut.getData().getEstimate_distance() == null) {
                    estDistanceTxt.setVisibility(View.GONE);
                } else {
                    estDistanceTxt.setText("( " + modelCheckOut.getData().getEstimate_distance() + " )");

                }
            }


            carName.setText("" + modelCheckOut.getData().getVehicleTypeName());
            paymentTxt.setText("" + modelCheckOut.getData().getSelectedPaymentMethod().getName());

            estAmountTxt.setText("" + modelCheckOut.getData().getEstimate_bill());
            estCutAmountTxt.setText("" + modelCheckOut.getData().getDiscounted_amout());
            couponTx.setText("" + modelCheckOut.getData().getPromo_heading());
            promoCode.setText("" + modelCheckOut.getData().getPromo_code());

            // With a promo code present, the original estimate is struck through and the
            // discounted amount is shown beside it. The flags are taken from estCutAmountTxt plus
            // STRIKE_THRU_TEXT_FLAG. REMOVE_APPLY_CODE clears these flags before re-rendering,
            // since this branch only ever adds them.
            if (promoCode.getText().toString().equals("")) {
                promoCode.setVisibility(View.GONE);
                img_cross.setVisibility(View.GONE);
            } else {
                estAmountTxt.setPaintFlags(estCutAmountTxt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                promoCode.setVisibility(View.VISIBLE);
                img_cross.setVisibility(View.VISIBLE);
            }


            estimateHeaderText.setText("" + modelCheckOut.getData().getEstimates_arrive_header_text());
            Glide.with(this).load("" + modelCheckOut.getData().getVehicleTypeImage()).into(carImage);
            tvEstFareText.setText("" + modelCheckOut.getData().getEstimates_header_text());

        } catch (Exception e) {

        }
        // The static map is loaded after the next layout pass. The listener removes itself on its
        // first call, so each setDataToScreen call loads the image once. setWidth uses the screen
        // metrics saved in onCreate, not the measured layout.
        imageLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Below API 16 only the older removeGlobalOnLayoutListener method is available.
                if (Build.VERSION.SDK_INT < 16) {
                    imageLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    imageLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                setWidth(width, height);

            }
        });


    }

    /**
     * Full-screen fare breakup dialog. The fare policy text comes from the app config, or from the
     * nb_fare_may_change string when that text is null or empty. The receipt rows come from
     * modelCheckOut's estimate receipt. The dialog is stored in the shared dialog field, which the
     * note, offer and security dialogs also overwrite.
     */
    private void showDialofForViewReceipt(String receipt) {

        dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        dialog.setTitle(null);
        dialog.setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.fare_breakup_dialog);
        PlaceHolderView mPlaceHolderView = (PlaceHolderView) dialog.findViewById(R.id.placeHolder);
        TextView tvFarePolicyText = dialog.findViewById(R.id.tvFarePolicyMessage);

        if (sessionManager.getAppConfig().getData().getFare_policy_text() != null && !sessionManager.getAppConfig().getData().getFare_policy_text().isEmpty()) {

            tvFarePolicyText.setText(sessionManager.getAppConfig().getData().getFare_policy_text());
        } else {
            tvFarePolicyText.setText(getResources().getString(R.string.nb_fare_may_change));

        }
        // HolderShowFareEstimate receives the estimate receipt list and lays it out inside the
        // PlaceHolderView.
        mPlaceHolderView.addView(new HolderShowFareEstimate(getApplicationContext(), modelCheckOut.getData().getEstimate_receipt()));

        dialog.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();


    }

    // load the static map image sized to the screen
    private void setWidth(int width, int height) {
        // The size is appended with "&", so the map_image URL is expected to already carry a query
        // string. For example, a 1080x2340 screen gives "...&size=1080x2340".
        DrarovelLog.logD("" + TAG, "map image:  " + modelCheckOut.getData().getMap_image() + "&size=" + width + "x" + height);
        String MARKER_URI = "" + modelCheckOut.getData().getMap_image() + "&size=" + width + "x" + height;
        Glide.with(this).load("" + MARKER_URI).into(mapImage);
    }


    int count = 0;

    //to count number of additional parameters
    private void countAdditionalParameters() {
        // Called at most once per onCreate because of the else-if chain there; the log shows the
        // running value.
        count++;
        Log.e("Countparemterd", "" + count);
    }

    /**
     * The reveal plays only when all of these hold: fresh creation, Lollipop or newer, and both
     * "x" and "y" extras present. In every other case root is shown at once with no animation.
     */
    private void createView(Bundle savedInstanceState) {
        if (savedInstanceState == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getIntent().hasExtra("x") && getIntent().hasExtra("y")) {
            // root stays invisible until its first layout, because the reveal radius needs its
            // measured width and height.
            root.setVisibility(View.INVISIBLE);
            final ViewTreeObserver viewTreeObserver = root.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself after the first layout, so the reveal starts
                        // exactly once.
                        revealActivity(revealX, revealY);
                        root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        } else {
            root.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Grows a circle from (x, y) to 1.1 times root's larger side over 400 ms. For example, a
     * 1080x1920 root gives a final radius of 2112. Below Lollipop it finishes instead, but
     * createView only calls it on Lollipop or newer.
     */
    protected void revealActivity(int x, int y) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            float finalRadius = (float) (Math.max(root.getWidth(), root.getHeight()) * 1.1);
            Animator circularReveal = ViewAnimationUtils.createCircularReveal(root, x, y, 0, finalRadius);
            circularReveal.setDuration(400);
            circularReveal.setInterpolator(new AccelerateInterpolator());

            root.setVisibility(View.VISIBLE);
            circularReveal.start();
        } else {
            finish();
        }
    }

    /**
     * Closes the screen with the reverse animation: the circle shrinks from the same radius to 0
     * around revealX and revealY over 400 ms, and the end listener hides root. finalizeActivity
     * sets the activity result and finishes. Below Lollipop it finishes directly, without a
     * result.
     */
    protected void unRevealActivity() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            finish();
        } else {
            float finalRadius = (float) (Math.max(root.getWidth(), root.getHeight()) * 1.1);
            Animator circularReveal = ViewAnimationUtils.createCircularReveal(root, revealX, revealY, finalRadius, 0);
            circularReveal.setDuration(400);
            circularReveal.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    root.setVisibility(View.INVISIBLE);
                    finalizeActivity();
                }
            });
            circularReveal.start();
            finalizeActivity();
        }
    }

    /**
     * Returns CONFIRM_INTENT_RESULT as "SCRIPT" with RESULT_OK. "Indrive" is "1" when the checkout
     * has in-drive enabled and "2" otherwise. modelCheckOut must be set here, or the result is not
     * sent.
     */
    private void finalizeActivity() {
        Intent intent = new Intent();
        intent.putExtra("SCRIPT", CONFIRM_INTENT_RESULT);
        if (modelCheckOut.getData().isIn_drive_enable()) {
            intent.putExtra("Indrive", "1");
        } else {
            intent.putExtra("Indrive", "2");
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Back behaviour depends on OUTSTATION_BOOKING_TYPE. "2" uses the default back. Any other
     * non-empty value closes through unRevealActivity and so returns a result. A missing extra
     * makes the first equals throw, and the outer catch falls back to the default back.
     */
    @Override
    public void onBackPressed() {
        try {
            if (getIntent().getStringExtra("OUTSTATION_BOOKING_TYPE").equals("2")) {
                super.onBackPressed();
            } else {
                try {
                    if (getIntent().getStringExtra("OUTSTATION_BOOKING_TYPE") != null && !getIntent().getStringExtra("OUTSTATION_BOOKING_TYPE").equals("")) {
                        unRevealActivity();
                    } else {
                        super.onBackPressed();
                    }
                } catch (Exception e) {
                    super.onBackPressed();
                }
            }
        } catch (Exception e) {
            super.onBackPressed();
        }
    }

    /**
     * Progress callback: position 0 means the request with this TAG has started, and any other
     * value means it has ended. For CONFIRM_BOOKING the button is disabled and shows the loading
     * text while the request runs, then is restored to the confirm label. Tags without a case
     * leave the indicator alone.
     */
    @Override
    public void onAPIRunningState(int position, String TAG) {

        try {
            switch (TAG) {
                case "GOOGLE_MATRIX":
                    if (position == 0) {
                        progressIndicator.smoothToShow();
                    } else {
                        progressIndicator.smoothToHide();
                    }
                    break;
                case "ADD_PARAM_FUNC":
                    if (position == 0) {
                        progressIndicator.smoothToShow();
                    } else {
                        progressIndicator.smoothToHide();
                    }
                    break;
                case "CONFIRM_BOOKING":
                    if(position==0) {
                        confirmTxt.setEnabled(false);
                        progressIndicator.smoothToShow();
                        confirmTxt.setText(getResources().getString(R.string.loading));
                    } else {
                        confirmTxt.setEnabled(true);
                        progressIndicator.smoothToHide();
                        confirmTxt.setText(getResources().getString(R.string.TRIAL_RIDE_CONFIRM_DIALOG_ACTIVITY__confirm));

                    }
                    break;
            }
        } catch (Exception e) {
        }

    }

    /**
     * Routes a successful response by tag. GOOGLE_MATRIX goes to ParserTask so the route is parsed
     * off the main thread. CONFIRM_BOOKING closes or finishes the screen. SELECT_PAYMENT and
     * REMOVE_APPLY_CODE replace the model and re-render. ADD_PARAM_FUNC only resets the counters.
     * Any exception inside the switch is shown in a Snackbar and logged.
     */
    @Override
    public void onFetchComplete(Object response, String TAG) {

        try {
            switch (TAG) {
                case "GOOGLE_MATRIX":
                    new ParserTask().execute(response.toString());
                    break;
                case "CONFIRM_BOOKING":
                    ModelConfirm modelConfirm = SingletonGson.getInstance().fromJson("" + response, ModelConfirm.class);

                    // In-drive bookings first save the new order id in the session and clear the
                    // additional user details, so later confirm requests do not reuse them.
                    if (modelCheckOut.getData().isIn_drive_enable()) {
                        sessionManager.setOrder_id("" + modelConfirm.getData().getId());
                        sessionManager.setAdditionUserDetails(false);
                        sessionManager.setUserName("");
                        sessionManager.setUserNumber("");
                        // NAVIGATION "2" is the outstation flow. An OUTSTATION_BOOKING_TYPE of "1"
                        // clears MainActivity's location list and closes with the confirm response
                        // as the result. Otherwise the outstation checkout screen and this one are
                        // finished with a toast. Each break inside these try blocks leaves the
                        // switch.
                        if (NAVIGATION.equals("2")) {
                            try {
                                if (getIntent().getStringExtra("OUTSTATION_BOOKING_TYPE").equals("1")) {
                                    // add_location is a static field of MainActivity. This only
                                    // works while that screen's list exists; when it does not, the
                                    // catch breaks out without closing.
                                    MainActivity.add_location.getViewAdapter().notifyDataSetChanged();
                                    MainActivity.add_location.removeAllViews();
                                    CONFIRM_INTENT_RESULT = "" + response;
                                    unRevealActivity();
                                    break;
                                }
                            } catch (Exception e) {
                                Log.d("something", "something");
                                break;
                            }

                            try {
                                // CheckOutOutStation.activity is a static reference that may no
                                // longer be available, so failures are ignored.
                                CheckOutOutStation.activity.finish();
                            } catch (Exception e) {

                            }

                            try {
                                Toast.makeText(CheckOutActivity.this, "" + modelConfirm.getMessage(), Toast.LENGTH_SHORT).show();
                                // Clearing MainActivity.array1 before finishing.
                                MainActivity.array1 = null;
                                finish();
                                break;
                            } catch (Exception e) {

                            }

                            try {
                                Log.d("something", "something");
                                break;
                            } catch (Exception e) {

                            }
                        } else {
                            // Regular flow: after the toast, the location list in NewMainActivity
                            // is reset. If that throws, MainActivity's list is reset instead. Then
                            // the screen closes with the confirm response as the result.
                            Toast.makeText(CheckOutActivity.this, "" + modelConfirm.getMessage(), Toast.LENGTH_SHORT).show();
                            try {
                                NewMainActivity.add_location.getViewAdapter().notifyDataSetChanged();
                                NewMainActivity.add_location.removeAllViews();
                            } catch (Exception e) {
                                MainActivity.add_location.getViewAdapter().notifyDataSetChanged();
                                MainActivity.add_location.removeAllViews();
                            }
                            CONFIRM_INTENT_RESULT = "" + response;
                            unRevealActivity();

                            break;
                        }
                    } else {
                        // Non-in-drive bookings follow the same two paths as above, minus the
                        // session bookkeeping.
                        if (!NAVIGATION.equals("2")) {
                            Toast.makeText(CheckOutActivity.this, "" + modelConfirm.getMessage(), Toast.LENGTH_SHORT).show();
                            try {
                                NewMainActivity.add_location.getViewAdapter().notifyDataSetChanged();
                                NewMainActivity.add_location.removeAllViews();
                            } catch (Exception e) {
                                MainActivity.add_location.getViewAdapter().notifyDataSetChanged();
                                MainActivity.add_location.removeAllViews();
                            }
                            CONFIRM_INTENT_RESULT = "" + response;
                            unRevealActivity();
                        } else {

                            try {
                                if (getIntent().getStringExtra("OUTSTATION_BOOKING_TYPE").equals("1")) {
                                    MainActivity.add_location.getViewAdapter().notifyDataSetChanged();
                                    MainActivity.add_location.removeAllViews();
                                    CONFIRM_INTENT_RESULT = "" + response;
                                    unRevealActivity();
                                    break;
                                }
                            } catch (Exception e) {
                                Log.d("something", "something");
                                break;
                            }

                            try {
                                CheckOutOutStation.activity.finish();
                            } catch (Exception e) {

                            }

                            try {
                                Toast.makeText(CheckOutActivity.this, "" + modelConfirm.getMessage(), Toast.LENGTH_SHORT).show();
                                MainActivity.array1 = null;
                                finish();
                                break;
                            } catch (Exception e) {

                            }

                            try {
                                Log.d("something", "something");
                                break;
                            } catch (Exception e) {

                            }

                        }
                    }
                    break;

                // A new checkout response replaces both the model and the returned script, then
                // the screen is rendered again.
                case "SELECT_PAYMENT":
                    modelCheckOut = SingletonGson.getInstance().fromJson("" + response, ModelCheckOut.class);
                    CONFIRM_INTENT_RESULT = "" + response;
                    setDataToScreen(modelCheckOut);
                    break;

                // The server accepted the additional parameters, so the dialog counters start from
                // zero next time. The checkout model itself is not refreshed by this response.
                case "ADD_PARAM_FUNC":
                    countPerson = 0;
                    countChildren = 0;
                    countBags = 0;
                    break;


                // The response is the checkout without a promo. The estimate text and all of its
                // paint flags are cleared before re-rendering, because setDataToScreen only adds
                // the strike-through when a code exists. setPaintFlags(0) also drops any other
                // flags on that view. The inner try keeps a failure while hiding progress from
                // skipping the refresh.
                case "REMOVE_APPLY_CODE":
                    try {
                        modelCheckOut = SingletonGson.getInstance().fromJson("" + response, ModelCheckOut.class);
                        CONFIRM_INTENT_RESULT = "" + response;
                        try {
                            progressIndicator.smoothToHide();
                            progressDialog.cancel();
                        } catch (Exception e) {

                        }

                        estAmountTxt.setText("");
                        estAmountTxt.setPaintFlags(0);
                        CONFIRM_INTENT_RESULT = "" + response;
                        setDataToScreen(modelCheckOut);
                    } catch (Exception e) {

                    }
                    break;
            }

        } catch (Exception e) {
            // Any exception while handling a response, such as a Gson parse failure, is shown in a
            // Snackbar and logged with the class TAG (this.TAG, because the parameter hides the
            // field).
            Snackbar.make(root, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
            DrarovelLog.logE("" + this.TAG, "Exception caught while Parsing" + e.getMessage());

        }
    }

    /**
     * The server answered without success. Only ADD_PARAM_FUNC and CONFIRM_BOOKING show the
     * message; other tags are ignored.
     */
    @Override
    public void onFetchResultZero(String msg, String TAG) {

        switch (TAG) {
            case "ADD_PARAM_FUNC":
                try {
                    showAlertDialog(msg);
                } catch (Exception e) {

                }
                break;
            case "CONFIRM_BOOKING":
                try {
                    showAlertDialog(msg);
                } catch (Exception e) {

                }
                break;
        }


    }

    /**
     * Cancelable alert with the server message. Its OK button sets the returned script to "" and
     * closes the screen, so the caller gets RESULT_OK with an empty "SCRIPT".
     */
    private void showAlertDialog(String msg) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(CheckOutActivity.this);
        builder1.setMessage(msg);
        builder1.setCancelable(true);

        builder1.setPositiveButton(getResources().getString(R.string.ok),
                (dialog, id) -> {
                    CONFIRM_INTENT_RESULT = "";
                    unRevealActivity();
                    dialog.cancel();
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();


    }

    /**
     * Handles each request code without checking resultCode. If a child returns no data, the null
     * access throws and is only logged, so the screen keeps its current state. The codes are 123
     * for promo (COUPON_RESPONSE), 500 for payment (NAVIGATION and SCRIPT), 112 for favourite
     * driver, which also starts booking, and 113 for family member.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == COUPON_ACTIVITY) {
                modelCheckOut = SingletonGson.getInstance().fromJson("" + data.getExtras().getString("COUPON_RESPONSE"), ModelCheckOut.class);
                CONFIRM_INTENT_RESULT = "" + data.getExtras().getString("COUPON_RESPONSE");
                setDataToScreen(modelCheckOut);
            }
            if (requestCode == 500) {
                NAVIGATION = data.getStringExtra("NAVIGATION");
                // SCRIPT and CONFIRM_INTENT_RESULT both take the new payment script, so later
                // re-parsing and the returned result stay in step.
                CONFIRM_INTENT_RESULT = SCRIPT = data.getStringExtra("SCRIPT");
                modelCheckOut = SingletonGson.getInstance().fromJson("" + SCRIPT, ModelCheckOut.class);
                setDataToScreen(modelCheckOut);
            }
            if (requestCode == 112) {
                driver_id = data.getExtras().getString("driver_id");
                // Choosing a favourite driver both records the id and starts the booking flow, so
                // the favourite driver button acts as a confirm.
                startBookingMethod();
            }
            if (requestCode == 113) {
                child_id = data.getExtras().getString("child_id");

            }
        } catch (Exception e) {
            DrarovelLog.logE("" + TAG, " " + e.getMessage());

        }

    }

    /**
     * Baby seat dialog, cancelable with back or the cancel row. The book row puts the checkout id
     * in a map, shows the progress indicator and closes the dialog.
     */
    public void showBabyseatDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();

        dialog.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_babyseat);
        TextView txtSurcharge = dialog.findViewById(R.id.txt_surchrge);
        (dialog.findViewById(R.id.ll_cancel)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        (dialog.findViewById(R.id.ll_book)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                HashMap<String, String> stringMap = new HashMap<>();
                stringMap.put("checkout_id", "" + CheckOutActivity.this.modelCheckOut.getData().getId());
                try {
                    CheckOutActivity.this.progressIndicator.smoothToShow();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Dialog for the driver gender choice plus a submit that sends the same additional-info
     * request as showAdditionalFeatureDialog, without the bag weight. It uses the counter and
     * switch fields as they stand.
     */
    public void showDriverTypeDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        dialog.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_select_driver_type);

        RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radio_group);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // indexOfChild gives the checked button's position inside the group. This relies
                // on the radio buttons being direct children in layout order: the first is 1, the
                // second is 2.
                View radioButton = radioGroup.findViewById(checkedId);
                int index = radioGroup.indexOfChild(radioButton);

                switch (index) {
                    case 0: // first button
                        radioSelectedValue = 1;
                        break;
                    case 1: // second button
                        radioSelectedValue = 2;
                        break;
                }
            }
        });

        View btnCancel = dialog.findViewById(R.id.btnCancel);


        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel discards the counts but leaves the switch values and the gender choice
                // untouched.
                countPerson = 0;
                countChildren = 0;
                countBags = 0;
                dialog.cancel();
            }
        });


        View btnSubmit = dialog.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> stringMap = new HashMap<>();
                stringMap.put("no_of_person", "" + countPerson);
                stringMap.put("no_of_children", "" + countChildren);
                stringMap.put("no_of_bags", "" + countBags);
                stringMap.put("checkout_id", "" + modelCheckOut.getData().getId());
                stringMap.put("wheel_chair_enable", "" + wheel_chair);
                stringMap.put("baby_seat_enable", "" + baby_seats);
                stringMap.put("ac_nonac", "" + ac_enabled);

                // Gender keys depend on the session. With registration gender on: a user whose
                // "user_gender" is not "1" sends "gender" plus "gender_match" = "1" when matching
                // is enabled, and neither key when it is disabled; a user whose "user_gender" is
                // "1" sends "gender_match" = "2". With registration gender off, "2" is sent.
                if (sessionManager.getAppConfig().getData().getRegister().isGender()) {
                    if (!sessionManager.getUserDetails().get("user_gender").equals("1")) {
                        if (sessionManager.getAppConfig().getData().getRide_config().isGender_matching()) {

                            stringMap.put("gender", "" + radioSelectedValue);
                            stringMap.put("gender_match", "1");
                        }
                    } else {
                        stringMap.put("gender_match", "2");
                    }

                } else {
                    stringMap.put("gender_match", "2");
                }


                // "no_seat_check" is "0" only when both person and child counts are zero. For
                // example, 0 persons and 2 children give "1".
                if (countPerson == 0 && countChildren == 0) {
                    stringMap.put("no_seat_check", "0");
                } else {
                    stringMap.put("no_seat_check", "1");
                }

                try {
                    progressIndicator.smoothToShow();
                    // The result comes back under ADD_PARAM_FUNC: success resets the counters, and
                    // a zero result shows an alert that closes the screen.
                    apiManagerNew._post("ADD_PARAM_FUNC", "https://backend.example/multi-service-v3/public/api/user/checkout-additional-info", stringMap, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.cancel();

            }
        });


        dialog.show();

    }

    /**
     * Dialog for additional ride options: persons, children, bags with maximum weight, wheelchair,
     * baby seat, AC and gender. Each section's visibility follows its config flag. The counters
     * and switch values are activity fields, so they persist across openings. The bag count and
     * weight are also stored in the session. Submit sends everything as ADD_PARAM_FUNC.
     */
    public void showAdditionalFeatureDialog() {
        final Dialog dialog2 = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog2.getWindow();
        dialog2.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog2.setContentView(R.layout.dialog_add_parameters);

        LinearLayout llNoOfPerson = dialog2.findViewById(R.id.llNoOfPerson);
        LinearLayout llNoOfChildrens = dialog2.findViewById(R.id.llNoOfChildrens);
        LinearLayout llNoOfBags = dialog2.findViewById(R.id.llNoOfBags);

        LinearLayout llNoOfPersonToggle = dialog2.findViewById(R.id.llNoOfPersonToggle);
        LinearLayout llNoOfChildrenToggle = dialog2.findViewById(R.id.llNoOfChildrenToggle);
        LinearLayout llNoOfBagsToggle = dialog2.findViewById(R.id.llNoOfBagsToggle);

        EditText edtMaxWeightBags = dialog2.findViewById(R.id.edtMaxWeightBags);

        SwitchCompat switchBtn = dialog2.findViewById(R.id.switch_btn);
        RelativeLayout rlWheelChair = dialog2.findViewById(R.id.rlWheelChair);

        SwitchCompat switchBtnBaby = dialog2.findViewById(R.id.switch_btn_baby);
        RelativeLayout rlBabySeat = dialog2.findViewById(R.id.rlBabySeat);

        RadioGroup radioGroup = dialog2.findViewById(R.id.radio_group);
        LinearLayout llGenderLayout = dialog2.findViewById(R.id.llGenderLayout);

        RelativeLayout rlAC = dialog2.findViewById(R.id.rlAC);


        RadioButton radio1 = dialog2.findViewById(R.id.radio1);
        RadioButton radio2 = dialog2.findViewById(R.id.radio2);

        TextView numberOfPersonText = dialog2.findViewById(R.id.number_of_person_text);
        TextView numberChildText = dialog2.findViewById(R.id.number_child_text);
        TextView numberOfBagsText = dialog2.findViewById(R.id.number_of_bags_text);
        TextView wheelChairFacilityText = dialog2.findViewById(R.id.wheel_chair_facility_text);
        TextView babySeatFacilityText = dialog2.findViewById(R.id.baby_seat_facility_text);
        TextView acText = dialog2.findViewById(R.id.ac_text);

        FrameLayout personBtnMinus = dialog2.findViewById(R.id.person_btn_minus);
        FrameLayout personBtnPlus = dialog2.findViewById(R.id.person_btn_plus);

        FrameLayout childrenBtnMinus = dialog2.findViewById(R.id.children_btn_minus);
        FrameLayout childrenBtnPlus = dialog2.findViewById(R.id.children_btn_plus);

        FrameLayout btnBagsMinus = dialog2.findViewById(R.id.bags_btn_minus);
        FrameLayout btnBagsPlus = dialog2.findViewById(R.id.bags_btn_plus);

        TextView tv_person_count = dialog2.findViewById(R.id.tv_person_count);
        TextView tvChildrenCount = dialog2.findViewById(R.id.tv_children_count);
        TextView tvBagsCount = dialog2.findViewById(R.id.tv_bags_count);

        SwitchCompat switchAC = dialog2.findViewById(R.id.switch_AC);

        llNoOfPerson.setVisibility(sessionManager.getAppConfig().getData().getGeneral_config().isNo_of_person() ? View.VISIBLE : View.GONE);
        llNoOfChildrens.setVisibility(sessionManager.getAppConfig().getData().getGeneral_config().isNo_of_children() ? View.VISIBLE : View.GONE);
        llNoOfBags.setVisibility(sessionManager.getAppConfig().getData().getGeneral_config().isNo_of_bags() ? View.VISIBLE : View.GONE);

        llNoOfPersonToggle.setVisibility(sessionManager.getAppConfig().getData().getGeneral_config().isNo_of_person() ? View.VISIBLE : View.GONE);
        llNoOfChildrenToggle.setVisibility(sessionManager.getAppConfig().getData().getGeneral_config().isNo_of_children() ? View.VISIBLE : View.GONE);
        llNoOfBagsToggle.setVisibility(sessionManager.getAppConfig().getData().getGeneral_config().isNo_of_bags() ? View.VISIBLE : View.GONE);

        edtMaxWeightBags.setVisibility(sessionManager.getAppConfig().getData().getGeneral_config().isNo_of_bags() ? View.VISIBLE : View.GONE);

        rlWheelChair.setVisibility(sessionManager.getAppConfig().getData().getGeneral_config().isWheel_chair_enable() ? View.VISIBLE : View.GONE);


        rlBabySeat.setVisibility(sessionManager.getAppConfig().getData().getGeneral_config().isBaby_seat_enable() ? View.VISIBLE : View.GONE);

        rlAC.setVisibility(sessionManager.getAppConfig().getData().getGeneral_config().isVehicle_ac_enable() ? View.VISIBLE : View.GONE);

        // Set back to 2 on every opening, so "ac_nonac" is 2 unless the AC switch is toggled in
        // this dialog.
        ac_enabled = 2;
        // Font styling here is not wrapped in a try, so a non-numeric font size would throw out of
        // this method before the dialog is shown.
        if (sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()) {
            AppUtils.setRadioButton(radio1, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);
            AppUtils.setRadioButton(radio2, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);
            AppUtils.setTextViewStyle(numberOfPersonText, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium), "BOLD", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);
            AppUtils.setTextViewStyle(tv_person_count, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.x_large), "BOLD", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);
            AppUtils.setTextViewStyle(numberChildText, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium), "BOLD", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);
            AppUtils.setTextViewStyle(tvChildrenCount, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.x_large), "BOLD", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);
            AppUtils.setTextViewStyle(numberOfBagsText, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium), "BOLD", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);
            AppUtils.setEditTextViewStyle(edtMaxWeightBags, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);
            AppUtils.setTextViewStyle(tvBagsCount, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.x_large), "BOLD", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);
            AppUtils.setTextViewStyle(wheelChairFacilityText, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "BOLD", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);
            AppUtils.setTextViewStyle(babySeatFacilityText, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "BOLD", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);
            AppUtils.setTextViewStyle(acText, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "BOLD", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, this);

        }

        // The bag count is restored from the session, which onCreate resets to 0 and the bag
        // buttons update on every change. The person and child labels are not restored here.
        if (sessionManager.getBagCount() != 0) {
            countBags = sessionManager.getBagCount();
            tvBagsCount.setText(String.valueOf(countBags));
        }

        if (!sessionManager.getMaxWeight().equalsIgnoreCase("")) {
            edtMaxWeightBags.setText("" + sessionManager.getMaxWeight());
        }


        // A user whose "user_gender" is "1" never sees the gender section. Anyone else sees it
        // only when the ride config enables gender matching; the second check overrides the first.
        if (sessionManager.getUserDetails().get("user_gender").equals("1")) {
            llGenderLayout.setVisibility(View.GONE);
        } else {
            llGenderLayout.setVisibility(View.VISIBLE);
        }
        if (!sessionManager.getUserDetails().get("user_gender").equals("1")) {
            llGenderLayout.setVisibility(sessionManager.getAppConfig().getData().getRide_config().isGender_matching() ? View.VISIBLE : View.GONE);
        }


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                View radioButton = radioGroup.findViewById(checkedId);
                int index = radioGroup.indexOfChild(radioButton);

                switch (index) {
                    case 0: // first button
                        radioSelectedValue = 1;
                        break;
                    case 1: // second button
                        radioSelectedValue = 2;
                        break;
                }
            }
        });


        // The switch listeners write the shared fields directly, so the values are already set
        // when Submit reads them.
        switchAC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ac_enabled = 1;

                } else {
                    ac_enabled = 0;
                }

            }
        });


        switchBtnBaby.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    baby_seats = 1;

                } else {
                    baby_seats = 0;
                }

            }
        });


        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    wheel_chair = 1;
                } else {
                    wheel_chair = 0;
                }

            }
        });

        // Final aliases of the count labels, captured by the anonymous listeners below.
        TextView tv_person_count1 = tv_person_count;
        personBtnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus stops at zero, so the counts never go negative. Plus has no upper limit
                // here, so any limit must come from the server.
                if (countPerson > 0) {
                    countPerson -= 1;
                }
                tv_person_count1.setText(String.valueOf(countPerson));
            }
        });

        personBtnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countPerson += 1;
                tv_person_count1.setText(String.valueOf(countPerson));
            }
        });


        TextView tv_children_count = tvChildrenCount;
        childrenBtnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countChildren > 0) {
                    countChildren -= 1;
                }
                tv_children_count.setText(String.valueOf(countChildren));
            }
        });

        childrenBtnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countChildren += 1;
                tv_children_count.setText(String.valueOf(countChildren));
            }
        });


        TextView tv_bags_count = tvBagsCount;
        btnBagsMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countBags > 0) {
                    countBags -= 1;
                }
                // Every bag change is saved to the session, so reopening the dialog shows the same
                // count.
                sessionManager.setBagCount(countBags);

                tv_bags_count.setText(String.valueOf(countBags));
            }
        });

        btnBagsPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countBags += 1;
                sessionManager.setBagCount(countBags);

                tv_bags_count.setText(String.valueOf(countBags));
            }
        });

        dialog2.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                countPerson = 0;
                countChildren = 0;
                countBags = 0;
                // Cancel resets the counters but stores the typed weight in the session, where the
                // next opening of the dialog reads it.
                sessionManager.setBagMaxWeight("" + edtMaxWeightBags.getText().toString());

                dialog2.cancel();
            }
        });


        dialog2.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> stringMap = new HashMap<>();
                stringMap.put("no_of_person", "" + countPerson);
                stringMap.put("no_of_children", "" + countChildren);
                stringMap.put("no_of_bags", "" + countBags);
                // The weight is sent exactly as typed, with no parsing, so an empty field sends
                // "".
                stringMap.put("bags_weight_kg", "" + edtMaxWeightBags.getText().toString());
                stringMap.put("checkout_id", "" + modelCheckOut.getData().getId());
                stringMap.put("wheel_chair_enable", "" + wheel_chair);
                stringMap.put("baby_seat_enable", "" + baby_seats);
                stringMap.put("ac_nonac", "" + ac_enabled);

                if (sessionManager.getAppConfig().getData().getRegister().isGender()) {
                    if (!sessionManager.getUserDetails().get("user_gender").equals("1")) {
                        if (sessionManager.getAppConfig().getData().getRide_config().isGender_matching()) {

                            stringMap.put("gender", "" + radioSelectedValue);
                            stringMap.put("gender_match", "1");
                        }
                    } else {
                        stringMap.put("gender_match", "2");
                    }

                } else {
                    stringMap.put("gender_match", "2");
                }

                if (countPerson == 0 && countChildren == 0) {
                    stringMap.put("no_seat_check", "0");
                } else {
                    stringMap.put("no_seat_check", "1");
                }

                try {
                    progressIndicator.smoothToShow();
                    apiManagerNew._post("ADD_PARAM_FUNC", "https://backend.example/multi-service-v3/public/api/user/checkout-additional-info", stringMap, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The dialog closes right after posting; the outcome arrives later in the
                // ADD_PARAM_FUNC callbacks.
                dialog2.cancel();

            }
        });


        dialog2.show();
    }

    /**
     * Non-cancelable note prompt that ends the confirm flow. value is "SEQURITY" when it was
     * opened from the security question, so confirmBooking also sends the question id and the
     * answer, and "NORMAL" otherwise. The close icon re-enables confirm without sending anything.
     * Cancel confirms with no note. Done confirms with the typed note, trimmed except in the
     * "SEQURITY" path.
     */
    private void showNoteDialog(final String value) {
        dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        dialog.setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_note_layout);

        EditText noteEditText = (EditText) dialog.findViewById(R.id.note_edittext);

        (dialog.findViewById(R.id.notecancel_tv)).setBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        (dialog.findViewById(R.id.notedone_tv)).setBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));

        (dialog.findViewById(R.id.rl_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmTxt.setEnabled(true);
                dialog.dismiss();
            }
        });

        (dialog.findViewById(R.id.notecancel_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    confirmTxt.setEnabled(true);
                    dialog.dismiss();
                    // An empty note makes confirmBooking leave out "additional_notes" entirely.
                    callCheckOutApi("", value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        (dialog.findViewById(R.id.notedone_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                confirmTxt.setEnabled(true);
                if (value.equals("SEQURITY")) {

                    try {
                        dialog.dismiss();
                        callCheckOutApi(noteEditText.getText().toString(), value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    try {
                        dialog.dismiss();
                        callCheckOutApi(noteEditText.getText().toString().trim(), value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });
        dialog.show();
    }

    /**
     * Lets the user enter an offer price for an in-drive booking. Done stores the raw text in
     * offer_price, sets Indriveselected to 1 and shows it in the row. For example, typing 250
     * shows "recommended price : 250" and later sends "offer_amount" = "250". Cancel and close
     * keep any earlier offer.
     */
    private void showOfferPriceDailog() {
        dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        dialog.setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.offer_price_layout);

        EditText noteEditText = (EditText) dialog.findViewById(R.id.note_edittext);

        (dialog.findViewById(R.id.notecancel_tv)).setBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        (dialog.findViewById(R.id.notedone_tv)).setBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));

        (dialog.findViewById(R.id.rl_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmTxt.setEnabled(true);
                dialog.dismiss();
            }
        });


        (dialog.findViewById(R.id.notecancel_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmTxt.setEnabled(true);
                dialog.dismiss();

            }
        });


        (dialog.findViewById(R.id.notedone_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmTxt.setEnabled(true);
                Indriveselected = 1;
                offer_price = "" + noteEditText.getText().toString();
                offer_price_text.setText("recommended price : " + noteEditText.getText().toString());
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Shows the checkout's security question and keeps the answer field in ans. With notes
     * enabled, Submit moves on to the note dialog in "SEQURITY" mode, and confirmBooking reads ans
     * there. Otherwise it posts CONFIRM_BOOKING right away with question_id and answer plus the
     * same optional keys as the other confirm paths.
     */
    private void showSecurityQuestion() {
        dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        dialog.setTitle(null);
        dialog.setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialogue_securityques);

        TextView questionMatchText = (TextView) dialog.findViewById(R.id.question_match);
        ans = (EditText) dialog.findViewById(R.id.answer_match);
        questionMatchText.setText("" + modelCheckOut.getData().getQuestion().getQuestion());

        (dialog.findViewById(R.id.submit_question)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sessionManager.getAppConfig().getData().getRide_config().isAdd_note()) {
                    dialog.dismiss();
                    showNoteDialog("SEQURITY");
                } else {
                    HashMap<String, String> stringMap = new HashMap<>();
                    stringMap.put("checkout", "" + modelCheckOut.getData().getId());
                    stringMap.put("question_id", "" + modelCheckOut.getData().getQuestion().getQuestion_id());
                    stringMap.put("answer", "" + ans.getText().toString());
                    if (child_id != null && !child_id.equals("")) {
                        stringMap.put("family_member_id", "" + child_id);
                    }
                    if (driver_id != null && !driver_id.equals("")) {
                        stringMap.put("fav_driver_id", "" + driver_id);
                    }
                    if (Indriveselected == 1) {
                        stringMap.put("is_in_drive", "1");
                        stringMap.put("offer_amount", "" + offer_price);
                    }
                    stringMap.put("segment_id", "1");
                    stringMap.put("for_additional_user_details", "" + sessionManager.isAdditionalUserDetails());
                    stringMap.put("user_number", "" + sessionManager.getUserNumber());
                    stringMap.put("user_name", "" + sessionManager.getUserName());

                    try {
                        dialog.dismiss();
                        apiManagerNew._post("CONFIRM_BOOKING", "https://backend.example/multi-service-v3/public/api/user/confirm", stringMap, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        dialog.show();
    }


    /**
     * Insurance prompt showing the checkout's insurance price. The switch sets
     * switchInsuranceChecked and changes the button label between "proceed with insurance" and
     * "done". The button then confirms the booking through confirmBooking with the given value and
     * note.
     */
    private void showInsuranceDialog(String value, String note) {

        Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        dialog.setTitle(null);
        dialog.setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.insurence_layout);

        Button btnCheckOutInsurance = (Button) dialog.findViewById(R.id.btnCheckOutInsurance);
        SwitchCompat switch_btn_insurance = (SwitchCompat) dialog.findViewById(R.id.switch_btn_insurance);
        TextView tvMessageInsurance = (TextView) dialog.findViewById(R.id.tvMessageInsurance);

        tvMessageInsurance.setText("" + modelCheckOut.getData().getInsurance_price());

        switch_btn_insurance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    btnCheckOutInsurance.setText(getResources().getString(R.string.proceed_with_insurance));

                    switchInsuranceChecked = 1;
                } else {
                    switchInsuranceChecked = 0;

                    btnCheckOutInsurance.setText(getResources().getString(R.string.done));
                }

            }
        });

        (dialog.findViewById(R.id.btnCheckOutInsurance)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                confirmBooking(value, note);
                dialog.dismiss();

            }
        });


        dialog.show();
    }

    /**
     * Non-cancelable notice of the outstanding amount before booking. OK continues to the note
     * dialog when notes are enabled. Otherwise it posts a shorter confirm map with only the
     * checkout, segment and user-detail keys; family member, favourite driver and offer keys are
     * not added on this path.
     */
    private void onOpenPendingPaymentDialog(String pendingAmount, final String value) {

        AlertDialog.Builder builder = new AlertDialog.Builder(CheckOutActivity.this);
        builder.setCancelable(false);
        builder.setTitle(R.string.alert);
        builder.setMessage(getString(R.string.your_outStanding) + " " + pendingAmount)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            if (sessionManager.getAppConfig().getData().getRide_config().isAdd_note()) {
                                showNoteDialog(value);
                            } else {
                                HashMap<String, String> stringMap = new HashMap<>();
                                stringMap.put("checkout", "" + modelCheckOut.getData().getId());
                                stringMap.put("segment_id", "1");
                                stringMap.put("for_additional_user_details", "" + sessionManager.isAdditionalUserDetails());
                                stringMap.put("user_number", "" + sessionManager.getUserNumber());
                                stringMap.put("user_name", "" + sessionManager.getUserName());
                                apiManagerNew._post("CONFIRM_BOOKING", "https://backend.example/multi-service-v3/public/api/user/confirm", stringMap, sessionManager);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Only swaps the argument order: the note comes first here, and confirmBooking takes value
     * first.
     */
    private void callCheckOutApi(String note, String value) throws Exception {
        confirmBooking(value, note);
    }


    /**
     * Builds and posts the full confirm request. The security keys are added for "SEQURITY";
     * "additional_notes", family member, favourite driver and in-drive keys are added only when
     * set; checkout, segment and user details are always added. For example, value "NORMAL", note
     * "gate 2" and child_id "7" give additional_notes, family_member_id, checkout, segment_id =
     * "1" and the three user keys.
     */
    private void confirmBooking(String value, String note) {

        HashMap<String, String> stringMap = new HashMap<>();

        // For "SEQURITY", ans must already be assigned by showSecurityQuestion, or reading it
        // throws.
        if (value.equals("SEQURITY")) {
            stringMap.put("question_id", "" + modelCheckOut.getData().getQuestion().getQuestion_id());
            stringMap.put("answer", "" + ans.getText().toString());
        }

        if (!note.equals("")) {
            stringMap.put("additional_notes", "" + note);
        }

        if (child_id != null && !child_id.equals("")) {

            stringMap.put("family_member_id", "" + child_id);

        }
        if (driver_id != null && !driver_id.equals("")) {

            stringMap.put("fav_driver_id", "" + driver_id);

        }

        if (Indriveselected == 1) {
            stringMap.put("is_in_drive", "1");
            stringMap.put("offer_amount", "" + offer_price);
        }


        stringMap.put("checkout", "" + modelCheckOut.getData().getId());
        stringMap.put("segment_id", "1");

        stringMap.put("for_additional_user_details", "" + sessionManager.isAdditionalUserDetails());
        stringMap.put("user_number", "" + sessionManager.getUserNumber());
        stringMap.put("user_name", "" + sessionManager.getUserName());

        try {
            apiManagerNew._post("CONFIRM_BOOKING", "https://backend.example/multi-service-v3/public/api/user/confirm", stringMap, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Sets up the live map: applies the theme and clears earlier drawings. With a drop longitude
     * it draws markers and the route. Without one it centres on the pickup at the default zoom and
     * turns on the my-location layer only if a location permission is granted. Exceptions, such as
     * an unset model or unparsable coordinates, are swallowed.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGooglemap = googleMap;
        MapUtils.setMapTheme(this, mGooglemap);
        mGooglemap.clear();
        if (!sessionManager.getAppConfig().getData().getGeneral_config().isStatic_map()) {
            try {
                if (!modelCheckOut.getData().getDrop_longitude().equals("")) {
                    getAllMarkers();
                } else {
                    mGooglemap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(modelCheckOut.getData().getPickup_latitude()), Double.parseDouble
                            (modelCheckOut.getData().getPickup_longitude())), Config.MapDefaultZoom));
                    // setMyLocationEnabled requires a granted location permission, so the method
                    // returns early when neither fine nor coarse location is granted.
                    if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    mGooglemap.setMyLocationEnabled(true);
                }

            } catch (Exception e) {

            }
        }

    }

    /**
     * Adds pickup and drop markers, then one marker per waypoint, and records every position in
     * markerPoints before requesting the route. The guard stops once 10 points are stored. The
     * marker style is chosen by the waypoint's position in lists of 1 to 3. With more than 3
     * waypoints no branch matches, so none of them is added. For example, 2 waypoints give 4
     * points, using the "0" and "1" marker layouts.
     */
    private void getAllMarkers() {
        if (markerPoints.size() >= 10) {
            return;
        }

        LatLng point = new LatLng(Double.parseDouble(modelCheckOut.getData().getPickup_latitude()), Double.parseDouble(modelCheckOut.getData().getPickup_longitude()));
        markerPoints.add(point);

        MarkerOptions options = new MarkerOptions();
        options.position(point);
        options.title("Pick up");
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_locate));

        mGooglemap.addMarker(options);

        LatLng point2 = new LatLng(Double.parseDouble(modelCheckOut.getData().getDrop_latitude()), Double.parseDouble(modelCheckOut.getData().getDrop_longitude()));
        markerPoints.add(point2);

        MarkerOptions options2 = new MarkerOptions();
        options2.position(point2);
        options2.title("Drop point");
        options2.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_new__home));

        mGooglemap.addMarker(options2);
        Log.d("****Size==>", "" + modelCheckOut.getData().getWaypoints().size());

        for (int i = 0; i < modelCheckOut.getData().getWaypoints().size(); i++) {
            if (modelCheckOut.getData().getWaypoints().size() == 1) {
                createMarker(Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_latitude()), Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_longitude()), modelCheckOut.getData().getWaypoints().get(i).getDrop_location(), "0");
                LatLng point3 = new LatLng(Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_latitude()), Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_longitude()));
                markerPoints.add(point3);

            } else if (modelCheckOut.getData().getWaypoints().size() == 2) {
                if (i == 0) {
                    createMarker(Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_latitude()), Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_longitude()), modelCheckOut.getData().getWaypoints().get(i).getDrop_location(), "0");
                    LatLng point3 = new LatLng(Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_latitude()), Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_longitude()));
                    markerPoints.add(point3);
                } else if (i == 1) {
                    createMarker(Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_latitude()), Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_longitude()), modelCheckOut.getData().getWaypoints().get(i).getDrop_location(), "1");
                    LatLng point3 = new LatLng(Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_latitude()), Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_longitude()));
                    markerPoints.add(point3);
                }
            } else if (modelCheckOut.getData().getWaypoints().size() == 3) {

                if (i == 0) {
                    createMarker(Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_latitude()), Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_longitude()), modelCheckOut.getData().getWaypoints().get(i).getDrop_location(), "0");
                    LatLng point3 = new LatLng(Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_latitude()), Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_longitude()));
                    markerPoints.add(point3);
                } else if (i == 1) {
                    createMarker(Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_latitude()), Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_longitude()), modelCheckOut.getData().getWaypoints().get(i).getDrop_location(), "1");
                    LatLng point3 = new LatLng(Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_latitude()), Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_longitude()));
                    markerPoints.add(point3);
                } else {
                    createMarker(Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_latitude()), Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_longitude()), modelCheckOut.getData().getWaypoints().get(i).getDrop_location(), "2");
                    LatLng point3 = new LatLng(Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_latitude()), Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_longitude()));
                    markerPoints.add(point3);
                }
            }
        }
        Log.d("**** MarksSize==>", "" + markerPoints.size());

        drawpathMethod();
    }


    /**
     * Requests the route through the backend under GOOGLE_MATRIX. Points are written as "lat,lng",
     * and way_point receives only the point at index 2, followed by "|". For example, a third
     * point (12.9, 77.6) gives "12.9,77.6|". The response reaches onFetchComplete, which hands it
     * to ParserTask.
     */
    private void drawpathMethod() {
        if (markerPoints.size() >= 2) {
            LatLng origin = markerPoints.get(0);
            LatLng dest = markerPoints.get(1);


            String start_point = origin.latitude + "," + origin.longitude;
            String final_point = dest.latitude + "," + dest.longitude;
            String way_points = "";


            for (int i = 2; i < markerPoints.size(); i++)//loop starts from 2 because 0 and 1 are the start and final points
            {
                LatLng point = markerPoints.get(i);
                if (i == 2)
                    way_points = way_points + (point.latitude + "," + point.longitude + "|");
            }
            HashMap<String, String> stringMap = new HashMap<>();
            stringMap.put("start_point", start_point);
            stringMap.put("final_point", final_point);
            stringMap.put("way_point", way_points);
            try {
                apiManagerNew._postMatrix("GOOGLE_MATRIX", "https://backend.example/multi-service-v3/public/api/map-load", stringMap, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Builds a Google Directions JSON request URL from the origin, the destination, every point
     * from index 2 onward joined with "|" after "waypoints=", and googleMapKey. With no waypoints,
     * the parameter list ends with "sensor=false&" before the key is appended.
     */
    private String getDirectionsUrl(LatLng origin, LatLng dest) {
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;
        String way_points = "";
        for (int i = 2; i < markerPoints.size(); i++)//loop starts from 2 because 0 and 1 are the origin and destination
        {
            LatLng point = markerPoints.get(i);
            if (i == 2)
                way_points = "waypoints=";
            way_points = way_points + point.latitude + "," + point.longitude + "|";
        }
        String parameters = str_origin + "&" + str_dest + "&sensor=false&" + way_points;
        String parameters2 = "key=" + googleMapKey;
        String output = "json";
        String url = "https://maps.googleapis.com/maps/api/directions/" + output + "?" + parameters + "&" + parameters2;

        return url;
    }

    /**
     * Downloads the body of strUrl on the calling thread, so it must run off the main thread, as
     * DownloadTask does. Lines are joined without separators, which is fine for JSON. If an
     * exception occurs before the body is read, it is logged and "" is returned.
     */
    private String downloadUrl(String strUrl) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            iStream = urlConnection.getInputStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

            StringBuffer sb = new StringBuffer();

            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

            data = sb.toString();

            br.close();

        } catch (Exception e) {
            Log.d("Exception while downloading url", e.toString());
        } finally {
            iStream.close();
            urlConnection.disconnect();
        }
        return data;
    }


    /**
     * Inflates one of three marker layouts: "0" uses the first, "1" the second, and any other
     * value the third. The view is rendered to a bitmap and added as a marker centred on the
     * point. The latest marker is also kept in marker11.
     */
    protected Marker createMarker(double latitude, double longitude, String title, String RiderType) {

        View marker = null;
        if (RiderType.equalsIgnoreCase("0")) {
            marker = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.main_activity_marker_one, null);
        } else if (RiderType.equalsIgnoreCase("1")) {
            marker = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.main_activity_marker_two, null);
        } else {
            marker = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.main_activity_marker_three, null);
        }
        return marker11 = mGooglemap.addMarker(new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .title(title)
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(this, marker))));
    }

    // Convert a view to bitmap

    public static Bitmap createDrawableFromView(Context context, View view) {
        // The context must be an Activity because the display metrics come from its window
        // manager. The raw pixel sizes passed to measure carry no mode bits, so MeasureSpec reads
        // them as UNSPECIFIED and the view measures to its wrap-content size. The bitmap is
        // created at that measured size.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Same handling as the payment result under request code 500, but delivered through EventBus
     * on the main thread. It replaces NAVIGATION, the script and the model, then renders again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ModelPaymentoptionevent modelPaymentoptionevent) {
        NAVIGATION = modelPaymentoptionevent.getNavigation();
        CONFIRM_INTENT_RESULT = SCRIPT = modelPaymentoptionevent.getScript();
        modelCheckOut = SingletonGson.getInstance().fromJson("" + SCRIPT, ModelCheckOut.class);
        setDataToScreen(modelCheckOut);
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in onCreate, so a destroyed instance no longer receives
        // payment events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Downloads a URL off the main thread and passes the text to ParserTask. A failed download
     * yields "", which ParserTask cannot parse.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... url) {
            String data = "";
            try {
                data = downloadUrl(url[0]);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            ParserTask parserTask = new ParserTask();

            parserTask.execute(result);

        }
    }


    /**
     * Turns a directions JSON string into a polyline on the map. doInBackground uses
     * DirectionsJSONParser to build a list of routes, each a list of point maps with "lat" and
     * "lng" keys, and returns null if parsing fails. onPostExecute runs on the main thread and
     * draws.
     */
    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

        @Override
        protected List<List<HashMap<String, String>>> doInBackground(
                String... jsonData) {

            JSONObject jObject;
            List<List<HashMap<String, String>>> routes = null;

            try {
                jObject = new JSONObject(jsonData[0]);
                DirectionsJSONParser parser = new DirectionsJSONParser();
                routes = parser.parse(jObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }

        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            ArrayList<LatLng> points = null;
            PolylineOptions lineOptions = null;

            try {
                // Each route rebuilds points and lineOptions, so after the loop they hold only the
                // last route, and only that one is drawn and used for the camera. A null result
                // makes result.size() throw, and the outer catch shows a toast.
                for (int i = 0; i < result.size(); i++) {
                    points = new ArrayList<LatLng>();
                    lineOptions = new PolylineOptions();

                    List<HashMap<String, String>> path = result.get(i);


                    for (int j = 0; j < path.size(); j++) {
                        HashMap<String, String> point = path.get(j);

                        double lat = Double.parseDouble(point.get("lat"));
                        double lng = Double.parseDouble(point.get("lng"));
                        LatLng position = new LatLng(lat, lng);

                        points.add(position);
                    }


                    lineOptions.addAll(points);
                    lineOptions.width(6);
                    lineOptions.color(Color.BLACK);

                }

                mGooglemap.addPolyline(lineOptions);

                if (points.size() != 0) {
                    mGooglemap.addPolyline(lineOptions);
                }
                try {
                    // The camera fits the last route's points into the screen width, a fixed
                    // 670-pixel height and 100 pixels of padding. Any failure, such as an empty
                    // bounds builder, shows the exception message in a toast.
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();

                    for (int i = 0; i < points.size(); i++) {
                        LatLng point = points.get(i);
                        builder.include(point);
                    }

                    LatLngBounds bounds = builder.build();
                    Point size = new Point();
                    getWindowManager().getDefaultDisplay().getSize(size);
                    int width = size.x;
                    int height = 670;
                    int padding = 100;

                    mGooglemap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding));

                } catch (Exception e) {
                    Toast.makeText(CheckOutActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                Toast.makeText(CheckOutActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }


}
