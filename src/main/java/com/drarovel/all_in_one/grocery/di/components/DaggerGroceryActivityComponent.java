package com.drarovel.all_in_one.grocery.di.components;

import com.drarovel.all_in_one.common.base.BaseActivity_MembersInjector;
import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.common.food_grocery.ui.reciept.ReciptActivity;
import com.drarovel.all_in_one.common.food_grocery.ui.reciept.ReciptActivity_MembersInjector;
import com.drarovel.all_in_one.common.food_grocery.ui.track.TrackingOrder;
import com.drarovel.all_in_one.common.food_grocery.ui.track.TrackingOrder_MembersInjector;
import com.drarovel.all_in_one.grocery.di.modules.GroceryActivityModule;

import dagger.internal.Preconditions;

/**
 * Builds GroceryActivityComponent: every injection makes a new view model through
 * GroceryActivityModule from the providers of the ApplicationComponent passed in.
 */
public final class DaggerGroceryActivityComponent implements GroceryActivityComponent {
    private final ApplicationComponent applicationComponent;
    private final GroceryActivityModule groceryActivityModule;

    private DaggerGroceryActivityComponent(GroceryActivityModule groceryActivityModuleParam, ApplicationComponent applicationComponentParam) {
        this.groceryActivityModule = groceryActivityModuleParam;
        this.applicationComponent = applicationComponentParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void injection(TrackingOrder activity) {
        BaseActivity_MembersInjector.injectViewModel(activity, Preconditions.checkNotNullFromProvides(groceryActivityModule.provideTrackingOrderViewModel(
                Preconditions.checkNotNullFromComponent(applicationComponent.getCompositeDisposable()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkConnection()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getSessionManager()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getGroceryNetworkService()))));
        TrackingOrder_MembersInjector.injectLayoutManager(activity, groceryActivityModule.provideLinearLayoutManager());
    }

    @Override
    public void injection(ReciptActivity activity) {
        BaseActivity_MembersInjector.injectViewModel(activity, Preconditions.checkNotNullFromProvides(groceryActivityModule.provideReceiptViewModel(
                Preconditions.checkNotNullFromComponent(applicationComponent.getCompositeDisposable()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkConnection()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkService()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getSessionManager()))));
        ReciptActivity_MembersInjector.injectLayoutManager(activity, groceryActivityModule.provideLinearLayoutManager());
    }

    public static final class Builder {
        private GroceryActivityModule groceryActivityModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder groceryActivityModule(GroceryActivityModule groceryActivityModule) {
            this.groceryActivityModule = Preconditions.checkNotNull(groceryActivityModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public GroceryActivityComponent build() {
            Preconditions.checkBuilderRequirement(groceryActivityModule, GroceryActivityModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerGroceryActivityComponent(groceryActivityModule, applicationComponent);
        }
    }
}
