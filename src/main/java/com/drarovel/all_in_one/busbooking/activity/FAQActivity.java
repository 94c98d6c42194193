/*
 * Loads a list of FAQs from the server and shows each one as an expandable card, with a search box
 * and a button that emails customer support. onCreate binds the views and calls init. init themes
 * the screen, sends the FAQ request and wires the listeners. The results come back through the
 * ApiManagerNew callbacks: the running state shows the loader, a completed fetch parses the JSON
 * into modelFAQ and adds one FAQHolder per entry, and a zero result only hides the loader. Search
 * rebuilds the list from modelFAQ by matching questions, ignoring case.
 */
package com.drarovel.all_in_one.busbooking.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.busbooking.models.ModelFAQ;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.mindorks.placeholderview.PlaceHolderView;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Random;

public class FAQActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {
    RelativeLayout toolbar;
    ImageView onBackClick;
    ImageView close;
    EditText searchEdt;
    PlaceHolderView faqHolder;
    LinearLayout bottomLayout;
    TextView text;
    Button mailBtn;
    RelativeLayout loaderView;
    AVLoadingIndicatorView progressIndicator;

    /**
     * Stays null until onFetchComplete parses a response. The search listener checks it before
     * filtering.
     */
    ModelFAQ modelFAQ;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    /**
     * Thirty six-digit hex strings without a leading '#'; getRandomColor adds the '#'. One value
     * appears twice, so it is picked more often.
     */
    private static final String[] COLORS = {"b1a6f4","aaf6f7","fc8cee","f9dcb3","ef8dff","8ef9dd","a2f9cf","fdeeb9", "a7faed","f5b8d5" ,"ff9a7c","ff93a7","ff83d5" ,"9df5cb","f0c2fc","aaf6f7" ,"9ef7de","f7caaa","c474ff","f296af","ff9fbe","f7bd98","edeaf1" , "a1e9ea","b5a9ff","c2ff7a", "eca5ef" ,"f191bc","fbdaab","e4c4fc"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqactivity);
        ButterKnife.bind(this);

