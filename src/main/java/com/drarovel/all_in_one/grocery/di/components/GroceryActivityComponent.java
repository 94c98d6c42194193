package com.drarovel.all_in_one.grocery.di.components;

import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.common.food_grocery.ui.reciept.ReciptActivity;
import com.drarovel.all_in_one.common.food_grocery.ui.track.TrackingOrder;
import com.drarovel.all_in_one.grocery.di.modules.GroceryActivityModule;

import dagger.Component;

/**
 * Injects the grocery screens from GroceryActivityModule and the application-wide singletons.
 */
@Component(modules = GroceryActivityModule.class, dependencies = ApplicationComponent.class)
public interface GroceryActivityComponent {

    void injection(TrackingOrder activity);

    void injection(ReciptActivity activity);
}
