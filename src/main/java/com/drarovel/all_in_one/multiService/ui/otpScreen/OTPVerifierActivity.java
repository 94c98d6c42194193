/*
 * Verifies a phone number or email with a one-time password, then either returns it to the caller
 * or moves on to password update. The intent's VERIFIER_MODE picks the path: EMAIL and the default
 * phone mode post to the backend OTP endpoint through ApiManagerNew, and onFetchComplete keeps the
 * parsed ModelOTPVerifier so that submit can compare the typed code locally. FIREBASE mode has
 * FirebaseAuth send an SMS and checks the code by signing in with the resulting credential.
 * showTypeLayout switches between the entry card and the code card. On success, the
 * FORGOT_VERIFIER type starts UpdatePassowrdActivity; any other type returns the number or email,
 * the country position and the country id as a RESULT_OK intent.
 */
package com.drarovel.all_in_one.multiService.ui.otpScreen;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.multiService.model.ModelOTPVerifier;
import com.drarovel.all_in_one.multiService.ui.updatePassword.UpdatePassowrdActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.GsonBuilder;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

/**
 * Implements APIFETCHER so that the ApiManagerNew built in onCreate reports loading states and
 * responses back through onAPIRunningState, onFetchComplete and onFetchResultZero.
 */
public class OTPVerifierActivity extends BaseActivity implements ApiManagerNew.APIFETCHER{

    private final String TAG = OTPVerifierActivity.class.getSimpleName();
    /**
     * Compared with the VERIFIER_TYPE extra and sent as the request's "type". Any value other than
     * FORGOT_VERIFIER takes the branch that returns a result instead of opening password update.
     */
    public static  String SIGNUP_VERIFIER = "1";
    public static String FORGOT_VERIFIER = "2";


    TextView country_id;
    EditText phone_number;
    Button generate_otp;
    EditText otp_input;
    LinearLayout submit_otp_layout;
    ImageView back;
    TextView reenterButton;
    CardView phoneLayout;
    CardView otpLayout;
    LinearLayout llEmailLayout;
    LinearLayout llPhoneLayout;
    EditText edt_enter_email;
    TextView tvTittle;
    TextView tvOtpHeading;

    AVLoadingIndicatorView progressIndicator;

    GsonBuilder gsonBuilder;
    ApiManagerNew apiManager;
    SessionManager sessionManager;

    /**
     * Stays null until the backend answers. Non-Firebase submit reads the expected code from it,
     * and re-enter resets it so that a new code must be requested.
     */
    private ModelOTPVerifier modelOTPVerifier = null;
    /**
     * Index into the config's country list. It starts at 0 to match the default country set in
     * onCreate, drives the minimum-length check and is returned in the result.
     */
    private int Selected_Country_position;

    /**
     * Id of the selected country, also written to the session each time it changes.
     */
    private int country_idd;
    ProgressDialog pd;
    String code;
    String input_number;
    String input_OTP;

    /**
     * Length of the code the server returned, used to cap the code field.
     */
    int otpLength;

    /**
     * Set by onCodeSent and paired with the typed code in verifyCode. It stays null until Firebase
     * reports the code as sent.
     */
    private String verificationId;
    private static final int FIREBASE_OTP_REQUEST_CODE = 1000;

    private FirebaseAuth mAuth;

