/*
 * Row for a cancelled order's cancellation bill. The view model keeps the CancelReceiptBean as its
 * payload but also carries the title, currency, charges and note as its own strings. Its holder
 * reads those strings back by casting the bound model, so the texts shown come from the
 * constructor arguments, not from the payload.
 */
package com.drarovel.all_in_one.common.food_grocery.viewholder;

import android.view.View;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.FoodOrderDetails;

/**
 * The cancellation bill of a cancelled order: its title, the charges (in the currency) and the
 * note below them.
 */
public class HolderForHistoryCancellation extends ListItemViewModel<FoodOrderDetails.DataBean.CancelReceiptBean> {

    /**
     * The texts shown, fixed at construction; a new row object is needed to change them.
     */
    private final String title, currency, charges, bottomText;

    public HolderForHistoryCancellation(FoodOrderDetails.DataBean.CancelReceiptBean cancelReceipt, String title, String currency,
                                        String charges, String bottomText) {
        // The payload is stored only through the base class; nothing in this row reads its fields
        // back.
        super(cancelReceipt, R.layout.holder_for_history_cancellation);
        this.title = title;
        this.currency = currency;
        this.charges = charges;
        this.bottomText = bottomText;
    }

    @Override
    public ListItemViewHolder<FoodOrderDetails.DataBean.CancelReceiptBean, ListItemViewModel<FoodOrderDetails.DataBean.CancelReceiptBean>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View itemView) {
        return new ItemViewHolder(onClickListener, itemView);
    }

    static final class ItemViewHolder extends ListItemViewHolder<FoodOrderDetails.DataBean.CancelReceiptBean, ListItemViewModel<FoodOrderDetails.DataBean.CancelReceiptBean>> {
        TextView txt_cancel_title, txt_cancel_charges, txt_cancel_bottom;

        ItemViewHolder(OnClickListener onClickListener, View itemView) {
            super(onClickListener);
            txt_cancel_title = itemView.findViewById(R.id.txt_cancel_title);
            txt_cancel_charges = itemView.findViewById(R.id.txt_cancel_charges);
            txt_cancel_bottom = itemView.findViewById(R.id.txt_cancel_bottom);
        }

        @Override
        public void bindModel(ListItemViewModel<FoodOrderDetails.DataBean.CancelReceiptBean> model, int position) {
            super.bindModel(model, position);
            // Works only for models of this class; any other ListItemViewModel bound to this
            // holder throws ClassCastException here.
            HolderForHistoryCancellation row = (HolderForHistoryCancellation) model;
            txt_cancel_title.setText(row.title);
            // Currency and charges are joined by one space, so "USD" and "4.50" show "USD 4.50". A
            // null part prints as the word null.
            txt_cancel_charges.setText(row.currency + " " + row.charges);
            txt_cancel_bottom.setText(row.bottomText);
        }
    }
}
