/*
 * Fills the six @Inject fields of HomeFragmentGrocery from six providers that are kept for the
 * injector's lifetime. injectMembers takes one instance from each provider, in declaration order,
 * and passes it to the matching static setter, which assigns the fragment field directly. The
 * setters are public and static, so a component can also set a single field with an instance it
 * already holds, without building this injector.
 */
package com.drarovel.all_in_one.grocery;

import android.location.Geocoder;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.drarovel.all_in_one.common.NetworkConnection;
import com.drarovel.all_in_one.common.food_grocery.data.local.FoodDataBaseManager;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector of HomeFragmentGrocery: fills its @Inject fields.
 */
public final class HomeFragmentGrocery_MembersInjector implements MembersInjector<HomeFragmentGrocery> {
  /**
   * One provider per field, kept in the same order that injectMembers uses.
   */
  private final Provider<Geocoder> geocoderProvider;
  private final Provider<LinearLayoutManager> layoutManagerProvider;
  private final Provider<NetworkConnection> networkConnectionProvider;
  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;
  private final Provider<FoodDataBaseManager> foodDataBaseManagerProvider;
  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * The constructor only stores the providers; nothing is obtained until injectMembers runs.
   */
  public HomeFragmentGrocery_MembersInjector(Provider<Geocoder> geocoderProvider, Provider<LinearLayoutManager> layoutManagerProvider, Provider<NetworkConnection> networkConnectionProvider, Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider, Provider<FoodDataBaseManager> foodDataBaseManagerProvider, Provider<SessionManager> sessionManagerProvider) {
    this.geocoderProvider = geocoderProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
    this.foodDataBaseManagerProvider = foodDataBaseManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Same as the constructor; it is the entry point that callers use to get an injector.
   */
  public static MembersInjector<HomeFragmentGrocery> create(Provider<Geocoder> geocoderProvider, Provider<LinearLayoutManager> layoutManagerProvider, Provider<NetworkConnection> networkConnectionProvider, Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider, Provider<FoodDataBaseManager> foodDataBaseManagerProvider, Provider<SessionManager> sessionManagerProvider) {
    return new HomeFragmentGrocery_MembersInjector(geocoderProvider, layoutManagerProvider, networkConnectionProvider, fusedLocationProviderClientProvider, foodDataBaseManagerProvider, sessionManagerProvider);
  }

  /**
   * get is called once per provider on each injection, so an unscoped provider yields a new object
   * for each fragment instance.
   */
  @Override
  public void injectMembers(HomeFragmentGrocery instance) {
    // Fields are set one after another in this order; if a provider throws, the fields after it
    // stay unset.
    injectGeocoder(instance, geocoderProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectNetworkConnection(instance, networkConnectionProvider.get());
    injectFusedLocationProviderClient(instance, fusedLocationProviderClientProvider.get());
    injectFoodDataBaseManager(instance, foodDataBaseManagerProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Each setter assigns the value as given, with no null check, so the field must stay visible
   * from this package.
   */
  public static void injectGeocoder(HomeFragmentGrocery instance, Geocoder geocoder) {
    instance.geocoder = geocoder;
  }

  public static void injectLayoutManager(HomeFragmentGrocery instance, LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectNetworkConnection(HomeFragmentGrocery instance, NetworkConnection networkConnection) {
    instance.networkConnection = networkConnection;
  }

  public static void injectFusedLocationProviderClient(HomeFragmentGrocery instance, FusedLocationProviderClient fusedLocationProviderClient) {
    instance.fusedLocationProviderClient = fusedLocationProviderClient;
  }

  public static void injectFoodDataBaseManager(HomeFragmentGrocery instance, FoodDataBaseManager foodDataBaseManager) {
    instance.foodDataBaseManager = foodDataBaseManager;
  }

  public static void injectSessionManager(HomeFragmentGrocery instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
