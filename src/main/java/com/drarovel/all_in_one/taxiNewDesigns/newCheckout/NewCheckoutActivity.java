/*
 * Shows a ride checkout. It reads the pickup point and drop list passed in the "hashMap" intent
 * extra and posts them to the checkout endpoint. It then fills the fare, payment and vehicle views
 * from the returned ModelCheckOut. ApiManagerNew reports back through onFetchComplete with a tag
 * string: the CHECK_OUT_RIDE_NOW reply places markers and requests a route tagged GOOGLE_MATRIX,
 * and ParserTask turns that route into a polyline and a camera fit. modelCheckOut, checkOutId,
 * data, LATERDATE/LATERTIME and driver_id are shared by the click handlers, the activity results
 * and bookRideNow, which forwards them to PickUpLocationActivity. Booking now sends BOOKING_TYPE
 * "1"; booking later goes date picker, then time picker, then BOOKING_TYPE "2".
 */
package com.drarovel.all_in_one.taxiNewDesigns.newCheckout;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.handyman_ui.PromoActivity;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.ui.MultiServiceSplashScreen;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.CheckOutFavDriver;
import com.drarovel.all_in_one.taxi.activities.paymentOptions.PaymentOptions;
import com.drarovel.all_in_one.taxi.holders.HolderShowFareEstimate;
import com.drarovel.all_in_one.taxi.models.DirectionsJSONParser;
import com.drarovel.all_in_one.taxi.models.ModelCheckOut;
import com.drarovel.all_in_one.taxiNewDesigns.pickUpLocation.PickUpLocationActivity;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity itself is the map, API, date and time callback, so every asynchronous result lands
 * back on this one instance and its fields.
 */
