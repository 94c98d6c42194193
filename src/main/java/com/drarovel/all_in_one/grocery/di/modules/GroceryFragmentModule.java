/*
 * Supplies what the grocery fragments inject. The layout manager, geocoder and location client are
 * built on the host activity of the fragment passed to the constructor, and the two view models
 * are built from shared services that the component passes as parameters. No provider is cached,
 * so each request constructs again.
 */
package com.drarovel.all_in_one.grocery.di.modules;

import android.location.Geocoder;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.grocery.ui.history.GroceryListHistoryViewModel;
import com.drarovel.all_in_one.grocery.ui.main.GroceryMainViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import java.util.Locale;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Provides the grocery fragments' view models and the helpers built on the fragment.
 */
@Module
public class GroceryFragmentModule {

    /**
     * Held rather than its activity, because getActivity() is read on every request. It returns
     * null once the fragment is detached, so providers should run while the fragment is attached.
     */
    private final Fragment fragment;

    public GroceryFragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public LinearLayoutManager provideLinearLayoutManager() {
        // The host activity is used because a Fragment is not itself a Context.
        return new LinearLayoutManager(fragment.getActivity());
    }

    @Provides
    public Geocoder provideGeocoder() {
        // Uses the device default locale, read at request time, in the same way as the activity
        // module's geocoder.
        return new Geocoder(fragment.getActivity(), Locale.getDefault());
    }

    @Provides
    public FusedLocationProviderClient provideFusedLocationProviderClient() {
        // The location client is bound to the host activity rather than to the application.
        return LocationServices.getFusedLocationProviderClient(fragment.getActivity());
    }

    @Provides
    public GroceryMainViewModel provideGroceryMainViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                            SessionManager sessionManager, GroceryNetworkService groceryNetworkService,
                                                            FoodDataBaseManager foodDataBaseManager) {
        // Parameter order (session manager before network service) must match
        // GroceryMainViewModel's constructor, which takes the same order.
        return new GroceryMainViewModel(compositeDisposable, networkConnection, sessionManager, groceryNetworkService, foodDataBaseManager);
    }

    @Provides
    public GroceryListHistoryViewModel provideGroceryListHistoryViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                                          GroceryNetworkService groceryNetworkService, SessionManager sessionManager) {
        // Needs no database manager or resources, only the four shared objects.
        return new GroceryListHistoryViewModel(compositeDisposable, networkConnection, groceryNetworkService, sessionManager);
    }
}
