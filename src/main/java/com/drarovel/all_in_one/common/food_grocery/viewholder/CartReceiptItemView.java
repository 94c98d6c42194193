/*
 * Shows a cart's price breakdown as a single list row: item total, final total, delivery,
 * discount, tax and optional time charges. It also has a coupon section whose remove action goes
 * to the hosting Context through OnRemoveCoupan. The time-charge flag and label are given to the
 * constructor, and createViewHolder copies them into each holder. The generated binder fills the
 * view fields before bindModel runs. bindModel formats amounts either as grouped two-decimal
 * numbers or as the server's strings, depending on the stored preview pin. Because equalsById
 * always returns true and equalsByContent always returns false, a diffing adapter treats this as
 * the same row with changed content.
 */
package com.drarovel.all_in_one.common.food_grocery.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CartResponse;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

public class CartReceiptItemView extends ListItemViewModel<CartResponse.DataBean.Receipt> {


    String timeCharges;
    boolean timeChargesEnable;

    public CartReceiptItemView(CartResponse.DataBean.Receipt data, boolean timeChargesEnable, String timeCharges) {
        // The row uses the holder_for_cart_payment layout.
        super(data, R.layout.holder_for_cart_payment);
        this.timeChargesEnable=timeChargesEnable;
        this.timeCharges=timeCharges;
    }

