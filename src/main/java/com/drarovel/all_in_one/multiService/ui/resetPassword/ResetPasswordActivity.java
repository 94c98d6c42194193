/*
 * Lets a user set a new password after the forgot-password and OTP screens, and sends it to the
 * forgot-password endpoint. initialization sets up the show/hide toggles and theme colours from
 * SessionManager, and reads the verified identifier from the "VERIFIER_DATA" extra.
 * onClickContinueButton checks both fields and posts the request through ApiManagerNew. The result
 * comes back through the APIFETCHER callbacks. These hide the loading indicator and then either
 * show the server message and close the whole reset flow, or show the failure text.
 */
package com.drarovel.all_in_one.multiService.ui.resetPassword;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelForgotPassword;
import com.drarovel.all_in_one.multiService.ui.forgotpassword.NewForgotPassoword;
import com.drarovel.all_in_one.multiService.ui.loginScreen.NewLoginActivity;
import com.drarovel.all_in_one.multiService.ui.otpScreen.OtpScreenActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

public class ResetPasswordActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    SessionManager sessionManager;
    ProgressDialog progressDialog;
    /**
     * Identifier the code was verified against, read once from the intent. It is sent under the
     * "phone" key whichever channel "for" names.
     */
    String verifierData;
    EditText edt_pass_login, edt_confirm_pass_login;
    ImageView passwordshow, passwordhide, passwordshow2, passwordhide2;
    TextView loginBtn;
    Button resetPassword;
    TextView text;
    AVLoadingIndicatorView progressIndicator;
    //Implementing APi caller
    ApiManagerNew apiManagerNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        initialization();

    }

    /**
     * Runs after the layout is set, because it calls methods on the view fields straight away.
     * Color.parseColor throws IllegalArgumentException if the stored primary colour is not a valid
     * colour string.
     */
    private void initialization() {
        apiManagerNew = new ApiManagerNew(this, this);
        sessionManager = new SessionManager(this);
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        verifierData = getIntent().getStringExtra("VERIFIER_DATA");
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        resetPassword.setBackground(AppUtils.getRoundCornerBackground("" + sessionManager.getPrimaryColor()));
        text.setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        // Each password field has a show/hide icon pair, and one icon of the pair is visible at a
        // time. Tapping the hide icon masks the text with PasswordTransformationMethod; tapping
        // the show icon reveals it with HideReturnsTransformationMethod.
        passwordhide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordshow.setVisibility(View.VISIBLE);
                passwordhide.setVisibility(View.GONE);
                edt_pass_login.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
        passwordshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordhide.setVisibility(View.VISIBLE);
                passwordshow.setVisibility(View.GONE);
                edt_pass_login.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        });

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the login screen on top of this one. This activity is not finished, so it
                // stays in the back stack.
                startActivity(new Intent(ResetPasswordActivity.this, NewLoginActivity.class));
            }
        });


        // Same toggle pattern as above, applied to the confirm field with its own icon pair.
        passwordhide2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordshow2.setVisibility(View.VISIBLE);
                passwordhide2.setVisibility(View.GONE);
                edt_confirm_pass_login.setTransformationMethod(PasswordTransformationMethod.getInstance());

            }
        });
        passwordshow2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordhide2.setVisibility(View.VISIBLE);
                passwordshow2.setVisibility(View.GONE);
                edt_confirm_pass_login.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

            }
        });


    }

    public void onBackClick() {
        finish();
    }


    public void onClickContinueButton() {
        try {
            // The empty check uses the raw text, so a password of only spaces passes. The match
            // below is exact and case-sensitive, so "abc" and "abc " do not match.
            if (!edt_pass_login.getText().toString().equals("") && !edt_confirm_pass_login.getText().toString().equals("")) {
                if (
                        edt_pass_login.getText().toString().equals("" + edt_confirm_pass_login.getText().toString())) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("password", "" + edt_pass_login.getText().toString());
                    // "for" takes its channel from the app config: EMAIL when email OTP
                    // registration is on, PHONE otherwise.
                    if(sessionManager.getAppConfig().getData().getRegister().isUser_email_otp()){
                        map.put("for", "EMAIL");
                    }
                    else{
                        map.put("for", "PHONE");
                    }
                    // If the extra was absent, the "" concatenation sends the literal text "null".
                    map.put("phone",""+verifierData);
                    // The outcome is not returned here; it is handled in onFetchComplete or
                    // onFetchResultZero under the method name "FORGOT_PASSWORD".
                    apiManagerNew._post_with_secreteonly("FORGOT_PASSWORD", "https://api.multiservice.example/multi-service-v3/public/api/user/forgotpassword", map, sessionManager);
                } else {
                    Toast.makeText(this, R.string.password_doees_not_matches, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, R.string.please_enter_password, Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // Any exception from the checks or from building the request, such as an unreadable
            // app config, is shown as a toast with its message.
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }


    }


    @Override
    public void onAPIRunningState(int state, String methodName) {

        // State 0 shows the indicator; other states go to the branch below.
        if (state == 0) {
            progressIndicator.smoothToShow();
        } else {
            if (progressIndicator.isShown()) {
                progressIndicator.smoothToShow();
            } else if (progressIndicator.isShown()) {
                progressIndicator.smoothToHide();
            }
        }

    }

    @Override
    public void onFetchComplete(Object data, String methodName) {

        progressIndicator.smoothToHide();

        try {

            // The response is turned into a string by "" concatenation and parsed with the shared
            // Gson instance.
            ModelForgotPassword modelForgotPassword = SingletonGson.getInstance().fromJson(data + "", ModelForgotPassword.class);
            Toast.makeText(this,""+modelForgotPassword.getMessage(),Toast.LENGTH_SHORT).show();
            // Closes the earlier forgot-password and OTP screens through their static activity
            // references, then this one. If any step throws, the exception is swallowed and this
            // screen stays open.
            NewForgotPassoword.activity.finish();
            OtpScreenActivity.activity.finish();
            finish();
        } catch (Exception e) {

        }
    }

    @Override
    public void onFetchResultZero(String message, String methodName) {
        // The server reported no result, so only the message is shown. The typed passwords stay in
        // the fields so the user can try again.
        progressIndicator.smoothToHide();
        Toast.makeText(this,""+message,Toast.LENGTH_SHORT).show();
    }
}