        init();
    }

    public void init()
    {
        // The session must exist before setTheme and callFAQAPI, which both read it.
        sessionManager = new SessionManager(FAQActivity.this);
        apiManagerNew = new ApiManagerNew(this,this);
        setTheme(sessionManager.getPrimaryColor(),sessionManager.getSecondaryColor());
        // The request is sent before the listeners below are attached. Its results arrive later
        // through onAPIRunningState, onFetchComplete or onFetchResultZero.
        callFAQAPI();

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with an empty string. Every question
                // contains the empty string, so the full list is rebuilt.
                searchEdt.setText("");
            }
        });

        onBackClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // modelFAQ stays null until the first fetch completes, so typing before then
                // leaves the list as it is.
                if (modelFAQ == null) {
                    return;
                }
                // The adapter is notified first, then all cards are removed, and the loop adds
                // back only the matches. This keeps results from older queries from piling up.
                faqHolder.getViewAdapter().notifyDataSetChanged();
                faqHolder.removeAllViews();
                for (int i = 0 ;i<modelFAQ.getData().getResponse_data().getFaqs().size(); i++)
                {
                    if (modelFAQ.getData().getResponse_data().getFaqs().get(i).getQuestion().toLowerCase().contains(s.toString().toLowerCase()) || modelFAQ.getData().getResponse_data().getFaqs().get(i).getQuestion().toLowerCase().contains(s.toString().toLowerCase()))
                    {
                        faqHolder.addView(new FAQHolder(FAQActivity.this, modelFAQ.getData().getResponse_data().getFaqs().get(i)));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try
                {
                    // The recipient comes from the stored app config's customer support mail. Any
                    // exception here, such as a missing config object or no app to handle the
                    // chooser, is shown as a toast instead of crashing.
                    Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", ""+sessionManager.getAppConfig().getData().getCustomer_support().getMail(), null));
                    i.putExtra(Intent.EXTRA_SUBJECT, ""+getResources().getString(R.string.report_issue));
                    i.putExtra(Intent.EXTRA_TEXT, "");
                    startActivity(Intent.createChooser(i, ""+getResources().getString(R.string.send_email)));
                    i.setType("text/plain");



                }

                catch (Exception e){
                    Toast.makeText(FAQActivity.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                }



            }
        });
    }


    /**
     * The primary color is used for the status bar, toolbar, mail button and loader. The bottom
     * bar uses the secondary color as its fill with a primary outline.
     */
    public void setTheme(String primary,String secondary)
    {
        changeStatusbarColour(primary);
        toolbar.setBackground(AppUtils.getBottomRoundBackground(primary));
        bottomLayout.setBackground(AppUtils.getTopRoundBackgroundWithPrimaryOutline(secondary,primary));
        mailBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        text.setTextColor(Color.parseColor("#ffffff"));
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
    }


    /**
     * The loader is shown whatever the task code, because this screen sends only one request.
     */
    @Override
    public void onAPIRunningState(int taskCode, String taskInfo) {
        startLoading();

    }

    @Override
    public void onFetchComplete(Object serverResponse, String taskInfo) {
        stopLoading();
        // Appending "" turns the response object into a String for Gson.
        modelFAQ = SingletonGson.getInstance().fromJson(serverResponse + "", ModelFAQ.class);
        // Cards are added without clearing first. This works only because the fetch runs once,
        // from init.
        for (int i = 0 ;i<modelFAQ.getData().getResponse_data().getFaqs().size(); i++)
        {
            faqHolder.addView(new FAQHolder(FAQActivity.this, modelFAQ.getData().getResponse_data().getFaqs().get(i)));
        }
    }

    @Override
    public void onFetchResultZero(String methodName, String errorMessage) {
        // After a zero result, modelFAQ stays null, so the list stays empty and search does
        // nothing.
        stopLoading();
    }

    public void callFAQAPI()
    {
        try {
            // The request sends a null body under the task name "GET_BUS_FAQ". Any exception
            // thrown while sending is only printed, and the loader state does not change.
            apiManagerNew._post("GET_BUS_FAQ","api/user/faq",null,sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Layout(R.layout.holder_faq)
    public class FAQHolder
    {
        Context context;
        ModelFAQ.DataBean.ResponseBean.FaqBean faqBean;

        @com.mindorks.placeholderview.annotations.View(R.id.header)
        TextView header;

        @com.mindorks.placeholderview.annotations.View(R.id.details)
        TextView details;

        @com.mindorks.placeholderview.annotations.View(R.id.cardView)
        LinearLayout cardView;

        @com.mindorks.placeholderview.annotations.View(R.id.linearlayout)
        LinearLayout linearlayout;

        @com.mindorks.placeholderview.annotations.View(R.id.showDetails)
        ImageView showDetails;

        @com.mindorks.placeholderview.annotations.View(R.id.hideDetails)
        ImageView hideDetails;
        public FAQHolder(Context context, ModelFAQ.DataBean.ResponseBean.FaqBean faqBean) {
            this.context = context;
            this.faqBean = faqBean;
        }

        @Resolve
        public void onSetData()
        {
            header.setText(faqBean.getQuestion()+"");
            details.setText(faqBean.getAnswer()+"");
            // Each call to onSetData picks a new random card color, so the same FAQ can appear in
            // a different color when it is shown again.
            cardView.setBackground(AppUtils.getRoundCornerBackground(getRandomColor()));
            linearlayout.setBackground(AppUtils.getRoundCornerBackground("#ffffff"));
        }

        /**
         * The two icons swap visibility, and the answer is shown or hidden with them, so only one
         * of the two icons is ever visible.
         */
        @Click(R.id.showDetails)
        public void showDetailsFunc()
        {
            showDetails.setVisibility(android.view.View.GONE);
            hideDetails.setVisibility(android.view.View.VISIBLE);
            details.setVisibility(android.view.View.VISIBLE);
        }

        @Click(R.id.hideDetails)
        public void hideDetailsFunc()
        {
            showDetails.setVisibility(android.view.View.VISIBLE);
            hideDetails.setVisibility(android.view.View.GONE);
            details.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * A new Random is made on each call, and nextInt(30) picks an index from 0 to 29. For example,
     * index 2 gives "#fc8cee".
     */
    public static String getRandomColor(){
        Random random = new Random();
        return "#" + COLORS[random.nextInt(COLORS.length)];
    }

    /**
     * The indicator animates in, while the full-screen loaderView appears at once. stopLoading
     * reverses both steps.
     */
    public void startLoading()
    {
        progressIndicator.smoothToShow();
        loaderView.setVisibility(android.view.View.VISIBLE);
    }

    public void stopLoading()
    {
        progressIndicator.smoothToHide();
        loaderView.setVisibility(android.view.View.GONE);
    }
}
