/*
 * Checks a one-time code for a password reset, a profile edit or a sign-up, and on success drives
 * registration and login. Intent extras supply the expected code, the email or phone being
 * verified, the verifier type and the registration form. A typed code that matches the expected
 * one passes locally; when the app config enables Firebase OTP, any other code is checked through
 * a Firebase phone credential instead. Network calls go through ApiManagerNew, which reports back
 * through onAPIRunningState and through onFetchComplete keyed by tag. "OTP" refreshes the expected
 * code, "REGISTER" stores the access token and requests "USER_DETAILS", and that reply creates the
 * login session and opens the documents or home screen.
 */
package com.drarovel.all_in_one.multiService.ui.otpScreen;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.DecryptUtils;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelOTPVerifier;
import com.drarovel.all_in_one.multiService.model.ModelSignupLogin;
import com.drarovel.all_in_one.multiService.model.ModelUserDetails;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.docpackage.DocumentActivity;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;
import com.drarovel.all_in_one.multiService.ui.resetPassword.ResetPasswordActivity;
import com.drarovel.all_in_one.multiService.ui.signup.SignUpScreenActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.GsonBuilder;
import com.onesignal.OneSignal;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class OtpScreenActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    int VERIFIER_MMODE;
    /**
     * Verifier type from the intent: "2" sends a successful check to password reset, and any other
     * value goes to the profile-edit result or to registration.
     */
    String VERIFIER_TYPE;
    /**
     * Static reference to the live instance, set in initialization.
     */
    public static Activity activity;
    /**
     * Maximum input length, taken from the length of the CODE extra; it stays 0 when no code
     * arrives.
     */
    int otp_length;
    ApiManagerNew apiManager;
    EditText edit_verify_otp;
    TextView tvPhoneNumber;
    TextView verify_yourself;
    Button otp_register;
    Button tvResendCode;
    TextView tvChange;
    AVLoadingIndicatorView progressIndicator;
    ImageView back;
    /**
     * Boxed, and checked for null before unboxing when deciding whether to prefill the code.
     */
    Boolean autoFill;
    /**
     * Email or phone under verification: shown on screen, sent as user_name on a server resend,
     * and passed as the phone number on a Firebase resend.
     */
    String verifyData;
    ProgressDialog progressDialog;
    SessionManager sessionManager;
    /**
     * Expected code: taken from the CODE extra, replaced by the server OTP after a resend, or by
     * the SMS code after a Firebase sign-in succeeds.
     */
    String code;
    GsonBuilder gsonBuilder;
    private static final int FIREBASE_OTP_REQUEST_CODE = 1000;
    private final String TAG = "OTPVerifierActivity";

    /**
     * Firebase verification id from the intent, replaced in onCodeSent after each Firebase resend;
     * it is paired with the typed code to build a credential.
     */
    private String verificationId;
    /**
     * Assigned only when Firebase OTP is enabled; every path that uses it checks the same config
     * flag first.
     */
    private FirebaseAuth mAuth;

    /**
     * Registration form posted under REGISTER; it is replaced by the REGISTER_REQUEST extra, which
     * is null when that extra is absent.
     */
    HashMap<String, String> data = new HashMap<>();
    /**
     * Files sent with the form when user images are enabled; the map stays empty unless
     * IMAGE_REQUEST is present and casts without error.
     */
    HashMap<String, File> images = new HashMap<>();
    /**
     * Sent as player_id in the USER_DETAILS request; only the OneSignal callback in
     * getOneSignalPlayerId sets it.
     */
    String PLAYER_ID="";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager=new SessionManager(this);
        sessionManager.setLanguage(sessionManager.getLanguage());
        setContentView(R.layout.activity_otp_screen);
        // Binding must come before initialization and getIntentMethod, because both use the bound
        // view fields at once.
        ButterKnife.bind(this);
        initialization();
        getIntentMethod();

    }

    private void initialization() {
        activity = this;
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        // Color.parseColor throws IllegalArgumentException on a malformed string, so the stored
        // primary colour must parse, for example "#RRGGBB".
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
       apiManager = new ApiManagerNew(this, this);
        changeStatusbarColour(""+sessionManager.getPrimaryColor());
        verify_yourself.setTextColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
        otp_register.setBackground(AppUtils.getRoundCornerBackground(""+sessionManager.getPrimaryColor()));
        tvResendCode.setBackground(AppUtils.getRoundCornerBackground(""+sessionManager.getPrimaryColor()));
        tvChange.setTextColor(Color.parseColor(""+sessionManager.getPrimaryColor()));


        // The Firebase instance is obtained only when OTP comes from Firebase, which matches the
        // guards in onResendOtp and onClickCheckOtp.
        if(sessionManager.getAppConfig().getData().getGeneral_config().isOtp_from_firebase()){
            mAuth = FirebaseAuth.getInstance();
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getIntentMethod() {
        try{
            // Unchecked cast; an exception here is swallowed and data keeps its empty map.
            data = (HashMap<String, String>) getIntent().getSerializableExtra("REGISTER_REQUEST");

        }catch (Exception e){}
        VERIFIER_TYPE = getIntent().getStringExtra("VERIFIER_TYPE");
        VERIFIER_MMODE = getIntent().getIntExtra("VERIFIER_MODDE", 1);
        try{
            verificationId = getIntent().getStringExtra("verificationId");

        }catch (Exception e){}
        // Only a non-empty CODE sets the expected code and its length; for example, CODE "4821"
        // gives otp_length 4, so the filter below stops input at 4 characters.
        if (getIntent().getStringExtra("CODE") != null && !getIntent().getStringExtra("CODE").equals("")) {
            code = getIntent().getStringExtra("CODE");
            otp_length = code.length();
            Log.e("OTP LENGTH:", otp_length + "");
        }

        // Sizes the field's width to the code length in ems; the LengthFilter rejects any
        // characters beyond that length.
        edit_verify_otp.setMaxEms(otp_length);
        edit_verify_otp.setFilters(new InputFilter[] {new InputFilter.LengthFilter(otp_length)});
        try{
            autoFill = getIntent().getBooleanExtra("AUTOFILL", false);

        }catch (Exception e){}
        // Prefills the field with the expected code only when AUTOFILL was passed as true.
        if (autoFill != null && autoFill) {
            edit_verify_otp.setText(code);
        }
        // The same extra fills verifyData and the on-screen label.
        verifyData = getIntent().getStringExtra("VERIFY_DATA");
        tvPhoneNumber.setText(getIntent().getStringExtra("VERIFY_DATA"));

        try{
            if(getIntent().getSerializableExtra("IMAGE_REQUEST")!=null){
                images = (HashMap<String, File>)getIntent().getSerializableExtra("IMAGE_REQUEST");

            }
        }catch (Exception e){}

    }


    /**
     * Closes this screen and returns to the activity that launched it, where the email or phone
     * can be edited.
     */
    public void onChangeVerifyData() {
        finish();
    }

    public void onResendOtp() {
        // With Firebase, an SMS is resent to verifyData, so it must be a phone number that
        // Firebase accepts; otherwise the server OTP endpoint is called and its reply arrives
        // under "OTP".
        if(sessionManager.getAppConfig().getData().getGeneral_config().isOtp_from_firebase()){
            sendVerificationCode(verifyData);
        }else {
            checkOtpApiEmailOrPhone();
        }
    }

    /**
     * Empty input shows a prompt. Input equal to the expected code passes with no network call.
     * Any other input goes to Firebase when it is enabled, and otherwise shows an error.
     */
    public void onClickCheckOtp() {
        if (edit_verify_otp.getText().toString().equals("")) {
            Toast.makeText(this, getResources().getString(R.string.please_enter_code_first), Toast.LENGTH_SHORT).show();
        } else if (!edit_verify_otp.getText().toString().equals(code)) {

            // A code that differs from the server one is checked with Firebase when enabled
            if(sessionManager.getAppConfig().getData().getGeneral_config().isOtp_from_firebase()){
                verifyCode(edit_verify_otp.getText().toString());
            }else {
                Toast.makeText(this, getResources().getString(R.string.please_enter_correct_code), Toast.LENGTH_SHORT).show();
            }


        } else {
            // Type "2" opens password reset and leaves this screen open. Otherwise a FROM of
            // EDITPROFILE returns STATUS SUCCESS to the caller, and an absent FROM starts
            // registration.
            if (VERIFIER_TYPE.equals("2")) {
                startActivity(new Intent(this, ResetPasswordActivity.class).putExtra("VERIFIER_DATA", verifyData));
            } else {
                if (getIntent().getStringExtra("FROM") != null) {
                    if (getIntent().getStringExtra("FROM").equals("EDITPROFILE")) {
                        Intent intent = new Intent();
                        intent.putExtra("STATUS", "SUCCESS");
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {

                    callRegisterApi();


                }
            }
        }
    }



    /**
     * The id arrives asynchronously, so PLAYER_ID is filled only after the callback has run, and a
     * request built before then sends an empty value.
     */
    private void getOneSignalPlayerId() {
        try{
            OneSignal.idsAvailable((userId, registrationId) -> {
                PLAYER_ID =userId;
            });

        }catch (Exception e){}
    }

    private void callRegisterApi() {


        // Both branches post the form under the tag REGISTER; the image branch also sends the
        // images map. Exceptions are only printed.
        if(sessionManager.getAppConfig().getData().getRegister().isUserImage_enable()){
            try {
                apiManager._post_image_with_secreteonly("REGISTER", "https://api.multiservice.example/multi-service-v3/public/api/user/normal-reg", data, images, sessionManager);
            }  catch (Exception e) {
                e.printStackTrace();
            }

        }else {
            try{
                apiManager._post_with_secreteonly("REGISTER", "https://api.multiservice.example/multi-service-v3/public/api/user/normal-reg", data, sessionManager);
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Shows progress, builds a credential from the stored verificationId and the given code, then
     * signs in; an exception while building the credential is swallowed.
     */
    private void verifyCode(String code) {
        progressIndicator.smoothToShow();
        try{
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
            signInWithCredential(credential);

        }
        catch (Exception e){}

    }

    private void signInWithCredential(PhoneAuthCredential credential) {
        // The result comes back asynchronously on the completion listener; on success the same
        // routing as a local match runs.
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        progressIndicator.smoothToHide();
                        // Storing the SMS code makes a later tap with the same input match
                        // locally, with no second Firebase call.
                        code = credential.getSmsCode();
                        if (VERIFIER_TYPE.equals("2")) {
                            startActivity(new Intent(this, ResetPasswordActivity.class).putExtra("VERIFIER_DATA", verifyData));
                        } else {
                            if (getIntent().getStringExtra("FROM") != null) {
                                if (getIntent().getStringExtra("FROM").equals("EDITPROFILE")) {
                                    Intent intent = new Intent();
                                    intent.putExtra("STATUS", "SUCCESS");
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            } else {
                                callRegisterApi();
                            }
                        }
                    } else {
                        progressIndicator.smoothToHide();
                        // On failure the Firebase exception message is shown and no screen change
                        // happens.
                        Toast.makeText(this,task.getException().getMessage(),Toast.LENGTH_LONG).show();
                    }


                });
    }


    @Override
    public void onAPIRunningState(int currentState, String tag) {


        // 0 means ProgressCircle starts and 1 mean is stops
        try {

            // State 0 shows the indicator; any other value hides it, and only if it is currently
            // shown.
            if (currentState == 0) {
                progressIndicator.smoothToShow();
            } else {
                if (progressIndicator.isShown()) {
                    progressIndicator.smoothToHide();

                }
            }

        } catch (Exception e) {

        }


    }


    @Override
    public void onFetchComplete(Object result, String tag) {
        try {
            // The outer catch swallows any exception from a case, so a failure in REGISTER or
            // USER_DETAILS ends handling without a message.
            switch (tag) {
                case "OTP":
                    try {
                        // The result is turned into text by concatenation before Gson parses it
                        // into the model.
                        ModelOTPVerifier modelOTPVerifier = SingletonGson.getInstance().fromJson("" + result, ModelOTPVerifier.class);
                        Toast.makeText(this, "" + modelOTPVerifier.getMessage(), Toast.LENGTH_SHORT).show();
                        try{
                            // With encryption enabled, the OTP is decrypted with the session's key
                            // and IV; if decryption throws, the raw value is used instead.
                            if (sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()) {
                                code = DecryptUtils.decrypt("" + modelOTPVerifier.getData().getOtp(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()));
                            } else {
                                code = modelOTPVerifier.getData().getOtp();
                            }
                        }catch (Exception e){
                            code = modelOTPVerifier.getData().getOtp();
                        }

                        // The server decides whether the new code is prefilled into the field.
                        if (modelOTPVerifier.getData().isAuto_fill()) {
                            edit_verify_otp.setText(code);
                        }
                    } catch (Exception e) {
                        DrarovelLog.logE(TAG, "Exception caught while parsing " + e.getMessage());
                    }

                    break;

                case "REGISTER":

                    ModelSignupLogin loginResult = SingletonGson.getInstance().fromJson(result + "", ModelSignupLogin.class);
                    // The access token is saved before the USER_DETAILS post, which is given the
                    // same sessionManager.
                    sessionManager.setAccessToken(loginResult.getData().getAccess_token() + "");
                    Toast.makeText(this, loginResult.getMessage() + "", Toast.LENGTH_SHORT).show();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("player_id",""+PLAYER_ID);
                    map.put("apk_version", "10.2");
                    map.put("device", "1");
                    map.put("operating_system", "" + android.os.Build.VERSION.SDK_INT);
                    map.put("manufacture", "" + android.os.Build.MANUFACTURER);
                    map.put("model", "" + android.os.Build.MODEL);
                    // unique_no carries the device's ANDROID_ID from Settings.Secure.
                    map.put("unique_no", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                    map.put("package_name", "" + "com.multiservice.user");
                    apiManager._post("USER_DETAILS", "https://api.multiservice.example/multi-service-v3/public/api/user/UserDetail", map, sessionManager);



                    break;

                case "USER_DETAILS":

                    ModelUserDetails userDetails = SingletonGson.getInstance().fromJson(result + "", ModelUserDetails.class);

                try {
                    // With encryption enabled, first name, last name, email, phone and profile
                    // image are decrypted, while password, phone code, gender and the remaining
                    // fields pass through as received. If any decryption throws, the catch creates
                    // the session from the raw values.
                    if (sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()) {
                        sessionManager.createLoginSession("" + userDetails.getData().getId(), DecryptUtils.decrypt("" + userDetails.getData().getFirst_name(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())), DecryptUtils.decrypt("" + userDetails.getData().getLast_name(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())), DecryptUtils.decrypt("" + userDetails.getData().getEmail(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())), userDetails.getData().getPassword(), DecryptUtils.decrypt("" + userDetails.getData().getUserPhone(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())), "" + userDetails.getData().getPhone_code(), "" +DecryptUtils.decrypt("" + userDetails.getData().getUserProfileImage(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())), "" + userDetails.getData().getUser_gender(), String.valueOf(userDetails.getData().getSmoker_type()), String.valueOf(userDetails.getData().getAllow_other_smoker()), "" + userDetails.getData().getUserSignupType(), "", userDetails.getData().getIsoCode());
                    } else {
                        sessionManager.createLoginSession("" + userDetails.getData().getId(), userDetails.getData().getFirst_name(), userDetails.getData().getLast_name(), userDetails.getData().getEmail(), userDetails.getData().getPassword(), userDetails.getData().getUserPhone(), "" + userDetails.getData().getPhone_code(), "" +userDetails.getData().getUserProfileImage(), "" + userDetails.getData().getUser_gender(), "" + userDetails.getData().getSmoker_type(), "" + userDetails.getData().getAllow_other_smoker(), "" + userDetails.getData().getUserSignupType(), "", userDetails.getData().getIsoCode());

                    }
                    }
                    catch (Exception e){
                        sessionManager.createLoginSession("" + userDetails.getData().getId(), userDetails.getData().getFirst_name(), userDetails.getData().getLast_name(), userDetails.getData().getEmail(), userDetails.getData().getPassword(), userDetails.getData().getUserPhone(), "" + userDetails.getData().getPhone_code(), "" +userDetails.getData().getUserProfileImage(), "" + userDetails.getData().getUser_gender(), "" + userDetails.getData().getSmoker_type(), "" + userDetails.getData().getAllow_other_smoker(), "" + userDetails.getData().getUserSignupType(), "", userDetails.getData().getIsoCode());

                    }

                    // With user documents enabled, the user goes to document upload without being
                    // marked logged in; otherwise the session is marked logged in and home opens.
                    if (sessionManager.getAppConfig().getData().getGeneral_config().isUser_document()) {
                        startActivity(new Intent(this, DocumentActivity.class));
                    } else {
                        sessionManager.makUserLoggedIn(true);
                        try {
                            startActivity(new Intent(this, MultiHomeScreenActivity.class));
                            // This is a static reference; if it is null the exception is caught
                            // and shown as a toast, and the finish() after it is skipped, but
                            // finilalizeActivity below still closes this screen.
                            SignUpScreenActivity.activity.finish();
                            finish();
                        } catch (Exception e) {
                            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    // Country id arrives as a string and is parsed; a non-numeric value throws
                    // into the outer catch, so finilalizeActivity is then skipped.
                    sessionManager.setcountryid(Integer.parseInt(userDetails.getData().getCountry_id()));
                    finilalizeActivity();

                    break;

            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onFetchResultZero(String tag, String msg) {
        // The toast shows the request tag; msg is not displayed.
        Toast.makeText(this, "" + tag, Toast.LENGTH_SHORT).show();
    }



    private void checkOtpApiEmailOrPhone() {
        // Email OTP wins when both flags are on, and nothing is sent when neither is. The reply is
        // handled under "OTP".
        if (sessionManager.getAppConfig().getData().getRegister().isUser_email_otp()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "1");
            map.put("for", "EMAIL");
            map.put("user_name", verifyData);
            try {
                apiManager._post_with_secreteonly("OTP", "https://api.multiservice.example/multi-service-v3/public/api/user/otp", map, sessionManager);
            } catch (Exception e) {
                DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
            }
        } else if (sessionManager.getAppConfig().getData().getRegister().isUser_phone_otp()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "1");
            map.put("for", "PHONE");
            map.put("user_name", verifyData);
            try {
                apiManager._post_with_secreteonly("OTP", "https://api.multiservice.example/multi-service-v3/public/api/user/otp", map, sessionManager);
            } catch (Exception e) {
                DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
            }
        }
    }

    private void sendVerificationCode(String mobile) {
        // Firebase sends a fresh SMS and waits up to 60 seconds for automatic retrieval; the
        // outcome arrives in mCallBack.
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(mAuth)
                        .setPhoneNumber(mobile)       // Phone number to verify
                        .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                        .setActivity(this)                 // Activity (for callback binding)
                        .setCallbacks(mCallBack)          // OnVerificationStateChangedCallbacks
                        .build();
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    /**
     * Receives Firebase's replies to sendVerificationCode.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallBack = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            super.onCodeSent(s, forceResendingToken);
            // Keeps the newest verification id, so the next verifyCode pairs the typed code with
            // the latest SMS.
            verificationId = s;


        }

        @Override
        public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
            String code = phoneAuthCredential.getSmsCode();
            // Instant verification can complete without an SMS code, and then nothing is verified
            // here.
            if (code != null) {
                verifyCode(code);
            }
        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            // Shows the Firebase failure message; verificationId keeps its previous value.
            Toast.makeText(OtpScreenActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    };




    /**
     * Hides the keyboard, closes the login screen when the session is logged in, then finishes
     * this screen.
     */
    private void finilalizeActivity() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        try {
            // The login screen is reached through a static reference; if it is null the exception
            // is caught, so finish() below still runs.
            if (sessionManager.isLoggedIn()) {
                NewLoginActivity.activity.finish();
            }
        }

        catch (Exception e){
            e.printStackTrace();
        }
        finish();
    }




}
