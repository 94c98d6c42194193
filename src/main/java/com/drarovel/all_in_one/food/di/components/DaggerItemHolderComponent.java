/*
 * Implements ItemHolderComponent with one dependency. Each of its three methods asks the
 * ApplicationComponent for the food database manager, throws if that is null, and stores it on the
 * target through the target's injector. No module object is kept, so the builder needs only the
 * application component, and an ItemHolderModule passed in is checked and then dropped.
 */
package com.drarovel.all_in_one.food.di.components;

import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.food.di.modules.ItemHolderModule;
import com.drarovel.all_in_one.food.foodUi.product.viewholder.FoodProductsItemView;
import com.drarovel.all_in_one.food.foodUi.product.viewholder.FoodProductsItemView_FoodProductsViewHolder_MembersInjector;
import com.drarovel.all_in_one.food.foodUi.product.viewholder.FoodVariantItemView;
import com.drarovel.all_in_one.food.foodUi.product.viewholder.FoodVariantItemView_FoodProductsViewHolder_MembersInjector;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Every target receives the food database manager, asked from ApplicationComponent on each call.
 */
public final class DaggerItemHolderComponent implements ItemHolderComponent {
    /**
     * The only state. The database manager is not cached, so each injection gets whatever the
     * application component returns at that moment.
     */
    private final ApplicationComponent applicationComponent;

    private DaggerItemHolderComponent(ApplicationComponent applicationComponentParam) {
        this.applicationComponent = applicationComponentParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(FoodProductsItemView.FoodProductsViewHolder holder) {
        // Both holder types are named FoodProductsViewHolder, nested in different outer classes,
        // so each has its own injector class.
        FoodProductsItemView_FoodProductsViewHolder_MembersInjector.injectFoodDataBaseManager(holder,
                Preconditions.checkNotNullFromComponent(applicationComponent.getFoodDatabaseManager()));
    }

    @Override
    public void inject(FoodVariantItemView.FoodProductsViewHolder holder) {
        FoodVariantItemView_FoodProductsViewHolder_MembersInjector.injectFoodDataBaseManager(holder,
                Preconditions.checkNotNullFromComponent(applicationComponent.getFoodDatabaseManager()));
    }

    @Override
    public void injection(MultiHomeScreenActivity multiHomeScreenActivity) {
        // The home screen activity receives the same binding through its own injector.
        MultiHomeScreenActivity_MembersInjector.injectFoodDataBaseManager(multiHomeScreenActivity,
                Preconditions.checkNotNullFromComponent(applicationComponent.getFoodDatabaseManager()));
    }

    /**
     * The setters reject null, and build() throws if applicationComponent was never set.
     */
    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * No binding used here comes from ItemHolderModule, so it is only checked for null.
         */
        @Deprecated
        public Builder itemHolderModule(ItemHolderModule itemHolderModule) {
            Preconditions.checkNotNull(itemHolderModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public ItemHolderComponent build() {
            // Only the application component is required, since no binding comes from the module.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerItemHolderComponent(applicationComponent);
        }
    }
}
