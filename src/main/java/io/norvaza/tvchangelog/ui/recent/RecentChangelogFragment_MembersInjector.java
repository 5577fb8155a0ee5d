/*
 * Fills a RecentChangelogFragment's injectable fields from three providers. The view-model factory
 * and the login action are written through the base fragment's injector helpers, and the
 * changelog-navigation action is written straight to the fragment's own field. Each injectMembers
 * call asks every provider for a fresh value, so whether instances are shared depends only on the
 * providers passed in.
 */
package io.norvaza.tvchangelog.ui.recent;

import dagger.MembersInjector;

import io.norvaza.core.di.actions.general.GoToConcreteChangelogAction;
import io.norvaza.core.di.actions.mobile.GoToLoginAction;
import io.norvaza.core.di.viewmodel.AppViewModelFactory;
import io.norvaza.tvcoreui.ui.base.AbsFragment_MembersInjector;

import javax.inject.Provider;

public final class RecentChangelogFragment_MembersInjector implements MembersInjector<RecentChangelogFragment> {
  /**
   * The providers are stored but not resolved here; get() runs on each injectMembers call, not at
   * construction.
   */
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  private final Provider<GoToLoginAction> goToLoginActionProvider;

  private final Provider<GoToConcreteChangelogAction> goToConcreteChangelogActionProvider;

  public RecentChangelogFragment_MembersInjector(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<GoToLoginAction> goToLoginActionProvider,
      Provider<GoToConcreteChangelogAction> goToConcreteChangelogActionProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
    this.goToLoginActionProvider = goToLoginActionProvider;
    this.goToConcreteChangelogActionProvider = goToConcreteChangelogActionProvider;
  }

  public static MembersInjector<RecentChangelogFragment> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<GoToLoginAction> goToLoginActionProvider,
      Provider<GoToConcreteChangelogAction> goToConcreteChangelogActionProvider) {
    return new RecentChangelogFragment_MembersInjector(appViewModelFactoryProvider, goToLoginActionProvider, goToConcreteChangelogActionProvider);
  }

  @Override
  public void injectMembers(RecentChangelogFragment instance) {
    // The two fields declared on the base fragment are set through AbsFragment_MembersInjector
    // rather than assigned here, and then the subclass field is set.
    AbsFragment_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
    AbsFragment_MembersInjector.injectGoToLoginAction(instance, goToLoginActionProvider.get());
    injectGoToConcreteChangelogAction(instance, goToConcreteChangelogActionProvider.get());
  }

  /**
   * This is a static helper, so a component can set this one field without building an injector;
   * the direct write needs the field to be at least package-visible.
   */
  public static void injectGoToConcreteChangelogAction(RecentChangelogFragment instance,
      GoToConcreteChangelogAction goToConcreteChangelogAction) {
    instance.goToConcreteChangelogAction = goToConcreteChangelogAction;
  }
}
