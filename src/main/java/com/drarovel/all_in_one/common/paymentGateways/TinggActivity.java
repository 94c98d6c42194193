/*
 * Runs a phone-number payment inside the app and reports the outcome to whoever started this
 * activity. The number the user enters is posted with the top-up amount from the launching intent.
 * The returned payment URL opens in IhelaWebviewActivity, whose result is passed back as a STATUS
 * extra of SUCCESS or FAILED. Each server reply comes back through the APIFETCHER callback and is
 * told apart by the tag string it was posted with. A PAYMENTSTATUS reply that is neither success
 * nor failed schedules another status query on the handler ha three seconds later, so polling
 * repeats until one of those two values arrives.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.paymentGateways.data.Paygostatus;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.holders.ModelMakePayment;

import java.util.HashMap;

public class TinggActivity extends BaseActivity implements  ApiManagerNew.APIFETCHER {


    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;
    Button submit_customer_id;
    ProgressDialog progressDialog;
    EditText edt_ph_number;
    TextView phone_number_text;
    String amount="";
    String pid="";
    Runnable mRunnable;
    String id="";
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * queued polls run on that thread.
     */
    final Handler ha=new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tingg);
        sessionManager=new SessionManager(this);
        submit_customer_id = (Button) findViewById(R.id.submit_customer_id);
        edt_ph_number=(EditText) findViewById(R.id.customer_id);
        // Passing this as the listener routes every reply from this manager into onFetchComplete
        // and the other APIFETCHER callbacks below.
        apiManagerNew = new ApiManagerNew(this, this);
        // getStringExtra returns null when the extra is absent, so amount and pid can end up null
        // despite their "" defaults.
        amount=getIntent().getStringExtra("TOP_UP_AMOUNT");
        pid=getIntent().getStringExtra("payment_option");
        phone_number_text=(TextView) findViewById(R.id.phone_number_text);
        progressDialog=new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.setCancelable(false);
        // Color.parseColor throws IllegalArgumentException on a malformed string, so the session's
        // primary colour must be a parseable colour such as "#RRGGBB".
        changeStatusbarColour(""+sessionManager.getPrimaryColor());
        phone_number_text.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
        submit_customer_id.setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor()));
        submit_customer_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = edt_ph_number.getText().toString();
                // Only an exactly empty field is rejected; a number made only of spaces is still
                // sent.
                if (id.equals("")) {
                    Toast.makeText(TinggActivity.this, "Enter number", Toast.LENGTH_SHORT).show();
                } else {
                    callTingg(id);


                }
            }
        });
    }
    @Override
    public void onFetchComplete(Object result, String ID) {

        // ID is the tag given to _post, so each case handles the reply to one kind of request.
        switch (ID)
        {
            case "ONLINE_PAYMENT_WALLET":
                // A reply that fails to parse or has no data is swallowed here, and the activity
                // stays open with no message.
                try {
                    ModelMakePayment modelMakePayment = SingletonGson.getInstance().fromJson("" + result, ModelMakePayment.class);
                    // Request code 112 is the one onActivityResult checks. url is the page to
                    // load, and curl and furl are the success and fail URLs from the reply.
                    startActivityForResult(new Intent(this, IhelaWebviewActivity.class).putExtra("url", modelMakePayment.data.url).putExtra("curl",modelMakePayment.data.success_url).putExtra("amount",amount).putExtra("furl",modelMakePayment.data.fail_url), 112);

                }
                catch (Exception e)
                {

                }

                break;
            case "PAYMENTSTATUS":
                Paygostatus paygostatus = SingletonGson.getInstance().fromJson("" + result, Paygostatus.class);
                if (paygostatus.data.request_status.equals("success")) {
                    Toast.makeText(this, "success", Toast.LENGTH_SHORT).show();
                    Intent intent =new Intent();
                    intent.putExtra("STATUS", "SUCCESS");
                    setResult(RESULT_OK,intent);
                    finish();
                    // Removing the runnable drops any poll still queued on ha, so no further
                    // status query is made for this activity.
                    ha.removeCallbacks(mRunnable);

                } else if (paygostatus.data.request_status.equals("failed")) {
                    Toast.makeText(this, "failed", Toast.LENGTH_SHORT).show();
                    Intent intent =new Intent();
                    intent.putExtra("STATUS", "FAILED");
                    setResult(RESULT_OK,intent);
                    finish();
                    ha.removeCallbacks(mRunnable);

                } else {
                    // still pending, poll again
                    callStatusapi();
                }
                break;
            default:
               break;
        }


    }
    /**
     * If the decline button closes the activity, no result has been set, so the caller receives
     * RESULT_CANCELED.
     */
    public void showDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        dialog.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_billbox);
        // The back key still cancels the dialog because it is cancelable, but a touch outside it
        // does not.
        dialog.setCanceledOnTouchOutside(false);
        TextView decline = (TextView) dialog.findViewById(R.id.cancel_);
        TextView agree = (TextView) dialog.findViewById(R.id.completed);
        decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                finish();

            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    HashMap<String, String> mParams = new HashMap<>();
                    mParams.put("type", "USER");
                    mParams.put("transaction_id", id);
                    try {
                        // The reply comes back tagged PAYMENTSTATUS, so it enters the same
                        // success, failed or poll-again handling as the timed queries.
                        apiManagerNew._post("PAYMENTSTATUS", "https://backend.example/multi-service-v3/public/api/user/online/payment-status", mParams, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }
    void callStatusapi() {
         // Each call replaces mRunnable, so the removeCallbacks calls in onFetchComplete act on
         // the most recently scheduled poll.
         mRunnable=new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String, String> mParams = new HashMap<>();
                    mParams.put("calling_from", "USER");
                    mParams.put("payment_option_id", "69");
                    mParams.put("transaction_id", id);
                    try {
                        apiManagerNew._post("PAYMENTSTATUS", "https://backend.example/multi-service-v3/public/api/user/online/payment-status", mParams, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        // 3000 ms means a new status query at most every three seconds, counted from the previous
        // reply.
        ha.postDelayed(mRunnable , 3000);
    }


    /**
     * Loading-state changes are ignored here, so no progress indicator is driven by the API calls.
     */
    @Override
    public void onAPIRunningState(int state, String APITAG) {

    }

    /**
     * A zero-result reply neither finishes the activity nor schedules another poll.
     */
    @Override
    public void onFetchResultZero(String Tag, String msg) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 112 comes from the ONLINE_PAYMENT_WALLET branch. Any result code other than
        // RESULT_OK, such as backing out of the web view, leaves this activity open.
        if (requestCode == 112) {
            if (resultCode == RESULT_OK) {
                if (resultCode == RESULT_OK) {
                    try {
                        // A null intent, a missing STATUS extra or a value other than SUCCESS or
                        // FAILED is caught or ignored, and the activity stays open.
                        String value = data.getExtras().getString("STATUS");

                        if (value.equals("SUCCESS")) {
                            Intent intent =new Intent();
                            intent.putExtra("STATUS", "SUCCESS");
                            setResult(RESULT_OK,intent);
                            finish();


                        } else if (value.equals("FAILED")) {
                            Toast.makeText(this, "Payment failed", Toast.LENGTH_SHORT).show();
                            Intent intent =new Intent();
                            intent.putExtra("STATUS", "FAILED");
                            setResult(RESULT_OK,intent);
                            finish();

                        }
                    } catch (Exception e) {

                    }
                }
            }
        }
    }
    /**
     * Plain holder for four public string fields, which Gson can fill by field name.
     */
    public class Status {
        public String message;
        public String result;
        public String data;
        public String version;
    }
    /**
     * id here is the entered phone number. The reply arrives in onFetchComplete under
     * ONLINE_PAYMENT_WALLET.
     */
    private void callTingg(String id) {
      HashMap<String, String> mParams = new HashMap<>();
      mParams.put("amount", amount);
      mParams.put("phone", ""+id);
      mParams.put("payment_method_id", "4");
      mParams.put("payment_option_id", ""+"69");
      mParams.put("calling_from", "USER");
      try {
          apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", mParams, sessionManager);
      } catch (Exception e) {
          // A failure to send is only printed to the log, so the user sees nothing and can press
          // submit again.
          e.printStackTrace();
      }
  }
}
