/*
 * Collects a mobile number for a wallet top-up, posts a payment request, then polls the payment
 * status until the server reports success or failure, and returns that outcome to the caller as a
 * result Intent. Countries come from the app config's list, shown either in a CountryCodePicker or
 * in a plain dialog, and the chosen country sets the maximum phone length used by the input
 * filter. ApiManagerNew reports loading state to onAPIRunningState and replies to onFetchComplete,
 * keyed by the tag given to _post. The transaction reference from the payment reply is kept in id
 * for each status poll, and the Handler and its Runnable are shared by callStatusapi,
 * onFetchComplete and onDestroy.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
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
import com.drarovel.all_in_one.common.paymentGateways.data.MGurushModel;
import com.drarovel.all_in_one.common.paymentGateways.data.Paygostatus;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.hbb20.CountryCodePicker;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

public class MGurushPaymentGatewayActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    Button Proceed;
    ImageView backIcon;
    TextView country_code_dialog;
    CountryCodePicker country_code_picker;
    EditText edt_phone_login;
    AVLoadingIndicatorView progressIndicator;
    LinearLayout phoneLayout;
    LinearLayout countryLayout;
    TextView top_title;

    Context context;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    String countryIso;
    int Selected_country_postion;
    /**
     * Starts at 10 and is replaced by the chosen country's getMaxNumPhone value whenever
     * setCountryCodeWithValidation runs.
     */
    private int MAX_PHONE_LENGTH = 10;
    /**
     * Empty until the payment reply arrives, then holds the txnRefNumber sent as transaction_id by
     * every status poll.
     */
    String id = "";
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, so the
     * posted polls run on the main thread and may touch the UI.
     */
    final Handler statusHandler = new Handler();
    /**
     * Replaced on every callStatusapi call, so removeCallbacks only targets the most recently
     * scheduled poll; only one poll is queued at a time.
     */
    Runnable mRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mgurush_payment_gateway);
        // The view fields are injected here, so initData must run after this line.
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        context = this;
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        // Color.parseColor throws on a string it cannot parse, so the session's primary color must
        // be a valid color string.
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        changeStatusbarColour(sessionManager.getPrimaryColor() + "");
        Proceed.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor() + ""));
        countryLayout.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor() + ""));
        phoneLayout.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor() + ""));

        // Read later by setCountrieCode to preselect the matching config country.
        countryIso = sessionManager.getCountryCode();
        country_code_dialog.setOnClickListener((View view) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.select_country);
            // The entries are added in config order, so the index the dialog reports is also the
            // index into the countries list.
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.select_dialog_singlechoice);
            for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
                arrayAdapter.add(sessionManager.getAppConfig().getData().getCountries().get(i).getPhonecode() + " " + sessionManager.getAppConfig().getData().getCountries().get(i).getName());
            }
            builder.setNegativeButton(context.getResources().getString(R.string.cancel), (DialogInterface dialog, int which1) -> dialog.dismiss());
            builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // This clears the phone field and reapplies the length filter before the new
                    // code is shown.
                    setCountryCodeWithValidation(which);
                    country_code_dialog.setText(sessionManager.getAppConfig().getData().getCountries().get(which).getPhonecode() + "");
                    Selected_country_postion = which;
                    dialog.dismiss();
                }

            });

            builder.show();
        });

        if (sessionManager.getAppConfig().getData().isApp_isocode_list()) {
            country_code_picker.setVisibility(View.VISIBLE);
            country_code_dialog.setVisibility(View.GONE);
            setCountrieCode();
        } else {
            country_code_picker.setVisibility(View.GONE);
            country_code_dialog.setVisibility(View.VISIBLE);
            // Defaults to the first config country, so this branch expects the countries list to
            // be non-empty.
            setCountryCodeWithValidation(0);
            country_code_dialog.setText(sessionManager.getAppConfig().getData().getCountries().get(0).getPhonecode() + "");
            Selected_country_postion = 0;
        }
        Proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; the upper length bound comes from the input
                // filter, and there is no minimum.
                if (edt_phone_login.getText().toString().isEmpty()) {
                    Toast.makeText(context, "Please Enter Mobile Number Fist", Toast.LENGTH_SHORT).show();
                } else {
                    callApiWithValidation();
                }
            }
        });

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void callApiWithValidation() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("payment_method_id", "4");
        // Concatenating with an empty string turns a missing extra into the text "null", while
        // amount on the next line is stored as it is and may be null.
        params.put("payment_option_id", getIntent().getStringExtra("payment_option") + "");
        params.put("calling_from", "USER");
        params.put("amount", getIntent().getStringExtra("TOP_UP_AMOUNT"));
        params.put("currency", sessionManager.getUserDetails().get("currency"));
        params.put("mobile_number", edt_phone_login.getText().toString());
        try {
            // The tag routes the reply to the ONLINE_PAYMENT_WALLET case in onFetchComplete.
            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://server.example/multi-service-v3/public/api/user/online/make-payment", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
  /**
   * Position must be a valid index into the countries list. For example, a country whose max phone
   * value is 9 gives MAX_PHONE_LENGTH 9, and the filter then caps input at nine digits.
   */
  private void setCountryCodeWithValidation(int Position) {
        if (sessionManager.getAppConfig().getData().getCountries().size() > 0) {
            // The value is converted to text and parsed, so it must hold a plain integer, or
            // parseInt throws NumberFormatException.
            MAX_PHONE_LENGTH = Integer.parseInt(sessionManager.getAppConfig().getData().getCountries().get(Position).getMaxNumPhone() + "");
            edt_phone_login.setText("");
            setLoginMethodViaConfig();
        }
    }

    private void setCountrieCode() {
        final String[] country_codes = new String[sessionManager.getAppConfig().getData().getCountries().size()];
        String countryCodes = "";
        String codeIso = "";
        for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
            codeIso = sessionManager.getCountryCode();
            String s = sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code();
            // Builds a comma-joined list such as "IN,KE," that limits which countries the picker
            // offers.
            countryCodes += s + ",";
            country_codes[i] = s;

        }
        country_code_picker.setCustomMasterCountries(countryCodes);
        // codeIso is set to the session country inside the loop, so it keeps that value only if
        // the list has at least one entry.
        country_code_picker.setCountryForNameCode(codeIso);
        country_code_picker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {

                for (int i = 0; i < country_codes.length; i++) {
                    // Maps the picker's selection back to its config index by comparing name codes
                    // without regard to case.
                    if (country_code_picker.getSelectedCountryNameCode().equalsIgnoreCase(sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code() + "")) {
                        setCountryCodeWithValidation(i);
                        Selected_country_postion = i;
                    }


                }
            }
        });

        // Applies the session country's length rule at startup. If no entry matches, no country is
        // applied and MAX_PHONE_LENGTH keeps its previous value.
        for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
            if (countryIso.equalsIgnoreCase(sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code())) {
                setCountryCodeWithValidation(i);
                Selected_country_postion = i;
            }


        }


    }

    protected void setLoginMethodViaConfig() {
        // In email mode both country selectors are hidden and the field accepts email text, with a
        // 50-pixel left margin.
        if (sessionManager.getAppConfig().getData().getLogin().isEmail()) {
            country_code_dialog.setVisibility(View.GONE);
            country_code_picker.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            edt_phone_login.setHint(getResources().getString(R.string.enter_email));
            edt_phone_login.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) edt_phone_login.getLayoutParams();
            params1.setMargins(50, 0, 0, 0);
            edt_phone_login.setLayoutParams(params1);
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
            // setFilters replaces the whole filter array, so repeated country changes don't stack
            // length filters.
            edt_phone_login.setFilters(new InputFilter[]{AppUtils.filter, new InputFilter.LengthFilter(MAX_PHONE_LENGTH)});
        }
    }

    @Override
    public void onAPIRunningState(int state, String URL) {
        // State 0 shows the indicator and state 2 hides it; other states leave it unchanged.
        if (state == 0) {
            progressIndicator.smoothToShow();
        }
        if (state == 2) {
            progressIndicator.smoothToHide();
        }
    }

    @Override
    public void onFetchComplete(Object response, String responseFor) {
        switch (responseFor) {
            case "ONLINE_PAYMENT_WALLET":
                try {
                    // A parse failure or a null nested field throws, and the empty catch ends this
                    // case with no message to the user.
                    MGurushModel model = SingletonGson.getInstance().fromJson(response + "", MGurushModel.class);
                    id = model.data.message.txnRefNumber;
                    // Only a result of "1" starts status polling; any other result shows the raw
                    // reply text.
                    if (model.result.equals("1")) {
                        Toast.makeText(this, model.message + "", Toast.LENGTH_SHORT).show();
                        callStatusapi();


                    } else {

                        Toast.makeText(context,response+"",Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {


                }
                break;

            case "PAYMENTSTATUS":
                // Each reply decides whether polling stops or continues.
                Paygostatus model = SingletonGson.getInstance().fromJson(response + "", Paygostatus.class);

                // Both success and failed finish with RESULT_OK and carry the real outcome in the
                // STATUS extra, so the caller must read STATUS.
                if (model.data.request_status.equals("success")) {
                    Toast.makeText(this, "success", Toast.LENGTH_SHORT).show();

                    Intent intent = new Intent();
                    intent.putExtra("STATUS", "SUCCESS");
                    setResult(RESULT_OK, intent);
                    finish();
                    // Removes any poll still queued for this activity as it closes.
                    statusHandler.removeCallbacks(mRunnable);
                } else if (model.data.request_status.equals("failed")) {
                    Toast.makeText(this, "failed", Toast.LENGTH_SHORT).show();

                    Intent intent = new Intent();
                    intent.putExtra("STATUS", "FAILED");
                    setResult(RESULT_OK, intent);
                    finish();
                    statusHandler.removeCallbacks(mRunnable);
                } else {
                    // Any other status, for example "pending", schedules another poll three
                    // seconds later, so polling repeats until a final status arrives or the
                    // activity is destroyed.
                    callStatusapi();
                }

                break;
        }
    }

    @Override
    public void onFetchResultZero(String response, String responseFor) {
        // Shows the server's message for replies the manager reports as result zero.
        Toast.makeText(context, response + "", Toast.LENGTH_SHORT).show();
    }

    // Checks the payment status after 3 seconds; scheduled again while the payment is still pending.
    void callStatusapi() {
        // Each call builds a new Runnable that reads id when it runs, so it sends the reference
        // saved from the payment reply.
        mRunnable = () -> {
            try {
                final HashMap<String, String> params = new HashMap<>();
                params.put("calling_from", "USER");
                params.put("payment_option_id", getIntent().getStringExtra("payment_option") + "");
                params.put("transaction_id", id);
                try {
                    // The tag sends this reply to the PAYMENTSTATUS case, which may call
                    // callStatusapi again.
                    apiManagerNew._post("PAYMENTSTATUS", "https://server.example/multi-service-v3/public/api/user/online/payment-status", params, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {

                e.printStackTrace();
            }

        };
        // The delay runs once; the repeat comes only from onFetchComplete calling this method
        // again.
        statusHandler.postDelayed(mRunnable, 3000);
    }


    @Override
    protected void onDestroy() {
        // Stops a queued poll from firing and calling the API after the activity is gone.
        statusHandler.removeCallbacks(mRunnable);

        super.onDestroy();
    }
}
