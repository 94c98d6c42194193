/*
 * Collects card details for a payment, formats them as they are typed, and posts them through
 * ApiManagerNew to start an online wallet payment. onCreate colours the views from the session's
 * primary colour, reads the amount, payment option id and currency from the launching intent, and
 * attaches the text watchers. The activity itself groups the card number with dashes, and
 * ExpiryWatcher limits the month and year and moves focus onward. The add-card button checks the
 * fields and posts the request. onFetchComplete opens PaymentGatewayWebView under request code
 * 112, and onActivityResult passes its STATUS back to the caller and closes.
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
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Acts as the ApiManagerNew callback for its own request and as the TextWatcher of the card number
 * field.
 */
public class DipsyPaymentActivity extends BaseActivity implements ApiManagerNew.APIFETCHER,View.OnClickListener,TextWatcher {

    @Override
    public void onClick(View v) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Only the card number field has this activity registered as its watcher, so each change there
     * re-runs the dash formatting.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        onTextChangedEditText((EditText) findViewById(R.id.edt_card_number));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    EditText cardnumber;
    EditText cardholdername;
    EditText month;
    EditText year;
    EditText cvv;
    Button cancel;
    Button cardaddbutton;

    AVLoadingIndicatorView progressIndicator;

    RadioButton visaBtn;
    RadioButton masterCardBtn;

    LinearLayout carddetails_layout;

    ImageView back;

    LinearLayout toolbarLL;

    String payment_option;
    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;


