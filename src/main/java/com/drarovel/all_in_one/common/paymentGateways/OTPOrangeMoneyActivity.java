/*
 * Collects a phone number and an OTP and posts them with the top-up amount as an Orange Money push
 * request. The outcome goes back to the starting activity in a STATUS extra before the screen
 * closes. onCreate binds the views, styles them from session colors, and then picks one of two
 * country selectors from the app configuration: a CountryCodePicker limited to the configured
 * countries, or a text label that opens a list dialog. Both selectors pass the chosen index to
 * setCountryCodeWithValidation, which sets the phone field's length limit, and store that index in
 * SELECTED_COUNTRY_POSITION. The verify button sends the request, and the APIFETCHER callbacks
 * close the screen on success or on failure.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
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
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.hbb20.CountryCodePicker;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

public class OTPOrangeMoneyActivity extends BaseActivity implements ApiManagerNew.APIFETCHER{

    LinearLayout phoneNumberLayout;
    TextView countryCode;
    int SELECTED_COUNTRY_POSITION=0;
    EditText phoneNumberEdt;
    RelativeLayout OtpLayout;
    EditText otpEdtitext;
    Button verifyOTPbtN;
    ImageView closeBtn;
    CountryCodePicker country_code;
    AVLoadingIndicatorView progressIndicator;


    String  amount;


    /**
     * Static, so the last limit set is shared by every instance of this activity. The initial 10
     * is replaced whenever setCountryCodeWithValidation runs.
     */
    private  static int MAX_PHONE_LENGTH = 10;

    SessionManager sessionManager;

    ApiManagerNew apiManagerNew;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otporange_money);
        // Must come after setContentView, because the binder looks the views up in the inflated
        // layout. Every view field stays null until this call.
        ButterKnife.bind(this);
        sessionManager= new SessionManager(this);
        apiManagerNew= new ApiManagerNew(this, this);
        verifyOTPbtN.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));




        // Shows the phone code stored with the user. In the label mode further down, this text is
        // replaced by the first configured country's code.
        countryCode.setText("" + sessionManager.getUserDetails().get("user_phone_code"));



        countryCode.setOnClickListener(v -> {

            AlertDialog.Builder builder= new AlertDialog.Builder(OTPOrangeMoneyActivity.this);
            builder.setTitle(R.string.select_country);

            // Entries are added in configuration order, so the index which passed to the click
            // listener is also the index into getCountries(). For example, a country with
            // phonecode 91 and name India appears as "91 India".
            final ArrayAdapter<String> arrayAdapter= new ArrayAdapter<>(OTPOrangeMoneyActivity.this,android.R.layout.select_dialog_singlechoice);
            for(int i=0;i<sessionManager.getAppConfig().getData().getCountries().size();i++){

                arrayAdapter.add(sessionManager.getAppConfig().getData().getCountries().get(i).getPhonecode() + " " + sessionManager.getAppConfig().getData().getCountries().get(i).getName());
            }


            builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());

            builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {





                    // Applies the length limit for the chosen country first. It then shows only
                    // that country's phone code in the label and stores the index.
                    setCountryCodeWithValidation(which);
                    countryCode.setText(sessionManager.getAppConfig().getData().getCountries().get(which).getPhonecode()+"");
                    SELECTED_COUNTRY_POSITION= which;
                    dialog.dismiss();
                }
            });


            builder.show();

        });



        // The configuration flag picks the selector: true shows the CountryCodePicker and false
        // shows the plain label. Only one of the two is visible at a time.
        if(sessionManager.getAppConfig().getData().isApp_isocode_list()){

            country_code.setVisibility(View.VISIBLE);
            countryCode.setVisibility(View.GONE);
            setCountryCodes();

        }else{

            country_code.setVisibility(View.GONE);
            countryCode.setVisibility(View.VISIBLE);

            // Without the picker, the first configured country is the default. The country list
            // therefore must not be empty here, or get(0) throws.
            setCountryCodeWithValidation(0);

            SELECTED_COUNTRY_POSITION= 0;
            countryCode.setText(sessionManager.getAppConfig().getData().getCountries().get(0).getPhonecode() + "");

        }

        // Read from the TOP_UP_AMOUNT extra. If the extra is missing this is null, and the request
        // below sends the text "null".
        amount= getIntent().getStringExtra("TOP_UP_AMOUNT");
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });



        verifyOTPbtN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The body carries the amount, the fixed type USER, and the phone and OTP exactly
                // as typed.
                HashMap<String,String> body = new HashMap<>();

                body.put("amount",amount+"");
                body.put("type","USER");
                body.put("phone",phoneNumberEdt.getText().toString()+"");
                body.put("otp",otpEdtitext.getText().toString()+"");
                try {
                    // The tag OTP_ORANGE_MONEY names this request. An exception thrown while
                    // starting it is only printed, so the screen stays open for another try.
                    apiManagerNew._post("OTP_ORANGE_MONEY",
                            "https://api.example/multi-service-v3/public/api/user/orange-money-push",body,sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }





    // Limits the phone input to the selected country's maximum number length.
    private void setCountryCodeWithValidation(int SELECTED_COUNTRY_POSITION){
        // The configured maximum is turned into text and then parsed. A value of 9 gives a
        // 9-character limit, while a non-numeric value throws NumberFormatException.
        MAX_PHONE_LENGTH= Integer.parseInt(sessionManager.getAppConfig().getData().getCountries().get(SELECTED_COUNTRY_POSITION).getMaxNumPhone()+"");

            // setFilters replaces the whole filter array, which is why AppUtils.filter is passed
            // again alongside the new length filter.
            phoneNumberEdt.setFilters(new InputFilter[]{
                    AppUtils.filter, new InputFilter.LengthFilter(MAX_PHONE_LENGTH)
            });


    }

    private void setCountryCodes(){
        // Holds the configured ISO country codes in list order, so the change listener loops over
        // the same indices as getCountries().
        final String[] country_codes = new String[sessionManager.getAppConfig().getData().getCountries().size()];
        String masterCountries="";
        String selectedNameCode="";


        for (int i=0;i<sessionManager.getAppConfig().getData().getCountries().size();i++){
            selectedNameCode= sessionManager.getCountryCode();
            String country_c = sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code();
            // Builds a comma-separated list that ends with a comma; for example, codes in and ke
            // give "in,ke,". The list restricts the picker to the configured countries.
            masterCountries = masterCountries + (country_c+",");
            country_codes[i]= country_c;
        }

        country_code.setCustomMasterCountries(masterCountries);
        // The preselected country comes from the country code stored in the session, not from the
        // configuration list.
        country_code.setCountryForNameCode(selectedNameCode);

        country_code.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // Compares the picker's selection, ignoring case, with each configured code. The
                // loop does not stop at a match, so with duplicate codes the last matching index
                // is the one kept.
                for (int i=0;i<country_codes.length;i++){

                    if(country_code.getSelectedCountryNameCode().equalsIgnoreCase(sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code()+"")){

                        setCountryCodeWithValidation(i);
                        SELECTED_COUNTRY_POSITION=i;

                    }

                }

            }
        });


    }

    @Override
    public void onAPIRunningState(int totalLoadingApIS, String tag) {

    }

    @Override
    public void onFetchComplete(Object result, String tag) {

        // Any completed request is taken as a verified OTP, because neither the tag nor the result
        // is inspected. The caller receives RESULT_OK with STATUS SUCCESS.
        Toast.makeText(this, "OTP verified", Toast.LENGTH_SHORT).show();

        Intent intent= new Intent();
        intent.putExtra("STATUS","SUCCESS");
        setResult(RESULT_OK,intent);
        finish();


    }

    @Override
    public void onFetchResultZero(String message, String tag) {

        // The server's message is shown before the screen closes, so the user sees why
        // verification did not go through.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

        // The outcome is reported to the caller through the STATUS extra.
        Intent intent= new Intent();
        intent.putExtra("STATUS","FAILED");
        setResult(RESULT_OK,intent);
        finish();


    }
}
