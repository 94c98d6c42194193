/*
 * Sets the foodDataBaseManager field of a ServiceOptionsViewHandyman from a Dagger provider.
 * injectMembers asks the provider for a value on each call and passes it to the static
 * injectFoodDataBaseManager, which writes the field directly. create is the factory that builds
 * the injector around that provider.
 */
package com.drarovel.all_in_one;

import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceOptionsViewHandyman_MembersInjector implements MembersInjector<ServiceOptionsViewHandyman> {
  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public ServiceOptionsViewHandyman_MembersInjector(
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  public static MembersInjector<ServiceOptionsViewHandyman> create(
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new ServiceOptionsViewHandyman_MembersInjector(foodDataBaseManagerProvider);
  }

  @Override
  public void injectMembers(ServiceOptionsViewHandyman instance) {
    injectFoodDataBaseManager(instance, foodDataBaseManagerProvider.get());
  }

  public static void injectFoodDataBaseManager(
      ServiceOptionsViewHandyman instance, FoodDataBaseManager foodDataBaseManager) {
    instance.foodDataBaseManager = foodDataBaseManager;
  }
}
