/*
 * Declares what the application component hands out: the food database manager, the network
 * connection, a CompositeDisposable, the food and grocery network services and the session
 * manager. It also fills AddAddressActivity's fields. Feature components that depend on it get
 * these objects from its getters.
 */
package com.drarovel.all_in_one.common.di.components;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.addAddress.AddAddressActivity;
import com.drarovel.all_in_one.common.di.modules.ApplicationModule;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.Component;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Singleton;

/**
 * The application-wide component: the singletons of ApplicationModule, exposed to the feature
 * components that depend on it.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    FoodDataBaseManager getFoodDatabaseManager();

    NetworkConnection getNetworkConnection();

    CompositeDisposable getCompositeDisposable();

    NetworkService getNetworkService();

    SessionManager getSessionManager();

    GroceryNetworkService getGroceryNetworkService();

    /**
     * Sets the activity's networkService and sessionManager fields from this component's
     * providers.
     */
    void injection(AddAddressActivity addAddressActivity);
}
