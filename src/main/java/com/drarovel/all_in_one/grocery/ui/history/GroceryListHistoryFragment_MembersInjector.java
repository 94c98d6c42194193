/*
 * Dagger members injector for the history list fragment. It keeps a provider of
 * LinearLayoutManager, and on injectMembers it takes an instance from that provider and writes it
 * straight into the fragment's linearLayoutManager field. For that direct write, the field cannot
 * be private.
 */
package com.drarovel.all_in_one.grocery.ui.history;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector of GroceryListHistoryFragment: fills its @Inject fields.
 */
public final class GroceryListHistoryFragment_MembersInjector implements MembersInjector<GroceryListHistoryFragment> {
  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;

  public GroceryListHistoryFragment_MembersInjector(Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
  }

  public static MembersInjector<GroceryListHistoryFragment> create(Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    return new GroceryListHistoryFragment_MembersInjector(linearLayoutManagerProvider);
  }

  @Override
  public void injectMembers(GroceryListHistoryFragment instance) {
    // Calls get once per injection; whether each call returns a new manager depends on how the
    // provider is scoped.
    injectLinearLayoutManager(instance, linearLayoutManagerProvider.get());
  }

  /**
   * Static, so the same assignment can be made without an injector instance.
   */
  public static void injectLinearLayoutManager(GroceryListHistoryFragment instance, LinearLayoutManager linearLayoutManager) {
    instance.linearLayoutManager = linearLayoutManager;
  }
}
