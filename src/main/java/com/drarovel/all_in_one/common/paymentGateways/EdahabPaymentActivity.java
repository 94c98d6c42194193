/*
 * Takes a phone number for a wallet payment, posts it with the top-up amount and payment option to
 * the server, then opens a web payment page and passes its outcome back to the caller. onCreate
 * reads the launching intent and wires the buttons. A submit runs callWebView, which posts through
 * ApiManagerNew; that manager then calls back onAPIRunningState, onFetchComplete or
 * onFetchResultZero. A good response starts PaymentGatewayWebView under request code 112, and
 * onActivityResult turns its STATUS into this activity's own result. amount and pid are the state
 * shared by the request and the web view launch.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.HashMap;

public class EdahabPaymentActivity extends BaseActivity implements ApiManagerNew.APIFETCHER{
    ApiManagerNew apiManagerNew;
    ProgressDialog progressDialog;
    SessionManager sessionManager;
    Runnable mRunnable;

    Button submit_phone_number;
    EditText phone_number_edt;
    ImageView back;
    String amount= "";
    String pid = "";
    String id = "";
    final Handler ha = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edahab_payment);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(EdahabPaymentActivity.this);
        apiManagerNew = new ApiManagerNew(this,this);
        // Both values are sent in the payment request and again to the web view; getStringExtra
        // gives null when the caller leaves an extra out, which replaces the empty default.
        amount = getIntent().getStringExtra("TOP_UP_AMOUNT");
        pid =getIntent().getStringExtra("payment_option");
        progressDialog = new ProgressDialog(EdahabPaymentActivity.this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        // The dialog cannot be dismissed by the user while a request runs; only onFetchComplete
        // and onFetchResultZero dismiss it.
        progressDialog.setCancelable(false);
        changeStatusbarColour(sessionManager.getPrimaryColor() + "");
        submit_phone_number.setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor()));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        submit_phone_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String  phoneNumber = phone_number_edt.getText().toString();
                // Only an empty field is rejected, so text made only of spaces is still sent.
                if (phoneNumber.equals("")){
                    Toast.makeText(EdahabPaymentActivity.this, "Enter number", Toast.LENGTH_SHORT).show();

                }else{
                    callWebView(phoneNumber);

                }

            }
        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 112 is the request code used when onFetchComplete opens the web view, so only that
        // screen's result is handled here.
        if (requestCode == 112) {
            if (requestCode == 112) {
                if (resultCode == RESULT_OK) {
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            try {
                                String status = data.getExtras().getString("STATUS");
                                // SUCCESS is handed to this activity's caller as RESULT_OK with a
                                // STATUS extra and closes the screen; FAILED only shows a toast
                                // and leaves the screen open so another number can be tried; any
                                // other status does nothing.
                                if (status.equals("SUCCESS")) {
                                    Intent in = new Intent();
                                    in.putExtra("STATUS", "SUCCESS");

                                    setResult(RESULT_OK, in);
                                    finish();
                                } else if (status.equals("FAILED")) {
                                    Toast.makeText(this, "Payment failed", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception ignored) {

                            }
                        }
                    }
                }
            }
        }
    }



    @Override
    public void onAPIRunningState(int apiStatus, String TaskName) {

    // The dialog appears whenever the manager reports a running request, whatever the status
    // value.
    progressDialog.show();
    }

    @Override
    public void onFetchComplete(Object response, String TaskName) {
        try {
            progressDialog.dismiss();
            ModelWipay morder = SingletonGson.getInstance().fromJson(response + "", ModelWipay.class);
            // Only a result of "1" opens the payment page; any other result just leaves the dialog
            // dismissed.
            if (morder.getResult().equals("1")) {
                // The success and fail URLs come from the server response, so the web view can
                // tell which outcome to report back under code 112.
                startActivityForResult((new Intent(EdahabPaymentActivity.this, PaymentGatewayWebView.class))
                                .putExtra("url", morder.getData().getUrl())
                                .putExtra("successUrl", morder.getData().getSuccess_url())
                                .putExtra("failUrl", morder.getData().getFail_url()).
                                putExtra("amount", amount)
                                .putExtra("pyamnetoptionid", "" + pid)
                        , 112);

            }

        } catch (Exception r) {

        }
    }

    @Override
    public void onFetchResultZero(String TaskName, String message) {
        progressDialog.dismiss();
        Toast.makeText(this, TaskName, Toast.LENGTH_LONG).show();
    }



    private void callWebView(String phoneNumber) {
        HashMap<String, String> signUp = new HashMap<>();

        // These keys form the request body, and "ONLINE_PAYMENT_WALLET" is the task name the
        // callbacks receive as TaskName.
        signUp.put("amount", amount);
        signUp.put("edahab_number", phoneNumber);
        signUp.put("payment_method_id", "4");
        signUp.put("payment_option_id", "" + pid);
        signUp.put("calling_from", "USER");




        try {
            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://payments.example/multi-service-v3/public/api/user/online/make-payment", signUp, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
