/*
 * Supplies what the grocery activities inject. The helpers (layout manager, resources, geocoder)
 * are tied to the GroceryBaseActivity passed to the constructor. The view models are constructed
 * from shared services, which the component passes in as parameters from the ApplicationComponent.
 * No provider is scoped or cached. Each constructing provider makes a new object per request,
 * while provideResources hands back the activity's own Resources. That Resources object is what
 * the cart and history-details view models receive for their string lookups.
 */
package com.drarovel.all_in_one.grocery.di.modules;

import android.content.res.Resources;
import android.location.Geocoder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.food_grocery.ui.reciept.ReceiptViewModel;
import com.drarovel.all_in_one.common.food_grocery.ui.track.TrackingOrderViewModel;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.grocery.base.GroceryBaseActivity;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.grocery.ui.cart.GroceryCartViewModel;
import com.drarovel.all_in_one.grocery.ui.history.GroceryHistoryDetailsViewModel;
import com.drarovel.all_in_one.grocery.ui.home.viewholder.HomeCategoryViewModel;
import com.drarovel.all_in_one.grocery.ui.search.SearchGroceryViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Locale;

/**
 * Provides the grocery screens' view models and the helpers built on the screen.
 */
@Module
public class GroceryActivityModule {

    /**
     * Context for every helper this module builds. It should be the screen being injected, so that
     * the layout manager, geocoder and resources belong to that screen.
     */
    private final GroceryBaseActivity activity;

    public GroceryActivityModule(GroceryBaseActivity activity) {
        this.activity = activity;
    }

    @Provides
    public LinearLayoutManager provideLinearLayoutManager() {
        // A new manager per request matters because RecyclerView refuses a LayoutManager that is
        // already attached to another RecyclerView. Two lists on one screen therefore need two
        // instances.
        return new LinearLayoutManager(activity);
    }

    @Provides
    public TrackingOrderViewModel provideTrackingOrderViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                                SessionManager sessionManager, GroceryNetworkService groceryNetworkService) {
        // Tracking uses the grocery network service, the same service the other grocery view
        // models use.
        return new TrackingOrderViewModel(compositeDisposable, networkConnection, sessionManager, groceryNetworkService);
    }

    @Provides
    public ReceiptViewModel provideReceiptViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                    NetworkService networkService, SessionManager sessionManager) {
        // Unlike the other view models here, this one takes the food-package NetworkService. The
        // ApplicationComponent must therefore expose that service too, or the component cannot be
        // built.
        return new ReceiptViewModel(compositeDisposable, networkConnection, networkService, sessionManager);
    }

    @Provides
    public Resources provideResources() {
        // Taken from the activity, so strings read through it (for example the cart's row titles)
        // follow that activity's configuration.
        return activity.getResources();
    }

    @Provides
    public Geocoder provideGeocoder() {
        // Locale.getDefault() is read on each request, so address results follow the device locale
        // at injection time.
        return new Geocoder(activity, Locale.getDefault());
    }

    @Provides
    public GroceryCartViewModel provideGroceryCartViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                            GroceryNetworkService groceryNetworkService, FoodDataBaseManager foodDataBaseManager,
                                                            SessionManager sessionManager, Resources resources) {
        // Resources is passed in so the cart can read its section titles (cart items and payment
        // option) while building rows.
        return new GroceryCartViewModel(compositeDisposable, networkConnection, groceryNetworkService, foodDataBaseManager, sessionManager, resources);
    }

    @Provides
    public GroceryHistoryDetailsViewModel provideGroceryHistoryDetailsViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                                                GroceryNetworkService groceryNetworkService, SessionManager sessionManager,
                                                                                Resources resources) {
        // History details also receives Resources for its string lookups. Its argument order
        // matches the constructor: network service, then session manager, then resources.
        return new GroceryHistoryDetailsViewModel(compositeDisposable, networkConnection, groceryNetworkService, sessionManager, resources);
    }

    @Provides
    public HomeCategoryViewModel provideHomeCategoryViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                              SessionManager sessionManager, GroceryNetworkService groceryNetworkService,
                                                              FoodDataBaseManager foodDataBaseManager) {
        // Same five shared objects as the fragment module's main view model, in the same order.
        return new HomeCategoryViewModel(compositeDisposable, networkConnection, sessionManager, groceryNetworkService, foodDataBaseManager);
    }

    @Provides
    public SearchGroceryViewModel provideSearchGroceryViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                                GroceryNetworkService groceryNetworkService, SessionManager sessionManager,
                                                                FoodDataBaseManager foodDataBaseManager) {
        // The search view model receives the database manager, which is the local product table
        // store also used by the cart.
        return new SearchGroceryViewModel(compositeDisposable, networkConnection, groceryNetworkService, sessionManager, foodDataBaseManager);
    }
}
