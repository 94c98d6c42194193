/*
 * Wraps one cart product in a list row model whose holder shows the product and turns add, remove
 * and delete taps into requests for a new quantity. The holder never changes the product data
 * itself. It passes the variant id and target quantity to the OnItemUpdate that the row's context
 * implements. The new count appears only when the row is bound again with updated data. List
 * diffing matches rows by the product's id comparison and treats content as equal by the product's
 * equals.
 */
package com.drarovel.all_in_one.grocery.ui.cart;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CartResponse;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;

public class GroceryCartItemView extends ListItemViewModel<CartResponse.DataBean.ProductDetailsBean> {


    public GroceryCartItemView(CartResponse.DataBean.ProductDetailsBean cartListProduct) {
        // The layout id passed here is the one the list inflates for this row, and its views must
        // carry the ids the binder looks up.
        super(cartListProduct, R.layout.holder_item_product_hor_grocery);

    }

    @Override
    public ListItemViewHolder<CartResponse.DataBean.ProductDetailsBean, ListItemViewModel<CartResponse.DataBean.ProductDetailsBean>> createViewHolder
            (ListItemViewHolder.OnClickListener listener, View view) {

        return new ItemViewHolder(listener, view);


    }

    @Override
    public boolean equalsById(ListItemViewModel comparable) {
        // Any other model type counts as a different item, so mixed lists never match a cart row
        // against another row kind.
        if (comparable instanceof GroceryCartItemView) {
            CartResponse.DataBean.ProductDetailsBean payload = ((GroceryCartItemView) comparable).payload();
            return this.payload().equalsById(payload);
        } else
            return false;

    }

    @Override
    public boolean equalsByContent(ListItemViewModel comparable) {
        if (comparable instanceof GroceryCartItemView) {
            CartResponse.DataBean.ProductDetailsBean payload = ((GroceryCartItemView) comparable).payload();
            // What counts as changed content depends entirely on the product bean's equals method.
            return this.payload().equals(payload);
        } else
            return false;
    }


    /**
     * The view fields are filled by the view binder before bindModel runs, and bindModel reads
     * them directly.
     */
    class ItemViewHolder extends ListItemViewHolder<CartResponse.DataBean.ProductDetailsBean, ListItemViewModel<CartResponse.DataBean.ProductDetailsBean>> {

        ImageView img;
        TextView txtName;
        TextView txtQuantity;
        TextView txtAmount;
        Button add_product;
        ImageButton img_delete;
        TextView txt_count;
        TextView txt_out_of_stock;
        Group add_remove_btn_group;
        TextView discounted_amount;
        SessionManager sessionManager;
        double discountedAmount;
        ImageView img_remove;
        ImageView img_add;

        OnItemUpdate onItemUpdate;

        ItemViewHolder(OnClickListener listener, View itemView) {
            super(listener);
            // The row's context must implement OnItemUpdate, otherwise this cast throws
            // ClassCastException when the holder is created.
            onItemUpdate = (OnItemUpdate) itemView.getContext();
        }

        @Override
        public void bindModel(ListItemViewModel<CartResponse.DataBean.ProductDetailsBean> itemModel, int position) {
            super.bindModel(itemModel, position);
            // A new SessionManager is built on every bind from the image view's context.
            sessionManager = new SessionManager(img.getContext());
            // An empty cover image URL hides the image instead of loading nothing into it.
            if (itemModel.payload().getProduct_cover_image().equals("")) {
                img.setVisibility(View.GONE);

            } else {
                img.setVisibility(View.VISIBLE);
                Glide.with(img.getContext())
                        .load(itemModel.payload().getProduct_cover_image())
                        .into(img);
            }

            // The primary colour is turned into a string for both calls. Color.parseColor throws
            // IllegalArgumentException if that string is not a colour it recognises.
            img_add.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()+""));
            img_add.setColorFilter(Color.parseColor(sessionManager.getPrimaryColor()+""), android.graphics.PorterDuff.Mode.SRC_ATOP);

