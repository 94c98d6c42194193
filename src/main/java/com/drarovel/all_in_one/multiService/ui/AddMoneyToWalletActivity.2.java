package com.drarovel.all_in_one.multiService.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.customization.cinetpay.MyCinetPayActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.WalletActivity;
import com.wang.avi.AVLoadingIndicatorView;
import java.util.Date;
import java.util.HashMap;

public class AddMoneyToWalletActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {
    EditText edEnterMoney;
    AVLoadingIndicatorView progressIndicator;
    ModelDPOLink modelDPOLink;
    ApiManagerNew apiManagerNew;
    String amount = "";
    private SessionManager sessionManager;
    // Set to 2 once a wallet top-up has been posted, so it is not posted twice
    int ID = 1;

    private void doCitePay(String key, int siteId) {
        String amount = edEnterMoney.getText().toString().replace(".0","");
        System.out.println("Amount is"+amount);
        String uuid = String.valueOf(new Date().getTime());
        String notifyUrl = "";
        String currency = "XOF";

        if(amount.isEmpty()){
            Toast.makeText(this,"Veuillez entrer un montant SVP",Toast.LENGTH_SHORT).show();
            return;
        }
        Intent newIntent = new Intent(this, MyCinetPayActivity.class);

        newIntent.putExtra("api_key", key);
        newIntent.putExtra("site_id", siteId);
        newIntent.putExtra("notify_url", notifyUrl);
        newIntent.putExtra("trans_id", uuid);
        newIntent.putExtra("amount", Integer.valueOf(amount));
        newIntent.putExtra("currency", currency);
        newIntent.putExtra("designation", "");
        newIntent.putExtra("custom", "");

        startActivity(newIntent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            try {
                if (data.getStringExtra("success").equals("success")) {
                    if (ID == 1) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("amount", "" + amount);
                        ID = 2;
                        try {
                            apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://api.example/multi-service-v3/public/api/user/wallet/addMoney", params, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                } else if (data.getStringExtra("failed").equals("failed")) {

                }
            } catch (Exception e) {
                return;
            }
        }
        if (requestCode == 113 && resultCode == RESULT_OK) {

            if (resultCode == Activity.RESULT_OK) {
                try {
                    data.getExtras().getString("STATUS");
                    startActivity(new Intent(this, WalletActivity.class));
                } catch (Exception e) {
                }
            }
        }  else if (requestCode == 1111 && resultCode == RESULT_OK) {
            try {
                progressIndicator.smoothToShow();
                HashMap<String, String> params = new HashMap<>();
                params.put("for", "user");
                params.put("TransactionToken", "" + modelDPOLink.getData().getTransactionToken());
                apiManagerNew._post("DPO_VERIFICATION", "https://api.example/multi-service-v3/public/api/user/verifymobileMoneyDPO", params, sessionManager);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } try {
            if (requestCode == 1001 && resultCode == RESULT_OK) {

                if (data.getStringExtra("success").equals("success")) {
                    Toast.makeText(this,"Wallet recharge Succesfull",Toast.LENGTH_LONG).show();
                    finish();

                } else if (data.getStringExtra("failed").equals("failed")) {

                    Toast.makeText(this, "Wallet recharge failed", Toast.LENGTH_LONG).show();
                    finish();
                }
            }


            if (requestCode == 201 && resultCode == RESULT_OK) {

                if (data.getStringExtra("STATUS").equalsIgnoreCase("FAILED")) {
                    Toast.makeText(AddMoneyToWalletActivity.this, "Something went wrong please try again later", Toast.LENGTH_SHORT).show();

                } else if (data.getStringExtra("STATUS").equalsIgnoreCase("SUCCESS")) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("amount", "" + edEnterMoney.getText().toString());

                    try {
                        apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://api.example/multi-service-v3/public/api/user/wallet/addMoney", params, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            if (requestCode == 1010 && resultCode == Activity.RESULT_OK && ID == 1) {
                HashMap<String, String> params = new HashMap<>();
                params.put("amount", "" + data.getStringExtra("TOP_UP_AMOUNT"));
                ID = 2;
                try {
                    apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://api.example/multi-service-v3/public/api/user/wallet/addMoney", params, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (requestCode == 112 && resultCode == RESULT_OK) {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        String result = data.getExtras().getString("STATUS");
                        if (result.equals("SUCCESS")) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("amount", "" + edEnterMoney.getText().toString());
                            try {
                                apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://api.example/multi-service-v3/public/api/user/wallet/addMoney", params, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (result.equals("FAILED")) {
                            Toast.makeText(this, "Payment failed", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                }

            }






            if (requestCode == 300 && resultCode == RESULT_OK) {

                if (data.getStringExtra("STATUS").equalsIgnoreCase("FAILED")) {
                    Toast.makeText(AddMoneyToWalletActivity.this, "Something went wrong please try again later", Toast.LENGTH_SHORT).show();

                } else if (data.getStringExtra("STATUS").equalsIgnoreCase("SUCCESS")) {
                    Toast.makeText(AddMoneyToWalletActivity.this,"Success", Toast.LENGTH_SHORT).show();

                }
            }

        } catch (Exception e) {
        }
    }


    private void setAmount(Double add) throws Exception {
        double d = !edEnterMoney.getText().toString().equals("") ? Double.parseDouble("" + edEnterMoney.getText().toString()) : 0;
        double total = d + add;

        edEnterMoney.setText("" + total);
    }

    private void setAmountKuiq(int add) throws Exception {
        int d = !edEnterMoney.getText().toString().equals("") ? Integer.parseInt("" + edEnterMoney.getText().toString()) : 0;
        int total = d + add;

        edEnterMoney.setText("" + total);
    }



    private void calLApiForGetCCAvenueDetails() {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", "65790");

        try {
            apiManagerNew._post("CCVENUE", "https://api.example/multi-service-v3/public/api/ccavenue-config", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSelectMethod() {
        if (edEnterMoney.getText().toString().equals("")) {
            Toast.makeText(this, R.string.please_enter_valid_amount, Toast.LENGTH_SHORT).show();

        } else {

            String[] types = {
                    "Credit Card"};

            android.app.AlertDialog.Builder b = new android.app.AlertDialog.Builder(this);
            b.setTitle("" + getResources().getString(R.string.select_payment_method));
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
            for (int i = 0; i < 1; i++)
                arrayAdapter.add("" + types[i]);
            b.setNegativeButton("" + getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            b.setAdapter(arrayAdapter, (dialog, which) -> {
                if (which == 0) {
                    startActivity(new Intent(this, NewCardListActivity.class)
                            .addCategory("FROM_WALLET")
                            .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                            .putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency"))
                            .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                    finish();
                }

                dialog.dismiss();
            });

            AlertDialog dialog = b.create();
            dialog.show();


        }

    }
   
}
