/*
 * Completes sign-up for a user who arrives from a social sign-in. It reads that account's email,
 * id, name and photo from the launching intent and shows them. It then collects phone, gender,
 * smoker choices and a referral code, showing only the parts switched on in the stored app
 * configuration. The phone number comes either from the OTP verifier screen, returned through
 * onActivityResult, or from a country picker plus typed digits. Register posts SOCIAL_REGISTER
 * through ApiManagerNew, and this activity receives its callbacks: onFetchComplete stores the
 * token, chains USER_DETAILS, then creates the login session and opens the home screen.
 */
package com.drarovel.all_in_one.multiService.ui.signup;

import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.DecryptUtils;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.multiService.model.ModelSignupLogin;
import com.drarovel.all_in_one.multiService.model.ModelUserDetails;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;
import com.drarovel.all_in_one.multiService.ui.otpScreen.OTPVerifierActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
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

/**
 * Acts as its own ApiManagerNew.APIFETCHER, so every request made here reports progress, success
 * and zero-result back into the callbacks near the end of this class.
 */
public class GoogleSignUpActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {


    private final String TAG = "GoogleSignUpActivity";
    TextView phoneEdt, tvSelectPhone, llRegister, socialNameTxt, socialEmailTxt;
    CircleImageView googleImage;

    /**
     * Request code for OTPVerifierActivity. It differs from FIREBASE_OTP_REQUEST_CODE, which lets
     * onActivityResult tell the two results apart.
     */
    private int KEY_REGISTER = 212;

