/*
 * Renders one grocery category cell. CategoryItemsView wraps a single cell-contents entry with the
 * category item layout and a slug, and its createViewHolder builds an ItemViewHolder that carries
 * that slug. On bind the holder loads the entry's image into img through Glide and writes the
 * entry's title into txt_category. onClick hands the holder's bound model back to the listener
 * given at creation.
 */
package com.drarovel.all_in_one.grocery.ui.main.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.bumptech.glide.Glide;

public class CategoryItemsView extends ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean> {
    /**
     * Passed unchanged to every holder that createViewHolder builds.
     */
    String slug;

    public CategoryItemsView(GroceryHomeModel.ResponseBean.DataBean.CellContentsBean data, String slug) {
        super(data, R.layout.holder_item_category_grocery);
        this.slug = slug;

    }

    @Override
    public ListItemViewHolder<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean, ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>> createViewHolder(ListItemViewHolder.OnClickListener listener, View view) {
        // The view argument is passed in, but the holder keeps only the listener and the slug.
        return new ItemViewHolder(listener, view, slug);
    }

    static final class ItemViewHolder extends ListItemViewHolder<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean, ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>> {

        ImageView img;
        TextView txt_category;
        String Slug;

        public ItemViewHolder(ListItemViewHolder.OnClickListener listener, View view, String slug) {
            super(listener);
            this.Slug = slug;
        }

        @Override
        public void bindModel(ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean> data, int position) {
            super.bindModel(data, position);
            // img and txt_category are read here, so both must be attached to views before
            // bindModel runs; override asks Glide to decode at 400 by 400 pixels whatever the
            // view's size.
            Glide.with(img.getContext())
                    .load(data.payload().getImage())
                    .override(400,400)
                    .into(img);
            txt_category.setText(data.payload().getTitle());

        }


        /**
         * Sends itemModel, the whole wrapped model rather than its payload, so the receiver can
         * tell which cell type was tapped.
         */
        void onClick() {
            onClickListener().onClick(itemModel);
        }


    }
}
