/*
 * Renders one product card with a cart stepper backed by the local cart store. ProductItemView
 * wraps one entry and a slug; its ItemViewHolder gets a FoodDataBaseManager injected by Dagger. On
 * bind the holder shows image, name, weight and price, reads the current quantity from the table
 * named "TABLE_FOR_" plus the slug, and switches between a single add button and an add/remove
 * stepper. additems and removeitems write to that table. Between onStart and onStop the holder
 * observes the manager's product LiveData and refreshes its count when an update names its
 * product.
 */
package com.drarovel.all_in_one.grocery.ui.main.viewholder;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.grocery.data.remote.model.GroceryHomeModel;
import com.drarovel.all_in_one.grocery.di.components.DaggerGroceryItemHolderComponent;
import com.drarovel.all_in_one.grocery.di.modules.GroceryItemModule;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;

import javax.inject.Inject;

public class ProductItemView extends ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean> {

    String slug;

    public ProductItemView(GroceryHomeModel.ResponseBean.DataBean.CellContentsBean data, String slug) {
        super(data, R.layout.hoder_item_product_grocery);
        this.slug = slug;
    }

    @Override
    public ListItemViewHolder<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean, ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>> createViewHolder(ListItemViewHolder.OnClickListener listener, View view) {
        return new ItemViewHolder(listener, view, slug);
    }

    /**
     * Observer lets onChanged receive cart updates for any product; onChanged itself filters them
     * by id.
     */
    public static final class ItemViewHolder extends ListItemViewHolder<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean, ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean>> implements Observer<FoodDataBaseManager.Product> {

        ImageView img, img_add, img_remove;
        TextView txtName, txtQuantity, txtAmount, buy_once, txt_count;
        LinearLayout llout_add_remove;
        CardView root;
        SessionManager sessionManager;
        /**
         * Null until the injection call in the constructor fills it.
         */
        @Inject
        FoodDataBaseManager foodDataBaseManager;
        /**
         * Quantity of this product in the cart table as last shown by setView; additems and
         * removeitems both build on it.
         */
        int count;
        /**
         * Names the cart table: a slug of "fresh", for example, gives "TABLE_FOR_fresh".
         */
        String slug;

        public ItemViewHolder(ListItemViewHolder.OnClickListener listener, View view, String slug) {
            super(listener);
            this.slug = slug;
            // The view's application context is cast to MyApplication to reach
            // applicationComponent, so injection fails under any other Application; it runs before
            // any bind uses foodDataBaseManager.
            DaggerGroceryItemHolderComponent.builder().applicationComponent(((MyApplication) view.getContext().getApplicationContext()).applicationComponent).groceryItemModule(new GroceryItemModule(this)).build().injection(this);
        }

