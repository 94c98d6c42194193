/*
 * Runs a live grocery search. Keystrokes from the screen's text observable are debounced, and
 * empty text clears the results; each remaining query goes through onFetchData, whose reply is
 * reduced to store rows and posted to dataitem. setUpSearchObservable must be called once the text
 * source exists. It keeps the subscription in the CompositeDisposable shared with the parent view
 * model, so disposing that container ends the search. textSearch is written by both the filter and
 * onFetchData, and the subscriber reads it to drop replies that arrive after the field was
 * cleared.
 */
package com.drarovel.all_in_one.grocery.ui.search;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.food_grocery.data.remote.request.SearchRequest;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.grocery.ui.home.viewholder.StoreView;
import com.drarovel.all_in_one.grocery.ui.main.GroceryMainViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchGroceryViewModel extends GroceryMainViewModel {
    /**
     * Last query seen by the pipeline; while it is empty, results that arrive late are not posted.
     */
    String textSearch;
    MutableLiveData<List<ListItemViewModel>> dataitem = new MutableLiveData<>();
    MutableLiveData<Status> status = new MutableLiveData<>();
    GroceryNetworkService groceryNetworkService;
    SessionManager sessionManager;
    /**
     * Set from the multi-store flag of the last reply whose result is "1"; left unchanged by any
     * other reply.
     */
    boolean     flag;
    /**
     * Same instance that is handed to the parent constructor, so search subscriptions share its
     * lifetime.
     */
    private final CompositeDisposable searchDisposables;

    public SearchGroceryViewModel(CompositeDisposable compositeDisposable,
                                  NetworkConnection networkConnection,
                                  GroceryNetworkService groceryNetworkService,
                                  SessionManager sessionManager,
                                  FoodDataBaseManager foodDataBaseManager) {
        super(compositeDisposable, networkConnection, sessionManager, groceryNetworkService, foodDataBaseManager);
        this.groceryNetworkService = groceryNetworkService;
        this.sessionManager = sessionManager;
        this.searchDisposables = compositeDisposable;
    }
    public void setUpSearchObservable(Observable<String> observableString, SearchRequest searchRequest)
    {
        // Debounce waits for 300 ms of quiet: typing "m", "mi", "milk" 100 ms apart emits only
        // "milk". distinctUntilChanged then skips a query equal to the one emitted just before it.
        searchDisposables.add(observableString.debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        textSearch = s;
                        // Empty text stops here: results are cleared, ERROR is posted and no
                        // request is made.
                        if(s.isEmpty())
                        {
                            dataitem.postValue(new ArrayList<>());
                            status.postValue(Status.ERROR);
                            return false;
                        }
                        return true;
                    }
                })
                .switchMap(new Function<String, Observable<ArrayList<ListItemViewModel>>>() {
                    @Override
                    public Observable<ArrayList<ListItemViewModel>> apply(String s) throws Exception {
                        // The same SearchRequest object is mutated for every query, so it always
                        // holds the latest text.
                        searchRequest.setSearch_text(s);
                        // A failed request becomes an empty list instead of an error; an error
                        // would end the whole search stream and stop later queries.
                        return onFetchData(searchRequest,searchRequest.segment_id)
                                .onErrorReturnItem(new ArrayList<>());
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ArrayList<ListItemViewModel>>() {
                    @Override
                    public void accept(ArrayList<ListItemViewModel> listItemViewModels) throws Exception {
                        if(listItemViewModels.size()>=1){
                            // If the user cleared the field while "milk" was in flight, the filter
                            // has already set textSearch to empty. The late list is then not
                            // posted, and the cleared screen stays empty.
                            if(!textSearch.isEmpty()) {
                              dataitem.postValue(listItemViewModels);
                            }
                        }else{
                            dataitem.postValue(new ArrayList<>());
                        }
                    }
                }));
    }
    private Observable<String> dataFromNetwork(String query) {
        return Observable.just(true)
                .delay(2, TimeUnit.SECONDS)
                .map(new Function<Boolean, String>() {
                    @Override
                    public String apply(Boolean aBoolean) {
                        return query;
                    }
                });
    }
    public Observable<ArrayList<ListItemViewModel>> onFetchData(
            SearchRequest searchRequest, int id)
    {
        // Besides logging, this call assigns textSearch from the request's text.
        Log.e("#######",textSearch = searchRequest.getSearch_text());
        return groceryNetworkService.doCallForSearch(searchRequest,
                sessionManager.getAccessToken(),
                sessionManager.getLanguage())
        .map(modelSearchResult -> {
            ArrayList<ListItemViewModel> listItemViewModels = new ArrayList<>();
            // Only a result of "1" yields rows; any other result gives an empty list. Of the
            // response cells, only those titled STORE_CELL become StoreView items, in reply order.
            if(modelSearchResult.getResult().equals("1")) {
                flag = modelSearchResult.getData().isMulti_store();
                for (int i = 0; i < modelSearchResult.getData().getResponse_data().size(); i++) {
                    if (modelSearchResult.getData().getResponse_data().get(i).getCell_title().equals("STORE_CELL")) {
                        listItemViewModels.add(new StoreView(modelSearchResult.getData().getResponse_data().get(i).getCell_contents()));
                    }
                }
            }
            return listItemViewModels;
        }).toObservable().subscribeOn(Schedulers.io());
    }
}
