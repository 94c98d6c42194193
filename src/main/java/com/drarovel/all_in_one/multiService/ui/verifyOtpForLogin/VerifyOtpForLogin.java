/*
 * Checks a one-time code typed by the user against the code passed in the launching Intent, then
 * logs the user in with two chained server calls. onCreate reads the expected code and phone
 * number, limits the input to the code's length, colours the views from SessionManager and wires
 * the buttons. A match posts a LOGIN_WITH_OTP request, and ApiManagerNew reports back through
 * onFetchComplete with that task name. That step stores the access token and posts USER_DETAILS,
 * whose reply builds the login session and opens the home screen. The order matters because the
 * token is saved in the same SessionManager that the second request receives.
 */
package com.drarovel.all_in_one.multiService.ui.verifyOtpForLogin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.DecryptUtils;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelSignupLogin;
import com.drarovel.all_in_one.multiService.model.ModelUserDetails;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.chaos.view.PinView;
import com.onesignal.OneSignal;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

/**
 * Passes itself to its ApiManagerNew as the APIFETCHER, so progress, results and empty results for
 * every request come back here and are told apart only by the task name string.
 */
public class VerifyOtpForLogin extends BaseActivity implements ApiManagerNew.APIFETCHER {

    PinView edt_reg_otp;

    Button btn_otp_screen;

    /**
     * Holds the expected code from the Intent; typed text must equal it exactly before any request
     * is sent.
     */
    String otp = "";
    String phone = "";
    /**
     * Stays empty until the OneSignal callback fires, so a request sent before then carries an
     * empty player_id.
     */
    String PLAYER_ID= "";


    TextView txt_back_to_login_otp;
    TextView txt_otp_number_phone;
    //UI
    RelativeLayout loaderView;

    ApiManagerNew apiManagerNew;
    EditText edit_verify_otp;

    /**
     * Taken from the expected code, e.g. "4821" gives 4, so the LengthFilter below refuses a fifth
     * typed character.
     */
    int otp_length;
    SessionManager sessionManager;

