/*
 * Collects card number, expiry and CVV, plus a holder name for POWERTRANZ, and sends them to the
 * payment back end picked by the "slug" intent extra. POWERTRANZ and the default Stripe path post
 * to save-card under the code SEND_STRIPE_TOKEN. FLUTTERWAVE posts a payment request and then
 * opens FlutterWavePaymentGateway, and SERFINSA posts a payment and hands a STATUS extra back to
 * the caller. Replies arrive through the ApiManagerNew callbacks onFetchComplete and
 * onFetchResultZero, keyed by the code given to _post. The activity is also the TextWatcher for
 * both the card and date fields, and it inserts dashes and the slash as the user types, using the
 * shared fields pos, keyDel and lastCardNumber.
 */
package com.drarovel.all_in_one.taxi.activities.enterCardDetails;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.customization.FlutterWavePaymentGateway;
import com.drarovel.all_in_one.multiService.model.ModelFlutterway;
import com.drarovel.all_in_one.multiService.model.ModelGetStripeToken;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.bumptech.glide.Glide;
import com.stripe.android.Stripe;
import com.stripe.android.TokenCallback;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.HashMap;

public class EnterCardDetailsActivity extends BaseActivity implements ApiManagerNew.APIFETCHER ,View.OnClickListener, TextWatcher {
    /**
     * Length of the date field before each edit, set in beforeTextChanged. Deleting the slash from
     * "08/" records 3 here, so the slash is not put straight back.
     */
    public int pos = 0;
    @Bind(R.id.edt_card_number)
    EditText edt_card_number;
    @Bind(R.id.date_edit)
    EditText date_edit;
    @Bind(R.id.cvv_edit)
    EditText cvv_edit;
    @Bind(R.id.btnNext)
    Button btnNext;
    @Bind(R.id.llBack)
    LinearLayout llBack;
    /**
     * Shown when Next is pressed, so every error exit in onClick and the fetch callbacks hides it
     * again.
     */
    ProgressDialog progressDialog;
    SessionManager sessionmanager;
    @Bind(R.id.card_accept_image)
    ImageView card_accept_image;
    @Bind(R.id.lllayouttop)
    LinearLayout lllayouttop;
    @Bind(R.id.title_head)
    TextView title_head;
    /**
     * Stripe publishable key read from the "PUBLIC_KEY" intent extra and used only in the default
     * Stripe branch.
     */
    String PUBLIC_KEY = "";
    /**
     * Starts as "" so the equalsIgnoreCase checks work when no "slug" extra is given. An empty or
     * unknown slug falls through to the Stripe branch.
     */
    String slug = "";
    /**
     * Starts from the "AUTH_TOKEN" extra, but a STRIPE payment option in the app config with a
     * non-empty auth token replaces it before a token is created.
     */
    String AUTH_TOKEN= "";
    @Bind(R.id.information_text)
    TextView information_text;
    @Bind(R.id.name_layout)
    LinearLayout name_layout;
    @Bind(R.id.edt_card_holder_name)
    EditText edt_card_holder_name;

    /**
     * Posts form requests and calls back into this activity with the api code that was passed to
     * _post.
     */
    ApiManagerNew apiManagerNew;

