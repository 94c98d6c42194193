/*
 * Lets the user apply or remove a promo code on a handyman bidding order and returns the outcome
 * to the calling screen. initialization reads the segment, order, driver and current promo code
 * ids from the intent, requests the segment's code list and themes the screen. Both requests go
 * through ApiManagerNew, which answers through this activity's APIFETCHER methods by tag:
 * GET_BIDDING_PROMO_CODE fills the list with HolderPromoCode rows, and APPLY_REMOVE_PROMO_CODE
 * keeps the raw response as the script. The promo_code_applied flag, set before each apply or
 * remove request, decides whether that response opens the done dialog or returns an empty code at
 * once.
 */
package com.drarovel.all_in_one.handyman.bidding_ui;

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

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.handyman.Models.ModelBiddingPromoCode;
import com.drarovel.all_in_one.handyman.Models.ModelSpecificBidding;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

public class PromoCodeHandymanActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {
    ConstraintLayout mainLayout;
    RelativeLayout toolbar;
    ImageView onBackClick;
    TextView headerText;
    LinearLayout codelayout;
    TextView responsText;
    EditText promocodeEdt;
    Button checkCodeBtn;
    PlaceHolderView promoCodePlaceHolder;
    LinearLayout noPromoCodeLayout;
    RelativeLayout loaderLayout;
    AVLoadingIndicatorView progressIndicator;
    TextView noCodeTextView;

