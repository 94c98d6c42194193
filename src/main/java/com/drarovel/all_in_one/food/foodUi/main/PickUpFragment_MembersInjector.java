/*
 * Fills PickUpFragment's injected fields from five providers. create and the constructor only
 * store the providers. injectMembers calls get on each provider whenever a fragment is injected,
 * hands the view model to the base fragment's injector and assigns the other four fields through
 * this class's static methods. Those methods can also be called on their own to set a single
 * field.
 */
package com.drarovel.all_in_one.food.foodUi.main;

import android.location.Geocoder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.base.BaseFragment_MembersInjector;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickUpFragment_MembersInjector implements MembersInjector<PickUpFragment> {
  /**
   * One provider per dependency, kept for the injector's lifetime and asked again on every
   * injectMembers call.
   */
  private final Provider<FoodMainViewModel> viewModelProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<Geocoder> geocoderProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public PickUpFragment_MembersInjector(Provider<FoodMainViewModel> viewModelProvider,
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

  public static MembersInjector<PickUpFragment> create(
      Provider<FoodMainViewModel> viewModelProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<Geocoder> geocoderProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {  
      return new PickUpFragment_MembersInjector(
      viewModelProvider, networkConnectionProvider, geocoderProvider, layoutManagerProvider, foodDataBaseManagerProvider);
  }

  @Override
  public void injectMembers(PickUpFragment instance) {
    // The view model is set by the base fragment's injector, not by a method of this class.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectNetworkConnection(instance, networkConnectionProvider.get());
    injectGeocoder(instance, geocoderProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectFoodDataBaseManager(instance, foodDataBaseManagerProvider.get());
  }

  /**
   * These static setters write the fields directly from another class, so those fields in
   * PickUpFragment cannot be private.
   */
  public static void injectNetworkConnection(PickUpFragment instance,
      NetworkConnection networkConnection) {
    instance.networkConnection = networkConnection;
  }

  public static void injectGeocoder(PickUpFragment instance, Geocoder geocoder) {
    instance.geocoder = geocoder;
  }

  public static void injectLayoutManager(PickUpFragment instance,
      LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectFoodDataBaseManager(PickUpFragment instance,
      FoodDataBaseManager foodDataBaseManager) {
    instance.foodDataBaseManager = foodDataBaseManager;
  }
}
