/*
 * Lets a signed-in user edit their name, email, phone number and profile photo, then sends the
 * changes to the backend. The form is filled from the SessionManager user details, and phone
 * length limits come from the app config entry whose phone code matches the stored one. Saving
 * either posts the edit directly or, when phone OTP is on and the number changed, first requests
 * an OTP, opens OtpScreenActivity and posts the edit only after it returns success. Photos from
 * the camera or gallery are copied into app storage and compressed off the main thread; the
 * compressed path then decides between a plain post and a multipart post.
 */
package com.drarovel.all_in_one.multiService.ui.editProfile;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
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

import com.drarovel.all_in_one.DecryptUtils;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelEditProfile;
import com.drarovel.all_in_one.multiService.model.ModelOTPVerifier;
import com.drarovel.all_in_one.multiService.ui.otpScreen.OtpScreenActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.IOUtils;
import com.hbb20.CountryCodePicker;
import com.onesignal.OneSignal;
import com.wang.avi.AVLoadingIndicatorView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.HashMap;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Acts as its own click listener and as the ApiManagerNew callback, so every server reply arrives
 * in onFetchComplete or onFetchResultZero, told apart by the key string passed with each request.
 */
public class EditProfileActivity extends BaseActivity implements View.OnClickListener, ApiManagerNew.APIFETCHER {

    EditText your_first_name_edit;
    TextView country_code_dialog;
    /**
     * Index into the app config country list, not a phone code; callEditProfile and
     * callVerifyPhoneAPI read the country id and phone code at this index, so it must stay within
     * that list. It stays 0 when no country matches.
     */
    int Selected_country_postion;

    EditText your_last_name_edit;
    ImageView ivDriverImage;
    CardView driver_image;
    CountryCodePicker ccp;
    EditText edt_enter_phone;
    EditText email_edttt;
    LinearLayout llBack;
    Button ll_register;
    LinearLayout email_edttt_layout;
    LinearLayout phoneNumberLayout;

    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;

    /**
     * OTP taken from the OTP reply, decrypted when the config asks for it, and passed to the OTP
     * screen as the CODE extra.
     */
    String CODE;

    /**
     * Path of the last compressed photo; empty means no new photo has been chosen.
     */
    private String COMPRESSES_IMAGE = "";

    ProgressDialog progressDialog;

    /**
     * Request codes: 123 is the camera-permission request that cameraTask and
     * onRequestPermissionsResult share, 124 marks a gallery result in onActivityResult.
     */
    private static final int RC_CAMERA_PERM = 123;
    private static final int GALLERY_PICKER = 124;

    /**
     * Last picked image in app storage, either the saved camera thumbnail or the gallery copy; it
     * is the input to compression.
     */
    File file;

    private Bitmap thumbnail;
    private ContentValues values;
    private static final int CAMERS_PICKER = 122;
    private Uri imageUri;

    private final String TAG = EditProfileActivity.class.getSimpleName();
    /**
     * The compressed path is written in the same step as COMPRESSES_IMAGE; callEditProfile reads
     * it to choose between a plain post and a post with a file.
     */
    String imagePathCompressed = "", imagePath = "";
    /**
     * phone_numer is set by editProfile and read later by callEditProfile, possibly after the OTP
     * round trip. PLAYER_ID is filled asynchronously by the OneSignal callback.
     */
    String phone_numer = "", PLAYER_ID = "";



    AVLoadingIndicatorView progressIndicator;

