/*
 * Fills the injected fields of a TvShowVLCPlayerFragment once the Android framework has created
 * it, since a fragment cannot receive dependencies through its constructor. injectMembers reads
 * each of the three providers once per call. The app view model factory and login action go to the
 * base fragment's injector, and the network checker is assigned here. Any read of these fields
 * before injection sees null.
 */
package io.norvaza.tvshowplayer.ui;

import dagger.MembersInjector;

import io.norvaza.core.di.actions.mobile.GoToLoginAction;
import io.norvaza.core.di.viewmodel.AppViewModelFactory;
import io.norvaza.core.utils.NetworkChecker;
import io.norvaza.tvcoreui.ui.base.AbsFragment_MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} Implementation for TvShowVLCPlayerFragment
 */
public final class TvShowVLCPlayerFragment_MembersInjector implements MembersInjector<TvShowVLCPlayerFragment> {
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  private final Provider<GoToLoginAction> goToLoginActionProvider;

  private final Provider<NetworkChecker> networkConnectivityObserverProvider;

  public TvShowVLCPlayerFragment_MembersInjector(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<GoToLoginAction> goToLoginActionProvider,
      Provider<NetworkChecker> networkConnectivityObserverProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
    this.goToLoginActionProvider = goToLoginActionProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
  }

  public static MembersInjector<TvShowVLCPlayerFragment> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<GoToLoginAction> goToLoginActionProvider,
      Provider<NetworkChecker> networkConnectivityObserverProvider) {
    return new TvShowVLCPlayerFragment_MembersInjector(appViewModelFactoryProvider, goToLoginActionProvider, networkConnectivityObserverProvider);
  }

  @Override
  public void injectMembers(TvShowVLCPlayerFragment instance) {
    // The inherited fields are set before the subclass field, following the base injector
    // AbsFragment_MembersInjector rather than duplicating its assignments.
    AbsFragment_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
    AbsFragment_MembersInjector.injectGoToLoginAction(instance, goToLoginActionProvider.get());
    injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
  }

  public static void injectNetworkConnectivityObserver(TvShowVLCPlayerFragment instance,
      NetworkChecker networkConnectivityObserver) {
    // The assignment is a direct field write, so networkConnectivityObserver must be at least
    // package-visible in TvShowVLCPlayerFragment, never private.
    instance.networkConnectivityObserver = networkConnectivityObserver;
  }
}
