package com.drarovel.all_in_one.grocery.ui.main.viewholder;

import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.drarovel.all_in_one.grocery.ui.home.viewholder.StoreItemView;

/**
 * One store card of the popular stores strip: shown like a store of the store list.
 */
public class PopularStoreItemView extends StoreItemView {

    /**
     * Adds nothing to StoreItemView; the store is passed on as given.
     */
    public PopularStoreItemView(GroceryHomeModel.ResponseBean.DataBean.CellContentsBean store) {
        super(store);
    }
}
