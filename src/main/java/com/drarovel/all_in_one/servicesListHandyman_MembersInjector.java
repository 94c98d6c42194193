/*
 * Dagger members injector that fills servicesListHandyman's foodDataBaseManager field from a
 * provider; create builds it and injectMembers writes the field through the static helper.
 */
package com.drarovel.all_in_one;

import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class servicesListHandyman_MembersInjector implements MembersInjector<servicesListHandyman> {
  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public servicesListHandyman_MembersInjector(Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  public static MembersInjector<servicesListHandyman> create(
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new servicesListHandyman_MembersInjector(foodDataBaseManagerProvider);
  }

  @Override
  public void injectMembers(servicesListHandyman instance) {
    // A value is taken from the provider on every injection, so whether rows share one manager
    // depends on the provider's scope.
    injectFoodDataBaseManager(instance, foodDataBaseManagerProvider.get());
  }

  public static void injectFoodDataBaseManager(servicesListHandyman instance,
      FoodDataBaseManager foodDataBaseManager) {
    // Writes the field directly, which works because this class shares the row's package and the
    // field is package-private.
    instance.foodDataBaseManager = foodDataBaseManager;
  }
}
