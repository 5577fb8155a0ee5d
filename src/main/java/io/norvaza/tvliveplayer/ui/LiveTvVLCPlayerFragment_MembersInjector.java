/*
 * Sets the injected fields of a LiveTvVLCPlayerFragment using ten stored providers, in the same
 * shape as the LiveTvPlayerFragment injector. The providers are captured once at construction and
 * read on each injectMembers call. injectMembers hands the two base-class values to
 * AbsFragment_MembersInjector and then writes eight fields of its own through public static
 * setters. Each setter assigns its argument to the fragment field directly, which requires those
 * fields to be visible within this package.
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

public final class LiveTvVLCPlayerFragment_MembersInjector implements MembersInjector<LiveTvVLCPlayerFragment> {
  /**
   * No dependency is resolved at construction. Each get happens inside injectMembers, once per
   * field per call.
   */
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  private final Provider<GoToLoginAction> goToLoginActionProvider;

  /**
   * Provides a NetworkChecker that lands in the fragment field networkConnectivityObserver rather
   * than a field named after its type.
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
   * Stores the ten providers as given. No argument is validated here, so a null provider fails
   * later, on its first get inside injectMembers.
   */
  public LiveTvVLCPlayerFragment_MembersInjector(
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
   * Equivalent to calling the constructor, with the same ten providers in the same order, but it
   * exposes only the MembersInjector type to the caller.
   */
  public static MembersInjector<LiveTvVLCPlayerFragment> create(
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
    return new LiveTvVLCPlayerFragment_MembersInjector(appViewModelFactoryProvider, goToLoginActionProvider, networkConnectivityObserverProvider, goToMovieHomeActionProvider, goToTvShowHomeActionProvider, goToLiveTvHomeActionProvider, goToSportsVodHomeActionProvider, goToTvGuideHomeActionProvider, goToMyListActionProvider, goToRecentActionProvider);
  }

  /**
   * The two AbsFragment fields are set first through that class's static setters, then the eight
   * fields declared for this fragment. Values from get are stored as is, so a null from a provider
   * becomes a null field.
   */
  @Override
  public void injectMembers(LiveTvVLCPlayerFragment instance) {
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
   * Static and public, so code holding a fragment can set this field without building an injector,
   * the same way this class uses AbsFragment_MembersInjector.
   */
  public static void injectNetworkConnectivityObserver(LiveTvVLCPlayerFragment instance,
      NetworkChecker networkConnectivityObserver) {
    instance.networkConnectivityObserver = networkConnectivityObserver;
  }

  public static void injectGoToMovieHomeAction(LiveTvVLCPlayerFragment instance,
      GoToMovieHomeAction goToMovieHomeAction) {
    instance.goToMovieHomeAction = goToMovieHomeAction;
  }

  public static void injectGoToTvShowHomeAction(LiveTvVLCPlayerFragment instance,
      GoToTvShowHomeAction goToTvShowHomeAction) {
    instance.goToTvShowHomeAction = goToTvShowHomeAction;
  }

  /**
   * Overwrites the current field value with no comparison, so repeated injection keeps only the
   * latest provider result.
   */
  public static void injectGoToLiveTvHomeAction(LiveTvVLCPlayerFragment instance,
      GoToLiveTvHomeAction goToLiveTvHomeAction) {
    instance.goToLiveTvHomeAction = goToLiveTvHomeAction;
  }

  public static void injectGoToSportsVodHomeAction(LiveTvVLCPlayerFragment instance,
      GoToSportsVodHomeAction goToSportsVodHomeAction) {
    instance.goToSportsVodHomeAction = goToSportsVodHomeAction;
  }

  public static void injectGoToTvGuideHomeAction(LiveTvVLCPlayerFragment instance,
      GoToTvGuideHomeAction goToTvGuideHomeAction) {
    instance.goToTvGuideHomeAction = goToTvGuideHomeAction;
  }

  public static void injectGoToMyListAction(LiveTvVLCPlayerFragment instance,
      GoToMyListAction goToMyListAction) {
    instance.goToMyListAction = goToMyListAction;
  }

  /**
   * This is the final assignment in injectMembers. Adding a fragment field requires matching
   * changes to the provider fields, the constructor, create, a setter and injectMembers, or that
   * field is left unset.
   */
  public static void injectGoToRecentAction(LiveTvVLCPlayerFragment instance,
      GoToRecentAction goToRecentAction) {
    instance.goToRecentAction = goToRecentAction;
  }
}
