/*
 * Runs a Telr SDK card payment to top up the user's wallet, then reports the top-up to the backend
 * and, for a new card, stores the card. onCreate reads the amount and a FLAG from the intent and
 * opens the SDK's WebviewActivity with a MobileRequest built from session data. FLAG "1" sends a
 * plain sale, and FLAG "2" sends a sale that references an earlier token. Card details then arrive
 * through onEvent on the EventBus, which posts ADD_MONEY_IN_WALLET once. onFetchComplete chains
 * the replies: after the wallet call, FLAG "1" goes on to SAVECARD_TELR, while FLAG "2" returns to
 * the wallet screen.
 */
package com.drarovel.all_in_one.common.paymentGateways;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelAddMoney;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.CardListActivity;
import com.drarovel.all_in_one.taxi.activities.WalletActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TelrActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {

    /**
     * Default only; onCreate always overwrites it with the top-up amount before any request is
     * built.
     */
    private String amount = "1";
    public static final String STORE_ID = "YOUR_TELR_STORE_ID";
    public static final String KEY = "YOUR_TELR_AUTH_KEY";
    public static final boolean isSecurityEnabled = true;
    public static final String EMAIL = "merchant@mail.example";
    EditText text_language, text_currency;
    ApiManagerNew apiManagerNew;
    private SessionManager sessionManager;
    /**
     * TOKEN, CARD_NO and EXPIRY_DATE are written by onEvent and read later by the SAVECARD_TELR
     * post in onFetchComplete.
     */
    String TOKEN="";
    String CARD_NO="";
    String EXPIRY_DATE="";
    /**
     * Token passed in by the caller; only the FLAG "2" request uses it, as the transaction's first
     * reference.
     */
    String NEW_TOKEN="";
    /**
     * Because onCreate prefixes the extra with "", a missing FLAG extra becomes the text "null",
     * so neither payment branch runs.
     */
    String FLAG="0";
    /**
     * Gate for onEvent: it is 1 until the first card event is handled and 2 after that, so the
     * wallet is credited at most once per activity.
     */
    int ID=1;
    /**
     * Top-up amount as given by the caller, or "1" when it was empty; it is sent as the wallet
     * amount and also picks the screen shown after a card is saved.
     */
    String intentvalue="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telr2);
        sessionManager=new SessionManager(this);
        apiManagerNew = new ApiManagerNew(this, this);
        EventBus.getDefault().register(this);
        NEW_TOKEN=""+getIntent().getExtras().getString("TOKEN");
        FLAG=""+getIntent().getExtras().getString("FLAG");
        intentvalue=getIntent().getStringExtra("TOP_UP_AMOUNT");
        // An empty amount falls back to "1": for example, TOP_UP_AMOUNT "" gives amount "1", while
        // "50" is kept as "50".
        if(intentvalue.equals(""))
        {
            intentvalue="1";
            amount=intentvalue;
        }
        else
        {
            intentvalue=getIntent().getStringExtra("TOP_UP_AMOUNT");
            amount=intentvalue;

        }

        // Any FLAG other than "1" or "2" leaves the activity open without starting a payment.
        if(FLAG.equals("1"))
        {
          sendMessage();
        }
        else if(FLAG.equals("2"))
        {
            sendMessage2();

        }

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate; without it the bus would keep a reference to
        // the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Starts a plain sale in the SDK web view under request code 101; the success and failure
     * activities are passed as class-name strings so the SDK can open them.
     */
    public void sendMessage() {
        Intent intent = new Intent(TelrActivity.this, WebviewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("com.telr.mobile.sdk.MESSAGE", getMobileRequest());
        intent.putExtra("successClass", "com.drarovel.all_in_one.common.paymentGateways.SuccessTransationActivity");
        intent.putExtra("failedClass", "com.drarovel.all_in_one.common.paymentGateways.FailedTransationActivity");
        intent.putExtra("securityEnabled", isSecurityEnabled);
        intent.putExtra("wallet_amount",""+amount);
        startActivityForResult(intent, 101);
    }
    /**
     * Same launch as sendMessage, but the request carries NEW_TOKEN as its first reference, so it
     * points back to a prior transaction token.
     */
    public void sendMessage2() {
        Intent intent = new Intent(TelrActivity.this, WebviewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("com.telr.mobile.sdk.MESSAGE", getMobileRequestWithContAuth(NEW_TOKEN));
        intent.putExtra("successClass", "com.drarovel.all_in_one.common.paymentGateways.SuccessTransationActivity");
        intent.putExtra("failedClass", "com.drarovel.all_in_one.common.paymentGateways.FailedTransationActivity");
        intent.putExtra("securityEnabled", isSecurityEnabled);
        intent.putExtra("wallet_amount",""+amount);
        startActivityForResult(intent, 101);
    }

    private MobileRequest getMobileRequestWithContAuth(String token2) {
        MobileRequest mobileRequest = new MobileRequest();
        mobileRequest.setStore(STORE_ID);
        mobileRequest.setKey(KEY);

        App app = new App();
        app.setId("123456789");
        app.setName("DemoApp");
        app.setUser("" + sessionManager.getUserDetails().get("user_id"));
        app.setVersion("0.0.1");
        app.setSdk("123");
        mobileRequest.setApp(app);

        Tran tran = new Tran();
        tran.setTest("0");
        tran.setType("sale");
        tran.setClazz("paypage");
        // A random 128-bit value between 0 and 2^128−1, printed in decimal (up to 39 digits),
        // gives each attempt a fresh cart id.
        BigInteger cart = new BigInteger(128, new Random());
        tran.setCartid(String.valueOf(cart));
        tran.setDescription("Test Mobile API");
        tran.setLanguage("" + sessionManager.getLanguage());
        tran.setCurrency("SAR");
        tran.setAmount(""+amount);
        // This is the only difference from getMobileRequest; "" + token2 turns a null token into
        // the text "null".
        tran.setFirstref(""+token2);
        mobileRequest.setTran(tran);

        Billing billing = new Billing();
        Address address = new Address();
        address.setCity("Riyadh");
        address.setCountry("SA");
        address.setRegion("Saudi Arabia");
        address.setLine1("Riyadh");
        billing.setAddress(address);

        Name name = new Name();
        name.setFirst("" + sessionManager.getUserDetails().get("user_first_name"));
        name.setLast("" + sessionManager.getUserDetails().get("user_last_name"));
        name.setTitle("Miss");
        billing.setName(name);

        billing.setEmail(sessionManager.getUserDetails().get("user_email"));
        billing.setPhone("966500000000");
        mobileRequest.setBilling(billing);
        return mobileRequest;
    }

    /**
     * Builds the request for a new card, with the same store, app, billing and currency fields as
     * getMobileRequestWithContAuth but no first reference.
     */
    private MobileRequest getMobileRequest() {
        MobileRequest mobileRequest = new MobileRequest();
        mobileRequest.setStore(STORE_ID);
        mobileRequest.setKey(KEY);

        App app = new App();
        app.setId("123456789");
        app.setName("DemoApp");
        app.setUser("" + sessionManager.getUserDetails().get("user_id"));
        app.setVersion("0.0.1");
        app.setSdk("123");
        mobileRequest.setApp(app);

        Tran tran = new Tran();
        tran.setTest("0");
        tran.setType("sale");
        tran.setClazz("paypage");
        BigInteger cart = new BigInteger(128, new Random());
        tran.setCartid(String.valueOf(cart));
        tran.setDescription("Test Mobile API");
        tran.setLanguage("" + sessionManager.getLanguage());
        tran.setCurrency("SAR");
        tran.setAmount(amount);
        mobileRequest.setTran(tran);

        Billing billing = new Billing();
        Address address = new Address();
        address.setCity("Riyadh");
        address.setCountry("SA");
        address.setRegion("Saudi Arabia");
        address.setLine1("Riyadh");
        billing.setAddress(address);

        Name name = new Name();
        name.setFirst("" + sessionManager.getUserDetails().get("user_first_name"));
        name.setLast("" + sessionManager.getUserDetails().get("user_last_name"));
        name.setTitle("Miss");
        billing.setName(name);

        billing.setEmail(sessionManager.getUserDetails().get("user_email"));
        billing.setPhone("966500000000");
        mobileRequest.setBilling(billing);
        return mobileRequest;
    }

    /**
     * Request code 101 is not checked here; the flow carries on only through onEvent and the API
     * callbacks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Events are delivered on the main thread, so the fields set here and the reads in
     * onFetchComplete happen on one thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomMessageEB customMessageEB) {

        // only the first card event adds money to the wallet
        if(ID==1)
        {
            // The event's id is stored but replaced by 2 a few lines later, and that assignment is
            // what closes the gate.
            ID=customMessageEB.getId();
            TOKEN=customMessageEB.getToken();
            EXPIRY_DATE=customMessageEB.getExpiry_date();
            CARD_NO=customMessageEB.getCard_number();
            HashMap<String, String> mParams = new HashMap<>();
            mParams.put("amount", "" + intentvalue);
            // Set before the post so that a second event arriving while the request runs is
            // ignored.
            ID=2;
            try {
                apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://backend.example/multi-service-v3/public/api/user/wallet/addMoney", mParams, sessionManager);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Here ID is the request tag passed as a parameter, which hides the ID field; the tag decides
     * which reply is being handled.
     */
    @Override
    public void onFetchComplete(Object result, String ID) {
        if (ID.equals("ADD_MONEY_IN_WALLET")) {
            // FLAG "1" means a new card was used, so after the wallet is credited the card's
            // token, last digits and expiry are saved; FLAG "2" paid with the passed-in token and
            // goes straight to the wallet.
            if(FLAG.equals("1"))
            {
                ModelAddMoney status = SingletonGson.getInstance().fromJson("" + result, ModelAddMoney.class);
                Toast.makeText(this, "" + status.getMessage(), Toast.LENGTH_SHORT).show();

                HashMap<String, String> mParams = new HashMap<>();
                mParams.put("token", "" + TOKEN);
                mParams.put("last_4digit", "" + CARD_NO);
                mParams.put("expire_date", "" + EXPIRY_DATE);
                mParams.put("type", "1");
                mParams.put("slug", "telr");
                try {
                    apiManagerNew._post("SAVECARD_TELR", "https://backend.example/multi-service-v3/public/api/user/telr-save-card", mParams, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else if(FLAG.equals("2"))
            {
                ModelAddMoney status = SingletonGson.getInstance().fromJson("" + result, ModelAddMoney.class);
                Toast.makeText(this, "" + status.getMessage(), Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, WalletActivity.class));
                finish();

            }

        }
        if (ID.equals("SAVECARD_TELR")) {

            // The next screen is chosen by amount: a top-up of "1", including the empty-amount
            // default, opens the card list, and any other amount, for example "50", opens the
            // wallet.
            if (intentvalue.equals("1"))
            {

                ModelSaveCard status = SingletonGson.getInstance().fromJson("" + result, ModelSaveCard.class);
                Toast.makeText(this, "" + status.getMessage(), Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, CardListActivity.class));
                finish();
            }
            else {

                // The reply is parsed but its message is not shown on this path.
                ModelSaveCard status = SingletonGson.getInstance().fromJson("" + result, ModelSaveCard.class);
                startActivity(new Intent(this, WalletActivity.class));
                finish();
            }

        }
    }




    @Override
    public void onAPIRunningState(int state, String APITAG) {

    }

    /**
     * An empty result from either post is ignored here, so no navigation or finish follows it.
     */
    @Override
    public void onFetchResultZero(String Tag, String msg) {

    }
}
