/*
 * Shows popular stores as a horizontally scrolling strip inside one row of an outer list.
 * PopularStoreView wraps the entry list with the shared list layout. On bind its ItemViewHolder
 * sets a horizontal LinearLayoutManager on rv_list, wraps each entry in a PopularStoreItemView and
 * swaps the new list into its own RecyclerViewAdapter. Taps on inner store cells arrive at
 * onItemClick and are passed to the outer listener unchanged.
 */
package com.drarovel.all_in_one.grocery.ui.main.viewholder;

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

public class PopularStoreView extends ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>> {
    int segment_id;

    public PopularStoreView(List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean> data) {
        super(data, R.layout.holder_for_list);

    }

    @Override
    public ListItemViewHolder<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>, ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>>> createViewHolder(ListItemViewHolder.OnClickListener listener, View view) {
        return new ItemViewHolder(listener);
    }

    static final class ItemViewHolder extends ListItemViewHolder<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>, ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>>> implements RecyclerViewAdapter.OnItemClickListener {

        RecyclerView rv_list;
        GroceryMainViewModel viewModel;
        /**
         * One adapter per holder that reports taps back to this holder through onItemClick.
         */
        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(this);

        public ItemViewHolder(ListItemViewHolder.OnClickListener listener) {
            super(listener);
            this.viewModel = viewModel;

        }

        @Override
        public void bindModel(ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>> data, int position) {
            super.bindModel(data, position);
            // The layout manager and adapter are set again on each bind. Unlike CategoryView and
            // ProductView, no segment id or slug is written into the entries.
            rv_list.setLayoutManager(new LinearLayoutManager(rv_list.getContext(), LinearLayoutManager.HORIZONTAL, false));
            rv_list.setAdapter(recyclerViewAdapter);
            List<ListItemViewModel> cellContentsBeanList = new ArrayList<>();
            cellContentsBeanList.clear();
            for (int i = 0; i < data.payload().size(); i++) {
                // Each store entry is wrapped as it stands, in payload order.
                cellContentsBeanList.add(new PopularStoreItemView(data.payload().get(i)));
            }
            recyclerViewAdapter.swapItemsAndNotify(cellContentsBeanList);

        }

        @Override
        public void onItemClick(ListItemViewModel<?> listItemViewModel) {
            // Forwards the tapped inner PopularStoreItemView model, not this row's model.
            onClickListener().onClick(listItemViewModel);
        }


    }
}
