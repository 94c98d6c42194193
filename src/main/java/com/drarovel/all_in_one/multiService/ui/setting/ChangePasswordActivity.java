/*
 * Lets the user change their password. onCreate themes the screen from the session's colours and
 * wires a back button and a done button. The done button checks the three fields and, when the app
 * config asks for it, encrypts the old and new passwords with the session's key and IV, then posts
 * them as a CHANGE_PASSWORD request. ApiManagerNew reports back through the three APIFETCHER
 * callbacks: they drive the loading indicator, show the server's message and close the screen on
 * success, or show a toast otherwise.
 */
package com.drarovel.all_in_one.multiService.ui.setting;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.DecryptUtils;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelChangePassword;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

public class ChangePasswordActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    private final String TAG = "ChangePasswordActivity";

    /**
     * These fields are assigned directly by the generated binder in the same package during
     * ButterKnife.bind, which is why they are not private.
     */
    LinearLayout llBackChangePassword;
    EditText edtOPass;
    EditText edtNPass;
    EditText edtCPass;
    LinearLayout llDoneChangePassword;
    LinearLayout root;
    AVLoadingIndicatorView progressIndicator;

    private ProgressDialog progressDialog;
    private ApiManagerNew apiManager;
    private SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Must follow setContentView, because the binder looks views up in the inflated layout,
        // and every view field stays null until this runs.
        ButterKnife.bind(this);
        // The activity passes itself as the listener, so request results arrive in the overrides
        // below.
        apiManager = new ApiManagerNew(this, this);
        sessionManager = new SessionManager(this);
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        // Color.parseColor throws on a string it cannot read, so the stored primary colour must be
        // a colour string such as "#FF5722".
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        changeStatusbarColour(sessionManager.getPrimaryColor()+"");
        llDoneChangePassword.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()+""));
        llBackChangePassword.setOnClickListener(v->{
            finish();
        });
        llDoneChangePassword.setOnClickListener(v->{
            // Text is not trimmed, so a field holding only spaces counts as filled.
            if (!edtOPass.getText().toString().equals("")&&(!edtNPass.getText().toString().equals(""))&&(!edtCPass.getText().toString().equals(""))) {
                // The comparison is exact and case-sensitive: "abc1" against "Abc1" shows the
                // mismatch toast and sends nothing.
                if (edtNPass.getText().toString().equals(edtCPass.getText().toString()+"")){
                    try {
                        HashMap<String, String> map = new HashMap<String, String>();
                        boolean encryptPasswords;
                        try {
                            // The whole getter chain sits inside the guard, so a null at any step
                            // lands in the catch.
                            encryptPasswords = sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration();
                        }catch (Exception e){
                            // config unavailable: send the passwords as entered
                            encryptPasswords = false;
                        }
                        if (encryptPasswords){
                            // Both values use the same key and IV from the session, and the
                            // request keys match the plain-text branch, so only the values differ
                            // between modes.
                            map.put("old_password", ""+DecryptUtils.encrypt(""+edtOPass.getText().toString(),
                                    DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())));
                            map.put("new_password", ""+DecryptUtils.encrypt(""+ edtNPass.getText().toString(),
                                    DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())));
                        }else {
                            map.put("old_password",""+edtOPass.getText().toString());
                            map.put("new_password",""+edtNPass.getText().toString());
                        }
                        // The task tag comes back in each callback, but none of the callbacks here
                        // branch on it because this screen issues only this request.
                        apiManager._post("CHANGE_PASSWORD", "https://backend.example/multi-service-v3/public/api/user/change-password", map,sessionManager);
                    } catch (Exception e) {
                        // Failures are only logged, and the user gets no message.
                        DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                    }
                }else {
                    Toast.makeText(ChangePasswordActivity.this, R.string.password_doesnt_match, Toast.LENGTH_SHORT).show();
                }
            }else {
                Toast.makeText(ChangePasswordActivity.this, ""+getResources().getString(R.string.required_field_missing), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onAPIRunningState(int state, String task) {
        // State 0 shows the indicator. Any other value hides it, but only if it is currently
        // shown.
        if (state==0){
            progressIndicator.smoothToShow();
        }else {
            if (progressIndicator.isShown()){
                progressIndicator.smoothToHide();
            }
        }
    }

    @Override
    public void onFetchComplete(Object result, String task) {
        // The result is turned into a string and parsed, and the screen closes whatever message
        // comes back, so any response routed here ends the flow.
        ModelChangePassword modelChangePassword = SingletonGson.getInstance().fromJson(""+result,ModelChangePassword.class);
        Toast.makeText(this, ""+modelChangePassword.getMessage(), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onFetchResultZero(String task, String error) {
        // The screen stays open, so the user can edit the fields and tap done again.
        Toast.makeText(this, ""+task, Toast.LENGTH_SHORT).show();
    }
}
