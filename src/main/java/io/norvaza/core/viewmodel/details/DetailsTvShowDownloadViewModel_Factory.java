/*
 * Supplies DetailsTvShowDownloadViewModel to the injector from three repository providers and a
 * dispatchers provider. Each get() reads the show download, history and settings providers,
 * constructs the view model through newInstance, and then sets the dispatchers on it through
 * AbsViewModel_MembersInjector. create builds the factory from the same providers, and newInstance
 * is the constructor call alone.
 */
package io.norvaza.core.viewmodel.details;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.HistoryRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.datasource.repository.download.TvShowDownloadRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a DetailsTvShowDownloadViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DetailsTvShowDownloadViewModel_Factory implements Factory<DetailsTvShowDownloadViewModel> {
  // Providers are stored, not values, so the repository is resolved only when get() runs.
  private final Provider<TvShowDownloadRepository> tvShowDownloadRepositoryProvider;

  // The second constructor argument, after the show download repository.
  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  public DetailsTvShowDownloadViewModel_Factory(Provider<TvShowDownloadRepository> tvShowDownloadRepositoryProvider, Provider<HistoryRepository> historyRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.tvShowDownloadRepositoryProvider = tvShowDownloadRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DetailsTvShowDownloadViewModel get() {
    // Order matters: show download, history, then settings, as the constructor declares them.
    DetailsTvShowDownloadViewModel instance = newInstance(tvShowDownloadRepositoryProvider.get(), historyRepositoryProvider.get(), settingsRepositoryProvider.get());
    // Runs after construction, so the dispatchers are not yet set while the view model's
    // initialisers run.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static DetailsTvShowDownloadViewModel_Factory create(Provider<TvShowDownloadRepository> tvShowDownloadRepositoryProvider, Provider<HistoryRepository> historyRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new DetailsTvShowDownloadViewModel_Factory(tvShowDownloadRepositoryProvider, historyRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Has no dispatcher step; a caller using it directly must call injectDispatchers to match get().
  public static DetailsTvShowDownloadViewModel newInstance(TvShowDownloadRepository tvShowDownloadRepository, HistoryRepository historyRepository, SettingsRepository settingsRepository) {
    return new DetailsTvShowDownloadViewModel(tvShowDownloadRepository, historyRepository, settingsRepository);
  }
}