    /**
     * Replaced by the selected country's maximum in setCountryCodeWithValidation before the user
     * can type.
     */
    private int MAX_PHONE_LENGTH = 10;
    /**
     * Both are empty until read from the extras. Mode "EMAIL" is matched exactly, "FIREBASE" in
     * any case, and anything else uses the backend phone flow.
     */
    String VERIFIER_TYPE = "";
    String VERIFIER_MODE = "";
    String otp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gsonBuilder = new GsonBuilder();
        apiManager = new ApiManagerNew(this, this);
        sessionManager = new SessionManager(this);
        setContentView(R.layout.activity_verify__otp);
        // Views are bound only here, after setContentView, so the progressIndicator styling below
        // must stay after this call.
        ButterKnife.bind(this);
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));

        // One catch covers both steps, so a failure reading the extras also skips storing the
        // default country id, leaving both modes empty.
        try {
            VERIFIER_TYPE = getIntent().getExtras().getString("VERIFIER_TYPE");
            VERIFIER_MODE = getIntent().getExtras().getString("VERIFIER_MODE");

            // The first configured country is the default, matching position 0 passed to
            // setCountryCodeWithValidation below.
            country_idd = sessionManager.getAppConfig().getData().getCountries().get(0).getId();
            sessionManager.setcountryid(country_idd);
        } catch (Exception e) {
        }
        try {
            // Only EMAIL swaps the phone input for the email input; every other mode keeps the
            // phone layout and only changes the texts.
            if (VERIFIER_MODE.equals("EMAIL")) {
                llEmailLayout.setVisibility(View.VISIBLE);
                llPhoneLayout.setVisibility(View.GONE);
                tvTittle.setText(getResources().getString(R.string.verify_email_otp));
                reenterButton.setText(R.string.reenter_email);
                tvOtpHeading.setText(getResources().getString(R.string.please_enter_the_one_time_password_otp_received_on_your_email));
            } else {
                tvTittle.setText(getResources().getString(R.string.verify_your_phone_number));
                reenterButton.setText(getResources().getString(R.string.re_enter_phone));
                tvOtpHeading.setText(getResources().getString(R.string.please_enter_the_one_time_password_otp_received_on_your_number));
            }
            // FirebaseAuth is obtained only in this mode; sendVerificationCode and
            // signInWithCredential use mAuth and depend on it being set here.
            if (VERIFIER_MODE.equalsIgnoreCase("FIREBASE")) {
                mAuth = FirebaseAuth.getInstance();
            }
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while fetch intent " + e.getMessage());
        }
        // Fills in the default dial code and the length limit before the user can type a number.
        setCountryCodeWithValidation(0);


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

        showTypeLayout(1);

        reenterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypeLayout(1);
                // With the model cleared, the user has to request a fresh code before a
                // non-Firebase submit can succeed.
                modelOTPVerifier = null;
            }
        });

        country_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(OTPVerifierActivity.this);
                builder.setTitle(R.string.select_country);
                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(OTPVerifierActivity.this, android.R.layout.select_dialog_singlechoice);

                // Entries are added in config order, so the dialog's `which` index maps directly
                // to the same country index below.
                for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
                    arrayAdapter.add(sessionManager.getAppConfig().getData().getCountries().get(i).getPhonecode() + " " + sessionManager.getAppConfig().getData().getCountries().get(i).getName());
                }
                builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        country_id.setText("" + sessionManager.getAppConfig().getData().getCountries().get(which).getPhonecode());
                        Selected_Country_position = which;
                        country_idd = sessionManager.getAppConfig().getData().getCountries().get(which).getId();
                        sessionManager.setcountryid(country_idd);
                        // Clears the number field and applies the new country's maximum length, so
                        // digits typed for the previous country don't carry over.
                        setCountryCodeWithValidation(which);
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });


        submit_otp_layout.setOnClickListener(view -> {

            if (VERIFIER_MODE.equalsIgnoreCase("FIREBASE")) {

                input_OTP = otp_input.getText().toString().trim();
                if (input_OTP.equals("")) {
                    Toast.makeText(this, R.string.valid_otp, Toast.LENGTH_SHORT).show();
                } else {
                    // Firebase mode checks the code remotely: verifyCode builds a credential and
                    // signInWithCredential decides.
                    verifyCode(otp_input.getText().toString());
                }
            } else {
                input_OTP = otp_input.getText().toString().trim();

                if (input_OTP.equals("")) {
                    Toast.makeText(this, R.string.valid_otp, Toast.LENGTH_SHORT).show();
                } else if (!(otp_input.getText().toString().equals(modelOTPVerifier.getData().getOtp()))) {
                    Toast.makeText(this, R.string.invalid_otp, Toast.LENGTH_SHORT).show();
                } else {
                    // For FORGOT_VERIFIER, the login config's isEmail flag decides whether the
                    // email or the dial code plus number is passed on.
                    if (VERIFIER_TYPE.equals(FORGOT_VERIFIER)) {
                        if (sessionManager.getAppConfig().getData().getLogin().isEmail()) {
                            startActivity(new Intent(OTPVerifierActivity.this, UpdatePassowrdActivity.class).putExtra("VERIFIER_MODE", "EMAIL").putExtra("PHONE", edt_enter_email.getText().toString()));
                            finish();
                        } else {
                            startActivity(new Intent(OTPVerifierActivity.this, UpdatePassowrdActivity.class).putExtra("VERIFIER_MODE", "PHONE").putExtra("PHONE", country_id.getText().toString() + phone_number.getText().toString()));
                            finish();
                        }
                    } else {
                        Intent intent = new Intent();
                        if (VERIFIER_MODE.equalsIgnoreCase("EMAIL")) {
                            intent.putExtra("phone_number", "" + edt_enter_email.getText().toString());
                        } else {
                            // Uses input_number as captured when the code was generated, e.g. dial
                            // code "+1" and "5550100" give "+15550100". The forgot branch instead
                            // reads the field at submit time.
                            intent.putExtra("phone_number", "" + country_id.getText().toString() + input_number);
                        }
                        intent.putExtra("position", Selected_Country_position);
                        intent.putExtra("country_id", country_idd);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                }

            }

        });

        generate_otp.setOnClickListener(view -> {

            input_number = phone_number.getText().toString().trim();
            code = "" + country_id.getText().toString();

            // This check is case-sensitive, while FIREBASE below is matched in any case.
            if (VERIFIER_MODE.equals("EMAIL")) {
                if (edt_enter_email.getText().toString().equals("")) {
                    Toast.makeText(this, R.string.enter_email, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The body carries type, channel and user_name. The reply arrives in
                // onFetchComplete, which switches to the code card.
                HashMap hashMap = new HashMap();
                hashMap.put("type", "" + VERIFIER_TYPE);
                hashMap.put("for", "EMAIL");
                hashMap.put("user_name", edt_enter_email.getText().toString());

                try {
                    apiManager._post_with_secreteonly("OTP", "https://backend.example/multi-service-v3/public/api/user/otp", hashMap, sessionManager);
                } catch (Exception exception) {
                    DrarovelLog.logE(TAG, "Exception caught while calling API " + exception.getMessage());
                }


            } else if (VERIFIER_MODE.equalsIgnoreCase("FIREBASE")) {

                Log.e("***Firebase sent number", country_id.getText().toString() + phone_number.getText().toString());
                // The Firebase path applies no minimum-length check. The full number is the dial
                // code text followed directly by the typed digits.
                sendVerificationCode(country_id.getText().toString() + phone_number.getText().toString());

            } else {

                // Enforces the selected country's minimum length; the maximum is already enforced
                // by the input filter. E.g. with a minimum of 7, "12345" (5 digits) shows the
                // invalid-phone toast and sends nothing.
                if (input_number.length() < sessionManager.getAppConfig().getData().getCountries().get(Selected_Country_position).getMinNumPhone()) {
                    Toast.makeText(this, R.string.valid_phone, Toast.LENGTH_SHORT).show();
                } else {

                    HashMap hashMap = new HashMap();
                    hashMap.put("type", "" + VERIFIER_TYPE);
                    hashMap.put("for", "PHONE");
                    hashMap.put("user_name", "" + country_id.getText().toString() + phone_number.getText().toString());

                    try {
                        apiManager._post_with_secreteonly("OTP", "https://backend.example/multi-service-v3/public/api/user/otp", hashMap, sessionManager);
                    } catch (Exception exception) {
                        DrarovelLog.logE(TAG, "Exception caught while calling API " + exception.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Asks Firebase to send an SMS code with a 60-second timeout, bound to this activity. Every
     * outcome comes back through mCallBack.
     */
    private void sendVerificationCode(String phoneNumbers) {
        PhoneAuthOptions options = PhoneAuthOptions.newBuilder(mAuth)
                .setPhoneNumber(phoneNumbers)       // Phone number to verify
                .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                .setActivity(this)                 // Activity for callback binding
                .setCallbacks(mCallBack)          // OnVerificationStateChangedCallbacks
                .build();
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    /**
     * Receives the Firebase verification outcomes: code sent, verified without typing, or failed.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks
            mCallBack = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

        @Override
        public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            super.onCodeSent(s, forceResendingToken);
            progressIndicator.smoothToHide();
            // Keeps the verification id for verifyCode and shows the code card so the user can
            // type the SMS code.
            verificationId = s;
            showTypeLayout(2);
        }

        @Override
        public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
            progressIndicator.smoothToHide();
            // The credential may carry no SMS code; in that case this callback does nothing
            // further and the user must type the code.
            String code = phoneAuthCredential.getSmsCode();
            if (code != null) {
                verifyCode(code);
            }
        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            progressIndicator.smoothToHide();
            Toast.makeText(OTPVerifierActivity.this,e.getMessage(),Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Combines the stored verificationId with the code into a credential. Any exception while
     * building it is swallowed, so nothing visible happens.
     */
    private void verifyCode(String code) {
        try {
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
            signInWithCredential(credential);
        } catch (Exception exception) {

        }
    }

    /**
     * Signs in with the credential. On success it follows the same branches as submit, except that
     * the forgot path always passes PHONE mode and the typed number.
     */
    private void signInWithCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        //verification successful
                        progressIndicator.smoothToHide();
                        if (VERIFIER_TYPE.equals(FORGOT_VERIFIER)) {
                            startActivity(new Intent(OTPVerifierActivity.this, UpdatePassowrdActivity.class).putExtra("VERIFIER_MODE", "PHONE").putExtra("PHONE", country_id.getText().toString() + phone_number.getText().toString()));
                            finish();
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("phone_number", "" + country_id.getText().toString() + input_number);
                            intent.putExtra("position", Selected_Country_position);
                            intent.putExtra("country_id", country_idd);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    } else {
                        //verification unsuccessful.. display an error message
                        progressIndicator.smoothToHide();
                        // On failure the message of the task's exception is shown and the code
                        // card stays open for another try.
                        Toast.makeText(OTPVerifierActivity.this,task.getException().getMessage(),Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Position must be a valid index into the config's country list. It sets the dial code and
     * caps the number field at that country's maximum, e.g. a maximum of 10 makes LengthFilter(10)
     * reject an eleventh digit.
     */
    private void setCountryCodeWithValidation(int position) {
        country_id.setText("" + sessionManager.getAppConfig().getData().getCountries().get(position).getPhonecode());

        // Integer.parseInt throws NumberFormatException if the configured maximum is not a whole
        // number.
        MAX_PHONE_LENGTH = Integer.parseInt("" + sessionManager.getAppConfig().getData().getCountries().get(position).getMaxNumPhone());
        phone_number.setText("");
        // for phone number length validation
        phone_number.setFilters(new InputFilter[]{AppUtils.filter, new InputFilter.LengthFilter(MAX_PHONE_LENGTH)});
    }

    /**
     * Hides the soft keyboard attached to the window of the given view.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A null input returns null and an empty string returns itself; otherwise the last character
     * is dropped, e.g. "abc" becomes "ab".
     */
    public static String removeLastCharOptional(String s) {
        return Optional.ofNullable(s)
                .filter(str -> str.length() != 0)
                .map(str -> str.substring(0, str.length() - 1))
                .orElse(s);
    }

    /**
     * State 0 shows the loading indicator and 2 hides it; other states change nothing.
     */
    @Override
    public void onAPIRunningState(int state, String key) {
        if (state == 0) {
            progressIndicator.smoothToShow();
        }
        if (state == 2) {
            progressIndicator.smoothToHide();
        }
    }

    /**
     * Handles the OTP reply whatever the key. If parsing or reading the data throws, the error is
     * logged and the entry card stays visible.
     */
    @Override
    public void onFetchComplete(Object response, String Key) {

        try {
            modelOTPVerifier = SingletonGson.getInstance().fromJson("" + response, ModelOTPVerifier.class);
            Toast.makeText(this, "" + modelOTPVerifier.getMessage(), Toast.LENGTH_SHORT).show();
            otpLength = modelOTPVerifier.getData().getOtp().length();
            showTypeLayout(2);
            // When the server allows auto-fill, the expected code is written into the field, so
            // the user only has to press submit.
            if (modelOTPVerifier.getData().isAuto_fill()) {
                otp_input.setText("" + modelOTPVerifier.getData().getOtp());
            }
            // The field is capped to the server code's length, e.g. a code "4821" allows exactly 4
            // characters.
            otp_input.setMaxEms(otpLength);
            otp_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(otpLength)});

        } catch (Exception exception) {
            DrarovelLog.logE(TAG, "Exception caught while parsing " + exception.getMessage());
        }
    }

    /**
     * 1 shows the entry card and 2 the code card; any other value leaves the visibility unchanged.
     */
    private void showTypeLayout(int which) {

        switch (which) {
            case 1:
                phoneLayout.setVisibility(View.VISIBLE);
                otpLayout.setVisibility(View.GONE);
                break;
            case 2:
                phoneLayout.setVisibility(View.GONE);
                otpLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The backend's message is shown as it arrived, and the current card is kept.
     */
    @Override
    public void onFetchResultZero(String response, String Key) {
        Toast.makeText(this, "" + response, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only results for FIREBASE_OTP_REQUEST_CODE are handled, and only when the result is
     * RESULT_OK and the signed-in user has a non-empty phone number.
     */
    @Override
    protected void onActivityResult(int request_code, int response_code, Intent intent) {
        super.onActivityResult(request_code, response_code, intent);

        if (request_code == FIREBASE_OTP_REQUEST_CODE) {

            IdpResponse response = IdpResponse.fromResultIntent(intent);

            // Successfully signed in
            if (response_code == RESULT_OK && !FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber().isEmpty()) {
                String phoneNumber = FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber();

                // Here the forgot path uses the phone number Firebase verified rather than the
                // typed field.
                if (VERIFIER_TYPE.equals(FORGOT_VERIFIER)) {
                    if (sessionManager.getAppConfig().getData().getLogin().isEmail()) {
                        startActivity(new Intent(OTPVerifierActivity.this, UpdatePassowrdActivity.class).putExtra("VERIFIER_MODE", "EMAIL").putExtra("PHONE", edt_enter_email.getText().toString()));
                        finish();
                    } else {
                        startActivity(new Intent(OTPVerifierActivity.this, UpdatePassowrdActivity.class).putExtra("VERIFIER_MODE", "PHONE").putExtra("PHONE", phoneNumber));
                        finish();
                    }
                } else {

                    // Outside FORGOT_VERIFIER, this block only shows an error toast for a null
                    // response or for the two error codes below.
                    if (response == null) {
                        Toast.makeText(this, getResources().getString(R.string.signinfailed_string), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // no network
                    if (response.getErrorCode() == 10) {
                        Toast.makeText(this, getResources().getString(R.string.nonetwork_string), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // unknown error
                    if (response.getErrorCode() == 20) {
                        Toast.makeText(this, getResources().getString(R.string.unkown_error_string), Toast.LENGTH_SHORT).show();
                        return;
                    }

                }

            }
        }
    }
}
