/*
 * Collects a new user's registration details on a form shaped by the session's app configuration.
 * onRegister validates them and stores the request maps in registerRequest and imageRequest.
 * Submission then takes one of three paths: a Firebase phone check, a server OTP request, or a
 * direct registration call. Both OTP paths hand the maps to OtpScreenActivity. The direct path
 * answers in onFetchComplete, where REGISTER stores the access token and requests USER_DETAILS,
 * whose reply creates the login session and opens the document or home screen. Country and
 * area-code picks go through setCountry, which also caps the phone field's length.
 */
package com.drarovel.all_in_one.multiService.ui.signup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.drarovel.all_in_one.multiService.model.ModelOTPVerifier;
import com.drarovel.all_in_one.multiService.model.ModelSignupLogin;
import com.drarovel.all_in_one.multiService.model.ModelUserDetails;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.docpackage.DocumentActivity;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;
import com.drarovel.all_in_one.multiService.ui.otpScreen.OtpScreenActivity;
import com.drarovel.all_in_one.multiService.ui.setting.TermsAndConditionActivity;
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
import com.onesignal.OneSignal;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Normal sign-up: photo, names, email, phone, password, gender and smoker choice. With an OTP
 * configured the code is requested first and OtpScreenActivity registers once it is entered;
 * otherwise the registration is sent from here and the user details open the next screen.
 */
public class SignUpScreenActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {
    private static final String TAG = "SignUpScreenActivity";
    /**
     * Request code for the image picker; onActivityResult only acts on results that carry it.
     */
    private static final int KEY_PICK_IMAGE = 101;
    /**
     * Latest instance; OtpScreenActivity finishes it once the registration is done.
     */
    public static Activity activity;

    ImageView back;
    EditText your_first_name_edit;
    EditText your_last_name_edit;
    EditText email_edttt;
    EditText edt_pass_signup;
    EditText edt_confirm_pass_signup;
    LinearLayout llRegister;
    ImageView driver_image;
    ImageView ivDriverImage;
    TextView tv_heading_referral;
    ImageView passwordshow;
    ImageView passwordhide;
    ImageView confirmpasswordshow;
    ImageView confirmpasswordhide;
    RadioGroup radioGroup;
    LinearLayout llShowGenderLayout;
    RadioGroup smokerRadioGroup;
    LinearLayout llShowSmokerLayout;
    TextView tvText;
    LinearLayout country_code_layout;
    EditText edt_enter_phone;
    LinearLayout llLogin;
    EditText edt_referral_code;
    LinearLayout ll_referral_code;
    LinearLayout email_layout;
    LinearLayout refer_layout;
    RadioButton radio1;
    RadioButton radio2;
    LinearLayout sub_area_code_layout;
    TextView sub_area_code_dialog;
    CheckBox checkBox;
    TextView signup_text;
    TextView country_code_dialog;
    LinearLayout top_email_layout_linear;
    TextView first_name_text;
    TextView last_name_text;
    TextView country_code_text;
    TextView phone_number_text;
    TextView email_text;
    TextView password_text;
    TextView confirm_password_text;
    TextView gender_text_view;
    TextView already_login_text;
    TextView login_text;
    LinearLayout ll_phone_layout;
    LinearLayout ll_countryCodeWithareaCode;
    TextView country_code_area_dialog;
    AVLoadingIndicatorView progressIndicator;

