/*
 * Renders the payment summary of an order receipt in the holder_for_cart_payment layout. The view
 * model stores the receipt payload with a currency, a time-charge flag and a time-charge label,
 * and createViewHolder copies those three values into each ItemViewHolder. Binding fills the cart
 * amount, tax, total and delivery charge. It shows the tip and discount rows only when their
 * strings are present, and it sets the time-charge row only when the flag is on. When the stored
 * preview pin matches a fixed value, amount strings are parsed and reformatted with grouping and
 * two decimals; otherwise they are shown as received.
 */
package com.drarovel.all_in_one.common.food_grocery.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.FoodOrderDetails;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

public class HolderForOrderReceipt extends ListItemViewModel<FoodOrderDetails.DataBean.ReceiptBean> {

    String currency;
    boolean timeChargesEnable;
    String timeCharges;
    public HolderForOrderReceipt(FoodOrderDetails.DataBean.ReceiptBean cartDetailsResponse, String currency,boolean timeChargesEnable,String timeCharges) {
        super(cartDetailsResponse, R.layout.holder_for_cart_payment);
        this.currency=currency;
        this.timeChargesEnable=timeChargesEnable;
        this.timeCharges=timeCharges;
    }

    /**
     * Every pair of receipt models reports the same identity, and equalsByContent below always
     * reports different content, so a new receipt never compares as unchanged.
     */
    @Override
    public boolean equalsById(ListItemViewModel<FoodOrderDetails.DataBean.ReceiptBean> that) {
        return true;
    }

    @Override
    public boolean equalsByContent(ListItemViewModel<FoodOrderDetails.DataBean.ReceiptBean> that) {
        return false;
    }

    @Override
    public ListItemViewHolder<FoodOrderDetails.DataBean.ReceiptBean, ListItemViewModel<FoodOrderDetails.DataBean.ReceiptBean>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View itemView) {
        return new ItemViewHolder(onClickListener, itemView,currency,timeChargesEnable,timeCharges);
    }

    /**
     * Static, so it cannot read the outer model's fields; it keeps its own copies of the currency
     * and time-charge settings.
     */
    static final
    class ItemViewHolder extends ListItemViewHolder<FoodOrderDetails.DataBean.ReceiptBean, ListItemViewModel<FoodOrderDetails.DataBean.ReceiptBean>> {
        TextView txt_amount;
        TextView txt_taxes;
        
        TextView txt_total;
        LinearLayout llout_discount;
        TextView txt_discount;
        LinearLayout llout_tip;
        TextView txt_tip;
        TextView delivery_charges;
        TextView txt_timeCharges;
        TextView txt_timeChargesval;
        LinearLayout llout_time_charges;

        SessionManager sessionManager;

        String currency;
        boolean timeChargesEnable;
        String timeCharges;
        ItemViewHolder(OnClickListener onClickListener, View itemView, String currency, boolean timeChargesEnable, String timeCharges) {
            super(onClickListener);

            this.currency=currency;
            this.timeChargesEnable=timeChargesEnable;
            this.timeCharges=timeCharges;

        }
        @Override
        public void bindModel(ListItemViewModel<FoodOrderDetails.DataBean.ReceiptBean> model, int position) {
            super.bindModel(model, position);
            // Built from txt_amount's context, so that field must already hold a view before
            // binding.
            sessionManager = new SessionManager(txt_amount.getContext());

            // Example: a cart amount of "2500" shows as currency + " 2,500.00". In this branch the
            // cart, total and tax strings must be numeric, because parseDouble throws
            // NumberFormatException on empty or non-numeric text.
            if (sessionManager.getPreviewPin().equalsIgnoreCase("51091410")){
                String cartAmount=String.format("%,.2f",Double.parseDouble(model.payload().getCart_amount()));
                txt_amount.setText(currency+" "+cartAmount);

                String totalAmount=String.format("%,.2f",Double.parseDouble(model.payload().getTotal_amount()));
                txt_total.setText(currency+" "+totalAmount);

                String taxAmount=String.format("%,.2f",Double.parseDouble(model.payload().getTax()));
                txt_taxes.setText(currency +" "+taxAmount);

            }else {
                txt_amount.setText(currency+" "+model.payload().getCart_amount());
                txt_total.setText(currency+" "+model.payload().getTotal_amount());
                txt_taxes.setText(currency +" "+model.payload().getTax());
            }

            // The tip row appears for any non-null, non-empty string, including "0". It is set
            // back to GONE otherwise, so a recycled row does not keep an earlier tip.
            if (model.payload().getTip_amount()!=null && !model.payload().getTip_amount().equals("")){
                llout_tip.setVisibility(View.VISIBLE);

                if (sessionManager.getPreviewPin().equalsIgnoreCase("51091410")){
                    String tipAmount=String.format("%,.2f",Double.parseDouble(model.payload().getTip_amount()));
                    txt_tip.setText(currency +" "+tipAmount);
                }else {
                    txt_tip.setText(currency +" "+model.payload().getTip_amount());
                }

            }else {
                llout_tip.setVisibility(View.GONE);
            }

            // Follows the same visibility and formatting rules as the tip row, applied to the
            // discount amount.
            if (model.payload().getDiscount_amount()!=null && !model.payload().getDiscount_amount().equals("")){
                llout_discount.setVisibility(View.VISIBLE);

                if (sessionManager.getPreviewPin().equalsIgnoreCase("51091410")){
                    String discountAmount=String.format("%,.2f",Double.parseDouble(model.payload().getDiscount_amount()));
                    txt_discount.setText(currency +" "+discountAmount);
                }else {
                    txt_discount.setText(currency +" "+model.payload().getDiscount_amount());
                }

            }else {
                llout_discount.setVisibility(View.GONE);
            }

            // The delivery amount is not checked for null or empty before parsing, so the
            // formatted branch needs a numeric string here.
            if (sessionManager.getPreviewPin().equalsIgnoreCase("51091410")){
                String deliveryAmount=String.format("%,.2f",Double.parseDouble(model.payload().getDelivery_amount()));
                delivery_charges.setText(currency +" "+deliveryAmount);

            }else {
                delivery_charges.setText(currency +" "+model.payload().getDelivery_amount());
            }


            // Only the enabled case is handled. With the flag off, llout_time_charges keeps
            // whatever visibility it already has.
            if (timeChargesEnable) {
                llout_time_charges.setVisibility(View.VISIBLE);
                txt_timeCharges.setText(timeCharges);
                // Formatted with two decimals and no grouping, whatever the preview pin is.
                txt_timeChargesval.setText(currency + " " + String.format("%.2f",model.payload().getTime_charges()));
            }
        }

    }
}
