/*
 * Exchanges an access PIN for merchant keys and then starts the multi-service splash screen. On
 * creation it applies any stored base URL and, if both merchant keys are already stored, goes
 * straight to the splash. Otherwise the login button posts the PIN, and the API manager calls back
 * either onFetchComplete, whose keys, logo and primary color are saved in the session before
 * moving on, or onFetchResultZero with a message to show. A second button runs a decrypt check
 * with the session's secret key and IV and logs the result.
 */
package com.drarovel.all_in_one;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.drarovel.all_in_one.common.ModelPreviewLogin;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.ui.MultiServiceSplashScreen;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.HashMap;

public class PreviewLoginActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    private SessionManager sessionManager;
    private ApiManagerNew apiManagerNew;
    EditText password_edt ;
    TextView login , decrypt;
    ProgressDialog progressDialog ;
    String KeyValue = "GmqnfsQzTGQAewFHMsI15SmBMO+3DPrWO1pLGssqz+nsg0HX8sigH5Cwh+viRdTjUUQIVVIy1sxD30Q5EYszUnegWxw/UHHc6Hwmyd0FsQKeKZb8bAvA0T+cUvRey8be6ahh9lKdI3JDVp0HMgnG4HhI5TDVmfzDHK3lxXYaIin08RSPuZi0C0ymmIxv6l/D73W5M9zTBgz6OdY71/tOxLJduxBlrI9QjMks25ykApywkUQc6T/NUpxbj6xC044SEizhKTF7dUWc0O0dFGV1iJUYibcDj71B/iUCaH6dXdN17j2YlOH/ylGFfyxgX+jl/XEjQnbE5TCCXuRjghTrZla4qDcqdBck4fvtb4YycpTzVo77LXwkyskVVcEdlnxzoxdvqcxyn10RXYf7wXjWvFOAzuf20aLoPjI1qyXhndJTJo9sVZ2FH+D8DHQ9fqOA/HBXvOwz/IuSr50NynwCTHUkLh9pdr42dLotVDRHg1SfJHpNNT43qd4PVjeSNOCSGK85UqlkmHvWPTj9EK8vAyl2lPxq3nW/pV8ua+DtXTRyeAaGBNqPn/7fsLul8+UlF2T7NV02xDfdXeEhX6yHJ78bUaEeX3/VCZfJtn1GAis3ckmVQTrTZsm5qPKK5VeHbOVIp8T4/1WPigaU5jP3el1ARyShlx9IqnYgRs2MZRNeU2zL78KSq3c+oSM0Piuf";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_login);

        sessionManager = new SessionManager(this);
        // Passing this activity as the listener routes every API result to the three callback
        // methods below.
        apiManagerNew = new ApiManagerNew(this, this);
        progressDialog = new ProgressDialog(this) ;
        progressDialog.setMessage(getResources().getString(R.string.loading));

        password_edt = findViewById(R.id.password_edt) ;
        login = findViewById(R.id.login) ;
        decrypt= findViewById(R.id.decrypt) ;

        // Only a non-empty stored URL overrides the configured one; an empty string keeps the
        // default.
        if(!sessionManager.getBaseUrl().equalsIgnoreCase("")){
            ConfigManager.setBaseUrl(sessionManager.getBaseUrl()+"");
        }
        // Both keys must be present to skip login; finish() does not end onCreate, so the
        // listeners below are still set up before the activity closes.
        if(!sessionManager.getMerchantPublicKey().equalsIgnoreCase("")&&
                !sessionManager.getMerchantSecretKey().equalsIgnoreCase("")){
            startActivity(new Intent(PreviewLoginActivity.this, MultiServiceSplashScreen.class));
            finish();
        }

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The PIN is saved before the request is sent, so it stays stored even when the
                // call fails.
                sessionManager.setPreviewPin(password_edt.getText().toString()+"");
                try {
                    progressDialog.show();
                    HashMap<String,String> params =new HashMap<>();
                    params.put("access_pin", password_edt.getText().toString()+"");
                    // The "PREVIEW_LOGIN" tag is the method name the callbacks receive back with
                    // the result.
                    apiManagerNew._postPreviewLogin("PREVIEW_LOGIN","https://api.example/multi-service-v3/public/api/get-secret-keys",params,sessionManager);
                } catch (Exception e) {
                    Toast.makeText(PreviewLoginActivity.this, e.getMessage()+"", Toast.LENGTH_SHORT).show();
                    DrarovelLog.logE("PreviewActivity", "Exception caught while calling API "+ e.getMessage());
                }


            }
        });
        decrypt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Runs with whatever key and IV the session holds; any failure is only printed
                    // to the stack trace.
                    DecryptUtils.encrypt("hello world", DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()));
                    Log.e("###",""+"xUrtQPTKfgkR6PQoFis56w==");

                    String des = DecryptUtils.decrypt(""+"xUrtQPTKfgkR6PQoFis56w==", DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()));
                    DecryptUtils.decrypt(""+"xUrtQPTKfgkR6PQoFis56w==", DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv()));
                    Log.e("###",""+des);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onFetchComplete(Object result, String methodName) {
        // The method name is not checked because the login request is the only call this activity
        // sends; the response text is parsed into the model with the shared Gson instance.
        ModelPreviewLogin modelPreviewLogin = SingletonGson.getInstance().fromJson(result + "", ModelPreviewLogin.class);
        progressDialog.dismiss();
        // These two session values are what the skip check in onCreate reads on the next launch.
        sessionManager.setMerchantPublicKey(""+modelPreviewLogin.data.merchantPublicKey);
        sessionManager.setMerchantSecretKey(modelPreviewLogin.data.merchantSecretKey+"");
        sessionManager.setBusinessLogo(""+modelPreviewLogin.data.getUser_app_logo());
        sessionManager.setPrimaryColor(""+modelPreviewLogin.data.getPrimary_color_user());
        startActivity(new Intent(PreviewLoginActivity.this, MultiServiceSplashScreen.class));
        finish();
    }

    @Override
    public void onFetchResultZero(String result, String methodName) {
        progressDialog.dismiss();
        Toast.makeText(this, ""+result, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAPIRunningState(int runningState, String methodName) {

    }
}
