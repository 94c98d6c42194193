/*
 * Builds the grocery home list one page at a time. fetchPage requests a page, keeps the reply in
 * groceryHomeModel and maps each non-empty cell, by its title, to a row view model. Its onSuccess
 * then replaces the inherited dataResponse for page 1 or appends to it for later pages.
 * onFetchData is the base class hook for the first page, and fetchNextPagedata loads the later
 * ones. fetchCategories relies on a page having already set groceryHomeModel, because it reads the
 * store's business segment id from it; the tabs it loads go to tabData.
 */
package com.drarovel.all_in_one.grocery.ui.main;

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
import com.drarovel.all_in_one.grocery.data.remote.request.GroceryHomeRequest;
import com.drarovel.all_in_one.grocery.ui.home.viewholder.StoreView;
import com.drarovel.all_in_one.grocery.ui.main.viewholder.CategoryView;
import com.drarovel.all_in_one.grocery.ui.main.viewholder.GroceryMainBannerHolder;
import com.drarovel.all_in_one.grocery.ui.main.viewholder.ProductView;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The grocery home: pages of cells (banners, categories, stores, products, titles) turned into
 * rows, and the sub-categories (tabs) of a tapped category.
 */
public class GroceryMainViewModel extends BasePaginatedViewModel<ListItemViewModel, GroceryHomeRequest> {

    SessionManager sessionManager;
    GroceryNetworkService groceryNetworkService;
    FoodDataBaseManager foodDataBaseManager;

    /** The last page answered. */
    public GroceryHomeModel groceryHomeModel;

    /**
     * Replaced by each fetchCategories reply with that reply's data, which can be null.
     */
    public MutableLiveData<List<ModelTab.DataBean>> tabData = new MutableLiveData<>();

    public GroceryMainViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection, SessionManager sessionManager,
                                GroceryNetworkService groceryNetworkService, FoodDataBaseManager foodDataBaseManager) {
        super(compositeDisposable, networkConnection);
        this.sessionManager = sessionManager;
        this.groceryNetworkService = groceryNetworkService;
        this.foodDataBaseManager = foodDataBaseManager;
    }

    public void fetchNextPagedata(GroceryHomeRequest request, String slug, int page) {
        // Later pages are added to compositeDisposable here; the first page's observer is returned
        // from onFetchData to the base class instead.
        compositeDisposable.add(fetchPage(request, slug, page));
    }

    @Override
    public DisposableSingleObserver<List<ListItemViewModel>> onFetchData(GroceryHomeRequest request, String slug) {
        return fetchPage(request, slug, 1);
    }

    DisposableSingleObserver<List<ListItemViewModel>> fetchPage(GroceryHomeRequest request, String slug, int page) {
        // Each request sends the page number along with the caller's request object, the access
        // token and the language.
        return groceryNetworkService.doCallForHomePage(request, page, sessionManager.getAccessToken(), sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .map(model -> {
                    // A result other than "1", or missing data, becomes an error whose text is the
                    // server message; for example, result "0" with message "No store" reaches
                    // onError and posts "No store" with ERROR.
                    if (!"1".equals(model.getResult()) || model.getData() == null) {
                        throw new RuntimeException(model.getMessage());
                    }
                    // Stored as soon as the reply is accepted, so fetchCategories uses the
                    // business segment id of the latest accepted page.
                    groceryHomeModel = model;
                    List<ListItemViewModel> rows = new ArrayList<>();
                    List<GroceryHomeModel.ResponseBean.DataBean> cells = model.getData().getResponse_data();
                    for (int i = 0; i < cells.size(); i++) {
                        List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean> contents = cells.get(i).getCell_contents();
                        // Cells with null or empty contents add no row; for example, five cells
                        // with one empty give at most four rows.
                        if (contents == null || contents.size() == 0) {
                            continue;
                        }
                        String cellTitle = cells.get(i).getCell_title();
                        // Cells whose title matches none of the five known titles are skipped
                        // without adding a row.
                        if (cellTitle.equals("BANNER_CELL")) {
                            rows.add(new GroceryMainBannerHolder(contents));
                        } else if (cellTitle.equals("CATEGORY_CELL")) {
                            rows.add(new CategoryView(contents, model.getData().getBusiness_segment_id(), "CATEGORY_CELL"));
                        } else if (cellTitle.equals("STORE_CELL")) {
                            rows.add(new StoreView(contents));
                        } else if (cellTitle.equals("PRODUCT_CELL")) {
                            rows.add(new ProductView(contents, model.getData().getBusiness_segment_id(), slug));
                        } else if (cellTitle.equals("TITLE")) {
                            // A TITLE cell shows only its first content's title.
                            rows.add(new TitleListItemView(contents.get(0).getTitle()));
                        }
                    }
                    return rows;
                })
                .subscribeWith(new DisposableSingleObserver<List<ListItemViewModel>>() {
                    @Override
                    public void onSuccess(List<ListItemViewModel> rows) {
                        List<ListItemViewModel> all = new ArrayList<>();
                        // Page 1 replaces the list, and any later page is appended to it; for
                        // example, 10 rows on screen plus 4 rows from page 2 give 14. A new list
                        // object is posted each time.
                        if (page > 1 && dataResponse.getValue() != null) {
                            all.addAll(dataResponse.getValue());
                        }
                        all.addAll(rows);
                        dataResponse.postValue(all);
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
     * Loads the sub-categories of a category of the current store; they arrive in tabData.
     */
    public void fetchCategories(int segment_id, int category_id) {
        // Precondition: a page must already have loaded successfully, since groceryHomeModel is
        // read at once for the store's business segment id.
        status.postValue(Status.FETCHING);
        compositeDisposable.add(groceryNetworkService.getTabs(groceryHomeModel.getData().getBusiness_segment_id(), segment_id, category_id,
                sessionManager.getAccessToken(), sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .subscribe(modelTab -> {
                    // COMPLETED is posted before tabData, and both are posted from the io thread.
                    status.postValue(Status.COMPLETED);
                    tabData.postValue(modelTab.getData());
                }, throwable -> {
                    message.postValue(throwable.getMessage());
                    status.postValue(Status.ERROR);
                }));
    }
}
