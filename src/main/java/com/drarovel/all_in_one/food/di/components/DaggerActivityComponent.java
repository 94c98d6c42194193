/*
 * Implements ActivityComponent through one private factory method per view model. Each method asks
 * the ApplicationComponent for the services it needs, checks each for null and passes them to the
 * matching ActivityModule provider, whose result is also checked. Each injection method then
 * writes those results, plus a few direct services, into the target screen's fields. Nothing is
 * cached, so every injection gets a fresh view model, layout manager and geocoder. The shared
 * services are passed through exactly as the application component returns them. Instances come
 * only from Builder, which requires both the module and the application component.
 */
package com.drarovel.all_in_one.food.di.components;

import com.drarovel.all_in_one.common.base.BaseActivity_MembersInjector;
import com.drarovel.all_in_one.common.di.components.ApplicationComponent;
import com.drarovel.all_in_one.common.food_grocery.ui.coupan.ApplyCoupan;
import com.drarovel.all_in_one.common.food_grocery.ui.coupan.ApplyCoupanViewModel;
import com.drarovel.all_in_one.food.di.modules.ActivityModule;
import com.drarovel.all_in_one.food.foodUi.cart.CartActivity;
import com.drarovel.all_in_one.food.foodUi.cart.CartViewModel;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainActivity;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainActivity_MembersInjector;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainViewModel;
import com.drarovel.all_in_one.food.foodUi.order.FoodOrderHistoryDetails;
import com.drarovel.all_in_one.food.foodUi.order.FoodOrderHistoryDetailsViewModel;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionActivity_MembersInjector;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionViewModel;

import dagger.internal.Preconditions;

/**
 * Builds ActivityComponent: every injection makes a new view model through ActivityModule from
 * the providers of the ApplicationComponent passed in.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Source of the app-wide services; it is queried again on every factory call and every
     * injection instead of once up front.
     */
    private final ApplicationComponent applicationComponent;
    /**
     * Holds the screen it was made for, so the Resources, layout manager and geocoder it yields
     * belong to that activity.
     */
    private final ActivityModule activityModule;

    /**
     * Private, so callers must go through Builder, whose build() has already rejected a missing
     * part.
     */
    private DaggerActivityComponent(ActivityModule activityModuleParam, ApplicationComponent applicationComponentParam) {
        this.activityModule = activityModuleParam;
        this.applicationComponent = applicationComponentParam;
    }

    /**
     * Both parts must be set on the returned builder before build() succeeds.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * checkNotNullFromComponent throws if the application component returns null for any of the
     * four services, and checkNotNullFromProvides throws if the module's provider returns null, so
     * the activity never receives a null view model.
     */
    private FoodMainViewModel foodMainViewModel() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideMainViewModel(
                Preconditions.checkNotNullFromComponent(applicationComponent.getCompositeDisposable()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkConnection()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkService()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getSessionManager())));
    }

    /**
     * Takes the same four services with the same null checks as foodMainViewModel(), fed to the
     * description screen's provider.
     */
    private FoodMainDescriptionViewModel foodMainDescriptionViewModel() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideFoodMainDescriptionViewModel(
                Preconditions.checkNotNullFromComponent(applicationComponent.getCompositeDisposable()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkConnection()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkService()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getSessionManager())));
    }

    /**
     * The cart needs the most inputs: both the food and grocery network services, the local food
     * database and the screen's Resources. Their order must match provideCartViewModel's
     * parameters, where the grocery service comes before the database manager. Resources come
     * straight from the module and are not null-checked here.
     */
    private CartViewModel cartViewModel() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideCartViewModel(
                Preconditions.checkNotNullFromComponent(applicationComponent.getCompositeDisposable()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkConnection()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkService()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getGroceryNetworkService()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getFoodDatabaseManager()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getSessionManager()),
                activityModule.provideResources()));
    }

    /**
     * For the coupon screen the grocery network service goes last, after the session manager,
     * matching provideApplyCoupanViewModel's own order, which differs from the cart's.
     */
    private ApplyCoupanViewModel applyCoupanViewModel() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideApplyCoupanViewModel(
                Preconditions.checkNotNullFromComponent(applicationComponent.getCompositeDisposable()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkConnection()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkService()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getSessionManager()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getGroceryNetworkService())));
    }

    /**
     * Order history details takes the screen's Resources as its fifth argument, read from the
     * module on each call.
     */
    private FoodOrderHistoryDetailsViewModel foodOrderHistoryDetailsViewModel() {
        return Preconditions.checkNotNullFromProvides(activityModule.provideFoodOrderHistoryDetailsViewModel(
                Preconditions.checkNotNullFromComponent(applicationComponent.getCompositeDisposable()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkConnection()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkService()),
                Preconditions.checkNotNullFromComponent(applicationComponent.getSessionManager()),
                activityModule.provideResources()));
    }

    @Override
    public void injection(FoodMainActivity activity) {
        // The view model is set through BaseActivity's injector, then the screen's own fields.
        // Each call gets a new LinearLayoutManager and Geocoder because the module constructs them
        // every time.
        BaseActivity_MembersInjector.injectViewModel(activity, foodMainViewModel());
        FoodMainActivity_MembersInjector.injectLayoutManager(activity, activityModule.provideLinearLayoutManager());
        FoodMainActivity_MembersInjector.injectGeocoder(activity, activityModule.provideGeocoder());
        // The network connection and database manager are fetched again here, separately from the
        // ones passed into foodMainViewModel(), and are null-checked the same way.
        FoodMainActivity_MembersInjector.injectNetworkConnection(activity,
                Preconditions.checkNotNullFromComponent(applicationComponent.getNetworkConnection()));
        FoodMainActivity_MembersInjector.injectFoodDataBaseManager(activity,
                Preconditions.checkNotNullFromComponent(applicationComponent.getFoodDatabaseManager()));
    }

    @Override
    public void injection(FoodMainDescriptionActivity activity) {
        // The description screen gets only its view model and the food database manager.
        BaseActivity_MembersInjector.injectViewModel(activity, foodMainDescriptionViewModel());
        FoodMainDescriptionActivity_MembersInjector.injectFoodDataBaseManager(activity,
                Preconditions.checkNotNullFromComponent(applicationComponent.getFoodDatabaseManager()));
    }

    @Override
    public void injection(CartActivity activity) {
        // The cart, coupon and order-detail screens have only their view model set.
        BaseActivity_MembersInjector.injectViewModel(activity, cartViewModel());
    }

    @Override
    public void injection(ApplyCoupan activity) {
        BaseActivity_MembersInjector.injectViewModel(activity, applyCoupanViewModel());
    }

    @Override
    public void injection(FoodOrderHistoryDetails activity) {
        BaseActivity_MembersInjector.injectViewModel(activity, foodOrderHistoryDetailsViewModel());
    }

    /**
     * Each setter rejects null at once and returns the builder for chaining. A part set twice
     * keeps the last value.
     */
    public static final class Builder {
        private ActivityModule activityModule;
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public ActivityComponent build() {
            // Throws IllegalStateException naming the missing class if either setter was never
            // called.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerActivityComponent(activityModule, applicationComponent);
        }
    }
}
