package com.drarovel.all_in_one.grocery.ui.cart;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.food_grocery.viewholder.CartPaymentView;
import com.drarovel.all_in_one.common.food_grocery.viewholder.CartReceiptItemView;
import com.drarovel.all_in_one.common.food_grocery.viewholder.TipItemView;
import com.drarovel.all_in_one.common.paymentGateways.BillBoxActivity;
import com.drarovel.all_in_one.common.paymentGateways.DipsyPaymentActivity;
import com.drarovel.all_in_one.common.paymentGateways.EdahabPaymentActivity;
import com.drarovel.all_in_one.common.paymentGateways.FastHubPaymentActivity;
import com.drarovel.all_in_one.common.paymentGateways.IHelaActivity;
import com.drarovel.all_in_one.common.paymentGateways.InterswitchActivity;
import com.drarovel.all_in_one.common.paymentGateways.MidtranceActivity;
import com.drarovel.all_in_one.common.paymentGateways.MomopayActivity;
import com.drarovel.all_in_one.common.paymentGateways.MoovMoneyActivity;
import com.drarovel.all_in_one.common.paymentGateways.NgeniusActivity;
import com.drarovel.all_in_one.common.paymentGateways.OTPOrangeMoneyActivity;
import com.drarovel.all_in_one.common.paymentGateways.OrangeMoneyCorePaymentGatewayActivity;
import com.drarovel.all_in_one.common.paymentGateways.PagoMovilActivity;
import com.drarovel.all_in_one.common.paymentGateways.PawaPayActivity;
import com.drarovel.all_in_one.common.paymentGateways.PayFastPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.PayawActivity;
import com.drarovel.all_in_one.common.paymentGateways.PaygoActivity;
import com.drarovel.all_in_one.common.paymentGateways.PeachEnterCardActivity;
import com.drarovel.all_in_one.common.paymentGateways.SampayActivity;
import com.drarovel.all_in_one.common.paymentGateways.TinggActivity;
import com.drarovel.all_in_one.common.paymentGateways.Webxpay;
import com.drarovel.all_in_one.grocery.base.GroceryBaseActivity;
import com.drarovel.all_in_one.multiService.customization.FlutterWavePaymentGatewaySDK;
import com.drarovel.all_in_one.multiService.customization.KhaltiActivity;
import com.drarovel.all_in_one.multiService.customization.MaxicashPay;
import com.drarovel.all_in_one.multiService.customization.Ozow;
import com.drarovel.all_in_one.multiService.customization.mpesa.MainMpesa;
import com.drarovel.all_in_one.multiService.customization.payU.PayUPayment;
import com.drarovel.all_in_one.multiService.customization.paytm.PaytmPayment;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.multiService.ui.NewCardListActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.walletTransfer.WalletTransferActivityNew;
import com.drarovel.all_in_one.taxi.activities.CardListActivity;
import com.drarovel.all_in_one.taxi.activities.enterCardDetails.EnterCardDetailsActivity;
import java.text.DecimalFormat;
import java.util.HashMap;

