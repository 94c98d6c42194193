/*
 * Shows the review step of an outstation ride, built from a checkout object passed in as JSON.
 * From here the rider can change payment, apply a coupon, add trip details, pick a favourite
 * driver or confirm the booking. onCreate parses the extra into modelCheckOut and setData draws
 * it; child screens started from here return a fresh checkout or a driver id to onActivityResult,
 * which replaces modelCheckOut and redraws, or confirms. Network calls go through ApiManagerNew
 * with a string tag, and onAPIRunningState, onFetchComplete and onFetchResultZero switch on that
 * tag to pick the reaction. The extra-info dialog keeps its choices in activity fields, so they
 * carry over between openings.
 */
package com.drarovel.all_in_one.taxiNewDesigns.outstation;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.CheckOutFavDriver;
import com.drarovel.all_in_one.taxi.activities.CouponActivity;
import com.drarovel.all_in_one.taxi.activities.paymentOptions.PaymentOptions;
import com.drarovel.all_in_one.taxi.holders.HolderShowFareEstimate;
import com.drarovel.all_in_one.taxi.models.ModelCheckOut;
import com.drarovel.all_in_one.taxi.models.ModelConfirm;
import com.bumptech.glide.Glide;
import com.sam.placer.PlaceHolderView;

import java.util.HashMap;

