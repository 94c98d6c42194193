/*
 * Waits for an M-Pesa transaction to finish by polling the server, then hands a SUCCESS or FAILED
 * status back to the calling activity. onCreate starts a self-rescheduling runnable on a
 * main-thread Handler. Each run posts the stored transaction id through ApiManagerNew. Answers
 * return through the APIFETCHER callbacks, which set the result, cancel the runnable and finish.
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

public class MepsaPayementGateway extends BaseActivity implements ApiManagerNew.APIFETCHER {

    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    /**
     * Created with the activity on the main thread, so both the polling runnable and its removal
     * run on that thread's queue.
     */
    Handler mHandelerDrivers = new Handler();
    Runnable mRunnableDrivers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mepsa_payement_gateway);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);

        fetchStatus();
    }

    // Polls the transaction status every 10 seconds until a result arrives.
    private void fetchStatus() {
        try {
            // The runnable is stored in mRunnableDrivers before it runs, so it can repost itself
            // and later be removed by reference. The first request goes out at once, and the rest
            // follow at 0 s, 10 s, 20 s and so on.
            runOnUiThread(mRunnableDrivers = () -> {
                callFetchTransction();
                try {
                    mHandelerDrivers.postDelayed(mRunnableDrivers, 10000);
                } catch (Exception e) {

                }
            });
        } catch (Exception e) {
        }
    }

    private void callFetchTransction() {
        try {
            final HashMap<String, String> params = new HashMap<>();
            params.put("type", "USER");
            // The + "" turns the stored id into a String for the form map.
            params.put("transaction_id", sessionManager.getAirtelTransactionId() + "");
            apiManagerNew._postForMepesa("MPESAFETCHTRANSACTION", "https://server.example/multi-service-v3/public/api/user/mpesa/fetch-transaction-status", params, sessionManager);

        } catch (Exception e) {
        }
    }


    @Override
    public void onAPIRunningState(int state, String URL) {

    }

    @Override
    public void onFetchComplete(Object response, String responseFor) {

        MpesaModel mpesaModel = SingletonGson.getInstance().fromJson(response + "", MpesaModel.class);
        // Only a result of "1" ends polling here. Any other value leaves the runnable scheduled,
        // so another request follows 10 seconds later.
        if (mpesaModel.getResult().equalsIgnoreCase("1")) {
            Intent intent = new Intent();
            intent.putExtra("STATUS", "SUCCESS");
            setResult(RESULT_OK, intent);
            mHandelerDrivers.removeCallbacks(mRunnableDrivers);
            finish();

        }
    }

    @Override
    public void onFetchResultZero(String response, String responseFor) {

        // Failure still returns RESULT_OK, so callers must read the STATUS extra to tell the
        // outcome.
        Intent intent = new Intent();
        intent.putExtra("STATUS", "FAILED");
        setResult(RESULT_OK, intent);
        mHandelerDrivers.removeCallbacks(mRunnableDrivers);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling if the screen closes before any answer arrives.
        mHandelerDrivers.removeCallbacks(mRunnableDrivers);

    }
}
