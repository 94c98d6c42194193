/*
 * Drives the cart screen. Each operation posts FETCHING to status, calls the food or grocery
 * backend on the io scheduler, and turns the returned cart data into an ordered list of row models
 * posted to items; for coupons it posts a single receipt row to cartitems instead. The cart id,
 * store id, out-of-stock flag and last final amount from the latest response are kept in fields
 * between calls. Some calls also update the local food product table and session values such as
 * store name and delivery mode. Failures reach the screen as ERROR on status, and most of them
 * also post the failure text on message.
 */
package com.drarovel.all_in_one.food.foodUi.cart;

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
import com.drarovel.all_in_one.common.food_grocery.data.remote.request.PlaceOrderRequest;
import com.drarovel.all_in_one.common.food_grocery.viewholder.CartPaymentView;
import com.drarovel.all_in_one.common.food_grocery.viewholder.CartReceiptItemView;
import com.drarovel.all_in_one.common.food_grocery.viewholder.TipItemView;
import com.drarovel.all_in_one.common.food_grocery.viewholder.TitleListItemView;
import com.drarovel.all_in_one.database.AnalyticsDbManager;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.foodUi.cart.viewholder.CancelMessageHolder;
import com.drarovel.all_in_one.food.foodUi.cart.viewholder.CartItemView;
import com.drarovel.all_in_one.food.foodUi.cart.viewholder.CartSpecialInstruction;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CartViewModel extends BaseViewModel {
    /**
     * Holds the subscriptions made by applyCoupans; the same instance is also handed to the base
     * class.
     */
    CompositeDisposable compositeDisposable;
    NetworkService networkService;
    GroceryNetworkService groceryNetworkService;
    FoodDataBaseManager foodDataBaseManager;
    /**
     * Receives the server message once an order is placed with no out-of-stock items.
     */
    public MutableLiveData<String> placeOrder = new MutableLiveData<>();
    public MutableLiveData<Status> status = new MutableLiveData<>();
    /**
     * Full ordered row list for the cart screen; cartitems below carries only a refreshed receipt
     * row after a coupon call.
     */
    public MutableLiveData<List<ListItemViewModel>> items = new MutableLiveData<>();
    public MutableLiveData<ListItemViewModel> cartitems = new MutableLiveData<>();
    /**
     * Starts at 0 and is overwritten with the cart id from every successful create or delete
     * response, and from out-of-stock order responses.
     */
    public int cart_id = 0;
    SessionManager sessionManager;
    /**
     * Final amount of the receipt turned into text by string concatenation, refreshed by create
     * and delete responses.
     */
    String amount;
    public int resto_id;
    /**
     * Copied from cart_out_of_stock on every successful response that carries cart data.
     */
    boolean isOutOfStock;
    /**
     * Index passed to applyCoupans, stored before the request is sent.
     */
    int position;
    Resources resources;


    public CartViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                         NetworkService networkService, GroceryNetworkService groceryNetworkService,
                         FoodDataBaseManager foodDataBaseManager,
                         SessionManager sessionManager, Resources resources) {
        super(compositeDisposable, networkConnection);

        this.compositeDisposable = compositeDisposable;
        this.networkService = networkService;
        this.groceryNetworkService = groceryNetworkService;
        this.foodDataBaseManager = foodDataBaseManager;
        this.sessionManager = sessionManager;
        this.resources = resources;


    }


    /**
     * Submits the order. Either the server accepts it, or it reports out-of-stock items and
     * returns the cart, which is rebuilt into rows so the user can adjust it.
     */
    public void placeOrder(PlaceOrderRequest placeOrderRequest) {

        status.postValue(Status.FETCHING);
        networkService.doCallForPlaceOrder(placeOrderRequest, sessionManager.getAccessToken(),sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .subscribe(cartResponse -> {
                    status.postValue(Status.COMPLETED);
                    // The analytics write is wrapped so that any failure there only prints a stack
                    // trace and does not skip the order handling below.
                    try {
                        AnalyticsDbManager analyticsDbManager = new AnalyticsDbManager();
                        analyticsDbManager.saveApiLog("","",sessionManager.getAccessToken()+"","https://backend.example/multi-service-v3/public/",placeOrderRequest+"");

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // Only the result "1" is handled as success; any other value, including "0",
                    // posts ERROR together with the server's message.
                    if (cartResponse.getResult().equals("1")) {

                        // Out-of-stock cart rows are built in this order: title, products, an
                        // optional cancel notice, receipt, an optional tip, an optional delivery
                        // type, then the payment title and payment view. This path adds no
                        // special-instruction row.
                        if (cartResponse.getData().isCart_out_of_stock()) {
                            isOutOfStock = true;
                            cart_id = cartResponse.getData().getId();
                            resto_id = cartResponse.getData().getBusiness_segment_id();
                            List<ListItemViewModel> cartListItems = new ArrayList<>();
                            cartListItems.add(new TitleListItemView(resources.getString(R.string.cart_items)));


                            /*cart details*/
                            for (int i = 0; i < cartResponse.getData().getProduct_details().size(); i++) {
                                cartListItems.add(new CartItemView(cartResponse.getData().getProduct_details().get(i)));
                            }

                            if (cartResponse.getData().getCancel_text().isCancel_order()) {
                                cartListItems.add(new CancelMessageHolder(cartResponse.getData().getCancel_text()));
                            }

                            cartListItems.add(new CartReceiptItemView(cartResponse.getData().getReceipt(),
                                    cartResponse.getData().isTime_charges_enable(), cartResponse.getData().getTime_charges_placeholder()));

                            if(cartResponse.getData().isTip_status()) {
                                cartListItems.add(new TipItemView(cartResponse.getData().getReceipt().getCurrency()));
                            }
                            // If the app config or its data is missing, the lookup throws and the
                            // catch falls back to delivery mode 2, the same value stored when
                            // config turns contactless delivery off.
                            try {
                                if (sessionManager.getAppConfig().getData().getContactless_delivery()){
                                    cartListItems.add(new DeliveryTypeItemView(cartResponse.getData().getReceipt().getCurrency()));
                                }else {
                                    sessionManager.setDeliveryMode(2);
                                }
                            }catch (Exception e){

                                sessionManager.setDeliveryMode(2);
                            }


                            /*Cart payment options*/
                            cartListItems.add(new TitleListItemView(resources.getString(R.string.payment_option)));
                            // Preselects the payment method using the id the user already chose in
                            // the request.
                            cartListItems.add(new CartPaymentView(cartResponse.getData().getPayment_method(), placeOrderRequest.payment_method_id));


                            items.postValue(cartListItems);
                            message.postValue(cartResponse.getMessage());

                        } else {
                            // Order accepted: the cached local food products are cleared through
                            // removeData before the message is posted.
                            isOutOfStock = false;
                            removeData();
                            placeOrder.postValue(cartResponse.getMessage());
                        }

                    } else {
                        status.postValue(Status.ERROR);
                        message.postValue(cartResponse.getMessage());
                    }
                }, throwable -> {
                    status.postValue(Status.ERROR);
                    message.postValue(throwable.getMessage());
                });
    }


    /**
     * Creates or refreshes the cart on the server and builds the full cart screen. ppiToPayWith is
     * the payment method id to preselect, and product_varient_id names the variant whose local
     * quantity is synced with the server's.
     */
    public void createCheckOut(CartRequest cartRequest, int ppiToPayWith, int product_varient_id) {

        status.postValue(Status.FETCHING);
        networkService.doCallForCreateCart(cartRequest, sessionManager.getAccessToken(),sessionManager.getLanguage())
                .map(new Function<CartResponse, CartResponse.DataBean>() {
                    @Override
                    public CartResponse.DataBean apply(CartResponse cartResponse) {
                        if (cartResponse.getResult().equals("0"))
                            throw new RuntimeException(cartResponse.getMessage());

                        return cartResponse.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(cartResponse -> {

                    if (cartResponse.isCart_out_of_stock()) {
                        isOutOfStock = true;
                    } else {
                        isOutOfStock = false;
                    }

                    status.postValue(Status.COMPLETED);
                    cart_id = cartResponse.getId();
                    resto_id = cartResponse.getBusiness_segment_id();
                    List<ListItemViewModel> cartListItems = new ArrayList<>();
                    /*cart details*/
                    cartListItems.add(new TitleListItemView(resources.getString(R.string.cart_items)));
                    // The empty-string concatenation stores the text "null" when the server omits
                    // a name or address, rather than passing null to the session.
                    sessionManager.setStoreName("" + cartResponse.getStore_name());
                    sessionManager.setStoreAddress("" + cartResponse.getStore_address());
                    sessionManager.setServicetype(cartResponse.getService_type());
                    sessionManager.setServiceId(cartResponse.getService_type_id());
                    for (int i = 0; i < cartResponse.getProduct_details().size(); i++) {
                        cartListItems.add(new CartItemView(cartResponse.getProduct_details().get(i)));

                        if (cartResponse.getProduct_details().get(i).getProduct_variant_id() == product_varient_id) {
                            foodDataBaseManager.updateProduct(cartResponse.getProduct_details().get(i).getProduct_variant_id(),
                                    cartResponse.getProduct_details().get(i).getQuantity(), cartResponse.getBusiness_segment_id(),
                                    "FOOD_TABLE_PRODUCTS");
                        }

                    }
                    // Kept so the latest payable total is available after the list is built.
                    amount = cartResponse.getReceipt().getFinal_amount() + "";
                    cartListItems.add(new CartReceiptItemView(cartResponse.getReceipt(),
                            cartResponse.isTime_charges_enable(), cartResponse.getTime_charges_placeholder()));

                    if (cartResponse.getCancel_text().isCancel_order()) {
                        cartListItems.add(new CancelMessageHolder(cartResponse.getCancel_text()));
                    }
                    // The special-instruction row always starts with empty text and sits after the
                    // receipt and any cancel notice.
                    cartListItems.add(new CartSpecialInstruction(""));
                    if(cartResponse.isTip_status()) {
                        cartListItems.add(new TipItemView(cartResponse.getReceipt().getCurrency()));
                    }

                    try {
                        if (sessionManager.getAppConfig().getData().getContactless_delivery()){
                            cartListItems.add(new DeliveryTypeItemView(cartResponse.getReceipt().getCurrency()));
                        }else {
                            sessionManager.setDeliveryMode(2);
                        }
                    }catch (Exception e){

                        sessionManager.setDeliveryMode(2);
                    }


                    /*Cart payment options*/
                    cartListItems.add(new TitleListItemView(resources.getString(R.string.payment_option)));

                    // Flags every payment method whose id equals ppiToPayWith. For example,
                    // methods with ids 3 and 5 and ppiToPayWith 5 leave only the second flagged;
                    // if no id matches, none is flagged.
                    for (int i = 0; i < cartResponse.getPayment_method().size(); i++) {
                        if (cartResponse.getPayment_method().get(i).getId() == ppiToPayWith) {
                            cartResponse.getPayment_method().get(i).setSelected_index(true);
                        }
                    }

                    cartListItems.add(new CartPaymentView(cartResponse.getPayment_method(), ppiToPayWith));
                    items.postValue(cartListItems);


                }, throwable -> {
                    status.postValue(Status.ERROR);
                    message.postValue(throwable.getMessage());
                });

    }


    /**
     * Removes one product variant from the cart. The local table is changed first, before the
     * request, so that change stands whatever the server replies. quantity must parse as an
     * integer, or a NumberFormatException is thrown before status changes.
     */
    public void deleteProductCart(int product_variant_id, int cart_id, double lat, double lon, int ppiToPayWith,
                                  int business_type, String quantity) {

        foodDataBaseManager.deletionInServiceTableFood(product_variant_id,Integer.parseInt(quantity), "FOOD_TABLE_PRODUCTS",
                business_type);

        status.postValue(Status.FETCHING);
        // The cart_id parameter is what is sent here; the field with the same name is only updated
        // from the response.
        networkService.doCallForDeleteCartProduct(cart_id, product_variant_id, "PRODUCT",
                lat + "", lon + "", sessionManager.getAccessToken(), sessionManager.getLanguage())
                .map(new Function<CartResponse, CartResponse.DataBean>() {
                    @Override
                    public CartResponse.DataBean apply(CartResponse cartResponse) {
                        if (cartResponse.getResult().equals("0"))
                            throw new RuntimeException(cartResponse.getMessage());

                        return cartResponse.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(cartResponse -> {

                    if (cartResponse.isCart_out_of_stock()) {
                        isOutOfStock = true;
                    } else {
                        isOutOfStock = false;
                    }

                    status.postValue(Status.COMPLETED);
                    // this is required because the parameter cart_id shadows the field; resto_id
                    // is not refreshed on this path.
                    this.cart_id = cartResponse.getId();


                    List<ListItemViewModel> cartListItems = new ArrayList<>();

                    // When the last product is removed, an empty list is posted, so no title,
                    // receipt or payment rows remain.
                    if (cartResponse.getProduct_details().size() == 0) {
                        items.postValue(new ArrayList<>());

                    } else {
                        /*cart details*/
                        cartListItems.add(new TitleListItemView(resources.getString(R.string.cart_items)));
                        for (int i = 0; i < cartResponse.getProduct_details().size(); i++) {
                            cartListItems.add(new CartItemView(cartResponse.getProduct_details().get(i)));
                        }

                        amount = cartResponse.getReceipt().getFinal_amount() + "";
                        cartListItems.add(new CartReceiptItemView(cartResponse.getReceipt(), cartResponse.isTime_charges_enable(), cartResponse.getTime_charges_placeholder()));

                        if (cartResponse.getCancel_text().isCancel_order()) {
                            cartListItems.add(new CancelMessageHolder(cartResponse.getCancel_text()));
                        }

                        cartListItems.add(new CartSpecialInstruction(""));

                        if(cartResponse.isTip_status())
                        {
                            cartListItems.add(new TipItemView(cartResponse.getReceipt().getCurrency()));
                        }
                        try {
                            if (sessionManager.getAppConfig().getData().getContactless_delivery()){
                                cartListItems.add(new DeliveryTypeItemView(cartResponse.getReceipt().getCurrency()));
                            }else {
                                sessionManager.setDeliveryMode(2);
                            }
                        }catch (Exception e){

                            sessionManager.setDeliveryMode(2);
                        }


                        /*Cart payment options*/
                        cartListItems.add(new TitleListItemView(resources.getString(R.string.payment_option)));

                        for (int i = 0; i < cartResponse.getPayment_method().size(); i++) {
                            if (cartResponse.getPayment_method().get(i).getId() == ppiToPayWith) {
                                cartResponse.getPayment_method().get(i).setSelected_index(true);
                            }
                        }

                        cartListItems.add(new CartPaymentView(cartResponse.getPayment_method(), ppiToPayWith));
                        items.postValue(cartListItems);
                    }

                }, throwable -> {
                    // Unlike the other calls, a failure here posts only ERROR and leaves message
                    // unchanged.
                    status.postValue(Status.ERROR);
                });

    }




    /**
     * Deletes every cached row of the food product category; placeOrder calls it once an order is
     * accepted.
     */
    void removeData() {
        foodDataBaseManager.deletionOfCategory("FOOD_TABLE_PRODUCTS");
    }


    /**
     * Applies a coupon and refreshes only the receipt row through cartitems, rather than
     * rebuilding the whole list. A service_type of "food" uses the food backend and any other
     * value uses the grocery backend; a null service_type throws before any request is made.
     */
    public void applyCoupans(int businesId, int couponId, Double lat, Double lng, String coupanCode, String service_type, int index) {
        status.postValue(Status.FETCHING);
        this.position = index;

        if (service_type.equals("food")) {
            Disposable cartResponseDisposable
                    = networkService.doCallForApplyCoupans(businesId, couponId, lat, lng,
                    coupanCode, sessionManager.getAccessToken(), sessionManager.getLanguage())
                    .map(new Function<CartResponse, CartResponse.DataBean>() {
                        @Override
                        public CartResponse.DataBean apply(CartResponse cartResponse) throws Exception {
                            return cartResponse.getData();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe(cartResponse -> {

                        status.postValue(Status.COMPLETED);
                        if (cartResponse != null) {
                            // The receipt's coupon flag is set to false before the row is built
                            // from it.
                            cartResponse.getReceipt().setCoupan_applied(false);
                            cartitems.postValue(new CartReceiptItemView(cartResponse.getReceipt(),
                                    cartResponse.isTime_charges_enable(), cartResponse.getTime_charges_placeholder()));
                        }

                    }, throwable -> {
                        status.postValue(Status.ERROR);
                        message.postValue(throwable.getMessage());
                    });

            // Registered in compositeDisposable so this request can be disposed together with the
            // others held there.
            compositeDisposable.add(cartResponseDisposable);
        } else {
            Disposable cartResponseDisposable = groceryNetworkService.doCallForApplyCoupans(businesId, couponId, lat, lng,
                    coupanCode, sessionManager.getAccessToken(), sessionManager.getLanguage())
                    .map(new Function<CartResponse, CartResponse.DataBean>() {
                        @Override
                        public CartResponse.DataBean apply(CartResponse cartResponse) throws Exception {
                            return cartResponse.getData();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe(cartResponse -> {

                        status.postValue(Status.COMPLETED);
                        if (cartResponse != null) {
                            cartResponse.getReceipt().setCoupan_applied(false);
                            cartitems.postValue(new CartReceiptItemView(cartResponse.getReceipt(),
                                    cartResponse.isTime_charges_enable(), cartResponse.getTime_charges_placeholder()));
                        }

                    }, throwable -> {
                        status.postValue(Status.ERROR);
                        message.postValue(throwable.getMessage());
                    });

            // Same registration as the food branch, for the grocery request.
            compositeDisposable.add(cartResponseDisposable);
        }

    }


}