public class OutStationReviewActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    /**
     * These are filled by the view binder during ButterKnife.bind, so they are null until onCreate
     * has bound the layout.
     */
    TextView pick_up_location_txt , destination_txt , tvVehiclePackage
            , tvDescription , tvPrice  , tvPaymentMethod , tvAmount , tvCutAmount;
    LinearLayout llChangePayment ;
    RelativeLayout llAddInfo, rl_apply_coupon;
    ProgressDialog progressDialog;
    Button llBtnFavDriver;
    View viewTopAdditional;
    View viewBottomAdditional;
    /**
     * Built in onCreate with this activity, which implements the callbacks that the request tags
     * come back through.
     */
    private ApiManagerNew apiManagerNew;




    PlaceHolderView placeHolder;
    Button btnViewCabs;
    SessionManager sessionManager;
    String vehicleDescription;
    private ModelCheckOut modelCheckOut;
    /**
     * Raw checkout JSON from the starting intent, parsed once in onCreate into modelCheckOut.
     */
    private String SCRIPT = "";
    /**
     * Request code for CouponActivity, checked in onActivityResult. The payment screen uses 500
     * and the favourite-driver screen uses 112, both as literals.
     */
    private int COUPON_ACTIVITY = 123;
    ImageView iv_car ;

    /**
     * Ends up as 0 or 1. countAdditionalParameters runs at most once, from onCreate, when the
     * rider's gender is not "1" and gender matching is on. Only then does onCreate apply the
     * additional-info setting to the extra-info row.
     */
    int count = 0 ;
    int countPerson = 0 ;
    int countChildren = 0 ;
    int countBags =0 ;
    /**
     * Extra-info dialog choices sent on submit. The three counters start at 0 and only the
     * dialog's Cancel resets them; the two switch values stay 0 until toggled.
     */
    int wheel_chair = 0 ;
    int baby_seats =0;
    /**
     * Reset to 2 each time the dialog opens. The AC switch turns it into 1 or 0, so 2 is sent only
     * when the switch was not touched during that opening.
     */
    int ac_enabled = 2 ;
    /**
     * Stays 0 until a gender radio button is picked. It then becomes 1 for the group's first child
     * and 2 for the second.
     */
    int radioSelectedValue= 0 ;
    /**
     * Driver id returned by the favourite-driver screen. When it is null or empty, the booking is
     * confirmed without fav_driver_id.
     */
    String DriverId ="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_station_review);
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);
        apiManagerNew = new ApiManagerNew(this , getApplicationContext());
        sessionManager = new SessionManager(this);
        vehicleDescription = getIntent().getStringExtra("Vehicle_description");
        // modelCheckOut must be set before setData and before any click handler below runs, since
        // all of them read its data.
        SCRIPT = getIntent().getExtras().getString("SCRIPT");
        modelCheckOut = SingletonGson.getInstance().fromJson("" + SCRIPT, ModelCheckOut.class);
        changeStatusbarColour(sessionManager.getPrimaryColor()+"");

        btnViewCabs.setBackground(AppUtils.getRoundCornerBackground(""+sessionManager.getPrimaryColor()));
        llBtnFavDriver.setBackground(AppUtils.getRoundCornerBackground(""+sessionManager.getPrimaryColor()));
        // The favourite-driver button follows the general config flag and is tinted with the
        // primary colour, like the confirm button.
        llBtnFavDriver.setVisibility(sessionManager.getAppConfig().getData().getGeneral_config().isFavourite_driver_module() ? View.VISIBLE : View.GONE);


        // Gender "1" skips the count, so for that rider the extra-info row keeps whatever
        // visibility the layout gives it.
        if (!sessionManager.getUserDetails().get("user_gender").equals("1")) {
            if(sessionManager.getAppConfig().getData().getRide_config().isGender_matching()) {
                countAdditionalParameters();
            }
        }


        // When count is 1, the row and its two divider views are shown or hidden together by the
        // additional_info flag.
        if(count>0){
            llAddInfo.setVisibility(sessionManager.getAppConfig().getData().getGeneral_config().isAdditional_info()  ? View.VISIBLE : View.GONE);
            viewBottomAdditional.setVisibility(sessionManager.getAppConfig().getData().getGeneral_config().isAdditional_info()  ? View.VISIBLE : View.GONE);
            viewTopAdditional.setVisibility(sessionManager.getAppConfig().getData().getGeneral_config().isAdditional_info()  ? View.VISIBLE : View.GONE);
        }


        // Runs only after the views are bound and modelCheckOut is parsed, since it reads both.
        setData();

        findViewById(R.id.cardViewBack).setOnClickListener(v-> {
            finish();
        });

        llAddInfo.setOnClickListener(v-> {
            showAdditionalFeatureDialog();
        });

        rl_apply_coupon.setOnClickListener(v-> {
            // The coupon screen receives the checkout id and returns a whole new checkout JSON
            // under COUPON_RESPONSE, handled by the COUPON_ACTIVITY branch.
            startActivityForResult(new Intent(this , CouponActivity.class).putExtra("CHECKOUT_ID" , ""+modelCheckOut.getData().getId()) , COUPON_ACTIVITY);
        });

        llBtnFavDriver.setOnClickListener(v-> {
            // Request code 112: the returned driver id triggers the confirm call from
            // onActivityResult, so this path also books, with a chosen driver.
            startActivityForResult(new Intent(this , CheckOutFavDriver.class).putExtra("checkout" , ""+modelCheckOut.getData().getId()),112);
        });

        btnViewCabs.setOnClickListener(v-> {
            // Confirms without a favourite driver. segment_id is fixed at 1 here and in the
            // favourite-driver path, and the progress dialog and result handling come from the
            // CONFIRM_BOOKING callbacks.
            HashMap<String , String> requiredParam = new HashMap<>();
            requiredParam.put("checkout" , ""+modelCheckOut.getData().getId());
            requiredParam.put("segment_id" , "1");
            try {
                apiManagerNew._post("CONFIRM_BOOKING", "https://api.example/multi-service-v3/public/api/user/confirm" , requiredParam , sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }


        });

        llChangePayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current payment option, card and checkout ids. The extra keys are
                // spelled exactly as written and must match the receiving screen, and the result
                // under request code 500 carries a new checkout JSON in SCRIPT.
                startActivityForResult(new Intent(OutStationReviewActivity.this , PaymentOptions.class).putExtra("chnage_payment" , "1").putExtra("PAYMENT_OPTION_ID" , ""+modelCheckOut.getData().getSelectedPaymentMethod().getId()).putExtra("CREDIT_CARD_ID" ,""+modelCheckOut.getData().getCard_id()).putExtra("NAVIGATION","!").putExtra("CHECKOUT_ID" , ""+modelCheckOut.getData().getId()) , 500);
            }
        });
    }

    private void countAdditionalParameters() {
        // The log call only traces the new value; onCreate reads count straight after this call.
        count++;
        Log.e("Countparemterd" , ""+count);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch reads data, so if a child screen closes without a result the dereference
        // throws. The outer catch then leaves the screen and modelCheckOut as they were.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == COUPON_ACTIVITY) {
                // The order matters: the old amount is struck through, setData writes the new
                // estimate and discount, and only then is the discounted amount revealed. The
                // strike flag is OR-ed in, so a second coupon leaves it set.
                modelCheckOut = SingletonGson.getInstance().fromJson("" + data.getExtras().getString("COUPON_RESPONSE"), ModelCheckOut.class);
                tvAmount.setPaintFlags(tvAmount.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
                setData();
                tvCutAmount.setVisibility(View.VISIBLE);
            }else if(requestCode==500){
                String response = data.getStringExtra("SCRIPT");

                // The payment screen returns a whole checkout, which replaces the current one
                // before the redraw.
                modelCheckOut= SingletonGson.getInstance().fromJson(""+response, ModelCheckOut.class);
                setData();

            }
            else if(requestCode==112){

                DriverId = data.getExtras().getString("driver_id");

                // Builds the same confirm request as the view-cabs button and adds fav_driver_id
                // only for a non-empty id. For example, an id of "" confirms exactly as the plain
                // button would.
                HashMap<String , String> requiredParam = new HashMap<>();
                requiredParam.put("checkout" , ""+modelCheckOut.getData().getId());
                requiredParam.put("segment_id" , "1");
                if(DriverId!=null&& !DriverId.equals("")){
                    requiredParam.put("fav_driver_id" , ""+DriverId);
                }
                try {
                    apiManagerNew._post("CONFIRM_BOOKING", "https://api.example/multi-service-v3/public/api/user/confirm" , requiredParam , sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } catch (Exception e) {
        }
    }



    public void showAdditionalFeatureDialog() {
        // A translucent, untitled dialog with a transparent window background, centred and
        // cancellable with back.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        dialog.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_add_parameters);

        final LinearLayout llNoOfPerson = (LinearLayout)dialog.findViewById(R.id.llNoOfPerson);
        final LinearLayout llNoOfChildrens = (LinearLayout)dialog.findViewById(R.id.llNoOfChildrens);
        final LinearLayout llNoOfBags = (LinearLayout)dialog.findViewById(R.id.llNoOfBags);
        final LinearLayout llNoOfPersonToggle = (LinearLayout)dialog.findViewById(R.id.llNoOfPersonToggle);
        final LinearLayout llNoOfChildrenToggle = (LinearLayout)dialog.findViewById(R.id.llNoOfChildrenToggle);
        final LinearLayout llNoOfBagsToggle = (LinearLayout)dialog.findViewById(R.id.llNoOfBagsToggle);
        final EditText edtMaxWeightBags = (EditText) dialog.findViewById(R.id.edtMaxWeightBags);

        final SwitchCompat swithWheel = (SwitchCompat) dialog.findViewById(R.id.switch_btn);
        final RelativeLayout rlWheelChair = (RelativeLayout) dialog.findViewById(R.id.rlWheelChair);


        final SwitchCompat swithBaby = (SwitchCompat) dialog.findViewById(R.id.switch_btn_baby);
        final RelativeLayout rlBabySeat = (RelativeLayout) dialog.findViewById(R.id.rlBabySeat);

        RadioGroup radioSexGroup = (RadioGroup) dialog.findViewById(R.id.radio_group);
        final LinearLayout llGenderLayout = (LinearLayout) dialog.findViewById(R.id.llGenderLayout);

        final RelativeLayout rlAC = (RelativeLayout)dialog.findViewById(R.id.rlAC);

        final TextView select_driver_text = (TextView)dialog.findViewById(R.id.select_driver_text);
        FrameLayout person_btn_minus = (FrameLayout) dialog.findViewById(R.id.person_btn_minus);
        FrameLayout person_btn_plus = (FrameLayout) dialog.findViewById(R.id.person_btn_plus);
        FrameLayout children_btn_minus = (FrameLayout) dialog.findViewById(R.id.children_btn_minus);
        FrameLayout children_btn_plus = (FrameLayout) dialog.findViewById(R.id.children_btn_plus);
        FrameLayout bags_btn_minus = (FrameLayout) dialog.findViewById(R.id.bags_btn_minus);
        FrameLayout bags_btn_plus = (FrameLayout) dialog.findViewById(R.id.bags_btn_plus);


        final TextView tv_person_count = (TextView) dialog.findViewById(R.id.tv_person_count);
        final TextView tv_children_count = (TextView) dialog.findViewById(R.id.tv_children_count);
        final TextView tv_bags_count = (TextView) dialog.findViewById(R.id.tv_bags_count);
        SwitchCompat swACNonAC = (SwitchCompat) dialog.findViewById(R.id.switch_AC);

        // Color.parseColor throws on text it cannot read, so the session's primary colour must be
        // a valid colour string.
        select_driver_text.setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        dialog.findViewById(R.id.btnCancel).setBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        dialog.findViewById(R.id.btnSubmit).setBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));


        // Each input group is shown only when its general config flag is on. The bags weight field
        // follows the bags flag.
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


        ac_enabled = 2 ;

        // The gender choice is hidden for gender "1"; otherwise it is shown only when gender
        // matching is on, and that second call overrides the first.
        llGenderLayout.setVisibility(sessionManager.getUserDetails().get("user_gender").equals("1") ? View.GONE  : View.VISIBLE);
        if (!sessionManager.getUserDetails().get("user_gender").equals("1")) {
            llGenderLayout.setVisibility(sessionManager.getAppConfig().getData().getRide_config().isGender_matching() ? View.VISIBLE : View.GONE);
        }


        radioSexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked id is turned into the button's position in the group, so the value
                // sent depends on the order of buttons in the layout, not on their ids.
                View radioButton = radioSexGroup.findViewById(checkedId);
                int index = radioSexGroup.indexOfChild(radioButton);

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

        swACNonAC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unlike the baby-seat and wheelchair values, this field is reset each time the
                // dialog opens.
                if(isChecked){
                    ac_enabled = 1 ;
                }else {
                    ac_enabled = 0 ;
                }
            }
        });

        swithBaby.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each switch writes 1 or 0 to its field, and the field keeps a value from an
                // earlier opening until toggled again.
                if(isChecked){
                    baby_seats= 1 ;
                }else {
                    baby_seats =0 ;
                }
            }
        });

        swithWheel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    wheel_chair= 1 ;
                }else {
                    wheel_chair =0 ;
                }
            }
        });

        // minus button
        person_btn_minus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // on below line we are decrementing our count.
                if (countPerson > 0) {
                    countPerson--;
                }
                // on below line we are setting count to our text view.
                tv_person_count.setText(String.valueOf(countPerson));
            }
        });
        // on below line we are adding on click listener to plus button.
        person_btn_plus.setOnClickListener(new View.OnClickListener() {
            // The plus buttons have no upper bound, while the minus buttons stop at 0, so the
            // counts never go negative.
            public void onClick(View view) {
                // on below line we are incrementing our count.
                countPerson++;
                // on below line we are setting this count to our text view.
                tv_person_count.setText(String.valueOf(countPerson));
            }
        });

        // chidren  minus button
        children_btn_minus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // on below line we are decrementing our count.
                if (countChildren > 0) {
                    countChildren--;
                }
                // on below line we are setting count to our text view.
                tv_children_count.setText(String.valueOf(countChildren));
            }
        });
        // on below line we are adding on click listener to plus button.
        children_btn_plus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // on below line we are incrementing our count.
                countChildren++;
                // on below line we are setting this count to our text view.
                tv_children_count.setText(String.valueOf(countChildren));
            }
        });
        // bag  minus button
        bags_btn_minus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // on below line we are decrementing our count.
                if (countBags > 0) {
                    countBags--;
                }
                // on below line we are setting count to our text view.
                tv_bags_count.setText(String.valueOf(countBags));
            }
        });
        // on below line we are adding on click listener to plus button.
        bags_btn_plus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // on below line we are incrementing our count.
                countBags++;
                // on below line we are setting this count to our text view.
                tv_bags_count.setText(String.valueOf(countBags));
            }
        });


        dialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel zeroes only the three counters; the switch and gender values are left as
                // they are.
                countPerson = 0 ;
                countChildren = 0 ;
                countBags = 0 ;
                dialog.cancel();
            }
        });

        dialog.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every value is sent as a string taken from the activity's current fields, so it
                // reflects earlier openings unless changed in this one.
                HashMap<String , String> requiredParam = new HashMap<>();
                requiredParam.put("no_of_person" , ""+countPerson);
                requiredParam.put("no_of_children" , ""+countChildren);
                requiredParam.put("no_of_bags" , ""+countBags);
                // Sends the field's raw text, even when it is empty or the bags group is hidden.
                requiredParam.put("bags_weight_kg" , ""+edtMaxWeightBags.getText().toString());
                requiredParam.put("checkout_id" , ""+modelCheckOut.getData().getId());
                requiredParam.put("wheel_chair_enable" , ""+wheel_chair);
                requiredParam.put("baby_seat_enable" , ""+baby_seats);
                requiredParam.put("ac_nonac" , ""+ac_enabled);




                // If registration gender is off, or the rider's gender is "1", gender_match is
                // sent as 2. Otherwise, with gender matching on, the picked radio value goes out
                // with gender_match 1; with it off, neither key is added.
                if(sessionManager.getAppConfig().getData().getRegister().isGender()){
                    if(sessionManager.getUserDetails().get("user_gender").equals("1")){
                        requiredParam.put("gender_match" , "2");
                    } else {
                        if(sessionManager.getAppConfig().getData().getRide_config().isGender_matching()) {
                            requiredParam.put("gender", "" + radioSelectedValue);
                            requiredParam.put("gender_match", "1");
                        }
                    }
                }else {
                    requiredParam.put("gender_match", "2");

                }

                // Bags do not count here: 0 persons and 0 children give 0, while 0 persons and 2
                // children give 1.
                if(countPerson== 0 && countChildren==0){
                    requiredParam.put("no_seat_check" , "0");
                }else {
                    requiredParam.put("no_seat_check" , "1");
                }
                try {
                    // The progress dialog is shown by hand because onAPIRunningState only handles
                    // CONFIRM_BOOKING. It is dismissed by the ADD_PARAM_FUNC case in
                    // onFetchComplete or by the zero-result callback.
                    progressDialog.show();
                    apiManagerNew._post("ADD_PARAM_FUNC", "https://api.example/multi-service-v3/public/api/user/checkout-additional-info", requiredParam, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The dialog closes right after the request is posted, without waiting for the
                // result. The ADD_PARAM_FUNC response only dismisses the progress dialog and does
                // not redraw the checkout.
                dialog.cancel();
            }
        });

        dialog.show();

    }



    /**
     * Redraws the screen from modelCheckOut; it is called again after each returned checkout. Each
     * call clears placeHolder and adds the current fare holder.
     */
    public void setData(){
        pick_up_location_txt.setText(""+modelCheckOut.getData().getPickup_location());
        destination_txt.setText(""+modelCheckOut.getData().getDrop_location());
        // The pickup and drop coordinates are copied into the fields declared below, overwritten
        // on each call.
        PICKUP_LAT = modelCheckOut.getData().getPickup_latitude();
        PICKUP_LNG = modelCheckOut.getData().getPickup_longitude();
        DROP_LAT =  modelCheckOut.getData().getDrop_latitude();
        DROP_LNG =  modelCheckOut.getData().getDrop_longitude();
        tvPaymentMethod.setText(modelCheckOut.getData().getSelectedPaymentMethod().getName());
        tvVehiclePackage.setText(modelCheckOut.getData().getVehicleTypeName());
        tvDescription.setText(vehicleDescription);
        Glide.with(this).load("" + modelCheckOut.getData().getVehicleTypeImage()).into(iv_car);




        // Clearing first keeps a single fare breakdown on screen, however many times setData runs.
        placeHolder.removeAllViews();
        placeHolder.addView(new HolderShowFareEstimate(getApplicationContext(), modelCheckOut.getData().getEstimate_receipt()));

        // tvPrice and tvAmount both show the estimate. tvCutAmount holds the discount but stays
        // hidden until a coupon result makes it visible.
        tvPrice.setText("" + modelCheckOut.getData().getEstimate_bill());
        tvAmount.setText(""+ modelCheckOut.getData().getEstimate_bill());
        tvCutAmount.setText(""+ modelCheckOut.getData().getDiscounted_amout());

    }
    /**
     * Coordinates of the current checkout, rewritten by each setData call.
     */
    String PICKUP_LAT;
    String PICKUP_LNG;
    String DROP_LAT;
    String DROP_LNG;

    @Override
    public void onAPIRunningState(int progress, String TAG) {
        // Only CONFIRM_BOOKING drives the progress dialog here: progress 0 shows it, any other
        // value hides it, and other tags are ignored.
        try {
            switch (TAG) {
                case "CONFIRM_BOOKING":
                    if (progress == 0) {
                        progressDialog.show();
                    } else {
                        progressDialog.hide();
                    }
                    break;

            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onFetchComplete(Object result, String TAG) {
        try {
            switch (TAG) {
                case "CONFIRM_BOOKING":
                    // A successful confirm shows the server message, closes the two earlier
                    // outstation screens through their static activity fields while ignoring any
                    // failure there, and then closes this one.
                    ModelConfirm  modelConfirm = SingletonGson.getInstance().fromJson("" + result, ModelConfirm.class);
                    Toast.makeText(this, ""+modelConfirm.getMessage(), Toast.LENGTH_SHORT).show();
                    try {
                        OutStationDetailsNewActivity.activity.finish();
                        OutStationMainActivity.activity.finish();
                    }catch (Exception e) {}
                    finish();
                    break;
                case "ADD_PARAM_FUNC":
                    // Dismisses the dialog that was shown by hand before the extra-info post.
                    progressDialog.dismiss();
                    break;
            }
        }catch (Exception e){}
    }

    @Override
    public void onFetchResultZero(String result, String TAG) {
        // Runs for any tag, so it also ends the dialog opened for ADD_PARAM_FUNC, and shows the
        // returned text as a toast.
        progressDialog.dismiss();
        Toast.makeText(this, ""+result, Toast.LENGTH_SHORT).show();
    }
}
