/*
 * onCreate wires the accept button, then posts the page request with slug and country id. Both
 * requests report to the same callbacks and are told apart by tag. A TERMS success closes the
 * screen, and any other success is read as the page answer, whose data.description HTML is
 * rendered into the text view. A failure of either call only shows the server message.
 */
package com.drarovel.all_in_one.multiService.ui.setting;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.google.gson.JsonObject;

import java.util.HashMap;

/**
 * Shows the terms and conditions page (user/cms/pages, slug terms_and_conditions). Opened with
 * extra termscondition "acceptmain" (the home screen's updated-terms notice) it also offers an
 * accept button that records the acceptance through user/updateTerms.
 */
public class TermsAndConditionActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    private SessionManager sessionManager;
    private ApiManagerNew apiManagerNew;
    private TextView terms_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_condition);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        terms_text = findViewById(R.id.terms_text);
        findViewById(R.id.back).setOnClickListener(v -> finish());

        View accept = findViewById(R.id.accept);
        accept.setVisibility("acceptmain".equals(getIntent().getStringExtra("termscondition")) ? View.VISIBLE : View.GONE);
        // Sent with an empty parameter map, and the reply comes back tagged TERMS.
        accept.setOnClickListener(v -> apiManagerNew._post("TERMS", "https://backend.example/multi-service-v3/public/api/user/updateTerms", new HashMap<String, String>(), sessionManager));

        HashMap<String, String> params = new HashMap<>();
        params.put("slug", "terms_and_conditions");
        // Prefers the coutry_id extra when present, else the session's country id. The
        // concatenation turns either value, number or text, into a string.
        String country = getIntent().getExtras() != null && getIntent().getExtras().get("coutry_id") != null
                ? "" + getIntent().getExtras().get("coutry_id") : "" + sessionManager.getcountryid();
        params.put("country_id", country);
        apiManagerNew._post_with_secreteonly("CMS_PAGES", "https://backend.example/multi-service-v3/public/api/user/cms/pages", params, sessionManager);
    }

    @Override
    public void onAPIRunningState(int state, String methodName) {
    }

    @Override
    public void onFetchComplete(Object result, String methodName) {
        // Any tag other than TERMS is treated as the CMS page answer.
        if (methodName.equals("TERMS")) {
            finish();
            return;
        }
        JsonObject answer = SingletonGson.getInstance().fromJson("" + result, JsonObject.class);
        // Leaves the text empty, instead of throwing, when data is missing, is not an object (such
        // as JSON null) or has no description.
        if (answer.has("data") && answer.get("data").isJsonObject() && answer.getAsJsonObject("data").has("description")) {
            // Html.fromHtml turns the page markup into styled text for the TextView.
            terms_text.setText(Html.fromHtml(answer.getAsJsonObject("data").get("description").getAsString()));
        }
    }

    @Override
    public void onFetchResultZero(String message, String methodName) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }
}
