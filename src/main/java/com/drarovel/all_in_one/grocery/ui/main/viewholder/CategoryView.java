/*
 * Shows a list of category cells as a three-column vertical grid inside one row of an outer list.
 * CategoryView passes its entry list, a segment id and a slug to its ItemViewHolder. On bind the
 * holder saves the slug in SessionManager, writes the segment id into each entry, wraps each entry
 * in a CategoryItemsView and swaps that list into its own RecyclerViewAdapter. Taps on inner cells
 * reach onItemClick and go on to the outer listener, so the outer screen receives the
 * CategoryItemsView that was tapped.
 */
package com.drarovel.all_in_one.grocery.ui.main.viewholder;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.base.adapter.RecyclerViewAdapter;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.drarovel.all_in_one.grocery.ui.main.GroceryMainViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class CategoryView extends ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>> {
    /**
     * Written into every category entry at bind time.
     */
    int segment_id;
    String Slug;
    SessionManager sessionManager;

    public CategoryView(List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean> data, int segment_id, String slug) {
        super(data, R.layout.holder_for_list);
        this.segment_id = segment_id;
        Slug = slug;
    }

    @Override
    public ListItemViewHolder<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>, ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>>> createViewHolder(ListItemViewHolder.OnClickListener listener, View view) {
        return new ItemViewHolder(listener, segment_id, Slug);
    }

    static final class ItemViewHolder extends ListItemViewHolder<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>, ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>>> implements RecyclerViewAdapter.OnItemClickListener {


        RecyclerView rv_list;
        GroceryMainViewModel viewModel;
        /**
         * One adapter per holder, built with the holder as its click listener, which is why
         * ItemViewHolder implements OnItemClickListener.
         */
        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(this);
        int segment_id;
        String slug;

        public ItemViewHolder(ListItemViewHolder.OnClickListener listener, int segment_id, String slug) {
            super(listener);
            this.viewModel = viewModel;
            this.segment_id = segment_id;
            this.slug = slug;
        }

        @Override
        public void bindModel(ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>> data, int position) {
            super.bindModel(data, position);
            SessionManager sessionManager = new SessionManager(rv_list.getContext());
            // Written on every bind, so the most recently bound category row sets the stored slug;
            // "" + slug turns a null slug into the text "null".
            sessionManager.setSlug("" + slug);
            // Three spans per row: eight categories, for example, fill rows of 3, 3 and 2.
            GridLayoutManager layoutManager = new GridLayoutManager(rv_list.getContext(), 3, GridLayoutManager.VERTICAL, false);
            rv_list.setLayoutManager(layoutManager);
            rv_list.setAdapter(recyclerViewAdapter);
            List<ListItemViewModel> cellContentsBeanList = new ArrayList<>();
            // Each entry gets the row's segment id before it is wrapped, so the payload of a
            // tapped CategoryItemsView carries that id to the outer listener.
            for (int i = 0; i < data.payload().size(); i++) {
                data.payload().get(i).setBusiness_segment_id(segment_id);
                cellContentsBeanList.add(new CategoryItemsView(data.payload().get(i),slug));
            }
            // The inner list is rebuilt from scratch on every bind and handed over in one call
            // after the loop.
            recyclerViewAdapter.swapItemsAndNotify(cellContentsBeanList);
        }

        @Override
        public void onItemClick(ListItemViewModel<?> listItemViewModel) {
            onClickListener().onClick(listItemViewModel);
        }


    }
}
