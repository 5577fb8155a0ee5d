/*
 * Dagger factory for UpdateFavoriteLiveTvViewModel: get builds it from the favourite and settings
 * repositories through newInstance, then hands the dispatchers to AbsViewModel_MembersInjector.
 * create stores the three providers without calling them, and newInstance leaves out the member
 * step.
 */
package io.norvaza.core.viewmodel.update.favorite;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.FavoriteRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a UpdateFavoriteLiveTvViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateFavoriteLiveTvViewModel_Factory implements Factory<UpdateFavoriteLiveTvViewModel> {
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  // Its value bypasses the constructor and is set as a member in get.
  private final Provider<Dispatchers> dispatchersProvider;

  public UpdateFavoriteLiveTvViewModel_Factory(Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public UpdateFavoriteLiveTvViewModel get() {
    // Each call to get asks every provider once and returns a new view model.
    UpdateFavoriteLiveTvViewModel instance = newInstance(favoriteRepositoryProvider.get(), settingsRepositoryProvider.get());
    // Follows construction, as AbsViewModel takes its dispatchers as a member.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  // Nothing is built here; the providers wait for get.
  public static UpdateFavoriteLiveTvViewModel_Factory create(Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new UpdateFavoriteLiveTvViewModel_Factory(favoriteRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Constructor only; the dispatchers stay unset.
  public static UpdateFavoriteLiveTvViewModel newInstance(FavoriteRepository favoriteRepository, SettingsRepository settingsRepository) {
    return new UpdateFavoriteLiveTvViewModel(favoriteRepository, settingsRepository);
  }
}
