/*
 * Shows promotional banners in a card slider. GroceryMainBannerHolder wraps the entry list with
 * the banner layout. On bind its ItemViewHolder wraps each entry in a CollectionItems and installs
 * a new MyAdapter on the slider. MyAdapter loads each card image at 1280 by 720 and, on tap, opens
 * BannerWebActivity with the entry's redirect URL as the "web_url" extra, unless that URL is
 * empty. The holder, adapter and wrapper are inner classes, so each one keeps a reference to its
 * enclosing GroceryMainBannerHolder.
 */
package com.drarovel.all_in_one.grocery.ui.main.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.drarovel.all_in_one.multiService.ui.BannerWebActivity;
import com.bumptech.glide.Glide;
import com.github.islamkhsh.CardSliderAdapter;
import com.github.islamkhsh.CardSliderViewPager;

import java.util.ArrayList;
import java.util.List;

public class GroceryMainBannerHolder extends ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>> {
    public GroceryMainBannerHolder(List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean> data) {
        super(data, R.layout.holder_for_banner);

    }

    @Override
    public ListItemViewHolder<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>, ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>>> createViewHolder(ListItemViewHolder.OnClickListener listener, View view) {
        return new ItemViewHolder(listener, view);
    }

    final class ItemViewHolder extends ListItemViewHolder<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>, ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>>> {

        CardSliderViewPager slider;
        MyAdapter adapter;

        public ItemViewHolder(ListItemViewHolder.OnClickListener listener, View view) {
            super(listener);
        }

        @Override
        public void bindModel(ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>> data, int position) {
            super.bindModel(data, position);
            ArrayList<CollectionItems> cardItems = new ArrayList<>();
            for (int i = 0; i < data.payload().size(); i++) {
                cardItems.add(new CollectionItems(data.payload().get(i)));
            }
            // A new adapter is built on every bind rather than updating the old one, so the slider
            // shows only the current payload.
            adapter = new MyAdapter(cardItems, onClickListener(), itemModel);
            slider.setAdapter(adapter);
        }
    }

    public class MyAdapter extends CardSliderAdapter<CollectionItems> {

        ListItemViewHolder.OnClickListener onClickListener;
        ImageView imageView;

        /**
         * items must hold CollectionItems, because bindView receives each element as one.
         */
        public MyAdapter(ArrayList items, ListItemViewHolder.OnClickListener onClickListener, ListItemViewModel<List<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>> itemModel) {
            super(items);
            this.onClickListener = onClickListener;
        }

        @Override
        public void bindView(int position, View view, final CollectionItems item) {
            imageView = view.findViewById(R.id.image);
            Glide.with(imageView.getContext())
                    .load(item.cellContents.getImage())
                    .override(1280, 720)
                    .into(imageView);

            imageView.setOnClickListener(v -> {
                // An empty redirect URL makes the tap do nothing; any other value is passed to
                // BannerWebActivity as the web_url extra.
                if (!item.cellContents.getRedirect_url().equals("")) {
                    imageView.getContext().startActivity(new Intent(imageView.getContext(), BannerWebActivity.class).putExtra("web_url", "" + item.cellContents.getRedirect_url()));
                }
            });
        }

        /**
         * Every page uses the same card layout, whatever the position i.
         */
        @Override
        public int getItemContentLayout(int i) {
            return R.layout.holder_item_for_banner;
        }
    }

    /**
     * Gives the slider adapter one item object per banner entry.
     */
    class CollectionItems {
        GroceryHomeModel.ResponseBean.DataBean.CellContentsBean cellContents;

        public CollectionItems(GroceryHomeModel.ResponseBean.DataBean.CellContentsBean cellContents) {
            this.cellContents = cellContents;
        }
    }
}
