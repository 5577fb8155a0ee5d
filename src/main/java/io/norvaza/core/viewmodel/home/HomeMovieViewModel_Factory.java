/*
 * Makes HomeMovieViewModel instances for Dagger. The factory keeps one Provider per dependency,
 * and each get() pulls a value from every provider, builds the view model through newInstance, and
 * then sets its dispatchers through AbsViewModel_MembersInjector. The constructor and create take
 * the same five providers in the same order; create is the static form of the constructor.
 * newInstance only runs the view model's constructor, so a caller that uses it directly gets an
 * instance whose dispatchers member has not been set.
 */
package io.norvaza.core.viewmodel.home;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.MovieRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.domain.GetPagedCategoriesUseCase;
import io.norvaza.core.domain.GetPagingItemsByCategoryUseCase;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;
import io.norvaza.data.entity.movie.Movie;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a HomeMovieViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeMovieViewModel_Factory implements Factory<HomeMovieViewModel> {
  private final Provider<MovieRepository> movieRepositoryProvider;

  private final Provider<GetPagingItemsByCategoryUseCase<Movie>> getPagingItemsByCategoryUseCaseProvider;

  private final Provider<GetPagedCategoriesUseCase<Movie>> getPagedCategoriesUseCaseProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // Read only in get(), after the view model exists, because the dispatchers reach AbsViewModel as
  // a member rather than through the constructor.
  private final Provider<Dispatchers> dispatchersProvider;

  public HomeMovieViewModel_Factory(Provider<MovieRepository> movieRepositoryProvider, Provider<GetPagingItemsByCategoryUseCase<Movie>> getPagingItemsByCategoryUseCaseProvider, Provider<GetPagedCategoriesUseCase<Movie>> getPagedCategoriesUseCaseProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.movieRepositoryProvider = movieRepositoryProvider;
    this.getPagingItemsByCategoryUseCaseProvider = getPagingItemsByCategoryUseCaseProvider;
    this.getPagedCategoriesUseCaseProvider = getPagedCategoriesUseCaseProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public HomeMovieViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in this order: movie
    // repository, paging use case, categories use case, settings. If any of them throws, no
    // instance is built and the dispatchers provider is never asked.
    HomeMovieViewModel instance = newInstance(movieRepositoryProvider.get(), getPagingItemsByCategoryUseCaseProvider.get(), getPagedCategoriesUseCaseProvider.get(), settingsRepositoryProvider.get());
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static HomeMovieViewModel_Factory create(Provider<MovieRepository> movieRepositoryProvider, Provider<GetPagingItemsByCategoryUseCase<Movie>> getPagingItemsByCategoryUseCaseProvider, Provider<GetPagedCategoriesUseCase<Movie>> getPagedCategoriesUseCaseProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new HomeMovieViewModel_Factory(movieRepositoryProvider, getPagingItemsByCategoryUseCaseProvider, getPagedCategoriesUseCaseProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  public static HomeMovieViewModel newInstance(MovieRepository movieRepository, GetPagingItemsByCategoryUseCase<Movie> getPagingItemsByCategoryUseCase, GetPagedCategoriesUseCase<Movie> getPagedCategoriesUseCase, SettingsRepository settingsRepository) {
    return new HomeMovieViewModel(movieRepository, getPagingItemsByCategoryUseCase, getPagedCategoriesUseCase, settingsRepository);
  }
}