        @Override
        public void bindModel(ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean> data, int position) {
            Log.e("#####", "#####");
            super.bindModel(data, position);

            sessionManager = new SessionManager(img.getContext());

            Glide.with(img.getContext()).load(data.payload().getImage()).into(img);
            txtName.setText(data.payload().getTitle());
            txtQuantity.setText(data.payload().getWeight_unit() + "");

            // When the stored preview pin matches this fixed value, the raw price is parsed and
            // formatted with grouping and two decimals, so "1234.5" shows as "1,234.50" after the
            // currency in the default locale. A non-numeric price throws NumberFormatException
            // here.
            if (sessionManager.getPreviewPin().equalsIgnoreCase("51091410")){
                String formattedPrice = String.format("%,.2f", Double.parseDouble(data.payload().getPrice()));
                String text = data.payload().getCurrency() + " " + formattedPrice;
                txtAmount.setText("" + text);
            }else {
                // Otherwise the server's formatted price is used, and only an empty one falls back
                // to the raw price text.
                if (data.payload().getFormatted_price().equalsIgnoreCase("")) {
                    String text = data.payload().getCurrency() + " " + data.payload().getPrice();
                    txtAmount.setText("" + text);
                } else {
                    String text = data.payload().getCurrency() + " " + data.payload().getFormatted_price();
                    txtAmount.setText("" + text);
                }
            }


            // The stored count is read straight away, so the card shows its cart state before any
            // LiveData update arrives.
            setView(foodDataBaseManager.getProductCountById(data.payload().getId(), "TABLE_FOR_" + slug));

            // The same preview-pin case also relabels buy_once as "ADD"; in other cases this
            // method leaves its text alone.
            if (sessionManager.getPreviewPin().equalsIgnoreCase("51091410")){
                buy_once.setText("ADD");
            }

            // Only available products get add listeners; unavailable ones are greyed out and have
            // any add listeners from an earlier bind cleared.
            if (data.payload().isProduct_availability()) {
                buy_once.setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
                img_add.setBackground(buy_once.getContext().getResources().getDrawable(R.drawable.button_grocery_selector));
                img_add.setColorFilter(Color.parseColor("" + sessionManager.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);

                buy_once.setOnClickListener(v -> {
                    additems(data);
                });

                img_add.setOnClickListener(v -> {
                    additems(data);
                });

            } else {
                buy_once.setTextColor(buy_once.getContext().getResources().getColor(R.color.light_gray));
                img_add.setBackground(buy_once.getContext().getResources().getDrawable(R.drawable.button_grocery_unselector));
                img_add.setColorFilter(buy_once.getContext().getResources().getColor(R.color.light_gray), PorterDuff.Mode.SRC_ATOP);
                // Clearing the listeners matters because holders are recycled: a card rebound from
                // an available product would otherwise keep its add handlers.
                buy_once.setOnClickListener(null);
                img_add.setOnClickListener(null);
            }

            // Runs after the availability branch, so img_add ends with this rounded outline as its
            // background in both cases; only its colour filter and listener depend on
            // availability.
            img_remove.setBackground(AppUtils.getRoundCornerOutline("" + sessionManager.getPrimaryColor()));
            img_add.setBackground(AppUtils.getRoundCornerOutline("" + sessionManager.getPrimaryColor()));
            img_remove.setColorFilter(Color.parseColor("" + sessionManager.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);
            // Remove is wired whatever the availability, so a product already in the cart can
            // still be reduced.
            img_remove.setOnClickListener(v -> {
                removeitems(data);
            });

            // Card taps send the bound model, not its payload, to the outer listener.
            root.setOnClickListener(v -> {
                onClickListener().onClick(data);
            });
        }

        @Override
        public void onStart() {
            super.onStart();
            // observeForever is not tied to a lifecycle, so only the removeObserver in onStop ends
            // the updates; onStart and onStop need to be called in pairs.
            foodDataBaseManager.product.observeForever(this);
        }

        @Override
        public void onStop() {
            super.onStop();
            foodDataBaseManager.product.removeObserver(this);
        }

        /**
         * A count of 0 shows only buy_once; any other count shows the stepper instead. A count of
         * 2, for example, hides buy_once and shows "2".
         */
        void setView(int count) {
            this.count = count;
            txt_count.setText("" + count);

            if (count == 0) {
                buy_once.setVisibility(View.VISIBLE);
                llout_add_remove.setVisibility(View.GONE);
            } else {
                llout_add_remove.setVisibility(View.VISIBLE);
                buy_once.setVisibility(View.GONE);
            }


        }

        /**
         * With inventory managed (flag 1), adding stops when the cart count equals stock_quantity:
         * stock 5 and count 5 shows the out-of-stock toast. Otherwise count + 1 is written, one
         * more than the quantity shown.
         */
        void additems(ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean> data) {
            if (data.payload().getManage_inventory() == 1) {
                if (data.payload().getStock_quantity() == count) {
                    Toast.makeText(img.getContext(), img.getContext().getString(R.string.out_of_stock), Toast.LENGTH_SHORT).show();
                } else {
                    foodDataBaseManager.addProducts(data.payload().getId(), data.payload().getProduct_id(), data.payload().getTitle(), data.payload().getImage(), data.payload().getPrice(), data.payload().getCurrency(), count + 1, data.payload().getBusiness_segment_id(), "TABLE_FOR_" + slug,"","");
                }
            } else {
                foodDataBaseManager.addProducts(data.payload().getId(), data.payload().getProduct_id(), data.payload().getTitle(), data.payload().getImage(), data.payload().getPrice(), data.payload().getCurrency(), count + 1, data.payload().getBusiness_segment_id(), "TABLE_FOR_" + slug,"","");
            }

        }

        void removeitems(ListItemViewModel<GroceryHomeModel.ResponseBean.DataBean.CellContentsBean> data) {
            // Passes the current count, not count - 1, so removeInServiceTable works out the new
            // quantity.
            foodDataBaseManager.removeInServiceTable(data.payload().getId(), count, data.payload().getBusiness_segment_id(), "TABLE_FOR_" + slug);
        }

        @Override
        public void onChanged(FoodDataBaseManager.Product product) {

            // A non-null update for another product id is ignored, while a null update resets this
            // card to 0 whatever its product.
            if (product != null) {
                if (product.id == itemModel.payload().getId()) {
                    setView(product.count);
                }

            } else {
                setView(0);
            }
        }
    }
}
