package com.drarovel.all_in_one.multiService.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.paymentGateways.AzamPayActivity;
import com.drarovel.all_in_one.common.paymentGateways.BillBoxActivity;
import com.drarovel.all_in_one.common.paymentGateways.DipsyPaymentActivity;
import com.drarovel.all_in_one.common.paymentGateways.DjoActivity;
import com.drarovel.all_in_one.common.paymentGateways.EdahabPaymentActivity;
import com.drarovel.all_in_one.common.paymentGateways.FastHubPaymentActivity;
import com.drarovel.all_in_one.common.paymentGateways.IHelaActivity;
import com.drarovel.all_in_one.common.paymentGateways.InterswitchActivity;
import com.drarovel.all_in_one.common.paymentGateways.MGurushPaymentGatewayActivity;
import com.drarovel.all_in_one.common.paymentGateways.MidtranceActivity;
import com.drarovel.all_in_one.common.paymentGateways.MomopayActivity;
import com.drarovel.all_in_one.common.paymentGateways.MoovMoneyActivity;
import com.drarovel.all_in_one.common.paymentGateways.NgeniusActivity;
import com.drarovel.all_in_one.common.paymentGateways.OTPOrangeMoneyActivity;
import com.drarovel.all_in_one.common.paymentGateways.OrangeMoney;
import com.drarovel.all_in_one.common.paymentGateways.OrangeMoneyCorePaymentGatewayActivity;
import com.drarovel.all_in_one.common.paymentGateways.PagaditoActivity;
import com.drarovel.all_in_one.common.paymentGateways.PagoMovilActivity;
import com.drarovel.all_in_one.common.paymentGateways.PawaPayActivity;
import com.drarovel.all_in_one.common.paymentGateways.PayFastPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.PayawActivity;
import com.drarovel.all_in_one.common.paymentGateways.PaygoActivity;
import com.drarovel.all_in_one.common.paymentGateways.PeachEnterCardActivity;
import com.drarovel.all_in_one.common.paymentGateways.PsaPalActivity;
import com.drarovel.all_in_one.common.paymentGateways.SampayActivity;
import com.drarovel.all_in_one.common.paymentGateways.SmartPayActivity;
import com.drarovel.all_in_one.common.paymentGateways.TinggActivity;
import com.drarovel.all_in_one.common.paymentGateways.TranzakPaymentGatewayActivity;
import com.drarovel.all_in_one.common.paymentGateways.UniwalletActivity;
import com.drarovel.all_in_one.common.paymentGateways.Webxpay;
import com.drarovel.all_in_one.common.paymentGateways.YocoPayActivity;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.customization.KhaltiActivity;
import com.drarovel.all_in_one.multiService.customization.MaxicashPay;
import com.drarovel.all_in_one.multiService.customization.Ozow;
import com.drarovel.all_in_one.multiService.customization.mpesa.MainMpesa;
import com.drarovel.all_in_one.multiService.customization.payU.PayUPayment;
import com.drarovel.all_in_one.multiService.customization.paytm.PaytmPayment;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.walletTransfer.WalletTransferActivityNew;
import com.drarovel.all_in_one.taxi.activities.CardListActivity;
import com.drarovel.all_in_one.taxi.activities.enterCardDetails.EnterCardDetailsActivity;
import java.text.DecimalFormat;
import java.util.HashMap;

public class AddMoneyToWalletActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {


    private SessionManager sessionManager;

    EditText edEnterMoney;

    ApiManagerNew apiManagerNew;

    String PAYMENT_ID,SLUG_NEW;

    String latiude, longitude;




