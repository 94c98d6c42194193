/*
 * Renders one delivery time slot as a list row and colours it by checking the slot against a
 * selection object that the row shares rather than copies. The row looks at whatever selected time
 * that object holds each time it is bound. A tap passes the row's model to the list's click
 * listener, and that listener decides what the tap changes.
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
 * One delivery time slot of the chosen day; the chosen slot is highlighted.
 */
public class TimeHolderItem extends ListItemViewModel<CartResponse.TimeSlotDetailsBean.ServiceTimeSlotBean> {

    /**
     * Held by reference and only read, in bindModel, so a change made to it elsewhere shows up on
     * the next bind.
     */
    CartResponse.DataBean.Selection selection;

    public TimeHolderItem(CartResponse.TimeSlotDetailsBean.ServiceTimeSlotBean slot, CartResponse.DataBean.Selection selection) {
        super(slot, R.layout.holder_time_item_grocery);
        this.selection = selection;
    }

    @Override
    public ListItemViewHolder<CartResponse.TimeSlotDetailsBean.ServiceTimeSlotBean, ListItemViewModel<CartResponse.TimeSlotDetailsBean.ServiceTimeSlotBean>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view) {
        return new ItemViewHolder(onClickListener, view);
    }

    final class ItemViewHolder extends ListItemViewHolder<CartResponse.TimeSlotDetailsBean.ServiceTimeSlotBean, ListItemViewModel<CartResponse.TimeSlotDetailsBean.ServiceTimeSlotBean>> {

        TextView txt_time;

        ItemViewHolder(OnClickListener onClickListener, View view) {
            super(onClickListener);
            txt_time = view.findViewById(R.id.txt_time);
        }

        @Override
        public void bindModel(ListItemViewModel<CartResponse.TimeSlotDetailsBean.ServiceTimeSlotBean> model, int position) {
            super.bindModel(model, position);
            txt_time.setText(model.payload().getSlot_time_text());
            // A slot counts as chosen when the selection's selected time equals its id; for
            // example, a selected time of 7 highlights only the slot whose id is 7.
            boolean chosen = selection.getSelectedTime() == model.payload().getId();
            // The chosen slot takes the session's primary colour, stored as a colour string and
            // parsed here on every bind; every other slot is drawn in black.
            txt_time.setTextColor(chosen ? Color.parseColor(new SessionManager(txt_time.getContext()).getPrimaryColor()) : Color.BLACK);
            // The listener is set again on each bind so that it carries the model now bound; a
            // recycled view would otherwise report the slot it showed before.
            txt_time.setOnClickListener(v -> onClickListener().onClick(model));
        }
    }
}
