/*
 * Wraps one order-history DataBean as a list item for the shared RecyclerViewAdapter, using the
 * holder_for_order layout. createViewHolder supplies an ItemViewHolder whose bindModel writes the
 * order's dates, total, item count, status and store details into the row. It also loads the store
 * logo with Glide. How the total is formatted depends on the session's preview pin.
 */
package com.drarovel.all_in_one.grocery.ui.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryOrderHistoryModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;

public class HolderForGroceryOrder extends ListItemViewModel<GroceryOrderHistoryModel.DataBean> {

    public HolderForGroceryOrder(GroceryOrderHistoryModel.DataBean scheduledOrderList) {
        super(scheduledOrderList, R.layout.holder_for_order);
    }

    @Override
    public ListItemViewHolder<GroceryOrderHistoryModel.DataBean, ListItemViewModel<GroceryOrderHistoryModel.DataBean>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view) {
        return new ItemViewHolder(onClickListener, view);
    }

    static final class ItemViewHolder extends ListItemViewHolder<GroceryOrderHistoryModel.DataBean, ListItemViewModel<GroceryOrderHistoryModel.DataBean>> {

        TextView txt_amount, txt_product, txt_order_type, text_time, txt_status, txt_resto_name, txt_address,text_delivery_date;
        ImageView img_resto;
        SessionManager sessionManager;

        public ItemViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view) {
            super(onClickListener);
        }

        @Override
        public void bindModel(ListItemViewModel<GroceryOrderHistoryModel.DataBean> model, int position) {
            super.bindModel(model, position);
            // A new SessionManager is built on each bind from the row's context, since the holder
            // has no other source for it.
            sessionManager = new SessionManager(text_time.getContext());
            text_time.setText(model.payload().getOrder_date());
            text_delivery_date.setText(model.payload().getDeliver_on());

            // Only this pin value gets formatted totals. The total string is parsed as a double
            // and printed with grouping and two decimals, e.g. "1234.5" becomes "1,234.50" under a
            // comma-grouping locale; a non-numeric total makes parseDouble throw.
            if (sessionManager.getPreviewPin().equalsIgnoreCase("51091410")) {

                String yourFormattedString = String.format("%,.2f", Double.parseDouble(model.payload().getTotal_amount()));
                txt_amount.setText(model.payload().getCurrency() + " " + yourFormattedString);

            } else {
                // Other pins show the total string exactly as received, after the currency.
                txt_amount.setText(model.payload().getCurrency() + " " + model.payload().getTotal_amount());

            }
            // The label text is taken from string resources via the amount view's context.
            txt_product.setText(txt_amount.getContext().getString(R.string.total_items) + " : " + model.payload().getTotal_items());
            txt_status.setText(model.payload().getOrder_status());
            txt_resto_name.setText(model.payload().getStore_name());
            txt_address.setText(model.payload().getStore_address());
            // The store logo is loaded asynchronously from the value in the payload into the image
            // view.
            Glide.with(img_resto.getContext()).load(model.payload().getStore_logo()).into(img_resto);
        }

        /**
         * Forwards the currently bound itemModel to the listener, which in the fragment opens the
         * detail screen.
         */
        void onClick() {
            onClickListener().onClick(itemModel);
        }
    }
}
