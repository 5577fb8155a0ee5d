/*
 * Supplies FavoriteLastEpisodeViewModel to the injector. get() takes a value from each of the
 * show, favourite and settings providers, constructs the view model through newInstance, and then
 * injects the dispatchers through AbsViewModel_MembersInjector. create builds the factory from the
 * four providers, and newInstance is the constructor call alone.
 */
package io.norvaza.core.viewmodel.favorite;

import dagger.internal.Factory;

import io.norvaza.core.datasource.repository.FavoriteRepository;
import io.norvaza.core.datasource.repository.SettingsRepository;
import io.norvaza.core.datasource.repository.TvShowRepository;
import io.norvaza.core.viewmodel.base.AbsViewModel_MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.Dispatchers;

/**
 * Builds a FavoriteLastEpisodeViewModel from its providers; the dispatchers are set as a member afterwards.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteLastEpisodeViewModel_Factory implements Factory<FavoriteLastEpisodeViewModel> {
  // Kept as a provider, so the repository is resolved only in get().
  private final Provider<TvShowRepository> tvShowRepositoryProvider;

  // The favourite repository is the one the view model builds its paging flow from.
  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<Dispatchers> dispatchersProvider;

  public FavoriteLastEpisodeViewModel_Factory(Provider<TvShowRepository> tvShowRepositoryProvider, Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    this.tvShowRepositoryProvider = tvShowRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public FavoriteLastEpisodeViewModel get() {
    // Arguments follow the constructor: show repository, favourite repository, then settings.
    FavoriteLastEpisodeViewModel instance = newInstance(tvShowRepositoryProvider.get(), favoriteRepositoryProvider.get(), settingsRepositoryProvider.get());
    // The view model's paging flow is created and cached in its scope during the constructor,
    // before this line sets the dispatchers.
    AbsViewModel_MembersInjector.injectDispatchers(instance, dispatchersProvider.get());
    return instance;
  }

  public static FavoriteLastEpisodeViewModel_Factory create(Provider<TvShowRepository> tvShowRepositoryProvider, Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<SettingsRepository> settingsRepositoryProvider, Provider<Dispatchers> dispatchersProvider) {
    return new FavoriteLastEpisodeViewModel_Factory(tvShowRepositoryProvider, favoriteRepositoryProvider, settingsRepositoryProvider, dispatchersProvider);
  }

  // Does no member injection; a caller using it directly must add the dispatchers itself to match
  // get().
  public static FavoriteLastEpisodeViewModel newInstance(TvShowRepository tvShowRepository, FavoriteRepository favoriteRepository, SettingsRepository settingsRepository) {
    return new FavoriteLastEpisodeViewModel(tvShowRepository, favoriteRepository, settingsRepository);
  }
}
