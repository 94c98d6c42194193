/*
 * Shows the user's wallet as a top card with the balance and action buttons, followed by a paged
 * list of recent transactions that is rebuilt each time a wallet request succeeds. Every network
 * call goes through one ApiManagerNew posted with a string tag. The activity, acting as its
 * APIFETCHER, gets each result in onFetchComplete or onFetchResultZero and branches on that tag.
 * Shared fields carry state between those callbacks and the inner holders: the filter code, the
 * paging threshold, the last balance response, and the pending-transaction flag with its ids. A
 * pending-transaction check at start decides whether the add-money button opens the payment screen
 * or a dialog that checks or cancels that transaction.
 */
package com.drarovel.all_in_one.taxi.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.paymentGateways.ModelCheckStatus;
import com.drarovel.all_in_one.common.paymentGateways.PActivity;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelAddMoney;
import com.drarovel.all_in_one.multiService.model.ModelWalletBalance;
import com.drarovel.all_in_one.multiService.ui.AddMoneyToWalletActivity;
import com.drarovel.all_in_one.multiService.ui.ModelCancelTransaction;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.walletTransfer.WalletTransferActivity;
import com.bumptech.glide.Glide;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;

import java.util.HashMap;

/**
 * Activity that hosts the wallet list and also receives every API callback, so all of its request
 * methods depend on the apiManagerNew built in onCreate.
 */
