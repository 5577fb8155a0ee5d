/*
 * Fills the dependency fields of a LiveTvPlayerFragment from ten javax.inject Providers that the
 * constructor or create stores. injectMembers calls get on each provider and passes the value to a
 * static setter. The two base-class fields are set through AbsFragment_MembersInjector first, then
 * the eight fields declared for this fragment are set by this class. Each setter is a plain field
 * assignment, so the target fields must be reachable from this package. The only state is the
 * stored providers, so one injector can fill any number of fragments.
 */
package io.norvaza.tvliveplayer.ui;

import dagger.MembersInjector;

import io.norvaza.core.di.actions.mobile.GoToLoginAction;
import io.norvaza.core.di.actions.tv.GoToLiveTvHomeAction;
import io.norvaza.core.di.actions.tv.GoToMovieHomeAction;
import io.norvaza.core.di.actions.tv.GoToMyListAction;
import io.norvaza.core.di.actions.tv.GoToRecentAction;
import io.norvaza.core.di.actions.tv.GoToSportsVodHomeAction;
import io.norvaza.core.di.actions.tv.GoToTvGuideHomeAction;
import io.norvaza.core.di.actions.tv.GoToTvShowHomeAction;
import io.norvaza.core.di.viewmodel.AppViewModelFactory;
import io.norvaza.core.utils.NetworkChecker;
import io.norvaza.tvcoreui.ui.base.AbsFragment_MembersInjector;

import javax.inject.Provider;

public final class LiveTvPlayerFragment_MembersInjector implements MembersInjector<LiveTvPlayerFragment> {
  /**
   * Providers are kept unresolved, so nothing is fetched until injectMembers runs, and every
   * injectMembers call asks each provider again.
   */
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  private final Provider<GoToLoginAction> goToLoginActionProvider;

  /**
   * Yields a NetworkChecker, which the setter below writes into the fragment field named
   * networkConnectivityObserver.
   */
  private final Provider<NetworkChecker> networkConnectivityObserverProvider;

  private final Provider<GoToMovieHomeAction> goToMovieHomeActionProvider;

  private final Provider<GoToTvShowHomeAction> goToTvShowHomeActionProvider;

  private final Provider<GoToLiveTvHomeAction> goToLiveTvHomeActionProvider;

  private final Provider<GoToSportsVodHomeAction> goToSportsVodHomeActionProvider;

  private final Provider<GoToTvGuideHomeAction> goToTvGuideHomeActionProvider;

  private final Provider<GoToMyListAction> goToMyListActionProvider;

  private final Provider<GoToRecentAction> goToRecentActionProvider;

  /**
   * Stores the ten providers without checking them, so a null provider only surfaces as a
   * NullPointerException when injectMembers calls its get.
   */
  public LiveTvPlayerFragment_MembersInjector(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<GoToLoginAction> goToLoginActionProvider,
      Provider<NetworkChecker> networkConnectivityObserverProvider,
      Provider<GoToMovieHomeAction> goToMovieHomeActionProvider,
      Provider<GoToTvShowHomeAction> goToTvShowHomeActionProvider,
      Provider<GoToLiveTvHomeAction> goToLiveTvHomeActionProvider,
      Provider<GoToSportsVodHomeAction> goToSportsVodHomeActionProvider,
      Provider<GoToTvGuideHomeAction> goToTvGuideHomeActionProvider,
      Provider<GoToMyListAction> goToMyListActionProvider,
      Provider<GoToRecentAction> goToRecentActionProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
    this.goToLoginActionProvider = goToLoginActionProvider;
    this.networkConnectivityObserverProvider = networkConnectivityObserverProvider;
    this.goToMovieHomeActionProvider = goToMovieHomeActionProvider;
    this.goToTvShowHomeActionProvider = goToTvShowHomeActionProvider;
    this.goToLiveTvHomeActionProvider = goToLiveTvHomeActionProvider;
    this.goToSportsVodHomeActionProvider = goToSportsVodHomeActionProvider;
    this.goToTvGuideHomeActionProvider = goToTvGuideHomeActionProvider;
    this.goToMyListActionProvider = goToMyListActionProvider;
    this.goToRecentActionProvider = goToRecentActionProvider;
  }

