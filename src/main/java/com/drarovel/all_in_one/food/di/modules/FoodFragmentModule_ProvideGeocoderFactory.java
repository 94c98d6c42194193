/*
 * Factory for the fragment module's Geocoder. Each get() calls provideGeocoder on the stored
 * module, so every call yields a new Geocoder, and a null result throws.
 */
package com.drarovel.all_in_one.food.di.modules;

import android.location.Geocoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FoodFragmentModule_ProvideGeocoderFactory implements Factory<Geocoder> {
  private final FoodFragmentModule module;

  public FoodFragmentModule_ProvideGeocoderFactory(FoodFragmentModule module) {
    this.module = module;
  }

  @Override
  public Geocoder get() {
    return provideGeocoder(module);
  }

  public static FoodFragmentModule_ProvideGeocoderFactory create(FoodFragmentModule module) {
    return new FoodFragmentModule_ProvideGeocoderFactory(module);
  }

  /**
   * The static form runs without a factory object and applies the same null check.
   */
  public static Geocoder provideGeocoder(FoodFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGeocoder());
  }
}
