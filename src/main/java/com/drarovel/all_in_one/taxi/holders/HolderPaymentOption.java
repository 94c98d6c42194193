/*
 * Shows one payment option as a list row and, when the row's radio button or check icon is tapped,
 * acts on that option according to the screen flow the row was built for. The constructor stores
 * the booking, checkout, outstanding-payment and preselection values. It also creates an
 * ApiManagerNew with this object as its listener, so every request made here reports back through
 * onAPIRunningState, onFetchComplete and onFetchResultZero. setdata fills the row and decides
 * whether the check icon is visible. The two click handlers either open a card screen with request
 * code 101, open a chooser of configured online methods, or post one of four requests, each with
 * its own tag. onFetchComplete routes on that tag, and most successful results set the host
 * activity's result and finish it.
 */
package com.drarovel.all_in_one.taxi.holders;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.ui.AddMoneyToWalletActivity;
import com.drarovel.all_in_one.multiService.ui.NewCardListActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.CardListActivity;
import com.drarovel.all_in_one.taxi.models.Change_PaymentMethod;
import com.drarovel.all_in_one.taxi.models.ModelCheckOut;
import com.drarovel.all_in_one.taxi.models.ModelPaymentOptions;
import com.drarovel.all_in_one.taxi.models.delivery.response.ModelResponseCheckOut;
import com.bumptech.glide.Glide;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.sam.placer.annotations.View;

import java.util.HashMap;

/**
 * The holder is its own request listener, so the tag passed to each _post call is the only thing
 * that tells onFetchComplete which flow a response belongs to.
 */
@Layout(R.layout.holder_payment_layout)
public class HolderPaymentOption implements ApiManagerNew.APIFETCHER {

    @Position
    int position;
    /**
     * Used for toasts, Glide and building intents, while activity is used for dialogs,
     * startActivityForResult, setResult and finish.
     */
    Context context;

    @View(R.id.radioBtn)
    RadioButton radioBtn;

    @View(R.id.ivPaymentImage)
    ImageView ivPaymentImage;

    @View(R.id.tvPaymentName)
    TextView tvPaymentName;

    @View(R.id.progress_bar)
    ProgressBar progressBar;

    @View(R.id.ivSelected)
    ImageView ivSelected;

    ProgressDialog progressDialog;

    /**
     * Created in the constructor with this holder as its listener and shared by every request the
     * row makes.
     */
    private ApiManagerNew apiManagerNew;
    /**
     * Passed to the card list screen in some intents. Where the same intent later puts this key
     * again with a fixed value, the later putExtra replaces the earlier one, so only that later
     * value arrives.
     */
    String TOP_UP_AMOUNT;
    /**
     * When non-empty, a checkout response is parsed as ModelResponseCheckOut and handed back
     * whole. When null or empty, it is parsed as ModelCheckOut and the raw JSON text is handed
     * back instead.
     */
    String segmentType;
    /**
     * Returned unchanged in the result intent of a successful checkout when segmentType is empty.
     */
    String NAVIGATION;
    /**
     * Holds the constructor's selectedOption. Null or empty means the row is marked by payment
     * method alone; otherwise it must parse as an int equal to the row's card id.
     */
    String CREDIT_CARD_ID;

    Activity activity;
    /**
     * Flow selector read by both click handlers. "2" posts to the change-payment-option endpoint
     * or opens a card screen, "3" and "7" post to the make-payment endpoint, and any other value
     * sets the checkout's payment option.
     */
    String from;
    /**
     * Sent with the change-payment-option request in flow "2" and with make-payment in flow "3".
     * In flow "2" it is concatenated with "", so a null id goes out as the text null.
     */
    String booking_id;
    SessionManager sessionManager;
    /**
     * The option this row shows. Its id picks the branch on click (1, 2 and 4 are special-cased),
     * isAction decides whether a click acts at all, and getMessage is shown when it does not.
     */
    ModelPaymentOptions.DataBean dataBean;
    /**
     * Sent as the "checkout" field of every checkout-payment request.
     */
    String CHECK_OUT_ID;
    /**
     * os_id is sent as outstanding_id in flow "3", and outstandingId is sent as outstanding_id in
     * flow "7".
     */
    String outstandingId, os_id;
    /**
     * PAYMENT_OPTION_ID holds the constructor's selectedPos and must be numeric text, because
     * setdata parses it with Integer.parseInt on every bind.
     */
    String PAYMENT_OPTION_ID, card_id , payment_option_id;
    // id sent as "payment_option_id" with the checkout payment call
    private String selectedPaymentOptionId = "";
    /**
     * Sent as its string form in checkout requests: true gives "true", false gives "false", and a
     * null reference gives "null".
     */
    Boolean is_business_trip =false ;
    int flag ;
    Boolean isOutstanding;

