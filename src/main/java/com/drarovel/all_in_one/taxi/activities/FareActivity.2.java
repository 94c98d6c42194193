package com.drarovel.all_in_one.taxi.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.customization.Paypal.PaypalPaymentActivity;
import com.drarovel.all_in_one.multiService.customization.SSL_Commerz.SslCommerzPaymentGateway;
import com.drarovel.all_in_one.multiService.customization.mpesa.MainMpesa;
import com.drarovel.all_in_one.multiService.customization.payU.PayUPayment;
import com.drarovel.all_in_one.multiService.customization.paytm.PaytmPayment;
import com.drarovel.all_in_one.multiService.customization.senangpay.SenangPayPayment;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.taxi.holders.HolderPaymentMethods;
import com.drarovel.all_in_one.taxi.models.ModelFare;
import java.util.HashMap;

public class FareActivity extends BaseActivity implements ApiManagerNew.APIFETCHER, HolderPaymentMethods.PaymentSelectionListener {
    private String TAG = "FareActivity";
    private ModelFare modelFare = null;
    private SessionManager sessionManager;
    private ApiManagerNew apiManagerNew;

    TextView finaliseButton;
    TextView belongingsNoteLayout;

    public void onSelectMethod() {

        if (modelFare.getData().getHolder_bottom_button().getPayment_method_id()==4){
            onSelectMethodPaymentMethods();
        }else if (modelFare.getData().getHolder_bottom_button().getPayment_method_id()==2){

            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setTitle(R.string.payment);

            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
            for (int i=0;i<modelFare.getData().getHolder_bottom_button().getPayment_data().size();i++){
                arrayAdapter.add(""+modelFare.getData().getHolder_bottom_button().getPayment_data().get(i).getName());
            }

            builder.setNegativeButton(getResources().getString(R.string.cancel), (di, i) -> {
                di.dismiss();
            });

            builder.setAdapter(arrayAdapter, (di, i) -> {
                try {

                    HashMap<String, String> map = new HashMap<>();
                    map.put("booking_id", "" + modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id());
                    map.put("card_id", "" + modelFare.getData().getHolder_bottom_button().getPayment_data().get(i).getCard_id());
                    map.put("success", "1");
                    map.put("payment_method_id", "" + modelFare.getData().getHolder_bottom_button().getPayment_data().get(i).getId());

                    apiManagerNew._post("MAKE_PAYMENT", "https://api.example/multi-service-v3/public/api/user/booking/make-payment", map, sessionManager);

                } catch (Exception ex) {
                    DrarovelLog.logE("" + TAG, "Exception caught while calling API " + ex.getMessage());
                }
                di.dismiss();
            });
            builder.show();

        }else {

            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setTitle(R.string.payment);

            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
            for (int i=0;i<modelFare.getData().getHolder_bottom_button().getPayment_data().size();i++){
                arrayAdapter.add(""+modelFare.getData().getHolder_bottom_button().getPayment_data().get(i).getName());
            }

            builder.setNegativeButton(getResources().getString(R.string.cancel), (di, i) -> {
                di.dismiss();
            });

            builder.setAdapter(arrayAdapter, (di, i) -> {
                try {

                    HashMap<String, String> map = new HashMap<>();
                    map.put("booking_id", "" + modelFare.getData().getHolder_driver_favourite().getDriver_data().getBooking_id());
                    map.put("card_id", "" + modelFare.getData().getHolder_bottom_button().getPayment_data().get(i).getCard_id());
                    map.put("success", "1");
                    map.put("payment_method_id", "" + modelFare.getData().getHolder_bottom_button().getPayment_data().get(i).getId());

                    apiManagerNew._post("MAKE_PAYMENT", "https://api.example/multi-service-v3/public/api/user/booking/make-payment", map, sessionManager);

                } catch (Exception ex) {
                    DrarovelLog.logE("" + TAG, "Exception caught while calling API " + ex.getMessage());
                }
                di.dismiss();
            });
            builder.show();

        }


    }

    public void onSelectMethodPaymentMethod() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.payment);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
        for (int i=0;i<sessionManager.getAppConfig().getData().getPaymentOption().size();i++){
            arrayAdapter.add(""+sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName());
        }

        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {

                    if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("RAZORPAY")) {
                        Intent intent = new Intent(FareActivity.this, MainMpesa.class);
                        intent.putExtra("price", ""+modelFare.getData().getHolder_ride_info().getValue_text())
                                .putExtra("activity","Fare");
                        startActivityForResult(intent, 100);
                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("M-PESA")) {
                        Intent intent = new Intent(FareActivity.this, MainMpesa.class);
                        intent.putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text()).
                                putExtra("phone",""+sessionManager.getUserDetails().get("user_phone_number"));
                        startActivityForResult(intent, 100);

                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("CC-AVENUE")) {

                        selectCCAvenueMethod();
                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("PAYTM")) {

                        Intent intent = new Intent(FareActivity.this, PaytmPayment.class);
                        intent.putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                        startActivityForResult(intent, 100);

                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("PayU")) {

                        Intent intent = new Intent(FareActivity.this, PayUPayment.class);
                        intent.putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text());
                        startActivityForResult(intent, 100);

                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("PayU")) {

                        Intent intent = new Intent(FareActivity.this, PayUPayment.class);
                        intent.putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text());
                        startActivityForResult(intent, 100);

                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("SENANGPAY")) {

                        Intent intent = new Intent(FareActivity.this, SenangPayPayment.class);
                        intent.putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                        startActivityForResult(intent, 100);

                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("PAYPAL")) {

                        Intent intent = new Intent(FareActivity.this, PaypalPaymentActivity.class);
                        intent.putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                        startActivityForResult(intent, 100);

                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("SSLCOMMERZE")) {

                        Intent intent = new Intent(FareActivity.this, SslCommerzPaymentGateway.class);
                        intent.putExtra("amount", "" + modelFare.getData().getHolder_ride_info().getValue_text().split(" ")[1]);
                        startActivityForResult(intent, 100);

                    }
                    else {
                        onSelectMethod();
                    }
                    dialog.dismiss();
                } catch (Exception ex) {
                    DrarovelLog.logE("" + TAG, "Exception caught while calling API " + ex.getMessage());
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public void onCompleteDriverRating() {
        belongingsNoteLayout.setVisibility(View.VISIBLE);
        finaliseButton.setVisibility(View.VISIBLE);

    }
}