    private SessionManager sessionManager;
    private ApiManagerNew apiManager;
    /**
     * Index into the configured countries list; setCountry sets it, and the area-code dialog and
     * onRegister read it to rebuild the same country.
     */
    private int Selected_country_postion = 0;
    /**
     * Index into the current country's sub-area codes; chooseCountry resets it to 0 so a new
     * country starts at its first code, and ModelCountry falls back to no area code when it is
     * past the list's end.
     */
    private int Selected_area_code_postion = 0;
    /**
     * Sent as user_gender, either 1 or 2, from the gender group listener in onCreate; it stays 1
     * if the user never touches the group.
     */
    private int radioSelectedValue = 1;
    /**
     * Sent as smoker_type and derived the same way as radioSelectedValue.
     */
    private int radioSmokerValue = 1;
    /**
     * Stays empty until a picked image has been fully copied into the cache; onRegister treats
     * empty as no photo.
     */
    private String imagePath = "";
    /**
     * Filled asynchronously by the OneSignal callback in onCreate, so it is still empty if the id
     * has not arrived when a request is built.
     */
    private String PLAYER_ID = "";
    /**
     * The phone number or email the code goes to, handed to OtpScreenActivity as VERIFY_DATA.
     */
    private String verifyData = "";
    /**
     * Rebuilt by each valid onRegister and read later by the Firebase callback and the OTP reply,
     * which pass these maps on to OtpScreenActivity.
     */
    private HashMap<String, String> registerRequest = new HashMap<>();
    private HashMap<String, File> imageRequest = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_screen);
        ButterKnife.bind(this);
        // Assigned before any view setup can fail, so OtpScreenActivity can close this screen once
        // it exists.
        activity = this;
        sessionManager = new SessionManager(this);
        apiManager = new ApiManagerNew(this, this);
        try {
            // Any exception from this call is ignored, which leaves PLAYER_ID empty.
            OneSignal.idsAvailable((userId, registrationId) -> PLAYER_ID = userId);
        } catch (Exception e) {
        }

        // The loader style and theme colour come from the session; Color.parseColor throws on a
        // colour string it cannot read.
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        signup_text.setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        login_text.setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        llRegister.setBackground(AppUtils.getRoundCornerBackground("" + sessionManager.getPrimaryColor()));

        // Each optional part of the form is shown only when its config flag is on; onRegister
        // reads the same flags for the image, email and phone, so those are required only when
        // shown.
        llShowGenderLayout.setVisibility(sessionManager.getAppConfig().getData().getRegister().isGender() ? View.VISIBLE : View.GONE);
        llShowSmokerLayout.setVisibility(sessionManager.getAppConfig().getData().getRegister().isSmoker() ? View.VISIBLE : View.GONE);
        email_layout.setVisibility(sessionManager.getAppConfig().getData().getRegister().isEmail() ? View.VISIBLE : View.GONE);
        ll_phone_layout.setVisibility(sessionManager.getAppConfig().getData().getRegister().isPhone() ? View.VISIBLE : View.GONE);
        ll_referral_code.setVisibility(sessionManager.getAppConfig().getData().getGeneral_config().isReferral_code_enable() ? View.VISIBLE : View.GONE);
        driver_image.setVisibility(sessionManager.getAppConfig().getData().getRegister().isUserImage_enable() ? View.VISIBLE : View.GONE);
        // The second image view follows the first, so both hide or show together, and both open
        // the picker.
        ivDriverImage.setVisibility(driver_image.getVisibility());
        // The hint tells the user whether onRegister will demand a referral code.
        edt_referral_code.setHint(sessionManager.getAppConfig().getData().getGeneral_config().isReferral_code_mandatory_user_signup()
                ? R.string.enter_referral_code : R.string.enter_referral_code_if_any);

        // The area-code row replaces the country row when the configuration asks for it ("3").
        if ("3".equalsIgnoreCase(sessionManager.getAppConfig().getData().getGeneral_config().getSubarea_code_enable())) {
            country_code_layout.setVisibility(View.GONE);
            ll_countryCodeWithareaCode.setVisibility(View.VISIBLE);
        } else {
            country_code_layout.setVisibility(View.VISIBLE);
            ll_countryCodeWithareaCode.setVisibility(View.GONE);
        }
        // Selects the first configured country on start; setCountry does nothing if the list is
        // empty.
        setCountry(0);

        country_code_dialog.setOnClickListener(v -> chooseCountry());
        country_code_area_dialog.setOnClickListener(v -> chooseCountry());
        // Lists the current country's sub-area codes; a pick keeps the country and reruns
        // setCountry with the new area code, which also clears the phone field.
        sub_area_code_dialog.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_singlechoice,
                    sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getSub_area_codes());
            builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
            builder.setAdapter(adapter, (dialog, which) -> {
                Selected_area_code_postion = which;
                setCountry(Selected_country_postion);
                dialog.dismiss();
            });
            builder.show();
        });

        // indexOfChild gives the checked button's position: the second button (index 1) yields 2,
        // and any other button yields 1.
        radioGroup.setOnCheckedChangeListener((group, checkedId) ->
                radioSelectedValue = radioGroup.indexOfChild(radioGroup.findViewById(checkedId)) == 1 ? 2 : 1);
        smokerRadioGroup.setOnCheckedChangeListener((group, checkedId) ->
                radioSmokerValue = smokerRadioGroup.indexOfChild(smokerRadioGroup.findViewById(checkedId)) == 1 ? 2 : 1);

        // Each pair of icons toggles one field; showPassword swaps which icon of the pair is
        // visible.
        passwordshow.setOnClickListener(v -> showPassword(edt_pass_signup, passwordshow, passwordhide, true));
        passwordhide.setOnClickListener(v -> showPassword(edt_pass_signup, passwordshow, passwordhide, false));
        confirmpasswordshow.setOnClickListener(v -> showPassword(edt_confirm_pass_signup, confirmpasswordshow, confirmpasswordhide, true));
        confirmpasswordhide.setOnClickListener(v -> showPassword(edt_confirm_pass_signup, confirmpasswordshow, confirmpasswordhide, false));

        // One listener serves both image views; the picked content comes back to onActivityResult
        // under KEY_PICK_IMAGE.
        View.OnClickListener pickImage = v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), KEY_PICK_IMAGE);
        driver_image.setOnClickListener(pickImage);
        ivDriverImage.setOnClickListener(pickImage);

        tvText.setOnClickListener(v -> startActivity(new Intent(this, TermsAndConditionActivity.class).putExtra("from", "1")));
        // finish removes this screen, so going back from the login screen does not return here.
        llLogin.setOnClickListener(v -> {
            startActivity(new Intent(this, NewLoginActivity.class));
            finish();
        });
        back.setOnClickListener(v -> finish());
        llRegister.setOnClickListener(v -> onRegister());
    }

    /**
     * Rows are added in list order and each reads the dial code, a space and the country name, so
     * the clicked position is also the index into the countries list that setCountry receives.
     */
    private void chooseCountry() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.select_country);
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_singlechoice);
        for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
            adapter.add(sessionManager.getAppConfig().getData().getCountries().get(i).getPhonecode() + " "
                    + sessionManager.getAppConfig().getData().getCountries().get(i).getName());
        }
        builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        builder.setAdapter(adapter, (dialog, which) -> {
            // Reset before setCountry because ModelCountry reads this index; a stale index could
            // pick another country's area code, or none at all.
            Selected_area_code_postion = 0;
            setCountry(which);
            dialog.dismiss();
        });
        builder.show();
    }

    /**
     * Shows the country's dial code (and first area code) and caps the phone field at the
     * country's length less the area code.
     */
    private void setCountry(int which) {
        // With no countries configured the fields keep their layout defaults and
        // Selected_country_postion stays unchanged.
        if (sessionManager.getAppConfig().getData().getCountries().isEmpty()) return;
        Selected_country_postion = which;
        ModelCountry country = new ModelCountry(which);
        // The country id is saved to the session as soon as it is picked, before any registration
        // happens.
        sessionManager.setcountryid(country.bean.getId());
        country_code_dialog.setText("" + country.bean.getPhonecode());
        // When an area code exists, the combined row shows only that code; otherwise it falls back
        // to the dial code.
        country_code_area_dialog.setText(country.areaCode.isEmpty() ? "" + country.bean.getPhonecode() : country.areaCode);
        sub_area_code_layout.setVisibility(country.areaCode.isEmpty() ? View.GONE : View.VISIBLE);
        sub_area_code_dialog.setText(country.areaCode);
        // Cleared because the old number may exceed the new length limit.
        edt_enter_phone.setText("");
        // Example of the cap: a maximum phone length of 10 and the area code "(21)", stripped to
        // "21", leave 8 digits to type, because onRegister puts the area code in front of the
        // typed number.
        edt_enter_phone.setFilters(new InputFilter[]{AppUtils.filter,
                new InputFilter.LengthFilter(country.bean.getMaxNumPhone() - country.areaCode.length())});
    }

    /**
     * The selected country with its selected area code ("" when it has none).
     */
    private class ModelCountry {
        final com.drarovel.all_in_one.multiService.model.ModelAppConfiguration.DataBean.CountriesBean bean;
        final String areaCode;

        ModelCountry(int position) {
            bean = sessionManager.getAppConfig().getData().getCountries().get(position);
            // Empty when the country has no sub-area list or the index is past its end;
            // parentheses are removed, so "(21)" becomes "21".
            areaCode = bean.getSub_area_codes() != null && bean.getSub_area_codes().size() > Selected_area_code_postion
                    ? bean.getSub_area_codes().get(Selected_area_code_postion).replace("(", "").replace(")", "") : "";
        }
    }

    /**
     * Passing true shows plain text and leaves only the hide icon; passing false masks the text
     * and brings back the show icon.
     */
    private void showPassword(EditText field, ImageView show, ImageView hide, boolean visible) {
        field.setTransformationMethod(visible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        show.setVisibility(visible ? View.GONE : View.VISIBLE);
        hide.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Puts the cursor back at the end of the text after the display changes.
        field.setSelection(field.getText().length());
    }

    /**
     * The checks run in this order, and the first one that fails shows its toast and stops; only
     * when all pass are the request maps rebuilt and one submission path chosen.
     */
    private void onRegister() {
        boolean needEmail = sessionManager.getAppConfig().getData().getRegister().isEmail();
        boolean needPhone = sessionManager.getAppConfig().getData().getRegister().isPhone();
        String email = email_edttt.getText().toString().trim();
        if (sessionManager.getAppConfig().getData().getRegister().isUserImage_enable() && imagePath.equals("")) {
            Toast.makeText(this, R.string.please_upload_gogd_quality_2, Toast.LENGTH_SHORT).show();
        } else if (your_first_name_edit.getText().toString().trim().equals("")) {
            Toast.makeText(this, R.string.first_name_signup, Toast.LENGTH_SHORT).show();
        } else if (needEmail && email.isEmpty()) {
            Toast.makeText(this, R.string.empty_email, Toast.LENGTH_SHORT).show();
        } else if (needEmail && !email.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9._-]+\\.[a-z]+")) {
            Toast.makeText(this, R.string.correct_email, Toast.LENGTH_SHORT).show();
        } else if (needPhone && edt_enter_phone.getText().toString().isEmpty()) {
            Toast.makeText(this, R.string.empty_phone, Toast.LENGTH_SHORT).show();
        } else if (edt_pass_signup.getText().toString().equals("")) {
            Toast.makeText(this, R.string.enter_password, Toast.LENGTH_SHORT).show();
        } else if (edt_pass_signup.getText().toString().length() < 6) {
            Toast.makeText(this, R.string.correct_password, Toast.LENGTH_SHORT).show();
        } else if (!edt_confirm_pass_signup.getText().toString().equals(edt_pass_signup.getText().toString())) {
            Toast.makeText(this, R.string.password_not_match, Toast.LENGTH_SHORT).show();
        } else if (edt_referral_code.getText().toString().equals("")
                && sessionManager.getAppConfig().getData().getGeneral_config().isReferral_code_mandatory_user_signup()) {
            Toast.makeText(this, R.string.enter_referral_code, Toast.LENGTH_SHORT).show();
        } else if (!checkBox.isChecked()) {
            Toast.makeText(this, R.string.please_check, Toast.LENGTH_SHORT).show();
        } else {
            ModelCountry country = new ModelCountry(Selected_country_postion);
            // An area code that already starts with "+" is used as the whole prefix; otherwise it
            // follows the dial code. For dial code "+91", area code "22" and typed "12345678", the
            // phone is "+912212345678".
            String phone = (country.areaCode.startsWith("+") ? country.areaCode : country.bean.getPhonecode() + country.areaCode)
                    + edt_enter_phone.getText().toString();
            registerRequest = new HashMap<>();
            registerRequest.put("first_name", your_first_name_edit.getText().toString().trim());
            registerRequest.put("last_name", your_last_name_edit.getText().toString().trim());
            // Email and phone are sent even when their fields are hidden, and then carry whatever
            // text those hidden fields hold.
            registerRequest.put("email", email);
            registerRequest.put("phone", phone);
            registerRequest.put("password", edt_pass_signup.getText().toString());
            registerRequest.put("country_id", "" + country.bean.getId());
            // Gender and smoker values are sent only when those sections are enabled;
            // allow_other_smoker goes out as "0" together with the smoker type.
            if (sessionManager.getAppConfig().getData().getRegister().isGender()) {
                registerRequest.put("user_gender", String.valueOf(radioSelectedValue));
            }
            if (sessionManager.getAppConfig().getData().getRegister().isSmoker()) {
                registerRequest.put("smoker_type", String.valueOf(radioSmokerValue));
                registerRequest.put("allow_other_smoker", "0");
            }
            registerRequest.put("referral_code", edt_referral_code.getText().toString());
            registerRequest.put("player_id", "" + PLAYER_ID);
            // The device's ANDROID_ID, read from Settings.Secure.
            registerRequest.put("unique_no", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            registerRequest.put("package_name", "com.multiservice.user");
            registerRequest.put("apk_version", "10.2");
            registerRequest.put("device", "1");
            registerRequest.put("operating_system", "" + Build.VERSION.SDK_INT);
            registerRequest.put("manufacture", "" + Build.MANUFACTURER);
            registerRequest.put("model", "" + Build.MODEL);
            // imageRequest holds profile_image only when a photo was picked, so the multipart call
            // can go out without one.
            imageRequest = new HashMap<>();
            if (!imagePath.equals("")) {
                imageRequest.put("profile_image", new File(imagePath));
            }

            // Firebase OTP takes precedence over the server OTP, which takes precedence over
            // direct registration; the server OTP goes by phone whenever phone OTP is enabled,
            // even if email OTP is enabled too.
            if (sessionManager.getAppConfig().getData().getGeneral_config().isOtp_from_firebase()) {
                verifyData = phone;
                // Firebase sends the code to the full phone number with a 60-second timeout and
                // reports back through firebaseCallbacks.
                PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                        .setPhoneNumber(phone)
                        .setTimeout(60L, TimeUnit.SECONDS)
                        .setActivity(this)
                        .setCallbacks(firebaseCallbacks)
                        .build());
            } else if (sessionManager.getAppConfig().getData().getRegister().isUser_phone_otp()
                    || sessionManager.getAppConfig().getData().getRegister().isUser_email_otp()) {
                boolean byPhone = sessionManager.getAppConfig().getData().getRegister().isUser_phone_otp();
                verifyData = byPhone ? phone : email;
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "1");
                map.put("for", byPhone ? "PHONE" : "EMAIL");
                map.put("user_name", verifyData);
                // The reply comes back to onFetchComplete under "OTP".
                apiManager._post_with_secreteonly("OTP", "https://backend.example/multi-service-v3/public/api/user/otp", map, sessionManager);
            } else if (sessionManager.getAppConfig().getData().getRegister().isUserImage_enable()) {
                // With the photo option on, registration is sent as a multipart request carrying
                // imageRequest; both registration calls answer under "REGISTER".
                apiManager._post_image_with_secreteonly("REGISTER", "https://backend.example/multi-service-v3/public/api/user/normal-reg", registerRequest, imageRequest, sessionManager);
            } else {
                apiManager._post_with_secreteonly("REGISTER", "https://backend.example/multi-service-v3/public/api/user/normal-reg", registerRequest, sessionManager);
            }
        }
    }

    /**
     * Receives Firebase's answers for the phone check started in onRegister.
     */
    private final PhoneAuthProvider.OnVerificationStateChangedCallbacks firebaseCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
            // This Firebase path passes a verificationId and no CODE, with AUTOFILL off; the
            // server path instead sets AUTOFILL from its reply.
            startActivity(new Intent(SignUpScreenActivity.this, OtpScreenActivity.class)
                    .putExtra("AUTOFILL", false)
                    .putExtra("VERIFIER_TYPE", "1")
                    .putExtra("VERIFY_DATA", verifyData)
                    .putExtra("verificationId", verificationId)
                    .putExtra("REGISTER_REQUEST", registerRequest)
                    .putExtra("IMAGE_REQUEST", imageRequest));
        }

        @Override
        public void onVerificationCompleted(PhoneAuthCredential credential) {
        }

        @Override
        public void onVerificationFailed(FirebaseException e) {
            // Firebase's error message is shown as is, and no screen opens.
            Toast.makeText(SignUpScreenActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and results that carry no content Uri.
        if (requestCode == KEY_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The picked image is copied into the cache, so it can be sent as a file.
            Uri uri = data.getData();
            // The file name is fixed, so each new pick overwrites the previous copy.
            File file = new File(getCacheDir(), "signup_profile.jpg");
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB blocks until read returns 0 or -1 at the end of the stream.
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                // Set only after the whole copy succeeds; on an error the toast shows and
                // imagePath keeps its earlier value.
                imagePath = file.getAbsolutePath();
                driver_image.setImageURI(Uri.fromFile(file));
            } catch (Exception e) {
                Toast.makeText(this, R.string.please_upload_gogd_quality_2, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onAPIRunningState(int state, String methodName) {
        // State 0 marks a call starting; any other state hides the loader if it is on screen.
        if (state == 0) {
            progressIndicator.smoothToShow();
        } else if (progressIndicator.isShown()) {
            progressIndicator.smoothToHide();
        }
    }

    @Override
    public void onFetchComplete(Object result, String methodName) {
        try {
            // Each case matches the method name given when the call was sent, either in onRegister
            // or in the REGISTER case below.
            switch (methodName) {
                case "OTP":
                    ModelOTPVerifier verifier = SingletonGson.getInstance().fromJson("" + result, ModelOTPVerifier.class);
                    String code = verifier.getData().getOtp();
                    // The OTP is decrypted with the session's key and IV only when the config has
                    // encryption enabled.
                    if (sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()) {
                        code = DecryptUtils.decrypt("" + code, DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()));
                    }
                    // The code and the stored registration maps go to OtpScreenActivity, which
                    // checks what the user enters against them.
                    startActivity(new Intent(this, OtpScreenActivity.class)
                            .putExtra("CODE", code)
                            .putExtra("AUTOFILL", verifier.getData().isAuto_fill())
                            .putExtra("VERIFIER_TYPE", "1")
                            .putExtra("VERIFY_DATA", verifyData)
                            .putExtra("REGISTER_REQUEST", registerRequest)
                            .putExtra("IMAGE_REQUEST", imageRequest));
                    break;
                case "REGISTER":
                    ModelSignupLogin signup = SingletonGson.getInstance().fromJson("" + result, ModelSignupLogin.class);
                    // The token is stored first, then the user details are requested with the
                    // device fields through _post rather than the secret-only call used before.
                    sessionManager.setAccessToken("" + signup.getData().getAccess_token());
                    HashMap<String, String> map = new HashMap<>();
                    map.put("player_id", "" + PLAYER_ID);
                    map.put("apk_version", "10.2");
                    map.put("device", "1");
                    map.put("operating_system", "" + Build.VERSION.SDK_INT);
                    map.put("manufacture", "" + Build.MANUFACTURER);
                    map.put("model", "" + Build.MODEL);
                    map.put("unique_no", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                    map.put("package_name", "com.multiservice.user");
                    apiManager._post("USER_DETAILS", "https://backend.example/multi-service-v3/public/api/user/UserDetail", map, sessionManager);
                    break;
                case "USER_DETAILS":
                    ModelUserDetails.DataBean user = SingletonGson.getInstance().fromJson("" + result, ModelUserDetails.class).getData();
                    // Names, email, phone, phone code and image pass through decrypted; the
                    // password, ids, gender and smoker values are stored as received.
                    sessionManager.createLoginSession("" + user.getId(), decrypted(user.getFirst_name()), decrypted(user.getLast_name()),
                            decrypted(user.getEmail()), user.getPassword(), decrypted(user.getUserPhone()), "" + decrypted(user.getPhone_code()),
                            "" + decrypted(user.getUserProfileImage()), "" + user.getUser_gender(), "" + user.getSmoker_type(),
                            "" + user.getAllow_other_smoker(), "" + user.getUserSignupType(), "", user.getIsoCode());
                    // parseInt throws on a non-numeric id; the catch below only logs it, so the
                    // screen stays open with the session already created.
                    sessionManager.setcountryid(Integer.parseInt("" + user.getCountry_id()));
                    // When user documents are required, the document screen opens next and the
                    // user is not yet marked logged in; otherwise the task is cleared and the home
                    // screen opens.
                    if (sessionManager.getAppConfig().getData().getGeneral_config().isUser_document()) {
                        startActivity(new Intent(this, DocumentActivity.class));
                    } else {
                        sessionManager.makUserLoggedIn(true);
                        startActivity(new Intent(this, MultiHomeScreenActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                    finish();
                    break;
            }
        } catch (Exception e) {
            // Any parse or lookup failure in a reply is only logged; no toast shows and the screen
            // stays as it was.
            DrarovelLog.logE(TAG, "Exception caught while parsing " + e.getMessage());
        }
    }

    /**
     * The user fields arrive encrypted when the configuration says so; a value that does not
     * decrypt is kept as received.
     */
    private String decrypted(String value) {
        // Returns the value unchanged when encryption is off, or when decryption throws.
        if (!sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()) return value;
        try {
            return DecryptUtils.decrypt("" + value, DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()));
        } catch (Exception e) {
            return value;
        }
    }

    @Override
    public void onFetchResultZero(String message, String methodName) {
        // Shows the server's message for a failed call from any of the three requests, and the
        // screen stays open.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
