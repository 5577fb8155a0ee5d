/*
 * Makes RecentTvShowViewModel instances for Dagger. On each get(), the recent repository and
 * settings providers are asked in that order for the constructor arguments, newInstance builds the
 * view model, and AbsViewModel_MembersInjector then puts the dispatchers into it. The two steps
 * must run in this order because injection writes into an existing instance. create is a static
 * shortcut to the constructor.
 */
package io.norvaza.core.viewmodel.recent;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.RecentRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a RecentTvShowViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecentTvShowViewModel_Factory implements Factory<RecentTvShowViewModel> {
  private final Provider<RecentRepository> recentRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // Used only after construction, since the dispatchers reach AbsViewModel as a member.
  private final Provider<Dispatchers> dispatchersProvider;

  public RecentTvShowViewModel_Factory(Provider<RecentRepository> recentRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.recentRepositoryProvider = recentRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public RecentTvShowViewModel get() {
    // A provider that throws stops get() before any instance exists.
    RecentTvShowViewModel instance = newInstance(recentRepositoryProvider.get(), settingsRepositoryProvider.get());
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static RecentTvShowViewModel_Factory create(Provider<RecentRepository> recentRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new RecentTvShowViewModel_Factory(recentRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // A constructor call alone, with no dispatchers injected.
  public static RecentTvShowViewModel newInstance(RecentRepository recentRepository, SettingsRepository settingsRepository) {
    return new RecentTvShowViewModel(recentRepository, settingsRepository);
  }
}
