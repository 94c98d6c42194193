/*
 * Backs the grocery cart screen, and every network action follows one pattern. It posts FETCHING,
 * subscribes on the io scheduler, then posts COMPLETED with new data or ERROR with the throwable's
 * message. createCheckout and deleteProductCart turn a result of "0" into an exception so it
 * reaches the error path. Both rebuild the whole row list through cartRows, which also records
 * cart_id, amount and the out-of-stock flag, and stores the store name and address in the session.
 * applyCoupans only refreshes the receipt row, and placeOrder uploads the order and clears the
 * local cart table on success. Updates use postValue, which is allowed from any thread.
 */
package com.drarovel.all_in_one.grocery.ui.cart;

import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CartResponse;
import com.drarovel.all_in_one.common.food_grocery.data.remote.request.CartRequest;
import com.drarovel.all_in_one.common.food_grocery.viewholder.CartPaymentView;
import com.drarovel.all_in_one.common.food_grocery.viewholder.CartReceiptItemView;
import com.drarovel.all_in_one.common.food_grocery.viewholder.TipItemView;
import com.drarovel.all_in_one.common.food_grocery.viewholder.TitleListItemView;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The grocery cart: builds the cart rows (products, delivery slots, receipt, tip, payment methods)
 * from the server cart, changes quantities, applies coupons and places the order.
 */
public class GroceryCartViewModel extends BaseViewModel {

    GroceryNetworkService groceryNetworkService;
    FoodDataBaseManager foodDataBaseManager;
    SessionManager sessionManager;
    Resources resources;

    /**
     * Carries the server message only when an order is placed without an out-of-stock answer. The
     * screen treats a value here as success.
     */
    public MutableLiveData<String> placeOrder = new MutableLiveData<>();
    /**
     * Goes FETCHING, then COMPLETED or ERROR, for each call. placeOrder posts COMPLETED even when
     * the server refuses the order.
     */
    public MutableLiveData<Status> status = new MutableLiveData<>();
    /**
     * The full row list. An empty list means the cart has been emptied.
     */
    public MutableLiveData<List<ListItemViewModel>> items = new MutableLiveData<>();
    /**
     * A single receipt row, posted after a coupon call, to replace the row at position.
     */
    public MutableLiveData<ListItemViewModel> cartitems = new MutableLiveData<>();

    /** Id of the cart from the last answer; 0 until one arrives. */
    public int cart_id = 0;
    /** Final amount of the last answer. */
    public String amount;
    /** Whether the cart offers delivery dates and time slots to pick. */
    public boolean datatimeSlot;
    /**
     * Set from the cart in cartRows and again by placeOrder, which sets it true only when the
     * server reports out of stock.
     */
    public boolean isOutOfStock;
    /** Row to redraw when a coupon changes the receipt. */
    public int position;

