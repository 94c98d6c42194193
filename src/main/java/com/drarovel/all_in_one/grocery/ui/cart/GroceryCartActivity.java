/*
 * Drives the grocery-style cart and checkout screen. setupView reads the intent and session,
 * builds the service-type chips and asks the view model for a first checkout. bindObserver then
 * renders the cart rows, the loading state, the delivery address and the order result that the
 * view model publishes. Cart rows call back through onUpdate, onTipchange, setPaymentSelection,
 * onItemClick and onCoupanRemove, which store quantities, tip, payment method, delivery slot and
 * coupon in fields of this activity. OnClick checks those fields, computes final_amount, and
 * either calls placeOrderCall directly or starts a card list, a payment screen or a backend
 * payment call. Payment outcomes return by request code in onActivityResult or by ApiManagerNew
 * tag in onFetchComplete; a success sets payment_status to 1 before placeOrderCall sends the
 * order, and the reply opens showDialog.
 */
package com.drarovel.all_in_one.grocery.ui.cart;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.SelectedAddress;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CartResponse;
import com.drarovel.all_in_one.common.food_grocery.data.remote.request.CartRequest;
import com.drarovel.all_in_one.common.food_grocery.viewholder.CartPaymentView;
import com.drarovel.all_in_one.common.food_grocery.viewholder.CartReceiptItemView;
import com.drarovel.all_in_one.common.food_grocery.viewholder.TipItemView;
import com.drarovel.all_in_one.common.searchLocation.SearchLocationActivity;
import com.drarovel.all_in_one.grocery.base.GroceryBaseActivity;
import com.drarovel.all_in_one.grocery.di.components.GroceryActivityComponent;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.utils.ApiManagerNew;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.sam.placer.PlaceHolderView;
import com.wang.avi.AVLoadingIndicatorView;

import javax.inject.Inject;

import butterknife.BindView;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import com.drarovel.all_in_one.common.paymentGateways.PaygoActivity;
import com.drarovel.all_in_one.common.paymentGateways.SampayActivity;
import com.drarovel.all_in_one.multiService.model.ModelAppConfiguration;
import com.drarovel.all_in_one.multiService.ui.MultiServiceSplashScreen;
import com.drarovel.all_in_one.multiService.ui.NewCardListActivity;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.taxi.activities.CardListActivity;
import android.app.AlertDialog;
import android.widget.ArrayAdapter;
import com.drarovel.all_in_one.common.paymentGateways.BillBoxActivity;
import com.drarovel.all_in_one.common.paymentGateways.DipsyPaymentActivity;
import com.drarovel.all_in_one.common.paymentGateways.EdahabPaymentActivity;
import com.drarovel.all_in_one.common.paymentGateways.FastHubPaymentActivity;
import com.drarovel.all_in_one.common.paymentGateways.IHelaActivity;
import com.drarovel.all_in_one.common.paymentGateways.InterswitchActivity;
import com.drarovel.all_in_one.common.paymentGateways.MidtranceActivity;
import com.drarovel.all_in_one.common.paymentGateways.MomopayActivity;
import com.drarovel.all_in_one.common.paymentGateways.MoovMoneyActivity;
import com.drarovel.all_in_one.common.paymentGateways.NgeniusActivity;
import com.drarovel.all_in_one.common.paymentGateways.OTPOrangeMoneyActivity;
import com.drarovel.all_in_one.common.paymentGateways.OrangeMoneyCorePaymentGatewayActivity;
import com.drarovel.all_in_one.common.paymentGateways.PagoMovilActivity;
import com.drarovel.all_in_one.common.paymentGateways.PawaPayActivity;
import com.drarovel.all_in_one.common.paymentGateways.PayFastPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.PayawActivity;
import com.drarovel.all_in_one.common.paymentGateways.PeachEnterCardActivity;
import com.drarovel.all_in_one.common.paymentGateways.TinggActivity;
import com.drarovel.all_in_one.common.paymentGateways.Webxpay;
import com.drarovel.all_in_one.multiService.customization.FlutterWavePaymentGatewaySDK;
import com.drarovel.all_in_one.multiService.customization.KhaltiActivity;
import com.drarovel.all_in_one.multiService.customization.MaxicashPay;
import com.drarovel.all_in_one.multiService.customization.Ozow;
import com.drarovel.all_in_one.multiService.customization.mpesa.MainMpesa;
import com.drarovel.all_in_one.multiService.customization.payU.PayUPayment;
import com.drarovel.all_in_one.multiService.customization.paytm.PaytmPayment;
import com.drarovel.all_in_one.multiService.walletTransfer.WalletTransferActivityNew;
import com.drarovel.all_in_one.taxi.activities.enterCardDetails.EnterCardDetailsActivity;
import java.text.DecimalFormat;
import java.util.HashMap;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.request.PlaceOrderRequest;
import com.drarovel.all_in_one.common.food_grocery.ui.coupan.ApplyCoupan;
import id.zelory.compressor.Compressor;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.Calendar;
import java.util.Locale;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import android.widget.EditText;
import android.widget.RadioButton;
import com.drarovel.all_in_one.common.paymentGateways.AirtelMoneyPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.ModelAirelPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.ModelUni5Pay;
import com.drarovel.all_in_one.common.paymentGateways.ModelWaafiPay;
import com.drarovel.all_in_one.common.paymentGateways.ModelWaafiPaymentGateway;
import com.drarovel.all_in_one.common.paymentGateways.ModelWipay;
import com.drarovel.all_in_one.common.paymentGateways.PaymentGatewayWebView;
import com.drarovel.all_in_one.common.paymentGateways.PaywebWebViewActivity;
import com.drarovel.all_in_one.common.paymentGateways.Uni5PayActivity;
import com.drarovel.all_in_one.common.paymentGateways.WaafiPaymentGatewayActivity;
import com.drarovel.all_in_one.multiService.customization.cinetpay.MyCinetPayActivity;
import com.drarovel.all_in_one.multiService.customization.paygate.PayGateActivity;
import com.drarovel.all_in_one.multiService.ui.ModelPayWeb;
import com.drarovel.all_in_one.multiService.ui.ModelRedirectResponse;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.hbb20.CountryCodePicker;
import com.sam.placer.annotations.Click;
import com.sam.placer.annotations.Layout;
import com.sam.placer.annotations.Position;
import com.sam.placer.annotations.Resolve;
import java.util.Date;

/**
 * Cart and checkout screen for grocery-type segments.
 */
