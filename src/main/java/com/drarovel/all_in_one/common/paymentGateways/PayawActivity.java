/*
 * Collects a phone number, asks the server to send a payment request for the amount passed in, and
 * reports the outcome to the calling activity. Proceed posts the send request, and while it runs a
 * 60-second countdown is shown. Its answer supplies the transaction id that callStatusAPI posts in
 * a single status check. The status answer finishes the activity with a STATUS extra of SUCCESS or
 * FAILED, while a zero-result answer hides the indicators and shows the server message. The
 * request name passed to _post decides which indicator appears and which branch parses the answer.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.customviews.CircularCountdownView;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.hbb20.CountryCodePicker;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

public class PayawActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    /***
     *
     * This is the payaw activity code which contains payaw payment
     *
     * ******/

    @Bind(R.id.Proceed)
    Button Proceed;
    @Bind(R.id.backIcon)
    ImageView backIcon;
    /**
     * Set in initData and used for the toast in onFetchResultZero.
     */
    Context context;
    @Bind(R.id.country_code_dialog)
    TextView country_code_dialog;
    @Bind(R.id.country_code)
    CountryCodePicker country_code_picker;
    @Bind(R.id.edt_phone_login)
    EditText edt_phone_login;
    @Bind(R.id.progressIndicator)
    AVLoadingIndicatorView progressIndicator;

@Bind(R.id.circularCountdownView)
    CircularCountdownView circularCountdownView;
    private CountDownTimer countDownTimer;
    /**
     * Countdown length in milliseconds (60 seconds), shared by the timer and
     * circularCountdownView.
     */
    final int totalDuration = 60000;
    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;
    /**
     * Null until the send request answers; callStatusAPI dereferences it, so it may only run after
     * that.
     */
    ModelPayawTransaction modelPayawTransaction;
    @Bind(R.id.phoneLayout)
    LinearLayout phoneLayout;
    @Bind(R.id.countryLayout)
    LinearLayout countryLayout;
    @Bind(R.id.timerView)
    RelativeLayout timerView;
    @Bind(R.id.timer)
    TextView timer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payaw);
        // Binding must come after setContentView and before initData, which uses the bound views
        // at once.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        context = this;
        sessionManager = new SessionManager(PayawActivity.this);
        apiManagerNew = new ApiManagerNew(PayawActivity.this, this);
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        Proceed.setBackground(AppUtils.getRoundCornerBackground("" + sessionManager.getPrimaryColor()));
        phoneLayout.setBackground(AppUtils.getRoundCornerOutline("" + sessionManager.getPrimaryColor()));
        Proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callApiWithValidation();
            }
        });
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving without setResult gives the caller RESULT_CANCELED rather than a STATUS
                // extra.
                finish();
            }
        });

        circularCountdownView.setTimerColor(Color.parseColor(sessionManager.getPrimaryColor()));
        // Ticks every 100 ms until 60000 ms have passed; it is started only from
        // onAPIRunningState.
        countDownTimer = new CountDownTimer(totalDuration, 100) {
            @Override
            public void onTick(long millisecondsUntilDone) {
                    // Elapsed time is total minus remaining: 45300 ms remaining gives 14700 ms
                    // elapsed, and the integer division below then shows "45 secs left".
                    circularCountdownView.setElapsedTime((int) (totalDuration - millisecondsUntilDone));
                    int seconds = (int) (millisecondsUntilDone / 1000);
                timer.setText(seconds+" secs left");
            }

            @Override
            public void onFinish() {


            }
        };
        circularCountdownView.setTimer(totalDuration);

    }


    private void callApiWithValidation() {
        // Only a completely empty field is rejected; spaces pass and are sent as typed.
        if (!edt_phone_login.getText().toString().equalsIgnoreCase("")) {
            HashMap<String, String> Apiparams = new HashMap<>();
            // A missing extra becomes the text "null" through the "" prefix.
            Apiparams.put("amount", "" + getIntent().getStringExtra("TOP_UP_AMOUNT"));
            Apiparams.put("type","USER");
            Apiparams.put("phone", "" + edt_phone_login.getText().toString());
            Apiparams.put("calling_for", "" + getIntent().getStringExtra("FROM"));
            try {
                apiManagerNew._post("PAYWAY_SEND_PAYMENT_REQUEST", "https://api.example/multi-service-v3/public/api/user/payaw/send-payment-request", Apiparams, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(this, "Please enter phone number", Toast.LENGTH_LONG).show();
        }

    }
    public void callStatusAPI() {
        HashMap<String, String> Apiparams = new HashMap<>();
        // The transaction id arrives in the send-request answer as an int and is sent as text.
        Apiparams.put("transaction_id", "" + modelPayawTransaction.data.transaction_id);
        try {
            apiManagerNew._post("PAYAW_STATUS_API", "https://api.example/multi-service-v3/public/api/user/payaw/check-payment-status", Apiparams, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onAPIRunningState(int apiState, String requestname) {
        // The send request shows the countdown instead of the spinner; any other request name,
        // here the status check, shows the spinner.
        if(requestname.equals("PAYWAY_SEND_PAYMENT_REQUEST")){
            timerView.setVisibility(View.VISIBLE);
            countDownTimer.start();
        }else{
            progressIndicator.smoothToShow();
        }
    }

    @Override
    public void onFetchComplete(Object response, String requestname) {
        // Hides the spinner for both answers, including the send request, which never showed it.
        progressIndicator.smoothToHide();
        if(requestname.equals("PAYWAY_SEND_PAYMENT_REQUEST")){
            timerView.setVisibility(View.GONE);
            modelPayawTransaction = SingletonGson.getInstance().fromJson(""+response, ModelPayawTransaction.class);
            // Exactly one status check follows, and its answer ends the screen, so there is no
            // retry.
            callStatusAPI();
        }else{
            ModelStatus modelStatus = SingletonGson.getInstance().fromJson(""+response, ModelStatus.class);
            // Any answer other than true ends with FAILED; both outcomes return RESULT_OK, so
            // callers read the STATUS extra.
            if(modelStatus.data.payment_status){
                Intent intent = new Intent();
                intent.putExtra("STATUS", "SUCCESS");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }else{
                Intent intent = new Intent();
                intent.putExtra("STATUS", "FAILED");
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }

    }

    @Override
    public void onFetchResultZero(String message, String requestname) {
        // Both indicators are hidden and the activity stays open, so the user can press Proceed
        // again.
        progressIndicator.smoothToHide();
        timerView.setVisibility(View.GONE);
        Toast.makeText(context, ""+message, Toast.LENGTH_LONG).show();
    }


    /**
     * Gson shape of the send-request answer; only data.transaction_id is read here.
     */
    public class ModelPayawTransaction {

        public int result;
        public String message;
        public DataBean data;

        public class DataBean {

            String fail_url;
            String success_url;
            int transaction_id;
            String transaction_status;
        }
    }

     /**
      * Gson shape of the status answer; only data.payment_status is read, and request_status is
      * kept as text here.
      */
     public class ModelStatus {

        public int result;
        public String message;
        public DataBean data;

        public class DataBean {

             String request_status;
             Boolean payment_status;
        }
    }
}
