package com.drarovel.all_in_one.multiService.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;
import com.drarovel.all_in_one.carpooling.activities.Ciao;
import com.drarovel.all_in_one.common.paymentGateways.AirtelMoneyPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.CashPayWebViewActivity;
import com.drarovel.all_in_one.common.paymentGateways.MepsaPayementGateway;
import com.drarovel.all_in_one.common.paymentGateways.MercadoCardPayment;
import com.drarovel.all_in_one.common.paymentGateways.ModelAirelPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.ModelCashPay;
import com.drarovel.all_in_one.common.paymentGateways.ModelMoovMoney;
import com.drarovel.all_in_one.common.paymentGateways.ModelPayphoneOnline;
import com.drarovel.all_in_one.common.paymentGateways.ModelPayriffWebView;
import com.drarovel.all_in_one.common.paymentGateways.ModelPaystackWebview;
import com.drarovel.all_in_one.common.paymentGateways.ModelProxyPay;
import com.drarovel.all_in_one.common.paymentGateways.ModelUni5Pay;
import com.drarovel.all_in_one.common.paymentGateways.ModelWaafiPay;
import com.drarovel.all_in_one.common.paymentGateways.ModelWaafiPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.ModelWipay;
import com.drarovel.all_in_one.common.paymentGateways.MpesaModel;
import com.drarovel.all_in_one.common.paymentGateways.PaymentGatewayWebView;
import com.drarovel.all_in_one.common.paymentGateways.PayriffWebView;
import com.drarovel.all_in_one.common.paymentGateways.PaystackWebview;
import com.drarovel.all_in_one.common.paymentGateways.PaywebWebViewActivity;
import com.drarovel.all_in_one.common.paymentGateways.ProxyPayActivity;
import com.drarovel.all_in_one.common.paymentGateways.WaafiPaymentGatewayActivity;
import com.drarovel.all_in_one.common.paymentGateways.WaveActivity;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.customization.DPOPaymentWebview;
import com.drarovel.all_in_one.multiService.customization.paygate.PayGateActivity;
import com.drarovel.all_in_one.multiService.customization.paypalwebview.Paypal_WebView;
import com.drarovel.all_in_one.multiService.model.ModelAddMoney;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.wang.avi.AVLoadingIndicatorView;
import java.util.HashMap;

// Handles the API responses for the wallet top-up flows: opens the payment gateway screens,
// shows the OTP dialog and finishes the screen once a top-up succeeds.
public class AddMoneyToWalletActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {


    EditText edEnterMoney;

    ApiManagerNew apiManagerNew;
    String SLUG_NEW;
    String PAYMENT_ID;

    private SessionManager sessionManager;

    Dialog dialogOTP;
    ModelDPOLink modelDPOLink;
    AVLoadingIndicatorView progressIndicator;

    String transaction_id;
    int amount_moov;
    int FLAG_WEBVIEW;

