/*
 * Runs the intro and sign-in entry screen: a pager of intro pages with dot indicators, and
 * controls for login, sign-up, demo, guest skip, Google and Facebook sign-in, language choice and
 * merchant logout, each shown or wired from the app config held in sessionManager. Guest and
 * social sign-in post to the backend through api_manager_google, whose results come back in
 * onFetchComplete keyed by the API name passed with each request. A login reply goes to
 * getUserDetailFromToken, which saves the access token and requests USER_DETAILS; that reply
 * creates the login session and checkNextScreenAfterLogin picks the next screen. The Google
 * account from handleSignInResult is kept in acct so that a later SOCIAL_LOGINGoogle reply for an
 * unknown user can pass its details to sign-up.
 */
package com.drarovel.all_in_one.multiService.ui.intoScreen;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.DecryptUtils;
import com.drarovel.all_in_one.PreviewLoginActivity;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.GoogleResponse;
import com.drarovel.all_in_one.multiService.model.ModelSignupLogin;
import com.drarovel.all_in_one.multiService.model.ModelUserDetails;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.MultiServiceSplashScreen;
import com.drarovel.all_in_one.multiService.ui.demo.DemoActivity;
import com.drarovel.all_in_one.multiService.ui.docpackage.DocumentActivity;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;
import com.drarovel.all_in_one.multiService.ui.setting.AboutActivity;
import com.drarovel.all_in_one.multiService.ui.setting.TermsAndConditionActivity;
import com.drarovel.all_in_one.multiService.ui.signup.FacebookSignUpActivity;
import com.drarovel.all_in_one.multiService.ui.signup.GoogleSignUpActivity;
import com.drarovel.all_in_one.multiService.ui.signup.SignUpScreenActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.FacebookConfig;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.onesignal.OneSignal;
import com.wang.avi.AVLoadingIndicatorView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONObject;

public class IntroActivity extends BaseActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener, ApiManagerNew.APIFETCHER, ApiManagerNew.APIFETCHER_FOR_GOOGLE {
    private static final String TAG = "IntroScreen";
    /**
     * Set to this instance in onCreate; the two clickable spans use it as the Intent context when
     * opening the terms and about screens.
     */
    public static Activity activity;
    /**
     * Filled from the llLogin id by the view binder; onClick routes that id to NewLoginActivity.
     */
    LinearLayout btnLogin;
    Button btnSignUp;
    TextView tvEnglish;
    LinearLayout llGoogle;
    LinearLayout llFacebook;
    TextView tvText;
    Button btnLoginDemo;
    LinearLayout llDemo;
    ImageView app_logo;

    ImageView merchant_logout;

    TextView login_text;

    LinearLayout Skip_Layout;

    TextView skip_button;


    LinearLayout linear_layout_viewpager;

    /**
     * Country code from the session, compared case-insensitively with each configured country to
     * choose Selected_country_postion.
     */
    String countryIso;
    /**
     * OneSignal player id of this device, sent with the user details request.
     */
    private String PLAYER_ID = "";
    SessionManager sessionManager;
    private ViewPager mViewPager;
/**
 * The default of three is replaced in onCreate by the number of configured intro pages before the
 * first dots are drawn, so the dot count matches the pager's page count.
 */
private int dotsCount= 3;
    private ImageView[] dots;
    /**
     * Dot container; null until drawPageSelectionIndicators first runs, after which each redraw
     * empties it before adding new dots.
     */
    LinearLayout linearLayout;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Request code for the Google sign-in Intent; onActivityResult passes a result to
     * handleSignInResult only when this code comes back.
     */
    private int RC_SIGN_IN = 112;
    /**
     * Google account from the last successful sign-in; read when a SOCIAL_LOGINGoogle reply
     * reports an unknown user, to prefill the sign-up screen.
     */
    private GoogleSignInAccount acct;

    /**
     * Created only in setUpFacebook, which runs only when Facebook login is enabled in the config;
     * otherwise it stays null, which onActivityResult checks before use.
     */
    private CallbackManager mCallbackManager;

    /**
     * Handles every backend call on this screen; results return through onAPIRunningState and
     * onFetchComplete together with the API name given to each request.
     */
    private ApiManagerNew api_manager_google;

