/*
 * Sets the five injected fields of FoodMainActivity from providers. The view model goes through
 * BaseActivity's injector, and the layout manager, geocoder, network connection and food database
 * manager are written directly to fields. injectMembers reads each provider once per call, in that
 * order. The static inject methods let a component set single fields without building this object,
 * as DaggerActivityComponent does.
 */
package com.drarovel.all_in_one.food.foodUi.main;

import android.location.Geocoder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.base.BaseActivity_MembersInjector;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodMainActivity_MembersInjector implements MembersInjector<FoodMainActivity> {
  private final Provider<FoodMainViewModel> viewModelProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<Geocoder> geocoderProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public FoodMainActivity_MembersInjector(Provider<FoodMainViewModel> viewModelProvider,
      Provider<LinearLayoutManager> layoutManagerProvider, Provider<Geocoder> geocoderProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.geocoderProvider = geocoderProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  @Override
  public void injectMembers(FoodMainActivity instance) {
    // The view model field is set through BaseActivity_MembersInjector, not by this class.
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectGeocoder(instance, geocoderProvider.get());
    injectNetworkConnection(instance, networkConnectionProvider.get());
    injectFoodDataBaseManager(instance, foodDataBaseManagerProvider.get());
  }

  /**
   * These are direct field writes, so the target fields cannot be private and must be reachable
   * from this package.
   */
  public static void injectLayoutManager(FoodMainActivity instance, LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectGeocoder(FoodMainActivity instance, Geocoder geocoder) {
    instance.geocoder = geocoder;
  }

  public static void injectNetworkConnection(FoodMainActivity instance, NetworkConnection networkConnection) {
    instance.networkConnection = networkConnection;
  }

  public static void injectFoodDataBaseManager(FoodMainActivity instance, FoodDataBaseManager foodDataBaseManager) {
    instance.foodDataBaseManager = foodDataBaseManager;
  }
}
