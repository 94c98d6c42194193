/*
 * Writes a FoodDataBaseManager from the provider into a FoodProductsViewHolder's package-visible
 * field, with one get per injectMembers call. The static setter makes the same write with a value
 * the caller already has. The field stays unset until some code calls one of the two.
 */
package com.drarovel.all_in_one.food.foodUi.product.viewholder;

import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodProductsItemView_FoodProductsViewHolder_MembersInjector implements MembersInjector<FoodProductsItemView.FoodProductsViewHolder> {
  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public FoodProductsItemView_FoodProductsViewHolder_MembersInjector(Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  @Override
  public void injectMembers(FoodProductsItemView.FoodProductsViewHolder instance) {
    injectFoodDataBaseManager(instance, foodDataBaseManagerProvider.get());
  }

  public static void injectFoodDataBaseManager(FoodProductsItemView.FoodProductsViewHolder instance, FoodDataBaseManager foodDataBaseManager) {
    instance.foodDataBaseManager = foodDataBaseManager;
  }
}