public class WalletActivity extends BaseActivity implements ApiManagerNew.APIFETCHER {
    @BindView(R.id.place_holder_wallet_activity)
    PlaceHolderView placeholder;
    @BindView(R.id.root_new_wallet_activity)
    LinearLayout root;
    @BindView(R.id.swiperefresh_wallet_fragment)
    SwipeRefreshLayout swiperefreshLayout;
    @BindView(R.id.back)
    ImageView back;
    private final String TAG = "WalletFragment";
    private ApiManagerNew apiManagerNew;
    private SessionManager sessionManager;
    /**
     * Filter code sent with every wallet request. The filter dialog sets it to "3" for all, "2"
     * for paid and "1" for received, and the next page requests reuse it so later pages keep the
     * same filter.
     */
    private String TRANSACTION_TYPE = "3";
    /**
     * List position that triggers the next page request. callAPI resets it to 9, and each
     * triggered load adds 9, giving 9, 18, 27 and so on.
     */
    private int LOADING_FACTOR = 10;
    /**
     * Last first-page balance response, read again in onActivityResult. It stays null until a
     * WALLET_BALANCE request has succeeded.
     */
    ModelWalletBalance modelWalletBalance;
    ModelAddMoney modelAddMoney;
    /**
     * Set only by the pending-transaction callbacks. While true, the add-money button shows the
     * pending dialog instead of opening the add-money screen.
     */
    Boolean isPendingTransaction = false;
    /**
     * Created once and reused. showPendingTransactionDialog sets its content again on every call,
     * and the cancel and check-status callbacks dismiss it.
     */
    Dialog dialogPendingTransaction;
    String transactionId = "";
    String referenceId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet2);
        ButterKnife.bind(this);
        apiManagerNew = new ApiManagerNew(this, this);
        sessionManager = new SessionManager(this);
        changeStatusbarColour("" + sessionManager.getPrimaryColor());
        // Builds the dialog before any API call, because the pending-transaction callbacks and
        // onFetchResultZero dismiss it and would fail on a null field.
        dialogPendingTransaction = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialogPendingTransaction.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Asks the server for a pending transaction only when a particular payment option slug is
        // configured. The break makes sure the request is sent at most once, even if that slug
        // appears twice.
        for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
            if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equalsIgnoreCase("UNIWALLET")) {
                pendingTransactionAPI();
                break;
            }
        }

        // Pull-to-refresh reloads the first page with the current filter. The first load itself
        // comes from onResume, which always follows onCreate.
        swiperefreshLayout.setOnRefreshListener(() -> {
            try {
                callAPI();
            } catch (Exception e) {
                DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
            }
        });
        back.setOnClickListener(view -> {
            finish();
        });

    }

    /**
     * Requests the first page for TRANSACTION_TYPE and clears the list, so the WALLET_BALANCE
     * response rebuilds it starting with the top card. Resetting LOADING_FACTOR makes paging start
     * over at position 9 for the new list.
     */
    private void callAPI() throws Exception {
        LOADING_FACTOR = 9;
        HashMap<String, String> map = new HashMap<>();
        map.put("filter", TRANSACTION_TYPE + "");
        apiManagerNew._post("WALLET_BALANCE", "https://backend.example/multi-service-v3/public/api/user/wallet/transaction", map, sessionManager);
        placeholder.removeAllViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            callAPI();
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }
    }


    @Override
    public void onAPIRunningState(int runningState, String tag) {
        // A state of 0 means a request is running and shows the refresh spinner. Any other value
        // hides it.
        if (runningState == 0) {
            swiperefreshLayout.setRefreshing(true);
        } else {
            swiperefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onFetchComplete(Object response, String tag) {

        // One try covers all parsing. If a response fails to parse, the error is logged and any
        // holders already added stay in the list.
        try {
            switch (tag) {
                // The first page adds the top card, then one row per transaction. Each row gets
                // the response's next-page URL, and the top card hides the recent-transactions
                // header when the list is empty.
                case "WALLET_BALANCE": {
                    modelWalletBalance = SingletonGson.getInstance().fromJson(response + "", ModelWalletBalance.class);
                    placeholder.addView(new HolderTopWalletLayout(modelWalletBalance.getData().getWallet_balance(), modelWalletBalance.getData().getRecent_transactoin().size() > 0));
                    if (modelWalletBalance.getData().getRecent_transactoin().size() > 0) {
                        for (int i = 0; i < modelWalletBalance.getData().getRecent_transactoin().size(); i++) {
                            placeholder.addView(new HolderRecentTransaction(modelWalletBalance.getData().getRecent_transactoin().get(i), placeholder, modelWalletBalance.getNext_page_url() + ""));
                        }
                    } else {
                        Toast.makeText(this, R.string.no_view_for_recent_items, Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                // Later pages only append rows below the existing ones. Each row carries this
                // page's next URL, so the threshold row of the new batch can ask for the following
                // page.
                case "LOAD_MORE_TRANSACTION": {
                    ModelWalletBalance model = SingletonGson.getInstance().fromJson(response + "", ModelWalletBalance.class);
                    if (model.getData().getRecent_transactoin().size() > 0) {
                        for (int i = 0; i < model.getData().getRecent_transactoin().size(); i++) {
                            placeholder.addView(new HolderRecentTransaction(model.getData().getRecent_transactoin().get(i), placeholder, model.getNext_page_url() + ""));
                        }
                    } else {
                        Toast.makeText(this, R.string.no_view_for_recent_items, Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                // After the server has credited the wallet, the message is shown and the first
                // page is reloaded so the new balance appears.
                case "ADD_MONEY_IN_WALLET": {
                    modelAddMoney = SingletonGson.getInstance().fromJson(response + "", ModelAddMoney.class);
                    Toast.makeText(this, "" + modelAddMoney.getMessage(), Toast.LENGTH_LONG).show();
                    callAPI();
                    break;
                }
                // A successful reply means a transaction is still open. Its ids are kept for the
                // pending dialog opened from the add-money button.
                case "PENDING_TRANSACTION_STATUS": {
                    isPendingTransaction = true;
                    ModelPendingTransaction pendingTransaction = SingletonGson.getInstance().fromJson(response + "", ModelPendingTransaction.class);
                    transactionId = pendingTransaction.getData().getTransaction_id();
                    referenceId = pendingTransaction.getData().getReference_id();

                    break;
                }

                // Cancelling clears the pending flag, so the next add-money tap opens the payment
                // screen again.
                case "CANCEL_PENDING_TRANSACTION": {
                    isPendingTransaction = false;
                    ModelCancelTransaction cancelTransaction = SingletonGson.getInstance().fromJson(response + "", ModelCancelTransaction.class);
                    dialogPendingTransaction.dismiss();
                    Toast.makeText(this, cancelTransaction.getMessage() + "", Toast.LENGTH_LONG).show();
                    break;
                }
                // After a status check the flag is cleared and the dialog closed, whatever status
                // the message reports.
                case "CHECK_STATUS": {
                    isPendingTransaction = false;
                    dialogPendingTransaction.dismiss();
                    ModelCheckStatus modelCheckStatus = SingletonGson.getInstance().fromJson("" + response, ModelCheckStatus.class);
                    Toast.makeText(this, "" + modelCheckStatus.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                }

            }
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }
    }

    @Override
    public void onFetchResultZero(String errorMessage, String tag) {
        // For the pending-transaction check, a zero result just means nothing is pending, so the
        // flag is cleared quietly. Any other tag closes the pending dialog if it is open and shows
        // the server's message.
        if (tag.equalsIgnoreCase("PENDING_TRANSACTION_STATUS")) {
            isPendingTransaction = false;
        } else {
            if (dialogPendingTransaction.isShowing()) {
                dialogPendingTransaction.dismiss();
            }
            Toast.makeText(this, "" + errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    /*=================================== PLACE HOLDER STARTS HERE =============================================*/

    @Layout(R.layout.holder_wallet_top_layout)
    class HolderTopWalletLayout {
        /**
         * Balance text as received; it is shown after the user's currency with a space between
         * them.
         */
        private String mWalletBalance;
        /**
         * True when the first page had at least one transaction. setdata uses it to show or hide
         * the recent-transactions section.
         */
        private boolean showRecentTransaction;

        @com.sam.placer.annotations.View(R.id.add_money_btn)
        TextView addMoneyBtn;

        @com.sam.placer.annotations.View(R.id.promo_code_btn)
        TextView promoCodeBtn;

        @com.sam.placer.annotations.View(R.id.wallet_amount_text)
        TextView walletAmountText;

        @com.sam.placer.annotations.View(R.id.recent_layout_transaction)
        LinearLayout recent_layout;

        @com.sam.placer.annotations.View(R.id.ou_money)
        CardView ou_money;

        @com.sam.placer.annotations.View(R.id.ou_money_text)
        TextView ou_money_text;

        @com.sam.placer.annotations.View(R.id.transfer_money)
        TextView transfer_money;

        @com.sam.placer.annotations.View(R.id.transfer_money_cardview)
        CardView transfer_money_cardview;

        public HolderTopWalletLayout(String wallet_balance, boolean showRecentTransaction) {
            this.mWalletBalance = wallet_balance;
            this.showRecentTransaction = showRecentTransaction;
        }


        @Click(R.id.transfer_money)
        private void onClickTransfer() {
            Intent mTransfer = new Intent(getApplicationContext(), WalletTransferActivity.class);
            startActivity(mTransfer);
        }

        @Click(R.id.ou_money_text)
        private void onoutClick() {
            onSelectMethodPaymentMethod();
        }

        @Resolve
        private void setdata() {
            // The placeholder library calls this method when the card is bound. Each visibility
            // below is driven by the session's app config.
            walletAmountText.setText(sessionManager.getUserDetails().get("currency") + " " + mWalletBalance);
            if (showRecentTransaction) {
                recent_layout.setVisibility(View.VISIBLE);
            } else {
                recent_layout.setVisibility(View.GONE);
            }

            if (sessionManager.getAppConfig().getData().isApp_auto_cashout()) {
                ou_money.setVisibility(View.VISIBLE);
            } else {
                ou_money.setVisibility(View.GONE);
            }
            try {
                // If reading the transfer setting throws, for example when the general config is
                // absent, the transfer card is shown by default.
                if (sessionManager.getAppConfig().getData().getGeneral_config().isTransfer_money_enable()) {
                    transfer_money_cardview.setVisibility(View.VISIBLE);
                } else {
                    transfer_money_cardview.setVisibility(View.GONE);

                }
            } catch (Exception e) {
                transfer_money_cardview.setVisibility(View.VISIBLE);
            }   addMoneyBtn.setBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
            transfer_money.setBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
            ou_money_text.setBackgroundColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        }

        @Click(R.id.add_money_btn)
        private void onAddMneyClick() {

            // While a transaction is pending, the stored ids open the pending dialog and no new
            // payment is started.
            if (isPendingTransaction) {
                showPendingTransactionDialog(transactionId,referenceId);
            } else {
                Intent mParentActivity = new Intent(getApplicationContext(), AddMoneyToWalletActivity.class);
                // Request code 100 is sent, but onActivityResult reads only the returned extras
                // and not this code.
                startActivityForResult(mParentActivity, 100);
            }
        }
        @Click(R.id.promo_code_btn)
        private void onPromoCodeClick() {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(WalletActivity.this);
            View mView = getLayoutInflater().inflate(R.layout.dialog_promo_code_layout, null);
            TextView mApplyBtn = (TextView) mView.findViewById(R.id.apply_btn);
            TextView applyTxt=(TextView)mView.findViewById(R.id.red_text);
            EditText editText=(EditText)mView.findViewById(R.id.edit_text);
            // The apply button only makes the red text view visible; the entered code is not read
            // here.
            mApplyBtn.setOnClickListener(view -> {
                    applyTxt.setVisibility(View.VISIBLE);

            });
            builder.setView(mView);
            builder.create();
            builder.show();
        }
        @Click(R.id.filter_btn)
        private void onFilterClick() {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(WalletActivity.this);
            builder.setTitle("" + getResources().getString(R.string.filter_transactions));

            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.select_dialog_singlechoice);
            arrayAdapter.add(getString(R.string.all));
            arrayAdapter.add(getString(R.string.paid));
            arrayAdapter.add(getString(R.string.received));

            builder.setNegativeButton("" + getResources().getString(R.string.cancel), (dialog, which) -> {
                dialog.dismiss();
            });

            // The adapter index picks the filter code: 0 gives "3" (all), 1 gives "2" (paid) and 2
            // gives "1" (received). callAPI then reloads from the first page, so the old rows are
            // cleared.
            builder.setAdapter(arrayAdapter, (dialog, which) -> {
                switch (which) {
                    case 0:
                        TRANSACTION_TYPE = "3";
                        break;
                    case 1:
                        TRANSACTION_TYPE = "2";
                        break;
                    case 2:
                        TRANSACTION_TYPE = "1";
                        break;
                }
                try {
                    callAPI();
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                }
                dialog.dismiss();
            });
            builder.show();
        }


    }

    @Layout(R.layout.holder_recent_transaction_layout)
    class HolderRecentTransaction {
        /**
         * One transaction entry from a page response. The row reads its name, date, amount, color
         * and icon from it.
         */
        private ModelWalletBalance.DataBean.RecentTransactoinBean mData;
        private PlaceHolderView placeHolderView;
        /**
         * Next-page URL of the page this row came from. An empty string stops paging from this
         * row.
         */
        private String NEXT_URL;
        /**
         * Position of this row in the placeholder list, injected by the library. The top card is
         * at 0, so transactions start at 1.
         */
        @Position
        private int mPosition;

        @com.sam.placer.annotations.View(R.id.payment_heading)
        TextView paymentHeading;

        @com.sam.placer.annotations.View(R.id.payment_date)
        TextView paymentDate;

        @com.sam.placer.annotations.View(R.id.payment_valur_txt)
        TextView paymentValurTxt;

        @com.sam.placer.annotations.View(R.id.payment_image)
        ImageView paymentImage;

        public HolderRecentTransaction(ModelWalletBalance.DataBean.RecentTransactoinBean recentTransactoinBean, PlaceHolderView placeHolderView, String NEXT_URL) {
            this.mData = recentTransactoinBean;
            this.placeHolderView = placeHolderView;
            this.NEXT_URL = NEXT_URL;
        }

        @Resolve
        private void setdata() {
            paymentHeading.setText(mData.getTransaction_name() + "");
            paymentDate.setText(mData.getDate() + "");
            // Currency and amount are joined with no space, unlike the top card.
            paymentValurTxt.setText(sessionManager.getUserDetails().get("currency") + mData.getAmount());
            // The color is sent without a leading hash, so a value such as "FF0000" becomes
            // "#FF0000". A malformed value makes parseColor throw during binding.
            paymentValurTxt.setTextColor(Color.parseColor("#" + mData.getValue_color()));

            Glide.with(getApplicationContext())
                    .load(mData.getIcon() + "")
                    .into(paymentImage);
            // Request the next page once the item at the current loading threshold is shown
            if (mPosition == LOADING_FACTOR && !NEXT_URL.equals("")) {
                try {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("filter", TRANSACTION_TYPE);
                    apiManagerNew._post("LOAD_MORE_TRANSACTION", NEXT_URL + "", hashMap, sessionManager);
                    // Raising the threshold right after posting keeps the same row from asking
                    // again when it is bound a second time, for example after scrolling back.
                    LOADING_FACTOR += 9;
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                }
            }
        }
    }

    /*=================================== PLACE HOLDER ENDS HERE=============================================*/

    public void onSelectMethodPaymentMethod() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.payment_methods);
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.select_dialog_singlechoice);
        // The adapter is filled in the same order as the config's payment options, so the click
        // index maps straight back to the same option. One option is shown under a different label
        // but still sits at its own index.
        for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
            if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName().equals("Pagoplux (Mobile Gateway)")) {
                arrayAdapter.add("Cambiar método de pago");
            }else {
                arrayAdapter.add("" + sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName());
            }
        }
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Two slugs open PActivity with type "1" or "2". The first slug is matched
                    // ignoring case and the second exactly; any other slug only gets logged and
                    // closes the dialog.
                    if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("ORANGEMONEY")) {
                        Intent intent = new Intent(WalletActivity.this, PActivity.class).putExtra("type","1");
                        startActivity(intent);
                    }
        if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("WAVE"))
        {
            Intent intent = new Intent(WalletActivity.this, PActivity.class).putExtra("type","2");
            startActivity(intent);
        }

                    Log.e("DPO", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug());
                    dialog.dismiss();
                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only the extras are checked, not the request or result codes. Each check calls
            // equals on the extra, so a missing extra throws and the empty catch ends the method
            // silently; a later branch is reached only when the earlier extras are present with
            // other values.
            if (data.getStringExtra("success").equals("success")) {
                HashMap<String, String> input = new HashMap<>();
                // The amount comes from the stored balance response, so this step needs a
                // WALLET_BALANCE request to have succeeded earlier.
                input.put("amount", "" + modelWalletBalance.getData().getWallet_balance());
                apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://backend.example/multi-service-v3/public/api/user/wallet/addMoney", input, sessionManager);
            } else if (data.getStringExtra("failure").equals("failure")) {
                Toast.makeText(this, R.string.payment_failed, Toast.LENGTH_SHORT).show();
            } else if (data.getStringExtra("aborted").equals("aborted")) {
                Toast.makeText(this, R.string.payment_aborted, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Posts the cancel request for the given id. The CANCEL_PENDING_TRANSACTION callback clears
     * the flag and closes the dialog.
     */
    public void callCancelTransactionAPI(String transactionId) {
        try {
            HashMap<String, String> cancelInput = new HashMap<>();
            cancelInput.put("transaction_id", transactionId + "");
            apiManagerNew._post("CANCEL_PENDING_TRANSACTION", "https://backend.example/multi-service-v3/public/api/user/cancel-transaction", cancelInput, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for the status by reference id and user type. The CHECK_STATUS callback
     * clears the flag and closes the dialog no matter what status comes back.
     */
    public void callCheckStatusAPI(String transactionId, String reference_id) {
        try {
            HashMap<String, String> pendingInput = new HashMap<>();
            pendingInput.put("phone_number", null);
            pendingInput.put("network", null);
            pendingInput.put("transaction_for", "USER");
            pendingInput.put("reference_id", reference_id + "");
            apiManagerNew._post("CHECK_STATUS", "https://backend.example/multi-service-v3/public/api/user/uniwallet/check-request", pendingInput, sessionManager);
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reuses the dialog built in onCreate and sets its layout again, so the views and listeners
     * are fresh on every show. The two buttons pass the ids through to the check-status and cancel
     * calls.
     */
    public void showPendingTransactionDialog(String transaction_id, String reference_id) {
        Window window = dialogPendingTransaction.getWindow();
        dialogPendingTransaction.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogPendingTransaction.setContentView(R.layout.dialog_pending_transaction);
        TextView view_this = dialogPendingTransaction.findViewById(R.id.transactionId);
        Button okbtn = dialogPendingTransaction.findViewById(R.id.continueBtn);
        Button cancelBtn = dialogPendingTransaction.findViewById(R.id.cancelBtn);
        okbtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        cancelBtn.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()));
        // parseColor is given the session's primary color directly here, so a malformed value
        // throws while the dialog is being prepared.
        cancelBtn.setTextColor(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));
        view_this.setText(transaction_id + "");
        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callCheckStatusAPI(transaction_id, reference_id);
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callCancelTransactionAPI(transaction_id);

            }
        });

        dialogPendingTransaction.show();
    }

    public void pendingTransactionAPI() {
        try {
            // Sends no body; the session alone identifies the user. A pending result sets the flag
            // in onFetchComplete, and a zero result clears it in onFetchResultZero.
            apiManagerNew._post("PENDING_TRANSACTION_STATUS", "https://backend.example/multi-service-v3/public/api/user/check-transaction-status", null, sessionManager);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
