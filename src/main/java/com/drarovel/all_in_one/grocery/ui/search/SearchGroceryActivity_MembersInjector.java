/*
 * Gives a SearchGroceryActivity its geocoder field: injectMembers takes a Geocoder from the
 * provider on each call and writes it through the static injectGeocoder.
 */
package com.drarovel.all_in_one.grocery.ui.search;

import android.location.Geocoder;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector of SearchGroceryActivity: fills its @Inject fields.
 */
public final class SearchGroceryActivity_MembersInjector implements MembersInjector<SearchGroceryActivity> {
  private final Provider<Geocoder> geocoderProvider;

  public SearchGroceryActivity_MembersInjector(Provider<Geocoder> geocoderProvider) {
    this.geocoderProvider = geocoderProvider;
  }

  /**
   * Same result as the constructor.
   */
  public static MembersInjector<SearchGroceryActivity> create(Provider<Geocoder> geocoderProvider) {
    return new SearchGroceryActivity_MembersInjector(geocoderProvider);
  }

  @Override
  public void injectMembers(SearchGroceryActivity instance) {
    injectGeocoder(instance, geocoderProvider.get());
  }

  /**
   * Assigns the field as given; calling it again replaces the earlier Geocoder.
   */
  public static void injectGeocoder(SearchGroceryActivity instance, Geocoder geocoder) {
    instance.geocoder = geocoder;
  }
}
