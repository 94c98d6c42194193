/*
 * Supplies what the food screens' component cannot get from the application component: view models
 * built from shared services, plus Resources, a LinearLayoutManager and a Geocoder made from the
 * activity given to the constructor. Every provider builds a new object on each call and none is
 * scoped, so two injections never share a view model, layout manager or geocoder. The component
 * calls these providers directly and passes the app-wide services in as arguments.
 */
package com.drarovel.all_in_one.food.di.modules;

import android.content.res.Resources;
import android.location.Geocoder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.common.food_grocery.ui.coupan.ApplyCoupanViewModel;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.foodUi.base.FoodBaseActivity;
import com.drarovel.all_in_one.food.foodUi.cart.CartViewModel;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainViewModel;
import com.drarovel.all_in_one.food.foodUi.order.FoodOrderHistoryDetailsViewModel;
import com.drarovel.all_in_one.food.foodUi.product.FoodMainDescriptionViewModel;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import java.util.Locale;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Provides the food screens' view models and the helpers built on the screen (resources, list
 * layout manager, geocoder).
 */
@Module
public class ActivityModule {

    /**
     * The screen this module was made for; every context-bound provider uses it, so the objects
     * they return are tied to that one activity.
     */
    private final FoodBaseActivity activity;

    /**
     * Takes a FoodBaseActivity, so only screens extending it can build this module.
     */
    public ActivityModule(FoodBaseActivity activity) {
        this.activity = activity;
    }

    @Provides
    public Resources provideResources() {
        return activity.getResources();
    }

    @Provides
    public LinearLayoutManager provideLinearLayoutManager() {
        // Returns a new vertical layout manager on each call. A layout manager can be attached to
        // only one RecyclerView, so one instance must not be shared across lists.
        return new LinearLayoutManager(activity);
    }

    @Provides
    public Geocoder provideGeocoder() {
        // Reads the device's default locale when the geocoder is created, so a later locale change
        // does not reach an existing instance.
        return new Geocoder(activity, Locale.getDefault());
    }

    @Provides
    public FoodMainViewModel provideMainViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                  NetworkService networkService, SessionManager sessionManager) {
        return new FoodMainViewModel(compositeDisposable, networkConnection, networkService, sessionManager);
    }

    @Provides
    public FoodMainDescriptionViewModel provideFoodMainDescriptionViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                                            NetworkService networkService, SessionManager sessionManager) {
        return new FoodMainDescriptionViewModel(compositeDisposable, networkConnection, networkService, sessionManager);
    }

    @Provides
    public CartViewModel provideCartViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                              NetworkService networkService, GroceryNetworkService groceryNetworkService,
                                              FoodDataBaseManager foodDataBaseManager, SessionManager sessionManager, Resources resources) {
        // Takes seven arguments: the grocery service comes before the database manager and
        // Resources comes last, the same order the component passes them.
        return new CartViewModel(compositeDisposable, networkConnection, networkService, groceryNetworkService, foodDataBaseManager, sessionManager, resources);
    }

    @Provides
    public ApplyCoupanViewModel provideApplyCoupanViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                            NetworkService networkService, SessionManager sessionManager,
                                                            GroceryNetworkService groceryNetworkService) {
        // Unlike the cart, the grocery service is this constructor's last argument.
        return new ApplyCoupanViewModel(compositeDisposable, networkConnection, networkService, sessionManager, groceryNetworkService);
    }

    @Provides
    public FoodOrderHistoryDetailsViewModel provideFoodOrderHistoryDetailsViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                                                    NetworkService networkService, SessionManager sessionManager, Resources resources) {
        // Resources comes from the same activity, through provideResources(), when the component
        // calls this.
        return new FoodOrderHistoryDetailsViewModel(compositeDisposable, networkConnection, networkService, sessionManager, resources);
    }
}
