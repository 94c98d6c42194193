/*
 * Writes the injected foodDataBaseManager into a ServiceOptionsViewzaaou. create wraps the
 * provider. injectMembers asks the provider for a value on each call and hands it to the static
 * injectFoodDataBaseManager, which assigns the package-private field directly; that field access
 * needs this class to share the holder's package.
 */
package com.drarovel.all_in_one.multiService.ui.fragments.holders;

import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceOptionsViewzaaou_MembersInjector implements MembersInjector<ServiceOptionsViewzaaou> {
  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public ServiceOptionsViewzaaou_MembersInjector(
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  public static MembersInjector<ServiceOptionsViewzaaou> create(
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new ServiceOptionsViewzaaou_MembersInjector(foodDataBaseManagerProvider);
  }

  @Override
  public void injectMembers(ServiceOptionsViewzaaou instance) {
    injectFoodDataBaseManager(instance, foodDataBaseManagerProvider.get());
  }

  public static void injectFoodDataBaseManager(ServiceOptionsViewzaaou instance,
      FoodDataBaseManager foodDataBaseManager) {
    instance.foodDataBaseManager = foodDataBaseManager;
  }
}
