/*
 * Sets BaseActivity's viewModel. injectMembers takes one view model from the provider on each
 * call. The static injectViewModel assigns a view model that the caller already has.
 */
package com.drarovel.all_in_one.common.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<T extends BaseViewModel> implements MembersInjector<BaseActivity<T>> {
  private final Provider<T> viewModelProvider;

  public BaseActivity_MembersInjector(Provider<T> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <T extends BaseViewModel> MembersInjector<BaseActivity<T>> create(Provider<T> viewModelProvider) {
    return new BaseActivity_MembersInjector<T>(viewModelProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static <T extends BaseViewModel> void injectViewModel(BaseActivity<T> instance, T viewModel) {
    instance.viewModel = viewModel;
  }
}
