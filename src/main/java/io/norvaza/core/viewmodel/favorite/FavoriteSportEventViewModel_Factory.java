/*
 * Builds FavoriteSportEventViewModel instances for Dagger from five providers held in fields.
 * Storing the providers asks nothing of them; only get() does. It takes one value from each of the
 * four constructor providers, builds a new view model through newInstance, and then sets the
 * dispatchers on it through AbsViewModel_MembersInjector. create and newInstance are static routes
 * to the factory and to the bare constructor.
 */
package io.norvaza.core.viewmodel.favorite;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.FavoriteRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.datasource.repository.SportEventRepository;
import io.norvaza.core.domain.GetFavoritePagingItemsUseCase;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;
import io.norvaza.data.entity.SportEvent;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a FavoriteSportEventViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteSportEventViewModel_Factory implements Factory<FavoriteSportEventViewModel> {
  private final Provider<GetFavoritePagingItemsUseCase<SportEvent>> getFavoritePagingItemsUseCaseProvider;

  private final Provider<SportEventRepository> sportEventRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // Kept out of the constructor call, since the dispatchers are set on the finished instance as a
  // member.
  private final Provider<Dispatchers> dispatchersProvider;

  public FavoriteSportEventViewModel_Factory(Provider<GetFavoritePagingItemsUseCase<SportEvent>> getFavoritePagingItemsUseCaseProvider, Provider<SportEventRepository> sportEventRepositoryProvider, Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.getFavoritePagingItemsUseCaseProvider = getFavoritePagingItemsUseCaseProvider;
    this.sportEventRepositoryProvider = sportEventRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FavoriteSportEventViewModel get() {
    // Arguments follow the Kotlin constructor: use case, sport event repository, favourite
    // repository, then settings repository. Here settings comes last, not second as in the movie
    // view model.
    FavoriteSportEventViewModel instance = newInstance(getFavoritePagingItemsUseCaseProvider.get(), sportEventRepositoryProvider.get(), favoriteRepositoryProvider.get(), settingsRepositoryProvider.get());
    // Placed after newInstance, so nothing the view model does while it is being built can use the
    // dispatchers.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  // Only wraps the providers in a new factory; none of them is asked for a value here.
  public static FavoriteSportEventViewModel_Factory create(Provider<GetFavoritePagingItemsUseCase<SportEvent>> getFavoritePagingItemsUseCaseProvider, Provider<SportEventRepository> sportEventRepositoryProvider, Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new FavoriteSportEventViewModel_Factory(getFavoritePagingItemsUseCaseProvider, sportEventRepositoryProvider, favoriteRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Returns a view model with no dispatchers; get() adds them, and any other caller must do the
  // same.
  public static FavoriteSportEventViewModel newInstance(GetFavoritePagingItemsUseCase<SportEvent> getFavoritePagingItemsUseCase, SportEventRepository sportEventRepository, FavoriteRepository favoriteRepository, SettingsRepository settingsRepository) {
    return new FavoriteSportEventViewModel(getFavoritePagingItemsUseCase, sportEventRepository, favoriteRepository, settingsRepository);
  }
}
