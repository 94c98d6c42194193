/*
 * fetchData loads the product list on the io scheduler, stores the response in productResponse and
 * posts the unfiltered rows to items. setFilter rebuilds the rows from that stored response into
 * filterData, so it does nothing until a fetch has succeeded. Both paths go through rows, which
 * refills hashMap, so the map always matches the list built last. getVarientList and
 * GetStringArray serve product customisation and leave this shared state alone.
 */
package com.drarovel.all_in_one.food.foodUi.product;

import androidx.lifecycle.MutableLiveData;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.Status;
import com.drarovel.all_in_one.common.base.BaseViewModel;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.viewholder.TitleListItemView;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.data.remote.model.ProductResponse;
import com.drarovel.all_in_one.food.data.remote.request.ProductRequest;
import com.drarovel.all_in_one.food.foodUi.main.viewholder.FoodFilterView;
import com.drarovel.all_in_one.food.foodUi.product.viewholder.FoodOptionItemView;
import com.drarovel.all_in_one.food.foodUi.product.viewholder.FoodProductsItemView;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A restaurant's menu (user/food/product-list) as list rows: the veg filter, then each category's
 * title and products (with no product at all: the filter and the server's message). hashMap keeps
 * the row of each category title for the jump menu.
 */
public class FoodMainDescriptionViewModel extends BaseViewModel {

    public MutableLiveData<Status> status = new MutableLiveData<>();
    public MutableLiveData<List<ListItemViewModel>> items = new MutableLiveData<>();
    public MutableLiveData<List<ListItemViewModel>> filterData = new MutableLiveData<>();
    // true while the restaurant takes no orders: the store picture is then hidden
    public MutableLiveData<Boolean> booleanByValue = new MutableLiveData<>();
    public HashMap<String, Integer> hashMap = new HashMap<>();
    NetworkService networkService;
    SessionManager sessionManager;
    ProductResponse productResponse;

    public FoodMainDescriptionViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                        NetworkService networkService, SessionManager sessionManager) {
        super(compositeDisposable, networkConnection);
        this.networkService = networkService;
        this.sessionManager = sessionManager;
    }

    /**
     * isOpen is used only to post its negation to booleanByValue after the response arrives.
     */
    public void fetchData(ProductRequest request, boolean isOpen) {
        status.setValue(Status.FETCHING);
        compositeDisposable.add(networkService.doCallForRestoProducts(request, sessionManager.getAccessToken(), sessionManager.getLanguage())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    productResponse = response;
                    booleanByValue.postValue(!isOpen);
                    items.postValue(rows(false));
                    status.postValue(Status.COMPLETED);
                }, throwable -> {
                    message.postValue(throwable.getMessage());
                    // A failure leaves productResponse as it was, so a later setFilter still works
                    // on the previous response, if there is one.
                    status.postValue(Status.ERROR);
                }));
    }

    /**
     * code 1 keeps only the veg dishes (food_type 1), 2 all of them.
     */
    public void setFilter(int code, boolean isNonVeg) {
        if (productResponse != null) {
            // setValue requires the main thread, so setFilter must be called from it, and rows
            // runs synchronously there. Code 1 gives vegOnly true. Any other code, such as 2,
            // shows every product.
            filterData.setValue(rows(code == 1));
        }
    }

    /**
     * Builds the rows from productResponse, which must be non-null. Row 0 is always the filter
     * switch carrying vegOnly. A category gets a title row only if at least one of its products
     * passes the filter. Example with vegOnly true: category A has a veg dish and a non-veg dish,
     * and category B has only a non-veg dish. The rows are the filter, title A at index 1, then
     * the veg dish, and hashMap is {A=1}.
     */
    private List<ListItemViewModel> rows(boolean vegOnly) {
        List<ListItemViewModel> rows = new ArrayList<>();
        // The map is cleared first, so it holds only titles that are in the new list.
        hashMap.clear();
        rows.add(new FoodFilterView(vegOnly));
        if (productResponse.getData() != null && productResponse.getData().getProduct_list() != null) {
            for (ProductResponse.Data.ProductList category : productResponse.getData().getProduct_list()) {
                List<ListItemViewModel> products = new ArrayList<>();
                for (ProductResponse.Data.ProductList.Product product : category.getProducts()) {
                    if (!vegOnly || product.getFood_type() == 1) {
                        products.add(new FoodProductsItemView(product));
                    }
                }
                if (!products.isEmpty()) {
                    // The value is the title's index in rows, read before the title is added. A
                    // category name that appears twice keeps the later index.
                    hashMap.put(category.getCategory_name(), rows.size());
                    rows.add(new TitleListItemView(category.getCategory_name()));
                    rows.addAll(products);
                }
            }
        }
        // If only the filter row exists, no category survived, so the server's message is shown as
        // a title. The "" + turns a null message into the text "null".
        if (rows.size() == 1) {
            rows.add(new TitleListItemView("" + productResponse.getMessage()));
        }
        return rows;
    }

    /**
     * The customisation sheet of a product: each variant group, then each add-on group, with its
     * choices.
     */
    public Single<List<ListItemViewModel>> getVarientList(ListItemViewModel<ProductResponse.Data.ProductList.Product> item) {
        // fromCallable defers the work until subscription, and the subscriber chooses the thread.
        // Variant groups come before add-on groups, and each group's title row is followed by its
        // choices.
        return Single.fromCallable(() -> {
            List<ListItemViewModel> rows = new ArrayList<>();
            // The variants are copied so that adding the options does not change the product's own
            // list.
            List<ProductResponse.Data.ProductList.Group> groups = new ArrayList<>(item.payload().getArr_variant());
            groups.addAll(item.payload().getArr_option());
            for (ProductResponse.Data.ProductList.Group group : groups) {
                rows.add(new TitleListItemView(group.getTitle(), "", group.isMandatory()));
                for (ProductResponse.Data.ProductList.Cell cell : group.getCell_contents()) {
                    // Every choice gets the product's currency for its price label.
                    rows.add(new FoodOptionItemView(cell, item.payload().getCurrency()));
                }
            }
            return rows;
        });
    }

    /**
     * The chosen option ids as the cart stores them: "3,7".
     */
    public String GetStringArray(ArrayList<Integer> ids) {
        // A comma goes only between items: one id 5 gives "5", and an empty list gives an empty
        // string. A null element is appended as "null".
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < ids.size(); i++) {
            if (i > 0) out.append(",");
            out.append(ids.get(i));
        }
        return out.toString();
    }
}