    public void onSelectMethodPaymentMethod() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.payment_methods);
        final ArrayAdapter<String> arrayAdapter2 = new ArrayAdapter<String>(AddMoneyToWalletActivity.this, android.R.layout.select_dialog_singlechoice);
        for (int i=0; i< sessionManager.getAppConfig().getData().getPaymentOption().size(); i++){
            if(sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName().equals("Pagoplux (Mobile Gateway)")){
                arrayAdapter2.add("Cambiar método de pago");

            }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName().equals("Payriff (Card Save)")){
                arrayAdapter2.add("Card");
            }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("PROXYPAY")) {
                arrayAdapter2.add("Multicaixa");
            }else{
                if(sessionManager.getAppConfig().getData().getPaymentOption().get(i).getPayment_option_translation().equalsIgnoreCase("")){
                    arrayAdapter2.add(""+sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName());
                }else{
                    arrayAdapter2.add(""+sessionManager.getAppConfig().getData().getPaymentOption().get(i).getPayment_option_translation());
                }
            }
        }

        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setAdapter(arrayAdapter2, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                try {
                    if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getPayment_type().equalsIgnoreCase("WEB_VIEW")){
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("amount", "" + edEnterMoney.getText().toString());
                        hashMap.put("payment_method_id", "4");
                        hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                        hashMap.put("calling_from", "USER");
                        hashMap.put("currency", ""+sessionManager.getUserDetails().get("currency"));
                        try {
                            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        Log.e("DPO",""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug());
                        PAYMENT_ID=""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId();

                        if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("CONEKTA")||sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("STRIPE")) {
                            String AUTH_TOKEN = "";
                            if(!sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getAuth_token().equalsIgnoreCase("")){
                                AUTH_TOKEN = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getAuth_token();
                            }

                            startActivity(new Intent(AddMoneyToWalletActivity.this, CardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")).putExtra("KEY", "").putExtra("AUTH_TOKEN", ""+AUTH_TOKEN).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                            finish();
                        } else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PESAPAL")){
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PsaPalActivity.class)
                                    .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                    .putExtra("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    ,112);
                        }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("WAVE")){
                            SLUG_NEW = "WAVE";
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("amount", edEnterMoney.getText().toString());
                            hashMap.put("payment_method_id", "4");
                            hashMap.put("currency", "XOF");
                            hashMap.put("payment_option_id", "60");
                            hashMap.put("calling_from", "USER");
                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAGADITO")){
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PagaditoActivity.class)
                                    .putExtra("payment_option",""+ sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    .putExtra("TOP_UP_AMOUNT",""+edEnterMoney.getText().toString())
                                    ,112);
                        }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("Tranzak")){
                            startActivity(new Intent(AddMoneyToWalletActivity.this, TranzakPaymentGatewayActivity.class)
                                    .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                    .putExtra("TITLE", ""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getPayment_option_translation())
                            );
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("UNI5PAY")) {
                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("amount", "" + edEnterMoney.getText().toString());
                            hashMap.put("payment_method_id", "4");
                            hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            hashMap.put("calling_from", "USER");
                            hashMap.put("currency", "" + (String) sessionManager.getUserDetails().get("currency"));
                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("ORANGEMONEY")){
                            if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getIs_live().equals("false")){
                                callTestAPI(edEnterMoney.getText().toString());
                            }else {
                                startActivity(new Intent(AddMoneyToWalletActivity.this, OrangeMoney.class)
                                        .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                );
                            }
                        }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("MOOVMONEY")){
                            Log.d("MOOVMONEY","TRUE");
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, MoovMoneyActivity.class)
                                    .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                    ,112);
                        }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("ORANGEMONEY_PUSH")){
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, OTPOrangeMoneyActivity.class)
                                    .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                    ,112);
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("SERFINSA"))
                        {
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, EnterCardDetailsActivity.class)
                                            .putExtra("AMOUNT", edEnterMoney.getText().toString())
                                            .putExtra("PUBLIC_KEY", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key())
                                            .putExtra("slug", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())
                                    ,201);
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("BINANCE"))
                        {
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PagoMovilActivity.class)
                                            .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                            .putExtra("PAYMENT_OPTION_ID", ""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    ,201);
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("HUB_2"))
                        {
                            startActivity(new Intent(AddMoneyToWalletActivity.this, DjoActivity.class)
                                            .putExtra("TOP_UP_AMOUNT", ""+edEnterMoney.getText().toString())

                            );
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PROXYPAY"))
                        {
                           if(!edEnterMoney.getText().toString().equals("")){
                               int amount;
                               if(edEnterMoney.getText().toString().contains(".")){
                                   amount = (int) Float.parseFloat(edEnterMoney.getText().toString());
                               }else{
                                   amount = Integer.parseInt(edEnterMoney.getText().toString());
                               }
                               HashMap<String, String > hashMap=new HashMap<>();
                               hashMap.put("request_from","USER");
                               hashMap.put("amount",amount+"");
                               try {
                                   apiManagerNew._post("PROXYPAY","https://backend.example/multi-service-v3/public/api/user/proxy_pay/initiate_transaction",hashMap,sessionManager);
                               }
                               catch (Exception e)
                               {
                                   e.printStackTrace();
                               }
                           }
                           else
                           {
                               Toast.makeText(AddMoneyToWalletActivity.this, ""+getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                           }
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAGOPLUX"))
                        {
                            startActivity(new Intent(AddMoneyToWalletActivity.this, CardListActivity.class).putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()));
                            finish();
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MERCADO"))
                        {
                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("payment_method_id", "4");
                            hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            hashMap.put("calling_from", "USER");
                            hashMap.put("amount", edEnterMoney.getText().toString());
                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("POWERTRANZ"))
                        {
                            startActivity(new Intent(AddMoneyToWalletActivity.this, CardListActivity.class)
                                    .putExtra("TOP_UP_AMOUNT", ""+edEnterMoney.getText().toString())
                                    .putExtra("slug","POWERTRANZ")
                            );
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("YOCO"))
                        {
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, YocoPayActivity.class)
                                            .putExtra("TOP_UP_AMOUNT", ""+edEnterMoney.getText().toString())

                                    ,201);
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MIDTRANS_MOBILE_SDK")){
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, MidtranceActivity.class)
                                    .putExtra("payment_option",""+ sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    .putExtra("a","1")
                                    .putExtra("TOP_UP_AMOUNT","" + edEnterMoney.getText().toString())
                                    ,201);
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYRIFF"))
                        {
                            HashMap<String, String> hashMap = new HashMap<>();

                            hashMap.put("amount", "" + edEnterMoney.getText().toString());
                            hashMap.put("for", "USER");
                            try {
                                apiManagerNew._post("PAYRIFF", "https://backend.example/multi-service-v3/public/api/user/payriff/create-order", hashMap, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("WIPAY"))
                        {
                            SLUG_NEW=sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                            DecimalFormat format = new DecimalFormat("0.00");
                            String amount = format.format(Float.parseFloat(edEnterMoney.getText().toString()));
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("amount","" + amount);
                            hashMap.put("payment_method_id", "4");
                            hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            hashMap.put("calling_from", "USER");
                            hashMap.put("currency", "" + (String) sessionManager.getUserDetails().get("currency"));

                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MOMOPAY"))
                        {
                            startActivity(new Intent(AddMoneyToWalletActivity.this, MomopayActivity.class)
                                    .putExtra("amount", "" + edEnterMoney.getText().toString())
                                    .putExtra("pyamnetoptionid","" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    .putExtra("currency", "" + (String) sessionManager.getUserDetails().get("currency"))
                                    );
                        finish();
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYRIFF_CARD_SAVE"))
                        {
                            startActivity(new Intent(AddMoneyToWalletActivity.this, CardListActivity.class)
                                    .putExtra("TOP_UP_AMOUNT", ""+edEnterMoney.getText().toString())

                            );
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYWEB3"))
                        {
                            SLUG_NEW=sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();

                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("amount", edEnterMoney.getText().toString());
                            hashMap.put("payment_method_id", "4");
                            hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            hashMap.put("calling_from", "USER");
                            hashMap.put("currency", "ZAR");

                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PESEPAY"))
                        {
                            SLUG_NEW=sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();

                            String getCurrency = (String) sessionManager.getUserDetails().get("currency");
                            if(!edEnterMoney.getText().toString().equals(""))
                            {
                                HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("amount", edEnterMoney.getText().toString());
                                hashMap.put("payment_method_id", "4");
                                hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                hashMap.put("calling_from", "USER");
                                hashMap.put("currency", getCurrency);
                                try {
                                    apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            else
                            {
                                Toast.makeText(AddMoneyToWalletActivity.this, ""+getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("ORANGEMONEY_WEB"))
                        {
                            SLUG_NEW=sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();

                            String getCurrency = (String) sessionManager.getUserDetails().get("currency");
                            if(!edEnterMoney.getText().toString().equals(""))
                            {
                                HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("amount", edEnterMoney.getText().toString());
                                hashMap.put("payment_method_id", "4");
                                hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                hashMap.put("calling_from", "USER");
                                hashMap.put("currency", getCurrency);
                                try {
                                    apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            else
                            {
                                Toast.makeText(AddMoneyToWalletActivity.this, ""+getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("KHALTI"))
                        {
                            startActivity(new Intent(AddMoneyToWalletActivity.this, KhaltiActivity.class)
                                    .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                            );
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("AZAMPAY"))
                        {
                            startActivity(new Intent(AddMoneyToWalletActivity.this, AzamPayActivity.class)
                                    .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                    .putExtra("Booking_id", "")
                                    .putExtra("FROM", "WALLET")
                            );
                            finish();
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("TAP"))
                        {
                            startActivity(new Intent(AddMoneyToWalletActivity.this, CardListActivity.class)
                                    .putExtra("FLAG", "2")
                                    .putExtra("payment_option","" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    .putExtra("TOP_UP_AMOUNT", ""+edEnterMoney.getText().toString())
                            );
                            finish();
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("UNIWALLET"))
                        {
                            startActivity(new Intent(AddMoneyToWalletActivity.this, UniwalletActivity.class)
                                    .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                            );
                            finish();
                        }

                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYAW"))
                        {
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PayawActivity.class)
                                    .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                    .putExtra("FROM", "WALLET")
                                    ,112);
                        }

                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("FASTHUB"))
                        {
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, FastHubPaymentActivity.class)
                                    .putExtra("PAYMENT_OPTION_ID", ""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    .putExtra("TOP_UP_AMOUNT",""+edEnterMoney.getText().toString())
                                    ,112);
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("SAMPAY")) {
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, SampayActivity.class)
                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    .putExtra("TOP_UP_AMOUNT",""+edEnterMoney.getText().toString())
                                    , 112);
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYPAY")) {
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, SampayActivity.class)
                                    .putExtra("callingFrom", "USER")
                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    .putExtra("TOP_UP_AMOUNT",""+edEnterMoney.getText().toString())
                                    , 112);
                        }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("BILLBOX")) {
                            startActivity(new Intent(AddMoneyToWalletActivity.this, BillBoxActivity.class)
                                    .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())

                            );
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("Webxpay")) {
                            startActivity(new Intent(AddMoneyToWalletActivity.this, Webxpay.class)
                                    .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())

                            );
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("N_GENIUS")) {
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, NgeniusActivity.class)
                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    .putExtra("TOP_UP_AMOUNT",""+edEnterMoney.getText().toString())
                                    , 112);
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("iHela")) {
                            startActivity(new Intent(AddMoneyToWalletActivity.this, IHelaActivity.class)
                                    .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()));
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("TINGG")) {
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, TinggActivity.class)
                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    .putExtra("TOP_UP_AMOUNT",""+edEnterMoney.getText().toString())
                                    , 112);
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("EDAHAB")) {
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, EdahabPaymentActivity.class)
                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    .putExtra("TOP_UP_AMOUNT",""+edEnterMoney.getText().toString())
                                    , 112);
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("WAAFI"))
                        {
                            SLUG_NEW=sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("amount", edEnterMoney.getText().toString());
                            hashMap.put("payment_method_id", "4");
                            hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            hashMap.put("calling_from", "USER");
                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("WAAFIPAY"))
                        {
                            SLUG_NEW=sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                            numberDialogAirtelMoney(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug(), ""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("CASH_PAY"))
                        {
                            SLUG_NEW=sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("amount", edEnterMoney.getText().toString());
                            hashMap.put("payment_method_id", "4");
                            hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            hashMap.put("calling_from", "USER");
                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYFAST"))
                        {
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PayFastPaymentGateway.class)
                                    .putExtra("amount", "" + edEnterMoney.getText().toString())
                                    , 112);
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYGO"))
                        {
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PaygoActivity.class)
                                            .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                            .putExtra("TOP_UP_AMOUNT",""+edEnterMoney.getText().toString())
                                    , 112);
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("MGURUSH"))
                        {
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, MGurushPaymentGatewayActivity.class)
                                            .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                            .putExtra("TOP_UP_AMOUNT",""+edEnterMoney.getText().toString())
                                    , 112);
                        }

                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("ORANGEMONEYCORE") || sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("ORANGE_MONEY_B2B"))
                        {
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, OrangeMoneyCorePaymentGatewayActivity.class)
                                            .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                            .putExtra("TITLE", ""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())
                                            .putExtra("TOP_UP_AMOUNT",""+edEnterMoney.getText().toString())
                                    , 112);
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("CINETPAY")||
                                sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("Cinetpay")||
                                sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("CinetPay"))
                        {
                            String RemoveZero = edEnterMoney.getText().toString().replace(".0","");
                            String SITE_ID = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_secret_key();
                            int isModeTest = Integer.parseInt(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key());
                            doCitePay(SITE_ID, isModeTest);
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("TELEBIRRPAY"))
                        {
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("amount", "" + edEnterMoney.getText().toString());
                            hashMap.put("type", "1");
                            try {
                                apiManagerNew._post("TELEBIRR_PAY", "https://backend.example/multi-service-v3/public/api/user/generateTelebirrPayUrl", hashMap, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("AIRTEL"))
                        {
                            numberDialogAirtelMoney(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug(), ""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAWAPAY"))
                        {
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PawaPayActivity.class)
                                    .putExtra("amount", "" + edEnterMoney.getText().toString())
                                    .putExtra("pyamnetoptionid","" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    .putExtra("currency", "" + (String) sessionManager.getUserDetails().get("currency"))
                                    .putExtra("TOP_UP_AMOUNT",""+edEnterMoney.getText().toString())
                                    ,112);

                        }

                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("SMARTPAY"))
                        {
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, SmartPayActivity.class)
                                    .putExtra("TOP_UP_AMOUNT",""+edEnterMoney.getText().toString())
                                    ,112);
                        }

                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MPESA"))
                        {
                            numberDialogAirtelMoney(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug(), ""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("M-PESA"))
                        {
                            Intent intent = new Intent(AddMoneyToWalletActivity.this, MainMpesa.class);
                            intent.putExtra("amount", "" + edEnterMoney.getText().toString());
                            intent.putExtra("phone", "" + (String) sessionManager.getUserDetails().get("user_phone_number"));
                            startActivityForResult(intent,112);
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PayGate"))
                        {
                            startActivity(new Intent(AddMoneyToWalletActivity.this, CardListActivity.class)
                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    .putExtra("TOP_UP_AMOUNT", ""+edEnterMoney.getText().toString())

                            );
                            finish();
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("DPO"))
                        {
                            SLUG_NEW=sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("amount", edEnterMoney.getText().toString());
                            hashMap.put("payment_method_id", "4");
                            hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            hashMap.put("calling_from", "USER");
                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PINPAYMENT"))
                        {
                            startActivity(new Intent(AddMoneyToWalletActivity.this, NewCardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()).putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                            finish();

                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PEACHPAYMENT"))
                        {
                            startActivity(new Intent(AddMoneyToWalletActivity.this, NewCardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()).putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                            finish();

                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PEACH_SERVER_TO_SERVER"))
                        {
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PeachEnterCardActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()).putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")),112);

                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("DIBSY_PAYMENT"))
                        {
                            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, DipsyPaymentActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()).putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")),112);

                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("OZOH"))
                        {
                            double edEnterMoneyNew = Double.parseDouble(edEnterMoney.getText().toString());

                            startActivity(new Intent(AddMoneyToWalletActivity.this, Ozow.class).addCategory("FROM_WALLET").putExtra("TOP_UP_AMOUNT", edEnterMoneyNew % 1 == 0 ? ""+(int)Double.parseDouble(edEnterMoney.getText().toString()): edEnterMoney.getText().toString()).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("params", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams()).putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                            finish();

                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MaxiCash"))
                        {
                            startActivity(new Intent(AddMoneyToWalletActivity.this, MaxicashPay.class).addCategory("FROM_WALLET").putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString()).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("params", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams()).putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                            finish();

                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("IllicoCash"))
                        {
                            if(edEnterMoney.getText().toString().equals("")){
                                Toast.makeText(AddMoneyToWalletActivity.this, R.string.please_enter_valid_amount, Toast.LENGTH_SHORT).show();
                            }else{
                                HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("amount", "" + edEnterMoney.getText().toString());
                                hashMap.put("type", "1");
                                hashMap.put("latitude", "" + latiude);
                                hashMap.put("longitude", "" + longitude);
                                try {
                                    apiManagerNew._post("illiocash", "https://backend.example/multi-service-v3/public/api/user/illicocash/payment", hashMap, sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }



                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("PAYTM"))
                        {
                            Intent intent = new Intent(AddMoneyToWalletActivity.this, PaytmPayment.class);
                            intent.putExtra("amount", "" + edEnterMoney.getText().toString());
                            startActivityForResult(intent,112);
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("FLUTTERWAVE"))
                        {
                            startActivity(new Intent(AddMoneyToWalletActivity.this, CardListActivity.class)
                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    .putExtra("TOP_UP_AMOUNT", ""+edEnterMoney.getText().toString())
                                    .putExtra("slug", ""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())

                            );
                            finish();
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("interswitch")){
                            Intent intent = new Intent(AddMoneyToWalletActivity.this, InterswitchActivity.class);
                            intent.putExtra("PUBLIC_KEY", ""+ sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key());
                            intent.putExtra("SECERT_KEY", ""+ sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_encrypted_key());
                            intent.putExtra("ISLIVE", ""+ sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getIs_live());
                            intent.putExtra("amount", ""+edEnterMoney.getText().toString());
                            startActivityForResult(intent,112);
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("YOPayments"))
                        {
                            if(!edEnterMoney.getText().toString().equals(""))
                            {
                                startActivityForResult(new Intent(AddMoneyToWalletActivity.this, WalletTransferActivityNew.class)
                                        .putExtra("TOP_UP_AMOUNT", ""+edEnterMoney.getText().toString())
                                        ,1010);
                            }
                            else
                            {
                                Toast.makeText(AddMoneyToWalletActivity.this, ""+getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();

                            }

                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYSTACK"))
                        {
                            startActivity(new Intent(AddMoneyToWalletActivity.this, CardListActivity.class)
                                    .putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())
                                    .putExtra("TOP_UP_AMOUNT", edEnterMoney.getText().toString())
                                    .putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                    .putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency"))
                                    .putExtra("TOP_UP_AMOUNT",""+edEnterMoney.getText().toString()));
                            finish();
                        } else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYSTACK_WEBVIEW")){
                            DecimalFormat df = new DecimalFormat("#");
                            int dollarInt = Integer.parseInt(df.format(Double.parseDouble(""+edEnterMoney.getText().toString())));
                            // Paystack expects the amount in the currency's subunit
                            String dollar = dollarInt+"00";
                            Log.e("ADD",""+dollarInt);
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("email", ""+ sessionManager.getUserDetails().get("user_email"));
                            hashMap.put("amount", ""+dollar);
                            hashMap.put("amount", ""+dollar);
                            try {
                                apiManagerNew._postpaystack("PAYSTACK", "https://api.paystack.co/transaction/initialize", hashMap, sessionManager, sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_secret_key());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("PAYU"))
                        {
                            Intent intent = new Intent(AddMoneyToWalletActivity.this, PayUPayment.class);
                            intent.putExtra("amount", "" + edEnterMoney.getText().toString());
                            startActivityForResult(intent,112);
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYPAL")) {

                            if(!edEnterMoney.getText().toString().equals(""))
                            {
                                HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("currency", ""+(String) sessionManager.getUserDetails().get("currency"));
                                hashMap.put("amount", "" + edEnterMoney.getText().toString());
                                hashMap.put("for", "1");
                                hashMap.put("segment_type", "WALLET");
                                try {
                                    apiManagerNew._post("PAYPAL", "https://backend.example/multi-service-v3/public/api/user/paypal", hashMap, sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            else
                            {
                                Toast.makeText(AddMoneyToWalletActivity.this, ""+getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();

                            }

                        }
                    }

                    dialog.dismiss();
                }catch (Exception e){
                    DrarovelLog.logE("AddMoneyToWalletActivity","Exception caught while calling API "+e.getMessage());
                }

                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();

        // Set color for buttons
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));

    }

}
