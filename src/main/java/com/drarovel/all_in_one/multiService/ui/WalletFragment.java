/*
 * Shows the user's wallet as one scrolling PlaceHolderView: a header row with the balance and
 * action buttons, followed by a paged list of recent transactions. Every server call goes through
 * ApiManagerNew with a request name. The answers come back through the APIFETCHER callbacks, where
 * onFetchComplete switches on that name to rebuild the list or update state. Row holders drive
 * paging: binding the row at the LOADING_FACTOR position posts the next-page URL, and each request
 * carries the filter chosen in the header. A pending-transaction flag, set by a status request,
 * makes the add-money button open a continue-or-cancel dialog instead of starting a new top-up.
 */
package com.drarovel.all_in_one.multiService.ui;

import android.app.Activity;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.paymentGateways.ModelCheckStatus;
import com.drarovel.all_in_one.common.paymentGateways.PActivity;
import com.drarovel.all_in_one.multiService.model.ModelAddMoney;
import com.drarovel.all_in_one.multiService.model.ModelWalletBalance;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.ModelPendingTransaction;
import com.drarovel.all_in_one.taxi.activities.walletTransfer.WalletTransferActivity;
import com.bumptech.glide.Glide;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;

import java.util.HashMap;

/**
 * Fragment that is its own API listener, so every response for the requests it posts arrives in
 * onAPIRunningState, onFetchComplete or onFetchResultZero on this instance.
 */
