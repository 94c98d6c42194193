/*
 * Lets a signed-in user move wallet money to another user or driver found by phone number. The
 * screen first posts a lookup made of the picker's dialing code, the typed number and the
 * spinner's type. A successful lookup stores the receiver's id and shows their details card. A
 * transfer post then sends that id with the amount and type. Both requests go through
 * ApiManagerNew, which reports back by call name to onAPIRunningState, onFetchComplete and
 * onFetchResultZero. receiver_id and type are shared by the spinner listener, both buttons and
 * these callbacks.
 */
package com.drarovel.all_in_one.taxi.activities.walletTransfer;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.DecryptUtils;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.hbb20.CountryCodePicker;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

public class WalletTransferActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    EditText edt_phone_login;
    Button btn_GetDetails;
    ImageView iv_user;
    TextView tv_user_name;
    TextView tv_email;
    TextView tv_number;
    EditText ed_enter_money;
    Button btn_send;
    CardView cardView_user_details;
    Spinner user_type;
    TextView transfer_money_text;
    TextView name_text;
    TextView email_text;
    TextView phone_number_text;


    AVLoadingIndicatorView progressIndicator;
    /**
     * Not among the views the ButterKnife binder fills; onCreate assigns it with findViewById, and
     * setCountrieCode needs it to be set first.
     */
    CountryCodePicker country_code;
    ProgressDialog progressDialog;
    SessionManager sessionManager;
    private ApiManagerNew api_manager;
    /**
     * The SIM's country ISO code, upper-cased in onCreate. setCountrieCode compares it, ignoring
     * case, with the configured country codes.
     */
    String countryIso;
    /**
     * Starts at 10 and is replaced by the matching country's maxNumPhone whenever
     * setCountryCodeWithValidation runs.
     */
    private int MAX_PHONE_LENGTH = 10;
    /**
     * Zero means no receiver is chosen; it is set from a successful lookup and reset to 0 when a
     * call returns a zero result or the user type changes, and the send button refuses to post
     * while it is 0.
     */
    int receiver_id;
    /**
     * Starts as "USER" to match spinner position 0. So if the listener fires for the initial
     * selection, the type does not change and nothing is cleared.
     */
    String type="USER";

    /**
     * Order matters here. The layout must be set before ButterKnife.bind, and the bound fields
     * must exist before the colour, indicator and style calls touch them. country_code must be
     * found before setCountrieCode configures it. ApiManagerNew gets this activity both as context
     * and as the callback that receives results.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_transfer);
        ButterKnife.bind(this);
        sessionManager=new SessionManager(WalletTransferActivity.this);
        api_manager = new ApiManagerNew(this, this);
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        countryIso = tm.getSimCountryIso().toUpperCase();
        country_code = (CountryCodePicker) findViewById(R.id.country_code);
        country_code.showNameCode(false);
        // Colours come from the session's primary colour string and go through Color.parseColor,
        // which accepts forms such as "#RRGGBB".
        changeStatusbarColour(""+sessionManager.getPrimaryColor());



        btn_GetDetails.setBackgroundColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
        btn_send.setBackgroundColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));

        // Styling runs only when the theme config's font flag is on. Any exception raised along
        // the config chain or by the style methods is swallowed, so the screen keeps its layout
        // styles from that point on.
        try {
            if (sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config())
            {
                TextviewStyle();
                EditTextViewStyle();
                ButtontextStyle();
            }
        }catch (Exception e)
        {

        }



        setCountrieCode();


        // The entry order fixes the mapping in the listener below: position 0 is the user label
        // and position 1 the driver label.
        String[] spinnerValues = {""+getString(R.string.User),""+getString(R.string.Driver)};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinnerValues);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        user_type.setAdapter(adapter);


        findViewById(R.id.back).setOnClickListener(v -> finish());

        user_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                String previousType = type;
                if (position==0)
                {
                    type="USER";
                }
                if (position==1)
                {
                    type="DRIVER";
                }
                // A different type means the stored receiver came from a lookup of the other type.
                // The id is reset and the card hidden, so a send cannot pair an old receiver with
                // the new type.
                if (!type.equals(previousType))
                {
                    receiver_id=0;
                    cardView_user_details.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btn_GetDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty field is rejected; whitespace passes this check and goes
                // into search_by.
                if (edt_phone_login.getText().toString().equals("")) {
                    Toast.makeText(WalletTransferActivity.this, "Please enter phone number", Toast.LENGTH_SHORT).show();
                } else {
                    HashMap<String, String> params = new HashMap<>();
                    try {
                        // search_by joins the picker's code with the typed number: "+91" and
                        // "9876543210" give "+919876543210". When the encryption flag is on, that
                        // string is encrypted with a key and IV built from the session values
                        // before it is sent.
                        if (sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()) {
                            params.put("search_by", "" + DecryptUtils.encrypt(country_code.getSelectedCountryCodeWithPlus() + edt_phone_login.getText().toString(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())));
                            params.put("type",type);
                        } else {
                            params.put("search_by", "" + country_code.getSelectedCountryCodeWithPlus() + edt_phone_login.getText().toString());
                            params.put("type",type);
                        }
                    } catch (Exception e) {
                        // Reached if reading the config or encrypting throws. The request then
                        // goes out with the unencrypted phone string.
                        params.put("search_by", "" + country_code.getSelectedCountryCodeWithPlus() + edt_phone_login.getText().toString());
                        params.put("type",type);
                    }
                    try {
                        // The name "GET_USER_DETAILS" is the key that onFetchComplete switches on
                        // to handle this reply.
                        api_manager._post("GET_USER_DETAILS", "https://backend.example/multi-service-v3/public/api/user/check-user", params, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The amount is checked first, so a screen with no amount and no receiver reports
                // only the amount.
                if (ed_enter_money.getText().toString().equals(""))
                {
                    Toast.makeText(WalletTransferActivity.this, "Please enter amount", Toast.LENGTH_SHORT).show();
                }else if (receiver_id==0)
                {
                    Toast.makeText(WalletTransferActivity.this, "Please select valid user", Toast.LENGTH_SHORT).show();
                }
                else
                {

                    HashMap<String, String> params = new HashMap<>();
                    params.put("receiver_id",""+receiver_id);
                    params.put("amount",ed_enter_money.getText().toString().trim());
                    // Changing the spinner clears the looked-up receiver, so type always matches
                    // the type used for the lookup.
                    params.put("type",type);

                    try {
                        // Success is handled in onFetchComplete under "SEND_AMOUNT"; a zero result
                        // arrives in onFetchResultZero, which also clears the receiver.
                        api_manager._post("SEND_AMOUNT", "https://backend.example/multi-service-v3/public/api/user/transfer-money", params, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
        });


    }



    /**
     * Font sizes are strings parsed with Float.parseFloat. The screen title uses m_small. Labels
     * are BOLD and values MEDIUM, all at medium size.
     */
    public void TextviewStyle() {
        AppUtils.setTextViewStyle(transfer_money_text, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "BOLD", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, WalletTransferActivity.this);
        AppUtils.setTextViewStyle(name_text, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium), "BOLD", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, WalletTransferActivity.this);
        AppUtils.setTextViewStyle(tv_user_name, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, WalletTransferActivity.this);

        AppUtils.setTextViewStyle(email_text, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium), "BOLD", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, WalletTransferActivity.this);
        AppUtils.setTextViewStyle(tv_email, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, WalletTransferActivity.this);

        AppUtils.setTextViewStyle(phone_number_text, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium), "BOLD", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, WalletTransferActivity.this);
        AppUtils.setTextViewStyle(tv_number, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, WalletTransferActivity.this);

    }

    /**
     * Both input fields use the m_small size with MEDIUM weight.
     */
    public void EditTextViewStyle() {
        AppUtils.setEditTextViewStyle(edt_phone_login, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, WalletTransferActivity.this);
        AppUtils.setEditTextViewStyle(ed_enter_money, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "MEDIUM", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, WalletTransferActivity.this);
    }

    /**
     * Both buttons use the m_small size with BOLD weight.
     */
    public void ButtontextStyle() {
        AppUtils.setButtonText(btn_GetDetails, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "BOLD", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, WalletTransferActivity.this);
        AppUtils.setButtonText(btn_send, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "BOLD", sessionManager.getAppConfig().getData().getTheme_cofig().font_family, WalletTransferActivity.this);
    }

    /*  Setting  Countries  */
    private void setCountrieCode() {
        // The list is joined with a trailing comma. Countries "IN" and "US" give "IN,US,", which
        // limits the picker to those codes. The default is always the first country's code, since
        // each pass reads index 0.
        String default_country_code = "";
        String countryCodeList = "";
        String[] countrycodes = new String[sessionManager.getAppConfig().getData().getCountries().size()];
        for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
            default_country_code = sessionManager.getAppConfig().getData().getCountries().get(0).getCountry_code();
            String country_flag = sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code();
            countryCodeList = countryCodeList + country_flag + ",";
            countrycodes[i] = country_flag;
        }
        // The picker is limited to the configured countries before the default is chosen, so the
        // default comes from that same list.
        country_code.setCustomMasterCountries("" + countryCodeList);
        country_code.setCountryForNameCode("" + default_country_code);
        // When the user picks a country, its code is matched, ignoring case, to the config entry
        // at the same index. That index is passed on to update the phone length limit.
        country_code.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                for (int i = 0; i < countrycodes.length; i++) {
                    if (country_code.getSelectedCountryNameCode().equalsIgnoreCase("" + sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code())) {
                        setCountryCodeWithValidation(i);
                    }

                }

            }
        });

        // Applies the limit for the SIM's country at start-up if it is in the list. If no entry
        // matches, MAX_PHONE_LENGTH keeps its earlier value.
        for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
            if (countryIso.equalsIgnoreCase(sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code())) {
                setCountryCodeWithValidation(i);
            }
        }
    }

    /**
     * pos indexes the config's country list. getMaxNumPhone() is concatenated with "" and parsed,
     * so a value of 10 becomes "10" and then 10.
     */
    private void setCountryCodeWithValidation(int pos) {
        if (sessionManager.getAppConfig().getData().getCountries().size() > 0) {
            MAX_PHONE_LENGTH = Integer.parseInt(sessionManager.getAppConfig().getData().getCountries().get(pos).getMaxNumPhone() + "");
        }
    }



    /**
     * State 0 means a call has started and shows the indicator; any other state hides it, but only
     * if it is currently shown. Exceptions from the indicator are swallowed.
     */
    @Override
    public void onAPIRunningState(int state, String name) {
        try {
            if (state == 0)
            {
                progressIndicator.smoothToShow();
            }else {
                if (progressIndicator.isShown())
                {
                    progressIndicator.smoothToHide();
                }
            }
        }catch (Exception e)
        {

        }
    }

    /**
     * Each reply is turned into a string with data + "" and parsed with the shared Gson instance.
     * The model class is chosen by the call name. Parse or access failures are swallowed and leave
     * the screen as it was.
     */
    @Override
    public void onFetchComplete(Object data, String name) {
        try {
            switch (name) {
                case "GET_USER_DETAILS":
                    ModelNewUserDetails user_details = SingletonGson.getInstance().fromJson(data + "", ModelNewUserDetails.class);
                    // Only result "1" stores the receiver id and fills the card, with the name
                    // shown as first name, a space, then last name. Any other result leaves the id
                    // and card as they were.
                    if (user_details.getResult().equals("1")) {
                        receiver_id=user_details.getData().getId();
                        cardView_user_details.setVisibility(View.VISIBLE);
                        tv_user_name.setText(user_details.getData().getFirst_name()+" "+user_details.getData().getLast_name());
                        tv_email.setText(user_details.getData().getEmail());
                        tv_number.setText(user_details.getData().getUserPhone());
                    }

                    break;

                case "SEND_AMOUNT":
                    ModelTransferMoney modelTransferMoney = SingletonGson.getInstance().fromJson(data + "", ModelTransferMoney.class);
                    // On result "1" the server's message is shown and the activity closes, so the
                    // typed amount cannot be sent twice from this screen.
                    if (modelTransferMoney.getResult().equals("1")) {
                        Toast.makeText(this, ""+modelTransferMoney.getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    break;

            }

        } catch (Exception e) {

        }
    }

    /**
     * Shows the server's text, hides the card and resets receiver_id whichever call returned zero,
     * so a failed lookup or transfer leaves no receiver selected.
     */
    @Override
    public void onFetchResultZero(String data, String name) {
        Toast.makeText(this, data, Toast.LENGTH_SHORT).show();
        cardView_user_details.setVisibility(View.GONE);
        receiver_id=0;
    }


}