    /**
     * Index into the configured countries list that supplies country_id for guest login; stays 0
     * when no country matches or the ISO code list is disabled.
     */
    int  Selected_country_postion = 0;

    /**
     * Parses the Facebook Graph reply into FacebookModel; it is created in onCreate before
     * setUpFacebook registers the callback that uses it.
     */
    Gson gson;
    GsonBuilder gsonBuilder;
    int FLAG = 0;

    /**
     * Storage permissions requested from onCreate when AppUtils reports any of them missing.
     */
    String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,};

    /**
     * Loading indicator shown while a request runs and hidden when the request ends or a result
     * arrives.
     */
    AVLoadingIndicatorView progressIndicator;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.into_layout);
        // Binding comes right after setContentView and before any bound field is used; every bound
        // field touched below depends on it.
        ButterKnife.bind(this);
        printHashKey(this);
        // This activity is passed both as the Activity and as the listener for both fetcher
        // interfaces, so every result of the requests made here lands in this class.
        api_manager_google = new ApiManagerNew(this, IntroActivity.this, IntroActivity.this);
        activity = IntroActivity.this;
        // The session must exist before the config, colours, country and language are read below.
        sessionManager = new SessionManager(IntroActivity.this);

        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        mViewPager = findViewById(R.id.viewpager);


        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        countryIso = sessionManager.getCountryCode();


        btnLoginDemo.setBackground(AppUtils.getRoundCornerBackground("" + sessionManager.getPrimaryColor()));
        btnSignUp.setBackground(AppUtils.getRoundCornerBackground("" +sessionManager.getPrimaryColor()));
        skip_button.setBackground(AppUtils.getFillCircle("" +sessionManager.getPrimaryColor()));



      // Color.parseColor throws IllegalArgumentException for a string it cannot read, such as an
      // empty one; the catch then falls back to black for the login text.
      try {

          login_text.setTextColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
      }catch (IllegalArgumentException ex){

          login_text.setTextColor(Color.parseColor("#000000"));
      }

        // The demo row shows only when the config's demo flag is set.
        llDemo.setVisibility(sessionManager.getAppConfig().getData().getGeneral_config().isDemo() ? View.VISIBLE : View.GONE);

       // Guest entry through Skip_Layout is offered only when the config allows skipping login.
       if(sessionManager.getAppConfig().getData().getLogin().isSkip_login())
       {
           Skip_Layout.setVisibility(View.VISIBLE);
       }
       else
       {
           Skip_Layout.setVisibility(View.GONE);
       }



        // Offsets come from separate string resources, so the full text is expected to read part
        // one, one character, part two, part three, one character, then the about text. An offset
        // outside the full text makes setSpan throw, and the catch then logs it and leaves tvText
        // without links.
        try {
            // Make the terms and the about parts of the text clickable
            Spannable spannable = new SpannableString(
                    getResources().getString(R.string.by_continuing_main));
            if (sessionManager.getLanguage().equals("sw")) {
                // Worked example: with part one 10 characters and part two 8, the terms span runs
                // from 11 to 19, end excluded; with part three 5 characters, the about span starts
                // at 10 + 8 + 5 + 2 = 25 and runs to the end of the full text.
                spannable.setSpan(new CustomClickableSpan(), getResources().getString(R.string.by_continuingmain_one).length() + 1,
                        getResources().getString(R.string.by_continuingmain_one).length() + getResources().getString(R.string.by_continuingmain_two).length() + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new CustomClickableSpan2(), getResources().getString(R.string.by_continuingmain_one).length() + getResources().getString(R.string.by_continuingmain_two).length() + getResources().getString(R.string.by_continuingmain_three).length() + 2,
                        getResources().getString(R.string.by_continuing_main).length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            } else {
                spannable.setSpan(new CustomClickableSpan(), getResources().getString(R.string.by_continuingmain_one).length() + 1, getResources().getString(R.string.by_continuingmain_one).length() + getResources().getString(R.string.by_continuingmain_two).length() + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new CustomClickableSpan2(), getResources().getString(R.string.by_continuingmain_one).length() + getResources().getString(R.string.by_continuingmain_two).length() + getResources().getString(R.string.by_continuingmain_three).length() + 2,
                        getResources().getString(R.string.by_continuing_main).length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the
            // styled text shows but tapping the spans does nothing.
            tvText.setMovementMethod(LinkMovementMethod.getInstance());
            tvText.setText(spannable);
        } catch (Exception e) {
            Log.e("Exception", "" + e);
        }

        // Only when the config enables the ISO code list is the session country looked up among
        // the configured countries; otherwise the first country is used.
        if (sessionManager.getAppConfig().getData().isApp_isocode_list()) {
            String[] items = new String[sessionManager.getAppConfig().getData().getCountries().size()];
            String countries = "";
            for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
                String country_code = sessionManager.getCountryCode();
                String country_name = sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code();
                countries += country_name + ",";
                items[i] = country_name;
            }
            // Select the configured country that matches the session's country code
            for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
                // There is no break, so the last matching entry wins: codes IN, US, IN with
                // countryIso "in" give index 2. When nothing matches, the index keeps its earlier
                // value of 0.
                if (countryIso.equalsIgnoreCase(sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code())) {
                    Selected_country_postion = i;
                }

            }
        } else {

            Selected_country_postion=0;
        }

        // Guest login posts the chosen country's id; the reply returns as GUEST_LOGIN and then
        // follows the same token path as a normal login.
        Skip_Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> params = new HashMap<String, String>();
                // This line sits outside the try, so the config must list at least one country;
                // with an empty list, get(0) throws before any request is made.
                params.put("country_id", "" + sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getId());
                try {
                    api_manager_google._post_with_secreteonly("GUEST_LOGIN", "https://backend.example/multi-service-v3/public/api/user/guest/login", params, sessionManager);
                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "Exception Caught while calling api " + e.getMessage());
                }
            }
        });

        // The break makes this run at most once: when any storage permission is missing, the
        // system permission request is made with code 1 and onCreate continues without waiting for
        // the answer.
        while (!AppUtils.hasPermissions(this, PERMISSIONS)) {
            DrarovelLog.logI(TAG, "Checking Permission On Splash");
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
            break;
        }
        merchant_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout clears the session user, the access token and both merchant keys, asks
                // the system to wipe this app's data, and then moves to PreviewLoginActivity with
                // the task cleared.
                sessionManager.logoutUser();
                sessionManager.cleartAccessToken("");
                sessionManager.setMerchantSecretKey("");
                sessionManager.setMerchantPublicKey("");
                getCacheDir().delete();
                ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).clearApplicationUserData();
                finish();
                Intent mStartActivity = new Intent(IntroActivity.this, PreviewLoginActivity.class);
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mStartActivity);
                finish();

            }
        });

        // ONE SIGNAL SETUP
        gsonBuilder = new GsonBuilder();
        gson = gsonBuilder.create();
        try {
            // The OneSignal callback fills PLAYER_ID later; until it runs, user detail requests
            // send an empty player_id. Any exception from this call is ignored.
            OneSignal.idsAvailable((userId, registrationId) -> PLAYER_ID = userId);
        } catch (Exception e) {
        }

        // The page count sets dotsCount and picks the adapter: 3 pages use IntroAdapter, 2 use
        // IntroAdapter2, and any other count uses IntroAdapter3. All three receive the same theme
        // config.
        dotsCount = sessionManager.getAppConfig().getData().getTheme_cofig().getUser_intro_screen().size();
        if (sessionManager.getAppConfig().getData().getTheme_cofig().getUser_intro_screen().size() == 3) {
            mViewPager.setAdapter(new IntroAdapter(getSupportFragmentManager(), sessionManager.getAppConfig().getData().getTheme_cofig()));
        } else if (sessionManager.getAppConfig().getData().getTheme_cofig().getUser_intro_screen().size() == 2) {
            mViewPager.setAdapter(new IntroAdapter2(getSupportFragmentManager(), sessionManager.getAppConfig().getData().getTheme_cofig()));
        } else {
            mViewPager.setAdapter(new IntroAdapter3(getSupportFragmentManager(), sessionManager.getAppConfig().getData().getTheme_cofig()));
        }


        mViewPager.setPageTransformer(false, new IntroPageTransformer());
        mViewPager.setVisibility(View.VISIBLE);
        // Once the pager is visible, the logo is hidden, and the first dot is drawn for page 0 to
        // match the pager's starting page.
        app_logo.setVisibility(View.GONE);
        drawPageSelectionIndicators(0);
        // Google sign-in asks for the email scope; enableAutoManage ties the client to this
        // activity's lifecycle and routes connection failures to onConnectionFailed.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // Both buttons share onClick(View), which chooses the target screen by view id.
        btnLogin.setOnClickListener(this);
        btnSignUp.setOnClickListener(this);

        // The Facebook and Google rows are made visible only when the config enables them.
        // Facebook also needs setUpFacebook to run so that its callback and mCallbackManager exist
        // before the row is tapped.
        if (sessionManager.getAppConfig().getData().getSocial().isFacebook()) {
            llFacebook.setVisibility(View.VISIBLE);
            setUpFacebook();
        }
        if (sessionManager.getAppConfig().getData().getSocial().isGoogle()) {
            llGoogle.setVisibility(View.VISIBLE);
        }


        // The chosen Google account returns through onActivityResult under RC_SIGN_IN.
        llGoogle.setOnClickListener(view -> startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient),
                RC_SIGN_IN));
        // Facebook's result reaches the callback registered in setUpFacebook by way of
        // mCallbackManager in onActivityResult.
        llFacebook.setOnClickListener(view -> LoginManager.getInstance().logInWithReadPermissions(this,
                Arrays.asList("public_profile", "email")));

        btnLoginDemo.setOnClickListener(view -> startActivity(new Intent(this, DemoActivity.class)));


        // The language dialog lists the configured language names in list order, so the tapped
        // index maps to the same entry of getLanguages. Any exception while building the dialog is
        // swallowed, and no dialog appears.
        findViewById(R.id.spinnerLanugage).setOnClickListener(view -> {
            try{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.select_language);


                final ArrayAdapter<String> m_adapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
                for (int i = 0; i <sessionManager.getAppConfig().getData().getLanguages().size(); i++) {
                    m_adapter.add(sessionManager.getAppConfig().getData().getLanguages().get(i).getName() + "");
                }

            builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());

            // Choosing a language stores its locale as both current and default, resets the saved
            // string version to 0.0, and restarts from the splash screen so the app reloads with
            // that locale.
            builder.setAdapter(m_adapter, (dialog, which) -> {
                sessionManager.setUpdatedStringVersion("0.0");
                sessionManager.setLanguage(sessionManager.getAppConfig().getData().getLanguages().get(which).getLocale() + "");
                sessionManager.setDefaultLanguage(sessionManager.getAppConfig().getData().getLanguages().get(which).getLocale());
                startActivity(new Intent(this, MultiServiceSplashScreen.class));
                finish();
                dialog.dismiss();
            });


            builder.show();
        } catch (Exception e) {

        }
        });

        // Each page change redraws the dots with the selected page highlighted.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                drawPageSelectionIndicators(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Shows the name of the configured language whose locale equals the session language. If
        // none matches by the last entry, the English string is shown; with an empty list the
        // label is left as laid out.
        for (int j = 0; j < sessionManager.getAppConfig().getData().getLanguages().size(); j++) {
            if (sessionManager.getAppConfig().getData().getLanguages().get(j).getLocale().equals(sessionManager.getLanguage())) {
                tvEnglish.setText(sessionManager.getAppConfig().getData().getLanguages().get(j).getName());
                break;
            } else if (j == sessionManager.getAppConfig().getData().getLanguages().size() - 1) {
                tvEnglish.setText(R.string.english);
            }
        }
    }

    /**
     * Computes a SHA digest of each signing certificate of this package, encodes it in Base64 and
     * logs it. Every failure is logged and swallowed, so callers never see an exception.
     */
    public static void printHashKey(Context pContext) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), PackageManager.GET_SIGNATURES);
            for (android.content.pm.Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashKey = new String(Base64.encode(md.digest(), 0));
                Log.i(TAG, "printHashKey() Hash Key: " + hashKey);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "printHashKey()", e);
        } catch (Exception e) {
            Log.e(TAG, "printHashKey()", e);
        }
    }

    /**
     * Initialises the Facebook SDK, creates mCallbackManager and sets the app id from the config,
     * then registers the login callback. A successful login records the user id, fetches the
     * profile through a Graph me request, copies its fields into FacebookConfig and posts a social
     * login. Cancel and error are only logged.
     */
    private void setUpFacebook() {
        FacebookSdk.sdkInitialize(getApplicationContext());
        mCallbackManager = CallbackManager.Factory.create();
        try {
            // A failure while reading the configured key is ignored, and setup continues.
            FacebookSdk.setApplicationId("" + sessionManager.getAppConfig().getData().getSocial().getFacebookKey());
        } catch (Exception ex) {

        }
        FacebookSdk.sdkInitialize(getApplicationContext());
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                System.out.println("onSuccess");
                Log.i("accessToken", "" + loginResult.getAccessToken().getUserId());
                // The id from the access token is what loginSocialID sends; the Graph reply's own
                // id is stored separately in facebook_Id.
                FacebookConfig.facebook_ID = "" + loginResult.getAccessToken().getUserId();
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {

                        Log.i("faebook response ", "" + object);
                        // Gson maps the JSON keys onto FacebookModel fields by name, so
                        // first_name, last_name, email and id must match the Graph field names
                        // requested below.
                        FacebookModel facebookModel = gson.fromJson(object + "", FacebookModel.class);
                        FacebookConfig.facebook_Mail = "" + facebookModel.getEmail();
                        FacebookConfig.facebook_Image = "http://graph.facebook.com/" + facebookModel.getId() + "/picture?type=large";
                        FacebookConfig.facebook_firstname = "" + facebookModel.getFirst_name();
                        FacebookConfig.facebook_Lastname = "" + facebookModel.getLast_name();
                        FacebookConfig.facebook_Id = "" + facebookModel.getId();
                        try {
                            loginSocialID("" + FacebookConfig.facebook_ID, "facebook");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The fields parameter limits the Graph reply to these keys; the request runs
                // asynchronously, and onCompleted above receives the result.
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id, first_name, last_name, email," +
                        "gender, birthday, location");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {

                Log.d("** facebook login canceled ", "Facebook login canceled");
            }

            @Override
            public void onError(FacebookException e) {

                Log.d("** facebook exception occur while login ", "" + e.getLocalizedMessage());
            }
        });


    }

    /**
     * Posts a social login with the social id and device details, using the device's ANDROID_ID as
     * unique_no. The second argument picks the API name: exactly "facebook" gives
     * SOCIAL_LOGINfacebook, and any other value, such as "Google", gives SOCIAL_LOGINGoogle, which
     * selects the branch in onFetchComplete. Both branches send the same parameters to the same
     * endpoint, and any exception from the API manager reaches the caller.
     */
    private void loginSocialID(String socialId, String facebook) throws Exception {

        if (facebook.equals("facebook")) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("social_id", "" + socialId);
            params.put("unique_no", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            params.put("package_name", "com.multiservice.user");
            params.put("apk_version", "10.2");
            params.put("device", "1");
            params.put("operating_system", "" + Build.VERSION.SDK_INT);
            params.put("manufacture", "" + Build.MANUFACTURER);
            params.put("model", "" + Build.MODEL);
            api_manager_google._post_with_secreteonly("SOCIAL_LOGINfacebook", "https://backend.example/multi-service-v3/public/api/user/social-on-board", params, sessionManager);

        } else {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("social_id", "" + socialId);
            params.put("unique_no", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            params.put("package_name", "com.multiservice.user");
            params.put("apk_version", "10.2");
            params.put("device", "1");
            params.put("operating_system", "" + Build.VERSION.SDK_INT);
            params.put("manufacture", "" + Build.MANUFACTURER);
            params.put("model", "" + Build.MODEL);
            api_manager_google._post_with_secreteonly("SOCIAL_LOGINGoogle", "https://backend.example/multi-service-v3/public/api/user/social-on-board", params, sessionManager);

        }


    }

    /**
     * Rebuilds the dots from scratch: dotsCount new ImageViews are added, with the dot at
     * mPosition drawn as ic_oval and the rest as ic_oval_copy. With 3 dots and position 1, dots 0
     * and 2 get ic_oval_copy and dot 1 gets ic_oval.
     */
    private void drawPageSelectionIndicators(int mPosition) {
        if (linearLayout != null) {
            linearLayout.removeAllViews();
        }
        // The container is looked up again on every call; removing the old views first is what
        // keeps dots from piling up across redraws.
        linearLayout = findViewById(R.id.viewPagerCountDots);
        dots = new ImageView[dotsCount];
        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(this);
            if (i == mPosition)
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.ic_oval));
            else
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.ic_oval_copy));


            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Margins are in pixels, giving 4 px on each side of every dot.
            params.setMargins(4, 0, 4, 0);

            linearLayout.addView(dots[i], params);
        }


    }


    /**
     * Type 0 marks a request start and shows the indicator; any other value hides it, but only
     * when it is currently shown.
     */
    @Override
    public void onAPIRunningState(int type, String apiName) {

         if (type == 0) {
            progressIndicator.smoothToShow();
        } else {
            if (progressIndicator.isShown())
                progressIndicator.smoothToHide();
        }


    }

    /**
     * Dispatches each result by the API name given with its request. Login and guest login go to
     * the token path; social logins either continue to the token path or open sign-up;
     * USER_DETAILS creates the session and moves on. Any exception here is swallowed, so a reply
     * that fails to parse leaves the screen unchanged.
     */
    @Override
    public void onFetchComplete(Object response, String apiName) {
        try {
            // The indicator is hidden before dispatch, whatever the outcome.
            progressIndicator.smoothToHide();
            switch (apiName) {
                case "GUEST_LOGIN": {
                    getUserDetailFromToken("" + response, "login");

                }
                break;
                case "LOGIN": {
                    getUserDetailFromToken("" + response, "login");

                }
                break;
                case "SOCIAL_LOGINfacebook":
                    GoogleResponse google_Response = SingletonGson.getInstance().fromJson(response + "", GoogleResponse.class);
                    // A social id the backend already knows is treated as a login reply and goes
                    // to the token path.
                    if (google_Response.getData().isIs_social_id_exist()) {
                        getUserDetailFromToken("" + response, "social_login");
                    } else {
                        if (apiName == "SOCIAL_LOGINfacebook") {
                            startActivity(new Intent(this, FacebookSignUpActivity.class));
                        } else {
                            Toast.makeText(this, "" + response, Toast.LENGTH_SHORT).show();
                        }

                    }

                    break;
                case "SOCIAL_LOGINGoogle":
                    GoogleResponse google_Responses = SingletonGson.getInstance().fromJson(response + "", GoogleResponse.class);
                    // For an unknown Google user, the sign-up screen is prefilled with the id,
                    // email, name and photo from acct; when acct is null, only a message is shown.
                    if (google_Responses.getData().isIs_social_id_exist()) {
                        getUserDetailFromToken("" + response, "social_login");
                    } else {
                        if (acct != null) {
                            startActivity(new Intent(this, GoogleSignUpActivity.class).putExtra("SOCIAL_ID", "" + acct.getId()).putExtra("SOCIAL_MAIL", "" + acct.getEmail()).putExtra("SOCIAL_NAME", "" + acct.getDisplayName()).putExtra("SOCIAL_PHOTO", "" + acct.getPhotoUrl()));
                        } else {
                            Toast.makeText(this, R.string.unable_to_extract_info_google, Toast.LENGTH_SHORT).show();
                        }
                    }

                    break;
                // A country id that Integer.parseInt cannot read here is skipped, and the session
                // is still created.
                case "USER_DETAILS":
                    // The reply carries the profile fields that are stored in the login session
                    // below.
                    ModelUserDetails user_details = SingletonGson.getInstance().fromJson(response + "", ModelUserDetails.class);

                    try {
                        sessionManager.setcountryid(Integer.parseInt(user_details.getData().getCountry_id()));
                    } catch (NumberFormatException e) {
                        DrarovelLog.logE(TAG, "Country id not parsed " + e.getMessage());
                    }

                    try {
                        // The config flag decides whether the fields are decrypted. The outer
                        // catch also covers failures while reading that flag, in which case the
                        // raw values are saved.
                        if (sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()) {

                            /**
                             * Encrypt_decrypt_configuration :
                             *
                             * The user fields arrive encrypted and are decrypted before saving;
                             * if decryption fails they are saved as received.
                             */
                            sessionManager.createLoginSession("" + user_details.getData().getId(),
                                    DecryptUtils.decrypt("" + user_details.getData().getFirst_name(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())),
                                    DecryptUtils.decrypt("" + user_details.getData().getLast_name(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())),
                                    DecryptUtils.decrypt("" + user_details.getData().getEmail(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())),
                                    user_details.getData().getPassword(),
                                    DecryptUtils.decrypt("" + user_details.getData().getUserPhone(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())),
                                    "" + user_details.getData().getPhone_code(),
                                    "" + DecryptUtils.decrypt("" + user_details.getData().getUserProfileImage(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())),
                                    "" + user_details.getData().getUser_gender(),
                                    String.valueOf(user_details.getData().getSmoker_type()),
                                    String.valueOf(user_details.getData().getAllow_other_smoker()),
                                    "" + user_details.getData().getUserSignupType(), "", user_details.getData().getIsoCode());
                        } else {
                            sessionManager.createLoginSession("" + user_details.getData().getId(),
                                    user_details.getData().getFirst_name(), user_details.getData().getLast_name(), user_details.getData().getEmail(), user_details.getData().getPassword(),
                                    user_details.getData().getUserPhone(), "" + user_details.getData().getPhone_code(),
                                    "" + user_details.getData().getUserProfileImage(),
                                    "" + user_details.getData().getUser_gender(), "" + user_details.getData().getSmoker_type(), "" + user_details.getData().getAllow_other_smoker(), "" + user_details.getData().getUserSignupType(), "", user_details.getData().getIsoCode());
                        }
                    } catch (Exception e) {
                        sessionManager.createLoginSession("" + user_details.getData().getId(),
                                user_details.getData().getFirst_name(), user_details.getData().getLast_name(), user_details.getData().getEmail(), user_details.getData().getPassword(),
                                user_details.getData().getUserPhone(), "" + user_details.getData().getPhone_code(),
                                "" + user_details.getData().getUserProfileImage(),
                                "" + user_details.getData().getUser_gender(), "" + user_details.getData().getSmoker_type(), "" + user_details.getData().getAllow_other_smoker(), "" + user_details.getData().getUserSignupType(), "", user_details.getData().getIsoCode());
                    }

                    try{
                        sessionManager.setcountryid(Integer.parseInt("" + user_details.getData().getCountry_id()));

                    }catch (Exception e){

                    }
                    // signup_status is passed on as text; "2" leads straight to home, while any
                    // other value may route to document upload.
                    checkNextScreenAfterLogin(String.valueOf(user_details.getData().getSignup_status()));
                    break;

            }
        } catch (Exception ex) {

        }
    }

    /**
     * Tapping the terms part of tvText opens the terms screen with "from" set to "1".
     */
    private class CustomClickableSpan extends ClickableSpan {
        @Override
        public void onClick(View textView) {
            startActivity(new Intent(activity, TermsAndConditionActivity.class).putExtra("from", "1"));
        }
    }

    /**
     * Tapping the about part of tvText opens AboutActivity with "from" set to "2".
     */
    private class CustomClickableSpan2 extends ClickableSpan {
        @Override
        public void onClick(View textView) {
            startActivity(new Intent(activity, AboutActivity.class).putExtra("from", "2"));
        }
    }


    @Override
    public void onFetchResultZero(String response, String apiName) {


    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * When the Google client is connected, resuming signs the Google account out and reconnects,
     * so a later sign-in tap does not quietly reuse the previous account.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mGoogleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient);
            mGoogleApiClient.disconnect();
            mGoogleApiClient.connect();
        }
    }

    /**
     * Handles only the login and sign-up views, the two registered with this listener in onCreate.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llLogin:
                startActivity(new Intent(this, NewLoginActivity.class));
                break;
            case R.id.btnSignUp:
                startActivity(new Intent(this, SignUpScreenActivity.class));
                break;
        }
    }


    @Override
    public void onFetchResultTwo(Object response, String apiName) {
        Log.d("**script", String.valueOf(response));
    }

    /**
     * Facebook's callback manager gets the result first, and handling stops when it consumes it.
     * Otherwise an RC_SIGN_IN result is read as a Google sign-in. Any exception is printed and
     * shown as a toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (mCallbackManager != null && mCallbackManager.onActivityResult(requestCode, resultCode, data)) {
                return;
            }
            if (requestCode == RC_SIGN_IN) {
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                handleSignInResult(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Toast.makeText(this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On success, the account is kept in acct, and when it has an id a Google social login is
     * posted; its reply later reads acct for the sign-up extras. A failed sign-in is only logged.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Log.d(TAG, "**handleSignInResult:" + result.getStatus().getStatusCode() + " " + result.isSuccess());
        if (result.isSuccess()) {
            acct = result.getSignInAccount();

            Log.d("**GOOGLE_ACC", "" + result.getSignInAccount());
            Log.d("**GOOGLE_DATA Email", "" + acct.getEmail());
            Log.d("**GOOGLE_DATA ID", "" + acct.getId());
            Log.d("**GOOGLE_DATA Display name", "" + acct.getDisplayName());
            Log.d("**GOOGLE_DATA phojt url ", "" + acct.getPhotoUrl());
            try {

                if (acct.getId() != null) {
                    loginSocialID("" + acct.getId(), "Google");
                }

            } catch (Exception ex) {
                Toast.makeText(this, "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
                DrarovelLog.logE(TAG, "Exception caught while calling API " + ex.getMessage());
            }

        } else {
            Log.d(TAG, "UI updation is false");
        }
    }


    /**
     * Status "2" marks the user logged in, opens home and finishes this screen. Any other status
     * opens DocumentActivity when the config requires user documents; the user is then not yet
     * marked logged in, and this screen stays open. Without that requirement, any other status
     * behaves like "2". The comparison ignores case and works on text.
     */
    private void checkNextScreenAfterLogin(String status) {


        if (status.equalsIgnoreCase("" + 2)) {
            sessionManager.makUserLoggedIn(true);
            switchToNextScreen();
            finish();
        } else {
            if (sessionManager.getAppConfig().getData().getGeneral_config().isUser_document()) {
                startActivity(new Intent(this, DocumentActivity.class));
            } else {
                sessionManager.makUserLoggedIn(true);
                switchToNextScreen();
                finish();
                finish();
            }
        }

    }

    /**
     * Opens the home screen with the clear-task and clear-top flags; any exception while starting
     * it is swallowed.
     */
    private void switchToNextScreen() {
        try {
            Intent mStartActivity = new Intent(this, MultiHomeScreenActivity.class);
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mStartActivity);
        } catch (Exception ex) {

        }
    }

    /**
     * Saves the access token from the login response and requests the user details.
     *
     * @param data login response
     * @throws Exception
     */

    private void getUserDetailFromToken(String data, String type) throws Exception {

        // The login reply is parsed into ModelSignupLogin; its guest flag and access token are
        // saved to the session before the details request is sent.
        ModelSignupLogin modelSignupLogin = SingletonGson.getInstance().fromJson("" + data, ModelSignupLogin.class);


        sessionManager.makeguestuser(modelSignupLogin.getData().isIs_guest());

        sessionManager.setAccessToken("" + modelSignupLogin.getData().getAccess_token());

        HashMap<String, String> params = new HashMap<String, String>();
        // PLAYER_ID is empty when OneSignal has not yet reported an id.
        params.put("player_id", "" + PLAYER_ID);
        params.put("apk_version", "10.2");
        params.put("device", "1");
        params.put("operating_system", "" + Build.VERSION.SDK_INT);
        params.put("manufacture", "" + Build.MANUFACTURER);
        params.put("model", "" + Build.MODEL);
        params.put("unique_no", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        params.put("package_name", "com.multiservice.user");
        // The reply comes back to onFetchComplete as USER_DETAILS.
        api_manager_google._post("USER_DETAILS", "https://backend.example/multi-service-v3/public/api/user/UserDetail", params, sessionManager);
    }

    /**
     * Gson target for the Facebook Graph reply; Gson fills the fields by name from the JSON keys
     * requested in setUpFacebook.
     */
    private class FacebookModel {
        private String birthday;
        private String email;
        private String first_name;
        private String gender;
        private String id;
        private String last_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFirst_name() {
            return first_name;
        }

        public void setFirst_name(String first_name) {
            this.first_name = first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public void setLast_name(String last_name) {
            this.last_name = last_name;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }
    }


}
