/*
 * Fills the injected fields of a FoodMainFragment from five Dagger providers. The constructor or
 * create keeps the providers, and injectMembers asks each one for a value and writes it into the
 * fragment. The view model goes through BaseFragment_MembersInjector and the other four go through
 * the static setters here. Every injectMembers call runs get on each provider again, so the
 * providers' bindings decide whether a fragment gets a shared object or a new one. The static
 * setters write package-visible fields directly, so they can also be called alone to set one
 * dependency.
 */
package com.drarovel.all_in_one.food.foodUi.main;

import android.location.Geocoder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.base.BaseFragment_MembersInjector;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodMainFragment_MembersInjector implements MembersInjector<FoodMainFragment> {
  private final Provider<FoodMainViewModel> viewModelProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<Geocoder> geocoderProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public FoodMainFragment_MembersInjector(
      Provider<FoodMainViewModel> viewModelProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<Geocoder> geocoderProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.geocoderProvider = geocoderProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  /**
   * Does the same as the constructor: the returned injector keeps the five providers as given,
   * with no null check.
   */
  public static MembersInjector<FoodMainFragment> create(
      Provider<FoodMainViewModel> viewModelProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<Geocoder> geocoderProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new FoodMainFragment_MembersInjector(
        viewModelProvider,
        networkConnectionProvider,
        geocoderProvider,
        layoutManagerProvider,
        foodDataBaseManagerProvider);
  }

  @Override
  public void injectMembers(FoodMainFragment instance) {
    // The view model is written first through the base fragment's injector, because that field
    // belongs to the base class. The order of the four writes after it makes no difference to this
    // code.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectNetworkConnection(instance, networkConnectionProvider.get());
    injectGeocoder(instance, geocoderProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectFoodDataBaseManager(instance, foodDataBaseManagerProvider.get());
  }

  public static void injectNetworkConnection(
      FoodMainFragment instance, NetworkConnection networkConnection) {
    instance.networkConnection = networkConnection;
  }

  public static void injectGeocoder(FoodMainFragment instance, Geocoder geocoder) {
    instance.geocoder = geocoder;
  }

  public static void injectLayoutManager(
      FoodMainFragment instance, LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectFoodDataBaseManager(
      FoodMainFragment instance, FoodDataBaseManager foodDataBaseManager) {
    instance.foodDataBaseManager = foodDataBaseManager;
  }
}
