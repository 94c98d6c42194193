/*
 * Sets a tile's foodDataBaseManager field from a Provider, fetching a value through get() on each
 * injectMembers call. The static create and injectFoodDataBaseManager methods let a component
 * build the injector or set the field directly. The field is package-private, so this class must
 * stay in the same package as the tile.
 */
package com.drarovel.all_in_one.multiService;

import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllinoneServicesdesignview_MembersInjector implements MembersInjector<AllinoneServicesdesignview> {
  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public AllinoneServicesdesignview_MembersInjector(
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  public static MembersInjector<AllinoneServicesdesignview> create(
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new AllinoneServicesdesignview_MembersInjector(foodDataBaseManagerProvider);
  }

  @Override
  public void injectMembers(AllinoneServicesdesignview instance) {
    injectFoodDataBaseManager(instance, foodDataBaseManagerProvider.get());
  }

  public static void injectFoodDataBaseManager(AllinoneServicesdesignview instance,
      FoodDataBaseManager foodDataBaseManager) {
    instance.foodDataBaseManager = foodDataBaseManager;
  }
}
