/*
 * Fills the injectable members of a MovieVLCPlayerFragment that already exists. injectMembers
 * resolves a view-model factory, a login action and a NetworkChecker from stored providers. The
 * first two go through AbsFragment_MembersInjector's static inject methods for the inherited
 * members. The third is written straight into the fragment's networkConnectivityObserver field.
 * The fragment must exist before injection, and each call resolves all providers again.
 */
package io.norvaza.tvmovieplayer.ui;

import dagger.MembersInjector;

import io.norvaza.core.di.actions.mobile.GoToLoginAction;
import io.norvaza.core.di.viewmodel.AppViewModelFactory;
import io.norvaza.core.utils.NetworkChecker;
import io.norvaza.tvcoreui.ui.base.AbsFragment_MembersInjector;

import javax.inject.Provider;

public final class MovieVLCPlayerFragment_MembersInjector implements MembersInjector<MovieVLCPlayerFragment> {
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  private final Provider<GoToLoginAction> goToLoginActionProvider;

  private final Provider<NetworkChecker> networkConnectivityObserverProvider;

  public MovieVLCPlayerFragment_MembersInjector(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<GoToLoginAction> goToLoginActionProvider,
      Provider<NetworkChecker> networkConnectivityObserverProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
    this.goToLoginActionProvider = goToLoginActionProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<MovieVLCPlayerFragment> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<GoToLoginAction> goToLoginActionProvider,
      Provider<NetworkChecker> networkConnectivityObserverProvider) {
    return new MovieVLCPlayerFragment_MembersInjector(appViewModelFactoryProvider, goToLoginActionProvider, networkConnectivityObserverProvider);
  }

  @Override
  public void injectMembers(MovieVLCPlayerFragment instance) {
    // The inherited members are set first and the fragment's own field last. Each provider is
    // queried once per injectMembers call.
    AbsFragment_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
    AbsFragment_MembersInjector.injectGoToLoginAction(instance, goToLoginActionProvider.get());
    // A second injection can swap in a different NetworkChecker if the provider returns a new one
    // each time.
    injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }

  public static void injectNetworkConnectivityObserver(MovieVLCPlayerFragment instance,
      NetworkChecker networkConnectivityObserver) {
    // This is a plain field write. The field must not be private, or this line fails to compile.
    instance.networkConnectivityObserver = networkConnectivityObserver;
  }
}
