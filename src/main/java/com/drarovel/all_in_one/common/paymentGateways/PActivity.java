/*
 * Screen where the user picks or types an amount and requests a payout, either through the
 * wave-payout endpoint or, after giving a phone number, through the orange-money-payout endpoint.
 * onCreate binds the views, colours them from the session's primary colour, labels three preset
 * chips from the config's wallet packages and wires every click handler. The chips add their
 * amount to the entry field, and the main button parses that field and picks the endpoint from the
 * "type" intent extra. ApiManagerNew reports back through the APIFETCHER callbacks. They show the
 * progress dialog, then either close the screen or show an error dialog that closes it.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.ui.ModelDPOLink;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import java.util.HashMap;

public class PActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    Button txtAddMoney;
    ImageView back;
    private SessionManager sessionManager;
    TextView amFirstTxt, amSecondTxt, amThirdTxt, add_money_wallet_text;
    EditText edEnterMoney;
    LinearLayout root;
    ModelDPOLink modelDPOLink;
    public static final String STORE_ID = "YOUR_STORE_ID";
    public static final String KEY = "YOUR_SECRET_KEY";
    public static final boolean isSecurityEnabled = true;
    ApiManagerNew apiManagerNew;
    ProgressDialog progressDialog;
    String amount = "";
    String latiude, longitude;
    int ID = 1;
    private final String TAG = "AddMoneyToWalletActivity";
     String type="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pactivity);
        // ButterKnife.bind runs the generated binder, so every view field is filled before the
        // colour and text calls below use them.
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        // The activity is both context and callback target, so every request made below reports to
        // onAPIRunningState, onFetchComplete and onFetchResultZero.
        apiManagerNew = new ApiManagerNew(this, this);
        progressDialog = new ProgressDialog(PActivity.this);
        progressDialog.setMessage(getResources().getString(R.string.loading));

        Log.e("##", sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().toString());
        // type decides the endpoint when the main button is pressed: "2" means wave payout, and
        // any other value opens the phone-number dialog.
        type=getIntent().getStringExtra("type");


        // The primary colour is turned into a string and handed to Color.parseColor, which throws
        // IllegalArgumentException unless it is a colour string such as "#FF5722".
        changeStatusbarColour(sessionManager.getPrimaryColor()+"");
        add_money_wallet_text.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()+""));
        amFirstTxt.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()+""));
        amSecondTxt.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()+""));
        amThirdTxt.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()+""));
        txtAddMoney.setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor()+""));


        amFirstTxt.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()+""));
        amSecondTxt.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()+""));
        amThirdTxt.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()+""));



        // Both branches label the chips the same way: the currency symbol from the user details
        // followed by the package amount, so "$" and "50" give "$50". With fewer than three
        // packages, get throws and the catch prints the trace. Chips not yet reached keep their
        // layout text.
        try {
            if (sessionManager.getAppConfig().getData().getRide_config().isCategory_vehicle_type_module()) {
                amFirstTxt.setText(sessionManager.getUserDetails().get("currency") + sessionManager.getAppConfig().getData()
                        .getGeneral_config().getUser_wallet_package().get(0).getAmount());
                amSecondTxt.setText(sessionManager.getUserDetails().get("currency") + sessionManager.getAppConfig().getData()
                        .getGeneral_config().getUser_wallet_package().get(1).getAmount());
                amThirdTxt.setText(sessionManager.getUserDetails().get("currency") + sessionManager.getAppConfig().getData()
                        .getGeneral_config().getUser_wallet_package().get(2).getAmount());
            } else {
                amFirstTxt.setText(sessionManager.getUserDetails().get("currency") + sessionManager.getAppConfig().getData()
                        .getGeneral_config().getUser_wallet_package().get(0).getAmount());
                amSecondTxt.setText(sessionManager.getUserDetails().get("currency") + sessionManager.getAppConfig().getData()
                        .getGeneral_config().getUser_wallet_package().get(1).getAmount());
                amThirdTxt.setText(sessionManager.getUserDetails().get("currency") + sessionManager.getAppConfig().getData()
                        .getGeneral_config().getUser_wallet_package().get(2).getAmount());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });


        // Tapping a chip adds its package amount to whatever is typed. A missing package or a
        // non-numeric amount is only logged, and the field stays unchanged.
        amFirstTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    setAmount(Double.valueOf(sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(0).getAmount()));

                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "" + e.getMessage());
                }

            }
        });

        amSecondTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    setAmount(Double.valueOf(sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(1).getAmount()));

                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "" + e.getMessage());
                }

            }
        });

        amThirdTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    setAmount(Double.valueOf(sessionManager.getAppConfig().getData().getGeneral_config().getUser_wallet_package().get(2).getAmount()));
                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "" + e.getMessage());
                }

            }
        });

        // Parsing the typed text throws NumberFormatException on an empty or non-numeric field,
        // which shows a toast and sends nothing.
        txtAddMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final double enteredAmount;
                try {
                    enteredAmount = Double.parseDouble(edEnterMoney.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(PActivity.this, "Enter a valid amount", Toast.LENGTH_SHORT).show();
                    return;
                }

                // type "2" posts at once with no further input; "wp" is the loader flag passed
                // back to the callbacks.
                if (type.equals("2")){
                    HashMap<String,String> hashMap=new HashMap<>();
                    // The amount is sent as a whole number because (int) drops the fraction, so
                    // 60.0 becomes "60" and 12.9 becomes "12".
                    hashMap.put("amount",""+(int)enteredAmount);
                    hashMap.put("calling_from","USER");

                    try {
                        apiManagerNew._post("wp","https://api.example/multi-service-v3/public/api/user/wave-payout", hashMap,sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(PActivity.this);
                    builder.setTitle("Enter Phone Number");

                    // The content view is passed only so the inflated layout gets proper layout
                    // parameters. attachToRoot is false because the dialog builder takes v as its
                    // own view.
                    final ViewGroup contentParent = (ViewGroup) findViewById(android.R.id.content);
                    LayoutInflater inflater = LayoutInflater.from(PActivity.this);
                    View v = inflater.inflate(R.layout.phone_ll, contentParent, false);
                    final EditText editText = (EditText)  v.findViewById(R.id.customer_id);
                    builder.setView(v);

                    builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // An empty phone number only shows a toast and sends no request. The
                            // dialog still closes below, so the user must press the main button
                            // again.
                            if (editText.getText().toString().equals("")){
                                HashMap<String,String> hashMap=new HashMap<>();
                                Toast.makeText(PActivity.this, "Enter phone number", Toast.LENGTH_SHORT).show();
                            }else {
                                HashMap<String, String> hashMap = new HashMap<>();
                                // Orange payout body: truncated amount, fixed type USER, fixed
                                // currency XOF and the typed phone number.
                                hashMap.put("amount", "" + (int) enteredAmount);
                                hashMap.put("type", "USER");
                                hashMap.put("currency", "XOF");
                                hashMap.put("phone", editText.getText().toString());
                                try {
                                    apiManagerNew._post("Orange_payout","https://api.example/multi-service-v3/public/api/user/orange-money-payout", hashMap, sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

                    builder.show();

                }





            }
        });

    }

    /**
     * The dialog cannot be cancelled, so its only exit is OK, which finishes the activity; it is
     * shown for any zero-result response.
     */
    private void showErrorDialog(String messageRes) {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);

        builder.setMessage("" + messageRes)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        finish();

                    }
                });


        androidx.appcompat.app.AlertDialog alert11 = builder.create();
        alert11.show();

    }


    /**
     * Adds value to the number already in the field, treating an empty field as 0, and writes the
     * sum back as a double string: "10" plus 50.0 becomes "60.0". A non-numeric field makes
     * parseDouble throw, which the chip handlers catch and log.
     */
    private void setAmount(Double value) throws Exception {
        double presentAmount = 0;
        if (!edEnterMoney.getText().toString().equals("")) {
            presentAmount = Double.parseDouble("" + edEnterMoney.getText().toString());
        }
        double afterAmount = presentAmount + value;

        edEnterMoney.setText("" + afterAmount);
    }

    /**
     * Shown for every request, whatever its id or flag.
     */
    @Override
    public void onAPIRunningState(int id, String flag_loader) {

        progressDialog.show();
    }

    /**
     * Closes the screen on any successful response, whatever its flag or content; nothing is read
     * from response.
     */
    @Override
    public void onFetchComplete(Object response, String flag_loader) {
        progressDialog.hide();
        finish();

    }

    /**
     * The error dialog finishes the activity once the user confirms, so a failed payout also ends
     * the screen.
     */
    @Override
    public void onFetchResultZero(String message, String flag_loader) {
        showErrorDialog("" + message);
        progressDialog.hide();

    }


}