public class GroceryCartActivity extends GroceryBaseActivity<GroceryCartViewModel> implements ApiManagerNew.APIFETCHER,
        RecyclerViewAdapter.OnItemClickListener,
        CartPaymentView.OnPaymentSelect, GroceryCartItemView.OnItemUpdate, TipItemView.OnTipAdded,
        CartReceiptItemView.OnRemoveCoupan {

    String PAYMENT_ID;

    String SLUG_NEW;

    private ApiManagerNew apiManagerNew;

    int FLAG_NEW = 0;

    String final_amount = "";

    public void onSelectMethodPaymentMethods() {
        if (sessionManager.getAppConfig().getData().getPaymentOption().size()==1) {
            if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getPayment_type().equalsIgnoreCase("WEB_VIEW")) {
                FLAG_NEW = 1;
                HashMap<String, String> postDataParams = new HashMap<String, String>();
                postDataParams.put("amount", "" + final_amount);
                postDataParams.put("payment_method_id", "" + 4);
                postDataParams.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                postDataParams.put("calling_from", "USER");
                postDataParams.put("currency", "" + (String) sessionManager.getUserDetails().get("currency"));
                try {
                    this.apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", postDataParams, this.sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Log.e("DPO", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug());

                    PAYMENT_ID = "" +this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId();

                    if (!(this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("CONEKTA")
                            || this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("STRIPE"))) {

                        if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAGOPLUX")) {
                            this.startActivityForResult(new Intent(this, CardListActivity.class)
                                    .putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getAdd_card_option())
                                    .putExtra("TOP_UP_AMOUNT", final_amount)
                                    .putExtra("CURRENCY", (String) this.sessionManager.getUserDetails().get("currency"))
                                    .putExtra("FLAG", "0").addCategory("FROM_CHECKOUT"), 100);

                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("KHALTI")) {
                            this.startActivity(new Intent(this, KhaltiActivity.class).putExtra("TOP_UP_AMOUNT", final_amount));

                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("SAMPAY")) {
                            this.startActivityForResult(new Intent(this, SampayActivity.class)
                                    .putExtra("payment_option", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", final_amount), 112);

                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("SERFINSA")) {
                            this.startActivityForResult(new Intent(this, EnterCardDetailsActivity.class)
                                    .putExtra("PUBLIC_KEY", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key())
                                    .putExtra("slug", "SERFINSA").putExtra("AMOUNT", final_amount), 203);
                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("FASTHUB")) {
                            this.startActivityForResult(new Intent(this, FastHubPaymentActivity.class)
                                    .putExtra("PAYMENT_OPTION_ID", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", final_amount), 203);
                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getName().equals("PAYU")) {
                            this.startActivityForResult(new Intent(this, PayUPayment.class).putExtra("amount", final_amount), 203);
                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MIDTRANS_MOBILE_SDK")) {
                            this.startActivityForResult(new Intent(this, MidtranceActivity.class)
                                    .putExtra("payment_option", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("a", "2").putExtra("TOP_UP_AMOUNT", "" + final_amount), 203);

                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("AIRTEL")) {
                            numberDialogAirtelMoney(this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug(),
                                    "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());

                        }else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("WAAFIPAY")) {
                            SLUG_NEW = this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                            numberDialogAirtelMoney(this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug(),
                                    "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());

                        }
                        else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("TINGG")) {
                            this.startActivityForResult(new Intent(this, TinggActivity.class)
                                    .putExtra("payment_option", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", "" + final_amount), 203);

                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYPAY")) {
                            this.startActivityForResult(new Intent(this, SampayActivity.class)
                                    .putExtra("payment_option", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("Booking_id", "").putExtra("callingFrom", "BOOKING").putExtra("TOP_UP_AMOUNT", final_amount), 112);
                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("MOOVMONEY")) {
                            this.startActivityForResult(new Intent(this, MoovMoneyActivity.class).putExtra("TOP_UP_AMOUNT", final_amount), 203);

                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("ORANGEMONEY_PUSH")) {
                            this.startActivityForResult(new Intent(this, OTPOrangeMoneyActivity.class).putExtra("TOP_UP_AMOUNT", final_amount), 203);


                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("BILLBOX")) {
                            this.startActivity(new Intent(this, BillBoxActivity.class).putExtra("TOP_UP_AMOUNT", final_amount));

                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("Webxpay")) {
                            this.startActivity(new Intent(this, Webxpay.class).putExtra("TOP_UP_AMOUNT", final_amount));

                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("EDAHAB")) {
                            this.startActivityForResult(new Intent(this, EdahabPaymentActivity.class)
                                    .putExtra("payment_option", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", final_amount), 203);

                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("N_GENIUS")) {
                            this.startActivityForResult(new Intent(this, NgeniusActivity.class)
                                    .putExtra("payment_option", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", final_amount), 112);

                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("iHela")) {
                            this.startActivity(new Intent(this, IHelaActivity.class).putExtra("TOP_UP_AMOUNT", final_amount));


                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYGO")) {
                            this.startActivityForResult(new Intent(this, PaygoActivity.class)
                                    .putExtra("payment_option", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", final_amount), 112);
                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("ORANGEMONEYCORE")) {
                            this.startActivityForResult(new Intent(this, OrangeMoneyCorePaymentGatewayActivity.class)
                                    .putExtra("TITLE", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                    .putExtra("payment_option", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", final_amount), 112);
                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("ORANGE_MONEY_B2B")) {
                            this.startActivityForResult(new Intent(this, OrangeMoneyCorePaymentGatewayActivity.class)
                                    .putExtra("TITLE", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                    .putExtra("payment_option", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", final_amount), 112);
                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("CINETPAY") |
                                this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("Cinetpay") |
                                this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("CinetPay")) {
                            String total = final_amount.replace(".0", "");
                            doCitePay(this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_secret_key(),
                                    Integer.parseInt(this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key()), total);

                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("TELEBIRRPAY")) {

                            HashMap<String, String> postDataParams = new HashMap<String, String>();

                            postDataParams.put("amount", "" + final_amount);
                            postDataParams.put("type", "" + 1);
                            try {
                                this.apiManagerNew._post("TELEBIRR_PAY", "https://backend.example/multi-service-v3/public/api/user/generateTelebirrPayUrl", postDataParams, this.sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MOMOPAY")) {
                            this.startActivity(new Intent(this, MomopayActivity.class)
                                    .putExtra("amount", "" + final_amount).putExtra("pyamnetoptionid", ""+this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("currency", "" + (String) this.sessionManager.getUserDetails().get("currency")));
                        }
                        else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAWAPAY")) {
                            this.startActivityForResult(new Intent(this, PawaPayActivity.class)
                                    .putExtra("amount", "" + viewModel.amount)
                                    .putExtra("pyamnetoptionid", ""+this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("currency", "" + (String) this.sessionManager.getUserDetails().get("currency")),203);
                        }
                        else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAYAW")) {
                            this.startActivityForResult(new Intent(this, PayawActivity.class)
                                    .putExtra("FROM","BOOKING")
                                    .putExtra("TOP_UP_AMOUNT", final_amount),203);
                        }
                        else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MPESA")) {

                            HashMap<String, String> postDataParams = new HashMap<String, String>();

                            postDataParams.put("phone", "" + (String) this.sessionManager.getUserDetails().get("user_phone_code") + (String) this.sessionManager.getUserDetails().get("user_phone_number"));
                            postDataParams.put("amount", "" + final_amount);
                            postDataParams.put("type", "" + 1);
                            try {
                                this.apiManagerNew._post("MPESA_ADD_MONEY", "https://backend.example/multi-service-v3/public/api/user/mpessaAddmoney", postDataParams, this.sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getName().equals("M-PESA")) {

                            this.startActivityForResult(new Intent(this, MainMpesa.class)
                                    .putExtra("amount", "" + final_amount)
                                    .putExtra("phone", "" + (String) this.sessionManager.getUserDetails().get("user_phone_number")),112);

                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PayGate")) {
                            this.startActivity(new Intent(this, CardListActivity.class)
                                    .putExtra("payment_option", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", "" + final_amount));
                            finish();

                        }else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("DPO")) {
                            SLUG_NEW = this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                            HashMap<String, String> postDataParams = new HashMap<String, String>();
                            postDataParams.put("amount",final_amount);
                            postDataParams.put("payment_method_id", "" + 4);
                            postDataParams.put("payment_option_id", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                            postDataParams.put("calling_from", "USER");
                            try {
                                this.apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", postDataParams, this.sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PINPAYMENT")) {
                            this.startActivity(new Intent(this, NewCardListActivity.class).addCategory("FROM_WALLET").
                                    putExtra("PAYMENT_TYPE",this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                    .putExtra("PAYMENT_ID", "" +this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", final_amount)
                                    .putExtra("CURRENCY", (String) this.sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                            finish();
                        }
                        else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAYWEB3")) {
                            SLUG_NEW = this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                            HashMap<String, String> postDataParams = new HashMap<String, String>();
                            postDataParams.put("amount",final_amount);
                            postDataParams.put("payment_method_id", "" + 4);
                            postDataParams.put("payment_option_id", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                            postDataParams.put("calling_from", "USER");
                            postDataParams.put("currency", "ZAR");
                            try {
                                this.apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", postDataParams, this.sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("UNI5PAY")) {
                            SLUG_NEW = this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                            HashMap<String, String> postDataParams = new HashMap<String, String>();
                            postDataParams.put("amount", "" + final_amount);
                            postDataParams.put("payment_method_id", "" + 4);
                            postDataParams.put("payment_option_id", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                            postDataParams.put("calling_from", "USER");
                            postDataParams.put("currency", "" + (String) this.sessionManager.getUserDetails().get("currency"));

                            try {
                                this.apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", postDataParams, this.sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYSTACK_WEBVIEW")) {

                            int value = Integer.parseInt(new DecimalFormat("#").format(Double.parseDouble("" + final_amount)));

                            // amount is sent in the smallest currency unit
                            String val1 = "" + value + "00";
                            Log.e("ADD", "" + value);
                            HashMap<String, String> postDataParams = new HashMap<String, String>();
                            postDataParams.put("email", "" + (String) this.sessionManager.getUserDetails().get("user_email"));
                            postDataParams.put("amount", "" + val1);

                            try {
                                this.apiManagerNew._postpaystack("PAYSTACK", "https://api.paystack.co/transaction/initialize", postDataParams, this.sessionManager, this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_secret_key());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PESEPAY")) {
                            SLUG_NEW = this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                            HashMap<String, String> postDataParams = new HashMap<String, String>();
                            postDataParams.put("amount",final_amount);
                            postDataParams.put("payment_method_id", "" + 4);
                            postDataParams.put("payment_option_id", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                            postDataParams.put("calling_from", "USER");
                            postDataParams.put("currency", (String) this.sessionManager.getUserDetails().get("currency"));
                            try {
                                this.apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", postDataParams, this.sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("ORANGEMONEY_WEB")) {
                            SLUG_NEW = this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                            HashMap<String, String> postDataParams = new HashMap<String, String>();
                            postDataParams.put("amount",final_amount);
                            postDataParams.put("payment_method_id", "" + 4);
                            postDataParams.put("payment_option_id", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                            postDataParams.put("calling_from", "USER");
                            postDataParams.put("currency", (String) this.sessionManager.getUserDetails().get("currency"));
                            try {
                                this.apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", postDataParams, this.sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PEACHPAYMENT")) {


                            this.startActivity(new Intent(this, NewCardListActivity.class).addCategory("FROM_WALLET").
                                    putExtra("PAYMENT_TYPE",this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                    .putExtra("PAYMENT_ID", "" +this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", final_amount)
                                    .putExtra("CURRENCY", (String) this.sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                            finish();

                        }else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PEACH_SERVER_TO_SERVER")) {

                            startActivityForResult(new Intent(this, PeachEnterCardActivity.class).addCategory("FROM_WALLET").
                                    putExtra("PAYMENT_TYPE",this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                    .putExtra("PAYMENT_ID", "" +this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", final_amount)
                                    .putExtra("CURRENCY", (String) this.sessionManager.getUserDetails().get("currency")),203);

                        }else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("BINANCE")) {
                            startActivityForResult(new Intent(this, PagoMovilActivity.class)
                                    .putExtra("TOP_UP_AMOUNT", viewModel.amount)
                                    .putExtra("PAYMENT_OPTION_ID", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()),203);

                        }else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("DIBSY_PAYMENT")) {

                            startActivityForResult(new Intent(this, DipsyPaymentActivity.class).addCategory("FROM_WALLET").
                                    putExtra("PAYMENT_TYPE",this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                    .putExtra("PAYMENT_ID", "" +this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", "" + final_amount)
                                    .putExtra("CURRENCY", (String) this.sessionManager.getUserDetails().get("currency")),203);

                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("OZOH")) {


                            this.startActivity(new Intent(this, Ozow.class).addCategory("FROM_WALLET").
                                    putExtra("TOP_UP_AMOUNT", (Double.parseDouble(final_amount) % 1) == 0 ? "" + (int) Double.parseDouble(final_amount) : final_amount )
                                    .putExtra("PAYMENT_ID", "" +this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("params",this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams())
                                    .putExtra("CURRENCY", (String) this.sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                            finish();
                        }else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("WAAFI")) {
                            SLUG_NEW = this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                            HashMap<String, String> postDataParams = new HashMap<String, String>();
                            postDataParams.put("amount", "" + final_amount);
                            postDataParams.put("payment_method_id", "" + 4);
                            postDataParams.put("payment_option_id", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                            postDataParams.put("calling_from", "USER");

                            try {
                                this.apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", postDataParams, this.sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MaxiCash")) {


                            this.startActivity(new Intent(this, MaxicashPay.class).addCategory("FROM_WALLET").
                                    putExtra("TOP_UP_AMOUNT", final_amount)
                                    .putExtra("PAYMENT_ID", "" +this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("params",this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams())
                                    .putExtra("CURRENCY", (String) this.sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                            finish();
                        }

                        else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAYFAST")) {
                            this.startActivityForResult(new Intent(this, PayFastPaymentGateway.class)
                                    .putExtra("amount",final_amount),112);

                        }

                        else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("IllicoCash")) {
                            if (final_amount.equals("")) {
                                Toast.makeText(this, R.string.please_enter_valid_amount, Toast.LENGTH_SHORT).show();
                            } else {
                                HashMap<String, String> postDataParams = new HashMap<String, String>();
                                postDataParams.put("amount", "" + final_amount);
                                postDataParams.put("type", "" + 1);
                                try {
                                    this.apiManagerNew._post("illiocash", "https://backend.example/multi-service-v3/public/api/user/illicocash/payment", postDataParams, this.sessionManager);
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                }
                            }

                        }
                        else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getName().equals("PAYTM")) {
                            this.startActivityForResult(new Intent(this, PaytmPayment.class)
                                    .putExtra("amount",""+final_amount),112);

                        }
                        else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("FLUTTERWAVE")) {
                            this.startActivityForResult(new Intent(this, FlutterWavePaymentGatewaySDK.class)
                                    .putExtra("PUBLIC_KEY",""+this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key())
                                    .putExtra("SECERT_KEY",""+this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_encrypted_key())
                                    .putExtra("ISLIVE",""+this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getIs_live())
                                    .putExtra("amount",""+final_amount),112);

                        }
                        else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("interswitch")) {
                            this.startActivityForResult(new Intent(this, InterswitchActivity.class)
                                    .putExtra("PUBLIC_KEY","" +this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key())
                                    .putExtra("SECERT_KEY","" +this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_encrypted_key())
                                    .putExtra("ISLIVE","" +this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getIs_live())
                                    .putExtra("amount", "" + final_amount),112);
                        }
                        else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("YOPayments")) {
                            if (!final_amount.equals("")) {
                                this.startActivityForResult(new Intent(this, WalletTransferActivityNew.class)
                                        .putExtra("TOP_UP_AMOUNT", ""+final_amount),1010);

                            } else {
                                Toast.makeText(this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                            }
                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYSTACK")) {
                            this.startActivity(new Intent(this, CardListActivity.class).putExtra("TOP_UP_AMOUNT", ""+final_amount));
                            finish();
                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYPAL")) {
                            if (!final_amount.equals("")) {
                                final HashMap<String, String> postDataParams = new HashMap<String, String>();
                                postDataParams.put("currency", "" + (String) sessionManager.getUserDetails().get("currency"));
                                postDataParams.put("amount", "" + final_amount);
                                postDataParams.put("for", "" + 1);
                                postDataParams.put("segment_type", "WALLET");

                                try {
                                    apiManagerNew._post("PAYPAL", "https://backend.example/multi-service-v3/public/api/user/paypal", postDataParams, sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                            }

                        }
                        else {
                            this.startActivity(new Intent(this, CardListActivity.class)
                                    .putExtra("TOP_UP_AMOUNT", ""+final_amount));
                            finish();
                        }



                    } else {
                        this.startActivity(new Intent(this, CardListActivity.class).addCategory("FROM_WALLET").
                                putExtra("PAYMENT_TYPE",this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                .putExtra("TOP_UP_AMOUNT", final_amount)
                                .putExtra("PAYMENT_ID", "" +this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                .putExtra("CURRENCY", (String) this.sessionManager.getUserDetails().get("currency"))
                                .putExtra("KEY", "").addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                        finish();

                    }

                } catch (Exception e) {
                    DrarovelLog.logE("TAG", "Exception caught while calling API " + e.getMessage());
                }
            }
        }else {

            final AlertDialog.Builder builder = new AlertDialog.Builder(GroceryCartActivity.this);
            builder.setTitle(R.string.payment_methods);
            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(GroceryCartActivity.this, android.R.layout.select_dialog_singlechoice);

            for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName().equals("Pagoplux (Mobile Gateway)")) {

                    adapter.add("Cambiar método de pago");
                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getPayment_option_translation().equalsIgnoreCase("")) {
                    adapter.add("" + sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName());
                } else {
                    adapter.add("" + sessionManager.getAppConfig().getData().getPaymentOption().get(i).getPayment_option_translation());

                }


            }

            builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getPayment_type().equalsIgnoreCase("WEB_VIEW")) {
                                FLAG_NEW = 1;
                                HashMap<String, String> postDataParams = new HashMap<String, String>();
                                postDataParams.put("amount", "" + final_amount);
                                postDataParams.put("payment_method_id", "" + 4);
                                postDataParams.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                postDataParams.put("calling_from", "USER");
                                postDataParams.put("currency", "" + (String) sessionManager.getUserDetails().get("currency"));
                                try {
                                    apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", postDataParams, sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                try {
                                    Log.e("DPO", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug());

                                    PAYMENT_ID = "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId();

                                    if (!(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("CONEKTA")
                                            || sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("STRIPE"))) {

                                        if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("SERFINSA")) {
                                            startActivityForResult(new Intent(GroceryCartActivity.this, EnterCardDetailsActivity.class)
                                                    .putExtra("PUBLIC_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key())
                                                    .putExtra("slug", "SERFINSA").putExtra("AMOUNT", final_amount),203);
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAGOPLUX")) {
                                            startActivityForResult(new Intent(GroceryCartActivity.this, CardListActivity.class)
                                                    .putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getAdd_card_option())
                                                    .putExtra("TOP_UP_AMOUNT", final_amount)
                                                    .putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency"))
                                                    .putExtra("FLAG", "0").addCategory("FROM_CHECKOUT"), 100);
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYWEB3")) {
                                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                            HashMap<String, String> postDataParams = new HashMap<String, String>();
                                            postDataParams.put("amount",""+final_amount);
                                            postDataParams.put("payment_method_id", "" + 4);
                                            postDataParams.put("payment_option_id", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                            postDataParams.put("calling_from", "USER");
                                            postDataParams.put("currency", "ZAR");
                                            try {
                                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", postDataParams, sessionManager);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("UNI5PAY")) {
                                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                            HashMap<String, String> postDataParams = new HashMap<String, String>();
                                            postDataParams.put("amount", "" + final_amount);
                                            postDataParams.put("payment_method_id", "" + 4);
                                            postDataParams.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                            postDataParams.put("calling_from", "USER");
                                            postDataParams.put("currency", "" + (String) sessionManager.getUserDetails().get("currency"));

                                            try {
                                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", postDataParams, sessionManager);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MOMOPAY")) {
                                            startActivity(new Intent(GroceryCartActivity.this, MomopayActivity.class)
                                                    .putExtra("amount", "" + final_amount).putExtra("pyamnetoptionid", ""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("currency", "" + (String) sessionManager.getUserDetails().get("currency")));
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAWAPAY")) {
                                            startActivityForResult(new Intent(GroceryCartActivity.this, PawaPayActivity.class)
                                                    .putExtra("amount", "" + viewModel.amount)
                                                    .putExtra("pyamnetoptionid", ""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("currency", "" + (String) sessionManager.getUserDetails().get("currency")),203);
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PESEPAY")) {
                                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                            HashMap<String, String> postDataParams = new HashMap<String, String>();
                                            postDataParams.put("amount",""+final_amount);
                                            postDataParams.put("payment_method_id", "" + 4);
                                            postDataParams.put("payment_option_id", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                            postDataParams.put("calling_from", "USER");
                                            postDataParams.put("currency", (String) sessionManager.getUserDetails().get("currency"));
                                            try {
                                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", postDataParams, sessionManager);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("ORANGEMONEY_WEB")) {
                                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                            HashMap<String, String> postDataParams = new HashMap<String, String>();
                                            postDataParams.put("amount",""+final_amount);
                                            postDataParams.put("payment_method_id", "" + 4);
                                            postDataParams.put("payment_option_id", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                            postDataParams.put("calling_from", "USER");
                                            postDataParams.put("currency", (String) sessionManager.getUserDetails().get("currency"));
                                            try {
                                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", postDataParams, sessionManager);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("KHALTI")) {
                                            startActivity(new Intent(GroceryCartActivity.this, KhaltiActivity.class).putExtra("TOP_UP_AMOUNT", "" + final_amount));
                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("SAMPAY")) {
                                            startActivityForResult(new Intent(GroceryCartActivity.this, SampayActivity.class)
                                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("TOP_UP_AMOUNT", "" + final_amount), 203);
                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MIDTRANS_MOBILE_SDK")) {
                                            startActivityForResult(new Intent(GroceryCartActivity.this, MidtranceActivity.class)
                                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("a", "2")
                                                    .putExtra("TOP_UP_AMOUNT", "" + final_amount), 203);

                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYPAY")) {
                                            startActivityForResult(new Intent(GroceryCartActivity.this, SampayActivity.class)
                                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("Booking_id", "").putExtra("callingFrom", "BOOKING").putExtra("TOP_UP_AMOUNT", "" + final_amount), 203);
                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("BILLBOX")) {
                                            startActivity(new Intent(GroceryCartActivity.this, BillBoxActivity.class).putExtra("TOP_UP_AMOUNT", "" + final_amount));
                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("MOOVMONEY")) {
                                            startActivityForResult(new Intent(GroceryCartActivity.this, MoovMoneyActivity.class).putExtra("TOP_UP_AMOUNT", final_amount), 203);

                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("ORANGEMONEY_PUSH")) {
                                            startActivityForResult(new Intent(GroceryCartActivity.this, OTPOrangeMoneyActivity.class).putExtra("TOP_UP_AMOUNT", final_amount), 203);

                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("Webxpay")) {
                                            startActivity(new Intent(GroceryCartActivity.this, Webxpay.class).putExtra("TOP_UP_AMOUNT", "" + final_amount));
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("N_GENIUS")) {
                                            startActivityForResult(new Intent(GroceryCartActivity.this, NgeniusActivity.class)
                                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("TOP_UP_AMOUNT", "" + final_amount), 203);

                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("iHela")) {
                                            startActivity(new Intent(GroceryCartActivity.this, IHelaActivity.class).putExtra("TOP_UP_AMOUNT", "" + final_amount));
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("FASTHUB")) {
                                            startActivityForResult(new Intent(GroceryCartActivity.this, FastHubPaymentActivity.class)
                                                    .putExtra("PAYMENT_OPTION_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("TOP_UP_AMOUNT", final_amount), 203);
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("PAYU")) {
                                            Intent intentCityBank = new Intent(GroceryCartActivity.this, PayUPayment.class).putExtra("amount", final_amount);
                                            startActivityForResult(intentCityBank, 203);
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("WAAFI")) {
                                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                            HashMap<String, String> postDataParams = new HashMap<String, String>();
                                            postDataParams.put("amount", "" + final_amount);
                                            postDataParams.put("payment_method_id", "" + 4);
                                            postDataParams.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                            postDataParams.put("calling_from", "USER");

                                            try {
                                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", postDataParams, sessionManager);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("TINGG")) {
                                            startActivityForResult(new Intent(GroceryCartActivity.this, TinggActivity.class)
                                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("TOP_UP_AMOUNT", "" + final_amount), 203);
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYFAST")) {
                                            startActivityForResult(new Intent(GroceryCartActivity.this, PayFastPaymentGateway.class)
                                                    .putExtra("amount",""+final_amount),203);

                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYGO")) {
                                            startActivityForResult(new Intent(GroceryCartActivity.this, PaygoActivity.class)
                                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("TOP_UP_AMOUNT", "" + final_amount), 203);
                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("ORANGEMONEYCORE")) {
                                            startActivityForResult(new Intent(GroceryCartActivity.this, OrangeMoneyCorePaymentGatewayActivity.class)
                                                    .putExtra("TITLE", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())
                                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("TOP_UP_AMOUNT", "" + final_amount), 203);
                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("ORANGE_MONEY_B2B")) {
                                            startActivityForResult(new Intent(GroceryCartActivity.this, OrangeMoneyCorePaymentGatewayActivity.class)
                                                    .putExtra("TITLE", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())
                                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("TOP_UP_AMOUNT", "" + final_amount), 203);
                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("CINETPAY") |
                                                sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("Cinetpay") |
                                                sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("CinetPay")) {
                                            String amount = final_amount + "";
                                            String email = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_secret_key();
                                            int pswd = Integer.parseInt(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key());
                                            String total = amount.replace(".0", "");
                                            doCitePay(email, pswd, total);
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("TELEBIRRPAY")) {

                                            HashMap<String, String> postDataParams = new HashMap<String, String>();

                                            postDataParams.put("amount", "" + final_amount);
                                            postDataParams.put("type", "" + 1);
                                            try {
                                                apiManagerNew._post("TELEBIRR_PAY", "https://backend.example/multi-service-v3/public/api/user/generateTelebirrPayUrl", postDataParams, sessionManager);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MPESA")) {

                                            HashMap<String, String> postDataParams = new HashMap<String, String>();

                                            postDataParams.put("phone", "" + (String) sessionManager.getUserDetails().get("user_phone_code") + (String) sessionManager.getUserDetails().get("user_phone_number"));
                                            postDataParams.put("amount", "" + final_amount);
                                            postDataParams.put("type", "" + 1);
                                            try {
                                                apiManagerNew._post("MPESA_ADD_MONEY", "https://backend.example/multi-service-v3/public/api/user/mpessaAddmoney", postDataParams, sessionManager);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("M-PESA")) {
                                            Intent intentStripe = new Intent(GroceryCartActivity.this, MainMpesa.class)
                                                    .putExtra("amount", "" + final_amount);
                                            intentStripe.putExtra("phone", "" + (String) sessionManager.getUserDetails().get("user_phone_number"));
                                            startActivityForResult(intentStripe, 203);

                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PayGate")) {
                                            startActivity(new Intent(GroceryCartActivity.this, CardListActivity.class)
                                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("TOP_UP_AMOUNT", "" + final_amount));
                                            finish();

                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("DPO")) {
                                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                            HashMap<String, String> postDataParams = new HashMap<String, String>();
                                            postDataParams.put("amount",""+final_amount);
                                            postDataParams.put("payment_method_id", "" + 4);
                                            postDataParams.put("payment_option_id", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                            postDataParams.put("calling_from", "USER");
                                            try {
                                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", postDataParams, sessionManager);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("AIRTEL")) {
                                                numberDialogAirtelMoney(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug(),
                                                        "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                            }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("WAAFIPAY")) {
                                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                            numberDialogAirtelMoney(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug(),
                                                    "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PINPAYMENT")) {

                                            startActivity(new Intent(GroceryCartActivity.this, NewCardListActivity.class).addCategory("FROM_WALLET").
                                                    putExtra("PAYMENT_TYPE",sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())
                                                    .putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("TOP_UP_AMOUNT", "" + final_amount)
                                                    .putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                            finish();
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PEACHPAYMENT")) {


                                            startActivity(new Intent(GroceryCartActivity.this, NewCardListActivity.class).addCategory("FROM_WALLET").
                                                    putExtra("PAYMENT_TYPE",sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())
                                                    .putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("TOP_UP_AMOUNT", "" + final_amount)
                                                    .putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                            finish();

                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PEACH_SERVER_TO_SERVER")) {

                                            startActivityForResult(new Intent(GroceryCartActivity.this, PeachEnterCardActivity.class).addCategory("FROM_WALLET").
                                                    putExtra("PAYMENT_TYPE",sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())
                                                    .putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("TOP_UP_AMOUNT", final_amount)
                                                    .putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")),203);

                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("DIBSY_PAYMENT")) {

                                            startActivityForResult(new Intent(GroceryCartActivity.this, DipsyPaymentActivity.class).addCategory("FROM_WALLET").
                                                    putExtra("PAYMENT_TYPE",sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())
                                                    .putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("TOP_UP_AMOUNT", "" + final_amount)
                                                    .putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")),203);

                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("OZOH")) {


                                            startActivity(new Intent(GroceryCartActivity.this, Ozow.class).addCategory("FROM_WALLET").
                                                    putExtra("TOP_UP_AMOUNT", (Double.parseDouble(""+final_amount) % 1) == 0 ? "" + (int) Double.parseDouble(""+final_amount) : final_amount )
                                                    .putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("params",sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams())
                                                    .putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                            finish();
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("EDAHAB")) {
                                            startActivityForResult(new Intent(GroceryCartActivity.this, EdahabPaymentActivity.class)
                                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("TOP_UP_AMOUNT", final_amount), 203);

                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("BINANCE")) {
                                            startActivityForResult(new Intent(GroceryCartActivity.this, PagoMovilActivity.class)
                                                    .putExtra("TOP_UP_AMOUNT", viewModel.amount)
                                                    .putExtra("PAYMENT_OPTION_ID", ""+ sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()),203);

                                        }

                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYAW")) {
                                            startActivityForResult(new Intent(GroceryCartActivity.this, PayawActivity.class)
                                                    .putExtra("FROM","BOOKING")
                                                    .putExtra("TOP_UP_AMOUNT", final_amount),203);
                                        }

                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MaxiCash")) {


                                            startActivity(new Intent(GroceryCartActivity.this, MaxicashPay.class).addCategory("FROM_WALLET").
                                                    putExtra("TOP_UP_AMOUNT", ""+final_amount)
                                                    .putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("params",sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams())
                                                    .putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                            finish();
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("IllicoCash")) {
                                            if (final_amount.equals("")) {
                                                Toast.makeText(GroceryCartActivity.this, R.string.please_enter_valid_amount, Toast.LENGTH_SHORT).show();

                                            } else {
                                                HashMap<String, String> postDataParams = new HashMap<String, String>();
                                                postDataParams.put("amount", "" + final_amount);
                                                postDataParams.put("type", "" + 1);
                                                try {
                                                    apiManagerNew._post("illiocash", "https://backend.example/multi-service-v3/public/api/user/illicocash/payment", postDataParams, sessionManager);
                                                } catch (Exception e3) {
                                                    e3.printStackTrace();
                                                }
                                            }
                                        }

                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("PAYTM")) {
                                            Intent intentCityBank = new Intent(GroceryCartActivity.this, PaytmPayment.class)
                                                    .putExtra("amount", ""+final_amount);
                                            startActivityForResult(intentCityBank, 203);
                                        }


                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("FLUTTERWAVE")) {
                                            Intent intent= new Intent(GroceryCartActivity.this, FlutterWavePaymentGatewaySDK.class)
                                                    .putExtra("PUBLIC_KEY",""+sessionManager. getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key())
                                                    .putExtra("SECERT_KEY",""+sessionManager. getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_encrypted_key())
                                                    .putExtra("ISLIVE",""+sessionManager. getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getIs_live())
                                                    .putExtra("amount",""+final_amount);
                                            startActivityForResult(intent,203);

                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("interswitch")) {
                                            Intent intentStripe = new Intent(GroceryCartActivity.this, InterswitchActivity.class)
                                                    .putExtra("PUBLIC_KEY","" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key())
                                                    .putExtra("SECERT_KEY","" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_encrypted_key())
                                                    .putExtra("ISLIVE","" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getIs_live())
                                                    .putExtra("amount", "" + final_amount);

                                            startActivityForResult(intentStripe,203);

                                        }


                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("YOPayments")) {
                                            if (!final_amount.equals("")) {
                                                startActivityForResult(new Intent(GroceryCartActivity.this, WalletTransferActivityNew.class)
                                                        .putExtra("TOP_UP_AMOUNT", ""+final_amount),1010);

                                            } else {
                                                Toast.makeText(GroceryCartActivity.this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                                            }
                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYSTACK")) {
                                            startActivity(new Intent(GroceryCartActivity.this, CardListActivity.class).putExtra("TOP_UP_AMOUNT", ""+final_amount));
                                            finish();
                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYSTACK_WEBVIEW")) {

                                            int value = Integer.parseInt(new DecimalFormat("#").format(Double.parseDouble("" + final_amount)));

                                            // amount is sent in the smallest currency unit
                                            String val1 = "" + value + "00";
                                            Log.e("ADD", "" + value);
                                            HashMap<String, String> postDataParams = new HashMap<String, String>();
                                            postDataParams.put("email", "" + (String) sessionManager.getUserDetails().get("user_email"));
                                            postDataParams.put("amount", "" + val1);

                                            try {
                                                apiManagerNew._postpaystack("PAYSTACK", "https://api.paystack.co/transaction/initialize", postDataParams, sessionManager, sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_secret_key());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYPAL")) {
                                            if (!final_amount.equals("")) {
                                                final HashMap<String, String> postDataParams = new HashMap<String, String>();
                                                postDataParams.put("currency", "" + (String) sessionManager.getUserDetails().get("currency"));
                                                postDataParams.put("amount", "" + final_amount);
                                                postDataParams.put("for", "" + 1);
                                                postDataParams.put("segment_type", "WALLET");

                                                try {
                                                    apiManagerNew._post("PAYPAL", "https://backend.example/multi-service-v3/public/api/user/paypal", postDataParams, sessionManager);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                Toast.makeText(GroceryCartActivity.this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                                            }

                                        }
                                        else {
                                            startActivity(new Intent(GroceryCartActivity.this, CardListActivity.class)
                                                    .putExtra("TOP_UP_AMOUNT", ""+final_amount));
                                            finish();
                                        }



                                    }  else {
                                        startActivity(new Intent(GroceryCartActivity.this, CardListActivity.class).addCategory("FROM_WALLET").
                                                putExtra("PAYMENT_TYPE",sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())
                                                .putExtra("TOP_UP_AMOUNT", "" + final_amount)
                                                .putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                .putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency"))
                                                .putExtra("KEY", "").addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                        finish();
                                    }
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    DrarovelLog.logE("TAG", "Exception caught while calling API " + e.getMessage());
                                }
                            }
                          dialog.dismiss();
                        }
                    }
            );

            AlertDialog alert = builder.create();
            alert.show();
            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
            alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        }

    }

}
