/*
 * Keeps an Airtel Money payment screen open while it asks the server for the status of the
 * transaction whose id is stored in SessionManager, repeating the request every six seconds.
 * onCreate builds the session and API helpers and then starts the loop through fetchStatus. Each
 * reply reaches onFetchComplete, which returns a STATUS extra of SUCCESS for status 2 or FAILED
 * for status 3 and closes the screen. The handler and the self-posting runnable are shared state:
 * both onFetchComplete and onDestroy remove the runnable to stop the loop.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;

import java.util.HashMap;

public class AirtelMoneyPaymentGateway extends BaseActivity implements ApiManagerNew.APIFETCHER{

    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    /**
     * The no-argument Handler attaches to the looper of the thread that builds the activity, so
     * each repeat runs there.
     */
    Handler mHandelerDrivers = new Handler();
    Runnable mRunnableDrivers;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airtel_money_payment_gateway);
        sessionManager = new SessionManager(this);
        // This activity is passed in as the listener, so the helper reports results through
        // onFetchComplete and the other callback methods below.
        apiManagerNew = new ApiManagerNew(this,this);
        // Polling starts as soon as the screen is created, with no user action needed.
        fetchStatus();
    }

    /**
     * Polls the transaction status every 6 seconds.
     */
    private void fetchStatus() {
        try {
            // After each request the runnable posts itself again 6000 ms later, so it keeps
            // running until removeCallbacks cancels it.
            mRunnableDrivers = () -> {
                callFetchTransction();
                try {
                    mHandelerDrivers.postDelayed(mRunnableDrivers, 1000 * 6);
                } catch (Exception e) {
                }
            };

            // The first request is sent at once, not after the six-second delay.
            runOnUiThread(mRunnableDrivers);

        } catch (Exception E) {
        }
    }

    @Override
    public void onAPIRunningState(int call_code, String loader_message) {

    }
    /**
     * Call for every 6 sec to server to check transction status....
     */
    private void callFetchTransction() {
        try {
            HashMap<String,String> map = new HashMap<>();
            // Joining with "" turns the stored id into a String; a null id becomes the text
            // "null".
            map.put("transaction_id", ""+sessionManager.getAirtelTransactionId());
            apiManagerNew._postForTracking("AIRTEL_MONEY", "https://payments.example/multi-service-v3/public/api/user/airtel/check-payment-status", map,sessionManager);
        }
        catch (Exception E)
        {

        }
    }
    @Override
    public void onFetchComplete(Object result, String value) {
        // Any status other than 2 or 3 does nothing here, so the screen stays open and the next
        // poll still runs.
        ModelTranscationStatus status_response = SingletonGson.getInstance().fromJson(""+result, ModelTranscationStatus.class);

        if (status_response.getData().getTransaction_status()==3)
        {
            // Both outcomes return RESULT_OK, so the caller has to read the STATUS extra to tell
            // them apart.
            Intent mIntent= new Intent();
            mIntent.putExtra("STATUS","FAILED");
            setResult(RESULT_OK,mIntent);
            // The queued poll is cancelled before finish so no more requests are sent after a
            // final answer.
            mHandelerDrivers.removeCallbacks(mRunnableDrivers);
            finish();
        }
       else if (status_response.getData().getTransaction_status()==2)
        {
            Intent mIntent= new Intent();
            mIntent.putExtra("STATUS","SUCCESS");
            setResult(RESULT_OK,mIntent);
            mHandelerDrivers.removeCallbacks(mRunnableDrivers);
            finish();
        }
    }

    /**
     * Gson fills these public fields by name from the JSON response.
     */
    public class ModelTranscationStatus {

        public String version;
        public String result;
        public String message;
        public DataBean data;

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

            public Boolean payment_status;
            /**
             * Because this is a primitive int, a reply without this key gives 0, which matches
             * neither branch.
             */
            public int transaction_status;
            public String request_status;

            public Boolean isPayment_status() {
                return payment_status;
            }

            public void setPayment_status(Boolean payment_status) {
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
        // Stops the loop if the screen closes before a final status arrives.
        mHandelerDrivers.removeCallbacks(mRunnableDrivers);
    }

    @Override
    public void onFetchResultZero(String result, String value) {

    }
}
