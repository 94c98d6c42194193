/*
 * Collects a phone number and country code, asks the backend to send an OTP for a Moov Money
 * payment of the top-up amount, then submits the entered OTP to confirm it. onCreate binds the
 * views, fills the number from the session and sets up one of two country selectors depending on
 * the app config; each selector change calls setCountryCodeWithValidation to limit the number's
 * length. The send and verify buttons post to the same endpoint with different calling_for values.
 * onFetchComplete links the two by storing the trans_id from the send response for the verify
 * request, and a successful verify returns RESULT_OK with STATUS SUCCESS to the caller.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.hbb20.CountryCodePicker;

import java.util.HashMap;

public class MoovMoneyActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    LinearLayout phoneNumberLayout;
    TextView countryCode;
    EditText phoneNumberEdt;
    RelativeLayout OtpLayout;
    EditText otpEdtitext;
    Button SendOtpBtn;
    Button verifyOTPbtN;
    ImageView closeBtn;

    CountryCodePicker country_code;
    int SELECTED_COUNTRY_POSITION = 0;
    /**
     * Static, so the last limit set by any instance of this screen is shared; it holds the maximum
     * number of characters allowed in phoneNumberEdt.
     */
    private static int MAX_PHONE_LENGTH = 10;

    TextView sentPhoneNumber;
    TextView text1;

    SessionManager sessionManager;

    String amount;
    /**
     * The top-up amount truncated to a whole number; both requests send this value as amount.
     */
    int amount_moov;

    /**
     * Empty until the send-OTP response arrives; the verify request posts whatever it holds at the
     * moment of the tap.
     */
    String transaction_id = "";
    ApiManagerNew apiManagerNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moov_money);
        // Must follow setContentView, because the binder looks the views up in the inflated
        // layout; every view field is null before this call.
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, MoovMoneyActivity.this);

        SendOtpBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        verifyOTPbtN.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));

        // This phone code is replaced by the first config country in the dialog branch below, and
        // hidden when the picker branch is taken.
        countryCode.setText("" + sessionManager.getUserDetails().get("user_phone_code"));
        phoneNumberEdt.setText("" + sessionManager.getUserDetails().get("user_phone_number"));
        countryCode.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.select_country);
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_singlechoice);
            // Rows are added in config order, for example "229 Benin", so the clicked index maps
            // straight back to the same countries list.
            for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
                arrayAdapter.add(sessionManager.getAppConfig().getData().getCountries().get(i).getPhonecode() + " " + sessionManager.getAppConfig().getData().getCountries().get(i).getName());
            }
            builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
            builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setCountryCodeWithValidation(which);
                    countryCode.setText("" + sessionManager.getAppConfig().getData().getCountries().get(which).getPhonecode());
                    SELECTED_COUNTRY_POSITION = which;
                    dialog.dismiss();
                }
            });
            builder.show();
        });

        // The config flag chooses between the CountryCodePicker, restricted to the config
        // countries, and the dialog-backed TextView; only one is visible. In the dialog branch the
        // first country's limit and code apply until the user picks another.
        if (sessionManager.getAppConfig().getData().isApp_isocode_list()) {
            country_code.setVisibility(View.VISIBLE);
            countryCode.setVisibility(View.GONE);
            setCountryCodes();
        } else {
            country_code.setVisibility(View.GONE);
            countryCode.setVisibility(View.VISIBLE);
            setCountryCodeWithValidation(0);
            SELECTED_COUNTRY_POSITION = 0;
            countryCode.setText("" + sessionManager.getAppConfig().getData().getCountries().get(0).getPhonecode());
        }

        amount = getIntent().getStringExtra("TOP_UP_AMOUNT");
        // parseDouble throws if the extra is missing or not numeric; intValue truncates, so
        // "12.75" becomes 12.
        Double d = Double.parseDouble(amount);
        amount_moov = d.intValue();

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        SendOtpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sentPhoneNumber.setVisibility(View.VISIBLE);
                verifyOTPbtN.setVisibility(View.VISIBLE);
                sentPhoneNumber.setText("OTP sent to : " + countryCode.getText().toString() + " " + phoneNumberEdt.getText().toString());

                OtpLayout.setVisibility(View.VISIBLE);

                HashMap<String, String> params = new HashMap<>();
                params.put("amount", "" + amount_moov);
                params.put("type", "USER");
                // Code text and number are joined with no separator, for example "229" and
                // "97123456" become "22997123456".
                params.put("phone", countryCode.getText().toString() + phoneNumberEdt.getText().toString());
                params.put("calling_for", "SEND_OTP");

                try {
                    // Exceptions are only printed; the views below switch to the OTP step whether
                    // or not the request went out.
                    apiManagerNew._post("OTP_MOOV_MONEY", "https://backend.example/multi-service-v3/public/api/user/moov-money/send-verify-otp", params, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With the phone layout hidden, the verify request uses the code and number
                // present at this tap.
                phoneNumberLayout.setVisibility(View.GONE);
                SendOtpBtn.setVisibility(View.GONE);
                text1.setVisibility(View.GONE);
            }
        });

        verifyOTPbtN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> params = new HashMap<>();
                params.put("amount", "" + amount_moov);
                params.put("type", "USER");
                params.put("phone", countryCode.getText().toString() + phoneNumberEdt.getText().toString());
                params.put("calling_for", "VERIFY_OTP");
                // trans_id comes from the OTP_MOOV_MONEY response; if verify is tapped before that
                // arrives, an empty string is sent.
                params.put("trans_id", "" + transaction_id);
                params.put("otp", "" + otpEdtitext.getText().toString());

                try {
                    apiManagerNew._post("MOOV_MONEY_VERIFY_OTP", "https://backend.example/multi-service-v3/public/api/user/moov-money/send-verify-otp", params, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onAPIRunningState(int runningState, String newAPI) { }

    @Override
    public void onFetchComplete(Object modelClass, String newAPI) {
        // Responses are told apart by the tag given to _post; the send response is parsed only for
        // its trans_id, and any other tag is ignored.
        if (newAPI.equals("OTP_MOOV_MONEY")) {
            ModelMoovMoney bean = SingletonGson.getInstance().fromJson("" + modelClass, ModelMoovMoney.class);
            transaction_id = bean.getData().getTrans_id();
            Log.d("TransactionID", "" + transaction_id);
        } else if (newAPI.equals("MOOV_MONEY_VERIFY_OTP")) {
            Toast.makeText(this, "success", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.putExtra("STATUS", "SUCCESS");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onFetchResultZero(String msg, String newAPI) {
        // Both branches show the server message; after a failed verify the user stays on the OTP
        // step and can try again.
        if (newAPI.equals("MOOV_MONEY_VERIFY_OTP")) {
            Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
        }
    }

    private void setCountryCodeWithValidation(int pos) {
        // Reads the chosen country's maxNumPhone, for example "9", and installs it as a
        // LengthFilter beside AppUtils.filter. setFilters replaces the earlier array, so switching
        // countries does not stack limits. parseInt throws if the config value is not numeric.
        MAX_PHONE_LENGTH = Integer.parseInt("" + sessionManager.getAppConfig().getData().getCountries().get(pos).getMaxNumPhone());
        phoneNumberEdt.setFilters(new InputFilter[]{
                AppUtils.filter, new InputFilter.LengthFilter(MAX_PHONE_LENGTH)
        });
    }

    private void setCountryCodes() {
        String CountryID = "";
        String CountryZipCode = "";
        // One slot per config country; in the listener its length serves as the loop bound.
        String country_code2[] = new String[sessionManager.getAppConfig().getData().getCountries().size()];
        for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
            CountryID = sessionManager.getCountryCode();
            String countryCode = sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code();
            // Builds a comma-separated ISO list such as "BJ,CI," with a trailing comma, which
            // setCustomMasterCountries uses to limit the picker's choices.
            CountryZipCode = CountryZipCode + countryCode + ",";
            country_code2[i] = countryCode;
        }
        country_code.setCustomMasterCountries(CountryZipCode);
        // Preselects the country whose name code is stored in the session.
        country_code.setCountryForNameCode(CountryID);
        country_code.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                for (int i = 0; i < country_code2.length; i++) {
                    // Compares the picked ISO code case-insensitively with every config country.
                    // The loop does not stop at a match; the matched index sets the length limit
                    // and the phone code text.
                    if (country_code.getSelectedCountryNameCode().equalsIgnoreCase("" + sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code())) {
                        setCountryCodeWithValidation(i);
                        SELECTED_COUNTRY_POSITION = i;
                        countryCode.setText("" + sessionManager.getAppConfig().getData().getCountries().get(i).getPhonecode());
                    }
                }
            }
        });
    }
}
