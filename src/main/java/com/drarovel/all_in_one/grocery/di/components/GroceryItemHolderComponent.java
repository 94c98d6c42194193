package com.drarovel.all_in_one.grocery.di.components;

import com.drarovel.all_in_one.ServiceOptionsViewHandyman;
import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.grocery.di.modules.GroceryItemModule;
import com.drarovel.all_in_one.grocery.ui.main.viewholder.ProductItemView;
import com.drarovel.all_in_one.grocery.ui.main.viewholder.ProductView;
import com.drarovel.all_in_one.grocery.ui.products.viewholder.ProductItemVerticalView;
import com.drarovel.all_in_one.multiService.AllinoneServicesdesignview;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.fragments.holders.ServiceOptionsView;
import com.drarovel.all_in_one.multiService.ui.fragments.holders.ServiceOptionsViewzaaou;

import dagger.Component;

/**
 * Component responsible for injecting Dependencies at runtime
 */
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {GroceryItemModule.class}
)
public interface GroceryItemHolderComponent {

    /**
     * Injects dependencies into the target object.
     *
     * @param itemViewHolder Target object into which dependencies must be injected
     */
    void injection(ProductView.ItemViewHolder itemViewHolder);

    /**
     * Injects dependencies into the target object.
     *
     * @param itemViewHolder Target object into which dependencies must be injected
     */
    void injection(ProductItemView.ItemViewHolder itemViewHolder);

    /**
     * Injects dependencies into the target object.
     *
     * @param target Target object into which dependencies must be injected
     */
    void injection(ProductItemVerticalView.ItemViewHolder target);

    /**
     * Injects dependencies into the target object.
     *
     * @param MultiHomeScreenActivity Target object into which dependencies must be injected
     */
    void injection(MultiHomeScreenActivity MultiHomeScreenActivity);

    /**
     * Injects dependencies into the target object.
     *
     * @param captainProvider Target object into which dependencies must be injected
     */
    void injection(ServiceOptionsView  captainProvider);

    /**
     * Injects dependencies into the target object.
     *
     * @param captainProvider Target object into which dependencies must be injected
     */
    void injection(ServiceOptionsViewzaaou captainProvider);

    /**
     * Injects dependencies into the target object.
     *
     * @param captainProvider Target object into which dependencies must be injected
     */
    void injection(ServiceOptionsViewHandyman captainProvider);

    /**
     * Injects dependencies into the target object.
     *
     * @param AllinoneServicesdesignview Target object into which dependencies must be injected
     */
    void injection(AllinoneServicesdesignview AllinoneServicesdesignview);

}
