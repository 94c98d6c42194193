/*
 * Sets a FoodMainDescriptionActivity's view model through BaseActivity_MembersInjector and its
 * foodDataBaseManager through the static setter. Each provider is asked once per injectMembers
 * call, view model first. This class has no static create factory, so callers build it with the
 * constructor.
 */
package com.drarovel.all_in_one.food.foodUi.product;

import com.drarovel.all_in_one.common.base.BaseActivity_MembersInjector;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodMainDescriptionActivity_MembersInjector implements MembersInjector<FoodMainDescriptionActivity> {
  private final Provider<FoodMainDescriptionViewModel> viewModelProvider;

  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public FoodMainDescriptionActivity_MembersInjector(Provider<FoodMainDescriptionViewModel> viewModelProvider,
      Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  @Override
  public void injectMembers(FoodMainDescriptionActivity instance) {
    BaseActivity_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectFoodDataBaseManager(instance, foodDataBaseManagerProvider.get());
  }

  public static void injectFoodDataBaseManager(FoodMainDescriptionActivity instance, FoodDataBaseManager foodDataBaseManager) {
    instance.foodDataBaseManager = foodDataBaseManager;
  }
}
