/*
 * Shows one cart entry for a product variant, read from a ProductsTable row, with its title,
 * price, option text, image and quantity stepper. Add and remove write to the FOOD_TABLE_PRODUCTS
 * table keyed by the variant id. While started, the holder observes the manager's product LiveData
 * to update its count. When a count of 0 is shown, the holder notifies the host context through
 * OnRemoveItems instead of switching back to an add button.
 */
package com.drarovel.all_in_one.food.foodUi.product.viewholder;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.food_grocery.data.local.ProductsTable;
import com.drarovel.all_in_one.food.di.components.DaggerItemHolderComponent;
import com.drarovel.all_in_one.food.di.modules.ItemHolderModule;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;

import javax.inject.Inject;

public class FoodVariantItemView extends ListItemViewModel<ProductsTable> {
    /**
     * Implemented by the context that inflates the row. It is called each time setView receives 0,
     * including on bind and on every null emission.
     */
    public interface OnRemoveItems {
        void onRemoveItems();
    }
    public FoodVariantItemView(ProductsTable productsTable) {
        super(productsTable, R.layout.holder_for_variant);
    }
    @Override
    public ListItemViewHolder<ProductsTable, ListItemViewModel<ProductsTable>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View itemView) {
        return new FoodProductsViewHolder(onClickListener,itemView);
    }

    public final class FoodProductsViewHolder extends ListItemViewHolder<ProductsTable, ListItemViewModel<ProductsTable>> implements Observer<FoodDataBaseManager.Product>{
        // Views are bound by the holder's ViewBinder
        ImageView dish_type;
        ImageView img_resto;
        TextView dish_name;
        TextView dish_price;
        TextView dish_option;
        Button add_product;
        LinearLayout llout_add_remove;
        ImageButton img_add;
        ImageButton img_remove;
        TextView txt_count;
        @Inject
        FoodDataBaseManager foodDataBaseManager;
        OnRemoveItems onRemoveItems;
        SessionManager sessionManager;
        int count;

        public FoodProductsViewHolder(ListItemViewHolder.OnClickListener onClickListener, View itemView) {
            super(onClickListener);
            DaggerItemHolderComponent.builder().applicationComponent(((MyApplication)itemView.getContext().getApplicationContext()).applicationComponent).itemHolderModule(new ItemHolderModule(this)).build().inject(this);
            // The context must implement OnRemoveItems or this cast throws. The session manager is
            // created once per holder here, not on each bind.
            onRemoveItems = (OnRemoveItems) itemView.getContext();
            sessionManager = new SessionManager(itemView.getContext());
        }

        @Override
        public void bindModel(ListItemViewModel<ProductsTable> item, int position) {
            super.bindModel(item, position);
            dish_name.setText(item.payload().getProduct_title());
            // The price is shown exactly as stored, with no currency prefix.
            dish_price.setText(item.payload().getProduct_price());
            dish_option.setText(item.payload().getOption_text());
            Log.e("#################",item.payload().getOption_text());
            // The starting quantity is the count saved in the table row itself, so a row bound
            // with count 0 calls onRemoveItems at once.
            setView(item.payload().getProduct_count());
            if (item.payload().getProduct_image().equals("")){
                img_resto.setVisibility(View.GONE);
            }else {
                img_resto.setVisibility(View.VISIBLE);
                Glide.with(img_resto.getContext()).load(item.payload().getProduct_image()).override(400,400).into(img_resto);
            }
            // The primary colour is passed to AppUtils unchanged for the backgrounds of both
            // stepper buttons.
            img_remove.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
            img_add.setBackground(AppUtils.getRoundCornerBackground(sessionManager.getPrimaryColor()));
            // Add listeners are set on every bind, with no availability or stock check.
            add_product.setOnClickListener(view -> additems(item));
            img_add.setOnClickListener(view -> additems(item));
            img_remove.setOnClickListener(view->removeitems(item));
        }
        void onClick() {
            onClickListener().onClick(itemModel);
        }
        @Override
        public void onStart() {
            super.onStart();
            foodDataBaseManager.product.observeForever(this);
        }

        @Override
        public void onStop() {
            super.onStop();
            foodDataBaseManager.product.removeObserver(this);
        }
        void setView(int count){
            this.count = count;
            txt_count.setText(""+count);
            // At 0 the stepper and add button are left as they were, and the host's onRemoveItems
            // is called instead.
            if(count==0){
                onRemoveItems.onRemoveItems();
            }else {
                llout_add_remove.setVisibility(View.VISIBLE);
                add_product.setVisibility(View.GONE);
            }
        }
        void additems(ListItemViewModel<ProductsTable> item){
            // The variant id is the first key, and the new total count + 1 is written, so a count
            // of 2 becomes 3.
            foodDataBaseManager.addProductsFood(item.payload().getVarient_id(),item.payload().getProduct_id(),item.payload().getProduct_title(),item.payload().getProduct_image(),item.payload().getProduct_price(), item.payload().getCurrency(),count+1,item.payload().getRestaurant_id(), "FOOD_TABLE_PRODUCTS","","");
        }
        void removeitems(ListItemViewModel<ProductsTable> item){
            // Passes the currently displayed count together with the variant id and product id.
            foodDataBaseManager.removeInServiceTableFood(item.payload().getVarient_id(),count,item.payload().getRestaurant_id(),"FOOD_TABLE_PRODUCTS", item.payload().getProduct_id());
        }

        @Override
        public void onChanged(FoodDataBaseManager.Product product) {
            if (product != null) {
                // Rows are matched by the emission's id against the variant id and take its count
                // directly. An emission with id 7 and count 2 sets 2 on the row for variant 7
                // only.
                if (product.id == itemModel.payload().getVarient_id()) {
                    setView(product.count);
                }
            }else {
                // A null emission sets 0 on every observing row, so each of them calls
                // onRemoveItems.
                setView(0);
            }
        }
    }
}
