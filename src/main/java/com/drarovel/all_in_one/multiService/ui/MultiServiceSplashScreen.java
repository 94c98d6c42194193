/*
 * Runs the app's launch screen: it asks for location permission (and, on API 33 and above,
 * notification permission), checks GPS and the network, takes a location fix, then posts device
 * details to the configuration endpoint. When OneSignal has no user id yet, it waits up to five
 * seconds for one before sending that request. The configuration reply is kept in SessionManager
 * and the static modelAppConfiguration, themes the screen, and triggers a download of server-side
 * strings that are registered with Restring. After that, an update or maintenance dialog may stop
 * the flow; otherwise the login procedure picks the home screen, the intro screen, a biometric
 * prompt or a guest login, and a guest login chains into a user-details request that creates the
 * session. API replies are handled in onFetchComplete and onFetchResultZero, keyed by the first
 * argument given to each post call.
 */
package com.drarovel.all_in_one.multiService.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricPrompt;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.DecryptUtils;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.MyService;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.multiService.model.ModelSignupLogin;
import com.drarovel.all_in_one.multiService.model.ModelUpdateString;
import com.drarovel.all_in_one.multiService.model.ModelUserDetails;
import com.drarovel.all_in_one.multiService.ui.docpackage.DocumentActivity;
import com.drarovel.all_in_one.multiService.ui.intoScreen.IntroActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SamLocationRequestService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.SplashActivity;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.onesignal.OSPermissionSubscriptionState;
import com.onesignal.OSSubscriptionObserver;
import com.onesignal.OSSubscriptionStateChanges;
import com.onesignal.OneSignal;
import com.wang.avi.AVLoadingIndicatorView;

import dev.b3nedikt.restring.Restring;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * apiManager is built with this activity as both of its arguments, and the replies to its requests
 * come back through the APIFETCHER methods below.
 */
public class MultiServiceSplashScreen extends BaseActivity implements ApiManagerNew.APIFETCHER  {

    private static final String TAG = "MultiSplashActivity";

    /**
     * Prefix for every endpoint this screen calls; the getString case in onFetchComplete joins it
     * with a literal, which is a compile-time constant and so a legal switch label.
     */
    private static final String BASE_URL_SPLASH = "https://api.service.example/public/api/";

    @Bind(R.id.root)
    FrameLayout root;

    @Bind(R.id.splash_screen)
    ImageView splash_screen;

    @Bind(R.id.splash_logo)
    ImageView splash_logo;

    @Bind(R.id.splash_progress)
    ProgressBar splash_progress;

    @Bind(R.id.version)
    TextView version;

    @Bind(R.id.progressIndicator)
    AVLoadingIndicatorView progressIndicator;

    /**
     * Overlay made visible only while the biometric prompt is up; onBiometricSuccess hides it
     * again.
     */
    @Bind(R.id.traslayout_top)
    LinearLayout traslayout_top;

    /**
     * Shows the loading text while a request runs (see onAPIRunningState) and when the OneSignal
     * observer reports a change.
     */
    @Bind(R.id.loading_txt)
    TextView loadingTxt;

