/*
 * Builds the application component from one ApplicationModule. Five of the getters read cached
 * providers, so each returns the same object on every call. getCompositeDisposable instead asks
 * the module on every call. The Builder requires the module to be set before build.
 */
package com.drarovel.all_in_one.common.di.components;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.addAddress.AddAddressActivity;
import com.drarovel.all_in_one.common.addAddress.AddAddressActivity_MembersInjector;
import com.drarovel.all_in_one.common.di.modules.ApplicationModule;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds ApplicationComponent from ApplicationModule: the @Singleton providers are created once
 * per component (DoubleCheck), the CompositeDisposable anew on every call.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

    /**
     * Kept because getCompositeDisposable calls the module directly on every request instead of
     * going through a cached provider.
     */
    private final ApplicationModule applicationModule;

    private Provider<FoodDataBaseManager> provideFoodDataBaseManagerProvider;

    private Provider<NetworkConnection> providNetworkConnectionProvider;

    private Provider<NetworkService> provideNetworkServiceProvider;

    private Provider<SessionManager> provideSessionManagerProvider;

    private Provider<GroceryNetworkService> provideGroceryNetworkServiceProvider;

    private DaggerApplicationComponent(ApplicationModule applicationModuleParam) {
        this.applicationModule = applicationModuleParam;
        initialize(applicationModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * DoubleCheck wraps each module method, so that method runs at the first get() and later calls
     * return that same object. Nothing is created here; each object is built when it is first
     * asked for.
     */
    private void initialize(final ApplicationModule applicationModuleParam) {
        this.provideFoodDataBaseManagerProvider = DoubleCheck.provider(applicationModuleParam::provideFoodDataBaseManager);
        this.providNetworkConnectionProvider = DoubleCheck.provider(applicationModuleParam::providNetworkConnection);
        this.provideNetworkServiceProvider = DoubleCheck.provider(applicationModuleParam::provideNetworkService);
        this.provideSessionManagerProvider = DoubleCheck.provider(applicationModuleParam::provideSessionManager);
        this.provideGroceryNetworkServiceProvider = DoubleCheck.provider(applicationModuleParam::provideGroceryNetworkService);
    }

    @Override
    public FoodDataBaseManager getFoodDatabaseManager() {
        return provideFoodDataBaseManagerProvider.get();
    }

    @Override
    public NetworkConnection getNetworkConnection() {
        return providNetworkConnectionProvider.get();
    }

    @Override
    public CompositeDisposable getCompositeDisposable() {
        // No caching here: each call reaches the module, and a null from it fails at once instead
        // of being handed out.
        return Preconditions.checkNotNullFromProvides(applicationModule.provideCompositeDisposable());
    }

    @Override
    public NetworkService getNetworkService() {
        return provideNetworkServiceProvider.get();
    }

    @Override
    public SessionManager getSessionManager() {
        return provideSessionManagerProvider.get();
    }

    @Override
    public GroceryNetworkService getGroceryNetworkService() {
        return provideGroceryNetworkServiceProvider.get();
    }

    /**
     * Uses the same cached providers as getNetworkService and getSessionManager, so the activity
     * receives those same instances.
     */
    @Override
    public void injection(AddAddressActivity addAddressActivity) {
        AddAddressActivity_MembersInjector.injectNetworkService(addAddressActivity, provideNetworkServiceProvider.get());
        AddAddressActivity_MembersInjector.injectSessionManager(addAddressActivity, provideSessionManagerProvider.get());
    }

    public static final class Builder {
        private ApplicationModule applicationModule;

        private Builder() {
        }

        public Builder applicationModule(ApplicationModule applicationModule) {
            // A null module is rejected at once rather than at build.
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        public ApplicationComponent build() {
            // Fails if applicationModule(...) was never called. Otherwise it creates the
            // component, which sets up its providers in initialize.
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            return new DaggerApplicationComponent(applicationModule);
        }
    }
}
