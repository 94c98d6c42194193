/*
 * Lets the user pay through AzamPay. On create it requests the provider list and shows each
 * provider name as a radio button. The proceed button then posts a payment request with the
 * account number, the chosen provider and the amount. Every reply comes back to onFetchComplete,
 * and the tag given to _post picks the branch: AZAMPAY_PROVIDERS fills the list, and AZAMPAY shows
 * the returned message. The shared fields providerName and position hold the selection, which each
 * row writes on click and reads on rebind. The screen closes when a WALLET_UPDATE or
 * PAYMENT_COMPLETE notification arrives over EventBus.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.events.EventNotification;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AzamPayActivity extends BaseActivity implements ApiManagerNew.APIFETCHER{

    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    @Bind(R.id.accNumber)
    EditText accNumber;
    @Bind(R.id.backicon)
    ImageView backicon;
    @Bind(R.id.providersList)
    PlaceHolderView placeHolderView;
    @Bind(R.id.proceddBTn)
    Button proceddBTn;
    /**
     * Holds the caller's FROM extra. It is sent as calling_for, and BOOKING, in any case, makes
     * callAPI also send booking_id.
     */
    String from;
    /**
     * Holds the name of the provider whose row was last clicked. It starts null, so no row is
     * checked until a click, and callAPI sends it as provider.
     */
    String providerName;
    /**
     * Holds the adapter position of the last clicked row and is set together with providerName.
     */
    int position;
    @Bind(R.id.progressIndicator)
    AVLoadingIndicatorView progressIndicator;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_azam_pay);
        ButterKnife.bind(this);
        sessionManager = new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this,this);
        // Pairs with the unregister in onDestroy. onMessageEvent only receives events posted after
        // this line.
        EventBus.getDefault().register(this);
        backicon.setOnClickListener((v)->{
            finish();
        });
        proceddBTn.setOnClickListener((v)->{
            callAPI();
        });
        // The loader style and colours come from the session. parseColor throws if the stored
        // primary colour is not a valid colour string.
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        proceddBTn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()+""));
        from = getIntent().getStringExtra("FROM");
        // The provider list request only sends type USER, and its reply is handled under the
        // AZAMPAY_PROVIDERS tag.
        HashMap<String,String> map = new HashMap<>();
        map.put("type","USER");
        try {
            apiManagerNew._post("AZAMPAY_PROVIDERS", "https://payments.example/multi-service-v3/public/api/user/azampay/providers-list", map,sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onAPIRunningState(int call_code, String loader_message) {
        progressIndicator.smoothToShow();
    }


    @Override
    public void onFetchComplete(Object result, String value) {
        progressIndicator.smoothToHide();
        if (value.equals("AZAMPAY_PROVIDERS")) {
            // Each string in data becomes one row, in order. For example, a reply listing three
            // names adds three radio rows.
            ModelProviders providers = SingletonGson.getInstance().fromJson(result+"",ModelProviders.class);
            for (int i = 0; i < providers.data.size(); i++) {
                placeHolderView.addView(new Holderproviders(placeHolderView,providers.data.get(i)));
            }
        }
        if (value.equals("AZAMPAY"))
        {
            // Only data.message is shown. The dialog has no buttons and cannot be cancelled, so it
            // stays until the activity finishes, for example through onMessageEvent.
            ModelAzamPay azamPay = SingletonGson.getInstance().fromJson(result+"",ModelAzamPay.class);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(""+azamPay.data.message);
            builder.setCancelable(false);
           builder.show();
        }
        }
    /**
     * Runs on the main thread, so finish() can be called directly. Other event types are ignored,
     * and an exception such as a null type is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventNotification event) {

        try {
            if(event.type.equalsIgnoreCase("WALLET_UPDATE") || event.type.equalsIgnoreCase("PAYMENT_COMPLETE"))
            {
                finish();
            }
        }catch (Exception E){
            android.util.Log.d("AzamPayActivity",""+E);
        }
    }
    /**
     * Gson shape of the payment request reply. Only data.message is read here.
     */
    public class ModelAzamPay {

        public Databean data;
        public String version;
        public String result;
        public String message;


        public class Databean {
            public boolean success;
            public String transactionId;
            public String message;
            public int messageCode;


        }
    }
    /**
     * Gson shape of the provider list reply, in which data is a plain list of provider names.
     */
    public class ModelProviders {

        public ArrayList<String> data;
        public String version;
        public String result;
        public String message;


    }

    @Override
    public void onFetchResultZero(String result, String value) {
            Toast.makeText(this, ""+result, Toast.LENGTH_LONG).show();
    }
    /**
     * Builds one radio row per provider. PlaceHolderView calls setData on each bind and
     * performClick on a tap.
     */
    @Layout(R.layout.holder_azampay_providers)
    class Holderproviders {
        String providers;
        PlaceHolderView placeHolderView;
        /**
         * PlaceHolderView fills this in with the row's adapter position.
         */
        @Position int mPosition;
        @com.sam.placer.annotations.View(R.id.radiobtn)
        RadioButton radiobtn;
        public Holderproviders(PlaceHolderView placeHolderView, String provider) {
            this.placeHolderView =placeHolderView;
            this.providers =provider;
        }
        /**
         * Runs on every bind, including after refresh(), so the checked state is recomputed from
         * the shared providerName. Only the row whose text matches it, ignoring case, is checked.
         * This gives single-choice behaviour across separate RadioButtons.
         */
        @Resolve
        private void setData()
        {
            ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor(""+sessionManager.getPrimaryColor()));
            radiobtn.setButtonTintList(colorStateList);
            radiobtn.setText(""+providers);
            if (providers.equalsIgnoreCase(providerName)) {
                radiobtn.setChecked(true);
            }
            else
            {
                radiobtn.setChecked(false);
            }
        }
        /**
         * Records this row as the selection and refreshes the whole list, so the rebinds through
         * setData uncheck the row chosen before.
         */
        @Click(R.id.radiobtn)
        private void performClick()
        {
            Log.e("Data Info",mPosition+" "+providers);
            position = mPosition;
            providerName = providers;
            placeHolderView.refresh();
        }
    }
    /**
     * Only an empty account number is rejected here, with a toast. Every other value goes to the
     * server as entered.
     */
    public void callAPI()
    {
        if (!accNumber.getText().toString().equals("")) {
            HashMap<String,String> map = new HashMap<>();
            map.put("type","USER");
            // Prefixing with an empty string turns the TOP_UP_AMOUNT extra into text even when the
            // extra is absent.
            map.put("amount",""+getIntent().getStringExtra("TOP_UP_AMOUNT"));
            map.put("currency",""+sessionManager.getUserDetails().get("currency"));
            map.put("msisdn",accNumber.getText().toString());
            map.put("provider",""+providerName);
            map.put("calling_for", from);
            // Reads from here, so the FROM extra must be present. BOOKING callers must also supply
            // Booking_id.
            if (from.equalsIgnoreCase("BOOKING"))
            {
                map.put("booking_id",""+getIntent().getStringExtra("Booking_id"));
            }
            try {
                apiManagerNew._post("AZAMPAY", "https://payments.example/multi-service-v3/public/api/user/azampay/send-payment-request", map,sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else
        {
            Toast.makeText(this, "Please enter account number", Toast.LENGTH_LONG).show();
        }
    }
}
