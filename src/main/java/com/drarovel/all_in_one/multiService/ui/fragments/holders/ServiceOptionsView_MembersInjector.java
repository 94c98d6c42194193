/*
 * For each ServiceOptionsView it injects, injectMembers takes a fresh value from the stored
 * FoodDataBaseManager provider and hands it to the static injectFoodDataBaseManager. Generated
 * code that already holds a manager can call that static method directly.
 */
package com.drarovel.all_in_one.multiService.ui.fragments.holders;

import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills ServiceOptionsView.foodDataBaseManager. The field must stay non-private
 * and in the same package for the direct assignment below.
 */
public final class ServiceOptionsView_MembersInjector implements MembersInjector<ServiceOptionsView> {
  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public ServiceOptionsView_MembersInjector(Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  public static MembersInjector<ServiceOptionsView> create(Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new ServiceOptionsView_MembersInjector(foodDataBaseManagerProvider);
  }

  @Override
  public void injectMembers(ServiceOptionsView instance) {
    // get is called on every injection, so whether views share one manager depends on the scope of
    // the binding behind the provider.
    injectFoodDataBaseManager(instance, foodDataBaseManagerProvider.get());
  }

  public static void injectFoodDataBaseManager(ServiceOptionsView instance, FoodDataBaseManager foodDataBaseManager) {
    instance.foodDataBaseManager = foodDataBaseManager;
  }
}
