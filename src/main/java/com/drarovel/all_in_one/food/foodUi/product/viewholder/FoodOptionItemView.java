/*
 * Each row pairs a Cell with the currency given at construction. The holder shows the cell's title
 * on a CheckBox, sets its checked state from isSelected, and shows the price after that currency.
 * Ticking the box writes straight back into the Cell, so the selection lives in the payload
 * objects and survives recycling and rebinding.
 */
package com.drarovel.all_in_one.food.foodUi.product.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.food.data.remote.model.ProductResponse;

/**
 * One variant or add-on of a product in the customisation sheet: ticking it marks it selected.
 */
public class FoodOptionItemView extends ListItemViewModel<ProductResponse.Data.ProductList.Cell> {

    private final String currency;

    public FoodOptionItemView(ProductResponse.Data.ProductList.Cell cell, String currency) {
        super(cell, R.layout.holder_for_food_option);
        this.currency = currency;
    }

    @Override
    public ListItemViewHolder<ProductResponse.Data.ProductList.Cell, ListItemViewModel<ProductResponse.Data.ProductList.Cell>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View itemView) {
        return new ItemViewHolder(onClickListener, itemView);
    }

    static final class ItemViewHolder extends ListItemViewHolder<ProductResponse.Data.ProductList.Cell, ListItemViewModel<ProductResponse.Data.ProductList.Cell>> {
        CheckBox option_check;
        TextView txt_option_price;

        ItemViewHolder(OnClickListener onClickListener, View itemView) {
            super(onClickListener);
            option_check = itemView.findViewById(R.id.option_check);
            txt_option_price = itemView.findViewById(R.id.txt_option_price);
        }

        @Override
        public void bindModel(ListItemViewModel<ProductResponse.Data.ProductList.Cell> model, int position) {
            super.bindModel(model, position);
            // The listener is removed before setChecked, so binding a recycled holder does not
            // write the new state into the Cell of the row it showed before.
            option_check.setOnCheckedChangeListener(null);
            option_check.setText(model.payload().getTitle());
            option_check.setChecked(model.payload().isSelected());
            // The lambda captures this bind's model, so a tap updates the Cell that is currently
            // shown.
            option_check.setOnCheckedChangeListener((button, checked) -> model.payload().setSelected(checked));
            String price = model.payload().getPrice();
            // A null or empty price shows nothing. Otherwise currency "EUR" and price "1.50" show
            // "EUR 1.50". The cast requires every model bound here to be a FoodOptionItemView,
            // which holds because createViewHolder pairs this holder with that class.
            txt_option_price.setText(price == null || price.isEmpty() ? "" : ((FoodOptionItemView) model).currency + " " + price);
        }
    }
}
