/*
 * Shows one order in the order history list using the holder_for_orderplaces layout. The holder's
 * view fields are filled by the matching ViewBinder. bindModel then styles the navigate button
 * with the session's primary colour and fills pickup, drop-off, status and an optional pickup OTP
 * from the order payload.
 */
package com.drarovel.all_in_one.common.food_grocery.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.FoodOrderDetails;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

public class OrderHistoryItemView extends ListItemViewModel<FoodOrderDetails.DataBean> {

    public OrderHistoryItemView(FoodOrderDetails.DataBean paidOrders) {
        super(paidOrders, R.layout.holder_for_orderplaces);

    }

    @Override
    public ListItemViewHolder<FoodOrderDetails.DataBean, ListItemViewModel<FoodOrderDetails.DataBean>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view) {
        return new ItemViewHolder(onClickListener, view);
    }

    /**
     * Inner class, so the ViewBinder's type parameter refers to it as
     * OrderHistoryItemView.ItemViewHolder.
     */
    class ItemViewHolder extends ListItemViewHolder<FoodOrderDetails.DataBean, ListItemViewModel<FoodOrderDetails.DataBean>> {

        TextView txt_restoAddress;
        TextView txt_drop;
        TextView txt_status;
        TextView otp_txt;
        TextView otp_text_value;
        SessionManager sessionManager;
        Button navigateButton;

        public ItemViewHolder(OnClickListener onClickListener, View itemView) {
            super(onClickListener);
        }

        @Override
        public void bindModel(ListItemViewModel<FoodOrderDetails.DataBean> model, int position) {
            super.bindModel(model, position);
            // The session comes from txt_drop's context, so the ViewBinder must have assigned
            // txt_drop before this runs.
            sessionManager = new SessionManager(txt_drop.getContext());
            // Appending "" turns the primary colour value into the String that
            // getRoundCornerBackground takes; a new background is built on every bind.
            navigateButton.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor() + ""));


            txt_restoAddress.setText(model.payload().getPickup());
            txt_drop.setText(model.payload().getDrop_off());
            // The OTP label and its value are always shown or hidden together. Both are set to
            // GONE when the OTP is null or empty, so recycled rows drop a previous order's code.
            if (model.payload().getOtp_for_pickup() != null && !model.payload().getOtp_for_pickup().equalsIgnoreCase("")) {

                otp_text_value.setVisibility(View.VISIBLE);
                otp_txt.setVisibility(View.VISIBLE);
                otp_text_value.setText("" + model.payload().getOtp_for_pickup());
            } else {
                otp_txt.setVisibility(View.GONE);
                otp_text_value.setVisibility(View.GONE);
            }





            txt_status.setText(model.payload().getOrder_status());

        }


    }
}
