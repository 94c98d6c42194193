/*
 * Wires the food fragments to their dependencies. A Builder collects a FoodFragmentModule and an
 * ApplicationComponent. Each inject method then calls a private helper that asks the module's
 * provider factories for a view model, passing shared objects taken from the ApplicationComponent.
 * The helper writes that view model and the fragment's other fields through the MembersInjector
 * classes. Nothing is cached here, so the module's provide methods run again on every injection.
 */
package com.drarovel.all_in_one.food.di.components;

import com.drarovel.all_in_one.common.base.BaseFragment_MembersInjector;
import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.food.di.modules.FoodFragmentModule;
import com.drarovel.all_in_one.food.di.modules.FoodFragmentModule_ProvideFoodListHsitoryViewModelFactory;
import com.drarovel.all_in_one.food.di.modules.FoodFragmentModule_ProvideGeocoderFactory;
import com.drarovel.all_in_one.food.di.modules.FoodFragmentModule_ProvideLinearLayoutManagerFactory;
import com.drarovel.all_in_one.food.di.modules.FoodFragmentModule_ProvideMainViewModelFactory;
import com.drarovel.all_in_one.food.foodUi.main.DeliveryFragment;
import com.drarovel.all_in_one.food.foodUi.main.DeliveryFragment_MembersInjector;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainFragment;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainFragment_MembersInjector;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainViewModel;
import com.drarovel.all_in_one.food.foodUi.main.PickUpFragment;
import com.drarovel.all_in_one.food.foodUi.main.PickUpFragment_MembersInjector;
import com.drarovel.all_in_one.food.foodUi.order.FoodListHistoryFragment;
import com.drarovel.all_in_one.food.foodUi.order.FoodListHistoryFragment_MembersInjector;
import com.drarovel.all_in_one.food.foodUi.order.FoodListHsitoryViewModel;

import dagger.internal.Preconditions;

public final class DaggerFoodFragmentComponent implements FoodFragmentComponent {

   private final DaggerFoodFragmentComponent foodFragmentComponent = this;
   /**
    * Source of the shared objects: disposables, network connection and service, session manager
    * and food database manager. Each getter is called again on every injection.
    */
   private final ApplicationComponent applicationComponent;
   /**
    * Module whose provide methods supply the view models, geocoder and layout manager.
    */
   private final FoodFragmentModule foodFragmentModule;


    /**
     * Private so that instances come only from Builder.build, which has already rejected null or
     * missing arguments.
     */
    private DaggerFoodFragmentComponent(
            FoodFragmentModule mainModuleParam, ApplicationComponent applicationComponentParam) {
        this.foodFragmentModule = mainModuleParam;
        this.applicationComponent = applicationComponentParam;

    }

   /**
    * Entry point: chain applicationComponent and foodFragmentModule, then call build.
    */
   public static Builder builder() {
        return new Builder();
    }


    /**
     * Calls the module's provider afresh on each call, and the component keeps no copy. A null
     * from any ApplicationComponent getter makes checkNotNullFromComponent throw
     * NullPointerException before the module runs.
     */
    private FoodMainViewModel foodMainViewModel() {
        return FoodFragmentModule_ProvideMainViewModelFactory.provideMainViewModel(
                foodFragmentModule,
                Preconditions.checkNotNullFromComponent(applicationComponent.getCompositeDisposable()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkConnection()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkService()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getSessionManager()));
    }


    /**
     * Takes the same four ApplicationComponent values as foodMainViewModel but passes them to the
     * history view model's provider, again with no caching.
     */
    private FoodListHsitoryViewModel foodListHsitoryViewModel() {
        return FoodFragmentModule_ProvideFoodListHsitoryViewModelFactory.provideFoodListHsitoryViewModel(
                foodFragmentModule,
                Preconditions.checkNotNullFromComponent(applicationComponent.getCompositeDisposable()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkConnection()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkService()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getSessionManager()));
    }

    /**
     * Does nothing: the component itself has no members to inject.
     */
    @Override
    public void inject(FoodFragmentComponent component) {

    }

    /**
     * Main, pick-up and delivery fragments get the same field sequence, and each injection asks
     * the module for its own view model, geocoder and layout manager.
     */
    @Override
    public void inject(FoodMainFragment fragment) {

        injectFoodMainFragment(fragment);

    }

    @Override
    public void inject(PickUpFragment fragment) {

        injectPickUpFragment(fragment);

    }

    @Override
    public void inject(DeliveryFragment fragment) {

        injectDeliveryFragment(fragment);

    }

    @Override
    public void inject(FoodListHistoryFragment fragment) {

        injectFoodListHistoryFragment(fragment);
    }


