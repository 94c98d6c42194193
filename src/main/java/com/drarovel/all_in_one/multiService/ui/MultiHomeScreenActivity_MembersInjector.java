/*
 * Dagger calls injectMembers on each MultiHomeScreenActivity it injects. The instance method takes
 * one FoodDataBaseManager from the stored provider and passes it to the static
 * injectFoodDataBaseManager, which other generated code can also call with a value it already
 * holds.
 */
package com.drarovel.all_in_one.multiService.ui;

import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills MultiHomeScreenActivity.foodDataBaseManager. The field must stay non-private
 * and in the same package for the direct assignment below.
 */
public final class MultiHomeScreenActivity_MembersInjector implements MembersInjector<MultiHomeScreenActivity> {
  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public MultiHomeScreenActivity_MembersInjector(Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  public static MembersInjector<MultiHomeScreenActivity> create(Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new MultiHomeScreenActivity_MembersInjector(foodDataBaseManagerProvider);
  }

  @Override
  public void injectMembers(MultiHomeScreenActivity instance) {
    // Provider.get is called on every injection, so whether activities share one manager depends
    // on the binding's scope, not on this class.
    injectFoodDataBaseManager(instance, foodDataBaseManagerProvider.get());
  }

  public static void injectFoodDataBaseManager(MultiHomeScreenActivity instance, FoodDataBaseManager foodDataBaseManager) {
    instance.foodDataBaseManager = foodDataBaseManager;
  }
}