            img_remove.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()+""));
            img_remove.setColorFilter(Color.parseColor(sessionManager.getPrimaryColor()+""), android.graphics.PorterDuff.Mode.SRC_ATOP);

            // A non-empty discounted price shows the discount line and puts the strike-through
            // drawable behind the original amount.
            if (!itemModel.payload().getDiscounted_price().equals("")) {
                discounted_amount.setVisibility(View.VISIBLE);
                // For this preview pin prices are shown with grouped thousands and two decimals
                if (sessionManager.getPreviewPin().equalsIgnoreCase("51091410")) {
                    // For a discounted price of "1234.5", the result in an English default locale
                    // is "1,234.50", shown after the currency. A non-numeric price throws
                    // NumberFormatException.
                    String formattedTip = String.format("%,.2f", (Double.parseDouble(itemModel.payload().getDiscounted_price())));
                    discounted_amount.setVisibility(View.VISIBLE);
                    txtAmount.setBackground(txtAmount.getContext().getResources().getDrawable(R.drawable.strick_through_text));
                    discounted_amount.setText(itemModel.payload().getCurrency() + " " + formattedTip);
                } else {
                    discounted_amount.setVisibility(View.VISIBLE);
                    txtAmount.setBackground(txtAmount.getContext().getResources().getDrawable(R.drawable.strick_through_text));
                    // Any other pin shows the discounted price string exactly as received.
                    discounted_amount.setText(itemModel.payload().getCurrency() + " " + itemModel.payload().getDiscounted_price());
                }
            } else {
                // Clearing paint flags and the strike-through background resets a recycled row
                // that last showed a discount.
                txtAmount.setPaintFlags(0);
                txtAmount.setBackground(null);
                discounted_amount.setVisibility(View.GONE);
            }


            txtName.setText(itemModel.payload().getProduct_name());

            // Only a single space hides the quantity text. An empty string leaves it visible but
            // blank.
            if (itemModel.payload().getWeight_unit().equalsIgnoreCase(" ")) {
                txtQuantity.setVisibility(View.GONE);
            } else {
                txtQuantity.setVisibility(View.VISIBLE);
            }
            txtQuantity.setText(itemModel.payload().getWeight_unit());


            // The regular price follows the same pin rule as the discount, so both amounts use the
            // same format.
            if (sessionManager.getPreviewPin().equalsIgnoreCase("51091410")) {
                String formattedTip = String.format("%,.2f", (Double.parseDouble(itemModel.payload().getProduct_price())));
                String price = itemModel.payload().getCurrency() + " " + formattedTip;
                txtAmount.setText(price);
            } else {
                String price = itemModel.payload().getCurrency() + " " + itemModel.payload().getProduct_price();
                txtAmount.setText(price);
            }

            img_delete.setVisibility(View.VISIBLE);
            // This toggles between the add button and the count controls for the current quantity.
            setView(itemModel.payload().getQuantity());

            if (itemModel.payload().isItem_out_of_stock()) {
                txt_out_of_stock.setVisibility(View.VISIBLE);
            } else {
                txt_out_of_stock.setVisibility(View.GONE);
            }

        }

        /**
         * A quantity of 0 shows only the add button. Any other value, for example 3, shows "3"
         * inside the plus/minus group instead.
         */
        void setView(int quantity) {
            txt_count.setText("" + quantity);
            if(quantity==0) {
                add_product.setVisibility(View.VISIBLE);
                add_remove_btn_group.setVisibility(View.GONE);
            }
            else {
                add_remove_btn_group.setVisibility(View.VISIBLE);
                add_product.setVisibility(View.GONE);
            }
        }


        void onaddClick() {
            // Stock is checked only when inventory is managed (value 1). With stock 5, a quantity
            // of 5 shows the out-of-stock toast, while a quantity of 4 requests 5.
            if (itemModel.payload().getManage_inventory() == 1) {

                if (itemModel.payload().getCurrent_stock() <= itemModel.payload().getQuantity()) {
                    Toast.makeText(img.getContext(), img.getContext().getString(R.string.out_of_stock), Toast.LENGTH_SHORT).show();
                } else {
                    onItemUpdate.onUpdate(itemModel.payload().getProduct_variant_id(), itemModel.payload().getQuantity() + 1);
                }
            } else {

                // Without inventory management, the quantity can grow with no stock limit.
                onItemUpdate.onUpdate(itemModel.payload().getProduct_variant_id(), itemModel.payload().getQuantity() + 1);
            }

        }

        void OnremoveClick() {
            // Going from 1 to this request asks for 0, which the receiver handles. The minus icon
            // is visible only for non-zero quantities, so this request is never negative from the
            // UI.
            onItemUpdate.onUpdate(itemModel.payload().getProduct_variant_id(), itemModel.payload().getQuantity() - 1);
        }

        void OndeleteClick() {
            // Delete always requests 0, whatever the current quantity.
            onItemUpdate.onUpdate(itemModel.payload().getProduct_variant_id(), 0);
        }

    }

    /**
     * In every call in this file, the first argument is the product variant id.
     */
    public interface OnItemUpdate {
        void onUpdate(int product_id, int quantity);
    }

}
