/*
 * Wraps one cart product as a list item and fills its row, then reports quantity changes to the
 * screen that hosts the list. The holder's constructor casts the view's context to OnItemUpdate,
 * so the hosting context must implement it or holder creation throws ClassCastException. The add,
 * remove and delete taps send the bound product's current quantity plus one, minus one, or zero,
 * together with its variant and product ids. Nothing is changed locally. The displayed count only
 * changes when the row is rebound with a new payload.
 */
package com.drarovel.all_in_one.food.foodUi.cart.viewholder;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.remote.model.CartResponse;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;

public class CartItemView extends ListItemViewModel<CartResponse.DataBean.ProductDetailsBean> {
    public CartItemView(CartResponse.DataBean.ProductDetailsBean payload) {
        super(payload,  R.layout.holder_for_cart_items);
    }
    @Override
    public ListItemViewHolder<CartResponse.DataBean.ProductDetailsBean, ListItemViewModel<CartResponse.DataBean.ProductDetailsBean>>
    createViewHolder(ListItemViewHolder.OnClickListener inClickListenerWeak, View itemView) {

        return new ItemViewHolder(inClickListenerWeak, itemView);
    }
    @Override
    public boolean equalsById(ListItemViewModel listItemViewModel) {
        // Items of any other type never match; for cart items, identity is whatever the payload's
        // own equalsById compares.
        if(listItemViewModel instanceof CartItemView){
           CartResponse.DataBean.ProductDetailsBean other = ((CartItemView)listItemViewModel).payload();
           return payload().equalsById(other);
        }
        return false;
    }
    @Override
    public boolean equalsByContent(ListItemViewModel listItemViewModel) {
        if(listItemViewModel instanceof CartItemView){
            CartResponse.DataBean.ProductDetailsBean other = ((CartItemView)listItemViewModel).payload();
            // Content equality falls back to the payload's equals, so a row is redrawn only when
            // that reports a difference.
            return payload().equals(other);
        }
        return false;
    }

    class ItemViewHolder extends ListItemViewHolder<CartResponse.DataBean.ProductDetailsBean, ListItemViewModel<CartResponse.DataBean.ProductDetailsBean>> {
        TextView item_name;
        TextView item_price;
        TextView item_total;
        ImageView dish_type;
        ImageView img_resto;
        CardView llout_img;
        TextView txt_out_of_stock;
        TextView txt_customization;
        TextView discounted_amount;
        ImageView img_remove;
        ImageView img_add;
        Double discountedAmount;
        OnItemUpdate onItemUpdate;
        SessionManager sessionManager;

