/*
 * Fills the injected fields of a ChangelogActivity through either of two routes. An instance keeps
 * eleven Providers fixed at construction, and injectMembers pulls one value from each. It sends
 * the view-model factory and the login action to the base activity's injector and the other nine
 * values to this class's static setters. The static setters can also be called on their own, which
 * is how DaggerChangelogComponent fills the activity from its ApplicationTvProvider without
 * building this injector. No state is kept apart from the providers.
 */
package io.norvaza.tvchangelog.ui.activity;

import dagger.MembersInjector;

import io.norvaza.core.di.actions.mobile.GoToLoginAction;
import io.norvaza.core.di.actions.tv.GoToLiveTvHomeAction;
import io.norvaza.core.di.actions.tv.GoToLiveTvPlayerAction;
import io.norvaza.core.di.actions.tv.GoToMovieHomeAction;
import io.norvaza.core.di.actions.tv.GoToMyListAction;
import io.norvaza.core.di.actions.tv.GoToRecentAction;
import io.norvaza.core.di.actions.tv.GoToSettingsAction;
import io.norvaza.core.di.actions.tv.GoToSportsVodHomeAction;
import io.norvaza.core.di.actions.tv.GoToTvGuideHomeAction;
import io.norvaza.core.di.actions.tv.GoToTvShowHomeAction;
import io.norvaza.core.di.viewmodel.AppViewModelFactory;
import io.norvaza.tvcoreui.ui.base.AbsActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, so code that only knows MembersInjector<ChangelogActivity>
 * can fill an existing activity instead of constructing one.
 */
public final class ChangelogActivity_MembersInjector implements MembersInjector<ChangelogActivity> {
  /**
   * get is called once per injectMembers call, so whether activities share one factory depends on
   * the Provider passed in.
   */
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  /**
   * The login action lands in a base-class field, set through AbsActivity_MembersInjector rather
   * than by a setter here.
   */
  private final Provider<GoToLoginAction> goToLoginActionProvider;

  private final Provider<GoToLiveTvPlayerAction> goToLiveTvPlayerActionProvider;

  private final Provider<GoToMovieHomeAction> goToMovieHomeActionProvider;

  private final Provider<GoToTvShowHomeAction> goToTvShowHomeActionProvider;

  private final Provider<GoToLiveTvHomeAction> goToLiveTvHomeActionProvider;

  private final Provider<GoToSportsVodHomeAction> goToSportsVodHomeActionProvider;

  private final Provider<GoToTvGuideHomeAction> goToTvGuideHomeActionProvider;

  private final Provider<GoToMyListAction> goToMyListActionProvider;

  private final Provider<GoToRecentAction> goToRecentActionProvider;

  private final Provider<GoToSettingsAction> goToSettingsActionProvider;

  /**
   * The constructor only stores the providers and never calls them, so nothing is fetched until
   * injectMembers. No argument is checked for null, so a null Provider surfaces only when
   * injectMembers calls get on it.
   */
  public ChangelogActivity_MembersInjector(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<GoToLoginAction> goToLoginActionProvider,
      Provider<GoToLiveTvPlayerAction> goToLiveTvPlayerActionProvider,
      Provider<GoToMovieHomeAction> goToMovieHomeActionProvider,
      Provider<GoToTvShowHomeAction> goToTvShowHomeActionProvider,
      Provider<GoToLiveTvHomeAction> goToLiveTvHomeActionProvider,
      Provider<GoToSportsVodHomeAction> goToSportsVodHomeActionProvider,
      Provider<GoToTvGuideHomeAction> goToTvGuideHomeActionProvider,
      Provider<GoToMyListAction> goToMyListActionProvider,
      Provider<GoToRecentAction> goToRecentActionProvider,
      Provider<GoToSettingsAction> goToSettingsActionProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
    this.goToLoginActionProvider = goToLoginActionProvider;
    this.goToLiveTvPlayerActionProvider = goToLiveTvPlayerActionProvider;
    this.goToMovieHomeActionProvider = goToMovieHomeActionProvider;
    this.goToTvShowHomeActionProvider = goToTvShowHomeActionProvider;
    this.goToLiveTvHomeActionProvider = goToLiveTvHomeActionProvider;
    this.goToSportsVodHomeActionProvider = goToSportsVodHomeActionProvider;
    this.goToTvGuideHomeActionProvider = goToTvGuideHomeActionProvider;
    this.goToMyListActionProvider = goToMyListActionProvider;
    this.goToRecentActionProvider = goToRecentActionProvider;
    this.goToSettingsActionProvider = goToSettingsActionProvider;
  }