    /**
     * Last card text that passed the four-digits-per-group check, written back when an edit breaks
     * that rule.
     */
    String lastCardNumber;
    /**
     * Set to 1 by the key listener when the delete key is pressed, so the next text change skips
     * adding a dash. It is then reset to 0.
     */
    int keyDel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_card_details);
        initialization();
    }

    private void initialization() {
        ButterKnife.bind(EnterCardDetailsActivity.this);
        sessionmanager = new SessionManager(EnterCardDetailsActivity.this);
        apiManagerNew = new ApiManagerNew(this, this);
        progressDialog = new ProgressDialog(EnterCardDetailsActivity.this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        PUBLIC_KEY = getIntent().getStringExtra("PUBLIC_KEY");
        AUTH_TOKEN = getIntent().getStringExtra("AUTH_TOKEN");
        btnNext.setOnClickListener(this);
        llBack.setOnClickListener(this);

        // Font styling runs only when the theme config enables it. Any exception here, such as a
        // missing config part or a font size that is not a number, is swallowed so the screen
        // still opens unstyled.
        try {
            if (sessionmanager.getAppConfig().getData().getTheme_cofig().getFont_config()){
                TextViewStyle();
                ButtonStyle();
                EditTextStyle();
            }
        }catch (Exception e){

        }

        if (getIntent().getStringExtra("slug")!= null){
            slug = getIntent().getStringExtra("slug");
        }
        // The holder name row is shown only for POWERTRANZ, the only branch that reads the name.
        if (slug.equalsIgnoreCase("POWERTRANZ")){
            name_layout.setVisibility(View.VISIBLE);
        }

        // One watcher serves both fields, so onTextChangedEditText uses focus to tell which field
        // was edited.
        edt_card_number.addTextChangedListener(this);

        date_edit.addTextChangedListener(this);
        changeStatusbarColour("" + sessionmanager.getPrimaryColor());
        // The primary colour from the session is passed to Color.parseColor, which throws on a
        // string it cannot parse. This call is outside any try.
        btnNext.setBackgroundColor(Color.parseColor("" + sessionmanager.getPrimaryColor()));
        lllayouttop.setBackgroundColor(Color.parseColor("" + sessionmanager.getPrimaryColor()));


        // The card-logo image is shown and loaded with Glide only when the config gives a
        // non-empty payment image URL. Otherwise the view is removed from the layout.
        if (!sessionmanager.getAppConfig().getData().getGeneral_config().getPayment_image().equalsIgnoreCase("")){
            card_accept_image.setVisibility(View.VISIBLE);
            Glide.with(this).load(""+sessionmanager.getAppConfig().getData().getGeneral_config().getPayment_image()).into(card_accept_image);
        }else {
            card_accept_image.setVisibility(View.GONE);
        }
    }


    public void TextViewStyle() {
        // Font sizes in the theme config are strings, parsed here as floats. A non-numeric size
        // throws, and the try in initialization catches it.
        AppUtils.setTextViewStyle(title_head, Float.parseFloat(sessionmanager.getAppConfig().getData().getTheme_cofig().font_size.normal),"BOLD",sessionmanager.getAppConfig().getData().getTheme_cofig().font_family,this);
        AppUtils.setTextViewStyle(information_text, Float.parseFloat(sessionmanager.getAppConfig().getData().getTheme_cofig().font_size.x_large),"BOLD",sessionmanager.getAppConfig().getData().getTheme_cofig().font_family,this);
    }

    public void ButtonStyle() {
        AppUtils.setButtonText(btnNext, Float.parseFloat(sessionmanager.getAppConfig().getData().getTheme_cofig().font_size.normal),"BOLD",sessionmanager.getAppConfig().getData().getTheme_cofig().font_family,this);
    }
    /**
     * The card holder name field is not styled here, only the number, date and CVV fields.
     */
    public void EditTextStyle() {
        AppUtils.setEditTextViewStyle(edt_card_number, Float.parseFloat(sessionmanager.getAppConfig().getData().getTheme_cofig().font_size.medium),"MEDIUM",sessionmanager.getAppConfig().getData().getTheme_cofig().font_family,this);
        AppUtils.setEditTextViewStyle(date_edit, Float.parseFloat(sessionmanager.getAppConfig().getData().getTheme_cofig().font_size.medium),"MEDIUM",sessionmanager.getAppConfig().getData().getTheme_cofig().font_family,this);
        AppUtils.setEditTextViewStyle(cvv_edit, Float.parseFloat(sessionmanager.getAppConfig().getData().getTheme_cofig().font_size.medium),"MEDIUM",sessionmanager.getAppConfig().getData().getTheme_cofig().font_family,this);

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            try {
                finish();
            }catch (Exception e){

            }
        }else if (resultCode == 3){


            try {
                HashMap<String,String>map = new HashMap<>();
                apiManagerNew._post("VIEW_CARDS", "https://api.example/multi-service-v3/public/api/user/cards", map, sessionmanager);

            }catch (Exception e){
                try {
                    e.printStackTrace();
                }catch (Exception es){

                }

            }


        }
    }

    @Override
    public void onFetchComplete(Object response, String apicode) {
        switch (apicode){
            case "SEND_STRIPE_TOKEN" :
                // The response is turned into a string and parsed with the shared Gson instance. A
                // result of "1" means the card was saved, so the message is shown and the screen
                // closes; any other result shows the message and keeps the form open.
                ModelGetStripeToken modelGetStripeToken = SingletonGson.getInstance().fromJson(""+response,ModelGetStripeToken.class);
                if (modelGetStripeToken.getResult().equals("1")){
                    Toast.makeText(this, ""+modelGetStripeToken.getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                }else {
                    Toast.makeText(this, ""+modelGetStripeToken.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;

            case "FLUTTERWAVE" :
                ModelFlutterway flutterway = SingletonGson.getInstance().fromJson(""+response,ModelFlutterway.class);
                // Success is a result of "1" or "success" in any case. The reply does not carry
                // the card data, so the fields are read again: for example "4111-1111-1111-1111"
                // becomes "4111111111111111", and "08/27" splits into "08" and "27".
                if (flutterway.getResult().equals("1") || flutterway.getResult().equalsIgnoreCase("success")){
                    String card = edt_card_number.getText().toString();
                    String date = date_edit.getText().toString();
                    String cvv = cvv_edit.getText().toString();
                    String[] dates = card.split("-");
                    String cardnumber  =  card.replace("-", "");
                    String DATE[] = date.split("/");
                    String cardmonthexpiry = DATE[0];
                    String cardyearexpiry = DATE[1];
                    // The gateway is started with request code 2, and its result comes back
                    // through onActivityResult.
                    startActivityForResult(new Intent(EnterCardDetailsActivity.this,FlutterWavePaymentGateway.class)
                            .putExtra("amount",""+sessionmanager.getUserDetails().get("currency"))
                            .putExtra("URL", ""+flutterway.getRedirect())
                            .putExtra("cardnumber",""+cardnumber)
                            .putExtra("cvv",""+cvv)
                            .putExtra("expirymonth",""+cardmonthexpiry)
                            .putExtra("expiryyear",""+cardyearexpiry)
                            .putExtra("PAYMENT_ID", ""+getIntent().getExtras().getString("PAYMENT_ID")),2);
                }
                break;

            case "SERFINSA" :
                // Success is reported to the caller as RESULT_OK with STATUS "SUCCESS".
                Toast.makeText(EnterCardDetailsActivity.this, "success", Toast.LENGTH_SHORT).show();
                 Intent intent = new Intent();
                 intent.putExtra("STATUS","SUCCESS");
                 setResult(RESULT_OK,intent);
                 finish();
                 break;

        }

    }

    @Override
    public void onFetchResultZero(String message, String apiCode) {
        if(apiCode.equalsIgnoreCase("SERFINSA")){
            Toast.makeText(EnterCardDetailsActivity.this, ""+message, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.putExtra("STATUS","FAILED");

            setResult(RESULT_OK,intent);
            finish();
        }else {
            try {
                progressDialog.hide();
                Toast.makeText(EnterCardDetailsActivity.this, "" + message, Toast.LENGTH_SHORT).show();
            }catch (Exception e){

            }
        }

    }

    @Override
    public void onClick(View view) {
         switch (view.getId()){
             case R.id.btnNext :
                 // The dialog is shown before the fields are checked, so the empty-field path
                 // below has to hide it.
                 progressDialog.show();
                 String cardnumber  =  edt_card_number.getText().toString();
                 String card_date = date_edit.getText().toString();
                 String card_cvv  = cvv_edit.getText().toString();
                 // Only number, expiry and CVV are required here; the POWERTRANZ holder name is
                 // sent even when it is empty.
                 if (!cardnumber.equals("")&&!card_date.equals("")&&!card_cvv.equals("")){

                     try {
                     // POWERTRANZ sends raw card data to save-card under SEND_STRIPE_TOKEN, so its
                     // reply is handled by the same case as the Stripe save.
                     if (slug.equalsIgnoreCase("POWERTRANZ")){
                         String name = edt_card_holder_name.getText().toString();
                         String cardnumbers1  =  cardnumber.replace("-", "");
                         // Every branch splits the expiry on "/" and takes parts 0 and 1, e.g.
                         // "08/27" gives month "08" and year "27"; text without a part after the
                         // slash throws, and the catch below hides the progress dialog.
                         String DATE1[] = card_date.split("/");
                         String cardmonthexpiry1 = DATE1[0];
                         String cardyearexpiry1 = DATE1[1];
                         System.out.println("**Card"+cardmonthexpiry1);
                         System.out.println("**Card"+cardyearexpiry1);
                         String payment_option_id = String.valueOf(sessionmanager.getAppConfig().getData().getPaymentOption().get(0).getId());

                         HashMap<String,String> map = new HashMap<>();
                         map.put("payment_option", "POWERTRANZ");
                         map.put("name", name);
                         map.put("cc_number", "" + cardnumbers1);
                         map.put("cc_exp", "" + card_cvv);
                         map.put("exp_month", "" + cardmonthexpiry1);
                         map.put("exp_year", "" + cardyearexpiry1);
                         try {
                             progressDialog.show();
                             apiManagerNew._post("SEND_STRIPE_TOKEN", "https://api.example/multi-service-v3/public/api/user/save-card", map, sessionmanager);
                         } catch (Exception e) {
                             e.printStackTrace();
                         }


                     }else if (slug.equalsIgnoreCase("FLUTTERWAVE")){
                         String CARD[] = cardnumber.split("-");
                         String cardnumbers  =  cardnumber.replace("-", "");
                         String DATE[] = card_date.split("/");
                         String cardmonthexpiry = DATE[0];
                         String cardyearexpiry = DATE[1];
                         if (getIntent().getStringExtra("AMOUNT").equals("")){
                             HashMap<String,String> params = new HashMap<>();
                             params.put("currency", "" + sessionmanager.getUserDetails().get("currency"));
                             params.put("amount", "" + "1");
                             params.put("expiry_year", "" + cardyearexpiry);
                             params.put("expiry_month", "" + cardmonthexpiry);
                             params.put("card_number", cardnumbers);
                             params.put("cvv", "" + card_cvv);
                             try {
                                 apiManagerNew._post("FLUTTERWAVE", "https://api.example/multi-service-v3/public/api/user/flutterwavePaymentRequest", params, sessionmanager);
                             }catch (Exception e){
                                 e.printStackTrace();
                             }

                         }else {
                             HashMap<String,String> params = new HashMap<>();
                             params.put("currency", "" + sessionmanager.getUserDetails().get("currency"));
                             params.put("amount", "" + getIntent().getStringExtra("AMOUNT"));
                             params.put("expiry_year", "" + cardyearexpiry);
                             params.put("expiry_month", "" + cardmonthexpiry);
                             params.put("card_number", cardnumbers);
                             params.put("cvv", "" + card_cvv);
                             try {
                                 apiManagerNew._post("FLUTTERWAVE", "https://api.example/multi-service-v3/public/api/user/flutterwavePaymentRequest", params, sessionmanager);
                             }catch (Exception e){
                                 e.printStackTrace();
                             }
                         }
                     }else if (slug.equalsIgnoreCase("SERFINSA")){
                         String expiryDate[] = card_date.split("/");
                         String expireDate = expiryDate[0];
                         String expireYear = expiryDate[1];
                         String cardnumber1 = cardnumber.replace("-","");
                         HashMap<String,String> params = new HashMap<>();
                         params.put("type","USER");
                         params.put("amount",getIntent().getStringExtra("AMOUNT"));
                         params.put("card_number",""+cardnumber1);
                         params.put("cvv",""+card_cvv);
                         //Your Expiry Date for Example it Can be 12/2022 Here 12 represent a Month
                         params.put("expire_date",expireDate);
                         //Your Expiry Date for Example it Can be 12/2022 Here 2022 represent a Year
                         params.put("expire_year",expireYear);
                         try {
                             progressDialog.show();
                             apiManagerNew._post("SERFINSA","https://api.example/multi-service-v3/public/api/user/serfinsa/make-payment",params,sessionmanager);
                         } catch (Exception e) {
                             e.printStackTrace();
                         }
                     }else {
                         // Month and year are parsed as integers, so "08/27" gives 8 and 27. A
                         // non-numeric part throws NumberFormatException, and the outer catch
                         // hides the dialog and shows the exception text.
                         String DATE[] = card_date.split("/");
                         String cardmonthexpiry = DATE[0];
                         String cardyearexpiry = DATE[1];

                        Card card = new Card(cardnumber, Integer.parseInt(cardmonthexpiry), Integer.parseInt(cardyearexpiry), card_cvv);
                        try {
                            Stripe stripe = new Stripe(getApplicationContext(), PUBLIC_KEY);
                            // Each STRIPE option with a non-empty auth token overwrites
                            // AUTH_TOKEN, so the last such option in the config wins.
                            for (int i=0;i<sessionmanager.getAppConfig().getData().getPaymentOption().size();i++){
                                if (sessionmanager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equalsIgnoreCase("STRIPE") && !sessionmanager.getAppConfig().getData().getPaymentOption().get(i).getParams_arr().getAuth_token().equalsIgnoreCase("")){
                                    AUTH_TOKEN = sessionmanager.getAppConfig().getData().getPaymentOption().get(i).getParams_arr().getAuth_token();
                                }
                            }
                            // A connected account is set on the Stripe client only when a token is
                            // present. An empty value leaves the client on the key's own account.
                            if(!AUTH_TOKEN.equalsIgnoreCase("")){
                                stripe.setStripeAccount(AUTH_TOKEN);
                            }
                            // The token is created asynchronously, so this branch returns with the
                            // dialog still showing, and one of the two callbacks hides it.
                            stripe.createToken(card, new TokenCallback() {
                                public void onError(Exception error) {
                                    progressDialog.hide();
                                    Toast.makeText(EnterCardDetailsActivity.this, getString(R.string.enter_card_number), Toast.LENGTH_SHORT).show();
                                    DrarovelLog.logE("err", error.toString());
                                }
                                // Only the token id, not the card data, is sent to save-card. The
                                // dialog is hidden and then shown again so that it covers this
                                // second request.
                                public void onSuccess(Token token) {
                                    String tokenId = "" + token.getId();
                                    DrarovelLog.logE("Id  ", "" + token.getId());
                                    progressDialog.hide();
                                    HashMap<String,String> map = new HashMap<>();
                                    map.put("payment_option", "STRIPE");
                                    map.put("token", "" + tokenId);
                                    try {
                                        progressDialog.show();
                                        apiManagerNew._post("SEND_STRIPE_TOKEN", "https://api.example/multi-service-v3/public/api/user/save-card", map, sessionmanager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                        }catch (Exception e){
                            progressDialog.hide();
                            Toast.makeText(EnterCardDetailsActivity.this, ""+e.toString(), Toast.LENGTH_SHORT).show();
                            DrarovelLog.logE("exception ",e.toString());
                        }
                     }
                     }catch (Exception e){
                         // An expiry without a part after the "/", e.g. "08/", ends here.
                         progressDialog.hide();
                         Toast.makeText(EnterCardDetailsActivity.this, ""+e.toString(), Toast.LENGTH_SHORT).show();
                     }

                 }else {
                     // Reached when any of number, expiry or CVV is empty.
                     progressDialog.hide();
                     Toast.makeText(EnterCardDetailsActivity.this, "Please Enter Details first", Toast.LENGTH_SHORT).show();
                 }

                 break;

             case R.id.llBack :
             // Back closes the screen without setting a result.
             finish();
             break;
         }

    }

    @Override
    public void onAPIRunningState(int currentState, String apiCode) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        EditText edt_date = (EditText) findViewById(R.id.date_edit);
        pos=edt_date.getText().length();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The views are looked up by id on each change instead of through the bound fields.
        EditText edt_card_no = (EditText) findViewById(R.id.edt_card_number);
        EditText edt_exp_date = (EditText) findViewById(R.id.date_edit);
        onTextChangedEditText(edt_card_no,edt_exp_date);
    }

    // Formats the card number into dash-separated groups of four and adds the slash to the expiry date
    private void onTextChangedEditText(EditText edt_card_no, EditText edt_exp_date) {
        if(edt_card_no.hasFocus()) {
            // The text is split on "-", and any group longer than four characters makes the edit
            // be rejected. For example, "1234-12345" is put back to lastCardNumber; that setText
            // fires this watcher again, and the restored text passes the check.
            String CARD[] = edt_card_no.getText().toString().split("-");
            boolean ok = true;
            for (int i = 0; i < CARD.length; i++) {
                if (CARD[i].length() > 4) {
                    ok = false;
                }
            }
            if(ok) {
                // A new key listener is set on every accepted change. It only sets keyDel and
                // returns false, so the key is still handled normally.
                edt_card_no.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_DEL)
                            keyDel = 1;
                        return false;
                    }
                });
                if(keyDel == 0) {
                    // A dash is added when the length is 4, 9 or 14, for example "1234" becomes
                    // "1234-". At length 19, "1234-5678-9012-3456" already splits into 4 groups,
                    // so no fifth dash is added. The setText fires the watcher again at length 5,
                    // 10 or 15, where the check fails, so it does not loop.
                    if(((edt_card_no.getText().length() + 1) % 5) == 0) {
                        if(edt_card_no.getText().toString().split("-").length<=3) {
                            edt_card_no.setText(edt_card_no.getText() + "-");
                            edt_card_no.setSelection(edt_card_no.getText().length());
                        }
                    }
                    lastCardNumber = edt_card_no.getText().toString();
                }else {
                    // After a delete, the text is kept as it is and the flag is cleared. Deleting
                    // the dash in "1234-" therefore leaves "1234" without adding the dash back.
                    lastCardNumber = edt_card_no.getText().toString();
                    keyDel =0;
                }
            }else{
                edt_card_no.setText(lastCardNumber);
            }
        }else if(edt_exp_date.hasFocus()) {
            // Typing a second character, as in "08", gives "08/" with the cursor after the slash.
            // The pos check stops the slash from coming back after "08/" is backspaced to "08",
            // and the setText here fires the watcher at length 3, which does nothing.
            if (edt_exp_date.getText().length() == 2 && pos!=3) {
                edt_exp_date.setText(edt_exp_date.getText().toString() + "/");
                edt_exp_date.setSelection(3);
            }
        }
    }



    @Override
    public void afterTextChanged(Editable editable) {

    }
}
