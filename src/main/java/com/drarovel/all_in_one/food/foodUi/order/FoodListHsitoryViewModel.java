/*
 * fetchDataIfNecessary loads the orders for the request's segment_id and type, using the session's
 * access token and language, on the io scheduler. It turns each returned order into a
 * FoodOrderItemView row, posts the list to dataResponse and sets status to COMPLETED. On an error
 * it posts the throwable's message to message and also sets status to COMPLETED. So status becomes
 * COMPLETED on both paths, and only message carries the failure.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.request.GroceryHistoryRequest;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one tab of the user's food orders (user/food/get-orders) as list rows.
 */
public class FoodListHsitoryViewModel extends BaseViewModel {

    public MutableLiveData<List<ListItemViewModel>> dataResponse = new MutableLiveData<>();
    public MutableLiveData<Status> status = new MutableLiveData<>();
    NetworkService networkService;
    SessionManager sessionManager;

    public FoodListHsitoryViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                    NetworkService networkService, SessionManager sessionManager) {
        super(compositeDisposable, networkConnection);
        this.networkService = networkService;
        this.sessionManager = sessionManager;
    }

    public void fetchDataIfNecessary(GroceryHistoryRequest request) {
        // setValue runs on the caller's thread, which LiveData requires to be the main thread. The
        // callbacks below use postValue because they run on an io thread.
        status.setValue(Status.FETCHING);
        // The subscription goes into compositeDisposable, so whoever clears that container also
        // drops a pending request.
        compositeDisposable.add(networkService.getAllOrder(request.segment_id, request.type, sessionManager.getAccessToken(), sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .subscribe(orders -> {
                    List<ListItemViewModel> rows = new ArrayList<>();
                    // A null data list still produces an empty row list, so observers always get a
                    // value on success.
                    if (orders.getData() != null) {
                        for (int i = 0; i < orders.getData().size(); i++) {
                            rows.add(new FoodOrderItemView(orders.getData().get(i)));
                        }
                    }
                    dataResponse.postValue(rows);
                    status.postValue(Status.COMPLETED);
                }, throwable -> {
                    message.postValue(throwable.getMessage());
                    status.postValue(Status.COMPLETED);
                }));
    }
}
