/*
 * Fills the tracking header from one TrackingOrder.DataBean: order number, price and driver name.
 * It shows or hides the tip area from tip_status. The currency is fixed when the holder is built,
 * not on each bind. The holder casts the inflating Context to both OnPhoneCall and OnTipAdded, and
 * sends them the driver's phone number or the trimmed tip text.
 */
package com.drarovel.all_in_one.common.food_grocery.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.TrackingOrder;

/**
 * Head of the tracking sheet: the order and its price, the driver with a call button, and (while
 * the order allows it) a tip field.
 */
public class TrackingInfoItenView extends ListItemViewModel<TrackingOrder.DataBean> {

    /**
     * This is only used when a holder is created. Each bind does not reapply it.
     */
    private final String currency;

    public TrackingInfoItenView(TrackingOrder.DataBean data, String currency) {
        super(data, R.layout.holder_for_tracking_info);
        this.currency = currency;
    }

    @Override
    public ListItemViewHolder<TrackingOrder.DataBean, ListItemViewModel<TrackingOrder.DataBean>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View itemView) {
        // The holder receives the currency of the model that creates it and writes it once in its
        // constructor.
        return new ItemViewHolder(onClickListener, itemView, currency);
    }

    static final class ItemViewHolder extends ListItemViewHolder<TrackingOrder.DataBean, ListItemViewModel<TrackingOrder.DataBean>> {
        TextView txt_order_no;
        TextView txt_order_price;
        TextView txt_driver_name;
        TextView btn_call_driver;
        View llout_tip;
        TextView txt_tip_currency;
        EditText edt_tip;
        TextView txt_add_tip;

        ItemViewHolder(OnClickListener onClickListener, View itemView, String currency) {
            super(onClickListener);
            txt_order_no = itemView.findViewById(R.id.txt_order_no);
            txt_order_price = itemView.findViewById(R.id.txt_order_price);
            txt_driver_name = itemView.findViewById(R.id.txt_driver_name);
            btn_call_driver = itemView.findViewById(R.id.btn_call_driver);
            llout_tip = itemView.findViewById(R.id.llout_tip);
            txt_tip_currency = itemView.findViewById(R.id.txt_tip_currency);
            edt_tip = itemView.findViewById(R.id.edt_tip);
            txt_add_tip = itemView.findViewById(R.id.txt_add_tip);
            txt_tip_currency.setText(currency);
            // The inflating Context must implement both OnPhoneCall and OnTipAdded, or these casts
            // throw when the holder is built.
            OnPhoneCall onPhoneCall = (OnPhoneCall) itemView.getContext();
            OnTipAdded onTipAdded = (OnTipAdded) itemView.getContext();
            // The phone number is read from the bound model at the moment of the tap, and true is
            // always passed as isAppCall.
            btn_call_driver.setOnClickListener(view -> onPhoneCall.onPhoneCall(itemModel.payload().getDriver_details().getPhone(), true));
            txt_add_tip.setOnClickListener(view -> {
                // Blank or space-only input is ignored, and other input is sent trimmed.
                if (!edt_tip.getText().toString().trim().isEmpty()) {
                    onTipAdded.onTipchange(edt_tip.getText().toString().trim());
                }
            });
        }

        @Override
        public void bindModel(ListItemViewModel<TrackingOrder.DataBean> model, int position) {
            super.bindModel(model, position);
            txt_order_no.setText(model.payload().getOrder_details().getOrder_no());
            txt_order_price.setText(model.payload().getOrder_details().getOrder_price());
            txt_driver_name.setText(model.payload().getDriver_details().getName());
            // tip_status false sets the tip area to GONE, so it takes no space in the layout. True
            // shows it.
            llout_tip.setVisibility(model.payload().isTip_status() ? View.VISIBLE : View.GONE);
        }
    }

    public interface OnPhoneCall {
        void onPhoneCall(String phone_number, boolean isAppCall);
    }

    public interface OnTipAdded {
        void onTipchange(String tip_amount);
    }
}
