/*
 * Cart list entry that carries one cancel_text payload, names the layout to inflate, and creates a
 * view holder that writes the payload's header and body into two text views on bind.
 */
package com.drarovel.all_in_one.food.foodUi.cart.viewholder;

import android.view.View;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CartResponse;

/**
 * The cart's note on cancelling the order (its header and text).
 */
public class CancelMessageHolder extends ListItemViewModel<CartResponse.DataBean.cancel_text> {

    public CancelMessageHolder(CartResponse.DataBean.cancel_text cancelText) {
        // This layout must contain the two TextView ids looked up in ItemViewHolder. Otherwise
        // those fields are null and binding throws.
        super(cancelText, R.layout.holder_for_cancel_message);
    }

    @Override
    public ListItemViewHolder<CartResponse.DataBean.cancel_text, ListItemViewModel<CartResponse.DataBean.cancel_text>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View itemView) {
        return new ItemViewHolder(onClickListener, itemView);
    }

    static final class ItemViewHolder extends ListItemViewHolder<CartResponse.DataBean.cancel_text, ListItemViewModel<CartResponse.DataBean.cancel_text>> {
        TextView txt_cancel_header, txt_cancel_body;

        ItemViewHolder(OnClickListener onClickListener, View itemView) {
            super(onClickListener);
            // Views are looked up once per holder and reused for every bind.
            txt_cancel_header = itemView.findViewById(R.id.txt_cancel_header);
            txt_cancel_body = itemView.findViewById(R.id.txt_cancel_body);
        }

        @Override
        public void bindModel(ListItemViewModel<CartResponse.DataBean.cancel_text> model, int position) {
            super.bindModel(model, position);
            // Both texts are replaced on each bind, so a recycled holder never keeps an earlier
            // message.
            txt_cancel_header.setText(model.payload().getHeader());
            txt_cancel_body.setText(model.payload().getBody());
        }
    }
}
