/*
 * Dagger member injection for AbsActivity. Two Providers supply appViewModelFactory and
 * goToLoginAction, and the fields are written directly, so they must stay reachable from this
 * package rather than private.
 */
package io.norvaza.tvcoreui.ui.base;

import dagger.MembersInjector;

import io.norvaza.core.di.actions.mobile.GoToLoginAction;
import io.norvaza.core.di.viewmodel.AppViewModelFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbsActivity_MembersInjector implements MembersInjector<AbsActivity> {
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  private final Provider<GoToLoginAction> goToLoginActionProvider;

  public AbsActivity_MembersInjector(Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<GoToLoginAction> goToLoginActionProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
    this.goToLoginActionProvider = goToLoginActionProvider;
  }

  public static MembersInjector<AbsActivity> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<GoToLoginAction> goToLoginActionProvider) {
    return new AbsActivity_MembersInjector(appViewModelFactoryProvider, goToLoginActionProvider);
  }

  // Fills the factory first, then the login action, calling get() on each Provider every time, so
  // whether instances are shared depends on the Provider.
  @Override
  public void injectMembers(AbsActivity instance) {
    injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
    injectGoToLoginAction(instance, goToLoginActionProvider.get());
  }

  // The static setters let a caller inject a value it already holds without wrapping it in a
  // Provider.
  public static void injectAppViewModelFactory(AbsActivity instance,
      AppViewModelFactory appViewModelFactory) {
    instance.appViewModelFactory = appViewModelFactory;
  }

  public static void injectGoToLoginAction(AbsActivity instance, GoToLoginAction goToLoginAction) {
    instance.goToLoginAction = goToLoginAction;
  }
}
