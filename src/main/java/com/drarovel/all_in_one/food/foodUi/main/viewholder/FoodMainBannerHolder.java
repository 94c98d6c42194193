/*
 * Shows a list of banner cells as a swipeable card slider inside one list row. The row model holds
 * the whole banner list. Its view holder wraps each cell in a CollectionItems object and hands
 * that list to a fresh MyAdapter on every bind. MyAdapter loads each banner image and, on a tap,
 * opens BannerWebActivity with the cell's redirect URL when that URL is not empty.
 */
package com.drarovel.all_in_one.food.foodUi.main.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.food.data.remote.model.HomePageModel;
import com.drarovel.all_in_one.multiService.ui.BannerWebActivity;
import com.bumptech.glide.Glide;
import com.github.islamkhsh.CardSliderAdapter;
import com.github.islamkhsh.CardSliderViewPager;

import java.util.ArrayList;
import java.util.List;

public class FoodMainBannerHolder extends ListItemViewModel<List<HomePageModel.Data.CellContents>> {

    public FoodMainBannerHolder(List<HomePageModel.Data.CellContents> payload) {
        // The whole banner list is one row, inflated from the banner layout.
        super(payload, R.layout.holder_for_banner);
    }

    @Override
    public ListItemViewHolder<List<HomePageModel.Data.CellContents>, ListItemViewModel<List<HomePageModel.Data.CellContents>>>
    createViewHolder(ListItemViewHolder.OnClickListener listener, View itemView) {
        return new ItemViewHolder(listener, itemView);
    }

    /**
     * Element type for the slider adapter, carrying one banner cell.
     */
    class CollectionItems {
        HomePageModel.Data.CellContents cellContents;

        public CollectionItems(HomePageModel.Data.CellContents cellContents) {
            this.cellContents = cellContents;
        }
    }

    final class ItemViewHolder extends ListItemViewHolder<List<HomePageModel.Data.CellContents>, ListItemViewModel<List<HomePageModel.Data.CellContents>>> {
        CardSliderViewPager slider;
        MyAdapter adapter;

        public ItemViewHolder(OnClickListener listener, View itemView) {
            super(listener);
        }

        @Override
        public void bindModel(ListItemViewModel<List<HomePageModel.Data.CellContents>> listViewItemModel, int i) {
            super.bindModel(listViewItemModel, i);
            // One wrapper is made per payload cell, in payload order, so an empty payload gives a
            // slider with no cards.
            ArrayList<CollectionItems> list = new ArrayList<>();
            for (int i1 = 0; i1 < listViewItemModel.payload().size(); i1++) {
                list.add(new CollectionItems(listViewItemModel.payload().get(i1)));
            }

            // A new adapter is built on each bind, so a recycled row never keeps the previous
            // row's banners.
            adapter = new MyAdapter(list, onClickListener(), itemModel);
            slider.setAdapter(adapter);

        }
    }

    public class MyAdapter extends CardSliderAdapter<CollectionItems> {
        ImageView imageView;
        ListItemViewHolder.OnClickListener onClickListener;

        public MyAdapter(ArrayList<CollectionItems> data, ListItemViewHolder.OnClickListener onClickListener, ListItemViewModel<List<HomePageModel.Data.CellContents>> itemModel) {

            super(data);
            this.onClickListener = onClickListener;
        }

        @Override
        public void bindView(int position, View view, CollectionItems data) {
            imageView = view.findViewById(R.id.image);
            // Each card's image is requested at 1280 by 720 pixels.
            Glide.with(imageView.getContext())
                    .load(data.cellContents.getImage())
                    .override(1280, 720).
                    into(imageView);

            imageView.setOnClickListener(view1 -> {
                // A banner with an empty redirect URL ignores taps, and any other value is passed
                // on as the web_url extra.
                if(!data.cellContents.getRedirect_url().equals("")){
                    imageView.getContext().startActivity(new Intent(imageView.getContext(), BannerWebActivity.class)
                            .putExtra("web_url", data.cellContents.getRedirect_url()+""));
                }
            });

        }

        @Override
        public int getItemContentLayout(int i) {
            // Every card position uses the same item layout.
            return R.layout.holder_item_for_banner;
        }
    }
}
