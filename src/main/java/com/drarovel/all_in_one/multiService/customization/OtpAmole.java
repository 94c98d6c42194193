package com.drarovel.all_in_one.multiService.customization;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelSenangPayment;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Amole OTP: the payer enters the OTP Amole sent for phone_card_no (a phone or a card, by "type"); the
 * payment is then sent. Once taken, the result goes back (forwarded to SenangPayPayment's caller) with the
 * "success" extra and what the food cart places the order with: type, otp_pin, date, phone_card_no. Not
 * taken: the message is shown and the screen closes without a result ("failed").
 */
public class OtpAmole extends BaseActivity implements ApiManagerNew.APIFETCHER {

    EditText otpEdtitext;
    Button btnNext;
    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_amole);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        otpEdtitext = (EditText) findViewById(R.id.otpEdtitext);
        btnNext = (Button) findViewById(R.id.btnNext);
        // Only an empty OTP is stopped here. Spaces or a wrong length are sent exactly as typed.
        btnNext.setOnClickListener(v -> {
            if (otpEdtitext.getText().toString().equals("")) {
                Toast.makeText(this, "Please enter OTP", Toast.LENGTH_SHORT).show();
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            // "" + turns a missing extra into the text "null", and that text is sent as the value.
            params.put("phone_card_no", "" + getIntent().getStringExtra("phone_card_no"));
            params.put("type", "" + getIntent().getStringExtra("type"));
            params.put("otp", otpEdtitext.getText().toString());
            // The name SENANGPAY_PAYMENT comes back to the callbacks, but they never check it. Any
            // answer on this listener is therefore taken as this payment's.
            apiManagerNew._post("SENANGPAY_PAYMENT", "http://127.0.0.1:8000/api/senangpay-pay", params, sessionManager);
        });
    }

    @Override
    public void onAPIRunningState(int state, String methodName) {
    }

    @Override
    public void onFetchComplete(Object data, String methodName) {
        ModelSenangPayment payment = SingletonGson.getInstance().fromJson("" + data, ModelSenangPayment.class);
        Toast.makeText(this, "" + payment.getMessage(), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("success", "success");
        intent.putExtra("type", "" + getIntent().getStringExtra("type"));
        // Read again from the field when the answer arrives, so the value returned is whatever the
        // field holds at that moment.
        intent.putExtra("otp_pin", otpEdtitext.getText().toString());
        // Device local time at the moment the answer arrives, in the pattern yyyy-MM-dd HH:mm:ss.
        intent.putExtra("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        intent.putExtra("phone_card_no", "" + getIntent().getStringExtra("phone_card_no"));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onFetchResultZero(String message, String methodName) {
        // The caller sees RESULT_CANCELED. On this path no type, OTP, date or number is returned.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent();
        intent.putExtra("failed", "failed");
        setResult(RESULT_CANCELED, intent);
        finish();
    }
}
