/*
 * Fills the injectable fields of a FakePlayerFragment after the fragment exists, since fragments
 * are created by the platform rather than through an injecting constructor. injectMembers first
 * delegates the two fields inherited from the base fragment to AbsFragment_MembersInjector, then
 * sets the fragment's own network checker. Each call resolves every provider once.
 */
package io.norvaza.tvfakeplayer.ui;

import dagger.MembersInjector;

import io.norvaza.core.di.actions.mobile.GoToLoginAction;
import io.norvaza.core.di.viewmodel.AppViewModelFactory;
import io.norvaza.core.utils.NetworkChecker;
import io.norvaza.tvcoreui.ui.base.AbsFragment_MembersInjector;

import javax.inject.Provider;

public final class FakePlayerFragment_MembersInjector implements MembersInjector<FakePlayerFragment> {
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  private final Provider<GoToLoginAction> goToLoginActionProvider;

  private final Provider<NetworkChecker> networkConnectivityObserverProvider;

  public FakePlayerFragment_MembersInjector(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<GoToLoginAction> goToLoginActionProvider,
      Provider<NetworkChecker> networkConnectivityObserverProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
    this.goToLoginActionProvider = goToLoginActionProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, which keeps the concrete class
   * out of callers' signatures.
   */
  public static MembersInjector<FakePlayerFragment> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<GoToLoginAction> goToLoginActionProvider,
      Provider<NetworkChecker> networkConnectivityObserverProvider) {
    return new FakePlayerFragment_MembersInjector(appViewModelFactoryProvider, goToLoginActionProvider, networkConnectivityObserverProvider);
  }

  @Override
  public void injectMembers(FakePlayerFragment instance) {
    // Base-class fields go first, so fields declared on FakePlayerFragment are set after those of
    // its superclass.
    AbsFragment_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
    AbsFragment_MembersInjector.injectGoToLoginAction(instance, goToLoginActionProvider.get());
    injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }

  /**
   * Writes the field directly, so networkConnectivityObserver must stay non-private on
   * FakePlayerFragment; making it private breaks this assignment at compile time.
   */
  public static void injectNetworkConnectivityObserver(FakePlayerFragment instance,
      NetworkChecker networkConnectivityObserver) {
    instance.networkConnectivityObserver = networkConnectivityObserver;
  }
}
