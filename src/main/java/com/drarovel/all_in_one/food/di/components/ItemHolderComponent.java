/*
 * Declares injection into two food list row holders and the multi-service home screen, with
 * bindings taken from ApplicationComponent. ItemHolderModule is listed but declares no providers.
 */
package com.drarovel.all_in_one.food.di.components;

import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.food.di.modules.ItemHolderModule;
import com.drarovel.all_in_one.food.foodUi.product.viewholder.FoodProductsItemView;
import com.drarovel.all_in_one.food.foodUi.product.viewholder.FoodVariantItemView;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;

import dagger.Component;

/**
 * Gives the food menu rows and the home screen the local cart store.
 */
@Component(dependencies = ApplicationComponent.class, modules = ItemHolderModule.class)
public interface ItemHolderComponent {

    /**
     * Two overloads are named inject and one is named injection, and the parameter type decides
     * the target.
     */
    void inject(FoodProductsItemView.FoodProductsViewHolder holder);

    void inject(FoodVariantItemView.FoodProductsViewHolder holder);

    void injection(MultiHomeScreenActivity multiHomeScreenActivity);
}
