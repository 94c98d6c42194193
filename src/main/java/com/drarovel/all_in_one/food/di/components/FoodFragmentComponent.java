/*
 * Declares the Dagger component for the food fragments, combining FoodFragmentModule bindings with
 * objects exposed by ApplicationComponent; each inject overload fills one fragment type.
 */
package com.drarovel.all_in_one.food.di.components;

import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.food.di.modules.FoodFragmentModule;
import com.drarovel.all_in_one.food.foodUi.main.DeliveryFragment;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainFragment;
import com.drarovel.all_in_one.food.foodUi.main.PickUpFragment;
import com.drarovel.all_in_one.food.foodUi.order.FoodListHistoryFragment;

import dagger.Component;

@Component(modules = FoodFragmentModule.class,dependencies = ApplicationComponent.class)
public interface FoodFragmentComponent {

    /**
     * Its implementation in DaggerFoodFragmentComponent is empty, so this overload sets nothing.
     */
    void inject(FoodFragmentComponent component);

    void inject(DeliveryFragment fragment);

    void inject(FoodMainFragment fragment);

    void inject(PickUpFragment fragment);

    void inject(FoodListHistoryFragment fragment);
}
