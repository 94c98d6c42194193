/*
 * Binds one status step of an order: a CheckBox checked when the step's status is true, its title
 * and its time. Every bind sets all three views, so a reused row shows only the new step's values.
 */
package com.drarovel.all_in_one.common.food_grocery.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.TrackingOrder;

/**
 * One step of an order's status timeline: its title, its time and whether it is reached.
 */
public class TrackingStatusItemView extends ListItemViewModel<TrackingOrder.OrderStatusHolder> {

    /**
     * Each instance wraps exactly one OrderStatusHolder and always uses the
     * holder_for_tracking_status layout.
     */
    public TrackingStatusItemView(TrackingOrder.OrderStatusHolder statusHolder) {
        super(statusHolder, R.layout.holder_for_tracking_status);
    }

    @Override
    public ListItemViewHolder<TrackingOrder.OrderStatusHolder, ListItemViewModel<TrackingOrder.OrderStatusHolder>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View itemView) {
        return new ItemViewHolder(onClickListener, itemView);
    }

    static final class ItemViewHolder extends ListItemViewHolder<TrackingOrder.OrderStatusHolder, ListItemViewModel<TrackingOrder.OrderStatusHolder>> {
        CheckBox status_done;
        TextView txt_status_title;
        TextView txt_status_time;

        ItemViewHolder(OnClickListener onClickListener, View itemView) {
            super(onClickListener);
            // The views are looked up once per holder and reused on every later bind.
            status_done = itemView.findViewById(R.id.status_done);
            txt_status_title = itemView.findViewById(R.id.txt_status_title);
            txt_status_time = itemView.findViewById(R.id.txt_status_time);
        }

        @Override
        public void bindModel(ListItemViewModel<TrackingOrder.OrderStatusHolder> model, int position) {
            super.bindModel(model, position);
            // The check state is set on each bind, both to true and to false, so a reused row
            // drops the earlier step's checked state.
            status_done.setChecked(model.payload().isStatus());
            txt_status_title.setText(model.payload().getTitle());
            // The time is shown as the text the payload holds, without any formatting.
            txt_status_time.setText(model.payload().getTime());
        }
    }
}
