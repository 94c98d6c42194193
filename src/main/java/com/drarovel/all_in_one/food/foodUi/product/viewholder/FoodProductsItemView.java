/*
 * Shows one menu product in a list and lets the user change its quantity in the local food cart.
 * The holder fills name, prices, discount, food-type tint and image from the product payload. It
 * then reads the product's stored quantity from the FOOD_TABLE_PRODUCTS table to choose between
 * the add button and the plus/minus stepper. Simple products are written straight to that table
 * through FoodDataBaseManager, while products with options or variants are handed to the host
 * context through OnCustomized. Between onStart and onStop the holder observes the manager's
 * product LiveData and refreshes its count when a matching product changes.
 */
package com.drarovel.all_in_one.food.foodUi.product.viewholder;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.food.data.remote.model.ProductResponse;
import com.drarovel.all_in_one.food.di.components.DaggerItemHolderComponent;
import com.drarovel.all_in_one.food.di.modules.ItemHolderModule;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;

import javax.inject.Inject;

public class FoodProductsItemView extends ListItemViewModel<ProductResponse.Data.ProductList.Product> {
    /**
     * Implemented by the context that inflates the row. The flag is true when the product already
     * has a quantity in the cart table and false when it has none.
     */
    public interface OnCustomized {
        void onCustomizedClick(ListItemViewModel<ProductResponse.Data.ProductList.Product> productsTable, boolean customized);
    }

    public FoodProductsItemView(ProductResponse.Data.ProductList.Product product) {
        super(product, R.layout.holder_for_menu_items);
    }

