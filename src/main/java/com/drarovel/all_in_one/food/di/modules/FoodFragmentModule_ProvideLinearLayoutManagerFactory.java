/*
 * Factory for the fragment module's LinearLayoutManager. Each get() asks the module again, so
 * every caller receives its own instance, which matters because one layout manager cannot be
 * attached to two lists.
 */
package com.drarovel.all_in_one.food.di.modules;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FoodFragmentModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final FoodFragmentModule module;

  public FoodFragmentModule_ProvideLinearLayoutManagerFactory(FoodFragmentModule module) {
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    return provideLinearLayoutManager(module);
  }

  public static FoodFragmentModule_ProvideLinearLayoutManagerFactory create(FoodFragmentModule module) {
    return new FoodFragmentModule_ProvideLinearLayoutManagerFactory(module);
  }

  /**
   * Throws NullPointerException rather than returning null.
   */
  public static LinearLayoutManager provideLinearLayoutManager(FoodFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLinearLayoutManager());
  }
}
