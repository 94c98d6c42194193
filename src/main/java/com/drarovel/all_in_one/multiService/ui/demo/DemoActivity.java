/*
 * Runs a demo onboarding screen that creates a demo user session and opens the home screen. Two
 * entry points post to the same demo-onboard URL under the tag DEMO_LOGIN: the demo button, which
 * requires a phone number, and the skip button, which asks for confirmation first. onFetchComplete
 * routes by tag. The DEMO_LOGIN response yields an access token that is stored before a UserDetail
 * request tagged USER_DETAILS is made. That second response fills the login session, with fields
 * decrypted when the app config asks for it. The activity then launches the home screen and
 * finishes itself and the intro activity.
 */
package com.drarovel.all_in_one.multiService.ui.demo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drarovel.all_in_one.DecryptUtils;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelSignupLogin;
import com.drarovel.all_in_one.multiService.model.ModelUserDetails;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.intoScreen.IntroActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.apporioinfolabs.ats_sdk.ATS;
import com.hbb20.CountryCodePicker;
import com.onesignal.OneSignal;

import java.util.HashMap;

public class DemoActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    /********* Variable for this class **********/
    SessionManager sessionManager;
    /**
     * Takes this activity as both context and callback, so every response arrives in
     * onAPIRunningState, onFetchComplete or onFetchResultZero.
     */
    ApiManagerNew apiManager;
    /**
     * Filled asynchronously by the OneSignal callback; a request sent before that callback runs
     * carries an empty player_id.
     */
    String PLAYER_ID = "";
    ProgressDialog progressDialog;
    CountryCodePicker country_code;
    /**
     * Set to 1 when the skip dialog is confirmed.
     */
    int click = 0;

    /****** Butter knife with the XML View(Elements) of XML **********/
    @Bind(R.id.demo_namel)
    EditText demo_namel;
    @Bind(R.id.demo_last)
    EditText demo_last;
    @Bind(R.id.demo_email)
    EditText demo_email;
    @Bind(R.id.demo_phone)
    EditText demo_phone;

    /*********** On Create **************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
        ButterKnife.bind(this);
        // Looked up by hand because it has no @Bind annotation.
        country_code = (CountryCodePicker) findViewById(R.id.country_code);
        country_code.showNameCode(false);
        // Must run before any click, because the click handlers use apiManager, sessionManager and
        // the player id it sets up.
        initialoization();
    }

    /****** Initlization ***********/

    private void initialoization() {
        //Player id
        OneSignal.idsAvailable((userId, registrationId) -> {
            PLAYER_ID = userId;
        });
        apiManager = new ApiManagerNew(this, this);
        sessionManager = new SessionManager(DemoActivity.this);
        progressDialog = new ProgressDialog(DemoActivity.this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
    }


    /********** OnClick Back Button *********/

    @OnClick(R.id.backLayout)
    public void onClickBack() {
        finish();
    }


    /********* OnClick Demo Button **********/

    @OnClick(R.id.demoLayout)
    public void onClickDemoButton() {
        // Only an empty field is rejected; input of spaces alone passes and is sent as typed.
        if (demo_phone.getText().toString().equals("")) {
            Toast.makeText(DemoActivity.this, getResources().getString(R.string.please_enter_your_phone), Toast.LENGTH_SHORT).show();
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("first_name", "" + demo_namel.getText().toString());
            map.put("last_name", "" + demo_last.getText().toString());
            map.put("email", "" + demo_email.getText().toString());
            // Country code and typed number are joined with no separator: "+91" and "9876543210"
            // give "+919876543210".
            map.put("phone_number", "" + country_code.getSelectedCountryCodeWithPlus() + demo_phone.getText().toString());
            map.put("unique_no", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            map.put("player_id", "" + PLAYER_ID);
            map.put("apk_version", "10.2");
            // String concatenation turns a null ATS id into the text "null".
            map.put("ats_id", ATS.getAtsid() + "");
            map.put("device", "1");
            map.put("operating_system", "" + android.os.Build.VERSION.SDK_INT);
            map.put("manufacture", "" + Build.MANUFACTURER);
            map.put("model", "" + Build.MODEL);
            map.put("package_name", "com.multiservice.user");
            String url = "https://backend.example/multi-service-v3/public/api/user/demo-onboard";
            try {
                // The DEMO_LOGIN tag sends the response to getUserDetailFromToken through
                // onFetchComplete.
                apiManager._post_with_secreteonly("DEMO_LOGIN", url, map, sessionManager);
            } catch (Exception e) {
                DrarovelLog.logE("TAG", "Exception Caught while calling api " + e.getMessage());
            }
        }
    }


    /********** Skip to the home screen **********/

    @OnClick(R.id.skipLayout)
    public void onCLickSkipButton() {
        // Skipping needs no phone number but goes through a confirmation dialog before any
        // request.
        showInstructionsDialog();

    }


    /********* Showing demo instructions ************/

    private void showInstructionsDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        // Non-cancelable, so back or an outside touch cannot close the dialog; only its two
        // buttons can.
        alert.setCancelable(false);
        alert.setTitle(getResources().getString(R.string.demo_testing));
        alert.setMessage(getResources().getString(R.string.make_sure))
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    click = 1;
                    // The request is started before the dialog is dismissed; its progress dialog
                    // comes through onAPIRunningState.
                    callApiForDemo();
                    dialog.dismiss();
                    return;
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
        alert.create().show();
    }


    /*********** Calling demo onboard api ***********/

    private void callApiForDemo() {
        // Unlike the demo button, this request uses the bare trimmed phone without a country code,
        // a single name field taken from the first-name box, and sends the device id under both
        // unique_number and unique_no.
        HashMap<String, String> map = new HashMap<>();
        map.put("unique_number", "" + Settings.Secure.getString(DemoActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID));
        map.put("player_id", "" + PLAYER_ID);
        map.put("name", "" + demo_namel.getText().toString().trim());
        map.put("email", "" + demo_email.getText().toString().trim());
        map.put("phone", "" + demo_phone.getText().toString().trim());
        map.put("apk_version", "10.2");
        map.put("device", "1");
        map.put("operating_system", "" + android.os.Build.VERSION.SDK_INT);
        map.put("manufacture", "" + Build.MANUFACTURER);
        map.put("model", "" + Build.MODEL);
        map.put("unique_no", "" + Settings.Secure.getString(DemoActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID));
        map.put("package_name", "com.multiservice.user");
        // Same URL and tag as the demo button, so both paths continue identically once the
        // response arrives.
        String url = "https://backend.example/multi-service-v3/public/api/user/demo-onboard";
        try {
            apiManager._post_with_secreteonly("DEMO_LOGIN", url, map, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /********* Callback method of the api sucess failure and calling *********/

    @Override
    public void onAPIRunningState(int process_id, String info) {
        // State 0 shows the progress dialog, and any other state cancels it.
        if (process_id == 0) {
            progressDialog.show();

        } else {
            progressDialog.cancel();
        }

    }


    /********* Getting data from the api responses *********/

    @Override
    public void onFetchComplete(Object data, String tag) {
        // Tags other than these two are ignored.
        switch (tag) {
            case "DEMO_LOGIN":
                getUserDetailFromToken("" + data, "demo_login");
                break;
            case "USER_DETAILS":
                ModelUserDetails userDetails = SingletonGson.getInstance().fromJson("" + data, ModelUserDetails.class);
                // Skipped if country_id is not an integer, so the session is still created.
                // The guarded call below then only repeats a value already set.
                try {
                    sessionManager.setcountryid(Integer.parseInt(userDetails.getData().getCountry_id()));
                } catch (Exception e) {
                }
                // The session is marked logged in and non-guest before its fields are written.
                sessionManager.makUserLoggedIn(true);
                sessionManager.makeguestuser(false);
                try {
                    // A failure anywhere in this branch, whether reading the config or decrypting,
                    // falls through to the catch, which stores the values as received.
                    if (sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()) {
                        // With encryption on, first name, last name, email, phone, phone code,
                        // profile image and ISO code are decrypted with the session's key and IV.
                        // Id, password, gender, smoker fields and signup type are stored
                        // unchanged.
                        sessionManager.createLoginSession("" + userDetails.getData().getId(),
                                DecryptUtils.decrypt("" + userDetails.getData().getFirst_name(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())),
                                DecryptUtils.decrypt("" + userDetails.getData().getLast_name(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())),
                                DecryptUtils.decrypt("" + userDetails.getData().getEmail(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())),
                                userDetails.getData().getPassword(),
                                DecryptUtils.decrypt("" + userDetails.getData().getUserPhone(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())),
                                "" + DecryptUtils.decrypt("" + userDetails.getData().getPhone_code(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())),
                                "" + DecryptUtils.decrypt("" + userDetails.getData().getUserProfileImage(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())),
                                "" + userDetails.getData().getUser_gender(),
                                String.valueOf(userDetails.getData().getSmoker_type()),
                                String.valueOf(userDetails.getData().getAllow_other_smoker()),
                                "" + userDetails.getData().getUserSignupType(), "",
                                DecryptUtils.decrypt("" + userDetails.getData().getIsoCode(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())));
                    } else {
                        sessionManager.createLoginSession("" + userDetails.getData().getId(),
                                userDetails.getData().getFirst_name(),
                                userDetails.getData().getLast_name(),
                                userDetails.getData().getEmail(),
                                userDetails.getData().getPassword(),
                                userDetails.getData().getUserPhone(),
                                "" + userDetails.getData().getPhone_code(),
                                "" + userDetails.getData().getUserProfileImage(),
                                "" + userDetails.getData().getUser_gender(),
                                "" + userDetails.getData().getSmoker_type(),
                                "" + userDetails.getData().getAllow_other_smoker(),
                                "" + userDetails.getData().getUserSignupType(), "", userDetails.getData().getIsoCode());
                    }
                } catch (Exception e) {
                    // Same fields as the unencrypted branch, so a decryption failure still creates
                    // a session, holding the raw values.
                    sessionManager.createLoginSession("" + userDetails.getData().getId(),
                            userDetails.getData().getFirst_name(),
                            userDetails.getData().getLast_name(),
                            userDetails.getData().getEmail(),
                            userDetails.getData().getPassword(),
                            userDetails.getData().getUserPhone(),
                            "" + userDetails.getData().getPhone_code(),
                            "" + userDetails.getData().getUserProfileImage(),
                            "" + userDetails.getData().getUser_gender(),
                            "" + userDetails.getData().getSmoker_type(),
                            "" + userDetails.getData().getAllow_other_smoker(),
                            "" + userDetails.getData().getUserSignupType(), "", userDetails.getData().getIsoCode());
                }
                try {
                    sessionManager.setcountryid(Integer.parseInt(userDetails.getData().getCountry_id()));
                } catch (Exception e) {
                }
                startActivity(new Intent(DemoActivity.this, MultiHomeScreenActivity.class).putExtra("DEMO_LOGIN", "1").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                try {
                    // IntroActivity.activity is a static reference; if it is null, the exception
                    // is ignored and this activity still finishes.
                    IntroActivity.activity.finish();
                } catch (Exception e) {
                }
                finish();
                break;
        }

    }


    /************* Getting user details with the access token ************/

    private void getUserDetailFromToken(String data, String demo_login) {
        // The token is saved first so that the sessionManager handed to the details request
        // already holds it; a response without data makes this throw, and the exception propagates
        // to the caller.
        ModelSignupLogin signinLogin = SingletonGson.getInstance().fromJson("" + data, ModelSignupLogin.class);
        sessionManager.setAccessToken("" + signinLogin.getData().getAccess_token());
        HashMap<String, String> map = new HashMap<>();
        map.put("player_id", "" + PLAYER_ID);
        map.put("apk_version", "10.2");
        map.put("device", "1");
        map.put("operating_system", "" + android.os.Build.VERSION.SDK_INT);
        map.put("manufacture", "" + Build.MANUFACTURER);
        map.put("model", "" + Build.MODEL);
        map.put("unique_no", "" + Settings.Secure.getString(DemoActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID));
        map.put("package_name", "com.multiservice.user");
        String url = "https://backend.example/multi-service-v3/public/api/user/UserDetail";
        try {
            // Uses _post rather than _post_with_secreteonly; the USER_DETAILS tag brings the reply
            // back to onFetchComplete.
            apiManager._post("USER_DETAILS", url, map, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /********** Giving short Toast when the api returns no result ***********/

    @Override
    public void onFetchResultZero(String message, String tag) {
        // Shown for any tag; concatenation turns a null message into the text "null".
        Toast.makeText(DemoActivity.this, "" + message, Toast.LENGTH_SHORT).show();

    }
}
