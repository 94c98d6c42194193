/*
 * Loads the food home page from NetworkService one page at a time and turns the result into list
 * rows. onFetchData records the segment and calls the home page endpoint on an io thread with the
 * session's token and language. It stores current_page and totalPages from the response and
 * appends the returned cells to dataResponse. items maps every dataResponse value through test,
 * which rebuilds the full row list. status and message report success or failure to the screens.
 */
package com.drarovel.all_in_one.food.foodUi.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.adapter.BasePaginatedViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.viewholder.TitleListItemView;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.data.remote.model.HomePageModel;
import com.drarovel.all_in_one.food.data.remote.request.HomeRequest;
import com.drarovel.all_in_one.food.foodUi.main.viewholder.FoodMainBannerHolder;
import com.drarovel.all_in_one.food.foodUi.main.viewholder.FoodMainListItemView;
import com.drarovel.all_in_one.food.foodUi.main.viewholder.FoodMainPopulerRestoListView;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FoodMainViewModel extends BasePaginatedViewModel<HomePageModel.Data, HomeRequest> {
    /**
     * current_page and totalPages come from the last response, and the screens' onNextPage methods
     * use them to decide whether another page exists.
     */
    int next_page, current_page, totalPages;
    int segment_id,service_id;
    NetworkService networkService;
    /**
     * Recomputed for each dataResponse value, so the adapter receives rows for every page loaded
     * so far.
     */
    LiveData<ArrayList<ListItemViewModel>> items = Transformations.map(dataResponse, data -> test(data));
    SessionManager sessionManager;
    Boolean fetch_Completed = false;
    String frag ="";

    public FoodMainViewModel(CompositeDisposable disposable, NetworkConnection networkConnection, NetworkService networkService, SessionManager sessionManager) {
        super(disposable, networkConnection);
        this.networkService = networkService;
        this.sessionManager=sessionManager;

    }

    /**
     * The cell title picks the row type. A banner cell gives one row that holds all its contents,
     * a restaurant cell gives one row per content, a popular-brand cell gives one row, and a TITLE
     * cell gives a title row taken from its first content. Any other title adds nothing. For
     * example, a TITLE cell plus a restaurant cell with 3 contents gives 4 rows.
     */
    public ArrayList<ListItemViewModel> test(List<HomePageModel.Data> data) {
        ArrayList<ListItemViewModel> list=new ArrayList<>();
        list.clear();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getCell_title().equals("BANNER_CELL")) {
                list.add(new FoodMainBannerHolder(data.get(i).getCell_contents()));
            }else if (data.get(i).getCell_title().equals("RESTRAURANT_CELL")){
                for (int j=0;j<data.get(i).getCell_contents().size();j++){
                    list.add(new FoodMainListItemView(data.get(i).getCell_contents().get(j),segment_id));
                }

            } else if (data.get(i).getCell_title().equals("POPULAR_BRAND_CELL")) {
                list.add(new FoodMainPopulerRestoListView(data.get(i).getCell_contents(),this,segment_id));
            } else if (data.get(i).getCell_title().equals("TITLE")) {
                list.add(new TitleListItemView(data.get(i).getCell_contents().get(0).getTitle()));
            }
        }
        return list;
    }


    /**
     * Returns true when pageNo lies past the last page loaded. With current_page 2, pageNo 3 gives
     * true and pageNo 2 gives false.
     */
    public boolean hasNextPage(int pageNo) {
        return current_page < pageNo;
    }

    /**
     * Uses the same request path as the first page; the response is appended to the held data, not
     * swapped in.
     */
    public void fetchNextPagedata(HomeRequest request) {
        this.onFetchData(request);
    }


    @Override
    public DisposableSingleObserver<List<HomePageModel.Data>> onFetchData(HomeRequest request) {
        // Stored so that the rows built by test carry the segment of the latest request.
        this.segment_id = request.segment_id;
        return networkService.doCallForHomePage(request, sessionManager.getAccessToken(), sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    // Runs on the io thread before onSuccess, so the page counters are updated
                    // before the new data is posted.
                    current_page = response.getCurrent_page();
                    totalPages = response.getTotal_pages();
                    return response.getData();
                })
                .subscribeWith(new DisposableSingleObserver<List<HomePageModel.Data>>() {
                    @Override
                    public void onSuccess(List<HomePageModel.Data> dataList) {
                        // Pages add up because each one is added to the list already held. If that
                        // add throws, the new page is dropped and the old list is posted again.
                        List<HomePageModel.Data> data = dataResponse.getValue();
                        if (data != null) {
                            try {
                                data.addAll(dataList);
                            } catch (Exception e) {
                            }
                        } else {
                            data = dataList;
                        }
                        dataResponse.postValue(data);
                        // fetch_Completed decides whether success is reported as FETCH_COMPLETED
                        // or COMPLETED. DeliveryFragment hides its indicator only on COMPLETED or
                        // ERROR.
                        if (fetch_Completed) {
                            status.postValue(Status.FETCH_COMPLETED);
                        } else {
                            status.postValue(Status.COMPLETED);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error text goes to message and status becomes ERROR. dataResponse
                        // and the page counters keep their previous values.
                        message.postValue(e.getMessage());
                        status.postValue(Status.ERROR);
                    }
                });
    }
}