  /**
   * Passes the arguments to the constructor in the same order. Each parameter has its own type, so
   * a swapped argument fails to compile rather than wiring the wrong action.
   */
  public static MembersInjector<ChangelogActivity> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<GoToLoginAction> goToLoginActionProvider,
      Provider<GoToLiveTvPlayerAction> goToLiveTvPlayerActionProvider,
      Provider<GoToMovieHomeAction> goToMovieHomeActionProvider,
      Provider<GoToTvShowHomeAction> goToTvShowHomeActionProvider,
      Provider<GoToLiveTvHomeAction> goToLiveTvHomeActionProvider,
      Provider<GoToSportsVodHomeAction> goToSportsVodHomeActionProvider,
      Provider<GoToTvGuideHomeAction> goToTvGuideHomeActionProvider,
      Provider<GoToMyListAction> goToMyListActionProvider,
      Provider<GoToRecentAction> goToRecentActionProvider,
      Provider<GoToSettingsAction> goToSettingsActionProvider) {
    return new ChangelogActivity_MembersInjector(appViewModelFactoryProvider, goToLoginActionProvider, goToLiveTvPlayerActionProvider, goToMovieHomeActionProvider, goToTvShowHomeActionProvider, goToLiveTvHomeActionProvider, goToSportsVodHomeActionProvider, goToTvGuideHomeActionProvider, goToMyListActionProvider, goToRecentActionProvider, goToSettingsActionProvider);
  }

  @Override
  public void injectMembers(ChangelogActivity instance) {
    // Base-class fields are written before the activity's own, in the same order
    // DaggerChangelogComponent uses. Provider values are stored without a null check, so a
    // provider that returns null leaves that field null.
    AbsActivity_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
    AbsActivity_MembersInjector.injectGoToLoginAction(instance, goToLoginActionProvider.get());
    injectGoToLiveTvPlayerAction(instance, goToLiveTvPlayerActionProvider.get());
    injectGoToMovieHomeAction(instance, goToMovieHomeActionProvider.get());
    injectGoToTvShowHomeAction(instance, goToTvShowHomeActionProvider.get());
    injectGoToLiveTvHomeAction(instance, goToLiveTvHomeActionProvider.get());
    injectGoToSportsVodHomeAction(instance, goToSportsVodHomeActionProvider.get());
    injectGoToTvGuideHomeAction(instance, goToTvGuideHomeActionProvider.get());
    injectGoToMyListAction(instance, goToMyListActionProvider.get());
    injectGoToRecentAction(instance, goToRecentActionProvider.get());
    injectGoToSettingsAction(instance, goToSettingsActionProvider.get());
  }

  /**
   * Writes the field directly, so ChangelogActivity must keep it non-private and this class must
   * stay in the same package. Any value, null included, replaces what the field held before.
   */
  public static void injectGoToLiveTvPlayerAction(ChangelogActivity instance,
      GoToLiveTvPlayerAction goToLiveTvPlayerAction) {
    instance.goToLiveTvPlayerAction = goToLiveTvPlayerAction;
  }

  public static void injectGoToMovieHomeAction(ChangelogActivity instance,
      GoToMovieHomeAction goToMovieHomeAction) {
    instance.goToMovieHomeAction = goToMovieHomeAction;
  }

  public static void injectGoToTvShowHomeAction(ChangelogActivity instance,
      GoToTvShowHomeAction goToTvShowHomeAction) {
    instance.goToTvShowHomeAction = goToTvShowHomeAction;
  }

  public static void injectGoToLiveTvHomeAction(ChangelogActivity instance,
      GoToLiveTvHomeAction goToLiveTvHomeAction) {
    instance.goToLiveTvHomeAction = goToLiveTvHomeAction;
  }

  public static void injectGoToSportsVodHomeAction(ChangelogActivity instance,
      GoToSportsVodHomeAction goToSportsVodHomeAction) {
    instance.goToSportsVodHomeAction = goToSportsVodHomeAction;
  }

  public static void injectGoToTvGuideHomeAction(ChangelogActivity instance,
      GoToTvGuideHomeAction goToTvGuideHomeAction) {
    instance.goToTvGuideHomeAction = goToTvGuideHomeAction;
  }

  public static void injectGoToMyListAction(ChangelogActivity instance,
      GoToMyListAction goToMyListAction) {
    instance.goToMyListAction = goToMyListAction;
  }

  public static void injectGoToRecentAction(ChangelogActivity instance,
      GoToRecentAction goToRecentAction) {
    instance.goToRecentAction = goToRecentAction;
  }

  /**
   * injectMembers calls this setter last. The nine setters touch separate fields, so their order
   * among themselves has no effect on the result.
   */
  public static void injectGoToSettingsAction(ChangelogActivity instance,
      GoToSettingsAction goToSettingsAction) {
    instance.goToSettingsAction = goToSettingsAction;
  }
}
