/*
 * Shows the user's referral offer and lets them share it. onCreate requests the referral data when
 * the screen opens, and again on each swipe-to-refresh. onFetchComplete fills the image, texts,
 * optional date range and code. Each successful response also starts building a Firebase short
 * dynamic link that embeds the referral code, and that link arrives later in shortLink. The share
 * button sends either that link or the server's sharing text as plain text, depending on the app
 * config and whether the link has arrived.
 */
package com.drarovel.all_in_one.multiService.ui.setting;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelReferAndEarn;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import java.util.HashMap;

public class ReferAndEarnActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    private final String TAG = "ReferAndEarnActivity";

    /**
     * These are expected to be filled by ButterKnife.bind(this) in onCreate, so they stay
     * package-visible like the other screens' bound fields.
     */
    ImageView back;
    LinearLayout mainLayout;
    LinearLayout root;
    SwipeRefreshLayout swipeRefreshLayout;
    ImageView referImage;
    TextView referHeadline;
    TextView referDescription;
    LinearLayout llReferData;
    TextView referCode;
    Button shareButton;
    TextView startDate;
    TextView endDte;

    private ApiManagerNew apiManagerNew;
    private SessionManager sessionManager;

    /**
     * Null until the first successful response, so a share tap that reaches the sharing-text
     * branch before then throws inside the listener and ends in the snackbar.
     */
    private ModelReferAndEarn modelReferAndEarn;
    /**
     * Set only by the short-link callback. It stays null until shortening succeeds, and it keeps
     * the link from an earlier response across refreshes.
     */
    Uri shortLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_and_earn);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        callAPI();
        back.setOnClickListener(v->{
            finish();
        });
        changeStatusbarColour(sessionManager.getPrimaryColor()+"");
        // These parseColor calls are outside any try, so an unreadable primary colour stops
        // onCreate here.
        shareButton.setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor()+""));
        referCode.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()+""));
        referCode.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()+""));
        shareButton.setOnClickListener(v->{
            try {
                // With autofill on, the short link is shared; tapping before it is ready shares the
                // server's sharing text instead.
                if (sessionManager.getAppConfig().getData().isReferral_autofill() && shortLink != null) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, ""+shortLink );
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }else {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    // Also taken whenever autofill is off, even if a short link exists.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, ""+modelReferAndEarn.getData().getSharing_text() );
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }
            }catch (Exception e){
                // Any failure, including having no app that can handle ACTION_SEND, is shown in a
                // snackbar instead of crashing.
                Snackbar.make(root,""+e.getMessage(),Snackbar.LENGTH_SHORT).show();
                DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull re-runs the request, which hides the content until the next successful
                // response.
                callAPI();
            }
        });
    }

    private void callAPI(){
        try {
            HashMap<String, String> map = new HashMap<String, String>();
            // The only body field sent is the device type.
            map.put("device", "ANDROID");
            apiManagerNew._post("REFER_AND_EARN", "https://backend.example/multi-service-v3/public/api/user/refer", map,sessionManager);
            // Runs only if _post did not throw, and only onFetchComplete makes the content visible
            // again, so a response routed to onFetchResultZero leaves it hidden.
            mainLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            Snackbar.make(root,""+e.getMessage(),Snackbar.LENGTH_SHORT).show();
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }
    }

    @Override
    public void onAPIRunningState(int state, String task) {
       // Also drives the spinner for the first load, not just for pulls by the user.
       if (state==0){
           swipeRefreshLayout.setRefreshing(true);
       }else {
           swipeRefreshLayout.setRefreshing(false);
       }
    }

    @Override
    public void onFetchComplete(Object result, String task) {
        modelReferAndEarn = SingletonGson.getInstance().fromJson(""+result, ModelReferAndEarn.class);
        // Must follow the assignment above, because the link builder reads the referral code from
        // the parsed model.
        createdynamiclink();
        mainLayout.setVisibility(View.VISIBLE);
        try {
            // Image failures are swallowed so that the texts below are still set.
            Glide.with(this)
                    .load(""+modelReferAndEarn.getData().getRefer_image())
                    .into(referImage);
        }catch (Exception e){

        }
        referHeadline.setText(""+modelReferAndEarn.getData().getRefer_heading());
        referDescription.setText(""+modelReferAndEarn.getData().getRefer_explanation());
        // An empty start date hides the date row, and any other value shows both start and end
        // dates. A null start date throws here.
        if (!modelReferAndEarn.getData().getStart_date().equals("")){
            llReferData.setVisibility(View.VISIBLE);
            startDate.setText(""+modelReferAndEarn.getData().getStart_date());
            endDte.setText(""+modelReferAndEarn.getData().getEnd_date());
        }else {
            llReferData.setVisibility(View.GONE);
        }
        // This is the same code that the dynamic link embeds as its invitedBy parameter.
        referCode.setText(""+modelReferAndEarn.getData().getRefer_code());

    }

    @Override
    public void onFetchResultZero(String task, String error) {
        // Any content from an earlier response stays on screen.
        Snackbar.make(root,""+task,Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Builds a long dynamic link whose target carries the referral code as the invitedBy query
     * parameter, then asks Firebase to shorten it. The short link reaches shortLink only later,
     * through the completion listener.
     */
    public  void createdynamiclink()
    {
        try {

            // The long link also carries an Android package with a minimum version, analytics
            // campaign tags, and preview title and description tags.
            DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance()
                    .createDynamicLink()
                    .setLink(Uri.parse("https://www.example.com/?invitedBy=" + modelReferAndEarn.getData().getRefer_code()))
                    .setDomainUriPrefix("https://links.example/")
                    .setAndroidParameters(
                            new DynamicLink.AndroidParameters.Builder("com.example.superapp")
                                    .setMinimumVersion(125)
                                    .build())
                    .setGoogleAnalyticsParameters(
                            new DynamicLink.GoogleAnalyticsParameters.Builder()
                                    .setSource("orkut")
                                    .setMedium("social")
                                    .setCampaign("example-promo")
                                    .build())
                    .setItunesConnectAnalyticsParameters(
                            new DynamicLink.ItunesConnectAnalyticsParameters.Builder()
                                    .setProviderToken("123456")
                                    .setCampaignToken("example-promo")
                                    .build())
                    .setSocialMetaTagParameters(
                            new DynamicLink.SocialMetaTagParameters.Builder()
                                    .setTitle("Promocode Link for PreviewApp")
                                    .setDescription("Download this app using this link and get amazing discount on your ride ")
                                    .build())
                    .buildDynamicLink();

            // The completion listener is scoped to this activity, so Firebase drops it if the
            // activity stops before shortening finishes.
            FirebaseDynamicLinks.getInstance().createDynamicLink().setLongLink(Uri.parse(""+dynamicLink.getUri().toString())).buildShortDynamicLink()
                    .addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {

                        @Override
                        public void onComplete(Task<ShortDynamicLink> task) {
                            // On failure shortLink keeps its previous value, which is null on the
                            // first load, so sharing falls back to the server text.
                            if (task.isSuccessful()) {
                                // Short link created
                                shortLink = task.getResult().getShortLink();
                                task.getResult().getPreviewLink();
                            }
                        }
                    });
        }

        catch (Exception e) {
            // Errors while building the link are only printed, and shortLink is left unchanged.
            e.printStackTrace();
        }
    }
}
