/*
 * Wraps one CellContents as a list row. Its holder shows the title as the name and loads the image
 * with Glide. A tap on the row passes the bound model to the adapter's click listener.
 */
package com.drarovel.all_in_one.food.foodUi.main.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.food.data.remote.model.HomePageModel;

/**
 * One restaurant of the popular brands strip: its picture and name; tapping opens its menu.
 */
public class FoodMainPopularRestoItemsView extends ListItemViewModel<HomePageModel.Data.CellContents> {

    public FoodMainPopularRestoItemsView(HomePageModel.Data.CellContents cellContents) {
        super(cellContents, R.layout.holder_for_popular_resto);
    }

    @Override
    public ListItemViewHolder<HomePageModel.Data.CellContents, ListItemViewModel<HomePageModel.Data.CellContents>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View itemView) {
        return new ItemViewHolder(onClickListener, itemView);
    }

    static final class ItemViewHolder extends ListItemViewHolder<HomePageModel.Data.CellContents, ListItemViewModel<HomePageModel.Data.CellContents>> {
        ImageView img_resto;
        TextView txt_resto_name;

        ItemViewHolder(OnClickListener onClickListener, View itemView) {
            super(onClickListener);
            img_resto = itemView.findViewById(R.id.img_resto);
            txt_resto_name = itemView.findViewById(R.id.txt_resto_name);
            // itemModel is read when the tap happens, not when the listener is set, so a tap
            // reports whatever that field holds at that moment. After a rebind, that is the new
            // model.
            itemView.setOnClickListener(view -> onClickListener().onClick(itemModel));
        }

        @Override
        public void bindModel(ListItemViewModel<HomePageModel.Data.CellContents> model, int position) {
            super.bindModel(model, position);
            txt_resto_name.setText(model.payload().getTitle());
            // Each bind starts a new Glide load into the same ImageView. Glide replaces any
            // earlier request on that view, so a recycled holder shows the new restaurant's
            // picture instead of the old one.
            Glide.with(img_resto.getContext()).load(model.payload().getImage()).into(img_resto);
        }
    }
}
