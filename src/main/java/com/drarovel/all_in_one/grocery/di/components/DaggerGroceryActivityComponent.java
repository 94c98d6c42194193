/*
 * Each injection overload follows the same steps for its screen. It takes each dependency from the
 * application component and null-checks it, passes them to the module's provide method,
 * null-checks the result and stores it as the view model, then sets that screen's own fields.
 * GroceryBaseActivity builds one of these per activity in onCreate. The Builder refuses to build
 * until both the module and the application component are given.
 */
package com.drarovel.all_in_one.grocery.di.components;

import com.drarovel.all_in_one.common.base.BaseActivity_MembersInjector;
import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.common.food_grocery.ui.reciept.ReciptActivity;
import com.drarovel.all_in_one.common.food_grocery.ui.reciept.ReciptActivity_MembersInjector;
import com.drarovel.all_in_one.common.food_grocery.ui.track.TrackingOrder;
import com.drarovel.all_in_one.common.food_grocery.ui.track.TrackingOrder_MembersInjector;
import com.drarovel.all_in_one.grocery.HomeCategoryActivity;
import com.drarovel.all_in_one.grocery.HomeCategoryActivity_MembersInjector;
import com.drarovel.all_in_one.grocery.di.modules.GroceryActivityModule;
import com.drarovel.all_in_one.grocery.ui.cart.GroceryCartActivity;
import com.drarovel.all_in_one.grocery.ui.cart.GroceryCartActivity_MembersInjector;
import com.drarovel.all_in_one.grocery.ui.history.GroceryHistoryDetail;
import com.drarovel.all_in_one.grocery.ui.search.SearchGroceryActivity;
import com.drarovel.all_in_one.grocery.ui.search.SearchGroceryActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Builds GroceryActivityComponent: every injection makes a new view model through
 * GroceryActivityModule from the providers of the ApplicationComponent passed in.
 */
public final class DaggerGroceryActivityComponent implements GroceryActivityComponent {
    /**
     * Source of shared dependencies; its getters are called again on every injection.
     */
    private final ApplicationComponent applicationComponent;
    private final GroceryActivityModule groceryActivityModule;

    /**
     * Private: instances come only from Builder.build, after both parts have been checked.
     */
    private DaggerGroceryActivityComponent(GroceryActivityModule groceryActivityModuleParam, ApplicationComponent applicationComponentParam) {
        this.groceryActivityModule = groceryActivityModuleParam;
        this.applicationComponent = applicationComponentParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * checkNotNullFromComponent throws NullPointerException when the application component returns
     * null; checkNotNullFromProvides does the same for the module's view model.
     */
    @Override
    public void injection(TrackingOrder activity) {
        BaseActivity_MembersInjector.injectViewModel(activity, Preconditions.checkNotNullFromProvides(groceryActivityModule.provideTrackingOrderViewModel(
                Preconditions.checkNotNullFromComponent(applicationComponent.getCompositeDisposable()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkConnection()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getSessionManager()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getGroceryNetworkService()))));
        // The layout manager comes straight from the module, without the null check used for the
        // application's instances.
        TrackingOrder_MembersInjector.injectLayoutManager(activity, groceryActivityModule.provideLinearLayoutManager());
    }

    @Override
    public void injection(ReciptActivity activity) {
        // The receipt screen gets the general network service, not the grocery one.
        BaseActivity_MembersInjector.injectViewModel(activity, Preconditions.checkNotNullFromProvides(groceryActivityModule.provideReceiptViewModel(
                Preconditions.checkNotNullFromComponent(applicationComponent.getCompositeDisposable()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkConnection()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkService()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getSessionManager()))));
        ReciptActivity_MembersInjector.injectLayoutManager(activity, groceryActivityModule.provideLinearLayoutManager());
    }

    @Override
    public void injection(GroceryCartActivity activity) {
        // The cart view model also takes the local database and the module's resources; the
        // resources are not null-checked.
        BaseActivity_MembersInjector.injectViewModel(activity, Preconditions.checkNotNullFromProvides(groceryActivityModule.provideGroceryCartViewModel(
                Preconditions.checkNotNullFromComponent(applicationComponent.getCompositeDisposable()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkConnection()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getGroceryNetworkService()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getFoodDatabaseManager()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getSessionManager()),
                groceryActivityModule.provideResources())));
        GroceryCartActivity_MembersInjector.injectLayoutManager(activity, groceryActivityModule.provideLinearLayoutManager());
    }

    @Override
    public void injection(GroceryHistoryDetail activity) {
        // The history detail screen gets only its view model; no other field is set.
        BaseActivity_MembersInjector.injectViewModel(activity, Preconditions.checkNotNullFromProvides(groceryActivityModule.provideGroceryHistoryDetailsViewModel(
                Preconditions.checkNotNullFromComponent(applicationComponent.getCompositeDisposable()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkConnection()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getGroceryNetworkService()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getSessionManager()),
                groceryActivityModule.provideResources())));
    }

    @Override
    public void injection(SearchGroceryActivity activity) {
        // The search screen also gets a Geocoder from the module.
        BaseActivity_MembersInjector.injectViewModel(activity, Preconditions.checkNotNullFromProvides(groceryActivityModule.provideSearchGroceryViewModel(
                Preconditions.checkNotNullFromComponent(applicationComponent.getCompositeDisposable()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkConnection()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getGroceryNetworkService()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getSessionManager()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getFoodDatabaseManager()))));
        SearchGroceryActivity_MembersInjector.injectGeocoder(activity, groceryActivityModule.provideGeocoder());
    }

    @Override
    public void injection(HomeCategoryActivity activity) {
        // The argument order differs by screen: here the session manager comes before the grocery
        // service, followed by the food database manager.
        BaseActivity_MembersInjector.injectViewModel(activity, Preconditions.checkNotNullFromProvides(groceryActivityModule.provideHomeCategoryViewModel(
                Preconditions.checkNotNullFromComponent(applicationComponent.getCompositeDisposable()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkConnection()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getSessionManager()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getGroceryNetworkService()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getFoodDatabaseManager()))));
        // The database manager is fetched from the application component a second time, for the
        // activity's own field.
        HomeCategoryActivity_MembersInjector.injectLayoutManager(activity, groceryActivityModule.provideLinearLayoutManager());
        HomeCategoryActivity_MembersInjector.injectFoodDataBaseManager(activity,
                Preconditions.checkNotNullFromComponent(applicationComponent.getFoodDatabaseManager()));
    }

    /**
     * Each setter rejects null at once, and build rejects a part that was never set.
     */
    public static final class Builder {
        private GroceryActivityModule groceryActivityModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder groceryActivityModule(GroceryActivityModule groceryActivityModule) {
            // checkNotNull throws NullPointerException for a null module, so a bad value fails at
            // the call site.
            this.groceryActivityModule = Preconditions.checkNotNull(groceryActivityModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public GroceryActivityComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing class when
            // its setter was never called.
            Preconditions.checkBuilderRequirement(groceryActivityModule, GroceryActivityModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerGroceryActivityComponent(groceryActivityModule, applicationComponent);
        }
    }
}
