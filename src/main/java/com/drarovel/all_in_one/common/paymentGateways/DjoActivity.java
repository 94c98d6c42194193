/*
 * Lets the user top up a wallet through one of two mobile-money options. onCreate shows a chooser
 * dialog that sets option_slug and reveals the form, and the submit button posts the phone number,
 * slug and TOP_UP_AMOUNT extra as an ONLINE_PAYMENT_WALLET request. Every server reply comes back
 * through onFetchComplete, which branches on the task name. A pending payment schedules
 * PAYMENTSTATUS polls every 30 seconds, and a finished payment triggers ADD_MONEY_IN_WALLET, whose
 * reply opens WalletActivity and closes this screen. The transaction id from the first reply is
 * kept in id for the polls and the OTP dialog.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.WalletActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class DjoActivity extends BaseActivity implements ApiManagerNew.APIFETCHER  {

    Webxpay.APIFETCHER apifetcher;
    EditText customer_id;
    Button submit_customer_id;
    ApiManagerNew apiManagerNew;
    WebView webView;
    ProgressDialog progressDialog;
    String webdata;
    SessionManager sessionManager;
    LinearLayout root;
    TextView type;
    CardView otpll;
    /**
     * Labels for the chooser; its click handler reads arrayList.get(which), so the adapter must
     * list them in this same order.
     */
    ArrayList arrayList = new ArrayList();
    /**
     * Empty until the chooser sets orange_money or moov_money; it is sent as-is with the payment
     * request and decides whether the OTP field is added.
     */
    String option_slug="";
    EditText otp_id;
    /**
     * Filled on submit from the intent extra and reused as the amount of the later addMoney
     * request; the leading "" turns a missing extra into the text "null".
     */
    String AMOUNT;
    /**
     * Transaction id from the make-payment reply, stored as text for the status polls and the OTP
     * dialog.
     */
    String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_djo);

        arrayList.add("Orange money");
        arrayList.add("Moov money");
        sessionManager = new SessionManager(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        apiManagerNew = new ApiManagerNew(this, this);
        customer_id = (EditText) findViewById(R.id.customer_id);
        root = (LinearLayout) findViewById(R.id.root);
        type = (TextView) findViewById(R.id.type);
        otpll = (CardView) findViewById(R.id.o_ll);
        otp_id = (EditText) findViewById(R.id.otp_id);

        submit_customer_id  = (Button) findViewById(R.id.submit_customer_id);
        // The form stays hidden until an option is picked in the chooser.
        root.setVisibility(View.GONE);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select payment options");
        final ArrayAdapter adapter = new ArrayAdapter(
                this,
                android.R.layout.select_dialog_singlechoice);

        // Copies the labels into the adapter, so dialog position which maps straight back to the
        // arrayList index.
        for (int i = 0; i < arrayList.size(); i++) {
            adapter.add(arrayList.get(i) + "");

        }


        submit_customer_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String coustomer_id = customer_id.getText().toString();
                // An empty number only shows a toast; no request is sent.
                if (coustomer_id.equals("")){
                    Toast.makeText(DjoActivity.this, "Enter number", Toast.LENGTH_SHORT).show();

                }else{
                    AMOUNT= ""+getIntent().getExtras().getString("TOP_UP_AMOUNT");
                    HashMap<String,String>AddMoney=new HashMap<>();
                    // Fixed method and option ids; the same payment_option_id is repeated in every
                    // status poll.
                    AddMoney.put("payment_method_id","4");
                    AddMoney.put("calling_from","USER");
                    AddMoney.put("payment_option_id","75");
                    AddMoney.put("amount",AMOUNT);
                    AddMoney.put("option_slug",option_slug);
                    AddMoney.put("phone",coustomer_id);


                    // Orange money also needs the OTP entered by the user
                    if (option_slug.equals("orange_money")){
                        AddMoney.put("otp", otp_id.getText().toString());

                    }

                    try {
                        // The reply arrives later in onFetchComplete under task name
                        // ONLINE_PAYMENT_WALLET; an exception thrown by _post is only printed.
                        apiManagerNew._post("ONLINE_PAYMENT_WALLET","https://payments.example/multi-service-v3/public/api/user/online/make-payment",AddMoney,sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }
        });



        // The two checks are separate; the matching label sets the slug, shows the form, and shows
        // the OTP card only for Orange money.
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (arrayList.get(which).toString().equals("Orange money")) {
                    option_slug="orange_money";
                    type.setText("Orange money");
                    otpll.setVisibility(View.VISIBLE);
                    root.setVisibility(View.VISIBLE);
                }
                if (arrayList.get(which).toString().equals("Moov money")) {
                    option_slug="moov_money";
                    root.setVisibility(View.VISIBLE);
                    type.setText("Moov money");
                    otpll.setVisibility(View.GONE);
                }

            }
        });

        // The chooser opens as soon as the screen is created.
        builder.show();


    }

    @Override
    public void onAPIRunningState(int apiStatus, String TaskName) {
        // Shown for every request; onFetchComplete hides it when a reply comes back.
        progressDialog.show();

    }

    @Override
    public void onFetchResultZero(String TaskName, String message) {

    }

    @Override
    public void onFetchComplete(Object response, String TaskName) {
         progressDialog.hide();
        // Replies are told apart only by the task name passed to _post.
        if (TaskName.equals("PAYMENTSTATUS")){
            Status status = SingletonGson.getInstance().fromJson("" + response, Status.class);
            // Example: a WAIT reply posts a new check 30000 ms later, and every further WAIT
            // schedules another, so polling goes on until the status changes.
            if (status.data.payment_status.equals("WAIT")){
                // Poll the payment status again after 30 seconds
                new Handler().postDelayed(() -> {
                    HashMap<String,String>AddMoney=new HashMap<>();
                    AddMoney.put("calling_from","USER");
                    AddMoney.put("payment_option_id","75");
                    AddMoney.put("transaction_id",""+id);
                    try {
                        apiManagerNew._post("PAYMENTSTATUS", "https://payments.example/multi-service-v3/public/api/user/online/payment-status",AddMoney,sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 30000);
            }

            // OTP opens the code dialog and schedules no further poll.
            if (status.data.payment_status.equals("OTP")){
                openDialogForOpt();

            }
            // FAIL closes the screen; DONE credits the wallet with AMOUNT through a second
            // request, handled in the ADD_MONEY_IN_WALLET branch below.
            if (status.data.payment_status.equals("FAIL")){
                Toast.makeText(this, "Transaction Failed", Toast.LENGTH_LONG).show();
                finish();

            }else if (status.data.payment_status.equals("DONE")){
                HashMap<String,String>AddMoney=new HashMap<>();
                AddMoney.put("amount",""+AMOUNT);
                try {
                    apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://payments.example/multi-service-v3/public/api/user/wallet/addMoney",AddMoney,sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Any reply to the wallet credit, whatever its content, opens the wallet screen and closes
        // this one.
        if (TaskName.equals("ADD_MONEY_IN_WALLET")){
            Intent intent=new Intent(this, WalletActivity.class);


            startActivity(intent);

            finish();


        }
        if (TaskName.equals("ONLINE_PAYMENT_WALLET")){
            try {
                // A reply that fails to parse or lacks data throws into the empty catch, so
                // nothing further is requested and the progress dialog stays hidden.
                Root root = SingletonGson.getInstance().fromJson("" + response, Root.class);
                if (root.result.equals("1")) {
                    id =""+ root.data.transaction_id;
                    // WAIT or "1" shows the waiting dialog and schedules the first status check 30
                    // seconds later; later checks come from the PAYMENTSTATUS branch.
                    if (root.data.status.equals("WAIT") || root.data.status.equals("1")) {

                        showDialog();
                      // Check the payment status after 30 seconds
                      new Handler().postDelayed(() -> {
                          HashMap<String,String>AddMoney=new HashMap<>();
                            AddMoney.put("calling_from","USER");
                            AddMoney.put("payment_option_id","75");
                            AddMoney.put("transaction_id",""+root.data.transaction_id);
                          try {
                              apiManagerNew._post("PAYMENTSTATUS", "https://payments.example/multi-service-v3/public/api/user/online/payment-status",AddMoney,sessionManager);
                          } catch (Exception e) {
                              e.printStackTrace();
                          }
                      }, 30000);

                    }
                    // Success and DONE both credit the wallet with AMOUNT; each status is tested
                    // by its own if, so only the matching one fires.
                    if (root.data.status.equals("Success")) {
                        HashMap<String,String>AddMoney=new HashMap<>();
                        AddMoney.put("amount",""+AMOUNT);
                        try {
                            apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://payments.example/multi-service-v3/public/api/user/wallet/addMoney",AddMoney,sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }   if (root.data.status.equals("DONE")) {
                        HashMap<String,String>AddMoney=new HashMap<>();
                        AddMoney.put("amount",""+AMOUNT);
                        try {
                            apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://payments.example/multi-service-v3/public/api/user/wallet/addMoney",AddMoney,sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }



                }
            }catch (Exception r){

            }
        }

    }
    /**
     * Full-screen translucent dialog with the dialog_billbox layout, shown while the payment is
     * pending; the back key can cancel it, but a touch outside cannot.
     */
    public  void showDialog()
    {
        final Dialog alertDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = alertDialog.getWindow();

        alertDialog.setCancelable(true);


        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialog.setContentView(R.layout.dialog_billbox);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

    }


    /**
     * Gson target for the payment-status reply; only data.payment_status is read and compared with
     * WAIT, OTP, FAIL and DONE.
     */
    public class Status {
        public String message;

        public String result;

        public String version;

        public Data data;

        public class Data {
            public String payment_status;
        }


    }


    /**
     * Gson target for the make-payment reply; result, data.status and the numeric transaction_id,
     * which is kept as text in id, are read.
     */
    public class Root {
        public String message;

        public String result;

        public String version;

        public Data data;

        public class Data {
            public String status;

            public int transaction_id;
        }


    }
    /**
     * Inflates dialog_otpl; pressing OK shows the progress dialog and gathers id, the USER value
     * and the entered code into a parameter map.
     */
    void openDialogForOpt() {
        AlertDialog.Builder B;

        B = new AlertDialog.Builder(this);

        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_otpl, viewGroup, false);

        B.setView(dialogView);


        AlertDialog dialog = B.create();

        Button ok = dialogView.findViewById(R.id.btn_ok);
        EditText otp = dialogView.findViewById(R.id.et_otp);


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.show();
                HashMap<String, String> param = new HashMap<>();
                param.put("transaction_id", id);
                param.put("for", "USER");
                param.put("otp", "" + otp.getText().toString());
            }
        });

        dialog.show();


    }


}