    LinearLayout llAllowSmoker, root, back, llPhoneVerifyLayout, llSmokerLayout, llShowGenderLayout;
    EditText edt_referral_code, edt_enter_phone;
    RadioGroup radioGroup, smoker_radio_group;
    /**
     * Stays 0 until the user picks a gender button, then becomes 1 or 2. It is sent as user_gender
     * only when gender is enabled, so an untouched group sends "0".
     */
    int radioSelectedValue;
    /**
     * Same 0/1/2 scheme as radioSelectedValue, sent as smoker_type only when smoker options are
     * enabled.
     */
    int radioSmokerValue;
    private ApiManagerNew apiManagerNew;
    private ProgressDialog progressDialog;
    private SessionManager sessionManager;
    /**
     * Comes from the first country in setData, from the country picker, or from the country_id
     * extra returned by the OTP verifier. The value set last wins.
     */
    int country_id;
    /**
     * Start as empty strings. Intent extras that lack a key overwrite them with null, which the ""
     * + prefix used in the request turns into the text "null".
     */
    String SocialEmail = "", SocialId = "", SocialPhoto = "", SocialName = "";
    /**
     * Filled asynchronously by the OneSignal callback in onCreate. It stays empty if that callback
     * has not fired before USER_DETAILS is sent.
     */
    private String PLAYER_ID = "";
    private static final int FIREBASE_OTP_REQUEST_CODE = 1000;
    /**
     * Replaced by the chosen country's max phone length in setCountryCodeWithValidation; 10 is
     * only the value before any country is applied.
     */
    private int MAX_PHONE_LENGTH = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_sign_up);
        ButterKnife.bind(this);

        // The handler runs later on OneSignal's schedule, not during onCreate, so PLAYER_ID cannot
        // be relied on at this point.
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String playerId, String registrationId) {
                PLAYER_ID = playerId;

            }
        });


        progressDialog = new ProgressDialog(GoogleSignUpActivity.this);
        progressDialog.setMessage("" + getResources().getString(R.string.loading));
        sessionManager = new SessionManager(GoogleSignUpActivity.this);
        apiManagerNew = new ApiManagerNew(this, this);


        // The config lookups and extras reads share one try. If the config access throws, the
        // extras are never read; if getExtras() returns null, the social fields keep their empty
        // defaults. Either way the failure is only logged.
        try {

            llShowGenderLayout.setVisibility(sessionManager.getAppConfig().getData().getRegister().isGender() ? View.VISIBLE : View.GONE);
            llSmokerLayout.setVisibility(sessionManager.getAppConfig().getData().getRegister().isSmoker() ? View.VISIBLE : View.GONE);
            llAllowSmoker.setVisibility(sessionManager.getAppConfig().getData().getRegister().isSmoker() ? View.VISIBLE : View.GONE);


            SocialEmail = getIntent().getExtras().getString("SOCIAL_MAIL");
            SocialId = getIntent().getExtras().getString("SOCIAL_ID");
            SocialName = getIntent().getExtras().getString("SOCIAL_NAME");
            SocialPhoto = getIntent().getExtras().getString("SOCIAL_PHOTO");
            Log.d("**SOCIAL NAME ==", getResources().getString(R.string.hello) + " " + SocialName + " "
                    + SocialPhoto);
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }


        // Only the hint changes here. The mandatory referral rule itself is enforced in the
        // register click handler.
        if (sessionManager.getAppConfig().getData().getGeneral_config().isReferral_code_mandatory_user_signup()) {
            edt_referral_code.setHint(getResources().getString(R.string.enter_referral_code));
        } else {
            edt_referral_code.setHint(getResources().getString(R.string.enter_referral_code_if_any));
        }

        // Must run after the extras are read, because it displays SocialName, SocialEmail and
        // SocialPhoto and may also pick the default country.
        setData();

        // The adapter lists countries in the same order as getCountries(), so the `which` index
        // from the dialog selects the matching country object.
        tvSelectPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(GoogleSignUpActivity.this);
                builderSingle.setTitle(R.string.select_country);
                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(GoogleSignUpActivity.this,
                        android.R.layout.select_dialog_singlechoice);
                for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
                    arrayAdapter.add(sessionManager.getAppConfig().getData().getCountries().get(i).getPhonecode() + " " +
                            sessionManager.getAppConfig().getData().getCountries().get(i).getName());
                }

                builderSingle.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builderSingle.setAdapter(arrayAdapter,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // setCountryCodeWithValidation below sets this same text again,
                                // and also clears the typed number and applies the new length
                                // limit.
                                tvSelectPhone.setText(sessionManager.getAppConfig().getData().getCountries().get(which).getPhonecode()
                                        + "");
                                // Saved both in the field, which the request uses, and in the
                                // session.
                                country_id = sessionManager.getAppConfig().getData().getCountries().get(which).getId();
                                sessionManager.setcountryid(country_id);
                                setCountryCodeWithValidation(which);
                                dialog.dismiss();
                            }
                        });
                builderSingle.show();
            }
        });


        // Maps the checked button's position to a value: the first child gives 1 and the second
        // gives 2. Any other position leaves the previous value untouched.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = radioGroup.findViewById(checkedId);
                int index = radioGroup.indexOfChild(radioButton);
                switch (index) {
                    case 0: // first button
                        radioSelectedValue = 1;
                        break;
                    case 1:
                        radioSelectedValue = 2;// second button
                        break;
                }
            }
        });

        smoker_radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton smoker_rb = smoker_radio_group.findViewById(checkedId);
                int index = smoker_radio_group.indexOfChild(smoker_rb);
                switch (index) {
                    case 0: // first button
                        radioSmokerValue = 1;
                        break;
                    case 1:
                        radioSmokerValue = 2;// second button
                        break;
                }
            }
        });

        // The phone text view acts as a button. The Firebase flag is checked first, so with both
        // flags set the verifier opens in FIREBASE mode. With neither flag set, the tap does
        // nothing. Both modes return under KEY_REGISTER.
        phoneEdt.setOnClickListener(v -> {
            if (sessionManager.getAppConfig().getData().getGeneral_config().isOtp_from_firebase()) {
                startActivityForResult(new Intent(this, OTPVerifierActivity.class)
                                .putExtra("VERIFIER_MODE", "FIREBASE")
                                .putExtra("VERIFIER_TYPE", OTPVerifierActivity.SIGNUP_VERIFIER + "")
                        , KEY_REGISTER);
            } else if (sessionManager.getAppConfig().getData().getRegister().isUser_phone_otp()) {
                startActivityForResult(new Intent(this, OTPVerifierActivity.class)
                                .putExtra("VERIFIER_MODE", "PHONE")
                                .putExtra("VERIFIER_TYPE", OTPVerifierActivity.SIGNUP_VERIFIER + "")
                        , KEY_REGISTER);
            }
        });

        llRegister.setOnClickListener(view -> {

            try {

                // The first two checks each target the phone source of one mode: the verified
                // phone view when user_phone_otp is on, the typed digits when it is off. A phone
                // is required only when the register config's isPhone flag is true.
                if (phoneEdt.getText().toString().isEmpty() && sessionManager.getAppConfig().getData().getRegister().isPhone() &&
                        sessionManager.getAppConfig().getData().getRegister().isUser_phone_otp()) {
                    Snackbar.make(root, R.string.please_enter_your_phone, Snackbar.LENGTH_SHORT).show();


                } else if (edt_enter_phone.getText().toString().isEmpty() && sessionManager.getAppConfig().getData().getRegister().isPhone() &&
                        !sessionManager.getAppConfig().getData().getRegister().isUser_phone_otp()) {
                    Snackbar.make(root, R.string.please_enter_your_phone, Snackbar.LENGTH_SHORT).show();

                } else if (edt_referral_code.getText().toString().equals("") && sessionManager.getAppConfig().getData().getGeneral_config().isReferral_code_mandatory_user_signup()) {
                    Toast.makeText(this, "" + getResources().getString(R.string.enter_referral_code), Toast.LENGTH_SHORT).show();

                } else {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("social_id", "" + SocialId);
                    params.put("platfrom", "2");
                    params.put("first_name", "" + SocialName);
                    // Gender and smoker keys are left out entirely when their features are off,
                    // rather than sent with default values.
                    if (sessionManager.getAppConfig().getData().getRegister().isGender()) {
                        params.put("user_gender", String.valueOf(radioSelectedValue));
                    }
                    if (sessionManager.getAppConfig().getData().getRegister().isSmoker()) {
                        params.put("smoker_type", String.valueOf(radioSmokerValue));
                        params.put("allow_other_smoker", getPrefrenceSmoker());
                    }
                    // In OTP mode the verified number is sent as returned by the verifier.
                    // Otherwise the picked code text is joined directly to the digits with no
                    // separator: for example, code text "44" and digits "7700" give "447700".
                    if (sessionManager.getAppConfig().getData().getRegister().isUser_phone_otp()) {
                        params.put("phone", phoneEdt.getText().toString());
                    } else {
                        params.put("phone", tvSelectPhone.getText().toString() + edt_enter_phone.getText().toString());
                    }
                    params.put("email", "" + SocialEmail);
                    params.put("country_id", "" + country_id);
                    params.put("referral_code", "" + edt_referral_code.getText().toString());
                    // ANDROID_ID is the per-device identifier that Settings.Secure exposes, sent
                    // so the backend can tie the account to this device.
                    params.put("unique_no", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                    params.put("package_name", "com.multiservice.user");
                    params.put("apk_version", "10.2");
                    params.put("device", "1");
                    params.put("operating_system", "" + Build.VERSION.SDK_INT);
                    params.put("manufacture", "" + Build.MANUFACTURER);
                    params.put("model", "" + Build.MODEL);


                    // The outcome arrives in onFetchComplete with URL_TYPE "SOCIAL_REGISTER", or
                    // in onFetchResultZero with the server's message.
                    apiManagerNew._post_with_secreteonly("SOCIAL_REGISTER"
                            , "https://backend.example/multi-service-v3/public/api/user/social-reg", params, sessionManager);

                }
            } catch (Exception e) {
                // Any exception while validating or building the request, such as a missing config
                // object, is only logged; no request is sent and the user sees nothing.
                DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
            }

        });



        // Closes this screen without setting a result.
        back.setOnClickListener(view -> finish());

    }

    /**
     * Opens FirebaseUI sign-in limited to the phone provider. Its result comes back to the
     * FIREBASE_OTP_REQUEST_CODE branch of onActivityResult.
     */
    private void callFirebaseOtpMethod() {
        startActivityForResult(
                AuthUI.getInstance()
                        .createSignInIntentBuilder()
                        .setAvailableProviders(
                                Arrays.asList(new AuthUI.IdpConfig.Builder("phone")
                                        .build())
                        ).build(),
                FIREBASE_OTP_REQUEST_CODE);
    }

    /**
     * The photo is loaded only when it is non-null, not the literal text "null", and not empty.
     * This covers both a missing extra and a server that writes null as text.
     */
    private void setData() {
        if (SocialPhoto != null &&
                !SocialPhoto.equals("null") && !SocialPhoto.equals("")) {
            Glide.with(this).load("" + SocialPhoto).into(googleImage);
        }
        socialNameTxt.setText(getResources().getString(R.string.hello) + " " + SocialName);
        socialEmailTxt.setText("" + SocialEmail);


        if (sessionManager.getAppConfig().getData().getRegister().isUser_phone_otp()) {
            llPhoneVerifyLayout.setVisibility(View.GONE);
            phoneEdt.setVisibility(View.VISIBLE);
        } else {
            llPhoneVerifyLayout.setVisibility(View.VISIBLE);
            phoneEdt.setVisibility(View.GONE);

            // In manual-entry mode the first country becomes the default, which requires the
            // countries list to be non-empty.
            country_id = sessionManager.getAppConfig().getData().getCountries().get(0).getId();
            sessionManager.setcountryid(country_id);
            setCountryCodeWithValidation(0);
        }

    }

    /**
     * Looks up the country by its list index and applies its code and phone length limit. The
     * typed number is cleared because a number entered under the old limit may be longer than the
     * new one. For example, maxNumPhone 8 yields a LengthFilter of 8 alongside AppUtils.filter. A
     * non-numeric max value makes parseInt throw.
     */
    private void setCountryCodeWithValidation(int which) {
        tvSelectPhone.setText(sessionManager.getAppConfig().getData().getCountries().get(which).getPhonecode()
                + "");
        MAX_PHONE_LENGTH = Integer.parseInt(sessionManager.getAppConfig().getData().getCountries().get(which).getMaxNumPhone()+"");
        edt_enter_phone.setText("");
        edt_enter_phone.setFilters(new InputFilter[]{AppUtils.filter, new InputFilter.LengthFilter(MAX_PHONE_LENGTH)});

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two sources of results. FirebaseUI sign-in uses FIREBASE_OTP_REQUEST_CODE, and the
        // in-app verifier uses KEY_REGISTER.
        if (requestCode == FIREBASE_OTP_REQUEST_CODE) {
            IdpResponse response = IdpResponse.fromResultIntent(data);
            if (resultCode == RESULT_OK) {
                // Only successful results get here. A non-empty Firebase phone number fills the
                // phone view. Otherwise the IdpResponse is checked: null gives a sign-in-failed
                // toast, code 10 a no-network toast, and code 20 an unknown-error toast.
                if(!FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber().isEmpty()){
                    String number = FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber();
                    phoneEdt.setText(number);
                }
                else {
                    if (response == null) {
                        Toast.makeText(this, ""
                                + getResources().getString(R.string.signinfailed_string), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (response.getErrorCode() == 10) {
                        Toast.makeText(this, ""
                                + getResources().getString(R.string.nonetwork_string), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (response.getErrorCode() == 20) {
                        Toast.makeText(this, ""
                                + getResources().getString(R.string.unkown_error_string), Toast.LENGTH_SHORT).show();
                        return;

                    }
               }
            }
        } else if (requestCode == KEY_REGISTER) {
            // The verifier returns the number and its country id. The id replaces country_id here
            // but, unlike the picker, is not written to the session. A missing data intent throws,
            // and its message is shown in a snackbar.
            if (resultCode == RESULT_OK) {
                try {
                    phoneEdt.setText(data.getExtras().getString("phone_number") + "");
                    country_id = data.getExtras().getInt("country_id");
                } catch (Exception e) {
                    Snackbar.make(root, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
                }
            }

        }
    }


    /**
     * STATE 0 marks a request starting and shows the dialog. Any other state dismisses it, but
     * only if it is showing, so repeated end states are harmless.
     */
    @Override
    public void onAPIRunningState(int STATE, String URL_TYPE) {
        if (STATE == 0) {
            progressDialog.show();
        } else {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Two-step chain. SOCIAL_REGISTER yields the access token and triggers USER_DETAILS.
     * USER_DETAILS yields the profile that becomes the login session.
     */
    @Override
    public void onFetchComplete(Object object, String URL_TYPE) {

        try {
            switch (URL_TYPE) {
                case "SOCIAL_REGISTER":
                    ModelSignupLogin modelSignUp = SingletonGson.getInstance().fromJson("" + object, ModelSignupLogin.class);
                    // The token goes into the session before the next request is built, and that
                    // request receives the same sessionManager.
                    sessionManager.setAccessToken(modelSignUp.getData().getAccess_token() + "");
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("player_id", "" + PLAYER_ID);
                    params.put("apk_version", "10.2");
                    params.put("device", "1");
                    params.put("operating_system", "" + Build.VERSION.SDK_INT);
                    params.put("manufacture", "" + Build.MANUFACTURER);
                    params.put("model", "" + Build.MODEL);
                    params.put("unique_no", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                    params.put("package_name", "com.multiservice.user");

                    apiManagerNew._post("USER_DETAILS"
                            , "https://backend.example/multi-service-v3/public/api/user/UserDetail", params, sessionManager);

                    break;


                // Reached only after the USER_DETAILS post issued from the SOCIAL_REGISTER case.
                case "USER_DETAILS":

                    ModelUserDetails modelUserDetails = SingletonGson.getInstance().fromJson("" + object, ModelUserDetails.class);
                    try {
                        // With the encryption flag on, first name, last name, email, phone and
                        // profile image are decrypted with a key and IV built from session values.
                        // Id, password, phone code, gender and the smoker fields are passed as
                        // received.
                        if (sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()) {
                            sessionManager.createLoginSession("" + modelUserDetails.getData().getId(),
                                    DecryptUtils.decrypt("" + modelUserDetails.getData().getFirst_name(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())),
                                    DecryptUtils.decrypt("" + modelUserDetails.getData().getLast_name(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()))
                                    , DecryptUtils.decrypt("" + modelUserDetails.getData().getEmail(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()))
                                    , modelUserDetails.getData().getPassword(), DecryptUtils.decrypt("" + modelUserDetails.getData().getUserPhone(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())),
                                    modelUserDetails.getData().getPhone_code() + "", "" + DecryptUtils.decrypt("" + modelUserDetails.getData().getUserProfileImage(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())), modelUserDetails.getData().getUser_gender() + "",
                                    String.valueOf(modelUserDetails.getData().getSmoker_type()), String.valueOf(modelUserDetails.getData().getAllow_other_smoker()), modelUserDetails.getData().getUserSignupType() + "", "", modelUserDetails.getData().getIsoCode());
                        } else {
                            sessionManager.createLoginSession("" + modelUserDetails.getData().getId(),
                                    modelUserDetails.getData().getFirst_name(), modelUserDetails.getData().getLast_name(), modelUserDetails.getData().getEmail(), modelUserDetails.getData().getPassword(), modelUserDetails.getData().getUserPhone(),
                                    modelUserDetails.getData().getPhone_code() + "", modelUserDetails.getData().getUserProfileImage() + "", modelUserDetails.getData().getUser_gender() + "",
                                    String.valueOf(modelUserDetails.getData().getSmoker_type()), String.valueOf(modelUserDetails.getData().getAllow_other_smoker()), modelUserDetails.getData().getUserSignupType() + "", "", modelUserDetails.getData().getIsoCode());
                        }
                    } catch (Exception e) {
                        // If decryption or the config lookup throws, the session is still created,
                        // this time from the raw server values, so sign-up does not stop at this
                        // step.
                        sessionManager.createLoginSession("" + modelUserDetails.getData().getId(),
                                modelUserDetails.getData().getFirst_name(), modelUserDetails.getData().getLast_name(), modelUserDetails.getData().getEmail(), modelUserDetails.getData().getPassword(), modelUserDetails.getData().getUserPhone(),
                                modelUserDetails.getData().getPhone_code() + "", modelUserDetails.getData().getUserProfileImage() + "", modelUserDetails.getData().getUser_gender() + "",
                                String.valueOf(modelUserDetails.getData().getSmoker_type()), String.valueOf(modelUserDetails.getData().getAllow_other_smoker()), modelUserDetails.getData().getUserSignupType() + "", "", modelUserDetails.getData().getIsoCode());
                    }

                    // Opens the home screen, then finishes both this screen and the login screen
                    // through its static reference, so neither stays on the back stack.
                    Intent intent = new Intent(GoogleSignUpActivity.this, MultiHomeScreenActivity.class);
                    startActivity(intent);
                    finish();
                    NewLoginActivity.activity.finish();

                    break;

            }
        } catch (Exception e) {
            // A parse or session failure is only logged. The progress dialog is handled separately
            // by onAPIRunningState.
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }
    }

    /**
     * Shows the server's message and leaves the form filled, so the user can correct it and tap
     * register again.
     */
    @Override
    public void onFetchResultZero(String message, String URL_TYPE) {

        Snackbar.make(root, "" + message, Snackbar.LENGTH_SHORT).show();

    }

    /**
     * Returns "1" when the allow-other-smoker box is checked and "0" otherwise. The value is sent
     * as allow_other_smoker only when smoker options are enabled.
     */
    protected String getPrefrenceSmoker() {
        //capturing checkbox value
        CheckBox sm = findViewById(R.id.smoker_ckbx);
        String smoker_data;

        if (sm.isChecked()) {
            smoker_data = "1";
        } else {
            smoker_data = "0";
        }

        return smoker_data;
    }


}
