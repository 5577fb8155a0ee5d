/*
 * Injects dependencies into a SportVLCPlayerFragment instance after it has been created, through
 * fields rather than a constructor. The injector keeps providers for the view-model factory, the
 * login action and the network checker. injectMembers sets the first two through the base-type
 * injector AbsFragment_MembersInjector and the third by direct assignment. The fragment's code
 * that reads these fields depends on this call having run first.
 */
package io.norvaza.tvsportplayer.ui;

import dagger.MembersInjector;

import io.norvaza.core.di.actions.mobile.GoToLoginAction;
import io.norvaza.core.di.viewmodel.AppViewModelFactory;
import io.norvaza.core.utils.NetworkChecker;
import io.norvaza.tvcoreui.ui.base.AbsFragment_MembersInjector;

import javax.inject.Provider;

public final class SportVLCPlayerFragment_MembersInjector implements MembersInjector<SportVLCPlayerFragment> {
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  private final Provider<GoToLoginAction> goToLoginActionProvider;

  private final Provider<NetworkChecker> networkConnectivityObserverProvider;

  public SportVLCPlayerFragment_MembersInjector(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<GoToLoginAction> goToLoginActionProvider,
      Provider<NetworkChecker> networkConnectivityObserverProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
    this.goToLoginActionProvider = goToLoginActionProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<SportVLCPlayerFragment> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<GoToLoginAction> goToLoginActionProvider,
      Provider<NetworkChecker> networkConnectivityObserverProvider) {
    // Arguments are passed in the same order the constructor stores them. Swapping the two types
    // would not compile, since their generic types differ.
    return new SportVLCPlayerFragment_MembersInjector(appViewModelFactoryProvider, goToLoginActionProvider, networkConnectivityObserverProvider);
  }

  @Override
  public void injectMembers(SportVLCPlayerFragment instance) {
    // The fields the base type declares are filled before the fragment's own. Every provider is
    // queried on each injectMembers call, so repeated injection may swap in new values.
    AbsFragment_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
    AbsFragment_MembersInjector.injectGoToLoginAction(instance, goToLoginActionProvider.get());
    injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }

  public static void injectNetworkConnectivityObserver(SportVLCPlayerFragment instance,
      NetworkChecker networkConnectivityObserver) {
    // This assigns the field directly, which needs networkConnectivityObserver to be accessible
    // from this package. It also serves callers that hold a NetworkChecker without a provider.
    instance.networkConnectivityObserver = networkConnectivityObserver;
  }
}
