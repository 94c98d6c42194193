/*
 * Collects a phone or card number, posts an OTP request with the top-up amount, and on success
 * opens the OTP screen while passing its result on to the caller. Each request is sent through
 * ApiManagerNew with a tag, and replies come back to this activity's callbacks, which pick a
 * branch by that tag. A token reply leads to a payment request, and a payment reply is stored as
 * the activity result with a success or failed extra.
 */
package com.drarovel.all_in_one.multiService.customization.senangpay;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.Response;
import com.drarovel.all_in_one.multiService.customization.OtpAmole;
import com.drarovel.all_in_one.multiService.model.ModelSenangPayToken;
import com.drarovel.all_in_one.multiService.model.ModelSenangPayment;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class SenangPayPayment extends AppCompatActivity implements ApiManagerNew.APIFETCHER {
    public int pos=0;

    @BindView(R.id.btnNext)
    Button btnNext;

    
    @BindView(R.id.edt_phone_numbers)
    EditText edt_phone_numbers;

    SessionManager sessionmanager;

    ApiManagerNew apiManagerNew;
    ProgressDialog progressDialog ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_senang_pay_payment);
        ButterKnife.bind(this);
        sessionmanager=new SessionManager(this);

        // This activity is passed as the listener, so the running-state and completion callbacks
        // below receive every reply from this manager.
        apiManagerNew=new ApiManagerNew(this,this);
         progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));


        findViewById(R.id.llBacks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map is filled before the empty check, so the intent must carry a
                // TOP_UP_AMOUNT extra even when the input is rejected.
                HashMap<String,String> params = new HashMap<String,String>();
                params.put("phone_card_no",edt_phone_numbers.getText().toString());
                params.put("payment_option","AMOLE");
                params.put("amount",getIntent().getExtras().getString("TOP_UP_AMOUNT"));
                // An empty field only shows a toast, and no request is sent.
                if (edt_phone_numbers.getText().toString().equals("")){
                    Toast.makeText(SenangPayPayment.this, "Please enter phone number", Toast.LENGTH_SHORT).show();
                }else {
                    try {
                        // The "AMOLE_OTP" tag sends the reply to the matching case in
                        // onFetchComplete.
                        apiManagerNew._post("AMOLE_OTP", "https://api.example/multi-service-v3/public/api/user/amole/otp/generate", params, sessionmanager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }



    @Override
    public void onAPIRunningState(int value, String TAG) {
        // A value of 0 marks a request in flight and shows the dialog, and any other value hides
        // it.
        if(value == 0){
            progressDialog.show();
        }
        else {
            progressDialog.hide();
        }
    }

    @Override
    public void onFetchComplete(Object response, String TAG) {
        // Tags with no matching case are ignored.
        switch (TAG){
            case "SENANGPAY_TOKEN":
                ModelSenangPayToken token = SingletonGson.getInstance().fromJson("" + response, ModelSenangPayToken.class);
                // A result of 1 means the token was issued, and only then is the payment request
                // built and sent with that token.
                if(token.getResult()==1){
                    HashMap<String,String> params = new HashMap<String,String>();
                    params.put("name",""+ sessionmanager.getUserDetails().get("user_first_name"));
                    params.put("email",""+ sessionmanager.getUserDetails().get("user_email"));
                    params.put("detail","Payment");
                    params.put("phone",  sessionmanager.getUserDetails().get("user_phone_number"));
                    // The order id is the current Unix time in seconds, so two orders made within
                    // the same second get the same id.
                    params.put("order_id",generate_order_id() +"");
                    params.put("amount",""+ getIntent().getStringExtra("amount"));
                    params.put("token",""+token.getToken());
                    try {
                        apiManagerNew._post("SENANGPAY_PAYMENT", "http://127.0.0.1:8000/api/senangpay-pay", params, sessionmanager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {
                    Toast.makeText(this, ""+getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
                break;
            case  "AMOLE_OTP":
                Response resp = SingletonGson.getInstance().fromJson(""+response, Response.class);
                // This result is compared as the string "1", unlike the other replies, which
                // compare a number.
                if(resp.getResult().equals("1")){
                    Intent i=new Intent(this, OtpAmole.class);
                    i.putExtra("phone_card_no",edt_phone_numbers.getText().toString());
                    // An input of exactly 16 characters is sent as a card, and any other length as
                    // a phone number, so a 10-digit entry gives "phone".
                    if (edt_phone_numbers.getText().toString().length() == 16){
                        i.putExtra("type","card");
                    }else {
                        i.putExtra("type","phone");
                    }
                    // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result target to
                    // OtpAmole. After finish(), the OTP screen's result goes straight to whoever
                    // started this activity.
                    startActivity(i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                    finish();
                }else {
                    Toast.makeText(this, ""+resp.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            case "SENANGPAY_PAYMENT":
                ModelSenangPayment payment= SingletonGson.getInstance().fromJson(""+response , ModelSenangPayment.class);
                if(payment.getResult()==1){
                    Toast.makeText(this, ""+payment.getMessage(), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("success", "success");
                    // Both outcomes use RESULT_OK, so the caller must check whether the extra is
                    // "success" or "failed".
                    setResult(RESULT_OK, intent);
                }
                else {
                    Toast.makeText(this, ""+payment.getMessage(), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("failed", "failed");
                    setResult(RESULT_OK, intent);
                }
                break;
        }
    }

    @Override
    public void onFetchResultZero(String TAG, String response) {

    }



    // Order id taken from the current Unix time in seconds
    public int generate_order_id(){
        // The milliseconds are truncated to whole seconds, so 1234567890123 ms gives 1234567890,
        // which parseInt then turns into an int.
        long unixTime = System.currentTimeMillis();
        return Integer.parseInt(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(unixTime)));
    }


}
