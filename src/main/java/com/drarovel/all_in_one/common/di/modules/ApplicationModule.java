/*
 * Dagger module that hands out application-wide objects built from the Application context: the
 * notification manager, the context itself, the connectivity helper, the cart database manager,
 * session storage, and Retrofit service interfaces for the food, handyman and grocery APIs. Every
 * provider except provideCompositeDisposable is @Singleton, so within a singleton-scoped component
 * each object is built once and shared. Each network provider builds its own Retrofit from
 * ApiClient with the same base address, the app cache directory and the same size argument.
 */
package com.drarovel.all_in_one.common.di.modules;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.drarovel.all_in_one.common.ApiClient;
import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.grocery.data.remote.GroceryNetworkService;
import com.drarovel.all_in_one.handyman.apis.HandyManApiService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class ApplicationModule {

    private Context context;
    private Retrofit retrofit;

    /**
     * Keeps the Application rather than an Activity, so singletons holding this context outlive
     * any screen; the Retrofit built here passes 10 * 1024 * 1024 = 10,485,760 as the size
     * argument to ApiClient.create along with the cache directory.
     */
    public ApplicationModule(Application context) {
        this.context = context;
        retrofit = new ApiClient().create("https://backend.example/multi-service-v3/public/",this.context.getCacheDir(),10 * 1024 * 1024);

    }

    @Provides
    @Singleton
    public NotificationManager provideNotifcationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Provides
    @Singleton
    public Context provideApplicationContext() {
        return context;
    }

    @Provides
    @Singleton
    public NetworkConnection providNetworkConnection() {
        return new NetworkConnection(context);
    }


    @Provides
    @Singleton
    public FoodDataBaseManager provideFoodDataBaseManager() {return new FoodDataBaseManager(context); }

    /**
     * Unscoped, so each injection site receives its own CompositeDisposable and clearing one
     * leaves the others untouched.
     */
    @Provides
    public CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    @Provides
    @Singleton
    public NetworkService provideNetworkService() {
        Retrofit retrofit = new ApiClient().create("https://backend.example/multi-service-v3/public/",context.getCacheDir(),10 * 1024 * 1024);
        return retrofit.create(NetworkService.class);
    }

    @Provides
    @Singleton
    public HandyManApiService provideHandymanService() {
        Retrofit retrofit = new ApiClient().create("https://backend.example/multi-service-v3/public/",context.getCacheDir(),10 * 1024 * 1024);
        return retrofit.create(HandyManApiService.class);
    }

    @Provides
    @Singleton
    public GroceryNetworkService provideGroceryNetworkService() {
        Retrofit retrofit = new ApiClient().create("https://backend.example/multi-service-v3/public/",context.getCacheDir(),10 * 1024 * 1024);
        return retrofit.create(GroceryNetworkService.class);
    }

    @Provides
    @Singleton
    public SessionManager provideSessionManager() {
        return new SessionManager(context);
    }

}
