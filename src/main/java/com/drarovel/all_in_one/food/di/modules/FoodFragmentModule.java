/*
 * Fragment-side counterpart to ActivityModule. It keeps a Context instead of an activity and
 * supplies the main and order-history view models, plus a geocoder and list layout manager built
 * on that context. Each provider returns a new object on every call.
 */
package com.drarovel.all_in_one.food.di.modules;

import android.content.Context;
import android.location.Geocoder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.foodUi.main.FoodMainViewModel;
import com.drarovel.all_in_one.food.foodUi.order.FoodListHsitoryViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import java.util.Locale;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Provides the food fragments' view models, list layout managers and geocoder, built on the
 * fragment's context.
 */
@Module
public class FoodFragmentModule {

    /**
     * Set from the attach context in FoodBaseFragment; the geocoder and layout manager are bound
     * to it.
     */
    private final Context context;

    public FoodFragmentModule(Context context) {
        this.context = context;
    }

    @Provides
    public FoodMainViewModel provideMainViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                  NetworkService networkService, SessionManager sessionManager) {
        // Builds the same way as ActivityModule's provider of this type, so a fragment and an
        // activity each get their own instance.
        return new FoodMainViewModel(compositeDisposable, networkConnection, networkService, sessionManager);
    }

    @Provides
    public FoodListHsitoryViewModel provideFoodListHsitoryViewModel(CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
                                                                    NetworkService networkService, SessionManager sessionManager) {
        return new FoodListHsitoryViewModel(compositeDisposable, networkConnection, networkService, sessionManager);
    }

    @Provides
    public Geocoder provideGeocoder() {
        // Reads the default locale at creation and makes a new Geocoder on each call.
        return new Geocoder(context, Locale.getDefault());
    }

    @Provides
    public LinearLayoutManager provideLinearLayoutManager() {
        return new LinearLayoutManager(context);
    }
}