        ItemViewHolder(OnClickListener clickListenerWeak, View itemView) {
            super(clickListenerWeak);
            onItemUpdate = (OnItemUpdate) itemView.getContext();
        }
        @Override
    public void bindModel(ListItemViewModel<CartResponse.DataBean.ProductDetailsBean> productDetailsBeanListItemViewModel, int position) {
    super.bindModel(productDetailsBeanListItemViewModel, position);
            // The primary colour is read from a fresh SessionManager on every bind. It is turned
            // into a string for Color.parseColor, which throws IllegalArgumentException for any
            // value it cannot parse.
            sessionManager=new SessionManager(item_name.getContext());
            img_remove.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()+""));
            img_remove.setColorFilter(Color.parseColor(sessionManager.getPrimaryColor()+""), PorterDuff.Mode.SRC_ATOP);
            img_add.setBackground(AppUtils.getRoundCornerOutline(sessionManager.getPrimaryColor()+""));
            img_add.setColorFilter(Color.parseColor(sessionManager.getPrimaryColor() + ""), PorterDuff.Mode.SRC_ATOP);
            item_name.setText(productDetailsBeanListItemViewModel.payload().getProduct_name());
            // Currency and price are joined with one space, so currency "$" and price "120" show
            // as "$ 120".
            item_price.setText(productDetailsBeanListItemViewModel.payload().getCurrency()+" "+productDetailsBeanListItemViewModel.payload().getProduct_price());
            // An empty cover-image string hides both the image and its card. The else branch makes
            // both visible again, because a recycled row may have hidden them on an earlier bind.
            if(productDetailsBeanListItemViewModel.payload().getProduct_cover_image().equals("")){
                img_resto.setVisibility(View.GONE);
                llout_img.setVisibility(View.GONE);
            }
            else {
                llout_img.setVisibility(View.VISIBLE);
                img_resto.setVisibility(View.VISIBLE);
                Glide.with(img_resto.getContext()).load(productDetailsBeanListItemViewModel.payload().getProduct_cover_image()).override(400, 400).into(img_resto);
            }
            // A food_type of 1 tints the marker with the veg colour and 2 with the non-veg colour.
            // Every other value, including 0, falls through to the egg colour.
            if(productDetailsBeanListItemViewModel.payload().getFood_type()==1){
                dish_type.setColorFilter(ContextCompat.getColor(dish_type.getContext(),
                        R.color.foodVeg), android.graphics.PorterDuff.Mode.SRC_IN);
            }else  if(productDetailsBeanListItemViewModel.payload().getFood_type()==2) {
                dish_type.setColorFilter(ContextCompat.getColor(dish_type.getContext(),
                        R.color.foodNonVeg), android.graphics.PorterDuff.Mode.SRC_IN);
            }else{
                dish_type.setColorFilter(ContextCompat.getColor(dish_type.getContext(),
                        R.color.foodEgg), android.graphics.PorterDuff.Mode.SRC_IN);
            }
        // A non-empty discounted price gives the original price a strike-through background and
        // shows the discounted amount in the same "currency price" format.
        if(!productDetailsBeanListItemViewModel.payload().getDiscounted_price().equals("")){
            discounted_amount.setVisibility(View.VISIBLE);
            item_price.setBackground(item_price.getContext().getResources().getDrawable(R.drawable.strick_through_text));
            discounted_amount.setText(productDetailsBeanListItemViewModel.payload().getCurrency() + " " + productDetailsBeanListItemViewModel.payload().getDiscounted_price());
        }
        else{
            // Clearing the background and paint flags covers recycled rows whose price was struck
            // through by an earlier bind.
            item_price.setBackground(null);
            item_price.setPaintFlags(0);
            discounted_amount.setVisibility(View.GONE);
        }
        setView(productDetailsBeanListItemViewModel.payload().getQuantity());
            try {
                // The label shows when the item is flagged out of stock or its variant_status is
                // 2. Any exception thrown while reading these fields hides the label instead.
                if(productDetailsBeanListItemViewModel.payload().isItem_out_of_stock()||productDetailsBeanListItemViewModel.payload().getVariant_status()==2){
                    txt_out_of_stock.setVisibility(View.VISIBLE);
                }
                else {
                    txt_out_of_stock.setVisibility(View.GONE);
                }
            }
            catch (Exception e){
                txt_out_of_stock.setVisibility(View.GONE);
            }
            // The text starts with a "heading : title" line when a variant heading exists, and
            // option names are then joined with commas. With no heading, options "Cheese" and
            // "Olives" give "Cheese,Olives".
            String customization_Details="";
            if(!productDetailsBeanListItemViewModel.payload().getVariant_title_heading().equals("")){
                customization_Details=productDetailsBeanListItemViewModel.payload().getVariant_title_heading()+" : "+productDetailsBeanListItemViewModel.payload().getVariant_title()+"\n";
            }
            for (int i = 0; i < productDetailsBeanListItemViewModel.payload().getArr_option().size(); i++) {
                if(customization_Details.equals("")){
                    customization_Details=productDetailsBeanListItemViewModel.payload().getArr_option().get(i).getOption_name();
                }
                else{
                    customization_Details=customization_Details+","+productDetailsBeanListItemViewModel.payload().getArr_option().get(i).getOption_name();
                }
            }
            txt_customization.setText(customization_Details);
    }

        void setView(int quntity) {
            item_total.setText("" + quntity);
        }

        /**
         * The request uses the payload held in itemModel, so it reflects the quantity as last
         * bound rather than any count still waiting for the host to apply.
         */
        void onaddClick() {
            onItemUpdate.onUpdate(itemModel.payload().getProduct_variant_id(),
                itemModel.payload().getQuantity()+1,itemModel.payload().getProduct_id());
        }

        void OnremoveClick() {
            // There is no lower bound here: at quantity 1 this sends 0, the same value the delete
            // tap sends.
            onItemUpdate.onUpdate(itemModel.payload().getProduct_variant_id(),
                    itemModel.payload().getQuantity()-1,itemModel.payload().getProduct_id());
        }
        void OnDeleteClick() {
            onItemUpdate.onUpdate(itemModel.payload().getProduct_variant_id(),
                    0,itemModel.payload().getProduct_id());
        }
    }

    /**
     * The host receives the variant id, the requested absolute quantity (not a delta), and the
     * product id.
     */
    public interface OnItemUpdate {
        void onUpdate(int variantId, int quantity, int product_id);
    }
}
