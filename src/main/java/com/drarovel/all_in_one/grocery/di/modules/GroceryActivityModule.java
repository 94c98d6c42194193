package com.drarovel.all_in_one.grocery.di.modules;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.food_grocery.ui.reciept.ReceiptViewModel;
import com.drarovel.all_in_one.common.food_grocery.ui.track.TrackingOrderViewModel;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.grocery.base.GroceryBaseActivity;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Provides the grocery screens' view models and the helpers built on the screen.
 */
@Module
public class GroceryActivityModule {

    private final GroceryBaseActivity activity;

    public GroceryActivityModule(GroceryBaseActivity activity) {
        this.activity = activity;
    }

    @Provides
    public LinearLayoutManager provideLinearLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Provides
    public TrackingOrderViewModel provideTrackingOrderViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                                SessionManager sessionManager, GroceryNetworkService groceryNetworkService) {
        return new TrackingOrderViewModel(compositeDisposable, networkConnection, sessionManager, groceryNetworkService);
    }

    @Provides
    public ReceiptViewModel provideReceiptViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                    NetworkService networkService, SessionManager sessionManager) {
        return new ReceiptViewModel(compositeDisposable, networkConnection, networkService, sessionManager);
    }
}