public class NewCheckoutActivity extends BaseActivity implements
        OnMapReadyCallback, ApiManagerNew.APIFETCHER, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener{
    /**
     * Stays null until onMapReady. getAllMarkers, createMarker and ParserTask all draw on it.
     */
    private GoogleMap mMap;
    private SupportMapFragment mapFragment;
    /**
     * PICK_LOCATION is built in onCreate. DROP_LOCATION stays null when the first drop cannot be
     * read, and callCheckOutAPI and bookRideLater test for that null.
     */
    private LatLng CURRENT_LOCATION, PICK_LOCATION,DROP_LOCATION;
    private BottomSheetBehavior mBottomSheetBehavior2;
    TextView serviceNameTwo;

    ImageView ivCarType;
    TextView serviceEstimateTime;

    TextView est_amount_txt;
    TextView tvPaymentName;
    TextView est_cut_amount_txt;
    ImageView fare_breakup_info_btn;
    ImageView img1;
    ImageView img2;
    Button rl_fav_driver;
    LinearLayout tvScheduleRide;
    ImageView ivPaymentImage;
    ImageView iv_coupon;
    ImageView arrow3;
    LinearLayout llAddInfo;
    RelativeLayout genderLayout;
    View gender_view;
    LinearLayout offerpricelayout;
    TextView offer_price_text;

    ShimmerFrameLayout shimmer_view_container;

    LinearLayout llcheckoutTop;
    TextView tvScheduleRideText;

    ImageView ivGender;
    /**
     * Static reference assigned to the most recently created instance in onCreate.
     */
    public static Activity activity;
    AVLoadingIndicatorView progressIndicator;
    /**
     * Shared by showOfferPriceDailog and showDialofForViewReceipt; each call replaces the previous
     * dialog here.
     */
    Dialog dialog;
    /**
     * Hours taken from the ride-later config in onDateSet and added to the current time to get the
     * earliest bookable time.
     */
    int dynamic_time;
    /**
     * Request code for PromoActivity. The payment and favourite-driver screens use the literal
     * codes 500 and 112, and all three are dispatched in onActivityResult.
     */
    private int COUPON_ACTIVITY = 123;
    /**
     * offer_price stays "" until the offer dialog's done button stores the typed text. It is
     * forwarded as offer_amount.
     */
    String PICK_LAT, PICK_LOC, PICK_LNG, estimateTimeOfVehicle = "", DROP_LAT, DROP_LNG, DROP_LOC, offer_price = "";
    ArrayList<LatLng> markerPoints;
    HashMap<String, String> hashMap;
    /**
     * Filled from the CHECK_OUT_RIDE_NOW reply, so a coupon screen opened before that reply
     * receives an empty CHECKOUT_ID.
     */
    String checkOutId = "";
    ModelCheckOut modelCheckOut;
    /**
     * Set from the favourite-driver result and forwarded as Fav_Driver.
     */
    String driver_id = "";

    ApiManagerNew apiManagerNew;
    private Marker sourceMarker, destinationMarker,marker11;
    SessionManager sessionManager;
    ProgressDialog progressDialog;
    /**
     * The drop list parsed from JSON_ARRAY. Its string form and length go into the checkout
     * request.
     */
    JSONArray array1;
    /**
     * Counters edited by the additional-info dialog. As fields they keep their values between
     * openings of the dialog, and only its Cancel button zeroes them.
     */
    int countPerson = 0, countChildren = 0, countBags = 0;
    /**
     * ac_enabled is 2 while the AC switch is untouched (reset each time the dialog opens), 1 when
     * on and 0 when off. wheel_chair and baby_seats are 0 or 1.
     */
    int wheel_chair = 0, baby_seats = 0,ac_enabled=2;
    /**
     * radioSelectedValue stays 0 unless a gender radio is checked: the group's first child gives 1
     * and the second gives 2.
     */
    int count = 0,radioSelectedValue=0;
    /**
     * Becomes 1 once an offer price is confirmed and is forwarded as is_in_drive.
     */
    int Indriveselected = 0;
    /**
     * Request map for the checkout call. callCheckOutAPI rebuilds it, and bookRideNow also passes
     * it on under the "hashMap" extra.
     */
    private HashMap<String, String> data = new HashMap<>();
    /**
     * Order matters here. ButterKnife.bind must run before any bound field is used, and hashMap
     * must be read before the pickup and drop values. The checkout request is sent only after
     * PICK_LOCATION and DROP_LOCATION are set, because callCheckOutAPI reads both. The map loads
     * asynchronously, so onMapReady and the checkout reply can arrive in either order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_checkout);
        ButterKnife.bind(this);
        // The extra must carry PICK_LAT, PICK_LNG, JSON_ARRAY, SERVICE_VEHICLE_ID,
        // SELECTED_AREA_ID, PICKUP_ADDRESS and the VEHICLE_* keys read in onMapReady. A missing
        // PICK_LAT makes Double.parseDouble throw and onCreate fails.
        hashMap = (HashMap) getIntent().getSerializableExtra("hashMap");
        activity = this;
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        markerPoints = new ArrayList<>();
        // The session's primary colour string must be in a format Color.parseColor accepts, or
        // this and the tint lines below throw IllegalArgumentException.
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        // One tint list is reused for the payment, gender and coupon icons.
        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("" + sessionManager.getPrimaryColor()));
        ivPaymentImage.setImageTintList(colorStateList);
        ivGender.setImageTintList(colorStateList);
        iv_coupon.setImageTintList(colorStateList);

        findViewById(R.id.tvScheduleRide).setBackground(AppUtils.getRoundCornerOutline("" + sessionManager.getPrimaryColor()));
        tvScheduleRideText.setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        findViewById(R.id.tvConfirm).setBackground(AppUtils.getRoundCornerBackground("" + sessionManager.getPrimaryColor()));

        Log.e("NameNUMBERBOOLEAN", "" + sessionManager.isAdditionalUserDetails() + sessionManager.getUserName() + sessionManager.getUserNumber());
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Starts map loading; onMapReady is called later on the main thread.
        mapFragment.getMapAsync(this);
        PICK_LAT = hashMap.get("PICK_LAT");
        PICK_LNG = hashMap.get("PICK_LNG");
        PICK_LOCATION = new LatLng(Double.parseDouble(PICK_LAT), Double.parseDouble(PICK_LNG));

        try {
            // Only element 0 of the drop array supplies DROP_LOCATION. An empty array or missing
            // drop keys raise JSONException, which is caught, so DROP_LOCATION stays null. The
            // checkout then sends total_drop_location "0", and scheduling a ride is refused.
            array1 = new JSONArray(hashMap.get("JSON_ARRAY"));
            JSONObject c = array1.getJSONObject(0);
            DROP_LAT = c.getString("drop_latitude");
            DROP_LNG = c.getString("drop_longitude");
            if(!array1.equals(""))
                DROP_LOCATION = new LatLng(Double.parseDouble(DROP_LAT), Double.parseDouble(DROP_LNG));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Gender matching applies only when the stored user_gender is not "1" and the ride config
        // enables it. In that case count becomes 1, which lets the block below show the add-info
        // row and gender row when additional info is enabled in the general config.
        if(!sessionManager.getUserDetails().get("user_gender").equals("1")) {
                if(sessionManager.getAppConfig().getData().getRide_config().isGender_matching())
                countAdditionalParameters();
        }

        if(count > 0)
        {
            llAddInfo.setVisibility(sessionManager.getAppConfig().getData().getGeneral_config().isAdditional_info()?View.VISIBLE : View.GONE);
            genderLayout.setVisibility(sessionManager.getAppConfig().getData().getGeneral_config().isAdditional_info()?View.VISIBLE : View.GONE);
            gender_view.setVisibility(sessionManager.getAppConfig().getData().getGeneral_config().isAdditional_info()?View.VISIBLE : View.GONE);

        }else{
            genderLayout.setVisibility(View.GONE);
            gender_view.setVisibility(View.GONE);
        }

        // These handlers dereference modelCheckOut, which is set only by the CHECK_OUT_RIDE_NOW
        // reply or an activity result. The favourite-driver screen answers with request code 112.
        findViewById(R.id.fav_driver).setOnClickListener(view -> {
            startActivityForResult(new Intent(this, CheckOutFavDriver.class).putExtra("checkout", "" + modelCheckOut.getData().getId()), 112);
        });
        findViewById(R.id.rl_paymentOptions).setOnClickListener(view -> {
            // Request code 500. PaymentOptions is expected to return the full updated checkout
            // JSON in the SCRIPT extra.
            startActivityForResult(new Intent(this, PaymentOptions.class)
                    .putExtra("chnage_payment","1")
                    .putExtra("PAYMENT_OPTION_ID", "" + modelCheckOut.getData().getSelectedPaymentMethod().getId())
                    .putExtra("CREDIT_CARD_ID", "" + modelCheckOut.getData().getCard_id())
                    .putExtra("NAVIGATION", "!")

                    .putExtra("CHECKOUT_ID", "" + modelCheckOut.getData().getId()), 500);
        });
        offerpricelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOfferPriceDailog();
            }
        });
        fare_breakup_info_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialofForViewReceipt("");
            }
        });
        // Its result's COUPON_RESPONSE extra replaces modelCheckOut in onActivityResult.
        findViewById(R.id.rl_apply_coupon).setOnClickListener(view -> {
            startActivityForResult(new Intent(this, PromoActivity.class)
                    .putExtra("segment_id", "1")
                    .putExtra("service_details", "")
                    .putExtra("segment_price_id", "")
                    .putExtra("VEHICLE_TYPE_ID", "" + hashMap.get("SERVICE_VEHICLE_ID"))
                    .putExtra("CHECKOUT_ID", "" + checkOutId)
                    .putExtra("slug", ""), COUPON_ACTIVITY);
        });
        // An empty payment_method_id blocks both booking paths with the same toast. Ride type "2"
        // is saved before the date picker opens, whatever the user then picks.
        findViewById(R.id.tvScheduleRide).setOnClickListener(view -> {
            if (modelCheckOut.getData().getPayment_method_id().equals("")) Toast.makeText(this, R.string.please_select_method, Toast.LENGTH_SHORT).show();
            else {
                sessionManager.setRideType("2");
                bookRideLater();
            }
        });

        // Guest users get the login prompt instead of booking. Other users save ride type "1" and
        // go to pickup with BOOKING_TYPE "1".
        findViewById(R.id.tvConfirm).setOnClickListener(view -> {
            if (modelCheckOut.getData().getPayment_method_id().equals("")) Toast.makeText(this, R.string.please_select_method, Toast.LENGTH_SHORT).show();
            else {
                if (sessionManager.isguestUser()) {
                    showDailog();
                }  else   {
                    sessionManager.setRideType("1");
                    bookRideNow("1");
                }
            }
        });

        // Clears the same three session values as onBackPressed before closing.
        findViewById(R.id.checkoutback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sessionManager.setAdditionUserDetails(false);
                sessionManager.setUserName("");
                sessionManager.setUserNumber("");
                finish();
            }
        });

        try {
            // callCheckOutAPI declares Exception; a failure here is only printed, and the screen
            // stays in its loading state.
            callCheckOutAPI("1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        arrow3.setOnClickListener(view -> {
                showAdditionalFeatureDialog();
        });
        llAddInfo.setOnClickListener(view -> {
            showAdditionalFeatureDialog();
        });

        if(sessionManager.getAppConfig().getData().getFare_breakup_view()){
            fare_breakup_info_btn.setVisibility(View.VISIBLE);
        }else{
            fare_breakup_info_btn.setVisibility(View.GONE);
        }
    }

    /**
     * Full-screen prompt for guest users. Continue clears the logged-in flag and access token and
     * restarts at the splash screen with FLAG "1". The doitlater card closes the checkout, and the
     * cross only dismisses the prompt.
     */
    private void showDailog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setTitle(null);
        // Not cancelable, so Back does not close it; only the three controls do.
        dialog.setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.layout_dailog);

        CardView rl_done = (CardView) dialog.findViewById(R.id.btnContinue);
        CardView rl_promo_code = (CardView) dialog.findViewById(R.id.doitlater);
        ImageView cross = (ImageView) dialog.findViewById(R.id.cross);


        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        rl_promo_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });

        rl_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sessionManager.makUserLoggedIn(false);
                sessionManager.cleartAccessToken("");
                finish();
                // NEW_TASK with CLEAR_TASK removes the existing back stack, so the splash screen
                // becomes the task's only activity.
                startActivity(new Intent(NewCheckoutActivity.this, MultiServiceSplashScreen.class).putExtra("FLAG", "1").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });


        dialog.show();
    }

    /**
     * The dialog is kept in the shared dialog field. Cancel and close leave any earlier offer in
     * place.
     */
    private void showOfferPriceDailog() {
        dialog = new Dialog(NewCheckoutActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.offer_price_layout);
        EditText note_edittext = (EditText) dialog.findViewById(R.id.note_edittext);


        dialog.findViewById(R.id.notecancel_tv).setBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        dialog.findViewById(R.id.notedone_tv).setBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));

        dialog.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.notecancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.notedone_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed text is taken as is. For example, an empty field still sets
                // Indriveselected to 1 with offer_price "".
                Indriveselected = 1;
                offer_price = "" + note_edittext.getText().toString();
                offer_price_text.setText("recommended price : " + note_edittext.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Converts density-independent pixels to pixels using the display density. For example, at
     * density 2.0, 200 dp gives 400 px; the int cast drops any fraction.
     */
    public static int dpToPx(Context context, int dp) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Clears the additional-user session values the same way as the on-screen back arrow.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        sessionManager.setAdditionUserDetails(false);
        sessionManager.setUserName("");
        sessionManager.setUserNumber("");
        finish();
    }
    /**
     * Each row is shown or hidden by its general-config flag. The counters, switches and radio
     * group write straight into activity fields, and Submit sends them with the ADD_PARAM_FUNC
     * tag.
     */
    public void showAdditionalFeatureDialog() {
        final Dialog dialog = new Dialog(this,android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        dialog.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_add_parameters);
        LinearLayout llNoOfPerson = dialog.findViewById(R.id.llNoOfPerson);
        LinearLayout llNoOfChildrens = dialog.findViewById(R.id.llNoOfChildrens);
        LinearLayout llNoOfBags = dialog.findViewById(R.id.llNoOfBags);

        LinearLayout llNoOfPersonToggle = dialog.findViewById(R.id.llNoOfPersonToggle);
        LinearLayout llNoOfChildrenToggle = dialog.findViewById(R.id.llNoOfChildrenToggle);
        LinearLayout llNoOfBagsToggle = dialog.findViewById(R.id.llNoOfBagsToggle);
        EditText edtMaxWeightBags = dialog.findViewById(R.id.edtMaxWeightBags);

        SwitchCompat wheel_chair_btn = dialog.findViewById(R.id.switch_btn);
        RelativeLayout rlWheelChair = dialog.findViewById(R.id.rlWheelChair);
        SwitchCompat baby_seat_btn = dialog.findViewById(R.id.switch_btn_baby);
        RelativeLayout rlBabySeat = dialog.findViewById(R.id.rlBabySeat);

        RadioGroup radioSexGroup = dialog.findViewById(R.id.radio_group);
        LinearLayout llGenderLayout = dialog.findViewById(R.id.llGenderLayout);

        RelativeLayout rlAC = dialog.findViewById(R.id.rlAC);

        TextView select_driver = dialog.findViewById(R.id.select_driver_text);

        FrameLayout person_btn_minus = dialog.findViewById(R.id.person_btn_minus);

        FrameLayout person_btn_plus = dialog.findViewById(R.id.person_btn_plus);
        FrameLayout children_btn_minus = dialog.findViewById(R.id.children_btn_minus);

        FrameLayout children_btn_plus = dialog.findViewById(R.id.children_btn_plus);

        FrameLayout bags_btn_minus = dialog.findViewById(R.id.bags_btn_minus);

        FrameLayout bags_btn_plus = dialog.findViewById(R.id.bags_btn_plus);
        TextView tv_person_count = dialog.findViewById(R.id.tv_person_count);
        TextView tv_children_count = dialog.findViewById(R.id.tv_children_count);

        TextView tv_bags_count = dialog.findViewById(R.id.tv_bags_count);

        SwitchCompat switch_AC = dialog.findViewById(R.id.switch_AC);



        select_driver.setTextColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
        dialog.findViewById(R.id.btnCancel).setBackgroundColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
        dialog.findViewById(R.id.btnSubmit).setBackgroundColor(Color.parseColor(""+sessionManager.getPrimaryColor()));

        llNoOfPerson.setVisibility((sessionManager.getAppConfig().getData().getGeneral_config().isNo_of_person() ? View.VISIBLE:View.GONE));
        llNoOfChildrens.setVisibility((sessionManager.getAppConfig().getData().getGeneral_config().isNo_of_children() ? View.VISIBLE : View.GONE));
        llNoOfBags.setVisibility((sessionManager.getAppConfig().getData().getGeneral_config().isNo_of_bags() ? View.VISIBLE : View.GONE));

        llNoOfPersonToggle.setVisibility((sessionManager.getAppConfig().getData().getGeneral_config().isNo_of_person() ? View.VISIBLE:View.GONE));
        llNoOfChildrenToggle.setVisibility((sessionManager.getAppConfig().getData().getGeneral_config().isNo_of_children() ? View.VISIBLE : View.GONE));
        llNoOfBagsToggle.setVisibility((sessionManager.getAppConfig().getData().getGeneral_config().isNo_of_bags() ? View.VISIBLE : View.GONE));
        edtMaxWeightBags.setVisibility((sessionManager.getAppConfig().getData().getGeneral_config().isNo_of_bags() ? View.VISIBLE : View.GONE));

        rlWheelChair.setVisibility((sessionManager.getAppConfig().getData().getGeneral_config().isWheel_chair_enable() ? View.VISIBLE : View.GONE));
        rlBabySeat.setVisibility((sessionManager.getAppConfig().getData().getGeneral_config().isBaby_seat_enable() ? View.VISIBLE : View.GONE));

        rlAC.setVisibility((sessionManager.getAppConfig().getData().getGeneral_config().isVehicle_ac_enable() ? View.VISIBLE : View.GONE));
        // Reset on every opening, so if the AC switch is not touched, ac_nonac is sent as "2".
        ac_enabled=2;



        // The gender row is hidden for user_gender "1". For anyone else the second assignment
        // overrides the first, so ride-config gender matching alone decides.
        llGenderLayout.setVisibility(sessionManager.getUserDetails().get("user_gender").equals("1")?View.GONE:View.VISIBLE);

        if(!sessionManager.getUserDetails().get("user_gender").equals("1")) {
            llGenderLayout.setVisibility( sessionManager.getAppConfig().getData().getRide_config()
                    .isGender_matching()? View.VISIBLE : View.GONE);
        }


        radioSexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // checkedId is the RadioButton selected
                View rb = radioGroup.findViewById(i);
                // Maps the checked button's position among the group's children: index 0 gives 1
                // and index 1 gives 2. Any other index leaves radioSelectedValue unchanged.
                switch (radioGroup.indexOfChild(rb)) {
                    case 0:
                        radioSelectedValue=1;
                        break;
                    case 1:
                        radioSelectedValue=2;
                        break;
                }
            }
        });
        switch_AC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked)
                    ac_enabled=1;
                else
                    ac_enabled=0;


            }
        });

        baby_seat_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked){
                    baby_seats = 1;
                }else
                    baby_seats = 0;
            }
        });

        wheel_chair_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    wheel_chair = 1;
                }else
                    wheel_chair = 0;
            }
        });

        // The minus buttons stop at 0, so a minus tap at 0 keeps 0. The plus buttons have no upper
        // bound.
        person_btn_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (countPerson > 0) {
                    countPerson--;
                }
                tv_person_count.setText(String.valueOf(countPerson));
            }
        });

        person_btn_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countPerson++;
                tv_person_count.setText(String.valueOf(countPerson));
            }
        });

        children_btn_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (countChildren > 0) {
                    countChildren--;
                }
                tv_children_count.setText(String.valueOf(countChildren));
            }
        });

        children_btn_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countChildren++;
                tv_children_count.setText(String.valueOf(countChildren));
            }
        });

        bags_btn_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (countBags > 0) {
                    countBags--;
                }
                tv_bags_count.setText(String.valueOf(countBags));
            }
        });

        bags_btn_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countBags++;
                tv_bags_count.setText(String.valueOf(countBags));
            }
        });

        // Zeroes only the three counters; the switch, gender and weight values set during this
        // opening stay in their fields.
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countPerson =0;
                countChildren =0;
                countBags =0;
                dialog.cancel();
            }
        });

        dialog.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                HashMap<String, String> params = new HashMap<>();
                params.put("no_of_person", "" + countPerson);
                params.put("no_of_children",  "" + countChildren);
                params.put("no_of_bags", "" + countBags);
                // Sent as raw text, so an untouched weight field sends "".
                params.put("bags_weight_kg", "" +edtMaxWeightBags.getText().toString());
                params.put("checkout_id", "" + modelCheckOut.getData().getId());

                params.put("wheel_chair_enable", "" + wheel_chair);
                params.put("baby_seat_enable", "" + baby_seats);
                params.put("ac_nonac", "" + ac_enabled);

                // gender and gender_match "1" are sent only when registration collects gender,
                // user_gender is not "1" and matching is enabled. Registration with gender for a
                // user with user_gender "1" sends gender_match "2". Registration with gender,
                // another user_gender and matching off sends neither key. Registration without
                // gender sends "2".
                if(sessionManager.getAppConfig().getData().getRegister().isGender()) {
                    if (!sessionManager.getUserDetails().get("user_gender").equals("1")) {
                        if(sessionManager.getAppConfig().getData().getRide_config()
                                .isGender_matching())
                        {
                            params.put("gender", "" + radioSelectedValue);
                            params.put("gender_match", "1");
                        }

                    } else
                    params.put("gender_match", "2");
                }else {
                    params.put("gender_match", "2");
                }

                // Bags are not counted. For example, 0 persons and 2 children give "1", and 0 and
                // 0 give "0".
                if (countPerson==0 && countChildren==0)
                params.put("no_seat_check", "0");
                else
                    params.put("no_seat_check", "1");

                try {
                    // The indicator is hidden again by the ADD_PARAM_FUNC branch of
                    // onFetchComplete or by onFetchResultZero.
                    progressIndicator.smoothToShow();
                    apiManagerNew._post("ADD_PARAM_FUNC", "https://services.example/multi-service-v3/public/api/user/checkout-additional-info", params, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Closes right after the request is handed to ApiManagerNew, without waiting for
                // the reply.
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Called at most once, from onCreate, so count there is 0 or 1.
     */
    private void countAdditionalParameters() {
        count++;
        Log.e("Countparemterd",""+count);
    }

    /**
     * Sets the vehicle name, fare and image in the summary area and loads the image URL into
     * ivCarType through Glide.
     */
    private void setBottomSheets(String serviceNameBottom, String serviceEstimateTimeBottom, String estAmt, String vehicleImage) {
        ViewGroup.LayoutParams params = mapFragment.getView().getLayoutParams();
        // 750 is in raw pixels, not dp, so the map's visible height differs across screen
        // densities.
        params.height = 750;
        mapFragment.getView().setLayoutParams(params);
        serviceNameTwo.setText(serviceNameBottom);
        est_amount_txt.setText(estAmt);
        Glide.with(this).load(vehicleImage).into(ivCarType);
    }

    /**
     * Fare policy text comes from the app config when it is non-null and non-empty, otherwise from
     * a string resource. The list shows one HolderShowFareEstimate built from the current estimate
     * receipt, so modelCheckOut must already be loaded.
     */
    private void showDialofForViewReceipt(String faqUrl) {
        dialog = new Dialog(NewCheckoutActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setTitle(null);
        dialog.setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.fare_breakup_dialog);
        PlaceHolderView placeHolderView = (PlaceHolderView) dialog.findViewById(R.id.placeHolder);
        TextView tvFarePolicyMessage = (TextView) dialog.findViewById(R.id.tvFarePolicyMessage);
        if (sessionManager.getAppConfig().getData().getFare_policy_text() != null && !sessionManager.getAppConfig().getData().getFare_policy_text().isEmpty()) {
            tvFarePolicyMessage.setText(sessionManager.getAppConfig().getData().getFare_policy_text());
        } else {
            tvFarePolicyMessage.setText(getResources().getString(R.string.nb_fare_may_change));
        }

        // Hides the favourite-driver button on the main screen, and it stays hidden after this
        // dialog closes.
        rl_fav_driver.setVisibility(View.GONE);
        placeHolderView.addView(new HolderShowFareEstimate(getApplicationContext(), modelCheckOut.getData().getEstimate_receipt()));
        dialog.findViewById(R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Each call appends the pickup and, with a drop, at least the drop point to markerPoints. The
     * guard stops once 10 or more points exist; for example, with a pickup and a drop only, the
     * sixth call returns at once.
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
        mMap.addMarker(options);
        // An empty drop_latitude means no drop. Only the pickup marker is added, no route is
        // requested, and so the GOOGLE_MATRIX branch that hides the shimmer and shows
        // llcheckoutTop does not run.
        if (!modelCheckOut.getData().getDrop_latitude().equalsIgnoreCase("")) {
            LatLng point1 = new LatLng(Double.parseDouble(modelCheckOut.getData().getDrop_latitude()), Double.parseDouble(modelCheckOut.getData().getDrop_longitude()));
            markerPoints.add(point1);
            MarkerOptions dropMarker = new MarkerOptions();
            dropMarker.position(point1);
            dropMarker.title("Drop point");

            dropMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_new__home));
            mMap.addMarker(dropMarker);

            Log.d("****Size==>", "" + modelCheckOut.getData().getWaypoints().size());

            // The waypoint's index picks its marker layout: first "0", second "1", third "2". A
            // list of size 0 or larger than 3 adds no waypoint markers. markerPoints ends up
            // ordered pickup, drop, then waypoints.
            for (int i = 0; i < modelCheckOut.getData().getWaypoints().size(); i++) {
                if (modelCheckOut.getData().getWaypoints().size() == 1) {
                    createMarker(Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_latitude()), Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_longitude()), modelCheckOut.getData().getWaypoints().get(i).getDrop_location(), "0");
                    LatLng additionalPoints = new LatLng(Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_latitude()), Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_longitude()));
                    markerPoints.add(additionalPoints);
                } else if (modelCheckOut.getData().getWaypoints().size() == 2) {
                    if (i == 0) {
                        createMarker(Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_latitude()), Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_longitude()), modelCheckOut.getData().getWaypoints().get(i).getDrop_location(), "0");
                        LatLng additionalPoints = new LatLng(Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_latitude()), Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_longitude()));
                        markerPoints.add(additionalPoints);
                    } else if (i == 1) {
                        createMarker(Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_latitude()), Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_longitude()), modelCheckOut.getData().getWaypoints().get(i).getDrop_location(), "1");
                        LatLng additionalPoints = new LatLng(Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_latitude()), Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_longitude()));
                        markerPoints.add(additionalPoints);
                    }
                } else if (modelCheckOut.getData().getWaypoints().size() == 3) {
                    if (i == 0) {
                        createMarker(Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_latitude()), Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_longitude()), modelCheckOut.getData().getWaypoints().get(i).getDrop_location(), "0");
                        LatLng additionalPoints = new LatLng(Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_latitude()), Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_longitude()));
                        markerPoints.add(additionalPoints);
                    } else if (i == 1) {
                        createMarker(Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_latitude()), Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_longitude()), modelCheckOut.getData().getWaypoints().get(i).getDrop_location(), "1");
                        LatLng additionalPoints = new LatLng(Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_latitude()), Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_longitude()));
                        markerPoints.add(additionalPoints);
                    } else {
                        createMarker(Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_latitude()), Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_longitude()), modelCheckOut.getData().getWaypoints().get(i).getDrop_location(), "2");
                        LatLng additionalPoints = new LatLng(Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_latitude()), Double.parseDouble(modelCheckOut.getData().getWaypoints().get(i).getDrop_longitude()));
                        markerPoints.add(additionalPoints);
                    }
                }
            }

            Log.d("**** MarksSize==>", "" + markerPoints.size());
            // The route is requested only inside the drop branch, after all points are collected.
            drawpathMethod();
        }
    }

    /**
     * Index 0 is the origin and index 1 the destination; only index 2 is added to way_point. For
     * example, points (1,2), (3,4), (5,6), (7,8) give start "1.0,2.0", final "3.0,4.0" and way
     * "5.0,6.0|". With fewer than two points nothing is sent.
     */
    private void drawpathMethod() {
        String srcLatLang = "";
        String dstLatLang = "";
        String waypoints = "";
        if (markerPoints.size() >= 2) {
            LatLng origin = markerPoints.get(0);
            LatLng dest = markerPoints.get(1);
            srcLatLang = (origin.latitude + "," + origin.longitude);
            dstLatLang = (dest.latitude + "," + dest.longitude);

            for (int i = 2; i < markerPoints.size(); i++) {
                LatLng point = markerPoints.get(i);
                if (i == 2) {
                    waypoints = (waypoints + point.latitude + "," + point.longitude + "|");
                }
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("start_point", srcLatLang);
            params.put("final_point", dstLatLang);
            params.put("way_point", waypoints);
            try {
                // The reply comes back to onFetchComplete under the GOOGLE_MATRIX tag.
                apiManagerNew._postMatrix("GOOGLE_MATRIX", "https://services.example/multi-service-v3/public/api/map-load", params, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Type "0" and "1" choose the first two marker layouts and any other value the third. The view
     * is rendered to a bitmap, anchored at its centre, and the last marker created is kept in
     * marker11.
     */
    protected Marker createMarker(double latitude, double longitude, String title, String type) {
        View marker = null;
        if (type.equalsIgnoreCase("0"))
            marker = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.main_activity_marker_one, null);
        else if (type.equalsIgnoreCase("1"))
            marker = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.main_activity_marker_two, null);
        else
            marker = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.main_activity_marker_three, null);
        return marker11 = mMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).title(title).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(this, marker))));

    }

    /**
     * Stores the map, applies the raw-resource style and fills the summary from the intent's
     * VEHICLE_* values. The camera-idle listener re-anchors sourceMarker and destinationMarker
     * against 200 dp and 100 dp screen thresholds.
     */
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        this.mMap = googleMap;
        googleMap.getUiSettings().setCompassEnabled(false);
        MapStyleOptions mapStyleOptions = MapStyleOptions.loadRawResourceStyle(this, R.raw.uber_style);
        mMap.setMapStyle(mapStyleOptions);

        setBottomSheets(hashMap.get("VEHICLE_NAME"), hashMap.get("VEHICLE_ETA"),
                hashMap.get("VEHICLE_ESTIMATE_FARE"), hashMap.get("VEHICLE_IMAGE"));

        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                if (sourceMarker != null) {
                    // Converts the pickup location to screen pixels. For example, at density 2.0,
                    // a point at (150, 300) px has x below 400 and y not below 200, so it gets
                    // anchor (0, 1.2).
                    Point pickupPoint = googleMap.getProjection().toScreenLocation(PICK_LOCATION);
                    if (pickupPoint.x < dpToPx(getApplicationContext(), 200))
                        if (pickupPoint.y < dpToPx(getApplicationContext(), 100))
                            sourceMarker.setAnchor(0, 0.2f); // Top Left(Out of Col)
                        else
                            sourceMarker.setAnchor(0, 1.2f); // Bottom Left (Out of Col)
                    else if (pickupPoint.y < dpToPx(getApplicationContext(), 100))
                        sourceMarker.setAnchor(1, 0.2f); // Top Right(Out of Row)
                    else
                        sourceMarker.setAnchor(1, 1.2f); // Bottom Right (Out of Col & Row)

                }

                if (destinationMarker != null) {
                    // Same thresholds as for pickup, tested with >=. A drop at or right of 200 dp
                    // and at or below 100 dp gets anchor (1, 1.2).
                    Point dropPoint = googleMap.getProjection().toScreenLocation(DROP_LOCATION);
                    if (dropPoint.x >= dpToPx(getApplicationContext(), 200))
                        if (dropPoint.y >= dpToPx(getApplicationContext(), 100))
                            destinationMarker.setAnchor(1, 1.2f); // Bottom Right
                        else
                            destinationMarker.setAnchor(1, 0.2f); // Top Right
                    else if (dropPoint.y >= dpToPx(getApplicationContext(), 100))
                        destinationMarker.setAnchor(0, 1.2f); // Bottom Left (Out of Col)
                    else
                        destinationMarker.setAnchor(0, 0.2f); // Top Left (Out of Col)
                }
            }
        });

    }

    /**
     * Each request code is handled independently. Any exception, including one from a missing
     * result Intent, is caught and ignored, and modelCheckOut is then left as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 500) {
                String script = data.getStringExtra("SCRIPT");
                modelCheckOut = SingletonGson.getInstance().fromJson("" + script, ModelCheckOut.class);
                setDataCheckout();
            }

            // A returned favourite driver books at once with BOOKING_TYPE "1", under the same
            // payment and guest checks as Confirm. The session ride type is not updated on this
            // path.
            if (requestCode == 112) {
                driver_id = data.getExtras().getString("driver_id");
                if (modelCheckOut.getData().getPayment_method_id().equals("")) Toast.makeText(this, R.string.please_select_method, Toast.LENGTH_SHORT).show();
                else {
                    if (sessionManager.isguestUser()) {
                        showDailog();
                    }  else   {
                        bookRideNow("1");
                    }
                }
            }
            if (requestCode == COUPON_ACTIVITY) {
                String couponResponse = data.getExtras().getString("COUPON_RESPONSE");
                modelCheckOut = SingletonGson.getInstance().fromJson("" + couponResponse, ModelCheckOut.class);
                setDataCheckout();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Refreshes every summary view from modelCheckOut; it runs after the first reply and after
     * each payment or coupon result.
     */
    private void setDataCheckout() {
        tvPaymentName.setText("" + modelCheckOut.getData().getSelectedPaymentMethod().getName());
        est_amount_txt.setText("" + modelCheckOut.getData().getEstimate_bill());
        est_cut_amount_txt.setText("" + modelCheckOut.getData().getDiscounted_amout());
        serviceEstimateTime.setText(modelCheckOut.getData().getEstimate_distance()+ " / "+ modelCheckOut.getData().getEstimate_time());
        // A non-empty discounted amount strikes through the estimate and shows the discounted
        // value. An empty one changes neither view, so an earlier strike-through remains.
        if (!modelCheckOut.getData().getDiscounted_amout().equalsIgnoreCase("")) {
            est_amount_txt.setPaintFlags(est_cut_amount_txt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            est_cut_amount_txt.setVisibility(View.VISIBLE);
        }
        if(modelCheckOut.getData().isIn_drive_enable()){
            offerpricelayout.setVisibility(View.VISIBLE);
        }else{
            offerpricelayout.setVisibility(View.GONE);
        }
    }

    /**
     * The tag picks the branch, and unknown tags are ignored. Exceptions from a branch are
     * swallowed, leaving the screen as it was.
     */
    @Override
    public void onFetchComplete(Object data, String apptype) {
        try {
            switch (apptype) {
                case "CHECK_OUT_RIDE_NOW":
                    modelCheckOut = SingletonGson.getInstance().fromJson("" + data, ModelCheckOut.class);
                    checkOutId = String.valueOf(modelCheckOut.getData().getId());
                    setDataCheckout();
                    try {
                        // getAllMarkers needs mMap from onMapReady. On failure the loading visuals
                        // are stopped here, because the route reply that normally stops them will
                        // not come.
                        getAllMarkers();
                    } catch (Exception e) {
                        shimmer_view_container.setVisibility(View.GONE);
                        shimmer_view_container.stopShimmer();
                        progressIndicator.smoothToHide();
                    }
                    break;
                case "GOOGLE_MATRIX":
                    shimmer_view_container.setVisibility(View.GONE);
                    shimmer_view_container.stopShimmer();
                    llcheckoutTop.setVisibility(View.VISIBLE);
                    // The route JSON is parsed on a background thread, and onPostExecute draws on
                    // the main thread.
                    ParserTask parserTask = new ParserTask();
                    parserTask.execute(data.toString());
                    break;
                case "ADD_PARAM_FUNC":
                    progressIndicator.smoothToHide();
                    Log.d("Additional Info:","Success");
                    break;
            }
        } catch (Exception e) {

        }
    }

    /**
     * A zero result for the checkout or the additional-info call shows the message in a dialog
     * whose OK closes this screen. Any other tag only hides the indicator.
     */
    @Override
    public void onFetchResultZero(String message, String apptype) {
        if (apptype.equals("CHECK_OUT_RIDE_NOW"))
            indialog(message);
        if (apptype.equals("ADD_PARAM_FUNC"))
            indialog(message);
        progressIndicator.smoothToHide();
    }

    @Override
    public void onAPIRunningState(int state, String apptype) {
    }

    /**
     * Returns null from doInBackground when parsing fails. In onPostExecute each route builds its
     * own points and options, and only the last route's values remain after the loop for the
     * polyline and bounds.
     */
    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {
        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {
            List<List<HashMap<String, String>>> routes = null;
            try {
                JSONObject object = new JSONObject(jsonData[0]);
                DirectionsJSONParser parser = new DirectionsJSONParser();
                routes = parser.parse(object);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }

        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {
            ArrayList<LatLng> points = null;
            PolylineOptions lineOptions = null;

            HashMap<String, String> path;
            try {
                for (int i = 0; i < result.size(); i++) {
                    points = new ArrayList<>();
                    lineOptions = new PolylineOptions();

                    List<HashMap<String, String>> paths = result.get(i);
                    for (int j = 0; j < paths.size(); j++) {
                        path = paths.get(j);
                        double lat = Double.parseDouble(path.get("lat"));
                        double lng = Double.parseDouble(path.get("lng"));
                        LatLng position = new LatLng(lat, lng);
                        points.add(position);
                    }
                    lineOptions.addAll(points);
                    lineOptions.width(6);
                    lineOptions.color(getResources().getColor(R.color.line_color));
                }
                mMap.addPolyline(lineOptions);
                if (points.size() != 0) mMap.addPolyline(lineOptions);
                // The bounds cover the last route's points. Building them with no point included
                // throws, and the surrounding catch absorbs that, leaving the camera where it was.
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (int z = 0; z < points.size(); z++) {
                    LatLng point = points.get(z);
                    builder.include(point);
                }
                LatLngBounds bounds = builder.build();
                Point size = new Point();
                getWindowManager().getDefaultDisplay().getSize(size);
                // The bounds are fitted into the full screen width and a fixed 670 px height with
                // 100 px padding. The zoom cap of 17 then limits later zooming.
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, size.x, 670, 100));
                mMap.setMaxZoomPreference(17);
            } catch (Exception e) {
            }
        }
    }

    /**
     * OK closes this screen. Because the dialog is cancelable, Back or a tap outside dismisses it
     * without finishing.
     */
    private void indialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(true);
        builder.setPositiveButton(getResources().getString(R.string.ok), (dialog, id) -> {
            finish();
            dialog.cancel();
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The context must be an Activity for the cast. The display sizes are passed to measure as raw
     * ints, whose top mode bits are zero; for example, 1080 reads as MeasureSpec.UNSPECIFIED, so
     * the view is measured at its natural size. A zero measured width or height makes createBitmap
     * throw.
     */
    private Bitmap createDrawableFromView(Context context, View view) {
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
     * Maps characters in U+0660 to U+0669 and U+06F0 to U+06F9 to ASCII digits by subtracting the
     * range start and adding '0'. For example, 0x0663 gives 0x0663 - 0x0660 + 0x30 = '3'. Every
     * other character is copied unchanged, so the length stays the same.
     */
    private static String arabicToDecimal(String number) {
        char[] chars = new char[number.length()];
        for (int i = 0; i < number.length(); i++) {
            char ch = number.charAt(i);
            if (ch >= 0x0660 && ch <= 0x0669)
                ch -= 0x0660 - '0';
            else if (ch >= 0x06f0 && ch <= 0x06F9)
                ch -= 0x06f0 - '0';
            chars[i] = ch;
        }
        return new String(chars);
    }


    @Override
    public void onDateSet(DatePickerDialog view, int selectedyear, int selectedmonth, int selectedday) {
        // Zero-padded yyyy/MM/dd strings of equal length sort in calendar order under
        // String.compareTo. For example, month "03" sorts before "10", which onTimeSet relies on.
        // The picker's 0-based month matches Calendar.set's 0-based month.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(selectedyear, selectedmonth, selectedday);
        LATERDATE = formatter.format(calendar2.getTime());
        CURRENT_DATE = formatter.format(new Date().getTime());

        // For the "ar" language both date strings are converted to ASCII digits so they compare
        // consistently in onTimeSet.
        if (sessionManager.getLanguage().equals("ar")) {
            LATERDATE = arabicToDecimal(LATERDATE);
            CURRENT_DATE = arabicToDecimal(CURRENT_DATE);
        }
        Calendar now = Calendar.getInstance();
        // The ride-later value is added as hours to the current time. The result is the earliest
        // allowed time, stored as HH:mm.
        dynamic_time = Integer.parseInt(""+sessionManager.getAppConfig().getData().getRide_later().getRide_later_hours());
        now.add(Calendar.HOUR_OF_DAY,dynamic_time);
        Date date = now.getTime();
        // For example, with 2 hours at 10:15 the earliest bookable time is "12:15".
        LATERTIME_NEW = new SimpleDateFormat("HH:mm").format(date);

        // The picker opens at that earliest hour and minute in 12-hour mode.
        TimePickerDialog tpd = TimePickerDialog.newInstance(
                this,
                now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE),
                false
        );
        int someDay = Calendar.getInstance().getTime().getDate();

        // When the picked day of the month equals today's, the picker's minimum is the current
        // clock time. The stricter ride-later limit is checked in onTimeSet.
        if(someDay==selectedday) {
            Date d = Calendar.getInstance().getTime();
            try {
                Timepoint timex = new Timepoint(d.getHours(), d.getMinutes(), d.getSeconds());
                Log.e("SECONDS",""+timex);
                tpd.setMinTime(timex);
            }catch (Exception e) {

            }
        }

        tpd.setOkText(""+getResources().getString(R.string.ok));
        tpd.setCancelText(""+getResources().getString(R.string.cancel));
        tpd.setAccentColor(""+sessionManager.getPrimaryColor());

        tpd.setOnCancelListener(dialog -> {


        });
        tpd.show(getSupportFragmentManager(), "Time Picker Dialog");
    }
    /**
     * LATERDATE and LATERTIME stay "" until a later ride is picked, so ride-now bookings forward
     * empty strings. LATERTIME_NEW is null until onDateSet runs.
     */
    String LATERDATE = "", LATERTIME = "", LATERTIME_NEW, CURRENT_DATE = "";
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Zero-pads so the HH:mm pattern parses. For example, 9 and 5 become "09:05".
        LATERTIME = (hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay) + ":" + (minute < 10 ? "0" + minute : "" + minute);
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("HH:mm");
        LocalTime time = LocalTime.parse(LATERTIME,dtf);
        LocalTime timeretune = LocalTime.parse(LATERTIME_NEW,dtf);
        // Any picked date other than today's books directly. On today's date a time earlier than
        // LATERTIME_NEW only shows a toast, and an equal or later time books with BOOKING_TYPE
        // "2".
        int value = CURRENT_DATE.compareTo(LATERDATE);
        try {
            if (value < 0) {
                if (sessionManager.isguestUser()) {
                    showDailog();
                }  else  {
                    bookRideNow("2");
                }
            } else if (value >0) {
                if (sessionManager.isguestUser()) {
                    showDailog();
                }  else   {
                    bookRideNow("2");
                }
            } else {
                int valuetime = time.compareTo(timeretune);

                if (valuetime < 0)
                    Toast.makeText(this,"You can't book ride before "+LATERTIME_NEW, Toast.LENGTH_SHORT).show();

                else if (valuetime == 0) {
                    if (sessionManager.isguestUser()) {
                        showDailog();
                    }  else  {
                        bookRideNow("2");
                    }
                } else {
                    if (sessionManager.isguestUser()) {
                        showDailog();
                    }  else  {
                        bookRideNow("2");
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds data from scratch on every call. The later date and time are left empty, and
     * checkout_step is "1". With a drop, the whole drop array and its length are sent, for example
     * "2" for two drops; without one, "" and "0" are sent.
     */
    private void callCheckOutAPI(String serviceType) throws Exception {
        data.clear();
        data.put("service_type", "" + serviceType);
        data.put("vehicle_type", "" + hashMap.get("SERVICE_VEHICLE_ID"));
        data.put("area", "" + hashMap.get("SELECTED_AREA_ID"));
        data.put("pick_up_location", "" + hashMap.get("PICKUP_ADDRESS"));
        data.put("later_date", "");
        data.put("later_time", "");
        data.put("number_of_rider", "1");
        data.put("pickup_latitude", "" + PICK_LOCATION.latitude);
        data.put("pickup_longitude", "" + PICK_LOCATION.longitude);
        data.put("segment_id", "1");
        data.put("checkout_id", "");
        data.put("checkout_step", "1");
        data.put("service_package_id", "");

        if(DROP_LOCATION==null) {
            data.put("drop_location", "");
            data.put("total_drop_location", "0");
        }else {
            data.put("drop_location", "" + array1);
            data.put("total_drop_location", "" + array1.length());
        }
        callRideNowApi();
    }

    /**
     * Shows the shimmer and hides the top section before posting. The GOOGLE_MATRIX reply, or the
     * getAllMarkers failure path, reverses this.
     */
    private void callRideNowApi() {
        shimmer_view_container.setVisibility(View.VISIBLE);
        shimmer_view_container.startShimmer();
        llcheckoutTop.setVisibility(View.GONE);
        try {
            apiManagerNew._post("CHECK_OUT_RIDE_NOW", "https://services.example/multi-service-v3/public/api/user/checkout", data, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The argument is sent as BOOKING_TYPE; the callers pass "1" for now and "2" for later. The
     * shared checkout fields and the request map go along unchanged.
     */
    private void bookRideNow(String url) {
       Intent i = new Intent(this, PickUpLocationActivity.class)
               .putExtra("LATERDATE", ""+LATERDATE)
               .putExtra("LATERTIME", ""+LATERTIME)
               .putExtra("PICK_LAT", ""+PICK_LAT)
               .putExtra("CHECKOUT_ID", "" + checkOutId)
               .putExtra("PICK_LNG", ""+PICK_LNG)
               .putExtra("hashMap", data)
               .putExtra("is_in_drive", "" + Indriveselected)
               .putExtra("offer_amount", "" + offer_price)
               .putExtra("Fav_Driver", driver_id)
               .putExtra("BOOKING_TYPE", ""+url);

        startActivity(i);
    }
    /**
     * Requires a drop location. Dates run from today to today plus ride_later_max_num_days; if
     * that value is not numeric, the exception is caught and no maximum is set.
     */
    private void bookRideLater() {
        if(DROP_LOCATION!=null) {
            Calendar now = Calendar.getInstance();
            DatePickerDialog dpd = DatePickerDialog.newInstance(
                    this,
                    now.get(Calendar.YEAR),
                    now.get(Calendar.MONTH),
                    now.get(Calendar.DAY_OF_MONTH)
            );
            dpd.setMinDate(now);
            try {
                Calendar maxDate = Calendar.getInstance();
                maxDate.add(Calendar.DATE,
                        Integer.parseInt(sessionManager.getAppConfig().getData().getRide_later().getRide_later_max_num_days()));
                dpd.setMaxDate(maxDate);
            } catch (Exception e) {
            }
            dpd.setCancelText("" + getResources().getString(R.string.cancel));
            dpd.setOkText("" + getResources().getString(R.string.ok));

            dpd.setAccentColor(sessionManager.getPrimaryColor());
            dpd.setOnCancelListener(dialog -> {

            });
            dpd.show(this.getSupportFragmentManager(), "Date Picker Dialog");
        }else{
            Toast.makeText(this, ""+getResources().getString(R.string.please_enter_drop_location), Toast.LENGTH_SHORT).show();
        }
    }
}