    /**
     * The BaseFragment view model is set first, then the fragment's own fields. A null network
     * connection or food database manager from the ApplicationComponent throws
     * NullPointerException midway, leaving the earlier fields already set.
     */
    private FoodMainFragment injectFoodMainFragment(FoodMainFragment foodMainFragment) {
        BaseFragment_MembersInjector.injectViewModel(foodMainFragment, foodMainViewModel());
        FoodMainFragment_MembersInjector.injectNetworkConnection(foodMainFragment,
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkConnection()));
        FoodMainFragment_MembersInjector.injectGeocoder(foodMainFragment,
                FoodFragmentModule_ProvideGeocoderFactory.provideGeocoder(foodFragmentModule));
        FoodMainFragment_MembersInjector.injectLayoutManager(foodMainFragment, FoodFragmentModule_ProvideLinearLayoutManagerFactory.provideLinearLayoutManager(foodFragmentModule));
        FoodMainFragment_MembersInjector.injectFoodDataBaseManager(foodMainFragment, Preconditions.checkNotNullFromComponent(applicationComponent.getFoodDatabaseManager()));
        return foodMainFragment;
    }


    /**
     * Mirrors injectFoodMainFragment field for field, through PickUpFragment's own
     * MembersInjector.
     */
    private PickUpFragment injectPickUpFragment(PickUpFragment pickUpFragment) {
        BaseFragment_MembersInjector.injectViewModel(pickUpFragment, foodMainViewModel());
        PickUpFragment_MembersInjector.injectNetworkConnection(pickUpFragment,
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkConnection()));
        PickUpFragment_MembersInjector.injectGeocoder(pickUpFragment, FoodFragmentModule_ProvideGeocoderFactory.provideGeocoder(foodFragmentModule));
        PickUpFragment_MembersInjector.injectLayoutManager(pickUpFragment, FoodFragmentModule_ProvideLinearLayoutManagerFactory.provideLinearLayoutManager(foodFragmentModule));
        PickUpFragment_MembersInjector.injectFoodDataBaseManager(pickUpFragment, Preconditions.checkNotNullFromComponent(applicationComponent.getFoodDatabaseManager()));
        return pickUpFragment;
    }


    /**
     * Same five fields in the same order as the main and pick-up helpers, through
     * DeliveryFragment_MembersInjector.
     */
    private DeliveryFragment injectDeliveryFragment(DeliveryFragment deliveryFragment) {
        BaseFragment_MembersInjector.injectViewModel(deliveryFragment, foodMainViewModel());
        DeliveryFragment_MembersInjector.injectNetworkConnection(deliveryFragment,
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkConnection()));
        DeliveryFragment_MembersInjector.injectGeocoder(deliveryFragment, FoodFragmentModule_ProvideGeocoderFactory.provideGeocoder(foodFragmentModule));
        DeliveryFragment_MembersInjector.injectLayoutManager(deliveryFragment, FoodFragmentModule_ProvideLinearLayoutManagerFactory.provideLinearLayoutManager(foodFragmentModule));
        DeliveryFragment_MembersInjector.injectFoodDataBaseManager(deliveryFragment, Preconditions.checkNotNullFromComponent(applicationComponent.getFoodDatabaseManager()));
        return deliveryFragment;
    }


    /**
     * The history fragment receives only a view model and a layout manager, with no network
     * connection, geocoder or database manager.
     */
    private FoodListHistoryFragment injectFoodListHistoryFragment(FoodListHistoryFragment foodListHistoryFragment) {
        BaseFragment_MembersInjector.injectViewModel(foodListHistoryFragment, foodListHsitoryViewModel());
        FoodListHistoryFragment_MembersInjector.injectLinearLayoutManager(foodListHistoryFragment, FoodFragmentModule_ProvideLinearLayoutManagerFactory.provideLinearLayoutManager(foodFragmentModule));
        return foodListHistoryFragment;
    }

    /**
     * Collects both required dependencies. The setters reject null at once, and build rejects any
     * dependency that was never set.
     */
    public static final class Builder {
        private ApplicationComponent applicationComponent;
        private FoodFragmentModule foodFragmentModule;


        private Builder() {
        }


        public FoodFragmentComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing class; for
            // example, calling build after only applicationComponent(...) fails on
            // FoodFragmentModule.
            Preconditions.checkBuilderRequirement(foodFragmentModule, FoodFragmentModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerFoodFragmentComponent(foodFragmentModule, applicationComponent);
        }

        public Builder applicationComponent(ApplicationComponent applicationComponentParam) {
            // checkNotNull throws NullPointerException here, so a null never reaches build.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
            return this;
        }

        public Builder foodFragmentModule(FoodFragmentModule foodFragmentModuleParam) {
            // Calling a setter twice keeps the last value.
            this.foodFragmentModule = Preconditions.checkNotNull(foodFragmentModuleParam);
            return this;
        }

    }
}
