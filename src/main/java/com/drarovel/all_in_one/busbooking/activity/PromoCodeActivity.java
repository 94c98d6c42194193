/*
 * Lists promo codes for a bus-booking checkout and lets the user apply one, by hand or from the
 * list, or remove one, then returns the outcome to the caller. initialization styles the screen
 * and requests the list, and ApiManagerNew reports back through the APIFETCHER callbacks, keyed by
 * request type. A "PROMO_CODE" response fills the PlaceHolderView with one HolderPromoCode per
 * code. An "APPLY_REMOVE_PROMO_CODE" response either opens a confirmation dialog after an apply or
 * finishes at once after a remove. Both routes set RESULT_OK with "promoCode" and "script" extras,
 * while a zero-result callback shows the message and closes with no result.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.busbooking.models.ModelPromoCode;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

public class PromoCodeActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    ImageView onBackClick;
    TextView headerText;
    LinearLayout codelayout;
    TextView responsText;
    EditText promocodeEdt;
    Button checkCodeBtn;
    PlaceHolderView promoCodePlaceHolder;
    LinearLayout noPromoCodeLayout;
    TextView noCodeTextView;
    RelativeLayout toolbar;
    ConstraintLayout mainLayout;
    Button applyCodeBTnBtmSheet;
    RelativeLayout loaderView;
    LinearLayout bottomSheet;
    AVLoadingIndicatorView progressIndicator;
    String checkOut_ID;
    ImageView closeIcon;
    /**
     * Records whether the last apply/remove request was an apply. It is set before the request is
     * posted so that onFetchComplete can choose between the dialog and an immediate finish.
     */
    Boolean isApplied = false;
    SessionManager sessionManager;
    private BottomSheetBehavior mBottomSheetBehavior;
    ApiManagerNew apiManagerNew;
    /**
     * Holds the raw text of the last apply/remove response, which is passed back to the caller as
     * the "script" extra.
     */
    String promoCodeScript;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_code);
        ButterKnife.bind(this);
        initialization();
    }

    /**
     * The code last sent by applyPromoCode. The dialog's Done button returns it, and it stays ""
     * until an apply is attempted.
     */
    String selected_promo_code = "";

    /**
     * Opens a centred, translucent, cancelable dialog confirming the apply. Only Done sets a
     * result and finishes; dismissing the dialog by cancelling leaves this screen open with no
     * result set.
     */
    void doneDialog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        dialog.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.done_dialog);
        ImageView img = (ImageView) dialog.findViewById(R.id.tick_image);
        Button done = (Button) dialog.findViewById(R.id.doneBtn);
        Button removeCode = (Button) dialog.findViewById(R.id.removeCodeBtn);

        TextView message1 = (TextView) dialog.findViewById(R.id.text1);
        TextView message2 = (TextView) dialog.findViewById(R.id.text);

        // Color.parseColor throws IllegalArgumentException when the stored colour string is not in
        // a form such as "#RRGGBB".
        removeCode.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()));
        removeCode.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));

        message1.setText("Promo Code Applied Successfully !");
        message2.setText("Promo code has been applied successfully\nThank you for choosing our services!");


        done.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        img.setImageTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is closed before finish so it is not left attached to a finishing
                // activity.
                dialog.cancel();
                Intent intent = new Intent();
                intent.putExtra("promoCode", selected_promo_code);
                intent.putExtra("script", promoCodeScript);
                // The caller gets "promoCode" and "script" extras.
                setResult(RESULT_OK, intent);
                finish();

            }
        });
        dialog.show();
    }

    /**
     * Runs once from onCreate, after ButterKnife has bound the fields. All setup sits in one try
     * block, so an exception, for example from a bad colour string, skips every step after it,
     * including the click listeners.
     */
    public void initialization() {
        try {
            sessionManager = new SessionManager(PromoCodeActivity.this);
            apiManagerNew = new ApiManagerNew(this, PromoCodeActivity.this);
            bottomSheet = (LinearLayout) findViewById(R.id.bottom_sheet);
            mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            // The sheet starts hidden; only a holder's info click expands it.
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            // Sent with every apply/remove request. If the extra is missing, "" + null produces
            // the text "null" in the request.
            checkOut_ID = getIntent().getStringExtra("CHECKOUT_ID");
            getPromoCodeAPI();
            setTheme(sessionManager.getPrimaryColor(), sessionManager.getSecondaryColor());
            checkCodeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only an exactly empty field is rejected; input made only of spaces is still
                    // sent.
                    if (!promocodeEdt.getText().toString().equals("")) {
                        applyPromoCode(promocodeEdt.getText().toString());
                    } else {
                        Toast.makeText(PromoCodeActivity.this, "Please enter Promo Code", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            onBackClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapsing triggers the callback below, which sets the peek height to 0, so
                    // the collapsed sheet takes up no height.
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            });
            mBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    // The peek height switches between 0 pixels in the collapsed state and 240
                    // pixels in the expanded state.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        mBottomSheetBehavior.setPeekHeight(0);
                    }
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        mBottomSheetBehavior.setPeekHeight(240);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Most views use the primaryColor argument, but the button tint and the loading indicator read
     * their colours from sessionManager directly.
     */
    private void setTheme(String primaryColor, String secondaryColor) {

        changeStatusbarColour(primaryColor);
         toolbar.setBackground(AppUtils.getBottomRoundBackground(primaryColor));

        noCodeTextView.setTextColor(Color.parseColor(primaryColor));
        headerText.setTextColor(Color.parseColor(primaryColor));
        checkCodeBtn.setTextColor(Color.parseColor(primaryColor));
        applyCodeBTnBtmSheet.setBackground(AppUtils.getRoundCornerBackground(primaryColor));
        checkCodeBtn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getColorLighter())));

        bottomSheet.setBackground(AppUtils.getTopRoundBackgroundWithPrimaryOutline("#ffffff", primaryColor));

        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
    }

    /**
     * Any request shows the loader whatever its state or type. Both onFetchComplete and
     * onFetchResultZero hide it again.
     */
    @Override
    public void onAPIRunningState(int state, String requestType) {
        loaderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFetchComplete(Object object, String requestType) {
        loaderView.setVisibility(View.GONE);
        if (requestType.equals("PROMO_CODE")) {
            try {
                // The response is turned into text with "" + object and parsed by Gson. A parse
                // error is caught and printed, which leaves the list empty and the no-code layout
                // unchanged.
                ModelPromoCode modelPromoCode = SingletonGson.getInstance().fromJson("" + object, ModelPromoCode.class);
                if (modelPromoCode.getData().isEmpty()) {
                    noPromoCodeLayout.setVisibility(View.VISIBLE);
                } else {
                    noPromoCodeLayout.setVisibility(View.GONE);
                    for (int i = 0; i < modelPromoCode.getData().size(); i++) {
                        // Each DataBean gets its own holder. PlaceHolderView calls the holder's
                        // @Resolve method when it binds that item's view.
                        promoCodePlaceHolder.addView(new HolderPromoCode(this, modelPromoCode.getData().get(i)));
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This is a separate if rather than else-if, but requestType can equal at most one of the
        // two strings.
        if (requestType.equals("APPLY_REMOVE_PROMO_CODE")) {
            try {
                promoCodeScript = "" + object;
                if (isApplied) {
                    doneDialog();
                } else {
                    // The remove route returns an empty "promoCode" right away, without showing
                    // the confirmation dialog.
                    Intent intent = new Intent();
                    intent.putExtra("promoCode", "");
                    intent.putExtra("script", promoCodeScript);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFetchResultZero(String msg, String requestType) {
        loaderView.setVisibility(View.GONE);
        // This runs for either request type. The activity finishes without calling setResult, so
        // the caller receives the default RESULT_CANCELED and no extras.
        isApplied = false;
        Toast.makeText(this, msg + "", Toast.LENGTH_SHORT).show();
        finish();
    }

    // for getting promo code
    private void getPromoCodeAPI() {

        try {
            HashMap<String, String> params = new HashMap<>();
            // The request is scoped by the bus segment id stored in the session.
            params.put("segment_id", "" + sessionManager.getBusSegmentId());
            apiManagerNew._post("PROMO_CODE", "api/user/get-promo-code", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // for apply promo code on check out
    private void applyPromoCode(String promocode) {
        try {
            // Stored before posting so that Done in doneDialog can return this code once the
            // response arrives.
            selected_promo_code = promocode;
            HashMap<String, String> params = new HashMap<>();
            params.put("bus_booking_checkout_id", "" + checkOut_ID);
            params.put("promo_code", "" + promocode);
            // Both actions use the same endpoint. is_apply "1" here and "2" in removePromoCode is
            // what separates them.
            params.put("is_apply", "1");
            isApplied = true;
            apiManagerNew._post("APPLY_REMOVE_PROMO_CODE", "api/user/bus-booking/apply-remove-promo-code", params, sessionManager);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // for remove promo code

    private void removePromoCode(String promocode) {
        // Unlike applyPromoCode, this sends an empty promo_code and is_apply "2". It also clears
        // isApplied, so the response finishes the screen straight away.
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("bus_booking_checkout_id", "" + checkOut_ID);
            params.put("promo_code", "");
            params.put("is_apply", "2");
            isApplied = false;
            apiManagerNew._post("APPLY_REMOVE_PROMO_CODE", "api/user/bus-booking/apply-remove-promo-code", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Layout(R.layout.holder_promo_code)
    public class HolderPromoCode {

        @com.mindorks.placeholderview.annotations.View(R.id.promocodeValue)
        TextView promocodeValue;

        @com.mindorks.placeholderview.annotations.View(R.id.headerText)
        TextView headerText;

        @com.mindorks.placeholderview.annotations.View(R.id.descriptionText)
        TextView descriptionText;

        @com.mindorks.placeholderview.annotations.View(R.id.maxDiscountPercentage)
        TextView maxDiscountPercentage;

        @com.mindorks.placeholderview.annotations.View(R.id.min_order_amount)
        TextView min_order_amount;

        @com.mindorks.placeholderview.annotations.View(R.id.validTillText)
        TextView validTillText;

        @com.mindorks.placeholderview.annotations.View(R.id.buttonApply)
        Button buttonApply;

        @com.mindorks.placeholderview.annotations.View(R.id.removeCodeBtn)
        Button removeCodeBtn;

        Context context;
        ModelPromoCode.DataBean dataBean;

        /**
         * simpleDateFormat parses the server's yyyy-MM-dd end date, and dateFormat re-renders it
         * as day, short month and weekday in US English.
         */
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        DateFormat dateFormat = new SimpleDateFormat("dd MMM, EEEE", Locale.US);


        public HolderPromoCode(Context context, ModelPromoCode.DataBean dataBean) {
            this.context = context;
            this.dataBean = dataBean;
        }

        @Resolve
        public void onSetData() {
            try {
                if (getIntent() != null) {
                    // The code that matches the intent's "PROMO_CODE" extra shows Remove instead
                    // of Apply. If the extra is absent, equals(null) is false, so every code shows
                    // Apply.
                    if (dataBean.getPromoCode().equals(getIntent().getStringExtra("PROMO_CODE"))) {
                        removeCodeBtn.setVisibility(View.VISIBLE);
                        buttonApply.setVisibility(View.GONE);
                    }
                }

                headerText.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
                headerText.setText("" + dataBean.getPromoCode());
                descriptionText.setText("" + dataBean.getPromo_code_description());
                maxDiscountPercentage.setText("Max Discount: " + dataBean.getPromo_percentage_maximum_discount() + "%");
                // The currency comes from the session's user-details map and is placed before the
                // minimum amount.
                min_order_amount.setText("Min Order amount: " + sessionManager.getUserDetails().get("currency") + " " + dataBean.getOrder_minimum_amount());
                buttonApply.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
                removeCodeBtn.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()));
                removeCodeBtn.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
                // When the end date is null or empty, validTillText keeps whatever text the layout
                // gives it.
                if (dataBean.getEnd_date() != null && !dataBean.getEnd_date().equals("")){
                    validTillText.setText("Valid Till: " + dateFormat.format(simpleDateFormat.parse(dataBean.getEnd_date())));
                }
            } catch (ParseException e) {
                // Only ParseException is caught here. It is rethrown unchecked, so a malformed end
                // date stops this resolve instead of being printed and skipped.
                throw new RuntimeException(e);
            }
        }

        @Click(R.id.buttonApply)
        public void onapplyCLick() {
            // A code tapped in the list goes through the same applyPromoCode path as a code typed
            // into the field.
            applyPromoCode(dataBean.getPromoCode());
        }

        @Click(R.id.removeCodeBtn)
        public void onRemoveCode() {
            removePromoCode(dataBean.getPromoCode());
        }

        @Click(R.id.showInfo)
        public void onInfoTextClick() {
            // Expands the activity's single shared bottom sheet; none of this holder's dataBean is
            // passed to it.
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
