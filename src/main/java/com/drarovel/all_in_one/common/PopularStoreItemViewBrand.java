/*
 * List item view model for one grocery home cell, drawn with the holder_item_popular_store_brand
 * layout. createViewHolder returns an ItemViewHolder, whose view fields are filled by the matching
 * ViewBinder. bindModel then loads the cell's image, title and distance into those views. A tap on
 * the root view reaches onClick through the binder, and onClick only shows a "Coming soon" toast.
 */
package com.drarovel.all_in_one.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class PopularStoreItemViewBrand  extends ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean> {
    public PopularStoreItemViewBrand(GroceryHomeModel.ResponseBean.DataBean.CellContentsBean cellContentsBean) {
        super(cellContentsBean,  R.layout.holder_item_popular_store_brand);
    }

    @Override

    public ListItemViewHolder<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean, ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>> createViewHolder(ListItemViewHolder.OnClickListener listener, View v) {
        // A new holder is made each time the list asks; it receives the shared click listener.
        return new ItemViewHolder(listener, v);
    }

    static final class ItemViewHolder extends ListItemViewHolder<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean, ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>> {

        // views are bound by the generated ViewBinder
        ImageView img;
        TextView txt_dish_name;
        TextView txt_delivery_time;
        TextView txt_delivery_distance;
        public ItemViewHolder(OnClickListener listener, View view) {
            // Only the listener goes to the base class; img and the text views stay null until the
            // ViewBinder has run, and bindModel relies on that having happened.
            super(listener);
        }

        @Override
        public void bindModel(ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean> viewModel, int position) {
            super.bindModel(viewModel, position);
            ((RequestBuilder) Glide.with(img.getContext()).load(viewModel.payload().getImage()).override(600, 600)).into(img);
            txt_dish_name.setText(viewModel.payload().getTitle());
            // Distance is passed to setText as returned by getDistance.
            txt_delivery_distance.setText(viewModel.payload().getDistance());

        }

        void onClick() {

            // The view's context is borrowed for the toast, so no context needs to be held by the
            // holder.
            Toast.makeText(img.getContext(), "Coming soon", Toast.LENGTH_SHORT).show();

        }


    }
}
