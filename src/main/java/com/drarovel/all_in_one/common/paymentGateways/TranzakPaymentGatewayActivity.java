/*
 * Collects a mobile wallet number and sends a Tranzak payment request for a wallet top-up; the
 * amount and the title arrive as intent extras. onCreate binds the views, and initData themes them
 * from the session and then shows either a country picker or a list dialog, as the app config
 * chooses. Both paths end in setCountryCodeWithValidation, which stores the phone length limit and
 * reapplies the input setup. Selected_country_postion is the shared index into the configured
 * countries, and Proceed uses it to prefix the number. The APIFETCHER callbacks drive the loading
 * indicator and show the server message before returning to the wallet screen.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.carpooling.models.ModelAddMoney;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.ui.AddMoneyToWalletActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.hbb20.CountryCodePicker;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

public class TranzakPaymentGatewayActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    Button Proceed;
    ImageView backIcon;
    TextView country_code_dialog;
    CountryCodePicker country_code_picker;
    EditText edt_phone_login;
    AVLoadingIndicatorView progressIndicator;
    LinearLayout phoneLayout;
    LinearLayout countryLayout;
    TextView top_title;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    Context context;
    /**
     * Upper bound for the phone field's length filter. It holds 10 only until a country is
     * applied; after that it is the country's configured maximum.
     */
    private int MAX_PHONE_LENGTH = 10;
    /**
     * Session country code, used by setCountrieCode to preselect the matching configured country.
     */
    String countryIso;
    /**
     * Index into the configured countries list. Both selection paths write it, and the request
     * reads it to build the wallet number; it defaults to 0.
     */
    int Selected_country_postion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tranzak_payment_gateway);
        // Binding must come before initData, which uses the bound views straight away.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        context = this;
        sessionManager = new SessionManager(TranzakPaymentGatewayActivity.this);
        // This activity is passed as the callback receiver, so the results of its requests arrive
        // in onAPIRunningState, onFetchComplete and onFetchResultZero.
        apiManagerNew = new ApiManagerNew(TranzakPaymentGatewayActivity.this, this);
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        // Color.parseColor throws IllegalArgumentException if the stored primary colour is not a
        // colour string it can parse.
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        Proceed.setBackground(AppUtils.getRoundCornerBackground("" + sessionManager.getPrimaryColor()));
        countryLayout.setBackground(AppUtils.getRoundCornerOutline("" + sessionManager.getPrimaryColor()));
        phoneLayout.setBackground(AppUtils.getRoundCornerOutline("" + sessionManager.getPrimaryColor()));
        countryIso = sessionManager.getCountryCode();

        try {
            // String concatenation turns a missing TITLE extra into the text "null" rather than an
            // exception.
            top_title.setText(""+getIntent().getStringExtra("TITLE"));
        } catch (Exception ignored) {
        }
        country_code_dialog.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.select_country);
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context,
                    android.R.layout.select_dialog_singlechoice);
            // Each entry is the phone code followed by the country name, in config-list order, so
            // the dialog's which index is also the list index.
            for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
                arrayAdapter.add(sessionManager.getAppConfig().getData().getCountries().get(i).getPhonecode() + " " + sessionManager.getAppConfig().getData().getCountries().get(i).getName());
            }
            builder.setNegativeButton(context.getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
            builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Resets the phone field and its length limit for the chosen country before
                    // the index is stored.
                    setCountryCodeWithValidation(which);
                    country_code_dialog.setText(sessionManager.getAppConfig().getData().getCountries().get(which).getPhonecode() + "");
                    Selected_country_postion = which;
                    dialog.dismiss();
                }
            });
            builder.show();
        });

        // The config flag chooses which of the two country controls is shown; the other one is
        // hidden.
        if (sessionManager.getAppConfig().getData().isApp_isocode_list()) {
            country_code_picker.setVisibility(View.VISIBLE);
            country_code_dialog.setVisibility(View.GONE);
            setCountrieCode();
        } else {
            country_code_picker.setVisibility(View.GONE);
            country_code_dialog.setVisibility(View.VISIBLE);
            // Preselects the first configured country. This branch needs a non-empty country list,
            // because get(0) on the next line has no size check.
            setCountryCodeWithValidation(0);
            country_code_dialog.setText(sessionManager.getAppConfig().getData().getCountries().get(0).getPhonecode() + "");
            Selected_country_postion = 0;
        }

        Proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callApiWithValidation();
            }
        });

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void callApiWithValidation() {
        if (!edt_phone_login.getText().toString().equalsIgnoreCase("") && !edt_phone_login.getText().toString().equalsIgnoreCase("")) {
            HashMap<String, String> hashMap = new HashMap<>();
            // The wallet number is the country phone code followed directly by the typed digits.
            // For example, a phone code of 237 and input 612345678 give 237612345678.
            hashMap.put("mobileWalletNumber", sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getPhonecode() + edt_phone_login.getText().toString());
            // Because of the concatenation, a missing TOP_UP_AMOUNT extra is sent as the string
            // "null".
            hashMap.put("amount", "" + getIntent().getStringExtra("TOP_UP_AMOUNT"));
            hashMap.put("type", "USER");
            hashMap.put("calling_for", "Wallet");
            try {
                // The "TRANZAK" tag is passed back in the callbacks. Any exception thrown while
                // posting is printed, and the screen stays as it is.
                apiManagerNew._post("TRANZAK", "https://api.example/multi-service-v3/public/api/user/tranzak/send-payment-request", hashMap, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "Please enter phone number", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads the country's maximum phone length, clears the field and reapplies the input setup;
     * nothing happens when the countries list is empty. Integer.parseInt throws
     * NumberFormatException if the configured maximum is not a whole number.
     */
    private void setCountryCodeWithValidation(int position) {
        if (sessionManager.getAppConfig().getData().getCountries().size() > 0) {
            MAX_PHONE_LENGTH = Integer.parseInt("" + sessionManager.getAppConfig().getData().getCountries().get(position).getMaxNumPhone());
            edt_phone_login.setText("");
            // Must run after MAX_PHONE_LENGTH is updated, so that the new length filter uses the
            // selected country's limit.
            setLoginMethodViaConfig();
        }
    }

    private void setCountrieCode() {
        String countryCode = "";
        String tempiso = "";
        // country_codes only sets how many indexes the listener loops over; the listener reads the
        // codes back from the session config.
        String[] country_codes = new String[sessionManager.getAppConfig().getData().getCountries().size()];
        for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
            tempiso = sessionManager.getCountryCode();
            // Builds a list with a trailing comma for the picker. For example, codes CM and NG
            // give "CM,NG,".
            countryCode = countryCode + sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code() + ",";
            country_codes[i] = sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code();
        }
        country_code_picker.setCustomMasterCountries(countryCode);
        country_code_picker.setCountryForNameCode(tempiso);
        country_code_picker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // Maps the picker's selected name code back to its index in the config list,
                // ignoring case, and applies that country's limits.
                for (int i = 0; i < country_codes.length; i++) {
                    if (country_code_picker.getSelectedCountryNameCode().equalsIgnoreCase("" + sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code())) {
                        setCountryCodeWithValidation(i);
                        Selected_country_postion = i;
                    }
                }
            }
        });

        // Applies the limits of the country whose code matches the session ISO code. If none
        // matches, MAX_PHONE_LENGTH and the stored index keep their earlier values.
        for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
            if (countryIso.equalsIgnoreCase(sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code())) {
                setCountryCodeWithValidation(i);
                Selected_country_postion = i;
            }
        }
    }

    /**
     * Sets up the single input field for email or phone entry, as the login config chooses.
     */
    protected void setLoginMethodViaConfig() {
        if (sessionManager.getAppConfig().getData().getLogin().isEmail()) {
            country_code_dialog.setVisibility(View.GONE);
            country_code_picker.setVisibility(View.GONE);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            edt_phone_login.setHint(getResources().getString(R.string.enter_email));
            edt_phone_login.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) edt_phone_login.getLayoutParams();
            // The margins are in pixels: 50 on the left and 0 on the other sides.
            layoutParams.setMargins(50, 0, 0, 0);
            edt_phone_login.setLayoutParams(layoutParams);
        } else {
            if (sessionManager.getAppConfig().getData().isApp_isocode_list()) {
                country_code_picker.setVisibility(View.VISIBLE);
                country_code_dialog.setVisibility(View.GONE);
            } else {
                country_code_picker.setVisibility(View.GONE);
                country_code_dialog.setVisibility(View.VISIBLE);
            }
            edt_phone_login.setHint(getResources().getString(R.string.enter_phone));
            edt_phone_login.setInputType(InputType.TYPE_CLASS_NUMBER);
            // setFilters replaces any earlier filters, so picking another country swaps in a
            // LengthFilter with the new limit. For example, a limit of 9 caps the field at nine
            // characters.
            edt_phone_login.setFilters(new InputFilter[]{AppUtils.filter, new InputFilter.LengthFilter(MAX_PHONE_LENGTH)});
        }
    }
    @Override
    public void onAPIRunningState(int id, String message) {
        // State 0 shows the indicator and state 2 hides it; any other state leaves it as it is.
        if (id == 0) {
            progressIndicator.smoothToShow();
        }
        if (id == 2) {
            progressIndicator.smoothToHide();
        }
    }

    @Override
    public void onFetchComplete(Object object, String API) {
        progressIndicator.smoothToHide();
        // The response is turned into a string and parsed as ModelAddMoney; the handling is the
        // same for every API tag.
        ModelAddMoney modelAddMoney = SingletonGson.getInstance().fromJson(object + "", ModelAddMoney.class);
        showAlertDialog(modelAddMoney.getMessage() + "");
    }

    private void showAlertDialog(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle(context.getResources().getString(R.string.alert));
        // The dialog can't be cancelled, so the only way out is OK, which opens
        // AddMoneyToWalletActivity and closes this screen.
        builder.setCancelable(false);
        builder.setPositiveButton(context.getResources().getString(R.string.ok),(dialog, which) -> {
            startActivity(new Intent(context, AddMoneyToWalletActivity.class));
            finish();
        });
        AlertDialog alterbox = builder.create();
        alterbox.show();
    }
    @Override
    public void onFetchResultZero(String message, String API) {
        progressIndicator.smoothToHide();
        Toast.makeText(context, ""+message, Toast.LENGTH_SHORT).show();
    }
}
