/*
 * Takes a phone number (or an email, when the app config selects email login) and a country, posts
 * an online payment request for the top-up amount given in the starting intent, then polls the
 * payment status until it reports success or failed. initData styles the views, picks which
 * country chooser to show and wires the buttons. Proceed leads to callApiWithValidation, whose
 * result comes back through the ApiManagerNew callbacks, told apart by tag. A payment response
 * with result "1" is kept in orangeMoneyCoreModel, and every later status poll reuses its tokens.
 * Polls run on the ha handler three seconds apart, and the activity finishes with a STATUS extra
 * once a final status arrives.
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
import com.drarovel.all_in_one.common.paymentGateways.models.OrangeMoneyCoreModel;
import com.drarovel.all_in_one.common.paymentGateways.models.OrangeMoneyStatusModel;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.hbb20.CountryCodePicker;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

/**
 * Implements ApiManagerNew.APIFETCHER so the manager created in initData reports loading state and
 * responses back here, with the apiTag string telling the two request kinds apart.
 */
public class OrangeMoneyCorePaymentGatewayActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {


    SessionManager sessionManager;
    Context context;
    /**
     * Index into the app config's country list of the country last chosen through either chooser.
     */
    int Selected_country_postion;
    String countryIso;
    CountryCodePicker country_code_picker;
    TextView country_code_dialog;
    LinearLayout phoneLayout, countryLayout;
    Button Proceed;
    ImageView backIcon;

    /**
     * Upper limit for characters in the phone field. It is replaced by the selected country's max
     * phone length before setLoginMethodViaConfig applies it as a LengthFilter.
     */
    private int MAX_PHONE_LENGTH = 10;
    EditText edt_phone_login;
    TextView top_title;


