/*
 * Runs a wallet top-up as a chain of BillBox server calls, each started from the reply to the one
 * before. onCreate creates an invoice for TOP_UP_AMOUNT, and that reply stores invoiceNum and
 * requests the payment options. The options appear in a single-choice dialog, and picking one
 * processes the payment. That reply stores transactionId and opens a confirm dialog, where
 * confirming asks for the payment status. SUCCESS or CONFIRMED then credits the wallet and moves
 * to WalletActivity. Every reply is branched on its tag in onFetchComplete, and invoiceNum,
 * bank_slug and transactionId carry state between the steps.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.BillBoxList;
import com.drarovel.all_in_one.multiService.model.BillBoxProcessModel;
import com.drarovel.all_in_one.multiService.model.BillBoxStatus;
import com.drarovel.all_in_one.multiService.model.BillboxInvice;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.WalletActivity;

import java.util.HashMap;

public class BillBoxActivity extends BaseActivity implements ApiManagerNew.APIFETCHER{

    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    /**
     * Set from the create-invoice reply. The process-payment call sends it after the user picks an
     * option.
     */
    String invoiceNum;
    /**
     * Set from the process-payment reply and sent as transactionId when the user confirms in the
     * dialog.
     */
    String transactionId;
    /**
     * One progress dialog is shown before each chained call and dismissed at the top of
     * onFetchComplete.
     */
    ProgressDialog progressDialog;
    String bank_slug;
    /**
     * Amount text read once here and reused for the invoice, the option list and the wallet
     * credit.
     */
    String AMOUNT;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_box);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this,this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        // getExtras() must not be null here. The appended empty string gives text even if
        // TOP_UP_AMOUNT is missing.
        AMOUNT = getIntent().getExtras().getString("TOP_UP_AMOUNT")+"";
        try {
            progressDialog.show();
            HashMap<String,String> map = new HashMap<>();
            map.put("type","USER");
            map.put("amount",AMOUNT);
            map.put("currency",sessionManager.getUserDetails().get("currency"));
            apiManagerNew._post("BILLBOXINVOICE", "https://payments.example/multi-service-v3/public/api/user/create-invoice", map,sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * progressDialog is shown explicitly around each call instead, so nothing happens when a call
     * starts.
     */
    @Override
    public void onAPIRunningState(int call_code, String loader_message) {

    }

    @Override
    public void onFetchComplete(Object result, String value) {
        progressDialog.dismiss();
        if (value.equals("BILLBOXpayment_status"))
        {
            progressDialog.dismiss();
            BillBoxStatus billBoxStatus = SingletonGson.getInstance().fromJson(""+result,BillBoxStatus.class);
            // CONFIRMED or SUCCESS credits the wallet and leaves the screen. PENDING only shows a
            // toast while the confirm dialog stays open, so the user can tap again. Any other
            // status changes nothing on screen.
            if (billBoxStatus.data.status.equals("SUCCESS")  || billBoxStatus.data.status.equals("CONFIRMED")) {
                HashMap<String,String> map = new HashMap<>();
                map.put("amount",""+AMOUNT);
                Toast.makeText(this, "" + billBoxStatus.data.status, Toast.LENGTH_SHORT).show();
                try {
                    // The credit call sends only the amount. The activity then opens
                    // WalletActivity and finishes at once, without waiting for this call's reply.
                    apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://payments.example/multi-service-v3/public/api/user/wallet/addMoney", map,sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent i = new Intent(BillBoxActivity.this, WalletActivity.class);
                startActivity(i);
                finish();
            }
            else if (billBoxStatus.data.status.equals("PENDING"))
            {
                Toast.makeText(this, "Status PENDING please complete your payment", Toast.LENGTH_SHORT).show();
            }
        }
        if (value.equals("BILLBOXINVOICE")) {
            progressDialog.dismiss();
            // Second step: keeps the invoice number for process-payment and requests payment
            // options with the same type, amount and currency.
            BillboxInvice billboxInvice = SingletonGson.getInstance().fromJson(""+result,BillboxInvice.class);
            invoiceNum = billboxInvice.data.invoiceNum;
            try {
                progressDialog.show();
                HashMap<String,String> map = new HashMap<>();
                map.put("type","USER");
                map.put("amount",AMOUNT);
                map.put("currency",sessionManager.getUserDetails().get("currency"));
                apiManagerNew._post("BILLBOXLIST", "https://payments.example/multi-service-v3/public/api/user/get-payment-option-list", map,sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (value.equals("BILLBOXprocess")) {
            progressDialog.dismiss();
            // Fourth step: keeps the transaction id for the status check, then lets the user
            // report that the payment is done.
            BillBoxProcessModel billBoxProcessModel = SingletonGson.getInstance().fromJson(""+result,BillBoxProcessModel.class);
            transactionId = billBoxProcessModel.data.transaction_id;
            try {
                showbillboxDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (value.equals("BILLBOXLIST"))
        {
            progressDialog.dismiss();
            BillBoxList billBoxList = SingletonGson.getInstance().fromJson(""+result,BillBoxList.class);
            AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
            builderSingle.setTitle(R.string.payment_methods);

            // Option names fill the list in the server's order. Because of this, the index which
            // in the click handler maps straight back to billBoxList.data.
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
            for (int i = 0; i < billBoxList.data.size(); i++) {
                arrayAdapter.add(billBoxList.data.get(i).name+"");
            }

            builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The server receives the option's provider field as the bank choice,
                            // not the name that was displayed.
                            bank_slug = billBoxList.data.get(which).provider;
                            dialog.dismiss();
                            try {
                                progressDialog.show();
                                HashMap<String,String> map = new HashMap<>();
                                map.put("type","USER");
                                map.put("invoiceNum",invoiceNum);
                                // The phone is the stored dialling code without its plus sign,
                                // followed by the number. For example, +233 and 241234567 become
                                // 233241234567.
                                map.put("phone",(sessionManager.getUserDetails().get("user_phone_code").replace("+","")+sessionManager.getUserDetails().get("user_phone_number")));
                                map.put("provider",bank_slug);
                                apiManagerNew._post("BILLBOXprocess", "https://payments.example/multi-service-v3/public/api/user/process-payment", map,sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
            });
            builderSingle.show();
        }
    }

    @Override
    public void onFetchResultZero(String result, String value) {
        Toast.makeText(this, ""+result, Toast.LENGTH_SHORT).show();
    }
    /**
     * Builds the confirm dialog for the processed payment. cancel_ closes it and leaves the
     * activity. completed posts a status check and leaves the dialog open, so it can be tapped
     * again while the status is PENDING.
     */
    public void showbillboxDialog() {

        // The translucent theme and transparent window background let the dialog_billbox layout
        // draw its own card. Tapping outside does not close it, but the back key does.
        final Dialog dialog = new Dialog(BillBoxActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        dialog.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_billbox);
        dialog.setCanceledOnTouchOutside(false);

        TextView no = (TextView) dialog.findViewById(R.id.cancel_);
        TextView yes = (TextView) dialog.findViewById(R.id.completed);
        dialog.findViewById(R.id.cancel_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                finish();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    HashMap<String,String> map = new HashMap<>();
                    map.put("type","USER");
                    map.put("transactionId",transactionId);
                    // Its reply returns under BILLBOXpayment_status, which decides between
                    // crediting the wallet and the PENDING toast.
                    apiManagerNew._post("BILLBOXpayment_status", "https://payments.example/multi-service-v3/public/api/user/check-payment-status", map,sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        dialog.show();
    }
}
