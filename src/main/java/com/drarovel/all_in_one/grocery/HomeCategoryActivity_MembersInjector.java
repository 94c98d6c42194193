/*
 * Holds one provider per injected field of HomeCategoryActivity. injectMembers takes an instance
 * from each provider and writes it straight into the package-level field. The static setters let a
 * component set one field with a value it already holds, which is how
 * DaggerGroceryActivityComponent fills both fields.
 */
package com.drarovel.all_in_one.grocery;

import androidx.recyclerview.widget.LinearLayoutManager;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector of HomeCategoryActivity: fills its @Inject fields.
 */
public final class HomeCategoryActivity_MembersInjector implements MembersInjector<HomeCategoryActivity> {
  private final Provider<LinearLayoutManager> layoutManagerProvider;
  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;

  /**
   * Providers are only stored here; no instance is made until injectMembers runs.
   */
  public HomeCategoryActivity_MembersInjector(Provider<LinearLayoutManager> layoutManagerProvider, Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    this.layoutManagerProvider = layoutManagerProvider;
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
  }

  public static MembersInjector<HomeCategoryActivity> create(Provider<LinearLayoutManager> layoutManagerProvider, Provider<FoodDataBaseManager> foodDataBaseManagerProvider) {
    return new HomeCategoryActivity_MembersInjector(layoutManagerProvider, foodDataBaseManagerProvider);
  }

  @Override
  public void injectMembers(HomeCategoryActivity instance) {
    // get is called on every injection, so an unscoped provider gives each activity a new object.
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectFoodDataBaseManager(instance, foodDataBaseManagerProvider.get());
  }

  /**
   * A direct field write, with no null check; the field must stay non-private and in this package.
   */
  public static void injectLayoutManager(HomeCategoryActivity instance, LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectFoodDataBaseManager(HomeCategoryActivity instance, FoodDataBaseManager foodDataBaseManager) {
    instance.foodDataBaseManager = foodDataBaseManager;
  }
}