    public static Activity splash;
    /**
     * 0 until the OneSignal-branch or fallback configuration request is sent, then 1. The location
     * callback, fetchPlayerId and the timer can each lead back to fetchRemoteConfig, and this flag
     * stops those paths from posting the request twice; the Firebase branch does not check it.
     */
    int configRequestState = 0;
    String referrerUid;
    String FIREBASE_ID = "";
    private boolean is_gps_dialog_shown = false;
    private boolean is_internet_dialog_is_shown = false;
    private boolean is_version_dialog_is_shown = false;
    /**
     * Location permission requested in onResume with request code 1.
     */
    String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION};

    public static final int LOCATION_PERMISSION_REQUEST_CODE = 858;

    // Requested only on API 33 and above
    String[] PERMISSIONS_NOTIFICATION = {Manifest.permission.POST_NOTIFICATIONS};

    private Intent serviceintent;
    /**
     * Sent as player_id in the user-details request; stays "NA" unless fetchRemoteConfig takes the
     * Firebase branch, which overwrites it with the Firebase token.
     */
    String PLAYER_ID = "NA";
    /**
     * Body of the configuration request, kept as a field so repeated fetchRemoteConfig calls
     * overwrite the same keys.
     */
    HashMap<String, String> data = new HashMap<>();
    SessionManager sessionManager;
    ApiManagerNew apiManager;
    String appVersionName;
    /**
     * Parsed configuration, set by the APP_CONFIGURATIONS case; the getString handling and
     * startCheckingLoginProcedure read it, and in this flow they run only after that case.
     */
    public static ModelAppConfiguration modelAppConfiguration;
    /**
     * Jackson mapper used only to turn the server's string table into a map for Restring.
     */
    ObjectMapper mapper = new ObjectMapper();
    SamLocationRequestService samLocationRequestService;
    /**
     * Filled by the location callback; if no fix arrives it stays empty and is sent as an empty
     * string.
     */
    String LATITUDE = "";
    String LONGITUDE = "";
    /**
     * Index into the configured countries whose id is sent as country_id on guest login; 0 unless
     * the configuration step finds a country matching countryIso.
     */
    int Selected_country_postion = 0 ;
    /**
     * Read once in onCreate from the session, so a country code the geocoder stores later in this
     * launch is not the value the country match compares against.
     */
    String countryIso ;


    /**
     * Sets up helpers and binds views but sends no request; the permission, GPS and network chain
     * starts in onResume. Push and signature details are only logged, and exceptions from those
     * lookups are caught and ignored.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        apiManager = new ApiManagerNew(this, this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_service_splash_screen);
        ButterKnife.bind(this);
        samLocationRequestService = new SamLocationRequestService(this, true);
        sessionManager = new SessionManager(MultiServiceSplashScreen.this);
        splash = this;


        serviceintent = new Intent(MultiServiceSplashScreen.this, MyService.class);
        int sdk = Build.VERSION.SDK_INT;
        // The shown version is a fixed label, separate from appVersionName, which comes from the
        // package manager.
        version.setText("Version : 10.2");
        // Fills appVersionName, which is passed as the app_version extra whenever the home screen
        // is started.
        getAppVersionCode();

        try {
            // Only the user id is used, for a log line; the results of the other getters are
            // discarded.
            OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();
            status.getSubscriptionStatus().getUserId();
            status.getPermissionStatus().getEnabled();
            status.getSubscriptionStatus().getSubscribed();
            status.getSubscriptionStatus().getUserSubscriptionSetting();
            status.getSubscriptionStatus().getUserId();
            status.getSubscriptionStatus().getPushToken();
            DrarovelLog.logI(TAG, "Player ID = " + status.getSubscriptionStatus().getUserId());
        } catch (Exception e) {
        }


        try {
            // Logs the current Firebase token; any exception is swallowed.
            Log.e("**Firebase",""+ FirebaseInstanceId.getInstance().getToken() );
        } catch (Exception e) {
        }

         countryIso = sessionManager.getCountryCode();



        // Registered before any request so that subscription changes update loadingTxt;
        // startInternetCheckProcess, fetchPlayerId and the timer later remove it and add it again.
        OneSignal.addSubscriptionObserver(osSubscriptionObserver);
        try {
            // Reads the signing certificates of the package named here and logs a Base64 SHA-1
            // digest of each ("SHA" is the SHA-1 algorithm name); if that package is not
            // installed, the NameNotFoundException is ignored.
            PackageInfo info = getPackageManager().getPackageInfo("com.multiservice.user",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("MY KEY HASH:", Base64.encodeToString(md.digest(), Base64.DEFAULT) + " com.multiservice.user");
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
    }

    /**
     * Prompt settings used by startCheckingLoginProcedure; because a negative button is set,
     * pressing it reports an error to the callback rather than a success.
     */
    private BiometricPrompt.PromptInfo getBiometricPrompt() {
        return new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Biometric login for my app")
                .setSubtitle("Login with your biometric credential")
                .setNegativeButtonText("cancel")
                .build();


    }

    /**
     * Callbacks run on the main executor, so they can touch views and start activities directly. A
     * success and the no-enrolled-biometrics error both lead to the home screen; every other error
     * finishes the splash.
     */
    private BiometricPrompt getBiometricPromptHandler() {
        return new BiometricPrompt(MultiServiceSplashScreen.this, ContextCompat.getMainExecutor(MultiServiceSplashScreen.this), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);

                Log.e("###", errorCode + " " + errString);
                // 11: no biometrics enrolled; any other error (13: negative button pressed, a
                // back-press cancel, a lockout) closes the splash
                if (errorCode == 11) {
                    // Shows the system's message first, then lets a user without enrolled
                    // biometrics through.
                    Toast.makeText(MultiServiceSplashScreen.this, "" + errString, Toast.LENGTH_SHORT).show();
                    onBiometricSuccess();
                } else {
                    finish();
                }

            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                onBiometricSuccess();
            }

            // Called for an attempt that does not match; the prompt stays open for another try, so
            // nothing is done here.
            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();

            }
        });
    }

    /**
     * Hides the overlay and starts the home screen with the app version; unlike the other launches
     * of the home screen, this path does not finish the splash.
     */
    private void onBiometricSuccess() {

        traslayout_top.setVisibility(View.GONE);
        try {
            startActivity(new Intent(MultiServiceSplashScreen.this, MultiHomeScreenActivity.class).putExtra("app_version", appVersionName));

        } catch (Exception e) {
        }

    }

    /**
     * Runs before onCreate. The stored language becomes the default locale and the resource
     * configuration, and the context is wrapped by Restring, so string lookups go through
     * Restring, including strings registered later with Restring.putStrings.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String lang = "" + new SessionManager(newBase).getLanguage();
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        newBase.getResources().updateConfiguration(config, newBase.getResources().getDisplayMetrics());
        super.attachBaseContext(Restring.wrapContext(newBase));
    }

    /**
     * Reads the installed version name for this app's own package from the package manager.
     */
    private void getAppVersionCode() {
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        appVersionName = info.versionName;
    }

    /**
     * Reached once location permission is granted and GPS is on. With a network, it asks the
     * location service for a fix, geocodes it to a country code stored in the session, and then
     * sends the configuration request, or calls fetchPlayerId when OneSignal has no user id yet.
     * Without a network, it shows the retry dialog unless one is already shown.
     */
    private void startInternetCheckProcess() {
        DrarovelLog.logI(TAG, "Now Checking net Connectivity");
        if (AppUtils.isNetworkConnected(MultiServiceSplashScreen.this)) {
            DrarovelLog.logI(TAG, "Internet Connectivity Status true");
            try {
                // Everything after the fix runs inside this callback, so the configuration request
                // waits for a location.
                samLocationRequestService.executeService(location -> {
                    LATITUDE = "" + location.getLatitude();
                    LONGITUDE = "" + location.getLongitude();
                    Geocoder gcd = new Geocoder(this, Locale.getDefault());
                    try {
                        // Asks for at most one address, and only its country code is kept; with no
                        // address, the stored code is left unchanged.
                        List<Address> addresses = gcd.getFromLocation(location.getLatitude(),
                                location.getLongitude(), 1);
                        if (addresses != null && addresses.size() > 0) {
                            String country = addresses.get(0).getCountryCode();
                            sessionManager.setCountrCode("" + country);

                        }
                    } catch (IOException e) {
                        // A geocoding failure is only logged; the flow goes on to the
                        // configuration step.
                        e.printStackTrace();
                    }
                    if (OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId() != null) {
                        Log.e(TAG, "subscribed");
                        try {
                            fetchRemoteConfig();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Log.e(TAG, "not");
                        // The observer is removed here, and fetchPlayerId adds it back if the id
                        // is still missing.
                        OneSignal.removeSubscriptionObserver(osSubscriptionObserver);
                        fetchPlayerId();
                    }
                });
            } catch (Exception ee) {
                // Reached when executeService itself throws: the same choice is made without a
                // location, so latitude and longitude go out empty.
                if (OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId() != null) {
                    Log.e(TAG, "subscribed");
                    try {
                        fetchRemoteConfig();
                    } catch (Exception eee) {
                        eee.printStackTrace();
                    }
                } else {
                    Log.e(TAG, "not");
                    OneSignal.removeSubscriptionObserver(osSubscriptionObserver);
                    OneSignal.removeSubscriptionObserver(osSubscriptionObserver);
                    fetchPlayerId();
                }
            }

        } else {
            DrarovelLog.logI(TAG, "Internet Connectivity Status false, Now Showing Internet Dialog");
            if (!is_internet_dialog_is_shown) {
                showInternetDialog();
            }

        }
    }

    /**
     * When the user returns from another screen, such as the location settings opened by the GPS
     * dialog, GPS is checked again. onResume runs right after and reaches startGPSCheck too;
     * is_gps_dialog_shown keeps the two calls from showing two dialogs.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (!AppUtils.checkGPSisOnOrNot(this)) {
            showGPSDialog();
        }
    }

    /**
     * Restarts the chain each time the screen comes to the front: missing location permission is
     * requested with code 1, otherwise the GPS check runs. Because onRequestPermissionsResult can
     * also reach startGPSCheck, the chain can run more than once; configRequestState limits the
     * configuration request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!AppUtils.hasPermissions(MultiServiceSplashScreen.this, PERMISSIONS)) {
            DrarovelLog.logI(TAG, "Checking Permission On Splash");
            ActivityCompat.requestPermissions(MultiServiceSplashScreen.this, PERMISSIONS, 1);
        } else {
            startGPSCheck();

        }

    }

    /**
     * Builds the configuration body from device details, location and, for a logged-in user, the
     * user id, then posts it as APP_CONFIGURATIONS. With Firebase notifications enabled in the
     * session, it sends the stored Firebase id and posts on every call. Otherwise it sends the
     * OneSignal user id, or an empty string when there is none, and posts only while
     * configRequestState is 0. Without a network it shows the internet dialog directly.
     */
    private void fetchRemoteConfig() throws Exception {
        if (AppUtils.isNetworkConnected(MultiServiceSplashScreen.this)) {

            DrarovelLog.logI(TAG, "Started fetching Configurations");

            // The device's ANDROID_ID is sent as unique_no, as it is in the user-details request.
            data.put("unique_no", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            data.put("c_lat", "latitude");
            data.put("c_long", "longitude");
            data.put("apk_version", "10.2");
            data.put("language_code", "some language code ");
            data.put("manufacture", "" + Build.MANUFACTURER);
            data.put("model"    , "" + Build.MODEL);
            data.put("device", "1");
            data.put("operating_system", "" + Build.VERSION.SDK_INT);
            data.put("package_name", "com.multiservice.user");
            // These are empty strings when no location fix has arrived.
            data.put("latitude", "" + LATITUDE);
            data.put("longitude", "" + LONGITUDE);
            if (sessionManager.isLoggedIn()) {
                data.put("user_id", sessionManager.getUserDetails().get("user_id"));
            }
            try {
                if (sessionManager.getFirebaseNotification()) {
                    // The assignment inside the log call stores the current Firebase token in
                    // PLAYER_ID, while player_id in this body takes the id saved in the session.
                    Log.e("#####playidfire", PLAYER_ID = "" + FirebaseInstanceId.getInstance().getToken());
                    data.put("player_id", "" + sessionManager.getFirebaseId());
                    try {
                        apiManager._post_with_secreteonly("APP_CONFIGURATIONS", BASE_URL_SPLASH+"user/configuration", data, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {


                    if (configRequestState == 0) {
                        if (OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId() == null) {
                            data.put("player_id", "");
                            // Set before posting, so a later call from the timer or the location
                            // callback sends nothing more.
                            configRequestState = 1;
                            apiManager._post_with_secreteonly("APP_CONFIGURATIONS", BASE_URL_SPLASH+"user/configuration", data, sessionManager);
                        } else {
                            data.put("player_id", OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId());
                            configRequestState = 1;
                            apiManager._post_with_secreteonly("APP_CONFIGURATIONS", BASE_URL_SPLASH+"user/configuration", data, sessionManager);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception in the try lands here, including one thrown by a post. The request
                // is sent again only if configRequestState is still 0, so a post that failed after
                // the flag was set is not repeated.
                if (configRequestState == 0) {

                    if (OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId() == null) {
                        data.put("player_id", "");
                    } else {
                        data.put("player_id", OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId());
                    }

                    configRequestState = 1;
                    apiManager._post_with_secreteonly("APP_CONFIGURATIONS", BASE_URL_SPLASH+"user/configuration", data, sessionManager);
                }
            }
        } else {
            showInternetDialog();
        }
    }



    /**
     * Non-cancelable dialog whose retry button opens the taxi module's splash and closes this one.
     */
    private void showPlayerIdNullDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage(R.string.it_seems_you_are_out_of_internet_connection).setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startActivity(new Intent(MultiServiceSplashScreen.this, SplashActivity.class));
                finish();
            }
        });
        builder.create().show();
    }

    /**
     * Returns a fixed string table for a locale. The first test compares the text form, so
     * Locale.ENGLISH ("en") matches but Locale.US ("en_US") does not. The second test compares
     * references, so only the Locale.US constant itself matches; any other locale gets an empty
     * map.
     */
    public Map<String, CharSequence> getStrings(Locale locale) {
        Map<String, CharSequence> strings = new HashMap<>();
        if (locale.toString().equals(String.valueOf(Locale.ENGLISH))) {
            strings.put("place_order", "Bfhbefrvhbhvb");
            strings.put("payment_methods", "Tester????");
        } else if (locale == Locale.US) {
            strings.put("LOGIN_ACTIVITY__loginnnnn", "Login Button button");
            strings.put("LOGIN_ACTIVITY__new_here_sign_up", "Subtitle US (from restring).");
        }
        return strings;
    }

    /**
     * Picks the screen once configuration and dialogs are done. With face recognition on and a
     * logged-in user, it shows the overlay and the biometric prompt. Otherwise, when ignore_login
     * is set, a logged-in user goes home, a FLAG extra of "1" leads to the intro, and anyone else
     * gets a guest login for the selected country. When ignore_login is off, a logged-in user goes
     * home and anyone else sees the intro.
     */
    private void startCheckingLoginProcedure() {

        if (modelAppConfiguration.getData().getGeneral_config().isUser_face_recognition()) {
            if (new SessionManager(MultiServiceSplashScreen.this).isLoggedIn()) {
                traslayout_top.setVisibility(View.VISIBLE);
                // authenticate shows the prompt; the outcome arrives in the callback built by
                // getBiometricPromptHandler.
                getBiometricPromptHandler().authenticate(getBiometricPrompt());
            } else {

                if (modelAppConfiguration.getData().getLogin().isIgnore_login()) {
                    try {
                        if (new SessionManager(MultiServiceSplashScreen.this).isLoggedIn()) {

                            DrarovelLog.logI(TAG, "Driver is logged in and now launching TrialActivity");

                            try {
                                startActivity(new Intent(MultiServiceSplashScreen.this, MultiHomeScreenActivity.class).putExtra("app_version", appVersionName));
                                finish();

                            } catch (Exception e) {
                            }
                        } else {

                            // If the FLAG extra is absent, getStringExtra returns null and this
                            // call throws; the catch below then posts the guest login.
                            if (getIntent().getStringExtra("FLAG").equalsIgnoreCase("1")) {
                                startActivity(new Intent(MultiServiceSplashScreen.this, IntroActivity.class));
                                finish();
                            } else {

                                HashMap<String, String> guestLoginParams = new HashMap<>();
                                // country_id is the id of the configured country at
                                // Selected_country_postion; for example, index 1 sends the second
                                // country's id.
                                guestLoginParams.put("country_id", "" + sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getId());
                                try {
                                    apiManager._post_with_secreteonly("GUEST_LOGIN", BASE_URL_SPLASH + "user/guest/login", guestLoginParams, sessionManager);
                                } catch (Exception e) {
                                    DrarovelLog.logE(TAG, "Exception Caught while calling api " + e.getMessage());
                                }
                            }





                        }
                    } catch (Exception e) {

                        // Same guest-login request as above, used when anything in the try throws
                        // before a screen is started.
                        HashMap<String, String> guestLoginParams = new HashMap<>();
                        guestLoginParams.put("country_id", "" + sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getId());
                        try {
                            apiManager._post_with_secreteonly("GUEST_LOGIN", BASE_URL_SPLASH + "user/guest/login", guestLoginParams, sessionManager);
                        } catch (Exception ee) {
                            DrarovelLog.logE(TAG, "Exception Caught while calling api " + e.getMessage());
                        }


                    }


                } else {
                    // Login is required and the user is not logged in, so the intro screen opens;
                    // finish runs even if starting it fails.
                    try {
                        startActivity(new Intent(MultiServiceSplashScreen.this, IntroActivity.class));
                    } catch (Exception e) {
                    }
                    finish();
                }

            }
        }
        else {

            // Same decision as the face-recognition branch, minus the biometric step: a logged-in
            // user goes straight home.
            if (modelAppConfiguration.getData().getLogin().isIgnore_login()) {
                try {
                    if (new SessionManager(MultiServiceSplashScreen.this).isLoggedIn()) {

                        DrarovelLog.logI(TAG, "Driver is logged in and now launching TrialActivity");

                        try {
                            startActivity(new Intent(MultiServiceSplashScreen.this, MultiHomeScreenActivity.class).putExtra("app_version", appVersionName));
                            finish();

                        } catch (Exception e) {
                        }
                    } else {
                        if (getIntent().getStringExtra("FLAG").equalsIgnoreCase("1")) {
                            startActivity(new Intent(MultiServiceSplashScreen.this, IntroActivity.class));
                            finish();
                        } else {
                            HashMap<String, String> guestLoginParams = new HashMap<>();
                            guestLoginParams.put("country_id", "" + sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion ).getId());
                            try {
                                apiManager._post_with_secreteonly("GUEST_LOGIN", BASE_URL_SPLASH + "user/guest/login", guestLoginParams, sessionManager);
                            } catch (Exception e) {
                                DrarovelLog.logE(TAG, "Exception Caught while calling api " + e.getMessage());
                            }

                        }

                    }
                } catch (Exception e) {
                    HashMap<String, String> guestLoginParams = new HashMap<>();
                    guestLoginParams.put("country_id", "" + sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion ).getId());
                    try {
                        apiManager._post_with_secreteonly("GUEST_LOGIN", BASE_URL_SPLASH + "user/guest/login", guestLoginParams, sessionManager);
                    } catch (Exception ee) {
                        DrarovelLog.logE(TAG, "Exception Caught while calling api " + e.getMessage());
                    }


                }

            } else {
                // Login required: a logged-in user goes home and anyone else to the intro screen.
                if (new SessionManager(MultiServiceSplashScreen.this).isLoggedIn()) {
                    DrarovelLog.logI(TAG, "Driver is logged in and now launching TrialActivity");
                    try {
                        startActivity(new Intent(MultiServiceSplashScreen.this, MultiHomeScreenActivity.class).putExtra("app_version", appVersionName));
                        finish();
                    } catch (Exception e) {
                    }




                } else {
                    startActivity(new Intent(MultiServiceSplashScreen.this, IntroActivity.class));
                    finish();
                }

            }
        }
    }


    /**
     * Chooses the session language. If the configured default is among the configured languages, a
     * non-empty stored language is kept, and otherwise the default is stored. If the loop reaches
     * the last entry without a match, "en" is the fallback instead. For example, with languages
     * [en, ar], default "fr" and nothing stored, index 0 does not match and index 1 takes the
     * last-entry branch, storing "en". An empty list stores nothing.
     */
    private void setlanguage(){
       String defaultlanguage =  sessionManager.getAppConfig().getData().getGeneral_config().getDefault_language();
       for(int i = 0;i< sessionManager.getAppConfig().getData().getLanguages().size();i++){
            if(sessionManager.getAppConfig().getData().getLanguages().get(i).getLocale().equals(defaultlanguage)){
                sessionManager.setLanguage((sessionManager.getLanguage()!=null  && !sessionManager.getLanguage().equals("") )?sessionManager.getLanguage():defaultlanguage);
                break;
            }
            else {
                if(i == (sessionManager.getAppConfig().getData().getLanguages().size() - 1)){
                    String defaultlanguages = "en";
                    sessionManager.setLanguage( (sessionManager.getLanguage()!=null  && !sessionManager.getLanguage().equals("") )?sessionManager.getLanguage(): defaultlanguages);
                }
            }
        }
    }




    /**
     * Opens the all-files-access settings screen; cancel only closes the dialog.
     */
    public  void  showDialogPermission(){
        AlertDialog.Builder builder = new AlertDialog.Builder(MultiServiceSplashScreen.this);
        builder.setCancelable(false);
        builder.setTitle(R.string.Alert);
        builder.setMessage("Grant permission to store images for uploading profile pictures and other necessary images within the app.").setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivity(intent);
                dialog.dismiss();
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    /**
     * Shows at most one GPS dialog at a time. The flag is set when the dialog is shown and cleared
     * when the user opens settings, so onRestart can show it again if GPS is still off. Cancel
     * closes the splash.
     */
    public void showGPSDialog() {
        if (!is_gps_dialog_shown) {
            DrarovelLog.logI(TAG, "Now GPS Status = false, Now Showing Dialog");
            AlertDialog.Builder builder = new AlertDialog.Builder(MultiServiceSplashScreen.this);
            builder.setCancelable(false);
            builder.setTitle(R.string.enable_app_location);
            builder.setMessage(R.string.in_order_to_use_app_settings).setPositiveButton(R.string.open_location_settings, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                    dialog.dismiss();
                    is_gps_dialog_shown = false;
                }
            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.create().show();
            is_gps_dialog_shown = true;
        }
    }

    /**
     * Retry clears the flag and runs the network check again; cancel closes the splash.
     * fetchRemoteConfig calls this without checking the flag.
     */
    private void showInternetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MultiServiceSplashScreen.this);
        builder.setMessage(R.string.it_seems_you_are_out_of_internet_connection).setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                is_internet_dialog_is_shown = false;
                startInternetCheckProcess();
            }
        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.create().show();
        is_internet_dialog_is_shown = true;
    }

    /**
     * Update prompt from the configuration. OK opens this package's store page through the market:
     * scheme and falls back to the web address when no app handles that scheme. When the update is
     * not mandatory, a later button continues to the login procedure, which skips the maintenance
     * check; when it is mandatory, only the store button is offered.
     */
    private void showUpdationDialog(boolean is_necessary, String message) {
        if (!is_version_dialog_is_shown) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MultiServiceSplashScreen.this);
            builder.setMessage(message);
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    is_version_dialog_is_shown = false;
                    String appPackageName = getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }
            });
            if (!is_necessary) {
                builder.setNegativeButton(R.string.do_it_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        is_version_dialog_is_shown = false;
                         startCheckingLoginProcedure();

                    }
                });
            }
            builder.show();
            is_version_dialog_is_shown = true;
        }
    }

    /**
     * Code 1 is the location request from onResume and code 100 the notification request. Once
     * location is granted, API 33 and above first ask for notification permission if it is
     * missing, and the GPS check starts after that answer; below API 33 the GPS check starts at
     * once. A denial only logs here, and onResume, which runs again after the permission dialog,
     * decides what comes next.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                if (AppUtils.hasPermissions(MultiServiceSplashScreen.this, PERMISSIONS_NOTIFICATION)) {
                    Log.e("###", "GPS CHECK 2");

                    startGPSCheck();
                } else {
                    DrarovelLog.logI(TAG, "Some Permissions are missing");
                }
                break;
            case 1:
                if (AppUtils.hasPermissions(MultiServiceSplashScreen.this, PERMISSIONS)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (!AppUtils.hasPermissions(MultiServiceSplashScreen.this, PERMISSIONS_NOTIFICATION)) {
                            DrarovelLog.logI("MultiHomeScreenActivity", "Checking Permission On Splash");
                            ActivityCompat.requestPermissions(MultiServiceSplashScreen.this, PERMISSIONS_NOTIFICATION, 100);
                        } else {
                            Log.e("###", "GPS CHECK 4");
                            startGPSCheck();
                        }
                    } else {
                        Log.e("###", "GPS CHECK 5");
                        startGPSCheck();
                    }


                } else {
                    DrarovelLog.logI(TAG, "Some Permissions are missing");
                }
                break;
        }
    }

    /**
     * Gate between permissions and the network: with GPS off it shows the settings dialog, with
     * GPS on it moves to the network check.
     */
    private void startGPSCheck() {
        Log.e("###", "GPS CHECK 1");
        DrarovelLog.logI(TAG, "Checking GPS status");
        if (!AppUtils.checkGPSisOnOrNot(MultiServiceSplashScreen.this)) {
            showGPSDialog();
            Log.e("###", "GPS CHECK");
        } else {
            DrarovelLog.logI(TAG, "Now GPS Status = true");
            Log.e("###","INTERNET");
            startInternetCheckProcess();
        }
    }

    /**
     * State 0 means a request is running and shows the loading text; any other state clears it.
     */
    @Override
    public void onAPIRunningState(int state, String methodName) {
        if (state == 0) {
            loadingTxt.setText(R.string.loading);
        } else {
            loadingTxt.setText( "");
        }
    }

    /**
     * Each case equals the first argument of one of the post calls in this class. In a normal run
     * APP_CONFIGURATIONS arrives first, then the string table, then possibly GUEST_LOGIN followed
     * by USER_DETAILS.
     */
    @Override
    public void onFetchComplete(Object data, String url) {
        switch (url) {
            case BASE_URL_SPLASH+"user/getString":
                // Gson yields the latest string version for the session; the same text is then
                // parsed again with org.json to reach the raw string table.
                ModelUpdateString updateString = SingletonGson.getInstance().fromJson("" + data, ModelUpdateString.class);
                sessionManager.setUpdatedStringVersion(updateString.getData().getLatest_version());
                JSONObject dataJson = null, responseJson = null;
                try {
                    responseJson = new JSONObject(data + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    dataJson = new JSONObject(responseJson.get("data") + "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Map<String, CharSequence> strings = null;
                try {
                    // Jackson reads the nested JSON of data.string as a flat key-to-text map,
                    // which is registered with Restring under the locale named by data.locale.
                    strings = mapper.readValue(dataJson.get("string") + "",
                            new TypeReference<Map<String, CharSequence>>() {
                            });
                    Restring.putStrings(new Locale(dataJson.get("locale") + ""), strings);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                sessionManager.getDefaultLanguage();
                setlanguage();

                // Makes the chosen language the process default locale before the next screen
                // starts.
                Locale locale = new Locale(sessionManager.getLanguage() + "");
                Locale.setDefault(locale);
                // Gate after the strings: an update dialog takes precedence, then a maintenance
                // dialog, and the login procedure runs only when neither is configured.
                if (modelAppConfiguration.getData().getApp_version().isShow_dialog()) {
                    showUpdationDialog(modelAppConfiguration.getData().getApp_version().isMandatory(), modelAppConfiguration.getData().getApp_version().getDialog_message());
                } else if (modelAppConfiguration.getData().getApp_maintainance().isShow_dialog()) {
                    showAppmaintainanceDialog();
                } else {
                    startCheckingLoginProcedure();
                }

                break;
            case "GUEST_LOGIN":
                try {
                    // The guest-login reply carries the access token that getUserDetailFromToken
                    // stores before it requests user details.
                    getUserDetailFromToken("" + data, "login");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case "USER_DETAILS":
                // Builds the login session from the user details. When the configuration marks
                // data as encrypted, the first and last name, email, phone and image are decrypted
                // with the session key and IV, while password, phone code, gender, smoker values,
                // signup type and ISO code pass unchanged. If decryption throws, the session is
                // created from the raw values instead. The guest-user argument is an empty string
                // in each case.
                ModelUserDetails modelUserDetails = SingletonGson.getInstance().fromJson("" + data, ModelUserDetails.class);

                try {
                    sessionManager.setcountryid(Integer.parseInt(modelUserDetails.getData().getCountry_id()));
                } catch (Exception e) {
                }
                String guestuser = "";
                try {
                    if (sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()) {
                        sessionManager.createLoginSession(modelUserDetails.getData().getId()
                                        + "",// userId
                                DecryptUtils.decrypt("" + modelUserDetails.getData().getFirst_name(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())),// firstname,
                                DecryptUtils.decrypt("" + modelUserDetails.getData().getLast_name(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())),// lastname,
                                DecryptUtils.decrypt("" + modelUserDetails.getData().getEmail(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())),// lemail
                                modelUserDetails.getData().getPassword(),// Password
                                DecryptUtils.decrypt("" + modelUserDetails.getData().getUserPhone(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())),// phone
                                "" + modelUserDetails.getData().getPhone_code(),
                                "" + DecryptUtils.decrypt("" + modelUserDetails.getData().getUserProfileImage(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())),// image,
                                "" + modelUserDetails.getData().getUser_gender(),// gender,
                                String.valueOf(modelUserDetails.getData().getSmoker_type()),  // smoking
                                String.valueOf(modelUserDetails.getData().getAllow_other_smoker()),// smoking detail
                                "" + modelUserDetails.getData().getUserSignupType(),// signuptype
                                guestuser,
                                modelUserDetails.getData().getIsoCode());// iso code
                    } else {
                        sessionManager.createLoginSession(modelUserDetails.getData().getId()
                                        + "",// userId
                                modelUserDetails.getData().getFirst_name(),// firstname,
                                modelUserDetails.getData().getLast_name(),// lastname,
                                modelUserDetails.getData().getEmail(),// lemail
                                modelUserDetails.getData().getPassword(),// Password
                                modelUserDetails.getData().getUserPhone(),// phone
                                "" + modelUserDetails.getData().getPhone_code(),
                                "" + modelUserDetails.getData().getUserProfileImage(),// image,
                                "" + modelUserDetails.getData().getUser_gender(),// gender,
                                "" + modelUserDetails.getData().getSmoker_type(),  // smoking
                                "" + modelUserDetails.getData().getAllow_other_smoker(),// smoking detail
                                "" + modelUserDetails.getData().getUserSignupType(),// signuptype
                                guestuser,
                                modelUserDetails.getData().getIsoCode());// iso code
                    }
                } catch (Exception e) {
                    sessionManager.createLoginSession(modelUserDetails.getData().getId()
                            + "",// userId
                            modelUserDetails.getData().getFirst_name(),// firstname,
                            modelUserDetails.getData().getLast_name(),// lastname,
                            modelUserDetails.getData().getEmail(),// lemail
                            modelUserDetails.getData().getPassword(),// Password
                            modelUserDetails.getData().getUserPhone(),// phone
                            "" + modelUserDetails.getData().getPhone_code(),
                            "" + modelUserDetails.getData().getUserProfileImage(),// image,
                            "" + modelUserDetails.getData().getUser_gender(),// gender,
                            "" + modelUserDetails.getData().getSmoker_type(),  // smoking
                            "" + modelUserDetails.getData().getAllow_other_smoker(),// smoking detail
                            "" + modelUserDetails.getData().getUserSignupType(),// signuptype
                            guestuser,
                            modelUserDetails.getData().getIsoCode());// iso code
                }

                try {
                    sessionManager.setcountryid(Integer.parseInt(modelUserDetails.getData().getCountry_id()));

                } catch (Exception e) {
                }

                // signup_status decides the next screen in checkNextScreenAfterLogin.
                checkNextScreenAfterLogin(String.valueOf(modelUserDetails.getData().getSignup_status()));




                break;

            case "APP_CONFIGURATIONS":

                try {
                    // Parses the configuration into modelAppConfiguration and stores the raw text
                    // in the session, then derives the theme: a loading-indicator name, the
                    // primary colour and two lighter variants, and the encryption IV and key with
                    // every '@' removed. An exception outside the inner try blocks shows its
                    // message in an indefinite snackbar, and no string request follows.
                    modelAppConfiguration = SingletonGson.getInstance().fromJson("" + data, ModelAppConfiguration.class);
                    sessionManager.setAppConfig("" + data);
                    // The indicator name is the configured value plus "Indicator" with the first
                    // letter upper-cased, so "abc" becomes "AbcIndicator".
                    String loading_bar = "" + modelAppConfiguration.getData().getApp_loading_bar()+"Indicator";
                    sessionManager.setLoadingBar("" + capitalize(loading_bar));
                    sessionManager.setPrimaryColor("" + modelAppConfiguration.getData().getTheme_cofig().getPrimary_color_user());

                    sessionManager.setBusinessLogo("" + modelAppConfiguration.getData().getTheme_cofig().getUser_app_logo());
                    // Color.parseColor throws for a colour text it cannot read, which ends in the
                    // snackbar.
                    splash_progress.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(""+ sessionManager.getPrimaryColor())));
                    Log.e("PrimaryColor", sessionManager.getPrimaryColor());
                    // The secondary colour is the primary moved 60% toward white and the lighter
                    // colour 90%; see lighter.
                    sessionManager.setSecondaryColor(lighter("" + sessionManager.getPrimaryColor(), 0.6f));
                    sessionManager.setColorLighter(lighter("" + sessionManager.getPrimaryColor(), 0.9f));
                    splash_progress.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(""+ sessionManager.getPrimaryColor())));
                    progressIndicator.setIndicator(""+ sessionManager.getLoadingBar());
                    progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
                    progressIndicator.smoothToShow();
                    try {
                        sessionManager.setIv(""+modelAppConfiguration.getData().getGeneral_config().getEncrypt_decrypt_iv_key().replace("@",""));
                        sessionManager.setSecretKey(""+modelAppConfiguration.getData().getGeneral_config().getEncrypt_decrypt_secret_key().replace("@",""));
                    }
                    catch (Exception e){}
                    splash_progress.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(""+ sessionManager.getPrimaryColor())));

                    try {
                        // When encryption is configured, the maps key and the Android and iOS keys
                        // are replaced with decrypted values on the object getAppConfig returns; a
                        // failure here is ignored.
                        if (sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()) {
                            sessionManager.getAppConfig().getData().getGeneral_config().setGoogleKey(DecryptUtils.decrypt( "" + sessionManager.getAppConfig().getData().getGeneral_config().getGoogleKey(),DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),DecryptUtils.generateIVnew(sessionManager.getIv())));
                            sessionManager.getAppConfig().getData().getKey_data().setUser_android_key( DecryptUtils.decrypt( "" + sessionManager.getAppConfig().getData().getKey_data().getUser_android_key(),DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),DecryptUtils.generateIVnew(sessionManager.getIv())));
                            sessionManager.getAppConfig().getData().getKey_data().setUser_ios_key(  DecryptUtils.decrypt( "" + sessionManager.getAppConfig().getData().getKey_data().getUser_ios_key(),DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()),DecryptUtils.generateIVnew(sessionManager.getIv())));
                        }
                    }
                    catch (Exception e){}

                    // With the ISO-code list enabled, Selected_country_postion becomes the index
                    // of the last configured country whose code matches countryIso, ignoring case;
                    // for example, codes [IN, US] with countryIso "us" give 1. With no match it
                    // keeps its current value, which starts at 0.
                    if (sessionManager.getAppConfig().getData().isApp_isocode_list()) {
                        String isoString[] = new String[sessionManager.getAppConfig().getData().getCountries().size()];
                        String isostring = "";
                        for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
                            sessionManager.getCountryCode();
                            String dt = sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code();
                            isostring = isostring + dt + ",";
                            isoString[i] = dt;

                        }

                        for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
                            if (countryIso.equalsIgnoreCase(sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code())) {
                                Selected_country_postion = i ;
                            }
                        }

                    } else {
                        Selected_country_postion = 0 ;
                    }

                    try {
                        changeStatusbarColour("" + sessionManager.getPrimaryColor());
                    } catch (Exception e) {
                    }
                    try {
                        setlanguage();
                    }catch (Exception e){}

                    // Requests the string table for the session language, or "en" when none is
                    // set, along with the version held in the session; the reply is handled by the
                    // getString branches of onFetchComplete and onFetchResultZero.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("version",sessionManager.getUpdateStringVersion());
                    if (sessionManager.getLanguage()==null || sessionManager.getLanguage().equals("")) {
                        map.put("loc","en");
                    }
                    else {
                        map.put("loc",""+sessionManager.getLanguage());
                    }
                    map.put("platform","android");
                    map.put("app","USER");
                    try {
                        apiManager._post_with_secreteonly(BASE_URL_SPLASH+"user/getString", BASE_URL_SPLASH+"user/getString", map, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception ee) {
                            Snackbar.make(root, ee.getMessage() + "", Snackbar.LENGTH_INDEFINITE).show();
                            DrarovelLog.logE(TAG, "Exception caught while calling API " + ee.getMessage());
                        }

                        break;
        }
            }

    /**
     * For the string download, continues exactly as if strings had arrived but registers none. For
     * any other request, it shows a non-cancelable alert whose button closes the splash.
     */
    @Override
    public void onFetchResultZero(String message, String methodName) {
        if (methodName.equals(BASE_URL_SPLASH+"user/getString")) {


            sessionManager.getDefaultLanguage();
            setlanguage();

            Locale locale = new Locale(sessionManager.getLanguage() + "");
            Locale.setDefault(locale);
            if (modelAppConfiguration.getData().getApp_version().isShow_dialog()) {
                showUpdationDialog(modelAppConfiguration.getData().getApp_version().isMandatory(), modelAppConfiguration.getData().getApp_version().getDialog_message());
            } else if (modelAppConfiguration.getData().getApp_maintainance().isShow_dialog()) {
                showAppmaintainanceDialog();
            } else {
                startCheckingLoginProcedure();
            }

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(MultiServiceSplashScreen.this);
            builder.setCancelable(false);
            builder.setTitle(R.string.alert);
            builder.setMessage(R.string.it_seems_no_proper_data_added_from_admin).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.create().show();
        }
    }


    /**
     * Blends each colour channel toward white: new = old × (1 − factor) + 255 × factor, with alpha
     * kept. For factor 0.6, a channel of 0 becomes 153, so opaque black "#ff000000" gives
     * "#ff999999"; factor 0 leaves the colour unchanged. The result is "#" plus the ARGB value in
     * hex.
     */
    public static String lighter(String color, float factor) {
        int baseColor = Color.parseColor("" + color);
        int a = Color.alpha(baseColor);
        int r = Color.red(baseColor);
        int g = Color.green(baseColor);
        int b = Color.blue(baseColor);
        r = (int) ((r * (1 - factor) / 255 + factor) * 255);
        g = (int) ((g * (1 - factor) / 255 + factor) * 255);
        b = (int) ((b * (1 - factor) / 255 + factor) * 255);
        return "#" + Integer.toHexString(android.graphics.Color.argb(a, r, g, b));
    }

    /**
     * A signup_status of "2" marks the user logged in and goes home, closing the splash. Any other
     * status opens the document screen when the configuration asks for user documents, which
     * leaves the splash open and the user not marked logged in; otherwise the user is also logged
     * in and sent home.
     */
    private void checkNextScreenAfterLogin(String signupStatus) {
        if (signupStatus.equalsIgnoreCase("2")) {
            sessionManager.makUserLoggedIn(true);
            switchToNextScreen();
            finish();

        } else {
            if (sessionManager.getAppConfig().getData().getGeneral_config().isUser_document()) {
                startActivity(new Intent(MultiServiceSplashScreen.this, DocumentActivity.class));
            } else {
                sessionManager.makUserLoggedIn(true);
                switchToNextScreen();
                finish();
                finish();
            }
        }


    }


    /**
     * Exceptions from starting the home screen are swallowed; the callers finish the splash
     * themselves.
     */
    private void switchToNextScreen() {

        try {
            startActivity(new Intent(this, MultiHomeScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } catch (Exception e) {
        }
    }


    /**
     * Saves the guest flag and access token from the login reply, then posts USER_DETAILS with
     * device details and PLAYER_ID. It uses _post, not the secret-only variant used for the
     * earlier calls.
     */
    private void getUserDetailFromToken(String jsonResponse, String callfrom) throws Exception {
        ModelSignupLogin modelSignupLogin = SingletonGson.getInstance().fromJson("" + jsonResponse, ModelSignupLogin.class);
        sessionManager.makeguestuser(modelSignupLogin.getData().isIs_guest());
        sessionManager.setAccessToken("" + modelSignupLogin.getData().getAccess_token());
        HashMap<String, String> map = new HashMap<>();
        map.put("player_id", "" + PLAYER_ID);
        map.put("apk_version", "10.2");
        map.put("device", "1");
        map.put("operating_system", "" + Build.VERSION.SDK_INT);
        map.put("manufacture", "" + Build.MANUFACTURER);
        map.put("model", "" + Build.MODEL);
        map.put("unique_no", ""+Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        map.put("package_name", "com.multiservice.user");
        apiManager._post("USER_DETAILS", BASE_URL_SPLASH+"user/UserDetail", map, sessionManager);
    }


    /**
     * Upper-cases only the first character; null, empty and one-character strings come back
     * unchanged, so "a" stays "a".
     */
    public static String capitalize(String s) {
        if(s == null || s.length() <= 1 ) {
            return s;
        }
        return s.substring(0, 1).toUpperCase() + s.substring(1);
    }

    /**
     * Non-cancelable notice whose only button closes the splash.
     */
    private void showAppmaintainanceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MultiServiceSplashScreen.this);
        builder.setMessage(R.string.your_app_is_in_maintainance);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        builder.show();
    }

    /**
     * Any subscription change other than going from unsubscribed to subscribed shows the loading
     * text; that transition itself does nothing here.
     */
    OSSubscriptionObserver osSubscriptionObserver = new OSSubscriptionObserver() {
        @Override
        public void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges) {
            if (!stateChanges.getFrom().getSubscribed() &&
                    stateChanges.getTo().getSubscribed()) {
            } else {
                loadingTxt.setText(R.string.loading);
            }
        }
    };

    /**
     * Gives OneSignal five seconds to produce a user id, and onTick does nothing. When time is up,
     * the configuration request is sent either way; if the id is still missing, the observer is
     * removed first and player_id goes out empty unless Firebase notifications are on. Exceptions
     * are ignored.
     */
    private void playerIdTimer() {

        Log.e(TAG, "Timer");
        new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                try {
                    if (OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId() != null) {
                        Log.e(TAG, "three");
                        fetchRemoteConfig();
                    } else {
                        OneSignal.removeSubscriptionObserver(osSubscriptionObserver);
                        fetchRemoteConfig();
                    }
                } catch (Exception e) {

                }
            }
        }.start();
    }

    /**
     * With a OneSignal user id already present, it requests configuration at once; otherwise it
     * registers the observer and waits on playerIdTimer.
     */
    private void fetchPlayerId() {
        if (OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId() != null) {
            try {
                Log.e(TAG, "two");
                fetchRemoteConfig();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            OneSignal.addSubscriptionObserver(osSubscriptionObserver);
            playerIdTimer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


      }
