/*
 * Wraps FoodFragmentModule's history view model provider as a Factory. It holds the module and one
 * Provider per constructor argument, and each get() pulls values from those providers, calls the
 * module and rejects a null result. The static helpers either build a factory object or run the
 * provider once without one.
 */
package com.drarovel.all_in_one.food.di.modules;

import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.food.data.remote.NetworkService;
import com.drarovel.all_in_one.food.foodUi.order.FoodListHsitoryViewModel;
import com.drarovel.all_in_one.multiService.utils.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class FoodFragmentModule_ProvideFoodListHsitoryViewModelFactory implements Factory<FoodListHsitoryViewModel> {
  private final FoodFragmentModule module;

  /**
   * These are providers, not values, so each get() reads the current binding. A provider backed by
   * a new-instance binding yields a new object every time.
   */
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<NetworkConnection> networkConnectionProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public FoodFragmentModule_ProvideFoodListHsitoryViewModelFactory(FoodFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public FoodListHsitoryViewModel get() {
    // Arguments are read in the order disposable, connection, network service, session manager.
    // Only the module's result is null-checked, not these inputs.
    return provideFoodListHsitoryViewModel(module, compositeDisposableProvider.get(), networkConnectionProvider.get(), networkServiceProvider.get(), sessionManagerProvider.get());
  }

  public static FoodFragmentModule_ProvideFoodListHsitoryViewModelFactory create(FoodFragmentModule module,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<NetworkConnection> networkConnectionProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new FoodFragmentModule_ProvideFoodListHsitoryViewModelFactory(module, compositeDisposableProvider, networkConnectionProvider, networkServiceProvider, sessionManagerProvider);
  }

  public static FoodListHsitoryViewModel provideFoodListHsitoryViewModel(FoodFragmentModule instance,
      CompositeDisposable compositeDisposable, NetworkConnection networkConnection,
      NetworkService networkService, SessionManager sessionManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null view model.
    return Preconditions.checkNotNullFromProvides(instance.provideFoodListHsitoryViewModel(compositeDisposable, networkConnection, networkService, sessionManager));
  }
}
