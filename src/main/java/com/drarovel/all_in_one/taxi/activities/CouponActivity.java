/*
 * Shows a screen for entering a promo code against a checkout and returns the server's answer to
 * the caller. onCreate wires up the session and an ApiManagerNew that reports back to this
 * activity, inflates the layout and binds views, then sets up the button handlers and optional
 * font styling. Apply posts the checkout id from the launching intent together with the code. The
 * manager then calls onAPIRunningState to toggle the buttons and loading text, and then either
 * onFetchComplete, which ends the screen with RESULT_OK and the raw response, or
 * onFetchResultZero, which shows the server's message inline.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseClassFragmentActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import java.util.HashMap;

public class CouponActivity extends BaseClassFragmentActivity implements ApiManagerNew.APIFETCHER
{

    private final String TAG = "CouponActivity";

    SessionManager sessionManager;
    ApiManagerNew apiManager;
    EditText editTextcc;
    TextView tvCouponInvalid;
    TextView cancelBtn;
    TextView applyBtn;
    TextView loadingTxt;
    TextView apply_coupon_text;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The activity is passed twice: as the context and as the APIFETCHER that receives the
        // callbacks below.
        sessionManager = new SessionManager(this);

        apiManager = new ApiManagerNew(this, this);

        setContentView(R.layout.activity_coupon);
        // Fields stay null until this bind, which needs the layout set on the line above. The
        // listeners and styling that follow depend on it.
        ButterKnife.bind(this);

        // Finishing without setResult returns the default cancelled result, so the caller sees no
        // coupon.
        cancelBtn.setOnClickListener(v -> finish());

        applyBtn.setOnClickListener(v -> {
            // An empty field sends nothing and shows no message. Text made only of spaces still
            // counts as a code and is posted.
            if (!editTextcc.getText().toString().equals(""))
            {
                try
                {
                    HashMap<String,String> post_Params = new HashMap<>();
                    // A missing extras bundle throws, and the catch below shows that as a toast. A
                    // missing key becomes the literal text null through the empty-string prefix.
                    post_Params.put("checkout_id", "" + getIntent().getExtras().getString("CHECKOUT_ID"));
                    post_Params.put("promo_code", "" + editTextcc.getText().toString());
                    apiManager._post("APPLY_COUPON", "https://api.example/multi-service-v3/public/api/user/checkout/apply-promo", post_Params, sessionManager);
                }
                catch (Exception e)
                {
                    Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    DrarovelLog.logE(TAG,"Exception caught while calling API " + e.getMessage());
                }
            }
        });

        try
        {
            // Styling applies only when the theme config enables fonts. Any failure while reading
            // it skips styling entirely.
            if (sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config())
            {
                TextviewStyle();
                EditTextViewStyle();
            }
        }
        catch (Exception e){}

    }

    /**
     * Sizes are parsed from the config's strings, so a non-numeric value throws here. The views
     * after it then stay unstyled, and EditTextViewStyle is skipped as well.
     */
    public void TextviewStyle() {
        AppUtils.setTextViewStyle(apply_coupon_text,
                Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium),
                "BOLD",
                sessionManager.getAppConfig().getData().getTheme_cofig().font_family,
                this);
        AppUtils.setTextViewStyle(tvCouponInvalid,
                Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small),
                "MEDIUM",
                sessionManager.getAppConfig().getData().getTheme_cofig().font_family,
                this);
        AppUtils.setTextViewStyle(cancelBtn,
                Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium),
                "MEDIUM",
                sessionManager.getAppConfig().getData().getTheme_cofig().font_family,
                this);
        AppUtils.setTextViewStyle(applyBtn,
                Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium),
                "MEDIUM",
                sessionManager.getAppConfig().getData().getTheme_cofig().font_family,
                this);
        AppUtils.setTextViewStyle(loadingTxt,
                Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.normal),
                "BOLD",
                sessionManager.getAppConfig().getData().getTheme_cofig().font_family,
                this);
    }

    public void EditTextViewStyle() {
        AppUtils.setEditTextViewStyle(editTextcc,
                Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small),
                "MEDIUM",
                sessionManager.getAppConfig().getData().getTheme_cofig().font_family,
                this);
    }

    @Override
    public void onAPIRunningState(int apiReference, String displayMessage) {

        if (apiReference == 0) {
            cancelBtn.setVisibility(View.GONE);
            applyBtn.setVisibility(View.GONE);
            loadingTxt.setVisibility(View.VISIBLE);
            tvCouponInvalid.setVisibility(View.GONE);
        } else {
            cancelBtn.setVisibility(View.VISIBLE);
            applyBtn.setVisibility(View.VISIBLE);
            loadingTxt.setVisibility(View.GONE);
        }

    }

    @Override
    public void onFetchComplete(Object response, String apiCode)
    {
        try
        {
            finalizeActivity(""+response);
        }
        catch (Exception e)
        {
            DrarovelLog.logE(TAG, ""+e.getMessage());
        }
    }

    @Override
    public void onFetchResultZero(String message, String apiCode) {
        tvCouponInvalid.setVisibility(View.VISIBLE);
        tvCouponInvalid.setText("" + message);
    }

    private void finalizeActivity(String response) throws Exception
    {
        Intent intent = new Intent();
        // The response is passed back as a string under COUPON_RESPONSE. The caller reads it from
        // the result intent once this activity finishes.
        intent.putExtra("COUPON_RESPONSE", ""+response);
        setResult(RESULT_OK, intent);
        finish();
    }
}
