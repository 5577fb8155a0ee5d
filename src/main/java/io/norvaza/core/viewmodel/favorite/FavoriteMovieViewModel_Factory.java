/*
 * Builds FavoriteMovieViewModel instances for Dagger from four providers held in fields. The
 * constructor and create only store the providers, and nothing is asked of them until get() runs.
 * get() takes one value from each of the three constructor providers, builds a new view model
 * through newInstance, and then sets the dispatchers on it through AbsViewModel_MembersInjector.
 */
package io.norvaza.core.viewmodel.favorite;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.FavoriteRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.domain.GetFavoritePagingItemsUseCase;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;
import io.norvaza.data.entity.movie.Movie;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a FavoriteMovieViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteMovieViewModel_Factory implements Factory<FavoriteMovieViewModel> {
  private final Provider<GetFavoritePagingItemsUseCase<Movie>> getFavoritePagingItemsUseCaseProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  // Not passed to the constructor, because these dispatchers reach the view model as a member once
  // it exists.
  private final Provider<Dispatchers> dispatchersProvider;

  public FavoriteMovieViewModel_Factory(Provider<GetFavoritePagingItemsUseCase<Movie>> getFavoritePagingItemsUseCaseProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.getFavoritePagingItemsUseCaseProvider = getFavoritePagingItemsUseCaseProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FavoriteMovieViewModel get() {
    // Arguments follow the Kotlin constructor's order of use case, settings repository, then
    // favourite repository, and each call gives a distinct view model.
    FavoriteMovieViewModel instance = newInstance(getFavoritePagingItemsUseCaseProvider.get(), settingsRepositoryProvider.get(), favoriteRepositoryProvider.get());
    // Runs after construction, so the view model's constructor and init code see no dispatchers
    // yet.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static FavoriteMovieViewModel_Factory create(Provider<GetFavoritePagingItemsUseCase<Movie>> getFavoritePagingItemsUseCaseProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new FavoriteMovieViewModel_Factory(getFavoritePagingItemsUseCaseProvider, settingsRepositoryProvider, favoriteRepositoryProvider, dispatchersProvider);
  }

  // The result has no dispatchers set, so a caller using this outside get() must inject them
  // itself.
  public static FavoriteMovieViewModel newInstance(GetFavoritePagingItemsUseCase<Movie> getFavoritePagingItemsUseCase, SettingsRepository settingsRepository, FavoriteRepository favoriteRepository) {
    return new FavoriteMovieViewModel(getFavoritePagingItemsUseCase, settingsRepository, favoriteRepository);
  }
}
