/*
 * A registration step that shows one Question_layout per configured security question and, on
 * submit, sends the answers together with the sign-up data the activity was started with. The
 * submit listener builds a JSON array of question ids and answers, adds it as "questions" to the
 * HashMap from the Intent extra "data" and posts REGISTER. onFetchComplete then chains the calls.
 * The REGISTER reply stores the access token and posts USER_DETAILS with device details. That
 * reply creates the login session, opens the next screen and finishes both this activity and the
 * login activity. Questions and answers line up by their index in the session's config list.
 */
package com.drarovel.all_in_one.taxi.activities.securityques;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import com.drarovel.all_in_one.DecryptUtils;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelSignupLogin;
import com.drarovel.all_in_one.multiService.model.ModelUserDetails;
import com.drarovel.all_in_one.multiService.ui.docpackage.DocumentActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.LoginActivity;
import com.drarovel.all_in_one.taxi.activities.MainActivity;
import com.google.gson.JsonArray;
import com.sam.placer.PlaceHolderView;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SecurityQuestion extends BaseActivity implements ApiManagerNew.APIFETCHER {
    PlaceHolderView security_placeholder;
    Button submit_ques;
    ApiManagerNew apimanager;
    SessionManager sessionManager;
    String answer;
    JsonArray jsonArray;
    JSONArray answersJson;
    private String PLAYER_ID="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_question);
        security_placeholder=(PlaceHolderView)findViewById(R.id.security_placeholder);
        submit_ques=(Button)findViewById(R.id.submit_ques);
        apimanager=new ApiManagerNew(this,this);
        sessionManager=new SessionManager(this);
        // The question list is read from the session config on each pass. Views are added in list
        // order, so view i belongs to question i.
        for (int i=0;i<sessionManager.getAppConfig().getData().getGeneral_config().getSecurity_questions().size();i++)
        {
            security_placeholder.addView(new Question_layout(SecurityQuestion.this,sessionManager.getAppConfig().getData().getGeneral_config().getSecurity_questions().get(i),sessionManager.getAppConfig().getData().getGeneral_config().getSecurity_questions()));

        }

        submit_ques.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jsonArray=new JsonArray();
              // Recreated on every click, so a second submit sends the current answers instead of
              // adding to the previous ones.
              answersJson = new JSONArray();
                for (int i=0;i<sessionManager.getAppConfig().getData().getGeneral_config().getSecurity_questions().size();i++) {
                    // The cast expects the resolver at each index to be a Question_layout, and
                    // index i relies on the add order in onCreate.
                    Question_layout question_layout =(Question_layout) security_placeholder.getAllViewResolvers().get(i);

                    JSONObject object=new JSONObject();
                    try {
                        // Both values are turned into strings, so question id 3 answered blue
                        // gives {"question_id":"3","answer":"blue"}. A JSONException skips only
                        // that entry.
                        object.put("question_id",""+sessionManager.getAppConfig().getData().getGeneral_config().getSecurity_questions().get(i).getId());
                        object.put("answer",""+question_layout.ANSWER_VALUE);
                        answersJson.put(object);
                          } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                Log.e("Final Answers",""+answersJson.length());
                HashMap<String, String> answers = new HashMap<>();
                // The launching Intent must carry a HashMap of sign-up fields under "data". It is
                // changed in place by adding the questions key, and this line is outside any try.
                HashMap<String, String> dataMap = (HashMap<String,String>) getIntent().getSerializableExtra("data");

                // String.valueOf gives the array's JSON text, so the answers travel as a single
                // string field, such as [{"question_id":"3","answer":"blue"}].
                dataMap.put("questions",String.valueOf(answersJson) );

                Log.e("Data",""+dataMap.keySet());

                try {
                    // The reply is handled in onFetchComplete or onFetchResultZero under the name
                    // REGISTER.
                    apimanager._post_with_secreteonly("REGISTER", "https://api.multiservice.example/multi-service-v3/public/api/user/normal-reg", dataMap, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }

    @Override
    public void onFetchComplete(Object result, String cMethod) {
        try {
            // Any exception in either step, such as a failed parse or a null in the data, is
            // swallowed by the outer catch, and the screen stays as it is.
            switch (cMethod) {

                case "REGISTER":
                    ModelSignupLogin login = SingletonGson.getInstance().fromJson(result + "", ModelSignupLogin.class);
                    // The token from the sign-up reply is saved before the follow-up post, which
                    // is given the same session manager.
                    sessionManager.setAccessToken("" + login.getData().getAccess_token());
                    HashMap<String, String> UserDetailsMap = new HashMap<>();
                    // Device details sent with the follow-up: fixed version, device and package
                    // strings, the OS API level, the maker, the model and the secure Android ID.
                    UserDetailsMap.put("player_id", "" + PLAYER_ID);
                    UserDetailsMap.put("apk_version", "" + "10.2");
                    UserDetailsMap.put("device", "" + "1");
                    UserDetailsMap.put("operating_system", "" + android.os.Build.VERSION.SDK_INT);
                    UserDetailsMap.put("manufacture", "" + android.os.Build.MANUFACTURER);
                    UserDetailsMap.put("model", "" + Build.MODEL);
                    UserDetailsMap.put("unique_no", "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                    UserDetailsMap.put("package_name", "" + "com.multiservice.user");
                    apimanager._post("USER_DETAILS", "https://api.multiservice.example/multi-service-v3/public/api/user/UserDetail", UserDetailsMap, sessionManager);
                    break;

                case "USER_DETAILS":
                    ModelUserDetails modelUserDetails = SingletonGson.getInstance().fromJson(result + "", ModelUserDetails.class);
                    try {
                        // With encryption on, the first and last name, email, phone, phone code
                        // and profile image are decrypted with the key and IV held in the session.
                        // The password, gender, smoker fields, sign-up type and ISO code are
                        // passed unchanged.
                        if (sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration()) {
                            sessionManager.createLoginSession("" + modelUserDetails.getData().getId(), DecryptUtils.decrypt("" + modelUserDetails.getData().getFirst_name(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())),
                                    DecryptUtils.decrypt("" + modelUserDetails.getData().getLast_name(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())),
                                    DecryptUtils.decrypt("" + modelUserDetails.getData().getEmail(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())), modelUserDetails.getData().getPassword(),
                                    DecryptUtils.decrypt("" + modelUserDetails.getData().getUserPhone(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())), "" + DecryptUtils.decrypt("" + modelUserDetails.getData().getPhone_code(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())),
                                    "" + DecryptUtils.decrypt("" + modelUserDetails.getData().getUserProfileImage(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())), "" + modelUserDetails.getData().getUser_gender(), "" + modelUserDetails.getData().getSmoker_type(), "" + modelUserDetails.getData().getAllow_other_smoker(), "" + modelUserDetails.getData().getUserSignupType(), "", modelUserDetails.getData().getIsoCode());
                        } else {
                            sessionManager.createLoginSession("" + modelUserDetails.getData().getId(), modelUserDetails.getData().getFirst_name(), modelUserDetails.getData().getLast_name(), modelUserDetails.getData().getEmail(), modelUserDetails.getData().getPassword(),
                                    modelUserDetails.getData().getUserPhone(), "" + modelUserDetails.getData().getPhone_code(),
                                    "" + modelUserDetails.getData().getUserProfileImage(), "" + modelUserDetails.getData().getUser_gender(), "" + modelUserDetails.getData().getSmoker_type(), "" + modelUserDetails.getData().getAllow_other_smoker(), "" + modelUserDetails.getData().getUserSignupType(), "", modelUserDetails.getData().getIsoCode());

                        }

                    } catch (Exception e) {
                        // If reading the config or any decryption throws, the session is created
                        // from the raw fields instead, with the same call as the unencrypted
                        // branch.
                        sessionManager.createLoginSession("" + modelUserDetails.getData().getId(), modelUserDetails.getData().getFirst_name(), modelUserDetails.getData().getLast_name(), modelUserDetails.getData().getEmail(), modelUserDetails.getData().getPassword(),
                                modelUserDetails.getData().getUserPhone(), "" + modelUserDetails.getData().getPhone_code(),
                                "" + modelUserDetails.getData().getUserProfileImage(), "" + modelUserDetails.getData().getUser_gender(), "" + modelUserDetails.getData().getSmoker_type(), "" + modelUserDetails.getData().getAllow_other_smoker(), "" + modelUserDetails.getData().getUserSignupType(), "", modelUserDetails.getData().getIsoCode());

                    }


                    // When the config requires user documents, the next screen is
                    // DocumentActivity; otherwise it is MainActivity.
                    if (sessionManager.getAppConfig().getData().getGeneral_config().isUser_document()) {
                        Intent intent = new Intent(this, DocumentActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, MainActivity.class);
                        startActivity(intent);
                    }
                    // Runs after the next screen is started. A country id that is not an integer
                    // throws here, the outer catch takes it, and finilalizeActivity is skipped, so
                    // this screen stays open.
                    sessionManager.setcountryid(Integer.parseInt(modelUserDetails.getData().getCountry_id()));
                    finilalizeActivity();
                    break;
            }
        } catch (Exception e) {

        }

    }
    /**
     * Hides the keyboard for whichever view has focus. It then closes the login screen through its
     * static activity field when the session is logged in, and finally closes this screen. An
     * exception from the login step, such as that field being null, is printed and does not stop
     * finish.
     */
    private void finilalizeActivity() {
        View v = this.getCurrentFocus();
        if (v != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        try {
            if (sessionManager.isLoggedIn()) {
                LoginActivity.activity.finish();
            }
        } catch (Exception o) {
            o.printStackTrace();
        }
        finish();
    }

    @Override
    public void onFetchResultZero(String message, String cMethod) {
        try {

            // Only a zero result for REGISTER shows its message; a zero result for any other call
            // is ignored.
            switch (cMethod) {
                case "REGISTER":
                    Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
                    break;
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onAPIRunningState(int getClass, String cMethod) {

    }
}
