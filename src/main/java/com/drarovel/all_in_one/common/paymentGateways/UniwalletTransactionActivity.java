/*
 * Runs the mobile-money debit flow for the Uniwallet gateway. onCreate fills the form from intent
 * extras and tints it with the session's primary colour. Continue posts a "DEBIT_API" request. Its
 * response stores a reference id, swaps Continue for a status button and shows network-specific
 * approval instructions. The status button posts "CHECK_STATUS", whose response is toasted before
 * the screen closes. Results come back through the ApiManagerNew callbacks, keyed by API name. A
 * "WALLET_UPDATE" EventBus event also closes the screen.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.events.EventNotification;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UniwalletTransactionActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {
    // Views are bound by UniwalletTransactionActivity$$ViewBinder
    TextView name;
    TextView edt_enter_phone;
    TextView network_provider;
    EditText amount;
    CardView btnContinue;
    Button checkStatusBTn;
    CardView change_details;
    LinearLayout root;
    LinearLayout bck;
    TextView text;
    ProgressBar progressBar;
    /**
     * Hold the intent extras copied once in onCreate. Later requests read the on-screen views
     * instead, so what is sent is whatever the views show at click time.
     */
    String name_TEXT = "";
    String phone = "";
    String network = "";
    String TOP_UP_AMOUNT = "";
    private SessionManager sessionManager;
    private ApiManagerNew apiManagerNew;
    ProgressDialog progressDialog;
    CountDownTimer cTimer = null;
    Dialog dialog;
    final Handler handler = new Handler();
    Runnable runnable;
    final int delay = 15000;

    /**
     * Stays null until a "DEBIT_API" response arrives in onFetchComplete. The status button sends
     * it as reference_id.
     */
    String refer_id;
    TextView timer_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uniwallet_transaction);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));

        // Concatenating with "" turns an absent extra into the text "null" rather than a null
        // reference, so the setText calls below never receive null.
        name_TEXT = "" + getIntent().getStringExtra("name");
        phone = "" + getIntent().getStringExtra("phone");
        network = "" + getIntent().getStringExtra("network");
        TOP_UP_AMOUNT = "" + getIntent().getStringExtra("TOP_UP_AMOUNT");

        name.setText("" + name_TEXT);
        edt_enter_phone.setText("" + phone);
        network_provider.setText("" + network);
        amount.setText("" + TOP_UP_AMOUNT);
        // Registered so a WALLET_UPDATE event posted elsewhere can close this screen; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);

        // Color.parseColor throws IllegalArgumentException when the stored primary colour is not a
        // valid colour string. onCreate would then stop before any click listener is set.
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        root.setBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        change_details.setCardBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        btnContinue.setCardBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        checkStatusBTn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));

        change_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the details screen on top without finishing this one, and passes an empty
                // top-up amount.
                startActivity(new Intent(UniwalletTransactionActivity.this, UniwalletActivity.class)
                        .putExtra("TOP_UP_AMOUNT", "")
                );
            }
        });


        checkStatusBTn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before a debit response has arrived, refer_id is still null and is sent as the
                // text "null".
                callstatusCheck("" + refer_id);
            }
        });

        bck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Values are read from the views at click time, not from the fields filled in
                    // onCreate.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("phone_number", "" + edt_enter_phone.getText().toString());
                    map.put("network", "" + network_provider.getText().toString());
                    map.put("amount", "" + amount.getText().toString());
                    map.put("transaction_for", "USER");
                    // The outcome arrives asynchronously in onFetchComplete or onFetchResultZero
                    // under the name "DEBIT_API". The catch only covers exceptions thrown while
                    // building and queuing the call.
                    apiManagerNew._post("DEBIT_API", "https://api.example/multi-service-v3/public/api/user/uniwallet/debit-request", map, sessionManager);

                } catch (Exception E) {
                    Toast.makeText(UniwalletTransactionActivity.this, "" + E.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends the same fields as the debit request plus reference_id, under the name "CHECK_STATUS".
     * Its result is handled by the else branch of onFetchComplete.
     */
    public void callstatusCheck(String referenceId) {
        try {

            HashMap<String, String> map = new HashMap<>();
            map.put("phone_number", "" + edt_enter_phone.getText().toString());
            map.put("network", "" + network_provider.getText().toString());
            map.put("amount", "" + amount.getText().toString());
            map.put("transaction_for", "USER");
            map.put("reference_id", "" + referenceId);
            apiManagerNew._post("CHECK_STATUS", "https://api.example/multi-service-v3/public/api/user/uniwallet/check-request", map, sessionManager);

        } catch (Exception E) {
            Toast.makeText(this, "" + E.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Delivered on the main thread because of ThreadMode.MAIN. Only "WALLET_UPDATE"
     * (case-insensitive) finishes the screen. Other types are ignored, and exceptions such as a
     * null type are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventNotification messageEvent) {
        try {
            if (messageEvent.type.equalsIgnoreCase("WALLET_UPDATE")) {
                finish();
            }
        } catch (Exception E) {
            Log.d("mainactivity", "" + E);
        }
    }


    /**
     * Shows the progress bar whatever runningState is. Only the two result callbacks hide it
     * again.
     */
    @Override
    public void onAPIRunningState(int runningState, String NameOfAPI) {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The branch is chosen by API name. Only "DEBIT_API" (case-insensitive) is parsed as a
     * transaction response. Every other name, including "CHECK_STATUS", is parsed as a status
     * result and closes the screen.
     */
    @Override
    public void onFetchComplete(Object response, String NameOfAPI) {
        progressBar.setVisibility(View.GONE);
        if (NameOfAPI.equalsIgnoreCase("DEBIT_API")) {

            ModelTransactionResponse modelTransactionResponse = SingletonGson.getInstance().fromJson("" + response, ModelTransactionResponse.class);
            refer_id = modelTransactionResponse.data.getReference_id();
            // Swaps the buttons, so each further tap checks the status of the same reference
            // instead of starting a new debit.
            checkStatusBTn.setVisibility(View.VISIBLE);
            btnContinue.setVisibility(View.GONE);
            text.setVisibility(View.VISIBLE);
            setTextAccordingToNetworkProvider("" + edt_enter_phone.getText().toString(), "" + network_provider.getText().toString(), "" + amount.getText().toString());

        } else {

            // The server's message is shown as a toast, and the screen finishes regardless of what
            // the status says.
            ModelCheckStatus status = SingletonGson.getInstance().fromJson("" + response, ModelCheckStatus.class);
            Toast.makeText(this, "" + status.getMessage(), Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    /**
     * Matches the network exactly and case-sensitively. For example, "MTN" gets the MTN
     * instructions, while "mtn" or any unlisted provider leaves the text view's content unchanged.
     * The currency comes from the session's user-details map.
     */
    public void setTextAccordingToNetworkProvider(String number, String network, String amount) {

        switch (network) {
            case "VODAFONE":
                text.setText("You will receive a prompt on your mobile number " + number + " to enter your pin to authorize payment request of " + sessionManager.getUserDetails().get("currency") + " " + amount + " If you do not receive a payment prompt, dial *110# and select option 4 (make payment), then option 8 (complete payment/transaction) to approve the transaction.\n" +
                        "Click proceed after approving payment.");
                break;
            case "ARTLTIGO":
                text.setText("You will receive a prompt on your mobile number " + number + " to enter your pin to authorize payment request of " + sessionManager.getUserDetails().get("currency") + " " + amount + " If you do not receive a payment prompt, dial *110# and select option 4 (pay bill) to approve the transaction.");
                break;
            case "MTN":
                text.setText("You will receive a prompt on your mobile number " + number + " to enter your pin to authorize payment request of " + sessionManager.getUserDetails().get("currency") + " " + amount + " If you do not receive a payment prompt, dial *170# and select option 6 (my wallet), then option 3 (my approvals) to approve the transaction.\n" +
                        "Click proceed after approving payment.");
                break;
        }

    }


    /**
     * Hides the progress bar and toasts the raw response only for a "CHECK_STATUS" call. Debit
     * calls that end here leave the Continue button showing.
     */
    @Override
    public void onFetchResultZero(String response, String NameOfAPI) {
        progressBar.setVisibility(View.GONE);
        if (NameOfAPI == "CHECK_STATUS") {
            Toast.makeText(this, "" + response, Toast.LENGTH_SHORT).show();
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so EventBus stops holding a reference to the finished
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


}
