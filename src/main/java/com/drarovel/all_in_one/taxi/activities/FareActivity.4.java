package com.drarovel.all_in_one.taxi.activities;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.customization.CCAvenue.CcVenueModel;
import com.drarovel.all_in_one.multiService.customization.CCAvenue.WebViewActivity;
import com.drarovel.all_in_one.multiService.customization.CCAvenue.utility.ServiceUtility;
import com.drarovel.all_in_one.multiService.customization.cinetpay.MyCinetPayActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.activities.categoryWiseView.HolderCar_Catogery;
import com.drarovel.all_in_one.taxi.holders.HolderPaymentMethods;
import com.drarovel.all_in_one.taxi.models.ModelFare;
import com.google.android.material.snackbar.Snackbar;
import com.hbb20.CountryCodePicker;
import java.util.Date;
import java.util.HashMap;

public class FareActivity extends BaseActivity implements ApiManagerNew.APIFETCHER , HolderPaymentMethods.PaymentSelectionListener {

    public static void cancelAllNotification(Context context) {
        NotificationManager nManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nManager.cancelAll();
    }


    private SessionManager sessionManager;
    private ApiManagerNew apiManagerNew;
    private String TAG = "FareActivity";
    private ModelFare modelFare = null;

    CcVenueModel ccVenueModel;

