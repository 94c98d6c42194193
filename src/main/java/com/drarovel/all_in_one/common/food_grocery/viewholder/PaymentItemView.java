/*
 * Lists one payment method among the cart payment options in the holder_for_cart_payment_options
 * layout. Binding sets a radio icon from the payload's selected flag, shows the method name in
 * black and loads the method's icon with Glide. onClick forwards the model to the click listener
 * and, when the method id is 9, also starts QR_Payment_activity with a "status" extra of "2".
 */
package com.drarovel.all_in_one.common.food_grocery.viewholder;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CartResponse;
import com.drarovel.all_in_one.taxi.QR_Payment_activity;
import com.bumptech.glide.Glide;

public class PaymentItemView extends ListItemViewModel<CartResponse.DataBean.PaymentMethod> {


    public PaymentItemView(CartResponse.DataBean.PaymentMethod paymentMethod) {
        super(paymentMethod, R.layout.holder_for_cart_payment_options);
    }

    /**
     * This method and equalsByContent always return false, so no two payment models, not even the
     * same one, compare as the same item or the same content.
     */
    @Override
    public boolean equalsById(ListItemViewModel<CartResponse.DataBean.PaymentMethod> that) {
        return false;
    }

    @Override
    public boolean equalsByContent(ListItemViewModel<CartResponse.DataBean.PaymentMethod> that) {
        return false;
    }

    @Override
    public ListItemViewHolder<CartResponse.DataBean.PaymentMethod, ListItemViewModel<CartResponse.DataBean.PaymentMethod>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view) {
        return new ItemViewHolder(onClickListener, view);
    }

    class ItemViewHolder extends ListItemViewHolder<CartResponse.DataBean.PaymentMethod, ListItemViewModel<CartResponse.DataBean.PaymentMethod>> {

        ImageView img_payment;
        ImageView img_selection;
        TextView txt_payment;
        View itemview;

        public ItemViewHolder(OnClickListener onClickListener, View itemView) {
            super(onClickListener);
            itemview=itemView;
        }

        @Override
        public void bindModel(ListItemViewModel<CartResponse.DataBean.PaymentMethod> model, int position) {
            super.bindModel(model, position);


            // The radio drawable is replaced on every bind, so a recycled row always matches the
            // current payload's selection.
            if (model.payload().getSelected_index()) {
                img_selection.setBackground(img_selection.getContext().getResources().getDrawable(R.drawable.ic_radio_button_checked));
            } else {
                img_selection.setBackground(img_selection.getContext().getResources().getDrawable(R.drawable.ic_radio_button_unchecked));
            }

            txt_payment.setTextColor(Color.BLACK);
            txt_payment.setText(model.payload().getName());


            // Glide loads the icon into img_payment using the image view's context.
            Glide.with(img_payment.getContext()).load(model.payload().getIcon()).into(img_payment);

        }

        /**
         * The listener is called first for every click, so it also sees clicks on method 9; the
         * activity is then started from img_payment's context.
         */
        void onClick() {

            onClickListener().onClick(itemModel);
            if (itemModel.payload().getId()==9) {
                img_payment.getContext().startActivity(new Intent(img_payment.getContext(), QR_Payment_activity.class).putExtra("status","2"));
            }
        }
    }
}
