/*
 * Runs the food checkout screen. On start it asks the view model for a checkout and shows the
 * returned rows in a RecyclerView. Row callbacks store address, tip, coupon, special instruction
 * and payment choice in fields until placeOrderCall sends them. OnClick places the order directly
 * or first routes through a card list, a PIN screen, or one of many configured payment screens and
 * server calls. Those report back through onActivityResult or onFetchComplete, and a reported
 * success sets payment_status to "1" and places the order. The view model's LiveData streams drive
 * the list, the progress indicator and the order-confirmation dialog.
 */
package com.drarovel.all_in_one.food.foodUi.cart;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.SelectedAddress;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CartResponse;
import com.drarovel.all_in_one.common.food_grocery.data.remote.request.CartRequest;
import com.drarovel.all_in_one.common.food_grocery.data.remote.request.PlaceOrderRequest;
import com.drarovel.all_in_one.common.food_grocery.ui.coupan.ApplyCoupan;
import com.drarovel.all_in_one.common.food_grocery.viewholder.CartPaymentView;
import com.drarovel.all_in_one.common.food_grocery.viewholder.CartReceiptItemView;
import com.drarovel.all_in_one.common.food_grocery.viewholder.TipItemView;
import com.drarovel.all_in_one.common.paymentGateways.AirtelMoneyPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.BillBoxActivity;
import com.drarovel.all_in_one.common.paymentGateways.DipsyPaymentActivity;
import com.drarovel.all_in_one.common.paymentGateways.EdahabPaymentActivity;
import com.drarovel.all_in_one.common.paymentGateways.FastHubPaymentActivity;
import com.drarovel.all_in_one.common.paymentGateways.IHelaActivity;
import com.drarovel.all_in_one.common.paymentGateways.InterswitchActivity;
import com.drarovel.all_in_one.common.paymentGateways.MidtranceActivity;
import com.drarovel.all_in_one.common.paymentGateways.ModelAirelPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.ModelUni5Pay;
import com.drarovel.all_in_one.common.paymentGateways.ModelWaafiPay;
import com.drarovel.all_in_one.common.paymentGateways.ModelWaafiPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.ModelWipay;
import com.drarovel.all_in_one.common.paymentGateways.MomopayActivity;
import com.drarovel.all_in_one.common.paymentGateways.MoovMoneyActivity;
import com.drarovel.all_in_one.common.paymentGateways.NgeniusActivity;
import com.drarovel.all_in_one.common.paymentGateways.OTPOrangeMoneyActivity;
import com.drarovel.all_in_one.common.paymentGateways.OrangeMoneyCorePaymentGatewayActivity;
import com.drarovel.all_in_one.common.paymentGateways.PagoMovilActivity;
import com.drarovel.all_in_one.common.paymentGateways.PawaPayActivity;
import com.drarovel.all_in_one.common.paymentGateways.PayFastPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.PayawActivity;
import com.drarovel.all_in_one.common.paymentGateways.PaygoActivity;
import com.drarovel.all_in_one.common.paymentGateways.PaymentGatewayWebView;
import com.drarovel.all_in_one.common.paymentGateways.PaywebWebViewActivity;
import com.drarovel.all_in_one.common.paymentGateways.PeachEnterCardActivity;
import com.drarovel.all_in_one.common.paymentGateways.SampayActivity;
import com.drarovel.all_in_one.common.paymentGateways.TinggActivity;
import com.drarovel.all_in_one.common.paymentGateways.Uni5PayActivity;
import com.drarovel.all_in_one.common.paymentGateways.WaafiPaymentGatewayActivity;
import com.drarovel.all_in_one.common.paymentGateways.Webxpay;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity;
import com.drarovel.all_in_one.food.di.components.ActivityComponent;
import com.drarovel.all_in_one.food.foodUi.base.FoodBaseActivity;
import com.drarovel.all_in_one.food.foodUi.cart.viewholder.CartItemView;
import com.drarovel.all_in_one.food.foodUi.cart.viewholder.CartSpecialInstruction;
import com.drarovel.all_in_one.multiService.customization.FlutterWavePaymentGatewaySDK;
import com.drarovel.all_in_one.multiService.customization.KhaltiActivity;
import com.drarovel.all_in_one.multiService.customization.MaxicashPay;
import com.drarovel.all_in_one.multiService.customization.Ozow;
import com.drarovel.all_in_one.multiService.customization.cinetpay.MyCinetPayActivity;
import com.drarovel.all_in_one.multiService.customization.mpesa.MainMpesa;
import com.drarovel.all_in_one.multiService.customization.payU.PayUPayment;
import com.drarovel.all_in_one.multiService.customization.paygate.PayGateActivity;
import com.drarovel.all_in_one.multiService.customization.paytm.PaytmPayment;
import com.drarovel.all_in_one.multiService.customization.senangpay.SenangPayPayment;
import com.drarovel.all_in_one.multiService.ui.ModelPayWeb;
import com.drarovel.all_in_one.multiService.ui.ModelRedirectResponse;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.MultiServiceSplashScreen;
import com.drarovel.all_in_one.multiService.ui.NewCardListActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.multiService.walletTransfer.WalletTransferActivityNew;
import com.drarovel.all_in_one.taxi.activities.CardListActivity;
import com.drarovel.all_in_one.taxi.activities.enterCardDetails.EnterCardDetailsActivity;
import com.hbb20.CountryCodePicker;
import com.sam.placer.PlaceHolderView;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;

import butterknife.BindView;

/**
 * Implements every row callback of the cart list plus the ApiManagerNew listener, so the payment
 * row, quantity steppers, tip row, receipt row and instruction row all write into this activity's
 * fields. Nothing is sent until OnClick runs. The one exception is a quantity or coupon change,
 * which triggers a new checkout or coupon call right away through the view model.
 */
