/*
 * Declares the activity-level injector. Each overload fills one screen's injected members from
 * GroceryActivityModule, and a component built from it also needs the ApplicationComponent.
 */
package com.drarovel.all_in_one.grocery.di.components;

import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.common.food_grocery.ui.reciept.ReciptActivity;
import com.drarovel.all_in_one.common.food_grocery.ui.track.TrackingOrder;
import com.drarovel.all_in_one.grocery.HomeCategoryActivity;
import com.drarovel.all_in_one.grocery.di.modules.GroceryActivityModule;
import com.drarovel.all_in_one.grocery.ui.cart.GroceryCartActivity;
import com.drarovel.all_in_one.grocery.ui.history.GroceryHistoryDetail;
import com.drarovel.all_in_one.grocery.ui.search.SearchGroceryActivity;

import dagger.Component;

/**
 * Injects the grocery screens from GroceryActivityModule and the application-wide singletons.
 */
@Component(modules = GroceryActivityModule.class, dependencies = ApplicationComponent.class)
public interface GroceryActivityComponent {

    /**
     * The overload is picked by the argument's static type at compile time, so callers must pass
     * the concrete screen type for that screen's members to be filled.
     */
    void injection(TrackingOrder activity);

    void injection(ReciptActivity activity);

    void injection(GroceryCartActivity activity);

    void injection(GroceryHistoryDetail activity);

    void injection(SearchGroceryActivity activity);

    void injection(HomeCategoryActivity activity);
}
