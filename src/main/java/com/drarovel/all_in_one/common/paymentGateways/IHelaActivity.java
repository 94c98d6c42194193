/*
 * Collects a customer ID and a bank for an iHela top-up of the amount passed in the starting
 * intent, then opens the payment page. onCreate posts a bank-list request right away. Its response
 * comes back through onFetchComplete under the "GET_BANKLIST" tag and fills a single-choice
 * dialog, and the choice is kept in bank_slug. The submit button posts the amount, customer ID and
 * bank_slug under "generate_ihela_url". That response starts IhelaWebviewActivity with the payment
 * and return URLs.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.HashMap;

public class IHelaActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    Button sumit;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    EditText customer_id;
    ProgressDialog progressDialog;
    String AMOUNT;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ihela);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        progressDialog = new ProgressDialog(this);
        customer_id = (EditText) findViewById(R.id.customer_id);
        sumit = (Button) findViewById(R.id.submit_customer_id);
        // getExtras() is not null-checked, so this activity has to be started with extras.
        // Prefixing "" turns a missing string extra into the text "null", and that text is sent as
        // the amount.
        AMOUNT = ""+getIntent().getExtras().getString("TOP_UP_AMOUNT");


        changeStatusbarColour(""+sessionManager.getPrimaryColor());
        // The session's primary colour must be a string Color.parseColor accepts, or it throws
        // here, outside the try below.
        sumit.setBackgroundColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
        try {
            // The spinner stays up until the bank list arrives, and onFetchComplete dismisses it.
            progressDialog.show();
            HashMap<String, String> parmas = new HashMap<>();
            parmas.put("type","1");
            // The first argument is a tag that comes back as the url parameter of onFetchComplete.
            // That tag is how the two responses are told apart.
            apiManagerNew._post("GET_BANKLIST",  "https://api.payments.example/multi-service-v3/public/api/user/get-bank-list", parmas, sessionManager);
        }catch (Exception e){
            e.printStackTrace();
        }

        sumit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is sent only when the field holds text. A blank field shows a toast
                // instead.
                if(!customer_id.getText().toString().equals("")&&customer_id.getText().toString()!=null){


                    try {
                        HashMap<String, String> parmas = new HashMap<>();
                        parmas.put("type","1");
                        parmas.put("amount",AMOUNT);
                        parmas.put("customer_id",customer_id.getText().toString());
                        // Sends the slug last picked in the bank dialog, or "" if the user has not
                        // picked one yet.
                        parmas.put("bank_slug",bank_slug);
                        apiManagerNew._post("generate_ihela_url",  "https://api.payments.example/multi-service-v3/public/api/user/generate-ihela-url", parmas, sessionManager);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                else {
                    Toast.makeText(IHelaActivity.this, "Enter Customer ID", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    String customerid = "";
    /**
     * Written by the bank dialog's click handler and read by the submit button, so the dialog
     * choice has to come before submit.
     */
    String bank_slug = "";

    @Override
    public void onAPIRunningState(int whichWebService, String url) {

    }

    @Override
    public void onFetchComplete(Object response, String url) {

        if(url.equals("GET_BANKLIST")){
            progressDialog.dismiss();
            // The response is turned into text and parsed with the shared Gson instance into the
            // bank-list model.
            IHelaBankList iHelaBankList = SingletonGson.getInstance().fromJson(response+"",IHelaBankList.class);

            AlertDialog.Builder builder = new AlertDialog.Builder(IHelaActivity.this);
            builder.setTitle(R.string.payment_methods);
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(IHelaActivity.this, android.R.layout.select_dialog_singlechoice);
            // Slugs are added in the same order as data.banks, so the tapped row index maps
            // straight back into that list. For example, tapping the second row gives which = 1
            // and stores banks.get(1).slug.
            for (int i = 0; i < iHelaBankList.data.banks.size(); i++) {
                arrayAdapter.add(""+iHelaBankList.data.banks.get(i).slug);
            }

            builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {

                    bank_slug = iHelaBankList.data.banks.get(which).slug;

                    dialog.dismiss();

                }
            });

            builder.show();
        }

        else if(url.equals("generate_ihela_url")){
            IHelaUrlModel iHelaUrlModel = SingletonGson.getInstance().fromJson(response+"",IHelaUrlModel.class);
            // payment_url is passed as "url" and return_url as "curl", the keys
            // IhelaWebviewActivity reads. No "furl" extra is sent.
            startActivity(new Intent(IHelaActivity.this,IhelaWebviewActivity.class).putExtra("url",iHelaUrlModel.data.payment_url).putExtra("curl",iHelaUrlModel.data.return_url));
        }
    }

    @Override
    public void onFetchResultZero(String response, String url) {
    }
}
