/*
 * Models a whole list of stores as a single outer row with the holder_for_list layout and shows
 * those stores in a nested vertical RecyclerView. Each bind wraps every store in a StoreItemView
 * and gives the new list to the holder's own adapter. That adapter reports inner clicks back to
 * the holder, which passes the clicked StoreItemView on to the outer listener, so the outer screen
 * sees individual stores rather than this row. HomeCategoryViewModel creates one of these for each
 * non-empty STORE_CELL.
 */
package com.drarovel.all_in_one.grocery.ui.home.viewholder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.drarovel.all_in_one.grocery.ui.main.GroceryMainViewModel;

import java.util.ArrayList;
import java.util.List;

public class StoreView extends ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>> {

    int segment_id;

    public StoreView(List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean> stores) {
        super(stores, R.layout.holder_for_list);
    }

    @Override
    public ListItemViewHolder<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>, ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view) {
        return new ItemViewHolder(onClickListener);
    }

    static final class ItemViewHolder extends ListItemViewHolder<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>, ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>>> implements RecyclerViewAdapter.OnItemClickListener {
        RecyclerView rv_list;


        /**
         * One adapter per holder, created with the holder as its item-click listener and reused on
         * every bind.
         */
        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(this);
        GroceryMainViewModel viewModel;

        public ItemViewHolder(OnClickListener onClickListener) {
            super(onClickListener);
            viewModel = viewModel;
        }

        @Override
        public void bindModel(ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>> itemModel, int position) {
            super.bindModel(itemModel, position);
            // A fresh vertical, non-reversed layout manager is set on each bind before the adapter
            // is attached.
            rv_list.setLayoutManager(new LinearLayoutManager(rv_list.getContext(), LinearLayoutManager.VERTICAL, false));
            rv_list.setAdapter(recyclerViewAdapter);

            ArrayList<ListItemViewModel> storeItems = new ArrayList<>();
            storeItems.clear();
            // Stores keep their response order; an empty payload gives an empty inner list.
            for (int i = 0; i < itemModel.payload().size(); i++) {
                storeItems.add(new StoreItemView(itemModel.payload().get(i)));
            }

            // A new list is built on every bind and handed to the shared adapter, so rows never
            // share one list instance.
            recyclerViewAdapter.swapItemsAndNotify(storeItems);

        }

        @Override
        public void onItemClick(ListItemViewModel listItemViewModel) {
            onClickListener().onClick(listItemViewModel);
        }
    }
}