    public GroceryCartViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                GroceryNetworkService groceryNetworkService, FoodDataBaseManager foodDataBaseManager,
                                SessionManager sessionManager, Resources resources) {
        super(compositeDisposable, networkConnection);
        this.groceryNetworkService = groceryNetworkService;
        this.foodDataBaseManager = foodDataBaseManager;
        this.sessionManager = sessionManager;
        this.resources = resources;
    }

    /**
     * ppiToPayWith is the id of the payment method to mark selected, and product_varient_id is the
     * product whose quantity changed. The server's quantity for that product is copied into the
     * local table "TABLE_FOR_" + slug, so with slug "abc" the write goes to "TABLE_FOR_abc".
     */
    public void createCheckout(CartRequest cartRequest, int ppiToPayWith, int product_varient_id, CartResponse.DataBean.Selection selection, String slug) {
        status.postValue(Status.FETCHING);
        compositeDisposable.add(groceryNetworkService.doCallForCreateCart(cartRequest, sessionManager.getAccessToken(), sessionManager.getLanguage())
                .map(cartResponse -> {
                    // A null result would throw NullPointerException here, which also lands in the
                    // error handler below.
                    if (cartResponse.getResult().equals("0"))
                        throw new RuntimeException(cartResponse.getMessage());
                    return cartResponse.getData();
                })
                .subscribeOn(Schedulers.io())
                .subscribe(cart -> {
                    status.postValue(Status.COMPLETED);
                    // Every entry with a matching variant id is written, so duplicates each
                    // trigger an update. A product absent from the answer leaves the local table
                    // unchanged.
                    for (int i = 0; i < cart.getProduct_details().size(); i++) {
                        if (cart.getProduct_details().get(i).getProduct_variant_id() == product_varient_id) {
                            foodDataBaseManager.updateProduct(product_varient_id, cart.getProduct_details().get(i).getQuantity(),
                                    cart.getBusiness_segment_id(), "TABLE_FOR_" + slug);
                        }
                    }
                    // The rows are built on the subscribing thread, so cartRows' session writes
                    // happen there too.
                    items.postValue(cartRows(cart, ppiToPayWith, selection));
                }, throwable -> {
                    message.postValue(throwable.getMessage());
                    status.postValue(Status.ERROR);
                }));
    }

    /**
     * Removes a product locally and from the server cart; an emptied cart posts no rows.
     */
    public void deleteProductCart(int product_variant_id, int cart_id, CartResponse.DataBean.Selection selection, String slug,
                                  double lat, double lng, int ppiToPayWith, String business_segment_id) {
        // The local row is deleted before the server call and is not restored if the call fails. A
        // non-numeric business_segment_id throws NumberFormatException before FETCHING is posted.
        foodDataBaseManager.deletionInServiceTable(product_variant_id, Integer.parseInt(business_segment_id), "TABLE_FOR_" + slug);
        status.postValue(Status.FETCHING);
        // Coordinates are sent as text: lat + "" turns 12.5 into "12.5". The constant "PRODUCT"
        // names what is being removed.
        compositeDisposable.add(groceryNetworkService.doCallForDeleteCartProduct(cart_id, product_variant_id, "PRODUCT",
                lat + "", lng + "", sessionManager.getAccessToken(), sessionManager.getLanguage())
                .map(cartResponse -> {
                    if (cartResponse.getResult().equals("0"))
                        throw new RuntimeException(cartResponse.getMessage());
                    return cartResponse.getData();
                })
                .subscribeOn(Schedulers.io())
                .subscribe(cart -> {
                    status.postValue(Status.COMPLETED);
                    // An emptied cart skips cartRows, which would fail on a null product list.
                    if (cart.getProduct_details() == null || cart.getProduct_details().size() == 0) {
                        items.postValue(new ArrayList<>());
                    } else {
                        items.postValue(cartRows(cart, ppiToPayWith, selection));
                    }
                }, throwable -> {
                    message.postValue(throwable.getMessage());
                    status.postValue(Status.ERROR);
                }));
    }

    /**
     * Row order is fixed: items title, one row per product, an optional delivery date row,
     * receipt, optional tip, payment title, payment methods. The method also has side effects on
     * cart_id, amount, isOutOfStock, datatimeSlot and the session.
     */
    List<ListItemViewModel> cartRows(CartResponse.DataBean cart, int ppiToPayWith, CartResponse.DataBean.Selection selection) {
        isOutOfStock = cart.isCart_out_of_stock();
        cart_id = cart.getId();
        amount = cart.getReceipt().getFinal_amount() + "";
        // String concatenation stores the text "null" rather than null when the server leaves the
        // name or address out.
        sessionManager.setStoreName("" + cart.getStore_name());
        sessionManager.setStoreAddress("" + cart.getStore_address());
        List<ListItemViewModel> rows = new ArrayList<>();
        rows.add(new TitleListItemView(resources.getString(R.string.cart_items)));
        for (int i = 0; i < cart.getProduct_details().size(); i++) {
            rows.add(new GroceryCartItemView(cart.getProduct_details().get(i)));
        }
        // True only for a non-null, non-empty slot list. Otherwise the date row is left out and
        // the selection is not attached.
        datatimeSlot = cart.getTime_slot_details() != null && cart.getTime_slot_details().size() > 0;
        if (datatimeSlot) {
            // Attaching the caller's selection lets the date row highlight the day chosen before
            // this refresh.
            cart.setSelection(selection);
            String[] dates = new String[cart.getTime_slot_details().size()];
            for (int i = 0; i < dates.length; i++) {
                CartResponse.TimeSlotDetailsBean day = cart.getTime_slot_details().get(i);
                long millis = 0;
                try {
                    // The date is parsed as yyyy-MM-dd in the default time zone, giving that day's
                    // local midnight. An unparseable date leaves millis at 0, so the entry becomes
                    // "title,0".
                    millis = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day.getDate()).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The "title,millis" format is what DateHolderItem splits on the first comma.
                dates[i] = day.getDay_title() + "," + millis;
            }
            rows.add(new DateHolderView(cart, dates));
        }
        rows.add(new CartReceiptItemView(cart.getReceipt(), cart.isTime_charges_enable(), cart.getTime_charges_placeholder()));
        // The tip row appears only when the cart enables tips, and it takes the receipt currency
        // for display.
        if (cart.isTip_status()) {
            rows.add(new TipItemView(cart.getReceipt().getCurrency()));
        }
        rows.add(new TitleListItemView(resources.getString(R.string.payment_option)));
        for (int i = 0; i < cart.getPayment_method().size(); i++) {
            // Only methods whose id equals ppiToPayWith are flagged here. When nothing matches, no
            // method is marked by this loop and the others keep the flag the server sent.
            if (cart.getPayment_method().get(i).getId() == ppiToPayWith) {
                cart.getPayment_method().get(i).setSelected_index(true);
            }
        }
        rows.add(new CartPaymentView(cart.getPayment_method(), ppiToPayWith));
        return rows;
    }

    /**
     * index is kept in position so the screen knows which row to replace with cartitems. Unlike
     * the calls above, this call does not check the result code.
     */
    public void applyCoupans(int cart_id, int segment_id, double lat, double lng, String coupanCode, String service_type, int index) {
        status.postValue(Status.FETCHING);
        this.position = index;
        // RxJava's map rejects a null return, so an answer without data ends in the error handler
        // with a NullPointerException message.
        compositeDisposable.add(groceryNetworkService.doCallForApplyCoupans(cart_id, segment_id, lat, lng, coupanCode,
                sessionManager.getAccessToken(), sessionManager.getLanguage())
                .map(CartResponse::getData)
                .subscribeOn(Schedulers.io())
                .subscribe(cart -> {
                    status.postValue(Status.COMPLETED);
                    // Only amount is refreshed here. cart_id, isOutOfStock and the row list stay
                    // as they were from the last full cart.
                    amount = cart.getReceipt().getFinal_amount() + "";
                    cart.getReceipt().setCoupan_applied(false);
                    cartitems.postValue(new CartReceiptItemView(cart.getReceipt(), cart.isTime_charges_enable(), cart.getTime_charges_placeholder()));
                }, throwable -> {
                    message.postValue(throwable.getMessage());
                    status.postValue(Status.ERROR);
                }));
    }

    /**
     * Places the order (with the prescription image at image_path, when there is one). A placed
     * order empties the local cart of the service.
     */
    public void placeOrder(Map<String, RequestBody> order, String slug, String image_path) {
        status.postValue(Status.FETCHING);
        MultipartBody.Part image = null;
        if (image_path != null && !image_path.equals("")) {
            File file = new File(image_path);
            image = MultipartBody.Part.createFormData("prescription_image", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file));
        }
        compositeDisposable.add(groceryNetworkService.doCallForPlaceOrder(order, image, sessionManager.getAccessToken(), sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .subscribe(cartResponse -> {
                    status.postValue(Status.COMPLETED);
                    // Result "1" with an out-of-stock cart keeps the local table and only shows
                    // the message. Result "1" otherwise empties the local table for this slug
                    // before posting success. Any other result only shows the message.
                    if (cartResponse.getResult().equals("1")) {
                        if (cartResponse.getData() != null && cartResponse.getData().isCart_out_of_stock()) {
                            isOutOfStock = true;
                            message.postValue(cartResponse.getMessage());
                        } else {
                            isOutOfStock = false;
                            foodDataBaseManager.deletionOfCategory("TABLE_FOR_" + slug);
                            placeOrder.postValue(cartResponse.getMessage());
                        }
                    } else {
                        message.postValue(cartResponse.getMessage());
                    }
                }, throwable -> {
                    message.postValue(throwable.getMessage());
                    status.postValue(Status.ERROR);
                }));
    }
}