    /**
     * The argument order differs from the field names: selectedOption becomes CREDIT_CARD_ID and
     * selectedPos becomes PAYMENT_OPTION_ID. Nothing is sent here; requests start only from the
     * click handlers.
     */
    public HolderPaymentOption(String TOP_UP_AMOUNT , String segmentType , String os_id, String booking_id, String from, Activity activity, String NAVIGATION, Context context, String selectedOption,String selectedPos, String CHECK_OUT_ID, ModelPaymentOptions.DataBean dataBean,Boolean is_business_trip,Boolean isOutstanding, String outstandingId) {
        this.context = context;
        this.TOP_UP_AMOUNT = TOP_UP_AMOUNT;
        this.segmentType = segmentType;
        this.NAVIGATION = NAVIGATION;
        this.CREDIT_CARD_ID = selectedOption;
        this.activity = activity;
        this.from = from;
        this.os_id = os_id;
        this.booking_id = booking_id;
        this.dataBean = dataBean;
        this.CHECK_OUT_ID = CHECK_OUT_ID;
        this.PAYMENT_OPTION_ID = selectedPos;
        this.is_business_trip = is_business_trip;
        this.isOutstanding = isOutstanding;
        this.outstandingId = outstandingId;
        // Passing this holder as the listener is what routes every response back to
        // onFetchComplete along with the tag given to _post.
        apiManagerNew = new ApiManagerNew(this,context);
        sessionManager = new SessionManager(context);
    }