public class CartActivity extends FoodBaseActivity<CartViewModel> implements RecyclerViewAdapter.OnItemClickListener
        , CartPaymentView.OnPaymentSelect, CartItemView.OnItemUpdate, TipItemView.OnTipAdded, CartReceiptItemView.OnRemoveCoupan, CartSpecialInstruction.onSpecialIntractionAdd, ApiManagerNew.APIFETCHER {


    /**
     * Cart list bound by ButterKnife. Its adapter is not created in setupView but in
     * initialization, which runs when the first cart items arrive.
     */
    @BindView(R.id.rv_cart)
    RecyclerView rv_cart;
    @BindView(R.id.txt_address)
    TextView txt_address;

    /**
     * Stays null until the first emission of viewModel.items. bindObserver uses this null as its
     * signal to call initialization, so the list setup runs on the first emission only.
     */
    RecyclerViewAdapter recyclerViewAdapter;

    CartResponse.DataBean cartResponse;

    /**
     * Delivery address taken from the launching intent and replaced when a new address is picked.
     * Its latitude, longitude, id and text feed every checkout, delete, coupon and place-order
     * request, so it must be non-null before any of those calls.
     */
    SelectedAddress selectedAddress;
    @BindView(R.id.place_order)
    Button place_order;
    @BindView(R.id.top_layout)
    LinearLayout top_layout;
    @BindView(R.id.progressIndicator)
    AVLoadingIndicatorView progressIndicator;


    /**
     * Passes this activity to the activity component's injection method, which fills in the
     * dependencies this class reads, such as the view model and session manager.
     */
    @Override
    protected void getDependancies(ActivityComponent component) {
        component.injection(this);

    }




    @BindView(R.id.txt_delivery_time)
    TextView txt_delivery_time;
    /**
     * Blocking loading dialog for ApiManagerNew calls. It is separate from progressIndicator,
     * which follows the view model's status stream instead.
     */
    ProgressDialog progressDialog;


    @BindView(R.id.delivery_details)
    LinearLayout delivery_details;
    @BindView(R.id.store_details)
    LinearLayout store_details;
    @BindView(R.id.store_name)
    TextView store_name;
    @BindView(R.id.store_address)
    TextView store_address;
    /**
     * Sends the payment-related posts. Because this activity is passed as its listener, results
     * come back through onAPIRunningState, onFetchComplete and onFetchResultZero with the tag
     * given at each call.
     */
    private ApiManagerNew apiManagerNew;
    /**
     * Id of a configured payment option, sent with the order and with the web payment screen.
     * setupView sets it to the last configured option's id. The chooser dialog overwrites it with
     * the picked option. It becomes an empty string if the config cannot be read.
     */
    String payment_option_id = "";
    /**
     * Free text from the special-instruction row. It stays null until that row reports, and
     * placeOrderCall passes it on unchanged.
     */
    String special_instraction;

    /**
     * Prepares the loading dialog and API helper, reads payment config and intent extras, and
     * starts the first checkout request. The list itself is built later, in initialization.
     */
    @Override
    protected void setupView(Bundle savedInstanceState) {
        // The dialog has to exist before any ApiManagerNew call, because onAPIRunningState shows
        // and dismisses it without a null check of its own.
        progressDialog = new ProgressDialog(this);
        apiManagerNew = new ApiManagerNew(this,this);
        progressDialog.setMessage(getResources().getString(R.string.loading));

        try
        {
            // The loop overwrites payment_option_id on every pass, so afterwards it holds the id
            // of the last option in config order. With options whose ids are 3 then 7, it ends as
            // "7". An empty list leaves it "", and any exception while reading the config also
            // resets it to "".
            for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++){
                payment_option_id = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(i).getId());
            }
        }catch (Exception e){
            payment_option_id ="";
        }

        // The indicator's style and colour come from the session. Color.parseColor throws
        // IllegalArgumentException if the stored primary colour is not a valid colour string.
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        Log.d("loadingBar", ""+sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        // The address extra is cast directly. The checkout request below dereferences its latitude
        // and longitude, so launching without "delivery_address" fails during setup.
        selectedAddress = (SelectedAddress) getIntent().getSerializableExtra("delivery_address");
        // The empty-string prefix turns a missing extra into the text "null", not a null
        // reference. That value is passed to deleteProductCart later.
        bussness_segment_id =""+getIntent().getStringExtra("bussiness_segment");
        txt_delivery_time.setText(getString(R.string.delivery_in)+" "+getIntent().getStringExtra("delivery_time"));
        // Starts the first checkout with the products string from the intent and the flag "NO".
        // Field initializers have already run, so payment_id is -1 here and updated_product_id is
        // 0. The response arrives through viewModel.items and triggers initialization.
        viewModel.createCheckOut(new CartRequest(getIntent().getExtras().getInt("segment_id"),getIntent().getExtras().getString("service_id"), "",getIntent().getExtras().getString("products"),Double.valueOf(selectedAddress.latitude),Double.valueOf(selectedAddress.longitude),"NO"), payment_id, updated_product_id);
    }

    /**
     * Service id sent with quantity updates and service switches. initialization seeds it from the
     * session, and tapping a service-type row replaces it with that row's id.
     */
    String serviceid;
    /**
     * Horizontal picker of service types, filled in initialization from the home screen's static
     * service model and rebuilt through HolderServiceType.
     */
    @BindView(R.id.container_service_type)
    PlaceHolderView container_service_type;
    /**
     * Service type from the session. A value of 6 makes the header show store details instead of
     * delivery details. It also selects which services appear in the picker.
     */
    int type;
    /**
     * Index of the checked service-type row. It starts at 0, so the first row added is checked by
     * default. The items observer also reads it to choose between the store and delivery headers.
     */
    int position;
    /**
     * Builds the list, header colours and service picker, and wires the address change. It runs
     * once, from the first cart items emission, so selectedAddress and the bound views are already
     * set when it runs.
     */
    public void initialization()
    {
        serviceid =""+sessionManager.getServiceId();
        type=sessionManager.getServicetype();
        Log.d("Serviceid:",""+serviceid);
        Log.d("type:",""+type);
        // Service type 6 hides the delivery block and shows the stored store name and address. The
        // items observer repeats the same choice on each emission.
        if(sessionManager.getServicetype()==6)
        {
            delivery_details.setVisibility(View.GONE);
            store_details.setVisibility(View.VISIBLE);
            store_address.setText(sessionManager.getStoreAddress());
            store_name.setText("Store Name: "+sessionManager.getStoreName());
        }
        // Shows the intent address. Later changes arrive through viewModel.selected_addrees.
        txt_address.setText(selectedAddress.address);

        rv_cart.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this activity as its click listener, so receipt-row taps reach
        // onItemClick.
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        ((SimpleItemAnimator) rv_cart.getItemAnimator()).setSupportsChangeAnimations(false);
        // With change animations off and a change duration of zero, refreshByPosition swaps a
        // single row in place without a cross-fade. Stable ids let the adapter match rows across
        // swapItemsAndNotify.
        rv_cart.getItemAnimator().setChangeDuration(0);
        recyclerViewAdapter.setHasStableIds(true);
        rv_cart.setAdapter(recyclerViewAdapter);
        // The same session colour string tints the status bar, the header and the place-order
        // button. An invalid value throws here as it does in setupView.
        changeStatusbarColour(""+sessionManager.getPrimaryColor());
        top_layout.setBackgroundColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
        place_order.setBackground(AppUtils.getRoundCornerBackground(""+sessionManager.getPrimaryColor()));
        container_service_type.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The service model is a static field of the home screen. If it is null, the picker simply
        // stays empty.
        if((MultiHomeScreenActivity.modelMultService)!=null)
        {
            for(int i=0;i<MultiHomeScreenActivity.modelMultService.getData().size();i++)
            {
                System.out.println("getCell"+MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title());
                // Only the cell titled ALL_SERVICE_HIDDEN is used. Inside it, only the content
                // titled FOOD, and from that, every service whose type equals the session's type.
                // If two services share type 5 and the session type is 5, two rows are added and
                // the first is checked because position is 0.
                if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals("ALL_SERVICE_HIDDEN"))
                {

                    for(int j=0;j<MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().size();j++)
                    {
                        if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getTitle().equals("FOOD"))
                        {

                            System.out.println("getpro"+MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getTitle());

                            for (int k=0;k<MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().size();k++)
                            {

                                if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getType()==type)
                                {
                                    // Each row keeps the localized service name and its id as a
                                    // string. The id becomes serviceid when the row is tapped.
                                    container_service_type.addView(new HolderServiceType(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getLocale_service_name(), ""+MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getId()));


                                }


                            }
                        }
                    }
                }
            }
        }

        // Opens the location search with request code 2. onActivityResult pushes the chosen
        // address into viewModel.selected_addrees, whose observers update the field and the label.
        findViewById(R.id.txt_change).setOnClickListener(v -> {
            startActivityForResult(new Intent(this, SearchLocationActivity.class), 2);
        });

        // Second observer on the same LiveData; bindObserver registers the first.
        viewModel.selected_addrees.observe(this, new Observer<SelectedAddress>() {
            @Override
            public void onChanged(SelectedAddress address) {
                // This shows the activity's selectedAddress field, not the callback argument. The
                // field is assigned by the observer registered in bindObserver.
                txt_address.setText(selectedAddress.address);
            }
        });

    }

    /**
     * Called by the special-instruction row. It only stores the text; nothing is sent until
     * placeOrderCall.
     */
    @Override
    public void onSpecialAdd(String special_instraction) {
        this.special_instraction = special_instraction;
    }

    /**
     * Prompt shown to guest users when they try to order. It offers three exits: close, leave the
     * cart, or log out and restart at the splash screen.
     */
    private void showDailog() {
        // A full-screen translucent dialog with a transparent window background, so the layout's
        // own card is the only visible surface, centred over the cart.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        dialog.setTitle(null);
        // Not cancelable: back or an outside tap does nothing, so the user must press one of the
        // three controls.
        dialog.setCancelable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.layout_dailog);
        CardView btnContinue = (CardView) dialog.findViewById(R.id.btnContinue);
        CardView doitlater = (CardView) dialog.findViewById(R.id.doitlater);
        ImageView cross = (ImageView) dialog.findViewById(R.id.cross);

        // The cross only closes the prompt and leaves the cart open.
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Closes the prompt and finishes the cart, returning to the previous screen.
        doitlater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });


        // Marks the user as logged out, clears the access token, then starts the splash screen
        // with FLAG "1". NEW_TASK with CLEAR_TASK empties the back stack, so back does not return
        // to this cart.
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sessionManager.makUserLoggedIn(false);
                sessionManager.cleartAccessToken("");
                finish();
                Intent intent =new Intent(CartActivity.this, MultiServiceSplashScreen.class).putExtra("FLAG","1").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Total handed to every payment screen and server call: the cart amount plus the tip, as a
     * string. It is rebuilt on each OnClick, and later callbacks such as onActivityResult and the
     * phone dialog read the value from the last press.
     */
    String final_amount = "";
    /**
     * Place-order button handler. It computes final_amount, then checks guest status, stock, and
     * the selected payment_id in that order. Each check can stop the flow before an order is sent.
     */
    public void OnClick() {
        // Example: tip "5" and viewModel.amount "20.5" give the float sum 25.5, stored as "25.5".
        // With an amount of "20" the result is "25.0", because String.valueOf on a float always
        // keeps a decimal part.
        String doubleTopUpAmount = tip_amount;
        final_amount = "";
        try {
            if (doubleTopUpAmount != null && !tip_amount.equalsIgnoreCase("")) {
                final_amount = String.valueOf((Float.parseFloat(doubleTopUpAmount)) + Float.parseFloat(viewModel.amount));
            } else {
                final_amount = (viewModel.amount);
            }

        } catch (Exception e) {
            final_amount = (viewModel.amount);
        }

        // Guest sessions never reach payment; they get the login prompt instead.
        if (sessionManager.isguestUser()) {
            showDailog();

        } else {
            // When the checkout reported out-of-stock items, the dialog is shown with status
            // false. That gives a "no" button that leaves the cart.
            if (viewModel.isOutOfStock) {
                showDialog(getResources().getString(R.string.some_items_are_out_of_stock), false);
            } else {
                // -1 means no payment row has been selected yet. setPaymentSelection is the only
                // place shown that changes it.
                if (payment_id != -1) {
                    // For payment_id 2 without a chosen card, the config is scanned in order. The
                    // first option whose slug matches one of the four tested values opens a card
                    // list with request code 100 and returns. If none match, the press does
                    // nothing.
                    if (payment_id == 2) {
                        if (card_id.equals("")) {
                            for (int j = 0; j < sessionManager.getAppConfig().getData().getPaymentOption().size(); j++) {
                                if (sessionManager.getAppConfig().getData().getPaymentOption().get(j).getSlug().equals("PAYSTACK")) {
                                    // This branch also sends FLAG "0". All four branches add the
                                    // FROM_CHECKOUT category and pass the add-card option as
                                    // PAYMENT_TYPE.
                                    startActivityForResult(new Intent(this, CardListActivity.class).
                                            putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getAdd_card_option())
                                            .putExtra("TOP_UP_AMOUNT",final_amount).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency"))
                                            .putExtra("FLAG","0").addCategory("FROM_CHECKOUT"), 100);
                                    return;
                                } else
                                if (sessionManager.getAppConfig().getData().getPaymentOption().get(j).getSlug().equals("STRIPE")) {
                                    startActivityForResult(new Intent(this, NewCardListActivity.class).
                                            putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getAdd_card_option())
                                            .putExtra("TOP_UP_AMOUNT",final_amount).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addCategory("FROM_CHECKOUT"), 100);
                                    return;
                                }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(j).getSlug().equals("PAYRIFF_CARD_SAVE")) {
                                    startActivityForResult(new Intent(this, CardListActivity.class).
                                            putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getAdd_card_option())
                                            .putExtra("TOP_UP_AMOUNT",final_amount).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addCategory("FROM_CHECKOUT"), 100);
                                    return;
                                }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(j).getSlug().equals("PEACHPAYMENT")) {
                                    startActivityForResult(new Intent(this, NewCardListActivity.class).
                                            putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getAdd_card_option())
                                            .putExtra("TOP_UP_AMOUNT",final_amount).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addCategory("FROM_CHECKOUT"), 100);
                                    return;
                                }
                            }
                        } else {
                            // A card is already chosen because card_id was filled from request
                            // 100, so the order goes out at once.
                            placeOrderCall();
                        }
                    }
                    else if (payment_id == 6) {
                        if (otp_pin.equals("")) {
                            startActivityForResult(new Intent(this, SenangPayPayment.class).
                                    putExtra("TOP_UP_AMOUNT",final_amount), 102);
                        } else {
                            placeOrderCall();
                        }
                    } else if (payment_id == 4){
                        // payment_id 4 goes through the configured online payment options. The
                        // order itself is placed later, from a result callback.
                        onSelectMethodPaymentMethods();
                    } else {
                        // Any other selected id places the order directly. payment_status keeps
                        // whatever value it already had, "" unless a gateway reported earlier.
                        placeOrderCall();
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.Please_select_payment_option), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Starts an online payment for final_amount. With exactly one configured option it dispatches
     * straight to that option. Otherwise it shows a chooser and dispatches on the picked option.
     * Most branches either launch a screen whose result onActivityResult handles, or post a
     * request whose response onFetchComplete handles.
     */
    public void onSelectMethodPaymentMethods() {
        // A single option skips the chooser. Its payment_type and slug alone decide the branch.
        if (sessionManager.getAppConfig().getData().getPaymentOption().size() == 1) {
            // Any WEB_VIEW option goes through the generic make-payment call whatever its slug.
            // FLAG_NEW = 1 tells onFetchComplete to open the returned URL in the web payment
            // screen.
            if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getPayment_type().equalsIgnoreCase("WEB_VIEW")) {
                FLAG_NEW = 1;
                HashMap<String, String> hashMap = new HashMap<>();

                // Every make-payment body carries the amount, payment_method_id "4", the option id
                // and calling_from "USER". Currency is added only in some branches.
                hashMap.put("amount", "" + final_amount);
                hashMap.put("payment_method_id", "4");
                hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                hashMap.put("calling_from", "USER");
                hashMap.put("currency", "" + sessionManager.getUserDetails().get("currency"));

                try {
                    // Runs with tag ONLINE_PAYMENT_WALLET. Exceptions are only printed; the user
                    // gets no message.
                    apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    Log.e("DPO", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug());
                    // PAYMENT_ID is kept for onFetchComplete, which passes it to the web payment
                    // screen.
                    PAYMENT_ID = "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId();

                    // The branches test the slug in order, and the first match wins. Some
                    // comparisons are case-sensitive, some use equalsIgnoreCase, and a few test
                    // getName instead of the slug.
                    if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("CONEKTA") || sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("STRIPE")) {

                        // The card screen is started with FLAG_ACTIVITY_FORWARD_RESULT and the
                        // cart finishes. Any result therefore goes to whoever started the cart,
                        // not to onActivityResult here.
                        startActivity(new Intent(this, CardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()).putExtra("TOP_UP_AMOUNT", final_amount).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).putExtra("KEY", "").addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                        finish();
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAGOPLUX")) {
                        // Request code 100 brings back a card_id, and onActivityResult then places
                        // the order.
                        startActivityForResult(new Intent(this, CardListActivity.class)
                                .putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getAdd_card_option())
                                .putExtra("TOP_UP_AMOUNT", final_amount).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency"))
                                .putExtra("FLAG", "0").addCategory("FROM_CHECKOUT"), 100);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("KHALTI")) {
                        // Started without a request code, so no result comes back here and the
                        // cart stays open underneath.
                        startActivity(new Intent(this, KhaltiActivity.class).putExtra("TOP_UP_AMOUNT",final_amount));
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("SAMPAY")) {
                        // Request 112 is handled like 203 and 1010: a STATUS of SUCCESS places the
                        // order.
                        startActivityForResult(new Intent(this, SampayActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT",final_amount), 112);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAYAW")) {
                        startActivityForResult(new Intent(this, PayawActivity.class).putExtra("FROM", "BOOKING").putExtra("TOP_UP_AMOUNT",final_amount), 203);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("EDAHAB")) {
                        startActivityForResult(new Intent(this, EdahabPaymentActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT",final_amount), 203);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("BINANCE")) {
                        // This launch and the next one pass viewModel.amount, the cart amount
                        // without the tip, instead of final_amount.
                        startActivityForResult(new Intent(this, PagoMovilActivity.class).putExtra("TOP_UP_AMOUNT", viewModel.amount).putExtra("PAYMENT_OPTION_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()), 203);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAWAPAY")) {
                        startActivityForResult(new Intent(this, PawaPayActivity.class).putExtra("amount", "" + viewModel.amount).putExtra("pyamnetoptionid", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("currency", "" + sessionManager.getUserDetails().get("currency")), 203);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MOMOPAY")) {
                        startActivity(new Intent(this, MomopayActivity.class).putExtra("amount", "" + final_amount).putExtra("pyamnetoptionid", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("currency", "" + sessionManager.getUserDetails().get("currency")));
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getName().equals("PAYU")) {
                        startActivityForResult(new Intent(this, PayUPayment.class)
                                .putExtra("amount", final_amount), 203);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("TINGG")) {
                        startActivityForResult(new Intent(this, TinggActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", "" + final_amount), 203);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("WAAFI")) {
                        // SLUG_NEW is set before posting so onFetchComplete can parse the reply
                        // with the matching response model.
                        SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("amount", "" + final_amount);
                        hashMap.put("payment_method_id", "4");
                        hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                        hashMap.put("calling_from", "USER");
                        try {
                            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("FASTHUB")) {
                        startActivityForResult(new Intent(this, FastHubPaymentActivity.class).putExtra("PAYMENT_OPTION_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", final_amount), 203);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("SERFINSA")) {

                        // Card entry screen, given the option's public key and a fixed slug extra.
                        // Its result comes back under request 203.
                        startActivityForResult(new Intent(this, EnterCardDetailsActivity.class).
                                putExtra("PUBLIC_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key()).
                                putExtra("slug", "SERFINSA").
                                putExtra("AMOUNT", final_amount), 203);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MIDTRANS_MOBILE_SDK")) {

                        // The extra "a" is always "2" on this path.
                        startActivityForResult(new Intent(this, MidtranceActivity.class).
                                putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("a", "2").
                                putExtra("TOP_UP_AMOUNT", "" + final_amount), 203);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYPAY")) {

                        // Reuses the screen from an earlier slug, with an empty booking id and
                        // callingFrom "BOOKING", under request 112.
                        startActivityForResult(new Intent(this, SampayActivity.class).
                                putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).
                                putExtra("Booking_id", "").
                                putExtra("callingFrom", "BOOKING").
                                putExtra("TOP_UP_AMOUNT", final_amount), 112);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("MOOVMONEY")) {
                        startActivityForResult(new Intent(this, MoovMoneyActivity.class).putExtra("TOP_UP_AMOUNT",final_amount), 203);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("ORANGEMONEY_PUSH")) {
                        startActivityForResult(new Intent(this, OTPOrangeMoneyActivity.class).putExtra("TOP_UP_AMOUNT",final_amount), 203);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("AIRTEL")) {
                        // Collects a phone number first. The actual payment call is sent when that
                        // dialog's proceed button is pressed.
                        numberDialogAirtelMoney(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug(), "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("WAAFIPAY")) {
                        // SLUG_NEW is set before the dialog opens, so the reply to the dialog's
                        // post goes to the matching branch in onFetchComplete.
                        SLUG_NEW=sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                        numberDialogAirtelMoney(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug(), "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("BILLBOX")) {
                        startActivity(new Intent(this, BillBoxActivity.class).putExtra("TOP_UP_AMOUNT",final_amount));
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("Webxpay")) {
                        startActivity(new Intent(this, Webxpay.class).putExtra("TOP_UP_AMOUNT", final_amount));
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("N_GENIUS")) {
                        startActivityForResult(new Intent(this, NgeniusActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT",final_amount), 112);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("iHela")) {
                        startActivity(new Intent(this, IHelaActivity.class).putExtra("TOP_UP_AMOUNT",final_amount));
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYGO")) {
                        startActivityForResult(new Intent(this, PaygoActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT",final_amount), 112);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("ORANGEMONEYCORE") || sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("ORANGE_MONEY_B2B")) {
                        // Two slugs share one screen, and the slug itself is passed as TITLE.
                        startActivityForResult(new Intent(this, OrangeMoneyCorePaymentGatewayActivity.class).putExtra("TITLE", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", final_amount), 112);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("CINETPAY")
                            || sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("Cinetpay")
                            || sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("CinetPay")) {
                        // Strips a trailing ".0" run: "150.0" becomes "150". "150.50" is left as
                        // it is, so the integer parse in doCitePay throws and the outer catch only
                        // logs it.
                        String amount = final_amount.replaceAll("\\.0+$", "");
                        // The option's public key must parse as an int site id. Otherwise
                        // NumberFormatException falls to the outer catch and nothing opens.
                        doCitePay(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_secret_key(), Integer.parseInt(sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key()), amount);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("TELEBIRRPAY")) {
                        // This body is only the amount and type "1", with no option id.
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("amount", "" + final_amount);
                        hashMap.put("type", "1");
                        try {
                            apiManagerNew._post("TELEBIRR_PAY", "https://backend.example/multi-service-v3/public/api/user/generateTelebirrPayUrl", hashMap, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MPESA")) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        // The phone is the stored dial code followed directly by the number, with
                        // no separator.
                        hashMap.put("phone", "" + sessionManager.getUserDetails().get("user_phone_code") + sessionManager.getUserDetails().get("user_phone_number"));
                        hashMap.put("amount", "" + final_amount);
                        hashMap.put("type", "1");
                        try {
                            apiManagerNew._post("MPESA_ADD_MONEY", "https://backend.example/multi-service-v3/public/api/user/mpessaAddmoney", hashMap, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYSTACK_WEBVIEW")) {
                        // Paystack expects the amount in subunits
                        DecimalFormat df = new DecimalFormat("#");
                        // intValueOfDoubleCost is only logged. DecimalFormat("#") rounds
                        // half-even, so "12.5" formats as "12".
                        int intValueOfDoubleCost = Integer.parseInt(df.format(Double.parseDouble("" + final_amount)));
                        // Multiplies by 100 and rounds to get whole subunits: "12.34" gives 1234
                        // and "12.5" gives 1250.
                        String amountInSubunits = "" + Math.round(Double.parseDouble("" + final_amount) * 100);
                        Log.e("ADD", "" + intValueOfDoubleCost);

                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("email", "" + sessionManager.getUserDetails().get("user_email"));
                        hashMap.put("amount", "" + amountInSubunits);
                        try {
                            // Posted straight to the public transaction-initialize endpoint,
                            // passing the option's secret key as an extra argument along with the
                            // session.
                            apiManagerNew._postpaystack("PAYSTACK", "https://api.paystack.co/transaction/initialize", hashMap, sessionManager, sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_secret_key());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getName().equals("M-PESA")) {
                        // The phone extra here is the bare number without the dial code, unlike
                        // the body sent for the other phone slug.
                        startActivityForResult(new Intent(this, MainMpesa.class).putExtra("amount", "" + final_amount).putExtra("phone", "" + sessionManager.getUserDetails().get("user_phone_number")), 112);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PayGate")) {
                        // The card list is opened and the cart finishes, so no result returns to
                        // this activity.
                        startActivity(new Intent(this, CardListActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", "" + final_amount));
                        finish();
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("DPO")) {

                        SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("amount", final_amount);
                        hashMap.put("payment_method_id", "4");
                        hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                        hashMap.put("calling_from", "USER");

                        try {
                            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PINPAYMENT")) {
                        // Like the card-list branch above, this forwards any result to the cart's
                        // caller and finishes.
                        startActivity(new Intent(this, NewCardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug()).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()).putExtra("TOP_UP_AMOUNT", final_amount).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                        finish();
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("UNI5PAY")) {
                        SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("amount", "" + final_amount);
                        hashMap.put("payment_method_id", "4");
                        hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                        hashMap.put("calling_from", "USER");
                        hashMap.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                        try {
                            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAYWEB3")) {
                        // Currency is fixed to "ZAR" here, while the neighbouring branches take it
                        // from the user details.
                        SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("amount", final_amount);
                        hashMap.put("payment_method_id", "4");
                        hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                        hashMap.put("calling_from", "USER");
                        hashMap.put("currency", "ZAR");

                        try {
                            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PESEPAY")) {
                        SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("amount", final_amount);
                        hashMap.put("payment_method_id", "4");
                        hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                        hashMap.put("calling_from", "USER");
                        hashMap.put("currency", sessionManager.getUserDetails().get("currency"));
                        try {
                            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("ORANGEMONEY_WEB")) {
                        SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("amount", final_amount);
                        hashMap.put("payment_method_id", "4");
                        hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                        hashMap.put("calling_from", "USER");
                        hashMap.put("currency", sessionManager.getUserDetails().get("currency"));
                        try {
                            apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PEACHPAYMENT")) {
                        startActivity(new Intent(this, NewCardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE",
                                sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                .putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                .putExtra("TOP_UP_AMOUNT", final_amount).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                        finish();
                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PEACH_SERVER_TO_SERVER")) {
                        startActivityForResult(new Intent(this, NewCardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE",
                                sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                .putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                .putExtra("TOP_UP_AMOUNT", "" + final_amount).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")), 203);
                    }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("DIBSY_PAYMENT")) {
                        startActivityForResult(new Intent(this, DipsyPaymentActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE",
                                sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                .putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                .putExtra("TOP_UP_AMOUNT", "" + final_amount).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")), 203);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("OZOH")) {
                        // Whole totals are sent without a decimal part: "25.0" becomes "25", while
                        // "25.5" is passed as it is. A non-numeric total throws into the outer
                        // catch.
                        startActivity(new Intent(this, Ozow.class).addCategory("FROM_WALLET")
                                .putExtra("TOP_UP_AMOUNT", Double.parseDouble(final_amount) % 1 == 0 ? "" + (int) Double.parseDouble(final_amount) : final_amount).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                .putExtra("params", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams()).
                                        putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                        finish();
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MaxiCash")) {
                        startActivity(new Intent(this, MaxicashPay.class).addCategory("FROM_WALLET")
                                .putExtra("TOP_UP_AMOUNT", final_amount).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                .putExtra("params", sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams()).
                                        putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                        finish();
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAYFAST")) {
                        startActivityForResult(new Intent(this, PayFastPaymentGateway.class).putExtra("amount", final_amount), 112);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("IllicoCash")) {
                        // An empty total shows a toast, otherwise it posts with tag "illiocash".
                        // final_amount is "" only if viewModel.amount was empty.
                        if (final_amount.equals("")) {
                            Toast.makeText(this, R.string.please_enter_valid_amount, Toast.LENGTH_SHORT).show();
                        } else {
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("amount", "" + final_amount);
                            hashMap.put("type", "1");
                            try {
                                apiManagerNew._post("illiocash", "https://backend.example/multi-service-v3/public/api/user/illicocash/payment", hashMap, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getName().equals("PAYTM")) {
                        startActivityForResult(new Intent(this, PaytmPayment.class)
                                .putExtra("amount", "" + final_amount), 112);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("FLUTTERWAVE")) {
                        // The public key, encrypted key and live flag from the option's params are
                        // all passed as strings. A null value becomes the text "null".
                        startActivityForResult(new Intent(this, FlutterWavePaymentGatewaySDK.class)
                                .putExtra("PUBLIC_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key())
                                .putExtra("SECERT_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_encrypted_key())
                                .putExtra("ISLIVE", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getIs_live())
                                .putExtra("amount", "" + final_amount), 112);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("interswitch")) {
                        startActivityForResult(new Intent(this, InterswitchActivity.class)
                                .putExtra("PUBLIC_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key())
                                .putExtra("SECERT_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_encrypted_key())
                                .putExtra("ISLIVE", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getIs_live())
                                .putExtra("amount", "" + final_amount), 112);
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("YOPayments")) {
                        // Request 1010 shares the STATUS handling of 203 and 112 in
                        // onActivityResult.
                        if (!final_amount.equals("")) {
                            startActivityForResult(new Intent(this, WalletTransferActivityNew.class)
                                    .putExtra("TOP_UP_AMOUNT", "" + final_amount), 1010);
                        } else {
                            Toast.makeText(this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                        }
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYSTACK")) {
                        startActivity(new Intent(this, CardListActivity.class).putExtra("TOP_UP_AMOUNT", "" + final_amount));
                        finish();
                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYPAL")) {
                        if (!final_amount.equals("")) {
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                            hashMap.put("amount", "" + final_amount);
                            hashMap.put("for", "1");
                            hashMap.put("segment_type", "WALLET");
                            try {
                                apiManagerNew._post("PAYPAL", "https://backend.example/multi-service-v3/public/api/user/paypal", hashMap, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Any slug not matched above opens the plain card list with the total, and
                        // the cart finishes.
                        startActivity(new Intent(this, CardListActivity.class).putExtra("TOP_UP_AMOUNT", "" + final_amount));
                        finish();
                    }
                } catch (Exception e) {
                    // Any exception in the branches above, such as a failed number parse, is only
                    // logged. The user stays on the cart with no message.
                    DrarovelLog.logE("TAG", "Exception caught while calling API " + e.getMessage());
                }

            }
        }
            else
            {

                // Chooser for several options. Entries are added one per option in config order,
                // so the tapped index "which" points at the same option in getPaymentOption().
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                builder.setTitle(R.string.payment_methods);
                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_singlechoice);
                for (int j=0;j<sessionManager.getAppConfig().getData().getPaymentOption().size();j++)
                {
                    // One option, matched by its exact display name, gets a fixed label instead of
                    // its own name or translation.
                    if(sessionManager.getAppConfig().getData().getPaymentOption().get(j).getName().equals("Pagoplux (Mobile Gateway)"))
                    {
                        arrayAdapter.add("Cambiar m\u00e9todo de pago");
                    }
                    else
                    {
                        // The translated label is preferred. An empty translation falls back to
                        // the option's name.
                        if(sessionManager.getAppConfig().getData().getPaymentOption().get(j).getPayment_option_translation().equalsIgnoreCase(""))
                        {
                            arrayAdapter.add(""+ sessionManager.getAppConfig().getData().getPaymentOption().get(j).getName());

                        }
                        else
                        {
                            arrayAdapter.add(""+ sessionManager.getAppConfig().getData().getPaymentOption().get(j).getPayment_option_translation());

                        }
                    }


                }
                builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                // Tapping an entry runs the same kind of dispatch as the single-option path, but
                // keyed on the option at index "which". Most launches here use request 203.
                builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The picked option's id replaces the field, so placeOrderCall and the web
                        // payment launch send this id, not the one chosen in setupView.
                        payment_option_id = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                        // WEB_VIEW options go through the generic make-payment call, and FLAG_NEW
                        // routes the reply to the web payment screen.
                        if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getPayment_type().equalsIgnoreCase("WEB_VIEW"))
                        {
                            FLAG_NEW =1;
                            HashMap<String, String> hashMap = new HashMap<>();

                            hashMap.put("amount", "" + final_amount);
                            hashMap.put("payment_method_id", "4");
                            hashMap.put("payment_option_id","" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            hashMap.put("calling_from","USER");
                            hashMap.put("currency", ""+sessionManager.getUserDetails().get("currency"));

                            try {
                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else
                        {
                            try {
                                Log.e("DPO","" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug());
                                // PAYMENT_ID is recorded before any branch runs, so
                                // onFetchComplete can pass it on whichever branch posted.
                                PAYMENT_ID =""+ sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId();


                                // The first match wins here too. Branch order differs from the
                                // single-option path, but the same slug usually reaches the same
                                // screen with the same extras.
                                if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("CONEKTA") || sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("STRIPE")) {

                                    startActivity(new Intent(CartActivity.this, CardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("TOP_UP_AMOUNT", "" + final_amount).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).putExtra("KEY", "").addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                    finish();
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("SERFINSA")) {

                                    // Card entry with the option's public key. Its result returns
                                    // under request 203.
                                    startActivityForResult(new Intent(CartActivity.this, EnterCardDetailsActivity.class)
                                            .putExtra("PUBLIC_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key())
                                            .putExtra("slug", "SERFINSA")
                                            .putExtra("AMOUNT", final_amount), 203);

                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAGOPLUX")) {

                                    startActivityForResult(new Intent(CartActivity.this, CardListActivity.class)
                                            .putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getAdd_card_option())
                                            .putExtra("TOP_UP_AMOUNT", final_amount).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency"))
                                            .putExtra("FLAG", "0").addCategory("FROM_CHECKOUT"), 100);

                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYWEB3")) {
                                    // SLUG_NEW must be set before posting so onFetchComplete can
                                    // pick the response model. The currency is fixed to "ZAR".
                                    SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                    HashMap<String, String> hashMap = new HashMap<>();
                                    hashMap.put("amount", "" + final_amount);
                                    hashMap.put("payment_method_id", "4");
                                    hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                    hashMap.put("calling_from", "USER");
                                    hashMap.put("currency", "ZAR");

                                    try {
                                        apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("UNI5PAY")) {
                                    SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                    HashMap<String, String> hashMap = new HashMap<>();
                                    hashMap.put("amount", "" + final_amount);
                                    hashMap.put("payment_method_id", "4");
                                    hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                    hashMap.put("calling_from", "USER");
                                    hashMap.put("currency", ""+sessionManager.getUserDetails().get("currency"));
                                    try {
                                        apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("WAAFI")) {
                                    SLUG_NEW=sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                    HashMap<String, String> hashMap = new HashMap<>();
                                    hashMap.put("amount", "" + final_amount);
                                    hashMap.put("payment_method_id", "4");
                                    hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                    hashMap.put("calling_from", "USER");
                                    try {
                                        apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PESEPAY")) {
                                    SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                    HashMap<String, String> hashMap = new HashMap<>();
                                    hashMap.put("amount", "" + final_amount);
                                    hashMap.put("payment_method_id", "4");
                                    hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                    hashMap.put("calling_from", "USER");
                                    hashMap.put("currency", sessionManager.getUserDetails().get("currency"));

                                    try {
                                        apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("ORANGEMONEY_WEB")) {
                                    SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                    HashMap<String, String> hashMap = new HashMap<>();
                                    hashMap.put("amount", "" + final_amount);
                                    hashMap.put("payment_method_id", "4");
                                    hashMap.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                    hashMap.put("calling_from", "USER");
                                    hashMap.put("currency", sessionManager.getUserDetails().get("currency"));
                                    try {
                                        apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("KHALTI")) {
                                    // Started without a request code, so the cart stays open and
                                    // receives no result.
                                    startActivity(new Intent(CartActivity.this, KhaltiActivity.class).putExtra("TOP_UP_AMOUNT",""+final_amount));
                                }

                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("SAMPAY")) {
                                    startActivityForResult(new Intent(CartActivity.this, SampayActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT",""+final_amount), 203);
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("TINGG")) {
                                    startActivityForResult(new Intent(CartActivity.this, TinggActivity.class).putExtra("payment_option",
                                            "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT",
                                            "" + final_amount), 203);
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAWAPAY")) {
                                    // Like the single-option version, this passes the cart amount
                                    // without the tip.
                                    startActivityForResult(new Intent(CartActivity.this, PawaPayActivity.class).putExtra("amount", "" + viewModel.amount).putExtra("pyamnetoptionid", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("currency", "" + sessionManager.getUserDetails().get("currency")), 203);
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MIDTRANS_MOBILE_SDK")) {
                                    startActivityForResult(new Intent(CartActivity.this, MidtranceActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("a", "2").putExtra("TOP_UP_AMOUNT", "" + final_amount), 203);
                                }

                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYPAY")) {
                                    startActivityForResult(new Intent(CartActivity.this, SampayActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("Booking_id", "").putExtra("callingFrom", "BOOKING").putExtra("TOP_UP_AMOUNT", "" + final_amount), 203);
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("BILLBOX")) {
                                    startActivity(new Intent(CartActivity.this, BillBoxActivity.class).putExtra("TOP_UP_AMOUNT", "" + final_amount));
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("MOOVMONEY")) {
                                    startActivityForResult(new Intent(CartActivity.this, MoovMoneyActivity.class).putExtra("TOP_UP_AMOUNT", final_amount), 203);
                                }  else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("ORANGEMONEY_PUSH")) {
                                    startActivityForResult(new Intent(CartActivity.this, OTPOrangeMoneyActivity.class).putExtra("TOP_UP_AMOUNT",final_amount), 203);
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("Webxpay")) {
                                    startActivity(new Intent(CartActivity.this, Webxpay.class).putExtra("TOP_UP_AMOUNT", "" + final_amount));
                                }

                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("N_GENIUS")) {
                                    startActivityForResult(new Intent(CartActivity.this, NgeniusActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", "" + final_amount), 203);
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("iHela")) {
                                    startActivity(new Intent(CartActivity.this, IHelaActivity.class).putExtra("TOP_UP_AMOUNT", "" + final_amount));
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYFAST")) {
                                    startActivityForResult(new Intent(CartActivity.this, PayFastPaymentGateway.class).putExtra("amount", "" + final_amount), 203);
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYGO")) {
                                    startActivityForResult(new Intent(CartActivity.this, PaygoActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", "" + final_amount), 203);
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("BINANCE")) {
                                    startActivityForResult(new Intent(CartActivity.this, PagoMovilActivity.class).putExtra("TOP_UP_AMOUNT", viewModel.amount).putExtra("PAYMENT_OPTION_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()), 203);
                                }

                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("ORANGEMONEYCORE") || sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("ORANGE_MONEY_B2B")) {
                                    startActivityForResult(new Intent(CartActivity.this, OrangeMoneyCorePaymentGatewayActivity.class).putExtra("TITLE", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", "" + final_amount), 203);
                                }

                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("CINETPAY")
                                        || sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("Cinetpay")
                                        || sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("CinetPay")) {
                                    // Removes every ".0" in the string: "150.0" becomes "150". The
                                    // value must then parse as an integer in doCitePay.
                                    String amount = ("" + final_amount).replace(".0", "");

                                    String api_key = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_secret_key();
                                    // The public key doubles as an integer site id, and a
                                    // non-numeric key throws into the catch below.
                                    int siteId = Integer.parseInt(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key());
                                    doCitePay(api_key, siteId, amount);
                                }

                                else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("TELEBIRRPAY"))
                                {
                                    HashMap<String, String> hashMap = new HashMap<>();
                                    hashMap.put("amount", "" + final_amount);
                                    hashMap.put("type", "1");
                                    try {
                                        apiManagerNew._post("TELEBIRR_PAY", "https://backend.example/multi-service-v3/public/api/user/generateTelebirrPayUrl", hashMap, sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                else if(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MPESA"))
                                {
                                    HashMap<String, String> hashMap = new HashMap<>();
                                    // The dial code and the number are joined with no separator.
                                    hashMap.put("phone", ""+sessionManager.getUserDetails().get("user_phone_code")+""+sessionManager.getUserDetails().get("user_phone_number"));
                                    hashMap.put("amount", "" + final_amount);
                                    hashMap.put("type", "1");
                                    try {
                                        apiManagerNew._post("MPESA_ADD_MONEY", "https://backend.example/multi-service-v3/public/api/user/mpessaAddmoney", hashMap, sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("M-PESA")) {
                                    startActivityForResult(new Intent(CartActivity.this, MainMpesa.class).putExtra("amount", "" + final_amount).putExtra("phone", "" + sessionManager.getUserDetails().get("user_phone_number")), 203);
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PayGate")) {
                                    startActivity(new Intent(CartActivity.this, CardListActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", "" + final_amount));
                                    finish();
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("DPO")) {
                                    SLUG_NEW=sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                    HashMap<String, String> hashMap = new HashMap<>();
                                    hashMap.put("amount", ""+ final_amount);
                                    hashMap.put("payment_method_id", "4");
                                    hashMap.put("payment_option_id", ""+ sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                    hashMap.put("calling_from","USER");

                                    try {
                                        apiManagerNew._post("ONLINE_PAYMENT_WALLET","https://backend.example/multi-service-v3/public/api/user/online/make-payment",hashMap,sessionManager);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PINPAYMENT")) {
                                    startActivity(new Intent(CartActivity.this, NewCardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug()).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", "" + final_amount).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                    finish();
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MOMOPAY")) {
                                    startActivity(new Intent(CartActivity.this, MomopayActivity.class).putExtra("amount", "" + final_amount).putExtra("pyamnetoptionid", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("currency", "" + sessionManager.getUserDetails().get("currency")));
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYAW")) {
                                    startActivityForResult(new Intent(CartActivity.this, PayawActivity.class).putExtra("FROM", "BOOKING").putExtra("TOP_UP_AMOUNT",final_amount), 203);
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("FASTHUB")) {
                                    startActivityForResult(new Intent(CartActivity.this, FastHubPaymentActivity.class).putExtra("PAYMENT_OPTION_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", final_amount), 203);
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PEACHPAYMENT")) {
                                    startActivity(new Intent(CartActivity.this, NewCardListActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE",
                                            sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())
                                            .putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                            .putExtra("TOP_UP_AMOUNT", ""+final_amount).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                    finish();
                                }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PEACH_SERVER_TO_SERVER")) {
                                    startActivityForResult(new Intent(CartActivity.this, PeachEnterCardActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE",
                                            sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())
                                            .putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                            .putExtra("TOP_UP_AMOUNT", ""+final_amount).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")), 203);
                                }else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("DIBSY_PAYMENT")) {
                                    startActivityForResult(new Intent(CartActivity.this, DipsyPaymentActivity.class).addCategory("FROM_WALLET").putExtra("PAYMENT_TYPE",
                                            sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())
                                            .putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                            .putExtra("TOP_UP_AMOUNT", ""+final_amount).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")), 203);
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("OZOH")) {

                                    // The conditional mixes an int and a String, so the result is
                                    // boxed and then turned into text: "25.0" gives "25", and
                                    // "25.5" stays "25.5".
                                    startActivity(new Intent(CartActivity.this, Ozow.class).addCategory("FROM_WALLET").putExtra("TOP_UP_AMOUNT", "" + (Double.parseDouble(""+final_amount) % 1 == 0 ? (int) Double.parseDouble(""+final_amount) : final_amount)).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                            .putExtra("params", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams())
                                            .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                     finish();
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MaxiCash")) {
                                    startActivity(new Intent(CartActivity.this, MaxicashPay.class).addCategory("FROM_WALLET")
                                            .putExtra("TOP_UP_AMOUNT", "" + final_amount).putExtra("PAYMENT_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                            .putExtra("params", sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams()).
                                                    putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                     finish();
                                }

                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("IllicoCash")) {
                                    if (final_amount.equals("")) {
                                        Toast.makeText(CartActivity.this, R.string.please_enter_valid_amount, Toast.LENGTH_SHORT).show();
                                    } else {
                                        HashMap<String, String> hashMap = new HashMap<>();
                                        hashMap.put("amount", "" + final_amount);
                                        hashMap.put("type", "1");
                                        try {
                                            apiManagerNew._post("illiocash", "https://backend.example/multi-service-v3/public/api/user/illicocash/payment", hashMap, sessionManager);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("PAYTM")) {
                                    startActivityForResult(new Intent(CartActivity.this, PaytmPayment.class)
                                            .putExtra("amount", "" + final_amount), 203);
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("FLUTTERWAVE")) {
                                    startActivityForResult(new Intent(CartActivity.this, FlutterWavePaymentGatewaySDK.class)
                                            .putExtra("PUBLIC_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key())
                                            .putExtra("SECERT_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_encrypted_key())
                                            .putExtra("ISLIVE", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getIs_live())
                                            .putExtra("amount", "" + final_amount), 203);
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("EDAHAB")) {
                                    startActivityForResult(new Intent(CartActivity.this, EdahabPaymentActivity.class).putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()).putExtra("TOP_UP_AMOUNT", final_amount), 203);
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("interswitch")) {
                                    startActivityForResult(new Intent(CartActivity.this, InterswitchActivity.class)
                                            .putExtra("PUBLIC_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key())
                                            .putExtra("SECERT_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_encrypted_key())
                                            .putExtra("ISLIVE", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getIs_live())
                                            .putExtra("amount", "" + final_amount), 203);
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("YOPayments")) {
                                    if (!final_amount.equals("")) {
                                        startActivityForResult(new Intent(CartActivity.this, WalletTransferActivityNew.class)
                                                .putExtra("TOP_UP_AMOUNT", "" + final_amount), 1010);
                                    } else {
                                        Toast.makeText(CartActivity.this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYSTACK")) {
                                    startActivity(new Intent(CartActivity.this, CardListActivity.class).putExtra("TOP_UP_AMOUNT", "" + final_amount));
                                    finish();
                                }

                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYSTACK_WEBVIEW")) {
                                    // Paystack expects the amount in subunits
                                    DecimalFormat df = new DecimalFormat("#");
                                    // Only logged. The request below uses the subunit amount, for
                                    // example "9.99" giving 999.
                                    int intValueOfDoubleCost = Integer.parseInt(df.format(Double.parseDouble("" + final_amount)));
                                    String amountInSubunits = "" + Math.round(Double.parseDouble("" + final_amount) * 100);
                                    Log.e("ADD", "" + intValueOfDoubleCost);

                                    HashMap<String, String> hashMap = new HashMap<>();
                                    hashMap.put("email", "" + sessionManager.getUserDetails().get("user_email"));
                                    hashMap.put("amount", "" + amountInSubunits);
                                    try {
                                        apiManagerNew._postpaystack("PAYSTACK", "https://api.paystack.co/transaction/initialize", hashMap, sessionManager, sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_secret_key());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("AIRTEL"))
                                {
                                    // Opens the phone-number dialog. The payment call starts from
                                    // its proceed button.
                                    numberDialogAirtelMoney(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug(),""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("WAAFIPAY")) {
                                    // Set before the dialog so the later make-payment reply is
                                    // parsed with the matching model.
                                    SLUG_NEW=sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                    numberDialogAirtelMoney(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug(), "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("PAYU")) {
                                    startActivityForResult(new Intent(CartActivity.this, PayUPayment.class)
                                            .putExtra("amount", final_amount), 203);
                                }
                                else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYPAL")) {

                                    if (!final_amount.equals("")) {
                                        HashMap<String, String> hashMap = new HashMap<>();
                                        hashMap.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                                        hashMap.put("amount", "" + final_amount);
                                        hashMap.put("for", "1");
                                        hashMap.put("segment_type", "WALLET");
                                        try {
                                            apiManagerNew._post("PAYPAL", "https://backend.example/multi-service-v3/public/api/user/paypal", hashMap, sessionManager);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        Toast.makeText(CartActivity.this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                else {
                                    // Unmatched slugs fall back to the plain card list and the
                                    // cart finishes.
                                    startActivity(new Intent(CartActivity.this, CardListActivity.class).putExtra("TOP_UP_AMOUNT", "" + final_amount));
                                    finish();
                                }
                                // Closes the chooser after a successful dispatch.
                                dialog.dismiss();
                            }
                            catch (Exception e)
                            {

                                // Exceptions from the dispatch are only logged. Control still
                                // reaches the dismiss below.
                                DrarovelLog.logE("TAG", "Exception caught while calling API " + e.getMessage());
                            }
                        }
                        // The final dismiss also covers the WEB_VIEW path and the case where the
                        // try block threw before its own dismiss.
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = builder.create();

                // The buttons only exist once the dialog is shown, so they are tinted after
                // show().
                alert.show();
                alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
                alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(""+sessionManager.getPrimaryColor()));

            }


    }



    /**
     * Selected payment row, or -1 for none. OnClick treats 2, 4 and 6 specially and places every
     * other value directly.
     */
    int payment_id = -1;
    /**
     * Card chosen on the card list. Empty means none, and setPaymentSelection clears it whenever
     * the payment row changes.
     */
    String card_id = "";
    /**
     * Set with date and phone_card_no from request 102. An empty value sends OnClick back to that
     * screen.
     */
    String otp_pin = "";
    String date = "";

    /**
     * Card or phone number returned by the PIN screen with otp_pin.
     */
    String phone_card_no = "";
    /**
     * Segment id from the intent, sent only with product deletions.
     */
    String bussness_segment_id="";
    public String PLACE_ORDER_API_TAG = "PLACE_ORDER_TAG";
    public String CREATE_CHECKOUT_API_TAG = "CREATE_CHECKOUT_API_TAG";

    /**
     * Builds the order request from the current field values: option id, payment status, cart id,
     * segment, session service id, payment id, coupon, address, tip, card, PIN data, instruction
     * and delivery mode. Fields never set are sent as their defaults, for example a null tip or
     * coupon.
     */
    void placeOrderCall() {
        viewModel.placeOrder(new PlaceOrderRequest(payment_option_id,payment_status, viewModel.cart_id, getIntent().getExtras().getInt("segment_id"), ""+sessionManager.getServiceId(), payment_id, coupan, selectedAddress.latitude, selectedAddress.longitude, selectedAddress.address_id, selectedAddress.address, tip_amount, card_id, otp_pin, date, phone_card_no,special_instraction,sessionManager.getDeliveryMode()));
    }

    /**
     * Subscribes the screen to the view model's streams. The parent's observers are registered
     * first through super.
     */
    @Override
    protected void bindObserver() {
        super.bindObserver();

        // Each checkout reply replaces the whole list and re-decides between the delivery and
        // store headers.
        viewModel.items.observe(this, cartResponse -> {
            Log.d("SessionsValue",""+sessionManager.getServiceId());
            // First emission only: views and adapter are built here, because the adapter is still
            // null.
            if (recyclerViewAdapter == null) {
                initialization();
            }
            // An empty cart closes the screen, for example after the last item was deleted.
            if(cartResponse.size()==0)
            {
                finish();

            }
            else {
                recyclerViewAdapter.swapItemsAndNotify(cartResponse);

            }
            // With the first picker row selected and type not 6, delivery details show. With
            // another row selected, a non-empty stored store name switches to store details.
            if(position==0)
            {
                if(type !=6)
                {
                    store_details.setVisibility(View.GONE);
                    delivery_details.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                if (sessionManager.getStoreName().equals(""))
                {

                    if(type !=6)
                    {
                        store_details.setVisibility(View.GONE);
                        delivery_details.setVisibility(View.VISIBLE);
                    }
                }
                else
                {
                    store_details.setVisibility(View.VISIBLE);
                    delivery_details.setVisibility(View.GONE);
                    store_address.setText(sessionManager.getStoreAddress());
                    store_name.setText("Store Name: "+sessionManager.getStoreName());
                }
            }
        });

        // Single-row update: replaces only the row at viewModel.position, so quantity or coupon
        // changes do not redraw the whole list.
        viewModel.cartitems.observe(this, model -> {
            recyclerViewAdapter.refreshByPosition(viewModel.position, model);
        });

        // COMPLETED and FETCHING only hide or show the indicator. ERROR also closes the screen.
        viewModel.status.observe(this, status -> {
            if (status.equals(Status.COMPLETED)) {
                progressIndicator.smoothToHide();
            } else if (status.equals(Status.ERROR)) {
                progressIndicator.smoothToHide();
                finish();
            } else if (status.equals(Status.FETCHING)) {
                progressIndicator.smoothToShow();
            }
        });

        // The server's place-order message is shown as a success dialog. showDialog hides the
        // indicator again before showing it.
        viewModel.placeOrder.observe(this, s -> {
            progressIndicator.smoothToShow();
            Log.d("MessageStatus", s);
            showDialog(s, true);
        });

        // Keeps the field in step with the LiveData, so later requests use the newly picked
        // address.
        viewModel.selected_addrees.observe(this, new Observer<SelectedAddress>() {
            @Override
            public void onChanged(SelectedAddress selectedAddress) {
                CartActivity.this.selectedAddress = selectedAddress;
                txt_address.setText(selectedAddress.address);
            }
        });

    }


    /**
     * Only taps on the receipt row react. They open the coupon screen with request 101 and pass
     * the row position, so the result can refresh that same row.
     */
    @Override
    public void onItemClick(ListItemViewModel listItemViewModel) {

        Log.e(" ####", "" + listItemViewModel.position());

        if (listItemViewModel.payload() instanceof CartResponse.DataBean.Receipt) {
            startActivityForResult(new Intent(this, ApplyCoupan.class).putExtra("type", "food").putExtra("segment_id", getIntent().getExtras().getInt("segment_id")).putExtra("cart_id", viewModel.cart_id).putExtra("latitude", selectedAddress.latitude).putExtra("longitude", selectedAddress.longitude).putExtra("position", listItemViewModel.position()), 101);
        }
    }

    /**
     * Coupon code returned by the coupon screen. It is null until one is applied and is sent with
     * the order.
     */
    String coupan;

    /**
     * Product id of the last quantity change, passed to the view model with each later checkout.
     */
    int updated_product_id;
    /**
     * Handles every screen started for a result. Only RESULT_OK is acted on, and each request code
     * picks a branch. The payment codes end in placeOrderCall on success.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request 2 is the address search. The chosen address is pushed into the LiveData, and
            // its observers update the field and label.
            if (requestCode == 2) {
                Log.e("###", "@@");
                SelectedAddress selectedAddress = (SelectedAddress) data.getExtras().get("address");
                viewModel.selected_addrees.setValue(selectedAddress);
            } else {
                try {
                    // Request 109 is the redirect page started from onFetchComplete. "success1"
                    // sets status "1" and places the order, "fail" sets status "2", and any other
                    // value does nothing.
                    if(requestCode==109)
                    {
                        String doubleTopUpAmount = data.getExtras().getString("success");

                        if(doubleTopUpAmount.equals("success1"))
                        {
                            payment_status="1";
                            placeOrderCall();

                        }
                        else if (doubleTopUpAmount.equals("fail"))
                        {
                            Toast.makeText(this,"Payment failed",Toast.LENGTH_SHORT).show();
                            payment_status="2";

                        }
                        return;
                    }
                    // Requests 203, 112 and 1010 all return a STATUS extra. SUCCESS places the
                    // order with status "1", FAILED records "2", and other values are ignored.
                    if (requestCode == 203 || requestCode == 112 || requestCode == 1010) {
                        String status = data.getExtras().getString("STATUS");
                        if (status.equals("SUCCESS")) {
                            payment_status="1";
                            placeOrderCall();
                        } else if (status.equals("FAILED")) {
                            Toast.makeText(this, "Payment failed", Toast.LENGTH_SHORT).show();
                            payment_status="2";
                        }
                        return;
                    }
                } catch (Exception e) {
                    // Missing extras or a null STATUS throw here, and the method returns without
                    // trying the branches below.
                    return;
                }

                // Request 100 is the card list. The order is placed even if no card id came back.
                if (requestCode == 100) {
                    try {
                        // String concatenation turns a missing card id into the text "null", so it
                        // is reset to "".
                        card_id = "" + data.getExtras().get("card_id");
                        if (card_id.equals("null")) {
                            card_id = "";
                        }
                    } catch (Exception e) {
                    }
                    placeOrderCall();

                }
                else if (requestCode == 104) {
                    try {
                        card_id = "" + data.getExtras().get("card_id");
                        if (card_id.equals("null")) {
                            card_id = "";
                        }
                        // Shown here and dismissed by onAPIRunningState once the call stops
                        // running.
                        progressDialog.show();
                        String redirect_url="";
                        // A local variable that shadows the field, so the option id found here
                        // does not change the field used by placeOrderCall.
                        String payment_option_id="";
                        for (int j = 0; j < sessionManager.getAppConfig().getData().getPaymentOption().size(); j++) {
                            if (sessionManager.getAppConfig().getData().getPaymentOption().get(j).getSlug().equalsIgnoreCase("PayGate")) {
                                redirect_url=sessionManager.getAppConfig().getData().getPaymentOption().get(j).getParams_arr().getPayment_redirect_url();
                                payment_option_id=String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(j).getId());
                            }
                        }
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("type", "1");
                        hashMap.put("amount", ""+final_amount);
                        hashMap.put("new_card","2");
                        hashMap.put("save_card", "2");
                        hashMap.put("card_id", "" + card_id);
                        hashMap.put("booking_id","");
                        hashMap.put("order_id", "ORDER");
                        hashMap.put("payment_option_id", ""+payment_option_id);
                        apiManagerNew._post("REDIRECT_URL", redirect_url, hashMap, sessionManager);
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
                else if (requestCode == 102) {
                    Log.e("####", data.getExtras().getString("type"));

                    otp_pin = data.getExtras().getString("otp_pin");
                    date = data.getExtras().getString("date");
                    // With the Arabic language setting, the date's Arabic-Indic digits are turned
                    // into ASCII digits before sending.
                    if (sessionManager.getLanguage().equals("ar")) {
                        date = arabicToDecimal(date);
                    }


                    phone_card_no = data.getExtras().getString("phone_card_no");
                } else {

                    coupan = data.getExtras().getString("coupan");
                    recyclerViewAdapter.refreshByPosition(data.getExtras().getInt("position"), (ListItemViewModel) data.getExtras().get("result"));
                }
            }
        }
    }

    /**
     * Maps both Unicode Arabic-Indic digit ranges to ASCII digits and copies every other character
     * unchanged. The string length never changes.
     */
    private static String arabicToDecimal(String Number) {
        char[] numberArray = new char[Number.length()];
        for (int i = 0; i < Number.length(); i++) {
            char ch = Number.charAt(i);
            // Example: U+0663 minus (0x0660 - '0') gives 0x33, which is '3'. An Extended
            // Arabic-Indic U+06F5 becomes '5' the same way.
            if (ch >= 0x0660 && ch <= 0x0669)
                ch -= 0x0660 - '0';
            else if (ch >= 0x06f0 && ch <= 0x06F9)
                ch -= 0x06f0 - '0';
            numberArray[i] = ch;
        }
        return new String(numberArray);
    }

    /**
     * Not cancelable. With status true, OK sets order status 1 and opens the home screen with FOOD
     * order extras. With status false, OK only closes the dialog and "no" finishes the cart.
     */
    public void showDialog(String content, boolean status) {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);

        alertDialogBuilder.setMessage(content);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                if (status) {
                    sessionManager.setOrder_status(1);
                    Intent intent = new Intent(CartActivity.this, MultiHomeScreenActivity.class);
                    // CLEAR_TOP clears any activities above an existing home screen in the task,
                    // this cart included, instead of stacking a new home on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("notification", true);
                    intent.putExtra("type", 1);
                    intent.putExtra("order_status", 1);
                    intent.putExtra("segment_type", "FOOD");
                    intent.putExtra("FLAG", "1");
                    // The order's coordinates are passed as strings so the home screen can use the
                    // delivery location.
                    intent.putExtra("LAT", ""+selectedAddress.latitude);
                    intent.putExtra("LNG", ""+selectedAddress.longitude);
                    startActivity(intent);
                }
            }
        });
        if (!status) {
            alertDialogBuilder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        }
        // Hides the indicator that the place-order observer showed just before, so it does not
        // stay visible behind the dialog.
        progressIndicator.smoothToHide();
        androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Called by the payment row. Switching to a different method clears card_id, so a card chosen
     * earlier is not sent with another method. Reselecting the same method keeps it.
     */
    @Override
    public void setPaymentSelection(int which) {
        if (payment_id != which) {
            payment_id = which;
            card_id = "";
        }
    }

    /**
     * Called by a cart item stepper with the product id, new quantity and row position. The id is
     * remembered for later checkouts.
     */
    @Override
    public void onUpdate(int which, int number, int position) {
        updated_product_id = which;
        // A quantity of 0 deletes the product, passing the row position and the segment string
        // from the intent.
        if (number == 0) {
            viewModel.deleteProductCart(which, viewModel.cart_id, selectedAddress.latitude, selectedAddress.longitude, payment_id, position,bussness_segment_id);
        } else {
            // Any other quantity re-runs the checkout with flag "YES" plus the product and
            // quantity, using the current serviceid. The reply arrives through the items stream.
            viewModel.createCheckOut(new CartRequest("" + viewModel.cart_id, getIntent().getExtras().getInt("segment_id"),serviceid, "YES", which, number, Double.valueOf(selectedAddress.latitude), Double.valueOf(selectedAddress.longitude)), payment_id, updated_product_id);
        }

    }


    /**
     * Stores the tip text. It is added to the cart amount only when OnClick builds final_amount.
     */
    @Override
    public void onTipchange(String tip_amount) {
        this.tip_amount = tip_amount;
    }

    /**
     * Null until the tip row reports. OnClick then charges the cart amount alone.
     */
    String tip_amount;


    /**
     * Re-applies coupons with an empty code for this receipt row, which the view model uses to
     * refresh that row's totals.
     */
    @Override
    public void onCoupanRemove(ListItemViewModel<CartResponse.DataBean.Receipt> item) {
        viewModel.applyCoupans(viewModel.cart_id, getIntent().getExtras().getInt("segment_id"), selectedAddress.latitude, selectedAddress.longitude, "", "food", item.position());
    }

    /**
     * Payment outcome sent with the order: "" until a gateway reports, "1" after success, "2"
     * after failure.
     */
    String payment_status = "";


    @Override
    protected int provideId() {
        return R.layout.activity_cart;
    }

    /**
     * ApiManagerNew reports 0 when a call starts and any other value when it stops. The dialog
     * follows that, and exceptions, for example after the screen is gone, are ignored.
     */
    @Override
    public void onAPIRunningState(int status, String tagName) {

        try
        {

            if(status==0)
            {
                progressDialog.show();
            }
            else
            {
                progressDialog.dismiss();
            }

        }
        catch (Exception e)
        {

        }
    }

    /**
     * Option id saved when dispatching a payment, passed to the web payment screens.
     */
    String PAYMENT_ID;
    /**
     * Slug of the option whose make-payment call is in flight. onFetchComplete uses it to choose
     * the response model.
     */
    String SLUG_NEW;
    /**
     * Set to 1 for WEB_VIEW options and reset to 0 once the reply is handled, so it always decides
     * the first branch for ONLINE_PAYMENT_WALLET.
     */
    int FLAG_NEW =0;
    /**
     * Routes server replies by tag: a redirect URL opens the redirect page, make-payment replies
     * open a matching payment screen or place the order, and the phone-payment reply opens its
     * status screen. Any parse or null error is swallowed by the outer catch.
     */
    @Override
    public void onFetchComplete(Object data, String tagName) {
        try {
            switch (tagName) {
                case "REDIRECT_URL":
                    // The reply object is turned to text and parsed with the shared Gson instance.
                    ModelRedirectResponse modelRedirectResponse = SingletonGson.getInstance().fromJson(data+"",ModelRedirectResponse.class);
                    // Quotes are stripped from the returned URL before it is handed to the page
                    // under request 109.
                    startActivityForResult(new Intent(this,PayGateActivity.class).putExtra("data",""+modelRedirectResponse.getData().getWebview_url().replace("\"","")).putExtra("TOP_UP_AMOUNT",""+final_amount),109);
                    break;
                case "ONLINE_PAYMENT_WALLET":
                    progressDialog.dismiss();
                    // Web-view options take this branch whatever SLUG_NEW holds. A result of "1"
                    // opens the returned URL with its success and fail URLs under request 203.
                    if(FLAG_NEW==1)
                    {
                        FLAG_NEW=0;
                        ModelWipay modelWipay = SingletonGson.getInstance().fromJson(data + "", ModelWipay.class);
                        if (modelWipay.getResult().equals("1")) {
                            startActivityForResult(new Intent(this, PaymentGatewayWebView.class).putExtra("url", modelWipay.getData().getUrl()).putExtra("successUrl", modelWipay.getData().getSuccess_url()).putExtra("failUrl", modelWipay.getData().getFail_url()).putExtra("pyamnetoptionid", PAYMENT_ID), 203);
                        }
                    }
                    else {

                        // If SLUG_NEW was never set, this equals call throws and the outer catch
                        // drops the reply silently.
                        if (SLUG_NEW.equals("UNI5PAY")) {
                            ModelUni5Pay modelUni5Pay = SingletonGson.getInstance().fromJson(data + "", ModelUni5Pay.class);
                            try
                            {
                                startActivityForResult(new Intent(this, Uni5PayActivity.class).putExtra("TransactionId", "" +modelUni5Pay.getData().getTransaction_id()).putExtra("deeplinkURL", "" +modelUni5Pay.getData().getDeepLink()).putExtra("successURL", "" +modelUni5Pay.getData().getSuccess_url()).putExtra("failURL", "" +modelUni5Pay.getData().getFail_url()).putExtra("pyamnetoptionid", PAYMENT_ID), 203);

                            }catch (Exception e){

                            }
                        }

                        // Opens the hosted page with its request and reference ids under request
                        // 203, and any parse failure is ignored.
                        if (SLUG_NEW.equals("WAAFI")) {
                            try {
                                ModelWaafiPaymentGateway modelWaafiPaymentGateway = SingletonGson.getInstance().fromJson("" + data, ModelWaafiPaymentGateway.class);
                                startActivityForResult(new Intent(this, WaafiPaymentGatewayActivity.class)
                                        .putExtra("url", "" + modelWaafiPaymentGateway.getData().url)
                                        .putExtra("hppRequestId", "" + modelWaafiPaymentGateway.getData().other.getHppRequestId())
                                        .putExtra("SUCCESS_URL", "" + modelWaafiPaymentGateway.getData().success_url)
                                        .putExtra("FAIL_URL", "" + modelWaafiPaymentGateway.getData().fail_url)
                                        .putExtra("referenceId", "" + modelWaafiPaymentGateway.getData().other.referenceId), 203);
                            } catch (Exception e) {

                            }
                        }

                        // This reply reports a status directly: 3 shows the transaction status and
                        // closes the cart, 2 sets status "1" and places the order, and other
                        // values do nothing.
                        if (SLUG_NEW.equals("WAAFIPAY")) {
                            ModelWaafiPay modelWaafiPay = SingletonGson.getInstance().fromJson(data + "", ModelWaafiPay.class);
                            if (modelWaafiPay.getData().getPayment_status() == 3) {
                                Toast.makeText(this, "" + modelWaafiPay.getData().getTransaction_status(), Toast.LENGTH_LONG).show();
                                finish();
                            } else if (modelWaafiPay.getData().getPayment_status() == 2) {
                                payment_status="1";
                                placeOrderCall();

                            }

                        } else {


                            // Every slug other than the one tested just above reaches this branch.
                            // A result of "1" opens the returned page with the transaction id, the
                            // total and the current payment_option_id field under request 203.
                            ModelPayWeb modelPayWeb = SingletonGson.getInstance().fromJson(data + "", ModelPayWeb.class);
                            if (modelPayWeb.getResult().equals("1")) {
                                startActivityForResult(new Intent(this, PaywebWebViewActivity.class)
                                        .putExtra("url", modelPayWeb.getData().getUrl())
                                        .putExtra("successUrl", modelPayWeb.getData().getSuccess_url())
                                        .putExtra("failUrl", modelPayWeb.getData().getFail_url())
                                        .putExtra("transid", modelPayWeb.getData().getTransaction_id())
                                        .putExtra("amount", "" + final_amount)
                                        .putExtra("pyamnetoptionid", payment_option_id), 203);
                            }
                        }
                    }
                    break;
                // The phone-payment reply: the transaction id is stored in the session for the
                // status screen, then the number dialog closes.
                case "Airtel_Money":
                    ModelAirelPaymentGateway modelAirelPaymentGateway = SingletonGson.getInstance().fromJson(data + "", ModelAirelPaymentGateway.class);
                    sessionManager.setAirtelTransactionId("" + modelAirelPaymentGateway.getData().getId());
                    dialogOTP.dismiss();
                    startActivityForResult(new Intent(this, AirtelMoneyPaymentGateway.class), 203);

                    break;



            }


        }
        catch (Exception e)
        {

        }



    }

    /**
     * The API reported an empty or failed result, and its message is shown as it is.
     */
    @Override
    public void onFetchResultZero(String value, String tagName) {
        Toast.makeText(this,""+value, Toast.LENGTH_SHORT).show();

    }

    /**
     * Phone-number dialog, kept as a field so onFetchComplete can dismiss it after the reply.
     */
    Dialog dialogOTP;

    /**
     * Asks for a phone number, prefilled from the profile, then posts either a make-payment
     * request or a phone-payment request depending on the slug. The reply is handled in
     * onFetchComplete.
     */
    private void numberDialogAirtelMoney(String Slug, String payment_option_id) {
        dialogOTP = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialogOTP.getWindow();
        dialogOTP.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogOTP.setContentView(R.layout.otp_dialog);
        EditText phoneNumberEdt = (EditText) dialogOTP.findViewById(R.id.phoneNumberEdt);
        Button proceedBtn = (Button) dialogOTP.findViewById(R.id.proceedBtn);
        ImageView closeBtn = (ImageView) dialogOTP.findViewById(R.id.closeBtn);
        TextView titleTxt = (TextView) dialogOTP.findViewById(R.id.title);
        CountryCodePicker ccp = (CountryCodePicker) dialogOTP.findViewById(R.id.ccp);
        proceedBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));

        // For this slug with the config's ISO-code list enabled, the country picker is limited to
        // the configured countries and preset to the session's country.
        if (Slug.equalsIgnoreCase("WAAFIPAY")) {
            titleTxt.setText("Waafi");
            if (sessionManager.getAppConfig().getData().isApp_isocode_list()) {
                ccp.setVisibility(View.VISIBLE);

                // Builds a comma-joined list, for example "ke,tz," from two countries.
                // country_code_2 is reread from the session on each pass, so it only depends on
                // the session.
                String[] country_codes = new String[sessionManager.getAppConfig().getData().getCountries().size()];
                String new_country_codes = "";
                String country_code_2 = "";
                for (int i = 0; i < sessionManager.getAppConfig().getData().getCountries().size(); i++) {
                    country_code_2 = sessionManager.getCountryCode();
                    String  country_code = sessionManager.getAppConfig().getData().getCountries().get(i).getCountry_code();
                    new_country_codes = new_country_codes + country_code + ",";
                    country_codes[i] = country_code;
                }
                ccp.setCustomMasterCountries(new_country_codes);
                ccp.setCountryForNameCode(country_code_2);
            }
        }

        phoneNumberEdt.setText(""+sessionManager.getUserDetails().get("user_phone_number"));
        proceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Slug.equals("WAAFIPAY")) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    // The phone sent is the picker's dial code followed directly by the typed
                    // digits.
                    hashMap.put("phone", "" + ccp.getSelectedCountryCode() + phoneNumberEdt.getText().toString());
                    hashMap.put("amount", "" + final_amount);
                    hashMap.put("payment_method_id", "4");
                    // The cart id goes in as booking_id, so the payment is tied to this cart.
                    hashMap.put("booking_id", ""+viewModel.cart_id);
                    hashMap.put("payment_option_id", "" + payment_option_id);
                    hashMap.put("calling_from", "USER");

                    try {
                        apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", hashMap, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // The other slug that opens this dialog posts the typed number as msisdn with
                    // calling_for "BOOKING" and the user's currency.
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("amount", "" + final_amount);
                    hashMap.put("type", "USER");
                    hashMap.put("msisdn", "" + phoneNumberEdt.getText().toString());
                    hashMap.put("calling_for", "BOOKING");
                    hashMap.put("booking_id", ""+viewModel.cart_id);
                    hashMap.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                    try {
                        apiManagerNew._post("Airtel_Money", "https://backend.example/multi-service-v3/public/api/user/airtel/payment", hashMap, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only hides the dialog; no request is sent.
                dialogOTP.dismiss();
            }
        });
        dialogOTP.show();

    }

    /* CinetPay checkout */

    private void doCitePay(String api_key, int siteId, String amount) {
        // An empty amount shows a prompt, otherwise it opens the payment screen and finishes the
        // cart. No result returns here.
        if (amount.isEmpty()) {
            Toast.makeText(this, "Veuillez entrer un montant SVP", Toast.LENGTH_SHORT).show();
        } else {

            // Uses the current time in milliseconds as the transaction id, so two launches within
            // the same millisecond would share an id.
            String transId = String.valueOf((new Date()).getTime());
            Intent intent = new Intent(this, MyCinetPayActivity.class);

            intent.putExtra("api_key", api_key);
            intent.putExtra("site_id", siteId);
            intent.putExtra("notify_url", "");
            intent.putExtra("trans_id", transId);
            // The amount must be a whole number string, for example "150". "150.5" throws
            // NumberFormatException, which the caller's catch logs.
            intent.putExtra("amount", Integer.valueOf(amount));
            // Currency is always sent as "XOF", whatever the user's currency is.
            intent.putExtra("currency", "XOF");
            intent.putExtra("designation", "");
            intent.putExtra("custom", "");

            startActivity(intent);
            finish();
        }
    }

    /**
     * One radio-button row in the service-type picker. It binds through annotations, and its click
     * switches the checkout to that service by changing the outer position and serviceid.
     */
    @Layout(R.layout.layout_food_container)
    class HolderServiceType {
        String servicename;
        String id;
        @com.sam.placer.annotations.View(R.id.service_type_name)
        RadioButton service_type_name;

        /**
         * Row index filled in by the placeholder view. It is compared with the outer position to
         * decide which row is checked.
         */
        @Position
        int pos;


        public HolderServiceType(String servicename, String id){
            this.servicename = servicename;
            this.id = id;
        }

        /**
         * Binds the name and checks the radio only when this row's index equals the outer
         * position. The loop afterwards only writes log lines.
         */
        @Resolve
        void setData() {
            service_type_name.setText(servicename);
            if (position==pos)
            {
                service_type_name.setChecked(true);
            }
            else
            {
                service_type_name.setChecked(false);
            }
            Log.e("serviceida",servicename);
            for (int i=0;i<MultiHomeScreenActivity.modelMultService.getData().size();i++)
            {
                if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals("ALL SERVICES")  || MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals("ZAAOU_ALL_SERVICES") || MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals("ALL_SERVICE_HIDDEN"))
                {
                    for(int j=0;j<MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().size();j++)
                    {
                        if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getTitle().equals("FOOD"))
                        {

                            if(position==0) {
                                Log.e("serviceida", serviceid);
                            }
                        }
                    }

                }
            }

        }

        /**
         * Tapping a row makes it the selected one and reloads the checkout for its service.
         */
        @Click(R.id.service_type_main)
        public void onItemClick() {

            // Both outer fields change here. position also drives the header choice in the items
            // observer.
            position=pos;
            serviceid=id;

            // The refresh rebinds every row so only the tapped radio stays checked.
            container_service_type.refresh();
            for (int i=0;i<MultiHomeScreenActivity.modelMultService.getData().size();i++)
            {
                if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals("ALL_SERVICE_HIDDEN"))
                {


                    for(int j=0;j<MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().size();j++)
                    {
                        if(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getTitle().equals("FOOD"))
                        {

                            Log.e("serviceid",serviceid);

                        }
                    }

                }
            }
            // Repeats the initial checkout from setupView with the intent's products and flag
            // "NO", but for the tapped service id and the current payment and product ids. The
            // reply replaces the list.
            viewModel.createCheckOut(new CartRequest(getIntent().getExtras().getInt("segment_id"), serviceid, "", getIntent().getExtras().getString("products"), Double.valueOf(selectedAddress.latitude), Double.valueOf(selectedAddress.longitude), "NO"), payment_id, updated_product_id);
        }

    }


}
