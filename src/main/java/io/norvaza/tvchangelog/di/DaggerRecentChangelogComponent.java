/*
 * Follows the same pattern as the changelog component, but for RecentChangelogFragment. create
 * checks and stores an ApplicationTvProvider. inject writes the view-model factory and login
 * action through the base fragment's injector, then the action that opens a single changelog
 * through the fragment's own injector. Each inject call fetches its values from the provider anew.
 */
package io.norvaza.tvchangelog.di;

import dagger.internal.Preconditions;

import io.norvaza.core.di.depsproviders.ApplicationTvProvider;
import io.norvaza.core.di.viewmodel.AppViewModelFactory;
import io.norvaza.tvchangelog.ui.recent.RecentChangelogFragment;
import io.norvaza.tvchangelog.ui.recent.RecentChangelogFragment_MembersInjector;
import io.norvaza.tvcoreui.ui.base.AbsFragment_MembersInjector;

public final class DaggerRecentChangelogComponent {
  private DaggerRecentChangelogComponent() {
  }

  public static RecentChangelogComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements RecentChangelogComponent.Factory {
    @Override
    public RecentChangelogComponent create(ApplicationTvProvider applicationTvProvider) {
      // Checking here makes a null provider fail when the component is created, before any
      // fragment is injected.
      Preconditions.checkNotNull(applicationTvProvider);
      return new RecentChangelogComponentImpl(applicationTvProvider);
    }
  }

  private static final class RecentChangelogComponentImpl implements RecentChangelogComponent {
    private final ApplicationTvProvider applicationTvProvider;

    private final RecentChangelogComponentImpl recentChangelogComponentImpl = this;

    private RecentChangelogComponentImpl(ApplicationTvProvider applicationTvProviderParam) {
      this.applicationTvProvider = applicationTvProviderParam;
    }

    private AppViewModelFactory appViewModelFactory() {
      // The factory is built anew for each injection from the provider's view-model map, and a
      // null map stops injection with a NullPointerException.
      return new AppViewModelFactory(Preconditions.checkNotNullFromComponent(applicationTvProvider.getViewModelMap()));
    }

    @Override
    public void inject(RecentChangelogFragment fragment) {
      injectRecentChangelogFragment(fragment);
    }

    private RecentChangelogFragment injectRecentChangelogFragment(RecentChangelogFragment instance) {
      // The fragment gets only three values, two through the base fragment's injector and one of
      // its own. Each provider getter is null-checked before its value is stored.
      AbsFragment_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactory());
      AbsFragment_MembersInjector.injectGoToLoginAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToLoginAction()));
      RecentChangelogFragment_MembersInjector.injectGoToConcreteChangelogAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToConcreteChangelogAction()));
      return instance;
    }
  }
}
