/*
 * Supplies DetailsTvShowViewModel to the injector. get() pulls one value from each of the show,
 * history and settings providers, builds the view model through newInstance, then sets its
 * dispatchers with AbsViewModel_MembersInjector. create makes the factory from the four providers,
 * and newInstance only runs the constructor.
 */
package io.norvaza.core.viewmodel.details;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.HistoryRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.datasource.repository.TvShowRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a DetailsTvShowViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DetailsTvShowViewModel_Factory implements Factory<DetailsTvShowViewModel> {
  // Looked up again on each get(), since the provider rather than the repository is kept.
  private final Provider<TvShowRepository> tvShowRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  public DetailsTvShowViewModel_Factory(Provider<TvShowRepository> tvShowRepositoryProvider, Provider<HistoryRepository> historyRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.tvShowRepositoryProvider = tvShowRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DetailsTvShowViewModel get() {
    // Show repository, history repository, then settings, matching the constructor's order.
    DetailsTvShowViewModel instance = newInstance(tvShowRepositoryProvider.get(), historyRepositoryProvider.get(), settingsRepositoryProvider.get());
    // After construction, so the dispatchers are unset while the view model initialises.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  // Takes the same four providers the constructor stores.
  public static DetailsTvShowViewModel_Factory create(Provider<TvShowRepository> tvShowRepositoryProvider, Provider<HistoryRepository> historyRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new DetailsTvShowViewModel_Factory(tvShowRepositoryProvider, historyRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Builds without dispatchers; only get() injects them.
  public static DetailsTvShowViewModel newInstance(TvShowRepository tvShowRepository, HistoryRepository historyRepository, SettingsRepository settingsRepository) {
    return new DetailsTvShowViewModel(tvShowRepository, historyRepository, settingsRepository);
  }
}
