package com.drarovel.all_in_one.taxi.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.paymentGateways.AzamPayActivity;
import com.drarovel.all_in_one.common.paymentGateways.BillBoxActivity;
import com.drarovel.all_in_one.common.paymentGateways.DipsyPaymentActivity;
import com.drarovel.all_in_one.common.paymentGateways.EdahabPaymentActivity;
import com.drarovel.all_in_one.common.paymentGateways.FastHubPaymentActivity;
import com.drarovel.all_in_one.common.paymentGateways.IHelaActivity;
import com.drarovel.all_in_one.common.paymentGateways.InterswitchActivity;
import com.drarovel.all_in_one.common.paymentGateways.MGurushPaymentGatewayActivity;
import com.drarovel.all_in_one.common.paymentGateways.MomopayActivity;
import com.drarovel.all_in_one.common.paymentGateways.NgeniusActivity;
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
import com.drarovel.all_in_one.common.paymentGateways.Webxpay;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.customization.FlutterWavePaymentGatewaySDK;
import com.drarovel.all_in_one.multiService.customization.KhaltiActivity;
import com.drarovel.all_in_one.multiService.customization.MaxicashPay;
import com.drarovel.all_in_one.multiService.customization.Ozow;
import com.drarovel.all_in_one.multiService.customization.mpesa.MainMpesa;
import com.drarovel.all_in_one.multiService.customization.paytm.PaytmPayment;
import com.drarovel.all_in_one.multiService.ui.NewCardListActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.walletTransfer.WalletTransferActivityNew;
import com.drarovel.all_in_one.taxi.activities.enterCardDetails.EnterCardDetailsActivity;
import com.drarovel.all_in_one.taxi.holders.HolderPaymentMethods;
import com.drarovel.all_in_one.taxi.models.ModelFare;

import java.text.DecimalFormat;
import java.util.HashMap;

public class FareActivity extends BaseActivity implements ApiManagerNew.APIFETCHER, HolderPaymentMethods.PaymentSelectionListener {

    String SLUG_NEW;
    private ApiManagerNew apiManagerNew;
    private SessionManager sessionManager;
    private String TAG = "FareActivity";
    private ModelFare modelFare = null;
    String PAYMENT_ID = "";
    int FLAG_WEBVIEW = 0;


