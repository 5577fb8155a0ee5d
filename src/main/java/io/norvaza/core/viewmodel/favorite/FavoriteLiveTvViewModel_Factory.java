/*
 * Supplies FavoriteLiveTvViewModel to the injector. get() takes a value from each of the four
 * dependency providers and builds the view model through newInstance. It then sets the dispatchers
 * with AbsViewModel_MembersInjector. create makes the factory from the five providers, and
 * newInstance is the plain constructor call.
 */
package io.norvaza.core.viewmodel.favorite;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.FavoriteRepository;
import io.norvaza.core.datasource.repository.LiveTvRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.domain.GetFavoritePagingItemsUseCase;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;
import io.norvaza.data.entity.livetv.LiveTv;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a FavoriteLiveTvViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteLiveTvViewModel_Factory implements Factory<FavoriteLiveTvViewModel> {
  // Typed for LiveTv, so the injector must offer a use case bound for channels, not a generic one.
  private final Provider<GetFavoritePagingItemsUseCase<LiveTv>> getFavoritePagingItemsUseCaseProvider;

  // Stored as a provider, so nothing is resolved until get() runs.
  private final Provider<LiveTvRepository> liveTvRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  public FavoriteLiveTvViewModel_Factory(Provider<GetFavoritePagingItemsUseCase<LiveTv>> getFavoritePagingItemsUseCaseProvider, Provider<LiveTvRepository> liveTvRepositoryProvider, Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.getFavoritePagingItemsUseCaseProvider = getFavoritePagingItemsUseCaseProvider;
    this.liveTvRepositoryProvider = liveTvRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FavoriteLiveTvViewModel get() {
    // Use case, live TV repository, favourite repository, then settings, in the constructor's
    // order; settings goes on to AbsViewModel.
    FavoriteLiveTvViewModel instance = newInstance(getFavoritePagingItemsUseCaseProvider.get(), liveTvRepositoryProvider.get(), favoriteRepositoryProvider.get(), settingsRepositoryProvider.get());
    // The dispatchers arrive only after the constructor and the property initialisers have run.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  // Takes exactly the providers the constructor stores, in the same order.
  public static FavoriteLiveTvViewModel_Factory create(Provider<GetFavoritePagingItemsUseCase<LiveTv>> getFavoritePagingItemsUseCaseProvider, Provider<LiveTvRepository> liveTvRepositoryProvider, Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new FavoriteLiveTvViewModel_Factory(getFavoritePagingItemsUseCaseProvider, liveTvRepositoryProvider, favoriteRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Builds without dispatchers; only get() injects them, so a direct caller has to add them
  // itself.
  public static FavoriteLiveTvViewModel newInstance(GetFavoritePagingItemsUseCase<LiveTv> getFavoritePagingItemsUseCase, LiveTvRepository liveTvRepository, FavoriteRepository favoriteRepository, SettingsRepository settingsRepository) {
    return new FavoriteLiveTvViewModel(getFavoritePagingItemsUseCase, liveTvRepository, favoriteRepository, settingsRepository);
  }
}
