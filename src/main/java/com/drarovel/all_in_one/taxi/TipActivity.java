/*
 * Shows the rating-and-tip screen for a finished ride and posts the chosen tip to the server. The
 * driver's rating, name and photo come from intent extras. The three preset amounts come from the
 * configured country whose phone code matches the user's. All input paths feed one shared string,
 * tip_amnt: typing in et_amount and tapping a preset each overwrite it, so the last one used wins.
 * Submit sends it through ApiManagerNew, which reports back through the APIFETCHER callbacks. A
 * result of "1" returns RESULT_OK to the caller and closes the screen.
 */
package com.drarovel.all_in_one.taxi;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.TipModel;
import com.bumptech.glide.Glide;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/**
 * Implementing APIFETCHER lets this activity pass itself to ApiManagerNew. Progress then arrives
 * in onAPIRunningState, and responses arrive in onFetchComplete or onFetchResultZero.
 */
public class TipActivity extends BaseActivity implements View.OnClickListener, ApiManagerNew.APIFETCHER {


    LinearLayout ll_back;

    LinearLayout ll_skip;

    RatingBar rating_bar;

    LinearLayout ll_compliment;

    TextView tv_add_tip;

    TextView tv_driver_name;

    LinearLayout ll_choose_amnt;

    TextView tv_currency;

    EditText et_amount;

    TextView tv_amnt_one;

    TextView tv_amnt_two;

    TextView tv_amnt_three;

    TextView ll_choose_amount;


    CircleImageView cv_driver_img;

    RelativeLayout rl_submit;

    LinearLayout ll_amnt_one;

    LinearLayout ll_amnt_two;

    LinearLayout ll_amnt_three;

    AVLoadingIndicatorView progressIndicator;


