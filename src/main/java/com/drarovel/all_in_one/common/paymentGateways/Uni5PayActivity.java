/*
 * Hands a Uni5Pay payment to an external app through a deep link, then waits for the outcome.
 * After opening the link, onCreate starts a runnable that reposts itself and asks the server for
 * the transaction status every six seconds. It also starts a one-minute countdown shown in the
 * timer view. A status of 2 or 3 stops polling and finishes with RESULT_OK and a STATUS extra of
 * SUCCESS or FAILED. When the countdown runs out, a cancel request for the same transaction id is
 * posted.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;

public class Uni5PayActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {
    ProgressBar progressBar_cyclic;
    LinearLayout toolbar;

    String surl, furl, deeplinkurl, transactionid;
    ApiManagerNew apiManagerNew;
    SessionManager sessionManager;
    TextView timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uni5_pay);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(Uni5PayActivity.this);
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        progressBar_cyclic.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));
        toolbar.setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor()));
        surl = getIntent().getStringExtra("successURL");
        furl = getIntent().getStringExtra("failURL");
        deeplinkurl = getIntent().getStringExtra("deeplinkURL");
        transactionid = getIntent().getStringExtra("TransactionId");
        // ACTION_VIEW hands the link to whichever app handles it. A failure to start one is
        // ignored, so polling and the countdown still begin.
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplinkurl + ""));
            startActivity(i);
        }catch (Exception ignored){
        }

        apiManagerNew = new ApiManagerNew(Uni5PayActivity.this, this);
        fetchStatus();
        cancelTransactionTimer();
        timer.setTextColor(Color.parseColor(sessionManager.getPrimaryColor()));
    }

    private void fetchStatus() {
        try {
            // onCreate runs on the UI thread, so the runnable runs at once. It posts its first
            // status request and then schedules itself again after 6000 ms on mHandelerDrivers,
            // repeating until its callbacks are removed.
            runOnUiThread(mRunnableDrivers = () -> {
                callFetchTransction();
                try {
                    mHandelerDrivers.postDelayed(mRunnableDrivers, 6000);
                } catch (Exception ignored) {
                }
            });
        } catch (Exception ignored) {
        }
    }

    private void callFetchTransction() {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("transaction_id", "" + transactionid);
            // The payment option id comes from the pyamnetoptionid extra, spelled as shown; a
            // missing extra is sent as "null".
            hashMap.put("payment_option_id", "" + getIntent().getStringExtra("pyamnetoptionid"));
            hashMap.put("calling_from", "USER");
            apiManagerNew._postForTracking("UNI5Pay_status", "https://api.example/multi-service-v3/public/api/user/online/payment-status", hashMap, sessionManager);
        } catch (Exception ignored) {
        }
    }


    @Override
    public void onAPIRunningState(int id, String message) {

    }

    /**
     * Created with the no-argument Handler constructor while the activity's fields are set up, so
     * it uses the looper of the thread that creates the activity.
     */
    Handler mHandelerDrivers = new Handler();
    /**
     * Holds the polling runnable so the same instance can be reposted and later removed.
     */
    Runnable mRunnableDrivers;

    @Override
    public void onFetchComplete(Object object, String API) {
        // Responses with other tags, including the cancel request, are ignored here.
        if (API.equals("UNI5Pay_status")) {
            ModelTranscationStatus modelTranscationStatus = SingletonGson.getInstance().fromJson(object + "", ModelTranscationStatus.class);
            // Status 3 gives FAILED and status 2 gives SUCCESS; any other value leaves polling
            // running.
            if (modelTranscationStatus.getData().getTransaction_status() == 3) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("STATUS", "FAILED");
                setResult(RESULT_OK, resultIntent);
                // Removing the callbacks before finish stops any further status requests for this
                // transaction.
                mHandelerDrivers.removeCallbacks(mRunnableDrivers);
                finish();
            } else if (modelTranscationStatus.getData().getTransaction_status() == 2) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("STATUS", "SUCCESS");
                setResult(RESULT_OK, resultIntent);
                mHandelerDrivers.removeCallbacks(mRunnableDrivers);
                finish();
            }
        }
    }

    @Override
    public void onFetchResultZero(String message, String API) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * Gson target for the status response; this activity reads only data.transaction_status.
     */
    public class ModelTranscationStatus {

        public String result;
        public String message;
        public DataBean data;
        public String version;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public class DataBean {

            public String request_status;
            public int transaction_status;
            public boolean payment_status;

            public boolean isPayment_status() {
                return payment_status;
            }

            public void setPayment_status(boolean payment_status) {
                this.payment_status = payment_status;
            }

            public String getRequest_status() {
                return request_status;
            }

            public void setRequest_status(String request_status) {
                this.request_status = request_status;
            }

            public int getTransaction_status() {
                return transaction_status;
            }

            public void setTransaction_status(int transaction_status) {
                this.transaction_status = transaction_status;
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling if the activity is destroyed before a final status arrives.
        mHandelerDrivers.removeCallbacks(mRunnableDrivers);
    }

    public void cancelTransactionTimer() {
        // Counts down 60000 ms in ticks of 1000 ms.
        new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                NumberFormat f = new DecimalFormat("00");
                // Splits the remaining time into minutes and seconds. For example, 59000 ms gives
                // 0 and 59, shown as 00:59.
                long min = (millisUntilFinished / 60000) % 60;
                long sec = (millisUntilFinished / 1000) % 60;
                timer.setText(f.format(min) + ":" + f.format(sec));
            }

            public void onFinish() {
                // Runs once when the minute is up and posts the cancel request; onFetchComplete
                // ignores its result because of its tag.
                callCancelTransactionAPI();
            }
        }.start();
    }
    public void callCancelTransactionAPI(){
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("transaction_id", "" + transactionid);
            apiManagerNew._postForTracking("CANCEL_PENDING_TRANSACTION", "https://api.example/multi-service-v3/public/api/user/cancel-transaction", hashMap, sessionManager);
        } catch (Exception ignored) {
        }
    }
}
