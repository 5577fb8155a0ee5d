/*
 * Fills the injected fields of a SportPlayerFragment that already exists, using field injection
 * rather than the constructor. Three providers are kept. injectMembers draws one value from each,
 * passes the view-model factory and login action to AbsFragment_MembersInjector, and sets the
 * network checker field itself. Until this runs, those fields stay unset, so the fragment must not
 * use them before injection.
 */
package io.norvaza.tvsportplayer.ui;

import dagger.MembersInjector;

import io.norvaza.core.di.actions.mobile.GoToLoginAction;
import io.norvaza.core.di.viewmodel.AppViewModelFactory;
import io.norvaza.core.utils.NetworkChecker;
import io.norvaza.tvcoreui.ui.base.AbsFragment_MembersInjector;

import javax.inject.Provider;

public final class SportPlayerFragment_MembersInjector implements MembersInjector<SportPlayerFragment> {
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  private final Provider<GoToLoginAction> goToLoginActionProvider;

  private final Provider<NetworkChecker> networkConnectivityObserverProvider;

  public SportPlayerFragment_MembersInjector(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<GoToLoginAction> goToLoginActionProvider,
      Provider<NetworkChecker> networkConnectivityObserverProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
    this.goToLoginActionProvider = goToLoginActionProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<SportPlayerFragment> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<GoToLoginAction> goToLoginActionProvider,
      Provider<NetworkChecker> networkConnectivityObserverProvider) {
    // Provider order here must match the constructor: view-model factory, login action, network
    // checker.
    return new SportPlayerFragment_MembersInjector(appViewModelFactoryProvider, goToLoginActionProvider, networkConnectivityObserverProvider);
  }

  @Override
  public void injectMembers(SportPlayerFragment instance) {
    // The fields from the base type are set first, then the one declared on this fragment.
    // Providers are asked again on each call, so injecting twice can replace the earlier values.
    AbsFragment_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
    AbsFragment_MembersInjector.injectGoToLoginAction(instance, goToLoginActionProvider.get());
    injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }

  public static void injectNetworkConnectivityObserver(SportPlayerFragment instance,
      NetworkChecker networkConnectivityObserver) {
    // The field is written directly, so networkConnectivityObserver has to stay visible within
    // this package. The static form lets a caller set it without providers.
    instance.networkConnectivityObserver = networkConnectivityObserver;
  }
}