public class GroceryCartActivity extends GroceryBaseActivity<GroceryCartViewModel>
        implements ApiManagerNew.APIFETCHER, RecyclerViewAdapter.OnItemClickListener,
        CartPaymentView.OnPaymentSelect,
        GroceryCartItemView.OnItemUpdate,
        TipItemView.OnTipAdded,
        CartReceiptItemView.OnRemoveCoupan {

    private static final int RC_CAMERA_PERM = 123;

    /**
     * Filled by getDependancies before setupView runs. It is used only as the vertical layout
     * manager of rv_cart; the service-type row builds its own horizontal manager.
     */
    @Inject
    LinearLayoutManager layoutManager;
    /**
     * Index of the checked service-type chip in container_service_type, shared by every
     * HolderServiceType. setData checks the chip whose pos equals it, and a chip click writes its
     * own pos here. It starts at 0, so the first chip appears checked on the first bind and drives
     * the default serviceid lookup.
     */
    int position;
    /**
     * Created in setupView and given stable ids before rv_cart.setAdapter is called, because
     * RecyclerView rejects a stable-id change once the adapter has observers. The bindObserver
     * callbacks, the coupon result and the image compression all redraw rows through this adapter.
     */
    RecyclerViewAdapter recyclerViewAdapter;
    /**
     * Phone-number dialog built by numberDialogAirtelMoney. It is kept as a field so that
     * onFetchComplete can dismiss it when the Airtel_Money reply arrives, long after the method
     * that created it has returned.
     */
    Dialog dialogOTP;
    RecyclerView rv_cart;
    /**
     * Service type read from the session in setupView. Chips are added only for services whose
     * getType equals it, and the value 6 switches the header from delivery details to store
     * details.
     */
    int type;
    /**
     * Segment slug from the intent, defaulting to GROCERY. It is passed to every view model call
     * and is matched against card titles in HolderServiceType to find the list of services for the
     * chips.
     */
    String slug;
    /**
     * Set to 1 just before a WEB_VIEW payment post so onFetchComplete parses the
     * ONLINE_PAYMENT_WALLET reply as a ModelWipay. onFetchComplete resets it to 0; while it is 0
     * the reply is routed by SLUG_NEW instead.
     */
    int FLAG_NEW = 0;
    /**
     * Total to charge, recomputed by OnClick each time the order button is pressed as tip plus
     * viewModel.amount. Every payment branch, the PayGate request body and the phone dialog read
     * it, so it holds a usable value only after OnClick has run.
     */
    String final_amount = "";
    /**
     * Payment method picked in the cart row, -1 until setPaymentSelection is called. OnClick
     * refuses to continue on -1, sends 2 through the saved-card path and 4 through
     * onSelectMethodPaymentMethods, and places the order directly for every other value.
     */
    int payment_id = -1;
    private ContentValues values;

    /**
     * Delivery date and time choice. It starts as an empty Selection and is replaced in
     * onItemClick whenever a row with a DataBean payload is tapped; OnClick validates it, and
     * placeOrderCall reads its date string and its two indexes.
     */
    CartResponse.DataBean.Selection selection = new CartResponse.DataBean.Selection();
    /**
     * Card chosen on a card-list screen. It is cleared whenever the payment method changes, filled
     * from request codes 100 and 104, and sent with the order. While it is empty, OnClick opens a
     * card list for payment id 2 instead of ordering.
     */
    String card_id = "";
    /**
     * Id of the configured option being paid with, set before the single-option or chooser
     * dispatch. It is forwarded as pyamnetoptionid to the web-view payment screens that
     * onFetchComplete opens.
     */
    String PAYMENT_ID;
    /**
     * Slug remembered by the branches that post ONLINE_PAYMENT_WALLET without FLAG_NEW, so that
     * onFetchComplete knows which response model to parse. It stays null until one of those
     * branches runs.
     */
    String SLUG_NEW;
    /**
     * Last product id passed to onUpdate. It is sent with every later createCheckout call,
     * including the ones from setupView and from service-type chip clicks.
     */
    int updated_product_id;
    private Uri imageUri;
    /**
     * Static bitmap of the compressed capture. It is set on the main thread after compression and
     * read by cart rows after notifyDataSetChanged; onDestroy clears it because a static field
     * would otherwise keep the bitmap after the screen is gone.
     */
    public static Bitmap image_path;
    /**
     * Path of the compressed image file, empty until a capture has been compressed. placeOrderCall
     * passes it to viewModel.placeOrder together with the order parts.
     */
    public String image = "";
    /**
     * Coupon code returned by the coupon screen under request code 102 and sent with the order by
     * placeOrderCall; it stays empty unless a coupon was applied.
     */
    String coupan = "";
    /**
     * Address text read from the session in setupView; it is used only when the intent carried no
     * delivery address.
     */
    String SelectedAaddress = "";
    @BindView(R.id.progress)
    AVLoadingIndicatorView progressIndicator;
    @BindView(R.id.store_name)
    TextView store_name;
    @BindView(R.id.store_address)
    TextView store_address;
    @BindView(R.id.top_layout)
    LinearLayout top_layout;
    @BindView(R.id.delivery_details)
    LinearLayout delivery_details;
    @BindView(R.id.store_details)
    LinearLayout store_details;
    @BindView(R.id.txt_address)
    TextView txt_address;
    @BindView(R.id.txt_change)
    TextView txt_change;
    @BindView(R.id.container_service_type)
    PlaceHolderView container_service_type;
    @BindView(R.id.place_order)
    Button place_order;
    /**
     * Raw tip text from the tip row. Null or empty means no tip; OnClick adds it to
     * viewModel.amount, and placeOrderCall sends the raw text unchanged.
     */
    String tip_amount;
    /**
     * Shown and dismissed by onAPIRunningState while ApiManagerNew calls run. The PayGate card
     * branch of onActivityResult also shows it directly before its redirect post.
     */
    ProgressDialog progressDialog;
    /**
     * Network helper built with this activity as both context and listener, so its progress and
     * results arrive in onAPIRunningState, onFetchComplete and onFetchResultZero on this screen.
     */
    private ApiManagerNew apiManagerNew;
    /**
     * Filled in setupView by concatenating the intent extra with an empty string, so a missing
     * extra becomes the text null rather than a null reference; deleteProductCart receives it.
     */
    String bussiness_segment_id = "";
    String serviceid = "";
    /**
     * Empty until a payment result comes in: 1 after a reported success, 2 after a reported
     * failure. placeOrderCall puts it into the order request.
     */
    String payment_status = "";
    /**
     * Option id sent with the order. setupView seeds it from the configuration, and the chooser
     * dialog overwrites it with the id of the option the user taps.
     */
    String payment_option_id = "";
    /**
     * Delivery location used by the checkout request, the order, the coupon screen and the return
     * to the home screen. The selected_addrees observer replaces it when the user picks a new
     * address.
     */
    SelectedAddress selectedAddress;


    @Override
    protected void getDependancies(GroceryActivityComponent component) {
        component.injection(this);
    }

    /**
     * Subscribes to the view model's LiveData with this activity as lifecycle owner, so callbacks
     * stop when the screen is destroyed; the super call keeps the observers the base class
     * registers.
     */
    @Override
    protected void bindObserver() {
        super.bindObserver();

        viewModel.items.observe(this, _items -> {
            // An empty list means the cart has nothing left, for example after the last product
            // was removed through onUpdate with quantity 0, so the screen closes instead of
            // showing an empty list.
            if (_items.size() == 0) {
                finish();
            } else {
                recyclerViewAdapter.swapItemsAndNotify(_items);
            }
        });


        viewModel.cartitems.observe(this, _items -> {

            // Single-row update: the view model sets position before publishing, and
            // refreshByPosition replaces only the row at that index.
            recyclerViewAdapter.refreshByPosition(viewModel.position, _items);

        });


        viewModel.status.observe(this, new Observer<Status>() {
            @Override
            public void onChanged(final Status status) {
                // Status drives the spinner: COMPLETED hides it, FETCHING shows it, and ERROR
                // hides it and closes the cart, so a failed checkout never leaves a half-filled
                // screen open.
                if (status.equals(Status.COMPLETED)) {
                    progressIndicator.smoothToHide();

                } else if (status.equals(Status.ERROR)) {
                    progressIndicator.smoothToHide();
                    finish();
                } else if (status.equals(Status.FETCHING)) {
                    progressIndicator.smoothToShow();
                }
            }
        });

        viewModel.selected_addrees.observe(this, new Observer<SelectedAddress>() {
            @Override
            public void onChanged(SelectedAddress selectedAddress) {
                Log.e("###","@@"+selectedAddress.address);
                // Fired after request code 2 returns a new address. Storing it in the field makes
                // later checkout, order and coupon calls use the new coordinates, and the label
                // shows its text.
                GroceryCartActivity.this.selectedAddress=selectedAddress;
                txt_address.setText(selectedAddress.address);

            }
        });

        viewModel.placeOrder.observe(this, new Observer<String>() {
            @Override
            public void onChanged(final String status) {
                // The published string is the server's message; passing true makes the dialog's OK
                // button record the order and return to the home screen.
                showDialog(status, true);


            }
        });

    }


    /**
     * Runs once with views bound. It reads the intent and session, themes the header, fills the
     * service-type chips and requests the first checkout. getExtras must not be null, because
     * slug, segment_id and products are all read from it.
     */
    @Override
    protected void setupView(Bundle savedInstanceState) {
        slug = getIntent().getExtras().getString("slug");
        // A missing or empty slug falls back to GROCERY, which is also the card title searched for
        // in HolderServiceType.
        if (slug == null || slug.equals(""))
            slug = "GROCERY";
        // The progress dialog and ApiManagerNew are created before any payment post can run, since
        // onAPIRunningState shows and hides this dialog.
        progressDialog = new ProgressDialog(this);
        apiManagerNew = new ApiManagerNew(this,this);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        // The loading style and every themed view take their colour from the session;
        // Color.parseColor needs a string such as #RRGGBB and throws on anything else.
        progressIndicator.setIndicator(sessionManager.getLoadingBar());
        progressIndicator.setIndicatorColor(Color.parseColor(sessionManager.getPrimaryColor()));
        changeStatusbarColour(""+sessionManager.getPrimaryColor());
        top_layout.setBackgroundColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
        place_order.setBackground(AppUtils.getRoundCornerBackground(""+sessionManager.getPrimaryColor()));
        try
        {
            // The loop overwrites payment_option_id on each pass, so it ends holding the id of the
            // last configured option. An empty option list leaves it empty, and any exception
            // while reading the configuration also resets it to empty.
            for (int i = 0; i <sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                payment_option_id = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(i).getId());
            }
        }
        catch (Exception e)
        {
            payment_option_id ="";
        }
        rv_cart.setLayoutManager(layoutManager);
        recyclerViewAdapter = new RecyclerViewAdapter(this);
        ((SimpleItemAnimator) rv_cart.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_cart.getItemAnimator().setChangeDuration(0);
        // Stable ids must be switched on before rv_cart.setAdapter further down; changing them
        // after an adapter with observers is attached throws.
        recyclerViewAdapter.setHasStableIds(true);
        // Concatenating with an empty string turns a missing extra into the text null, which later
        // reaches deleteProductCart.
        bussiness_segment_id = ""+getIntent().getStringExtra("bussiness_segment_id");
        // An address passed in the intent takes priority. Without one, the session's saved
        // address text is shown, at the location that the home screen saved.
        selectedAddress = (SelectedAddress) getIntent().getSerializableExtra("delivery_address");
        if(selectedAddress==null)
        {
            SelectedAaddress = sessionManager.getSelectedAddress();
            txt_address.setText(SelectedAaddress);
            // The session keeps coordinates as strings; both are parsed to doubles and wrapped
            // with the saved address text and an empty first argument.
            selectedAddress = new SelectedAddress("", Double.parseDouble(sessionManager.getSelectedPickupLat()), Double.parseDouble(sessionManager.getSelectedPickupLng()), SelectedAaddress);
        }
        else
        {
            txt_address.setText(selectedAddress.address);
        }
        serviceid = ""+sessionManager.getServiceId();
        type = sessionManager.getServicetype();
        // Service type 6 hides the delivery address block and shows the store name and store
        // address from the session instead.
        if (sessionManager.getServicetype() == 6) {
            delivery_details.setVisibility(View.GONE);
            store_details.setVisibility(View.VISIBLE);
            store_address.setText(sessionManager.getStoreAddress());
            store_name.setText("Store Name: " + sessionManager.getStoreName());
        }
        container_service_type.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Segment 4 lists services from the GROCERY card using their locale names; every other
        // segment lists services from the PHARMACY and LAUNDRY_SERVICE cards using plain service
        // names.
        if (getIntent().getExtras().getInt("segment_id") == 4) {

            // Walks the home screen's static service model: cells titled ALL_SERVICE_HIDDEN or ALL
            // SERVICES, then their GROCERY card, then each service of the current type, adding one
            // chip per match. The home screen must already have loaded that model.
            for (int i = 0; i < MultiHomeScreenActivity.modelMultService.getData().size(); i++) {

                if (MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals("ALL_SERVICE_HIDDEN") ||MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals("ALL SERVICES")) {
                    for (int j = 0; j < MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().size(); j++) {
                        if (MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getTitle().equals("GROCERY")) {
                            for (int k = 0; k < MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().size(); k++) {
                                if (MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getType() == type)
                                    container_service_type.addView(new HolderServiceType(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getLocale_service_name()));
                            }
                        }
                    }
                }
            }
        } else {
            for (int i = 0; i < MultiHomeScreenActivity.modelMultService.getData().size(); i++) {

                if (MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals("ALL_SERVICE_HIDDEN") ||MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals("ALL SERVICES")) {
                    for (int j = 0; j < MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().size(); j++) {
                        if (MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getTitle().equals("PHARMACY")) {
                            for (int k = 0; k < MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().size(); k++) {
                                if (MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getType() == type)
                                    container_service_type.addView(new HolderServiceType(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getServiceName()));
                            }
                        }
                        else if (MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getTitle().equals("LAUNDRY_SERVICE ")) {
                            // The title compared just above ends with a space, so only a card
                            // whose title has that exact trailing space reaches this loop.
                            for (int k = 0; k < MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().size(); k++) {
                                if (MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getType() == type)
                                    container_service_type.addView(new HolderServiceType(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(k).getServiceName()));
                            }
                        }
                    }
                }
            }
        }
        // The adapter is attached only now, after stable ids and change animations have been set.
        rv_cart.setAdapter(recyclerViewAdapter);
        // First checkout request, with the flag NO, the product list string from the intent and
        // the chosen coordinates. Its results reach the screen through the observers registered in
        // bindObserver.
        viewModel.createCheckout(new CartRequest(getIntent().getExtras().getInt("segment_id"), serviceid, "", getIntent().getExtras().getString("products"), Double.valueOf(selectedAddress.latitude), Double.valueOf(selectedAddress.longitude), "NO"), payment_id, updated_product_id, selection, slug);

        txt_change.setOnClickListener(view -> {
            // Request code 2 is handled in onActivityResult, which pushes the picked address into
            // selected_addrees.
            startActivityForResult(new Intent(this, SearchLocationActivity.class), 2);
        });
        findViewById(R.id.back).setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * Order-button handler. It computes the amount to charge, sends guests to the login prompt,
     * checks stock, the delivery slot and the payment choice, then either places the order or
     * starts a payment flow. Delivery type 1 skips all slot checks.
     */
    public void OnClick() {
        if (tip_amount!=null && !tip_amount.equalsIgnoreCase("")){
            try {
                // Example: tip 5 and amount 20.5 give 25.5. A tip that is not a number throws
                // NumberFormatException, and the amount is then used alone.
                final_amount = String.valueOf(Float.parseFloat(tip_amount)+Float.parseFloat(viewModel.amount));

            } catch (Exception e){
                final_amount = viewModel.amount;
            }
        }else {
            final_amount = viewModel.amount;

        }
        // Guest users cannot order; showDailog offers them a way to log in through the splash
        // screen or to leave.
        if (sessionManager.isguestUser()) {

            showDailog();
        } else {


            // Delivery type 1 needs no delivery slot; any other delivery type goes through the
            // date and time checks in the else branch.
            if (sessionManager.getSelectedDeliveryType() == 1) {
                if (viewModel.isOutOfStock) {
                    showDialog(getResources().getString(R.string.some_items_are_out_of_stock), false);
                } else {
                    if (payment_id!=-1){
                        // Payment id 2 needs a card. Without card_id, the first configured option
                        // among three card-saving slugs opens a card list under request code 100,
                        // whose OK result stores card_id and places the order. If no option has
                        // one of those slugs, the loop ends and nothing happens.
                        if (payment_id == 2) {

                            if (card_id.equals("")) {
                                // The loop stops at the first matching option. The first branch
                                // also passes FLAG 0, and the third opens NewCardListActivity
                                // instead of CardListActivity.
                                for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                                    if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("PAYSTACK")) {
                                        startActivityForResult(new Intent(this, CardListActivity.class).putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getAdd_card_option()).putExtra("TOP_UP_AMOUNT", final_amount).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).putExtra("FLAG", "0").addCategory("FROM_CHECKOUT"), 100);
                                        break;
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("PAYRIFF_CARD_SAVE")) {
                                        startActivityForResult(new Intent(this, CardListActivity.class).putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getAdd_card_option()).putExtra("TOP_UP_AMOUNT", final_amount).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addCategory("FROM_CHECKOUT"), 100);
                                        break;
                                    } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("STRIPE")) {
                                        startActivityForResult(new Intent(this, NewCardListActivity.class).putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getAdd_card_option()).putExtra("TOP_UP_AMOUNT", final_amount).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addCategory("FROM_CHECKOUT"), 100);
                                        break;
                                    }
                                }

                            } else  {
                                        // A card has already been chosen, so the order goes out
                                        // with it straight away.
                                        placeOrderCall();

                            }
                        } else if (payment_id == 4) {
                            // Payment id 4 goes to an online gateway: the only configured option
                            // directly, or one picked from a chooser.
                            onSelectMethodPaymentMethods();
                        } else {
                            placeOrderCall();
                        }

                    } else {
                        // Reached when the payment row has not reported a selection yet.
                        Toast.makeText(this, getResources().getString(R.string.Please_select_payment_option), Toast.LENGTH_SHORT).show();
                    }

                    }
                } else {

                    // The checks run in order and the first failing one shows its message: missing
                    // slot, empty date, unset date index, unset time index, then stock. The
                    // empty-date check applies even when datatimeSlot is false.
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
                        // From here the payment handling is the same as in the delivery-type-1
                        // branch above.
                        if (payment_id!=-1){
                            if (payment_id == 2) {

                                if (card_id.equals("")) {
                                    for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                                        if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("PAYSTACK")) {
                                            startActivityForResult(new Intent(this, CardListActivity.class).putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getAdd_card_option()).putExtra("TOP_UP_AMOUNT", final_amount).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).putExtra("FLAG", "0").addCategory("FROM_CHECKOUT"), 100);
                                            break;
                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("PAYRIFF_CARD_SAVE")) {
                                            startActivityForResult(new Intent(this, CardListActivity.class).putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getAdd_card_option()).putExtra("TOP_UP_AMOUNT", final_amount).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addCategory("FROM_CHECKOUT"), 100);
                                            break;
                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug().equals("STRIPE")) {
                                            startActivityForResult(new Intent(this, NewCardListActivity.class).putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getAdd_card_option()).putExtra("TOP_UP_AMOUNT", final_amount).putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addCategory("FROM_CHECKOUT"), 100);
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
     * Its signature matches DialogInterface.OnClickListener, so it can be passed as a method
     * reference for a dialog button; it only closes the dialog.
     */
    private static void dismissFirstDialog(DialogInterface dialog, int which) {

        dialog.dismiss();

    }
    /**
     * Also shaped as a dialog listener. which is used as an index into the configured payment
     * options, so the dialog list must be built in that same order. Only two slugs launch a
     * screen, both under request code 203; any other option just closes the dialog, and exceptions
     * such as a bad index are logged before the dismiss.
     */
    private void openFirstPaymentGateway(DialogInterface dialog, int which) {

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
     * Same body as dismissFirstDialog: closes the dialog it is attached to.
     */
    private static void dismissSecondDialog(DialogInterface dialog, int which) {

        dialog.dismiss();

    }
    /**
     * Same dispatch as openFirstPaymentGateway, with the same two slugs and request code 203.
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
     * Full-screen transparent prompt for guest users. It cannot be cancelled with back, so the
     * user must close it, leave the cart, or continue to log in.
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
        // Do it later closes both the prompt and the cart.
        doItLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                finish();


            }
        });
        btncontinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              // Continue ends the guest session by marking the user logged out and clearing the
              // access token, then closes the cart before restarting from the splash screen.
              sessionManager.makUserLoggedIn(false);
                sessionManager.cleartAccessToken("");
                finish();

                // FLAG "1" goes to the splash screen in a new task, clearing the old one.
                startActivity(new Intent(GroceryCartActivity.this, MultiServiceSplashScreen.class).putExtra("FLAG", "1").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

            }
        });
        dialog.show();
    }

    /**
     * Online-payment dispatcher. With exactly one configured option it routes on that option's
     * payment type and slug; with more it shows a chooser and routes on the tapped option. Each
     * route launches a payment screen whose result returns through onActivityResult, posts through
     * ApiManagerNew with the reply in onFetchComplete, or hands over to another screen and closes
     * the cart.
     */
    public void onSelectMethodPaymentMethods() {
        if (sessionManager.getAppConfig().getData().getPaymentOption().size()==1) {
            // Every WEB_VIEW option shares one path. FLAG_NEW tells onFetchComplete to open the
            // returned URL in PaymentGatewayWebView under request code 203.
            if (sessionManager.getAppConfig().getData().getPaymentOption().get(0).getPayment_type().equalsIgnoreCase("WEB_VIEW")) {
                FLAG_NEW = 1;
                HashMap<String, String> postDataParams = new HashMap<String, String>();
                postDataParams.put("amount", "" + final_amount);
                postDataParams.put("payment_method_id", "" + 4);
                postDataParams.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                postDataParams.put("calling_from", "USER");
                postDataParams.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                try {
                    // The call is asynchronous: onAPIRunningState shows progress, and the reply
                    // arrives in onFetchComplete under the tag ONLINE_PAYMENT_WALLET.
                    this.apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", postDataParams, this.sessionManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Log.e("DPO", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug());

                    // Stored before dispatch so the web views opened later from onFetchComplete
                    // can report which option paid.
                    PAYMENT_ID = "" +this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId();

                    // Two slugs skip the chain and go to the generic card list in the final else,
                    // which closes the cart.
                    if (!(this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("CONEKTA")
                            || this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("STRIPE"))) {

                        if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAGOPLUX")) {
                            // Card list under request code 100; an OK result stores card_id and
                            // places the order in onActivityResult.
                            this.startActivityForResult(new Intent(this, CardListActivity.class)
                                    .putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getAdd_card_option())
                                    .putExtra("TOP_UP_AMOUNT", final_amount)
                                    .putExtra("CURRENCY", this.sessionManager.getUserDetails().get("currency"))
                                    .putExtra("FLAG", "0").addCategory("FROM_CHECKOUT"), 100);

                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("KHALTI")) {
                            // Launched without a result request, so this screen receives no
                            // outcome from it.
                            this.startActivity(new Intent(this, KhaltiActivity.class).putExtra("TOP_UP_AMOUNT", final_amount));

                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("SAMPAY")) {
                            // Uses request code 112; onActivityResult has no branch for 112, so
                            // the outcome of this screen is not read here.
                            this.startActivityForResult(new Intent(this, SampayActivity.class)
                                    .putExtra("payment_option", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", final_amount), 112);

                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("SERFINSA")) {
                            // Card entry screen that reports under 203, where a STATUS of SUCCESS
                            // places the order and FAILED shows a toast.
                            this.startActivityForResult(new Intent(this, EnterCardDetailsActivity.class)
                                    .putExtra("PUBLIC_KEY", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key())
                                    .putExtra("slug", "SERFINSA").putExtra("AMOUNT", final_amount), 203);
                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("FASTHUB")) {
                            // The option id travels as PAYMENT_OPTION_ID, not payment_option, for
                            // this screen.
                            this.startActivityForResult(new Intent(this, FastHubPaymentActivity.class)
                                    .putExtra("PAYMENT_OPTION_ID", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", final_amount), 203);
                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getName().equals("PAYU")) {
                            // This branch compares the option's name, not its slug.
                            this.startActivityForResult(new Intent(this, PayUPayment.class).putExtra("amount", final_amount), 203);
                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MIDTRANS_MOBILE_SDK")) {
                            // Passes the option id, the amount and an extra named a with the value
                            // 2; the result returns under 203.
                            this.startActivityForResult(new Intent(this, MidtranceActivity.class)
                                    .putExtra("payment_option", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("a", "2").putExtra("TOP_UP_AMOUNT", "" + final_amount), 203);

                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("AIRTEL")) {
                            // Opens the phone-number dialog. Its Proceed button posts the
                            // Airtel_Money request, and that reply opens the gateway screen under
                            // 203.
                            numberDialogAirtelMoney(this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug(),
                                    "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());

                        }else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("WAAFIPAY")) {
                            // SLUG_NEW is set so the ONLINE_PAYMENT_WALLET reply to the dialog's
                            // post is parsed as a ModelWaafiPay.
                            SLUG_NEW = this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                            numberDialogAirtelMoney(this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug(),
                                    "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());

                        }
                        else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("TINGG")) {
                            // Result returns under 203 with the option id and amount as extras.
                            this.startActivityForResult(new Intent(this, TinggActivity.class)
                                    .putExtra("payment_option", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", "" + final_amount), 203);

                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYPAY")) {
                            // Reuses SampayActivity with an empty booking id and the caller set to
                            // BOOKING.
                            this.startActivityForResult(new Intent(this, SampayActivity.class)
                                    .putExtra("payment_option", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("Booking_id", "").putExtra("callingFrom", "BOOKING").putExtra("TOP_UP_AMOUNT", final_amount), 112);
                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("MOOVMONEY")) {
                            // Only the amount is passed; the outcome returns under 203.
                            this.startActivityForResult(new Intent(this, MoovMoneyActivity.class).putExtra("TOP_UP_AMOUNT", final_amount), 203);

                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("ORANGEMONEY_PUSH")) {
                            this.startActivityForResult(new Intent(this, OTPOrangeMoneyActivity.class).putExtra("TOP_UP_AMOUNT", final_amount), 203);


                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("BILLBOX")) {
                            // Started without a result request, like the other startActivity
                            // branches that keep the cart open.
                            this.startActivity(new Intent(this, BillBoxActivity.class).putExtra("TOP_UP_AMOUNT", final_amount));

                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("Webxpay")) {
                            this.startActivity(new Intent(this, Webxpay.class).putExtra("TOP_UP_AMOUNT", final_amount));

                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("EDAHAB")) {
                            // Option id and amount are passed; the outcome returns under 203.
                            this.startActivityForResult(new Intent(this, EdahabPaymentActivity.class)
                                    .putExtra("payment_option", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", final_amount), 203);

                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("N_GENIUS")) {
                            this.startActivityForResult(new Intent(this, NgeniusActivity.class)
                                    .putExtra("payment_option", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", final_amount), 112);

                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("iHela")) {
                            this.startActivity(new Intent(this, IHelaActivity.class).putExtra("TOP_UP_AMOUNT", final_amount));


                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYGO")) {
                            this.startActivityForResult(new Intent(this, PaygoActivity.class)
                                    .putExtra("payment_option", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", final_amount), 112);
                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("ORANGEMONEYCORE")) {
                            // Two slugs share OrangeMoneyCorePaymentGatewayActivity, each passing
                            // its own slug as TITLE.
                            this.startActivityForResult(new Intent(this, OrangeMoneyCorePaymentGatewayActivity.class)
                                    .putExtra("TITLE", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                    .putExtra("payment_option", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", final_amount), 112);
                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("ORANGE_MONEY_B2B")) {
                            this.startActivityForResult(new Intent(this, OrangeMoneyCorePaymentGatewayActivity.class)
                                    .putExtra("TITLE", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                    .putExtra("payment_option", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", final_amount), 112);
                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("CINETPAY") |
                                this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("Cinetpay") |
                                this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("CinetPay")) {
                            // The gateway takes a whole number: a point followed only by zeros at
                            // the end is removed, so 150.0 becomes 150 before doCitePay parses it.
                            // The site id comes from the option's public key field and must parse
                            // as an int.
                            String total = final_amount.replaceAll("\\.0+$", "");
                            doCitePay(this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_secret_key(),
                                    Integer.parseInt(this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key()), total);

                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("TELEBIRRPAY")) {

                            // Server-side start under tag TELEBIRR_PAY with type 1 and the amount.
                            HashMap<String, String> postDataParams = new HashMap<String, String>();

                            postDataParams.put("amount", "" + final_amount);
                            postDataParams.put("type", "" + 1);
                            try {
                                this.apiManagerNew._post("TELEBIRR_PAY", "https://backend.example/multi-service-v3/public/api/user/generateTelebirrPayUrl", postDataParams, this.sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MOMOPAY")) {
                            // Started without a result request, so the cart stays open but
                            // receives no outcome.
                            this.startActivity(new Intent(this, MomopayActivity.class)
                                    .putExtra("amount", "" + final_amount).putExtra("pyamnetoptionid", ""+this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("currency", "" + this.sessionManager.getUserDetails().get("currency")));
                        }
                        else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAWAPAY")) {
                            // Sends viewModel.amount, the total before OnClick adds the tip,
                            // rather than final_amount.
                            this.startActivityForResult(new Intent(this, PawaPayActivity.class)
                                    .putExtra("amount", "" + viewModel.amount)
                                    .putExtra("pyamnetoptionid", ""+this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("currency", "" + this.sessionManager.getUserDetails().get("currency")),203);
                        }
                        else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAYAW")) {
                            // Caller marked as BOOKING; outcome under 203.
                            this.startActivityForResult(new Intent(this, PayawActivity.class)
                                    .putExtra("FROM","BOOKING")
                                    .putExtra("TOP_UP_AMOUNT", final_amount),203);
                        }
                        else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MPESA")) {

                            HashMap<String, String> postDataParams = new HashMap<String, String>();

                            // The phone is the stored dialling code and number joined with no
                            // separator.
                            postDataParams.put("phone", "" + this.sessionManager.getUserDetails().get("user_phone_code") + this.sessionManager.getUserDetails().get("user_phone_number"));
                            postDataParams.put("amount", "" + final_amount);
                            postDataParams.put("type", "" + 1);
                            try {
                                this.apiManagerNew._post("MPESA_ADD_MONEY", "https://backend.example/multi-service-v3/public/api/user/mpessaAddmoney", postDataParams, this.sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getName().equals("M-PESA")) {

                            // Matches on the option name; MainMpesa reports under 112.
                            this.startActivityForResult(new Intent(this, MainMpesa.class)
                                    .putExtra("amount", "" + final_amount)
                                    .putExtra("phone", "" + this.sessionManager.getUserDetails().get("user_phone_number")),112);

                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PayGate")) {
                            // Hands payment to the card list with the option id and closes the
                            // cart, so the order is no longer placed from this screen.
                            this.startActivity(new Intent(this, CardListActivity.class)
                                    .putExtra("payment_option", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", "" + final_amount));
                            finish();

                        }else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("DPO")) {
                            // Posted with payment method 4 and this option's id; SLUG_NEW holds
                            // the slug while the reply is pending.
                            SLUG_NEW = this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                            HashMap<String, String> postDataParams = new HashMap<String, String>();
                            postDataParams.put("amount",final_amount);
                            postDataParams.put("payment_method_id", "" + 4);
                            postDataParams.put("payment_option_id", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                            postDataParams.put("calling_from", "USER");
                            try {
                                this.apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", postDataParams, this.sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PINPAYMENT")) {
                            // FLAG_ACTIVITY_FORWARD_RESULT passes any result this activity owes
                            // its own caller on to the new screen, since the cart finishes right
                            // after.
                            this.startActivity(new Intent(this, NewCardListActivity.class).addCategory("FROM_WALLET").
                                    putExtra("PAYMENT_TYPE",this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                    .putExtra("PAYMENT_ID", "" +this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", final_amount)
                                    .putExtra("CURRENCY", this.sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                            finish();
                        }
                        else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAYWEB3")) {
                            SLUG_NEW = this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                            HashMap<String, String> postDataParams = new HashMap<String, String>();
                            postDataParams.put("amount",final_amount);
                            postDataParams.put("payment_method_id", "" + 4);
                            postDataParams.put("payment_option_id", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                            postDataParams.put("calling_from", "USER");
                            // Currency is fixed to ZAR for this slug instead of the user's
                            // currency.
                            postDataParams.put("currency", "ZAR");
                            try {
                                this.apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", postDataParams, this.sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("UNI5PAY")) {
                            // Same post as the other make-payment branches plus the user's
                            // currency; onFetchComplete opens Uni5PayActivity when SLUG_NEW is
                            // UNI5PAY.
                            SLUG_NEW = this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                            HashMap<String, String> postDataParams = new HashMap<String, String>();
                            postDataParams.put("amount", "" + final_amount);
                            postDataParams.put("payment_method_id", "" + 4);
                            postDataParams.put("payment_option_id", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                            postDataParams.put("calling_from", "USER");
                            postDataParams.put("currency", "" + this.sessionManager.getUserDetails().get("currency"));

                            try {
                                this.apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", postDataParams, this.sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYSTACK_WEBVIEW")) {

                            // Example: final_amount 12.5 gives value 12, because the # pattern
                            // rounds half to even, and 1250 subunits. Only the subunit figure is
                            // sent; value is just logged.
                            int value = Integer.parseInt(new DecimalFormat("#").format(Double.parseDouble("" + final_amount)));

                            // amount is sent in the smallest currency unit
                            String amountInSubunits = "" + Math.round(Double.parseDouble("" + final_amount) * 100);
                            Log.e("ADD", "" + value);
                            HashMap<String, String> postDataParams = new HashMap<String, String>();
                            postDataParams.put("email", "" + this.sessionManager.getUserDetails().get("user_email"));
                            postDataParams.put("amount", "" + amountInSubunits);

                            try {
                                // Posts directly to the gateway's public initialize endpoint with
                                // the option's secret key, under tag PAYSTACK, instead of going
                                // through the backend.
                                this.apiManagerNew._postpaystack("PAYSTACK", "https://api.paystack.co/transaction/initialize", postDataParams, this.sessionManager, this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_secret_key());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PESEPAY")) {
                            // With SLUG_NEW set to this slug, onFetchComplete opens
                            // PaywebWebViewActivity with the returned URLs and transaction id.
                            SLUG_NEW = this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                            HashMap<String, String> postDataParams = new HashMap<String, String>();
                            postDataParams.put("amount",final_amount);
                            postDataParams.put("payment_method_id", "" + 4);
                            postDataParams.put("payment_option_id", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                            postDataParams.put("calling_from", "USER");
                            postDataParams.put("currency", this.sessionManager.getUserDetails().get("currency"));
                            try {
                                this.apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", postDataParams, this.sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("ORANGEMONEY_WEB")) {
                            // Handled in onFetchComplete by the same web-view path as the slug
                            // above.
                            SLUG_NEW = this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                            HashMap<String, String> postDataParams = new HashMap<String, String>();
                            postDataParams.put("amount",final_amount);
                            postDataParams.put("payment_method_id", "" + 4);
                            postDataParams.put("payment_option_id", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                            postDataParams.put("calling_from", "USER");
                            postDataParams.put("currency", this.sessionManager.getUserDetails().get("currency"));
                            try {
                                this.apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", postDataParams, this.sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PEACHPAYMENT")) {


                            // Same hand-over as the branch above: card list with slug, id and
                            // currency, forwarded result and a closed cart.
                            this.startActivity(new Intent(this, NewCardListActivity.class).addCategory("FROM_WALLET").
                                    putExtra("PAYMENT_TYPE",this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                    .putExtra("PAYMENT_ID", "" +this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", final_amount)
                                    .putExtra("CURRENCY", this.sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                            finish();

                        }else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PEACH_SERVER_TO_SERVER")) {

                            // Card entry for this slug reports under 203 like the other in-app
                            // gateways.
                            startActivityForResult(new Intent(this, PeachEnterCardActivity.class).addCategory("FROM_WALLET").
                                    putExtra("PAYMENT_TYPE",this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                    .putExtra("PAYMENT_ID", "" +this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", final_amount)
                                    .putExtra("CURRENCY", this.sessionManager.getUserDetails().get("currency")),203);

                        }else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("BINANCE")) {
                            // Opens PagoMovilActivity for this slug and, like the PAWAPAY branch,
                            // sends viewModel.amount without the tip.
                            startActivityForResult(new Intent(this, PagoMovilActivity.class)
                                    .putExtra("TOP_UP_AMOUNT", viewModel.amount)
                                    .putExtra("PAYMENT_OPTION_ID", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId()),203);

                        }else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("DIBSY_PAYMENT")) {

                            // Amount, slug, id and currency are passed; the outcome returns under
                            // 203.
                            startActivityForResult(new Intent(this, DipsyPaymentActivity.class).addCategory("FROM_WALLET").
                                    putExtra("PAYMENT_TYPE",this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                    .putExtra("PAYMENT_ID", "" +this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("TOP_UP_AMOUNT", "" + final_amount)
                                    .putExtra("CURRENCY", this.sessionManager.getUserDetails().get("currency")),203);

                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("OZOH")) {


                            // Whole amounts lose their decimals: 20.0 is sent as 20, while 20.5 is
                            // sent unchanged. Option params go along as one string.
                            this.startActivity(new Intent(this, Ozow.class).addCategory("FROM_WALLET").
                                    putExtra("TOP_UP_AMOUNT", (Double.parseDouble(final_amount) % 1) == 0 ? "" + (int) Double.parseDouble(final_amount) : final_amount )
                                    .putExtra("PAYMENT_ID", "" +this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("params",this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams())
                                    .putExtra("CURRENCY", this.sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                            finish();
                        }else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("WAAFI")) {
                            // Posted without a currency; onFetchComplete opens
                            // WaafiPaymentGatewayActivity from the reply because SLUG_NEW is
                            // WAAFI.
                            SLUG_NEW = this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug();
                            HashMap<String, String> postDataParams = new HashMap<String, String>();
                            postDataParams.put("amount", "" + final_amount);
                            postDataParams.put("payment_method_id", "" + 4);
                            postDataParams.put("payment_option_id", "" + this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId());
                            postDataParams.put("calling_from", "USER");

                            try {
                                this.apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", postDataParams, this.sessionManager);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("MaxiCash")) {


                            // Option params and currency go along; the cart closes and forwards
                            // its pending result.
                            this.startActivity(new Intent(this, MaxicashPay.class).addCategory("FROM_WALLET").
                                    putExtra("TOP_UP_AMOUNT", final_amount)
                                    .putExtra("PAYMENT_ID", "" +this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                    .putExtra("params",this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams())
                                    .putExtra("CURRENCY", this.sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                            finish();
                        }

                        else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("PAYFAST")) {
                            // Only the amount is passed; result under 112.
                            this.startActivityForResult(new Intent(this, PayFastPaymentGateway.class)
                                    .putExtra("amount",final_amount),112);

                        }

                        else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("IllicoCash")) {
                            // An empty amount shows a toast instead of posting.
                            if (final_amount.equals("")) {
                                Toast.makeText(this, R.string.please_enter_valid_amount, Toast.LENGTH_SHORT).show();
                            } else {
                                HashMap<String, String> postDataParams = new HashMap<String, String>();
                                postDataParams.put("amount", "" + final_amount);
                                postDataParams.put("type", "" + 1);
                                try {
                                    this.apiManagerNew._post("illiocash", "https://backend.example/multi-service-v3/public/api/user/illicocash/payment", postDataParams, this.sessionManager);
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                }
                            }

                        }
                        else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getName().equals("PAYTM")) {
                            // Matches on the option name; result under 112.
                            this.startActivityForResult(new Intent(this, PaytmPayment.class)
                                    .putExtra("amount",""+final_amount),112);

                        }
                        else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("FLUTTERWAVE")) {
                            // Public key, encrypted key and live flag come from the option's
                            // params and are passed as strings.
                            this.startActivityForResult(new Intent(this, FlutterWavePaymentGatewaySDK.class)
                                    .putExtra("PUBLIC_KEY",""+this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key())
                                    .putExtra("SECERT_KEY",""+this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_encrypted_key())
                                    .putExtra("ISLIVE",""+this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getIs_live())
                                    .putExtra("amount",""+final_amount),112);

                        }
                        else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("interswitch")) {
                            // Same key and live-flag extras as the branch above, for
                            // InterswitchActivity.
                            this.startActivityForResult(new Intent(this, InterswitchActivity.class)
                                    .putExtra("PUBLIC_KEY","" +this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_public_key())
                                    .putExtra("SECERT_KEY","" +this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getApi_encrypted_key())
                                    .putExtra("ISLIVE","" +this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getParams_arr().getIs_live())
                                    .putExtra("amount", "" + final_amount),112);
                        }
                        else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equals("YOPayments")) {
                            // A non-empty amount opens the wallet transfer screen under request
                            // code 1010.
                            if (!final_amount.equals("")) {
                                this.startActivityForResult(new Intent(this, WalletTransferActivityNew.class)
                                        .putExtra("TOP_UP_AMOUNT", ""+final_amount),1010);

                            } else {
                                Toast.makeText(this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                            }
                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYSTACK")) {
                            // Opens the plain card list with the amount and closes the cart.
                            this.startActivity(new Intent(this, CardListActivity.class).putExtra("TOP_UP_AMOUNT", ""+final_amount));
                            finish();
                        } else if (this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug().equalsIgnoreCase("PAYPAL")) {
                            if (!final_amount.equals("")) {
                                // Posted with for set to 1 and segment type WALLET under tag
                                // PAYPAL; an empty amount shows a toast instead.
                                final HashMap<String, String> postDataParams = new HashMap<String, String>();
                                postDataParams.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                                postDataParams.put("amount", "" + final_amount);
                                postDataParams.put("for", "" + 1);
                                postDataParams.put("segment_type", "WALLET");

                                try {
                                    apiManagerNew._post("PAYPAL", "https://backend.example/multi-service-v3/public/api/user/paypal", postDataParams, sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                            }

                        }
                        else {
                            // Any slug not matched above ends on the plain card list with the
                            // amount, and the cart closes.
                            this.startActivity(new Intent(this, CardListActivity.class)
                                    .putExtra("TOP_UP_AMOUNT", ""+final_amount));
                            finish();
                        }



                    } else {
                        // The two excluded slugs use the card list with their slug, id, currency
                        // and an empty KEY, forwarding the pending result and closing the cart.
                        this.startActivity(new Intent(this, CardListActivity.class).addCategory("FROM_WALLET").
                                putExtra("PAYMENT_TYPE",this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getSlug())
                                .putExtra("TOP_UP_AMOUNT", final_amount)
                                .putExtra("PAYMENT_ID", "" +this.sessionManager.getAppConfig().getData().getPaymentOption().get(0).getId())
                                .putExtra("CURRENCY", this.sessionManager.getUserDetails().get("currency"))
                                .putExtra("KEY", "").addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                        finish();

                    }

                } catch (Exception e) {
                    // Any exception in the dispatch, such as a null field in the configuration, is
                    // logged, and the order button can be pressed again.
                    DrarovelLog.logE("TAG", "Exception caught while calling API " + e.getMessage());
                }
            }
        }else {

            // Chooser for more than one option. Each label's list position equals its option's
            // index, which the click handler relies on when it reads
            // getPaymentOption().get(which).
            final AlertDialog.Builder builder = new AlertDialog.Builder(GroceryCartActivity.this);
            builder.setTitle(R.string.payment_methods);
            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(GroceryCartActivity.this, android.R.layout.select_dialog_singlechoice);

            for (int i = 0; i < sessionManager.getAppConfig().getData().getPaymentOption().size(); i++) {
                // One option name is shown under a fixed Spanish label; the rest show their
                // translation, or their name when the translation is empty.
                if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName().equals("Pagoplux (Mobile Gateway)")) {

                    adapter.add("Cambiar método de pago");
                } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(i).getPayment_option_translation().equalsIgnoreCase("")) {
                    adapter.add("" + sessionManager.getAppConfig().getData().getPaymentOption().get(i).getName());
                } else {
                    adapter.add("" + sessionManager.getAppConfig().getData().getPaymentOption().get(i).getPayment_option_translation());

                }


            }

            // Cancel only closes the chooser.
            builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The tapped option becomes the order's payment_option_id, replacing
                            // the value set in setupView.
                            payment_option_id = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                            // Same WEB_VIEW path as the single-option case: FLAG_NEW plus a
                            // make-payment post.
                            if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getPayment_type().equalsIgnoreCase("WEB_VIEW")) {
                                FLAG_NEW = 1;
                                HashMap<String, String> postDataParams = new HashMap<String, String>();
                                postDataParams.put("amount", "" + final_amount);
                                postDataParams.put("payment_method_id", "" + 4);
                                postDataParams.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                postDataParams.put("calling_from", "USER");
                                postDataParams.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                                try {
                                    apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", postDataParams, sessionManager);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else {
                                try {
                                    Log.e("DPO", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug());

                                    PAYMENT_ID = "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId();

                                    if (!(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("CONEKTA")
                                            || sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("STRIPE"))) {

                                        // From here the branches mirror the single-option chain,
                                        // indexed by which. In this chooser most in-app screens
                                        // report under 203, where the single-option chain uses 112
                                        // for several of them.
                                        if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("SERFINSA")) {
                                            startActivityForResult(new Intent(GroceryCartActivity.this, EnterCardDetailsActivity.class)
                                                    .putExtra("PUBLIC_KEY", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key())
                                                    .putExtra("slug", "SERFINSA").putExtra("AMOUNT", final_amount),203);
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAGOPLUX")) {
                                            // Card list under request code 100, as in the
                                            // single-option branch.
                                            startActivityForResult(new Intent(GroceryCartActivity.this, CardListActivity.class)
                                                    .putExtra("PAYMENT_TYPE", sessionManager.getAppConfig().getData().getAdd_card_option())
                                                    .putExtra("TOP_UP_AMOUNT", final_amount)
                                                    .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency"))
                                                    .putExtra("FLAG", "0").addCategory("FROM_CHECKOUT"), 100);
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYWEB3")) {
                                            // Same fixed ZAR currency as the single-option branch
                                            // for this slug.
                                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                            HashMap<String, String> postDataParams = new HashMap<String, String>();
                                            postDataParams.put("amount",""+final_amount);
                                            postDataParams.put("payment_method_id", "" + 4);
                                            postDataParams.put("payment_option_id", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                            postDataParams.put("calling_from", "USER");
                                            postDataParams.put("currency", "ZAR");
                                            try {
                                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", postDataParams, sessionManager);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("UNI5PAY")) {
                                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                            HashMap<String, String> postDataParams = new HashMap<String, String>();
                                            postDataParams.put("amount", "" + final_amount);
                                            postDataParams.put("payment_method_id", "" + 4);
                                            postDataParams.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                            postDataParams.put("calling_from", "USER");
                                            postDataParams.put("currency", "" + sessionManager.getUserDetails().get("currency"));

                                            try {
                                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", postDataParams, sessionManager);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MOMOPAY")) {
                                            // Started without a result request, so the cart stays
                                            // open and gets no outcome.
                                            startActivity(new Intent(GroceryCartActivity.this, MomopayActivity.class)
                                                    .putExtra("amount", "" + final_amount).putExtra("pyamnetoptionid", ""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("currency", "" + sessionManager.getUserDetails().get("currency")));
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAWAPAY")) {
                                            // Sends viewModel.amount without the tip, as in the
                                            // single-option branch.
                                            startActivityForResult(new Intent(GroceryCartActivity.this, PawaPayActivity.class)
                                                    .putExtra("amount", "" + viewModel.amount)
                                                    .putExtra("pyamnetoptionid", ""+sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("currency", "" + sessionManager.getUserDetails().get("currency")),203);
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PESEPAY")) {
                                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                            HashMap<String, String> postDataParams = new HashMap<String, String>();
                                            postDataParams.put("amount",""+final_amount);
                                            postDataParams.put("payment_method_id", "" + 4);
                                            postDataParams.put("payment_option_id", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                            postDataParams.put("calling_from", "USER");
                                            postDataParams.put("currency", sessionManager.getUserDetails().get("currency"));
                                            try {
                                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", postDataParams, sessionManager);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("ORANGEMONEY_WEB")) {
                                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                            HashMap<String, String> postDataParams = new HashMap<String, String>();
                                            postDataParams.put("amount",""+final_amount);
                                            postDataParams.put("payment_method_id", "" + 4);
                                            postDataParams.put("payment_option_id", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                            postDataParams.put("calling_from", "USER");
                                            postDataParams.put("currency", sessionManager.getUserDetails().get("currency"));
                                            try {
                                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", postDataParams, sessionManager);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("KHALTI")) {
                                            startActivity(new Intent(GroceryCartActivity.this, KhaltiActivity.class).putExtra("TOP_UP_AMOUNT", "" + final_amount));
                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("SAMPAY")) {
                                            // Result returns under 203 here, unlike the 112 used
                                            // in the single-option chain for this slug.
                                            startActivityForResult(new Intent(GroceryCartActivity.this, SampayActivity.class)
                                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("TOP_UP_AMOUNT", "" + final_amount), 203);
                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MIDTRANS_MOBILE_SDK")) {
                                            startActivityForResult(new Intent(GroceryCartActivity.this, MidtranceActivity.class)
                                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("a", "2")
                                                    .putExtra("TOP_UP_AMOUNT", "" + final_amount), 203);

                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYPAY")) {
                                            // Same SampayActivity reuse as the single-option
                                            // branch, but reporting under 203.
                                            startActivityForResult(new Intent(GroceryCartActivity.this, SampayActivity.class)
                                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("Booking_id", "").putExtra("callingFrom", "BOOKING").putExtra("TOP_UP_AMOUNT", "" + final_amount), 203);
                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("BILLBOX")) {
                                            startActivity(new Intent(GroceryCartActivity.this, BillBoxActivity.class).putExtra("TOP_UP_AMOUNT", "" + final_amount));
                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("MOOVMONEY")) {
                                            startActivityForResult(new Intent(GroceryCartActivity.this, MoovMoneyActivity.class).putExtra("TOP_UP_AMOUNT", final_amount), 203);

                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("ORANGEMONEY_PUSH")) {
                                            startActivityForResult(new Intent(GroceryCartActivity.this, OTPOrangeMoneyActivity.class).putExtra("TOP_UP_AMOUNT", final_amount), 203);

                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("Webxpay")) {
                                            startActivity(new Intent(GroceryCartActivity.this, Webxpay.class).putExtra("TOP_UP_AMOUNT", "" + final_amount));
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("N_GENIUS")) {
                                            // Reports under 203 here, not 112.
                                            startActivityForResult(new Intent(GroceryCartActivity.this, NgeniusActivity.class)
                                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("TOP_UP_AMOUNT", "" + final_amount), 203);

                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("iHela")) {
                                            startActivity(new Intent(GroceryCartActivity.this, IHelaActivity.class).putExtra("TOP_UP_AMOUNT", "" + final_amount));
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("FASTHUB")) {
                                            startActivityForResult(new Intent(GroceryCartActivity.this, FastHubPaymentActivity.class)
                                                    .putExtra("PAYMENT_OPTION_ID", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("TOP_UP_AMOUNT", final_amount), 203);
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("PAYU")) {
                                            // Matches on the name and reports under 203.
                                            Intent intentCityBank = new Intent(GroceryCartActivity.this, PayUPayment.class).putExtra("amount", final_amount);
                                            startActivityForResult(intentCityBank, 203);
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("WAAFI")) {
                                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                            HashMap<String, String> postDataParams = new HashMap<String, String>();
                                            postDataParams.put("amount", "" + final_amount);
                                            postDataParams.put("payment_method_id", "" + 4);
                                            postDataParams.put("payment_option_id", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                            postDataParams.put("calling_from", "USER");

                                            try {
                                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", postDataParams, sessionManager);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("TINGG")) {
                                            // Option id and amount go along; the outcome returns
                                            // under 203.
                                            startActivityForResult(new Intent(GroceryCartActivity.this, TinggActivity.class)
                                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("TOP_UP_AMOUNT", "" + final_amount), 203);
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYFAST")) {
                                            // Reports under 203 here, not 112.
                                            startActivityForResult(new Intent(GroceryCartActivity.this, PayFastPaymentGateway.class)
                                                    .putExtra("amount",""+final_amount),203);

                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYGO")) {
                                            // Reports under 203 here, not 112.
                                            startActivityForResult(new Intent(GroceryCartActivity.this, PaygoActivity.class)
                                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("TOP_UP_AMOUNT", "" + final_amount), 203);
                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("ORANGEMONEYCORE")) {
                                            startActivityForResult(new Intent(GroceryCartActivity.this, OrangeMoneyCorePaymentGatewayActivity.class)
                                                    .putExtra("TITLE", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())
                                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("TOP_UP_AMOUNT", "" + final_amount), 203);
                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("ORANGE_MONEY_B2B")) {
                                            startActivityForResult(new Intent(GroceryCartActivity.this, OrangeMoneyCorePaymentGatewayActivity.class)
                                                    .putExtra("TITLE", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())
                                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("TOP_UP_AMOUNT", "" + final_amount), 203);
                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("CINETPAY") |
                                                sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("Cinetpay") |
                                                sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("CinetPay")) {
                                            // Same whole-number trimming as the single-option
                                            // path; the secret-key field goes to doCitePay as its
                                            // key and the public-key field as the site id.
                                            String amount = final_amount + "";
                                            String email = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_secret_key();
                                            int pswd = Integer.parseInt(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key());
                                            String total = amount.replaceAll("\\.0+$", "");
                                            doCitePay(email, pswd, total);
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("TELEBIRRPAY")) {

                                            HashMap<String, String> postDataParams = new HashMap<String, String>();

                                            postDataParams.put("amount", "" + final_amount);
                                            postDataParams.put("type", "" + 1);
                                            try {
                                                apiManagerNew._post("TELEBIRR_PAY", "https://backend.example/multi-service-v3/public/api/user/generateTelebirrPayUrl", postDataParams, sessionManager);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MPESA")) {

                                            HashMap<String, String> postDataParams = new HashMap<String, String>();

                                            // Phone is the stored dialling code and number joined
                                            // with no separator, as above.
                                            postDataParams.put("phone", "" + sessionManager.getUserDetails().get("user_phone_code") + sessionManager.getUserDetails().get("user_phone_number"));
                                            postDataParams.put("amount", "" + final_amount);
                                            postDataParams.put("type", "" + 1);
                                            try {
                                                apiManagerNew._post("MPESA_ADD_MONEY", "https://backend.example/multi-service-v3/public/api/user/mpessaAddmoney", postDataParams, sessionManager);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("M-PESA")) {
                                            // Matches on the option name; MainMpesa reports under
                                            // 203 here.
                                            Intent intentStripe = new Intent(GroceryCartActivity.this, MainMpesa.class)
                                                    .putExtra("amount", "" + final_amount);
                                            intentStripe.putExtra("phone", "" + sessionManager.getUserDetails().get("user_phone_number"));
                                            startActivityForResult(intentStripe, 203);

                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PayGate")) {
                                            // Hands payment to the card list and closes the cart.
                                            startActivity(new Intent(GroceryCartActivity.this, CardListActivity.class)
                                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("TOP_UP_AMOUNT", "" + final_amount));
                                            finish();

                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("DPO")) {
                                            // Posted without a currency; SLUG_NEW keeps the slug
                                            // while the reply is pending.
                                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                            HashMap<String, String> postDataParams = new HashMap<String, String>();
                                            postDataParams.put("amount",""+final_amount);
                                            postDataParams.put("payment_method_id", "" + 4);
                                            postDataParams.put("payment_option_id", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                            postDataParams.put("calling_from", "USER");
                                            try {
                                                apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://backend.example/multi-service-v3/public/api/user/online/make-payment", postDataParams, sessionManager);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("AIRTEL")) {
                                                // Opens the phone-number dialog; its reply arrives
                                                // under Airtel_Money.
                                                numberDialogAirtelMoney(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug(),
                                                        "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                            }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("WAAFIPAY")) {
                                            // SLUG_NEW is set so the dialog's make-payment reply
                                            // is parsed as a ModelWaafiPay.
                                            SLUG_NEW = sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug();
                                            numberDialogAirtelMoney(sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug(),
                                                    "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId());
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PINPAYMENT")) {

                                            // Card list hand-over with forwarded result, closing
                                            // the cart.
                                            startActivity(new Intent(GroceryCartActivity.this, NewCardListActivity.class).addCategory("FROM_WALLET").
                                                    putExtra("PAYMENT_TYPE",sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())
                                                    .putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("TOP_UP_AMOUNT", "" + final_amount)
                                                    .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                            finish();
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PEACHPAYMENT")) {


                                            startActivity(new Intent(GroceryCartActivity.this, NewCardListActivity.class).addCategory("FROM_WALLET").
                                                    putExtra("PAYMENT_TYPE",sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())
                                                    .putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("TOP_UP_AMOUNT", "" + final_amount)
                                                    .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                            finish();

                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PEACH_SERVER_TO_SERVER")) {

                                            // Card entry reporting under 203.
                                            startActivityForResult(new Intent(GroceryCartActivity.this, PeachEnterCardActivity.class).addCategory("FROM_WALLET").
                                                    putExtra("PAYMENT_TYPE",sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())
                                                    .putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("TOP_UP_AMOUNT", final_amount)
                                                    .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")),203);

                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("DIBSY_PAYMENT")) {

                                            startActivityForResult(new Intent(GroceryCartActivity.this, DipsyPaymentActivity.class).addCategory("FROM_WALLET").
                                                    putExtra("PAYMENT_TYPE",sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())
                                                    .putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("TOP_UP_AMOUNT", "" + final_amount)
                                                    .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")),203);

                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("OZOH")) {


                                            // Same whole-number rule as the single-option branch:
                                            // 20.0 becomes 20.
                                            startActivity(new Intent(GroceryCartActivity.this, Ozow.class).addCategory("FROM_WALLET").
                                                    putExtra("TOP_UP_AMOUNT", (Double.parseDouble(""+final_amount) % 1) == 0 ? "" + (int) Double.parseDouble(""+final_amount) : final_amount )
                                                    .putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("params",sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams())
                                                    .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                            finish();
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("EDAHAB")) {
                                            // Option id and amount are passed; result under 203.
                                            startActivityForResult(new Intent(GroceryCartActivity.this, EdahabPaymentActivity.class)
                                                    .putExtra("payment_option", "" + sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("TOP_UP_AMOUNT", final_amount), 203);

                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("BINANCE")) {
                                            // Sends viewModel.amount without the tip.
                                            startActivityForResult(new Intent(GroceryCartActivity.this, PagoMovilActivity.class)
                                                    .putExtra("TOP_UP_AMOUNT", viewModel.amount)
                                                    .putExtra("PAYMENT_OPTION_ID", ""+ sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId()),203);

                                        }

                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("PAYAW")) {
                                            // Caller marked as BOOKING; outcome under 203.
                                            startActivityForResult(new Intent(GroceryCartActivity.this, PayawActivity.class)
                                                    .putExtra("FROM","BOOKING")
                                                    .putExtra("TOP_UP_AMOUNT", final_amount),203);
                                        }

                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("MaxiCash")) {


                                            startActivity(new Intent(GroceryCartActivity.this, MaxicashPay.class).addCategory("FROM_WALLET").
                                                    putExtra("TOP_UP_AMOUNT", ""+final_amount)
                                                    .putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                    .putExtra("params",sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams())
                                                    .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency")).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                            finish();
                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("IllicoCash")) {
                                            // An empty amount shows a toast instead of posting
                                            // under tag illiocash.
                                            if (final_amount.equals("")) {
                                                Toast.makeText(GroceryCartActivity.this, R.string.please_enter_valid_amount, Toast.LENGTH_SHORT).show();

                                            } else {
                                                HashMap<String, String> postDataParams = new HashMap<String, String>();
                                                postDataParams.put("amount", "" + final_amount);
                                                postDataParams.put("type", "" + 1);
                                                try {
                                                    apiManagerNew._post("illiocash", "https://backend.example/multi-service-v3/public/api/user/illicocash/payment", postDataParams, sessionManager);
                                                } catch (Exception e3) {
                                                    e3.printStackTrace();
                                                }
                                            }
                                        }

                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getName().equals("PAYTM")) {
                                            // Matches on the option name; result under 203.
                                            Intent intentCityBank = new Intent(GroceryCartActivity.this, PaytmPayment.class)
                                                    .putExtra("amount", ""+final_amount);
                                            startActivityForResult(intentCityBank, 203);
                                        }


                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("FLUTTERWAVE")) {
                                            // Keys and live flag from the option's params, with
                                            // the result under 203.
                                            Intent intent= new Intent(GroceryCartActivity.this, FlutterWavePaymentGatewaySDK.class)
                                                    .putExtra("PUBLIC_KEY",""+sessionManager. getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key())
                                                    .putExtra("SECERT_KEY",""+sessionManager. getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_encrypted_key())
                                                    .putExtra("ISLIVE",""+sessionManager. getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getIs_live())
                                                    .putExtra("amount",""+final_amount);
                                            startActivityForResult(intent,203);

                                        }
                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("interswitch")) {
                                            Intent intentStripe = new Intent(GroceryCartActivity.this, InterswitchActivity.class)
                                                    .putExtra("PUBLIC_KEY","" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_public_key())
                                                    .putExtra("SECERT_KEY","" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_encrypted_key())
                                                    .putExtra("ISLIVE","" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getIs_live())
                                                    .putExtra("amount", "" + final_amount);

                                            startActivityForResult(intentStripe,203);

                                        }


                                        else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equals("YOPayments")) {
                                            // A non-empty amount opens the wallet transfer screen
                                            // under 1010.
                                            if (!final_amount.equals("")) {
                                                startActivityForResult(new Intent(GroceryCartActivity.this, WalletTransferActivityNew.class)
                                                        .putExtra("TOP_UP_AMOUNT", ""+final_amount),1010);

                                            } else {
                                                Toast.makeText(GroceryCartActivity.this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                                            }
                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYSTACK")) {
                                            startActivity(new Intent(GroceryCartActivity.this, CardListActivity.class).putExtra("TOP_UP_AMOUNT", ""+final_amount));
                                            finish();
                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYSTACK_WEBVIEW")) {

                                            // Same subunit conversion as the single-option path:
                                            // 12.5 becomes 1250 subunits.
                                            int value = Integer.parseInt(new DecimalFormat("#").format(Double.parseDouble("" + final_amount)));

                                            // amount is sent in the smallest currency unit
                                            String amountInSubunits = "" + Math.round(Double.parseDouble("" + final_amount) * 100);
                                            Log.e("ADD", "" + value);
                                            HashMap<String, String> postDataParams = new HashMap<String, String>();
                                            postDataParams.put("email", "" + sessionManager.getUserDetails().get("user_email"));
                                            postDataParams.put("amount", "" + amountInSubunits);

                                            try {
                                                apiManagerNew._postpaystack("PAYSTACK", "https://api.paystack.co/transaction/initialize", postDataParams, sessionManager, sessionManager.getAppConfig().getData().getPaymentOption().get(which).getParams_arr().getApi_secret_key());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        } else if (sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug().equalsIgnoreCase("PAYPAL")) {
                                            if (!final_amount.equals("")) {
                                                final HashMap<String, String> postDataParams = new HashMap<String, String>();
                                                postDataParams.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                                                postDataParams.put("amount", "" + final_amount);
                                                postDataParams.put("for", "" + 1);
                                                postDataParams.put("segment_type", "WALLET");

                                                try {
                                                    apiManagerNew._post("PAYPAL", "https://backend.example/multi-service-v3/public/api/user/paypal", postDataParams, sessionManager);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                Toast.makeText(GroceryCartActivity.this, "" + getResources().getString(R.string.please_enter_valid_amount), Toast.LENGTH_SHORT).show();
                                            }

                                        }
                                        else {
                                            // Unmatched slugs fall back to the plain card list and
                                            // close the cart.
                                            startActivity(new Intent(GroceryCartActivity.this, CardListActivity.class)
                                                    .putExtra("TOP_UP_AMOUNT", ""+final_amount));
                                            finish();
                                        }



                                    }  else {
                                        // The two excluded slugs take the generic card list
                                        // hand-over, as in the single-option path.
                                        startActivity(new Intent(GroceryCartActivity.this, CardListActivity.class).addCategory("FROM_WALLET").
                                                putExtra("PAYMENT_TYPE",sessionManager.getAppConfig().getData().getPaymentOption().get(which).getSlug())
                                                .putExtra("TOP_UP_AMOUNT", "" + final_amount)
                                                .putExtra("PAYMENT_ID", "" +sessionManager.getAppConfig().getData().getPaymentOption().get(which).getId())
                                                .putExtra("CURRENCY", sessionManager.getUserDetails().get("currency"))
                                                .putExtra("KEY", "").addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
                                        finish();
                                    }
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    DrarovelLog.logE("TAG", "Exception caught while calling API " + e.getMessage());
                                }
                            }
                          dialog.dismiss();
                        }
                    }
            );

            AlertDialog alert = builder.create();
            alert.show();
            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
            // Dialog buttons exist only after show, so tinting happens here; the cancel button
            // takes the primary colour.
            alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
        }

    }

    /**
     * Builds the order from the fields gathered on this screen and sends it with the slug and
     * image path; the reply comes back through the placeOrder observer. The date stays empty and
     * both indexes stay null unless delivery type 2 uses time slots.
     */
    void placeOrderCall() {
        String date = "" ;
        Integer selectedDate = null;
        Integer selectedTime= null;

        if (sessionManager.getSelectedDeliveryType() == 2 &&  viewModel.datatimeSlot) {
            // The selection's date string holds comma-separated parts whose second part is epoch
            // milliseconds; it is formatted as yyyy-MM-dd. A string with no comma throws here.
            String stringDate = (selection.getDate().split(","))[1];
            selectedDate = selection.getSelectedDate();
            selectedTime = selection.getSelectedTime();
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTimeInMillis(Long.parseLong(stringDate));
            String formattedDate = DateFormat.format("yyyy-MM-dd", calendar).toString();
            Log.e("Datencnc",formattedDate);

            // When the app language is ar, the formatted date goes through arabicToDecimal, so
            // only ASCII digits reach the server.
            if(sessionManager.getLanguage().equals("ar")) {
                date = arabicToDecimal(formattedDate);
            }
            else {
                date = formattedDate;
            }

        }

        // The whole delivery address is sent, including its id and text, together with the raw tip
        // string, the current card id and the delivery type.
        viewModel.placeOrder(new PlaceOrderRequest().getPartMap(payment_option_id,payment_status,viewModel.cart_id,getIntent().getExtras().getInt("segment_id"),serviceid,payment_id, coupan, selectedAddress.latitude,selectedAddress.longitude,selectedAddress.address_id,selectedAddress.address, selectedDate,selectedTime,date,  tip_amount, card_id,sessionManager.getSelectedDeliveryType())
        , slug,image);
    }

    // Converts Arabic-Indic and Extended Arabic-Indic digits to ASCII digits
    private static String arabicToDecimal(String number) {
        // Example: U+0663 minus (0x0660 minus '0') gives '3'. Characters outside both ranges, such
        // as the dashes of a date, are copied unchanged, so the output has the same length as the
        // input.
        char[] chars = new char[number.length()];
        for(int i=0;i<number.length();i++) {
            char ch = number.charAt(i);
            if (ch >= 0x0660 && ch <= 0x0669)
                ch -= 0x0660 - '0';
            else if (ch >= 0x06f0 && ch <= 0x06F9)
                ch -= 0x06f0 - '0';
            chars[i] = ch;
        }
        return new String(chars);
    }

    /**
     * Opens the camera under request code 101, or asks for the camera permission first; once it is
     * granted, EasyPermissions calls this method again through the annotation. A missing camera
     * app is ignored without a message.
     */
    @AfterPermissionGranted(RC_CAMERA_PERM)
    public void cameraTask() throws Exception {
        if (EasyPermissions.hasPermissions(GroceryCartActivity.this, Manifest.permission.CAMERA)) {
            try {
                // No output file is given, so the camera app returns only a small thumbnail bitmap
                // in the data extra, which the 101 branch of onActivityResult saves.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                try {
                    startActivityForResult(intent, 101);
                } catch (ActivityNotFoundException anfe) {
                }
            }
            catch (Exception e) {}

        } else {
            EasyPermissions.requestPermissions(GroceryCartActivity.this, getString(R.string.rationale_camera),
                    RC_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }

    /**
     * Row clicks are routed by payload type: a DataBean carries the delivery selection, a Receipt
     * opens the coupon screen, and anything else starts a photo capture.
     */
    @Override
    public void onItemClick(ListItemViewModel mixedListItem) {
        if(mixedListItem.payload() instanceof CartResponse.DataBean) {
            selection = ((CartResponse.DataBean) mixedListItem.payload()).getSelection();
        } else {
            if(mixedListItem.payload() instanceof CartResponse.DataBean.Receipt) {
                // The row position travels to the coupon screen and back, so the 102 result can
                // refresh the same row.
                startActivityForResult(new Intent(this, ApplyCoupan.class).putExtra("type", "grocery").putExtra("segment_id", getIntent().getExtras().getInt("segment_id")).putExtra("cart_id", viewModel.cart_id).putExtra("latitude", selectedAddress.latitude).putExtra("longitude", selectedAddress.longitude).putExtra("position",mixedListItem.position()), 102);
            } else {
                try {
                    cameraTask();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Routes every returning screen by request code: 2 address, 109 PayGate page, 203 in-app
     * payment screens, 100 card lists, 104 PayGate card pick, 101 camera and 102 coupons. A
     * reported payment success sets payment_status to 1 and places the order.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 2) {
            if(resultCode == RESULT_OK) {
                // The address goes through the LiveData, so its observer updates both the field
                // and the label.
                SelectedAddress selectedAddress = (SelectedAddress) data.getExtras().get("address");
                viewModel.selected_addrees.setValue(selectedAddress);
            }
        } else if(requestCode == 109) {
            try {
                // PayGateActivity reports success1 or fail in its success extra. Any other value
                // leaves the state unchanged, and a null intent throws inside the try and is
                // ignored.
                String returnValue = data.getExtras().getString("success");

                if (returnValue.equals("success1")) {
                    payment_status = "1";
                    placeOrderCall();
                } else if (returnValue.equals("fail")) {
                    Toast.makeText(GroceryCartActivity.this, "Payment failed", Toast.LENGTH_SHORT).show();
                    payment_status = "2";
                }
            } catch (Exception e) {

            }

        } else if(requestCode == 203)
        {
            try {
                // Only RESULT_OK is read: a cancelled payment screen changes nothing, and a STATUS
                // other than SUCCESS or FAILED is ignored.
                if (resultCode == RESULT_OK) {
                    String returnValue = data.getExtras().getString("STATUS");
                    if(returnValue.equals("SUCCESS"))
                    {
                        payment_status = "1";
                        placeOrderCall();
                    }
                    else if (returnValue.equals("FAILED")) {
                        Toast.makeText(GroceryCartActivity.this, "Payment failed", Toast.LENGTH_SHORT).show();
                        payment_status = "2";
                    }
                }
            } catch (Exception e) {

            }
        } else if (requestCode == 100) {
            if(resultCode == RESULT_OK) {
                try {
                    // Concatenation turns a missing card id into the text null, which is mapped
                    // back to empty. The order is placed even when reading the extra failed.
                    card_id = "" + data.getExtras().get("card_id");
                    if (card_id.equals("null")) {
                        card_id = "";
                    }
                } catch(Exception e) {

                }
                placeOrderCall();
            }
        } else if (requestCode == 104) {
            try {
                // This branch reads the card id without checking resultCode.
                card_id = "" + data.getExtras().get("card_id");
                if (card_id.equals("null")) {
                    card_id = "";
                }
                progressDialog.show();
                String url = "";
                String payment_option_id = "";
                // Finds the PayGate option. If several match, the last one's redirect URL and id
                // win; with none, the post goes to an empty URL.
                for(int i = 0 ; i< sessionManager.getAppConfig().getData().getPaymentOption().size();i++)
                {
                    if((sessionManager.getAppConfig().getData().getPaymentOption().get(i).getSlug()).equalsIgnoreCase("PayGate"))
                    {
                        url = sessionManager.getAppConfig().getData().getPaymentOption().get(i).getParams_arr().getPayment_redirect_url();
                        payment_option_id = String.valueOf(sessionManager.getAppConfig().getData().getPaymentOption().get(i).getId());
                    }

                }
                // Fixed fields: type 1, new_card and save_card 2, an empty booking id and order id
                // ORDER. The reply, tagged REDIRECT_URL, opens PayGateActivity under 109.
                HashMap<String,String> body = new HashMap<>();
                body.put("type", "1");
                body.put("amount", "" + final_amount);
                body.put("new_card", "2");
                body.put("save_card", "2");
                body.put("card_id", "" + card_id);
                body.put("booking_id", "");
                body.put("order_id", "ORDER");
                body.put("payment_option_id", "" + payment_option_id);

                apiManagerNew._post("REDIRECT_URL",url, body, sessionManager);
            } catch(Exception e1) {
                try {
                    e1.printStackTrace();
                } catch (Exception e) {

                }

            }
        }
        else if (requestCode == 101)
        {
            if (resultCode == RESULT_OK
            ) {
                // The thumbnail is written to docs.jpg in internal storage and then compressed;
                // each capture overwrites the previous file.
                File file = savebitmap((Bitmap) data.getExtras().get("data"),"docs");
                Uri selectedImage = data.getData();
                comppressImageFile(file.toURI());
            }
        } else if (requestCode == 102)
        {
            if (resultCode == RESULT_OK
            ) {
                // The coupon screen returns the code, the position it was opened from and a
                // replacement row model, which is swapped in at that position.
                coupan = data.getExtras().getString("coupan");
                recyclerViewAdapter.refreshByPosition(data.getExtras().getInt("position"),(ListItemViewModel) data.getExtras().get("result"));
            }
        }


    }


    /**
     * Only a real change resets card_id. Picking the same method again keeps the chosen card,
     * while switching methods forces a new card pick for payment id 2.
     */
    @Override
    public void setPaymentSelection(int id) {
        if(payment_id != id) {
            payment_id = id;
            card_id = "";
        }

    }

    /**
     * Writes the bitmap as JPEG at quality 100 into the app's files directory. On failure the
     * error is logged and the File is still returned, possibly empty or missing.
     */
    public File savebitmap(Bitmap bmp, String filename) {
        File direct = getApplicationContext().getFilesDir();
        File file = new File(direct, filename + ".jpg");
        OutputStream outStream = null;
        try {
            outStream = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, outStream);

            outStream.flush();
            outStream.close();
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "Error writing bitmap", e);
        }
        return file;
    }

    /**
     * Compresses on the IO scheduler and handles the result on the main thread, where views may be
     * touched. The sampled bitmap and the file path are both stored, and notifyDataSetChanged
     * makes rows re-read image_path. Errors in either callback are ignored.
     */
    private void comppressImageFile(URI uri)
    {
        Compressor.getDefault(this)
                .compressToFileAsObservable(new File(uri.getPath()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        try{
                            image_path = AppUtils.handleSamplingAndRotationBitmap(GroceryCartActivity.this,file.getPath());
                            image = file.getPath();
                            recyclerViewAdapter.notifyDataSetChanged();

                        } catch (Exception e) {

                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * Non-cancelable message dialog. With status true, OK records order status 1 and returns to
     * the home screen; with false, OK only closes the dialog and No closes the cart.
     */
    public void showDialog(String message, boolean status) {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);

        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(status) {
                    sessionManager.setOrder_status(1);
                    // CLEAR_TOP with SINGLE_TOP reuses an existing home screen and removes the
                    // screens above it, including this cart.
                    Intent intent = new Intent(GroceryCartActivity.this, MultiHomeScreenActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("notification",true).putExtra("type",1).putExtra("order_status",1);
                    // Segment ids 4, 32 and 545 map to GROCERY, PHARMACY and LAUNDRY_SERVICE; any
                    // other id sends no segment type.
                    if (getIntent().getExtras().getInt("segment_id") == 4) {
                        intent.putExtra("segment_type", "GROCERY");
                    } else if (getIntent().getExtras().getInt("segment_id") == 32) {
                        intent.putExtra("segment_type", "PHARMACY");
                    } else if (getIntent().getExtras().getInt("segment_id") == 545) {
                        intent.putExtra("segment_type", "LAUNDRY_SERVICE");
                    }
                    // FLAG 1 and the current coordinates go along with the notification extras.
                    startActivity(intent.putExtra("FLAG", "1").putExtra("LAT", "" + selectedAddress.latitude).putExtra("LNG", "" + selectedAddress.longitude));
                }
            }
        });

        if(!status) {
            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
        }

        androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    /**
     * Quantity 0 deletes the product from the cart; any other quantity re-runs checkout with the
     * flag YES and the product's new quantity. Both paths reuse the current selection, payment and
     * location, and the view model refreshes rows through items or cartitems.
     */
    @Override
    public void onUpdate(int product_id, int quantity) {
        updated_product_id = product_id;
        if(quantity == 0)
        {
            viewModel.deleteProductCart(product_id,viewModel.cart_id, selection,slug,selectedAddress.latitude,selectedAddress.longitude, payment_id, bussiness_segment_id);

        } else
        {
            viewModel.createCheckout(new CartRequest(viewModel.cart_id + "",getIntent().getExtras().getInt("segment_id"),serviceid, "YES", product_id,quantity,Double.valueOf(selectedAddress.latitude),Double.valueOf(selectedAddress.longitude)),payment_id,updated_product_id, selection,slug);

        }
    }


    /**
     * Detaching the adapter and clearing the static bitmap let both be collected once the screen
     * is gone; image_path is static and would otherwise outlive this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        rv_cart.setAdapter(null);
        image_path = null;
    }

    /**
     * Stores the tip text raw; OnClick parses it when the order button is pressed, and
     * placeOrderCall sends it as is.
     */
    @Override
    public void onTipchange(String id) {
        tip_amount = id;
    }

    /**
     * Queries the content URI and returns the file path held in the DATA column of the first row.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null,
                null);
        cursor.moveToFirst();
        @SuppressLint("Range") int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        return cursor.getString(idx);
    }

    /**
     * Re-applies coupons with an empty code for this cart and location, passing the receipt row's
     * position so that row can be refreshed.
     */
    @Override
    public void onCoupanRemove(ListItemViewModel<CartResponse.DataBean.Receipt> model) {
        viewModel.applyCoupans(viewModel.cart_id,getIntent().getExtras().getInt("segment_id"),selectedAddress.latitude,selectedAddress.longitude,"", "grocery", model.position());
    }

    /**
     * ApiManagerNew reports 0 when a call starts and other codes when it ends. The dialog calls
     * are wrapped because the window may already be gone.
     */
    @Override
    public void onAPIRunningState(int code, String message) {
        try {
            if(code == 0) {
                progressDialog.show();
            } else {
                progressDialog.dismiss();
            }
        } catch (Exception e) {

        }

    }

    @Override
    protected int provideId() {
        return R.layout.activity_grocery_cart;
    }


    /**
     * Handles backend replies by tag. Only REDIRECT_URL, ONLINE_PAYMENT_WALLET and Airtel_Money
     * have cases; other tags fall through, and any parsing or null error is swallowed.
     */
    @Override
    public void onFetchComplete(Object data, String tag) {
        try {
            switch (tag) {
                case "REDIRECT_URL":
                    ModelRedirectResponse modelRedirectResponse = SingletonGson.getInstance().fromJson("" + data, ModelRedirectResponse.class);
                    // Quotes are stripped from the returned web URL before it is loaded;
                    // PayGateActivity reports under 109.
                    startActivityForResult(new Intent(GroceryCartActivity.this, PayGateActivity.class).putExtra("data", "" + modelRedirectResponse.getData().getWebview_url().replace("\"", "")).putExtra("TOP_UP_AMOUNT", "" + (final_amount)), 109);
                    break;
                case "ONLINE_PAYMENT_WALLET":
                    // FLAG_NEW is checked and cleared first, so a WEB_VIEW reply never reaches the
                    // slug checks below.
                    if (FLAG_NEW == 1) {
                        FLAG_NEW = 0;
                        final ModelWipay modelWipay = SingletonGson.getInstance().fromJson("" + data, ModelWipay.class);
                        // Only result 1 opens the web view; any other result leaves the cart open
                        // with no message.
                        if (modelWipay.getResult().equals("1")) {
                            startActivityForResult(new Intent(GroceryCartActivity.this, PaymentGatewayWebView.class)
                                    .putExtra("url", modelWipay.getData().getUrl())
                                    .putExtra("successUrl", modelWipay.getData().getSuccess_url())
                                    .putExtra("failUrl", modelWipay.getData().getFail_url()).putExtra("pyamnetoptionid", PAYMENT_ID), 203);
                        }
                    } else {
                        // Without FLAG_NEW, the reply is parsed by the slug remembered when the
                        // request was posted.
                        if (SLUG_NEW.equals("PESEPAY") || SLUG_NEW.equalsIgnoreCase("ORANGEMONEY_WEB")) {
                            final ModelPayWeb modelPayWeb = SingletonGson.getInstance().fromJson("" + data, ModelPayWeb.class);
                            if (modelPayWeb.getResult().equals("1")) {
                                startActivityForResult(new Intent(GroceryCartActivity.this, PaywebWebViewActivity.class)
                                        .putExtra("url", modelPayWeb.getData().getUrl())
                                        .putExtra("successUrl", modelPayWeb.getData().getSuccess_url())
                                        .putExtra("failUrl", modelPayWeb.getData().getFail_url())
                                        .putExtra("transid", modelPayWeb.getData().getTransaction_id())
                                        .putExtra("amount", final_amount).putExtra("pyamnetoptionid", PAYMENT_ID), 203);
                            }
                        }
                        if (SLUG_NEW.equals("WAAFI")) {
                            try {
                                ModelWaafiPaymentGateway modelWaafiPaymentGateway = SingletonGson.getInstance().fromJson("" + data, ModelWaafiPaymentGateway.class);
                                startActivityForResult(new Intent(GroceryCartActivity.this, WaafiPaymentGatewayActivity.class)
                                        .putExtra("url", "" + modelWaafiPaymentGateway.getData().url)
                                        .putExtra("hppRequestId", "" + modelWaafiPaymentGateway.getData().other.getHppRequestId())
                                        .putExtra("SUCCESS_URL", "" + modelWaafiPaymentGateway.getData().success_url)
                                        .putExtra("FAIL_URL", "" + modelWaafiPaymentGateway.getData().fail_url)
                                        .putExtra("referenceId", "" + modelWaafiPaymentGateway.getData().other.referenceId), 203);
                            } catch (Exception e) {
                            }
                        }
                        if (SLUG_NEW.equals("WAAFIPAY")) {
                            ModelWaafiPay modelWipay = SingletonGson.getInstance().fromJson("" + data, ModelWaafiPay.class);
                            // Payment status 3 shows the transaction status and closes the cart;
                            // status 2 counts as paid and places the order; other values do
                            // nothing.
                            if (modelWipay.getData().getPayment_status() == 3) {
                                Toast.makeText(this, "" + modelWipay.getData().getTransaction_status(), Toast.LENGTH_LONG).show();
                                finish();
                            } else if (modelWipay.getData().getPayment_status() == 2) {
                                payment_status = "1";
                                placeOrderCall();
                            }
                        } else if (SLUG_NEW.equals("UNI5PAY")) {
                            ModelUni5Pay modelUni5Pay = SingletonGson.getInstance().fromJson("" + data, ModelUni5Pay.class);
                            startActivityForResult(new Intent(GroceryCartActivity.this, Uni5PayActivity.class)
                                    .putExtra("TransactionId", "" + modelUni5Pay.getData().getTransaction_id())
                                    .putExtra("deeplinkURL", "" + modelUni5Pay.getData().getDeepLink())
                                    .putExtra("successURL", "" + modelUni5Pay.getData().getSuccess_url())
                                    .putExtra("failURL", "" + modelUni5Pay.getData().getFail_url())
                                    .putExtra("pyamnetoptionid", PAYMENT_ID), 203);
                        }
                    }
                    break;

                case "Airtel_Money":
                    final ModelAirelPaymentGateway modelAirelPaymentGateway = SingletonGson.getInstance().fromJson("" + data, ModelAirelPaymentGateway.class);
                    // The transaction id is kept in the session for AirtelMoneyPaymentGateway, and
                    // the phone dialog is closed before that screen opens under 203.
                    sessionManager.setAirtelTransactionId(modelAirelPaymentGateway.getData().getId() + "");
                    dialogOTP.dismiss();
                    startActivityForResult(new Intent(GroceryCartActivity.this, AirtelMoneyPaymentGateway.class), 203);
                    break;

            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onFetchResultZero(String message, String tag) {
        // Shows the server's message when a call returns no result.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();

    }
    /**
     * Phone-number dialog for two slugs. For WAAFIPAY it shows a country picker limited to the
     * configured countries when the configuration enables it. Proceed posts a make-payment request
     * for that slug, or an Airtel_Money request otherwise; both replies arrive in onFetchComplete.
     */
    private void numberDialogAirtelMoney(String paymentSlug, String payment_option_id) {
        dialogOTP = new Dialog(GroceryCartActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
        dialogOTP.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialogOTP.getWindow();
        dialogOTP.setCancelable(true);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogOTP.setContentView(R.layout.otp_dialog);
        EditText phoneNumberEdt = dialogOTP.findViewById(R.id.phoneNumberEdt);
        Button proceedBtn = dialogOTP.findViewById(R.id.proceedBtn);
        ImageView closeBtn = dialogOTP.findViewById(R.id.closeBtn);
        TextView title = dialogOTP.findViewById(R.id.title);
        CountryCodePicker ccp = (CountryCodePicker) dialogOTP.findViewById(R.id.ccp);
        proceedBtn.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
        if (paymentSlug.equalsIgnoreCase("WAAFIPAY")) {
            title.setText("Waafi");
            if (sessionManager.getAppConfig().getData().isApp_isocode_list()){
                ccp.setVisibility(View.VISIBLE);
                String[] app_country_array = new String[sessionManager.getAppConfig()
                        .getData().getCountries().size()];
                String app_country_list= "";
                String selected_country_code = "";
                for (int i = 0; i < sessionManager.getAppConfig()
                        .getData().getCountries().size(); i++) {
                    // The session's country code is read on every pass; it becomes the picker's
                    // selected country.
                    selected_country_code= sessionManager.getCountryCode();
                    String country_code = sessionManager.getAppConfig()
                            .getData().getCountries().get(i).getCountry_code();
                    // Codes are joined with a trailing comma after each, so two codes X and Y give
                    // X,Y, as the master list.
                    app_country_list=app_country_list+country_code+",";
                    app_country_array[i]=country_code;
                }
                ccp.setCustomMasterCountries(app_country_list);
                ccp.setCountryForNameCode(selected_country_code);
            }
        }
        // The number field starts with the user's stored phone number, which the user may edit.
        phoneNumberEdt.setText("" + sessionManager.getUserDetails().get("user_phone_number"));
        proceedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (paymentSlug.equals("WAAFIPAY")) {
                    HashMap<String, String> userData = new HashMap<>();
                    // Phone is the picker's dialling code followed by the typed number, with no
                    // separator.
                    userData.put("phone", ccp.getSelectedCountryCode() + phoneNumberEdt.getText().toString());
                    userData.put("amount", "" + final_amount);
                    userData.put("payment_method_id", "4");//waafi
                    // The cart id is sent as the booking id.
                    userData.put("booking_id", "" + viewModel.cart_id);
                    userData.put("payment_option_id", "" + payment_option_id);
                    userData.put("calling_from", "USER");
                    try {
                        apiManagerNew._post("ONLINE_PAYMENT_WALLET", "https://api.example/multi-service-v3/public/api/user/online/make-payment", userData, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    HashMap<String, String> userData = new HashMap<>();
                    userData.put("amount", "" + final_amount);
                    // The Airtel request sends the typed number as msisdn without a country code,
                    // with type USER and calling_for BOOKING.
                    userData.put("type", "USER");
                    userData.put("msisdn", "" + phoneNumberEdt.getText().toString());
                    userData.put("calling_for", "BOOKING");
                    userData.put("booking_id", "" + viewModel.cart_id);
                    userData.put("currency", "" + sessionManager.getUserDetails().get("currency"));
                    try {
                        apiManagerNew._post("Airtel_Money", "https://api.example/multi-service-v3/public/api/user/airtel/payment", userData, sessionManager);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogOTP.dismiss();
            }
        });
        dialogOTP.show();
    }

    /**
     * Opens MyCinetPayActivity for a whole-number amount in XOF and closes the cart. An empty
     * amount shows a toast instead, and a non-integer amount throws from Integer.valueOf.
     */
    private void doCitePay(String apiKey, int siteId, String montant) {
        Date date = new Date();
        if (montant.isEmpty()) {
            Toast.makeText(this, "Veuillez entrer un montant SVP", Toast.LENGTH_SHORT).show();
        } else {
            // The transaction id is the current time in milliseconds.
            String transactionId = String.valueOf(date.getTime());
            String devise = "XOF";
            String description = "";
            String metaData = "";
            Intent cinetPayActivity = new Intent(this, MyCinetPayActivity.class);
            cinetPayActivity.putExtra("api_key", apiKey);
            cinetPayActivity.putExtra("site_id", siteId);
            cinetPayActivity.putExtra("notify_url", "");
            cinetPayActivity.putExtra("trans_id", transactionId);
            cinetPayActivity.putExtra("amount", Integer.valueOf(montant));
            cinetPayActivity.putExtra("currency", devise);
            cinetPayActivity.putExtra("designation", description);
            cinetPayActivity.putExtra("custom", metaData);
            startActivity(cinetPayActivity);
            finish();
        }
    }

    @Layout(R.layout.layout_food_container)
    class HolderServiceType {
        @com.sam.placer.annotations.View(R.id.service_type_name)
        RadioButton service_type_name;
        String servicename;
        @Position
        int pos;

        public HolderServiceType(String servicename) {
            this.servicename = servicename;
        }

        /**
         * Sets the label and checks the chip only when its pos equals the shared position. While
         * position is 0, every bind also sets serviceid to the first service of the card whose
         * title equals slug, so the default chip and serviceid agree.
         */
        @Resolve
        void setData() {
            service_type_name.setText(servicename);
            if (position == pos) {
                service_type_name.setChecked(true);
            } else {
                service_type_name.setChecked(false);
            }

            for (int i = 0; i < MultiHomeScreenActivity.modelMultService.getData().size(); i++) {
                // The split literal is one title; three cell titles are searched.
                if (MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals("ALL SERVICES") || MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals("ZAAOU" +
                        "_ALL_SERVICES") || MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals("ALL_SERVICE_HIDDEN")) {

                    for (int j = 0; j < MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().size(); j++) {
                        if (MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getTitle().equals("" + slug)) {
                            if (position == 0) {
                                serviceid = String.valueOf(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(0).getId());
                                Log.e("serviceid", serviceid);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Selecting a chip stores its pos, refreshes every chip so only it stays checked, sets
         * serviceid from the same index in the slug card's service list, and requests a fresh
         * checkout. pos counts chips, so it matches that service index only when every service of
         * the card was added as a chip.
         */
        @Click(R.id.row_parent)
        public void onItemClick() {
            position = pos;
            container_service_type.refresh();
            for (int i = 0; i < MultiHomeScreenActivity.modelMultService.getData().size(); i++) {
                if (MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals("ALL SERVICES") || MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals("ZAAOU" +
                        "_ALL_SERVICES") || MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_title().equals("ALL_SERVICE_HIDDEN")) {

                    for (int j = 0; j < MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().size(); j++) {
                        if (MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getTitle().equals("" + slug)) {
                            serviceid = String.valueOf(MultiHomeScreenActivity.modelMultService.getData().get(i).getCell_contents().get(j).getArr_services().get(position).getId());
                            Log.e("serviceid", serviceid);
                        }
                    }
                }
            }
            // Same request shape as in setupView, now carrying the new serviceid with the flag NO.
            viewModel.createCheckout(new CartRequest(getIntent().getExtras().getInt("segment_id"), serviceid, "", getIntent().getExtras().getString("products"), selectedAddress.latitude, selectedAddress.longitude, "NO"), payment_id, updated_product_id, selection, slug);
        }
    }
}
