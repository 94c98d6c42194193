/*
 * Backs the order details screen with three independent RxJava requests. Each request returns its
 * subscribed DisposableSingleObserver, and the caller keeps it and disposes of it; none is added
 * to compositeDisposable here. All three share the status LiveData: it becomes FETCHING when a
 * request starts and COMPLETED or ERROR when it ends, and error text goes to the inherited message
 * LiveData. Results arrive on io threads, so every update uses postValue. getHistoryDetails builds
 * the rows in the background and keeps the raw response, callForCancelReason publishes reasons
 * only when the result is "1", and callForCancelTrip passes every reply on unchanged.
 */
package com.drarovel.all_in_one.grocery.ui.history;

import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.FoodOrderDetails;
import com.drarovel.all_in_one.common.food_grocery.viewholder.FoodHistoryItemView;
import com.drarovel.all_in_one.common.food_grocery.viewholder.HolderForHistoryCancellation;
import com.drarovel.all_in_one.common.food_grocery.viewholder.HolderForOrderReceipt;
import com.drarovel.all_in_one.common.food_grocery.viewholder.OrderHistoryItemView;
import com.drarovel.all_in_one.common.food_grocery.viewholder.TitleListItemView;
import com.drarovel.all_in_one.food.foodUi.order.FoodCancelOrderResponse;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.model.ModelCancelReasion;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * One grocery order: its rows (summary, products, receipt, cancellation), the cancel reasons and
 * the cancelling of the order.
 */
public class GroceryHistoryDetailsViewModel extends BaseViewModel {

    GroceryNetworkService groceryNetworkService;
    SessionManager sessionManager;
    /**
     * Used only to read the section titles for the detail rows.
     */
    Resources resources;

    /**
     * The last details response whose result was "1". It keeps its earlier value, or null, when a
     * later load fails or returns another result.
     */
    FoodOrderDetails foodOrderDetail;

    /**
     * Filled only when the reasons reply has result "1". It is package-private, so only code in
     * this package can observe it.
     */
    MutableLiveData<ModelCancelReasion> cancelReasonse = new MutableLiveData<>();
    public MutableLiveData<Status> status = new MutableLiveData<>();
    public MutableLiveData<Boolean> canceled = new MutableLiveData<>();
    /**
     * Receives every cancel reply whatever its result, so the observer has to check the result
     * itself.
     */
    public MutableLiveData<FoodCancelOrderResponse> foodCancelOrderResponseMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<List<ListItemViewModel>> items = new MutableLiveData<>();

    public GroceryHistoryDetailsViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                          GroceryNetworkService groceryNetworkService, SessionManager sessionManager, Resources resources) {
        super(compositeDisposable, networkConnection);
        this.groceryNetworkService = groceryNetworkService;
        this.sessionManager = sessionManager;
        this.resources = resources;
    }

    /**
     * Status is set to FETCHING synchronously before the request starts; the caller owns the
     * returned observer.
     */
    public DisposableSingleObserver<List<ListItemViewModel>> getHistoryDetails(final int order_id) {
        status.postValue(Status.FETCHING);
        return groceryNetworkService.getAllOrderDetails(order_id, sessionManager.getAccessToken(), sessionManager.getLanguage())
                .map(orderDetails -> {
                    List<ListItemViewModel> itemViewModels = new ArrayList<>();
                    // A result other than "1" still succeeds, with an empty list, so the screen
                    // gets no rows and COMPLETED rather than ERROR.
                    if (orderDetails.getResult().equals("1")) {
                        // Rows are added in a fixed order: summary, items title, one row per
                        // product, receipt title, receipt, then an optional cancellation title and
                        // block. For example, two products and no visible cancel receipt give 6
                        // rows.
                        itemViewModels.add(new OrderHistoryItemView(orderDetails.getData()));
                        itemViewModels.add(new TitleListItemView(resources.getString(R.string.items_cart) + " : "));
                        for (int i = 0; i < orderDetails.getData().getProduct_data().size(); i++) {
                            itemViewModels.add(new FoodHistoryItemView(orderDetails.getData().getProduct_data().get(i), orderDetails.getData().getCurrency()));
                        }
                        itemViewModels.add(new TitleListItemView(resources.getString(R.string.receipt)));
                        itemViewModels.add(new HolderForOrderReceipt(orderDetails.getData().getReceipt(), orderDetails.getData().getCurrency(),
                                orderDetails.getData().getTime_charges_enable(), orderDetails.getData().getTime_charges_placeholder()));
                        // The cancellation section is added only when a cancel receipt exists and
                        // its visibility flag is set; the null check comes first so that the flag
                        // is never read from a missing receipt.
                        if (orderDetails.getData().getCancel_receipt() != null && orderDetails.getData().getCancel_receipt().isCancel_receipt_visibility()) {
                            itemViewModels.add(new TitleListItemView(resources.getString(R.string.order_activity)));
                            itemViewModels.add(new HolderForHistoryCancellation(orderDetails.getData().getCancel_receipt(), orderDetails.getData().getCancel_receipt().getCancelled_tital(),
                                    orderDetails.getData().getCurrency(), orderDetails.getData().getCancel_receipt().getCancelled_charges(),
                                    orderDetails.getData().getCancel_receipt().getCancelled_bottom_text()));
                        }
                        // Stored inside map, on the io thread, before the rows are posted.
                        foodOrderDetail = orderDetails;
                    }
                    return itemViewModels;
                })
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<List<ListItemViewModel>>() {
                    @Override
                    public void onSuccess(List<ListItemViewModel> rows) {
                        items.postValue(rows);
                        status.postValue(Status.COMPLETED);
                    }

                    @Override
                    public void onError(Throwable e) {
                        message.postValue(e.getMessage());
                        status.postValue(Status.ERROR);
                    }
                });
    }

    public DisposableSingleObserver<ModelCancelReasion> callForCancelReason(final int segment_id) {
        status.postValue(Status.FETCHING);
        return groceryNetworkService.doCallForCancelReasons(segment_id, sessionManager.getAccessToken(), sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<ModelCancelReasion>() {
                    @Override
                    public void onSuccess(ModelCancelReasion modelCancelReason) {
                        // Any other result still ends in COMPLETED but posts no reasons, so
                        // observers of cancelReasonse see nothing new.
                        if (modelCancelReason.getResult().equals("1")) {
                            cancelReasonse.postValue(modelCancelReason);
                        }
                        status.postValue(Status.COMPLETED);
                    }

                    @Override
                    public void onError(Throwable e) {
                        message.postValue(e.getMessage());
                        status.postValue(Status.ERROR);
                    }
                });
    }

    public DisposableSingleObserver<FoodCancelOrderResponse> callForCancelTrip(double lati, double longi, int order_id, int option_id) {
        status.postValue(Status.FETCHING);
        // The coordinates are sent as decimal strings; for example, 12.5 becomes "12.5".
        return groceryNetworkService.doCallForCancelTrip(String.valueOf(lati), String.valueOf(longi), order_id, option_id,
                sessionManager.getAccessToken(), sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableSingleObserver<FoodCancelOrderResponse>() {
                    @Override
                    public void onSuccess(FoodCancelOrderResponse foodCancelOrderResponse) {
                        foodCancelOrderResponseMutableLiveData.postValue(foodCancelOrderResponse);
                        status.postValue(Status.COMPLETED);
                    }

                    @Override
                    public void onError(Throwable e) {
                        message.postValue(e.getMessage());
                        status.postValue(Status.ERROR);
                    }
                });
    }
}