    Dialog dialogOTP;
    private void numberDialogAirtelMoney(String Slug, String payment_option_id) {
        dialogOTP = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialogOTP.getWindow();
        dialogOTP.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogOTP.setContentView(R.layout.otp_dialog);
        EditText phoneNumberEdt = dialogOTP.findViewById(R.id.phoneNumberEdt);
        Button proceedBtn = dialogOTP.findViewById(R.id.proceedBtn);
        TextView textTitle = dialogOTP.findViewById(R.id.title);
        ImageView closeBtn = dialogOTP.findViewById(R.id.closeBtn);
        CountryCodePicker ccp = dialogOTP.findViewById(R.id.ccp);

        proceedBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));

        if(Slug.equalsIgnoreCase("WAAFIPAY")) {
            textTitle.setText("Waafi");
            if (sessionManager.getAppConfig().getData().isApp_isocode_list()) {
                ccp.setVisibility(View.VISIBLE);
                String [] countryCodeArray = new String[sessionManager.getAppConfig().getData().getCountries().size()];
                String allCode = "";
                String SelectedCode = "";
                for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
                    SelectedCode = sessionManager.getCountryCode();
                    String code = sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code();
                    allCode += code + ","; // Include comma for separation
                    countryCodeArray[i] = code;
                }

                ccp.setCustomMasterCountries(allCode);
                ccp.setCountryForNameCode(SelectedCode);

            }
        }

        if(Slug.equalsIgnoreCase("MPESA")) {
            textTitle.setText("Mpesa");
            phoneNumberEdt.setText((String)sessionManager.getUserDetails().get("user_phone_code") + (String)sessionManager.getUserDetails().get("user_phone_number"));

        } else {
            phoneNumberEdt.setText("" + (String)sessionManager.getUserDetails().get("user_phone_number"));

        }


        proceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOTP.dismiss();
                if(Slug.equalsIgnoreCase("MPESA")) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("phone", phoneNumberEdt.getText().toString()+"" );
                    hashMap.put("amount", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]+"" );
                    hashMap.put("type", "USER");
                    hashMap.put("calling_for",  "BOOKING");
                    try {
                        apiManagerNew._post("MPESA_ADD_MONEY","https://backend.example/multi-service-v3/public/api/user/mpesa/submit-request", hashMap, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if(Slug.equalsIgnoreCase("WAAFIPAY")) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("phone", ccp.getSelectedCountryCode() + phoneNumberEdt.getText().toString()+"" );
                    hashMap.put("amount", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]+"" );
                    hashMap.put("payment_method_id", "4");
                    hashMap.put("booking_id", modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id()+"");
                    hashMap.put("payment_option_id",payment_option_id+"");
                    hashMap.put("calling_from", "USER");
                    try {
                        apiManagerNew._post("ONLINE_PAYMENT_WALLET","https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("amount", modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]+"" );
                    hashMap.put("type", "USER");
                    hashMap.put("msisdn",  phoneNumberEdt.getText().toString()+"");
                    hashMap.put("calling_for", "BOOKING");
                    hashMap.put("booking_id", modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id()+"");
                    hashMap.put("currency", "" + (String) sessionManager.getUserDetails().get("currency"));
                    try {
                        apiManagerNew._post("Airtel_Money","https://backend.example/multi-service-v3/public/api/user/airtel/payment", hashMap, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOTP.dismiss();
            }
        });

        dialogOTP.show();
    }




    private void callApiForGetCCAvenueDetails() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("order_id", "65790" + "");
        try {
            apiManagerNew._post("CCVENUE","https://backend.example/multi-service-v3/public/api/ccavenue-config", hashMap, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    String split_one;
    String split_second;

    private void selectCCAvenueMethod() {
        if(ccVenueModel.getResult().equals("1")) {
            try {
                split_one = modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[0];
                split_second = modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1];
            } catch (Exception e) {
            }
            String accessCode = ServiceUtility.chkNull("YOUR_CCAVENUE_ACCESS_CODE").toString().trim();
            String merchantId = ServiceUtility.chkNull("YOUR_CCAVENUE_MERCHANT_ID").toString().trim();
            String currency = ServiceUtility.chkNull(HolderCar_Catogery.newHolderModel.getCurrency()).toString().trim();
            String amount = ServiceUtility.chkNull(split_second).toString().trim();

            if (!accessCode.equals("") && !merchantId.equals("") && !currency.equals("") && !amount.equals("")) {
                Intent intent = new Intent(FareActivity.this, WebViewActivity.class);
                intent.putExtra("access_code", ServiceUtility.chkNull(accessCode).toString().trim());
                intent.putExtra("merchant_id", ServiceUtility.chkNull(merchantId).toString().trim());
                intent.putExtra("order_id", ServiceUtility.chkNull(65790).toString().trim());
                intent.putExtra("currency", ServiceUtility.chkNull(currency).toString().trim());
                intent.putExtra("amount", ServiceUtility.chkNull(amount).toString().trim());
                intent.putExtra("redirect_url", ServiceUtility.chkNull(ccVenueModel.getReturn_url()+"").toString().trim());
                intent.putExtra("cancel_url", ServiceUtility.chkNull(ccVenueModel.getCancel_url()+"").toString().trim());
                intent.putExtra("rsa_key_url", ServiceUtility.chkNull(ccVenueModel.getRsakey()+"").toString().trim());
                startActivityForResult(intent, 101);
            } else {
                Toast.makeText(this, "no value", Toast.LENGTH_SHORT).show();
            }
        } else {
            Snackbar.make(root,"Unable To define Function", Snackbar.LENGTH_SHORT).show();

        }

    }





    LinearLayout root;

    @Override
    protected void onDestroy() {
        try {
            MainActivity.openTrackScreen = 0;
        } catch (Exception ignored){}
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                try {
                    String result1 = data.getStringExtra("success");
                    if (result1 != null) {
                        if (result1.equals("success1")) {
                            Toast.makeText(this, "Payment success", Toast.LENGTH_SHORT).show();
                        } else if (result1.equals("fail")) {
                            Toast.makeText(this, "Payment failed", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ignored) {
                }

                try {
                    String result2 = data.getStringExtra("success22");
                    if (result2 != null) {
                        if (result2.equals("success22")) {
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("booking_id",  modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id()+"");
                            hashMap.put("card_id",  "");
                            hashMap.put("payment_method_id", modelFare.getData().getHolder_bottom_button().getPayment_method_id()+"");
                            hashMap.put("success", "1");

                            try {
                                apiManagerNew._post("MAKE_PAYMENT",
                                        "https://backend.example/multi-service-v3/public/api/user/booking/make-payment",
                                        hashMap, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (data.getStringExtra("failed").equals("failed")) {
                            Toast.makeText(this, "Payment Fails", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        } else if (requestCode == 112) {
            if (data != null) {
                if (data.getStringExtra("STATUS").equals("FAILED")) {
                    Toast.makeText(FareActivity.this, "Payment failed please try again later", Toast.LENGTH_SHORT).show();
                    String PAYFAST_ID = "";
                    for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                        if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("PAYFAST")) {
                            PAYFAST_ID = sessionManager.getAppConfig().getData().getPaymentOption().get(i).getId() + "";
                        }
                    }

                    try {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("booking_id", modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id() + "");
                        hashMap.put("card_id", "");
                        hashMap.put("success", "2");
                        hashMap.put("payment_method_id", modelFare.getData().getHolder_bottom_button().getPayment_method_id() + "");
                        hashMap.put("payment_option_id", PAYFAST_ID + "");
                        apiManagerNew._post("MAKE_PAYMENT",
                                "https://backend.example/multi-service-v3/public/api/user/booking/make-payment",
                                hashMap, sessionManager);
                    } catch (Exception exception) {
                        DrarovelLog.logE("" + TAG, "Exception caught while calling API " + exception.getMessage());
                    }

                } else if (data.getStringExtra("STATUS").equals("SUCCESS")) {
                    String PAYFAST_ID = "";
                    for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                        PAYFAST_ID = sessionManager.getAppConfig().getData().getPaymentOption().get(i).getId() + "";
                    }
                    try {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("booking_id", modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id() + "");
                        hashMap.put("card_id", "");
                        hashMap.put("success", "1");
                        hashMap.put("payment_method_id", modelFare.getData().getHolder_bottom_button().getPayment_method_id() + "");
                        hashMap.put("payment_option_id", PAYFAST_ID + "");
                        apiManagerNew._post("MAKE_PAYMENT",
                                "https://backend.example/multi-service-v3/public/api/user/booking/make-payment",
                                hashMap, sessionManager);
                    } catch (Exception exception) {
                        DrarovelLog.logE("" + TAG, "Exception caught while calling API " + exception.getMessage());
                    }
                }
            } else if (requestCode == 203) {
                if (data.getStringExtra("STATUS").equals("FAILED")) {
                    Toast.makeText(FareActivity.this, "Payment failed please try again later", Toast.LENGTH_SHORT).show();
                    String PAYFAST_ID = "";
                    for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                        if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("PAYPHONE")) {
                            PAYFAST_ID = sessionManager.getAppConfig().getData().getPaymentOption().get(i).getId() + "";
                        }
                    }

                    try {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("booking_id", modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id() + "");
                        hashMap.put("card_id", "");
                        hashMap.put("success", "2");
                        hashMap.put("payment_method_id", modelFare.getData().getHolder_bottom_button().getPayment_method_id() + "");
                        hashMap.put("payment_option_id", PAYFAST_ID + "");
                        apiManagerNew._post("MAKE_PAYMENT",
                                "https://backend.example/multi-service-v3/public/api/user/booking/make-payment",
                                hashMap, sessionManager);
                    } catch (Exception exception) {
                        DrarovelLog.logE("" + TAG, "Exception caught while calling API " + exception.getMessage());
                    }

                } else if (data.getStringExtra("STATUS").equals("SUCCESS")) {
                    String PAYFAST_ID = "";
                    for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                        PAYFAST_ID = sessionManager.getAppConfig().getData().getPaymentOption().get(i).getId() + "";
                    }
                    try {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("booking_id", modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id() + "");
                        hashMap.put("card_id", "");
                        hashMap.put("success", "1");
                        hashMap.put("payment_method_id", modelFare.getData().getHolder_bottom_button().getPayment_method_id() + "");
                        hashMap.put("payment_option_id", PAYFAST_ID + "");
                        apiManagerNew._post("MAKE_PAYMENT",
                                "https://backend.example/multi-service-v3/public/api/user/booking/make-payment",
                                hashMap, sessionManager);
                    } catch (Exception exception) {
                        DrarovelLog.logE("" + TAG, "Exception caught while calling API " + exception.getMessage());
                    }
                }
            }
        } else if (requestCode == 300) {
            if (data.getStringExtra("STATUS").equals("FAILED")) {
                Toast.makeText(FareActivity.this, "Payment failed please try again later", Toast.LENGTH_SHORT).show();
                String TAP_ID = "";
                for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                    if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("TAP")) {
                        TAP_ID = sessionManager.getAppConfig().getData().getPaymentOption().get(i).getId() + "";
                    }
                }

                try {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("booking_id", modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id() + "");
                    hashMap.put("card_id", "");
                    hashMap.put("success", "2");
                    hashMap.put("payment_method_id", modelFare.getData().getHolder_bottom_button().getPayment_method_id() + "");
                    hashMap.put("payment_option_id", TAP_ID + "");
                    apiManagerNew._post("MAKE_PAYMENT",
                            "https://backend.example/multi-service-v3/public/api/user/booking/make-payment",
                            hashMap, sessionManager);
                } catch (Exception exception) {
                    DrarovelLog.logE("" + TAG, "Exception caught while calling API " + exception.getMessage());
                }

            } else if (data.getStringExtra("STATUS").equals("SUCCESS")) {
                String TAP_ID = "";
                for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                    if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("TAP")) {
                        TAP_ID = sessionManager.getAppConfig().getData().getPaymentOption().get(i).getId() + "";
                    }
                }
                try {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("booking_id", modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id() + "");
                    hashMap.put("card_id", "");
                    hashMap.put("success", "1");
                    hashMap.put("payment_method_id", modelFare.getData().getHolder_bottom_button().getPayment_method_id() + "");
                    hashMap.put("payment_option_id", TAP_ID + "");
                    apiManagerNew._post("MAKE_PAYMENT",
                            "https://backend.example/multi-service-v3/public/api/user/booking/make-payment",
                            hashMap, sessionManager);
                } catch (Exception exception) {
                    DrarovelLog.logE("" + TAG, "Exception caught while calling API " + exception.getMessage());
                }
            }
        }

    }

    private void doCitePay(String api_key, int site_id, String amount) {
        if (amount.isEmpty()) {
            Toast.makeText(FareActivity.this, "Veuillez entrer un montant SVP", Toast.LENGTH_SHORT).show();
        } else {
            String transaction_id = String.valueOf(new Date().getTime());
            Intent intent = new Intent(FareActivity.this, MyCinetPayActivity.class);
            intent.putExtra("api_key", api_key);
            intent.putExtra("site_id", site_id);
            intent.putExtra("notify_url", "");
            intent.putExtra("trans_id", transaction_id);
            intent.putExtra("amount", Integer.valueOf(amount));
            intent.putExtra("currency", "XOF");
            intent.putExtra("designation", "");
            intent.putExtra("custom", "");
            startActivity(intent);
            finish();
        }
    }
}
