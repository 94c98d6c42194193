/*
 * Collects a phone number and dial code, submits a wallet top-up payment, then polls a status
 * endpoint until the payment settles and hands the outcome back to the caller. onCreate styles the
 * views from SessionManager, fills the country picker from the app config and reads the amount and
 * option id from the launching Intent. Proceed posts through ApiManagerNew, whose replies arrive
 * in onFetchComplete keyed by the tag given to _post. A successful submit stores the reference in
 * transaction_id and starts a self-reposting Runnable on mHandelerDrivers. Each final path removes
 * that Runnable before finishing, and so does onDestroy.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.hbb20.CountryCodePicker;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;

/**
 * Implements APIFETCHER so the ApiManagerNew built with this listener reports request start,
 * results and zero-results here; the first argument of _post comes back as the url parameter used
 * for dispatch.
 */
public class FastHubPaymentActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    /**
     * Static, so it is shared by every instance and keeps the last country's limit; the initial 10
     * is not applied to the field until setCountryCodeWithValidation installs a LengthFilter.
     */
    private static int MAX_PHONE_LENGTH = 10;
    AVLoadingIndicatorView progressIndicator;
    ImageView closeBtn;
    TextView countryCode;
    CountryCodePicker country_code_picker;
    EditText phoneNumberEdt;
    Button proceedBtn;


    /**
     * Read from the TOP_UP_AMOUNT and PAYMENT_OPTION_ID extras; if an extra is absent, the "" +
     * concatenation later sends the text "null".
     */
    String amount;
    String payment_option_id;
    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_hub_payment);
        ButterKnife.bind(this);
        // Created first because every later step reads colours, user details or country config
        // from it.
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        // Color.parseColor throws IllegalArgumentException if the stored primary colour is not a
        // parsable colour string.
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        proceedBtn.setBackground(com.drarovel.all_in_one.multiService.utils.AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));

        // Prefill the user's phone code and number
        countryCode.setText("" + sessionManager.getUserDetails().get("user_phone_code"));
        // The "" + prefix turns a missing map entry into the text "null" rather than a null
        // argument.
        phoneNumberEdt.setText("" + sessionManager.getUserDetails().get("user_phone_number"));

        // Builds a single-choice dialog listing each configured country as "phonecode name".
        countryCode.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.select_country);
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
            // Adapter rows are added in config order, so the tapped position equals the country's
            // index in the list, which the onClick below relies on.
            for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
                arrayAdapter.add(sessionManager.getAppConfig().getData().getCountries().get(i).getPhonecode() + " " + sessionManager.getAppConfig().getData().getCountries().get(i).getName());
            }
            builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> {
                dialog.dismiss();
            });
            builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    // Applies that country's digit limit, then shows its phone code and records
                    // its index.
                    setCountryCodeWithValidation(which);
                    countryCode.setText("" + sessionManager.getAppConfig().getData().getCountries().get(which).getPhonecode());
                    SELECTED_COUNTRY_POSITION = which;
                    dialog.dismiss();
                }
            });
            builder.show();

        });
        // The picker is shown and the plain code TextView hidden, so the prefix sent at submit
        // comes from country_code_picker.
        country_code_picker.setVisibility(View.VISIBLE);
        countryCode.setVisibility(View.GONE);
        setCountryCodes();




        amount = getIntent().getStringExtra("TOP_UP_AMOUNT");
        payment_option_id = getIntent().getStringExtra("PAYMENT_OPTION_ID");

        proceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked here; the maximum length is enforced by the input
                // filters.
                if (!phoneNumberEdt.getText().toString().equals("")) {
                    HashMap<String, String> parms = new HashMap<>();
                    // Dial code and number are joined with no separator, e.g. code 255 with number
                    // 712345678 gives 255712345678.
                    parms.put("recipient", country_code_picker.getSelectedCountryCode() + phoneNumberEdt.getText().toString());
                    parms.put("amount", "" + amount);
                    parms.put("payment_method_id", "4");
                    parms.put("payment_option_id", "" + payment_option_id);
                    parms.put("calling_from", "USER");
                    try {
                        // The ONLINE_PAYMENT_WALLET tag is what onFetchComplete matches; a thrown
                        // exception is only printed, so the user sees no message.
                        apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://api.payments.example/multi-service-v3/public/api/user/online/make-payment", parms, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(FastHubPaymentActivity.this, getResources().getString(R.string.please_enter_mobile_number), Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Index of the last chosen country, written by both the dialog and the picker listener.
     */
    int SELECTED_COUNTRY_POSITION = 0;
    private void setCountryCodeWithValidation(int which) {
        // Parses the configured digit count; a non-numeric value throws NumberFormatException.
        // setFilters replaces any earlier filters, pairing AppUtils.filter with the new cap.
        MAX_PHONE_LENGTH = Integer.parseInt("" + sessionManager.getAppConfig().getData().getCountries().get(which).getMaxNumPhone());
        phoneNumberEdt.setFilters(new InputFilter[]{com.drarovel.all_in_one.multiService.utils.AppUtils.filter, new InputFilter.LengthFilter(MAX_PHONE_LENGTH)});
    }


    /**
     * Restricts the picker to the configured countries by joining their name codes into a comma
     * list, e.g. "TZ,KE,".
     */
    private void setCountryCodes() {
        String joinedCountryCodes = "";
        String mySelectedCountryCode = "";
        final String[] country_codes = new String[sessionManager.getAppConfig().getData().getCountries().size()];
        for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size() ; i++) {
            // Reads the same session value on every pass; the last read is the one used below.
            mySelectedCountryCode = sessionManager.getCountryCode();
            String code  = sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code();
            joinedCountryCodes = joinedCountryCodes +code +",";
            country_codes[i] = code;
        }
        country_code_picker.setCustomMasterCountries(joinedCountryCodes);
        country_code_picker.setDefaultCountryUsingNameCode(joinedCountryCodes);
        // The session country is preselected before the listener is attached, so this initial
        // choice does not run setCountryCodeWithValidation.
        country_code_picker.setCountryForNameCode(mySelectedCountryCode);
        country_code_picker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // Scans config entries for the picker's name code, ignoring case; a match applies
                // that country's limit and index, and with no match nothing changes.
                for (int i = 0; i < country_codes.length; i++) {
                    if (country_code_picker.getSelectedCountryNameCode().equalsIgnoreCase(""+sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code())) {
                        setCountryCodeWithValidation(i);
                        SELECTED_COUNTRY_POSITION = i;
                    }
                }
            }
        });
    }

    @Override
    public void onAPIRunningState(int whichWebService, String url) {
        // The spinner is shown at every request start and hidden only on a failure, a final status
        // or a zero-result.
        progressIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFetchComplete(Object response, String url) {
        if(url.equals("ONLINE_PAYMENT_WALLET")){
            try {
                // Parses the submit reply; a missing data object or flag throws inside this try
                // and is only printed, so no polling starts and the activity stays open.
                ModelFastHub modelFastHub = SingletonGson.getInstance().fromJson(response+"", ModelFastHub.class);
                if(modelFastHub.getData().getSuccessful()){
                    transaction_id = modelFastHub.getData().getReference_id();
                    // Polling starts only after transaction_id holds the reference, since every
                    // status call sends it.
                    fetchStatus();
                }else{
                    progressIndicator.setVisibility(View.GONE);
                    Toast.makeText(FastHubPaymentActivity.this, "Payment Failed : Error Occurred", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // "success" must match exactly, while "failed" ignores case; any other status leaves the
        // spinner on and the scheduled poll keeps running.
        if(url.equals("PAYMENTSTATUS")){
            PaywebWebViewActivity.Root root = SingletonGson.getInstance().fromJson(response+"", PaywebWebViewActivity.Root.class);
            if(root.data.request_status.equals("success")){
                progressIndicator.setVisibility(View.GONE);
                Toast.makeText(FastHubPaymentActivity.this, "success", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                intent.putExtra("STATUS","SUCCESS");
                setResult(RESULT_OK,intent);
                // Removing the pending Runnable stops the next poll before the activity closes.
                mHandelerDrivers.removeCallbacks(mRunnableDrivers);
                finish();
            }else if(root.data.request_status.equalsIgnoreCase("failed")){
                progressIndicator.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putExtra("STATUS","FAILED");
                // Failure also returns RESULT_OK, so the caller tells the outcomes apart by the
                // STATUS extra.
                setResult(RESULT_OK,intent);
                mHandelerDrivers.removeCallbacks(mRunnableDrivers);
                finish();
            }
        }

    }

    @Override
    public void onFetchResultZero(String response, String url) {
        // A zero-result from either request ends the flow: it shows the server text, stops polling
        // and closes.
        progressIndicator.setVisibility(View.GONE);
        Toast.makeText(FastHubPaymentActivity.this, ""+response, Toast.LENGTH_SHORT).show();
        mHandelerDrivers.removeCallbacks(mRunnableDrivers);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Keeps a pending poll from firing after the activity is destroyed.
        mHandelerDrivers.removeCallbacks(mRunnableDrivers);
        super.onDestroy();
    }


    /**
     * Empty until a successful submit supplies the reference id.
     */
    String transaction_id = "";


    //////////////////// STATUS FETCHING /////////////////////////////////

    public void callStausAPI() {
        // The PAYMENTSTATUS tag routes the reply to the status branch of onFetchComplete.
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("transaction_id", "" + transaction_id);
        parmas.put("payment_option_id", "" + payment_option_id);
        parmas.put("calling_from", "USER");

        try {
            apiManagerNew._post("PAYMENTSTATUS", "https://api.payments.example/multi-service-v3/public/api/user/online/payment-status", parmas, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A Handler built without a Looper binds to the thread that creates the activity, the main
     * thread, so polls run there.
     */
    Handler mHandelerDrivers = new Handler();
    Runnable mRunnableDrivers;

    private void fetchStatus() {
        // Poll the payment status every six seconds until a final state arrives
        try {
            // Called from the main thread, runOnUiThread runs the Runnable at once: the first
            // status call goes out immediately, then it reposts itself every 6000 ms, polling at
            // 0, 6, 12 seconds until removeCallbacks runs.
            runOnUiThread(
                    mRunnableDrivers = () -> {
                        callStausAPI();
                        try {
                            mHandelerDrivers.postDelayed(mRunnableDrivers, 6000);
                        } catch (Exception e) {
                        }
                    }
            );
        } catch (Exception e) {

        }
    }


    /**
     * Gson target for the submit reply, mapped by field name: data holding isSuccessful,
     * error_code and reference_id, plus result, message and version.
     */
    public class ModelFastHub {

        public DataBean data;
        public String result;
        public String message;
        public String version;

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

        public class DataBean {

            /**
             * Boxed Boolean, so a missing key stays null and the unboxing in onFetchComplete
             * throws.
             */
            public Boolean isSuccessful;
            public int error_code;
            public String reference_id;

            public Boolean getSuccessful() {
                return isSuccessful;
            }

            public void setSuccessful(Boolean successful) {
                isSuccessful = successful;
            }

            public int getError_code() {
                return error_code;
            }

            public void setError_code(int error_code) {
                this.error_code = error_code;
            }

            public String getReference_id() {
                return reference_id;
            }

            public void setReference_id(String reference_id) {
                this.reference_id = reference_id;
            }
        }
    }
}
