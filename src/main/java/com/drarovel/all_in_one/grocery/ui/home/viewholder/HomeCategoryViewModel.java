/*
 * Loads the grocery home screen and its tabs from GroceryNetworkService and publishes the results
 * through LiveData. onFetchData, also reached through fetchNextPagedata, requests home content,
 * turns each non-empty response cell into a row model chosen by its cell title, and posts the
 * accumulated rows to dataResponse along with a status. It also stores the request's business
 * segment id in the static str_business_id, which fetchCategories later parses to request the
 * tabs, so a home fetch must run first. Both requests run on the io scheduler and report back only
 * through postValue on status, message, dataResponse and tabData.
 */
package com.drarovel.all_in_one.grocery.ui.home.viewholder;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.adapter.BasePaginatedViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.food_grocery.viewholder.TitleListItemView;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.drarovel.all_in_one.grocery.data.remote.model.ModelTab;
import com.drarovel.all_in_one.grocery.data.remote.request.GroceryHomeCategoryRequest;
import com.drarovel.all_in_one.grocery.ui.main.viewholder.CategoryView;
import com.drarovel.all_in_one.grocery.ui.main.viewholder.GroceryMainBannerHolder;
import com.drarovel.all_in_one.grocery.ui.main.viewholder.ProductView;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeCategoryViewModel extends BasePaginatedViewModel<ListItemViewModel, GroceryHomeCategoryRequest> implements Serializable {

    /**
     * Holds the rows built from every home response; onFetchData appends to it and never clears
     * it, so each posted list holds every page this instance has fetched so far.
     */
    List<ListItemViewModel> dataList = new ArrayList<>();

    SessionManager sessionManager;

    GroceryNetworkService groceryNetworkService;
    FoodDataBaseManager foodDataBaseManager;

    public GroceryHomeModel.ResponseBean.DataBean.CellContentsBean category;
    /**
     * Static, so it is shared by all instances: the latest onFetchData call writes it and
     * fetchCategories reads it.
     */
    public static String str_business_id = "";

    public HomeCategoryViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection, SessionManager sessionManager, GroceryNetworkService groceryNetworkService, FoodDataBaseManager dbm) {
        super(compositeDisposable, networkConnection);
        this.sessionManager = sessionManager;
        this.groceryNetworkService = groceryNetworkService;
        this.foodDataBaseManager = dbm;
    }


    public int totalPages, current_page;

    /**
     * Receives the tab list when fetchCategories succeeds; it is left unchanged on error.
     */
    public MutableLiveData<List<ModelTab.DataBean>> tabData = new MutableLiveData<>();

    /**
     * Posts FETCHING, then requests the tabs for the stored business id plus the given segment and
     * city, and keeps only the response's data list. On success it posts that list to tabData and
     * then COMPLETED; on failure it posts the error message and then ERROR. The returned observer
     * is the subscription, so disposing it cancels the request.
     */
    public DisposableSingleObserver<List<ModelTab.DataBean>> fetchCategories(int businessSegmentId, int cityId) {
        status.postValue(Status.FETCHING);
        String business_id = "";
        try {
            business_id = str_business_id;
        } catch (Exception ex) {
        }
        // No observeOn is applied, so the callbacks run on an io thread; that is why every result
        // goes through postValue rather than setValue.
        return groceryNetworkService.getTabs(Integer.parseInt(business_id), businessSegmentId, cityId, sessionManager.getAccessToken(), sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .map(new Function<ModelTab, List<ModelTab.DataBean>>() {
                    @Override
                    public List<ModelTab.DataBean> apply(ModelTab m) throws Exception {
                        return m.getData();
                    }
                })
                .subscribeWith(new DisposableSingleObserver<List<ModelTab.DataBean>>() {
                    @Override
                    public void onSuccess(List<ModelTab.DataBean> m) {
                        tabData.postValue(m);
                        status.postValue(Status.COMPLETED);
                    }

                    @Override
                    public void onError(Throwable e) {
                        message.postValue(e.getMessage());
                        status.postValue(Status.ERROR);
                    }
                });
    }

    /**
     * Fetches another page by calling onFetchData with the same request and title; the observer it
     * returns is not kept.
     */
    public void fetchNextPagedata(GroceryHomeCategoryRequest groceryHomeCategoryRequest, String title) {
        onFetchData(groceryHomeCategoryRequest, title);
    }

    @Override
    public DisposableSingleObserver<List<ListItemViewModel>> onFetchData(GroceryHomeCategoryRequest groceryHomeCategoryRequest, String title) {
        // The id is recorded before the call is made, so it is set even if the request later
        // fails.
        HomeCategoryViewModel.str_business_id = String.valueOf(groceryHomeCategoryRequest.business_segment_id);
        return groceryNetworkService.doCallForHomeCategory(groceryHomeCategoryRequest, sessionManager.getAccessToken(), sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .map(new Function<GroceryHomeModel, List<ListItemViewModel>>() {
                    @Override
                    public List<ListItemViewModel> apply(GroceryHomeModel groceryHomeModel) {
                        List<GroceryHomeModel.ResponseBean.DataBean> cell_contents = groceryHomeModel.getData().getResponse_data();

                        for (int i = 0; i < cell_contents.size(); i++) {
                            // Cells are matched by exact title, and a cell with any other title or
                            // an empty content list adds no row. Example: BANNER_CELL with 2
                            // items, STORE_CELL with 0 and TITLE with 1 add a banner row and a
                            // title row, 2 rows in all.
                            if (cell_contents.get(i).getCell_title().equals("BANNER_CELL")) {
                                if (cell_contents.get(i).getCell_contents().size() > 0)
                                    dataList.add(new GroceryMainBannerHolder(cell_contents.get(i).getCell_contents()));
                            } else if (cell_contents.get(i).getCell_title().equals("CATEGORY_CELL")) {
                                if (cell_contents.get(i).getCell_contents().size() > 0)
                                    dataList.add(new CategoryView(cell_contents.get(i).getCell_contents(), groceryHomeModel.getData().getBusiness_segment_id(), "CATEGORY_CELL"));
                            } else if (cell_contents.get(i).getCell_title().equals("STORE_CELL")) {
                                // A STORE_CELL becomes a single StoreView row that holds the whole
                                // store list, which its holder shows as a nested list.
                                if (cell_contents.get(i).getCell_contents().size() > 0)
                                    dataList.add(new StoreView(cell_contents.get(i).getCell_contents()));
                            } else if (cell_contents.get(i).getCell_title().equals("PRODUCT_CELL")) {
                                // Product rows carry the response's segment id and the title
                                // passed to onFetchData.
                                if (cell_contents.get(i).getCell_contents().size() > 0)
                                    dataList.add(new ProductView(cell_contents.get(i).getCell_contents(), groceryHomeModel.getData().getBusiness_segment_id(), title));
                            } else if (cell_contents.get(i).getCell_title().equals("TITLE")) {
                                // A TITLE cell shows only its first item's title.
                                if (cell_contents.get(i).getCell_contents().size() > 0)
                                    dataList.add(new TitleListItemView(cell_contents.get(i).getCell_contents().get(0).getTitle()));
                            }

                        }


                        // Returns the shared field itself, so later pages keep adding to the list
                        // that was already posted.
                        return dataList;
                    }
                })
                .subscribeWith(new DisposableSingleObserver<List<ListItemViewModel>>() {
                    @Override
                    public void onSuccess(List<ListItemViewModel> value) {
                        dataResponse.postValue(value);
                        status.postValue(Status.COMPLETED);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the request or of the mapping, such as an exception thrown
                        // while reading cells, arrive here and are posted as the message plus
                        // ERROR.
                        message.postValue(e.getMessage());
                        status.postValue(Status.ERROR);
                    }
                });

    }


}
