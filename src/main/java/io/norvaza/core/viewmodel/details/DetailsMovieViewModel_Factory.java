/*
 * Supplies DetailsMovieViewModel to the injector. get() takes one value from the movie download
 * and settings providers, builds the view model through newInstance, then sets its dispatchers
 * through AbsViewModel_MembersInjector. create is the static way to get a factory, and newInstance
 * only calls the constructor.
 */
package io.norvaza.core.viewmodel.details;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.datasource.repository.download.MovieDownloadRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a DetailsMovieViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DetailsMovieViewModel_Factory implements Factory<DetailsMovieViewModel> {
  // The repository is looked up through this provider each time get() is called.
  private final Provider<MovieDownloadRepository> movieDownloadRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  public DetailsMovieViewModel_Factory(Provider<MovieDownloadRepository> movieDownloadRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.movieDownloadRepositoryProvider = movieDownloadRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DetailsMovieViewModel get() {
    // Arguments follow the constructor's order: repository, then settings.
    DetailsMovieViewModel instance = newInstance(movieDownloadRepositoryProvider.get(), settingsRepositoryProvider.get());
    // Done after the constructor, so the dispatchers are absent while the view model initialises.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static DetailsMovieViewModel_Factory create(Provider<MovieDownloadRepository> movieDownloadRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new DetailsMovieViewModel_Factory(movieDownloadRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Builds without dispatchers; only get() adds them.
  public static DetailsMovieViewModel newInstance(MovieDownloadRepository movieDownloadRepository, SettingsRepository settingsRepository) {
    return new DetailsMovieViewModel(movieDownloadRepository, settingsRepository);
  }
}
