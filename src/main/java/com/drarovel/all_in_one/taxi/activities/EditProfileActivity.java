/*
 * Lets a signed-in user view and change their profile (names, email, phone, gender, smoker
 * settings, picture) and redeem reward points. Every server call goes through ApiManagerNew, and
 * each reply comes back to onFetchComplete keyed by API name. That method rewrites the login
 * session, then setDataonView refills the widgets from it. The session is the shared state that
 * the text watchers compare against to decide whether save is shown. A picked picture is copied
 * into app storage, compressed off the main thread and previewed, and its path makes save send a
 * multipart upload.
 */
package com.drarovel.all_in_one.taxi.activities;

import static com.drarovel.all_in_one.DecryptUtils.generateIVnew;
import static com.drarovel.all_in_one.DecryptUtils.generateSecretKeynew;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.DecryptUtils;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.database.ApiLogActivity;
import com.drarovel.all_in_one.multiService.model.ModelEditProfile;
import com.drarovel.all_in_one.multiService.model.ModelUserDetails;
import com.drarovel.all_in_one.multiService.ui.otpScreen.OTPVerifierActivity;
import com.drarovel.all_in_one.multiService.ui.setting.ChangePasswordActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.IOUtils;
import com.google.android.material.snackbar.Snackbar;
import com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePicker;
import com.onesignal.OneSignal;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.HashMap;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The activity is its own API callback: ApiManagerNew is built with this activity as the fetcher,
 * so onAPIRunningState, onFetchComplete and onFetchResultZero receive the outcome of every request
 * started here.
 */
