/*
 * Declares the injection entry points for five screens. A built component fills each screen's
 * fields from ActivityModule's providers and from what ApplicationComponent exposes, so every type
 * those providers take must be reachable from one of the two.
 */
package com.drarovel.all_in_one.food.di.components;

import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.common.food_grocery.ui.coupan.ApplyCoupan;
import com.drarovel.all_in_one.food.di.modules.ActivityModule;
import com.drarovel.all_in_one.food.foodUi.cart.CartActivity;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainActivity;
import com.drarovel.all_in_one.food.foodUi.order.FoodOrderHistoryDetails;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity;

import dagger.Component;

/**
 * Injects the food screens (and the coupon screen they open) from ActivityModule and the
 * application-wide singletons.
 */
@Component(modules = ActivityModule.class, dependencies = ApplicationComponent.class)
public interface ActivityComponent {

    /**
     * All five overloads share one name, and the argument's static type picks which screen's
     * fields are filled.
     */
    void injection(FoodMainActivity activity);

    void injection(FoodMainDescriptionActivity activity);

    void injection(CartActivity activity);

    void injection(ApplyCoupan activity);

    void injection(FoodOrderHistoryDetails activity);
}
