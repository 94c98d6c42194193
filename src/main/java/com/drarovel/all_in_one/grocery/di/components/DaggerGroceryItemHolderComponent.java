/*
 * Dagger component built from an ApplicationComponent that fills a single food-database-manager
 * field on eight kinds of targets: three product item view holders, the multi-service home
 * activity and four service option views. Each public injection overload forwards to a private
 * inject method. That method asks the application component for the manager and null-checks it. It
 * then passes the manager to the target's generated MembersInjector. The component's only state is
 * the application component, and the Builder must receive it before build() will succeed.
 */
package com.drarovel.all_in_one.grocery.di.components;

import com.drarovel.all_in_one.ServiceOptionsViewHandyman;
import com.drarovel.all_in_one.ServiceOptionsViewHandyman_MembersInjector;
import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.grocery.di.modules.GroceryItemModule;
import com.drarovel.all_in_one.grocery.ui.main.viewholder.ProductItemView;
import com.drarovel.all_in_one.grocery.ui.main.viewholder.ProductItemView_ItemViewHolder_MembersInjector;
import com.drarovel.all_in_one.grocery.ui.main.viewholder.ProductView;
import com.drarovel.all_in_one.grocery.ui.main.viewholder.ProductView_ItemViewHolder_MembersInjector;
import com.drarovel.all_in_one.grocery.ui.products.viewholder.ProductItemVerticalView;
import com.drarovel.all_in_one.grocery.ui.products.viewholder.ProductItemVerticalView_ItemViewHolder_MembersInjector;
import com.drarovel.all_in_one.multiService.AllinoneServicesdesignview;
import com.drarovel.all_in_one.multiService.AllinoneServicesdesignview_MembersInjector;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity_MembersInjector;
import com.drarovel.all_in_one.multiService.ui.fragments.holders.ServiceOptionsView;
import com.drarovel.all_in_one.multiService.ui.fragments.holders.ServiceOptionsView_MembersInjector;
import com.drarovel.all_in_one.multiService.ui.fragments.holders.ServiceOptionsViewzaaou;
import com.drarovel.all_in_one.multiService.ui.fragments.holders.ServiceOptionsViewzaaou_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerGroceryItemHolderComponent implements GroceryItemHolderComponent {
    /**
     * Sole dependency, set once in the constructor and read on every injection call.
     */
    private final ApplicationComponent applicationComponent;

    private final DaggerGroceryItemHolderComponent groceryItemHolderComponent = this;

    /**
     * Private, so instances come only from Builder.build(), which has already rejected a missing
     * application component.
     */
    private DaggerGroceryItemHolderComponent(
            ApplicationComponent applicationComponentParam) {

        this.applicationComponent = applicationComponentParam;

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Injects dependencies into the target object.
     *
     **/
    @Override
    public void injection(ProductView.ItemViewHolder itemViewHolder) {
        // The result of the private inject method is ignored here; injection works by mutating the
        // passed object in place.
        injectItemViewHolder(itemViewHolder);
    }

    /**
     * Injects dependencies into the target object.
     *
     **/
    @Override
    public void injection(ProductItemView.ItemViewHolder itemViewHolder) {
        // The numbered suffixes only keep apart the helpers for the three ItemViewHolder types,
        // which share a simple name.
        injectItemViewHolder2(itemViewHolder);
    }

    /**
     * Injects dependencies into the target object.
     *
     **/
    @Override
    public void injection(ProductItemVerticalView.ItemViewHolder target) {
        injectItemViewHolder3(target);
    }

    /**
     * Injects dependencies into the target object.
     *
     **/
    @Override
    public void injection(MultiHomeScreenActivity MultiHomeScreenActivity) {
        injectMultiHomeScreenActivity(MultiHomeScreenActivity);
    }

    /**
     * Injects dependencies into the target object.
     *
     **/
    @Override
    public void injection(ServiceOptionsView  captainProvider) {
        injectServiceOptionsView(captainProvider);
    }

    /**
     * Injects dependencies into the target object.
     *
     **/
    @Override
    public void injection(ServiceOptionsViewzaaou captainProvider) {
        injectServiceOptionsViewzaaou(captainProvider);
    }

    /**
     * Injects dependencies into the target object.
     *
     **/
    @Override
    public void injection(ServiceOptionsViewHandyman captainProvider) {
        injectServiceOptionsViewHandyman(captainProvider);
    }

    /**
     * Injects dependencies into the target object.
     *
     **/
    @Override
    public void injection(AllinoneServicesdesignview AllinoneServicesdesignview) {
        injectAllinoneServicesdesignview(AllinoneServicesdesignview);
    }

    /**
     * The manager is fetched from applicationComponent on every call. Whether holders share one
     * instance therefore depends on how the application component provides it. A null from the
     * provider makes checkNotNullFromComponent throw a NullPointerException before the field is
     * set.
     */
    private ProductView.ItemViewHolder injectItemViewHolder(ProductView.ItemViewHolder instance) {
        ProductView_ItemViewHolder_MembersInjector.injectFoodDataBaseManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getFoodDatabaseManager()));
        return instance;
    }

    private ProductItemView.ItemViewHolder injectItemViewHolder2(ProductItemView.ItemViewHolder instance) {
        ProductItemView_ItemViewHolder_MembersInjector.injectFoodDataBaseManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getFoodDatabaseManager()));
        return instance;
    }

    private ProductItemVerticalView.ItemViewHolder injectItemViewHolder3(ProductItemVerticalView.ItemViewHolder instance) {
        ProductItemVerticalView_ItemViewHolder_MembersInjector.injectFoodDataBaseManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getFoodDatabaseManager()));
        return instance;
    }

    /**
     * Same pattern as the view-holder helpers. Calling injection again on the same activity simply
     * overwrites its manager field with a freshly fetched value.
     */
    private MultiHomeScreenActivity injectMultiHomeScreenActivity(MultiHomeScreenActivity instance) {
        MultiHomeScreenActivity_MembersInjector.injectFoodDataBaseManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getFoodDatabaseManager()));
        return instance;
    }

    private ServiceOptionsView injectServiceOptionsView(ServiceOptionsView instance) {
        ServiceOptionsView_MembersInjector.injectFoodDataBaseManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getFoodDatabaseManager()));
        return instance;
    }

    private ServiceOptionsViewzaaou injectServiceOptionsViewzaaou(ServiceOptionsViewzaaou instance) {
        ServiceOptionsViewzaaou_MembersInjector.injectFoodDataBaseManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getFoodDatabaseManager()));
        return instance;
    }

    private ServiceOptionsViewHandyman injectServiceOptionsViewHandyman(ServiceOptionsViewHandyman instance) {
        // Because every helper reads the same provider method, changing how getFoodDatabaseManager
        // supplies the manager affects all eight targets at once.
        ServiceOptionsViewHandyman_MembersInjector.injectFoodDataBaseManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getFoodDatabaseManager()));
        return instance;
    }

    private AllinoneServicesdesignview injectAllinoneServicesdesignview(AllinoneServicesdesignview instance) {
        AllinoneServicesdesignview_MembersInjector.injectFoodDataBaseManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getFoodDatabaseManager()));
        return instance;
    }

    /**
     * Collects the application component before construction. Each setter returns this, so calls
     * can be chained, for example builder().applicationComponent(app).build().
     */
    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        @Deprecated
        public Builder groceryItemModule(GroceryItemModule groceryItemModule) {
            // The module is only null-checked and never stored, so passing it has no effect on the
            // built component.
            Preconditions.checkNotNull(groceryItemModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // Passing null throws at once instead of being caught later in build().
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public GroceryItemHolderComponent build() {
            // Throws an IllegalStateException naming ApplicationComponent if
            // applicationComponent(...) was never called.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            // Each build() call returns a new, independent component backed by the same
            // application component.
            return new DaggerGroceryItemHolderComponent(applicationComponent);
        }
    }
}
