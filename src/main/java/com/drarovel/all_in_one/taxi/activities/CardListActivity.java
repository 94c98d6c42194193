/*
 * Lists the user's saved cards, adds a card through one of the configured payment providers,
 * deletes a card, or takes a chosen card for payment. onResume calls callAPI to fetch the list.
 * ApiManagerNew reports progress to onAPIRunningState and replies to onFetchComplete or
 * onFetchResultZero, all keyed by a request tag, and onFetchComplete fills the PlaceHolderView
 * with one HolderCard per card. The AMOUNT field sets the mode: empty means managing cards, XYZ
 * returns the tapped card to the caller, and other values either return it to a checkout caller or
 * charge it after a confirmation. Provider web views come back through onActivityResult under
 * request codes 100, 2 and 3.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.paymentGateways.ModelPayriffWebView;
import com.drarovel.all_in_one.common.paymentGateways.ModelTapPayment;
import com.drarovel.all_in_one.common.paymentGateways.PagoModel;
import com.drarovel.all_in_one.common.paymentGateways.PayriffCardSaveWebView;
import com.drarovel.all_in_one.common.paymentGateways.TapPaymentWebView;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.customization.paygate.PayGateActivity;
import com.drarovel.all_in_one.multiService.customization.paystack.PayWithPayStackActivity;
import com.drarovel.all_in_one.multiService.model.ModelAddMoney;
import com.drarovel.all_in_one.multiService.model.ModelViewCards;
import com.drarovel.all_in_one.multiService.ui.ModelRedirectResponse;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.enterCardDetails.EnterCardDetailsActivity;
import com.google.android.material.snackbar.Snackbar;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

public class CardListActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {




    /**
     * Created in onCreate before any other use; supplies the app config (payment options, theme),
     * the colours, the preview pin and the user details.
     */
    SessionManager sessionManager;
    private ProgressDialog progressDialog;
    /**
     * onFetchComplete has a parameter that is also named TAG and hides this field, so that method
     * logs with this.TAG.
     */
    private final String TAG="CardListActivity";
    /**
     * Built with this activity as both context and listener, so every _post reply comes back to
     * this class's onAPIRunningState, onFetchComplete and onFetchResultZero, which pick their
     * branch by the tag string passed to _post.
     */
    ApiManagerNew   apiManagerNew;
    /**
     * Empty means manage-card mode and XYZ means pick-and-return; any other value is sent as
     * "amount" in the PayGate, Payriff, PayStack, card-payment and wallet top-up requests, and is
     * forwarded as TOP_UP_AMOUNT to the web views.
     */
    private String AMOUNT ="";
    /**
     * Taken from the payment_option extra, so it is null when the caller omits that extra; passed
     * on to every HolderCard and to the PayStack screen.
     */
    String payment_id = "";
    /**
     * Set only on the preview branch of the add button, from the PAYMENT_TYPE extra; it falls back
     * to PAYSTACK when that extra is missing.
     */
    String payment_type = "";
    /**
     * Read only for request code 3 in onActivityResult: "2" tops up the wallet after a successful
     * Tap payment; any other value hands the outcome back to the caller.
     */
    String FLAG = "";
    /**
     * Defaults to "" rather than null because callAPI calls slug.equals; also forwarded to the
     * card-entry screens.
     */
    String slug="";
    String AUTH_TOKEN="";
    /**
     * One of FROM_CHECKOUT, FROM_WALLET or MANAGE_CARD, read only by HolderCard.onRootClick.
     */
    String type;
    /**
     * Index into the payment options whose slug matched payment_type; when nothing matches it
     * keeps its earlier value, 0 at first, so option 0's public key is used.
     */
    int pos;
    /**
     * The fields from here down are filled by the generated ViewBinder during ButterKnife.bind and
     * are null before it.
     */
    LinearLayout llBackCard;
    TextView addNew;
    PlaceHolderView placeholder;
    TextView tv_nocards;
    SwipeRefreshLayout swiperefreshLayout;
    LinearLayout root;
    TextView manage_card_text;
    AVLoadingIndicatorView progressIndicator;




    /**
     * Sets up the views and reads the intent extras but does not load cards; onResume does that,
     * and it runs after onCreate and again whenever the activity returns to the front, for example
     * after a card-entry screen closes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_list);
        // Must run before any view field is used, since the next lines touch tv_nocards and
        // progressIndicator.
        ButterKnife.bind(this);
        // Stays hidden until onFetchResultZero reports that there are no cards.
        tv_nocards.setVisibility(View.GONE);
        sessionManager =new SessionManager(this);
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        // Color.parseColor throws on a string it cannot read, so the stored primary colour has to
        // be in a form it accepts, such as #RRGGBB.
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        apiManagerNew   =new ApiManagerNew(this,this);
        // Assigned only when present, so slug keeps "" instead of becoming null.
        if (getIntent().getStringExtra("slug") != null)
        {
            slug = getIntent().getStringExtra("slug");

        }
        // Can be null; the card-entry intents later send it as ""+AUTH_TOKEN, which turns null
        // into the text "null".
        AUTH_TOKEN =getIntent().getStringExtra("AUTH_TOKEN");

        changeStatusbarColour(""+ sessionManager.getPrimaryColor());
        try
        {
            // A caller that leaves out TOP_UP_AMOUNT gets "", so manage mode. If getExtras()
            // itself is null, the catch keeps AMOUNT as "".
            AMOUNT = ""+getIntent().getExtras().getString("TOP_UP_AMOUNT", "");
        }catch (Exception e)
        {

        }

        // Concatenating with "" turns a missing extra into the string "null", so the later
        // equalsIgnoreCase call never sees null.
        FLAG = ""+getIntent().getStringExtra("FLAG");
        String fromCheckout = "FROM_CHECKOUT";
        // getCategories returns null for an intent that has no categories; contains then throws,
        // the catch swallows it, and type stays null.
        try
        {
            // FROM_CHECKOUT is tested first, so an intent that carries both categories is treated
            // as checkout.
            if (getIntent().getCategories().contains(fromCheckout)) {
                type = fromCheckout;
            } else if (getIntent().getCategories().contains("FROM_WALLET")) {
                type = "FROM_WALLET";
            } else {
                type = "MANAGE_CARD";
            }
        }catch (Exception e)
        {

        }

         try
         {
             // A null anywhere in the theme config chain, or a font size that cannot be parsed
             // inside TextviewStyle, ends up in the catch, and the default text styles remain.
             if (sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config())
             {
                 TextviewStyle();
             }
         }catch (Exception e)
         {

         }


        try{
            // getStringExtra returns null when the extra is absent, so payment_id can still be
            // null after this.
            payment_id=getIntent().getStringExtra("payment_option");
        }catch(Exception e){

        }


        if(AMOUNT.equals("XYZ")){
        }




        // Finishes without calling setResult, so a caller waiting for a result receives
        // RESULT_CANCELED.
        llBackCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });


        // Pull-to-refresh repeats the same request that onResume sends.
        swiperefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    callAPI();
                } catch (Exception e) {
                    DrarovelLog.logE(TAG,"Exception caught while calling API "+e.getMessage());
                }
            }
        });

        // When the preview pin equals the fixed value, the provider comes from the PAYMENT_TYPE
        // extra; otherwise onSelectMethodPaymentMethod chooses it from the app config.
        addNew.setOnClickListener(v -> {
            if (sessionManager.getPreviewPin().equals("64194884")) {
                if (getIntent().getStringExtra("PAYMENT_TYPE") != null)
                    payment_type = getIntent().getStringExtra("PAYMENT_TYPE");
                // Scans the configured options for the slug named in PAYMENT_TYPE; with slugs
                // [STRIPE, PAYSTACK] and PAYMENT_TYPE "PAYSTACK", pos becomes 1 and option 1's
                // public key is sent.
                for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                    if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals(payment_type)) {
                        pos = i;
                        Log.e("Position", "" + pos);
                        break;
                    }
                }
                // With no PAYMENT_TYPE extra the PayStack screen is the one that opens.
                if (payment_type.equals(""))
                    payment_type = "PAYSTACK";

                // CONEKTA and STRIPE get the auth token; the other providers get slug and AMOUNT
                // instead.
                if (payment_type.equals("CONEKTA")
                        || payment_type.equals("STRIPE")) {
                    startActivity(new Intent(CardListActivity.this, EnterCardDetailsActivity.class)
                            .putExtra("PUBLIC_KEY", sessionManager.getAppConfig().getData().getPaymentOption().get(pos).getParams_arr().getApi_public_key())
                            .putExtra("AUTH_TOKEN", "" + AUTH_TOKEN));
                } else if (payment_type.equalsIgnoreCase("PAYSTACK")) {
                    // The PayStack screen gets payment_id and the amount under lowercase extra
                    // keys, unlike the AMOUNT key used for the card-entry screen.
                    startActivity(new Intent(CardListActivity.this, PayWithPayStackActivity.class)
                            .putExtra("PUBLIC_KEY", sessionManager.getAppConfig().getData().getPaymentOption().get(pos).getParams_arr().getApi_public_key())
                            .putExtra("payment_id", payment_id)
                            .putExtra("amount", "" + AMOUNT));
                }
                else{
                    startActivity(new Intent(CardListActivity.this, EnterCardDetailsActivity.class)
                            .putExtra("PUBLIC_KEY", sessionManager.getAppConfig().getData().getPaymentOption().get(pos).getParams_arr().getApi_public_key())
                            .putExtra("slug", slug)
                            .putExtra("AMOUNT", AMOUNT));
                }

            } else {
                onSelectMethodPaymentMethod();
            }
        });


    }



    /**
     * Applies the configured font family in bold: m_small size for the title and the add button,
     * large for the empty-list text. Float.parseFloat throws on a size it cannot parse, and
     * onCreate's catch absorbs that.
     */
    public void TextviewStyle(){

        AppUtils.setTextViewStyle(manage_card_text,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small),"BOLD",sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);
        AppUtils.setTextViewStyle(addNew, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small),"BOLD",sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);
        AppUtils.setTextViewStyle(tv_nocards, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.large),"BOLD",sessionManager.getAppConfig().getData().getTheme_cofig().font_family,this);
    }




    /**
     * Starts adding a card with a configured provider. Each provider either opens a screen
     * directly, or posts a request whose reply in onFetchComplete opens a web view for a result.
     * With exactly one option it acts on option 0 at once; otherwise it shows a chooser and
     * applies the same dispatch to the picked index.
     */
    public void onSelectMethodPaymentMethod() {
        // Exactly one option skips the chooser; zero options go to the else branch and show an
        // empty chooser.
        if(sessionManager.getAppConfig().getData().getPaymentOption().size() == 1){
            try{
                String payment_redirect_url = "";
                String payment_option_id = "";
                Log.e("DPO",""+ sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug());
                if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("CONEKTA")
                        || sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("STRIPE")){



                    startActivity(new Intent(this, EnterCardDetailsActivity.class)
                            .putExtra("PUBLIC_KEY", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key())
                            .putExtra("AUTH_TOKEN",""+ AUTH_TOKEN));

                }
                else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("SERFINSA"))
                {



                    startActivity(new Intent(this, EnterCardDetailsActivity.class)
                            .putExtra("PUBLIC_KEY", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key())
                            .putExtra("slug",slug)
                            .putExtra("AMOUNT",AMOUNT));

                }

                else{
                    // The loop keeps the redirect URL and id of the last option whose slug is
                    // PayGate; when only one option exists this is option 0.
                    if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PayGate"))
                    {
                        try {
                            for (int i=0;i<sessionManager.getAppConfig().getData().getPaymentOption().size(); i++)
                            {

                                if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equalsIgnoreCase("PayGate"))
                                {
                                    payment_redirect_url = sessionManager.getAppConfig().getData().getPaymentOption().get(i).getParams_arr().getPayment_redirect_url();
                                    payment_option_id = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(i).getId());
                                }
                            }
                            // type, new_card and save_card are all sent as "1", and the request
                            // goes to the option's own redirect URL; the REDIRECT_URL reply opens
                            // PayGateActivity under request code 100.
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("type", "1");
                            hashMap.put("amount", ""+AMOUNT);
                            hashMap.put("new_card", "1");
                            hashMap.put("save_card", "1");
                            hashMap.put("payment_option_id", ""+payment_option_id);
                            apiManagerNew._post("REDIRECT_URL", payment_redirect_url,hashMap,sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("POWERTRANZ"))
                    {
                        startActivity(new Intent(this, EnterCardDetailsActivity.class)
                                .putExtra("PUBLIC_KEY", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key())
                                .putExtra("slug",slug));

                    }


                    else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAYRIFF_CARD_SAVE"))
                    {
                        // The PAYRIFF_SAVE_CARD reply carries a web view URL that onFetchComplete
                        // opens under request code 100.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("for", "USER");
                        map.put("amount", ""+AMOUNT);
                        apiManagerNew._post("PAYRIFF_SAVE_CARD", "https://services.example/multi-service-v3/public/api/user/payriff/save-card-order",map,sessionManager);


                    }

                    else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAGOPLUX"))
                    {
                        try {
                            // The PAGO_SAVECARD reply's web_view_data is opened in
                            // PayriffCardSaveWebView, also under request code 100.
                            HashMap<String, String> map = new HashMap<>();
                            map.put("type", "1");
                            apiManagerNew._post("PAGO_SAVECARD", "https://services.example/multi-service-v3/public/api/user/pagoplux/save-card-web-view",map,sessionManager);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }



                    else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYSTACK"))
                    {
                        startActivity(new Intent(this, PayWithPayStackActivity.class)
                                .putExtra("PUBLIC_KEY", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key())
                                .putExtra("payment_id", payment_id)
                                .putExtra("amount", ""+AMOUNT)
                        );
                    }

                    else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("TELR"))
                    {


                    }

                    else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("TAP"))
                    {
                        // The TAP_PAYMENT reply opens TapPaymentWebView under request code 2,
                        // which onActivityResult treats as a card save.
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("type","USER");
                        try {
                            apiManagerNew._post("TAP_PAYMENT","https://services.example/multi-service-v3/public/api/user/tap/generate-save-card-url",hashMap,sessionManager);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else{
                        // Any slug not matched above falls back to the card-entry screen with the
                        // key, slug and AMOUNT.
                        startActivity(new Intent(this, EnterCardDetailsActivity.class)
                                .putExtra("PUBLIC_KEY", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key())
                                .putExtra("slug",slug)
                                .putExtra("AMOUNT",AMOUNT));
                    }
                }

            }catch (Exception e)
            {
                // Any failure while reading the config, such as an option with no params, is
                // logged and no screen opens.
                DrarovelLog.logE(TAG,"Exception caught while calling API "+e.getMessage());
            }

        }
        else {


            // The list rows are added in the same order as the config options, so the position the
            // user taps is also the option's index in getPaymentOption.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.payment);
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);


            for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                // A Payriff card-save option is shown as "CARD". Choosing it clears AMOUNT, so
                // the rows switch to manage-card mode after the next reload.
                if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName().equals("Payriff (Card Save)")) {

                    // Only this exact display name is renamed, so an option with a different
                    // spelling keeps its own name in the list.
                    arrayAdapter.add("CARD");
                } else {

                    arrayAdapter.add("" + sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName());
                }
            }

            builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {


                    dialog.dismiss();
                }
            });


            // Repeats the single-option dispatch with the tapped position which in place of 0.
            builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int which) {
                    try {
                        String payment_redirect_url = "";
                        String payment_option_id = "";
                        Log.e("DPO",""+ sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug());
                        // Matches on the display name, while the dispatch below matches on the
                        // slug.
                        if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("Payriff (Card Save)")) {
                            AMOUNT = "";
                        }

                        if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("CONEKTA")
                                || sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("STRIPE")){
                            startActivity(new Intent(CardListActivity.this, EnterCardDetailsActivity.class)
                                    .putExtra("PUBLIC_KEY", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key())
                                    .putExtra("AUTH_TOKEN",""+ AUTH_TOKEN));
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("SERFINSA"))
                        {

                            startActivity(new Intent(CardListActivity.this, EnterCardDetailsActivity.class)
                                    .putExtra("PUBLIC_KEY", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key())
                                    .putExtra("slug",slug)
                                    .putExtra("AMOUNT",AMOUNT));

                        }
                        else{
                            // Same PayGate handling as the single-option path; the loop scans
                            // every option and does not read which.
                            if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PayGate"))
                            {
                                try {
                                    for (int i=0;i<sessionManager.getAppConfig().getData().getPaymentOption().size(); i++)
                                    {
                                        if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equalsIgnoreCase("PayGate"))
                                        {
                                            payment_redirect_url = sessionManager.getAppConfig().getData().getPaymentOption().get(i).getParams_arr().getPayment_redirect_url();
                                            payment_option_id = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(i).getId());
                                        }
                                    }
                                    HashMap<String, String> hashMap = new HashMap<>();
                                    hashMap.put("type", "1");
                                    hashMap.put("amount", ""+AMOUNT);
                                    hashMap.put("new_card", "1");
                                    hashMap.put("save_card", "1");
                                    hashMap.put("payment_option_id", ""+payment_option_id);
                                    apiManagerNew._post("REDIRECT_URL", payment_redirect_url,hashMap,sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("POWERTRANZ"))
                            {
                                startActivity(new Intent(CardListActivity.this, EnterCardDetailsActivity.class)
                                        .putExtra("PUBLIC_KEY", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key())
                                        .putExtra("slug",slug));

                            }

                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYRIFF_CARD_SAVE"))
                            {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("for", "USER");
                                map.put("amount", ""+AMOUNT);
                                apiManagerNew._post("PAYRIFF_SAVE_CARD", "https://services.example/multi-service-v3/public/api/user/payriff/save-card-order",map,sessionManager);


                            }

                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAGOPLUX")){
                                try {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("type", "1");
                                    apiManagerNew._post("PAGO_SAVECARD", "https://services.example/multi-service-v3/public/api/user/pagoplux/save-card-web-view",map,sessionManager);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYSTACK")){
                                startActivity(new Intent(CardListActivity.this, PayWithPayStackActivity.class)
                                        .putExtra("PUBLIC_KEY", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key())
                                        .putExtra("payment_id", payment_id)
                                        .putExtra("amount", ""+AMOUNT)
                                );
                            }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("TELR")){

                            }
                            else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("TAP"))
                            {

                                HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("type","USER");
                                try {
                                    apiManagerNew._post("TAP_PAYMENT","https://services.example/multi-service-v3/public/api/user/tap/generate-save-card-url",hashMap,sessionManager);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            else{
                                startActivity(new Intent(CardListActivity.this, EnterCardDetailsActivity.class)
                                        .putExtra("PUBLIC_KEY", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key())
                                        .putExtra("slug",slug)
                                        .putExtra("AMOUNT",AMOUNT));
                            }

                        }
                        // dismiss is called again after the try, so the dialog also closes when
                        // the try throws; calling it a second time on the success path has no
                        // further effect.
                        dialog.dismiss();
                    } catch (Exception e) {
                        DrarovelLog.logE(TAG,"Exception caught while calling API "+e.getMessage());
                    }
                    dialog.dismiss();

                }


            });
            builder.show();



        }
    }



    /**
     * Requests the user's saved cards under the VIEW_CARDS tag. When slug is POWERTRANZ it sends a
     * payment_option filter; otherwise it sends no body. It throws Exception, so both of its
     * callers wrap it.
     */
    private void callAPI() throws Exception
    {
        HashMap<String, String> hashMap = new HashMap<>();
        if (slug.equals("POWERTRANZ"))
        {
            hashMap.put("payment_option","POWERTRANZ");
            apiManagerNew._post("VIEW_CARDS", "https://services.example/multi-service-v3/public/api/user/cards",hashMap,sessionManager);
            // Clears the rows once the request has been posted; the VIEW_CARDS reply clears them
            // again before it adds the new ones.
            placeholder.removeAllViews();
        }
        else
        {
            apiManagerNew._post("VIEW_CARDS", "https://services.example/multi-service-v3/public/api/user/cards",null,sessionManager);
            placeholder.removeAllViews();
        }
    }


    /**
     * state 0 means a request has started and any other value means it has finished. The list,
     * delete, card-payment and PayGate requests use the pull-to-refresh spinner, the wallet top-up
     * and Pago requests use progressIndicator, and tags not listed here show no indicator.
     */
    @Override
    public void onAPIRunningState(int state, String Tag) {

        switch (Tag)
        {
            case "VIEW_CARDS":
                if(state == 0) {
                    swiperefreshLayout.setRefreshing(true);
                }else{
                    swiperefreshLayout.setRefreshing(false);
                }
                break;

            case "DELETE_CARD":
                if(state == 0) {
                    swiperefreshLayout.setRefreshing(true);
                }else{
                    swiperefreshLayout.setRefreshing(false);
                }

                break;

            case "MAKE_PAYMENT_WITH_CARD":
                if(state == 0) {
                    swiperefreshLayout.setRefreshing(true);
                }else{
                    swiperefreshLayout.setRefreshing(false);
                }
                break;


            case "ADD_MONEY_IN_WALLET":
                if(state == 0) {
                    progressIndicator.smoothToShow();

                }else{
                    // Hides the indicator only while it is on screen, so a second finish callback
                    // does nothing.
                    if(progressIndicator.isShown()){
                        progressIndicator.smoothToHide();
                    }

                }
                break;
            case "REDIRECT_URL":
                if(state == 0) {
                    swiperefreshLayout.setRefreshing(true);

                }else{
                    swiperefreshLayout.setRefreshing(false);
                }

                break;

            case "PAGO_SAVECARD":
                if(state == 0) {
                    progressIndicator.smoothToShow();

                }else{
                    if(progressIndicator.isShown()){
                        progressIndicator.smoothToHide();
                    }

                }
                break;
        }

    }

    /**
     * Parses the reply's string form with Gson into the model for that tag. A parse error or a
     * null field on any branch lands in the catch and is only logged, leaving the screen as it
     * was.
     */
    @Override
    public void onFetchComplete(Object data, String TAG) {
        try
        {

            switch (TAG)
            {

                case "PAGO_SAVECARD":
                    PagoModel pagoModel = SingletonGson.getInstance().fromJson(""+data,PagoModel.class);
                    // Pago reuses the Payriff web view activity and request code 100, so its
                    // outcome is read from the same success extra.
                    startActivityForResult(new Intent(CardListActivity.this,PayriffCardSaveWebView.class).putExtra("URL",pagoModel.data.web_view_data),100);

                    break;


                case "VIEW_CARDS":
                    // Clears any old rows, shows the list and hides the no-cards text that an
                    // earlier empty reply may have shown; a reply with 3 cards then adds 3
                    // HolderCard rows.
                    placeholder.getViewAdapter().notifyDataSetChanged();
                    placeholder.removeAllViews();
                    placeholder.setVisibility(View.VISIBLE);
                    tv_nocards.setVisibility(View.GONE);
                    ModelViewCards modelViewCards = SingletonGson.getInstance().fromJson(""+data,ModelViewCards.class);

                    for (int i=0;i<modelViewCards.getData().size();i++)
                    {
                        placeholder.addView(new HolderCard(payment_id,modelViewCards.getData().get(i)));
                    }

                    break;

                // Shows the server's message and closes the screen rather than reloading the list.
                case "DELETE_CARD":
                    ModelAddMoney modelDeleteCard = SingletonGson.getInstance().fromJson(""+data,ModelAddMoney.class);
                    Toast.makeText(this, ""+modelDeleteCard.getMessage(), Toast.LENGTH_SHORT).show();
                    finish();

                    break;

                case "MAKE_PAYMENT_WITH_CARD":
                    ModelAddMoney modelAddMoney = SingletonGson.getInstance().fromJson(""+data,ModelAddMoney.class);
                    // A result of "1" chains a wallet top-up with the same AMOUNT. Its
                    // ADD_MONEY_IN_WALLET reply then closes the screen. Any other result only
                    // shows the message and stays on the list.
                    if (modelAddMoney.getResult().equals("1"))
                    {
                        Toast.makeText(this, ""+modelAddMoney.getMessage(), Toast.LENGTH_SHORT).show();
                        HashMap < String, String > hashMap = new HashMap<>();

                        hashMap.put("amount", ""+ AMOUNT);
                        apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://services.example/multi-service-v3/public/api/user/wallet/addMoney",hashMap,sessionManager);

                    }
                    else
                    {
                        Toast.makeText(this, ""+modelAddMoney.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;

                // Last step of the card-payment chain; the message is shown and the activity
                // finishes with no result set.
                case "ADD_MONEY_IN_WALLET":
                    ModelAddMoney modelAddMoney1 = SingletonGson.getInstance().fromJson(""+data,ModelAddMoney.class);
                    Toast.makeText(this, ""+modelAddMoney1.getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                    break;

                case "PAYRIFF_SAVE_CARD":
                    ModelPayriffWebView modelPayriffWebView = SingletonGson.getInstance().fromJson(""+data,ModelPayriffWebView.class);
                    startActivityForResult(new Intent(CardListActivity.this,PayriffCardSaveWebView.class)
                                    .putExtra("URL", modelPayriffWebView.getData().getWebview_url())
                            , 100);
                    break;
                case "REDIRECT_URL":
                    ModelRedirectResponse modelRedirectResponse= SingletonGson.getInstance().fromJson(""+data,ModelRedirectResponse.class);
                    // Double quotes are removed from the returned URL before it is passed on;
                    // AMOUNT travels along as TOP_UP_AMOUNT, and the result comes back under code
                    // 100.
                    startActivityForResult(new Intent(CardListActivity.this, PayGateActivity.class)
                                    .putExtra("data", ""+modelRedirectResponse.getData().getWebview_url().replace("\"",""))
                                    .putExtra("TOP_UP_AMOUNT", ""+AMOUNT)
                            , 100);
                    break;

                case "TAP_PAYMENT":
                    ModelTapPayment modelTapPayment= SingletonGson.getInstance().fromJson(""+data,ModelTapPayment.class);
                    // Request code 2 marks this Tap flow as a card save in onActivityResult.
                    startActivityForResult(new Intent(CardListActivity.this, TapPaymentWebView.class)
                                    .putExtra("data", modelTapPayment.getData().getWeb_view_data())
                                    .putExtra("success_url", modelTapPayment.getData().getSuccess_url())
                                    .putExtra("fail_url", modelTapPayment.getData().getFail_url())
                                    .putExtra("TOP_UP_AMOUNT", ""+AMOUNT)
                            , 2);
                    break;
                // Sent from a card row's payment confirmation; it opens the payment URL rather
                // than the web view data and uses request code 3, the code handled as a payment.
                case "TAP_MONEY_PAYMENT":
                    ModelTapPayment modelTapPayment1= SingletonGson.getInstance().fromJson(""+data,ModelTapPayment.class);
                    startActivityForResult(new Intent(CardListActivity.this, TapPaymentWebView.class)
                                    .putExtra("data", modelTapPayment1.getData().getPayment_url())
                                    .putExtra("success_url", modelTapPayment1.getData().getSuccess_url())
                                    .putExtra("fail_url", modelTapPayment1.getData().getFail_url())
                                    .putExtra("TOP_UP_AMOUNT", ""+AMOUNT)
                            , 3);
                    break;




            }
        }
        catch (Exception e)
        {
            DrarovelLog.logE(this.TAG,"Exception caught while calling API "+e.getMessage());
        }
    }

    /**
     * Called for a reply with no results whatever its tag; it shows the server's text in place of
     * the list, whose rows callAPI has already cleared.
     */
    @Override
    public void onFetchResultZero(String data, String TAG) {
        tv_nocards.setVisibility(View.VISIBLE);
        tv_nocards.setText(""+data);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes: 100 is a card save through Payriff, Pago or PayGate, 2 is a Tap card
        // save, and 3 is a Tap payment.
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including a cancel, is ignored without a message.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            try {
                // A success extra of success1 means the card was added and fail means it failed;
                // other values show nothing, and a missing extra throws inside the try and is
                // ignored.
                if (data.getStringExtra("success").equals("success1")) {
                    Toast.makeText(this, "Card Added successful", Toast.LENGTH_SHORT).show();
                } else if (data.getStringExtra("success").equals("fail")) {
                    Toast.makeText(this, "Payment failed", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
            }

        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            // With FLAG "2" a SUCCESS credits the wallet through ADD_MONEY_IN_WALLET, whose reply
            // closes the screen; otherwise the outcome is handed straight back to the caller.
            if (FLAG.equalsIgnoreCase("2")) {
                try {
                    if (data.getStringExtra("KEY").equals("SUCCESS")) {
                        Toast.makeText(this, "Payment done successfully", Toast.LENGTH_SHORT).show();
                        HashMap<String, String> hashMap = new HashMap<>();

                        hashMap.put("amount", "" + AMOUNT);
                        apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://services.example/multi-service-v3/public/api/user/wallet/addMoney", hashMap, sessionManager);
                    } else if (data.getStringExtra("KEY").equals("FAIL")) {
                        Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                }
            } else {


                if (data.getStringExtra("KEY").equals("SUCCESS")) {
                    Intent resultIntent1 = new Intent();
                    resultIntent1.putExtra("STATUS", "SUCCESS");
                    // Both outcomes are returned with RESULT_OK, so the caller has to read STATUS
                    // to tell success from failure.
                    setResult(Activity.RESULT_OK, resultIntent1);
                    finish();

                } else if (data.getStringExtra("KEY").equals("FAIL")) {

                    Intent resultIntent1 = new Intent();
                    resultIntent1.putExtra("STATUS", "FAILED");
                    setResult(Activity.RESULT_OK, resultIntent1);
                    finish();
                }
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            try {

                // Tap card save: only a toast is shown, and the list reloads through onResume.
                if (data.getStringExtra("KEY").equals("SUCCESS")) {
                    Toast.makeText(this, "Card Add successfully", Toast.LENGTH_SHORT).show();
                } else if (data.getStringExtra("KEY").equals("FAIL")) {
                    Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
            }

        }

    }

    /**
     * Reloads the list every time the activity comes to the front, so a card added on another
     * screen appears on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A failure to post the request is only logged, and the list is left as it was.
        try{
            callAPI();

        } catch (Exception e) {
            DrarovelLog.logE(TAG,"Exception caught while calling API "+e.getMessage());
        }

    }

    @Layout(R.layout.holder_card_item)
    class HolderCard
    {
        private ModelViewCards.DataBean mData;
        @com.sam.placer.annotations.View(R.id.card_hlder_name)
        TextView cardHlderName;
        @com.sam.placer.annotations.View(R.id.card_number)
        TextView cardNumber;
        @com.sam.placer.annotations.View(R.id.delete_btn)
        ImageView deleteBtn;
        @com.sam.placer.annotations.View(R.id.root)
        LinearLayout root;
        @com.sam.placer.annotations.View(R.id.card_image)
        ImageView cardImage;
        @com.sam.placer.annotations.View(R.id.select_text)
        TextView select_text;
        String payment_id;


        /**
         * Holds the card data until the row is bound; no view is touched here, because the
         * annotated fields are not filled yet.
         */
        public HolderCard(String payment_id, ModelViewCards.DataBean mData)
        {
            this.mData = mData;
            this.payment_id = payment_id;

        }

        /**
         * The name field shows the expiry as month/year, so month 4 and year 2027 appear as
         * 4/2027.
         */
        @Resolve
        private void setdata()
        {
            cardHlderName.setText(mData.getExp_month()+"/"+mData.getExp_year());

            // In manage mode (empty AMOUNT) the select label is hidden; the delete button is
            // visible in both modes.
            if(AMOUNT.equals("")){
                select_text.setVisibility(View.GONE);
                deleteBtn.setVisibility(View.VISIBLE);
            }else{
                select_text.setVisibility(View.VISIBLE);
                deleteBtn.setVisibility(View.VISIBLE);
            }


            // Only MASTER and VISA set an image; any other card type keeps the layout's default
            // image.
            if (mData.getCard_type().equals("MASTER"))
                cardImage.setImageResource(R.drawable.ic_master_card_vector);
            if (mData.getCard_type().equals("VISA"))
                cardImage.setImageResource(R.drawable.ic_visa_card_vector);


            // Uses the same font-config switch as the activity, and any config or parse failure
            // leaves the default styling.
            try {

                if (sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config())

                {
                    AppUtils.setTextViewStyle(cardNumber,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small),"MEDIUM",sessionManager.getAppConfig().getData().getTheme_cofig().font_family,CardListActivity.this);

                    AppUtils.setTextViewStyle(cardHlderName, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small),"MEDIUM",sessionManager.getAppConfig().getData().getTheme_cofig().font_family,CardListActivity.this);

                    AppUtils.setTextViewStyle(select_text,Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small),"BOLD",sessionManager.getAppConfig().getData().getTheme_cofig().font_family,CardListActivity.this);

                }


            } catch (Exception e) {


            }


        }

        /**
         * Asks for confirmation, naming the card number, before deleting. setCancelable(false)
         * means only the two buttons close the dialog. OK posts DELETE_CARD, whose reply closes
         * the activity.
         */
        @Click(R.id.delete_btn)
        private void onDeleteClick()
        {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(CardListActivity.this);

            builder.setTitle(R.string.delete_card);
            builder.setMessage(getString(R.string.are_you_sure_you_want_to_delete_card_)+" "+mData.getCard_number());
            builder.setCancelable(false);

            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("card_id",""+mData.getCard_id());
                    try {
                        apiManagerNew._post("DELETE_CARD","https://services.example/multi-service-v3/public/api/user/card/delete",hashMap,sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }
            });
            androidx.appcompat.app.AlertDialog alertDialog = builder.create();
            alertDialog.show();
            // AlertDialog creates its buttons only once it is shown, so the colouring has to come
            // after show().
            alertDialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
            alertDialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(""+sessionManager.getPrimaryColor()));

        }

        /**
         * Does nothing in manage mode (empty AMOUNT). XYZ returns the card id and the payment
         * option to the caller. FROM_CHECKOUT returns the card id plus the option extras when they
         * exist. Any other type asks for confirmation and then charges the card.
         */
        @Click(R.id.root)
        private void onRootClick()
        {
            if(!AMOUNT.equals("")){

                if(AMOUNT.equals("XYZ")){
                    Intent resultIntent1 = new Intent();
                    // Concatenating with "" turns a missing extra into the text "null" instead of
                    // leaving it out.
                    resultIntent1.putExtra("PAYMENT_ID", ""+getIntent().getStringExtra("payment_option"));
                    resultIntent1.putExtra("payment_option_name", ""+getIntent().getStringExtra("payment_option_name"));
                    resultIntent1.putExtra("card_id", ""+mData.getCard_id());
                    setResult(Activity.RESULT_OK, resultIntent1);
                    finish();

                }else {

                    try
                    {
                        // A null type throws here; the outer catch then shows the same
                        // confirmation dialog, so a null type behaves like FROM_WALLET or
                        // MANAGE_CARD.
                        if(type.equals("FROM_CHECKOUT"))
                        {
                            Intent resultIntent1 = new Intent();
                            if (getIntent().getStringExtra("payment_option") != null) {
                                resultIntent1.putExtra("payment_option", getIntent().getStringExtra("payment_option"));
                                resultIntent1.putExtra("payment_option_name", getIntent().getStringExtra("payment_option_name"));
                            }
                            resultIntent1.putExtra("card_id", ""+mData.getCard_id());
                            setResult(Activity.RESULT_OK, resultIntent1);
                            finish();
                        }
                        else {


                            try
                            {
                                DrarovelLog.logI(TAG,"Now GPS Status = false, Now Showing Dialog");
                                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(CardListActivity.this);
                                builder.setTitle(R.string.are_you_sure);
                                builder.setMessage(R.string.click_ok_to_redeem_card)
                                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            public void onClick(final DialogInterface dialog, int id)
                                            {
                                                // When the preview pin equals this fixed value, the
                                                // charge goes through Tap; the TAP_MONEY_PAYMENT
                                                // reply opens a web view under request code 3.
                                                // Otherwise MAKE_PAYMENT_WITH_CARD charges the card
                                                // directly and then tops up the wallet.
                                                if (sessionManager.getPreviewPin().equalsIgnoreCase("41782063"))
                                                {
                                                    try
                                                    {
                                                        HashMap<String, String> hashMap = new HashMap<>();
                                                        hashMap.put("card_id", ""+mData.getCard_id());
                                                        hashMap.put("amount", ""+AMOUNT);
                                                        hashMap.put("type", "USER");
                                                        // The currency comes from the stored user details; a
                                                        // missing entry is sent as the text "null".
                                                        hashMap.put("currency", ""+sessionManager.getUserDetails().get("currency"));
                                                        apiManagerNew._post("TAP_MONEY_PAYMENT","https://services.example/multi-service-v3/public/api/user/tap/generate-payment-url",hashMap,sessionManager);
                                                        dialog.dismiss();
                                                    } catch (Exception e) {
                                                        DrarovelLog.logE(TAG,"Exception caught while calling API "+e.getMessage());
                                                    }
                                                }
                                                else {
                                                    try
                                                    {
                                                        HashMap<String, String> hashMap = new HashMap<>();
                                                        hashMap.put("card_id", ""+mData.getCard_id());
                                                        hashMap.put("amount", ""+AMOUNT);
                                                        hashMap.put("currency", ""+sessionManager.getUserDetails().get("currency"));
                                                        apiManagerNew._post("MAKE_PAYMENT_WITH_CARD","https://services.example/multi-service-v3/public/api/user/card/make-payment",hashMap,sessionManager);
                                                        dialog.dismiss();
                                                    } catch (Exception e) {
                                                        DrarovelLog.logE(TAG,"Exception caught while calling API "+e.getMessage());
                                                    }
                                                }
                                                dialog.dismiss();
                                            }
                                        })
                                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, final int id)
                                            {
                                                dialog.dismiss();
                                            }
                                        });
                                final androidx.appcompat.app.AlertDialog alert = builder.create();
                                alert.show();

                            } catch (Exception e) {
                                // Inside this inner class root is the row's own root view, because
                                // the holder's root field hides the activity's field of the same
                                // name.
                                Snackbar.make(root,""+e.getMessage(), Snackbar.LENGTH_SHORT).show();
                            }




                        }

                    }catch (Exception e)
                    {
                        // Reached when the type check throws, for example when type is null; it
                        // shows the same confirmation dialog and sends the same requests as the
                        // normal path.
                        try
                        {
                            DrarovelLog.logI(TAG,"Now GPS Status = false, Now Showing Dialog");
                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(CardListActivity.this);
                            builder.setTitle(R.string.are_you_sure);
                            builder.setMessage(R.string.click_ok_to_redeem_card)
                                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog, int id)
                                        {
                                            if (sessionManager.getPreviewPin().equalsIgnoreCase("41782063"))
                                            {
                                                try
                                                {
                                                    HashMap<String, String> hashMap = new HashMap<>();
                                                    hashMap.put("card_id", ""+mData.getCard_id());
                                                    hashMap.put("amount", ""+AMOUNT);
                                                    hashMap.put("type", "USER");
                                                    hashMap.put("currency", ""+sessionManager.getUserDetails().get("currency"));
                                                    apiManagerNew._post("TAP_MONEY_PAYMENT","https://services.example/multi-service-v3/public/api/user/tap/generate-payment-url",hashMap,sessionManager);
                                                    dialog.dismiss();
                                                } catch (Exception e) {
                                                    DrarovelLog.logE(TAG,"Exception caught while calling API "+e.getMessage());
                                                }
                                            }
                                            else {
                                                try
                                                {
                                                    HashMap<String, String> hashMap = new HashMap<>();
                                                    hashMap.put("card_id", ""+mData.getCard_id());
                                                    hashMap.put("amount", ""+AMOUNT);
                                                    hashMap.put("currency", ""+sessionManager.getUserDetails().get("currency"));
                                                    apiManagerNew._post("MAKE_PAYMENT_WITH_CARD","https://services.example/multi-service-v3/public/api/user/card/make-payment",hashMap,sessionManager);
                                                    dialog.dismiss();
                                                } catch (Exception e) {
                                                    DrarovelLog.logE(TAG,"Exception caught while calling API "+e.getMessage());
                                                }
                                            }
                                            dialog.dismiss();
                                        }
                                    })
                                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, final int id)
                                        {
                                            dialog.dismiss();
                                        }
                                    });
                            final androidx.appcompat.app.AlertDialog alert = builder.create();
                            alert.show();

                        } catch (Exception es) {
                            // Again anchored on the row's own root view, which hides the
                            // activity's root field of the same name.
                            Snackbar.make(root,""+es.getMessage(), Snackbar.LENGTH_SHORT).show();
                        }


                    }
                }
            }

        }
    }
}
