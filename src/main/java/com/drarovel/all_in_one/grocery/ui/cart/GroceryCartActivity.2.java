package com.drarovel.all_in_one.grocery.ui.cart;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CartResponse;
import com.drarovel.all_in_one.common.food_grocery.viewholder.CartPaymentView;
import com.drarovel.all_in_one.common.food_grocery.viewholder.CartReceiptItemView;
import com.drarovel.all_in_one.common.food_grocery.viewholder.TipItemView;
import com.drarovel.all_in_one.common.paymentGateways.PaygoActivity;
import com.drarovel.all_in_one.common.paymentGateways.SampayActivity;
import com.drarovel.all_in_one.grocery.base.GroceryBaseActivity;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.multiService.ui.MultiServiceSplashScreen;
import com.drarovel.all_in_one.multiService.ui.NewCardListActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.taxi.activities.CardListActivity;

/**
 * Cart screen that turns the current cart, tip and payment choice into either an order request or
 * a hand-off to a card or gateway screen.
 */
public class GroceryCartActivity extends GroceryBaseActivity<GroceryCartViewModel> implements ApiManagerNew.APIFETCHER,
        RecyclerViewAdapter.OnItemClickListener, CartPaymentView.OnPaymentSelect, GroceryCartItemView.OnItemUpdate,
        TipItemView.OnTipAdded, CartReceiptItemView.OnRemoveCoupan {

    String final_amount = "";
    CartResponse.DataBean.Selection selection = new CartResponse.DataBean.Selection();
    String card_id = "";
    String tip_amount;
    /**
     * -1 means no payment method is chosen yet. OnClick refuses to go on until this changes.
     */
    int payment_id = -1;
    /**
     * Checks run in a fixed order. The amount is set first because every branch below, including
     * the card and gateway screens, reads final_amount.
     */
    @Override
    public void OnClick() {
        // A null or empty tip means the cart amount is sent unchanged.
        if (tip_amount!=null && !tip_amount.equalsIgnoreCase("")){
            try {
                // For example, tip "5" and amount "100" give "105.0", since Float.toString always
                // keeps a decimal part.
                final_amount = String.valueOf(Float.parseFloat(tip_amount)+Float.parseFloat(viewModel.amount));

            } catch (Exception e){
                // If either value fails to parse, the tip is dropped and only the cart amount is
                // charged.
                final_amount = viewModel.amount;
            }
        }else {
            final_amount = viewModel.amount;

        }
        // A guest cannot order. The dialog lets them sign in or leave, and no payment step runs.
        if (sessionManager.isguestUser()) {

            showDailog();
        } else {


            // Delivery type 1 skips the date and time slot checks that the other branch needs.
            if (sessionManager.getSelectedDeliveryType() == 1) {
                if (viewModel.isOutOfStock) {
                    showDialog(getResources().getString(R.string.some_items_are_out_of_stock), false);
                } else {
                    // Payment id 2 is card, 4 opens the gateway chooser, and any other id places
                    // the order directly.
                    if (payment_id!=-1){
                        if (payment_id == 2) {

                            // With no saved card chosen, the user goes to a card screen first. Its
                            // result returns under request code 100.
                            if (card_id.equals("")) {
                                // The first slug in config order that matches wins, because of the
                                // break. If no option is PAYSTACK, PAYRIFF_CARD_SAVE or STRIPE,
                                // nothing happens on this tap.
                                for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                                    if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("PAYSTACK")) {
                                        // Only the PAYSTACK route adds FLAG "0". The other two
                                        // card routes send the same extras without it.
                                        startActivityForResult(new Intent(this, CardListActivity.class).putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getAdd_card_option()).putExtra("TOP_UP_AMOUNT", final_amount).putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")).putExtra("FLAG", "0").addCategory("FROM_CHECKOUT"), 100);
                                        break;
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("PAYRIFF_CARD_SAVE")) {
                                        startActivityForResult(new Intent(this, CardListActivity.class).putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getAdd_card_option()).putExtra("TOP_UP_AMOUNT", final_amount).putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")).addCategory("FROM_CHECKOUT"), 100);
                                        break;
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("STRIPE")) {
                                        startActivityForResult(new Intent(this, NewCardListActivity.class).putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getAdd_card_option()).putExtra("TOP_UP_AMOUNT", final_amount).putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")).addCategory("FROM_CHECKOUT"), 100);
                                        break;
                                    }
                                }

                            } else  {
                                        // A card is already chosen, so the order is placed without
                                        // opening a card screen.
                                        placeOrderCall();

                            }
                        } else if (payment_id == 4) {
                            onSelectMethodPaymentMethods();
                        } else {
                            placeOrderCall();
                        }

                    } else {
                        Toast.makeText(this, getResources().getString(R.string.Please_select_payment_option), Toast.LENGTH_SHORT).show();
                    }

                    }
                } else {

                    // Date is checked before time, so a user missing both sees the date message
                    // first.
                    if (selection == null && viewModel.datatimeSlot) {
                        Toast.makeText(this, getResources().getString(R.string.select_delivey_date), Toast.LENGTH_SHORT).show();
                    } else if (selection.getDate().equalsIgnoreCase("")) {
                        Toast.makeText(this, getResources().getString(R.string.select_delivey_date), Toast.LENGTH_SHORT).show();
                    } else if (selection.getSelectedDate() == -1 && viewModel.datatimeSlot) {
                        Toast.makeText(this, getResources().getString(R.string.select_delivey_date), Toast.LENGTH_SHORT).show();
                    } else if (selection.getSelectedTime() == -1 && viewModel.datatimeSlot) {
                        Toast.makeText(this, getResources().getString(R.string.select_delivey_time), Toast.LENGTH_SHORT).show();
                    } else if (viewModel.isOutOfStock) {
                        showDialog(getResources().getString(R.string.some_items_are_out_of_stock), false);
                    } else {
                        if (payment_id!=-1){
                            if (payment_id == 2) {

                                if (card_id.equals("")) {
                                    for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                                        if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("PAYSTACK")) {
                                            startActivityForResult(new Intent(this, CardListActivity.class).putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getAdd_card_option()).putExtra("TOP_UP_AMOUNT", final_amount).putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")).putExtra("FLAG", "0").addCategory("FROM_CHECKOUT"), 100);
                                            break;
                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("PAYRIFF_CARD_SAVE")) {
                                            startActivityForResult(new Intent(this, CardListActivity.class).putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getAdd_card_option()).putExtra("TOP_UP_AMOUNT", final_amount).putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")).addCategory("FROM_CHECKOUT"), 100);
                                            break;
                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("STRIPE")) {
                                            startActivityForResult(new Intent(this, NewCardListActivity.class).putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getAdd_card_option()).putExtra("TOP_UP_AMOUNT", final_amount).putExtra("CURRENCY", (String) sessionManager.getUserDetails().get("currency")).addCategory("FROM_CHECKOUT"), 100);
                                            break;
                                        }
                                    }

                                } else {
                                        placeOrderCall();

                                }
                            } else if (payment_id == 4) {
                                onSelectMethodPaymentMethods();
                            } else{
                                    placeOrderCall();
                                }

                        } else {
                            Toast.makeText(this, getResources().getString(R.string.Please_select_payment_option), Toast.LENGTH_SHORT).show();

                        }

                    }

                }
        }


    }

    /**
     * Dialog callback shaped as (dialog, which) so it can be passed as a method reference. It only
     * closes the dialog.
     */
    private static void dismissFirstDialog(DialogInterface dialog, int which) {

        dialog.dismiss();

    }
    /**
     * which is used as an index into the configured payment options. The dialog's item order must
     * match that list, or the wrong gateway opens.
     */
    private void openFirstPaymentGateway(DialogInterface dialog, int which) {

        try {

            // Only PAYGO and SAMPAY start a screen, both with request code 203. Any other slug
            // just closes the dialog.
            if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYGO")) {

                // The option id is sent as a String by joining it with "".
                startActivityForResult(new Intent(this, PaygoActivity.class).putExtra("payment_option", "" +
                        sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", final_amount), 203);
            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("SAMPAY")) {
                startActivityForResult(new Intent(this, SampayActivity.class).putExtra("payment_option", "" +
                        sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", "" + final_amount), 203);
            }


        } catch (Exception e) {

            DrarovelLog.logE("TAG", "Exception caught while calling API " + e.getMessage());

        }

        dialog.dismiss();

    }
    private static void dismissSecondDialog(DialogInterface dialog, int which) {

        dialog.dismiss();

    }
    /**
     * Same behaviour as openFirstPaymentGateway, kept as a separate callback for the second
     * dialog.
     */
    private void openSecondPaymentGateway(DialogInterface dialog, int which) {

        try {

            if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYGO")) {
                startActivityForResult(new Intent(this, PaygoActivity.class).putExtra("payment_option", "" +
                        sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", final_amount), 203);
            } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("SAMPAY")) {
                startActivityForResult(new Intent(this, SampayActivity.class).putExtra("payment_option", "" +
                        sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", "" + final_amount), 203);
            }


        } catch (Exception e) {

            DrarovelLog.logE("TAG", "Exception caught while calling API " + e.getMessage());

        }

        dialog.dismiss();

    }
    /**
     * Sign-in prompt for guest users, shown full screen over the cart.
     */
    private void showDailog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);

        // No title bar
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();

        // Set dialog size = match parent

        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setTitle(null);

        // Set dialog not cancelable
        dialog.setCancelable(false);
        // A transparent window background lets the layout draw its own card shape over the screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.layout_dailog);
        CardView btncontinue = dialog.findViewById(R.id.btnContinue);
        CardView doItLater = dialog.findViewById(R.id.doitlater);

        ImageView close = dialog.findViewById(R.id.cross);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        doItLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss before finish so the dialog is not left attached to a closing activity.
                dialog.dismiss();

                finish();


            }
        });
        btncontinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              // Continue clears the guest login state and token before restarting, so the splash
              // screen starts a fresh sign-in.
              sessionManager.makUserLoggedIn(false);
                sessionManager.cleartAccessToken("");
                finish();

                // FLAG "1" goes to the splash screen. CLEAR_TASK, which only takes effect together
                // with NEW_TASK, is set along with CLEAR_TOP to drop the cart from the back stack.
                startActivity(new Intent(GroceryCartActivity.this, MultiServiceSplashScreen.class).putExtra("FLAG", "1").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

            }
        });
        dialog.show();
    }


}
