/*
 * Screen that checks a mobile-wallet phone number before a top-up. On creation it fills in the
 * user's stored phone number and country and asks the backend for the available networks, tagged
 * GET_NETWORKS. The reply fills the spinner, and the selected entry becomes `NETWORK`. Pressing
 * validate sends the country dial code plus the trimmed number and the network as ENQUIRE_API. A
 * successful reply opens the transaction screen with the returned name, phone and network plus the
 * incoming top-up amount. Both requests share one progress dialog, and every callback closes it.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class UniwalletActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    @Bind(R.id.spinner)
    Spinner spinner;

    @Bind(R.id.edt_enter_phone)
    EditText edt_enter_phone;

    @Bind(R.id.validate_phone_number)
    CardView validate_phone_number;

    @Bind(R.id.top_view)
    LinearLayout top_view;

    @Bind(R.id.bck)
    LinearLayout bck;

    @Bind(R.id.countryCode)
    TextView countryCode;
    @Bind(R.id.country_code)
    CountryCodePicker country_code;

    /**
     * Network name from the spinner. It stays empty until the network list has loaded and an item
     * is selected, and while it is empty the validate button only shows a toast.
     */
    String NETWORK = "";
    String TOP_UP_AMOUNT = "";
    List<String> categories;
    String item = null;
    JSONArray jsonArray = null;
    /**
     * Network names backing the spinner. The spinner listener reads it by position, so it must be
     * filled before the adapter is set.
     */
    ArrayList<String> arrayList = null;
    ModelNetworkList modelNetworkList;
    private SessionManager sessionManager;
    ProgressDialog progressDialog;
    private ApiManagerNew apiManagerNew;

    /**
     * Index into the app configuration's country list, set both by the country dialog and by the
     * picker's change listener.
     */
    int SELECTED_COUNTRY_POSITION = 0;
    /**
     * Static, so every instance of this activity shares it. It starts at 10 and is replaced by the
     * chosen country's maximum phone length.
     */
    private static int MAX_PHONE_LENGTH = 10;
    String phone_numer = "";
    String selected_country_code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uniwallet);
        // Views must be bound before any of the lines below use them.
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this , this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        // The empty-string concatenation turns a missing phone value into the text "null" instead
        // of throwing.
        edt_enter_phone.setText(""+sessionManager.getUserDetails().get("user_phone_number"));
        // If the intent carries no amount, this becomes the string "null", and that text is
        // forwarded unchanged to the transaction screen.
        TOP_UP_AMOUNT = ""+getIntent().getStringExtra("TOP_UP_AMOUNT" );

        changeStatusbarColour(""+sessionManager.getPrimaryColor());
        // `Color.parseColor` throws on an unparseable string, so the stored primary colour must be
        // a valid colour string.
        validate_phone_number.setCardBackgroundColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
        top_view.setBackgroundColor(Color.parseColor(""+sessionManager.getPrimaryColor()));

        countryCode.setText("" + sessionManager.getUserDetails().get("user_phone_code"));
        countryCode.setOnClickListener(view -> {
            AlertDialog.Builder builderSingle = new AlertDialog.Builder(UniwalletActivity.this);
            builderSingle.setTitle(R.string.select_country);
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(UniwalletActivity.this, android.R.layout.select_dialog_singlechoice);
            // Lists each configured country as "phonecode name", in configuration order, so the
            // dialog's `which` index matches the configuration list.
            for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
                arrayAdapter.add(sessionManager.getAppConfig().getData().getCountries().get(i).getPhonecode() + " " + sessionManager.getAppConfig().getData().getCountries().get(i).getName());
            }
            builderSingle.setNegativeButton(getResources().getString(R.string.cancel), (dialogInterface, which) -> {
                dialogInterface.dismiss();
            });

            builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Applies the chosen country's length limit, then updates both the code label
                    // and the picker. The request number is built from the picker, not from the
                    // label.
                    setCountryCodeWithValidation(which);
                    countryCode.setText("" + sessionManager.getAppConfig().getData().getCountries().get(which).getPhonecode());
                    country_code.setCountryForNameCode("" + sessionManager.getAppConfig().getData().getCountries().get(which).getCountry_code());
                    SELECTED_COUNTRY_POSITION = which;
                    dialog.dismiss();
                }
            });
            builderSingle.show();
        });
        setCountryCodes();
        try{
            progressDialog.show();
            HashMap<String , String> stringHashMap = new HashMap<>();
            // The reply comes back through `onFetchComplete` with this tag. An error reply goes to
            // `onFetchResultZero`, which closes the dialog opened here.
            apiManagerNew._post_with_secreteonly("GET_NETWORKS","https://backend.example/multi-service-v3/public/api/user/uniwallet/get-networks" , stringHashMap , sessionManager);
        }catch (Exception e){
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        validate_phone_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The progress dialog is shown before the checks run. The two toast branches
                // dismiss it; otherwise an API callback closes it.
                progressDialog.show();
                if (edt_enter_phone.getText().toString().equals("")){
                    progressDialog.dismiss();
                    Toast.makeText(UniwalletActivity.this, "Please enter phone number", Toast.LENGTH_SHORT).show();
                }else {
                    if(NETWORK.equalsIgnoreCase("")){
                        progressDialog.dismiss();
                        Toast.makeText(UniwalletActivity.this, "Please Select valid network", Toast.LENGTH_SHORT).show();
                    }
                    else{
                        try{
                            try {
                                // Strips leading zeros so the national prefix is not doubled. For
                                // example, dial code 233 with input "0244" is sent as "+233244".
                                phone_numer = trimLeadingZeros(edt_enter_phone.getText().toString());
                            }catch (Exception e){
                                phone_numer = edt_enter_phone.getText().toString();
                            }
                            HashMap<String , String> stringHashMap = new HashMap<>();
                            stringHashMap.put("phone_number" , country_code.getSelectedCountryCodeWithPlus()+phone_numer);
                            stringHashMap.put("network" , ""+NETWORK);
                            apiManagerNew._post("ENQUIRE_API" , "https://backend.example/multi-service-v3/public/api/user/uniwallet/name-enquiry" , stringHashMap , sessionManager);
                        }catch (Exception e){
                            Toast.makeText(UniwalletActivity.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Setting the adapter in `onFetchComplete` normally triggers this for position 0,
                // so `NETWORK` gets a value once the list loads.
                NETWORK = ""+arrayList.get(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                NETWORK = ""+arrayList.get(0).toString();
            }
        });
    }

    @Override
    public void onAPIRunningState(int state, String Tag) {

    }

    @Override
    public void onFetchComplete(Object response, String Tag) {
        // The tag decides which request this reply belongs to. Replies with any other tag are
        // ignored.
        if(Tag.equalsIgnoreCase("GET_NETWORKS")){
            progressDialog.dismiss();
            modelNetworkList = SingletonGson.getInstance().fromJson(""+response , ModelNetworkList.class);
            arrayList = new ArrayList<String>();
            // Copies the parsed network names one by one into a fresh list, replacing any previous
            // list.
            for (int i =0 ; i<modelNetworkList.data.size() ;i++){
                arrayList.add(modelNetworkList.data.get(i));
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(UniwalletActivity.this, android.R.layout.simple_spinner_item, arrayList);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(dataAdapter);
        }
        else if(Tag.equalsIgnoreCase("ENQUIRE_API")){
            progressDialog.dismiss();
            ModelEnquireEmail enquireEmail = SingletonGson.getInstance().fromJson(""+response , ModelEnquireEmail.class);
            // Opens the transaction screen with the name, phone and network taken from the enquiry
            // reply, not from the form.
            startActivity(new Intent(UniwalletActivity.this , UniwalletTransactionActivity.class)
                    .putExtra("name" , ""+enquireEmail.data.getName())
                    .putExtra("phone" , ""+enquireEmail.data.getPhone_number())
                    .putExtra("network" , ""+enquireEmail.data.getNetwork())
                    .putExtra("TOP_UP_AMOUNT" , ""+TOP_UP_AMOUNT));
            // Closing this screen means pressing back from the transaction screen does not return
            // to the number form.
            finish();
        }
    }


    @Override
    public void onFetchResultZero(String ErrorMessage, String Tag) {
        // Handles failures for both requests. It closes the shared progress dialog and shows the
        // server's message.
        progressDialog.dismiss();
        Toast.makeText(UniwalletActivity.this, ""+ErrorMessage, Toast.LENGTH_SHORT).show();
    }
    private void setCountryCodeWithValidation(int which) {
        // The configured maximum is parsed as an integer, so a non-numeric value throws here. The
        // new filters replace any earlier ones on the field, keeping the shared input filter and
        // adding the length limit.
        MAX_PHONE_LENGTH = Integer.parseInt(""+sessionManager.getAppConfig().getData().getCountries().get(which).getMaxNumPhone());
        edt_enter_phone.setFilters(new InputFilter[]{AppUtils.filter, new InputFilter.LengthFilter(MAX_PHONE_LENGTH)});
    }

    private void setCountryCodes() {
        // Collects the configured country codes, such as A and B, into an array and into the
        // joined string "A,B,". The picker uses that string to limit which countries it offers.
        String[] country_codes = new String[sessionManager.getAppConfig().getData().getCountries().size()];
        String joinedCountryCodes = "";
        String code = "";
        for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
            // Reads the session's country code on every pass. If the country list is empty, `code`
            // stays empty.
            code = sessionManager.getCountryCode();
            String country_code_you = sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code();
            joinedCountryCodes = joinedCountryCodes + country_code_you + ",";
            country_codes[i] = country_code_you;
        }

        country_code.setCustomMasterCountries(joinedCountryCodes);
        country_code.setCountryForNameCode(code);

        country_code.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // Compares the picker's selected code, ignoring case, with each configured code.
                // The loop does not stop at a match, so the last matching index sets the length
                // limit and position.
                for (int i = 0; i < country_codes.length; i++) {
                    if (country_code.getSelectedCountryNameCode().equalsIgnoreCase(sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code() + "")) {
                        setCountryCodeWithValidation(i);
                        SELECTED_COUNTRY_POSITION = i;
                    }
                }

            }
        });
    }

    /**
     * Trim Leading Zeros From String
     */
    public static String trimLeadingZeros(String string) {
        // Returns the substring from the first character that is not '0', so "00450" becomes
        // "450". An empty or all-zero string reaches the end of the loop and is returned
        // unchanged, so "000" stays "000".
        for (int i = 0; i < string.length(); i++) {
            char tempChar = string.charAt(i);
            if (tempChar != '0') {
                return string.substring(i);
            }
        }
        return ""+string;
    }
}
