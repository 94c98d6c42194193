/*
 * A screen that collects a card name, a card number and an expiry written as month/year, then
 * posts them as a PAYU save-card request together with a card type worked out from the number. The
 * next button reads the fields and calls apiManagerNew. Its reply is handled in onFetchComplete or
 * onFetchResultZero, which close the screen or keep it open. The activity is also the TextWatcher
 * of the expiry field: beforeTextChanged records the old length in pos, and onTextChanged uses it
 * to insert the slash only while typing forward. Font styling from the session's theme config is
 * applied once during setup.
 */
package com.drarovel.all_in_one.taxi.activities.payu;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelGetStripeToken;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.HashMap;

import kotlin.text.Regex;

public class EnterCardPayu extends BaseActivity implements ApiManagerNew.APIFETCHER, View.OnClickListener, TextWatcher {
    EditText edt_card_number;
    EditText date_edit;
    EditText cvv_edit;
    Button btnNext;
    LinearLayout llBack;
    EditText edt_card_name;
    TextView add_card_text;
    ProgressDialog progressDialog;
    SessionManager sessionmanager;
    ApiManagerNew apiManagerNew;
    /**
     * Length of the expiry text just before the latest edit. beforeTextChanged sets it and
     * onTextChangedEditText compares it.
     */
    public int pos = 0;
    int keyDel;
    String text;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_card_payu);

        initialization();
    }

    private void initialization() {
        // Must run before the listener calls below: it fills the view fields through
        // EnterCardPayu$$ViewBinder, and until then btnNext, llBack and date_edit are null.
        ButterKnife.bind(this);
        sessionmanager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        btnNext.setOnClickListener(this);
        llBack.setOnClickListener(this);
        date_edit.addTextChangedListener(this);
        // Any exception from the config chain or from parsing a font size is swallowed, so the
        // screen keeps its layout fonts. The three style methods run only when font_config is
        // true.
        try {
            if (sessionmanager.getAppConfig().getData().getTheme_cofig().getFont_config()) {
                TextviewStyle();
                EditTextViewStyle();
                ButtontextStyle();

            }
        } catch (Exception e) {

        }

    }
    public void TextviewStyle() {

        // Sizes come from the theme config as strings and are parsed to float. The title uses the
        // m_small size in bold; the edit fields and button use medium.
        AppUtils.setTextViewStyle(add_card_text, Float.parseFloat(sessionmanager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "BOLD", sessionmanager.getAppConfig().getData().getTheme_cofig().font_family, this);

    }

    public void EditTextViewStyle() {
        AppUtils.setEditTextViewStyle(edt_card_name, Float.parseFloat(sessionmanager.getAppConfig().getData().getTheme_cofig().font_size.medium), "MEDIUM", sessionmanager.getAppConfig().getData().getTheme_cofig().font_family, this);
        AppUtils.setEditTextViewStyle(edt_card_number, Float.parseFloat(sessionmanager.getAppConfig().getData().getTheme_cofig().font_size.medium), "MEDIUM", sessionmanager.getAppConfig().getData().getTheme_cofig().font_family, this);
        AppUtils.setEditTextViewStyle(date_edit, Float.parseFloat(sessionmanager.getAppConfig().getData().getTheme_cofig().font_size.medium), "MEDIUM", sessionmanager.getAppConfig().getData().getTheme_cofig().font_family, this);
    }

    public void ButtontextStyle() {
        AppUtils.setButtonText(btnNext, Float.parseFloat(sessionmanager.getAppConfig().getData().getTheme_cofig().font_size.medium), "BOLD", sessionmanager.getAppConfig().getData().getTheme_cofig().font_family, this);

    }

    @Override
    public void onFetchComplete(Object result, String cMethod) {
        // Only SEND_STRIPE_TOKEN is handled; replies for any other cMethod are ignored.
        switch (cMethod) {
            case "SEND_STRIPE_TOKEN":
                // The raw result is turned into a string and parsed by Gson. The dialog is
                // dismissed before the result check, so it closes in both branches.
                ModelGetStripeToken modelGetStripeToken = SingletonGson.getInstance().fromJson(result + "", ModelGetStripeToken.class);
                progressDialog.dismiss();
                // A result of "1" shows the server message and closes the screen; any other value
                // shows the message and keeps the form open for another try.
                if (modelGetStripeToken.getResult().equals("1")) {
                    Toast.makeText(this, "" + modelGetStripeToken.getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(this, "" + modelGetStripeToken.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    @Override
    public void onFetchResultZero(String message, String cMethod) {
        try {
            // The progress dialog is hidden here on a zero result. onFetchComplete dismisses it
            // before handling the response.
            progressDialog.hide();
            Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();

        } catch (Exception e) {

        }

    }

    @Override
    public void onAPIRunningState(int getClass, String cMethod) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNext:
                String card_no = edt_card_number.getText().toString();
                String month_year = date_edit.getText().toString();

               // Only the card number and the expiry are checked for emptiness; an empty name is
               // sent as an empty string.
               if(card_no.equals("") || month_year.equals("")){
                   Toast.makeText(this, "Please Enter Details first", Toast.LENGTH_SHORT).show();
                   finish();

               } else {
                 // The expiry must contain a "/" with a part after it. Without one, month_ar has a
                 // single element and reading index 1 throws ArrayIndexOutOfBoundsException, which
                 // the catch below swallows, so nothing is sent.
                 try {
                 String[] month_ar = month_year.split("/");
                 // The part before "/" is sent as exp_month and the part after it as exp_year. For
                 // example, "12/25" gives month "12" and year "25".
                 String year = month_ar[1];
                 String month = month_ar[0];
                 HashMap<String, String> mapData = new HashMap<>();
                 mapData.put("payment_option", "PAYU");
                 mapData.put("name", "" + edt_card_name.getText().toString());
                 mapData.put("cc_number", "" + card_no);
                 // The card type is derived from the raw number by GetCreditCardType, so spaces or
                 // dashes in it lead to the fallback type.
                 mapData.put("card_type", "" + GetCreditCardType(card_no));
                 mapData.put("exp_year", "" + year);
                 mapData.put("exp_month", "" + month);
                    // The dialog shown here is dismissed in onFetchComplete or hidden in
                    // onFetchResultZero.
                    progressDialog.show();
                    apiManagerNew._post("SEND_STRIPE_TOKEN", "https://api.multiservice.example/multi-service-v3/public/api/user/save-card", mapData, sessionmanager);
                 } catch (Exception e) {
                    e.printStackTrace();

                 }

              }

                break;
            case R.id.llBack:
                finish();
                break;
        }
    }



    /**
     * Tests the number against the patterns in a fixed order and returns the first match, falling
     * back to VISA when none matches, including for empty text. Each kotlin Regex.matches call
     * must match the whole string, so the number must be digits only. For example, a 16-digit
     * number starting with 52 fails the first pattern and matches the second, giving MASTER; a
     * 15-digit number starting with 37 gives AEXPRESS.
     */
    public String GetCreditCardType(String creditCardNumber)
    {
        String strType = "VISA";

        // VISA accepts 13 or 16 digits beginning with 4: a 4, then twelve digits, then an optional
        // group of three.
        Regex cardExp0 = new Regex("^4[0-9]{12}(?:[0-9]{3})?$");
        boolean isVisa = cardExp0.matches(creditCardNumber);

        if (isVisa) return "VISA";

        Regex cardExp1 = new Regex("^5[1-5][0-9]{14}$");
        boolean isMaster = cardExp1.matches(creditCardNumber);

        if (isMaster) return "MASTER";

        Regex cardExp2 = new Regex("^3[47][0-9]{13}$");
        boolean isAmerican = cardExp2.matches(creditCardNumber);

        if (isAmerican) return "AEXPRESS";

        Regex cardExp4 = new Regex("^3(?:0[0-5]|[68][0-9])[0-9]{11}$");
        boolean isDiners = cardExp4.matches(creditCardNumber);

        if (isDiners) return "DINERS";

        Regex cardExp5 = new Regex("^6(?:011|5[0-9]{2})[0-9]{12}$");
        boolean isDiscover = cardExp5.matches(creditCardNumber);

        if (isDiscover) return "DISCOVERS";

        // JCB accepts 2131 or 1800 followed by 11 digits (15 in all), or 35 and three digits
        // followed by 11 more (16 in all).
        Regex cardExp6 = new Regex("^(?:2131|1800|35\\d{3})\\d{11}$");
        boolean isJCB = cardExp6.matches(creditCardNumber);

        if (isJCB) return "JCB";


        return strType;
    }


    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        // Called before each change, so pos gets the old length. When "12/" loses its slash, pos
        // is 3; when "1" becomes "12", pos is 1.
        String tt = ((EditText) findViewById(R.id.date_edit)).getText().toString();
        pos = tt.length();
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Looks up both fields by id and passes them on. The formatting depends on the expiry
        // field's focus and text.
        onTextChangedEditText((EditText) findViewById(R.id.edt_card_number), (EditText) findViewById(R.id.date_edit));
    }

    public void afterTextChanged(Editable st) {

    }

    // Appends "/" to the expiry date once its first two characters are typed
    private void onTextChangedEditText(EditText edt_cardno, EditText edt_exp) {
        // Only edits made while the expiry field has focus are reformatted, so text set while
        // another field is focused is left as it is.
        if (edt_exp.hasFocus()) {
            // Adds "/" once the text reaches 2 characters, unless the previous length was 3,
            // meaning the user is deleting backwards. For example, typing "12" becomes "12/".
            // setText fires the watcher again, but at length 3 the condition is false, so the
            // slash is not added twice.
            if (edt_exp.getText().length() == 2 && pos != (3)) {
                String tt = edt_exp.getText().toString() + "/";

                edt_exp.setText(tt);
                // Setting the cursor to 3 leaves it after the added "/".
                edt_exp.setSelection(3);
            }
        }
    }


}
