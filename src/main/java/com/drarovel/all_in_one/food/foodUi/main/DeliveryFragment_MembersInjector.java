/*
 * Fills the injected fields of DeliveryFragment from five providers. The constructor, or create,
 * stores one Provider per dependency. injectMembers then takes an instance from each one and
 * writes it into the fragment. The view model goes first, through the base fragment's injector,
 * because the fragment inherits that field. The other four go through the static inject methods,
 * which can also set a single field on its own.
 */
package com.drarovel.all_in_one.food.foodUi.main;

import android.location.Geocoder;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.base.BaseFragment_MembersInjector;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryFragment_MembersInjector implements MembersInjector<DeliveryFragment> {
  private final Provider<FoodMainViewModel> viewModelProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<Geocoder> geocoderProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public DeliveryFragment_MembersInjector(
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
   * Static factory that does the same as the constructor and takes the providers in the same
   * order.
   */
  public static MembersInjector<DeliveryFragment> create(
      Provider<FoodMainViewModel> viewModelProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<Geocoder> geocoderProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new DeliveryFragment_MembersInjector(
        viewModelProvider,
        networkConnectionProvider,
        geocoderProvider,
        layoutManagerProvider,
        foodDataBaseManagerProvider);
  }

  @Override
  public void injectMembers(DeliveryFragment instance) {
    // Each get() asks its provider for an instance; whether that instance is new or shared depends
    // on how the provider is bound. The fields are assigned directly, so they must stay visible to
    // this package.
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectNetworkConnection(instance, networkConnectionProvider.get());
    injectGeocoder(instance, geocoderProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectFoodDataBaseManager(instance, foodDataBaseManagerProvider.get());
  }

  /**
   * Sets only this one field and leaves the fragment's other dependencies untouched.
   */
  public static void injectNetworkConnection(
      DeliveryFragment instance, NetworkConnection networkConnection) {
    instance.networkConnection = networkConnection;
  }

  public static void injectGeocoder(DeliveryFragment instance, Geocoder geocoder) {
    instance.geocoder = geocoder;
  }

  public static void injectLayoutManager(
      DeliveryFragment instance, LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectFoodDataBaseManager(
      DeliveryFragment instance, FoodDataBaseManager foodDataBaseManager) {
    instance.foodDataBaseManager = foodDataBaseManager;
  }
}