    SessionManager sessionManager;
    String segmentId;
    ApiManagerNew apiManagerNew;
    ModelSpecificBidding modelPromoCodeApplied;
    ModelBiddingPromoCode modelBiddingPromoCode;
    /**
     * selected_promo_code is set only by a list row's apply button and is what the done dialog
     * returns or removes; promoCodeScript holds the last apply or remove response as text.
     */
    String selected_promo_code = "", promoCodeScript = "";
    /**
     * Both actions answer under the same tag, so this flag is the only record of which one a
     * response belongs to.
     */
    Boolean promo_code_applied = false;
    /**
     * promo_code_id is the id of the code already on the order; the row with that id shows a
     * remove button, and a removal response clears it.
     */
    String handyman_order_id, driver_id, promo_code_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_code_handyman);
        ButterKnife.bind(this);
        initialization();
    }

    /**
     * Shown after a successful apply. It can be cancelled with back, which leaves this screen open
     * without setting a result.
     */
    void doneDialog(String discount) {
        Dialog done_dialog;
        done_dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        done_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = done_dialog.getWindow();
        done_dialog.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        done_dialog.setContentView(R.layout.done_dialog_promo_code);
        ImageView tickImage = done_dialog.findViewById(R.id.tick_image);
        Button doneBtn = done_dialog.findViewById(R.id.doneBtn);
        Button removeCodeBtn = done_dialog.findViewById(R.id.removeCodeBtn);
        TextView text1 = done_dialog.findViewById(R.id.text1);
        TextView discountInfo = done_dialog.findViewById(R.id.textDiscountInfo);

        removeCodeBtn.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()));
        removeCodeBtn.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));

        // The one caller here passes "", so the layout's own message stays.
        if (!discount.equals("") && discount != null) {
            discountInfo.setText("Discount of " + discount + "% has been applied and redeemed successfully! \n Thankyou for choosing us.");
        }

        doneBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        // Removing sends REMOVE for selected_promo_code; its response then closes this screen with
        // an empty promoCode.
        removeCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                done_dialog.cancel();
                callApplyRemovePromoCode("REMOVE", selected_promo_code);

            }
        });
        // Done hands the applied code and the response script back to the caller.
        doneBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                done_dialog.cancel();
                Intent intent = new Intent();
                intent.putExtra("promoCode", selected_promo_code);
                intent.putExtra("script", promoCodeScript);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        done_dialog.show();
    }

    /**
     * The list is cleared before posting so that a reload doesn't add rows twice; the rows
     * themselves are added in onFetchComplete.
     */
    private void getPromoCodeList(String segmentId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("segment_id", segmentId);
        promoCodePlaceHolder.removeAllViews();
        try {
            apiManagerNew._post("GET_BIDDING_PROMO_CODE", "https://backend.example/multi-service-v3/public/api/user/get-promo-code", params, sessionManager);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A failed post in getPromoCodeList surfaces as a RuntimeException caught below, which skips
     * setTheme and the click listeners and leaves the screen open.
     */
    public void initialization() {
        try {
            sessionManager = new SessionManager(this);
            apiManagerNew = new ApiManagerNew(this, this);
            segmentId = getIntent().getStringExtra("segment_id");
            handyman_order_id = getIntent().getStringExtra("handyman_order_id");
            driver_id=getIntent().getStringExtra("driver_id");
            promo_code_id=getIntent().getStringExtra("promo_code_id");
            getPromoCodeList(segmentId);

            setTheme(sessionManager.getPrimaryColor());
            checkCodeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callApplyRemovePromoCode("APPLY", promocodeEdt.getText().toString());
                }
            });
            onBackClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Colors are strings for Color.parseColor, such as "#1E88E5"; one it can't parse throws
     * IllegalArgumentException, which initialization catches.
     */
    public void setTheme(String primary_color) {
        changeStatusbarColour(primary_color);
        toolbar.setBackgroundColor(Color.parseColor(primary_color));
        noCodeTextView.setTextColor(Color.parseColor(primary_color));
        headerText.setTextColor(Color.parseColor(primary_color));
        checkCodeBtn.setTextColor(Color.parseColor("#ffffff"));
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        checkCodeBtn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));
    }

    @Override
    public void onAPIRunningState(int running, String tag) {
        // The running value isn't read; the loader is hidden again only by onFetchComplete or
        // onFetchResultZero.
        loaderLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        loaderLayout.setVisibility(View.GONE);
        if (tag.equals("GET_BIDDING_PROMO_CODE")) {

            // The response object is turned into its string form and parsed again as the promo
            // code list.
            modelBiddingPromoCode = SingletonGson.getInstance().fromJson(response + "", ModelBiddingPromoCode.class);
            if (modelBiddingPromoCode.getData().isEmpty()) {
                noPromoCodeLayout.setVisibility(View.VISIBLE);
            } else {
                noPromoCodeLayout.setVisibility(View.GONE);
                promoCodePlaceHolder.setVisibility(View.VISIBLE);
                // Adds one row per code, in the order the server sent them.
                for (int i = 0; i < modelBiddingPromoCode.getData().size(); i++) {
                    promoCodePlaceHolder.addView(new HolderPromoCode(this, modelBiddingPromoCode.getData().get(i)));
                }
            }
        }
        if (tag.equals("APPLY_REMOVE_PROMO_CODE")) {
            promoCodeScript = response + "";
            // After APPLY the dialog lets the user confirm or remove; after REMOVE the screen
            // clears promo_code_id and returns an empty code with the script.
            if (promo_code_applied) {
                doneDialog("");
            } else {
                promo_code_id="";
                Intent intent = new Intent();
                intent.putExtra("promoCode", "");
                intent.putExtra("script", promoCodeScript);
                setResult(RESULT_OK, intent);
                finish();
            }
        }

    }

    @Override
    public void onFetchResultZero(String data, String tag) {
        loaderLayout.setVisibility(View.GONE);
        Toast.makeText(this, data, Toast.LENGTH_LONG).show();
        finish();
    }


    /*----------------apply remove promocode------------------*/
    private void callApplyRemovePromoCode(String action, String promo_code) {
        if (action.equals("APPLY")) {
            promo_code_applied = true;
        } else {
            promo_code_applied = false;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("promo_code", promo_code);
        params.put("action", action);
        params.put("driver_id", driver_id);
        params.put("handyman_bidding_order_id", handyman_order_id);

        try {
            apiManagerNew._post("APPLY_REMOVE_PROMO_CODE", "https://backend.example/multi-service-v3/public/api/user/handyman/bidding/apply-remove-promo-code", params, sessionManager);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * One row per promo code. As an inner class it reads the activity's promo_code_id and
     * sessionManager and calls callApplyRemovePromoCode directly.
     */
    @Layout(R.layout.holder_bidding_promo_code)
    public class HolderPromoCode {
        Context context;
        ModelBiddingPromoCode.DataBean dataBean;

        @com.mindorks.placeholderview.annotations.View(R.id.headerText)
        TextView headerText;
        @com.mindorks.placeholderview.annotations.View(R.id.descriptionText)
        TextView descriptionText;
        @com.mindorks.placeholderview.annotations.View(R.id.promocodeValue)
        TextView promocodeValue;
        @com.mindorks.placeholderview.annotations.View(R.id.maxDiscountPercentage)
        TextView maxDiscountPercentage;
        @com.mindorks.placeholderview.annotations.View(R.id.buttonApply)
        Button buttonApply;
        @com.mindorks.placeholderview.annotations.View(R.id.min_order_amount)
        TextView min_order_amount;
        @com.mindorks.placeholderview.annotations.View(R.id.removeCodeBtn)
        Button removeCodeBtn;

        public HolderPromoCode(Context context, ModelBiddingPromoCode.DataBean dataBean) {
            this.context = context;
            this.dataBean = dataBean;
        }

        @Resolve
        public void onSetData() {
            // The numeric id is compared as text, so id 12 matches promo_code_id "12"; only that
            // row swaps its apply button for remove.
            if(String.valueOf(dataBean.getId()).equals(promo_code_id)){
                buttonApply.setVisibility(View.GONE);
                removeCodeBtn.setVisibility(View.VISIBLE);
            }
            descriptionText.setText(dataBean.getPromo_code_description());
            headerText.setText("" + dataBean.getPromoCode());
            // String.valueOf prints "null" when the user details hold no currency.
            promocodeValue.setText("Discount Value: " + (String.valueOf(sessionManager.getUserDetails().get("currency"))) + " " + dataBean.getPromo_code_value());
            // The max discount line appears only when the server sends a value.
            if (dataBean.getPromo_percentage_maximum_discount() != null) {
                maxDiscountPercentage.setVisibility(View.VISIBLE);
                maxDiscountPercentage.setText("Max. Discount: " + dataBean.getPromo_percentage_maximum_discount() + "%");
            }
            min_order_amount.setText("Min. Order Value: " + (String.valueOf(sessionManager.getUserDetails().get("currency"))) + " " + dataBean.getOrder_minimum_amount());
            headerText.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
            buttonApply.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
            removeCodeBtn.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()));
            removeCodeBtn.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));

        }

        @Click(R.id.buttonApply)
        public void onapplyCLick() {
            // Stored so that the done dialog can return or remove this code.
            selected_promo_code = dataBean.getPromoCode();
            callApplyRemovePromoCode("APPLY", dataBean.getPromoCode());
        }

        @Click(R.id.removeCodeBtn)
        public void onRemoveClick() {
            // selected_promo_code is left as it was; a removal response returns an empty code
            // regardless.
            callApplyRemovePromoCode("REMOVE", dataBean.getPromoCode());
        }
    }
}
