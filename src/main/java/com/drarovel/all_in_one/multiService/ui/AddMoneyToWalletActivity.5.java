package com.drarovel.all_in_one.multiService.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.paymentGateways.CustomMessageEB;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.hbb20.CountryCodePicker;
import com.telr.mobile.sdk.activity.WebviewActivity;
import com.telr.mobile.sdk.entity.request.payment.Address;
import com.telr.mobile.sdk.entity.request.payment.App;
import com.telr.mobile.sdk.entity.request.payment.Billing;
import com.telr.mobile.sdk.entity.request.payment.MobileRequest;
import com.telr.mobile.sdk.entity.request.payment.Name;
import com.telr.mobile.sdk.entity.request.payment.Tran;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Random;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddMoneyToWalletActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {
    EditText edEnterMoney;
    Dialog dialogOTP;
    ApiManagerNew apiManagerNew;
    private SessionManager sessionManager;
    String amount = "";
    int ID = 1;
    int SELECTED_COUNTRY_POSITION;

    @Override
    public void onFetchResultZero(String error,String app_slug) {
        if (app_slug.equals("Airtel_Money"))
        {
            dialogOTP.dismiss();
        }
        else if (app_slug.equals("MPESA_ADD_MONEY"))
        {
            dialogOTP.dismiss();
        }

        Toast.makeText(this, ""+error, Toast.LENGTH_SHORT).show();
    }

    public void sendMessage(String amount) {
        this.amount = amount;
        Intent in1 = new Intent(this, WebviewActivity.class);
        in1.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        in1.putExtra("com.telr.mobile.sdk.MESSAGE", getMobileRequest());
        // class name of an activity to be triggered upon successful transaction processing
        in1.putExtra("successClass",
                "com.drarovel.all_in_one.common.paymentGateways.SuccessTransationActivity");
        // class name of an activity to be triggered upon unsuccessful transaction processing
        in1.putExtra("failedClass",
                "com.drarovel.all_in_one.common.paymentGateways.FailedTransationActivity");
        // boolean indicating if additional security checks should be performed
        in1.putExtra("securityEnabled", true);
        in1.putExtra("wallet_amount", "" + amount);

        startActivityForResult(in1, 101);
    }

    public void callTestAPI(String amount) {
        HashMap<String, String> params = new HashMap<>();
        params.put("amount", "" + amount);
        params.put("type", "USER");
        params.put("currency", "XOF");
        try {
            apiManagerNew._post("orangemoneypayment", "https://api.wallet-service.example/multi-service-v3/public/api/user/orange-money-payment", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public void infodialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("Alert");
        builder.setMessage("Please approve payment from MPESA notfication").setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        // Create the AlertDialog object and show it
        builder.create().show();
    }
    private MobileRequest getMobileRequest() {

        // create request object
        MobileRequest mobile = new MobileRequest();
        // set store ID and store secret key
        mobile.setStore("YOUR_STORE_ID");
        mobile.setKey("YOUR_STORE_KEY");
        // populate App parameters
        App app = new App();
        app.setId("123456789");
        app.setName("SampleApp");
        app.setUser("" + (String) sessionManager.getUserDetails().get("user_id"));
        app.setVersion("0.0.1");
        app.setSdk("123");
        mobile.setApp(app);
        Tran tran = new Tran();
        tran.setTest("0");
        tran.setType("auth");
        tran.setClazz("paypage");
        tran.setCartid(String.valueOf(new BigInteger(128, new Random())));
        tran.setDescription("Test Mobile API");
        tran.setLanguage("" + sessionManager.getLanguage());
        tran.setCurrency("SAR");
        tran.setAmount(amount);
        mobile.setTran(tran);
        Billing bill = new Billing();
// populate Address parameters
        Address addr = new Address();
        addr.setCity("Riyadh");
        addr.setCountry("SA");
        addr.setRegion("Saudi Arabia");
        addr.setLine1("Riyadh");
        bill.setAddress(addr);
        Name name = new Name();
        name.setFirst("" + (String) sessionManager.getUserDetails().get("user_first_name"));
        name.setLast("" + (String) sessionManager.getUserDetails().get("user_last_name"));
        name.setTitle("Miss");
        bill.setName(name);
        bill.setEmail((String) sessionManager.getUserDetails().get("user_email"));
        bill.setPhone("966500000000");
        mobile.setBilling(bill);

        return mobile;
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    // ---------------- add money to wallet once the payment gateway event arrives ----------------------------//
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomMessageEB message) {
        if (ID == 1) {
            ID = message.getId();
            HashMap<String, String> params = new HashMap<>();
            params.put("amount", "" + amount);

            ID = 2;
            try {
                apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://api.wallet-service.example/multi-service-v3/public/api/user/wallet/addMoney", params, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showDialogForOtp(String invoice_id , String refer_no) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        final EditText edittext = new EditText(this);
        edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
        alert.setMessage("Enter Otp");

        alert.setView(edittext);

        alert.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                edittext.getText();
                String otp = edittext.getText().toString();
                HashMap<String, String> params1 = new HashMap<>();
                params1.put("invoice_id","" + invoice_id);
                params1.put("reference_number",""+refer_no);
                params1.put("otp",""+otp);
                try {
                    apiManagerNew._post("illiocash_verify", "https://api.wallet-service.example/multi-service-v3/public/api/user/illicocash/payment/confirm",params1, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        alert.show();
    }
    // ---------------- Phone number dialog for adding money with MPESA, Waafi or Airtel Money ---------------------------//
    private  void numberDialogAirtelMoney(String slug,String payment_option_id) {
        dialogOTP = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialogOTP.getWindow();
        dialogOTP.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogOTP.setContentView(R.layout.otp_dialog);
        EditText phoneNumberEdt = dialogOTP.findViewById(R.id.phoneNumberEdt);
        CountryCodePicker ccp = dialogOTP.findViewById(R.id.ccp);
        TextView countryCode = dialogOTP.findViewById(R.id.countryCode);
        TextView header = dialogOTP.findViewById(R.id.title);
        Button proceedButton = dialogOTP.findViewById(R.id.proceedBtn);
        ImageView closeButton = dialogOTP.findViewById(R.id.closeBtn);
        proceedButton.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        countryCode.setOnClickListener(v -> {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(AddMoneyToWalletActivity.this);
            builder.setTitle(R.string.select_country);
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(AddMoneyToWalletActivity.this, android.R.layout.select_dialog_singlechoice);
            for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
                arrayAdapter.add(sessionManager.getAppConfig().getData().getCountries().get(i).getPhonecode() +" "+ sessionManager.getAppConfig().getData().getCountries().get(i).getName());
            }
            builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
            builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    countryCode.setText(""+ sessionManager.getAppConfig().getData().getCountries().get(which).getPhonecode());
                    SELECTED_COUNTRY_POSITION = which;

                    dialog.dismiss();
                }
            });
            builder.show();
        });
        if (slug.equalsIgnoreCase("WAAFIPAY"))
        {
            if (sessionManager.getAppConfig().getData().isApp_isocode_list())
            {
                ccp.setVisibility(View.VISIBLE);
                countryCode.setVisibility(View.GONE);
                String[] country_codes = new String[sessionManager.getAppConfig().getData().getCountries().size()];
                String codesList = "";
                String  country_name_code = "" ;
                for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
                    country_name_code =  sessionManager.getCountryCode() ;
                    String country_code = sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code();
                    codesList = codesList + country_code  + ",";
                    country_codes[i] = country_code;
                }
                ccp.setCustomMasterCountries(codesList);
                ccp.setCountryForNameCode(country_name_code);
                ccp.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
                    @Override
                    public void onCountrySelected() {
                        for (int j = 0; j < country_codes.length; j++) {
                            if (ccp.getSelectedCountryNameCode().equalsIgnoreCase(""+ sessionManager.getAppConfig().getData().getCountries().get(j).getCountry_code()))
                            {
                                SELECTED_COUNTRY_POSITION = j;
                            }
                        }
                    }
                });
            }
            else
            {
                ccp.setVisibility(View.GONE);
                countryCode.setVisibility(View.VISIBLE);
                SELECTED_COUNTRY_POSITION = 0;
                countryCode.setText("" + sessionManager.getAppConfig().getData().getCountries().get(0).getPhonecode());
            }
        }

        if (slug.equalsIgnoreCase("MPESA"))
        {
            header.setText("Mpesa");
            phoneNumberEdt.setText((String) sessionManager.getUserDetails().get("user_phone_code") + (String) sessionManager.getUserDetails().get("user_phone_number"));
        }
        else if (slug.equalsIgnoreCase("WAAFIPAY"))
        {
            header.setText("Waafi");
            phoneNumberEdt.setText("" + (String) sessionManager.getUserDetails().get("user_phone_number"));
        }
        else
        {
            phoneNumberEdt.setText("" + (String) sessionManager.getUserDetails().get("user_phone_number"));
        }
        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    dialogOTP.dismiss();

                    if (slug.equalsIgnoreCase("MPESA"))
                    {
                        HashMap<String, String> params1 = new HashMap<>();
                        params1.put("phone", "" + phoneNumberEdt.getText().toString());
                        params1.put("amount", "" + edEnterMoney.getText().toString());
                        params1.put("type", "USER");
                        params1.put("calling_for", "WALLET");

                        try {
                            apiManagerNew._post("MPESA_ADD_MONEY", "https://api.wallet-service.example/multi-service-v3/public/api/user/mpesa/submit-request", params1, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    else if (slug.equalsIgnoreCase("WAAFIPAY"))
                    {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("phone", ccp.getSelectedCountryCode() + phoneNumberEdt.getText().toString());
                        params.put("amount", "" + edEnterMoney.getText().toString());
                        params.put("payment_method_id", "4");  // wafi pay id is 4
                        params.put("payment_option_id", "" + payment_option_id);
                        params.put("calling_from", "USER");
                        try {
                            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://api.wallet-service.example/multi-service-v3/public/api/user/online/make-payment", params, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    else
                    {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("amount", "" + edEnterMoney.getText().toString());
                        params.put("type", "USER");
                        params.put("msisdn", "" + phoneNumberEdt.getText().toString());
                        params.put("calling_for", "Wallet");
                        params.put("currency", "" + (String) sessionManager.getUserDetails().get("currency"));
                        try {
                            apiManagerNew._post("Airtel_Money", "https://api.wallet-service.example/multi-service-v3/public/api/user/airtel/payment", params, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    dialogOTP.dismiss();
                }
            }
        });

        dialogOTP.show();
    }



}
