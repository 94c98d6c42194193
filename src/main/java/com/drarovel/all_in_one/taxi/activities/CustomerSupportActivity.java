/*
 * Shows a customer support form prefilled with the signed-in user's name, email and phone, and
 * sends the filled form through ApiManagerNew. onCreate applies colours and optional fonts from
 * the session's app config, then wires the back and send controls. On send, the four fields go
 * into a shared map, encrypted when the config asks for it, and are posted under the key
 * CUSTOMER_SUPPORT. ApiManagerNew reports back through the APIFETCHER callbacks: onAPIRunningState
 * toggles the loading indicator and onFetchComplete parses the reply. A result of 1 opens a
 * blocking dialog whose OK button closes the screen; any other result shows the server message in
 * a toast.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.DecryptUtils;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.models.ModelMailInvoice;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

/**
 * The activity passes itself to ApiManagerNew as the callback receiver, so network results arrive
 * in the overridden fetch methods below.
 */
public class CustomerSupportActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    EditText user_name_edt;
    EditText email_edt;
    EditText pone_edt;
    EditText query_edt;
    LinearLayout root;
    TextView send_btn;
    TextView header_title;
    TextView header1;
    TextView header2;
    TextView name_text;
    TextView email_text;
    TextView phone_text;
    TextView your_query;
    AVLoadingIndicatorView progressIndicator;
    ApiManagerNew apiManagerNew;
    ProgressDialog progressDialog;
    SessionManager sessionManager;
    private String TAG = "CustomerSupportActivity";
    /**
     * Reused for every send and cleared before it is refilled, so only the four current form keys
     * are posted.
     */
    private HashMap<String, String> data = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both helpers are built first, because everything after super.onCreate reads the session
        // or can start a request.
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_support);
        // Must follow setContentView, because the binder looks the views up in the inflated
        // layout; every field used below is null until this runs.
        ButterKnife.bind(this);
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        // Color.parseColor throws on a string it cannot read, such as an empty one. Nothing here
        // catches that, so a bad stored colour ends onCreate.
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        changeStatusbarColour(sessionManager.getPrimaryColor() + "");
        send_btn.setTextColor(Color.parseColor(sessionManager.getPrimaryColor() + ""));

        try {
            boolean b = sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config();
            if (b) {
                // If either style method throws partway, the views it already styled keep the new
                // font and the rest keep the layout defaults.
                TextviewStyle();
                EditTextViewStyle();
            }
        } catch (Exception e) {
            // Font configuration is optional; keep default styles when it is missing.
        }
        findViewById(R.id.ll_back_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Concatenation turns a null entry into the text null, so a missing first name shows as
        // "null Smith".
        user_name_edt.setText(sessionManager.getUserDetails().get("user_first_name") + " " + sessionManager.getUserDetails().get("user_last_name"));
        email_edt.setText(sessionManager.getUserDetails().get("user_email") + "");
        // Code and number are joined with no separator; for example, code +44 and number
        // 7700900123 give +447700900123.
        pone_edt.setText(sessionManager.getUserDetails().get("user_phone_code") + sessionManager.getUserDetails().get("user_phone_number"));
        // Looked up by id again, but this is the same view bound to send_btn.
        findViewById(R.id.send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Phone is not checked, and a field holding only spaces passes, because only the
                // exact empty string is rejected.
                if (user_name_edt.getText().toString().equals("") || email_edt.getText().toString().equals("") || query_edt.getText().toString().equals("")) {
                    Toast.makeText(CustomerSupportActivity.this, R.string.please_enter_the_maindatory_details, Toast.LENGTH_SHORT).show();
                } else {

                    try {
                        // Any exception while reading this flag or while encrypting lands in the
                        // catch below and sends plain text.
                        boolean b = sessionManager.getAppConfig().getData().getGeneral_config().isEncrypt_decrypt_configuration();
                        if (b) {
                            // Each value is encrypted with a key and IV rebuilt from the stored
                            // session secret and IV for that field.
                            data.clear();
                            data.put("name", "" + DecryptUtils.encrypt("" + user_name_edt.getText().toString(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())));
                            data.put("email", "" + DecryptUtils.encrypt("" + email_edt.getText().toString(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())));
                            data.put("phone", "" + DecryptUtils.encrypt("" + pone_edt.getText().toString(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())));
                            data.put("message", "" + DecryptUtils.encrypt("" + query_edt.getText().toString(), DecryptUtils.generateSecretKeynew(sessionManager.getSecretKeyNew()), DecryptUtils.generateIVnew(sessionManager.getIv())));
                        } else {
                            data.clear();
                            data.put("name", "" + user_name_edt.getText().toString());
                            data.put("email", "" + email_edt.getText().toString());
                            data.put("phone", "" + pone_edt.getText().toString());
                            data.put("message", "" + query_edt.getText().toString());
                        }
                    } catch (Exception e) {
                        // Cleared again because an encryption failure can leave some keys already
                        // holding ciphertext; all four are then rewritten in plain text.
                        data.clear();
                        data.put("name", "" + user_name_edt.getText().toString());
                        data.put("email", "" + email_edt.getText().toString());
                        data.put("phone", "" + pone_edt.getText().toString());
                        data.put("message", "" + query_edt.getText().toString());
                    }

                    try {
                        // The key passed here comes back in onFetchComplete and onAPIRunningState
                        // to route the reply. A failure to start the request is only printed to
                        // the stack trace, so the user sees nothing.
                        apiManagerNew._post("CUSTOMER_SUPPORT", "https://services.example/multi-service-v3/public/api/user/customer_support", data, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Replies for any key other than CUSTOMER_SUPPORT are ignored.
     */
    @Override
    public void onFetchComplete(Object response, String key) {
        try {
            switch (key) {
                case "CUSTOMER_SUPPORT":
                    // A null response becomes the text null, which Gson parses to null. The
                    // getResult call then throws and is caught below, so the user sees a toast.
                    ModelMailInvoice mailInvoice = SingletonGson.getInstance().fromJson(response + "", ModelMailInvoice.class);
                    // Only the exact string 1 counts as success; any other result value shows the
                    // server message instead.
                    if (mailInvoice.getResult().equals("1")) {
                        dialogForQueryComplete(mailInvoice.getMessage());
                    } else {
                        Toast.makeText(CustomerSupportActivity.this, "" + mailInvoice.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        } catch (Exception e) {
            // Parsing errors surface to the user as the raw exception message and are also logged
            // under TAG.
            Toast.makeText(CustomerSupportActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            DrarovelLog.logE("" + TAG, "Exception caught while parsing " + e.getMessage());
        }
    }

    @Override
    public void onFetchResultZero(String key, String message) {

    }

    @Override
    public void onAPIRunningState(int state, String key) {
        // State 0 means the request is running; any other value hides the indicator.
        if (state == 0) {
            progressIndicator.smoothToShow();
        } else {
            progressIndicator.smoothToHide();
        }
    }
    /**
     * Sizes come from the config as strings, and Float.parseFloat throws NumberFormatException on
     * non-numeric text. The try in onCreate catches that. The title and send button use the medium
     * size in bold, header1 uses m_small, and the remaining labels use small.
     */
    public void TextviewStyle() {
        AppUtils.setTextViewStyle(header_title,
                Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium),
                "BOLD",
                sessionManager.getAppConfig().getData().getTheme_cofig().font_family,
                CustomerSupportActivity.this);
        AppUtils.setTextViewStyle(send_btn,
                Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium),
                "BOLD",
                sessionManager.getAppConfig().getData().getTheme_cofig().font_family,
                CustomerSupportActivity.this);
        AppUtils.setTextViewStyle(header1,
                Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small),
                "MEDIUM",
                sessionManager.getAppConfig().getData().getTheme_cofig().font_family,
                CustomerSupportActivity.this);
        AppUtils.setTextViewStyle(header2,
                Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small),
                "MEDIUM",
                sessionManager.getAppConfig().getData().getTheme_cofig().font_family,
                CustomerSupportActivity.this);
        AppUtils.setTextViewStyle(name_text,
                Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small),
                "MEDIUM",
                sessionManager.getAppConfig().getData().getTheme_cofig().font_family,
                CustomerSupportActivity.this);
        AppUtils.setTextViewStyle(email_text,
                Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small),
                "MEDIUM",
                sessionManager.getAppConfig().getData().getTheme_cofig().font_family,
                CustomerSupportActivity.this);
        AppUtils.setTextViewStyle(phone_text,
                Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small),
                "MEDIUM",
                sessionManager.getAppConfig().getData().getTheme_cofig().font_family,
                CustomerSupportActivity.this);
        AppUtils.setTextViewStyle(your_query,
                Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.small),
                "MEDIUM",
                sessionManager.getAppConfig().getData().getTheme_cofig().font_family,
                CustomerSupportActivity.this);
    }

    /**
     * All four inputs use the medium size with MEDIUM weight. A parse failure on any size leaves
     * that input and the ones after it unstyled.
     */
    public void EditTextViewStyle() {
        AppUtils.setEditTextViewStyle(user_name_edt,
                Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium),
                "MEDIUM",
                sessionManager.getAppConfig().getData().getTheme_cofig().font_family,
                CustomerSupportActivity.this);
        AppUtils.setEditTextViewStyle(email_edt,
                Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium),
                "MEDIUM",
                sessionManager.getAppConfig().getData().getTheme_cofig().font_family,
                CustomerSupportActivity.this);
        AppUtils.setEditTextViewStyle(pone_edt,
                Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium),
                "MEDIUM",
                sessionManager.getAppConfig().getData().getTheme_cofig().font_family,
                CustomerSupportActivity.this);
        AppUtils.setEditTextViewStyle(query_edt,
                Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.medium),
                "MEDIUM",
                sessionManager.getAppConfig().getData().getTheme_cofig().font_family,
                CustomerSupportActivity.this);
    }

    /**
     * Blocks the screen until the user confirms: the dialog cannot be cancelled with back or an
     * outside touch, so OK is the only way out.
     */
    public void dialogForQueryComplete(String msg) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setContentView(R.layout.dialog_for_query_complete);
        dialog.setCancelable(false);
        TextView responseTx = (TextView) dialog.findViewById(R.id.quer_response_message);
        // A null message shows as the text null.
        responseTx.setText(msg + "");

        dialog.findViewById(R.id.ll_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before finish so its window is closed before the
                // activity goes away.
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }
}
