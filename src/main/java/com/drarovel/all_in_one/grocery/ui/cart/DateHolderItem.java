/*
 * Describes one delivery day row of the cart list. Its view holder is an inner class, so each
 * holder reads the enclosing item's date text and the shared selection, while the slot id comes
 * from the model being bound. Clicks go to the listener the adapter supplied.
 */
package com.drarovel.all_in_one.grocery.ui.cart;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CartResponse;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

/**
 * One delivery day of the cart; date is "label,millis" and the chosen day is highlighted.
 */
public class DateHolderItem extends ListItemViewModel<CartResponse.TimeSlotDetailsBean> {

    /**
     * Shared with the cart, so a changed selected date shows on the next bind.
     */
    CartResponse.DataBean.Selection selection;
    /**
     * Built by the cart view model as the day title, a comma, and the day's midnight in
     * milliseconds.
     */
    String date;

    public DateHolderItem(CartResponse.TimeSlotDetailsBean slot, CartResponse.DataBean.Selection selection, String date) {
        super(slot, R.layout.holder_date_item_grocery);
        this.selection = selection;
        this.date = date;
    }

    @Override
    public ListItemViewHolder<CartResponse.TimeSlotDetailsBean, ListItemViewModel<CartResponse.TimeSlotDetailsBean>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view) {
        return new ItemViewHolder(onClickListener, view);
    }

    final class ItemViewHolder extends ListItemViewHolder<CartResponse.TimeSlotDetailsBean, ListItemViewModel<CartResponse.TimeSlotDetailsBean>> {

        TextView txt_date;

        ItemViewHolder(OnClickListener onClickListener, View view) {
            super(onClickListener);
            txt_date = view.findViewById(R.id.txt_date);
        }

        @Override
        public void bindModel(ListItemViewModel<CartResponse.TimeSlotDetailsBean> model, int position) {
            super.bindModel(model, position);
            // Only the text before the first comma is shown. A title that itself contains a comma
            // is therefore cut short, and a string without a comma is shown whole.
            txt_date.setText(date.split(",")[0]);
            // A day counts as chosen when its slot id equals the selection's selected date;
            // otherwise it is drawn in black.
            boolean chosen = selection.getSelectedDate() == model.payload().getId();
            // The highlight colour is read from a new SessionManager on each bind.
            // Color.parseColor throws IllegalArgumentException if the stored primary colour is not
            // a parseable colour string.
            txt_date.setTextColor(chosen ? Color.parseColor(new SessionManager(txt_date.getContext()).getPrimaryColor()) : Color.BLACK);
            // The click hands the bound model to the adapter's listener, which decides what
            // selecting a day does.
            txt_date.setOnClickListener(v -> onClickListener().onClick(model));
        }
    }
}
