/*
 * Represents one grocery product in a list and drives its row on screen. The view model holds the
 * DataBean payload and a slug, and creates an ItemViewHolder for the row layout. The holder gets
 * its FoodDataBaseManager from a Dagger component built in its constructor. It observes the
 * manager's product LiveData from onStart until onStop. bindModel fills in the image, name,
 * prices, quantity text, colours and click handlers from the payload and from SessionManager. Add
 * and remove clicks write to the manager's table named "TABLE_FOR_" + slug. Product updates arrive
 * in onChanged, which calls setView to switch between the ADD button and the counter group.
 */
package com.drarovel.all_in_one.grocery.ui.products.viewholder;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.MyApplication;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewHolder;
import com.drarovel.all_in_one.common.base.adapter.ListItemViewModel;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.grocery.data.remote.model.ProductsModel;
import com.drarovel.all_in_one.grocery.di.components.DaggerGroceryItemHolderComponent;
import com.drarovel.all_in_one.grocery.di.modules.GroceryItemModule;
import com.drarovel.all_in_one.multiService.utils.AppUtils;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.bumptech.glide.Glide;

import javax.inject.Inject;

public class ProductItemVerticalView extends ListItemViewModel<ProductsModel.DataBean> {
    /**
     * Passed unchanged to every holder this model creates. It only forms the table name, so slug
     * "shop" gives "TABLE_FOR_shop".
     */
    String slug;

    public ProductItemVerticalView(ProductsModel.DataBean dataBean, String slug) {
        // The payload and the layout resource id used for the row are handed to ListItemViewModel.
        super(dataBean, R.layout.holder_item_product_hor_grocery);
        this.slug = slug;
    }

    @Override
    public ListItemViewHolder<ProductsModel.DataBean, ListItemViewModel<ProductsModel.DataBean>>
    createViewHolder(ListItemViewHolder.OnClickListener onClickListener, View view) {
        // Every holder gets the same slug, so all rows created by one model read and write the
        // same table.
        return new ItemViewHolder(onClickListener, view, slug);
    }


    /**
     * Implements Observer so that the manager's product LiveData can push count changes to this
     * row.
     */
    public final class ItemViewHolder extends ListItemViewHolder<ProductsModel.DataBean, ListItemViewModel<ProductsModel.DataBean>> implements Observer<FoodDataBaseManager.Product> {
        // Views below are bound by ProductItemVerticalView$ItemViewHolder$$ViewBinder
        ImageView img;
        TextView txtName;
        TextView txtQuantity;
        TextView txtAmount;
        TextView txt_count;
        Button add_product;
        ImageView img_add;
        ImageView img_remove;
        Group add_remove_btn_group;
        TextView discounted_amount;
        ConstraintLayout top_layout;

        /**
         * Quantity of this product in the table for the current binding. It is assigned only in
         * setView and is the base for the next add and remove.
         */
        int count;
        /**
         * Recreated on every bindModel from the context of img.
         */
        SessionManager sessionManager;

        @Inject
        FoodDataBaseManager foodDataBaseManager;
        String slug;
        /**
         * Set on each add to whether the payload has a non-empty discounted price, which decides
         * the price written.
         */
        boolean dis;
        double discountedAmount;
        public ItemViewHolder(OnClickListener onClickListener, View view, String slug) {
            super(onClickListener);
            this.slug = slug;
            // Injection fills foodDataBaseManager. It has to finish before onStart, which
            // dereferences that field. GroceryItemModule receives this holder.
            DaggerGroceryItemHolderComponent.builder()
                    .applicationComponent(((MyApplication) view.getContext().getApplicationContext()).applicationComponent)
                    .groceryItemModule(new GroceryItemModule(this))
                    .build().injection(this);

        }

        @Override
        public void onStart() {
            super.onStart();
            // observeForever is not tied to a lifecycle owner. Without the removeObserver in
            // onStop, the holder would keep receiving updates and stay referenced by the LiveData.
            foodDataBaseManager.product.observeForever(this);
        }

        @Override
        public void onStop() {
            super.onStop();
            foodDataBaseManager.product.removeObserver(this);

        }

