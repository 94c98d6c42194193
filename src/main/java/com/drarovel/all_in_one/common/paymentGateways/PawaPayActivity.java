/*
 * Collects a mobile-money phone number and a payment correspondent, starts an online payment, then
 * polls its status until the server reports a final outcome. onCreate requests the correspondent
 * list, and its reply opens a picker that sets correspondent_name. Proceed builds the payment
 * request from the chosen country's phone code, the typed number and two intent extras. Every
 * reply arrives in onFetchComplete, keyed by the name given to the request. A successful payment
 * reply starts a six-second status poll on mHandelerDrivers that ends with a SUCCESS or FAILED
 * result, or when the activity is destroyed.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.hbb20.CountryCodePicker;

import java.util.HashMap;

/**
 * Acts as the APIFETCHER callback for its own ApiManagerNew, so every request made here reports
 * progress, results and errors back into this activity.
 */
public class PawaPayActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {
    SessionManager sessionManager;
    @Bind(R.id.Proceed)
    Button Proceed;
    @Bind(R.id.backIcon)
    ImageView backIcon;
    @Bind(R.id.country_code_dialog)
    TextView country_code_dialog;
    @Bind(R.id.country_code)
    CountryCodePicker country_code_picker;
    @Bind(R.id.edt_phone_login)
    EditText edt_phone_login;
    @Bind(R.id.phoneLayout)
    LinearLayout phoneLayout;
    @Bind(R.id.countryLayout)
    LinearLayout countryLayout;
    @Bind(R.id.progressBar_cyclic)
    ProgressBar progressBar_cyclic;
    /**
     * Index into the app config's countries list. callApiWithValidation reads the phone code from
     * this index, so it must always point at the country whose code the user sees; it defaults to
     * 0 until a country is matched or picked.
     */
    int Selected_country_postion;
    ApiManagerNew apiManagerNew;
    /**
     * Runs the status-polling runnable on the main thread; onDestroy clears it so polling stops
     * with the activity.
     */
    Handler mHandelerDrivers = new Handler();
    Runnable mRunnableDrivers;
    /**
     * Stays empty until a payment option is picked, and Proceed refuses to submit while it is
     * empty.
     */
    String correspondent_name="";
    String countryIso;
    /**
     * Replaced by the selected country's maximum phone digits each time a country is applied.
     */
    private int MAX_PHONE_LENGTH = 10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pawa_pay);
        // Must run right after setContentView, before any @Bind field is used, or those fields are
        // still null.
        ButterKnife.bind(PawaPayActivity.this);

        sessionManager=new SessionManager(this);
        apiManagerNew=new ApiManagerNew(this,this);
        // The reply opens the correspondent picker, so the user is asked for a payment option as
        // soon as the screen loads.
        callGetPyamentOptionsAPI();
        changeStatusbarColour(sessionManager.getPrimaryColor());
        Proceed.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        countryLayout.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()));
        phoneLayout.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()));
        countryIso=sessionManager.getCountryCode();
        country_code_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(PawaPayActivity.this);
                builder.setTitle(R.string.select_country);
                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(PawaPayActivity.this, android.R.layout.select_dialog_singlechoice);
                // Each entry reads as phone code then name, for example "+255 Tanzania", in the
                // same order as the config list, so the clicked index maps straight onto that
                // list.
                for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
                    arrayAdapter.add(sessionManager.getAppConfig().getData().getCountries().get(i).getPhonecode() + " " + sessionManager.getAppConfig().getData().getCountries().get(i).getName());
                }
                builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs before the label and the index are updated; it also clears any
                        // number already typed, because the old digits may not suit the new
                        // country.
                        setCountryCodeWithValidation(which);
                        country_code_dialog.setText(sessionManager.getAppConfig().getData().getCountries().get(which).getPhonecode());
                        Selected_country_postion = which;
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });

        // Config chooses between the flag picker, limited to the configured countries, and a plain
        // dialog that starts on the first configured country.
        if (sessionManager.getAppConfig().getData().isApp_isocode_list()) {
            country_code_picker.setVisibility(View.VISIBLE);
            country_code_dialog.setVisibility(View.GONE);
            setCountrieCode();
        } else {
            country_code_picker.setVisibility(View.GONE);
            country_code_dialog.setVisibility(View.VISIBLE);
            setCountryCodeWithValidation(0);
            country_code_dialog.setText(sessionManager.getAppConfig().getData().getCountries().get(0).getPhonecode());
            Selected_country_postion = 0;
        }

        Proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both a number and a correspondent are required; the toast asks only for the
                // number, though it also appears when no correspondent was picked.
                if(edt_phone_login.getText().toString().equals("") || correspondent_name.equals("")){
                    Toast.makeText(PawaPayActivity.this, ""+getResources().getString(R.string.please_enter_mobile_number), Toast.LENGTH_LONG).show();
                }
                else {
                    // Blocks repeat taps while the payment request is in flight; onFetchResultZero
                    // turns it back on if the server rejects the request.
                    Proceed.setEnabled(false);
                    callApiWithValidation();
                }


            }
        });

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

    }
    /**
     * The builder is not cancelable, so the user must pick an option before reaching the form; the
     * options are listed by correspondent_name in server order.
     */
    private  void openDialog(ModelPaymentOptions modelPaymentOptions){
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(PawaPayActivity.this);
        builder.setTitle(R.string.select_payment_option);
        builder.setCancelable(false);
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(PawaPayActivity.this, android.R.layout.select_dialog_singlechoice);
        for (int i = 0; i < modelPaymentOptions.getData().size(); i++) {
            arrayAdapter.add(""+modelPaymentOptions.getData().get(i).getCorrespondent_name());
        }
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                correspondent_name=modelPaymentOptions.getData().get(which).getCorrespondent_name();
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * The plus sign is removed from the phone code before the local number is appended, for
     * example "+255" and "712345678" give "255712345678".
     */
    private void callApiWithValidation() {
        String phonecode;
        if (sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getPhonecode().contains("+")) {
            phonecode = sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getPhonecode().replace("+", "");
        } else {
            phonecode = sessionManager.getAppConfig().getData().getCountries().get(Selected_country_postion).getPhonecode();

        }

        HashMap hashMap=new HashMap();
        hashMap.put("phone",""+phonecode+edt_phone_login.getText().toString());
        // Amount and payment option id come from the launching intent; a missing extra is put into
        // the map as null.
        hashMap.put("amount",getIntent().getStringExtra("amount"));
        hashMap.put("calling_from","USER");
        hashMap.put("payment_option_id",getIntent().getStringExtra("pyamnetoptionid"));
        hashMap.put("payment_method_id","4");
        hashMap.put("correspondent_name",""+correspondent_name);
        try {
            // The reply comes back in onFetchComplete as ONLINE_PAYMENT_WALLET, and an error reply
            // goes to onFetchResultZero.
            apiManagerNew._post("ONLINE_PAYMENT_WALLET","https://api.example/multi-service-v3/public/api/user/online/make-payment",hashMap,sessionManager);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Applies only when the config holds at least one country; position must be a valid index into
     * that list.
     */
    private void setCountryCodeWithValidation(int position) {
        if (sessionManager.getAppConfig().getData().getCountries().size() > 0) {
            // The value is joined to an empty string and parsed as an int, so a non-numeric max
            // value throws NumberFormatException.
            MAX_PHONE_LENGTH = Integer.parseInt(sessionManager.getAppConfig().getData().getCountries().get(position).getMaxNumPhone() + "");
            edt_phone_login.setText("");
        }
    }
    /**
     * Sets up the flag picker: it limits the picker to the configured countries, preselects the
     * session country, and keeps Selected_country_postion in step with the picker.
     */
    private void setCountrieCode() {
        String CustomMasterCountries = "";
        String Seletected_countrydefault = "";
        // Holds the config's country codes in list order; the change listener below uses only its
        // length.
        final String[] country_codes = new String[sessionManager.getAppConfig().getData().getCountries().size()];
        for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {

            // Reads the same session value on every pass, so it is the session country even when
            // the config list is empty.
            Seletected_countrydefault = sessionManager.getCountryCode();
            String code = sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code();
            CustomMasterCountries += code + ",";
            country_codes[i] = code;


        }
        // The list is joined with commas and keeps a trailing comma, for example "TZ,KE,".
        country_code_picker.setCustomMasterCountries(CustomMasterCountries);
        country_code_picker.setCountryForNameCode(Seletected_countrydefault);
        country_code_picker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // Compares the picked ISO code with every configured country without ignoring
                // case; each match applies that country's limits and index.
                for (int i = 0; i < country_codes.length; i++) {
                    if (country_code_picker.getSelectedCountryNameCode().equalsIgnoreCase(sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code())) {
                        setCountryCodeWithValidation(i);
                        Selected_country_postion = i;

                    }

                }
            }
        });

        // Matches the session country against the config so the starting index matches the
        // preselected flag; with no match the index stays at its previous value, 0 on first load.
        for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
            if (countryIso.equalsIgnoreCase(sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code())) {
                setCountryCodeWithValidation(i);
                Selected_country_postion = i;

            }
        }
    }

    /**
     * Each call reports back as PAYMENTSTATUS; exceptions are swallowed so one failed poll does
     * not stop the loop.
     */
    public void callstatusAPI(String transcation_id) {
        try {
            HashMap<String, String> params = new HashMap();
            params.put("transaction_id", transcation_id);
            params.put("payment_option_id",getIntent().getStringExtra("pyamnetoptionid"));
            params.put("calling_from", "USER");
            // Uses the tracking variant of the post, unlike the other two requests here.
            apiManagerNew._postForTracking("PAYMENTSTATUS","https://api.example/multi-service-v3/public/api/user/online/payment-status", params,sessionManager);
        } catch (Exception e) {
        }
    }
    /**
     * Shows the spinner for every request; each reply branch hides it, except PAYMENTSTATUS
     * replies that are not final.
     */
    @Override
    public void onAPIRunningState(int key, String apiname) {
        progressBar_cyclic.setVisibility(View.VISIBLE);

    }

    /**
     * Sends each reply to its branch by the request name given when it was posted; a name that
     * matches no branch is ignored.
     */
    @Override
    public void onFetchComplete(Object result, String apicall) {
        if(apicall.equals("PAWAPAY_PAYMENT_OPTIONS")){
            progressBar_cyclic.setVisibility(View.GONE);
            ModelPaymentOptions modelPaymentOptions=SingletonGson.getInstance().fromJson(""+result, ModelPaymentOptions.class);
            openDialog(modelPaymentOptions);
        }
        // Proceed stays hidden once the payment starts, so the only way forward is polling the
        // transaction id from this reply.
        if(apicall.equals("ONLINE_PAYMENT_WALLET")){
            progressBar_cyclic.setVisibility(View.GONE);
            Proceed.setVisibility(View.GONE);
            ModelWipay modelWipay=SingletonGson.getInstance().fromJson(""+result, ModelWipay.class);
            fetchStatus(modelWipay.getData().getTransaction_id());


        }
        // Statuses other than 2 and 3 leave the poll running and the spinner visible, so the next
        // tick asks again.
        if(apicall.equals("PAYMENTSTATUS")){
            ModelTranscationStatus modelTranscationStatus=SingletonGson.getInstance().fromJson(""+result, ModelTranscationStatus.class);
            // Status 3 returns "FAILED" under the STATUS extra; the result code is RESULT_OK in
            // both final cases, so callers must read the extra.
            if(modelTranscationStatus.getData().getTransaction_status()==3){
                progressBar_cyclic.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra("STATUS", "FAILED");
                setResult(RESULT_OK, intent);
                mHandelerDrivers.removeCallbacks(mRunnableDrivers);
                finish();

            }
            else if (modelTranscationStatus.getData().getTransaction_status()==2){
                // Status 2 returns "SUCCESS", stops further polls, and closes the screen.
                progressBar_cyclic.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra("STATUS", "SUCCESS");
                setResult(RESULT_OK, intent);
                mHandelerDrivers.removeCallbacks(mRunnableDrivers);
                finish();

            }

        }

    }

    /**
     * Handles error replies for any request: it hides the spinner and re-enables Proceed so the
     * user can retry.
     */
    @Override
    public void onFetchResultZero(String message, String apicall) {
        progressBar_cyclic.setVisibility(View.GONE);
        Proceed.setEnabled(true);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();

    }


    /**
     * The runnable asks for the status, then schedules itself again 6000 ms later, so status
     * requests go out about every six seconds until it is removed.
     */
    private void fetchStatus( final String transactionId) {
        try {
            mRunnableDrivers = new Runnable() {
                public void run() {
                    callstatusAPI(transactionId);
                    try {
                        mHandelerDrivers.postDelayed(mRunnableDrivers, 6000);
                    }
                    catch (Exception e) {
                    }
                }
            };
            // The first status request runs at once on the UI thread; later ones come from the
            // handler.
            this.runOnUiThread(mRunnableDrivers);
        } catch (Exception e) {
        }

    }

    @Override
    protected void onDestroy() {
        // Removes every pending callback on this handler, which stops the poll loop whether or not
        // a final status ever arrived.
        mHandelerDrivers.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Asks for options that are limited to USER callers and the PAWAPAY slug; the reply arrives as
     * PAWAPAY_PAYMENT_OPTIONS.
     */
    private void callGetPyamentOptionsAPI() {
        HashMap<String, String> getquery = new HashMap<>();
        getquery.put("for", "USER");
        getquery.put("slug", "PAWAPAY");

        try {
            apiManagerNew._post("PAWAPAY_PAYMENT_OPTIONS","https://api.example/multi-service-v3/public/api/user/pawa-pay/get-payment-options", getquery,sessionManager);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shape of the payment-options reply that SingletonGson parses; only data, the list of
     * correspondents, is read here.
     */
    public class ModelPaymentOptions {
        private String message;
        private String version;
        private String result;
        private java.util.ArrayList<DataBean> data;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public java.util.ArrayList<DataBean> getData() {
            return data;
        }

        public void setData(java.util.ArrayList<DataBean> data) {
            this.data = data;
        }

        /**
         * One payment option; the activity sends its correspondent_name back unchanged in the
         * payment request.
         */
        public class DataBean {
            private String correspondent_name;

            public String getCorrespondent_name() {
                return correspondent_name;
            }

            public void setCorrespondent_name(String correspondent_name) {
                this.correspondent_name = correspondent_name;
            }
        }
    }

    /**
     * Shape of the status-poll reply; only data.transaction_status affects control flow, and 2 and
     * 3 are the only values treated as final.
     */
    public class ModelTranscationStatus {

        public String message;
        public String version;
        public String result;
        public DataBean data;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Its fields are public as well as having accessors, so the JSON parser can fill them
         * either way.
         */
        public class DataBean {
            public int payment_status;
            public String request_status;
            public int transaction_status;

            /**
             * Returns the int payment_status despite the "is" prefix; the activity never reads it.
             */
            public int isPayment_status() {
                return payment_status;
            }

            public void setPayment_status(int payment_status) {
                this.payment_status = payment_status;
            }

            public String getRequest_status() {
                return request_status;
            }

            public void setRequest_status(String request_status) {
                this.request_status = request_status;
            }

            public int getTransaction_status() {
                return transaction_status;
            }

            public void setTransaction_status(int transaction_status) {
                this.transaction_status = transaction_status;
            }
        }
    }
}
