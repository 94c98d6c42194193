/*
 * Wraps one order DataBean as a list row. The holder looks up its four text views once and fills
 * them from the bean on each bind. A tap hands the holder's current itemModel to the adapter's
 * click listener.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import android.view.View;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.food.data.remote.model.FoodOrderHistoryModel;

/**
 * One food order of the history list: the restaurant, the order's status, date and amount; tapping
 * opens the order.
 */
public class FoodOrderItemView extends ListItemViewModel<FoodOrderHistoryModel.DataBean> {

    public FoodOrderItemView(FoodOrderHistoryModel.DataBean order) {
        super(order, R.layout.holder_for_food_order);
    }

    @Override
    public ListItemViewHolder<FoodOrderHistoryModel.DataBean, ListItemViewModel<FoodOrderHistoryModel.DataBean>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View itemView) {
        return new ItemViewHolder(onClickListener, itemView);
    }

    static final class ItemViewHolder extends ListItemViewHolder<FoodOrderHistoryModel.DataBean, ListItemViewModel<FoodOrderHistoryModel.DataBean>> {
        TextView txt_resto_name, txt_status, text_time, txt_amount;

        ItemViewHolder(OnClickListener onClickListener, View itemView) {
            super(onClickListener);
            txt_resto_name = itemView.findViewById(R.id.txt_resto_name);
            txt_status = itemView.findViewById(R.id.txt_status);
            text_time = itemView.findViewById(R.id.text_time);
            txt_amount = itemView.findViewById(R.id.txt_amount);
            itemView.setOnClickListener(view -> onClickListener().onClick(itemModel));
        }

        @Override
        public void bindModel(ListItemViewModel<FoodOrderHistoryModel.DataBean> model, int position) {
            super.bindModel(model, position);
            txt_resto_name.setText(model.payload().getStore_name());
            txt_status.setText(model.payload().getOrder_status());
            text_time.setText(model.payload().getOrder_date());
            // The amount is the currency and the total joined by one space: currency "EUR" and
            // total "250" show "EUR 250". A null part appears as the text "null" through string
            // concatenation.
            txt_amount.setText(model.payload().getCurrency() + " " + model.payload().getTotal_amount());
        }
    }
}
