/*
 * Sets foodDataBaseManager on a ProductView.ItemViewHolder for Dagger: injectMembers takes a value
 * from the provider on every call and hands it to the static setter, which is also usable without
 * an injector instance.
 */
package com.drarovel.all_in_one.grocery.ui.main.viewholder;

import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector of ProductView.ItemViewHolder: fills its @Inject fields.
 */
public final class ProductView_ItemViewHolder_MembersInjector implements MembersInjector<ProductView.ItemViewHolder> {
  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  public ProductView_ItemViewHolder_MembersInjector(Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  /**
   * Same as the constructor, returned as the MembersInjector type.
   */
  public static MembersInjector<ProductView.ItemViewHolder> create(Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new ProductView_ItemViewHolder_MembersInjector(foodDataBaseManagerProvider);
  }

  @Override
  public void injectMembers(ProductView.ItemViewHolder instance) {
    injectFoodDataBaseManager(instance, foodDataBaseManagerProvider.get());
  }

  /**
   * Stores the given manager on the holder, overwriting any earlier value.
   */
  public static void injectFoodDataBaseManager(ProductView.ItemViewHolder instance, FoodDataBaseManager foodDataBaseManager) {
    instance.foodDataBaseManager = foodDataBaseManager;
  }
}
