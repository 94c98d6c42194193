/*
 * Runs the rider sign-up screen: it shows or hides form fields according to the app config held by
 * SessionManager, then collects a profile photo from the camera or gallery, a phone or email
 * through the OTP verifier, and the typed profile fields. Tapping the register card checks the
 * inputs in a fixed order and builds one request map. That map either goes to SecurityQuestion or
 * is posted as REGISTER, with the photo file when images are enabled. ApiManagerNew reports back
 * through onAPIRunningState and onFetchComplete, where REGISTER stores the token and chains a
 * USER_DETAILS request whose reply creates the login session and opens the next screen. Results
 * from child activities arrive in onActivityResult, keyed by request code, and update shared
 * fields such as country_id, the image paths and the phone text.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.DecryptUtils;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.delivery.MainScreenActivity;
import com.drarovel.all_in_one.multiService.baseClass.BaseInternetCheckActivity;
import com.drarovel.all_in_one.multiService.model.ModelSignupLogin;
import com.drarovel.all_in_one.multiService.model.ModelUserDetails;
import com.drarovel.all_in_one.multiService.ui.docpackage.DocumentActivity;
import com.drarovel.all_in_one.multiService.ui.otpScreen.OTPVerifierActivity;
import com.drarovel.all_in_one.multiService.ui.setting.TermsAndConditionActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.ImageCompressMode;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.securityques.SecurityQuestion;
import com.drarovel.all_in_one.taxi.utils.Cpf;
import com.drarovel.all_in_one.taxi.utils.Mask;
import com.apporioinfolabs.ats_sdk.ATS;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.onesignal.OneSignal;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements ApiManagerNew.APIFETCHER, so the ApiManagerNew built in onCreate with this activity
 * delivers its loading-state, success and zero-result callbacks to the three overrides below.
 */
public class NormalSignUpActivity extends BaseInternetCheckActivity implements ApiManagerNew.APIFETCHER {