    LinearLayout toolbar;
    AVLoadingIndicatorView progressIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp_for_login);
        ButterKnife.bind(VerifyOtpForLogin.this);
        sessionManager = new SessionManager(this);

        apiManagerNew = new ApiManagerNew(this, this);
        try
        {
            // The callback is asynchronous and may run after the user submits; any exception from
            // push setup is swallowed so the screen still opens.
            OneSignal.idsAvailable((userId, registrationId) -> {
                PLAYER_ID =userId;
            });
        }
        catch (Exception e)
        {

        }
        otp = getIntent().getStringExtra("otp");;
        phone = getIntent().getStringExtra("Phone");

        // The launching Intent must carry an "otp" extra; if it is missing, otp is null and this
        // line throws before the screen is set up.
        otp_length = otp.length();
        Log.e("OTP LENGTH:",otp_length+"");
        edit_verify_otp.setMaxEms(otp_length);
        // setMaxEms only affects the field's width, and this filter is what actually caps the
        // number of characters.
        edit_verify_otp.setFilters(new InputFilter[] { new InputFilter.LengthFilter(otp_length) });

        // Color.parseColor throws IllegalArgumentException if the stored primary colour string is
        // malformed.
        toolbar.setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor()));
        btn_otp_screen.setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor()));
        changeStatusbarColour(sessionManager.getPrimaryColor());
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));

        txt_otp_number_phone.setText(phone);

        findViewById(R.id.txt_back_to_login_otp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen, returning to whichever activity launched it.
                finish();
            }
        });
        btn_otp_screen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows "Please enter OTP", a mismatch shows "Invalid OTP", and only
                // an exact match reaches the network call.
                if (!edit_verify_otp.getText().toString().equals("")) {
                    if (edit_verify_otp.getText().toString().equals(otp)) {
                        HashMap<String, String> stringMap = new HashMap<>();
                        stringMap.put("player_id", PLAYER_ID);
                        stringMap.put("login_otp", edit_verify_otp.getText().toString());
                        stringMap.put("phone", phone);
                        // ANDROID_ID identifies the device to the server alongside the push player
                        // id.
                        stringMap.put("unique_no", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                        stringMap.put("package_name", "com.multiservice.user");
                        stringMap.put("apk_version", "10.2");
                        stringMap.put("device", "1");
                        // Sends the numeric API level, e.g. "33" on an Android 13 device, not the
                        // release name.
                        stringMap.put("operating_system", Build.VERSION.SDK_INT + "");
                        stringMap.put("manufacture", Build.MANUFACTURER);
                        stringMap.put("model", Build.MODEL);

                        try {
                            // The reply arrives later in onFetchComplete under "LOGIN_WITH_OTP";
                            // an exception thrown while starting the call is only logged.
                            apiManagerNew._post_with_secreteonly("LOGIN_WITH_OTP", "https://backend.example/multi-service-v3/public/api/user/login/otp", stringMap, sessionManager);
                        } catch (Exception e) {
                            DrarovelLog.logE("Exception", "Exception caught while calling API " + e.getMessage());
                        }


                    } else {
                        Toast.makeText(VerifyOtpForLogin.this, "Invalid OTP", Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    Toast.makeText(VerifyOtpForLogin.this, "Please enter OTP", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void onAPIRunningState(int runningState, String taskName) {
        // Shows the loader for any running state value; onFetchComplete and onFetchResultZero hide
        // it again.
        loaderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFetchComplete(Object data, String taskName) {

        try {
            // Hidden before dispatch, so the loader is gone even if parsing below throws.
            loaderView.setVisibility(View.GONE);
            switch (taskName) {

                case "LOGIN_WITH_OTP":
                    // The reply is converted to text and must contain data.access_token for the
                    // next step to work.
                    getUserDetailFromToken(String.valueOf(data));
                    break;

                case "USER_DETAILS":
                    ModelUserDetails modelUserDetails = SingletonGson.getInstance().fromJson(data + "", ModelUserDetails.class);
                    try {
                        // The app config flag picks the branch. When set, first name, last name,
                        // email, phone and profile image are decrypted with the session's key and
                        // IV, while id, password, phone code, gender and smoker fields pass
                        // through as received. If the config lookup or any decryption throws, the
                        // catch below stores every field as received instead.
                        if (sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()) {
                            sessionManager.createLoginSession(modelUserDetails.getData().getId() + "", DecryptUtils.decrypt(modelUserDetails.getData().getFirst_name() + "", DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())), DecryptUtils.decrypt(modelUserDetails.getData().getLast_name() + "", DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())), DecryptUtils.decrypt(modelUserDetails.getData().getEmail() + "", DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())), modelUserDetails.getData().getPassword(), DecryptUtils.decrypt(modelUserDetails.getData().getUserPhone() + "", DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())), modelUserDetails.getData().getPhone_code() + "", DecryptUtils.decrypt(modelUserDetails.getData().getUserProfileImage() + "", DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())) + "", modelUserDetails.getData().getUser_gender() + "", modelUserDetails.getData().getSmoker_type() + "", modelUserDetails.getData().getAllow_other_smoker() + "", modelUserDetails.getData().getUserSignupType() + "", "", modelUserDetails.getData().getIsoCode());
                        } else {
                            sessionManager.createLoginSession(modelUserDetails.getData().getId(), modelUserDetails.getData().getFirst_name(), modelUserDetails.getData().getLast_name(), modelUserDetails.getData().getEmail(), modelUserDetails.getData().getPassword(), modelUserDetails.getData().getUserPhone(), modelUserDetails.getData().getPhone_code(), modelUserDetails.getData().getUserProfileImage(), modelUserDetails.getData().getUser_gender(), modelUserDetails.getData().getSmoker_type() + "", modelUserDetails.getData().getAllow_other_smoker() + "", modelUserDetails.getData().getUserSignupType(), "", modelUserDetails.getData().getIsoCode());
                        }
                    } catch (Exception e) {
                        sessionManager.createLoginSession(modelUserDetails.getData().getId(), modelUserDetails.getData().getFirst_name(), modelUserDetails.getData().getLast_name(), modelUserDetails.getData().getEmail(), modelUserDetails.getData().getPassword(), modelUserDetails.getData().getUserPhone(), modelUserDetails.getData().getPhone_code(), modelUserDetails.getData().getUserProfileImage(), modelUserDetails.getData().getUser_gender(), modelUserDetails.getData().getSmoker_type() + "", modelUserDetails.getData().getAllow_other_smoker() + "", modelUserDetails.getData().getUserSignupType(), "", modelUserDetails.getData().getIsoCode());
                    }

                    // Set only after the session fields are written, so a logged-in flag always
                    // comes with stored user data.
                    sessionManager.makUserLoggedIn(true);
                    try {
                        // A missing or non-numeric country id throws here and is swallowed, so
                        // setcountryid is skipped and login still completes.
                        sessionManager.setcountryid(Integer.parseInt(modelUserDetails.getData().getCountry_id()));
                    } catch (Exception e) {

                    }
                    // Opens the home screen first, then closes the login screens so Back does not
                    // return to them.
                    startActivity(new Intent(VerifyOtpForLogin.this, MultiHomeScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    // The static reference may already be null if the login screen was destroyed,
                    // hence the check.
                    if (NewLoginActivity.activity != null) {
                        NewLoginActivity.activity.finish();
                    }
                    finish();
                    break;
            }

        } catch (Exception e) {
            // Parse failures from either step end up here; the screen stays open and the user can
            // press the button again.
            DrarovelLog.logE("Exception", "Exception caught while handling API response " + e.getMessage());
            Toast.makeText(this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFetchResultZero(String error, String taskName) {
        loaderView.setVisibility(View.GONE);
        // Shows the server's error text and closes the screen, returning the user to the previous
        // step.
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Declared to throw so that parse failures reach the catch in onFetchComplete rather than
     * being handled here.
     */
    private void getUserDetailFromToken(String jsonResponse) throws Exception {
        ModelSignupLogin modelSignupLogin = SingletonGson.getInstance().fromJson(jsonResponse, ModelSignupLogin.class);
        // Stored before the details request, because that request is sent with the same
        // SessionManager.
        sessionManager.setAccessToken(modelSignupLogin.getData().getAccess_token());
        HashMap<String, String> stringMap = new HashMap<>();
        stringMap.put("player_id", PLAYER_ID);
        stringMap.put("apk_version", "10.2");
        stringMap.put("device", "1");
        stringMap.put("operating_system", Build.VERSION.SDK_INT +"");
        stringMap.put("manufacture", Build.MANUFACTURER);
        stringMap.put("model", Build.MODEL);
        stringMap.put("unique_no", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        stringMap.put("package_name","com.multiservice.user");
        // This request omits phone and login_otp; its reply comes back to onFetchComplete as
        // "USER_DETAILS".
        apiManagerNew._post("USER_DETAILS", "https://backend.example/multi-service-v3/public/api/user/UserDetail" , stringMap, sessionManager);
    }
}
