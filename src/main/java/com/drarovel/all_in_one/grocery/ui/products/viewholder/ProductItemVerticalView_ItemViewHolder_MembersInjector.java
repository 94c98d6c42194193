/*
 * Sets foodDataBaseManager on a ProductItemVerticalView.ItemViewHolder for Dagger: injectMembers
 * draws a value from the stored provider on each call and passes it to the static
 * injectFoodDataBaseManager.
 */
package com.drarovel.all_in_one.grocery.ui.products.viewholder;

import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector of ProductItemVerticalView.ItemViewHolder: fills its @Inject fields.
 */
public final class ProductItemVerticalView_ItemViewHolder_MembersInjector implements MembersInjector<ProductItemVerticalView.ItemViewHolder> {
  /**
   * Source of the manager, queried anew on each injectMembers call.
   */
  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public ProductItemVerticalView_ItemViewHolder_MembersInjector(Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  public static MembersInjector<ProductItemVerticalView.ItemViewHolder> create(Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    // Gives the same injector as the constructor.
    return new ProductItemVerticalView_ItemViewHolder_MembersInjector(foodDataBaseManagerProvider);
  }

  @Override
  public void injectMembers(ProductItemVerticalView.ItemViewHolder instance) {
    injectFoodDataBaseManager(instance, foodDataBaseManagerProvider.get());
  }

  /**
   * Writes the field directly and can be called without an injector instance.
   */
  public static void injectFoodDataBaseManager(ProductItemVerticalView.ItemViewHolder instance, FoodDataBaseManager foodDataBaseManager) {
    instance.foodDataBaseManager = foodDataBaseManager;
  }
}
