/*
 * Dagger factory that turns three providers into UpdateFavoriteTvShowViewModel instances. On
 * get(), the favorite and settings repositories feed newInstance, and the dispatchers are then
 * written in by AbsViewModel_MembersInjector. The constructor only stores the providers. Every
 * get() asks each provider anew and builds a new view model.
 */
package io.norvaza.core.viewmodel.update.favorite;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.FavoriteRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a UpdateFavoriteTvShowViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateFavoriteTvShowViewModel_Factory implements Factory<UpdateFavoriteTvShowViewModel> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // Feeds member injection only; newInstance and the Kotlin constructor never take the
  // dispatchers.
  private final Provider<Dispatchers> dispatchersProvider;

  public UpdateFavoriteTvShowViewModel_Factory(Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UpdateFavoriteTvShowViewModel get() {
    // Repository arguments go in the Kotlin constructor's order: favorite repository, then
    // settings repository.
    UpdateFavoriteTvShowViewModel instance = newInstance(favoriteRepositoryProvider.get(), settingsRepositoryProvider.get());
    // Member injection runs after construction. Code in the view model's constructor or
    // initializers would find the dispatchers this factory sets not yet assigned.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static UpdateFavoriteTvShowViewModel_Factory create(Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new UpdateFavoriteTvShowViewModel_Factory(favoriteRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Bypasses member injection: the returned view model has no dispatchers from this factory.
  public static UpdateFavoriteTvShowViewModel newInstance(FavoriteRepository favoriteRepository, SettingsRepository settingsRepository) {
    return new UpdateFavoriteTvShowViewModel(favoriteRepository, settingsRepository);
  }
}
