/*
 * Shows the user's saved cards (requested with payment_option PAYU) in a pull-to-refresh list.
 * Depending on the TOP_UP_AMOUNT extra, the user can delete a card, hand a chosen card back to the
 * calling screen, or pay with a card and then credit the wallet. onResume and the refresh gesture
 * call callAPI, which posts VIEW_CARDS. ApiManagerNew reports back through onAPIRunningState,
 * onFetchComplete and onFetchResultZero, keyed by the method name passed to _post. Each HolderCard
 * row reads the shared AMOUNT field to pick its mode, and a successful MAKE_PAYMENT_WITH_CARD
 * chains into ADD_MONEY_IN_WALLET before the screen closes.
 */
package com.drarovel.all_in_one.taxi.activities.payu;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.multiService.baseClass.BaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelAddMoney;
import com.drarovel.all_in_one.multiService.model.ModelViewCards;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.MainActivity;
import com.google.android.material.snackbar.Snackbar;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Resolve;

import java.util.HashMap;

/**
 * Implementing APIFETCHER lets apiManagerNew, which is built with this activity as its listener,
 * deliver request progress and results to the callbacks below.
 */
public class CardListPayYou extends BaseActivity implements ApiManagerNew.APIFETCHER {
    private final String TAG = "CardListPayYou";
    LinearLayout llBackCard;
    TextView addNew;
    PlaceHolderView placeholder;
    SwipeRefreshLayout swiperefreshLayout;
    TextView manage_card_text;
    LinearLayout root;
    SessionManager sessionManager;
    ApiManagerNew apiManagerNew;
    /**
     * Selects the row mode: an empty value means manage mode with delete buttons, "XYZ" means pick
     * a card and return it, and any other value is the amount sent to make-payment and addMoney.
     */
    private String AMOUNT = "";
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_list_pay_you);

        // Must follow setContentView so the views exist, and must precede the listener setup
        // below, which dereferences the bound fields.
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(CardListPayYou.this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        // Not cancelable, so the user cannot dismiss it while the wallet credit request is
        // running.
        progressDialog.setCancelable(false);
        sessionManager = new SessionManager(CardListPayYou.this);
        apiManagerNew = new ApiManagerNew(CardListPayYou.this, this);

        try {
            // With no extras at all, getExtras() returns null and the exception is swallowed,
            // leaving AMOUNT empty and the screen in manage mode.
            AMOUNT = "" + getIntent().getExtras().getString("TOP_UP_AMOUNT");
        } catch (Exception e) {

        }
        llBackCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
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
        // The new card appears when the user comes back, because onResume calls callAPI again.
        addNew.setOnClickListener(view -> startActivity(new Intent(CardListPayYou.this, EnterCardPayu.class)));
        try {
            // Fonts are only restyled when the app config turns font config on; any missing config
            // object throws, and the catch keeps the layout's default styles.
            if (sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()) {
                TextviewStyle();
            }
        } catch (Exception e) {

        }

    }

    public void TextviewStyle() {
        // The size comes from a config string parsed as a float; a non-numeric value throws
        // NumberFormatException, which the caller in onCreate catches.
        AppUtils.setTextViewStyle(manage_card_text, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "BOLD" ,sessionManager.getAppConfig().getData().getTheme_cofig().font_family, CardListPayYou.this);
        AppUtils.setTextViewStyle(addNew, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "BOLD" ,sessionManager.getAppConfig().getData().getTheme_cofig().font_family, CardListPayYou.this);
    }

    private void callAPI() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("payment_option", "PAYU");
        apiManagerNew._post("VIEW_CARDS", "https://backend.example/multi-service-v3/public/api/user/cards", params, sessionManager);
        // Rows are cleared as soon as the request is posted; they are only rebuilt when the
        // VIEW_CARDS response reaches onFetchComplete.
        placeholder.removeAllViews();
    }

    @Override
    public void onAPIRunningState(int state, String methodName) {

        // State 0 marks a request as started and any other value as finished. The three card
        // requests share the refresh spinner, while the wallet credit uses the blocking progress
        // dialog.
        switch (methodName) {
            case "VIEW_CARDS":
                if (state == 0) {
                    swiperefreshLayout.setRefreshing(true);
                } else {
                    swiperefreshLayout.setRefreshing(false);
                }
                break;
            case "DELETE_CARD":
                if (state == 0) {
                    swiperefreshLayout.setRefreshing(true);

                } else {
                    swiperefreshLayout.setRefreshing(false);
                }
                break;
            case "MAKE_PAYMENT_WITH_CARD":
                if (state == 0) {
                    swiperefreshLayout.setRefreshing(true);

                } else {
                    swiperefreshLayout.setRefreshing(false);
                }
                break;
            case "ADD_MONEY_IN_WALLET":
                if (state == 0) {
                    progressDialog.show();
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
                break;
        }
    }

    @Override
    public void onFetchComplete(Object response, String methodName) {
        try {

            switch (methodName) {
                case "VIEW_CARDS":
                    placeholder.getViewAdapter().notifyDataSetChanged();
                    // Clearing again before adding keeps two overlapping refreshes from stacking
                    // duplicate rows, since each response rebuilds the whole list.
                    placeholder.removeAllViews();
                    // The response is turned into a string for Gson. An empty data list leaves the
                    // list blank, and a missing list throws and is only logged by the catch below.
                    ModelViewCards data = SingletonGson.getInstance().fromJson("" + response, ModelViewCards.class);
                    for (int i = 0; i < data.getData().size(); i++) {
                        placeholder.addView(new HolderCard(data.getData().get(i)));
                    }
                    break;
                case "DELETE_CARD":
                    ModelAddMoney mCardDelete = SingletonGson.getInstance().fromJson("" + response, ModelAddMoney.class);
                    Toast.makeText(CardListPayYou.this, "" + mCardDelete.getMessage(), Toast.LENGTH_SHORT).show();
                    // After a delete, the screen closes instead of reloading the list.
                    finish();
                    break;
                case "MAKE_PAYMENT_WITH_CARD":
                    ModelAddMoney mAddMoney = SingletonGson.getInstance().fromJson("" + response, ModelAddMoney.class);
                    // Only a result of "1" credits the wallet, using the same AMOUNT. For example,
                    // AMOUNT "50" posts amount 50 to make-payment and then amount 50 to addMoney.
                    if (mAddMoney.getResult().equals("1")) {
                        Toast.makeText(CardListPayYou.this, "" + mAddMoney.getMessage(), Toast.LENGTH_SHORT).show();
                        HashMap<String, String> params = new HashMap<>();
                        params.put("amount", "" + AMOUNT);
                        apiManagerNew._post("ADD_MONEY_IN_WALLET", "https://backend.example/multi-service-v3/public/api/user/wallet/addMoney", params, sessionManager);
                    } else {
                        Toast.makeText(CardListPayYou.this, "" + mAddMoney.getMessage(), Toast.LENGTH_SHORT).show();

                    }
                    break;
                case "ADD_MONEY_IN_WALLET":
                    ModelAddMoney mAddMoneyWallet = SingletonGson.getInstance().fromJson("" + response, ModelAddMoney.class);
                    Toast.makeText(CardListPayYou.this, "" + mAddMoneyWallet.getMessage(), Toast.LENGTH_SHORT).show();
                    // The screen closes after the wallet response whatever its message says, so
                    // the caller sees the result on return.
                    finish();
                    break;
            }
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }
    }

    @Override
    public void onFetchResultZero(String message, String methodName) {
        // Used for every method name alike: the server's message is shown on the root layout and
        // the screen stays open.
        Snackbar.make(root, "" + message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // onResume runs on first display and on every return from another screen, so the card
            // list is reloaded each time.
            callAPI();
        } catch (Exception e) {
            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
        }
    }

    @Layout(R.layout.holder_card_item)
    class HolderCard {
        @com.sam.placer.annotations.View(R.id.card_image)
        ImageView cardImage;
        @com.sam.placer.annotations.View(R.id.card_number)
        TextView cardNumber;
        @com.sam.placer.annotations.View(R.id.card_hlder_name)
        TextView cardHlderName;
        @com.sam.placer.annotations.View(R.id.delete_btn)
        ImageView deleteBtn;
        @com.sam.placer.annotations.View(R.id.root)
        LinearLayout root;
        @com.sam.placer.annotations.View(R.id.select_text)
        TextView select_text;

        /**
         * Row's card record; its card id is what the delete and payment requests send.
         */
        private ModelViewCards.DataBean mData;

        public HolderCard(ModelViewCards.DataBean mData) {

            this.mData = mData;

        }

        @Resolve
        private void setdata() {

            cardNumber.setText("" + mData.getCard_number());
            // This view shows the expiry, not a name: month "04" and year "27" display as 04/27.
            cardHlderName.setText(mData.getExp_month() + "/" + mData.getExp_year());
            // Manage mode shows the delete button; either payment mode hides it and shows the
            // select label instead.
            if (AMOUNT.equals("")) {
                select_text.setVisibility(View.GONE);
                deleteBtn.setVisibility(View.VISIBLE);
            } else {
                select_text.setVisibility(View.VISIBLE);
                deleteBtn.setVisibility(View.GONE);
            }
            // Card types other than MASTER and VISA keep whatever image the row layout declares.
            if (mData.getCard_type().equals("MASTER")) {
                cardImage.setImageResource(R.drawable.ic_master_card_vector);
            }
            if (mData.getCard_type().equals("VISA")) {
                cardImage.setImageResource(R.drawable.ic_visa_card_vector);
            }

            try {
                if (sessionManager.getAppConfig().getData().getTheme_cofig().getFont_config()) {
                    AppUtils.setTextViewStyle(cardNumber, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "MEDIUM" ,sessionManager.getAppConfig().getData().getTheme_cofig().font_family, CardListPayYou.this);
                    AppUtils.setTextViewStyle(cardHlderName, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "MEDIUM" ,sessionManager.getAppConfig().getData().getTheme_cofig().font_family, CardListPayYou.this);
                    AppUtils.setTextViewStyle(select_text, Float.parseFloat(sessionManager.getAppConfig().getData().getTheme_cofig().font_size.m_small), "BOLD" ,sessionManager.getAppConfig().getData().getTheme_cofig().font_family, CardListPayYou.this);
                }
            }
            catch (Exception e){

            }

        }

        @Click(R.id.delete_btn)
        private void onDeleteClick() {

            AlertDialog.Builder builder = new AlertDialog.Builder(CardListPayYou.this);
            builder.setTitle(R.string.delete_card);
            // The card number is appended so the user can see which card is about to be removed.
            builder.setMessage(getString(R.string.are_you_sure_you_want_to_delete_card_) + " " + mData.getCard_number());
            builder.setCancelable(false);
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    HashMap<String, String> params = new HashMap<>();
                    // The result arrives in the DELETE_CARD case of onFetchComplete, which shows
                    // the message and closes the screen.
                    params.put("card_id", "" + mData.getCard_id());
                    try {
                        apiManagerNew._post("DELETE_CARD", "https://backend.example/multi-service-v3/public/api/user/card/delete", params, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }
            }).show();
        }

        @Click(R.id.root)
        private void onRootClick() {

            // In manage mode, tapping a row does nothing; only the delete button acts.
            if (!AMOUNT.equals("")) {

                if (AMOUNT.equals("XYZ")) {

                    // Pick mode passes the chosen card id back to the caller with RESULT_OK, along
                    // with the payment_option extras it was started with.
                    Intent intent = new Intent();
                    intent.putExtra("payment_option", "" + getIntent().getStringExtra("payment_option"));
                    intent.putExtra("payment_option_name", "" + getIntent().getStringExtra("payment_option_name"));
                    intent.putExtra("card_id", "" + mData.getCard_id());
                    setResult(RESULT_OK,intent);
                    finish();

                }
                else {
                    // Top-up mode asks for confirmation before charging the card for AMOUNT.
                    try {

                        DrarovelLog.logI(TAG, "Now GPS Status = false, Now Showing Dialog");
                        AlertDialog.Builder builder = new AlertDialog.Builder(CardListPayYou.this);
                        builder.setTitle(R.string.are_you_sure);
                        builder.setMessage(R.string.click_ok_to_redeem_card)
                                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        try {

                                            HashMap<String, String> params = new HashMap<>();
                                            params.put("card_id", "" + mData.getCard_id());
                                            params.put("amount", "" + AMOUNT);
                                            // The currency comes from the static model held by
                                            // MainActivity; if that is not loaded, the exception
                                            // is logged and no payment request is sent.
                                            params.put("currency", "" + MainActivity.mModelViewServcesAndCars.getData().getConfig_data().getCurrency());
                                            apiManagerNew._post("MAKE_PAYMENT_WITH_CARD", "https://backend.example/multi-service-v3/public/api/user/card/make-payment", params, sessionManager);

                                            dialog.dismiss();

                                        } catch (Exception e) {
                                            DrarovelLog.logE(TAG, "Exception caught while calling API " + e.getMessage());
                                        }
                                        // Dismissing again here covers the path where the request
                                        // threw before the first dismiss ran.
                                        dialog.dismiss();
                                    }

                                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    } catch (Exception e) {
                        // A failure while building or showing the dialog is reported to the user
                        // on the root layout instead of crashing.
                        Snackbar.make(root, "" +  e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }
                }

            }

        }

    }

}
