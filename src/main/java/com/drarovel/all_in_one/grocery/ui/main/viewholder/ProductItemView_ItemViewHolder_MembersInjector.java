/*
 * Dagger uses this to set foodDataBaseManager on a ProductItemView.ItemViewHolder: injectMembers
 * asks the stored provider for a value on each call and passes it to the static
 * injectFoodDataBaseManager, which can also be called directly.
 */
package com.drarovel.all_in_one.grocery.ui.main.viewholder;

import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector of ProductItemView.ItemViewHolder: fills its @Inject fields.
 */
public final class ProductItemView_ItemViewHolder_MembersInjector implements MembersInjector<ProductItemView.ItemViewHolder> {
  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public ProductItemView_ItemViewHolder_MembersInjector(Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  /**
   * Static factory with the same result as calling the constructor.
   */
  public static MembersInjector<ProductItemView.ItemViewHolder> create(Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new ProductItemView_ItemViewHolder_MembersInjector(foodDataBaseManagerProvider);
  }

  @Override
  public void injectMembers(ProductItemView.ItemViewHolder instance) {
    injectFoodDataBaseManager(instance, foodDataBaseManagerProvider.get());
  }

  /**
   * Plain field write: the value is stored as given, with no check.
   */
  public static void injectFoodDataBaseManager(ProductItemView.ItemViewHolder instance, FoodDataBaseManager foodDataBaseManager) {
    instance.foodDataBaseManager = foodDataBaseManager;
  }
}
