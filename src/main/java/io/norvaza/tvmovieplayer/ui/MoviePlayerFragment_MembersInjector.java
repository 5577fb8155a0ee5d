/*
 * Fills the injectable members of a MoviePlayerFragment that already exists. injectMembers
 * resolves three providers. It passes the view-model factory and the login action to
 * AbsFragment_MembersInjector's static inject methods, then sets the fragment's own
 * networkConnectivityObserver field. The fragment must be constructed before this runs, and each
 * call resolves every provider again.
 */
package io.norvaza.tvmovieplayer.ui;

import dagger.MembersInjector;

import io.norvaza.core.di.actions.mobile.GoToLoginAction;
import io.norvaza.core.di.viewmodel.AppViewModelFactory;
import io.norvaza.core.utils.NetworkChecker;
import io.norvaza.tvcoreui.ui.base.AbsFragment_MembersInjector;

import javax.inject.Provider;

public final class MoviePlayerFragment_MembersInjector implements MembersInjector<MoviePlayerFragment> {
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  private final Provider<GoToLoginAction> goToLoginActionProvider;

  private final Provider<NetworkChecker> networkConnectivityObserverProvider;

  public MoviePlayerFragment_MembersInjector(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<GoToLoginAction> goToLoginActionProvider,
      Provider<NetworkChecker> networkConnectivityObserverProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
    this.goToLoginActionProvider = goToLoginActionProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<MoviePlayerFragment> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<GoToLoginAction> goToLoginActionProvider,
      Provider<NetworkChecker> networkConnectivityObserverProvider) {
    return new MoviePlayerFragment_MembersInjector(appViewModelFactoryProvider, goToLoginActionProvider, networkConnectivityObserverProvider);
  }

  @Override
  public void injectMembers(MoviePlayerFragment instance) {
    // The members that the fragment inherits are set before its own field, and the three values
    // are written in this order.
    AbsFragment_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
    AbsFragment_MembersInjector.injectGoToLoginAction(instance, goToLoginActionProvider.get());
    // The observer is taken from its provider on every injectMembers call. Injecting the same
    // fragment twice can replace it, depending on how the provider is scoped.
    injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }

  public static void injectNetworkConnectivityObserver(MoviePlayerFragment instance,
      NetworkChecker networkConnectivityObserver) {
    // This is a direct field assignment. networkConnectivityObserver must stay visible to this
    // package, and making it private would stop this line from compiling.
    instance.networkConnectivityObserver = networkConnectivityObserver;
  }
}