    /**
     * These view fields are null until ButterKnife.bind runs in onCreate, so no listener or config
     * step may touch them before that call.
     */
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.driver_image)
    ImageView driver_image;
    @BindView(R.id.frameDriverImage)
    FrameLayout frameDriverImage;
    @BindView(R.id.email_edttt)
    EditText email_edttt;
    @BindView(R.id.llEmail)
    LinearLayout llEmail;


    @BindView(R.id.your_first_name_edit)
    EditText your_first_name_edit;

    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.your_last_name_edit)
    EditText your_last_name_edit;


    @BindView(R.id.edt_pass_signup)
    EditText edt_pass_signup;
    @BindView(R.id.edt_conf_pass_signup)
    EditText edt_conf_pass_signup;
    @BindView(R.id.llShowGenderLayout)
    LinearLayout llShowGenderLayout;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.llShowSmokerLayout)
    LinearLayout llShowSmokerLayout;
    @BindView(R.id.smokerRadioGroup)
    RadioGroup smokerRadioGroup;
    @BindView(R.id.tvSelectPhone)
    TextView tvSelectPhone;
    @BindView(R.id.edt_enter_phone)
    EditText edt_enter_phone;
    @BindView(R.id.llCpfNumber)
    LinearLayout llCpfNumber;
    @BindView(R.id.edtCpFNumber)
    EditText edtCpFNumber;
    @BindView(R.id.llRegister)
    CardView llRegister;
    @BindView(R.id.phone_txt)
    TextView phone_txt;
    @BindView(R.id.llPhoneVerifyLayout)
    LinearLayout llPhoneVerifyLayout;
    @BindView(R.id.terms_and_conition_checkbox)
    CheckBox terms_and_conition_checkbox;
    @BindView(R.id.terms_and_condition_txt)
    TextView terms_and_condition_txt;
    @BindView(R.id.terms_and_condition_arrow)
    FrameLayout terms_and_condition_arrow;
    @BindView(R.id.edt_referral_code)
    EditText edt_referral_code;
    @BindView(R.id.inputReferralCode)
    TextInputLayout inputReferralCode;
    @BindView(R.id.terms_and_condition_layout)
    LinearLayout terms_and_condition_layout;

    /**
     * Request code for the FirebaseUI phone sign-in started by callFirebaseOtpMethod;
     * onActivityResult matches it to copy the verified number into phone_txt.
     */
    private static final int FIREBASE_OTP_REQUEST_CODE = 1000;
    /**
     * Holds the typed-phone length limit; 10 applies only until setCountryCodeWithValidation
     * replaces it with the selected country's maxNumPhone.
     */
    private int MAX_PHONE_LENGTH = 10;

    // Static integer for start activity for result
    private static final int KEY_REGISTER = 110;

    // Static integer for start activity for result
    private static final int KEY_EMAIL = 111;
    /**
     * Country sent as country_id and passed to the terms screen; it comes from the first
     * configured country, the country dialog or the OTP verifier's result, whichever ran last.
     */
    int country_id;

    /**
     * Filled by getAppVersionCode in onCreate and forwarded as the "app_version" extra to
     * whichever home screen is opened after sign-up.
     */
    String appVersionName;
    private TextWatcher cpfMask;

    /**
     * Original file path of the chosen photo; the compressed path below is what gets uploaded, and
     * while it stays empty, registration is blocked whenever profile images are required.
     */
    String imagePath="";
    String imagePathCompressed="";

    /**
     * Downsampled gallery preview decoded in onActivityResult; only shown in driver_image, never
     * uploaded.
     */
    Bitmap bitmap1;

    ApiManagerNew apimanager;
    SessionManager sessionmanager;
    /**
     * Shared by every request this screen makes, so the REGISTER call and the chained USER_DETAILS
     * call show and hide the same dialog.
     */
    ProgressDialog loading_dialouge;

    /**
     * Stays -1 until a gender button is picked; the value is sent as a string, so an untouched
     * group sends "-1" when gender is enabled.
     */
    int radioSelectedValue = -1;

    /**
     * Same scheme as the gender value: -1 until chosen, then 1 or 2 by button position, sent as
     * smoker_type.
     */
    int radioSmokerSelectedValue = -1;
    Context mContext ;
    /**
     * Empty until the OneSignal callback fires; a registration sent before then carries an empty
     * player_id.
     */
    private String PLAYER_ID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_sign_up);
        // Binding must come first because every later step reads the injected views.
        ButterKnife.bind(this);
        root = findViewById(R.id.root);
        mContext = this;
        try {
            // The id arrives through an asynchronous callback, and any exception is swallowed so
            // the form still works without push registration.
            OneSignal.idsAvailable((userId, registrationId) -> PLAYER_ID = userId);

        }catch (Exception e){
        }
        // The activity is passed for both constructor arguments; because it implements APIFETCHER,
        // request results come back to this class.
        apimanager = new ApiManagerNew(this, this);
        loading_dialouge = new ProgressDialog(this);
        sessionmanager = new SessionManager(this);
        loading_dialouge.setTitle("" + getResources().getString(R.string.loading));
        // Runs before any navigation so appVersionName is ready when a home screen is started from
        // onFetchComplete.
        getAppVersionCode();
        // With email OTP on, the field cannot take typed input; the tap handler further down opens
        // the verifier, and its result writes the email in.
        if(sessionmanager.getAppConfig().getData().getRegister().isUser_email_otp())
            email_edttt.setFocusable(false);
        else {
            email_edttt.setFocusable(true);
        }
        llEmail.setVisibility(sessionmanager.getAppConfig().getData().getRegister().isEmail()?View.VISIBLE:View.GONE);
        llCpfNumber.setVisibility(sessionmanager.getAppConfig().getData().getGeneral_config().isUser_cpf_number_enable() ? View.VISIBLE : View.GONE);
        // The pattern has eleven # slots split by dots and a dash; the watcher is attached so
        // typing is reshaped as the user enters digits.
        cpfMask = Mask.insert("###.###.###-##", edtCpFNumber);
        edtCpFNumber.addTextChangedListener(cpfMask);
        frameDriverImage.setVisibility(sessionmanager.getAppConfig().getData().getRegister().isUserImage_enable()?View.VISIBLE:View.GONE);
        // Only the hint changes here; the mandatory rule itself is enforced by the referral check
        // in the register handler.
        if (sessionmanager.getAppConfig().getData().getGeneral_config().isReferral_code_mandatory_user_signup()) {
            edt_referral_code.setHint(getResources().getString(R.string.enter_referral_code));
        } else {
            edt_referral_code.setHint(getResources().getString(R.string.enter_referral_code_if_any));
        }
        // If any config getter throws or the countries list is empty, get(0) throws, and the catch
        // silently skips the rest, leaving these layouts as the XML defines them.
        try {
            llShowGenderLayout.setVisibility(sessionmanager.getAppConfig().getData().getRegister().isGender() ? View.VISIBLE : View.GONE);
            // Phone OTP mode shows a tappable verified-number text; otherwise the manual entry row
            // is shown and preset to the first configured country.
            if (sessionmanager.getAppConfig().getData().getRegister().isUser_phone_otp()) {
                llPhoneVerifyLayout.setVisibility(View.GONE);
                phone_txt.setVisibility(View.VISIBLE);
            } else {
                llPhoneVerifyLayout.setVisibility(View.VISIBLE);
                phone_txt.setVisibility(View.GONE);
                // Stored in the session as well as the field, so other screens see the default
                // country even if the user never opens the country dialog.
                country_id = sessionmanager.getAppConfig().getData().getCountries().get(0).getId();
                sessionmanager.setcountryid(country_id);
                setCountryCodeWithValidation(0);
            }
        } catch (Exception e) {
        }
        // The dialog's which is the adapter position, so the add order below fixes 0 as camera and
        // 1 as gallery.
        driver_image.setOnClickListener(v -> {
            AlertDialog.Builder builderSingle = new AlertDialog.Builder(NormalSignUpActivity.this);
            builderSingle.setTitle(R.string.upload_photo_1);

            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(NormalSignUpActivity.this, android.R.layout.select_dialog_singlechoice);
            arrayAdapter.add("Camera");
            arrayAdapter.add("Gallery");

            builderSingle.setNegativeButton("cancel", (dialog, which) -> dialog.dismiss());

            builderSingle.setAdapter(arrayAdapter, (dialog, which) -> {
                if (which == 0) {
                    try {
                        // cameraTask either starts the camera or asks for the camera permission;
                        // its failures are ignored here.
                        cameraTask();
                    }catch (Exception ignored){}

                }else if(which ==1){
                    Intent intent = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    // Request code 101 is handled after the switch in onActivityResult, where the
                    // picked image is compressed and previewed.
                    startActivityForResult(intent, 101);
                }
                dialog.dismiss();

            });
            builderSingle.show();
        });
        // Rows are added in the same order as the countries list, so the clicked position indexes
        // that list directly; each row reads as the phone code, a space, then the name.
        tvSelectPhone.setOnClickListener(v -> {
            AlertDialog.Builder builderSingle = new AlertDialog.Builder(NormalSignUpActivity.this);
            builderSingle.setTitle(R.string.select_country);

            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(NormalSignUpActivity.this, android.R.layout.select_dialog_singlechoice);
            for (int x = 0; x < sessionmanager.getAppConfig().getData().getCountries().size(); x++) {
                arrayAdapter.add(sessionmanager.getAppConfig().getData().getCountries().get(x).getPhonecode() + " " + sessionmanager.getAppConfig().getData().getCountries().get(x).getName());
            }

            builderSingle.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());

            builderSingle.setAdapter(arrayAdapter, (dialog, which) -> {
                tvSelectPhone.setText("" + sessionmanager.getAppConfig().getData().getCountries().get(which).getPhonecode());
                // Updates the field and the session together, then resets the phone entry limits
                // for the new country.
                country_id = sessionmanager.getAppConfig().getData().getCountries().get(which).getId();
                sessionmanager.setcountryid(country_id);
                setCountryCodeWithValidation(which);
                dialog.dismiss();

            });
            builderSingle.show();
        });
        // Maps button position to the value sent to the server: the first child gives 1 and the
        // second gives 2; a cleared group finds no view, gets index -1 and keeps the previous
        // value.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {

            View radioButton = radioGroup.findViewById(checkedId);
            int index = radioGroup.indexOfChild(radioButton);

            switch (index) {
                case 0: // first button
                    radioSelectedValue = 1;
                    break;
                case 1: // secondbutton
                    radioSelectedValue = 2;
                    break;
            }
        });
        // Same position-to-value mapping as gender, applied to the smoker choice.
        smokerRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {

            View radioButton = smokerRadioGroup.findViewById(checkedId);
            int index = smokerRadioGroup.indexOfChild(radioButton);

            switch (index) {
                case 0: // first button
                    radioSmokerSelectedValue = 1;
                    break;
                case 1: // secondbutton
                    radioSmokerSelectedValue = 2;
                    break;
            }
        });
        back.setOnClickListener(v -> finilalizeActivity());
        // The Firebase flag is tested first, so it wins over plain phone OTP; both launch with
        // KEY_REGISTER, and if neither flag is set the tap does nothing.
        phone_txt.setOnClickListener(v -> {
            if(sessionmanager.getAppConfig().getData().getGeneral_config().isOtp_from_firebase())
                startActivityForResult(new Intent(this, OTPVerifierActivity.class).putExtra("VERIFIER_MODE", "FIREBASE").putExtra("VERIFIER_TYPE", "" + OTPVerifierActivity. SIGNUP_VERIFIER), KEY_REGISTER);
            else if(sessionmanager.getAppConfig().getData().getRegister().isUser_phone_otp())
                startActivityForResult(new Intent(this, OTPVerifierActivity.class).putExtra("VERIFIER_MODE", "PHONE").putExtra("VERIFIER_TYPE", "" +OTPVerifierActivity. SIGNUP_VERIFIER), KEY_REGISTER);
        });
        if(sessionmanager.getAppConfig().getData().getRegister().isSmoker()){
            llShowSmokerLayout.setVisibility(View.VISIBLE);
        }else {
            llShowSmokerLayout.setVisibility(View.GONE);
        }
        terms_and_condition_arrow.setOnClickListener(v -> {
            // The receiving activity reads these extras by exact key, including the spelling
            // "coutry_id".
            startActivity(new Intent(NormalSignUpActivity.this,TermsAndConditionActivity.class).putExtra("coutry_id",country_id).putExtra("from","1"));
        });
        // Checking the box enables the register card, while unchecking only shows a reminder; the
        // register handler tests the box again before sending.
        terms_and_conition_checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (terms_and_conition_checkbox.isChecked()) {
                llRegister.setEnabled(true);
            }else {
                Toast.makeText(NormalSignUpActivity.this,""+getResources().getString(R.string.please_check),Toast.LENGTH_SHORT).show();
            }
        });
        email_edttt.setOnClickListener(v -> {
            if(sessionmanager.getAppConfig().getData().getRegister().isUser_email_otp())
                startActivityForResult(new Intent(this, OTPVerifierActivity.class).putExtra("VERIFIER_MODE", "EMAIL").putExtra("VERIFIER_TYPE", "" +OTPVerifierActivity. SIGNUP_VERIFIER), KEY_EMAIL);

        });
        // Each tap runs the checks in order and stops at the first failure with a single toast, so
        // only one problem is reported per tap; for example, a 5-character password shows
        // correct_password even if the confirmation differs too.
        llRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sessionmanager.getAppConfig().getData().getRegister().isUserImage_enable()&&imagePathCompressed.equals("")) {
                    Toast.makeText(NormalSignUpActivity.this, R.string.please_upload_gogd_quality_2, Toast.LENGTH_SHORT).show();
                } else {
                    if (your_first_name_edit.getText().toString().equals("")) {
                        Toast.makeText(NormalSignUpActivity.this, R.string.first_name_signup, Toast.LENGTH_SHORT).show();
                    } else if (!email_edttt.getText().toString().trim().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9._-]+.[a-z]+.[a-z]+")&& sessionmanager.getAppConfig().getData().getRegister().isEmail()) {
                        Toast.makeText(NormalSignUpActivity.this, R.string.correct_email, Toast.LENGTH_SHORT).show();
                    } else if (email_edttt.getText().toString().isEmpty()&&sessionmanager.getAppConfig().getData().getRegister().isEmail()) {
                        Toast.makeText(NormalSignUpActivity.this, R.string.empty_email, Toast.LENGTH_SHORT).show();
                    } else if (phone_txt.getText().toString().isEmpty() && sessionmanager.getAppConfig().getData().getRegister().isPhone()&& sessionmanager.getAppConfig().getData().getRegister().isUser_phone_otp()) {
                        Toast.makeText(NormalSignUpActivity.this, R.string.empty_phone, Toast.LENGTH_SHORT).show();
                    } else if (edt_enter_phone.getText().toString().isEmpty() && sessionmanager.getAppConfig().getData().getRegister().isPhone() && !sessionmanager.getAppConfig().getData().getRegister().isUser_phone_otp()) {
                        Toast.makeText(NormalSignUpActivity.this, R.string.empty_phone, Toast.LENGTH_SHORT).show();
                    } else if (edt_pass_signup.getText().toString().equals("")) {
                        Toast.makeText(NormalSignUpActivity.this, R.string.enter_password, Toast.LENGTH_SHORT).show();
                    } else if (edt_pass_signup.getText().toString().length() < 6) {
                        Toast.makeText(mContext, getResources().getString(R.string.correct_password), Toast.LENGTH_SHORT).show();
                    } else if (edtCpFNumber.getText().toString().equals("") && sessionmanager.getAppConfig().getData().getGeneral_config().isUser_cpf_number_enable()) {
                        Toast.makeText(NormalSignUpActivity.this, "" + getString(R.string.enter_cpf_number_toast), Toast.LENGTH_SHORT).show();
                    } else if (!Cpf.isValid(edtCpFNumber.getText().toString()) && sessionmanager.getAppConfig().getData().getGeneral_config().isUser_cpf_number_enable()) {
                        Toast.makeText(NormalSignUpActivity.this, "" + getString(R.string.enter_cpf_number_toast), Toast.LENGTH_SHORT).show();
                    } else if (!terms_and_conition_checkbox.isChecked()) {
                        Toast.makeText(NormalSignUpActivity.this, "" + getResources().getString(R.string.please_check), Toast.LENGTH_SHORT).show();
                    } else if (edt_referral_code.getText().toString().equals("") && sessionmanager.getAppConfig().getData().getGeneral_config().isReferral_code_mandatory_user_signup()) {
                        Toast.makeText(NormalSignUpActivity.this, "" + getResources().getString(R.string.enter_referral_code), Toast.LENGTH_SHORT).show();
                    } else if (!edt_conf_pass_signup.getText().toString().equals(edt_pass_signup.getText().toString())) {
                        Toast.makeText(NormalSignUpActivity.this, R.string.password_not_match, Toast.LENGTH_SHORT).show();
                    } else {
                        // All values go in as strings; optional blocks below add keys only when
                        // their config flag is on, so the server sees different key sets per
                        // configuration.
                        HashMap<String, String> hashMap = new HashMap<>();

                        hashMap.put("first_name", "" + your_first_name_edit.getText().toString());
                        hashMap.put("last_name", "" + your_last_name_edit.getText().toString());
                        hashMap.put("password", "" + edt_pass_signup.getText().toString());
                        hashMap.put("ats_id", "" + ATS.getAtsid());
                        if (sessionmanager.getAppConfig().getData().getRegister().isUser_phone_otp()) {
                            hashMap.put("phone", phone_txt.getText().toString());
                        } else {
                            // Joins the displayed country code with the typed digits; for example,
                            // a code text of "+44" and digits "7700900123" send "+447700900123".
                            hashMap.put("phone", tvSelectPhone.getText().toString() + edt_enter_phone.getText().toString());
                        }
                        hashMap.put("player_id", "" + PLAYER_ID);
                        hashMap.put("email", email_edttt.getText().toString());
                        hashMap.put("country_id", String.valueOf(country_id));
                        if(sessionmanager.getAppConfig().getData().getRegister().isGender()){
                            hashMap.put("user_gender", String.valueOf(radioSelectedValue));
                        }
                        if(sessionmanager.getAppConfig().getData().getRegister().isSmoker()) {
                            hashMap.put("smoker_type", String.valueOf(radioSmokerSelectedValue));
                            // getPrefrenceSmoker reads the smoker checkbox each time and gives "1"
                            // when it is ticked, "0" otherwise.
                            hashMap.put("allow_other_smoker", getPrefrenceSmoker());
                        }
                        if (sessionmanager.getAppConfig().getData().getGeneral_config().isUser_cpf_number_enable())
                            hashMap.put("user_cpf_number", "" + edtCpFNumber.getText().toString());
                        // ANDROID_ID from the secure settings identifies the device as unique_no;
                        // the same value is sent again with USER_DETAILS.
                        hashMap.put("unique_no", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                        hashMap.put("package_name", "com.multiservice.user");
                        hashMap.put("apk_version", "10.2");
                        hashMap.put("device", "1");
                        hashMap.put("operating_system", "" + Build.VERSION.SDK_INT);
                        hashMap.put("manufacture", "" + Build.MANUFACTURER);
                        hashMap.put("model", "" + Build.MODEL);
                        hashMap.put("referral_code", "" + edt_referral_code.getText().toString());
                        // With security questions on, no request is sent from this screen; the
                        // whole map travels to SecurityQuestion as the Serializable extra "data",
                        // and this activity stays open.
                        if (sessionmanager.getAppConfig().getData().getGeneral_config().isSecurity_question()) {
                            Intent data = new Intent(NormalSignUpActivity.this, SecurityQuestion.class).putExtra("data", hashMap);
                            startActivity(data);
                        } else {

                            // The multipart call attaches the compressed photo under
                            // profile_image; both calls use mode "REGISTER", which onFetchComplete
                            // switches on.
                            if(sessionmanager.getAppConfig().getData().getRegister().isUserImage_enable()) {
                                HashMap<String, File> objectObjectMap = new HashMap<>();
                                objectObjectMap.put("profile_image", new File(imagePathCompressed));
                                try {
                                    apimanager._post_image_with_secreteonly("REGISTER", "https://service.example/multi-service-v3/public/api/user/normal-reg", hashMap, objectObjectMap, sessionmanager);
                                } catch (Exception e) {
                                    // Failures to start the call are only logged; the user sees no
                                    // message, and the form stays as it was.
                                    DrarovelLog.logE("Exception Caught while calling API " + e.getMessage(), "");
                                }
                            }else {
                                try {
                                    apimanager._post_with_secreteonly("REGISTER", "https://service.example/multi-service-v3/public/api/user/normal-reg", hashMap, sessionmanager);
                                } catch (Exception e) {
                                    DrarovelLog.logE("Exception Caught while calling API " + e.getMessage(), "");
                                }
                            }

                        }
                    }
                }
            }
        });
    }
    /**
     * Only the numeric code matters and the mode is ignored: 0 shows the dialog, and any other
     * value hides it if it is showing.
     */
    @Override
    public void onAPIRunningState(int apiCODE, String Mode) {
        if (apiCODE == 0)
            loading_dialouge.show();
        else if (loading_dialouge.isShowing())
            loading_dialouge.dismiss();
    }
    /**
     * Sets the code text, reads the country's maximum length, clears digits typed for the previous
     * country, and replaces all input filters; for example, a maxNumPhone of 9 stops input at 9
     * characters. A non-numeric maxNumPhone makes parseInt throw NumberFormatException out of this
     * method.
     */
    private void setCountryCodeWithValidation(int which) {
        tvSelectPhone.setText("" + sessionmanager.getAppConfig().getData().getCountries().get(which).getPhonecode());
        MAX_PHONE_LENGTH = Integer.parseInt("" + sessionmanager.getAppConfig().getData().getCountries().get(which).getMaxNumPhone());
        edt_enter_phone.setText("");
        edt_enter_phone.setFilters(new InputFilter[]{AppUtils.filter, new InputFilter.LengthFilter(MAX_PHONE_LENGTH)});

    }
    /**
     * REGISTER and USER_DETAILS form a chain: the first reply saves the token and starts the
     * second request, and the second reply builds the session and leaves the screen.
     */
    @Override
    public void onFetchComplete(Object output, String MODE) {
        try {
            ModelSignupLogin modelSignup;
            switch (MODE) {
                case "REGISTER":
                    modelSignup = SingletonGson.getInstance().fromJson("" + output, ModelSignupLogin.class);
                    // The token is saved into the session before the follow-up request, which is
                    // given the same SessionManager.
                    sessionmanager.setAccessToken("" + modelSignup.getData().getAccess_token());
                    Toast.makeText(mContext, "" + modelSignup.getMessage(), Toast.LENGTH_SHORT).show();

                        HashMap<String, String> hashMapSignup = new HashMap<>();
                        hashMapSignup.put("player_id", "" + PLAYER_ID);
                        hashMapSignup.put("apk_version", "10.2");
                        hashMapSignup.put("device", "1");
                        hashMapSignup.put("operating_system", "" + Build.VERSION.SDK_INT);
                        hashMapSignup.put("manufacture", "" + Build.MANUFACTURER);
                        hashMapSignup.put("model", "" + Build.MODEL);
                        hashMapSignup.put("unique_no", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                        hashMapSignup.put("package_name", "com.multiservice.user");
                        // Sends the same device fields as the sign-up map; its reply comes back to
                        // this method under mode "USER_DETAILS".
                        apimanager._post("USER_DETAILS", "https://service.example/multi-service-v3/public/api/user/UserDetail", hashMapSignup, sessionmanager);

                    break;
                case "USER_DETAILS":
                    // The session is built from this reply rather than from the form, so
                    // server-side values such as the id and iso code are what get stored.
                    ModelUserDetails modelUserDetails =SingletonGson.getInstance().fromJson("" + output, ModelUserDetails.class);
                    try {
                        // With encryption configured, each text field except the password is
                        // decrypted with the session's key and IV before storing; if any
                        // decryption throws, the catch stores the raw values instead.
                        if(sessionmanager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration())
                        sessionmanager.createLoginSession("" + modelUserDetails.getData().getId(), DecryptUtils.decrypt("" + modelUserDetails.getData().getFirst_name(), DecryptUtils.generateSecretKeynew(sessionmanager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionmanager.getIv())), DecryptUtils.decrypt("" + modelUserDetails.getData().getLast_name(), DecryptUtils.generateSecretKeynew(sessionmanager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionmanager.getIv())), DecryptUtils.decrypt("" + modelUserDetails.getData().getEmail(), DecryptUtils.generateSecretKeynew(sessionmanager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionmanager.getIv())), modelUserDetails.getData().getPassword(), DecryptUtils.decrypt("" + modelUserDetails.getData().getUserPhone(), DecryptUtils.generateSecretKeynew(sessionmanager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionmanager.getIv())), "" + DecryptUtils.decrypt("" + modelUserDetails.getData().getPhone_code(), DecryptUtils.generateSecretKeynew(sessionmanager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionmanager.getIv())), "" + DecryptUtils.decrypt("" + modelUserDetails.getData().getUserProfileImage(), DecryptUtils.generateSecretKeynew(sessionmanager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionmanager.getIv())), "" + modelUserDetails.getData().getUser_gender(), "" + modelUserDetails.getData().getSmoker_type(), "" + modelUserDetails.getData().getAllow_other_smoker(), "" + modelUserDetails.getData().getUserSignupType(),"",modelUserDetails.getData().getIsoCode());
                        else
                            sessionmanager.createLoginSession("" + modelUserDetails.getData().getId(), modelUserDetails.getData().getFirst_name(), modelUserDetails.getData().getLast_name(), modelUserDetails.getData().getEmail(), modelUserDetails.getData().getPassword(), modelUserDetails.getData().getUserPhone(), "" + modelUserDetails.getData().getPhone_code(), "" + modelUserDetails.getData().getUserProfileImage(), "" + modelUserDetails.getData().getUser_gender(), "" + modelUserDetails.getData().getSmoker_type(), "" + modelUserDetails.getData().getAllow_other_smoker(), "" + modelUserDetails.getData().getUserSignupType(),"",modelUserDetails.getData().getIsoCode());

                    } catch (Exception e) {
                        sessionmanager.createLoginSession("" + modelUserDetails.getData().getId(), modelUserDetails.getData().getFirst_name(), modelUserDetails.getData().getLast_name(), modelUserDetails.getData().getEmail(), modelUserDetails.getData().getPassword(), modelUserDetails.getData().getUserPhone(), "" + modelUserDetails.getData().getPhone_code(), "" + modelUserDetails.getData().getUserProfileImage(), "" + modelUserDetails.getData().getUser_gender(), "" + modelUserDetails.getData().getSmoker_type(), "" + modelUserDetails.getData().getAllow_other_smoker(), "" + modelUserDetails.getData().getUserSignupType(),"",modelUserDetails.getData().getIsoCode());
                    }
                    // When documents are required, the user goes to DocumentActivity without being
                    // marked logged in here; otherwise the login flag is set before choosing a
                    // home screen.
                    if (sessionmanager.getAppConfig().getData().getGeneral_config().isUser_document()) {
                        startActivity(new Intent(NormalSignUpActivity.this, DocumentActivity.class));
                    } else {
                        sessionmanager.makUserLoggedIn(true);
                      try{
                           // more than one segment
                        if(sessionmanager.getAppConfig().getData().getSegments().size()>1){
                            startActivity(new Intent(this, ModuleSelectionScreen.class).putExtra("app_version", appVersionName));
                        }else if(sessionmanager.getAppConfig().getData().getSegments().size()==1) {
                            // for one segment
                            if(sessionmanager.getAppConfig().getData().getSegments().get(0).getSlag().equalsIgnoreCase("TAXI")){
                                startActivity(new Intent(this, MainActivity.class).putExtra("app_version", appVersionName));

                            }else if(sessionmanager.getAppConfig().getData().getSegments().get(0).getSlag().equalsIgnoreCase("DELIVERY")){
                                startActivity(new Intent(this, MainScreenActivity.class).putExtra("app_version", appVersionName));
                            }

                        }else {
                            // for zero segments
                            startActivity(new Intent(this, MainActivity.class).putExtra("app_version", appVersionName));

                        }
                     }catch (Exception e){
                          Toast.makeText(this,""+e.getMessage(),Toast.LENGTH_SHORT).show();
                      }
                    }
                    // A non-numeric country_id makes parseInt throw; the outer catch then skips
                    // finilalizeActivity, and the screen stays open.
                    sessionmanager.setcountryid(Integer.parseInt(modelUserDetails.getData().getCountry_id()));
                    finilalizeActivity();

                    break;
            }
        } catch (Exception e) {

        }
    }
    /**
     * A zero result only shows the server's message; the form keeps its contents so the user can
     * correct and retry.
     */
    @Override
    public void onFetchResultZero(String message, String MODE) {
        Toast.makeText(this,""+message,Toast.LENGTH_SHORT).show();
    }
    /**
     * Hides the keyboard first while the focused view still has a window token, then, if a session
     * now exists, finishes the login screen held in LoginActivity's static field so Back cannot
     * return to it. Any exception there is printed and ignored, and this activity finishes either
     * way.
     */
    private void finilalizeActivity() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        try {
            if (sessionmanager.isLoggedIn()) {
                LoginActivity.activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
    /**
     * Reads the versionName of this app's own package into appVersionName.
     */
    private void getAppVersionCode() {
        PackageManager pm = this.getPackageManager();
        PackageInfo pInfo = null;
        try {
            pInfo = pm.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        appVersionName = pInfo.versionName;

    }

    /**
     * Must equal the literal 122 passed to startActivityForResult in cameraTask, since
     * onActivityResult matches on this constant.
     */
    private static final int CAMERS_PICKER = 122;

    /**
     * Every case returns except KEY_EMAIL and 101, which break out of the switch and continue into
     * the image-loading block after it; that block runs only when profile images are enabled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case CAMERS_PICKER:
                // The camera wrote the full-size photo to imageUri, which cameraTask created
                // before launching, so the field must still hold that URI when the result arrives.
                if (resultCode != RESULT_OK) return;
                try {
                    thumbnail = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                imagePath = getRealPathFromURI(imageUri);
                ExifInterface exif = null;
                try {
                    exif = new ExifInterface(imagePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The EXIF orientation tag decides the preview rotation; for example, a photo
                // tagged ROTATE_90 is shown turned 90 degrees, and a missing tag reads as 0 and
                // hits the default case.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                Bitmap bitmap = thumbnail;
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        bitmap = rotateImage(thumbnail, 90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        bitmap = rotateImage(thumbnail, 180);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        bitmap = rotateImage(thumbnail, 270);
                        break;
                    case ExifInterface.ORIENTATION_NORMAL:
                    default:
                        break;

                }

                driver_image.setImageBitmap(bitmap);
                ImageCompressMode mcompressor =new ImageCompressMode(NormalSignUpActivity.this);
                // The compressor is given the original file path rather than the rotated preview
                // bitmap, and its output path is what registration uploads.
                imagePathCompressed = mcompressor.compressImage(imagePath);
                return;
            case FIREBASE_OTP_REQUEST_CODE:
                IdpResponse response = IdpResponse.fromResultIntent(data);
                if (resultCode == RESULT_OK) {
                    // On success, the number comes from the signed-in Firebase user rather than
                    // from the response object.
                    if(!FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber().isEmpty()){
                        String number = FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber();
                        phone_txt.setText(number);
                    }
                    else if (response == null) {
                        Toast.makeText(NormalSignUpActivity.this, getResources().getString(R
                                .string.signinfailed_string), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // no network
                    else if (response.getErrorCode() == 10) {
                        Toast.makeText(NormalSignUpActivity.this, getResources().getString(R
                                .string.nonetwork_string), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // unknown error
                    else if (response.getErrorCode() == 20) {
                        Toast.makeText(NormalSignUpActivity.this, getResources().getString(R
                                .string.unkown_error_string), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                return;
            case KEY_REGISTER:
                try {
                    // A cancelled verifier returns no extras, so the lookup throws, the catch
                    // ignores it, and the phone and country keep their earlier values; a missing
                    // country_id extra reads as 0.
                    phone_txt.setText("" + data.getExtras().getString("phone_number"));
                    country_id = data.getExtras().getInt("country_id");

                } catch (Exception e) {
                }
                return;
            case KEY_EMAIL:
                try {
                    // The verifier returns the verified email under the "phone_number" key, so
                    // both verifier modes share that extra name.
                    email_edttt.setText("" + data.getExtras().getString("phone_number"));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 101:
                break;
            default:
                return;
        }


        // Gets the file path of the picked image, compresses it for upload, then queries the DATA
        // column again to decode a small preview; an exception after compression leaves the new
        // compressed path set even if the preview fails.
        try {
            if (sessionmanager.getAppConfig().getData().getRegister().isUserImage_enable()) {
                selectedImage = data.getData();

                imagePath=getPath(selectedImage);
                ImageCompressMode mcompressor =new ImageCompressMode(NormalSignUpActivity.this);
                imagePathCompressed = mcompressor.compressImage(imagePath);
                String[] filePathColumn = { MediaStore.Images.Media.DATA };

                // Get the cursor
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                // Move to first row
                cursor.moveToFirst();

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String imgDecodableString = cursor.getString(columnIndex);
                cursor.close();
                BitmapFactory.Options options = new BitmapFactory.Options();

                //Returns null, sizes are in the options variable
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imgDecodableString, options);

                //Find the correct scale value. It should be the power of 2.
                final int REQUIRED_SIZE = 300;
                // Halves the size until another halving would drop either side below 300; for
                // example, 4000x3000 gives scale 8, because 4000/8/2 is 250, and the preview
                // decodes at about 500x375.
                int width_tmp = options.outWidth, height_tmp = options.outHeight;
                int scale = 1;
                while (true) {
                    if (width_tmp / scale / 2 < REQUIRED_SIZE || height_tmp / scale / 2< REQUIRED_SIZE) {
                        break;
                    }
                    scale *= 2;
                }

                //Decode with inSampleSize
                options.inSampleSize = scale;
                options.inJustDecodeBounds = false;
                bitmap1 = BitmapFactory.decodeFile(imgDecodableString, options);
                driver_image.setImageBitmap(bitmap1);
            }
        } catch (Exception e) {

        }


    }
    /**
     * Full-size camera bitmap read in onActivityResult before rotation.
     */
    private Bitmap thumbnail;
    /**
     * Returns a new bitmap rotated by the matrix with filtering on; createBitmap fits the rotated
     * bounds, so rotating a 400x300 source by 90 gives 300x400.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    /**
     * The checkbox is looked up by id on each call instead of being bound; this is called only
     * while building the sign-up map with smoker enabled.
     */
    protected String getPrefrenceSmoker() {
        CheckBox chkbx = (CheckBox) findViewById(R.id.smoker_ckbx);
        if (chkbx.isChecked())
        {
            return "1";
        }
        return "0";
    }


    /**
     * With the permission granted, it inserts a new MediaStore image row so the camera has a
     * content URI to write the full photo into; otherwise it asks for the permission with the
     * rationale text under RC_CAMERA_PERM.
     */
    @AfterPermissionGranted(RC_CAMERA_PERM)
    public void cameraTask() throws Exception {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            try {
                values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "New Picture");
                values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");

                imageUri = getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // 122 is the CAMERS_PICKER code, so the result takes the camera branch of
                // onActivityResult.
                startActivityForResult(intent, 122);

            }catch (Exception ignored){}
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera),
                    RC_CAMERA_PERM, Manifest.permission.CAMERA);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Retries the camera only when the camera permission result shows it has been granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The request code ties this result to the request made in cameraTask; the permission is
        // checked again, not read from grantResults.
        if (requestCode == RC_CAMERA_PERM && EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            try {
                cameraTask();
            }catch (Exception ignored){}
        }
    }
    private static final int RC_CAMERA_PERM = 123;
    private ContentValues values;
    /**
     * Written by cameraTask and read when the camera result arrives; it carries the photo location
     * across the camera activity.
     */
    private Uri imageUri;
    /**
     * Last gallery URI, set in the image block of onActivityResult.
     */
    Uri selectedImage;


    /**
     * Reads the DATA column of the first row for the given content URI, which yields the file path
     * used by ExifInterface and the compressor.
     */
    public String getRealPathFromURI(Uri contentUri) {

        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        cursor.moveToFirst();

        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        return cursor.getString(idx);


    }

    /**
     * managedQuery ties the cursor to this activity's lifecycle; getColumnIndexOrThrow throws
     * IllegalArgumentException if the provider lacks the DATA column.
     */
    public String getPath(Uri uri) {

        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);

    }

    /**
     * Builds a FirebaseUI sign-in intent offering only the phone provider; its result returns
     * under FIREBASE_OTP_REQUEST_CODE and fills phone_txt.
     */
    private void callFirebaseOtpMethod()
    {
         Intent intent = AuthUI.getInstance().createSignInIntentBuilder()
                .setAvailableProviders(
                        Arrays.asList(
                                new AuthUI.IdpConfig.Builder("phone").build()
                        ))
                .build();
        startActivityForResult(intent, FIREBASE_OTP_REQUEST_CODE);
    }
}
