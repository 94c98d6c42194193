/*
 * Assembles a GroceryFragmentComponent from a GroceryFragmentModule and an ApplicationComponent,
 * both of which must be handed to the Builder before build() succeeds. Each injection call follows
 * the same path. It reads shared objects from the ApplicationComponent getters, passes them into
 * the module's provide methods, and writes the results into the fragment through the static
 * member-injector helpers. Nothing is stored between calls, so a second injection asks the module
 * and the getters again. The fragment and its view model share objects only as far as the
 * ApplicationComponent getters return the same instances.
 */
package com.drarovel.all_in_one.grocery.di.components;

import com.drarovel.all_in_one.common.base.BaseFragment_MembersInjector;
import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.grocery.HomeFragmentGrocery;
import com.drarovel.all_in_one.grocery.HomeFragmentGrocery_MembersInjector;
import com.drarovel.all_in_one.grocery.di.modules.GroceryFragmentModule;
import com.drarovel.all_in_one.grocery.ui.history.GroceryListHistoryFragment;
import com.drarovel.all_in_one.grocery.ui.history.GroceryListHistoryFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Builds GroceryFragmentComponent: every injection makes a new view model through
 * GroceryFragmentModule from the providers of the ApplicationComponent passed in.
 */
public final class DaggerGroceryFragmentComponent implements GroceryFragmentComponent {
    /**
     * Source of the shared objects. Its getters are called again on every injection, and a null
     * from any of them fails at once with a NullPointerException from checkNotNullFromComponent.
     */
    private final ApplicationComponent applicationComponent;
    private final GroceryFragmentModule groceryFragmentModule;

    /**
     * Reachable only through Builder.build(), which has already required both arguments to be
     * non-null.
     */
    private DaggerGroceryFragmentComponent(GroceryFragmentModule groceryFragmentModuleParam, ApplicationComponent applicationComponentParam) {
        this.groceryFragmentModule = groceryFragmentModuleParam;
        this.applicationComponent = applicationComponentParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void injection(HomeFragmentGrocery fragment) {
        // The view model is built first and set through BaseFragment's injector, and
        // checkNotNullFromProvides rejects a null from the module. The network connection, session
        // manager and database manager are fetched again below for the fragment's own fields.
        BaseFragment_MembersInjector.injectViewModel(fragment, Preconditions.checkNotNullFromProvides(groceryFragmentModule.provideGroceryMainViewModel(
                Preconditions.checkNotNullFromComponent(applicationComponent.getCompositeDisposable()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkConnection()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getSessionManager()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getGroceryNetworkService()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getFoodDatabaseManager()))));
        // The geocoder, layout manager and location client are all built by the module from
        // fragment.getActivity(), so this method is meant to run while the fragment is attached to
        // its activity.
        HomeFragmentGrocery_MembersInjector.injectGeocoder(fragment, groceryFragmentModule.provideGeocoder());
        HomeFragmentGrocery_MembersInjector.injectLayoutManager(fragment, groceryFragmentModule.provideLinearLayoutManager());
        HomeFragmentGrocery_MembersInjector.injectNetworkConnection(fragment,
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkConnection()));
        HomeFragmentGrocery_MembersInjector.injectFusedLocationProviderClient(fragment, groceryFragmentModule.provideFusedLocationProviderClient());
        HomeFragmentGrocery_MembersInjector.injectFoodDataBaseManager(fragment,
                Preconditions.checkNotNullFromComponent(applicationComponent.getFoodDatabaseManager()));
        HomeFragmentGrocery_MembersInjector.injectSessionManager(fragment,
                Preconditions.checkNotNullFromComponent(applicationComponent.getSessionManager()));
    }

    @Override
    public void injection(GroceryListHistoryFragment fragment) {
        // The history view model takes the network service before the session manager, which is
        // the reverse of the main view model. The arguments follow the module method's parameter
        // order.
        BaseFragment_MembersInjector.injectViewModel(fragment, Preconditions.checkNotNullFromProvides(groceryFragmentModule.provideGroceryListHistoryViewModel(
                Preconditions.checkNotNullFromComponent(applicationComponent.getCompositeDisposable()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkConnection()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getGroceryNetworkService()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getSessionManager()))));
        // Only the layout manager is set here. This fragment gets no geocoder, location client or
        // direct service fields, unlike HomeFragmentGrocery.
        GroceryListHistoryFragment_MembersInjector.injectLinearLayoutManager(fragment, groceryFragmentModule.provideLinearLayoutManager());
    }

    public static final class Builder {
        private GroceryFragmentModule groceryFragmentModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * checkNotNull throws as soon as a null is passed, so a null module fails here rather than
         * at build().
         */
        public Builder groceryFragmentModule(GroceryFragmentModule groceryFragmentModule) {
            this.groceryFragmentModule = Preconditions.checkNotNull(groceryFragmentModule);
            return this;
        }

        /**
         * Same early null check as the module setter, applied to the parent component.
         */
        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException naming the class when either setter
         * was never called.
         */
        public GroceryFragmentComponent build() {
            Preconditions.checkBuilderRequirement(groceryFragmentModule, GroceryFragmentModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerGroceryFragmentComponent(groceryFragmentModule, applicationComponent);
        }
    }
}
