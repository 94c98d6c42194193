/*
 * Sets GroceryCartActivity's layoutManager field. A caller can do this through injectMembers,
 * which draws from the Provider, or through the static injectLayoutManager, which a component
 * calls with an instance it built itself.
 */
package com.drarovel.all_in_one.grocery.ui.cart;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector of GroceryCartActivity: fills its @Inject fields.
 */
public final class GroceryCartActivity_MembersInjector implements MembersInjector<GroceryCartActivity> {
  private final Provider<LinearLayoutManager> layoutManagerProvider;

  public GroceryCartActivity_MembersInjector(Provider<LinearLayoutManager> layoutManagerProvider) {
    this.layoutManagerProvider = layoutManagerProvider;
  }

  public static MembersInjector<GroceryCartActivity> create(Provider<LinearLayoutManager> layoutManagerProvider) {
    return new GroceryCartActivity_MembersInjector(layoutManagerProvider);
  }

  @Override
  public void injectMembers(GroceryCartActivity instance) {
    // Calls get() on every injection, so an unscoped provider yields a new manager each time.
    injectLayoutManager(instance, layoutManagerProvider.get());
  }

  public static void injectLayoutManager(GroceryCartActivity instance, LinearLayoutManager layoutManager) {
    // Writes the field directly, so the field must not be private.
    instance.layoutManager = layoutManager;
  }
}