    @Override
    public void onAPIRunningState(int state, String mapi) {

        try {
            if (state == 0) {
                progressIndicator.smoothToShow();
            } else {
                progressIndicator.smoothToHide();
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onFetchComplete(Object object, String mapi) {

        if (mapi.equals("illiocash")) {

            ModelIllOtpResponse modelIllOtpResponse = SingletonGson.getInstance().fromJson("" + object, ModelIllOtpResponse.class);
            showDialogForOtp(modelIllOtpResponse.getData().getInvoice_id(), modelIllOtpResponse.getData().getReference_number());
        } else if (mapi.equals("Airtel_Money")) {

            ModelAirelPaymentGateway modelRedirectResponse = SingletonGson.getInstance().fromJson("" + object, ModelAirelPaymentGateway.class);
            sessionManager.setAirtelTransactionId("" + modelRedirectResponse.getData().getId());
            dialogOTP.dismiss();

            Intent intent = new Intent(AddMoneyToWalletActivity.this, AirtelMoneyPaymentGateway.class);
            startActivityForResult(intent, 300);

        } else if (mapi.equals("orangemoneypayment")) {

            HashMap<String, String> stringStringHashMap = new HashMap<>();

            stringStringHashMap.put("amount", "" + edEnterMoney.getText().toString());

            try {
                apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://backend.example/multi-service-v3/public/api/user/wallet/addMoney", stringStringHashMap, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mapi.equals("REDIRECT_URL")) {

            ModelRedirectResponse modelRedirectResponse = SingletonGson.getInstance().fromJson("" + object, ModelRedirectResponse.class);


            startActivity(new Intent(AddMoneyToWalletActivity.this, PayGateActivity.class).putExtra("data", "" + modelRedirectResponse.getData().getWebview_url().replace("\"", "")).putExtra("TOP_UP_AMOUNT", "" + edEnterMoney.getText().toString()));
            finish();
        } else if (mapi.equals("OTP_MOOV_MONEY")) {

            ModelMoovMoney modelMoovMoney = SingletonGson.getInstance().fromJson("" + object, ModelMoovMoney.class);

            transaction_id = modelMoovMoney.getData().getTrans_id();
            Log.d("TransactionID", "" + transaction_id);

        } else if (mapi.equals("MOOV_MONEY_VERIFY_OTP")) {

            HashMap<String, String> moovMoneyOtpVerification = new HashMap<>();
            moovMoneyOtpVerification.put("amount", "" + amount_moov);
            try {
                apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://backend.example/multi-service-v3/public/api/user/wallet/addMoney", moovMoneyOtpVerification, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (mapi.equals("PAYRIFF")) {

            ModelPayriffWebView model_payriff_webview = SingletonGson.getInstance().fromJson("" + object, ModelPayriffWebView.class);
            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PayriffWebView.class).putExtra("data", model_payriff_webview.getData().getWebview_url())
                    .putExtra("transaction_id", model_payriff_webview.getData().getTransaction_id()).putExtra("TOP_UP_AMOUNT", "" + edEnterMoney.getText().toString()), 1001);
            finish();

            Log.d("PYARIFF", "" + object);

        } else if (mapi.equals("ONLINE_PAYMENT_WALLET")) {


            if (FLAG_WEBVIEW == 1) {
                FLAG_WEBVIEW = 0;
                ModelWipay model_wipay = SingletonGson.getInstance().fromJson("" + object, ModelWipay.class);
                if (model_wipay.getResult().equals("1")) {
                    startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PaymentGatewayWebView.class)
                            .putExtra("url", model_wipay.getData().getUrl())
                            .putExtra("successUrl", model_wipay.getData().getSuccess_url())
                            .putExtra("failUrl", model_wipay.getData().getFail_url())
                            .putExtra("amount", edEnterMoney.getText().toString())
                            .putExtra("pyamnetoptionid", PAYMENT_ID), 112);
                }
            } else {


                if (SLUG_NEW.equals("WAVE")) {


                    Ciao modelOnlinePaymentGateway = SingletonGson.getInstance().fromJson("" + object, Ciao.class);

                    sessionManager.setid(modelOnlinePaymentGateway.data.transaction_id);
                    sessionManager.setA("" + edEnterMoney.getText().toString());
                    startActivity(new Intent(AddMoneyToWalletActivity.this, WaveActivity.class)

                            .putExtra("url", "" + modelOnlinePaymentGateway.data.url)
                            .putExtra("surl", "" + modelOnlinePaymentGateway.data.success_url)
                            .putExtra("furl", "" + modelOnlinePaymentGateway.data.fail_url)
                            .putExtra("TOP_UP_AMOUNT", "" + edEnterMoney.getText().toString()));
                    finish();

                }
                if (SLUG_NEW.equals("DPO")) {

                    modelDPOLink = SingletonGson.getInstance().fromJson("" + object, ModelDPOLink.class);

                    String transactionIdd = modelDPOLink.getData().getUrl().replace("https://secure.3gdirectpay.com/dpopayment.php?ID=", "");
                    if (modelDPOLink.getResult().equals("1")) {
                        startActivity(new Intent(AddMoneyToWalletActivity.this, DPOPaymentWebview.class).putExtra("url", modelDPOLink.getData().getUrl())
                                .putExtra("redirecturl", modelDPOLink.getData().getRedirect_url())
                                .putExtra("transid", transactionIdd)
                                .putExtra("amount", edEnterMoney.getText().toString())
                                .putExtra("pyamnetoptionid", PAYMENT_ID));
                    }
                }
                if (SLUG_NEW.equals("WAAFI")) {


                    ModelWaafiPaymentGateway modelOnlinePaymentGateway = SingletonGson.getInstance().fromJson("" + object, ModelWaafiPaymentGateway.class);
                    startActivityForResult(new Intent(AddMoneyToWalletActivity.this, WaafiPaymentGatewayActivity.class)

                            .putExtra("url", "" + modelOnlinePaymentGateway.getData().url)
                            .putExtra("hppRequestId", "" + modelOnlinePaymentGateway.getData().other.getHppRequestId())
                            .putExtra("SUCCESS_URL", "" + modelOnlinePaymentGateway.getData().success_url)
                            .putExtra("FAIL_URL", "" + modelOnlinePaymentGateway.getData().fail_url)
                            .putExtra("referenceId", "" + modelOnlinePaymentGateway.getData().other.referenceId), 112);

                }
                if (SLUG_NEW.equals("WAAFIPAY")) {

                    ModelWaafiPay modelWaafiPay = SingletonGson.getInstance().fromJson("" + object, ModelWaafiPay.class);
                    if (modelWaafiPay.getData().getPayment_status() == 3) {
                        Toast.makeText(AddMoneyToWalletActivity.this, "" + modelWaafiPay.getData().getTransaction_status(), Toast.LENGTH_LONG).show();
                        finish();
                    } else if (modelWaafiPay.getData().getPayment_status() == 2) {


                        final HashMap<String, String> stringStringHashMap = new HashMap<>();
                        stringStringHashMap.put("amount", "" + edEnterMoney.getText().toString());

                        try {
                            apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://backend.example/multi-service-v3/public/api/user/wallet/addMoney", stringStringHashMap, sessionManager);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
                if (SLUG_NEW.equals("UNI5PAY")) {

                    ModelUni5Pay modelUni5Pay = SingletonGson.getInstance().fromJson("" + object, ModelUni5Pay.class);

                    try {

                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("" + modelUni5Pay.getData().getDeepLink()));
                        startActivity(i);

                        finish();

                    } catch (Exception e) {


                    }

                }
                if (SLUG_NEW.equals("PAYWEB3") || SLUG_NEW.equalsIgnoreCase("PESEPAY") || SLUG_NEW.equalsIgnoreCase("ORANGEMONEY_WEB")) {

                    ModelPayWeb modelPayWeb = SingletonGson.getInstance().fromJson("" + object, ModelPayWeb.class);
                    if (modelPayWeb.getResult().equals("1")) {

                        startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PaywebWebViewActivity.class)

                                .putExtra("url", modelPayWeb.getData().getUrl())
                                .putExtra("successUrl", modelPayWeb.getData().getSuccess_url())
                                .putExtra("failUrl", modelPayWeb.getData().getFail_url())
                                .putExtra("transid", modelPayWeb.getData().getTransaction_id())
                                .putExtra("amount", edEnterMoney.getText().toString())
                                .putExtra("pyamnetoptionid", PAYMENT_ID), 112);
                    }
                }
                if (SLUG_NEW.equals("WIPAY")) {

                    ModelWipay model_wipay = SingletonGson.getInstance().fromJson("" + object, ModelWipay.class);
                    if (model_wipay.getResult().equals("1")) {
                        startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PaymentGatewayWebView.class)
                                .putExtra("url", model_wipay.getData().getUrl())
                                .putExtra("successUrl", model_wipay.getData().getSuccess_url())
                                .putExtra("failUrl", model_wipay.getData().getFail_url())
                                .putExtra("amount", edEnterMoney.getText().toString())
                                .putExtra("pyamnetoptionid", PAYMENT_ID), 112);
                    }
                } else if (SLUG_NEW.equals("CASH_PAY")) {

                    ModelCashPay modelCashPay = SingletonGson.getInstance().fromJson("" + object, ModelCashPay.class);
                    if (modelCashPay.getResult().equals("1")) {

                        startActivity(new Intent(AddMoneyToWalletActivity.this, CashPayWebViewActivity.class).putExtra("url", modelCashPay.getData().getUrl())
                                .putExtra("redirecturl", modelCashPay.getData().getRedirect_url())

                                .putExtra("amount", edEnterMoney.getText().toString())
                                .putExtra("transactionId", modelCashPay.getData().getTransaction_id())
                                .putExtra("pyamnetoptionid", PAYMENT_ID));

                    }
                } else if (SLUG_NEW.equals("MERCADO")) {

                    ModelPayphoneOnline modelPayphoneOnline = SingletonGson.getInstance().fromJson("" + object, ModelPayphoneOnline.class);
                    startActivityForResult(new Intent(AddMoneyToWalletActivity.this, MercadoCardPayment.class)
                                    .putExtra("url", "" + modelPayphoneOnline.getData().getUrl())
                            , 201);


                }
            }
        } else if (mapi.equals("TELEBIRR_PAY")) {
            ModelWipay model_wipay = SingletonGson.getInstance().fromJson("" + object, ModelWipay.class);
            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, PaymentGatewayWebView.class)
                    .putExtra("url", model_wipay.getData().getUrl())
                    .putExtra("successUrl", model_wipay.getData().getSuccess_url())
                    .putExtra("failUrl", model_wipay.getData().getFail_url())
                    .putExtra("amount", edEnterMoney.getText().toString())
                    .putExtra("pyamnetoptionid", PAYMENT_ID), 112);

        } else if (mapi.equals("MPESA_ADD_MONEY")) {


            dialogOTP.dismiss();

            MpesaModel mpesaModel = SingletonGson.getInstance().fromJson("" + object, MpesaModel.class);
            sessionManager.setAirtelTransactionId("" + mpesaModel.getData().getTransaction_id());
            startActivityForResult(new Intent(AddMoneyToWalletActivity.this, MepsaPayementGateway.class), 112);

        } else if (mapi.equals("DPO_CREATE_URL")) {

            modelDPOLink = SingletonGson.getInstance().fromJson("" + object, ModelDPOLink.class);
            if (modelDPOLink.getResult().equals("1")) {
                startActivityForResult(new Intent(AddMoneyToWalletActivity.this, DPOPaymentWebview.class).putExtra("url", modelDPOLink.getData().getUrl()), 1111);
            }

        } else if (mapi.equals("DPO_VERIFICATION")) {

            progressIndicator.smoothToHide();
            Intent returnIntent = new Intent();
            returnIntent.putExtra("ok", "Done");
            setResult(RESULT_OK, returnIntent);
            finish();


        }

        if (mapi.equals("illiocash_verify")) {

            ModelOtpResponsee modelOtpResponsee1 = SingletonGson.getInstance().fromJson("" + object, ModelOtpResponsee.class);
            Toast.makeText(AddMoneyToWalletActivity.this, "" + modelOtpResponsee1.getMessage(), Toast.LENGTH_SHORT).show();
            if (modelOtpResponsee1.getResult().equals("1")) {
                finish();
            }
        }

        if (mapi.equals("ADD_MONEY_IN_WALLET")) {

            ModelAddMoney modelAddMoney = SingletonGson.getInstance().fromJson("" + object, ModelAddMoney.class);
            Toast.makeText(AddMoneyToWalletActivity.this, "" + modelAddMoney.getMessage(), Toast.LENGTH_SHORT).show();

            Intent returnIntent = new Intent();
            returnIntent.putExtra("ok", "Done");
            setResult(RESULT_OK, returnIntent);
            finish();
        }


        if (mapi.equals("PAYPAL")) {

            Model_Paypal_Webview model_paypal_webview = SingletonGson.getInstance().fromJson("" + object, Model_Paypal_Webview.class);
            startActivity(new Intent(AddMoneyToWalletActivity.this, Paypal_WebView.class).putExtra("data", model_paypal_webview.getData().getWeb_view_data())
                    .putExtra("TOP_UP_AMOUNT", "" + edEnterMoney.getText().toString())
                    .putExtra("callingClass", "AddMoneyToWallet"));
            finish();


        }


        if (mapi.equals("PAYSTACK")) {

            ModelPaystackWebview modelPaystackWebview = SingletonGson.getInstance().fromJson("" + object, ModelPaystackWebview.class);


            startActivity(new Intent(AddMoneyToWalletActivity.this, PaystackWebview.class).putExtra("data", modelPaystackWebview.getData().authorization_url)
                    .putExtra("TOP_UP_AMOUNT", "" + edEnterMoney.getText().toString()));
            finish();


        }

        if (mapi.equals("PROXYPAY")) {

            ModelProxyPay modelProxyPay = SingletonGson.getInstance().fromJson("" + object, ModelProxyPay.class);

            startActivity(new Intent(AddMoneyToWalletActivity.this, ProxyPayActivity.class)
                    .putExtra("Refernces", "" + modelProxyPay.getData().getReference_id())
                    .putExtra("Entity", "" + modelProxyPay.getData().getEntity_code())
                    .putExtra("Amount", "" + modelProxyPay.getData().getAmount()));

            finish();

        }
    }


}
