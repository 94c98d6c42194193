/*
 * Shows one content page fetched from the CMS pages endpoint: about, privacy policy, help center,
 * refund policy, or a page defined in the drawer. onCreate fills in the version label and picks a
 * slug. The slug comes from intent extras when the app config enables the dynamic drawer, and from
 * a fixed "from" code otherwise. onCreate then posts the slug through ApiManagerNew.
 * onFetchComplete shows the page description either as a URL in the WebView or as HTML in the
 * scrolling TextView, and hides the other view. Server failures appear in a Snackbar on root.
 */
package com.drarovel.all_in_one.multiService.ui.setting;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelAboutUs;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;

public class AboutActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {
    /**
     * name holds the title and Value holds the slug; both are used only when the dynamic drawer is
     * enabled.
     */
    String name;
    String Value;
    LinearLayout bck;
    TextView abouustextv, versionnametextV;
    TextView titleText;


    LinearLayout root;

    ScrollView scroll_view;

    WebView web_view;

    private ApiManagerNew apiManagerNew;
    private SessionManager sessionManager;
    private final String TAG = "AboutActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);

        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);

        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        try {
            // The version comes from the package manager. On NameNotFoundException the trace is
            // only printed and the label stays unset.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

            String verssnmae = pInfo.versionName;
            versionnametextV.setText("Version Name :" + verssnmae);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // With the dynamic drawer on, the caller supplies the slug as "Value" and the title as
        // "name", and country_id is sent too. A missing extra becomes the text "null" through the
        // "" concatenation.
        if(sessionManager.getAppConfig().getData().isDynamic_navigation_drawer_enable()){
            Value = getIntent().getStringExtra("Value");
            name = getIntent().getStringExtra("name");
            titleText.setText(""+name);
            HashMap<String, String> params = new HashMap<>();
            params.put("slug", "" + Value);
            params.put("country_id", "" + sessionManager.getcountryid());

            try {
                apiManagerNew._post("CMS_PAGES", "https://api.multiservice.example/multi-service-v3/public/api/user/cms/pages", params, sessionManager);
            }catch (Exception e){
                e.printStackTrace();
            }

        }else {
            // The "from" extra must be present here, because equals is called on it. Codes: "1"
            // gives about_us, "2" privacy_policy, "9" help_center, and any other value
            // refund_policy; for example "5" loads the refund policy.
            String from = getIntent().getStringExtra("from");

            if (from.equals("1")) {

                // This branch does not change the title text, unlike the other branches.
                try {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("slug", "about_us");
                    apiManagerNew._post("CMS_PAGES", "https://api.multiservice.example/multi-service-v3/public/api/user/cms/pages", params, sessionManager);

                } catch (Exception e) {
                    // Only this branch tells the user about a failed call; the other branches only
                    // print the stack trace.
                    Snackbar.make(root, "" + e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                }

            } else if (from.equals("2")) {
                titleText.setText(getResources().getString(R.string.Privacy_policy));
                HashMap<String, String> params = new HashMap<>();
                params.put("slug", "privacy_policy");
                try {
                    apiManagerNew._post("CMS_PAGES", "https://api.multiservice.example/multi-service-v3/public/api/user/cms/pages", params, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (from.equals("9")) {
                titleText.setText("Help Center");
                HashMap<String, String> params = new HashMap<>();
                params.put("slug", "help_center");
                try {
                    apiManagerNew._post("CMS_PAGES", "https://api.multiservice.example/multi-service-v3/public/api/user/cms/pages", params, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                titleText.setText(getResources().getString(R.string.Refund_policy));
                HashMap<String, String> params = new HashMap<>();
                params.put("slug", "refund_policy");
                try {
                    apiManagerNew._post("CMS_PAGES", "https://api.multiservice.example/multi-service-v3/public/api/user/cms/pages", params, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * This screen has no progress indicator, so the running-state callback does nothing.
     */
    @Override
    public void onAPIRunningState(int state, String methodName) {

    }

    @Override
    public void onFetchComplete(Object data, String methodName) {
        try {

            ModelAboutUs modelAboutUs = SingletonGson.getInstance().fromJson(data + "", ModelAboutUs.class);
            // A result of "1" means the page was found; any other value shows the fixed Snackbar
            // below.
            if (modelAboutUs.getResult().equals("1")) {
                // A content_type of 2 means the description holds a URL to load in the WebView;
                // any other type is treated as HTML text.
                if(modelAboutUs.getData().content_type == 2){
                    web_view.setVisibility(View.VISIBLE);
                    scroll_view.setVisibility(View.GONE);
                    web_view.loadUrl(""+modelAboutUs.getData().getDescription());
                }
                else{
                    web_view.setVisibility(View.GONE);
                    scroll_view.setVisibility(View.VISIBLE);
                    // Html.fromHtml renders the markup, and LinkMovementMethod makes the links in
                    // it clickable.
                    abouustextv.setText(Html.fromHtml("" + modelAboutUs.getData().getDescription()));
                    abouustextv.setMovementMethod(LinkMovementMethod.getInstance());
                }

            } else {
                Snackbar.make(root, "No Pages are added from admin panel", Snackbar.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onFetchResultZero(String message, String methodName) {
        // The server's failure message is shown as-is; the page views are not changed.
        Snackbar.make(root, "" + message, Snackbar.LENGTH_SHORT).show();

    }
}
