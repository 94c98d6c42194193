/*
 * List row for one promo code. The view model wraps a CoupanList.DataBean with the item_coupons
 * layout. Its holder finds the code and description texts once, fills them on each bind, and
 * reports the row's model to the shared click listener.
 */
package com.drarovel.all_in_one.common.food_grocery.ui.coupan.viewholder;

import android.view.View;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CoupanList;

/**
 * One promo code of the coupon list; tapping it applies the code.
 */
public class ApplyCoupanItemView extends ListItemViewModel<CoupanList.DataBean> {

    public ApplyCoupanItemView(CoupanList.DataBean coupan) {
        // The layout passed here is the one the adapter inflates for this row, so it must contain
        // the promo_code_text and description_text ids.
        super(coupan, R.layout.item_coupons);
    }

    @Override
    public ListItemViewHolder<CoupanList.DataBean, ListItemViewModel<CoupanList.DataBean>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View itemView) {
        return new ItemViewHolder(onClickListener, itemView);
    }

    static final class ItemViewHolder extends ListItemViewHolder<CoupanList.DataBean, ListItemViewModel<CoupanList.DataBean>> {
        TextView promo_code_text;
        TextView description_text;

        ItemViewHolder(OnClickListener onClickListener, View itemView) {
            super(onClickListener);
            promo_code_text = itemView.findViewById(R.id.promo_code_text);
            description_text = itemView.findViewById(R.id.description_text);
            // The lambda reads itemModel when the tap happens, not when the holder is made, so a
            // recycled holder reports whichever row it shows at that moment.
            itemView.setOnClickListener(view -> onClickListener().onClick(itemModel));
        }

        @Override
        public void bindModel(ListItemViewModel<CoupanList.DataBean> model, int position) {
            super.bindModel(model, position);
            // Needs a non-null payload; a null DataBean would throw here.
            promo_code_text.setText(model.payload().getPromoCode());
            description_text.setText(model.payload().getPromo_code_description());
        }
    }
}
