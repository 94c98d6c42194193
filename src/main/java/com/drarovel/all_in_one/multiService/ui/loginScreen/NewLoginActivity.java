/*
 * Runs the login screen, choosing phone or email entry, password or OTP, and which country or
 * area-code selector to show, all from the app configuration cached in SessionManager. Click
 * handlers build a form map and post it through ApiManagerNew. The phone number is joined from the
 * selected country's phone code, an optional sub-area code and the typed digits, and may be
 * encrypted with DecryptUtils. Replies come back to onFetchComplete under the fetch-type string
 * given at posting, so LOGIN or DEMO_LOGIN leads to USER_DETAILS, optionally to
 * APP_CONFIGURATIONS, and then to a home or document screen. Selected_country_postion and
 * Selected_area_code_postion index the configured country list and are shared by every dialog and
 * submit handler.
 */
package com.drarovel.all_in_one.multiService.ui.loginScreen;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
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
import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.DecryptUtils;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.multiService.model.ModelOTPVerifier;
import com.drarovel.all_in_one.multiService.model.ModelSignupLogin;
import com.drarovel.all_in_one.multiService.model.ModelUserDetails;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.docpackage.DocumentActivity;
import com.drarovel.all_in_one.multiService.ui.forgotpassword.NewForgotPassoword;
import com.drarovel.all_in_one.multiService.ui.intoScreen.IntroActivity;
import com.drarovel.all_in_one.multiService.ui.signup.SignUpScreenActivity;
import com.drarovel.all_in_one.multiService.ui.updatePassword.UpdatePassowrdActivity;
import com.drarovel.all_in_one.multiService.ui.verifyOtpForLogin.VerifyOtpForLogin;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.apporioinfolabs.ats_sdk.ATS;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hbb20.CountryCodePicker;
import com.onesignal.OneSignal;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own ApiManagerNew listener, so every reply from every request this screen makes
 * arrives in onFetchComplete or onFetchResultZero and is told apart only by the fetch-type string
 * ("LOGIN", "DEMO_LOGIN", "OTP", "USER_DETAILS", "APP_CONFIGURATIONS").
 */
