/*
 * Fills AddAddressActivity's networkService and sessionManager fields. injectMembers takes one
 * value from each provider on every call and hands it to the matching static setter.
 * DaggerApplicationComponent.injection calls those static setters directly with its own singleton
 * providers, so it does not go through injectMembers.
 */
package com.drarovel.all_in_one.common.addAddress;

import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of AddAddressActivity from providers.
 */
public final class AddAddressActivity_MembersInjector implements MembersInjector<AddAddressActivity> {
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public AddAddressActivity_MembersInjector(Provider<NetworkService> networkServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.networkServiceProvider = networkServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<AddAddressActivity> create(
      Provider<NetworkService> networkServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new AddAddressActivity_MembersInjector(networkServiceProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(AddAddressActivity instance) {
    // get() is called once per injection. Whether two activities share an instance depends on the
    // provider, which caches only when scoped.
    injectNetworkService(instance, networkServiceProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectNetworkService(AddAddressActivity instance, NetworkService networkService) {
    instance.networkService = networkService;
  }

  /**
   * Assigns the field directly, so the field must be visible from this package.
   */
  public static void injectSessionManager(AddAddressActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
