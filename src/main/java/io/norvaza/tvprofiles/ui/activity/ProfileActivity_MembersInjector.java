/*
 * Sets the four injectable members of a ProfileActivity from four Providers held since
 * construction. injectMembers asks each Provider for a value on every call. It hands the first two
 * values to AbsActivity_MembersInjector, because those fields belong to the base activity, and
 * writes the last two through this class's static helpers. The static helpers can also be called
 * on their own, as DaggerProfilesComponent does, with values it has already built instead of
 * Providers.
 */
package io.norvaza.tvprofiles.ui.activity;

import dagger.MembersInjector;

import io.norvaza.core.di.actions.general.ProfileNavigationAction;
import io.norvaza.core.di.actions.mobile.GoToLoginAction;
import io.norvaza.core.di.viewmodel.AppViewModelFactory;
import io.norvaza.core.utils.NetworkChecker;
import io.norvaza.tvcoreui.ui.base.AbsActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<AppViewModelFactory> appViewModelFactoryProvider;

  private final Provider<GoToLoginAction> goToLoginActionProvider;

  private final Provider<ProfileNavigationAction> profileNavigationActionProvider;

  private final Provider<NetworkChecker> networkCheckerProvider;

  public ProfileActivity_MembersInjector(Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<GoToLoginAction> goToLoginActionProvider,
      Provider<ProfileNavigationAction> profileNavigationActionProvider,
      Provider<NetworkChecker> networkCheckerProvider) {
    this.appViewModelFactoryProvider = appViewModelFactoryProvider;
    this.goToLoginActionProvider = goToLoginActionProvider;
    this.profileNavigationActionProvider = profileNavigationActionProvider;
    this.networkCheckerProvider = networkCheckerProvider;
  }

  // Does the same as the constructor. The providers are stored as given without a null check, so a
  // null provider only fails with a NullPointerException once injectMembers calls get() on it.
  public static MembersInjector<ProfileActivity> create(
      Provider<AppViewModelFactory> appViewModelFactoryProvider,
      Provider<GoToLoginAction> goToLoginActionProvider,
      Provider<ProfileNavigationAction> profileNavigationActionProvider,
      Provider<NetworkChecker> networkCheckerProvider) {
    return new ProfileActivity_MembersInjector(appViewModelFactoryProvider, goToLoginActionProvider, profileNavigationActionProvider, networkCheckerProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // Base-class fields are written first. Whether each get() returns a shared or a new instance
    // depends entirely on the Provider passed in.
    AbsActivity_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactoryProvider.get());
    AbsActivity_MembersInjector.injectGoToLoginAction(instance, goToLoginActionProvider.get());
    injectProfileNavigationAction(instance, profileNavigationActionProvider.get());
    injectNetworkChecker(instance, networkCheckerProvider.get());
  }

  // Writes the field directly, so the field must be visible from this package. A null value is
  // stored as is, with no check.
  public static void injectProfileNavigationAction(ProfileActivity instance,
      ProfileNavigationAction profileNavigationAction) {
    instance.profileNavigationAction = profileNavigationAction;
  }

  public static void injectNetworkChecker(ProfileActivity instance, NetworkChecker networkChecker) {
    instance.networkChecker = networkChecker;
  }
}