  /**
   * Static factory that builds the same injector the constructor does and returns it as the
   * MembersInjector interface, passing the arguments on in the same order.
   */
  public static MembersInjector<LiveTvPlayerFragment> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<GoToLoginAction> goToLoginActionProvider,
      Provider<NetworkChecker> networkConnectivityObserverProvider,
      Provider<GoToMovieHomeAction> goToMovieHomeActionProvider,
      Provider<GoToTvShowHomeAction> goToTvShowHomeActionProvider,
      Provider<GoToLiveTvHomeAction> goToLiveTvHomeActionProvider,
      Provider<GoToSportsVodHomeAction> goToSportsVodHomeActionProvider,
      Provider<GoToTvGuideHomeAction> goToTvGuideHomeActionProvider,
      Provider<GoToMyListAction> goToMyListActionProvider,
      Provider<GoToRecentAction> goToRecentActionProvider) {
    return new LiveTvPlayerFragment_MembersInjector(appViewModelFactoryProvider, goToLoginActionProvider, networkConnectivityObserverProvider, goToMovieHomeActionProvider, goToTvShowHomeActionProvider, goToLiveTvHomeActionProvider, goToSportsVodHomeActionProvider, goToTvGuideHomeActionProvider, goToMyListActionProvider, goToRecentActionProvider);
  }

  /**
   * Base-class fields are set first, then this fragment's own. Each get result is assigned as
   * returned with no null check, so a provider that yields null leaves that field null.
   */
  @Override
  public void injectMembers(LiveTvPlayerFragment instance) {
    AbsFragment_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
    AbsFragment_MembersInjector.injectGoToLoginAction(instance, goToLoginActionProvider.get());
    injectNetworkConnectivityObserver(instance, networkConnectivityObserverProvider.get());
    injectGoToMovieHomeAction(instance, goToMovieHomeActionProvider.get());
    injectGoToTvShowHomeAction(instance, goToTvShowHomeActionProvider.get());
    injectGoToLiveTvHomeAction(instance, goToLiveTvHomeActionProvider.get());
    injectGoToSportsVodHomeAction(instance, goToSportsVodHomeActionProvider.get());
    injectGoToTvGuideHomeAction(instance, goToTvGuideHomeActionProvider.get());
    injectGoToMyListAction(instance, goToMyListActionProvider.get());
    injectGoToRecentAction(instance, goToRecentActionProvider.get());
  }

  /**
   * Public and static so a caller holding a fragment and a value can set this one field without an
   * injector instance, the way injectMembers uses AbsFragment_MembersInjector for the base fields.
   */
  public static void injectNetworkConnectivityObserver(LiveTvPlayerFragment instance,
      NetworkChecker networkConnectivityObserver) {
    instance.networkConnectivityObserver = networkConnectivityObserver;
  }

  public static void injectGoToMovieHomeAction(LiveTvPlayerFragment instance,
      GoToMovieHomeAction goToMovieHomeAction) {
    instance.goToMovieHomeAction = goToMovieHomeAction;
  }

  public static void injectGoToTvShowHomeAction(LiveTvPlayerFragment instance,
      GoToTvShowHomeAction goToTvShowHomeAction) {
    instance.goToTvShowHomeAction = goToTvShowHomeAction;
  }

  /**
   * Like every setter here, it overwrites whatever the field held, so injecting the same fragment
   * twice replaces the earlier values.
   */
  public static void injectGoToLiveTvHomeAction(LiveTvPlayerFragment instance,
      GoToLiveTvHomeAction goToLiveTvHomeAction) {
    instance.goToLiveTvHomeAction = goToLiveTvHomeAction;
  }

  public static void injectGoToSportsVodHomeAction(LiveTvPlayerFragment instance,
      GoToSportsVodHomeAction goToSportsVodHomeAction) {
    instance.goToSportsVodHomeAction = goToSportsVodHomeAction;
  }

  public static void injectGoToTvGuideHomeAction(LiveTvPlayerFragment instance,
      GoToTvGuideHomeAction goToTvGuideHomeAction) {
    instance.goToTvGuideHomeAction = goToTvGuideHomeAction;
  }

  public static void injectGoToMyListAction(LiveTvPlayerFragment instance,
      GoToMyListAction goToMyListAction) {
    instance.goToMyListAction = goToMyListAction;
  }

  /**
   * This is the last field injectMembers sets. A new fragment field needs a provider field, a
   * constructor and create parameter, a setter and a call in injectMembers, or it stays unset.
   */
  public static void injectGoToRecentAction(LiveTvPlayerFragment instance,
      GoToRecentAction goToRecentAction) {
    instance.goToRecentAction = goToRecentAction;
  }
}