    AVLoadingIndicatorView progressIndicator;
    ApiManagerNew apiManagerNew;
    OrangeMoneyCoreModel orangeMoneyCoreModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orange_money_core_payment_gateway);
        // Must run before initData, which uses the bound view fields straight away.
        ButterKnife.bind(this);

        initData();
    }
    String id = "";
    private void initData()
    {
        context=this;
        sessionManager=new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this,this);
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        // The indicator colour and every tinted background come from the session's primary colour,
        // which parseColor requires to be a valid colour string.
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        changeStatusbarColour(""+sessionManager.getPrimaryColor());
        Proceed.setBackground(AppUtils.getRoundCornerBackground(""+sessionManager.getPrimaryColor()));
        countryLayout.setBackground(AppUtils.getRoundCornerOutline(""+sessionManager.getPrimaryColor()));
        phoneLayout.setBackground(AppUtils.getRoundCornerOutline(""+sessionManager.getPrimaryColor()));
        countryIso=sessionManager.getCountryCode();
        // A missing TITLE extra makes getStringExtra return null, and the concatenation then shows
        // the text "null" rather than throwing.
        try {
            top_title.setText(""+getIntent().getStringExtra("TITLE"));
        }
        catch (Exception e ){

        }
        // Dialog chooser shown when the config turns off the ISO picker list. Each row holds the
        // phone code and name of one configured country, so the clicked row index is also the
        // index into that list.
        country_code_dialog.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.select_country);
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.select_dialog_singlechoice);
            for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
                arrayAdapter.add(sessionManager.getAppConfig().getData().getCountries().get(i).getPhonecode() + " " + sessionManager.getAppConfig().getData().getCountries().get(i).getName());
            }
            builder.setNegativeButton(context.getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
            builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Runs before the chosen code is displayed. It resets the length limit and
                    // clears the typed number, so a number typed for one country never carries
                    // over to another.
                    setCountryCodeWithValidation(which);
                    country_code_dialog.setText(""+ sessionManager.getAppConfig().getData().getCountries().get(which).getPhonecode());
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

            // Preselects index 0, so the configured country list must not be empty on this path.
            setCountryCodeWithValidation(0);
            country_code_dialog.setText("" + sessionManager.getAppConfig().getData().getCountries().get(0).getPhonecode());
            Selected_country_postion = 0;
        }

        Proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is rejected. Length is already capped by the input filter,
                // and the text is sent exactly as typed.
                if (edt_phone_login.getText().toString().isEmpty())
                {
                    Toast.makeText(context, "Please Enter Mobile Number Fist", Toast.LENGTH_SHORT).show();
                }
                else {
                    callApiWithValidation ();
                }
            }
        });
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });



    }

    /**
     * Builds the payment request from intent extras and the typed value and posts it under the
     * ONLINE_PAYMENT_WALLET tag. The response comes back through onFetchComplete, and the loading
     * state through onAPIRunningState.
     */
    private void callApiWithValidation ()
    {
            HashMap<String, String> hashmap = new HashMap<>();

            hashmap.put("payment_method_id", "4");
            hashmap.put("payment_option_id", "" + getIntent().getStringExtra("payment_option"));
            hashmap.put("calling_from", "USER");
            // Unlike the other values, this one is added without the "" prefix, so a missing
            // TOP_UP_AMOUNT extra puts null into the map.
            hashmap.put("amount", getIntent().getStringExtra("TOP_UP_AMOUNT"));
            hashmap.put("phone", "" + edt_phone_login.getText().toString());
            try {
                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://api.backend.example/multi-service-v3/public/api/user/online/make-payment", hashmap, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }


    }


    /**
     * Reads the max phone length of the country at index which, clears the phone field and
     * reapplies the input mode and filters. It does nothing when the country list is empty. For
     * example, a country whose max is 9 leaves the field empty with a nine-character LengthFilter.
     * parseInt throws if the configured max is not a number.
     */
    private void setCountryCodeWithValidation(int which) {
        if (sessionManager.getAppConfig().getData().getCountries().size() > 0) {
            this.MAX_PHONE_LENGTH = Integer.parseInt("" + sessionManager.getAppConfig().getData().getCountries().get(which).getMaxNumPhone());
            edt_phone_login.setText("");
            setLoginMethodViaConfig();
        }
    }


    /**
     * Limits the picker to the configured countries and preselects the session's country. It also
     * builds country_codes in the same order as the config list, so a picker change can be mapped
     * back to a list index.
     */
    private void setCountrieCode() {
        String iso_code = "";
        String master_country_code = "";

        String country_codes[] = new String[sessionManager.getAppConfig().getData().getCountries().size()];
        for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
            // Reads the same session value on every pass, and that value is what the picker is set
            // to below.
            iso_code = sessionManager.getCountryCode();
            String con_code = sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code();
            // Builds a comma-joined list, so two countries with codes IN and GH give "IN,GH,",
            // which setCustomMasterCountries uses to restrict the picker.
            master_country_code = master_country_code + con_code + ",";

            country_codes[i] = con_code;
        }
        country_code_picker.setCustomMasterCountries(master_country_code);
        country_code_picker.setCountryForNameCode(iso_code);
        country_code_picker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // Checks every entry without breaking, so if two configured countries share a
                // code, the last match sets the index.
                for (int i = 0; i < country_codes.length; i++) {
                    if (country_code_picker.getSelectedCountryNameCode().equalsIgnoreCase("" + sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code())) {
                        setCountryCodeWithValidation (i);
                        Selected_country_postion = i;
                    }
                }

            }
        });

        // Uses the same matching for the initial session country. If nothing matches,
        // MAX_PHONE_LENGTH keeps its default of 10 and the input mode is not applied from here.
        for (int j = 0; j < sessionManager.getAppConfig().getData().getCountries().size(); j++) {
            if (countryIso.equalsIgnoreCase(sessionManager.getAppConfig().getData().getCountries().get(j).getCountry_code())) {
                setCountryCodeWithValidation(j);
                Selected_country_postion = j;
            }
        }
    }



    /**
     * Switches the single input field between email and phone entry according to the login config.
     * Email mode hides both country choosers, changes the hint and keyboard, and adds a left
     * margin. Phone mode shows the chooser picked by the ISO-list flag and caps the length at
     * MAX_PHONE_LENGTH, which must already be set.
     */
    protected void setLoginMethodViaConfig() {
        if (sessionManager.getAppConfig().getData().getLogin().isEmail()) {
            country_code_dialog.setVisibility(View.GONE);
            country_code_picker.setVisibility(View.GONE);
            LinearLayout.LayoutParams dialParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            edt_phone_login.setHint(getResources().getString(R.string.enter_email));
            edt_phone_login.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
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
            // Replaces the whole filter array on each call, so switching country swaps the old
            // LengthFilter instead of adding a second one.
            edt_phone_login.setFilters(new InputFilter[]{AppUtils.filter, new InputFilter.LengthFilter(MAX_PHONE_LENGTH)});

        }
    }


    @Override
    public void onAPIRunningState(int state, String apiTag) {
        // State 0 shows the indicator and state 2 hides it. Any other state leaves it as it is.
        if (state == 0) {
            progressIndicator.smoothToShow();
        }
        if (state == 2) {
            progressIndicator.smoothToHide();
        }
    }

    @Override
    public void onFetchComplete(Object response, String apiTag) {
       switch (apiTag)
       {
           case "ONLINE_PAYMENT_WALLET":
               // Any exception from parsing, or from a missing result field, is caught and
               // ignored, so the user sees no message in that case.
               try {
                   // Kept in a field because each scheduled status poll reads its payToken,
                   // transaction_id and bearer_token.
                   orangeMoneyCoreModel = SingletonGson.getInstance().fromJson(response + "", OrangeMoneyCoreModel.class);
                   if (orangeMoneyCoreModel.result.equals("1")) {
                       Toast.makeText(OrangeMoneyCorePaymentGatewayActivity.this, ""+orangeMoneyCoreModel.message, Toast.LENGTH_SHORT).show();
                       // Polling starts only after a result of "1". Any other result shows the raw
                       // response and the screen stays open.
                       callStatusapi();
                   } else {
                       Toast.makeText(context, ""+response, Toast.LENGTH_SHORT).show();



                   }

               } catch (Exception e) {
               }
               break;

               case "PAYMENTSTATUS":
               OrangeMoneyStatusModel  orangeMoneyStatusModel= SingletonGson.getInstance().fromJson(response + "", OrangeMoneyStatusModel.class);
               // Only "success" and "failed" end the flow. Any other request_status schedules
               // another poll three seconds later.
               if (orangeMoneyStatusModel.data.request_status.equals("success"))
               {
                   Toast.makeText(this, "success", Toast.LENGTH_SHORT).show();
                   Intent intent = new Intent();
                   // Both outcomes return RESULT_OK, so the caller must read the STATUS extra, not
                   // the result code, to tell success from failure.
                   intent.putExtra("STATUS","SUCCESS");
                   setResult(RESULT_OK, intent);
                   finish();
                   // Drops any still-queued poll, so no further status request runs once a final
                   // result is set.
                   ha.removeCallbacks(mRunnable);
               }  else if (orangeMoneyStatusModel.data.request_status.equals("failed"))
               {
                   Toast.makeText(this, "failed", Toast.LENGTH_SHORT).show();
                   Intent intent = new Intent();
                   intent.putExtra("STATUS","FAILED");
                   setResult(RESULT_OK, intent);
                   finish();
                   ha.removeCallbacks(mRunnable);
               }
               else {
                   callStatusapi();
               }
               break;
       }
    }

    @Override
    public void onFetchResultZero(String apiTag, String message) {

        Toast.makeText(context, ""+apiTag, Toast.LENGTH_SHORT).show();
    }


    /**
     * The handler is created while the activity is constructed on the main thread, so the polls
     * run on the UI thread.
     */
    final Handler ha = new Handler();
    /**
     * Holds only the most recently scheduled poll. callStatusapi overwrites it each time, and
     * onDestroy and the final-status branches remove it.
     */
    Runnable mRunnable;
    // Queries the payment status after a 3 second delay; re-queued until success or failure.
    void callStatusapi()
    {

        // Each run posts one status request under the PAYMENTSTATUS tag. Its response reaches
        // onFetchComplete, which either finishes the activity or calls callStatusapi again.
        mRunnable = () -> {
            try {
                HashMap<String, String> hashmap = new HashMap<>();
                // If orangeMoneyCoreModel or its data is null, the outer catch swallows the
                // exception and no request is sent, so polling stops.
                hashmap.put("pay_token", ""+orangeMoneyCoreModel.data.payToken);
                hashmap.put("transaction_id",""+ orangeMoneyCoreModel.data.transaction_id);
                hashmap.put("bearer_token", ""+orangeMoneyCoreModel.data.bearer_token);
                hashmap.put("calling_from", "USER");
                hashmap.put("payment_option_id", "" + getIntent().getStringExtra("payment_option"));
                try {
                    apiManagerNew._post("PAYMENTSTATUS", "https://api.backend.example/multi-service-v3/public/api/user/online/payment-status", hashmap, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        ha.postDelayed(mRunnable, 3000);
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending poll so the handler does not run it after the activity is destroyed.
        ha.removeCallbacks(mRunnable);
        super.onDestroy();
    }

}
