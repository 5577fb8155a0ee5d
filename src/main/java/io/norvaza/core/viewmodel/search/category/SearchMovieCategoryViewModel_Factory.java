/*
 * Dagger factory for SearchMovieCategoryViewModel. get() draws one movie repository, one settings
 * repository and one dispatchers value from the providers. It constructs the view model through
 * newInstance, then hands the dispatchers to AbsViewModel_MembersInjector. create only wraps the
 * providers, so nothing is resolved before the first get().
 */
package io.norvaza.core.viewmodel.search.category;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.MovieRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a SearchMovieCategoryViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchMovieCategoryViewModel_Factory implements Factory<SearchMovieCategoryViewModel> {
  private final Provider<MovieRepository> movieRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  // Holds the providers; none is asked for a value until get() runs.
  public SearchMovieCategoryViewModel_Factory(Provider<MovieRepository> movieRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.movieRepositoryProvider = movieRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SearchMovieCategoryViewModel get() {
    // The dispatchers are injected only after this construction, so the constructor sees them
    // unset.
    SearchMovieCategoryViewModel instance = newInstance(movieRepositoryProvider.get(), settingsRepositoryProvider.get());
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static SearchMovieCategoryViewModel_Factory create(Provider<MovieRepository> movieRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new SearchMovieCategoryViewModel_Factory(movieRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Uses the two repositories alone and skips member injection; callers other than get() must add
  // the dispatchers themselves.
  public static SearchMovieCategoryViewModel newInstance(MovieRepository movieRepository, SettingsRepository settingsRepository) {
    return new SearchMovieCategoryViewModel(movieRepository, settingsRepository);
  }
}
