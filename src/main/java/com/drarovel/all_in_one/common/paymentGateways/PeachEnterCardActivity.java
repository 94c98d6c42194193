/*
 * Collects card details for a top-up, sends them to the payment API and hands the returned
 * checkout page to PeachPaymentWebView, then passes that screen's SUCCESS or FAILED outcome back
 * to its own caller. onCreate themes the views from SessionManager colours, reads the amount and
 * payment option from the launching intent and wires the submit button. The submit handler builds
 * the request map and posts it through ApiManagerNew, whose callbacks show and hide the spinner
 * and launch the web view with request code 112. While the user types, the activity's own
 * TextWatcher inserts a dash after every four card digits, and ExpiryWatcher clamps the month and
 * year and moves focus to the next field. keyDel and previousCardNumber are shared between the key
 * listener and the formatter across text changes.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.ui.ModelPayWeb;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Calendar;
import java.util.HashMap;

public class PeachEnterCardActivity extends BaseActivity implements ApiManagerNew.APIFETCHER , View.OnClickListener, TextWatcher {
    String AMOUNT = "";
    String payment_option;
    String card_number = "";
    String expiry_month = "";
    String expiry_year = "";
    String cvv_number = "";
    String newcard = "";
    String KEY = "0";
    String type;
    String payment_id;
    /**
     * Set to 1 by the card field's key listener when the delete key is pressed and reset to 0 by
     * the next text change, so a deletion does not immediately get a dash appended again.
     */
    int keyDel;
    String currency;
    SessionManager sessionManager;
    /**
     * Last card text that passed the four-digit group check; the formatter restores it when an
     * edit makes any group longer than four characters.
     */
    String previousCardNumber;


    EditText cardnumber;

    EditText cardholdername;

    EditText month;

    EditText year;

    EditText cvv;

    Button cancel;

    Button cardaddbutton;

    ApiManagerNew apiManagerNew;

    AVLoadingIndicatorView progressIndicator;

    RadioButton visaBtn;

    RadioButton masterCardBtn;

    LinearLayout carddetails_layout;

    ImageView back;

    LinearLayout toolbarLL;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_peach_enter_card);
        // Must run before any field below is touched, because the generated binder is what fills
        // cardnumber, month, year and the other view fields.
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        // The activity is both the context and the APIFETCHER that receives this manager's
        // running, complete and zero-result callbacks.
        apiManagerNew = new ApiManagerNew(this, this);

        carddetails_layout.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()));

        cardaddbutton.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        toolbarLL.setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor()));


        changeStatusbarColour(sessionManager.getPrimaryColor());
        visaBtn.setButtonTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));
        masterCardBtn.setButtonTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));



        cancel.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()));
        cancel.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Concatenating with an empty string turns a missing extra into the text null rather than
        // a null reference; the extras bundle itself must be present, or getString is called on
        // null and throws.
        AMOUNT = "" + getIntent().getExtras().getString("TOP_UP_AMOUNT");
        payment_id = "" + getIntent().getExtras().getString("PAYMENT_ID");
        currency = "" + getIntent().getExtras().getString("CURRENCY");
        // The card field uses the activity's own watcher for dash formatting, while month and year
        // each get a separate ExpiryWatcher that knows which field it guards.
        cardnumber.addTextChangedListener(this);
        month.addTextChangedListener(new ExpiryWatcher(month));
        year.addTextChangedListener(new ExpiryWatcher(year));

        cardaddbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                card_number = cardnumber.getText().toString();
                expiry_month = month.getText().toString();
                expiry_year = year.getText().toString();
                cvv_number = cvv.getText().toString();
                // All five inputs, including the holder name read straight from its view, must be
                // non-empty before any request is made; otherwise only a toast is shown.
                if (card_number.equals("") || expiry_month.equals("")||
                        expiry_year.equals("")||cardholdername.getText().toString().equals("")||cvv_number.equals("")) {
                    Toast.makeText(PeachEnterCardActivity.this, "Please Enter Details first", Toast.LENGTH_SHORT).show();
                }
                else {
                    // strip the group separators inserted while typing
                    newcard = card_number.replace("-", "");

                    // Expiry values are sent as they stand in the fields, so a single typed month
                    // digit such as 5 has already become 05 through ExpiryWatcher.
                    HashMap map = new HashMap<>();
                            map.put("currency", "ZAR");
                    map.put("calling_from", "USER");
                    map.put("amount", "" + AMOUNT);
                    map.put("card_expiry_year", "" + expiry_year);
                    map.put("card_expiry_month", "" + expiry_month);
                    map.put("card_number", newcard);
                    map.put("card_holder", cardholdername.getText().toString());
                    map.put("card_cvv", cvv_number);
                    map.put("payment_method_id", "4");  // for peach
                    map.put("payment_option_id", "" + payment_id);

                    // When Visa is not checked the Mastercard button's label is sent, so that
                    // brand also goes out if neither radio button is selected.
                    if(visaBtn.isChecked())
                    {
                        map.put("paymentBrand", "" + visaBtn.getText().toString());

                    }
                    else
                    {
                        map.put("paymentBrand", "" + masterCardBtn.getText().toString());

                    }




                    try {
                        // The tag ONLINE_PAYMENT_WALLET comes back in the callbacks; an exception
                        // thrown while starting the post is only printed, and the form stays as it
                        // was.
                        apiManagerNew._post("ONLINE_PAYMENT_WALLET","https://payments.example/multi-service-v3/public/api/user/online/make-payment",map,sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    public void onAPIRunningState(int reqestCode, String tag) {
        // Shown for each request this manager starts and hidden again in both onFetchComplete and
        // onFetchResultZero.
        progressIndicator.smoothToShow();
    }

    @Override
    public void onFetchComplete(Object response, String tag)
    {

        progressIndicator.smoothToHide();
        // The response is turned into text and parsed as ModelPayWeb; its data block supplies the
        // checkout URL, the success and fail URLs and the transaction id passed on below.
        ModelPayWeb modelPayWeb = SingletonGson.getInstance().fromJson(response + "", ModelPayWeb.class);

        Intent intent=new Intent(PeachEnterCardActivity.this,PeachPaymentWebView.class).putExtra("url",modelPayWeb.getData().getUrl())
                .putExtra("successUrl",modelPayWeb.getData().getSuccess_url())
                .putExtra("failUrl",modelPayWeb.getData().getFail_url())
                .putExtra("transid",modelPayWeb.getData().getTransaction_id())
                .putExtra("amount",AMOUNT)
                .putExtra("pyamnetoptionid",""+payment_id);
        // 112 is the request code onActivityResult checks, so the web view's reply is handled only
        // for this launch.
        startActivityForResult(intent,112);


    }

    @Override
    public void onFetchResultZero(String msg, String tag) {
        progressIndicator.smoothToHide();
        // The API's own message is shown unchanged; the user stays on the form and can submit
        // again.
        Toast.makeText(PeachEnterCardActivity.this, msg, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onClick(View view) {

    }




    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        // Looks up the card field by id instead of using charSequence; this watcher is attached
        // only to cardnumber, so both refer to the same text.
        onTextChangedEditText((EditText) findViewById(R.id.edt_card_number));

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Acts only while the field has focus. It splits on dashes and rejects the edit if any group
     * exceeds four characters, putting previousCardNumber back; for example, an edit that turns
     * 1234-5678 into 12345-678 is undone to 1234-5678.
     */
    private void onTextChangedEditText(EditText editText) {
        if (editText.hasFocus()) {
            boolean notIncorrect = true;
            String enteredCardNumber = editText.getText().toString();
            String[] enteredNumber = enteredCardNumber.split("-");
            for (int i = 0; i < enteredNumber.length; i++) {
                if (enteredNumber[i].length() > 4)
                    notIncorrect = false;
            }
            if (notIncorrect) {
                // The listener is installed again on every accepted change; returning false lets
                // the key still reach the field, and the listener only records that a delete
                // happened.
                editText.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            keyDel = 1;
                        }
                        return false;
                    }
                });

                if (keyDel == 0) {
                    // A dash is added when the length is 4, 9 or 14 and at most three groups
                    // exist, so 1234 becomes 1234- and so on up to 1234-5678-9012-. At 19
                    // characters the split already gives four groups, so no fourth dash is added.
                    if (((editText.getText().length() + 1) % 5) == 0) {
                        if (editText.getText().toString().split("-").length <= 3) {
                            // This setText fires onTextChanged again; the new length, for example
                            // 5, is not one less than a multiple of five, so the nested call only
                            // records previousCardNumber.
                            editText.setText(editText.getText() + "-");
                            editText.setSelection(editText.getText().length());
                        }
                    }
                    previousCardNumber = editText.getText().toString();
                } else {
                    // After a delete the text is accepted without adding a dash, and keyDel is
                    // cleared so the next typed digit is formatted normally.
                    previousCardNumber = editText.getText().toString();
                    keyDel = 0;
                }

            } else {
                editText.setText(previousCardNumber);

            }
        }
    }

    /**
     * Normalises the month or year field after each edit, choosing the rule by the guarded view's
     * id, and writes corrections through setText so the cursor ends at the end of the text.
     */
    private class ExpiryWatcher implements TextWatcher {

        private EditText editText;

        public ExpiryWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {

            try {
                // Empty or non-numeric text makes parseInt throw; the catch below absorbs it, so
                // clearing a field leaves it untouched.
                int enteredData = Integer.parseInt(editable.toString());
                int length = editable.length();
                switch (editText.getId()) {
                    case R.id.date_month:
                        // A single month digit above 1 cannot start a two-digit month, so 5
                        // becomes 05. That setText runs this watcher again with length 2, which
                        // then moves focus to the year.
                        if (length == 1)
                        {
                            if (enteredData > 1)
                            {
                                String setText = 0 + "" + enteredData;
                                setText(setText);
                            }
                        } else {
                            // Two digits above 12 are clamped, so 13 becomes 12, and focus moves
                            // on to the year either way.
                            if (enteredData > 12) {
                                String setText = "12";
                                setText(setText);

                            }
                            year.requestFocus();

                        }
                        break;
                    case R.id.date_year:
                        // min is the current calendar year from the device clock; it bounds both
                        // the first digit and the full four-digit year.
                        int min = Integer.parseInt("" + Calendar.getInstance().get(Calendar.YEAR));
                        if (length == 1)
                        {
                            // substring(0, 1) takes the first digit of the current year, and a
                            // smaller first digit is raised to it; for example, if the year starts
                            // with 2, a typed 1 becomes 2. Lengths 2 and 3 are left alone until
                            // the year is complete.
                            int mainLength = Integer.parseInt(String.valueOf(min).substring(0, length));
                            if (enteredData < mainLength)
                            {
                                String setText = mainLength + "";
                                setText(setText);
                            }
                        } else if (length == 4) {
                            // A complete year earlier than the current one is replaced by the
                            // current year, and focus then moves to the CVV field.
                            if (enteredData < min) {
                                String setText = min + "";
                                setText(setText);
                            }
                            cvv.requestFocus();
                        }
                        break;

                }


            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }

        private void setText(String text) {
            editText.setText(text);
            // Moves the cursor to the end of the new text so further typing appends.
            editText.setSelection(editText.getText().toString().trim().length());
        }
    }


    /**
     * Only a RESULT_OK reply to request 112 is handled. A SUCCESS or FAILED STATUS extra is passed
     * on unchanged to this activity's caller with RESULT_OK, and the screen closes. Any other
     * status or a cancelled web view leaves the form open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 112) {
            if (resultCode == RESULT_OK) {
                if (resultCode == RESULT_OK) {
                    try {
                        Log.e("SUCCES ", "PEACH");
                        // A null data intent or a missing STATUS extra throws here, and the catch
                        // below swallows it, so the form stays open.
                        String status = data.getExtras().getString("STATUS");
                        if (status.equals("SUCCESS")) {
                            Intent in = new Intent();
                            in.putExtra("STATUS", "SUCCESS");
                            setResult(RESULT_OK, in);
                            finish();

                        } else if (status.equals("FAILED")) {
                            Intent in = new Intent();
                            in.putExtra("STATUS", "FAILED");
                            setResult(RESULT_OK, in);
                            finish();


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }




}