    @Override
    public ListItemViewHolder<ProductResponse.Data.ProductList.Product, ListItemViewModel<ProductResponse.Data.ProductList.Product>> createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View itemView) {
        return new FoodProductsViewHolder(onClickListener, itemView);
    }

    public final class FoodProductsViewHolder extends ListItemViewHolder<ProductResponse.Data.ProductList.Product, ListItemViewModel<ProductResponse.Data.ProductList.Product>> implements Observer<FoodDataBaseManager.Product>{
        String amount="";
        // Views are bound by FoodProductsItemView$FoodProductsViewHolder$$ViewBinder
        ImageView dish_type;
        ImageView img_resto;
        CardView cardViewImage;
        TextView dish_name;
        TextView dish_price;
        Button add_product;
        LinearLayout llout_add_remove;
        ImageView img_add;
        ImageView img_remove;
        TextView txt_count;
        RelativeLayout llout;
        TextView discounted_amount;
        /**
         * Set by the Dagger component built in the constructor, so it is ready before any bind,
         * click or observer call uses it.
         */
        @Inject
        FoodDataBaseManager foodDataBaseManager;
        SessionManager sessionManager;
        OnCustomized onCustomized;
        /**
         * Last quantity passed to setView. additems writes count + 1 and removeitems passes count
         * unchanged, so this value must match the table when a button is pressed.
         */
        int count;
        View itemView;

        public FoodProductsViewHolder(ListItemViewHolder.OnClickListener onClickListener, View itemView) {
            super(onClickListener);
            // Requires the application object to be MyApplication, whose applicationComponent
            // becomes the parent of this per-holder component; any other application class fails
            // the cast here.
            DaggerItemHolderComponent.builder().applicationComponent(((MyApplication)itemView.getContext().getApplicationContext()).applicationComponent).itemHolderModule(new ItemHolderModule(this)).build().inject(this);
            // The row's context must implement OnCustomized, otherwise this cast throws
            // ClassCastException when the holder is created.
            onCustomized = (OnCustomized) itemView.getContext();
            this.itemView = itemView;
        }

        @Override
        public void bindModel(ListItemViewModel<ProductResponse.Data.ProductList.Product> item, int position) {
            super.bindModel(item, position);
            sessionManager = new SessionManager(dish_type.getContext());
            // Food type 1 tints the icon with the veg colour and 2 with the non-veg colour; any
            // other value, such as 0 or 3, falls through to the egg colour. SRC_IN keeps the
            // icon's shape and replaces its colour.
            if (item.payload().getFood_type()==1){
                dish_type.setColorFilter(ContextCompat.getColor(dish_type.getContext(), R.color.foodVeg), android.graphics.PorterDuff.Mode.SRC_IN);
            }else if (item.payload().getFood_type()==2){
                dish_type.setColorFilter(ContextCompat.getColor(dish_type.getContext(), R.color.foodNonVeg), android.graphics.PorterDuff.Mode.SRC_IN);
            }else {
                dish_type.setColorFilter(ContextCompat.getColor(dish_type.getContext(), R.color.foodEgg), android.graphics.PorterDuff.Mode.SRC_IN);
            }
            // If the discounted price is null, the condition throws and the empty catch skips both
            // branches, so the discount views keep whatever a previous bind of this recycled row
            // set.
            try {
                // A non-empty discount shows the discounted label and puts the strike-through
                // drawable behind the original price.
                if(!item.payload().getDiscounted_price().equals("")){
                    discounted_amount.setVisibility(View.VISIBLE);
                    dish_price.setBackground(dish_price.getContext().getResources().getDrawable(R.drawable.strick_through_text));
                    try{
                        // The formatted discount is preferred. When it is empty, or reading it
                        // throws, the raw discounted price is used instead: currency "$" and
                        // discount "4.50" give "$ 4.50".
                        if(item.payload().getFormatted_discount_price().equalsIgnoreCase("")){
                            discounted_amount.setText(item.payload().getCurrency()+" "+item.payload().getDiscounted_price());
                        }else {
                            discounted_amount.setText(item.payload().getCurrency()+" "+item.payload().getFormatted_discount_price());
                        }
                    }catch(Exception e1){
                        discounted_amount.setText(item.payload().getCurrency()+" "+item.payload().getDiscounted_price());
                    }
                }else {
                    // Clears paint flags and the strike-through background for rows without a
                    // discount.
                    dish_price.setPaintFlags(0);
                    dish_price.setBackground(null);
                    discounted_amount.setVisibility(View.GONE);
                }
            }catch (Exception e){

            }
            dish_name.setText(item.payload().getProduct_name());
            try {
                // The regular price follows the same rule: formatted text first, and the raw
                // product price when the formatted value is empty or throws.
                if(item.payload().getFormatted_product_price().equalsIgnoreCase("")){
                    dish_price.setText(item.payload().getCurrency()+" "+item.payload().getProduct_price());
                } else {
                    dish_price.setText(item.payload().getCurrency()+" "+item.payload().getFormatted_product_price());
                }

            }catch (Exception e){
                dish_price.setText(item.payload().getCurrency() + " " + item.payload().getProduct_price());
            }
            // The quantity comes from the cart table by product id, not from the payload, so it
            // shows what has already been stored for this product.
            setView(foodDataBaseManager.getProductCountByProductId(item.payload().getProduct_id(),"FOOD_TABLE_PRODUCTS"));
            // Visibility depends on the cover image field, but the picture loaded is
            // getProduct_image, resized to 600 by 600 pixels.
            if (item.payload().getProduct_cover_image().equals("")){
                img_resto.setVisibility(View.GONE);
                cardViewImage.setVisibility(View.GONE);
            }else {
                cardViewImage.setVisibility(View.VISIBLE);
                img_resto.setVisibility(View.VISIBLE);
                Glide.with(img_resto.getContext()).load(item.payload().getProduct_image()).override(600,600).into(img_resto);
            }
            // Unavailable products get grey styling and any add listener from an earlier bind of
            // this recycled view is cleared.
            if(item.payload().isProduct_availability()){
                // The session's primary colour is turned into a string and parsed.
                // Color.parseColor throws IllegalArgumentException if the string is not a colour
                // such as "#FF5722".
                add_product.setTextColor(Color.parseColor(""+sessionManager.getPrimaryColor()));
                add_product.setBackground(AppUtils.getRoundCornerOutline(""+sessionManager.getPrimaryColor()));
                img_add.setBackground(AppUtils.getRoundCornerOutline(""+sessionManager.getPrimaryColor()));
                img_add.setColorFilter(Color.parseColor(""+sessionManager.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);
                // The lambdas capture this bind's item, so rebinding the recycled view replaces
                // them with listeners for the new product.
                add_product.setOnClickListener(view -> additems(item));
                img_add.setOnClickListener(view -> additems(item));
            }else {
                add_product.setTextColor( add_product.getContext().getResources().getColor(R.color.light_gray));
                add_product.setBackground( add_product.getContext().getResources().getDrawable(R.drawable.button_grocery_unselector));
                img_add.setBackground( img_add.getContext().getResources().getDrawable(R.drawable.button_grocery_unselector));
                add_product.setOnClickListener(null);
                img_add.setOnClickListener(null);
            }

            // The remove button is styled and wired for every product, unavailable ones included,
            // so an item already in the cart can still be reduced.
            img_remove.setBackground(AppUtils.getRoundCornerOutline(""+sessionManager.getPrimaryColor()));
            img_remove.setColorFilter(Color.parseColor(""+sessionManager.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);

            img_remove.setOnClickListener(view->removeitems(item));
        }
        /**
         * Called by the view binder when llFoodItem is clicked; passes the currently bound model
         * to the list's click listener.
         */
        void onClick() {
            onClickListener().onClick(itemModel);
        }
        @Override
        public void onStart() {
            super.onStart();
            // observeForever has no lifecycle owner, so only the removeObserver call in onStop
            // stops this holder from receiving updates.
            foodDataBaseManager.product.observeForever(this);
        }

        @Override
        public void onStop() {
            super.onStop();
            foodDataBaseManager.product.removeObserver(this);
        }
        /**
         * Stores the quantity and shows it. A count of 0 shows the add button and hides the
         * stepper; any other value, e.g. 2, shows "2" in the stepper and hides the add button.
         */
        void setView(int count){
            this.count = count;
            txt_count.setText(""+count);
            if(count==0){
                add_product.setVisibility(View.VISIBLE);
                llout_add_remove.setVisibility(View.GONE);
            }else {
                llout_add_remove.setVisibility(View.VISIBLE);
                add_product.setVisibility(View.GONE);
            }
        }
        void additems(ListItemViewModel<ProductResponse.Data.ProductList.Product> item){
            // Only products with no options and no variants are written here; all others are
            // passed to the host through OnCustomized.
            if(item.payload().getArr_option().size()==0&&item.payload().getArr_variant().size()==0) {
                // The result of userExist is only logged; nothing below depends on it.
                if(foodDataBaseManager.userExist("FOOD_TABLE_PRODUCTS",item.payload().getRestaurant_id())){
                    Log.d("Hello","exist");
                }else {
                    Log.d("Hello","no_exist");
                }
                boolean dis;
                // dis is true when there is no discount (null or empty), and then the regular
                // price is stored as the unit price; otherwise the discounted price is stored.
                if (item.payload().getDiscounted_price() == null || item.payload().getDiscounted_price().equals("")){
                    dis = true;
                }else {
                    dis = false;
                }
                if (item.payload().getManage_inventory() == 1) {
                    // With inventory managed, reaching the stock quantity blocks the add. Stock 3
                    // with count 3 shows the out-of-stock toast and writes nothing, while count 2
                    // writes quantity 3.
                    if(item.payload().getStock_quantity() == count){
                        Toast.makeText(img_add.getContext(),img_add.getContext().getString(R.string.out_of_stock),Toast.LENGTH_SHORT).show();
                    } else {
                        if(dis){
                            // The table receives the new total, count + 1, not an increment.
                            foodDataBaseManager.addProductsFood(item.payload().getId(), item.payload().getProduct_id(), item.payload().getProduct_name(), item.payload().getProduct_cover_image(), item.payload().getProduct_price(), item.payload().getCurrency(), count + 1,item.payload().getRestaurant_id(), "FOOD_TABLE_PRODUCTS","","");
                        }else {
                            foodDataBaseManager.addProductsFood(item.payload().getId(), item.payload().getProduct_id(), item.payload().getProduct_name(), item.payload().getProduct_cover_image(), item.payload().getDiscounted_price(), item.payload().getCurrency(), count + 1,item.payload().getRestaurant_id(), "FOOD_TABLE_PRODUCTS","","");
                        }
                    }
                } else {
                    if(dis){
                        foodDataBaseManager.addProductsFood(item.payload().getId(), item.payload().getProduct_id(), item.payload().getProduct_name(), item.payload().getProduct_cover_image(), item.payload().getProduct_price(), item.payload().getCurrency(), count + 1,item.payload().getRestaurant_id(), "FOOD_TABLE_PRODUCTS","","");
                    }else {
                        foodDataBaseManager.addProductsFood(item.payload().getId(), item.payload().getProduct_id(), item.payload().getProduct_name(), item.payload().getProduct_cover_image(), item.payload().getDiscounted_price(), item.payload().getCurrency(), count + 1,item.payload().getRestaurant_id(), "FOOD_TABLE_PRODUCTS","","");
                    }
                }
            }else {
                // The quantity is read fresh from the table to tell the host whether this product
                // is already in the cart.
                if(foodDataBaseManager.getProductCountByProductId(item.payload().getProduct_id(),"FOOD_TABLE_PRODUCTS")==0){
                    onCustomized.onCustomizedClick(item, false);
                }else {
                    onCustomized.onCustomizedClick(item, true);
                }
            }
        }
        /**
         * Simple products pass the displayed count and their ids to removeInServiceTableFood.
         * Customized products only notify the host, with true, when the table holds a quantity for
         * them, and do nothing at 0.
         */
        void removeitems(ListItemViewModel<ProductResponse.Data.ProductList.Product> item){
            if(item.payload().getArr_option().size()==0&&item.payload().getArr_variant().size()==0) {
                foodDataBaseManager.removeInServiceTableFood(item.payload().getId(), count, item.payload().getRestaurant_id(),"FOOD_TABLE_PRODUCTS",item.payload().getProduct_id());
            }else {
                if(foodDataBaseManager.getProductCountByProductId(item.payload().getProduct_id(),"FOOD_TABLE_PRODUCTS")!=0){
                    onCustomized.onCustomizedClick(item, true);
                }
            }
        }

        @Override
        public void onChanged(FoodDataBaseManager.Product product) {
            // A null emission resets this row to 0 whatever product it shows; a non-null one
            // updates only the row whose product id matches.
            if (product != null) {
                if (product.product_id == itemModel.payload().getProduct_id()) {
                    Log.e("%%%%%%%%%%%%%%%",""+itemModel.payload().getId());
                    Log.e("%%%%%%%%%%%%%%%",""+foodDataBaseManager.getProductCountByProductId(itemModel.payload().getProduct_id(),"FOOD_TABLE_PRODUCTS"));
                    // The new quantity is read from the table by product id rather than taken from
                    // the emitted object.
                    setView(foodDataBaseManager.getProductCountByProductId(itemModel.payload().getProduct_id(),"FOOD_TABLE_PRODUCTS"));
                }
            }else {
                setView(0);
            }
        }
    }
}
