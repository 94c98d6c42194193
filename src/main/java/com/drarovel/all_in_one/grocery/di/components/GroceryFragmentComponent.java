/*
 * Declares the fragment-level injector. DaggerGroceryFragmentComponent implements its two
 * overloads and needs a module built on the fragment plus the ApplicationComponent.
 */
package com.drarovel.all_in_one.grocery.di.components;

import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.grocery.HomeFragmentGrocery;
import com.drarovel.all_in_one.grocery.di.modules.GroceryFragmentModule;
import com.drarovel.all_in_one.grocery.ui.history.GroceryListHistoryFragment;

import dagger.Component;

/**
 * Injects the grocery fragments from GroceryFragmentModule and the application-wide singletons.
 */
@Component(modules = GroceryFragmentModule.class, dependencies = ApplicationComponent.class)
public interface GroceryFragmentComponent {

    /**
     * HomeFragmentGrocery gets a view model together with its location, geocoder, layout and
     * service fields.
     */
    void injection(HomeFragmentGrocery fragment);

    void injection(GroceryListHistoryFragment fragment);
}
