/*
 * Dagger member injector for the receipt activity. Each injectMembers call takes one
 * LinearLayoutManager from the provider and writes it straight into the activity's layoutManager
 * field, which therefore cannot be private.
 */
package com.drarovel.all_in_one.common.food_grocery.ui.reciept;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReciptActivity_MembersInjector implements MembersInjector<ReciptActivity> {
  private final Provider<LinearLayoutManager> layoutManagerProvider;

  public ReciptActivity_MembersInjector(Provider<LinearLayoutManager> layoutManagerProvider) {
    this.layoutManagerProvider = layoutManagerProvider;
  }

  @Override
  public void injectMembers(ReciptActivity instance) {
    injectLayoutManager(instance, layoutManagerProvider.get());
  }

  /**
   * Static, so the same field write can be done without an injector instance.
   */
  public static void injectLayoutManager(ReciptActivity instance, LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }
}
