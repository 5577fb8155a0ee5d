/*
 * Dagger member injection for AbsFragment. It fills appViewModelFactory and goToLoginAction from
 * two Providers by writing the fields directly, so those fields must not be private.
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
public final class AbsFragment_MembersInjector implements MembersInjector<AbsFragment> {
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  private final Provider<GoToLoginAction> goToLoginActionProvider;

  public AbsFragment_MembersInjector(Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<GoToLoginAction> goToLoginActionProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
    this.goToLoginActionProvider = goToLoginActionProvider;
  }

  public static MembersInjector<AbsFragment> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<GoToLoginAction> goToLoginActionProvider) {
    return new AbsFragment_MembersInjector(appViewModelFactoryProvider, goToLoginActionProvider);
  }

  // Each call takes a fresh get() from both Providers, factory first and login action second;
  // calling it again overwrites both fields.
  @Override
  public void injectMembers(AbsFragment instance) {
    injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
    injectGoToLoginAction(instance, goToLoginActionProvider.get());
  }

  // Static entry points that set a single field from a value the caller already has, skipping the
  // Provider.
  public static void injectAppViewModelFactory(AbsFragment instance,
      AppViewModelFactory appViewModelFactory) {
    instance.appViewModelFactory = appViewModelFactory;
  }

  public static void injectGoToLoginAction(AbsFragment instance, GoToLoginAction goToLoginAction) {
    instance.goToLoginAction = goToLoginAction;
  }
}