    @Override
    public void onSelectMethodPaymentMethods() {
        // The fare text is "<currency> <amount>"; the amount is its second token.
        if (sessionManager.getAppConfig().getData().getPaymentOption().size() == 1) {


            if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getPayment_type().equalsIgnoreCase("WEB_VIEW")) {
                FLAG_WEBVIEW = 1;
                HashMap<String, String> map = new HashMap<>();
                map.put("amount", "" +modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                map.put("payment_method_id", "4");
                map.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                map.put("calling_from", "USER");
                map.put("currency", "" + sessionManager.getUserDetails().get("currency"));

                try {
                    apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else {


                try {


                    Log.e("DPO", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug());
                    PAYMENT_ID = "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId();


                    if (!sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("CONEKTA") && !sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("STRIPE")) {

                        if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAGOPLUX")) {
                            startActivityForResult(new Intent(this, CardListActivity.class).addCategory("FROM_CHECKOUT").putExtra("FLAG", "1").putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", "" +modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 300);
                            finish();
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("SMARTPAY")) {
                            startActivityForResult(new Intent(this , SmartPayActivity.class).putExtra("TOP_UP_AMOUNT" , modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]) , 112 );
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("KHALTI")) {
                            startActivity(new Intent(FareActivity.this, KhaltiActivity.class).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]));
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAGADITO")) {
                            startActivityForResult(new Intent(this,PagaditoActivity.class).putExtra("payment_option" , "" +sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]) , 112);
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("WAAFI")) {
                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                            HashMap<String, String> map = new HashMap<>();
                            map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                            map.put("payment_method_id", "4");
                            map.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                            map.put("calling_from", "USER");
                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("UNI5PAY")){
                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                            HashMap<String, String> map = new HashMap<>();
                            map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                            map.put("payment_method_id", "4");
                            map.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                            map.put("calling_from", "USER");
                            map.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAYAW")) {
                            startActivityForResult(new Intent(this,PayawActivity.class).putExtra("payment_option" , "" +sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("FROM", "BOOKING") , 112);
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MOMOPAY")) {
                            startActivity(new Intent(this,MomopayActivity.class).putExtra("amount" , "" +modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1])
                                    .putExtra("pyamnetoptionid" , "" +sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("currency" , "" +sessionManager.getUserDetails().get("currency")));
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAWAPAY")) {
                            startActivityForResult(new Intent(this,PawaPayActivity.class).putExtra("amount" , "" +modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1])
                                    .putExtra("pyamnetoptionid" , "" +sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("currency" , "" +sessionManager.getUserDetails().get("currency")) , 112);
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("EDAHAB")) {
                            startActivityForResult(new Intent(this, EdahabPaymentActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 112);
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("FASTHUB")) {
                            startActivityForResult(new Intent(this , FastHubPaymentActivity.class).putExtra("PAYMENT_OPTION_ID" , ""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT" , modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]) , 112);
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("TINGG")) {
                            startActivityForResult(new Intent(this,TinggActivity.class).putExtra("payment_option" , "" +sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]) , 112);
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("SERFINSA")) {
                            startActivityForResult(new Intent(this, EnterCardDetailsActivity.class).putExtra("payment_option" , "" +sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("PUBLIC_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key())
                                    .putExtra("slug", "SERFINSA")
                                    .putExtra("AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 112);
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("SAMPAY")) {
                            startActivityForResult(new Intent(this,SampayActivity.class).putExtra("payment_option" , "" +sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]) , 112);
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("AIRTEL")) {
                            numberDialogAirtelMoney( sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug(), "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());


                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("WAAFIPAY")) {
                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                            numberDialogAirtelMoney( sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug(), "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYPAY")) {
                            startActivityForResult(new Intent(this, SampayActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("Booking_id", ""+ modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id()).putExtra("callingFrom", "BOOKING")
                                    .putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 112);
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("BILLBOX")) {
                            startActivity(new Intent(FareActivity.this, BillBoxActivity.class).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]));
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("AZAMPAY")) {
                            startActivity(new Intent(FareActivity.this, AzamPayActivity.class).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("Booking_id", ""+ modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id()).putExtra("FROM", "BOOKING"));
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("WIPAY")) {
                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();

                            DecimalFormat format = new DecimalFormat("0.00");
                            String TOP_UP_AMOUNT = "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1];
                            TOP_UP_AMOUNT = format.format(Float.parseFloat(TOP_UP_AMOUNT));
                            HashMap<String, String> map = new HashMap<>();
                            map.put("amount", "" + TOP_UP_AMOUNT);
                            map.put("payment_method_id", "4");
                            map.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                            map.put("calling_from", "USER");
                            map.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("Webxpay")) {
                            startActivity(new Intent(FareActivity.this, Webxpay.class).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]));

                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("N_GENIUS")) {
                            startActivityForResult(new Intent(this, NgeniusActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT" , modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 112);
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("iHela")) {
                            startActivity(new Intent(FareActivity.this, IHelaActivity.class).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]));
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYGO")) {
                            startActivityForResult(new Intent(this , PaygoActivity.class).putExtra("payment_option" , ""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT" ,
                                    modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 112);
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("ORANGEMONEYCORE")
                                || sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("ORANGE_MONEY_B2B")) {
                                startActivityForResult(new Intent(FareActivity.this, OrangeMoneyCorePaymentGatewayActivity.class).putExtra("TITLE"
                                        , "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()).putExtra("payment_option" , ""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT" ,
                                        modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 112);
                            }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("MGURUSH")){
                            startActivityForResult(new Intent(FareActivity.this, MGurushPaymentGatewayActivity.class)
                                    .putExtra("payment_option" , ""+sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT" , modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]) , 112);
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("CINETPAY") || sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("Cinetpay") || sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("CinetPay")) {
                            String TOP_UP_AMOUNT = "" +modelFare. getData().getHolder_ride_info().getValue_text().split(" ")[1];
                            TOP_UP_AMOUNT = TOP_UP_AMOUNT.replace(".0" , "");
                            String cinet_api_key = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_secret_key();
                            int cinet_site_id = Integer.parseInt(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key());
                            doCitePay(cinet_api_key, cinet_site_id, TOP_UP_AMOUNT);

                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYSTACK_WEBVIEW")){

                            // Paystack takes the amount in minor units
                            int value =Integer.parseInt((new DecimalFormat("#")).format(
                                    Double.parseDouble(""+modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1])));
                            String newAmmount=value+"00";
                            Log.e("ADD",""+value);
                            HashMap<String, String> map = new HashMap<>();
                            map.put("email", "" + sessionManager.getUserDetails().get("user_email"));
                            map.put("amount", "" + newAmmount);
                            try {
                                apiManagerNew._postpaystack("PAYSTACK", "https://api.paystack.co/transaction/initialize", map, sessionManager, sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_secret_key());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }




                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("TELEBIRRPAY")) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("amount", "" +modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                            map.put("type", "1");
                            try {
                                apiManagerNew._post("TELEBIRR_PAY", "https://backend.example/multi-service-v3/public/api/user/generateTelebirrPayUrl", map, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("TAP")) {
                            startActivityForResult(new Intent(this, CardListActivity.class).putExtra("FLAG", "1").putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT" ,
                                    "" +modelFare. getData().getHolder_ride_info().getValue_text().split(" ")[1]), 300);
                            finish();
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MPESA")) {
                            numberDialogAirtelMoney( sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug(), "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());

                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getName().equals("M-PESA")) {
                         Intent intent = new Intent(this , MainMpesa.class);
                         intent.putExtra("amount" , "" +modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                         intent.putExtra("phone" , "" +sessionManager.getUserDetails().get("user_phone_number"));
                          startActivityForResult(intent , 112);
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PayGate")) {
                            startActivity(new Intent(FareActivity.this, CardListActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]));
                            finish();
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("DPO")) {
                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                            HashMap<String, String> map = new HashMap<>();
                            map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                            map.put("payment_method_id", "4");
                            map.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                            map.put("calling_from", "USER");
                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PINPAYMENT")) {
                            startActivity(new Intent(FareActivity.this, NewCardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()).putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                            finish();
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAYWEB3")) {

                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                            HashMap<String, String> map = new HashMap<>();
                            map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                            map.put("payment_method_id", "4");
                            map.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                            map.put("calling_from", "USER");
                            map.put("currency", "ZAR");
                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PESEPAY")) {
                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                            String currenci= (String) sessionManager.getUserDetails().get("currency");
                            HashMap<String, String> map = new HashMap<>();
                            map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                            map.put("payment_method_id", "4");
                            map.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                            map.put("calling_from", "USER");
                            map.put("currency", currenci);
                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("ORANGEMONEY_WEB")) {
                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                            String currenci= (String) sessionManager.getUserDetails().get("currency");
                            HashMap<String, String> map = new HashMap<>();
                            map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                            map.put("payment_method_id", "4");
                            map.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                            map.put("calling_from", "USER");
                            map.put("currency", currenci);
                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PEACHPAYMENT")) {
                            startActivity(new Intent(FareActivity.this, NewCardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()).putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                            finish();
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("DIBSY_PAYMENT")) {
                            startActivityForResult(new Intent(FareActivity.this, DipsyPaymentActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()).putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")), 112);
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("BINANCE")) {
                            startActivityForResult(new Intent(FareActivity.this, PagoMovilActivity.class).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("PAYMENT_OPTION_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()), 112);
                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PEACH_SERVER_TO_SERVER")) {
                            startActivityForResult(new Intent(FareActivity.this, PeachEnterCardActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()).putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")), 112);
                        }

                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("OZOH")) {

                            // Whole amounts are sent without decimals
                            startActivity(new Intent(this, Ozow.class).addCategory("FROM_WALLET").putExtra("TOP_UP_AMOUNT" ,
                                    Double.parseDouble("" +modelFare. getData().getHolder_ride_info().getValue_text().split(" ")[1]) % 1 == 0 ?
                                            (""+(int)Double.parseDouble("" +modelFare. getData().getHolder_ride_info().getValue_text().split(" ")[1])) :
                                            modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1])
                                    .putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("params", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams()).putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                            finish();

                        }
                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MaxiCash")) {

                            startActivity(new Intent(this, MaxicashPay.class).addCategory("FROM_WALLET").putExtra("TOP_UP_AMOUNT" , modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1])
                                    .putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("params", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams()).putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                            finish();

                        }

                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAYFAST")) {

                            startActivityForResult(new Intent(this, PayFastPaymentGateway.class).putExtra("amount" , ""+ modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 112);
                            }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PESAPAL")){
                                startActivityForResult(new Intent(this, PsaPalActivity.class).putExtra("TOP_UP_AMOUNT" , modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("payment_option_id" , "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()), 112);

                            }

                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("IllicoCash")) {

                            if (modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1].equals("")) {
                                Toast.makeText(this, R.string.please_enter_valid_amount, Toast.LENGTH_SHORT).show();
                            } else {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                                map.put("type", "1");
                                try {
                                    apiManagerNew._post("illiocash", "https://backend.example/multi-service-v3/public/api/user/illicocash/payment", map, sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getName().equals("PAYTM")) {
                            Intent intent = new Intent(this, PaytmPayment.class);
                            intent.putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                            startActivityForResult(intent, 112);

                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("FLUTTERWAVE")) {

                            Intent intent = new Intent(this, FlutterWavePaymentGatewaySDK.class);
                            intent.putExtra("PUBLIC_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key());
                            intent.putExtra("SECERT_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_encrypted_key());
                            intent.putExtra("ISLIVE", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getIs_live());
                            intent.putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                            startActivityForResult(intent, 112);
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("interswitch")) {

                            Intent intent = new Intent(this, InterswitchActivity.class);
                            intent.putExtra("PUBLIC_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key());
                            intent.putExtra("SECERT_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_encrypted_key());
                            intent.putExtra("ISLIVE", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getIs_live());
                            intent.putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                            startActivityForResult(intent, 112);

                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("YOPayments")) {
                            if (!modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1].equals("")) {
                                startActivityForResult(new Intent(this, WalletTransferActivityNew.class).putExtra("TOP_UP_AMOUNT", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 1010);
                            } else {
                                Toast.makeText(this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYSTACK")){
                            startActivity(new Intent(FareActivity.this, CardListActivity.class).putExtra("TOP_UP_AMOUNT", "" +modelFare. getData().getHolder_ride_info().getValue_text().split(" ")[1]));
                            finish();
                        }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYPAL")){
                            if (modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1].equals("")) {
                                Toast.makeText(this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                            } else {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                                map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                                map.put("for", "1");
                                map.put("segment_type", "WALLET");
                                try {
                                    apiManagerNew._post("PAYPAL", "https://backend.example/multi-service-v3/public/api/user/paypal", map, sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }else {


                            startActivity(new Intent(FareActivity.this, CardListActivity.class).putExtra("TOP_UP_AMOUNT", "" +modelFare. getData().getHolder_ride_info().getValue_text().split(" ")[1]));
                            finish();
                        }
                    } else {
                        startActivity(new Intent(FareActivity.this, CardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")).putExtra("KEY", "").addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                        finish();
                    }

                } catch (Exception e) {
                    DrarovelLog.logE("TAG", "Exception caught while calling API " + e.getMessage());
                }

            }

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.payment_methods);
            final ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
            for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName().equals("Pagoplux (Mobile Gateway)")) {
                    listAdapter.add("Cambiar método de pago");  // If Payment name == Pagoplus that time wi will set Hard Code string
                } else {

                    if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getPayment_option_translation().equalsIgnoreCase("")) {
                        listAdapter.add("" + sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName()
                        );
                    } else {
                        listAdapter.add("" + sessionManager.getAppConfig().getData().getPaymentOption().get(i).getPayment_option_translation());
                    }

                }

            }

            builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.setAdapter(listAdapter, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        Log.e("DPO", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug());
                        if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getPayment_type().equalsIgnoreCase("WEB_VIEW")) {
                            FLAG_WEBVIEW = 1;
                            HashMap<String, String> map = new HashMap<>();
                            map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                            map.put("payment_method_id", "4");
                            map.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            map.put("calling_from", "USER");
                            map.put("currency", "" + sessionManager.getUserDetails().get("currency"));

                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            PAYMENT_ID = "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId();
                            if (!sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("CONEKTA") && !sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("STRIPE")) {

                                if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAGOPLUX")) {

                                    startActivityForResult(new Intent(FareActivity.this, CardListActivity.class).addCategory("FROM_CHECKOUT").putExtra("FLAG", "1").putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", "" +modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 300);
                                    finish();
                                } else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PESAPAL")){

                                    startActivityForResult(new Intent(FareActivity.this, PsaPalActivity.class).putExtra("TOP_UP_AMOUNT" , modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("payment_option_id" , "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()), 112);

                                }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("BINANCE")) {
                                    startActivityForResult(new Intent(FareActivity.this, PagoMovilActivity.class).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("PAYMENT_OPTION_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()), 112);
                                }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("SERFINSA")) {
                                    startActivityForResult(new Intent(FareActivity.this, EnterCardDetailsActivity.class).putExtra("payment_option" , "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                            .putExtra("PUBLIC_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key())
                                            .putExtra("slug", "SERFINSA")
                                            .putExtra("AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 112);
                                }  else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("TINGG")) {
                                    startActivityForResult(new Intent(FareActivity.this,TinggActivity.class).putExtra("payment_option" , "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                            .putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]) , 112);
                                }  else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYWEB3")) {
                                    SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                                    map.put("payment_method_id", "4");
                                    map.put("payment_option_id", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                    map.put("calling_from", "USER");
                                    map.put("currency", "ZAR");
                                    try {
                                        apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PESEPAY")) {
                                    SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                    String currenci= (String) sessionManager.getUserDetails().get("currency");
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                                    map.put("payment_method_id", "4");
                                    map.put("payment_option_id", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                    map.put("calling_from", "USER");
                                    map.put("currency", currenci);
                                    try {
                                        apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("ORANGEMONEY_WEB")) {
                                    SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                    String currenci= (String) sessionManager.getUserDetails().get("currency");
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                                    map.put("payment_method_id", "4");
                                    map.put("payment_option_id", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                    map.put("calling_from", "USER");
                                    map.put("currency", currenci);
                                    try {
                                        apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("KHALTI")) {
                                    startActivity(new Intent(FareActivity.this, KhaltiActivity.class).putExtra("TOP_UP_AMOUNT", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]));

                                }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("WIPAY")) {
                                    SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();

                                    DecimalFormat format = new DecimalFormat("0.00");
                                    String TOP_UP_AMOUNT = "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1];
                                    TOP_UP_AMOUNT = format.format(Float.parseFloat(TOP_UP_AMOUNT));
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("amount", "" + TOP_UP_AMOUNT);
                                    map.put("payment_method_id", "4");
                                    map.put("payment_option_id", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                    map.put("calling_from", "USER");
                                    map.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                                    try {
                                        apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("SAMPAY")) {
                                    startActivityForResult(new Intent(FareActivity.this,SampayActivity.class).putExtra("payment_option" , "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                            .putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]) , 112);
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("SMARTPAY")) {
                                    startActivityForResult(new Intent(FareActivity.this , SmartPayActivity.class).putExtra("TOP_UP_AMOUNT" , modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]) , 112 );
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYPAY")) {
                                    startActivityForResult(new Intent(FareActivity.this, SampayActivity.class).putExtra("Booking_id", ""+ modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id()).putExtra("callingFrom", "BOOKING").putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 112);
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("BILLBOX")) {
                                    startActivity(new Intent(FareActivity.this, BillBoxActivity.class).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]));
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("AZAMPAY")) {
                                    startActivity(new Intent(FareActivity.this, AzamPayActivity.class).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("Booking_id", ""+ modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id()).putExtra("FROM", "BOOKING"));
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("Webxpay")) {
                                    startActivity(new Intent(FareActivity.this, Webxpay.class).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]));

                                }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("N_GENIUS")) {
                                    startActivityForResult(new Intent(FareActivity.this, NgeniusActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT" , modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]) , 112);

                                }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("TAP")) {
                                    startActivityForResult(new Intent(FareActivity.this, CardListActivity.class).putExtra("FLAG", "1").putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 300);
                                    finish();
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("WAAFIPAY")) {
                                    SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                    numberDialogAirtelMoney(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug(), "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                }

                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAGADITO")) {
                                    startActivityForResult(new Intent(FareActivity.this,PagaditoActivity.class).putExtra("payment_option" , "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                            .putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]) , 112);
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("iHela")) {
                                    startActivity(new Intent(FareActivity.this, IHelaActivity.class).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]));
                                }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYFAST")) {
                                    startActivityForResult(new Intent(FareActivity.this, PayFastPaymentGateway.class).putExtra("amount" , ""+ modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 112);
                                }

                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYGO")) {
                                    startActivityForResult(new Intent(FareActivity.this , PaygoActivity.class).putExtra("payment_option" , ""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT" ,
                                            modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 112);
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("ORANGEMONEYCORE")
                                        || sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("ORANGE_MONEY_B2B")
                                ) {
                                    startActivityForResult(new Intent(FareActivity.this, OrangeMoneyCorePaymentGatewayActivity.class).putExtra("TITLE"
                                            , "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("payment_option" , ""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT" ,
                                            modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 112);
                                } else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("MGURUSH")){
                                    startActivityForResult(new Intent(FareActivity.this, MGurushPaymentGatewayActivity.class)
                                            .putExtra("payment_option" , ""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                            .putExtra("TITLE" , "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getPayment_option_translation())
                                            .putExtra("TOP_UP_AMOUNT" , modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]) , 112);
                                }  else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MOMOPAY")) {
                                    startActivity(new Intent(FareActivity.this,MomopayActivity.class).putExtra("amount" , "" +modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1])
                                            .putExtra("pyamnetoptionid" , "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                            .putExtra("currency" , "" +sessionManager.getUserDetails().get("currency")));
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAWAPAY")) {
                                    startActivityForResult(new Intent(FareActivity.this,PawaPayActivity.class).putExtra("amount" , "" +modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1])
                                            .putExtra("pyamnetoptionid" , "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                            .putExtra("currency" , "" +sessionManager.getUserDetails().get("currency")) , 112);
                                } else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("CINETPAY") || sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("Cinetpay") || sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("CinetPay")){

                                    String TOP_UP_AMOUNT = ("" +modelFare. getData().getHolder_ride_info().getValue_text().split(" ")[1]).replace(".0" , "");
                                    String cinet_api_key = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_secret_key();
                                    int cinet_site_id = Integer.parseInt(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key());
                                    doCitePay(cinet_api_key, cinet_site_id, TOP_UP_AMOUNT);

                                }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("FASTHUB")) {
                                    startActivityForResult(new Intent(FareActivity.this , FastHubPaymentActivity.class).putExtra("PAYMENT_OPTION_ID" , ""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                            .putExtra("TOP_UP_AMOUNT" , modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]) , 112);
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("TELEBIRRPAY")) {
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                                    map.put("type", "1");
                                    try {
                                        apiManagerNew._post("TELEBIRR_PAY", "https://backend.example/multi-service-v3/public/api/user/generateTelebirrPayUrl", map, sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MPESA")) {
                                    numberDialogAirtelMoney( sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug(), "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());

                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("M-PESA")) {
                                    Intent intent = new Intent(FareActivity.this , MainMpesa.class);
                                    intent.putExtra("amount" , "" +modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                                    intent.putExtra("phone" , "" +sessionManager.getUserDetails().get("user_phone_number"));
                                    startActivityForResult(intent , 112);
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PayGate")) {
                                    startActivity(new Intent(FareActivity.this, CardListActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]));
                                    finish();
                                }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("DPO")) {
                                    SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                                    map.put("payment_method_id", "4");
                                    map.put("payment_option_id", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                    map.put("calling_from", "USER");
                                    try {
                                        apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PINPAYMENT")) {
                                    startActivity(new Intent(FareActivity.this, NewCardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                    finish();
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("UNI5PAY")) {
                                    SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                                    map.put("payment_method_id", "4");
                                    map.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                    map.put("calling_from", "USER");
                                    map.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                                    try {
                                        apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PEACHPAYMENT")) {
                                    startActivity(new Intent(FareActivity.this, NewCardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                    finish();
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("DIBSY_PAYMENT")) {
                                    startActivityForResult(new Intent(FareActivity.this, DipsyPaymentActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")), 112);

                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PEACH_SERVER_TO_SERVER")) {
                                    startActivityForResult(new Intent(FareActivity.this, PeachEnterCardActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")), 112);
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("EDAHAB")) {
                                    startActivityForResult(new Intent(FareActivity.this, EdahabPaymentActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 112);
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYAW")) {
                                    startActivityForResult(new Intent(FareActivity.this,PayawActivity.class).putExtra("payment_option" , "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                            .putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("FROM", "BOOKING") , 112);
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("OZOH")) {
                                    // Whole amounts are sent without decimals
                                    startActivity(new Intent(FareActivity.this, Ozow.class).addCategory("FROM_WALLET").putExtra("TOP_UP_AMOUNT" ,
                                            Double.parseDouble("" +modelFare. getData().getHolder_ride_info().getValue_text().split(" ")[1]) % 1 == 0 ?
                                                    (""+(int)Double.parseDouble("" +modelFare. getData().getHolder_ride_info().getValue_text().split(" ")[1])) :
                                                    modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1])
                                            .putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("params", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams()).putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                    finish();

                                }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MaxiCash")) {

                                    startActivity(new Intent(FareActivity.this, MaxicashPay.class).addCategory("FROM_WALLET").putExtra("TOP_UP_AMOUNT" , modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1])
                                            .putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("params", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams()).putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                    finish();

                                }

                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("IllicoCash")) {

                                    if (modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1].equals("")) {
                                        Toast.makeText(FareActivity.this, R.string.please_enter_valid_amount, Toast.LENGTH_SHORT).show();
                                    } else {
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                                        map.put("type", "1");
                                        try {
                                            apiManagerNew._post("illiocash", "https://backend.example/multi-service-v3/public/api/user/illicocash/payment", map, sessionManager);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("PAYTM")) {
                                    Intent intent = new Intent(FareActivity.this, PaytmPayment.class);
                                    intent.putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                                    startActivityForResult(intent, 112);
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("FLUTTERWAVE")) {

                                    Intent intent = new Intent(FareActivity.this, FlutterWavePaymentGatewaySDK.class);
                                    intent.putExtra("PUBLIC_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key());
                                    intent.putExtra("SECERT_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_encrypted_key());
                                    intent.putExtra("ISLIVE", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getIs_live());
                                    intent.putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                                    startActivityForResult(intent, 112);
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("interswitch")) {

                                    Intent intent = new Intent(FareActivity.this, InterswitchActivity.class);
                                    intent.putExtra("PUBLIC_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key());
                                    intent.putExtra("SECERT_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_encrypted_key());
                                    intent.putExtra("ISLIVE", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getIs_live());
                                    intent.putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                                    startActivityForResult(intent, 112);

                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("YOPayments")) {
                                    if (!modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1].equals("")) {
                                        startActivityForResult(new Intent(FareActivity.this, WalletTransferActivityNew.class).putExtra("TOP_UP_AMOUNT", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]), 1010);
                                    } else {
                                        Toast.makeText(FareActivity.this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                                    }
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("WAAFI")) {
                                    SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                                    map.put("payment_method_id", "4");
                                    map.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                    map.put("calling_from", "USER");
                                    try {
                                        apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", map, sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("AIRTEL")) {
                                    numberDialogAirtelMoney( sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug(), "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());

                                }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYSTACK")) {
                                    startActivity(new Intent(FareActivity.this, CardListActivity.class).putExtra("TOP_UP_AMOUNT", "" +modelFare. getData().getHolder_ride_info().getValue_text().split(" ")[1]));
                                    finish();
                                }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYSTACK_WEBVIEW")) {
                                    // Paystack takes the amount in minor units
                                    int value =Integer.parseInt((new DecimalFormat("#")).format(
                                            Double.parseDouble(""+modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1])));
                                    String newAmmount=value+"00";
                                    Log.e("ADD",""+value);
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("email", "" + sessionManager.getUserDetails().get("user_email"));
                                    map.put("amount", "" + newAmmount);
                                    try {
                                        apiManagerNew._postpaystack("PAYSTACK", "https://api.paystack.co/transaction/initialize", map, sessionManager, sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_secret_key());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYPAL")){

                                    if (modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1].equals("")) {
                                        Toast.makeText(FareActivity.this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                                    } else {
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                                        map.put("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                                        map.put("for", "1");
                                        map.put("segment_type", "WALLET");
                                        try {
                                            apiManagerNew._post("PAYPAL", "https://backend.example/multi-service-v3/public/api/user/paypal", map, sessionManager);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                else {
                                    startActivity(new Intent(FareActivity.this, CardListActivity.class).putExtra("TOP_UP_AMOUNT", "" +modelFare. getData().getHolder_ride_info().getValue_text().split(" ")[1]));
                                    finish();
                                }
                            } else {
                                startActivity(new Intent(FareActivity.this, CardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("TOP_UP_AMOUNT", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]).putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")).putExtra("KEY", "").addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                finish();
                            }

                        }
                        dialog.dismiss();
                    } catch (Exception e) {
                        DrarovelLog.logE("" + TAG, "Exception caught while calling API " + e.getMessage());
                    }
                    dialog.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
            Button nbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            nbutton.setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
            Button nbutton1 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            nbutton1.setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));

        }


    }

}