    @Override
    public ListItemViewHolder<CartResponse.DataBean.Receipt, ListItemViewModel<CartResponse.DataBean.Receipt>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view) {
        // Passes the time-charge settings to the holder, which keeps its own copies.
        return new ItemViewHolder(onClickListener, view,timeChargesEnable,timeCharges);
    }



    class ItemViewHolder extends ListItemViewHolder<CartResponse.DataBean.Receipt, ListItemViewModel<CartResponse.DataBean.Receipt>> {

        LinearLayout llout_coupon;
        TextView txt_amount;
        TextView txt_remove;

        TextView txt_timeCharges;
        TextView txt_timeChargesval;

        TextView txt_total;

        TextView txt_discount;

        TextView txt_taxes;
        TextView delivery_charges;
        LinearLayout llout_tip;
        LinearLayout llout_time_charges;
        TextView txt_apply_coupan;
        private OnRemoveCoupan onRemoveCoupan;
        SessionManager sessionManager;
        boolean timeChargesEnable;
        String timeCharges;

        ItemViewHolder(OnClickListener onClickListener, View itemView, boolean timeChargesEnable, String timeCharges) {
            super(onClickListener);
            this.timeChargesEnable=timeChargesEnable;
            this.timeCharges=timeCharges;
            // Throws ClassCastException if the hosting Context does not implement OnRemoveCoupan.
            onRemoveCoupan=(OnRemoveCoupan) itemView.getContext();
        }

        @Override
        public void bindModel(ListItemViewModel<CartResponse.DataBean.Receipt> model, int position) {
            super.bindModel(model, position);
            // A new SessionManager is built from a bound view's context on every bind, so the
            // binder must have run first.
            sessionManager = new SessionManager(txt_amount.getContext());
            if (sessionManager.getPreviewPin().equalsIgnoreCase("51091410")) {
                // On this branch each amount string is parsed and formatted with "%,.2f" in the
                // default locale. For example, "1234.5" becomes "1,234.50" in an English locale. A
                // non-numeric amount throws here, because this branch has no catch.
                String value = String.format("%,.2f", Double.parseDouble(model.payload().getTotal_amount()));
                txt_amount.setText(model.payload().getCurrency() + " " + value);

                String value1 = String.format("%,.2f", Double.parseDouble(model.payload().getFinal_amount()));
                txt_total.setText(model.payload().getCurrency() + " " + value1);

                String value2 = String.format("%,.2f", Double.parseDouble(model.payload().getDelivery_charge()));
                delivery_charges.setText(model.payload().getCurrency() + " " + value2);

                String value3 = String.format("%,.2f", Double.parseDouble(model.payload().getDiscount_amount()));
                txt_discount.setText(model.payload().getCurrency() + " " + value3);

                String value4 = String.format("%,.2f", Double.parseDouble(model.payload().getTax_amount()));
                txt_taxes.setText(model.payload().getCurrency() + " " + value4);
            } else {
                // Prefers the formatted total. An empty formatted string falls back to the raw
                // amount, and so does any exception, such as a null formatted value.
                try {
                    if (model.payload().getTotal_amount_formatted().equalsIgnoreCase(""))
                    {
                        txt_amount.setText(model.payload().getCurrency() + " " + model.payload().getTotal_amount());
                    } else {
                        txt_amount.setText(model.payload().getCurrency() + " " + model.payload().getTotal_amount_formatted());
                    }
                } catch (Exception e) {
                    txt_amount.setText(model.payload().getCurrency() + " " + model.payload().getTotal_amount());

                }
                try {
                    if (model.payload().getFinal_amount_formatted().equalsIgnoreCase(""))
                    {
                        txt_total.setText(model.payload().getCurrency() + " " + model.payload().getFinal_amount());
                    } else {
                        txt_total.setText(model.payload().getCurrency() + " " + model.payload().getFinal_amount_formatted());
                    }
                } catch (Exception e) {
                    txt_total.setText(model.payload().getCurrency() + " " + model.payload().getFinal_amount());

                }
                // Delivery, discount and tax are shown as raw strings with no formatting or
                // fallback.
                delivery_charges.setText(model.payload().getCurrency() + " " + model.payload().getDelivery_charge());
                txt_discount.setText(model.payload().getCurrency() + " " + model.payload().getDiscount_amount());
                txt_taxes.setText(model.payload().getCurrency() + " " + model.payload().getTax_amount());
            }



            // The tip row is always hidden and the coupon row always shown, whatever state a
            // recycled view had.
            llout_tip.setVisibility(View.GONE);
            llout_coupon.setVisibility(View.VISIBLE);
            // The stored primary color must be a string Color.parseColor accepts, such as
            // "#RRGGBB"; otherwise it throws.
            txt_apply_coupan.setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
            // When the flag is false, the time-charge row's visibility is not set here. It keeps
            // whatever the layout or an earlier bind left.
            if (timeChargesEnable) {
                llout_time_charges.setVisibility(View.VISIBLE);
                txt_timeCharges.setText(timeCharges);
                if (sessionManager.getPreviewPin().equalsIgnoreCase("51091410")) {
                    String value2 = String.format("%,.2f", Double.parseDouble(model.payload().getTime_charges()));
                    txt_timeChargesval.setText(model.payload().getCurrency() + " " + value2);
                } else {
                    txt_timeChargesval.setText(model.payload().getCurrency() + " " + model.payload().getTime_charges());
                }
            }

            // The remove action is visible only when a coupon is applied.
            if (model.payload().isCoupan_applied())
            {
                txt_remove.setVisibility(View.VISIBLE);
            }
            else
            {
                txt_remove.setVisibility(View.GONE);
            }
            // The listener is set again on each bind, so it always passes the model bound now.
            txt_remove.setOnClickListener(view -> {
                onRemoveCoupan.onCoupanRemove(itemModel);
            });

        }

        /**
         * Called by the generated binder for the apply-coupon text. It forwards the current model
         * to the adapter's click listener.
         */
        void onClick() {

            onClickListener().onClick(itemModel);
        }
    }

    @Override
    public boolean equalsById(ListItemViewModel listItemViewModel) {
        // Every receipt row counts as the same item, so the adapter updates it in place instead of
        // inserting or removing it.
        return true;
    }

    @Override
    public boolean equalsByContent(ListItemViewModel listItemViewModel) {
        // Content is never considered equal, so every update rebinds the row.
        return false;
    }

    public interface OnRemoveCoupan {
        /**
         * Receives the receipt row whose coupon the user chose to remove.
         */
        void onCoupanRemove(ListItemViewModel<CartResponse.DataBean.Receipt> listItemViewModel);
    }
}