    String  AMOUNT = ""  ;
    String card_number = "";
    String expiry_month = "";
    String expiry_year = "";
    String cvv_number = "";
    String newcard = "";
    String KEY = "0";
    String type,currency,payment_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dipsy_payment);

        // Must run before any bound field is touched below; until then every view field is still
        // null.
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);


        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));

        apiManagerNew = new ApiManagerNew(this,this);

        carddetails_layout.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()));
        cardaddbutton.setBackground( AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        toolbarLL.setBackgroundColor(Color.parseColor((sessionManager.getPrimaryColor())));

        changeStatusbarColour(sessionManager.getPrimaryColor());

        visaBtn.setButtonTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));
        masterCardBtn.setButtonTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));
        cancel.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()));
        cancel.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Bundle.getString returns null for a missing key, so a missing extra becomes the text
        // "null" after the "" + concatenation.
        AMOUNT = "" + getIntent().getExtras().getString("TOP_UP_AMOUNT");
        payment_id = "" + getIntent().getExtras().getString("PAYMENT_ID");
        currency = "" + getIntent().getExtras().getString("CURRENCY");



        // The card number uses this activity's watcher, while month and year each get their own
        // ExpiryWatcher, which branches on the field's id.
        cardnumber.addTextChangedListener(this);
        month.addTextChangedListener(new ExpiryWatcher(month));
        year.addTextChangedListener(new ExpiryWatcher(year));

        // Reads all fields at the moment of the click. A request is sent only when they pass the
        // check below.
        cardaddbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                card_number = cardnumber.getText().toString();
                expiry_month = month.getText().toString();
                expiry_year = year.getText().toString();
                cvv_number = cvv.getText().toString();

                // Every field, the holder name included, must be non-empty, the year at least two
                // digits and the card number in its four dash-separated groups before a request is
                // built; otherwise only a toast is shown.
                if (!card_number.equals("") && !expiry_month.equals("") && expiry_year.length() > 1 && !cardholdername.getText().toString().equals("") && !cvv_number.equals("") && card_number.split("-").length > 3) {

                    // Keeps the last two digits of the year, so "2027" becomes "27".
                    expiry_year = expiry_year.substring(expiry_year.length() - 2);

                    String[] parts = card_number.split("-");
                    // The formatted "xxxx-xxxx-xxxx-xxxx" shape, checked above, gives four groups.
                    newcard = parts[0] + parts[1] + parts[2] + parts[3];

                    expiry_year = expiry_year.substring(expiry_year.length() - 2);


                    // The card number is sent as its digits only, without dashes, and the year as
                    // two digits; the amount, currency and option id come from the intent.
                    HashMap<String, String> params = new HashMap<>();

                    params.put("currency","" + currency );
                    params.put( "calling_from", "USER");
                    params.put("amount", "" + AMOUNT);
                    params.put("card_expiry_year", "" + expiry_year);
                    params.put("card_expiry_month", "" + expiry_month);
                    params.put("card_number", "" + newcard);
                    params.put("card_holder", "" + cardholdername.getText().toString());
                    params.put("card_cvv", "" + cvv_number);
                    params.put("payment_method_id","4");
                    params.put("payment_option_id","" + payment_id);

                    try {
                        // The tag names this request. Its result arrives in onFetchComplete or
                        // onFetchResultZero. An exception thrown here is only printed, so no toast
                        // appears and the spinner state is left to the API manager's callbacks.
                        apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://payments.example/multi-service-v3/public/api/user/online/make-payment",params,sessionManager);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    Toast.makeText(DipsyPaymentActivity.this, "Please Enter Details first", Toast.LENGTH_SHORT).show();

                }
            }

        });
    }

    // Formats the card number by inserting a dash after every group of four digits.
    private void onTextChangedEditText(EditText editText) {
        // Runs only while the field has focus, so changes made while it is not focused are left as
        // they are.
        if (editText.hasFocus()) {
            String cardNumber = editText.getText().toString();
            String[] digitGroups = cardNumber.split("-");
            // Becomes false when any dash-separated group holds more than four characters, for
            // example after a fifth digit is typed into the last group.
            boolean checker = true;
            for (int i = 0; i < digitGroups.length; i++) {
                if (digitGroups[i].length() > 4) {
                    checker = false;
                }
            }
            if (checker == true) {
                // Marks a delete key press so the next text change is treated as a deletion and no
                // dash is appended. Without this, removing a dash would add it straight back.
                editText.setOnKeyListener(new View.OnKeyListener() {
                    public boolean onKey(View view, int keyCode, android.view.KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            keyDel = 1;
                        }
                        return false;
                    }
                });
                if (keyDel == 0) {
                    // A dash is due when the length is 4, 9 or 14. Typing the fourth digit of
                    // "1234" gives (4+1)%5 == 0, so the text becomes "1234-". At
                    // "1234-5678-9012-3456" (length 19) the split already gives four groups, so no
                    // trailing dash is added.
                    if (((editText.getText().length() + 1) % 5) == 0) {
                        if (editText.getText().toString().split("-").length <= 3) {
                            // setText fires onTextChanged again. That nested call sees a length
                            // such as 5, adds nothing and records lastText, and then this call
                            // moves the cursor to the end.
                            editText.setText(editText.getText() + "-");
                            editText.setSelection(editText.getText().length());
                        }
                    }
                    lastText = editText.getText().toString();
                } else {
                    lastText = editText.getText().toString();
                    // Resets the flag so that only the single change after a delete key press
                    // skips formatting.
                    keyDel = 0;
                }
            } else {
                // Rejects an over-long group by restoring the last accepted text, which fires one
                // more change that is then accepted.
                editText.setText(lastText);
            }
        }
    }

    /**
     * Last card number text that passed the group-length check; it is what an invalid edit is
     * rolled back to.
     */
    String lastText;

    /**
     * 1 right after a delete key press and 0 otherwise. As an int field it starts at 0.
     */
    int keyDel;



    @Override
    public void onAPIRunningState(int loading, String URL) {
            // Shows the spinner whatever loading value is passed; it is hidden again by either
            // fetch callback.
            progressIndicator.smoothToShow();
    }

    @Override
    public void onFetchComplete(Object model, String URL) {
        progressIndicator.smoothToHide();
        // Parses the response text into ModelWipay. The gateway URL, its success and failure URLs
        // and the transaction id are then passed to PaymentGatewayWebView together with the amount
        // and option id.
        ModelWipay orderOTPModel = SingletonGson.getInstance().fromJson(model + "", ModelWipay.class);
        Intent intent = new Intent(DipsyPaymentActivity.this, PaymentGatewayWebView.class).putExtra("url",  orderOTPModel.getData().getUrl()).putExtra("successUrl", orderOTPModel.getData().getSuccess_url()).putExtra("failUrl", orderOTPModel.getData().getFail_url()).putExtra("transid", orderOTPModel.getData().getTransaction_id()).putExtra("amount", AMOUNT).putExtra("pyamnetoptionid", "" + payment_id);
        // Request code 112 is the value onActivityResult checks to recognise this web view's
        // result.
        startActivityForResult(intent, 112);
    }

    @Override
    public void onFetchResultZero(String MSG, String URL) {
        progressIndicator.smoothToHide();
        Toast.makeText(DipsyPaymentActivity.this, MSG, Toast.LENGTH_SHORT).show();
    }

    /**
     * Keeps the expiry fields in range as they are typed and moves focus onward once a field is
     * complete. Text that is not a number, including a cleared field, throws
     * NumberFormatException, which is caught, so the field is left as it is.
     */
    private class ExpiryWatcher implements TextWatcher {
        private EditText et;

        public ExpiryWatcher(EditText editText) {
            et = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int value = 0;
            try {
                value = Integer.parseInt(s.toString());
                int length = s.length();
                switch (et.getId()) {
                    case R.id.date_month:
                        // A single month digit above 1 cannot start a two-digit month, so it is
                        // padded: "3" becomes "03". That setText re-enters this method with length
                        // 2, which moves focus to the year. A lone "1" is left as it is, since it
                        // may become 10, 11 or 12.
                        if (length == 1) {
                            if (value > 1) {
                                setText("0" + value);
                            }
                        } else {
                            // A two-digit month above 12, such as "15", is replaced with "12". Any
                            // two-digit month then sends focus to the year field.
                            if (value > 12) {
                                setText("12");
                            }
                            year.requestFocus();
                        }
                        break;

                    case R.id.date_year:
                        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
                        thisYear = Integer.parseInt("" + thisYear);
                        if (length == 1) {
                            // Compares the first typed digit with the first digit of the current
                            // year and raises it to that digit if it is lower.
                            String sub = String.valueOf(thisYear).substring(0, length);
                            int i = Integer.parseInt(sub);
                            if (value < i) {
                                setText("" + i);
                            }
                        } else if (length == 4) {
                            // A complete four-digit year earlier than the current year is replaced
                            // by the current year, then focus moves to the CVV field. Lengths 2
                            // and 3 are left unchanged.
                            if (value < thisYear) {
                                setText("" + thisYear);
                            }
                            cvv.requestFocus();
                        }
                        break;

                    default:
                        break;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        private void setText(String text) {
            et.setText(text);
            // Puts the cursor after the new text so that typing continues at the end.
            et.setSelection(et.getText().toString().trim().length());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the web view launched with code 112 and returning RESULT_OK is handled; any other
        // result leaves this screen open.
        if (requestCode == 112 && resultCode == RESULT_OK) {
            if (resultCode == RESULT_OK) {
                try {
                    Log.e("SUCCES ", "PEACH");
                    String status = data.getExtras().getString("STATUS");
                    // SUCCESS and FAILED are both passed back as RESULT_OK with a matching STATUS
                    // extra before closing. Any other status keeps the activity open, and a
                    // missing intent or extra ends in the caught exception.
                    if (status.equals("SUCCESS")) {
                        Intent intent = new Intent();
                        intent.putExtra("STATUS", "SUCCESS");
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (status.equals("FAILED")) {
                        Intent intent = new Intent();
                        intent.putExtra("STATUS", "FAILED");
                        setResult(RESULT_OK, intent);
                        finish();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
