/*
 * Writes a LaunchSpeedTestFragment's three injectable fields from providers. Two of them belong to
 * the base fragment and are set through AbsFragment_MembersInjector, and the third is set here.
 * The static injectGoToOldSpeedTestAction is also used on its own by
 * DaggerSpeedTestPlayerComponent, which supplies values directly instead of through this class's
 * providers.
 */
package io.norvaza.speedtesttv.ui;

import dagger.MembersInjector;

import io.norvaza.core.di.actions.mobile.GoToLoginAction;
import io.norvaza.core.di.actions.tv.GoToOldSpeedTestAction;
import io.norvaza.core.di.viewmodel.AppViewModelFactory;
import io.norvaza.tvcoreui.ui.base.AbsFragment_MembersInjector;

import javax.inject.Provider;

public final class LaunchSpeedTestFragment_MembersInjector implements MembersInjector<LaunchSpeedTestFragment> {
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  private final Provider<GoToLoginAction> goToLoginActionProvider;

  private final Provider<GoToOldSpeedTestAction> goToOldSpeedTestActionProvider;

  public LaunchSpeedTestFragment_MembersInjector(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<GoToLoginAction> goToLoginActionProvider,
      Provider<GoToOldSpeedTestAction> goToOldSpeedTestActionProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
    this.goToLoginActionProvider = goToLoginActionProvider;
    this.goToOldSpeedTestActionProvider = goToOldSpeedTestActionProvider;
  }

  public static MembersInjector<LaunchSpeedTestFragment> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<GoToLoginAction> goToLoginActionProvider,
      Provider<GoToOldSpeedTestAction> goToOldSpeedTestActionProvider) {
    return new LaunchSpeedTestFragment_MembersInjector(appViewModelFactoryProvider, goToLoginActionProvider, goToOldSpeedTestActionProvider);
  }

  /**
   * Each call pulls fresh values from every provider, so injecting two fragments may give them
   * different instances if the providers do not cache.
   */
  @Override
  public void injectMembers(LaunchSpeedTestFragment instance) {
    // Base fragment fields are set before the subclass field, matching the order the component
    // uses.
    AbsFragment_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
    AbsFragment_MembersInjector.injectGoToLoginAction(instance, goToLoginActionProvider.get());
    injectGoToOldSpeedTestAction(instance, goToOldSpeedTestActionProvider.get());
  }

  /**
   * Assigns the field directly with no null check. This requires the field to be visible within
   * the ui package.
   */
  public static void injectGoToOldSpeedTestAction(LaunchSpeedTestFragment instance,
      GoToOldSpeedTestAction goToOldSpeedTestAction) {
    // A null argument is stored as is.
    instance.goToOldSpeedTestAction = goToOldSpeedTestAction;
  }
}