    @Resolve
    private void setdata() {
        // The "" prefix turns a null name into the text null rather than passing null to setText.
        tvPaymentName.setText("" + dataBean.getName());
        // Glide loads the icon from the address in dataBean asynchronously, so the image may
        // appear after the row is already shown.
        Glide.with(context).load(dataBean.getIcon()).into(ivPaymentImage);
        card_id = dataBean.getCard_id();
        payment_option_id = String.valueOf(dataBean.getId());
        payment_option_id = "63" ;
        Log.d("isbuisnesstrip",is_business_trip+"");
        // The row is marked only when its method id equals the preselected one. For example, with
        // PAYMENT_OPTION_ID "2" and CREDIT_CARD_ID "15", a row with id 2 and card id "15" shows
        // the icon. A row with id 2 and card id "16", or any row with id 3, hides it.
        if (dataBean.getId() == Integer.parseInt(PAYMENT_OPTION_ID)) {
                // With no preselected card, a match on the method id alone is enough to mark the
                // row.
                if(CREDIT_CARD_ID == null || CREDIT_CARD_ID.equals("")){
                        ivSelected.setVisibility(android.view.View.VISIBLE);
                }else {
                    // Both ids are compared as ints, so "015" and "15" match. If either is not
                    // numeric, parseInt throws NumberFormatException during the bind.
                    if (Integer.parseInt (CREDIT_CARD_ID) == Integer.parseInt (dataBean.getCard_id ())) {
                            ivSelected.setVisibility(android.view.View.VISIBLE);
                    } else {
                        ivSelected.setVisibility(android.view.View.GONE);
                    }
                }
        } else {
            ivSelected.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Splits on a space followed by an opening parenthesis, with the backslashes escaping the
     * parenthesis for the regex. "Card (1234)" gives ["Card", "1234)"], and text without that pair
     * gives a one-element array holding the whole string.
     */
    public static String[] splitData(String s) {
        return s.split(" \\(");
    }

    /**
     * Handles a tap on the radio button. onClickOption handles the check icon with nearly the same
     * branches, so a change to one flow usually has to be made in both.
     */
    @Click(R.id.radioBtn)
    private void onCLickBtnRadio() {

        // Before any branch runs, stores the id of the config option with a fixed slug. There is
        // no break, so with several matches the last one wins; with none, the field keeps its
        // previous value, which starts as empty.
        for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
            if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("N_GENIUS")){
                selectedPaymentOptionId = ""+sessionManager.getAppConfig().getData().getPaymentOption().get(i).getId();
            }
        }
        // A non-actionable option makes no request. Instead it shows its own message in a dialog
        // that offers a wallet top-up.
        if (dataBean.isAction()) {
            if (from.equals("2")) {
                // In flow "2", method id 2 opens a card screen. Its outcome reaches the host
                // activity's onActivityResult with request code 101, not this holder.
                if (dataBean.getId() == 2) {
                    // The first matching slug in config order decides which card screen opens.
                    // A match returns, so the launch after the loop runs only when none matched.
                    for(int i = 0 ;i < sessionManager.getAppConfig().getData().getPaymentOption().size() ;i++) {
                        if (sessionManager.getAppConfig ().getData().getPaymentOption().get(i).getSlug().equals("PAYSTACK")) {
                            // The slug decides the screen. Two slugs open CardListActivity, and a
                            // third opens NewCardListActivity with the FROM_CHECKOUT category, the
                            // slug as PAYMENT_TYPE and the method id as PAYMENT_ID.
                            activity.startActivityForResult(new Intent(context, CardListActivity.class).putExtra("payment_option", "" + dataBean.getId()).putExtra("payment_option_name", "" + dataBean.getName()).putExtra("TOP_UP_AMOUNT", "XYZ"), 101);
                            return;
                        } else if (sessionManager.getAppConfig ().getData().getPaymentOption().get(i).getSlug().equals("STRIPE")) {
                            activity.startActivityForResult(new Intent(context, CardListActivity.class).putExtra("payment_option", "" + dataBean.getId()).putExtra("payment_option_name", "" + dataBean.getName()).putExtra("TOP_UP_AMOUNT", TOP_UP_AMOUNT).putExtra("TOP_UP_AMOUNT", "XYZ"), 101);
                            return;
                        } else if (sessionManager.getAppConfig ().getData().getPaymentOption().get(i).getSlug().equals("PINPAYMENT")) {
                            activity.startActivityForResult(new Intent(context, NewCardListActivity.class).addCategory ("FROM_CHECKOUT").putExtra ("PAYMENT_TYPE",sessionManager.getAppConfig ().getData().getPaymentOption().get(i).getSlug()).putExtra ("PAYMENT_ID",( dataBean.getId()+"")).putExtra("payment_option", "" + dataBean.getId()).putExtra("payment_option_name", "" + dataBean.getName()).putExtra("TOP_UP_AMOUNT", "XYZ"), 101);
                            return;
                        }
                    }
                    // Builds the same intent as the second slug's branch, so a config without any
                    // of the three slugs still reaches CardListActivity.
                    activity.startActivityForResult(new Intent(context, CardListActivity.class).putExtra("payment_option", "" + dataBean.getId()).putExtra("payment_option_name", "" + dataBean.getName()).putExtra("TOP_UP_AMOUNT", TOP_UP_AMOUNT).putExtra("TOP_UP_AMOUNT", "XYZ"), 101);


                } else {
                    // Any other method id in flow "2" sends only the booking id and method id. The
                    // response comes back under tag payment_change, and a result of "1" finishes
                    // the activity.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("booking_id", ""+booking_id);
                    map.put("payment_method_id", ""+dataBean.getId());

                    try {
                        // Any exception from _post is only printed to the log, so in that case the
                        // user sees no message and the row stays as it is.
                        apiManagerNew._post("payment_change", "https://services.example/multi-service-v3/public/api/user/changePaymentOption", map, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else if (from.equals("3")) {
                // In flow "3", method id 1 is refused with a toast and nothing is sent.
                if (dataBean.getId() == 1) {
                    Toast.makeText(context, "Please select other option", Toast.LENGTH_SHORT).show();
                } else if(dataBean.getId() == 2) {
                    // Method id 2 and every other id build the same map. It carries the row's card
                    // id, success "1" and os_id as outstanding_id.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("booking_id", booking_id);
                    map.put("card_id", dataBean.getCard_id());
                    map.put("payment_method_id", String.valueOf(dataBean.getId()));
                    map.put("success", "1");
                    map.put("outstanding_id",os_id);
                    try {
                        // Tag MAKE_PAYMENT: onFetchComplete shows the server message and finishes
                        // the activity only when the parsed result is "1".
                        apiManagerNew._post("MAKE_PAYMENT", "https://services.example/multi-service-v3/public/api/user/booking/make-payment", map, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }  else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("booking_id", booking_id);
                    map.put("card_id", dataBean.getCard_id());
                    map.put("payment_method_id", String.valueOf(dataBean.getId()));
                    map.put("success", "1");
                    map.put("outstanding_id",os_id);
                    try {
                        apiManagerNew._post("MAKE_PAYMENT", "https://services.example/multi-service-v3/public/api/user/booking/make-payment", map, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if(from.equals("7")) {
                // Flow "7" sends no booking_id and uses outstandingId rather than os_id for
                // outstanding_id.
                HashMap<String, String> map = new HashMap<>();
                map.put("card_id", dataBean.getCard_id());
                map.put("payment_method_id", String.valueOf(dataBean.getId()));
                map.put("success", "1");
                map.put("outstanding_id",outstandingId);
                try {
                    // Tag OUTSTANDING_MAKE_PAYMENT: onFetchComplete reads nothing from the
                    // response before showing a success toast, setting RESULT_OK and finishing.
                    apiManagerNew._post("OUTSTANDING_MAKE_PAYMENT", "https://services.example/multi-service-v3/public/api/user/booking/make-payment", map, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                // The default flow is the checkout screen. Method id 2 opens a card screen, and
                // other ids set the checkout's payment option.
                if (dataBean.getId() == 2) {

                    // Same lookup as flow "2" without the third slug. The config entry that comes
                    // first among the matching slugs decides the screen and returns.
                    for(int i = 0 ;i < sessionManager.getAppConfig().getData().getPaymentOption().size() ;i++) {
                        if (sessionManager.getAppConfig ().getData().getPaymentOption().get(i).getSlug().equals("PAYSTACK")) {
                            activity.startActivityForResult(new Intent(context, CardListActivity.class).putExtra("payment_option", "" + dataBean.getId()).putExtra("payment_option_name", "" + dataBean.getName()).putExtra("TOP_UP_AMOUNT", "XYZ"), 101);
                            return;
                        } else if (sessionManager.getAppConfig ().getData().getPaymentOption().get(i).getSlug().equals("STRIPE")) {
                            activity.startActivityForResult(new Intent(context, CardListActivity.class).putExtra("payment_option", "" + dataBean.getId()).putExtra("payment_option_name", "" + dataBean.getName()).putExtra("TOP_UP_AMOUNT", TOP_UP_AMOUNT).putExtra("TOP_UP_AMOUNT", "XYZ"), 101);
                            return;
                        }
                    }
                    activity.startActivityForResult(new Intent(context, CardListActivity.class).putExtra("payment_option", "" + dataBean.getId()).putExtra("payment_option_name", "" + dataBean.getName()).putExtra("TOP_UP_AMOUNT", TOP_UP_AMOUNT).putExtra("TOP_UP_AMOUNT", "XYZ"), 101);
                } else if (dataBean.getId() == 2) {

                    activity.startActivityForResult(new Intent(context, CardListActivity.class).putExtra("payment_option", "" + dataBean.getId()).putExtra("payment_option_name", "" + dataBean.getName()).putExtra("TOP_UP_AMOUNT", "XYZ"), 101);

                } else if(dataBean.getId() == 4){
                    // Method id 4 lets the user pick one of the configured online methods before
                    // the checkout call is made.
                    onSelectMethodPaymentMethods();
                } else {
                    try {
                        // Every other id sets the checkout payment directly. payment_option and
                        // card_id go out empty, and payment_option_id carries whatever the lookup
                        // at the top of this method left in selectedPaymentOptionId.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("checkout", "" + CHECK_OUT_ID);
                        map.put("payment_option", "");
                        map.put("payment_option_id",selectedPaymentOptionId);
                        map.put("payment_method_id", "" + dataBean.getId());
                        map.put("card_id", "");
                        map.put("is_business_trip", "" + is_business_trip);
                        apiManagerNew._post("SET_PAYMENT_OPTION", "https://services.example/multi-service-v3/public/api/user/checkout-payment", map, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            showDialogForShow(dataBean.getMessage());
        }
    }

    /**
     * Sends the checkout-payment request for the current selectedPaymentOptionId, so callers set
     * that field first. The map matches the direct checkout branch of the click handlers, and the
     * response arrives under tag SET_PAYMENT_OPTION.
     */
    public void callOnlinePaymentApi(){
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("checkout", "" + CHECK_OUT_ID);
            map.put("payment_option", "");
            map.put("payment_option_id",selectedPaymentOptionId);
            map.put("payment_method_id", "" + dataBean.getId());
            map.put("card_id", "");
            map.put("is_business_trip", "" + is_business_trip);
            apiManagerNew._post("SET_PAYMENT_OPTION", "https://services.example/multi-service-v3/public/api/user/checkout-payment", map, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks which configured online method to use, stores that option's id in
     * selectedPaymentOptionId, then calls callOnlinePaymentApi.
     */
    public void onSelectMethodPaymentMethods() {
        // With exactly one configured option there is nothing to choose, so its id is used at once
        // and no dialog appears. With none, the list dialog is built with no rows.
        if (sessionManager.getAppConfig().getData().getPaymentOption().size() == 1) {
            selectedPaymentOptionId = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
            callOnlinePaymentApi();
        }else{
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.payment_methods);
            // One row is added per config option, in config order. That keeps the index passed to
            // the click listener equal to the index into the config list.
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.select_dialog_singlechoice);

            for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                // Label choice: one fixed option name gets a fixed label and one slug shows as
                // CARD. Otherwise the translation is shown, unless it is empty, in which case the
                // plain name is used.
                if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName().equals("Pagoplux (Mobile Gateway)")) {
                    arrayAdapter.add ("Cambiar método de pago");
                }else if (sessionManager.getAppConfig ().getData().getPaymentOption().get(i).getSlug ().equalsIgnoreCase ("PAYRIFF_CARD_SAVE")) {
                    arrayAdapter.add("CARD");
                } else if (sessionManager.getAppConfig ().getData().getPaymentOption().get(i).getPayment_option_translation().equalsIgnoreCase ("")) {
                    arrayAdapter.add ("" + sessionManager.getAppConfig ().getData().getPaymentOption().get(i).getName());

                } else {
                    arrayAdapter.add ("" + sessionManager.getAppConfig ().getData().getPaymentOption().get(i).getPayment_option_translation());
                }

            }
            // Cancel only closes the dialog. selectedPaymentOptionId is left as it was and no
            // request is sent.
            builder.setNegativeButton(activity.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The chosen row is looked up again in the config by its index, which works
                    // only because the adapter rows were added in the same order.
                    try {

                        Log.e("DPO", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug() + "");
                        // The chain is tested top to bottom and the first true test wins. Most
                        // slug branches do the same as the final else, storing the row's id and
                        // calling the checkout API. The empty branches take effect only when no
                        // earlier slug test matched, so a row that also matches an earlier slug
                        // still starts a call.
                        if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("CONEKTA") || sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("STRIPE")) {
                            selectedPaymentOptionId = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            callOnlinePaymentApi();
                        }  else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase ("PAGOPLUX")){
                            selectedPaymentOptionId = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            callOnlinePaymentApi();
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase ("SERFINSA")) {
                            selectedPaymentOptionId = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            callOnlinePaymentApi();
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYWEB3")) {
                            selectedPaymentOptionId = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            callOnlinePaymentApi();
                        }else if (sessionManager.getAppConfig ().getData().getPaymentOption().get(which).getSlug ().equalsIgnoreCase ("KHALTI")) {
                            selectedPaymentOptionId = String.valueOf(sessionManager.getAppConfig ().getData().getPaymentOption().get(which).getId());
                            callOnlinePaymentApi();
                        }else if (sessionManager.getAppConfig ().getData().getPaymentOption().get(which).getSlug ().equalsIgnoreCase ("PESAPAL")) {
                            selectedPaymentOptionId = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            callOnlinePaymentApi();
                        }else if (sessionManager.getAppConfig ().getData().getPaymentOption().get(which).getSlug ().equalsIgnoreCase ("SAMPAY")) {
                            selectedPaymentOptionId = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            callOnlinePaymentApi();
                        }else if (sessionManager.getAppConfig ().getData().getPaymentOption().get(which).getSlug ().equalsIgnoreCase ("PAYPAY")) {
                            selectedPaymentOptionId = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            callOnlinePaymentApi();
                        }else if (sessionManager.getAppConfig ().getData().getPaymentOption().get(which).getSlug ().equalsIgnoreCase ("BILLBOX")) {
                            selectedPaymentOptionId = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            callOnlinePaymentApi();
                        }else if (sessionManager.getAppConfig ().getData().getPaymentOption().get(which).getSlug ().equalsIgnoreCase ("Webxpay")) {
                            selectedPaymentOptionId = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            callOnlinePaymentApi();
                        }else if (sessionManager.getAppConfig ().getData().getPaymentOption().get(which).getSlug ().equalsIgnoreCase ("N_GENIUS")) {
                            selectedPaymentOptionId = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            callOnlinePaymentApi();
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("TAP")) {
                            selectedPaymentOptionId = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            callOnlinePaymentApi();
                        }else if (sessionManager.getAppConfig ().getData().getPaymentOption().get(which).getSlug().equals("PAGADITO")){
                            selectedPaymentOptionId = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            callOnlinePaymentApi();
                        }else if ((sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("CINETPAY"))||(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("Cinetpay"))||(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("CinetPay"))){
                            selectedPaymentOptionId = String.valueOf(sessionManager.getAppConfig ().getData().getPaymentOption().get(which).getId());
                            callOnlinePaymentApi ();
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("TELEBIRRPAY")) {
                            selectedPaymentOptionId = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            callOnlinePaymentApi();
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("M-PESA")) {
                            // M-PESA, PAYTM, interswitch and PAYPAL start no checkout call from this list
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase ("PayGate")){
                            selectedPaymentOptionId = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            callOnlinePaymentApi();
                        }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("M-PESA")) {
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("DPO")){
                            selectedPaymentOptionId = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            callOnlinePaymentApi();
                        }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("M-PESA")) {
                        } else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PINPAYMENT")) {

                            selectedPaymentOptionId = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            callOnlinePaymentApi();

                        }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PEACHPAYMENT")) {
                            selectedPaymentOptionId = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            callOnlinePaymentApi();

                        }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("M-PESA")) {
                        } else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("OZOH")) {
                            selectedPaymentOptionId = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            callOnlinePaymentApi();
                        } else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("M-PESA")) {
                        } else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MaxiCash")) {
                            selectedPaymentOptionId = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            callOnlinePaymentApi();
                        } else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("M-PESA")) {
                        } else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("IllicoCash")) {
                            selectedPaymentOptionId = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            callOnlinePaymentApi();
                        } else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("M-PESA") || sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("PAYTM")) {
                        } else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("FLUTTERWAVE")) {

                            selectedPaymentOptionId = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            callOnlinePaymentApi();
                        } else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("M-PESA") || sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("interswitch")) {
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("YOPayments")) {
                            selectedPaymentOptionId = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            callOnlinePaymentApi();
                        } else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("M-PESA")) {
                        }else if (sessionManager.getAppConfig ().getData().getPaymentOption().get(which).getSlug ().equalsIgnoreCase ("PAYSTACK")) {
                            selectedPaymentOptionId = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            callOnlinePaymentApi();
                        }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("M-PESA")) {
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug ().equalsIgnoreCase("PAYSTACK_WEBVIEW")) {
                            selectedPaymentOptionId = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            callOnlinePaymentApi();
                        }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug ().equalsIgnoreCase("AZAMPAY")) {
                            selectedPaymentOptionId = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            callOnlinePaymentApi();
                        }else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("M-PESA")
                                || sessionManager.getAppConfig ().getData().getPaymentOption().get(which).getSlug ().equalsIgnoreCase ("PAYPAL")){
                        }else {
                            selectedPaymentOptionId = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            callOnlinePaymentApi();
                        }
                        // Closes the dialog early for that one option name. The dismiss after the
                        // catch also runs for every row.
                        if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("M-PESA")) {
                            dialog.dismiss();

                        }
                    } catch (Exception e) {
                        // A failure while handling the choice, such as an out-of-range index, is
                        // only logged, and the user gets no message.
                        DrarovelLog.logE("TAG", "Exception caught while calling API " + e.getMessage());
                    }
                    // Runs after both the try and the catch, so the dialog closes even when the
                    // lookup or the request throws.
                    dialog.dismiss();
                }
            });
            // The dialog is created and shown before getButton is called, because the button views
            // are read from the shown dialog.
            final AlertDialog dialog = builder.create();
            dialog.show();
            // Both buttons take the app's primary color. Color.parseColor throws
            // IllegalArgumentException when the stored value is not a color string such as
            // #RRGGBB.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
        }


    }

    /**
     * Same flows as onCLickBtnRadio, with two differences. In flow "2" the slug loop breaks
     * instead of returning and has no fallback, so with neither slug configured nothing opens. In
     * the default flow the card lookup also recognises a fourth slug.
     */
    @Click(R.id.ivSelected)
    private void onClickOption() {
        for(int i = 0 ;i < sessionManager.getAppConfig().getData().getPaymentOption().size() ;i++) {
            if (sessionManager.getAppConfig ().getData().getPaymentOption().get(i).getSlug().equals("N_GENIUS")) {
                selectedPaymentOptionId = ""+sessionManager.getAppConfig ().getData().getPaymentOption().get(i).getId();
            }
        }
        if (dataBean.isAction()) {
            if (from.equals("2")) {
                // Only two slugs are checked here, and break ends the loop after the first config
                // entry that matches either of them.
                if (dataBean.getId() == 2) {
                    for (int i = 0; i < sessionManager.getAppConfig ().getData().getPaymentOption().size(); i++) {
                        if (sessionManager.getAppConfig ().getData().getPaymentOption().get(i).getSlug().equals("PAYSTACK")) {
                            activity.startActivityForResult (new Intent (context, CardListActivity.class).putExtra ("payment_option", "" + dataBean.getId ()).putExtra ("payment_option_name", "" + dataBean.getName ()).putExtra ("TOP_UP_AMOUNT", "XYZ"), 101);
                            break;
                        } else if (sessionManager.getAppConfig ().getData().getPaymentOption().get(i).getSlug().equals("STRIPE")) {
                            activity.startActivityForResult (new Intent (context, CardListActivity.class).putExtra ("payment_option", "" + dataBean.getId ()).putExtra ("payment_option_name", "" + dataBean.getName ()).putExtra ("TOP_UP_AMOUNT", TOP_UP_AMOUNT).putExtra ("TOP_UP_AMOUNT", "XYZ"), 101);
                            break;
                        }
                    }
                } else {
                    // Same change-payment-option request as the radio handler; booking_id and the
                    // method id are both turned into text, so a null booking id is sent as null.
                    HashMap<String, String> map = new HashMap<> ();
                    map.put ("booking_id", (booking_id + ""));
                    map.put ("payment_method_id", (dataBean.getId () + ""));

                    try {
                        apiManagerNew._post ("payment_change", "https://services.example/multi-service-v3/public/api/user/changePaymentOption", map, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace ();
                    }
                }

            } else if (from.equals("3")) {
                // Method id 1 is refused here too, and the other ids send identical make-payment
                // maps.
                if (dataBean.getId() == 1) {
                    Toast.makeText(context, "Please select other option", Toast.LENGTH_SHORT).show();
                } else if(dataBean.getId() == 2) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("booking_id", booking_id);
                    map.put("card_id", dataBean.getCard_id());
                    map.put("payment_method_id", String.valueOf(dataBean.getId()));
                    map.put("success", "1");
                    map.put("outstanding_id",os_id);
                    try {
                        apiManagerNew._post("MAKE_PAYMENT", "https://services.example/multi-service-v3/public/api/user/booking/make-payment", map, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }  else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("booking_id", booking_id);
                    map.put("card_id", dataBean.getCard_id());
                    map.put("payment_method_id", String.valueOf(dataBean.getId()));
                    map.put("success", "1");
                    map.put("outstanding_id",os_id);
                    try {
                        apiManagerNew._post("MAKE_PAYMENT", "https://services.example/multi-service-v3/public/api/user/booking/make-payment", map, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if(from.equals("7")) {
                // Same outstanding payment as the radio handler, using outstandingId and no
                // booking id.
                HashMap<String, String> map = new HashMap<>();
                map.put("card_id", dataBean.getCard_id());
                map.put("payment_method_id", String.valueOf(dataBean.getId()));
                map.put("success", "1");
                map.put("outstanding_id",outstandingId);
                try {
                    apiManagerNew._post("OUTSTANDING_MAKE_PAYMENT", "https://services.example/multi-service-v3/public/api/user/booking/make-payment", map, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                if (dataBean.getId() == 2) {

                    // As in the radio handler, the config entry that comes first among the
                    // matching slugs decides the screen, whatever the order of the tests inside
                    // the loop.
                    for (int i = 0; i < sessionManager.getAppConfig ().getData().getPaymentOption().size(); i++) {
                        if (sessionManager.getAppConfig ().getData().getPaymentOption().get(i).getSlug().equals("PAYSTACK")) {
                            activity.startActivityForResult(new Intent(context, CardListActivity.class).putExtra("payment_option", "" + dataBean.getId()).putExtra("payment_option_name", "" + dataBean.getName()).putExtra("TOP_UP_AMOUNT", "XYZ"), 101);
                            return;
                        } else if (sessionManager.getAppConfig ().getData().getPaymentOption().get(i).getSlug().equals("STRIPE")) {
                            activity.startActivityForResult(new Intent(context, CardListActivity.class).putExtra("payment_option", "" + dataBean.getId()).putExtra("payment_option_name", "" + dataBean.getName()).putExtra("TOP_UP_AMOUNT", TOP_UP_AMOUNT).putExtra("TOP_UP_AMOUNT", "XYZ"), 101);
                            return;
                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("PINPAYMENT")) {
                            activity.startActivityForResult(new Intent(context, NewCardListActivity.class).addCategory ("FROM_CHECKOUT").putExtra ("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug()).putExtra ("PAYMENT_ID", ( dataBean.getId()+"")).putExtra("payment_option", "" + dataBean.getId()).putExtra("payment_option_name", "" + dataBean.getName()).putExtra("TOP_UP_AMOUNT", "XYZ"), 101);
                            return;
                        }else if (sessionManager.getAppConfig ().getData().getPaymentOption().get(i).getSlug ().equals("PAYRIFF_CARD_SAVE")) {
                            // For the fourth slug, the intent carries the row's TOP_UP_AMOUNT
                            // value as its only TOP_UP_AMOUNT extra.
                            activity.startActivityForResult (new Intent (context, CardListActivity.class).putExtra ("payment_option", "" + dataBean.getId ()).putExtra ("payment_option_name", "" + dataBean.getName ()).putExtra ("TOP_UP_AMOUNT", TOP_UP_AMOUNT), 101);
                            return;
                        }
                    }
                    // Reached only when no config entry has any of the four slugs, and it opens
                    // the plain card list.
                    activity.startActivityForResult(new Intent(context, CardListActivity.class).putExtra("payment_option", "" + dataBean.getId()).putExtra("payment_option_name", "" + dataBean.getName()).putExtra("TOP_UP_AMOUNT", TOP_UP_AMOUNT).putExtra("TOP_UP_AMOUNT", "XYZ"), 101);


                } else if(dataBean.getId() == 4){
                    // Opens the method chooser, or sends the checkout request at once when only
                    // one option is configured.
                    onSelectMethodPaymentMethods();

                } else {
                    // The direct checkout request sends the same fields as callOnlinePaymentApi.
                    try {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("checkout", "" + CHECK_OUT_ID);
                        map.put("payment_option", "");
                        map.put("payment_option_id",selectedPaymentOptionId);
                        map.put("payment_method_id", "" + dataBean.getId());
                        map.put("card_id", "");
                        map.put("is_business_trip", "" + is_business_trip);
                        apiManagerNew._post("SET_PAYMENT_OPTION", "https://services.example/multi-service-v3/public/api/user/checkout-payment", map, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            showDialogForShow(dataBean.getMessage());
        }
    }

    /**
     * Status 0 shows the row's progress bar and any other status hides it, whichever request the
     * tag names.
     */
    @Override
    public void onAPIRunningState(int status, String tag) {
        if (status == 0) {
            progressBar.setVisibility(android.view.View.VISIBLE);
        } else {
            progressBar.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void onFetchComplete(Object response, String tag) {
        try {
            // Tags are mapped to case numbers first. An unknown tag leaves i at -1, which matches
            // no case, so that response is ignored.
            int i = -1;
            switch (tag) {
                case "SET_PAYMENT_OPTION":
                    i = 2;
                    break;
                case "MAKE_PAYMENT":
                    i = 0;
                    break;
                case "OUTSTANDING_MAKE_PAYMENT":
                    i = 1;
                    break;
                case "payment_change":
                    i = 3;
                    break;
            }

            switch (i) {
                case 0:
                    // The response object is turned into text with "" + response and parsed into
                    // the payment model with the shared Gson instance.
                    ModelMakePayment modelMakePayment = SingletonGson.getInstance().fromJson("" + response, ModelMakePayment.class);
                    // Any result other than "1" leaves the activity open and shows nothing.
                    if (modelMakePayment.getResult().equals("1")) {
                        Toast.makeText(context, "" + modelMakePayment.getMessage(), Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
                    break;
                    case 1:
                        // No field of the response is read here; any completed response is
                        // reported as a successful payment.
                        Toast.makeText(context, "" + context.getResources().getString (R.string.payment_successful), Toast.LENGTH_LONG).show();
                        activity.setResult(Activity.RESULT_OK,new Intent());
                        activity.finish();
                    break;
                case  2:
                    try{
                        // segmentType chooses the response model and the extras returned to the
                        // caller, as described on that field.
                        if (segmentType != null && !segmentType.equals("")) {
                            ModelResponseCheckOut modelCheckOut = SingletonGson.getInstance().fromJson("" + response, ModelResponseCheckOut.class);
                            Log.d("****", (response + ""));
                            if (modelCheckOut.getResult().equals("1")) {
                                Toast.makeText(context, "" + modelCheckOut.getMessage(), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                // Besides the parsed response, the caller receives the row's
                                // method id and name as text extras.
                                intent.putExtra("CHECK_OUT_RESPONSE", modelCheckOut).putExtra("payment_method_id", ( dataBean.getId()+"")).putExtra("payment_method_name", ( dataBean.getName()+""));

                                activity.setResult(Activity.RESULT_OK, intent);
                                activity.finish();
                            } else {
                                // A failed checkout shows the server message and keeps the screen
                                // open, so the user can pick another option.
                                Toast.makeText(context, "" + modelCheckOut.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {

                            ModelCheckOut modelCheckOut = SingletonGson.getInstance().fromJson("" + response, ModelCheckOut.class);
                            if (modelCheckOut.getResult().equals("1")) {
                                Toast.makeText(context, "" + modelCheckOut.getMessage(), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                // The raw response text is returned as SCRIPT, together with the
                                // NAVIGATION value given to the constructor.
                                intent.putExtra("SCRIPT", "" + response).putExtra("NAVIGATION", NAVIGATION);
                                activity.setResult(Activity.RESULT_OK, intent);
                                activity.finish();
                            } else {
                                Toast.makeText(context, "" + modelCheckOut.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }catch (Exception ex){
                        // Parse failures inside the checkout case are logged here, so the outer
                        // catch does not see them.
                        Log.e("Exception",""+ex);
                    }
                    break;
                case 3:
                    // A result of "1" closes the activity without setting a result; any other
                    // result does nothing.
                    Change_PaymentMethod changePaymentMethod = SingletonGson.getInstance().fromJson("" + response, Change_PaymentMethod.class);

                    if (changePaymentMethod.getResult().equals("1")) {
                        activity.finish();
                    }
                    break;
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        // Shows the server message as a toast for every tag alike. The activity stays open and the
        // progress state is left to onAPIRunningState.
        Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Explains why the option can't be used and offers a wallet top-up instead.
     */
    private void showDialogForShow(String message) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        // Not cancelable, so back presses and outside taps don't close it; the user must press one
        // of the two buttons.
        builder.setCancelable(false);
        builder.setMessage(message)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // Starts the wallet top-up screen with FLAG_ACTIVITY_NEW_TASK, which lets
                    // startActivity work even when context is not an Activity. It then finishes
                    // the current activity.
                    context.startActivity(new Intent(context, AddMoneyToWalletActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    activity.finish();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    // Cancel only closes the dialog, and the payment screen stays open.
                    dialog.dismiss();
                });
        builder.create().show();
    }
}