    /**
     * Length limits for the selected country, taken from app config. Both start at 0 when no
     * country matches, so the minimum check then lets any length pass.
     */
    int MAX_PHONE_LENGTH;
    int MIN_PHONE_LENGTH;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile2);
        ButterKnife.bind(this);
        initalization();
    }


    /**
     * Sets up the session and API objects first, because the indicator styling, the form data and
     * the country lookups below all read from the session.
     */
    private void initalization() {

        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);


        // Indicator style and colour come from session values; the colour must be a string that
        // Color.parseColor accepts, or this line throws.
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));

        //Set_User_Data
        setDataonView();


        // The player id arrives through a callback, so PLAYER_ID may still be empty when other
        // code runs.
        OneSignal.idsAvailable((playerId, registrationId) -> {
            PLAYER_ID = playerId;
        });

        ll_register.setOnClickListener(this);
        driver_image.setOnClickListener(this);
        llBack.setOnClickListener(this);
        ivDriverImage.setOnClickListener(this);

        // Finds the config country whose phone code matches the stored user phone code, ignoring
        // case. The loop never breaks, so if two countries share a code, the last one wins.
        for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
            if (sessionManager.getAppConfig().getData().getCountries().get(i).getPhonecode().equalsIgnoreCase("" + sessionManager.getUserDetails().get("user_phone_code"))) {

                MIN_PHONE_LENGTH = sessionManager.getAppConfig().getData().getCountries().get(i).getMinNumPhone();
                MAX_PHONE_LENGTH = sessionManager.getAppConfig().getData().getCountries().get(i).getMaxNumPhone();
                Selected_country_postion = i;

                // Combines the shared AppUtils character filter with a length cap, so typing stops
                // at the country maximum. For a maximum of 10, the eleventh digit is refused.
                edt_enter_phone.setFilters(new InputFilter[]{AppUtils.filter, new InputFilter.LengthFilter(MAX_PHONE_LENGTH)});

            }

        }


        // The email row is shown only when the register config turns on email visibility;
        // callEditProfile checks the same flag before it requires an email.
        if (sessionManager.getAppConfig().getData().getRegister().isUser_email_visibility()) {
            email_edttt_layout.setVisibility(View.VISIBLE);
        } else {
            email_edttt_layout.setVisibility(View.GONE);
        }


        // Builds the country list on every tap, so it always follows the current config.
        country_code_dialog.setOnClickListener(view -> {
            // setup the alert builder
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.select_country);

            // add a list
            final ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.select_dialog_singlechoice);
            // Each entry reads "phonecode name" in config order, so the tapped position `which` is
            // also the index into the country list.
            for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
                arrayAdapter.add(sessionManager.getAppConfig().getData().getCountries().get(i).getPhonecode() + " " + sessionManager.getAppConfig().getData().getCountries().get(i).getName());
            }

            builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> {
                dialog.dismiss();
            });

            // A choice refreshes the maximum length, shows the new phone code and stores the index
            // used when building the phone number for saving.
            builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setCountryCodeWithValidation(which);
                    country_code_dialog.setText("" + sessionManager.getAppConfig().getData().getCountries().get(which).getPhonecode());
                    Selected_country_postion = which;
                    dialog.dismiss();
                }
            });

            builder.show();
        });

    }

    /**
     * Gives the CountryCodePicker only the ISO codes listed in the app config, selects the stored
     * country, and matches later picker changes back to a config index.
     */
    private void setCountrieCode() {

        // The array length equals the country count, and the change listener loops over it as its
        // bound.
        String[] country_codes = new String[sessionManager.getAppConfig().getData().getCountries().size()];
        String codes_country = "";
        String selectedCountryNameCode = "";
        for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
            selectedCountryNameCode = sessionManager.getCountryCode();
            String country_code = sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code();
            codes_country = codes_country + country_code + ",";
            country_codes[i] = country_code;
        }

        // The codes are joined with a trailing comma; for config codes "in" and "us" the string is
        // "in,us,".
        ccp.setCustomMasterCountries(codes_country);

        //get selected country name code in iso format from session and set
        ccp.setCountryForNameCode(selectedCountryNameCode);


        // When the user picks a country, the matching config index updates the maximum length and
        // Selected_country_postion.
        ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                for (int j = 0; j < country_codes.length; j++) {
                    // The picker's ISO code is compared with each config code, ignoring case; a
                    // match at j makes j the selected position.
                    if (ccp.getSelectedCountryNameCode().equalsIgnoreCase("" + sessionManager.getAppConfig().getData().getCountries().get(j).getCountry_code())) {
                        setCountryCodeWithValidation(j);
                        Selected_country_postion = j;
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.ivDriverImage:
                openPickerDialog();
                break;

            case R.id.driver_image:

                openPickerDialog();
                break;


            case R.id.llBack:
                finish();
                break;


            case R.id.ll_register:
                // Both branches hand the same value on: an empty string when there is no new
                // photo, otherwise the compressed path.
                if (COMPRESSES_IMAGE.equals("")) {
                    editProfile("");
                } else {
                    editProfile(COMPRESSES_IMAGE);
                }
                break;

        }

    }

    /**
     * Returns the text from the first non-zero character on. For "00123" the loop stops at i = 2
     * and returns "123". For "000" or "", no character qualifies and the result is "".
     */
    public static String trimLeadingZeros(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) != '0') {
                return str.substring(i);
            }
        }

        return "";
    }

    /**
     * Shows a Camera/Gallery chooser; position 0 is Camera and position 1 is Gallery, matching the
     * order in which items are added.
     */
    private void openPickerDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.upload_photo);
        final ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.select_dialog_singlechoice);
        arrayAdapter.add(getString(R.string.camera));
        arrayAdapter.add(getString(R.string.gallery));

        builder.setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        });

        builder.setAdapter(arrayAdapter, (dialog, which) -> {

            // cameraTask checks the camera permission itself and asks for it under RC_CAMERA_PERM
            // when it is missing; any exception is dropped.
            if (which == 0) {
                try {
                    cameraTask();
                } catch (Exception ignored) {

                }

            } else if (which == 1) {


                // The gallery path needs the camera permission first (request 654), then both
                // storage permissions (request 567); onRequestPermissionsResult opens the gallery
                // for either code.
                if (EasyPermissions.hasPermissions(EditProfileActivity.this, Manifest.permission.CAMERA)) {
                    if (EasyPermissions.hasPermissions(EditProfileActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {

                        // From Android Q, ACTION_PICK on external images is used; older versions
                        // use ACTION_GET_CONTENT with an image type. Both results come back under
                        // GALLERY_PICKER.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            photoPickerIntent.setType("image/*");
                            startActivityForResult(photoPickerIntent, GALLERY_PICKER);
                        } else {
                            Intent photoPickerIntent = new Intent();
                            photoPickerIntent.setType("image/*");
                            photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(photoPickerIntent, GALLERY_PICKER);
                        }

                    } else {
                        EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera), 567, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                } else {
                    EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera), 654, Manifest.permission.CAMERA);
                }


            }
            dialog.dismiss();


        });
        builder.show();

    }

    /**
     * Works out the phone number to send, then decides whether an OTP check must come before
     * saving.
     */
    private void editProfile(String no) {


        try {

            // When the config does not accept numbers without a leading zero, leading zeros are
            // removed, so "0987" becomes "987". If reading the flag throws, the typed text is used
            // unchanged.
            if (!sessionManager.getAppConfig().getData().getAccept_mobile_number_without_zero()) {

                phone_numer = trimLeadingZeros(edt_enter_phone.getText().toString());
            } else {
                phone_numer = edt_enter_phone.getText().toString();
            }


        } catch (Exception e) {
            phone_numer = edt_enter_phone.getText().toString();
        }


        // With phone OTP on, an OTP is requested only when the typed text differs from the stored
        // number. The typed text is compared, not the trimmed value, so "0987" against a stored
        // "987" counts as a change.
        if (sessionManager.getAppConfig().getData().getRegister().isUser_phone_otp() == true) {
            if (!edt_enter_phone.getText().toString().equals("" + sessionManager.getUserDetails().get("user_phone_number"))) {
                callVerifyPhoneAPI(phone_numer);
            } else {
                callEditProfile();
            }
        } else {
            callEditProfile();
        }
    }

    /**
     * Checks in this order: phone length, first name, last name, then email, and shows a toast for
     * the first failure only. Any exception while building or sending the request is shown as a
     * toast and logged.
     */
    public void callEditProfile() {

        try {


            // Uses the possibly trimmed phone_numer. With MIN_PHONE_LENGTH 9, the value "12345678"
            // (length 8) is rejected.
            if (phone_numer.length() < MIN_PHONE_LENGTH) {
                Toast.makeText(this, "" + getResources().getString(R.string.valid_phone), Toast.LENGTH_SHORT).show();
            } else if (your_first_name_edit.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(this, "" + getResources().getString(R.string.first_name_signup), Toast.LENGTH_SHORT).show();
            } else if (your_last_name_edit.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(this, "" + getResources().getString(R.string.please_enter_last_name), Toast.LENGTH_SHORT).show();
            } else if (email_edttt.getText().toString().equalsIgnoreCase("") && sessionManager.getAppConfig().getData().getRegister().isEmail() && sessionManager.getAppConfig().getData().getRegister().isUser_email_visibility()) {
                Toast.makeText(this, R.string.correct_email, Toast.LENGTH_SHORT).show();
            } else {

                // The file map is always built; it is sent only when a compressed image path
                // exists.
                HashMap<String, File> getParamsFile = new HashMap<>();
                getParamsFile.put("profile_image", new File(imagePathCompressed));

                HashMap<String, String> getParamsString = new HashMap<>();
                getParamsString.put("first_name", "" + your_first_name_edit.getText().toString());
                getParamsString.put("last_name", "" + your_last_name_edit.getText().toString());
                getParamsString.put("user_gender", "1");
                getParamsString.put("email", "" + email_edttt.getText().toString());
                // The country id and phone code come from Selected_country_postion. The phone is
                // the code and the number joined with no separator.
                getParamsString.put("country_id", sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getId() + "");
                getParamsString.put("phone", sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getPhonecode() + phone_numer);

                // Turns off the country picker once a save request is about to be sent.
                ccp.setCcpClickable(false);

                if (sessionManager.getAppConfig().getData().getRegister().isSmoker()) {
                    getParamsString.put("smoker_type", "2");
                    getParamsString.put("allow_other_smoker", "0");
                }


                // An empty compressed path means a plain form post; otherwise the image is added
                // as "profile_image" in a multipart post. Both use the key "EDIT_PROFILE", which
                // onFetchComplete switches on.
                if (imagePathCompressed.equals("") || imagePathCompressed == null) {
                    apiManagerNew._post("EDIT_PROFILE", "https://backend.example/multi-service-v3/public/api/user/edit-profile", getParamsString, sessionManager);
                } else {
                    apiManagerNew._post_image("EDIT_PROFILE", "https://backend.example/multi-service-v3/public/api/user/edit-profile", getParamsString, getParamsFile, sessionManager);
                }


            }

        } catch (Exception e) {
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());

        }
    }

    /**
     * Checks again that the number changed and that OTP is on, then requests an OTP with the key
     * "OTP"; the reply continues the flow in onFetchComplete.
     */
    public void callVerifyPhoneAPI(String phoneNumber) {
        if (!edt_enter_phone.getText().toString().equals("" + sessionManager.getUserDetails().get("user_phone_number"))) {
            if (sessionManager.getAppConfig().getData().getRegister().isUser_phone_otp() == true) {

                HashMap<String, String> getParams = new HashMap<>();
                // The user_name field is the selected country phone code joined with the number
                // passed in.
                getParams.put("type", "1");
                getParams.put("for", "PHONE");
                getParams.put("user_name", sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getPhonecode() + phoneNumber);

                try {
                    apiManagerNew._post_with_secreteonly("OTP", "https://backend.example/multi-service-v3/public/api/user/otp", getParams, sessionManager);
                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());

                }

            }

        }
    }


    /**
     * Opens the camera when the permission is held; otherwise asks for it under RC_CAMERA_PERM.
     */
    @AfterPermissionGranted(RC_CAMERA_PERM)
    public void cameraTask() {

        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            try {
                // The capture intent has no output URI, so the camera returns only a small bitmap
                // in the "data" extra, which onActivityResult saves. If no camera app exists,
                // nothing happens.
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                try {
                    startActivityForResult(takePictureIntent, CAMERS_PICKER);
                } catch (ActivityNotFoundException ignored) {
                }


            } catch (Exception e) {
                Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera), RC_CAMERA_PERM, Manifest.permission.CAMERA);
        }

    }

    /**
     * Continues flows after a permission prompt. The codes 567 and 654 come from the gallery
     * option, and 234 from the storage request made here. For 234, 567 and 654, grantResults is
     * not examined before acting.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // After the camera permission is granted, the write-storage permission is asked for under
        // 234 when it is missing, and the camera opens only after that.
        if (requestCode == RC_CAMERA_PERM && EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                try {
                    cameraTask();
                } catch (Exception e) {
                }
            } else {
                EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera), 234, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } else if (requestCode == 234) {
            // Opens the camera whatever the reply to the storage request was; cameraTask still
            // checks the camera permission.
            try {
                cameraTask();
            } catch (Exception ignored) {

            }
        } else if (requestCode == 567) {
            // Both gallery request codes open the same picker, with the same Android Q split as
            // openPickerDialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                photoPickerIntent.setType("image/*");
                startActivityForResult(photoPickerIntent, GALLERY_PICKER);
            } else {
                Intent photoPickerIntent = new Intent();
                photoPickerIntent.setType("image/*");
                photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(photoPickerIntent, GALLERY_PICKER);
            }
        } else if (requestCode == 654) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                photoPickerIntent.setType("image/*");
                startActivityForResult(photoPickerIntent, GALLERY_PICKER);
            } else {
                Intent photoPickerIntent = new Intent();
                photoPickerIntent.setType("image/*");
                photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(photoPickerIntent, GALLERY_PICKER);
            }
        }


    }

    /**
     * Count 0 shows the loading indicator; any other count hides it.
     */
    @Override
    public void onAPIRunningState(int count, String key) {
        if (count == 0) {
            progressIndicator.smoothToShow();


        } else {
            progressIndicator.smoothToHide();

        }
    }

    /**
     * Handles both request keys. Any exception outside the inner OTP handling is swallowed, so a
     * bad EDIT_PROFILE reply leaves the session and form unchanged and raises no error.
     */
    @Override
    public void onFetchComplete(Object response, String key) {
        try {

            switch (key) {

                case "EDIT_PROFILE":

                    ModelEditProfile modelEditProfile = SingletonGson.getInstance().fromJson("" + response, ModelEditProfile.class);
                    Toast.makeText(this, "" + modelEditProfile.getMessage(), Toast.LENGTH_SHORT).show();

                    // Saves the returned profile as the new login session. It keeps the current
                    // logintype and currency from the session and passes an empty string in one
                    // position.
                    sessionManager.createLoginSession("" + modelEditProfile.getData().getId(),
                            "" + modelEditProfile.getData().getFirst_name(),
                            modelEditProfile.getData().getLast_name(),
                            "" + modelEditProfile.getData().getEmail(),
                            "" + modelEditProfile.getData().getPassword(),
                            "" + modelEditProfile.getData().getUserPhone(),
                            "" + modelEditProfile.getData().getPhone_code(),
                            "" + modelEditProfile.getData().getUserProfileImage(),
                            "" + modelEditProfile.getData().getUser_gender(),
                            modelEditProfile.getData().getSmoker_type(),
                            modelEditProfile.getData().getAllow_other_smoker(),
                            "" + sessionManager.getUserDetails().get("logintype"),
                            "",
                            sessionManager.getUserDetails().get("currency"));

                    // Fills the form again from the session just saved, so it shows what the
                    // server stored.
                    setDataonView();

                    break;

                case "OTP":
                    try {

                        ModelOTPVerifier modelOTPVerifier = SingletonGson.getInstance().fromJson("" + response, ModelOTPVerifier.class);
                        Toast.makeText(this, "" + modelOTPVerifier.getMessage(), Toast.LENGTH_SHORT).show();
                        try {
                            // When the config flag is on, the OTP is decrypted with the session
                            // key and IV; if decryption or reading the flag throws, the raw OTP is
                            // used instead.
                            if (sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()) {
                                CODE = DecryptUtils.decrypt("" + modelOTPVerifier.getData().getOtp(),
                                        DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),
                                        DecryptUtils.generateIVnew(sessionManager.getIv()));
                            } else {
                                CODE = modelOTPVerifier.getData().getOtp();
                            }
                        } catch (Exception e) {
                            // Fallback when decryption fails: the OTP exactly as the server sent
                            // it.
                            CODE = modelOTPVerifier.getData().getOtp();
                        }

                        // Opens the OTP screen with request code 1. onActivityResult case 1 calls
                        // callEditProfile only when that screen returns RESULT_OK with STATUS
                        // "SUCCESS".
                        startActivityForResult(new Intent(EditProfileActivity.this, OtpScreenActivity.class).putExtra("VERIFIER_MODDE", 1)
                                        .putExtra("VERIFY_DATA", edt_enter_phone.getText().toString())
                                        .putExtra("CODE", CODE)
                                        .putExtra("VERIFIER_TYPE", "1")
                                        .putExtra("FROM", "EDITPROFILE")
                                        .putExtra("AUTOFILL", modelOTPVerifier.getData().isAuto_fill()),
                                1);

                    } catch (Exception e) {
                        DrarovelLog.logE(TAG, "Exception caught while parsing " + e.getMessage());

                    }

                    break;


            }

        } catch (Exception e) {
        }

    }

    /**
     * Copies the session user details into the form. The photo and country steps share one try
     * block, so an exception in the image check also skips setting the country picker.
     */
    private void setDataonView() {

        your_first_name_edit.setText(sessionManager.getUserDetails().get("user_first_name"));
        your_last_name_edit.setText(sessionManager.getUserDetails().get("user_last_name"));
        edt_enter_phone.setText(sessionManager.getUserDetails().get("user_phone_number"));
        email_edttt.setText(sessionManager.getUserDetails().get("user_email"));


        try {
            // The stored image value is compared with the text "null"; only a real value loads the
            // photo, shows the round image view and hides the placeholder card.
            if (!sessionManager.getUserDetails().get("user_image").equals("null")) {
                Glide.with(this)
                        .load("" + sessionManager.getUserDetails().get("user_image"))
                        .into(ivDriverImage);

                ivDriverImage.setVisibility(View.VISIBLE);
                driver_image.setVisibility(View.GONE);


            }


            // The stored phone code must parse as an integer; otherwise the picker keeps its
            // current country and the exception is dropped.
            ccp.setCountryForPhoneCode(Integer.parseInt(sessionManager.getUserDetails().get("user_phone_code")));

        } catch (Exception e) {

        }
    }


    /**
     * Called for a reply with zero results: it sets the picker by phone code 91 and shows the
     * response text as a toast.
     */
    @Override
    public void onFetchResultZero(String response, String key) {
        ccp.setCountryForPhoneCode(91);
        Toast.makeText(this, "" + response, Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles three results: the OTP screen (1), the camera (CAMERS_PICKER) and the gallery
     * (GALLERY_PICKER). Failures in each are ignored, and the current photo stays.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {

            // Request 1 is the OTP screen started from onFetchComplete; a missing STATUS extra
            // throws inside the try and is ignored.
            case 1:
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        if (data.getStringExtra("STATUS").equals("SUCCESS")) {
                            callEditProfile();
                        }
                    }
                } catch (Exception e) {
                }

                break;


            case CAMERS_PICKER:
                try {
                    // The thumbnail is written to "docs.jpg" in app storage, replacing the
                    // previous capture each time, and is then compressed.
                    file = savebitmap((Bitmap) data.getExtras().get("data"), "docs");
                    data.getData();
                    comppressImageFile(file.toURI());
                } catch (Exception ignored) {
                }

                break;

            case GALLERY_PICKER:

                try {

                    // The gallery image is copied into app storage first. If the copy fails it
                    // returns null, and file.toURI throws inside this try, so no compression runs.
                    file = fileAccessForAndroidQ(data.getData());
                    comppressImageFile(file.toURI());

                } catch (Exception e) {
                }

                break;


        }


    }

    /**
     * Returns the DATA column of the first row for the URI. The cursor is assumed to be non-null
     * and to hold a row.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        return cursor.getString(idx);
    }

    /**
     * Returns a new bitmap rotated by `degree` with filtering; for 90 on a 200x100 source, the
     * result is 100x200.
     */
    public static Bitmap rotateImage(Bitmap src, float degree) {

        Matrix matrix = new Matrix();

        matrix.postRotate(degree);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }


    /**
     * Copies the content behind the URI into app storage under its display name and returns that
     * file. On any failure it shows the message as a toast and returns null.
     */
    public File fileAccessForAndroidQ(Uri uri) {
        File imageFile = null;
        try {
            ParcelFileDescriptor parcelFileDescriptor =
                    getContentResolver().openFileDescriptor(uri, "r", null);
            FileInputStream inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor());


            Cursor returnCursor =
                    getContentResolver().query(uri, null, null, null, null);

            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);

            returnCursor.moveToFirst();
            // Only the last path part of the display name is kept, so "a/b.jpg" becomes "b.jpg".
            String fileName = new File(returnCursor.getString(nameIndex)).getName();
            File file = new File(getFilesDir(), fileName);
            // Rejects names that resolve outside app storage. For the name "..", the canonical
            // parent is not the files dir, so an IOException is thrown and null is returned.
            File parentDir = file.getCanonicalFile().getParentFile();
            if (parentDir == null || !parentDir.equals(getFilesDir().getCanonicalFile())) {
                throw new IOException("Invalid file name: " + fileName);
            }
            FileOutputStream outputStream = new FileOutputStream(file);
            IOUtils.copyStream(inputStream, outputStream);

            imageFile = file;


        } catch (Exception e) {

            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // Null when any step above failed, including the name check.
        return imageFile;

    }


    /**
     * Compresses on the io scheduler and updates the preview on the main thread. The new path is
     * stored only after the preview is set, so if the preview or compression fails, the earlier
     * path stays.
     */
    private void comppressImageFile(URI file) {
        Compressor.getDefault(this)
                .compressToFileAsObservable(new File(file.getPath()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        try {
                            // The preview uses AppUtils sampling and rotation, not the raw
                            // compressed file.
                            ivDriverImage.setImageBitmap(AppUtils.handleSamplingAndRotationBitmap(EditProfileActivity.this, file.getPath()));
                            imagePathCompressed = file.getPath();
                            COMPRESSES_IMAGE = file.getPath();
                        } catch (Exception e) {

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to FileName + ".jpg" in app storage, replacing
     * any file with that name.
     */
    public File savebitmap(Bitmap bmp, String FileName) {
        File outputDir = getApplicationContext().getFilesDir();
        File imageOutFile = new File(outputDir, FileName + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(imageOutFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error writing bitmap", e);
        }

        // The path is returned even when writing failed; that failure is only logged.
        return imageOutFile;
    }


    /////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////      Country_Validation              ///////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private void setCountryCodeWithValidation(int position) {
        // Only the maximum length is updated here from the country at `position`; MIN_PHONE_LENGTH
        // keeps the value set at startup.
        if (sessionManager.getAppConfig().getData().getCountries().size() > 0) {

            // The config maximum is turned into text and parsed back to an int, so a value that is
            // not numeric throws here.
            MAX_PHONE_LENGTH = Integer.parseInt("" + sessionManager.getAppConfig().getData().getCountries().get(position).getMaxNumPhone());
        }
    }


}