public class NewLoginActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {
    LinearLayout signup_btn,Skip_Layout;ImageView passwordhide,passwordshow;
    CountryCodePicker country_code;
    LinearLayout ll_country_code,ll_countryCodeWithareaCode,ll_area_code;private ApiManagerNew api_manager;
    TextView country_code_dialog,area_code_dialog,country_code_area_dialog,login_text,country_code_text,
            phone_number_text,tvPassword,signup_text,new_user_text;
    /**
     * latiude and longitude are filled asynchronously from the last known location; they stay null
     * when no location is cached, and fetchRemoteConfig then concatenates them into the text
     * "null".
     */
    Gson gson;LinearLayout llPassword;String latiude;String longitude;
    GsonBuilder gsonBuilder;Button btnLoginWithOtp;TextView forgot_password;
    /**
     * arrayList1 gathers the country area names from USER_DETAILS replies and is handed whole to
     * sessionManager.setDetails; it lives as long as this activity instance.
     */
    private SessionManager sessionManager;ArrayList<String> arrayList1 = new ArrayList<>();
    AVLoadingIndicatorView progressIndicator;private ProgressDialog progressDialog;
    EditText edt_phone_login,edt_email_login,edt_pass_login;Button login_btn,btnLoginDemo;
    /**
     * The static activity field is assigned in initialization so that other code can reach this
     * screen while it exists.
     */
    LinearLayout llBack,ll_phone_layout;public static Activity activity;private final String TAG = "NewLoginActivity";
    /**
     * CODE holds the OTP taken from the OTP reply and is passed on to VerifyOtpForLogin.
     * PERMISSIONS lists the storage permissions requested at start with request code 1.
     */
    String CODE; private FusedLocationProviderClient mFusedLocationClient;String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * PLAYER_ID starts empty and is filled only when the OneSignal idsAvailable callback fires, so
     * any request built before then sends an empty player_id. RESOLVE_HINT is the request code
     * that onActivityResult matches for the phone-number hint result.
     */
    private String PLAYER_ID = ""; LinearLayout llViaEmail,llViaPhone;private static final int RESOLVE_HINT = 1011;
    /**
     * MAX_PHONE_LENGTH defaults to 10 until setCountryCodeWithValidation replaces it with the
     * selected country's maximum; setLoginMethodViaConfig turns it into the LengthFilter on the
     * phone field.
     */
    private int MAX_PHONE_LENGTH = 10;
    int click = 0;
    /**
     * mobNumber receives the credential id returned for RESOLVE_HINT in onActivityResult.
     */
    String mobNumber;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);
         // country_code is looked up by hand before initialization runs, because initialization
         // and setCountrieCode configure the picker straight away.
         country_code = (CountryCodePicker) findViewById(R.id.country_code);
        country_code.showNameCode(false);
        initialization();
    }

    /**
     * Sets up the whole screen in a fixed order: bind the views, apply theme colours and fonts,
     * start the location lookup, wire the three country and area dialogs, choose the starting
     * country, create the API manager, and then apply the listeners and the login-mode layout. The
     * country setup calls setCountryCodeWithValidation, which touches edt_phone_login and the
     * country views, so it only works after binding.
     */
    private void initialization() {
        // No other line in this class assigns the view fields used below, so this bind has to run
        // before any of them is touched.
        ButterKnife.bind(this);
        activity = this;
        sessionManager = new SessionManager(this);
        // Color.parseColor throws IllegalArgumentException if the stored primary colour is not a
        // valid colour string, which would abort initialization.
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        // Concatenating with "" turns a null colour into the text "null" rather than passing null
        // on.
        changeStatusbarColour(""+sessionManager.getPrimaryColor());
        btnLoginWithOtp.setBackground(AppUtils.getRoundCornerBackground(""+sessionManager.getPrimaryColor()));
        login_btn.setBackground(AppUtils.getRoundCornerBackground(""+sessionManager.getPrimaryColor()));
        login_text.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
        // For Arabic the phone field is right-aligned; the same check runs again further down and
        // also right-aligns the password field.
        if(sessionManager.getLanguage().equals("ar")){
            edt_phone_login.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
        sessionManager.getAppConfig().getData().getRegister().isPhone();
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // The last-location lookup is asynchronous and bound to this activity. Its result is only
        // read later, by fetchRemoteConfig, so a login that finishes before it arrives sends null
        // coordinates.
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(this, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // getLastLocation can succeed with a null Location when the device has no
                        // cached fix, so the coordinates are set only when one exists.
                        if (location != null) {
                            latiude =String.valueOf(location.getLatitude());
                            longitude =String.valueOf(location.getLongitude());
                        }
                    }
                });

        // When the stored preview pin equals this fixed value, the phone row is forced
        // left-to-right no matter what the locale direction is.
        if(sessionManager.getPreviewPin().equalsIgnoreCase("67531184")){
            llViaPhone.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        // Custom fonts apply only when the theme's font flag is set; TextStyling parses each size
        // string with Float.parseFloat, so a non-numeric size throws NumberFormatException out of
        // initialization.
        if(sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()) {
            TextStyling();
        }
        if(sessionManager.getLanguage().equals("ar")){
            edt_phone_login.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            edt_pass_login.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }

        // This combined dialog lists one row per sub-area code for countries that have them, and
        // one "phonecode name" row for countries that do not. For example, a country with codes
        // ["(55)","(33)"] adds two rows, while a country with phone code 44 and no sub-areas adds
        // "44 Name". Row order therefore does not match country indexes.
        country_code_area_dialog.setOnClickListener(v -> {
            AlertDialog.Builder builderSingle = new AlertDialog.Builder(NewLoginActivity.this);
            builderSingle.setTitle(R.string.select_country);
            final ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<String>
                    (NewLoginActivity.this, android.R.layout.select_dialog_singlechoice);
            for(int i = 0;i<sessionManager.getAppConfig().getData().getCountries().size();i++){
                if(sessionManager.getAppConfig().getData().getCountries().get(i).getSub_area_codes().size()>0){
                    for(int j=0;j<sessionManager.getAppConfig().getData().getCountries().get(i).getSub_area_codes().size();j++){
                        arrayAdapter1.add(sessionManager.getAppConfig().getData().getCountries().get(i).getSub_area_codes().get(j));
                    }
                }else{
                    arrayAdapter1.add(""+sessionManager.getAppConfig().getData().getCountries().get(i).getPhonecode()+" "+
                            sessionManager.getAppConfig().getData().getCountries().get(i).getName());
                }
            }
            builderSingle.setNegativeButton(NewLoginActivity.this.getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
            builderSingle.setAdapter(arrayAdapter1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The chosen row is mapped back to a country by substring match on the phone
                    // code, and every matching country overwrites the previous one, so the last
                    // match wins. For example, the row "91 Name" contains both "1" and "91", and
                    // whichever of those two countries comes later in the list is selected.
                    country_code_area_dialog.setText(arrayAdapter1.getItem(which));
                    for(int i = 0;i<sessionManager.getAppConfig().getData().getCountries().size();i++){
                        if(arrayAdapter1.getItem(which).contains(""+sessionManager.getAppConfig().getData().getCountries().get(i).getPhonecode())){
                            // setCountryCodeWithValidation runs before Selected_country_postion is
                            // updated, and it measures the sub-area code at the old
                            // Selected_area_code_postion.
                            setCountryCodeWithValidation(i);
                            Selected_country_postion = i;
                            // Inside the matched country the first sub-area code found in the row
                            // text sets the area position, and the loop breaks there.
                            for(int j=0;j<sessionManager.getAppConfig().getData().getCountries().get(i).getSub_area_codes().size();j++) {
                                if(arrayAdapter1.getItem(which).contains(""+sessionManager.getAppConfig().getData().getCountries().get(i).getSub_area_codes().get(j))){
                                    Selected_area_code_postion = j;
                                    break;
                                }
                            }
                        }
                    }
                    dialog.dismiss();
                }
            });
            builderSingle.show();
        });

        // Here the rows are exactly "phonecode name" in configuration order, so the clicked index
        // is also the country index used below.
        country_code_dialog.setOnClickListener(v -> {
            AlertDialog.Builder builderSingle = new AlertDialog.Builder(NewLoginActivity.this);
            builderSingle.setTitle(R.string.select_country);
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>
                    (NewLoginActivity.this, android.R.layout.select_dialog_singlechoice);
            for(int i = 0;i<sessionManager.getAppConfig().getData().getCountries().size();i++){
                arrayAdapter.add(""+sessionManager.getAppConfig().getData().getCountries().get(i).getPhonecode()
                        +" "+sessionManager.getAppConfig().getData().getCountries().get(i).getName());
            }
            builderSingle.setNegativeButton(NewLoginActivity.this.getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
            builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setCountryCodeWithValidation(which);
                    country_code_dialog.setText(""+sessionManager.getAppConfig().getData().getCountries().get(which).getPhonecode());
                    Selected_country_postion = which;
                    // The area-code row appears only for countries with sub-area codes, and its
                    // label starts with that country's first code.
                    if(sessionManager.getAppConfig().getData().getCountries().get(which).getSub_area_codes().size()>0){
                        ll_area_code.setVisibility(View.VISIBLE);
                        area_code_dialog.setText(""+sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getSub_area_codes().get(0));
                    }else{
                        ll_area_code.setVisibility(View.GONE);
                    }
                    dialog.dismiss();
                }
            });
            builderSingle.show();
        });
        // Lists only the sub-area codes of the current Selected_country_postion, so the clicked
        // index is directly an index into that country's sub_area_codes.
        area_code_dialog.setOnClickListener(v -> {
            AlertDialog.Builder builderSingle = new AlertDialog.Builder(NewLoginActivity.this);
            builderSingle.setTitle("Select Area Code");
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>
                    (NewLoginActivity.this, android.R.layout.select_dialog_singlechoice);
            for(int i = 0;i<sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getSub_area_codes().size();i++){
                arrayAdapter.add(sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getSub_area_codes().get(i));
            }
            builderSingle.setNegativeButton(NewLoginActivity.this.getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
            builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The country is validated again before Selected_area_code_postion changes, so
                    // the sub-area length it records comes from the previous area index.
                    setCountryCodeWithValidation(Selected_country_postion);
                    area_code_dialog.setText(""+sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getSub_area_codes().get(which));
                    Selected_area_code_postion = which;
                    dialog.dismiss();
                }
            });
            builderSingle.show();
        });

        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // countryIso is used only by setCountrieCode, to preselect the picker country that matches
        // the stored country code.
        countryIso = sessionManager.getCountryCode();
        // There are three selector modes. The library picker is used when the configuration
        // supplies an ISO code list; the combined area dialog is used when subarea_code_enable is
        // "3"; otherwise separate country and area dialogs are shown. The last two default to
        // country index 0, so an empty country list makes get(0) throw here.
        if(sessionManager.getAppConfig().getData().isApp_isocode_list()){
            country_code.setVisibility(View.VISIBLE);
            country_code_dialog.setVisibility(View.GONE);country_code_area_dialog.setVisibility(View.GONE);
            ll_countryCodeWithareaCode.setVisibility(View.GONE);setCountrieCode();
        }else{
            if(sessionManager.getAppConfig().getData().getGeneral_config().getSubarea_code_enable().equalsIgnoreCase("3")){
                country_code_dialog.setVisibility(View.GONE);
                country_code_area_dialog.setVisibility(View.VISIBLE);
                ll_countryCodeWithareaCode.setVisibility(View.VISIBLE);
                if(sessionManager.getAppConfig().getData().getCountries().get(0).getSub_area_codes().size()>0){
                    Selected_area_code_postion = 0;
                    // If the first country has sub-area codes, the combined label shows its first
                    // code; otherwise it shows the country's phone code.
                    country_code_area_dialog.setText(""+sessionManager.getAppConfig().getData().getCountries().get(0).getSub_area_codes().get(0));
                }else{
                    country_code_area_dialog.setText(""+sessionManager.getAppConfig().getData().getCountries().get(0).getPhonecode());
                }
                Selected_country_postion = 0;
            }else{
                country_code_dialog.setVisibility(View.VISIBLE);country_code_area_dialog.setVisibility(View.GONE);
                ll_countryCodeWithareaCode.setVisibility(View.GONE);
                country_code_dialog.setText(""+sessionManager.getAppConfig().getData().getCountries().get(0).getPhonecode());
                Selected_country_postion = 0;
                if(sessionManager.getAppConfig().getData().getCountries().get(0).getSub_area_codes().size()>0){
                    Selected_area_code_postion = 0;
                    ll_area_code.setVisibility(View.VISIBLE);
                    area_code_dialog.setText(""+sessionManager.getAppConfig().getData().getCountries().get(0).getSub_area_codes().get(Selected_area_code_postion));
                }
            }
            country_code.setVisibility(View.GONE);
            // Applies country 0's maximum phone length and clears the phone field for the two
            // dialog modes; the picker mode does this inside setCountrieCode instead.
            setCountryCodeWithValidation(0);
        }

        Log.e("***AndroidId", Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID));
        // The API manager is created here, before setListeners wires the buttons that use it;
        // passing this as the second argument routes all replies back to this activity.
        api_manager = new ApiManagerNew(this,this);

        try {
            // The OneSignal id arrives asynchronously and is written into PLAYER_ID; any exception
            // while registering is swallowed, which leaves PLAYER_ID empty.
            OneSignal.idsAvailable((userId, registrationId) -> PLAYER_ID = userId);
        } catch (Exception e) { }

        gsonBuilder = new GsonBuilder();gson = gsonBuilder.create();
        setListeners();
        setLoginMethodViaConfig();
        // Storage permissions are requested with request code 1 only when they are missing; the
        // result is handled in onRequestPermissionsResult, and the login flow does not wait for
        // it.
        if (!AppUtils.hasPermissions(this, PERMISSIONS)) {
            DrarovelLog.logI(TAG, "Checking Permission On Splash");
            ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS,
                    1
            );
        }

        // The two eye icons toggle each other. Tapping "hide" masks the password with
        // PasswordTransformationMethod, and tapping "show" displays it as plain text with
        // HideReturnsTransformationMethod.
        passwordhide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordshow.setVisibility(View.VISIBLE);
                passwordhide.setVisibility(View.GONE);
                edt_pass_login.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
        passwordshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordhide.setVisibility(View.VISIBLE);
                passwordshow.setVisibility(View.GONE);
                edt_pass_login.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        });

        // The skip option posts a LOGIN request to the same on-board endpoint as the normal login,
        // with a fixed identity, a fixed password and the device details. The identity is chosen
        // by whether email login is enabled, but it always goes under the "phone" key, and the
        // reply follows the normal LOGIN path.
        Skip_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> params = new HashMap<>();
                if(sessionManager.getAppConfig().getData().getLogin().isEmail() ){
                    params.put("phone", "test@gmail.com");
                }else{ params.put("phone", "+91987654321"); }
                params.put("password", "12345678");
                params.put("unique_no",""+ Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID));
                params.put("package_name", ""+"com.multiservice.user");
                params.put("player_id", ""+PLAYER_ID);
               params.put("ats_id",""+ATS.getAtsid());
                params.put("apk_version", "10.2");
                params.put("device", "1");
                params.put("operating_system",""+ Build.VERSION.SDK_INT);
                params.put("manufacture", ""+Build.MANUFACTURER);
                params.put("model", ""+Build.MODEL);
                try {
                    api_manager._post_with_secreteonly("LOGIN", "https://api.example/multi-service-v3/public/api/user/on-board", params,sessionManager);
                } catch (Exception e) {
                    DrarovelLog.logE(TAG,"Exception Caught while calling api "+e.getMessage());
                }
            }
        });
    }

    /**
     * Sets the title in the theme's largest size and the field labels in normal size, all bold,
     * and the forgot-password and sign-up texts in the smaller medium size, all in the theme font
     * family.
     */
    public void TextStyling(){
        AppUtils.setTextViewStyle(login_text,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.xxx_large),"BOLD",""+sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);
        AppUtils.setTextViewStyle(country_code_text,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.normal),"BOLD",""+sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);
        AppUtils.setTextViewStyle(phone_number_text,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.normal),"BOLD",""+sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);
        AppUtils.setTextViewStyle(tvPassword,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.normal),"BOLD",""+sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);
        AppUtils.setTextViewStyle(forgot_password,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small),"MEDIUM",""+sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);
        AppUtils.setTextViewStyle(new_user_text,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small),"MEDIUM",""+sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);
        AppUtils.setTextViewStyle(signup_text,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small),"MEDIUM",""+sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);
    }

    /**
     * Gives both action buttons the theme's medium size in bold with the theme font family.
     */
    public void ButtonTextStyle(){
        AppUtils.setButtonText(btnLoginWithOtp,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium),"BOLD",""+sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);
        AppUtils.setButtonText(login_btn,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium),"BOLD",""+sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);
    }

    /**
     * Gives the phone and password fields the theme's normal size in medium weight with the theme
     * font family.
     */
    public void EditTextStyle(){
        AppUtils.setEditTextViewStyle(edt_phone_login,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.normal),"MEDIUM",""+sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);
        AppUtils.setEditTextViewStyle(edt_pass_login,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.normal),"MEDIUM",""+sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);
    }

    /**
     * Feeds the library picker from the configuration. It builds a comma-separated master list of
     * ISO codes (countries "IN" and "AE" give "IN,AE,"), selects the first country by default, and
     * maps each later selection back to its list index. It then preselects the country whose code
     * matches countryIso.
     */
    private void setCountrieCode() {
        String allCountrieList = "";
        // country_codes only supplies the loop length in the change listener; the comparison there
        // reads the codes again from the configuration.
        String[] country_codes = new String[sessionManager.getAppConfig().getData().getCountries().size()];
        String defaultCountryNameCode = "";

        for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
            defaultCountryNameCode = sessionManager.getAppConfig().getData().getCountries().get(0).getCountry_code();
            allCountrieList += sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code()+",";
            country_codes[i] = sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code();
        }

        country_code.setCustomMasterCountries(allCountrieList);
        country_code.setCountryForNameCode(defaultCountryNameCode);
        country_code.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // Every country whose ISO code equals the picker's selection is validated, and the
                // last match sets Selected_country_postion.
                for(int i = 0;i<country_codes.length;i++){
                    if(country_code.getSelectedCountryNameCode().equalsIgnoreCase(""+sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code())) {
                        setCountryCodeWithValidation(i);
                        Selected_country_postion = i;
                    }
                }
            }
        });

        // If no configured country matches countryIso, Selected_country_postion keeps its current
        // value, which is the int default 0 unless it was set earlier.
        for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
            if (countryIso.equalsIgnoreCase( (sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code()) )){
                setCountryCodeWithValidation(i);
                Selected_country_postion = i;
            }
        }
    }
    /**
     * Selected_country_postion indexes getCountries() and Selected_area_code_postion indexes that
     * country's sub_area_codes; both submit handlers use them directly with get(), so they must
     * point at existing entries.
     */
    int Selected_country_postion;int Selected_area_code_postion = 0;
    /**
     * Shows either the OTP flow or the password flow depending on the login configuration, then
     * wires every button. Forgot password is shown only when password login is active and phone or
     * email OTP is enabled for registration.
     */
    private void setListeners() {
        if ( sessionManager.getAppConfig().getData().getLogin().isOtp() ) { // IF OTP IS ON
            llPassword.setVisibility(View.GONE);
            tvPassword.setVisibility(View.GONE);
            btnLoginWithOtp.setVisibility(View.VISIBLE);
            login_btn.setVisibility(View.GONE);
            forgot_password.setVisibility(View.GONE);
        } else {    // IF OTP IS OFF
            llPassword.setVisibility(View.VISIBLE);
            tvPassword.setVisibility(View.VISIBLE);
            btnLoginWithOtp.setVisibility(View.GONE);
            if ( sessionManager.getAppConfig().getData().getRegister().isUser_phone_otp() || sessionManager.getAppConfig().getData().getRegister().isUser_email_otp() ) { // IF USER_PHONE_OTP OR USER_EMAIL_OTP IS ON
                forgot_password.setVisibility(View.VISIBLE);
            } else {    // IF USER_PHONE_OTP AND USER_EMAIL_OTP IS OFF
                forgot_password.setVisibility(View.GONE);
            }
        }
        llBack.setOnClickListener(v -> finish());
        // An empty phone field makes this button do nothing, with no message shown.
        findViewById(R.id.btnLoginWithOtp).setOnClickListener(v -> {
            if (!edt_phone_login.getText().toString().equals("")) {
                try{
                    // When the configuration accepts numbers without a leading zero, zeros are
                    // removed from the front ("0987" becomes "987"). Any exception while reading
                    // that flag falls back to the raw text.
                    if(sessionManager.getAppConfig().getData().getAccept_mobile_number_without_zero()){
                        phone_numer = trimLeadingZeros(edt_phone_login.getText().toString());
                    }else{
                        phone_numer = edt_phone_login.getText().toString();
                    }
                }catch (Exception e){
                    phone_numer = edt_phone_login.getText().toString();
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("type", "3");
                params.put("for", "PHONE");
                // user_name is built in one of three ways. In mode "3" it is the sub-area code
                // without brackets plus the digits, so "(55)" and "12345678" give "5512345678". In
                // other modes with sub-areas it is the phone code, the raw sub-area code and the
                // digits. With no sub-areas it is the phone code plus the digits.
                if(sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getSub_area_codes().size()>0){
                    if(sessionManager.getAppConfig().getData().getGeneral_config().getSubarea_code_enable().equalsIgnoreCase("3")){
                        params.put("user_name", sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getSub_area_codes().get(Selected_area_code_postion).replace("(","").replace(")","")+phone_numer);
                    }else{
                        params.put("user_name", sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getPhonecode()+
                                sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getSub_area_codes().get(Selected_area_code_postion)+phone_numer);
                    }
                }else{
                    params.put("user_name", sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getPhonecode()+phone_numer);
                }
                // user_name is kept in a field because the OTP reply arrives later in
                // onFetchComplete, which forwards it to VerifyOtpForLogin.
                otpUserName = params.get("user_name");

                try {
                    // The spinner is shown before posting; it is hidden by onFetchComplete or
                    // onFetchResultZero when the reply arrives.
                    progressIndicator.smoothToShow();
                    api_manager._post_with_secreteonly("OTP",
                            "https://api.example/multi-service-v3/public/api/user/otp", params,sessionManager);
                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                }
            }
        });

        // The demo login sends only the device id, player id and ATS id to its own endpoint; the
        // reply is tagged DEMO_LOGIN and goes through the same token-to-user-details path as
        // LOGIN.
        btnLoginDemo.setOnClickListener(v -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("unique_no",""+ Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID));
            params.put("player_id", ""+PLAYER_ID);
            params.put("ats_id",""+ATS.getAtsid());
            try {
                progressIndicator.smoothToShow();
                api_manager._post_with_secreteonly("DEMO_LOGIN",
                        "https://api.example/multi-service-v3/public/api/user/demo-onboard", params,sessionManager);
            } catch (Exception e) {
                DrarovelLog.logE(TAG,"Exception Caught while calling api "+e.getMessage());
            }
        });

        login_btn.setOnClickListener(v -> {
            // validation() returns true when a field is missing, so the request is built only when
            // it returns false.
            if (!validation()) {
                HashMap<String, String> params = new HashMap<>();
                try{
                    // This uses the same leading-zero rule as the OTP button, with the raw text as
                    // the fallback when reading the flag throws.
                    if(sessionManager.getAppConfig().getData().getAccept_mobile_number_without_zero()){
                        phone_numer = trimLeadingZeros(edt_phone_login.getText().toString());
                    }else{
                        phone_numer = edt_phone_login.getText().toString();
                    }
                }catch (Exception e){
                    phone_numer = edt_phone_login.getText().toString();
                }

                try {
                    // There are three ways to fill the map. With encryption on, the identity and
                    // password are encrypted with the session's key and IV. With encryption off,
                    // they are sent as plain text. If anything in this block throws, the catch
                    // below rebuilds the map in plain text. Each encrypt call has its own catch,
                    // so a failed encryption leaves that key out of the map and the request is
                    // still sent.
                    if(sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()){
                        if(sessionManager.getAppConfig().getData().getLogin().isEmail()){
                            try {
                                params.put("phone", ""+DecryptUtils.encrypt(""+edt_email_login.getText().toString(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                        DecryptUtils.generateIVnew(sessionManager.getIv())));
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        } else{
                            // The phone is assembled with the same three-way rule as the OTP
                            // user_name, and the joined string is encrypted as a whole.
                            if(sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getSub_area_codes().size()>0){
                                if(sessionManager.getAppConfig().getData().getGeneral_config().getSubarea_code_enable().equalsIgnoreCase("3")){
                                    try {
                                        params.put("phone", DecryptUtils.encrypt(sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getSub_area_codes().get(Selected_area_code_postion).replace("(","").replace(")","")+ phone_numer, DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                                DecryptUtils.generateIVnew(sessionManager.getIv())));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }else{
                                    try {
                                        params.put("phone", DecryptUtils.encrypt(sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getPhonecode() + sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getSub_area_codes().get(Selected_area_code_postion) + phone_numer, DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                                DecryptUtils.generateIVnew(sessionManager.getIv())));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }

                            }else{
                                try {
                                    params.put("phone", "" + DecryptUtils.encrypt(sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getPhonecode() +
                                            phone_numer, DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                            DecryptUtils.generateIVnew(sessionManager.getIv())));
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                        try {
                            params.put("password", "" + DecryptUtils.encrypt(""+edt_pass_login.getText().toString(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                    DecryptUtils.generateIVnew(sessionManager.getIv())));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        params.put("unique_no",""+ Settings.Secure.getString(getContentResolver(),
                                Settings.Secure.ANDROID_ID));
                        params.put("package_name", ""+"com.multiservice.user");
                        try {
                            // On this encrypted path, a true Firebase-notification flag sends the
                            // OneSignal PLAYER_ID, and a false flag sends the Firebase token. A
                            // failure getting the token falls back to PLAYER_ID.
                            if(sessionManager.getFirebaseNotification()){
                                params.put("player_id", ""+PLAYER_ID);
                            }else{
                                params.put("player_id", ""+ FirebaseInstanceId.getInstance().getToken());
                            }
                        }catch (Exception e){
                            params.put("player_id", ""+PLAYER_ID);
                        }
                        params.put("ats_id",""+ATS.getAtsid());
                        params.put("apk_version", "10.2");
                        params.put("device", "1");
                        params.put("operating_system",""+ Build.VERSION.SDK_INT);
                        params.put("manufacture", ""+Build.MANUFACTURER);
                        params.put("model", ""+Build.MODEL);
                    }else{
                        if(sessionManager.getAppConfig().getData().getLogin().isEmail()){
                            params.put("phone", ""+edt_email_login.getText().toString());
                        } else{
                            if(sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getSub_area_codes().size()>0){
                                if(sessionManager.getAppConfig().getData().getGeneral_config().getSubarea_code_enable().equalsIgnoreCase("3")){
                                    params.put("phone", sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getSub_area_codes().get(Selected_area_code_postion).replace("(","").replace(")","")+phone_numer);
                                }else{
                                    params.put("phone", sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getPhonecode()+
                                            sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getSub_area_codes().get(Selected_area_code_postion)+phone_numer);
                                }
                            }else{
                                params.put("phone", sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getPhonecode()+
                                        phone_numer);
                            }
                        }
                        params.put("password", ""+edt_pass_login.getText().toString());
                        params.put("unique_no",""+ Settings.Secure.getString(getContentResolver(),
                                Settings.Secure.ANDROID_ID));
                        params.put("package_name", ""+"com.multiservice.user");
                        try {
                            // On the plain path, a true Firebase-notification flag sends the
                            // Firebase token, and a false flag sends PLAYER_ID.
                            if(sessionManager.getFirebaseNotification()){
                                params.put("player_id", ""+ FirebaseInstanceId.getInstance().getToken());
                            }else{
                                params.put("player_id", ""+PLAYER_ID);
                            }
                        }catch (Exception e){
                            params.put("player_id", ""+PLAYER_ID);
                        }
                        params.put("ats_id",""+ATS.getAtsid());
                        params.put("apk_version", "10.2");
                        params.put("device", "1");
                        params.put("operating_system",""+ Build.VERSION.SDK_INT);
                        params.put("manufacture", ""+Build.MANUFACTURER);
                        params.put("model", ""+Build.MODEL);
                    }
                } catch (Exception e) {
                    if(sessionManager.getAppConfig().getData().getLogin().isEmail()){
                        params.put("phone", ""+edt_email_login.getText().toString());
                    } else{
                        if(sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getSub_area_codes().size()>0){
                            if(sessionManager.getAppConfig().getData().getGeneral_config().getSubarea_code_enable().equalsIgnoreCase("3")){
                                params.put("phone", sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getSub_area_codes().get(Selected_area_code_postion).replace("(","").replace(")","")+phone_numer);
                            }else{
                                params.put("phone", sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getPhonecode()+
                                        sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getSub_area_codes().get(Selected_area_code_postion)+phone_numer);
                            }
                        }else{
                            params.put("phone", sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getPhonecode()+
                                    phone_numer);
                        }
                    }
                    params.put("password", ""+edt_pass_login.getText().toString());
                    params.put("unique_no",""+ Settings.Secure.getString(getContentResolver(),
                            Settings.Secure.ANDROID_ID));
                    params.put("package_name", ""+"com.multiservice.user");
                    try {
                        if(sessionManager.getFirebaseNotification()){
                            params.put("player_id", ""+PLAYER_ID);
                        }else{
                            params.put("player_id", ""+ FirebaseInstanceId.getInstance().getToken());
                        }
                    }catch (Exception ee){
                        params.put("player_id", ""+PLAYER_ID);
                    }
                    params.put("ats_id",""+ATS.getAtsid());
                    params.put("apk_version", "10.2");
                    params.put("device", "1");
                    params.put("operating_system",""+ Build.VERSION.SDK_INT);
                    params.put("manufacture", ""+Build.MANUFACTURER);
                    params.put("model", ""+Build.MODEL);
                }

                // Every login path ends here with a single LOGIN post, which onFetchComplete
                // handles.
                try {
                    progressIndicator.smoothToShow();
                    api_manager._post_with_secreteonly("LOGIN", "https://api.example/multi-service-v3/public/api/user/on-board", params,sessionManager);
                } catch (Exception e) {
                    DrarovelLog.logE(TAG,"Exception Caught while calling api "+e.getMessage());
                }
            }
        });
        // Sign-up replaces this screen, so going back from sign-up does not return here.
        signup_btn.setOnClickListener(v -> {
            startActivity(new Intent(this, SignUpScreenActivity.class));
            finish();
        });

        // Forgot password is opened on top of this screen, which stays on the back stack.
        forgot_password.setOnClickListener(v -> {
            startActivity(new Intent(this, NewForgotPassoword.class));
        });
    }

    /**
     * Returns true, and shows a toast, when a required field is empty. The phone is checked only
     * when phone login is enabled, the email only when email login is enabled, and the password
     * always. In email mode, for example, an empty phone field passes and an empty email fails.
     */
    boolean validation() {
        if (edt_phone_login.getText().toString().equals("") && sessionManager.getAppConfig().getData().getLogin().isPhone()) {
            Toast.makeText(this, ""+getResources().getString(R.string.require_field_missing), Toast.LENGTH_SHORT).show();
            return true;
        } else if (edt_email_login.getText().toString().equals("") && sessionManager.getAppConfig().getData().getLogin().isEmail()) {
            Toast.makeText(this, ""+getResources().getString(R.string.require_field_missing), Toast.LENGTH_SHORT).show();
            return true;
        } else if (edt_pass_login.getText().toString().equals("")) {
            Toast.makeText(this, ""+getResources().getString(R.string.require_field_missing), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    String countryIso;
    int sub_area_code_length = 0;
    /**
     * Sets MAX_PHONE_LENGTH from the country's configured maximum, so a maximum of "12" becomes a
     * LengthFilter of 12. For countries with sub-areas it also records the length of the sub-area
     * code at the current area index. If that index is out of range, the catch still sets the
     * maximum, while a non-numeric maximum throws from the catch. An empty country list leaves
     * everything unchanged.
     */
    private void setCountryCodeWithValidation(int position) {
        if (sessionManager.getAppConfig().getData().getCountries().size() > 0) {
            try{
               if(sessionManager.getAppConfig().getData().getCountries().get(position).getSub_area_codes().size() > 0){
                   sub_area_code_length = sessionManager.getAppConfig().getData().getCountries().get(position).getSub_area_codes().
                           get(Selected_area_code_postion).length();
                   MAX_PHONE_LENGTH = Integer.parseInt(""+sessionManager.getAppConfig().getData().getCountries().get(position).getMaxNumPhone());
                   Log.e("max_lensub area code",(MAX_PHONE_LENGTH)+" - ");
               }else{
                   MAX_PHONE_LENGTH = Integer.parseInt(""+sessionManager.getAppConfig().getData().getCountries().get(position).getMaxNumPhone());
               }
            }catch (Exception e){
                MAX_PHONE_LENGTH = Integer.parseInt(""+sessionManager.getAppConfig().getData().getCountries().get(position).getMaxNumPhone());
            }
            // The field is cleared because setFilters only limits new input and does not trim text
            // already typed for the previous country.
            edt_phone_login.setText("");
            // Reapplying the login layout installs a new LengthFilter with the updated
            // MAX_PHONE_LENGTH.
            setLoginMethodViaConfig();
        }
    }

    /**
     * In email mode it hides all country controls, stretches the input row, gives the phone field
     * an email hint, input type and a 50-pixel left margin. In phone mode it chooses the country
     * control with the same three-way rule as initialization and limits the field to numbers
     * through AppUtils.filter and MAX_PHONE_LENGTH.
     */
    protected void setLoginMethodViaConfig() {

        if (sessionManager.getAppConfig().getData().getLogin().isEmail()) {
            country_code_dialog.setVisibility(View.GONE);country_code.setVisibility(View.GONE);
            ll_country_code.setVisibility(View.GONE);
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            ll_phone_layout.setLayoutParams(lparams);
            edt_phone_login.setHint(getResources().getString(R.string.enter_email));
            edt_phone_login.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            // The cast requires the phone field's parent to be a LinearLayout; any other parent
            // type throws ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)edt_phone_login.getLayoutParams();
            params.setMargins(50, 0,0, 0);
            edt_phone_login.setLayoutParams(params);
        } else {
            if(sessionManager.getAppConfig().getData().isApp_isocode_list()){
                country_code.setVisibility(View.VISIBLE); country_code_dialog.setVisibility(View.GONE);
                ll_countryCodeWithareaCode.setVisibility(View.GONE);
            }else{
                if(sessionManager.getAppConfig().getData().getGeneral_config().getSubarea_code_enable().equalsIgnoreCase("3")){
                    country_code.setVisibility(View.GONE); country_code_dialog.setVisibility(View.GONE);
                    ll_countryCodeWithareaCode.setVisibility(View.VISIBLE); ll_country_code.setVisibility(View.GONE);
                }else{
                    country_code.setVisibility(View.GONE); country_code_dialog.setVisibility(View.VISIBLE);
                    ll_countryCodeWithareaCode.setVisibility(View.GONE); ll_country_code.setVisibility(View.VISIBLE);
                }
            }
            edt_phone_login.setHint(getResources().getString(R.string.enter_phone));
            edt_phone_login.setInputType(InputType.TYPE_CLASS_NUMBER);
            edt_phone_login.setFilters(new InputFilter[]{AppUtils.filter, new InputFilter.LengthFilter(MAX_PHONE_LENGTH)});
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                if (!AppUtils.hasPermissions(this, PERMISSIONS)) {
                    DrarovelLog.logI(TAG, "Some Permissions are missing");
                }
                break;
            }
            default:
                break;
        }
    }

    ModelUserDetails modelUserDetails;
    @Override
    public void onFetchComplete(Object jsonResponse, String fetch_type) {
        try {
            String apiName = fetch_type;
            switch (apiName) {
                case "LOGIN":
                    progressIndicator.smoothToHide();
                    // Concatenating with "" turns the reply object into the JSON string that
                    // getUserDetailFromToken parses.
                    getUserDetailFromToken("" + jsonResponse, "login");
                    break;
                case "DEMO_LOGIN":
                    progressIndicator.smoothToHide();
                    getUserDetailFromToken("" + jsonResponse, "demo_login");
                    break;
                // On a successful user-details reply the session is filled step by step: corporate
                // flag, country id (parse failures ignored), guest flag cleared, area names, CMS
                // pages, logged-in flag, and then the login session itself.
                case "USER_DETAILS":
                    progressIndicator.smoothToHide();
                    modelUserDetails = SingletonGson.getInstance().fromJson(""+jsonResponse,ModelUserDetails.class);
                    sessionManager.setCorporateUser(modelUserDetails.getData().getIs_corporate_user());
                    try {
                        sessionManager.setcountryid(Integer.parseInt(modelUserDetails.getData().getCountry_id()));
                    } catch (Exception e) {
                    }
                    sessionManager.makeguestuser(false);
                    try {
                        for(int i =0;i<modelUserDetails.getData().getCountry_areas().size();i++){
                            arrayList1.add(modelUserDetails.getData().getCountry_areas().get(i).getName());
                        }
                        sessionManager.setDetails(arrayList1);
                    }catch (Exception e){}
                    sessionManager.setCmsPages(modelUserDetails.getData().getCms_pages());
                    sessionManager.makUserLoggedIn(true);
                    try{
                        // With encryption on, the first and last name, email, phone, phone code
                        // and profile image are decrypted, while id, password, gender, smoker
                        // fields, signup type and ISO code are stored as received. If any
                        // decryption throws, the catch stores every value as received.
                        if(sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()){
                            sessionManager.createLoginSession(
                                    "" + modelUserDetails.getData().getId(), DecryptUtils.decrypt(""+modelUserDetails.getData().getFirst_name(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                            DecryptUtils.generateIVnew(sessionManager.getIv())),
                                    DecryptUtils.decrypt(""+modelUserDetails.getData().getLast_name(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                            DecryptUtils.generateIVnew(sessionManager.getIv())), DecryptUtils.decrypt(""+modelUserDetails.getData().getEmail(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                            DecryptUtils.generateIVnew(sessionManager.getIv())), modelUserDetails.getData().getPassword(),
                                    DecryptUtils.decrypt(""+modelUserDetails.getData().getUserPhone(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                            DecryptUtils.generateIVnew(sessionManager.getIv())),
                                    ""+DecryptUtils.decrypt(""+modelUserDetails.getData().getPhone_code(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                            DecryptUtils.generateIVnew(sessionManager.getIv())),
                                    ""+DecryptUtils.decrypt(""+modelUserDetails.getData().getUserProfileImage(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                            DecryptUtils.generateIVnew(sessionManager.getIv())),
                                    "" + modelUserDetails.getData().getUser_gender(), String.valueOf(modelUserDetails.getData().getSmoker_type()),String.valueOf(modelUserDetails.getData().getAllow_other_smoker()),

                                    "" + modelUserDetails.getData().getUserSignupType(), "",
                                    modelUserDetails.getData().getIsoCode());
                        }else{
                            sessionManager.createLoginSession(
                                    "" + modelUserDetails.getData().getId(), modelUserDetails.getData().getFirst_name(),
                                    modelUserDetails.getData().getLast_name(), modelUserDetails.getData().getEmail(), modelUserDetails.getData().getPassword(),
                                    modelUserDetails.getData().getUserPhone(), ""+ modelUserDetails.getData().getPhone_code(),
                                    ""+ modelUserDetails.getData().getUserProfileImage(), "" + modelUserDetails.getData().getUser_gender(), "" + modelUserDetails.getData().getSmoker_type(),"" + modelUserDetails.getData().getAllow_other_smoker(),"" + modelUserDetails.getData().getUserSignupType(), "",
                                    modelUserDetails.getData().getIsoCode());
                        }
                    }catch (Exception e){
                        sessionManager.createLoginSession(
                                "" + modelUserDetails.getData().getId(), modelUserDetails.getData().getFirst_name(),
                                modelUserDetails.getData().getLast_name(), modelUserDetails.getData().getEmail(), modelUserDetails.getData().getPassword(),
                                modelUserDetails.getData().getUserPhone(), ""+ modelUserDetails.getData().getPhone_code(),
                                ""+ modelUserDetails.getData().getUserProfileImage(), "" + modelUserDetails.getData().getUser_gender(), "" + modelUserDetails.getData().getSmoker_type(),"" + modelUserDetails.getData().getAllow_other_smoker(),"" + modelUserDetails.getData().getUserSignupType(), "",
                                modelUserDetails.getData().getIsoCode());
                    }
                    try {
                        sessionManager.setcountryid(Integer.parseInt(modelUserDetails.getData().getCountry_id()));
                    }catch (Exception e){ }
                    // With country-wise payment gateways on, routing waits for the
                    // APP_CONFIGURATIONS reply; otherwise it happens here from the signup status.
                    // An exception from fetchRemoteConfig is rethrown and ends in the outer catch
                    // as a log entry.
                    if(sessionManager.getAppConfig().getData().getGeneral_config().isCountrywise_payment_gateway()){
                        try{
                            fetchRemoteConfig();
                        }catch (Exception e){
                            throw new RuntimeException(e);
                        }
                    } else {
                        checkNextScreenAfterLogin(String.valueOf(modelUserDetails.getData().getSignup_status()));
                    }
                    break;
                case "OTP":
                    progressIndicator.smoothToHide();
                    // This if has no braces and controls the try statement below; the else further
                    // down pairs with it. phoneNumber is never reassigned in this class, so the
                    // try branch, which parses the OTP and opens VerifyOtpForLogin, is the one
                    // taken.
                    if(phoneNumber.equals(""))
                    try {
                        ModelOTPVerifier modelOTPVerifier = SingletonGson.getInstance().fromJson(""+jsonResponse, ModelOTPVerifier.class);
                        if(sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()){
                            // Under encryption the OTP itself arrives encrypted and is decrypted
                            // with the session key and IV before it is passed on.
                            CODE = DecryptUtils.decrypt(""+modelOTPVerifier.getData().getOtp(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                    DecryptUtils.generateIVnew(sessionManager.getIv()));
                        }else{
                            CODE = modelOTPVerifier.getData().getOtp();
                        }
                        startActivity(new Intent(this, VerifyOtpForLogin.class).
                                putExtra("otp",CODE).putExtra("Phone",otpUserName));
                    } catch (Exception e) {
                        DrarovelLog.logE(TAG, "Exception caught while parsing " + e.getMessage());
                    }else{
                        ModelOTPVerifier modelOTPVerifier = SingletonGson.getInstance().fromJson("" + jsonResponse, ModelOTPVerifier.class);
                        // In this branch only a result of "1" opens UpdatePassowrdActivity in
                        // phone mode; any other result does nothing.
                        if (modelOTPVerifier.getResult().equalsIgnoreCase("1"))
                            startActivity(new Intent(this, UpdatePassowrdActivity.class).putExtra("VERIFIER_MODE", "PHONE").putExtra("PHONE", phoneNumber));
                    }
                    break;
                case "APP_CONFIGURATIONS":
                    try {
                        // The reply is parsed before it is stored, so malformed JSON throws here
                        // and the stored configuration stays unchanged.
                        ModelAppConfiguration modelAppConfiguration = SingletonGson.getInstance().fromJson(""+jsonResponse,ModelAppConfiguration.class);
                        sessionManager.setAppConfig(""+jsonResponse);
                        // Routing uses modelUserDetails from the earlier USER_DETAILS reply, so
                        // this case depends on that reply having been handled first in this same
                        // instance.
                        checkNextScreenAfterLogin(String.valueOf(modelUserDetails.getData().getSignup_status()));
                    } catch (Exception e) {
                        DrarovelLog.logE("MultiHomeScreen", "Exception caught while calling API " + e.getMessage());
                    }
                    break;
            }
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while parsing " + e.getMessage());
        }
    }
    /**
     * Parses the LOGIN or DEMO_LOGIN reply and stores the access token and Firebase-notification
     * flag before posting USER_DETAILS. A malformed reply throws back into onFetchComplete's catch
     * and no details request is sent. The type argument is not read here.
     */
    private void getUserDetailFromToken(String jsonResponse, String type) {

        ModelSignupLogin modelSignupLogin = SingletonGson.getInstance().fromJson(""+jsonResponse,ModelSignupLogin.class);
        sessionManager.setAccessToken(""+modelSignupLogin.getData().getAccess_token());
        HashMap<String, String> map = new HashMap<>();
        sessionManager.setFirebaseNotification(modelSignupLogin.getData().getPush_notification().isFire_base());
        try {
            // When the reply enables Firebase, the Firebase token is saved in the session and sent
            // as player_id; otherwise the OneSignal PLAYER_ID is sent, which is also the fallback
            // when getting the token throws.
            if(modelSignupLogin.getData().getPush_notification().isFire_base()){
                sessionManager.setFirebaseId(""+ FirebaseInstanceId.getInstance().getToken());
                map.put("player_id",""+ FirebaseInstanceId.getInstance().getToken());
            }else{
                map.put("player_id","" +PLAYER_ID);
            }
        }catch (Exception e){
            map.put("player_id","" +PLAYER_ID);
        }
        map.put("apk_version", "10.2");
        map.put("device", "1");
        map.put("operating_system",""+ Build.VERSION.SDK_INT);
        map.put("manufacture", ""+Build.MANUFACTURER);
        map.put("model", ""+Build.MODEL);
        map.put("unique_no", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        map.put("package_name", ""+"com.multiservice.user");
        try {
            progressIndicator.smoothToShow();
            // This request is posted with _post rather than the _post_with_secreteonly used for
            // the earlier login calls.
            api_manager._post("USER_DETAILS",
                    "https://api.example/multi-service-v3/public/api/user/UserDetail", map,sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void switchToNextScreen() {
        // Opens the home screen with the clear-task and clear-top flags.
        startActivity(new Intent(this, MultiHomeScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    /**
     * Chooses the screen after login from the signup status. Status "3" marks the user as logged
     * in and opens home. Otherwise, if the configuration requires user documents, DocumentActivity
     * opens and this screen stays. Otherwise the user is marked logged in and home opens. For
     * example, status "1" with documents required opens DocumentActivity.
     */
    private void checkNextScreenAfterLogin(String signupStatus) {
        if (signupStatus.equalsIgnoreCase("3")) {
            sessionManager.makUserLoggedIn(true);
            startActivity(new Intent(this, MultiHomeScreenActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
            // The intro screen is finished through its static activity field as well, so that only
            // the home screen is left.
            IntroActivity.activity.finish();
        } else if (sessionManager.getAppConfig().getData().getGeneral_config().isUser_document()) {
            startActivity(new Intent(this, DocumentActivity.class));
        } else {
            sessionManager.makUserLoggedIn(true);
            startActivity(new Intent(this, MultiHomeScreenActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();IntroActivity.activity.finish();
        }
    }

    @Override
    public void onAPIRunningState(int position, String fetchType) {  }
    @Override
    public void onFetchResultZero(String jsonResponse, String fetchType) {
        Log.d("**APINAME==", "" + fetchType + "---" + jsonResponse);
        progressIndicator.smoothToHide();
        Toast.makeText(this, ""+jsonResponse, Toast.LENGTH_SHORT).show();
    }

    /**
     * phoneNumber decides which branch the OTP reply takes in onFetchComplete.
     */
    private String phoneNumber = "";

    private void getPhone() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For the phone-number hint, the credential id is placed in the phone field with every
        // "+91" in it removed, so "+919876543210" becomes "9876543210". A successful result
        // without a credential shows a short error toast.
        if (requestCode == RESOLVE_HINT) {
            if (resultCode == RESULT_OK) {
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                if (credential!=null) {
                    mobNumber = credential.getId();
                    String usname = mobNumber.replace("+91","");
                    edt_phone_login.setText(usname);
                } else {
                    Toast.makeText(this, "err", Toast.LENGTH_SHORT).show();
                }
            }
        }

        // For request code 2 the returned MESSAGE extra is parsed as JSON and its result is read;
        // a JSON error is only printed.
        if(requestCode == 2){
            try {
                JSONObject obj = new JSONObject(data.getStringExtra("MESSAGE"));
                obj.getString("result");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    String phone_numer = "";String FIREBASE_ID = "";
    String otpUserName = "";
    /**
     * Returns the input from its first non-zero character onward, so "00123" gives "123". An input
     * made only of zeros, or an empty input, gives "".
     */
    public static String trimLeadingZeros(String input) {
        for (int i = 0; i < input.length(); i++) {
            if (input.charAt(i) != '0') {
                return input.substring(i);
            }
        }
        return ""; // Return an empty string if all characters are zeros
    }

    /**
     * Posts APP_CONFIGURATIONS with device details, the last known coordinates and the logged-in
     * user_id, and only when a network connection exists; without one nothing is sent. With
     * Firebase notifications on, the Firebase token is stored as PLAYER_ID and sent. Otherwise the
     * OneSignal id is sent, and when that id is null no request is made on that path. The catch
     * path always posts.
     */
    private void fetchRemoteConfig() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        if (AppUtils.isNetworkConnected(this)) {
            DrarovelLog.logI("", "Started fetching Configurations");
            params.put("unique_no", ""+Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID));
            params.put("c_lat", "latitude");
            params.put("c_long", "longitude");
            params.put("apk_version", "10.2");
            params.put("language_code", "some language code ");
            params.put("manufacture", ""+Build.MANUFACTURER);
            params.put("model", ""+Build.MODEL);
            params.put("device", "1");
            params.put("operating_system",""+ Build.VERSION.SDK_INT);
            params.put("package_name", ""+"com.multiservice.user");
            params.put("latitude", ""+latiude);
            params.put("longitude", ""+longitude);
            // user_id comes from the session that createLoginSession filled in the USER_DETAILS
            // case, which is why this method runs only after that step.
            params.put("user_id", sessionManager.getUserDetails().get("user_id"));
            try {
                if(sessionManager.getFirebaseNotification()){
                    sessionManager.setFirebaseId(""+ FirebaseInstanceId.getInstance().getToken());
                    // PLAYER_ID is overwritten with the Firebase token here, so any later request
                    // from this screen sends that token instead of the OneSignal id.
                    PLAYER_ID = ""+FirebaseInstanceId.getInstance().getToken();
                    params.put("player_id", ""+FirebaseInstanceId.getInstance().getToken());
                    try {
                        api_manager._post_with_secreteonly("APP_CONFIGURATIONS",
                                "https://api.example/multi-service-v3/public/api/user/configuration", params,sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    if(OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId()==null){
                        params.put("player_id", "");
                    }else{
                        params.put("player_id", OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId());
                        api_manager._post_with_secreteonly("APP_CONFIGURATIONS",
                                "https://api.example/multi-service-v3/public/api/user/configuration", params,sessionManager);
                    }
                }
            } catch (Exception e) {
                if(OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId()==null){
                    params.put("player_id", "");
                }else{
                    params.put("player_id", OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId());
                }
                api_manager._post_with_secreteonly("APP_CONFIGURATIONS",
                        "https://api.example/multi-service-v3/public/api/user/configuration", params,sessionManager);
            }
        }
    }
}