    ApiManagerNew apiManagerNew;
    SessionManager sessionmanager;
    /**
     * An empty string means no tip has been chosen yet. Submit refuses to post while it is empty.
     */
    String tip_amnt="";
    ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip);
        // Binding must come before any field access below; until then every view field is null.
        ButterKnife.bind(this);
        apiManagerNew = new ApiManagerNew(this, this);
        sessionmanager = new SessionManager(this);
        progressIndicator.setIndicator(sessionmanager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionmanager.getPrimaryColor()));
        changeStatusbarColour(""+sessionmanager.getPrimaryColor());

        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The whole current text is copied on each change, so typing replaces any preset
                // picked earlier. Clearing the box sets tip_amnt back to "", which blocks submit.
                tip_amnt = et_amount.getText().toString();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        initializeClickListeners();
        // One try covers all of the setup that follows, so the first failure silently skips the
        // rest. For example, if driver_rating is missing, "" + null gives "null" and parseFloat
        // throws. The name, photo and preset amounts are then never filled in.
        try {
            rating_bar.setRating(Float.parseFloat("" + getIntent().getExtras().getString("driver_rating")));
            tv_driver_name.setText("" + getIntent().getExtras().getString("DRIVER_NAME"));
            Glide.with(this).load("" + getIntent().getExtras().getString("DRIVER_IMAGE")).into(cv_driver_img);
            Log.d("**TIP_DRIVER_IMAGE--", "" + getIntent().getExtras().getString("DRIVER_IMAGE"));
            // Preset tip amounts come from the country matching the user's phone code
            for (int i = 0; i < sessionmanager.getAppConfig().getData().getCountries().size(); i++) {
                // The loop has no break, so if several countries share the phone code, the last
                // match sets the labels. A matching country needs at least three tip_short_amount
                // entries, or get(2) throws into the catch above.
                if (sessionmanager.getUserDetails().get("user_phone_code").equalsIgnoreCase("" + sessionmanager.getAppConfig().getData().getCountries().get(i).getPhonecode())) {
                    tv_amnt_one.setText(sessionmanager.getAppConfig().getData().getCountries().get(i).tip_short_amount.get(0).amount);
                    tv_amnt_two.setText(sessionmanager.getAppConfig().getData().getCountries().get(i).tip_short_amount.get(1).amount);
                    tv_amnt_three.setText(sessionmanager.getAppConfig().getData().getCountries().get(i).tip_short_amount.get(2).amount);
                }
            }
        } catch (Exception e) {

        }

    }

    private void initializeClickListeners(){
        ll_back.setOnClickListener(this);
        ll_skip.setOnClickListener(this);
        ll_compliment.setOnClickListener(this);
        ll_amnt_three.setOnClickListener(this);
        ll_amnt_two.setOnClickListener(this);
        ll_amnt_one.setOnClickListener(this);
        rl_submit.setOnClickListener(this);
        ll_choose_amount.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.et_amount:

                tip_amnt = et_amount.getText().toString();

                break;

            // Each preset case highlights its own circle with a filled background and white text,
            // and resets the other two to the bordered style with black text. It then takes its
            // label text, as displayed, as the tip.
            case R.id.ll_amnt_one:
                tv_amnt_three.setTextColor(getResources().getColor(R.color.pure_black));
                tv_amnt_two.setTextColor(getResources().getColor(R.color.pure_black));
                tv_amnt_one.setTextColor(getResources().getColor(R.color.pure_white));
                ll_amnt_one.setBackground(getResources().getDrawable(R.drawable.black_circle_filled_border));
                ll_amnt_two.setBackground(getResources().getDrawable(R.drawable.black_circle_border));
                ll_amnt_three.setBackground(getResources().getDrawable(R.drawable.black_circle_border));

                tip_amnt=tv_amnt_one.getText().toString();
                Log.d("**TIP_ANT-1", tip_amnt);

                break;

            case R.id.ll_amnt_two:
                tv_amnt_three.setTextColor(getResources().getColor(R.color.pure_black));
                tv_amnt_two.setTextColor(getResources().getColor(R.color.pure_white));
                tv_amnt_one.setTextColor(getResources().getColor(R.color.pure_black));
                ll_amnt_two.setBackground(getResources().getDrawable(R.drawable.black_circle_filled_border));
                ll_amnt_one.setBackground(getResources().getDrawable(R.drawable.black_circle_border));
                ll_amnt_three.setBackground(getResources().getDrawable(R.drawable.black_circle_border));

                tip_amnt=tv_amnt_two.getText().toString();
                Log.d("**TIP_ANT-2", tip_amnt);
                break;


            case R.id.ll_amnt_three:
                ll_amnt_three.setBackground(getResources().getDrawable(R.drawable.black_circle_filled_border));
                ll_amnt_one.setBackground(getResources().getDrawable(R.drawable.black_circle_border));
                ll_amnt_two.setBackground(getResources().getDrawable(R.drawable.black_circle_border));
                tv_amnt_three.setTextColor(getResources().getColor(R.color.pure_white));
                tv_amnt_two.setTextColor(getResources().getColor(R.color.pure_black));
                tv_amnt_one.setTextColor(getResources().getColor(R.color.pure_black));

                tip_amnt=tv_amnt_three.getText().toString();
                Log.d("**TIP_ANT-3", tip_amnt);
                break;

            // Swaps the choose-amount button for the custom amount input, then hides and
            // re-requests the soft keyboard on et_amount.
            case R.id.ll_choose_amount:
                ll_choose_amount.setVisibility(View.GONE);
                ll_choose_amnt.setVisibility(View.VISIBLE);

                InputMethodManager inputMethodManager =
                        (InputMethodManager) TipActivity.this.getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(et_amount.getWindowToken(), 0);
                inputMethodManager.showSoftInput(et_amount, InputMethodManager.SHOW_IMPLICIT);

                break;

            case R.id.rl_submit:

                // Only emptiness is checked here; whatever text is in tip_amnt is posted as is.
                if (!tip_amnt.equals(""))
                {
                    try
                    {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("booking_id", "" + getIntent().getExtras().getString("BOOKING_ID"));
                        params.put("tip_amount", "" + tip_amnt);

                        // A payment_method_id of "0" leaves the key out of the request. If the
                        // extra is absent, equals throws NullPointerException. The catch below
                        // then shows it as a toast, and no request is sent.
                        if(!getIntent().getStringExtra("payment_method_id").equals("0"))
                        {
                            params.put("payment_method_id",getIntent().getStringExtra("payment_method_id"));
                        }

                        // The "tip_amount" name is handed back to the callbacks as apiName.
                        apiManagerNew._post("tip_amount", "https://backend.example/multi-service-v3/public/api/user/add-tip", params, sessionmanager);
                    }
                    catch (Exception e)
                    {
                        Toast.makeText(TipActivity.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                else
                {
                    Toast.makeText(this, R.string.select_tip_amount , Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onAPIRunningState(int state, String apiName) {
        try {
            // State 0 shows the indicator, and every other state hides it.
            if (state == 0) {
                progressIndicator.smoothToShow();
            } else {
                progressIndicator.smoothToHide();
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void onFetchComplete(Object result, String apiName) {
        Log.d("**TIP SCRIPT==", "" + result);
        TipModel tipModel = SingletonGson.getInstance().fromJson("" + result, TipModel.class);
        // Only a result of "1" closes the screen. Any other parsed result leaves it open without a
        // message.
        if (tipModel.getResult().equals("1")) {
            Toast.makeText(this, "" + tipModel.getMessage(), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            // The caller receives this extra together with RESULT_OK, which tells it the tip was
            // accepted.
            intent.putExtra("tip_done", "tip_done");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onFetchResultZero(String errorResult, String apiName) {
        // Server-side failures are shown as a toast, and the screen stays open so the user can
        // retry.
        Toast.makeText(this, "" + errorResult, Toast.LENGTH_SHORT).show();
    }

}
