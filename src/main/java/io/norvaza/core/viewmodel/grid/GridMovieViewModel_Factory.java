/*
 * Builds GridMovieViewModel instances for Dagger. The movie and settings repository providers feed
 * the constructor, in that order, through newInstance. The dispatchers provider is used afterwards
 * to set a member on the finished instance through AbsViewModel_MembersInjector. Storing providers
 * in the constructor or create asks nothing of them, and every get() call builds a fresh view
 * model.
 */
package io.norvaza.core.viewmodel.grid;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.MovieRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a GridMovieViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GridMovieViewModel_Factory implements Factory<GridMovieViewModel> {
  private final Provider<MovieRepository> movieRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  public GridMovieViewModel_Factory(Provider<MovieRepository> movieRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.movieRepositoryProvider = movieRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public GridMovieViewModel get() {
    // Repository first and settings second, matching the Kotlin constructor.
    GridMovieViewModel instance = newInstance(movieRepositoryProvider.get(), settingsRepositoryProvider.get());
    // Must follow construction, since the instance to inject into exists only after newInstance
    // returns.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static GridMovieViewModel_Factory create(Provider<MovieRepository> movieRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new GridMovieViewModel_Factory(movieRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // The returned view model has no dispatchers until something injects them.
  public static GridMovieViewModel newInstance(MovieRepository movieRepository, SettingsRepository settingsRepository) {
    return new GridMovieViewModel(movieRepository, settingsRepository);
  }
}