public class WalletFragment extends Fragment implements ApiManagerNew.APIFETCHER {
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.placeholder)
    PlaceHolderView placeholder;
    @BindView(R.id.swiperefreshLayout)
    SwipeRefreshLayout swiperefreshLayout;
    @BindView(R.id.back)
    ImageView back;
    private ApiManagerNew apiManagerNew;
    private SessionManager sessionManager;
    private final String TAG = "WalletFragment";
    ModelWalletBalance modelWalletBalance;
    ModelAddMoney modelAddMoney;
    /**
     * Filter value sent as "filter" with every transaction request; the header's filter dialog
     * maps All to "3", Paid to "2" and Received to "1", and "3" is the starting value.
     */
    private String TRANSACTION_TYPE = "3";
    /**
     * List position whose binding triggers the next-page request; callAPI resets it to 9 and each
     * page request raises it by 9.
     */
    private int LOADING_FACTOR = 10;

    /**
     * Created once in onCreateView and reused by showPendingTransactionDialog, so the cancel and
     * check-status responses can dismiss the same instance.
     */
    Dialog dialogPendingTransaction;
    /**
     * True only between a successful pending-status response and a cancel or check-status
     * response; while true, the add-money button shows the pending dialog instead of opening the
     * add-money screen.
     */
    Boolean isPendingTransaction = false;
    /**
     * Ids from the last pending-status response, passed to the pending dialog's continue and
     * cancel actions.
     */
    String transactionId = "", referenceId = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_wallet, container, false);

        // Binding must happen before any view field is used; the refresh listener below and
        // onAPIRunningState both rely on swiperefreshLayout.
        ButterKnife.bind(this, v);
        apiManagerNew = new ApiManagerNew(this, getContext());
        sessionManager = new SessionManager(getContext());
        // Building the dialog here, before any request is posted, means the response callbacks can
        // always call dismiss on it.
        dialogPendingTransaction = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialogPendingTransaction.requestWindowFeature(Window.FEATURE_NO_TITLE);
        MultiHomeScreenActivity.outstandingLayout.setVisibility(View.GONE);
        // Guest users get a blocking full-screen prompt to log in or leave; the rest of the setup
        // still runs behind it.
        if (sessionManager.isguestUser()) {
            showDailog();
        }
        // The pending-transaction check is posted only when the app config lists a payment option
        // with this slug; the break keeps it to one request even if the slug appears twice.
        for (int j = 0; j < sessionManager.getAppConfig().getData().getPaymentOption().size(); j++) {
            if (sessionManager.getAppConfig().getData().getPaymentOption().get(j).getSlug().equalsIgnoreCase("UNIWALLET")) {
                pendingTransactionAPI();
                break;
            }
        }
        // Pull-to-refresh reloads the first page with the current filter; the spinner itself is
        // driven by onAPIRunningState.
        swiperefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    callAPI();
                } catch (Exception e) {
                    DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                }
            }
        });

        return v;
    }

    /**
     * Posts the first-page request for the current filter and clears the list at once, so old rows
     * vanish while it loads; the WALLET_BALANCE response rebuilds the header and rows.
     */
    private void callAPI() throws Exception {
        // Resets paging so a fresh list asks for page two when position 9 is bound, with the
        // header at position 0 and nine transaction rows above it.
        LOADING_FACTOR = 9;
        HashMap<String, String> params = new HashMap<>();
        params.put("filter", "" + TRANSACTION_TYPE);
        apiManagerNew._post("WALLET_BALANCE", "https://api.example/multi-service-v3/public/api/user/wallet/transaction", params, sessionManager);
        placeholder.removeAllViews();
    }

    /**
     * Reloads the list and re-checks for a pending transaction each time the fragment becomes
     * visible, including on return from the transfer or payment screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            callAPI();
            for (int j = 0; j < sessionManager.getAppConfig().getData().getPaymentOption().size(); j++) {
                if (sessionManager.getAppConfig().getData().getPaymentOption().get(j).getSlug().equalsIgnoreCase("UNIWALLET")) {
                    pendingTransactionAPI();
                    break;
                }
            }
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }
    }

    /**
     * State 0 means a request has started and shows the refresh spinner; any other state hides it,
     * whichever request it belongs to.
     */
    @Override
    public void onAPIRunningState(int state, String requestName) {
        if (state == 0) {
            swiperefreshLayout.setRefreshing(true);
        } else {
            swiperefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Every parse and view update runs inside one try, so a malformed response for any request
     * name is logged and leaves the current screen as it was.
     */
    @Override
    public void onFetchComplete(Object data, String requestName) {
        try {
            switch (requestName) {
                case "WALLET_BALANCE":
                    // A first-page answer replaces the whole list: the header goes at position 0
                    // and then one row per transaction, each carrying the next-page URL from this
                    // response.
                    placeholder.removeAllViews();
                    modelWalletBalance = SingletonGson.getInstance().fromJson(data + "", ModelWalletBalance.class);
                    // The header hides its recent-transactions section when this page has no rows.
                    placeholder.addView(new HolderTopWalletLayout(modelWalletBalance.getData().getWallet_balance(), modelWalletBalance.getData().getRecent_transactoin().size() > 0));
                    if (modelWalletBalance.getData().getRecent_transactoin().size() > 0) {
                        for (int i = 0; i < modelWalletBalance.getData().getRecent_transactoin().size(); i++) {
                            placeholder.addView(new HolderRecentTransaction(modelWalletBalance.getData().getRecent_transactoin().get(i), placeholder, modelWalletBalance.getNext_page_url() + ""));
                        }
                    } else {
                        Toast.makeText(getContext(), R.string.no_view_for_recent_items, Toast.LENGTH_LONG).show();
                    }
                    break;
                case "LOAD_MORE_TRANSACTION":
                    // A page load adds the new page's rows below those shown, after the header
                    // row. The local model shadows the field, so the field keeps the first-page
                    // data.
                    ModelWalletBalance modelWalletBalance = SingletonGson.getInstance().fromJson(data + "", ModelWalletBalance.class);
                    if (modelWalletBalance.getData().getRecent_transactoin().size() > 0) {
                        for (int i = 0; i < modelWalletBalance.getData().getRecent_transactoin().size(); i++) {
                            placeholder.addView(new HolderRecentTransaction(modelWalletBalance.getData().getRecent_transactoin().get(i), placeholder, modelWalletBalance.getNext_page_url() + ""));
                        }
                    } else {
                        Toast.makeText(getContext(), R.string.no_view_for_recent_items, Toast.LENGTH_LONG).show();
                    }
                    break;
                case "ADD_MONEY_IN_WALLET":
                    // Shows the server message, then reloads the first page so the new balance and
                    // transaction appear.
                    modelAddMoney = SingletonGson.getInstance().fromJson(data + "", ModelAddMoney.class);
                    Toast.makeText(getContext(), "" + modelAddMoney.getMessage(), Toast.LENGTH_LONG).show();
                    callAPI();
                    break;
                // A successful status answer marks a transaction as pending and stores its ids for
                // the dialog opened by the add-money button.
                case "PENDING_TRANSACTION_STATUS":
                    isPendingTransaction = true;
                    ModelPendingTransaction modelPendingTransaction = SingletonGson.getInstance().fromJson(data + "", ModelPendingTransaction.class);
                    transactionId = modelPendingTransaction.getData().getTransaction_id();
                    referenceId = modelPendingTransaction.getData().getReference_id();
                    break;
                // Either way of closing a pending transaction, cancelling or checking its status,
                // clears the flag and dismisses the shared dialog, so the next add-money tap opens
                // the add-money screen.
                case "CANCEL_PENDING_TRANSACTION":
                    isPendingTransaction = false;
                    ModelCancelTransaction modelCancelTransaction = SingletonGson.getInstance().fromJson(data + "", ModelCancelTransaction.class);
                    dialogPendingTransaction.dismiss();
                    Toast.makeText(getContext(), "" + modelCancelTransaction.getMessage(), Toast.LENGTH_LONG).show();
                    break;
                case "CHECK_STATUS":
                    isPendingTransaction = false;
                    dialogPendingTransaction.dismiss();
                    ModelCheckStatus modelCheckStatus = SingletonGson.getInstance().fromJson(data + "", ModelCheckStatus.class);
                    Toast.makeText(getContext(), "" + modelCheckStatus.getMessage(), Toast.LENGTH_SHORT).show();

            }
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }
    }

    /**
     * Called when a request succeeds but has no usable result; for the pending check this just
     * means nothing is pending, so no toast is shown.
     */
    @Override
    public void onFetchResultZero(String message, String requestName) {
        if (requestName.equalsIgnoreCase("PENDING_TRANSACTION_STATUS")) {
            isPendingTransaction = false;
        } else {
            // For any other request, an open pending dialog is closed so a failed cancel or check
            // does not leave it on screen.
            if (dialogPendingTransaction.isShowing()) {
                dialogPendingTransaction.dismiss();
            }
            Toast.makeText(getContext(), "" + message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one used when opening the add-money screen; only a RESULT_OK
        // return reloads the balance and list.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            try {
                callAPI();
            } catch (Exception e) {
                try {
                    DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                } catch (Exception ex) {

                }
            }
        }
    }


    /**
     * Header row at position 0 of the list: it shows the balance, toggles buttons from the app
     * config and handles the add-money, transfer, cash-out, promo and filter actions.
     */
    @Layout(R.layout.holder_wallet_top_layout)
    class HolderTopWalletLayout {
        @com.sam.placer.annotations.View(R.id.wallet_amount_text)
        TextView walletAmountText;

        @com.sam.placer.annotations.View(R.id.recent_layout_transaction)
        LinearLayout recent_layout;

        @com.sam.placer.annotations.View(R.id.promo_code_btn)
        TextView promoCodeBtn;

        @com.sam.placer.annotations.View(R.id.add_money_btn)
        TextView addMoneyBtn;

        @com.sam.placer.annotations.View(R.id.transfer_money)
        TextView transfer_money;
        @com.sam.placer.annotations.View(R.id.ou_money)
        CardView ou_money;
        @com.sam.placer.annotations.View(R.id.transfer_money_cardview)
        CardView transfer_money_cardview;
        /**
         * Balance text exactly as received; it is parsed as a number only when the formatted
         * display below is used.
         */
        private String mWalletBalance;
        private boolean showRecentTransaction;

        public HolderTopWalletLayout(String walletBalance, boolean showRecentTransaction) {
            this.mWalletBalance = walletBalance;
            this.showRecentTransaction = showRecentTransaction;
        }

        /**
         * Runs when the header row is bound to its view, so config-driven visibility and colours
         * are applied every time the row is rebound.
         */
        @Resolve
        private void setdata() {
            String amount;
            // Grouped two-decimal formatting is applied only when the stored preview pin matches
            // this fixed value; for example "1234.5" becomes "1,234.50" under a comma-grouping
            // locale. Otherwise the balance string is shown untouched.
            if (sessionManager.getPreviewPin().equalsIgnoreCase("51091410")) {
                amount = String.format("%,.2f", Double.parseDouble(mWalletBalance));
                walletAmountText.setText(sessionManager.getUserDetails().get("currency") + " " + amount);
            } else {
                walletAmountText.setText(sessionManager.getUserDetails().get("currency") + " " + mWalletBalance);
            }
            if (showRecentTransaction) {
                recent_layout.setVisibility(View.VISIBLE);
            } else {
                recent_layout.setVisibility(View.GONE);
            }

            // If reading the transfer flag from the config throws, the transfer button stays
            // visible rather than hidden.
            try {
                if (sessionManager.getAppConfig().getData().getGeneral_config().isTransfer_money_enable()) {
                    transfer_money_cardview.setVisibility(View.VISIBLE);
                } else {
                    transfer_money_cardview.setVisibility(View.GONE);
                }
            }catch (Exception e){
                transfer_money_cardview.setVisibility(View.VISIBLE);
            }

            if (sessionManager.getAppConfig().getData().isApp_auto_cashout()) {
                ou_money.setVisibility(View.VISIBLE);
            } else {
                ou_money.setVisibility(View.GONE);
            }

            // All three buttons take the stored primary colour; Color.parseColor throws on a
            // string it cannot parse.
            addMoneyBtn.setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor() + ""));
            transfer_money.setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor() + ""));
            ou_money.setBackgroundColor(Color.parseColor(sessionManager.getPrimaryColor() + ""));

        }

        @Click(R.id.transfer_money)
        private void onClickTransfer() {
            Intent intent = new Intent(getContext(), WalletTransferActivity.class);
            startActivity(intent);
        }

        /**
         * While a transaction is pending, this reopens it in the pending dialog instead of
         * starting another top-up; request code 100 ties the add-money screen's result to
         * onActivityResult.
         */
        @Click(R.id.add_money_btn)
        private void onAddMneyClick() {
            if (isPendingTransaction) {
                showPendingTransactionDialog(transactionId, referenceId);
            } else {
                Intent intent = new Intent(getContext(), AddMoneyToWalletActivity.class);
                startActivityForResult(intent, 100);
            }
        }

        @Click(R.id.ou_money)
        private void onoutClick() {
            onSelectMethodPaymentMethod();
        }


        /**
         * Lists one entry per configured payment option in config order, so the tapped index
         * `which` also indexes getPaymentOption(). That is why the one option shown under a
         * replacement label must still be added at its own index.
         */
        public void onSelectMethodPaymentMethod() {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.payment_methods);
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.select_dialog_singlechoice);
            for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName().equals("Pagoplux (Mobile Gateway)")) {
                    arrayAdapter.add("Cambiar método de pago");
                } else {
                    arrayAdapter.add(sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName() + "");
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

                        // Only two slugs open the payment activity, with type "1" or "2"; any
                        // other choice just logs its slug and closes the dialog.
                        if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("ORANGEMONEY")) {
                            Intent intent = new Intent(getContext(), PActivity.class).putExtra("type", "1");
                            startActivity(intent);
                        }

                        if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("WAVE")){
                            Intent intent = new Intent(getContext(), PActivity.class).putExtra("type", "2");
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


        @Click(R.id.promo_code_btn)
        private void onPromoCodeClick() {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_promo_code_layout, null);
            TextView apply_btn = dialogView.findViewById(R.id.apply_btn);
            TextView red_text = dialogView.findViewById(R.id.red_text);
            EditText edit_text = dialogView.findViewById(R.id.edit_text);
            apply_btn.setOnClickListener(view -> {
                red_text.setVisibility(View.VISIBLE);
            });
            builder.setView(dialogView);
            builder.create();
            builder.show();
        }


        /**
         * Changing the filter stores the new TRANSACTION_TYPE and reloads from the first page, so
         * later page requests made by rows use the same filter.
         */
        @Click(R.id.filter_Btn)
        private void onFilterClick() {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
            builder.setTitle("" + getResources().getString(R.string.filter_transactions));
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.select_dialog_singlechoice);
            arrayAdapter.add(getString(R.string.all));
            arrayAdapter.add(getString(R.string.paid));
            arrayAdapter.add(getString(R.string.received));
            builder.setNegativeButton("" + getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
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
                        Toast.makeText(getContext(), e.getMessage() + "", Toast.LENGTH_SHORT).show();
                        DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                    }
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }


    /**
     * One transaction row; besides showing the transaction, it is what triggers loading the next
     * page when it is bound at the loading position.
     */
    @Layout(R.layout.holder_recent_transaction_layout)
    class HolderRecentTransaction {
        @com.sam.placer.annotations.View(R.id.payment_heading)
        TextView paymentHeading;

        @com.sam.placer.annotations.View(R.id.payment_image)
        ImageView paymentImage;

        @com.sam.placer.annotations.View(R.id.payment_date)
        TextView paymentDate;

        @com.sam.placer.annotations.View(R.id.payment_valur_txt)
        TextView paymentValurTxt;

        @com.sam.placer.annotations.View(R.id.payment_details)
        TextView payment_detailstxt;

        @Position
        private int mPosition;

        private PlaceHolderView placeHolderView;
        /**
         * Next-page URL from the response that created this row; every row in a page holds the
         * same value.
         */
        private String NEXT_URL = "";
        private ModelWalletBalance.DataBean.RecentTransactoinBean mData;

        public HolderRecentTransaction(ModelWalletBalance.DataBean.RecentTransactoinBean data, PlaceHolderView placeHolderView, String nexturl) {
            mData = data;
            this.placeHolderView = placeHolderView;
            NEXT_URL = nexturl;
        }

        @Resolve
        private void setdata() {
            paymentHeading.setText("" + mData.getTransaction_name());
            paymentDate.setText("" + mData.getDate());
            String amount;
            // Same fixed preview-pin check as the header: a match shows the amount with grouping
            // and two decimals, otherwise the raw amount string.
            if (sessionManager.getPreviewPin().equalsIgnoreCase("51091410")) {
                amount = String.format("%,.2f", Double.parseDouble(mData.getAmount()));
                paymentValurTxt.setText(sessionManager.getUserDetails().get("currency") + " " + amount);
            } else {
                paymentValurTxt.setText(sessionManager.getUserDetails().get("currency") + " " + mData.getAmount());
            }
            // The colour arrives without a leading "#", so "FF0000" becomes "#FF0000" here; a
            // value Color.parseColor cannot read throws out of this binding.
            paymentValurTxt.setTextColor(Color.parseColor("#" + mData.getValue_color()));
            Glide.with(WalletFragment.this).load(mData.getIcon() + "").into(paymentImage);

            Log.d("tractionbnnn", mData.getAmount_received_from());
            if (!mData.getAmount_received_from().equals("")) {
                payment_detailstxt.setVisibility(View.VISIBLE);
                payment_detailstxt.setText(mData.getAmount_transferred_to() + "");
            } else {
                payment_detailstxt.setVisibility(View.GONE);
            }

            // Request the next page once the list reaches the loading position
            if (mPosition == LOADING_FACTOR && !(NEXT_URL.equals(""))) {
                try {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("filter", "" + TRANSACTION_TYPE);
                    apiManagerNew._post("LOAD_MORE_TRANSACTION", NEXT_URL + "", params, sessionManager);
                    // Raising the trigger right after posting stops the same position from sending
                    // a second request if the row is bound again before the new page arrives.
                    LOADING_FACTOR = LOADING_FACTOR + 9;
                } catch (Exception e) {
                    Toast.makeText(getContext(), e.getMessage() + "", Toast.LENGTH_SHORT).show();
                    DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                }
            }

        }


    }

    /**
     * Full-screen prompt for guest users that cannot be closed with the back button; only the
     * cross, later or continue buttons close it.
     */
    private void showDailog() {
        final Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setTitle(null);
        dialog.setCancelable(false);

        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.layout_dailog);
        CardView btnContinue = dialog.findViewById(R.id.btnContinue);
        CardView doitlater = dialog.findViewById(R.id.doitlater);
        ImageView cross = dialog.findViewById(R.id.cross);
        cross.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                dialog.dismiss();
            }
        });
        // Finishes both this activity and the home activity, held in a static field, then reopens
        // the splash screen, so the guest leaves the wallet entirely.
        doitlater.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                dialog.dismiss();
                getActivity().finish();
                MultiHomeScreenActivity.activity.finish();
                startActivity(new Intent(getContext(), MultiServiceSplashScreen.class));
            }
        });
        // Marks the user logged out and clears the access token, then starts the splash screen
        // with FLAG "1" in a new task that clears the existing back stack.
        btnContinue.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                sessionManager.makUserLoggedIn(false);
                sessionManager.cleartAccessToken("");
                getActivity().finish();
                startActivity(new Intent(getContext(), MultiServiceSplashScreen.class).putExtra("FLAG", "1").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
        dialog.show();
    }

    /**
     * Rebuilds the shared pending dialog each time it is shown, because setContentView replaces
     * the previous layout and its listeners; the dialog stays open until a cancel or check-status
     * response, or a failure of either, dismisses it.
     */
    public void showPendingTransactionDialog(String transaction_id, String reference_id) {
        Window window = dialogPendingTransaction.getWindow();
        dialogPendingTransaction.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogPendingTransaction.setContentView(R.layout.dialog_pending_transaction);
        TextView transactionId = dialogPendingTransaction.findViewById(R.id.transactionId);
        Button continueBtn = dialogPendingTransaction.findViewById(R.id.continueBtn);
        Button cancelBtn = dialogPendingTransaction.findViewById(R.id.cancelBtn);
        // Continue is filled with the primary colour and cancel is outlined in it, with matching
        // text.
        continueBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        cancelBtn.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()));
        cancelBtn.setTextColor(ColorStateList.valueOf(Color.parseColor(sessionManager.getPrimaryColor())));
        transactionId.setText(transaction_id + "");
        continueBtn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                callCheckStatusAPI(transaction_id, reference_id);
            }
        });

        cancelBtn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                callCancelTransactionAPI(transaction_id);
            }
        });
        dialogPendingTransaction.show();
    }

    /**
     * Posts the cancel request for the pending transaction; onFetchComplete then clears the flag
     * and closes the dialog.
     */
    public void callCancelTransactionAPI(String transaction_id) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("transaction_id", transaction_id + "");
            apiManagerNew._post("CANCEL_PENDING_TRANSACTION", "https://api.example/multi-service-v3/public/api/user/cancel-transaction", params, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Status is checked by reference id for a USER transaction; the answer clears the pending flag
     * and closes the dialog whatever its message says.
     */
    public void callCheckStatusAPI(String transaction_id, String reference_id) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("transaction_for", "USER");
            params.put("reference_id", reference_id + "");
            apiManagerNew._post("CHECK_STATUS", "https://api.example/multi-service-v3/public/api/user/uniwallet/check-request", params, sessionManager);
        } catch (Exception e) {
            Toast.makeText(getContext(), e.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the pending-transaction check with no parameters; a pending answer sets the flag and
     * ids, and an empty result clears the flag.
     */
    public void pendingTransactionAPI() {
        try {
            apiManagerNew._post("PENDING_TRANSACTION_STATUS", "https://api.example/multi-service-v3/public/api/user/check-transaction-status", null, sessionManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Simple cancelable message dialog with a single OK button that closes it.
     */
    public void showAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getResources().getString(R.string.to_add_money_you_can_contact_this_number_00962793331317) + "");
        builder.setCancelable(true);
        builder.setPositiveButton(getResources().getString(R.string.ok) + "", (dialog, id) -> {
            dialog.dismiss();
        });

        AlertDialog alert = builder.create();
        alert.show();
    }
}
