/*
 * Supplies DetailsMovieDownloadViewModel to the injector. get() reads the movie download
 * repository and settings providers and constructs through newInstance, and only then injects the
 * dispatchers through AbsViewModel_MembersInjector. create wraps the three providers in a factory,
 * and newInstance is the bare constructor call.
 */
package io.norvaza.core.viewmodel.details;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.datasource.repository.download.MovieDownloadRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a DetailsMovieDownloadViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DetailsMovieDownloadViewModel_Factory implements Factory<DetailsMovieDownloadViewModel> {
  // Held as a provider, so the repository is asked for on each get() rather than when the factory
  // is made.
  private final Provider<MovieDownloadRepository> movieDownloadRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  public DetailsMovieDownloadViewModel_Factory(Provider<MovieDownloadRepository> movieDownloadRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.movieDownloadRepositoryProvider = movieDownloadRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public DetailsMovieDownloadViewModel get() {
    // Repository first and settings second, as the constructor takes them.
    DetailsMovieDownloadViewModel instance = newInstance(movieDownloadRepositoryProvider.get(), settingsRepositoryProvider.get());
    // The member step comes after construction, so a view model made by newInstance alone has no
    // dispatchers set.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static DetailsMovieDownloadViewModel_Factory create(Provider<MovieDownloadRepository> movieDownloadRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new DetailsMovieDownloadViewModel_Factory(movieDownloadRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Used by get(); it takes no dispatchers.
  public static DetailsMovieDownloadViewModel newInstance(MovieDownloadRepository movieDownloadRepository, SettingsRepository settingsRepository) {
    return new DetailsMovieDownloadViewModel(movieDownloadRepository, settingsRepository);
  }
}
