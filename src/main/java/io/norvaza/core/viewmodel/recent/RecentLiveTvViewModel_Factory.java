/*
 * Makes RecentLiveTvViewModel instances for Dagger. get() reads the recent and settings
 * repositories from their providers, in that order, and builds the view model with newInstance.
 * Only then does it set the dispatchers through AbsViewModel_MembersInjector, because that member
 * belongs to AbsViewModel and is not a constructor parameter. create builds the factory from the
 * same three providers.
 */
package io.norvaza.core.viewmodel.recent;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.RecentRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a RecentLiveTvViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecentLiveTvViewModel_Factory implements Factory<RecentLiveTvViewModel> {
  private final Provider<RecentRepository> recentRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  public RecentLiveTvViewModel_Factory(Provider<RecentRepository> recentRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.recentRepositoryProvider = recentRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RecentLiveTvViewModel get() {
    // Every call produces a fresh view model. If a provider throws, get() fails before member
    // injection.
    RecentLiveTvViewModel instance = newInstance(recentRepositoryProvider.get(), settingsRepositoryProvider.get());
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static RecentLiveTvViewModel_Factory create(Provider<RecentRepository> recentRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new RecentLiveTvViewModel_Factory(recentRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // A plain constructor call: the returned instance has no dispatchers until something injects
  // them.
  public static RecentLiveTvViewModel newInstance(RecentRepository recentRepository, SettingsRepository settingsRepository) {
    return new RecentLiveTvViewModel(recentRepository, settingsRepository);
  }
}
