/*
 * Dagger member injector for the tracking screen. Each injectMembers call pulls one
 * LinearLayoutManager from the provider and assigns it to the screen's layoutManager field, so
 * that field must stay non-private.
 */
package com.drarovel.all_in_one.common.food_grocery.ui.track;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackingOrder_MembersInjector implements MembersInjector<TrackingOrder> {
  private final Provider<LinearLayoutManager> layoutManagerProvider;

  public TrackingOrder_MembersInjector(Provider<LinearLayoutManager> layoutManagerProvider) {
    this.layoutManagerProvider = layoutManagerProvider;
  }

  @Override
  public void injectMembers(TrackingOrder instance) {
    injectLayoutManager(instance, layoutManagerProvider.get());
  }

  /**
   * Static, so the assignment can be made without building an injector.
   */
  public static void injectLayoutManager(TrackingOrder instance, LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }
}
