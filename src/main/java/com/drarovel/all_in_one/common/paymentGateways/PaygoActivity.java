/*
 * Collects a Paygo payment for a top-up amount, either from a mobile-money wallet number or from
 * card and contact details. onCreate opens a picker that can't be dismissed without a choice; the
 * choice sets slug and shows the matching input area. The submit and Next buttons then post a
 * make-payment request tagged ONLINE_PAYMENT_WALLET. For wallets, its response in onFetchComplete
 * starts polling the payment-status endpoint every 3 seconds through the handler ha. For cards, it
 * hands the returned URL to PaygoWebviewActivity under request code 112. When a final status is
 * reached, the flow returns a STATUS extra of SUCCESS or FAILED through setResult and finishes.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.paymentGateways.data.Paygostatus;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.holders.ModelMakePayment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Registered with ApiManagerNew as its callback, so each request's outcome arrives in
 * onAPIRunningState, onFetchComplete or onFetchResultZero, told apart by the request id string; it
 * is also the TextWatcher attached to the expiry field.
 */
public class PaygoActivity extends BaseActivity implements ApiManagerNew.APIFETCHER , TextWatcher {
    /**
     * Labels shown in the payment picker; the picker's click handler reads the chosen entry back
     * by index and compares it to these exact strings, so renaming one here must be matched there.
     */
    ArrayList arrayList =new ArrayList();
    Button submit_customer_id;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    ProgressDialog progressDialog;
    /**
     * AMOUNT and payment_option come from the launching intent; appending "" turns a missing
     * string extra into the text null rather than a null reference.
     */
    String AMOUNT,payment_option;
    EditText customer_id;
    LinearLayout phone_numll;
    RelativeLayout  llcard ;
    /**
     * The most recently scheduled status poll; callStatusapi replaces it on each call, and
     * removeCallbacks is given this reference to stop polling.
     */
    Runnable mRunnable;
    final Handler ha = new Handler();
    /**
     * Set by the picker to mtn, zamtel, airtel_money or card; it is sent as payment_type and
     * decides how the make-payment response is handled, and it stays null until an option is
     * chosen.
     */
    String slug;
    /**
     * Transaction id taken from the make-payment response and sent with every status request.
     */
    String id = "";
    /**
     * Last accepted card-number text, restored when an edit makes a group longer than four
     * characters.
     */
    String previousText;
    /**
     * keyDel is 1 after a delete key press on the card field, so the next change skips dash
     * insertion; pos holds the expiry text length from before the current edit.
     */
    int keyDel; public int pos=0;
    @Bind(R.id.btn_next) Button btnNext;
    @Bind(R.id.edt_ecity) EditText edt_ecity;
    @Bind(R.id.edt_email_number) EditText edt_email_number;
    @Bind(R.id.edt_street) EditText edt_street;
    @Bind(R.id.fname_edit) EditText fname_edit;
    @Bind(R.id.lname_edit) EditText lname_edit;
    @Bind(R.id.edt_ph_number) EditText edt_ph_number;
    @Bind(R.id.edt_pcode) EditText edt_pcode;
    @Bind(R.id.cvv_edit) EditText cvv_edit;
    @Bind(R.id.date_edit) EditText date_edit;
    @Bind(R.id.edt_card_number) EditText edt_card_number;


    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_paygo);

        ButterKnife.bind(this);

        sessionManager=new SessionManager(PaygoActivity.this);

        apiManagerNew=new ApiManagerNew(PaygoActivity.this,PaygoActivity.this);

        progressDialog = new ProgressDialog(PaygoActivity.this);

        progressDialog.setMessage("Loading....");

        arrayList.add("Card");

        arrayList.add("MTN");

        arrayList.add("Zamtel");

        arrayList.add("Airtel Money");

        customer_id = (EditText) findViewById(R.id.customer_id);

        phone_numll = (LinearLayout) findViewById(R.id.phone_numll);

        llcard = (RelativeLayout) findViewById(R.id.llcard);

        submit_customer_id = (Button) findViewById(R.id.submit_customer_id);

        // The TextWatcher methods below fire only for edits to the expiry field, though
        // onTextChangedEditText picks its branch by which of the two fields has focus.
        date_edit.addTextChangedListener(this);

        // getExtras() is dereferenced directly, so the activity must be started with extras.
        AMOUNT = getIntent().getExtras().getString("TOP_UP_AMOUNT") + "";

        payment_option = getIntent().getStringExtra("payment_option") + "";

        changeStatusbarColour(""+sessionManager.getPrimaryColor());

        btnNext.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));

        submit_customer_id.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));

        AlertDialog.Builder builderSingle = new AlertDialog.Builder(PaygoActivity.this);

        builderSingle.setTitle("Select payment options");

        // Because the picker can't be cancelled, a choice is made before slug is used and before
        // either input area appears.
        builderSingle.setCancelable(false);


        final ArrayAdapter arrayAdapter = new ArrayAdapter(PaygoActivity.this, android.R.layout.select_dialog_singlechoice);

        for(int i = 0; i<arrayList.size(); i++)
        {
            arrayAdapter.add(arrayList.get(i) + "");
        }

        submit_customer_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String number = customer_id.getText().toString();

                // An empty field is rejected before any slug branch runs.
                if(number.equals(""))
                {
                    Toast.makeText(PaygoActivity.this, "Enter number", Toast.LENGTH_SHORT).show();
                }
                else {


                    // A number too short for its wallet's prefix, or not all digits, is not read but
                    // gets the same message as a number of the wrong length.
                    try {
                        // Airtel Money needs exactly 9 characters whose first two parse to 77 or
                        // 97; for example 771234567 gives two_digits 77 and is submitted, while
                        // 671234567 gets the error toast.
                        if(slug.equals("airtel_money"))
                        {

                            int two_digits = Integer.parseInt(number.substring(0,2));

                            Log.e("eee","" + two_digits);


                            if(number.length() == 9)
                            {
                                if(two_digits == 77 || two_digits == 97)
                                {
                                    callPaygo(number);
                                }
                                else {
                                    Toast.makeText(PaygoActivity.this, "Enter correct number", Toast.LENGTH_SHORT).show();

                                }
                            }
                            else {
                                Toast.makeText(PaygoActivity.this, "Enter correct number", Toast.LENGTH_SHORT).show();

                            }
                        }


                        if(slug.equals("mtn"))
                        {

                            // The text after the first two characters is parsed to an int and
                            // back, which drops leading zeros, and its first two digits are then
                            // read; a remainder above the int range throws NumberFormatException
                            // and lands in the catch below.
                            String sub_string = number.substring(2);

                            int sub_string_int = Integer.parseInt(sub_string);


                            String sub_ssss = sub_string_int + "";

                            int two_digits = Integer.parseInt(sub_ssss.substring(0,2));


                            Log.e("eee","" + two_digits);


                            // Whether the MTN number is submitted depends only on its length being
                            // 12.
                            if(number.length() == 12)
                            {

                                    callPaygo(number);

                            }
                            else {
                                Toast.makeText(PaygoActivity.this, "Enter correct number", Toast.LENGTH_SHORT).show();

                            }
                        }



                        // Zamtel requires the first two characters to parse as a number and the
                        // whole number to be 12 characters long.
                        if(slug.equals("zamtel"))
                        {
                            int two_digits = Integer.parseInt(number.substring(0,2));




                            if(number.length() == 12)
                            {

                                    callPaygo(number);

                            }
                            else {
                                Toast.makeText(PaygoActivity.this, "Enter correct number", Toast.LENGTH_SHORT).show();

                            }
                        }
                    } catch (NumberFormatException | IndexOutOfBoundsException e) {
                        Toast.makeText(PaygoActivity.this, "Enter correct number", Toast.LENGTH_SHORT).show();
                    }


                }

            }
        });

        // Each choice stores slug and shows one input area; the wallet choices also replace the
        // number field's filters with a single length cap matching the check in the submit handler
        // (12 for MTN and Zamtel, 9 for Airtel Money).
        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

                if(arrayList.get(which).toString().equals("MTN"))
                {
                    slug = "mtn";
                    InputFilter[] FilterArray = new InputFilter[1];

                    FilterArray[0] = new InputFilter.LengthFilter(12);

                    customer_id.setFilters(FilterArray);
                    phone_numll.setVisibility(View.VISIBLE);
                    customer_id.setHint("2609676543216");
                }

                if(arrayList.get(which).toString().equals("Zamtel"))
                {
                    slug = "zamtel";
                    InputFilter[] FilterArray = new InputFilter[1];
                    FilterArray[0] = new InputFilter.LengthFilter(12);
                    customer_id.setFilters(FilterArray);

                    phone_numll.setVisibility(View.VISIBLE);
                    customer_id.setHint("260977654321");
                }

                if(arrayList.get(which).toString().equals("Airtel Money"))
                {
                    slug = "airtel_money";

                    InputFilter[] FilterArray = new InputFilter[1];
                    FilterArray[0] = new InputFilter.LengthFilter(9);
                    customer_id.setFilters(FilterArray);
                    phone_numll.setVisibility(View.VISIBLE);
                    customer_id.setHint("977654321");
                }
                // Card shows the card and contact form; that payment is started from btnNext, not
                // the submit button.
                if(arrayList.get(which).toString().equals("Card"))
                {
                    slug = "card";

                    llcard.setVisibility(View.VISIBLE);
                }

            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog is dismissed either by the empty-name check below or by
                // onAPIRunningState once the request reports a nonzero state.
                progressDialog.show();

                String fname = fname_edit.getText().toString();

                String lname = lname_edit.getText().toString();

                String phone = edt_ph_number.getText().toString();

                String email = edt_email_number.getText().toString();

                // Only the first name is checked; the other fields are sent as typed, even when
                // empty.
                if (fname.equals("")) {
                    progressDialog.dismiss();
                    Toast.makeText(PaygoActivity.this, "Please Enter Details first", Toast.LENGTH_SHORT).show();
                } else {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("amount", AMOUNT);
                    // The typed phone number is sent with 260 prepended to it.
                    hashMap.put("payment_phone_number", "260" + phone);
                    hashMap.put("payment_method_id", "4");
                    hashMap.put("payment_option_id", payment_option + "");
                    hashMap.put("calling_from", "USER");
                    hashMap.put("payment_type", "card");
                    hashMap.put("fname", fname);
                    // The last-name field goes out under the key mname.
                    hashMap.put("mname", lname);
                    hashMap.put("email", email);
                    // A currency entry missing from the stored user details is sent as the text
                    // null because of the "" concatenation.
                    hashMap.put("currency", "" + sessionManager.getUserDetails().get("currency"));

                    try {
                        // The response returns through onFetchComplete under the
                        // ONLINE_PAYMENT_WALLET id.
                        apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://payments.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Shown after every listener is set, so any choice arrives with the buttons already wired.
        builderSingle.show();


    }

    @Override
    public void onAPIRunningState(int aPiStatusRequest, String requestId) {
        // Any nonzero state closes the loading dialog; 0 leaves it showing.
        if (aPiStatusRequest != 0) progressDialog.dismiss();
    }

    @Override
    public void onFetchComplete(Object responeObject, String requestId) {
        switch (requestId) {

            // Status responses come both from the scheduled polls and from the completed button in
            // showDialog.
            case "PAYMENTSTATUS":
                Paygostatus paygostatus = SingletonGson.getInstance().fromJson("" + responeObject, Paygostatus.class);
                // success and failed end the flow with the matching STATUS extra and drop the
                // pending poll; any other status schedules another check 3 seconds later, so
                // polling repeats until a final status arrives or onDestroy runs.
                if (paygostatus.data.request_status.equals("success")) {
                    Toast.makeText(PaygoActivity.this, "success", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("STATUS", "SUCCESS");
                    setResult(RESULT_OK,intent);
                    finish();
                    ha.removeCallbacks(mRunnable);
                } else if (paygostatus.data.request_status.equals("failed")) {
                    Toast.makeText(PaygoActivity.this, "failed", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("STATUS", "FAILED");
                    setResult(RESULT_OK,intent);
                    finish();
                    ha.removeCallbacks(mRunnable);
                } else {
                    callStatusapi();
                }

                break;


            case "ONLINE_PAYMENT_WALLET":
                try {
                    // Any exception while parsing or reading this response is swallowed, leaving
                    // the screen unchanged with no message.
                    ModelMakePayment make_payment = SingletonGson.getInstance().fromJson(responeObject + "", ModelMakePayment.class);

                    // The transaction id is stored before the result check so later status
                    // requests carry it.
                    id = make_payment.getData().getTransaction_id();

                    if (make_payment.getResult().equals("1")) {

                        // Wallet slugs show the waiting dialog and start polling; any other slug
                        // (card) opens the returned URL in PaygoWebviewActivity and waits for its
                        // result under code 112.
                        if(slug.toString().equals("mtn") || slug.toString().equals("zamtel") || slug.toString().equals("airtel_money"))
                        {
                            showDialog();

                            callStatusapi();
                        }
                        else {
                            Intent intent = new Intent(PaygoActivity.this, PaygoWebviewActivity.class);
                            intent.putExtra("URL", make_payment.getData().getUrl());
                            intent.putExtra("payment_option_id", payment_option + "");
                            intent.putExtra("transaction_id", make_payment.getData().getTransaction_id());
                            intent.putExtra("amount", AMOUNT);
                            startActivityForResult(intent, 112);
                        }
                    }
                } catch (Exception e) {

                }
                break;

        }
    }

    @Override
    public void onFetchResultZero(String jsonObject, String requestId) {
        // Zero-result responses only show their raw text as a toast.
        Toast.makeText(PaygoActivity.this, jsonObject + "", Toast.LENGTH_SHORT).show();
    }

    /**
     * Full-screen translucent dialog shown while a wallet payment is pending: cancel_ closes it
     * and finishes without setResult, so the caller gets the default canceled result, while
     * completed requests the payment status at once.
     */
    public void showDialog()
    {
        final Dialog dialog = new Dialog(PaygoActivity.this, android.R.style.Theme_Translucent_NoTitleBar);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();

        // Back can dismiss it but an outside touch cannot; dismissing it does not stop the polling
        // already scheduled.
        dialog.setCancelable(true);

        window.setGravity(Gravity.CENTER);

        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_billbox);

        dialog.setCanceledOnTouchOutside(false);

        TextView cancel_ = (TextView) dialog.findViewById(R.id.cancel_);

        TextView completed = (TextView) dialog.findViewById(R.id.completed);

        dialog.findViewById(R.id.cancel_)

                .setOnClickListener(new View.OnClickListener() {

                    @Override

                    public void onClick(View view) {

                        dialog.cancel();

                        finish();

                    }

                });

        completed

                .setOnClickListener(new View.OnClickListener() {

                    @Override

                    public void onClick(View view) {

                        // This immediate check goes through the same PAYMENTSTATUS handling as the
                        // scheduled polls.
                        try{
                            HashMap<String, String> map = new HashMap<>();
                            map.put("calling_from", "USER");
                            map.put("payment_option_id", payment_option + "");
                            map.put("transaction_id", id);
                            try {
                                apiManagerNew._post("PAYMENTSTATUS", "https://payments.example/multi-service-v3/public/api/user/online/payment-status", map, sessionManager);
                            } catch (Exception e) {

                                e.printStackTrace();

                            }

                        }catch (Exception e){
                            e.printStackTrace();

                        }
                    }

                });

        dialog.show();
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Records the length before the edit so the slash logic can tell a deletion from typing.
        EditText dateEdit = (EditText) findViewById(R.id.date_edit);
        pos=dateEdit.getText().length();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        EditText cardNumberEdit = (EditText) findViewById(R.id.edt_card_number);
        EditText dateEdit = (EditText) findViewById(R.id.date_edit);
        onTextChangedEditText(cardNumberEdit, dateEdit);
    }

    @Override

    public void afterTextChanged(Editable s) {

    }


    // Inserts a '-' after every four card digits and a '/' after the expiry month.
    private void onTextChangedEditText(EditText cardNumberEdit, EditText dateEdit){
        // Card number: the text is split on dashes, and a group longer than four characters means
        // the edit broke the format, so the last accepted text is put back.
        if(cardNumberEdit.hasFocus()) {
            String number = cardNumberEdit.getText().toString();
            String[] parts = number.split("-");
            boolean isValid = true;
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].length() > 4) {
                    isValid = false;
                }
            }
            if (isValid) {
                // The listener only marks delete presses, so the next change skips adding a dash.
                cardNumberEdit.setOnKeyListener(new View.OnKeyListener() {
                    public boolean onKey(View v, int keyCode, KeyEvent event) {

                        if (keyCode == KeyEvent.KEYCODE_DEL)
                            keyDel = 1;
                        return false;
                    }
                });

                if (keyDel == 0) {
                    // A dash is appended at lengths 4, 9 and 14, where (length + 1) % 5 == 0,
                    // while there are at most three groups: 1234 becomes 1234-, but
                    // 1234-5678-9012-3456 (length 19) gets none because it already has four
                    // groups.
                    if (((cardNumberEdit.getText().length() + 1) % 5) == 0) {
                        if (cardNumberEdit.getText().toString().split("-").length <= 3) {
                            cardNumberEdit.setText(cardNumberEdit.getText() + "-");
                            cardNumberEdit.setSelection(cardNumberEdit.getText().length());
                        }
                    }
                    previousText = cardNumberEdit.getText().toString();
                } else
                {
                    // After a delete the text is taken as is and the flag cleared, so backspacing
                    // over a dash doesn't add it straight back.
                    previousText = cardNumberEdit.getText().toString();
                    keyDel = 0;
                }
            } else {
                cardNumberEdit.setText(previousText);
            }
        }else if(dateEdit.hasFocus()){


            // Expiry: when typing brings the text to two characters, / is appended and the cursor
            // placed after it, so 1 then 2 gives 12/; deleting from 12/ to 12 starts with pos 3,
            // so the slash isn't re-added, and the watcher call caused by setText sees length 3
            // and does nothing.
            if(dateEdit.getText().length() ==2){
                if(!(pos==3)){
                    dateEdit.setText(dateEdit.getText().toString()+"/");
                    dateEdit.setSelection(3);
                }
            }

        }
    }

    /**
     * Schedules a single status request 3 seconds ahead on ha; each non-final PAYMENTSTATUS
     * response calls this again, which is what makes the polling loop.
     */
    void callStatusapi()
    {
        mRunnable=()->{
       try{
            HashMap<String, String> map = new HashMap<>();
            map.put("calling_from", "USER");
            map.put("payment_option_id", payment_option + "");
            map.put("transaction_id", id);
            try {
                apiManagerNew._post("PAYMENTSTATUS", "https://payments.example/multi-service-v3/public/api/user/online/payment-status", map, sessionManager);
            } catch (Exception e) {

                e.printStackTrace();

            }

        }catch (Exception e){
            e.printStackTrace();

        }
        };
        ha.postDelayed(mRunnable, 3000);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending poll so no request fires after the activity is gone.
        ha.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    /**
     * Starts a wallet payment for a number that passed the submit handler's checks; slug is sent
     * as payment_type and the response arrives as ONLINE_PAYMENT_WALLET.
     */
    void callPaygo(String number)
    {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("amount", AMOUNT);
        hashMap.put("payment_phone_number", number);
        hashMap.put("payment_method_id", "4");
        hashMap.put("payment_option_id", payment_option + "");
        hashMap.put("calling_from", "USER");
        hashMap.put("payment_type", slug);
        hashMap.put("currency", sessionManager.getUserDetails().get("currency"));

        try {
            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://payments.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 112 is the code used when PaygoWebviewActivity was started; its STATUS extra is passed
        // on to this activity's own caller.
        if (requestCode == 112) {
            if (resultCode == RESULT_OK) {
                if (resultCode == Activity.RESULT_OK) {
                    // Missing data or a missing STATUS extra throws and is ignored, as is any
                    // value other than SUCCESS or FAILED; in those cases this activity stays open.
                    try {
                        String status = data.getExtras().getString("STATUS");
                        if (status.equals("SUCCESS")) {
                            Intent intent = new Intent();
                            intent.putExtra("STATUS", "SUCCESS");
                            setResult(RESULT_OK,intent);
                            finish();
                        }else if (status.equals("FAILED")){

                            Intent intent = new Intent();
                            intent.putExtra("STATUS", "FAILED");
                            setResult(RESULT_OK,intent);
                            finish();
                        }
                    } catch (NullPointerException e) {
                    }catch (Exception e){}

                }
            }
        }

    }


}