        @Override
        public void bindModel(ListItemViewModel<ProductsModel.DataBean> model, int position) {
            super.bindModel(model, position);
            sessionManager = new SessionManager(img.getContext());
            // An empty image string hides the image view. Any other value is loaded into it with
            // Glide.
            if (model.payload().getImage().equals("")) {
                img.setVisibility(View.GONE);

            } else {
                img.setVisibility(View.VISIBLE);
                Glide.with(img.getContext())
                        .load(model.payload().getImage())
                        .into(img);
            }
            // When a discounted price exists, it is shown in its own view, and the regular price
            // gets the strike-through background.
            if (!model.payload().getDiscounted_price().equals("")) {

                // For this one preview pin, the discounted price is parsed as a double and
                // formatted with grouping and two decimals in the default locale. For example,
                // "1234.5" becomes "1,234.50" in an English locale.
                if (sessionManager.getPreviewPin().equalsIgnoreCase("51091410")) {
                    String amountDiscount = String.format("%,.2f", Double.parseDouble(model.payload().getDiscounted_price()));
                    discounted_amount.setVisibility(View.VISIBLE);
                    txtAmount.setBackground(txtAmount.getContext().getResources().getDrawable(R.drawable.strick_through_text));
                    discounted_amount.setText(model.payload().getCurrency() + " " + amountDiscount);
                } else {
                    discounted_amount.setVisibility(View.VISIBLE);
                    txtAmount.setBackground(txtAmount.getContext().getResources().getDrawable(R.drawable.strick_through_text));
                    // An empty formatted price falls back to the raw discounted price. If reading
                    // or comparing the formatted value throws, the catch also shows the raw
                    // discounted price.
                    try {
                    if (model.payload().getFormatted_discounted_price().equalsIgnoreCase("")) {
                        discounted_amount.setText(model.payload().getCurrency() + " " + model.payload().getDiscounted_price());
                    } else {
                        discounted_amount.setText(model.payload().getCurrency() + " " + model.payload().getFormatted_discounted_price());
                    }
                    } catch (Exception e) {
                        discounted_amount.setText(model.payload().getCurrency() + " " + model.payload().getDiscounted_price());
                    }
                }

            } else {
                // Hiding the view and clearing the background removes any discount styling this
                // holder showed for an earlier binding.
                discounted_amount.setVisibility(View.GONE);
                txtAmount.setBackground(null);

            }
            // The three event slugs change the button to "Reserve" and show the product
            // description in the quantity line. Any other slug shows "ADD" and the weight unit.
            if (sessionManager.getSlug().equalsIgnoreCase("EVENT") ||
                    sessionManager.getSlug().equalsIgnoreCase("EVENT_TWO") ||
                    sessionManager.getSlug().equalsIgnoreCase("EVENT_CELL")) {
                add_product.setText("Reserve");
                txtQuantity.setText("" + model.payload().getProduct_description());

            }else {
                add_product.setText("ADD");
                txtQuantity.setText("" + model.payload().getWeight_unit());

            }
            txtName.setText(model.payload().getTitle());
            // The regular price uses the same pin check and the same fallbacks as the discounted
            // price above. It shows the formatted price when one is given and the raw price
            // otherwise.
            if (sessionManager.getPreviewPin().equalsIgnoreCase("51091410")) {
                String amount = String.format("%,.2f", Double.parseDouble(model.payload().getPrice()));
                String strAmount = model.payload().getCurrency() + " " + amount;
                txtAmount.setText(strAmount);
            } else {
                try {
                if (model.payload().getFormatted_price().equalsIgnoreCase("")) {
                    String strAmount = model.payload().getCurrency() + " " + model.payload().getPrice();
                    txtAmount.setText(strAmount);
                } else {
                    String strAmount = model.payload().getCurrency() + " " + model.payload().getFormatted_price();
                    txtAmount.setText(strAmount);
                }
                } catch (Exception e) {
                    String strAmount = model.payload().getCurrency() + " " + model.payload().getPrice();
                    txtAmount.setText(strAmount);
                }
            }

        // A weight unit of exactly one space hides the quantity line.
        if (model.payload().getWeight_unit().equalsIgnoreCase(" ")){
                txtQuantity.setVisibility(View.GONE);
        }

            // Non-event slugs show the weight unit here; event slugs keep the description set in
            // the slug check above.
            if (!(sessionManager.getSlug().equalsIgnoreCase("EVENT") ||
                    sessionManager.getSlug().equalsIgnoreCase("EVENT_TWO") ||
                    sessionManager.getSlug().equalsIgnoreCase("EVENT_CELL"))) {
                txtQuantity.setText("" + model.payload().getWeight_unit());
            }
            // Reads the stored count for this payload id from the slug's table, so the row starts
            // with the right control and counter.
            setView(foodDataBaseManager.getProductCountById(model.payload().getId(), "TABLE_FOR_" + slug));

            // Only available products get click handlers on the add controls; unavailable rows are
            // greyed out and have their add listeners cleared.
            if (model.payload().isProduct_availability()){

                add_product.setTextColor(Color.parseColor("" + sessionManager.getPrimaryColor()));
                add_product.setBackground(AppUtils.getRoundCornerOutline("" + sessionManager.getPrimaryColor()));
                img_add.setBackground(AppUtils.getRoundCornerOutline("" + sessionManager.getPrimaryColor()));
                img_add.setColorFilter(Color. parseColor("" + sessionManager.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);

                // The lambdas capture this model, so a click acts on the product that was bound
                // when the listener was set.
                add_product.setOnClickListener(view -> additems(model));
                img_add.setOnClickListener(view -> additems(model));


            }else {
                add_product.setOnClickListener(null);
                img_add.setOnClickListener(null);
                add_product.setTextColor(add_product.getContext().getResources().getColor(R.color.light_gray));
                add_product.setBackground(img_add.getContext().getResources().getDrawable(R.drawable.button_grocery_unselector));
                img_add.setBackground(img_add.getContext().getResources().getDrawable(R.drawable.button_grocery_unselector));
                img_add.setColorFilter(img_add.getContext().getResources().getColor(R.color.light_gray), PorterDuff.Mode.SRC_ATOP);
            }

            // The remove control gets the primary colour and a click handler whether or not the
            // product is available.
            img_remove.setBackground(AppUtils.getRoundCornerOutline("" +sessionManager.getPrimaryColor()));
            img_remove.setColorFilter(Color. parseColor("" + sessionManager.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);

            img_remove.setOnClickListener(view ->  removeitems(model));

            // Clicks on the row or the image pass the model to the list's OnClickListener.
            top_layout.setOnClickListener(view -> onClickListener().onClick(model));
            img.setOnClickListener(view -> onClickListener().onClick(model));
        }

        /**
         * A count of 0 shows only the ADD button, and any other count shows the counter group. For
         * example, count 3 sets txt_count to "3" and hides ADD.
         */
        void setView(int count) {
            this.count = count;
            txt_count.setText("" + count);
            if (count == 0) {
                add_product.setVisibility(View.VISIBLE);
                add_remove_btn_group.setVisibility(View.GONE);

            } else {

                add_remove_btn_group.setVisibility(View.VISIBLE);
                add_product.setVisibility(View.GONE);

            }

        }

        /**
         * Writes the product with quantity count + 1 but does not change count or any view itself.
         * The row changes only through onChanged or a later bindModel.
         */
        void additems(ListItemViewModel<ProductsModel.DataBean> model) {

            if (!model.payload().getDiscounted_price().equalsIgnoreCase("")) {
                dis = true;
            } else {
                dis = false;

            }

            // With managed inventory (1), a stock quantity equal to count shows the out-of-stock
            // toast and writes nothing. With stock 5, count 5 gives the toast, and count 4 writes
            // quantity 5. Any other value adds without a stock check.
            if (model.payload().getManage_inventory() == 1) {
                if (model.payload().getStock_quantity() == count) {

                    Toast.makeText(img.getContext(), img.getContext().getString(R.string.out_of_stock), Toast.LENGTH_SHORT).show();

                } else {
                    // The discounted price is stored when one exists, and the regular price
                    // otherwise.
                    if (dis) {
                        foodDataBaseManager.addProducts(model.payload().getId(), model.payload().getProduct_id(),
                                model.payload().getTitle(), model.payload().getImage(), model.payload().getDiscounted_price(),
                                model.payload().getCurrency(), count + 1, model.payload().getStore_id(), "TABLE_FOR_" + slug, "", "");
                    } else {
                        foodDataBaseManager.addProducts(model.payload().getId(), model.payload().getProduct_id(),
                                model.payload().getTitle(), model.payload().getImage(), model.payload().getPrice(),
                                model.payload().getCurrency(), count + 1, model.payload().getStore_id(), "TABLE_FOR_" + slug, "", "");
                    }
                }
            } else {
                if (dis) {
                    foodDataBaseManager.addProducts(model.payload().getId(), model.payload().getProduct_id(),
                            model.payload().getTitle(), model.payload().getImage(), model.payload().getDiscounted_price(),
                            model.payload().getCurrency(), count + 1, model.payload().getStore_id(), "TABLE_FOR_" + slug, "", "");
                } else {
                    foodDataBaseManager.addProducts(model.payload().getId(), model.payload().getProduct_id(),
                            model.payload().getTitle(), model.payload().getImage(), model.payload().getPrice(),
                            model.payload().getCurrency(), count + 1, model.payload().getStore_id(), "TABLE_FOR_" + slug, "", "");
                }
            }
        }


        /**
         * Passes the payload id, the current count, the store id and the table name to the
         * manager. count is not changed here and follows the next onChanged.
         */
        void removeitems(ListItemViewModel<ProductsModel.DataBean> model) {
            foodDataBaseManager.removeInServiceTable(model.payload().getId(), count, model.payload().getStore_id(),
                    "TABLE_FOR_" + slug);
        }


        @Override
        public void onChanged(FoodDataBaseManager.Product product) {
            // Products with a different id belong to other rows and are ignored. A null product
            // resets this row to 0.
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
