/*
 * Sets the dependencies of a FoodListHistoryFragment from two Dagger providers. The view model
 * goes through BaseFragment_MembersInjector, and the LinearLayoutManager goes through the static
 * setter here. Each injectMembers call asks both providers for a fresh get, view model first. The
 * static setter writes the package-visible field directly and can be used alone.
 */
package com.drarovel.all_in_one.food.foodUi.order;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovel.all_in_one.common.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodListHistoryFragment_MembersInjector implements MembersInjector<FoodListHistoryFragment> {
  private final Provider<FoodListHsitoryViewModel> viewModelProvider;

  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  public FoodListHistoryFragment_MembersInjector(
      Provider<FoodListHsitoryViewModel> viewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
  }

  public static MembersInjector<FoodListHistoryFragment> create(
      Provider<FoodListHsitoryViewModel> viewModelProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    // The injector keeps both providers as given and calls neither until injectMembers runs.
    return new FoodListHistoryFragment_MembersInjector(viewModelProvider, linearLayoutManagerProvider);
  }

  @Override
  public void injectMembers(FoodListHistoryFragment instance) {
    BaseFragment_MembersInjector.injectViewModel(instance, viewModelProvider.get());
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
  }

  public static void injectLinearLayoutManager(
      FoodListHistoryFragment instance, LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }
}
