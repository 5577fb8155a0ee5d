/*
 * Builds the dependency graph for the profile screen. factory() returns a Factory whose create
 * rejects a null ApplicationTvProvider and wraps it in a ProfilesComponentImpl, where that
 * provider is the only source of values. Calling inject with a ProfileActivity fills four members
 * in a fixed order: the two that belong to AbsActivity first, then the two of ProfileActivity.
 * Actions come straight from the provider's getters. A new AppViewModelFactory and a new
 * NetworkChecker are built on every inject call, because the component caches nothing.
 */
package io.norvaza.tvprofiles.di;

import dagger.internal.Preconditions;

import io.norvaza.core.di.depsproviders.ApplicationTvProvider;
import io.norvaza.core.di.viewmodel.AppViewModelFactory;
import io.norvaza.core.utils.NetworkChecker;
import io.norvaza.tvcoreui.ui.base.AbsActivity_MembersInjector;
import io.norvaza.tvprofiles.ui.activity.ProfileActivity;
import io.norvaza.tvprofiles.ui.activity.ProfileActivity_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerProfilesComponent {
  private DaggerProfilesComponent() {
  }

  public static ProfilesComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ProfilesComponent.Factory {
    @Override
    public ProfilesComponent create(ApplicationTvProvider applicationTvProvider) {
      // Fails when the component is created rather than later at first injection, so a missing
      // provider shows up at the call site of create.
      Preconditions.checkNotNull(applicationTvProvider);
      return new ProfilesComponentImpl(applicationTvProvider);
    }
  }

  private static final class ProfilesComponentImpl implements ProfilesComponent {
    private final ApplicationTvProvider applicationTvProvider;

    private final ProfilesComponentImpl profilesComponentImpl = this;

    private ProfilesComponentImpl(ApplicationTvProvider applicationTvProviderParam) {
      this.applicationTvProvider = applicationTvProviderParam;
    }

    private AppViewModelFactory appViewModelFactory() {
      // Builds a new factory on each call. checkNotNullFromComponent throws a NullPointerException
      // if the provider returns a null map, so a missing binding fails during injection instead of
      // storing null.
      return new AppViewModelFactory(Preconditions.checkNotNullFromComponent(applicationTvProvider.getViewModelMap()));
    }

    private NetworkChecker networkChecker() {
      return new NetworkChecker(Preconditions.checkNotNullFromComponent(applicationTvProvider.getContext()));
    }

    @Override
    public void inject(ProfileActivity activity) {
      injectProfileActivity(activity);
    }

    /**
     * Base-class fields are set before the ProfileActivity ones. Every provider getter is called
     * again on each injection. If any getter returns null, injection stops with an exception, and
     * the members set before it stay assigned.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      AbsActivity_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactory());
      AbsActivity_MembersInjector.injectGoToLoginAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToLoginAction()));
      ProfileActivity_MembersInjector.injectProfileNavigationAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getProfileNavigationAction()));
      ProfileActivity_MembersInjector.injectNetworkChecker(instance, networkChecker());
      return instance;
    }
  }
}