public class EditProfileActivity extends com.drarovel.all_in_one.multiService.baseClass.BaseActivity
        implements ApiManagerNew.APIFETCHER {
    /**
     * View fields stay package-visible so the generated binder can assign them during
     * ButterKnife.bind in onCreate. They are null before that call.
     */
    TextView save;
    LinearLayout back;
    CircleImageView ivProfilePicUpload;
    EditText first_name_txt;
    EditText last_name_txt;
    CardView progressBar;
    EditText emailAddressTxt;
    LinearLayout edtLayout;
    TextView phoneTxt;
    RadioButton radio1;
    LinearLayout editPhoneBtn;
    LinearLayout changePasswordLout;
    LinearLayout root;
    RadioGroup radioGroup;
    /**
     * Request codes must differ from each other and from GALLERY_PICKER, CAMERS_PICKER, KEY_PICKER
     * and RC_CAMERA_PERM, because onActivityResult routes every result through one switch. 110
     * tags the phone OTP result and 111 the email one.
     */
    private static final int KEY_REGISTER = 110;
    private static final int KEY_EMAIL = 111;
    ApiManagerNew apiManagerNew;
    SessionManager sessionmanager;
    ProgressDialog progressDialog;
    AVLoadingIndicatorView progressIndicator;
    /**
     * Gender code sent as user_gender: 1 for the group's first button and 2 for the second.
     * setDataonView seeds it from the session, and radioGroup's listener updates it.
     */
    int radioSelectedValue;
    int radioSelectedValueSmoker;
    /**
     * Edit profile response.
     */
    ModelEditProfile modelEditProfile;
    /**
     * User details response.
     */
    ModelUserDetails modelUserDetails;
    LinearLayout redeem_reward;
    TextView first_name_text;
    TextView last_name_text;
    TextView user_email_text;
    TextView email_description;
    LinearLayout llGenderLayout;
    LinearLayout llSmokerLayout;
    LinearLayout llAllowSmokerLayout;
    TextView emergency_text;

    /**
     * Id of the country last picked in the country dialog. The same id is also written to the
     * session through setcountryid.
     */
    int country_id;
    RadioButton radio2;
    RadioGroup smoke_radio_group;
    RadioButton radio_smoke;
    RadioButton radio_non_smoker;
    CheckBox smoker_ckbx;
    LinearLayout chnage_phone;
    LinearLayout llPhoneVerifyLayout;
    TextView tvSelectPhone;
    EditText edt_enter_phone;
    /**
     * Phone digits as they will be sent, after editProfile has optionally stripped leading zeros.
     * The country code is joined on separately when the form is built.
     */
    String phone_numer = "";
    /**
     * Path of the compressed picture, empty until compression succeeds. The save click passes it
     * to editProfile, where a non-empty value selects the multipart upload.
     */
    private String COMPRESSES_IMAGE = "";

    private final String TAG = "EditProfileActivity";

    /**
     * Length bounds for the typed phone number. Both start at 10 and are replaced by the matching
     * country's limits in setCountryCodeWithValidation. Only the minimum is checked on save; the
     * maximum becomes an input filter on the field.
     */
    private int MAX_PHONE_LENGTH = 10;
    private int MIN_PHONE_LENGTH = 10;
    /**
     * Holds -1 until setDataonView or the smoker group sets it to 1 or 2. It is sent as
     * smoker_type only when the config enables smoker settings.
     */
    int radioSmokerSelectedValue = -1;
    /**
     * Push player id, filled by OneSignal's callback in onCreate. Each details request reads
     * whatever it holds at that moment, which is empty until the callback has run.
     */
    private String PLAYER_ID = "";
    String imagePath = "";

    TextView points_text;
    LinearLayout reward_layout;
    LinearLayout rlEmergencyContacts;
    TextView header_title;
    TextView mobile_number_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session is created before the layout is set and bound, because the colour and config
        // reads that follow all come from it.
        sessionmanager = new SessionManager(this);
        setContentView(R.layout.activity_edit_profile);
        // Binding must follow setContentView, since the binder looks views up in the inflated
        // layout. Every widget access below depends on it.
        ButterKnife.bind(this);
        apiManagerNew = new ApiManagerNew(this, this);
        progressIndicator.setIndicator(sessionmanager.getLoadingBar());
        // The empty-string prefix turns the stored colour into a String before parsing.
        // Color.parseColor throws IllegalArgumentException for text that is not a colour, such as
        // the literal "null".
        progressIndicator.setIndicatorColor(Color.parseColor("" + sessionmanager.getPrimaryColor()));
        changeStatusbarColour("" + sessionmanager.getPrimaryColor());
        ivProfilePicUpload.setBorderColor(Color.parseColor("" + sessionmanager.getPrimaryColor()));
        redeem_reward.setBackgroundColor(Color.parseColor("" + sessionmanager.getPrimaryColor()));
        radio1.setVisibility(View.VISIBLE);
        // Both gender buttons are disabled, and the group is made non-clickable further down, so
        // the checked gender is shown but cannot be changed by tapping.
        radio1.setEnabled(false);
        radio2.setEnabled(false);

        ivProfilePicUpload.setOnClickListener(view -> openPickerDialog());

        // A long press on the picture opens the API log screen instead. Returning true consumes
        // the event, so the normal click that opens the picker does not also fire.
        ivProfilePicUpload.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                startActivity(new Intent(EditProfileActivity.this, ApiLogActivity.class));
                return true;
            }
        });

        // The emergency contacts row is shown only when the app config enables that feature; its
        // click opens the contacts screen.
        if (sessionmanager.getAppConfig().getData().getGeneral_config().isEmergency_contact()) {
            rlEmergencyContacts.setVisibility(View.VISIBLE);
        } else {
            rlEmergencyContacts.setVisibility(View.GONE);
        }

        rlEmergencyContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EditProfileActivity.this, EmergencyContatcsActivity.class));
            }
        });

        OneSignal.idsAvailable((playerId, registrationId) -> {
            PLAYER_ID = playerId;
        });
        Log.e("***PlayerId", "" + PLAYER_ID);


        // The details request runs asynchronously. Meanwhile setDefaultGender checks the radio
        // buttons from values already cached in the session. It runs before the group listeners
        // below are attached, so those initial checks do not reveal the save button.
        viewProfileApi();
        setDefaultGender();
        // Applies the length limits of every configured country whose phone code matches the
        // stored one, ignoring case. If several match, the last one's limits stay in effect; with
        // no match the defaults of 10 remain.
        for (int i = 0; i < sessionmanager.getAppConfig().getData().getCountries().size(); i++) {
            if (sessionmanager.getAppConfig().getData().getCountries().get(i).getPhonecode().equalsIgnoreCase(sessionmanager.getUserDetails().get("user_phone_code") + "")) {
                setCountryCodeWithValidation(i);
            }
        }

        // Styling is optional: any failure reading the theme config or parsing a font size is
        // swallowed, and the layout's own text styles remain.
        try {
            if (sessionmanager.getAppConfig().getData().getTheme_cofig().getFont_config()) {
                TextviewStyle();
                EditTextViewStyle();
            }
        } catch (Exception ignored) {

        }


        back.setOnClickListener(view -> finish());

        changePasswordLout.setOnClickListener(view -> startActivity(new Intent(this, ChangePasswordActivity.class)));


        // Lists every configured country as "code name". The tapped position is the same index
        // into the countries list, which is why which can be used directly to look up the code, id
        // and length limits.
        tvSelectPhone.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.select_country);

            final android.widget.ArrayAdapter<String> arrayAdapter = new android.widget.ArrayAdapter<>(this, android.R.layout.select_dialog_singlechoice);
            for (int i = 0; i < sessionmanager.getAppConfig().getData().getCountries().size(); i++) {
                arrayAdapter.add(sessionmanager.getAppConfig().getData().getCountries().get(i).getPhonecode() + " " + sessionmanager.getAppConfig().getData().getCountries().get(i).getName());
            }
            builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());

            builder.setAdapter(arrayAdapter, (dialog, which) -> {
                tvSelectPhone.setText("" + sessionmanager.getAppConfig().getData().getCountries().get(which).getPhonecode());
                // The chosen id is kept in the field and also saved to the session.
                // setCountryCodeWithValidation then swaps in that country's length filter.
                int countryId = country_id = sessionmanager.getAppConfig().getData().getCountries().get(which).getId();
                sessionmanager.setcountryid(countryId);
                setCountryCodeWithValidation(which);
                dialog.dismiss();
            });
            builder.show();
        });


        // Maps the checked child's position to the smoker code: position 0 gives 1 and position 1
        // gives 2. If the group is cleared, checkedId is -1, findViewById returns null and
        // indexOfChild gives -1. Neither case runs then, and the value is left unchanged.
        smoke_radio_group.setOnCheckedChangeListener((group, checkedId) -> {

            View radioButton = smoke_radio_group.findViewById(checkedId);
            int index = smoke_radio_group.indexOfChild(radioButton);
            switch (index) {
                case 0: // first button
                    radioSmokerSelectedValue = 1;
                    save.setVisibility(View.VISIBLE);
                    break;
                case 1: // second button
                    radioSmokerSelectedValue = 2;
                    save.setVisibility(View.VISIBLE);
                    break;

            }
        });


        // A phone change goes through the OTP screen only when the config requires phone OTP. The
        // verifier mode depends on the config's Firebase OTP flag, and the result returns under
        // KEY_REGISTER. Without phone OTP the click does nothing, and the number is typed into
        // edt_enter_phone instead.
        editPhoneBtn.setOnClickListener(view -> {
            if (sessionmanager.getAppConfig().getData().getRegister().isUser_phone_otp()) {
                save.setVisibility(View.VISIBLE);
                if (sessionmanager.getAppConfig().getData().getGeneral_config().isOtp_from_firebase()) {
                    startActivityForResult(new Intent(this, OTPVerifierActivity.class).putExtra("VERIFIER_MODE", "FIREBASE").putExtra("VERIFIER_TYPE", OTPVerifierActivity.SIGNUP_VERIFIER + ""), KEY_REGISTER);
                } else {
                    startActivityForResult(new Intent(this, OTPVerifierActivity.class).putExtra("VERIFIER_MODE", "PHONE").putExtra("VERIFIER_TYPE", OTPVerifierActivity.SIGNUP_VERIFIER + ""), KEY_REGISTER);
                }
            }
        });


        // Likewise, the email is changed through the OTP screen only when email OTP is on. Its
        // result returns under KEY_EMAIL.
        edtLayout.setOnClickListener(view -> {
            if (sessionmanager.getAppConfig().getData().getRegister().isUser_email_otp()) {
                save.setVisibility(View.VISIBLE);
                startActivityForResult(new Intent(this, OTPVerifierActivity.class).putExtra("VERIFIER_MODE", "EMAIL").putExtra("VERIFIER_TYPE", OTPVerifierActivity.SIGNUP_VERIFIER + ""), KEY_EMAIL);
            }
        });


        // Together with the disabled buttons, this keeps the gender selection read-only on this
        // screen.
        radioGroup.setClickable(false);
        radioGroup.setEnabled(false);
        // Same position-to-code mapping as the smoker group: position 0 gives 1 and position 1
        // gives 2. Any other index leaves radioSelectedValue unchanged.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            View radioButton = radioGroup.findViewById(checkedId);
            int index = radioGroup.indexOfChild(radioButton);
            switch (index) {
                case 0: // first button
                    save.setVisibility(View.VISIBLE);
                    radioSelectedValue = 1;
                    break;
                case 1: // second button
                    radioSelectedValue = 2;
                    save.setVisibility(View.VISIBLE);
                    break;

            }
        });

        // Save is shown while the first name differs from the value cached in the session, and
        // hidden when it matches again. Each watcher compares only its own field, so the last
        // field edited decides the button's visibility. Example: with "Ann" stored, typing "Anna"
        // shows save, and deleting the last "a" hides it.
        first_name_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!s.toString().equals("" + sessionmanager.getUserDetails().get("user_first_name"))) {
                    save.setVisibility(View.VISIBLE);
                } else {
                    save.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        // Compares against the stored number without its country code, which matches what
        // setDataonView puts into this field.
        edt_enter_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!s.toString().equals("" + sessionmanager.getUserDetails().get("user_phone_number"))) {
                    save.setVisibility(View.VISIBLE);
                } else {
                    save.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });


        last_name_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals("" + sessionmanager.getUserDetails().get("user_last_name"))) {
                    save.setVisibility(View.VISIBLE);
                } else {
                    save.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        emailAddressTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!s.toString().equals("" + sessionmanager.getUserDetails().get("user_email"))) {
                    save.setVisibility(View.VISIBLE);
                } else {
                    save.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Sends the compressed picture's path when one exists. An empty string makes editProfile
        // send the plain form post instead.
        save.setOnClickListener(view -> {
            if (!COMPRESSES_IMAGE.equals("")) {
                editProfile(COMPRESSES_IMAGE);
            } else {
                editProfile("");
            }
        });


    }

    /**
     * Opens the image picker for a single image with request code 100, which onActivityResult
     * receives as KEY_PICKER. Save is revealed before any image has been chosen.
     */
    private void openPickerDialog2() {
        save.setVisibility(View.VISIBLE);
        ImagePicker.with(this)
                .setToolbarColor("#212121")
                .setStatusBarColor("#000000")
                .setToolbarTextColor("#FFFFFF")
                .setToolbarIconColor("#FFFFFF")
                .setProgressBarColor("#4CAF50")
                .setBackgroundColor("#212121")
                .setCameraOnly(false)
                .setMultipleMode(false)
                .setFolderMode(false)
                .setShowCamera(true)
                .setFolderTitle(getResources().getString(R.string.albums))
                .setImageTitle(getResources().getString(R.string.albums))
                .setDoneTitle(getResources().getString(R.string.done))
                .setLimitMessage("You have reached selection limit")
                .setMaxSize(1)
                .setSavePath("ImagePicker")
                .setAlwaysShowDoneButton(true)
                .setRequestCode(100)
                .setKeepScreenOn(true)
                .start();
    }

    /**
     * Requests the user details from the server, sending the device information along.
     */
    private void viewProfileApi() {
        HashMap<String, String> map;
        map = new HashMap<>();
        Log.e("**PlayerId*****", "" + PLAYER_ID);
        map.put("player_id", PLAYER_ID + "");
        map.put("apk_version", "10.2");
        map.put("device", "1");
        map.put("operating_system", Build.VERSION.SDK_INT + "");
        map.put("manufacture", Build.MANUFACTURER + "");
        map.put("model", Build.MODEL + "");
        // The device's Android ID is sent as unique_no, alongside the SDK level, manufacturer and
        // model.
        map.put("unique_no", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        map.put("package_name", "com.multiservice.user");
        Log.e("**PlayerId2", "" + PLAYER_ID);
        Log.e("**HashMap", "" + map.toString());
        try {
            // The reply reaches onFetchComplete under USER_DETAILS. If starting the request
            // throws, the error is only printed and the screen keeps its cached values.
            apiManagerNew._post("USER_DETAILS", "https://service.example" +
                    "/multi-service-v3/public/api/user/UserDetail", map, sessionmanager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Checks the stored gender, smoker type and smoker preference.
     */
    private void setDefaultGender() {
        String male = "1";
        String female = "2";
        // Code "1" checks the first button and "2" the second; any other stored value leaves both
        // unchecked. The session must hold these keys, since equals is called on whatever the
        // lookup returns.
        radio1.setChecked(sessionmanager.getUserDetails().get("user_gender").equals(male));
        radio2.setChecked(sessionmanager.getUserDetails().get("user_gender").equals(female));
        radio_smoke.setChecked(sessionmanager.getUserDetails().get("user_smoker_type").equals(male));
        radio_non_smoker.setChecked(sessionmanager.getUserDetails().get("user_smoker_type").equals(female));

        // Only an exact "1" ticks the checkbox; any other value, such as "0", clears it.
        if (sessionmanager.getUserDetails().get("user_allow_smoker").equals(male)) {
            smoker_ckbx.setChecked(true);
        } else {
            smoker_ckbx.setChecked(false);
        }
    }


    /**
     * Returns s from its first character that is not '0'. For example, "0012" gives "12", "102" is
     * unchanged, and an all-zero or empty string gives "". Only '0' is skipped, so a leading space
     * or '+' stops the scan at once.
     */
    public static String trimLeadingZeros(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) != '0') {
                return s.substring(i);
            }
        }
        return "";
    }

    /**
     * Applies the configured font family and sizes to the header, save button and labels.
     * Float.parseFloat throws on a non-numeric size, and onCreate's try block absorbs that.
     */
    public void TextviewStyle() {
        AppUtils.setTextViewStyle(header_title, Float.parseFloat(sessionmanager.getAppConfig().getData().getTheme_cofig().font_size.medium), "BOLD",
                sessionmanager.getAppConfig().getData().getTheme_cofig().font_family, this);
        AppUtils.setTextViewStyle(save, Float.parseFloat(sessionmanager.getAppConfig().getData().getTheme_cofig().font_size.medium), "BOLD",
                sessionmanager.getAppConfig().getData().getTheme_cofig().font_family, this);
        AppUtils.setTextViewStyle(first_name_text, Float.parseFloat(sessionmanager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "MEDIUM",
                sessionmanager.getAppConfig().getData().getTheme_cofig().font_family, this);
        AppUtils.setTextViewStyle(last_name_text, Float.parseFloat(sessionmanager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "MEDIUM",
                sessionmanager.getAppConfig().getData().getTheme_cofig().font_family, this);
        AppUtils.setTextViewStyle(user_email_text, Float.parseFloat(sessionmanager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "MEDIUM",
                sessionmanager.getAppConfig().getData().getTheme_cofig().font_family, this);
        AppUtils.setTextViewStyle(email_description, Float.parseFloat(sessionmanager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "MEDIUM",
                sessionmanager.getAppConfig().getData().getTheme_cofig().font_family, this);
        AppUtils.setTextViewStyle(mobile_number_text, Float.parseFloat(sessionmanager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "MEDIUM",
                sessionmanager.getAppConfig().getData().getTheme_cofig().font_family, this);
        AppUtils.setTextViewStyle(emergency_text, Float.parseFloat(sessionmanager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "MEDIUM",
                sessionmanager.getAppConfig().getData().getTheme_cofig().font_family, this);

    }

    /**
     * Styles the three editable fields, all at the configured medium size.
     */
    public void EditTextViewStyle() {
        AppUtils.setEditTextViewStyle(first_name_txt, Float.parseFloat(sessionmanager.getAppConfig().getData().getTheme_cofig().font_size.medium), "MEDIUM",
                sessionmanager.getAppConfig().getData().getTheme_cofig().font_family, this);
        AppUtils.setEditTextViewStyle(last_name_txt, Float.parseFloat(sessionmanager.getAppConfig().getData().getTheme_cofig().font_size.medium), "MEDIUM",
                sessionmanager.getAppConfig().getData().getTheme_cofig().font_family, this);
        AppUtils.setEditTextViewStyle(emailAddressTxt, Float.parseFloat(sessionmanager.getAppConfig().getData().getTheme_cofig().font_size.medium), "MEDIUM",
                sessionmanager.getAppConfig().getData().getTheme_cofig().font_family, this);
    }


    /**
     * Builds the profile form from the widgets and posts it; the reply comes back asynchronously
     * under EDIT_PROFILE. urlPath only selects the request kind: empty sends a plain post, and
     * anything else sends a multipart post whose file is taken from imagePathCompressed.
     */
    private void editProfile(String urlPath) {
        try {
            try {
                // When the config flag checked here is off, leading zeros are stripped, so
                // "0612345" becomes "612345". If reading the config throws, the number is used
                // exactly as typed.
                if (!sessionmanager.getAppConfig().getData().getAccept_mobile_number_without_zero()) {
                    phone_numer = trimLeadingZeros(edt_enter_phone.getText().toString());
                } else {
                    phone_numer = edt_enter_phone.getText().toString();
                }
            } catch (Exception e) {
                phone_numer = edt_enter_phone.getText().toString();
            }
            // Checks only the typed field, so it is skipped when phone OTP is on and phoneTxt is
            // what gets sent.
            if (!sessionmanager.getAppConfig().getData().getRegister().isUser_phone_otp() && phone_numer.length() < MIN_PHONE_LENGTH) {
                Toast.makeText(this, "" + getResources().getString(R.string.valid_phone), Toast.LENGTH_SHORT).show();
                return;
            }
            HashMap<String, String> hashMap;
            hashMap = new HashMap<>();

            try {
                // With encryption on, names, email and phone are encrypted with the session's key
                // and IV, while gender and smoker values go in plain. If anything in this block
                // throws, the catch rebuilds the whole map in plain text; HashMap.put overwrites
                // any keys already added.
                if (sessionmanager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()) {

                    hashMap.put("first_name", "" + DecryptUtils.encrypt("" + first_name_txt.getText().toString(), generateSecretKeynew(sessionmanager.getSecretKeyNew()), generateIVnew(sessionmanager.getIv())));
                    hashMap.put("last_name", "" + DecryptUtils.encrypt("" + last_name_txt.getText().toString(), generateSecretKeynew(sessionmanager.getSecretKeyNew()), generateIVnew(sessionmanager.getIv())));
                    hashMap.put("user_gender", "" + radioSelectedValue);
                    hashMap.put("email", "" + DecryptUtils.encrypt("" + emailAddressTxt.getText().toString(), generateSecretKeynew(sessionmanager.getSecretKeyNew()), generateIVnew(sessionmanager.getIv())));
                    // Under phone OTP, phoneTxt is sent; it holds the stored code plus number, or
                    // the number returned by the OTP screen. Otherwise the selected code is joined
                    // to the typed digits, so code "44" and digits "7123" give "447123".
                    if (sessionmanager.getAppConfig().getData().getRegister().isUser_phone_otp()) {
                        hashMap.put("phone", DecryptUtils.encrypt("" + phoneTxt.getText().toString(), generateSecretKeynew(sessionmanager.getSecretKeyNew()), generateIVnew(sessionmanager.getIv())));
                    } else {
                        hashMap.put("phone", DecryptUtils.encrypt(tvSelectPhone.getText().toString() + phone_numer, generateSecretKeynew(sessionmanager.getSecretKeyNew()), generateIVnew(sessionmanager.getIv())));
                    }
                    // Smoker fields are added only when the config enables them.
                    // allow_other_smoker is "1" or "0", taken from the checkbox.
                    if (sessionmanager.getAppConfig().getData().getRegister().isSmoker()) {
                        hashMap.put("smoker_type", String.valueOf(radioSmokerSelectedValue));
                        hashMap.put("allow_other_smoker", getPrefrenceSmoker());
                    }
                } else {
                    hashMap.put("first_name", "" + first_name_txt.getText().toString());
                    hashMap.put("last_name", "" + last_name_txt.getText().toString());
                    hashMap.put("user_gender", "" + radioSelectedValue);
                    hashMap.put("email", "" + emailAddressTxt.getText().toString());
                    if (sessionmanager.getAppConfig().getData().getRegister().isUser_phone_otp()) {
                        hashMap.put("phone", "" + phoneTxt.getText().toString());
                    } else {
                        hashMap.put("phone", tvSelectPhone.getText().toString() + phone_numer);
                    }
                    if (sessionmanager.getAppConfig().getData().getRegister().isSmoker()) {
                        hashMap.put("smoker_type", String.valueOf(radioSmokerSelectedValue));
                        hashMap.put("allow_other_smoker", getPrefrenceSmoker());
                    }
                }
            } catch (Exception e) {
                hashMap.put("first_name", "" + first_name_txt.getText().toString());
                hashMap.put("last_name", "" + last_name_txt.getText().toString());
                hashMap.put("user_gender", "" + radioSelectedValue);
                hashMap.put("email", "" + emailAddressTxt.getText().toString());
                if (sessionmanager.getAppConfig().getData().getRegister().isUser_phone_otp()) {
                    hashMap.put("phone", "" + phoneTxt.getText().toString());
                } else {
                    hashMap.put("phone", tvSelectPhone.getText().toString() + phone_numer);
                }
                if (sessionmanager.getAppConfig().getData().getRegister().isSmoker()) {
                    hashMap.put("smoker_type", String.valueOf(radioSmokerSelectedValue));
                    hashMap.put("allow_other_smoker", getPrefrenceSmoker());
                }
            }


            // Both branches use the EDIT_PROFILE name, so onFetchComplete handles either reply the
            // same way.
            if (urlPath.equals("")) {
                apiManagerNew._post("EDIT_PROFILE", "https://service.example" +
                        "/multi-service-v3/public/api/user/edit-profile", hashMap, sessionmanager);
            } else {
                HashMap<String, File> hashMap1 = new HashMap<>();
                try {
                    if (sessionmanager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()) {
                        // In encrypted mode the file path is used as is, since it must point at the
                        // real picture.
                        hashMap1.put("profile_image", new File(imagePathCompressed));
                    } else {
                        hashMap1.put("profile_image", new File(imagePathCompressed));
                    }
                } catch (Exception e) {
                    hashMap1.put("profile_image", new File(imagePathCompressed));
                }
                apiManagerNew._post_image("EDIT_PROFILE", "https://service.example" +
                        "/multi-service-v3/public/api/user/edit-profile", hashMap, hashMap1, sessionmanager);
            }
        } catch (Exception e) {
            // Any failure while building or starting the request is shown as a toast and logged,
            // and nothing further happens.
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }
    }

    /**
     * Set together with COMPRESSES_IMAGE by the compression callback, and read when the multipart
     * upload is built.
     */
    String imagePathCompressed;


    /**
     * Offers camera or gallery. Position 0 starts cameraTask, which may ask for permission first.
     * Position 1 opens a gallery chooser whose result returns under GALLERY_PICKER: from Android
     * 10 (Q) it uses the MediaStore pick action, and on earlier versions a content chooser. The
     * empty catch means a camera failure simply closes the dialog.
     */
    private void openPickerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.upload_photo);
        final android.widget.ArrayAdapter<String> arrayAdapter = new android.widget.ArrayAdapter<>(this, android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add(getString(R.string.camera));
        arrayAdapter.add(getString(R.string.gallery));
        builder.setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> dialog.dismiss());

        builder.setAdapter(arrayAdapter, (dialog, which) -> {
            if (which == 0) {
                try {
                    cameraTask();
                } catch (Exception ignored) {
                }
            } else if (which == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    startActivityForResult(intent, GALLERY_PICKER);
                } else {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(intent, GALLERY_PICKER);
                }

            }
            dialog.dismiss();
        });
        builder.show();
    }

    /**
     * Called when the activity is resumed.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * GALLERY_PICKER and CAMERS_PICKER route picture results in onActivityResult. RC_CAMERA_PERM
     * links the permission request to the annotated cameraTask.
     */
    private static final int GALLERY_PICKER = 124;
    private static final int CAMERS_PICKER = 122;
    private Uri imageUri;
    private static final int RC_CAMERA_PERM = 123;
    private Bitmap thumbnail;
    private ContentValues values;

    /**
     * With the camera permission held, starts the camera app, whose small preview bitmap returns
     * under CAMERS_PICKER; if no app can handle the intent, nothing happens. Without the
     * permission it asks for it, and the annotation makes EasyPermissions call this method again
     * once the permission is granted.
     */
    @AfterPermissionGranted(RC_CAMERA_PERM)
    public void cameraTask() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            try {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                try {
                    startActivityForResult(intent, CAMERS_PICKER);
                } catch (ActivityNotFoundException ignored) {
                }

            } catch (Exception e) {
                Snackbar.make(root, "" + e.getMessage(), Snackbar.LENGTH_SHORT)
                        .show();
            }

        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera), RC_CAMERA_PERM, Manifest.permission.CAMERA);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Hands every permission result to EasyPermissions, which runs cameraTask only once
            // the camera permission is granted.
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        } catch (Exception ignored) {
        }
    }

    /**
     * The latest picture file copied into app storage, from either the camera or the gallery.
     * Compression reads from it.
     */
    File file;
    private static final int KEY_PICKER = 100;

    /**
     * Dispatches on the request code alone, without checking resultCode. If an activity is
     * cancelled and returns no data, the dereference throws and the case's empty catch makes it a
     * no-op.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case KEY_PICKER:
                try {
                    data.getParcelableArrayListExtra("ImagePickerImages");
                } catch (Exception ignored) {
                }
                break;
            case KEY_REGISTER:
                try {
                    // The OTP screen returns the verified number in the phone_number extra. It
                    // replaces the shown phone, and save is revealed.
                    phoneTxt.setText("" + data.getExtras().getString("phone_number"));
                    save.setVisibility(View.VISIBLE);
                } catch (Exception ignored) {
                }
                break;
            case KEY_EMAIL:
                try {
                    // The email verifier's result is read from the same phone_number extra key and
                    // written into the email field.
                    emailAddressTxt.setText("" + data.getExtras().getString("phone_number"));
                    save.setVisibility(View.VISIBLE);
                } catch (Exception ignored) {
                }

                break;
            case CAMERS_PICKER:
                try {
                    // The camera returns only a small bitmap in the data extra. It is written to
                    // docs.jpg in the files directory, replacing any earlier capture, and that
                    // file is then compressed.
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    file = savebitmap(photo, "docs");
                    data.getData();
                    comppressImageFile(file.toURI());

                } catch (Exception ignored) {
                }
                break;
            case GALLERY_PICKER:
                try {
                    // The selected content is first copied into app storage so compression has a
                    // real file path. If the copy fails it returns null, and toURI then throws
                    // into the empty catch.
                    file = null;
                    file = fileAccessForAndroidQ(data.getData());
                    comppressImageFile(file.toURI());
                } catch (Exception ignored) {
                }

                break;
        }

    }


    /**
     * Writes bmp as a JPEG at quality 100 to names + ".jpg" in the app's files directory and
     * returns that file. A write error is only logged, and the same File object is still returned.
     */
    public File savebitmap(Bitmap bmp, String names) {
        File filesDir = getApplicationContext().getFilesDir();
        File imageFile = new File(filesDir, names + ".jpg");
        OutputStream os;
        try {
            os = new FileOutputStream(imageFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error writing bitmap", e);
        }
        return imageFile;
    }

    /**
     * Queries the content URI and returns the first row's MediaStore DATA column. If that column
     * is absent, getColumnIndex gives -1 and getString throws.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        cursor.moveToFirst();
        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        return cursor.getString(index);
    }

    /**
     * Returns a new bitmap rotated by angle degrees, with filtering. createBitmap sizes the result
     * to the rotated bounds, so rotating a 400x300 bitmap by 90 gives 300x400.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Applies country which from the config list: it shows the country's phone code, stores its
     * minimum and maximum lengths, and replaces all of the phone field's filters with
     * AppUtils.filter plus a length cap. With a maximum of 9, input stops at 9 characters.
     * Non-numeric limits make parseInt throw.
     */
    private void setCountryCodeWithValidation(int which) {
        tvSelectPhone.setText("" + sessionmanager.getAppConfig().getData().getCountries().get(which).getPhonecode());
        MIN_PHONE_LENGTH = Integer.parseInt("" + sessionmanager.getAppConfig().getData().getCountries().get(which).getMinNumPhone());
        MAX_PHONE_LENGTH = Integer.parseInt("" + sessionmanager.getAppConfig().getData().getCountries().get(which).getMaxNumPhone());
        edt_enter_phone.setFilters(new InputFilter[]{AppUtils.filter, new InputFilter.LengthFilter(MAX_PHONE_LENGTH)});

    }


    /**
     * Compresses on the io scheduler and delivers the result on the main thread, where views may
     * be touched. On success the preview is decoded from the compressed file and both path fields
     * are set, so save will upload it. A compression error reaches the empty error action, leaving
     * the previous picture and paths in place.
     */
    private void comppressImageFile(URI path) {
        Compressor.getDefault(this).compressToFileAsObservable(new File(path.getPath())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<File>() {
            @Override
            public void call(File file) {
                try {
                    ivProfilePicUpload.setImageBitmap(AppUtils.handleSamplingAndRotationBitmap(EditProfileActivity.this, file.getPath()));
                    imagePathCompressed = file.getPath();
                    COMPRESSES_IMAGE = file.getPath();
                    save.setVisibility(View.VISIBLE);
                } catch (Exception ignored) {
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }

    /**
     * Returns the file path for a content URI.
     *
     * @param uri for File
     * @return String Path
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // managedQuery ties the cursor to the activity's lifecycle. getColumnIndexOrThrow throws
        // if the DATA column is absent.
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }


    /**
     * Copies the content at imageurl into the files directory under its display name and returns
     * the copy, so later steps get a real path on any Android version. On any failure it shows the
     * message as a toast and returns null, possibly after the target file was chosen.
     */
    public File fileAccessForAndroidQ(Uri imageurl) {
        File file = null;
        try {
            ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(imageurl, "r", null);
            FileInputStream inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());

            Cursor cursor = getContentResolver().query(imageurl, null, null, null, null);

            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);

            cursor.moveToFirst();

            // getName keeps only the last path segment of the display name, so "a/b.jpg" becomes
            // "b.jpg".
            String name = new File("" + cursor.getString(nameIndex)).getName();

            File target = new File(getFilesDir(), name);
            // The copy must land directly in the files directory. A name such as ".." resolves
            // outside it, so it is rejected before anything is written.
            if (!getFilesDir().getCanonicalFile().equals(target.getCanonicalFile().getParentFile())) {
                throw new IllegalArgumentException("Invalid file name: " + name);
            }
            file = target;

            FileOutputStream outputStream = new FileOutputStream(file);

            IOUtils.copyStream(inputStream, outputStream);
        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();

        }
        return file;
    }


    /**
     * Refills the widgets from the session, which onFetchComplete has just rewritten, and takes
     * reward points from modelUserDetails, so a parsed details reply is expected. setText on the
     * edit fields fires their watchers, and because the text now equals the session values, save
     * is hidden again.
     */
    private void setDataonView() {

        // With email OTP on, the field cannot take focus, so email changes go through the verifier
        // opened from edtLayout.
        if (sessionmanager.getAppConfig().getData().getRegister().isUser_email_otp()) {
            emailAddressTxt.setFocusable(false);
        } else {
            emailAddressTxt.setFocusable(true);
        }


        if (sessionmanager.getAppConfig().getData().isMileage_reward()) {
            reward_layout.setVisibility(View.VISIBLE);
            // Points come from the last details reply and appear as, for example, "120 Points".
            points_text.setText(modelUserDetails.getData().getReward_points() + " Points");
        } else {
            reward_layout.setVisibility(View.GONE);
        }
        // Setting the listener again on each refresh replaces the earlier one, so one click opens
        // one dialog.
        redeem_reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDailog();
            }
        });


        if (sessionmanager.getAppConfig().getData().getRegister().isUser_phone_otp()) {
            llPhoneVerifyLayout.setVisibility(View.GONE);
            phoneTxt.setVisibility(View.VISIBLE);
            phoneTxt.setText(sessionmanager.getUserDetails().get("user_phone_code") + sessionmanager.getUserDetails().get("user_phone_number"));
        } else {
            edt_enter_phone.setText("" + sessionmanager.getUserDetails().get("user_phone_number"));
            llPhoneVerifyLayout.setVisibility(View.VISIBLE);
            phoneTxt.setVisibility(View.GONE);
            edt_enter_phone.setVisibility(View.VISIBLE);
        }

        // Seeds the values sent on save from the stored codes: "1" gives 1 and any other value
        // gives 2, so a stored "0" or an empty string sends 2.
        if (sessionmanager.getUserDetails().get("user_smoker_type").equals("1")) {
            radioSmokerSelectedValue = 1;
        } else {
            radioSmokerSelectedValue = 2;
        }

        if (sessionmanager.getUserDetails().get("user_gender").equals("1")) {
            radioSelectedValue = 1;
        } else {
            radioSelectedValue = 2;
        }

        try {
            llGenderLayout.setVisibility(sessionmanager.getAppConfig().getData().getRegister().isGender() ? View.VISIBLE : View.GONE);
            llSmokerLayout.setVisibility(sessionmanager.getAppConfig().getData().getRegister().isSmoker() ? View.VISIBLE : View.GONE);
            llAllowSmokerLayout.setVisibility(sessionmanager.getAppConfig().getData().getRegister().isSmoker() ? View.VISIBLE : View.GONE);
            // The change-password row is hidden when the stored password is empty. Errors in this
            // block leave the layout's defaults in place.
            changePasswordLout.setVisibility(sessionmanager.getUserDetails().get("user_password").equals("") ? View.GONE : View.VISIBLE);
            tvSelectPhone.setText("" + sessionmanager.getUserDetails().get("user_phone_code"));
        } catch (Exception ignored) {
        }
        try {
            first_name_txt.setText("" + sessionmanager.getUserDetails().get("user_first_name"));
            last_name_txt.setText("" + sessionmanager.getUserDetails().get("user_last_name"));
            emailAddressTxt.setText("" + sessionmanager.getUserDetails().get("user_email"));
            Log.d("**ImageUrl", "https://service.example" +
                    "/multi-service-v3/public/" + sessionmanager.getUserDetails().get("user_image") + "-ph=" + sessionmanager.getUserDetails().get("user_phone_number"));
            // The picture is loaded only when the stored value is not the literal text "null",
            // which is what a missing image becomes after the string concatenation in
            // onFetchComplete.
            if (!sessionmanager.getUserDetails().get("user_image").equals("null"))
                Glide.with(this).load("" + sessionmanager.getUserDetails().get("user_image")).into(ivProfilePicUpload);
        } catch (Exception e) {
            Snackbar.make(root, "" + e.getMessage(), Snackbar.LENGTH_SHORT)
                    .show();
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }
    }

    /**
     * TYPE 0 marks a request starting and shows the indicator; any other value hides it.
     */
    @Override
    public void onAPIRunningState(int TYPE, String APINAME) {
        if (TYPE == 0) {
            progressIndicator.smoothToShow();
        } else {
            progressIndicator.smoothToHide();
        }
    }

    /**
     * Routes replies by the name given when the request was started. EDIT_PROFILE and USER_DETAILS
     * parse the JSON, rewrite the login session from it and then refresh the widgets.
     * REDEEM_REWARDS only starts a new details fetch, whose reply updates the points. Any parse or
     * session error is shown in a snackbar and logged.
     */
    @Override
    public void onFetchComplete(Object response, String APINAME) {
        try {
            switch (APINAME) {
                case "EDIT_PROFILE":
                    modelEditProfile = SingletonGson.getInstance().fromJson("" + response, ModelEditProfile.class);
                    Snackbar.make(root, "" + modelEditProfile.getMessage(), Snackbar.LENGTH_SHORT)
                            .show();
                    try {
                        // With encryption on, the text fields are decrypted before being stored,
                        // while password, gender and smoker values are stored as received. If
                        // decryption fails, the catch stores every field as received. This reply
                        // supplies no phone code, so that position gets an empty string, and login
                        // type and currency are kept from the current session.
                        if (sessionmanager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()) {
                            sessionmanager.createLoginSession("" + modelEditProfile.getData().getId()
                                    , DecryptUtils.decrypt("" + modelEditProfile.getData().getFirst_name(), generateSecretKeynew(sessionmanager.getSecretKeyNew()), generateIVnew(sessionmanager.getIv())), DecryptUtils.decrypt("" + modelEditProfile.getData().getLast_name(), generateSecretKeynew(sessionmanager.getSecretKeyNew()), generateIVnew(sessionmanager.getIv())), DecryptUtils.decrypt("" + modelEditProfile.getData().getEmail(), generateSecretKeynew(sessionmanager.getSecretKeyNew()), generateIVnew(sessionmanager.getIv())),
                                    modelEditProfile.getData().getPassword(), DecryptUtils.decrypt("" + modelEditProfile.getData().getUserPhone(), generateSecretKeynew(sessionmanager.getSecretKeyNew()), generateIVnew(sessionmanager.getIv())), "", "" + DecryptUtils.decrypt("" + modelEditProfile.getData().getUserProfileImage(), generateSecretKeynew(sessionmanager.getSecretKeyNew()), generateIVnew(sessionmanager.getIv())), modelEditProfile.getData().getUser_gender() + "", modelEditProfile.getData().getSmoker_type() + "", modelEditProfile.getData().getAllow_other_smoker() + "",
                                    "" + sessionmanager.getUserDetails().get("logintype"), "", sessionmanager.getUserDetails().get("currency"));
                        } else {
                            sessionmanager.createLoginSession("" + modelEditProfile.getData().getId()
                                    , "" + modelEditProfile.getData().getFirst_name(), modelEditProfile.getData().getLast_name(), "" + modelEditProfile.getData().getEmail(),
                                    "" + modelEditProfile.getData().getPassword(), "" + modelEditProfile.getData().getUserPhone(), "", "" + modelEditProfile.getData().getUserProfileImage(), modelEditProfile.getData().getUser_gender() + "", modelEditProfile.getData().getSmoker_type(), modelEditProfile.getData().getAllow_other_smoker(),
                                    "" + sessionmanager.getUserDetails().get("logintype"), "", sessionmanager.getUserDetails().get("currency"));
                        }
                    } catch (Exception e) {
                        sessionmanager.createLoginSession("" + modelEditProfile.getData().getId()
                                , "" + modelEditProfile.getData().getFirst_name(), modelEditProfile.getData().getLast_name(), "" + modelEditProfile.getData().getEmail(),
                                "" + modelEditProfile.getData().getPassword(), "" + modelEditProfile.getData().getUserPhone(), "", "" + modelEditProfile.getData().getUserProfileImage(), modelEditProfile.getData().getUser_gender() + "", modelEditProfile.getData().getSmoker_type(), modelEditProfile.getData().getAllow_other_smoker(),
                                "" + sessionmanager.getUserDetails().get("logintype"), "", sessionmanager.getUserDetails().get("currency"));
                    }

                    // After saving, the details are fetched again so the session receives the
                    // server's full record, including the phone code. setDataonView runs now with
                    // the values just stored, and again when that reply arrives.
                    viewProfileApi();
                    setDataonView();

                    break;

                case "USER_DETAILS":
                    modelUserDetails = SingletonGson.getInstance().fromJson("" + response, ModelUserDetails.class);
                    try {
                        // Unlike the edit reply, this one supplies the phone code, signup type and
                        // ISO code, and all three are stored as well.
                        if (sessionmanager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()) {
                            sessionmanager.createLoginSession("" + modelUserDetails.getData().getId()
                                    , DecryptUtils.decrypt("" + modelUserDetails.getData().getFirst_name(), generateSecretKeynew(sessionmanager.getSecretKeyNew()), generateIVnew(sessionmanager.getIv())), DecryptUtils.decrypt("" + modelUserDetails.getData().getLast_name(), generateSecretKeynew(sessionmanager.getSecretKeyNew()), generateIVnew(sessionmanager.getIv())), DecryptUtils.decrypt("" + modelUserDetails.getData().getEmail(), generateSecretKeynew(sessionmanager.getSecretKeyNew()), generateIVnew(sessionmanager.getIv())),
                                    modelUserDetails.getData().getPassword(), DecryptUtils.decrypt("" + modelUserDetails.getData().getUserPhone(), generateSecretKeynew(sessionmanager.getSecretKeyNew()), generateIVnew(sessionmanager.getIv())), "" + DecryptUtils.decrypt("" + modelUserDetails.getData().getPhone_code(), generateSecretKeynew(sessionmanager.getSecretKeyNew()), generateIVnew(sessionmanager.getIv())), "" + DecryptUtils.decrypt("" + modelUserDetails.getData().getUserProfileImage(), generateSecretKeynew(sessionmanager.getSecretKeyNew()), generateIVnew(sessionmanager.getIv())), modelUserDetails.getData().getUser_gender() + "", modelUserDetails.getData().getSmoker_type() + "", modelUserDetails.getData().getAllow_other_smoker() + "",
                                    modelUserDetails.getData().getUserSignupType() + "", "", modelUserDetails.getData().getIsoCode());
                        } else {
                            sessionmanager.createLoginSession("" + modelUserDetails.getData().getId()
                                    , modelUserDetails.getData().getFirst_name(), modelUserDetails.getData().getLast_name(), modelUserDetails.getData().getEmail(),
                                    modelUserDetails.getData().getPassword(), modelUserDetails.getData().getUserPhone(), modelUserDetails.getData().getPhone_code() + "",
                                    "" + modelUserDetails.getData().getUserProfileImage(), modelUserDetails.getData().getUser_gender() + "", modelUserDetails.getData().getSmoker_type() + "", modelUserDetails.getData().getAllow_other_smoker() + "",
                                    modelUserDetails.getData().getUserSignupType() + "", "", modelUserDetails.getData().getIsoCode());
                        }
                    } catch (Exception e) {
                        sessionmanager.createLoginSession("" + modelUserDetails.getData().getId()
                                , modelUserDetails.getData().getFirst_name(), modelUserDetails.getData().getLast_name(), modelUserDetails.getData().getEmail(),
                                modelUserDetails.getData().getPassword(), modelUserDetails.getData().getUserPhone(), modelUserDetails.getData().getPhone_code() + "",
                                "" + modelUserDetails.getData().getUserProfileImage(), modelUserDetails.getData().getUser_gender() + "", modelUserDetails.getData().getSmoker_type() + "", modelUserDetails.getData().getAllow_other_smoker() + "",
                                modelUserDetails.getData().getUserSignupType() + "", "", modelUserDetails.getData().getIsoCode());
                    }

                    setDataonView();
                    break;
                case "REDEEM_REWARDS":
                    viewProfileApi();

                    break;

            }
        } catch (Exception e) {
            Snackbar.make(root, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
            DrarovelLog.logE(TAG, "Exception caught while parsing " + e.getMessage());
        }

    }

    /**
     * Shows the response text as a toast for replies ApiManagerNew reports as result zero. Neither
     * the widgets nor the session change.
     */
    @Override
    public void onFetchResultZero(String response, String APINAME) {
        Toast.makeText(this, "" + response, Toast.LENGTH_SHORT).show();
    }

    /**
     * Function to show alert
     */
    private void showPlayerIdNullDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage(R.string.it_seems_you_are_out_of_internet_connection)
                .setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        startActivity(new Intent(EditProfileActivity.this, SplashActivity.class));
                        finish();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Returns "1" when the smoker checkbox is ticked and "0" otherwise. It looks the box up by the
     * same id the binder used, so the result matches smoker_ckbx.
     */
    protected String getPrefrenceSmoker() {
        // Get the checkbox
        CheckBox myCheckBox = findViewById(R.id.smoker_ckbx);

        // Check if the checkbox is checked
        if (myCheckBox.isChecked() == true) {
            return "1";
        }

        return "0";
    }


    /**
     * Full-screen, non-cancellable dialog with a transparent background for redeeming points. Only
     * the cross or a submitted entry closes it.
     */
    private void showDailog() {
        // Create the dialog.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setTitle(null);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.reedem_reward);
        final EditText enter_name = (EditText) dialog.findViewById(R.id.enter_name);
        CardView btnContinue = (CardView) dialog.findViewById(R.id.btnContinue);
        ImageView cross = dialog.findViewById(R.id.cross);

        btnContinue.setCardBackgroundColor(Color.parseColor("" + sessionmanager.getPrimaryColor()));
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty entry only shows a toast and keeps the dialog open. Any other text is
                // sent as typed in reward_points.
                if (enter_name.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(EditProfileActivity.this, "Please Enter reward points u want to redeem", Toast.LENGTH_SHORT).show();
                } else {

                    try {
                        HashMap<String, String> maps;
                        maps = new HashMap<>();

                        maps.put("reward_points", "" + enter_name.getText().toString());
                        // The reply arrives under REDEEM_REWARDS, which triggers a details refresh
                        // so the shown points update.
                        apiManagerNew._post("REDEEM_REWARDS", "https://service.example" +
                                "/multi-service-v3/public/api/user/redeem-reward-points", maps, sessionmanager);

                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Show it
        dialog.show();
    }

}
