/*
 * Collects two numbers from the user and charges the top-up amount in XOF through an Orange Money
 * payment request. On success it credits the same amount to the wallet with a second request, then
 * opens WalletActivity. The two requests are chained through onFetchComplete by their tags, first
 * orangemoneypayment and then ADD_MONEY_IN_WALLET. One ProgressDialog is shown from
 * onAPIRunningState and hidden in both completion callbacks. A failed request only shows its
 * message and leaves the screen open.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.WalletActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class OrangeMoney extends BaseActivity implements ApiManagerNew.APIFETCHER{


    EditText edit_edahabnumber;
    EditText edit_phonenumber;
    Button Pay;
    LinearLayout bck;
    TextView date_value;
    TextView amount_value;

    String AMOUNT;

    ProgressDialog progressDialog;

    ApiManagerNew apiManagerNew;

    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orange_money);
        ButterKnife.bind(this);

        sessionManager = new SessionManager(this);
        // The starting Intent must carry extras, because getExtras() returns null otherwise and
        // this line throws. A missing TOP_UP_AMOUNT key gives the text "null" through the
        // concatenation.
        AMOUNT = getIntent().getExtras().getString("TOP_UP_AMOUNT")+"";

        apiManagerNew= new ApiManagerNew(this,this);



        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);

        // Created once here and reused for both requests in the chain.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");




        // The shown date is the day the screen opened, written as day, short month name in the
        // device locale, and four-digit year. It is only displayed and is not sent.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        String formattedDate = df.format(c);



        changeStatusbarColour(""+sessionManager.getPrimaryColor());
        Pay.setBackground(AppUtils.getRoundCornerBackground(""+sessionManager.getPrimaryColor()));


        date_value.setText(" : " + formattedDate);
        amount_value.setText(" : " + AMOUNT);



        bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        Pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields must be non-empty, though whitespace alone still passes. Otherwise
                // nothing is sent and a toast reports the empty input.
                if(!edit_edahabnumber.getText().toString().equalsIgnoreCase("") && !edit_phonenumber.getText().toString().equalsIgnoreCase("")){
                    HashMap<String,String> body = new HashMap<>();
                    body.put("amount",AMOUNT+"");
                    body.put("currency","XOF");
                    body.put("phone",edit_phonenumber.getText().toString()+"");
                    // The text of edit_edahabnumber is sent under the otp key, and
                    // edit_phonenumber under the phone key.
                    body.put("otp",edit_edahabnumber.getText().toString()+"");
                    body.put("type","USER");
                    try {
                        apiManagerNew._post("orangemoneypayment",
                                "https://api.example/multi-service-v3/public/api/user/orange-money-payment",body,sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }else{
                    Toast.makeText(OrangeMoney.this, "Required field is empty", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    @Override
    public void onAPIRunningState(int totalLoadingApIS, String tag) {
        progressDialog.show();
    }

    @Override
    public void onFetchComplete(Object result, String tag) {
        progressDialog.hide();
        // After a successful payment the amount is credited to the wallet.
        if(tag.equals("orangemoneypayment")){
            // The wallet request carries only the amount, the same string that was just paid.
            HashMap<String,String> body = new HashMap<>();
            body.put("amount",AMOUNT+"");
            try {
                apiManagerNew._post("ADD_MONEY_IN_WALLET",
                        "https://api.example/multi-service-v3/public/api/user/wallet/addMoney",body,sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when the wallet credit completes. The two tags differ, so at most one of these
        // branches runs per callback.
        if(tag.equals("ADD_MONEY_IN_WALLET")){
            // WalletActivity is started and this screen finishes, so going back does not return to
            // the payment form.
            startActivity(new Intent(this,WalletActivity.class));
            finish();
        }
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        // A failure of either request lands here. The dialog is hidden and the message shown, and
        // the screen stays open so Pay can be pressed again.
        progressDialog.hide();
        Toast.makeText(this, message + "", Toast.LENGTH_SHORT).show();
    }
}
