/*
 * Completes sign-up for a user who arrived from a social login, using the id, name, email and
 * photo already held in FacebookConfig. onCreate reads the app config from SessionManager to
 * choose which fields show (gender, smoker, OTP-verified phone or country code plus typed number),
 * then wires the country picker, radio groups, phone verifier launch and register button. Pressing
 * register validates the form and posts a SOCIAL_REGISTER request through ApiManagerNew, whose
 * reply arrives in onFetchComplete, stores the access token and chains a USER_DETAILS request. The
 * details reply creates the login session, opens MultiHomeScreenActivity and finishes both this
 * screen and the login screen.
 */
package com.drarovel.all_in_one.multiService.ui.signup;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.DecryptUtils;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelSignupLogin;
import com.drarovel.all_in_one.multiService.model.ModelUserDetails;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;
import com.drarovel.all_in_one.multiService.ui.otpScreen.OTPVerifierActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.FacebookConfig;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.bumptech.glide.Glide;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.onesignal.OneSignal;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own ApiManagerNew callback, so every request made here reports progress to
 * onAPIRunningState and results to onFetchComplete or onFetchResultZero, told apart by the task
 * type string.
 */
public class FacebookSignUpActivity extends BaseActivity implements ApiManagerNew.APIFETCHER{


    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.googleImage)
    CircleImageView googleImage;
    @BindView(R.id.social_name_txt)
    TextView socialNameTxt;
    @BindView(R.id.social_email_txt)
    TextView socialEmailTxt;
    @BindView(R.id.tv_select_phone)
    TextView tvSelectPhone;
    @BindView(R.id.edt_enter_phone)
    EditText edt_enter_phone;
    @BindView(R.id.edt_referral_code)
    EditText edt_referral_code;
    @BindView(R.id.llRegister)
    TextView llRegister;
    @BindView(R.id.phone_edt)
    TextView phoneEdt;
    @BindView(R.id.viewEdtPhone)
    View viewEdtPhone;
    @BindView(R.id.ll_LayoutPHone)
    LinearLayout llPhoneVerifyLayout;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.smoker_radio_group)
    RadioGroup smoker_radio_group;
    /**
     * Holds 1 or 2 for the first or second gender button; it stays 0 if the user never picks one,
     * and that 0 is what gets sent.
     */
    int radioSelectedValue;
    /**
     * Same 1/2 scheme as radioSelectedValue, applied to the smoker radio group; 0 when nothing was
     * picked.
     */
    int radioSmokerValue;
 @BindView(R.id.ll_radioLayout)
 LinearLayout llShowGenderLayout;
    /**
     * Set by setData to the first country, by the country picker, or from the verifier result, and
     * sent as country_id at registration.
     */
    int country_id;
    @BindView(R.id.ll_smokerLayout)
    LinearLayout llSmokerLayout;
    @BindView(R.id.ll_smokerAllow)
    LinearLayout ll_smokerAllow;

    private ApiManagerNew apiManagerNew;
    private SessionManager sessionManager;
    private ProgressDialog progressDialog;
    private final String TAG = "GoogleSignUpActivity";
    /**
     * Request code for OTPVerifierActivity; both verifier modes launched from phoneEdt use it, so
     * their result lands in the KEY_REGISTER branch of onActivityResult.
     */
    private int KEY_REGISTER = 212;
    /**
     * Request code for the AuthUI phone sign-in started by callFirebaseOtpMethod, handled
     * separately in onActivityResult.
     */
    private static final int FIREBASE_OTP_REQUEST_CODE=1000;
    String SocialEmail = "";
    String SocialId = "";
    String SocialPhoto = "";
    String SocialName = "";
    /**
     * Filled asynchronously by the OneSignal callback; if that has not fired before USER_DETAILS
     * is posted, an empty player_id is sent.
     */
    private String PLAYER_ID = "";
    /**
     * Replaced per country by setCountryCodeWithValidation; 10 only stands until the first country
     * is applied.
     */
    private int MAX_PHONE_LENGTH = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook_sign_up);
        ButterKnife.bind(this);
        // Registered early so the player id has the longest time to arrive before the registration
        // chain needs it.
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String playerId, String registrationId) {
                PLAYER_ID = playerId;
            }
        });
        progressDialog = new ProgressDialog(FacebookSignUpActivity.this);
        progressDialog.setMessage("" + getResources().getString(R.string.loading));

        sessionManager = new SessionManager(this);

        apiManagerNew = new ApiManagerNew(this, this);

        // If reading the config fails, the toast shows the message and the social fields keep
        // their empty defaults, which setData then displays.
        try {

            // Show hide the Gender layout
            llShowGenderLayout.setVisibility(sessionManager.getAppConfig().getData().getRegister().isGender()?View.VISIBLE:View.GONE);

            llSmokerLayout.setVisibility(sessionManager.getAppConfig().getData().getRegister().isSmoker()?View.VISIBLE:View.GONE);
            ll_smokerAllow.setVisibility(sessionManager.getAppConfig().getData().getRegister().isSmoker()?View.VISIBLE:View.GONE);

            // Concatenating with "" turns a null field into the text "null", which is why setData
            // and the register handler compare against "null" rather than only null.
            SocialEmail = ""+ FacebookConfig.facebook_Mail;
            SocialId = ""+FacebookConfig.facebook_ID;
            SocialName = FacebookConfig.facebook_firstname +" " +FacebookConfig.facebook_Lastname;
            SocialPhoto = ""+ FacebookConfig.facebook_Image;
            Log.e("#####",SocialPhoto);
        } catch (Exception e) {

            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();

            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }


        // Only the hint changes here; the mandatory check itself happens in the register handler.
        if (sessionManager.getAppConfig().getData().getGeneral_config().isReferral_code_mandatory_user_signup()){
            edt_referral_code.setHint(getResources().getString(R.string.enter_referral_code));
        }else {
            edt_referral_code.setHint(getResources().getString(R.string.enter_referral_code_if_any));
        }


        // Must run after the social fields are read above, since it displays them and, outside OTP
        // mode, applies the first country.
        setData();
        tvSelectPhone.setOnClickListener((v)->{

            final AlertDialog.Builder builder = new AlertDialog.Builder(FacebookSignUpActivity.this);
            builder.setTitle(R.string.select_country);
            // Rows are added in the same order as getCountries(), so the tapped position indexes
            // that list directly; tapping the third row gives which 2 and country get(2).
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(FacebookSignUpActivity.this, android.R.layout.select_dialog_singlechoice);
            for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
                arrayAdapter.add(sessionManager.getAppConfig().getData().getCountries().get(i).getPhonecode() + " " + sessionManager.getAppConfig().getData().getCountries().get(i).getName());
            }
            builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());

            // Stores the chosen country id in both the field and the session, then reapplies the
            // phone code and length limit for it.
            builder.setAdapter(arrayAdapter, (dialog, which) -> {
                tvSelectPhone.setText("" + sessionManager.getAppConfig().getData().getCountries().get(which).getPhonecode());
                country_id = sessionManager.getAppConfig().getData().getCountries().get(which).getId();
                sessionManager.setcountryid(country_id);
                setCountryCodeWithValidation(which);
                dialog.dismiss();
            });
            builder.show();
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Maps the checked button id to its position in the group, so the value depends on
                // button order, not on ids; positions other than 0 and 1 leave the value
                // unchanged.
                View radioButton = radioGroup.findViewById(i);
                int index = radioGroup.indexOfChild(radioButton);

                switch (index){

                    case 0 : // first button
                        radioSelectedValue = 1;
                        break;
                    case 1: // second button
                        radioSelectedValue = 2;

                        break;
                }

            }
        });


        // Mirrors the gender listener: first button gives 1, second gives 2.
        smoker_radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                View radioButton = radioGroup.findViewById(i);
                int index = radioGroup.indexOfChild(radioButton);

                switch (index){

                    case 0 : // first button
                        radioSmokerValue = 1;
                        break;
                    case 1: // second button
                        radioSmokerValue = 2;

                        break;
                }

            }
        });
        // Firebase OTP takes precedence when both flags are on; with neither flag set, tapping
        // does nothing and phoneEdt stays empty.
        phoneEdt.setOnClickListener((view)->{
            if (sessionManager.getAppConfig().getData().getGeneral_config().isOtp_from_firebase()) {
                startActivityForResult(new Intent(FacebookSignUpActivity.this, OTPVerifierActivity.class)
                                .putExtra("VERIFIER_MODE","FIREBASE")
                                .putExtra("VERIFIER_TYPE",""+OTPVerifierActivity.SIGNUP_VERIFIER),
                        KEY_REGISTER);
            } else if (sessionManager.getAppConfig().getData().getRegister().isUser_phone_otp()){
                startActivityForResult(new Intent(FacebookSignUpActivity.this, OTPVerifierActivity.class)
                                .putExtra("VERIFIER_MODE","PHONE")
                                .putExtra("VERIFIER_TYPE",""+OTPVerifierActivity.SIGNUP_VERIFIER),
                        KEY_REGISTER);
            }
        });
        llRegister.setOnClickListener((view)->{

            try
            {
                // Checks run in order and only the first failing one shows a message; in OTP mode
                // the verified phoneEdt must be filled, otherwise the typed number, and both only
                // when the config requires a phone.
                if (phoneEdt.getText().toString().isEmpty() && sessionManager.getAppConfig().getData().getRegister().isPhone() && sessionManager.getAppConfig().getData().getRegister().isUser_phone_otp()) {
                    Snackbar.make(root, R.string.please_enter_your_phone, Snackbar.LENGTH_SHORT).show();

                } else if (edt_enter_phone.getText().toString().isEmpty() && sessionManager.getAppConfig().getData().getRegister().isPhone() && !sessionManager.getAppConfig().getData().getRegister().isUser_phone_otp()) {
                    Snackbar.make(root, R.string.please_enter_your_phone, Snackbar.LENGTH_SHORT).show();
                }
                    else if (edt_referral_code.getText().toString().equals("") && sessionManager.getAppConfig().getData().getGeneral_config().isReferral_code_mandatory_user_signup()){
                        Toast.makeText(this, ""+getResources().getString(R.string.enter_referral_code), Toast.LENGTH_SHORT).show();
                }
                    else {

                    // All values are sent as strings; the ""+ prefixes turn nulls into the text
                    // "null" instead of failing.
                    HashMap<String, String> postParams = new HashMap<>();
                    postParams.put("social_id", "" + SocialId);
                    postParams.put("platfrom",  "3");
                    postParams.put("first_name", ""+FacebookConfig.facebook_firstname);
                    postParams.put("last_name", ""+FacebookConfig.facebook_Lastname);


                    // Gender and smoker fields are sent only when the config shows them, matching
                    // the visibility set in onCreate.
                    if (sessionManager.getAppConfig().getData().getRegister().isGender()){
                        postParams.put("user_gender", String.valueOf(radioSelectedValue));
                    }

                    // allow_other_smoker comes from the checkbox via getPrefrenceSmoker as "1" or
                    // "0".
                    if (sessionManager.getAppConfig().getData().getRegister().isSmoker()){
                        postParams.put("smoker_type", String.valueOf(radioSmokerValue));
                        postParams.put("allow_other_smoker", getPrefrenceSmoker());
                    }
                    // In OTP mode the verified number already carries its code; otherwise the code
                    // text and typed digits are joined, so "+1" and "5550100" give "+15550100".
                    if (sessionManager.getAppConfig().getData().getRegister().isUser_phone_otp()) {
                        postParams.put("phone", phoneEdt.getText().toString());
                    } else {
                        postParams.put("phone", tvSelectPhone.getText().toString() + edt_enter_phone.getText().toString());
                    }

                    // Falls back to a synthetic address built from the social id when no email was
                    // obtained, the same rule setData uses for display.
                    if (SocialEmail!=null && !"null".equals(SocialEmail)){
                        postParams.put("email",""+SocialEmail);

                    }else {
                        postParams.put("email",SocialId +"@facebook.com");
                    }

                    postParams.put("country_id", ""+country_id);
                    // Identifies the device by the platform ANDROID_ID together with build
                    // details.
                    postParams.put("unique_no", ""+ Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                    postParams.put("package_name", "com.multiservice.user");
                    postParams.put("apk_version", "10.2");
                    postParams.put("device", "1");
                    postParams.put("operating_system", ""+ Build.VERSION.SDK_INT);
                    postParams.put("manufacture", ""+ Build.MANUFACTURER);
                    postParams.put("model", ""+ Build.MODEL);
                    // Sends only the secret, since no access token exists yet; the reply is
                    // handled under SOCIAL_REGISTER in onFetchComplete.
                    apiManagerNew._post_with_secreteonly("SOCIAL_REGISTER", "https://api.backend.example/multi-service-v3/public/api/user/social-reg", postParams, sessionManager);
                }
            }
            catch (Exception e)
            {
             DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
            }
         });

        back.setOnClickListener(v -> finish());
    }

    /**
     * Fills the profile header from the social fields and switches between the verified-phone and
     * typed-phone layouts.
     */
    private void setData() {

        // Glide is skipped for null, the "null" text and an empty string, leaving the layout's
        // default image.
        if (SocialPhoto!=null && !SocialPhoto.equals("null") && !SocialPhoto.equals("")){
            Glide.with(this).load(""+ SocialPhoto).into(googleImage);
        }
        socialNameTxt.setText(""+ SocialName);

        if (SocialEmail!=null && !"null".equals(SocialEmail))
        {
            socialEmailTxt.setText("" + SocialEmail);
        }else {
            socialEmailTxt.setText(SocialId+"@facebook.com");
        }
        // In OTP mode only phoneEdt is shown and it is filled from the verifier result; otherwise
        // the country code and typed number layout is shown.
        if (sessionManager.getAppConfig().getData().getRegister().isUser_phone_otp()){
            llPhoneVerifyLayout.setVisibility(View.GONE);
            viewEdtPhone.setVisibility(View.GONE);
            phoneEdt.setVisibility(View.VISIBLE);
        }else {
            llPhoneVerifyLayout.setVisibility(View.VISIBLE);
            viewEdtPhone.setVisibility(View.VISIBLE);
            phoneEdt.setVisibility(View.GONE);

            // Defaults to the first configured country so the code, length limit and country_id
            // are set before the user opens the picker; this expects at least one country.
            country_id = sessionManager.getAppConfig().getData().getCountries().get(0).getId();
            sessionManager.setcountryid(country_id);
            setCountryCodeWithValidation(0);
        }
    }
    /**
     * Starts the FirebaseUI sign-in flow limited to the phone provider, with its result handled
     * under FIREBASE_OTP_REQUEST_CODE.
     */
    private void callFirebaseOtpMethod(){

        List<AuthUI.IdpConfig> proList = Arrays.asList(new AuthUI.IdpConfig.Builder("phone").build());
        Intent intent = AuthUI.getInstance().createSignInIntentBuilder().setAvailableProviders(proList)
                .build();
        startActivityForResult(intent, FIREBASE_OTP_REQUEST_CODE);

    }
    /**
     * Applies a country by its index in the config list: shows its phone code, caps the number
     * length and resets the typed number.
     */
    private void setCountryCodeWithValidation(int whichCountry){
        tvSelectPhone.setText(""+sessionManager.getAppConfig().getData().getCountries().get(whichCountry).getPhonecode());
        // The max length is parsed from its text form, so a non-numeric value throws
        // NumberFormatException here.
        MAX_PHONE_LENGTH = Integer.parseInt(""+sessionManager.getAppConfig().getData().getCountries().get(whichCountry).getMaxNumPhone());
        // Clearing drops a number typed for the previous country, which the new length filter
        // would not trim.
        edt_enter_phone.setText("");
        edt_enter_phone.setFilters(new InputFilter[]{AppUtils.filter,new InputFilter.LengthFilter(MAX_PHONE_LENGTH)});
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The FirebaseUI branch acts only on RESULT_OK; any other result code is ignored.
        if (requestCode==FIREBASE_OTP_REQUEST_CODE){
            IdpResponse response = IdpResponse.fromResultIntent(data);
            if (resultCode==RESULT_OK){
                // A non-empty verified number from the signed-in user fills phoneEdt and ends
                // handling before the error checks.
                if(!FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber().isEmpty()){
                    String phone_number = FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber();
                    phoneEdt.setText(phone_number);
                    return;
                }
                // A null response means no result intent came back.
                if (response==null){
                    Toast.makeText(this, getResources().getString(R.string.signinfailed_string), Toast.LENGTH_SHORT).show();
                    return;
                }
                // no network
                if (response.getErrorCode()==10){
                    Toast.makeText(this, getResources().getString(R.string.nonetwork_string), Toast.LENGTH_SHORT).show();
                    return;
                }
                // unknown error
                if (response.getErrorCode()==20){
                    Toast.makeText(this, getResources().getString(R.string.unkown_error_string), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }else if (requestCode==KEY_REGISTER){
            // Takes the verified number and its country from the verifier's extras; if the
            // verifier returns without data, the exception is caught and its message shown.
            try {
                phoneEdt.setText(""+data.getExtras().getString("phone_number"));
                country_id = data.getExtras().getInt("country_id");
            }catch (Exception e){
                Snackbar.make(root,""+e.getMessage(),Snackbar.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Drives the shared progress dialog for every request: state 0 shows it, any other state
     * dismisses it if visible.
     */
    @Override
    public void onAPIRunningState(int state, String taskType) {
        // 0 means the request has started
        if (state == 0) {
            progressDialog.show();
        } else {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Handles both steps of the chain; any exception, such as a parse failure or missing data, is
     * shown in a snackbar and logged.
     */
    @Override
    public void onFetchComplete(Object response, String taskType) {
        try {

            switch (taskType) {

                case "SOCIAL_REGISTER":

                    // The raw response is turned into text and parsed with the shared Gson
                    // instance.
                    ModelSignupLogin modelSignupLogin = SingletonGson.getInstance().fromJson("" + response, ModelSignupLogin.class);
                    // The token is stored before the details request is built, so the session
                    // holds it when USER_DETAILS is sent.
                    sessionManager.setAccessToken("" + modelSignupLogin.getData().getAccess_token());

                    // Sends the OneSignal player id with the device details, so the details
                    // request also records where notifications go.
                    HashMap<String, String> postParams = new HashMap<>();
                    postParams.put("player_id", "" + PLAYER_ID);
                    postParams.put("apk_version", "10.2");
                    postParams.put("device", "1");
                    postParams.put("operating_system", "" + Build.VERSION.SDK_INT);
                    postParams.put("manufacture", "" + Build.MANUFACTURER);
                    postParams.put("model", "" + Build.MODEL);
                    postParams.put("unique_no", ""+ Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                    postParams.put("package_name", "com.multiservice.user");
                    apiManagerNew._post("USER_DETAILS", "https://api.backend.example/multi-service-v3/public/api/user/UserDetail", postParams, sessionManager);

                    break;

                // Builds the login session from the returned profile, then leaves for the home
                // screen.
                case "USER_DETAILS":

                    ModelUserDetails modelUserDetails = SingletonGson.getInstance().fromJson("" + response, ModelUserDetails.class);
                    try {
                        // When encryption is configured, first name, last name, email, phone and
                        // profile image are decrypted, while id, password, phone code, gender,
                        // smoker fields, signup type and iso code pass through unchanged.
                        if (sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()) {

                            // Each decrypt call rebuilds the key and IV from the values stored in
                            // the session.
                            sessionManager.createLoginSession("" + modelUserDetails.getData().getId(),
                                    DecryptUtils.decrypt("" + modelUserDetails.getData().getFirst_name(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                            DecryptUtils.generateIVnew(sessionManager.getIv())),
                                    DecryptUtils.decrypt("" + modelUserDetails.getData().getLast_name(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                            DecryptUtils.generateIVnew(sessionManager.getIv())),
                                    DecryptUtils.decrypt("" + modelUserDetails.getData().getEmail(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                            DecryptUtils.generateIVnew(sessionManager.getIv())),
                                    modelUserDetails.getData().getPassword(),
                                    DecryptUtils.decrypt("" + modelUserDetails.getData().getUserPhone(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                            DecryptUtils.generateIVnew(sessionManager.getIv())),
                                    "" + modelUserDetails.getData().getPhone_code(),
                                    "" + DecryptUtils.decrypt("" + modelUserDetails.getData().getUserProfileImage(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                            DecryptUtils.generateIVnew(sessionManager.getIv())),
                                    "" + modelUserDetails.getData().getUser_gender(),
                                    ""+modelUserDetails.getData().getSmoker_type(),
                                    ""+modelUserDetails.getData().getAllow_other_smoker(),
                                    "" + modelUserDetails.getData().getUserSignupType(),
                                    "",
                                    modelUserDetails.getData().getIsoCode());


                        } else {
                            sessionManager.createLoginSession("" + modelUserDetails.getData().getId(),
                                    modelUserDetails.getData().getFirst_name(),
                                    modelUserDetails.getData().getLast_name(),
                                    modelUserDetails.getData().getEmail(),
                                    modelUserDetails.getData().getPassword(),
                                    modelUserDetails.getData().getUserPhone(),
                                    "" + modelUserDetails.getData().getPhone_code(),
                                    "" + modelUserDetails.getData().getUserProfileImage(),
                                    "" + modelUserDetails.getData().getUser_gender(),
                                    ""+modelUserDetails.getData().getSmoker_type(),
                                    ""+modelUserDetails.getData().getAllow_other_smoker(),
                                    "" + modelUserDetails.getData().getUserSignupType(),
                                    "",
                                    modelUserDetails.getData().getIsoCode());
                        }
                    } catch (Exception e) {

                        // Reached when decryption or the config lookup throws; the session is then
                        // created from the undecoded values so sign-in still completes.
                        sessionManager.createLoginSession("" + modelUserDetails.getData().getId(),
                                modelUserDetails.getData().getFirst_name(),
                                modelUserDetails.getData().getLast_name(),
                                modelUserDetails.getData().getEmail(),
                                modelUserDetails.getData().getPassword(),
                                modelUserDetails.getData().getUserPhone(),
                                "" + modelUserDetails.getData().getPhone_code(),
                                "" + modelUserDetails.getData().getUserProfileImage(),
                                "" + modelUserDetails.getData().getUser_gender(),
                                ""+modelUserDetails.getData().getSmoker_type(),
                                ""+modelUserDetails.getData().getAllow_other_smoker(),
                                ""+modelUserDetails.getData().getUserSignupType(),
                                "",
                                modelUserDetails.getData().getIsoCode());
                    }
                    // Finishes this screen after starting the home screen so that back does not
                    // return to sign-up.
                    Intent intent = new Intent(this, MultiHomeScreenActivity.class);
                    startActivity(intent);
              finish();
                    // Also closes the login screen through its static activity reference, leaving
                    // the home screen as the only one open.
                    NewLoginActivity.activity.finish();

                    break;
            }
        } catch (Exception e) {

            Snackbar.make(root, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();

            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }
    }

    /**
     * Called when a request returns no usable result; only the server message is shown and the
     * form stays as it is.
     */
    @Override
    public void onFetchResultZero(String message, String taskType) {
        Snackbar.make(root, "" + message, Snackbar.LENGTH_SHORT).show();
    }
    /**
     * Returns "1" when the smoker checkbox is ticked and "0" otherwise, as the text sent in
     * allow_other_smoker.
     */
    protected String getPrefrenceSmoker() {


        // Looked up by id on each call because the checkbox has no bound field.
        CheckBox checkbox = (CheckBox) findViewById(R.id.smoker_ckbx);

        if (checkbox.isChecked()) {

            return "1";

        }

        return "0";

    }
}
