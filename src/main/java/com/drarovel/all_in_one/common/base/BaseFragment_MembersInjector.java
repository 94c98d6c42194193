/*
 * Sets BaseFragment's viewModel. injectMembers takes one view model from the provider on each
 * call. The static injectViewModel assigns a view model that the caller already has.
 */
package com.drarovel.all_in_one.common.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<T extends BaseViewModel> implements MembersInjector<BaseFragment<T>> {
  private final Provider<T> viewModelProvider;

  public BaseFragment_MembersInjector(Provider<T> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static <T extends BaseViewModel> MembersInjector<BaseFragment<T>> create(Provider<T> viewModelProvider) {
    return new BaseFragment_MembersInjector<T>(viewModelProvider);
  }

  @Override
  public void injectMembers(BaseFragment<T> instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static <T extends BaseViewModel> void injectViewModel(BaseFragment<T> instance, T viewModel) {
    instance.viewModel = viewModel;
  }
}
