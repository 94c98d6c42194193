/*
 * Gives a FoodVariantItemView.FoodProductsViewHolder its FoodDataBaseManager. injectMembers takes
 * a fresh value from the provider on each call, and the static setter writes a given value into
 * the package-visible field. Nothing else in the holder is set here.
 */
package com.drarovel.all_in_one.food.foodUi.product.viewholder;

import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodVariantItemView_FoodProductsViewHolder_MembersInjector implements MembersInjector<FoodVariantItemView.FoodProductsViewHolder> {
  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public FoodVariantItemView_FoodProductsViewHolder_MembersInjector(Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  @Override
  public void injectMembers(FoodVariantItemView.FoodProductsViewHolder instance) {
    injectFoodDataBaseManager(instance, foodDataBaseManagerProvider.get());
  }

  public static void injectFoodDataBaseManager(FoodVariantItemView.FoodProductsViewHolder instance, FoodDataBaseManager foodDataBaseManager) {
    instance.foodDataBaseManager = foodDataBaseManager;
  }
}
