/*
 * Fetches the orders for one segment id and type taken from the request, wraps each order in a
 * HolderForGroceryOrder row and posts the list to dataResponse. The subscription goes into the
 * inherited compositeDisposable and is disposed with it. Status is set to FETCHING synchronously,
 * and later updates come from the io thread through postValue.
 */
package com.drarovel.all_in_one.grocery.ui.history;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.request.GroceryHistoryRequest;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the grocery orders of one segment and tab and turns each into a row.
 */
public class GroceryListHistoryViewModel extends BaseViewModel {

    public MutableLiveData<List<ListItemViewModel>> dataResponse = new MutableLiveData<>();
    public MutableLiveData<Status> status = new MutableLiveData<>();
    GroceryNetworkService groceryNetworkService;
    SessionManager sessionManager;

    public GroceryListHistoryViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                       GroceryNetworkService groceryNetworkService, SessionManager sessionManager) {
        super(compositeDisposable, networkConnection);
        this.groceryNetworkService = groceryNetworkService;
        this.sessionManager = sessionManager;
    }

    public void fetchdata(GroceryHistoryRequest request) {
        // setValue has to run on the main thread, so fetchdata must be called from there; the
        // later updates use postValue because the work runs on io.
        status.setValue(Status.FETCHING);
        compositeDisposable.add(groceryNetworkService.getAllOrder(request.segment_id, request.type, sessionManager.getAccessToken(), sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .subscribe(orders -> {
                    List<ListItemViewModel> rows = new ArrayList<>();
                    // A null data list yields an empty row list, not an error.
                    if (orders.getData() != null) {
                        for (int i = 0; i < orders.getData().size(); i++) {
                            rows.add(new HolderForGroceryOrder(orders.getData().get(i)));
                        }
                    }
                    // The whole list is replaced on each fetch; nothing is appended.
                    dataResponse.postValue(rows);
                    status.postValue(Status.COMPLETED);
                }, throwable -> {
                    message.postValue(throwable.getMessage());
                    status.postValue(Status.COMPLETED);
                }));
    }
}
