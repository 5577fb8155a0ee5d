/*
 * Dagger factory for SaveHistoryTvShowEpisodeViewModel, the only history view model here with
 * three constructor arguments. get() reads the TvShowRepository, HistoryRepository and
 * SettingsRepository providers in that order and passes the results to newInstance. It then sets
 * the dispatchers on the new view model through AbsViewModel_MembersInjector. The providers are
 * only stored at construction, and each get() call builds a new view model.
 */
package io.norvaza.core.viewmodel.update.history;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.HistoryRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.datasource.repository.TvShowRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a SaveHistoryTvShowEpisodeViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveHistoryTvShowEpisodeViewModel_Factory implements Factory<SaveHistoryTvShowEpisodeViewModel> {
  private final Provider<TvShowRepository> tvShowRepositoryProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // Read only in get(), for member injection; the Kotlin constructor takes no dispatchers.
  private final Provider<Dispatchers> dispatchersProvider;

  public SaveHistoryTvShowEpisodeViewModel_Factory(Provider<TvShowRepository> tvShowRepositoryProvider, Provider<HistoryRepository> historyRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.tvShowRepositoryProvider = tvShowRepositoryProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SaveHistoryTvShowEpisodeViewModel get() {
    // The order matches the constructor: the TV show repository, the history repository, then the
    // settings repository. The three types differ, so passing them out of order fails to compile
    // and cannot swap two of them silently.
    SaveHistoryTvShowEpisodeViewModel instance = newInstance(tvShowRepositoryProvider.get(), historyRepositoryProvider.get(), settingsRepositoryProvider.get());
    // Runs after the three-argument constructor returns, so the dispatchers set here are
    // unavailable while the view model's constructor and initializers run.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  // Static route to the four-provider constructor; it stores the providers without asking any of
  // them for a value.
  public static SaveHistoryTvShowEpisodeViewModel_Factory create(Provider<TvShowRepository> tvShowRepositoryProvider, Provider<HistoryRepository> historyRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new SaveHistoryTvShowEpisodeViewModel_Factory(tvShowRepositoryProvider, historyRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Takes the three repositories directly and performs no member injection, so the returned view
  // model has no dispatchers from this factory.
  public static SaveHistoryTvShowEpisodeViewModel newInstance(TvShowRepository tvShowRepository, HistoryRepository historyRepository, SettingsRepository settingsRepository) {
    return new SaveHistoryTvShowEpisodeViewModel(tvShowRepository, historyRepository, settingsRepository);
  }
}
