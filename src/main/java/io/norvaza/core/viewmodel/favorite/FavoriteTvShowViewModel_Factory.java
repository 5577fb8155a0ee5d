/*
 * Builds FavoriteTvShowViewModel instances for Dagger from four providers held in fields. get()
 * takes one value from each constructor provider, makes a new view model through newInstance, and
 * then sets the dispatchers on it through AbsViewModel_MembersInjector. create only stores the
 * providers, and newInstance is the plain constructor call.
 */
package io.norvaza.core.viewmodel.favorite;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.FavoriteRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.domain.GetFavoritePagingItemsUseCase;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;
import io.norvaza.data.entity.tvshow.TvShow;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a FavoriteTvShowViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteTvShowViewModel_Factory implements Factory<FavoriteTvShowViewModel> {
  private final Provider<GetFavoritePagingItemsUseCase<TvShow>> getFavoritePagingItemsUseCaseProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // Used only in get(), after construction, because the dispatchers reach the view model as a
  // member.
  private final Provider<Dispatchers> dispatchersProvider;

  public FavoriteTvShowViewModel_Factory(Provider<GetFavoritePagingItemsUseCase<TvShow>> getFavoritePagingItemsUseCaseProvider, Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.getFavoritePagingItemsUseCaseProvider = getFavoritePagingItemsUseCaseProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FavoriteTvShowViewModel get() {
    // Arguments run use case, favourite repository, then settings repository, the Kotlin
    // constructor's order, and a new view model comes back on every call.
    FavoriteTvShowViewModel instance = newInstance(getFavoritePagingItemsUseCaseProvider.get(), favoriteRepositoryProvider.get(), settingsRepositoryProvider.get());
    // Member injection follows construction, so the view model's init code cannot rely on the
    // dispatchers.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  // Nothing is read from the providers until get() is called.
  public static FavoriteTvShowViewModel_Factory create(Provider<GetFavoritePagingItemsUseCase<TvShow>> getFavoritePagingItemsUseCaseProvider, Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new FavoriteTvShowViewModel_Factory(getFavoritePagingItemsUseCaseProvider, favoriteRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Yields a view model without dispatchers; only get() adds them.
  public static FavoriteTvShowViewModel newInstance(GetFavoritePagingItemsUseCase<TvShow> getFavoritePagingItemsUseCase, FavoriteRepository favoriteRepository, SettingsRepository settingsRepository) {
    return new FavoriteTvShowViewModel(getFavoritePagingItemsUseCase, favoriteRepository, settingsRepository);
  }
}
