/*
 * Builds the object graph that fills a ChangelogActivity's injected fields from an
 * ApplicationTvProvider, and keeps no state beyond that provider. Callers get a Factory from
 * factory(), call create with the provider, then call inject on the returned component for each
 * activity. inject first writes the view-model factory and the login action through the base
 * activity's injector, then nine navigation actions through ChangelogActivity's own injector.
 * Nothing is cached: each inject call asks the provider again and builds a new
 * AppViewModelFactory.
 */
package io.norvaza.tvchangelog.di;

import dagger.internal.Preconditions;

import io.norvaza.core.di.depsproviders.ApplicationTvProvider;
import io.norvaza.core.di.viewmodel.AppViewModelFactory;
import io.norvaza.tvchangelog.ui.activity.ChangelogActivity;
import io.norvaza.tvchangelog.ui.activity.ChangelogActivity_MembersInjector;
import io.norvaza.tvcoreui.ui.base.AbsActivity_MembersInjector;

public final class DaggerChangelogComponent {
  /**
   * The class holds only static entry points, so the private constructor blocks instances.
   */
  private DaggerChangelogComponent() {
  }

  public static ChangelogComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ChangelogComponent.Factory {
    @Override
    public ChangelogComponent create(ApplicationTvProvider applicationTvProvider) {
      // A null provider is rejected here, when the component is created, rather than later when
      // inject dereferences it.
      Preconditions.checkNotNull(applicationTvProvider);
      return new ChangelogComponentImpl(applicationTvProvider);
    }
  }

  private static final class ChangelogComponentImpl implements ChangelogComponent {
    private final ApplicationTvProvider applicationTvProvider;

    private final ChangelogComponentImpl changelogComponentImpl = this;

    private ChangelogComponentImpl(ApplicationTvProvider applicationTvProviderParam) {
      this.applicationTvProvider = applicationTvProviderParam;
    }

    private AppViewModelFactory appViewModelFactory() {
      // A fresh AppViewModelFactory is built on each call over the provider's view-model map.
      // Dagger's checkNotNullFromComponent throws a NullPointerException if the map is null, so
      // null never reaches the factory.
      return new AppViewModelFactory(Preconditions.checkNotNullFromComponent(applicationTvProvider.getViewModelMap()));
    }

    @Override
    public void inject(ChangelogActivity activity) {
      injectChangelogActivity(activity);
    }

    private ChangelogActivity injectChangelogActivity(ChangelogActivity instance) {
      // Base-class fields are written before the activity's own. Each getter result is checked for
      // null, so a binding missing from the provider fails inside inject instead of leaving a null
      // field behind.
      AbsActivity_MembersInjector.injectAppViewModelFactory(instance, appViewModelFactory());
      AbsActivity_MembersInjector.injectGoToLoginAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToLoginAction()));
      ChangelogActivity_MembersInjector.injectGoToLiveTvPlayerAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToLiveTvPlayerAction()));
      ChangelogActivity_MembersInjector.injectGoToMovieHomeAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToMovieHomeAction()));
      ChangelogActivity_MembersInjector.injectGoToTvShowHomeAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToTvShowHomeAction()));
      ChangelogActivity_MembersInjector.injectGoToLiveTvHomeAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToLiveTvHomeAction()));
      ChangelogActivity_MembersInjector.injectGoToSportsVodHomeAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToSportsVodHomeAction()));
      ChangelogActivity_MembersInjector.injectGoToTvGuideHomeAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToTvGuideHomeAction()));
      ChangelogActivity_MembersInjector.injectGoToMyListAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToMyListAction()));
      ChangelogActivity_MembersInjector.injectGoToRecentAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToRecentAction()));
      ChangelogActivity_MembersInjector.injectGoToSettingsAction(instance, Preconditions.checkNotNullFromComponent(applicationTvProvider.getGoToSettingsAction()));
      return instance;
    }
  }
}
