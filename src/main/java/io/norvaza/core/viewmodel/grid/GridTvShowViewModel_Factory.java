/*
 * Builds GridTvShowViewModel instances for Dagger. The TV show and settings repository providers
 * feed the constructor through newInstance, and the dispatchers provider then sets a member on
 * each new instance through AbsViewModel_MembersInjector. Every get() call makes a new view model,
 * and the constructor and create only keep the providers.
 */
package io.norvaza.core.viewmodel.grid;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.datasource.repository.TvShowRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a GridTvShowViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GridTvShowViewModel_Factory implements Factory<GridTvShowViewModel> {
  private final Provider<TvShowRepository> tvShowRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // Kept for the member step in get(), not for construction.
  private final Provider<Dispatchers> dispatchersProvider;

  public GridTvShowViewModel_Factory(Provider<TvShowRepository> tvShowRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.tvShowRepositoryProvider = tvShowRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GridTvShowViewModel get() {
    // Arguments follow the Kotlin constructor's order: TV show repository, then settings
    // repository.
    GridTvShowViewModel instance = newInstance(tvShowRepositoryProvider.get(), settingsRepositoryProvider.get());
    // After this line the instance has its dispatchers; during construction it has none.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static GridTvShowViewModel_Factory create(Provider<TvShowRepository> tvShowRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new GridTvShowViewModel_Factory(tvShowRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Skips member injection, so a caller other than get() must set the dispatchers.
  public static GridTvShowViewModel newInstance(TvShowRepository tvShowRepository, SettingsRepository settingsRepository) {
    return new GridTvShowViewModel(tvShowRepository, settingsRepository);
  }
}
